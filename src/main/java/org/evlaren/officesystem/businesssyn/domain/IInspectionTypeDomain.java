package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @classname: IInspectionTypeDomain.java
 *
 * @description: TODO(考试类型domain接口类)
 */
public interface IInspectionTypeDomain extends IGeneralBasicDataDomain{

	
}
