/*
 * Message engine contract for engines loaded from outside, adding an owner link and a map of
 * string arguments.
 */
package org.evlaren.messagecenter.engine.outside;

import java.util.Map;

import org.evlaren.messagecenter.engine.IMessageEngine;

public interface IOutsideEngine extends IMessageEngine{

	 /**
	 * 设置自身的引用
	 */
	void setOwner(IOutsideEngine myOwner);
	
	Map<String, String> getArgs();
	
	void setArgs(Map<String, String> args);
	
}
