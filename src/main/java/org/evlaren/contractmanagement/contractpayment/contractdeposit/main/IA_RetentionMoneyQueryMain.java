package org.evlaren.contractmanagement.contractpayment.contractdeposit.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * Marks retention-money query mains as voucher-with-attachment mains.
 */
public interface IA_RetentionMoneyQueryMain extends IVoucherWithAttachmentMain{
}
