package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 描述：投资计划信息录入表 IMain类
 */
public abstract interface IInvestmentPlanMain extends IHdVoucherMain {

}
