package org.evlaren.web.main.component;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.main.ISimpleTreeMain;

/**
 * <b>ITreePromptMain</b> 树形引导的接口
 * 
 */
public interface ITreePromptMain extends ISimpleTreeMain {
	/** 单选 */
	void select() throws BfpException;
}
