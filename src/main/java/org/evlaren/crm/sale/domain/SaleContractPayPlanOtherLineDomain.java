/*
 * Supplies ISaleContractPayPlanOtherLineDomain entirely by inheriting BfpDomain; nothing is
 * overridden or added.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleContractPayPlanOtherLineDomain extends BfpDomain implements ISaleContractPayPlanOtherLineDomain {

}
