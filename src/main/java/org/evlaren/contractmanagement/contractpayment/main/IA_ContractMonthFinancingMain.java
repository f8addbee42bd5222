/*
 * Extends IPVoucherWithAttachmentMain with one operation, contractMonthFinancingVLine_generate,
 * which may throw BfpException.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

public interface IA_ContractMonthFinancingMain extends
		IPVoucherWithAttachmentMain {
	
	public void contractMonthFinancingVLine_generate() throws BfpException;
}
