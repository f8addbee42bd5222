/*
 * Basic-data record that adds a short accType code, exposed under the property key "accType".
 */
package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class AcceptanceTypeVO extends GeneralBasicDataVO {
	/**
	 * 验收类型
	 */
	public static final  String ACCTYPE = "accType";
	/**
	 * Holds -1 until a value is set.
	 */
	private short accType=-1; //验收类型

	public short getAccType() {
		return accType;
	}

	public void setAccType(short accType) {
		this.accType = accType;
	}

}
