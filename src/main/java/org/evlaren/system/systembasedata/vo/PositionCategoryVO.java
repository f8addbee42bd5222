/*
 * Position category value object that adds a short position type to the general basic-data fields.
 */
package org.evlaren.system.systembasedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 职位类别。
 */
public class PositionCategoryVO extends GeneralBasicDataVO{
	/**
	 * 职位序列
	 */
	public static final String POSITIONTYPE = "positionType";
	
	/**
	 * 职位序列
	 */
	private short positionType=-1;

	/**
	 * Returns -1 until a position type has been set.
	 */
	public short getPositionType() {
		return positionType;
	}

	public void setPositionType(short positionType) {
		this.positionType = positionType;
	}
}
