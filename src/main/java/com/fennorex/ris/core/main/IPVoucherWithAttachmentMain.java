/*
 * Extends the voucher-with-attachment page contract without adding any members.
 */
package com.fennorex.ris.core.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IPVoucherWithAttachmentMain extends IVoucherWithAttachmentMain {

}
