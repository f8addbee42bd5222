package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: ISalePhaseDomain 
 * @Description: (销售阶段接口) 
 */
public interface ISalePhaseDomain extends IGeneralBasicDataDomain {

}
