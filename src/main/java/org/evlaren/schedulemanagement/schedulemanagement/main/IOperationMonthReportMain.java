package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 生产运营月度报表
 */
public interface IOperationMonthReportMain extends IHdVoucherMain
{
	
}
