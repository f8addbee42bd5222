/*
 * Declares the schedule job domain queries: jobs run on a schedule, and jobs run at system
 * startup.
 */
package org.evlaren.system.scheduling.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IScheduleJobDomain  extends IGeneralBasicDataDomain {

	/**
	 * 获取已定义的任务
	 * 
	 * @return
	 */
	List getJobList() throws BfpException;

	/**
	 * 获取随系统启动的任务
	 * 
	 * @return
	 */
	List getSysStartedJob() throws BfpException;
}
