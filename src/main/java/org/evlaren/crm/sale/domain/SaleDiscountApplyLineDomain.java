/*
 * Implements ISaleDiscountApplyLineDomain solely with inherited BfpDomain behavior; the class body
 * is empty.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleDiscountApplyLineDomain extends BfpDomain implements ISaleDiscountApplyLineDomain {

}
