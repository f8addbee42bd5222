/*
 * Marker interface typing the for-instructions handler as a voucher-with-attachment main.
 */
package org.evlaren.officesystem.forinstructionsmanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IForInstructionsMain extends IVoucherWithAttachmentMain {

}
