/*
 * Shared parent of the payment plan interfaces; it only extends IPVoucherWithAttachmentMain.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IA_ContractPaymentPlanSuperMain extends
		IPVoucherWithAttachmentMain {

}
