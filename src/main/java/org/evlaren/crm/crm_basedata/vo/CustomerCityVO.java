package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: CustomerCityVO
 * @Description: 城市
 */
public class CustomerCityVO extends GeneralBasicDataVO {
	/**
	 * 省份
	 */
	public static final String PROVINCE = "province";
	/**
	 * Key name is PROVINCE; a city is linked to its province by this field, which may be null.
	 */
	private CustomerProvinceVO province;

	public CustomerProvinceVO getProvince() {
		return province;
	}

	public void setProvince(CustomerProvinceVO province) {
		this.province = province;
	}

}
