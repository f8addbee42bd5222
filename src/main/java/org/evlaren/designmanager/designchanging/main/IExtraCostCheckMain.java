/*
 * Declares no members beyond those of IVoucherWithAttachmentMain.
 */
package org.evlaren.designmanager.designchanging.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IExtraCostCheckMain extends IVoucherWithAttachmentMain {

}
