package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 进度结算申请接口
 * 
 */
public interface IContractProgressSettlementDomain extends
		IVoucherWithAttachmentDomain {

}
