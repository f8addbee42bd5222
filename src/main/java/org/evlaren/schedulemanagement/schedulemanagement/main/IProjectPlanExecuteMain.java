package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IHdBasicDataMain;

/**
 * 计划执行
 */
public interface IProjectPlanExecuteMain extends IHdBasicDataMain
{
	/**
	 * 执行
	 */
	public void planExecute() throws BfpException;//计划执行
}
