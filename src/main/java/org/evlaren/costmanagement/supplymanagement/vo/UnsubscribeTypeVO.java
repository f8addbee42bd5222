/*
 * Basic-data record that adds one short unsubscribe type code to the inherited general fields.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class UnsubscribeTypeVO  extends GeneralBasicDataVO{
	public final static String UNSUBSCRIBETYPE="unsubscribeType";
	/**
	 * Starts at -1, so an unset code differs from 0.
	 */
	private short unsubscribeType=-1;
	public UnsubscribeTypeVO() {
		super();
	}
	/**
	 * 取得退订类型字段值
	 * @return 退订类型
	 */
	public short  getUnsubscribeType(){
		return unsubscribeType;
	}
	/**
	 * 设置退订类型字段值
	 * @param unsubscribeType 退订类型
	 */
	public void setUnsubscribeType(short unsubscribeType){
		this.unsubscribeType=unsubscribeType;
	}
}
