/*
 * Adds stamp to IPVoucherWithAttachmentMain; A_ContractStampTaxMain implements it to open the
 * stamp form.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

import org.evlaren.core.exception.BfpException;

public interface IA_ContractStampTaxMain extends IPVoucherWithAttachmentMain {
	public void stamp() throws BfpException;
}
