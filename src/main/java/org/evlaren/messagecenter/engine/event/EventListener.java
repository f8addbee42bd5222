/*
 * A callback with no arguments that EventEngine.afterCommit runs on a separate thread after the
 * transaction commits.
 */
package org.evlaren.messagecenter.engine.event;

import org.evlaren.core.exception.BfpException;

/**
 * 事务提交后处理后续逻辑
 */
public interface EventListener {

	public void on() throws BfpException;
	
}
