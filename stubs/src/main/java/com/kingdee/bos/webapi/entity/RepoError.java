/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: one error of a WebAPI response (field names as in the JSON, read by Gson).
 */
package com.kingdee.bos.webapi.entity;

public class RepoError {

	/** 出错字段 */
	private String FieldName;
	private String Message;
	private int DIndex;

	public String getFieldName() {
		return FieldName;
	}

	public String getMessage() {
		return Message;
	}

	public int getDIndex() {
		return DIndex;
	}
}
