/*
 * Contract for a cloneable, serializable message carrying a session id, text content and a flag
 * saying whether the message is persisted.
 */
package org.evlaren.messagecenter.engine;

import java.io.Serializable;

public interface IMessage extends Cloneable,Serializable{
	public void setSessionID(String sessionID);
	public String getSessionID();
	public void setContent(String content);
	public String getContent();
	public void setPersistence(boolean persistence);
	public boolean isPersistence();
	public Object clone() throws CloneNotSupportedException;
}
