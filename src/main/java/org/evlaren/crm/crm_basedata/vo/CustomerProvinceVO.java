package org.evlaren.crm.crm_basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: CustomerProvinceVO
 * @Description: 省份
 */
public class CustomerProvinceVO extends GeneralBasicDataVO {
	
	
}
