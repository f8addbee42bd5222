package org.evlaren.contractmanagement.contractsettlement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 非进度结算申请Main
 */
public interface IA_ContractUnProgressSettlementMain extends
		IVoucherWithAttachmentMain {
}
