package org.evlaren.groupmanagement.groupdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * <p>
 * Title: ContractCancelReason 领域接口
 * </p>
 * <p>
 * Description: 此类是 ContractCancelReason 领域接口
 * </p>
 */
public interface IContractCancelReasonDomain extends IGeneralBasicDataDomain {

}
