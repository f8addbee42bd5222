/*
 * Marker domain interface for sale bills; it declares no members beyond IPGeneralVoucherDomain.
 */
package org.evlaren.crm.finance.domain;

import com.fennorex.ris.core.domain.IPGeneralVoucherDomain;

public interface ISaleBillDomain extends IPGeneralVoucherDomain 
{
	
}
