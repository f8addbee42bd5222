package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: ContractAddtionalType 领域
 * </p>
 * <p>
 * Description: 此类是 ContractAddtionalType 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class ContractAddtionalTypeDomain extends GeneralBasicDataDomain
		implements IContractAddtionalTypeDomain {

}
