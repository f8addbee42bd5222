/*
 * BudgetPlanBLine records use BfpDomain's inherited behaviour unchanged; nothing is added.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class BudgetPlanBLineDomain extends BfpDomain implements
        IBudgetPlanBLineDomain {

}
