/*
 * Holds one purchase form as basic data, adding a short type code behind the TYPE property name.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 采购形式的VO
 *
 */
public class PurchaseFormVO extends GeneralBasicDataVO {

	/**
	 * 类型 (ProgrammePlanPatternCon: 1 公开招标, 2 邀请招标, 3 询价采购, 4 直接发包)
	 */
	public static final String TYPE = "type";
	/**
	 * A primitive short, so an unset type reads as 0, outside the listed codes.
	 */
	private short type;

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
}
