package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 月计划编制
 */
public interface IMonthPlanEditMain extends IHdVoucherMain
{

	/**
	 * <p>功能说明：</p>普通人员生成任务
	 */
	public void generateTask() throws BfpException;
}
