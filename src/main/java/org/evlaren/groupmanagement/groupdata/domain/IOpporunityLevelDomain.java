package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: IOpporunityLevelDomain 
 * @Description: (业务类型接口) 
 */
public interface IOpporunityLevelDomain extends IGeneralBasicDataDomain {

}
