/*
 * Implements ISaleContractSalesLineDomain solely through inherited BfpDomain methods; nothing is
 * overridden.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleContractSalesLineDomain extends BfpDomain implements ISaleContractSalesLineDomain {

}
