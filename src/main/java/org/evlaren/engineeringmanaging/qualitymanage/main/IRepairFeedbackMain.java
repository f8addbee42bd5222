/*
 * Declares no members; it extends the web-template voucher-with-attachment controller interface.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IRepairFeedbackMain extends IVoucherWithAttachmentMain{

}
