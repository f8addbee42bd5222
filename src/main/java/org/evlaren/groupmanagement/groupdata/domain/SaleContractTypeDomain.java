package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/** 
 * @ClassName: SaleContractTypeDomain 
 * @Description: (销售合同类型) 
 */
public class SaleContractTypeDomain extends GeneralBasicDataDomain implements ISaleContractTypeDomain {

}
