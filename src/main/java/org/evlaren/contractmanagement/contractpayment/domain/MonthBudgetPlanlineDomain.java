package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 *  系统:
 * 功能:MonthBudgetPlanlineDomain
 * 模块:  合同管理 付款申请  借款申请超支月度预算控制(MonthBudgetPlanline)
 * 
 */

public class MonthBudgetPlanlineDomain extends BfpDomain implements IMonthBudgetPlanlineDomain{
}
