/*
 * Binds ISaleContractVDiscountLineDomain to BfpDomain without adding or overriding any member.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleContractVDiscountLineDomain extends BfpDomain implements ISaleContractVDiscountLineDomain {

}
