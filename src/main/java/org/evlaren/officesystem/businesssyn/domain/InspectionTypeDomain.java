package org.evlaren.officesystem.businesssyn.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 * @classname: InspectionTypeDomain.java
 *
 * @description: TODO(考试类型domain实现类)
 */
public class InspectionTypeDomain extends GeneralBasicDataDomain implements  IInspectionTypeDomain{

	
}
