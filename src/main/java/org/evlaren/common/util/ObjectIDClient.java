/*
 * Hands out IDs that join a fixed series, a fixed high part and a low counter. The counter starts
 * at "0000" and is advanced by Increase.increaseID after each call.
 */
package org.evlaren.common.util;

import java.io.Serializable;

/**
 * 代理对象
 * 用来生成对象的OID
 */

public class ObjectIDClient implements Serializable {
	/**
	 * 下面3个分别为ObjectID的3个组成部分
	 * 第一和第二部分都是不变的
	 * 第三部分是从getLowInitValue() 开始 每次+1
	 */
	private String oidSeries;
	private String oidHigh;
	private String oidLow;
	
	private static final long serialVersionUID = -5365243386923335902L;

	/**
	 * object id 标示或编号
	 * @param oidSeries
	 * @param oidHigh
	 */
	public ObjectIDClient(String oidSeries,String oidHigh) {
		this.oidSeries = oidSeries;
		this.oidHigh = oidHigh;
		oidLow = getLowInitValue();
	}
	

	/**
	 * 生成新得OID作为主键使用 
	 * @return
	 */
	public synchronized String getANewOID() {
		// The ID is built before the low part advances, so the first call returns the "0000" ID.
		String oid = oidSeries + oidHigh + oidLow;
		if (oidLow == null) {
			oidLow = getLowInitValue();
		}
		else {
			oidLow = Increase.increaseID(oidLow);
		}
		return oid;
	}
	
	/**
	 * 定义OID低位初始值。初始值为0000。
	 */
	private final String getLowInitValue()
	{
		return "0000";
	}
	
	/**
	 * @return
	 */
	public String getOIDHigh() {
		return oidHigh;
	}
}
