/*
 * Extends IVoucherWithAttachmentMain with one added operation, printPayPlan, which may throw
 * BfpException.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IA_ContractPaymentMain extends IVoucherWithAttachmentMain {
	
	public void printPayPlan() throws BfpException;
	
}
