package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/** 
 * @ClassName: ISaleContractTypeDomain 
 * @Description: (销售合同类型接口) 
 */
public interface ISaleContractTypeDomain extends IGeneralBasicDataDomain {

}
