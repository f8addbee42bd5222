/*
 * Main contract for meeting summaries, inheriting the voucher-with-attachment operations
 * unchanged.
 */
package org.evlaren.officesystem.meetingmanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IMeetingSummaryMain extends IVoucherWithAttachmentMain {

}
