/*
 * Basic-data record for a product type that adds one flag, parking, to the inherited general
 * fields.
 */
package org.evlaren.investmentmanagement.dg_investment.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 产品类型
 */
public class ProductTypeVO extends GeneralBasicDataVO {

	/**
	 * 是否车位(车位类产品按个数而非面积测算)
	 */
	public static final String PARKING = "parking";
	private boolean parking;

	public boolean isParking() {
		return parking;
	}

	public void setParking(boolean parking) {
		this.parking = parking;
	}
}
