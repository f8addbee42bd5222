/*
 * Marker interface typing the report-to handler as a voucher-with-attachment main.
 */
package org.evlaren.officesystem.forinstructionsmanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IReportToMain extends IVoucherWithAttachmentMain {

}
