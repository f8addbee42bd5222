package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: CustomerDistrictVO
 * @Description: 区县
 */
public class CustomerDistrictVO extends GeneralBasicDataVO {
	/**
	 * 城市
	 */
	public static final String CITY = "city";
	/**
	 * Key name is CITY; a district is linked to its city by this field, which may be null.
	 */
	private CustomerCityVO city;

	public CustomerCityVO getCity() {
		return city;
	}

	public void setCity(CustomerCityVO city) {
		this.city = city;
	}

}
