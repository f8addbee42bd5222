package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: ILoseReasonDomain 
 * @Description: (输单原因域层接口) 
 */
public interface ILoseReasonDomain extends IGeneralBasicDataDomain {

}
