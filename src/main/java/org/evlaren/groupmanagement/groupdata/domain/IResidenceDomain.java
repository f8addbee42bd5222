package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: IResidenceDomain 
 * @Description: (住宅类别接口) 
 */
public interface IResidenceDomain extends IGeneralBasicDataDomain {

}
