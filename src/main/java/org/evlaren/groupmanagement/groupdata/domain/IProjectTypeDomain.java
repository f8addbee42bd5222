package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: IProjectTypeDomain 
 * @Description: (产品类型接口) 
 */
public interface IProjectTypeDomain extends IGeneralBasicDataDomain {

}
