/*
 * Binds ISalePayPlanLineDomain to BfpDomain with an empty class body.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SalePayPlanLineDomain extends BfpDomain implements ISalePayPlanLineDomain {

}
