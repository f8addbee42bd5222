/*
 * Loan repayment controller contract, adding nothing to attachment voucher operations.
 */
package org.evlaren.officesystem.financialservices.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface ILoanRepaymentMain extends IVoucherWithAttachmentMain {

}
