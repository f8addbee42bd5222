/*
 * Basic-data record for a reminder setting with three strings: a query statement name, the type of
 * its return value and the reminding condition. Each is paired with a constant holding its
 * property name, and the class has no behaviour beyond getters and setters.
 */
package org.evlaren.officesystem.exchange.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class SetRemindVO extends GeneralBasicDataVO {

	/**
	 * 查询语句名称
	 * */
	public static final String QUERYSTATEMENT="queryStatement";
	private String queryStatement;	
	
	/**
	 * 返回值类型
	 * */
	public static final String RETURNTYPE="returnType";
	private String returnType;
	
	/**
	 * 提醒条件
	 * */
	public static final String REMINDPARAM="remindParam";
	
	private String remindParam;

	public String getQueryStatement() {
		return queryStatement;
	}

	public void setQueryStatement(String queryStatement) {
		this.queryStatement = queryStatement;
	}

	public String getReturnType() {
		return returnType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String getRemindParam() {
		return remindParam;
	}

	public void setRemindParam(String remindParam) {
		this.remindParam = remindParam;
	}

	
	
}
