/*
 * Declares no members of its own, so reserve annex handling is entirely inherited from BfpDomain.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleRoomReserveAnnexDomain extends BfpDomain implements
		ISaleRoomReserveAnnexDomain {


}
