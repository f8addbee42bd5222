package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * <p>
 * Title: ContractCancelReason 领域
 * </p>
 * <p>
 * Description: 此类是 ContractCancelReason 领域对象类
 * </p>
 */
@SuppressWarnings("serial")
public class ContractCancelReasonDomain extends GeneralBasicDataDomain
		implements IContractCancelReasonDomain {

}
