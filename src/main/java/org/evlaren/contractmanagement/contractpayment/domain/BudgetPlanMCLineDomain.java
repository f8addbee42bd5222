/*
 * BudgetPlanMCLine records use BfpDomain as is; the class declares no members.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class BudgetPlanMCLineDomain extends BfpDomain implements
        IBudgetPlanMCLineDomain {

}
