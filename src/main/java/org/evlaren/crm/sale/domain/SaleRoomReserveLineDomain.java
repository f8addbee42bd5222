package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 保留明细domain
 */
public class SaleRoomReserveLineDomain extends BfpDomain implements
		ISaleRoomReserveLineDomain {

}
