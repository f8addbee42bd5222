package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 描述：投资项目信息表 IMain类
 */
public abstract interface IInvestmentProjectMain extends IHdVoucherMain {

}
