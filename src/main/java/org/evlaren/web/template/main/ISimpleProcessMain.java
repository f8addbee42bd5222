package org.evlaren.web.template.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.main.IBfpMain;

/**
 * 简单流程的接口
 */
public interface ISimpleProcessMain extends IBfpMain {

	/**
	 * 确认操作
	 * 
	 * @throws BfpException 操作异常
	 */
	public void confirm() throws BfpException;
}
