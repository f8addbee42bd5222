/*
 * Declares no members of its own beyond those of IVoucherWithAttachmentMain.
 */
package org.evlaren.officesystem.exchange.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IInsideMailMain extends IVoucherWithAttachmentMain {

}
