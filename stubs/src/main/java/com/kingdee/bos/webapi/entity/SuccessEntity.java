/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: one saved or operated bill of a WebAPI response (field names as in the JSON, read by Gson).
 */
package com.kingdee.bos.webapi.entity;

public class SuccessEntity {

	private String Id;
	private String Number;

	public String getId() {
		return Id;
	}

	public String getNumber() {
		return Number;
	}
}
