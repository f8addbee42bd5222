package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
* 描述：市场调研报告 IMain类
*/
public abstract interface IMarketResearchReportMain extends IHdVoucherMain
{

}
