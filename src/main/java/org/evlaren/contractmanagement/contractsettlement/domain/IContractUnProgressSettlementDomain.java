package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

/**
 * 非进度结算申请接口
 * 
 */
public interface IContractUnProgressSettlementDomain extends
		IVoucherWithAttachmentDomain {

}
