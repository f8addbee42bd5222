package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 描述：投资检讨表 IMain类
 */
public abstract interface IInvestmentCheckMain extends IHdVoucherMain {

}
