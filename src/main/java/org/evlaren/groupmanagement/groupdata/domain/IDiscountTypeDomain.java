package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: IDiscountTypeDomain 
 * @Description: (优惠类型接口) 
 */
public interface IDiscountTypeDomain extends IGeneralBasicDataDomain {

}
