package org.evlaren.contractmanagement.contractsettlement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 进度结算申请Main
 */
public interface IA_ContractProgressSettlementMain extends
		IVoucherWithAttachmentMain {
}
