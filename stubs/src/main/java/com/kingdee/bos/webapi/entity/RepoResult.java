/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: the Result block of a WebAPI response.
 */
package com.kingdee.bos.webapi.entity;

public class RepoResult {

	private RepoStatus ResponseStatus;
	private String Id;
	private String Number;

	public RepoStatus getResponseStatus() {
		return ResponseStatus;
	}

	public String getId() {
		return Id;
	}

	public String getNumber() {
		return Number;
	}
}
