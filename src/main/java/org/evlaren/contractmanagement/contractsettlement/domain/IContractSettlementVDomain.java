package org.evlaren.contractmanagement.contractsettlement.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

/**
 * 合同结算申请接口
 * 
 */
public interface IContractSettlementVDomain extends
		IPVoucherWithAttachmentDomain {

}
