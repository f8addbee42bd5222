/*
 * Basic-data record that adds a short deliveryType code, exposed under the property key
 * "deliveryType".
 */
package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class DeliveryTypeVO extends GeneralBasicDataVO {
	/**
	 * 交付类型
	 */
	public static final  String DELIVERYTYPE = "deliveryType";
	/**
	 * Holds -1 until a value is set.
	 */
	private short deliveryType=-1; //交付类型

	public short getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(short deliveryType) {
		this.deliveryType = deliveryType;
	}

}
