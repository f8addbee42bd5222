/*
 * Implements ISaleContractPayPlanRoomLineDomain with inherited BfpDomain behavior alone; the class
 * body is empty.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleContractPayPlanRoomLineDomain extends BfpDomain implements ISaleContractPayPlanRoomLineDomain {

}
