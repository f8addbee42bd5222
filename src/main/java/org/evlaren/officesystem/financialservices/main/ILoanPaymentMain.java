/*
 * Contract for loan payment controllers, exposing Payment beyond attachment voucher operations.
 */
package org.evlaren.officesystem.financialservices.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface ILoanPaymentMain extends IVoucherWithAttachmentMain {
	void Payment() throws BfpException;
}
