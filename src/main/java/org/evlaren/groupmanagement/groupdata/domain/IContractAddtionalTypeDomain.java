package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: ContractAddtionalType 领域接口
 * </p>
 * <p>
 * Description: 此类是 ContractAddtionalType 领域接口
 * </p>
 */
public interface IContractAddtionalTypeDomain extends IGeneralBasicDataDomain {

}
