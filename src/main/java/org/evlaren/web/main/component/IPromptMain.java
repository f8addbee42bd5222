package org.evlaren.web.main.component;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.main.IBfpQueryMain;

/**
 * 
 * <B>IPromptMain</b>
 * 引导选择接口
 */
public interface IPromptMain extends IBfpQueryMain {
	/** 单选 */
	void select() throws BfpException;
	
	/** 多选 */
	void multiSelect() throws BfpException;
}
