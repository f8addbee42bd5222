/*
 * BudgetPlanLine records rely entirely on inherited BfpDomain behaviour, with no overrides.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class BudgetPlanLineDomain extends BfpDomain implements
        IBudgetPlanLineDomain {

}
