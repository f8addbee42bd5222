package org.evlaren.contractmanagement.contractsettlement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 * 工程决算申请Main
 */
public interface IA_ContractFinalAccountsMain extends
		IPVoucherWithAttachmentMain {

}
