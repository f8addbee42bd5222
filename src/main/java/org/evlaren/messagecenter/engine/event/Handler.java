package org.evlaren.messagecenter.engine.event;

import org.evlaren.core.exception.BfpException;

/**
 * Callback fired when an event triggers; its return value is collected by trigger.
 */
public interface Handler {

	/**
	 * 触发事件
	 * 
	 * @param event
	 *            Event 被触发的事件
	 * @param args
	 *            Object[] 事件接收的参数
	 */
	public Object on(Event event, Object... args) throws BfpException;
	
}
