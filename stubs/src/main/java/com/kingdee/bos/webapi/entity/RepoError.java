/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: one error of a WebAPI response (field names as in the JSON, read by Gson).
 */
package com.kingdee.bos.webapi.entity;

public class RepoError {

	private String Message;

	public String getMessage() {
		return Message;
	}
}
