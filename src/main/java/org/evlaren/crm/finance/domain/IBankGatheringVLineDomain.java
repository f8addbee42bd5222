/*
 * Marker domain interface for bank gathering voucher lines; it declares no members beyond
 * IBfpDomain.
 */
package org.evlaren.crm.finance.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IBankGatheringVLineDomain extends IBfpDomain
{
	
}
