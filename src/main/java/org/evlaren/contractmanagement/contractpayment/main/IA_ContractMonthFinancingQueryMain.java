/*
 * Declares no members of its own; it only extends IVoucherWithAttachmentMain.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IA_ContractMonthFinancingQueryMain extends
		IVoucherWithAttachmentMain {

}
