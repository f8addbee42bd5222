/*
 * Task execution tracking controller contract: the general header/detail controller plus one extra
 * line-level action.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IGeneralHdMain;

/**
 * <p>
 * Title: 任务执行跟踪单模型的主控制器接口
 * </p>
 * 
 */
public interface ITaskExecuteMain extends IGeneralHdMain {

	public void taskExecuteLine_attack() throws BfpException;
}
