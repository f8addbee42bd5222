/*
 * Extends IGeneralBasicDataMain with four parameterless void actions, each able to throw
 * BfpException.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * <p>文件名称：计划任务执行</p> 
 */
public interface IProjectPlanTaskExecuteMain extends IGeneralBasicDataMain
{

	/**
	 * Neither this nor clearQueryCondition takes a parameter, so whatever they act on must come
	 * from the implementing object's state.
	 */
	public void quickQuery() throws BfpException; // 快速查询
	
	public void clearQueryCondition() throws BfpException; // 清除查询条件
	
	public void supervise() throws BfpException; // 督办
	
	public void backFeed() throws BfpException; // 反馈
	
}
