package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 进度结算申请Main
 */
public interface IA_ContractScheduleSettlementMain extends
		IPVoucherWithAttachmentMain {
}
