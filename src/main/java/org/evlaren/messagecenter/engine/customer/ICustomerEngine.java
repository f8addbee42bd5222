/*
 * Extends the message engine contract with a string argument map and an owner engine, the members
 * that CustomerEngine relies on when it wraps a delegate.
 */
package org.evlaren.messagecenter.engine.customer;

import java.util.Map;

import org.evlaren.messagecenter.engine.IMessageEngine;

public abstract interface ICustomerEngine extends IMessageEngine {
	
	public abstract Map<String, String> getArgs();

	public abstract void setArgs(Map<String, String> args);
	
	public abstract void setOwner(ICustomerEngine paramCustomerEngine);
}
