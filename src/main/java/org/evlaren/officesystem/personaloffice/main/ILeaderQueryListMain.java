/*
 * Extends ITaskParticipantMain with two argument-free actions, implement and hasten, each of which
 * may throw BfpException.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.core.exception.BfpException;

public interface ILeaderQueryListMain extends
ITaskParticipantMain {
	/**
	 * 执行完成
	 * @throws BfpException
	 */
	public void implement() throws BfpException;
	
	/**
	 * 催办
	 * @throws BfpException
	 */
	public void hasten() throws BfpException;
}
