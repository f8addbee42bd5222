package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 财务填报企业数据模型
 */
public interface IFinancialGroupDataReportMain extends IHdVoucherMain
{
	
}
