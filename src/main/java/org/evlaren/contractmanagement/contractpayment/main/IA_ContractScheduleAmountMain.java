/*
 * Declares no members of its own; it only extends IPVoucherWithAttachmentMain.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IA_ContractScheduleAmountMain extends
		IPVoucherWithAttachmentMain {

}
