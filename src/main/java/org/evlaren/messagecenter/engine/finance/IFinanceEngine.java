/*
 * Adds a string argument map and an owner link to the message engine contract, as used by
 * FinanceEngine.
 */
package org.evlaren.messagecenter.engine.finance;

import java.util.Map;

import org.evlaren.messagecenter.engine.IMessageEngine;

/**
 * 财务引擎接口。
 *
 */
public interface IFinanceEngine extends IMessageEngine{

	public Map<String, String> getArgs();
	public void setArgs(Map<String, String> args) ;

	public void setOwner(IFinanceEngine owner) ;
}
