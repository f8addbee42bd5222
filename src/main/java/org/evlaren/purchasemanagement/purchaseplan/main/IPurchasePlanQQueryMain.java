/*
 * Declares no members of its own beyond those of IVoucherWithAttachmentMain.
 */
package org.evlaren.purchasemanagement.purchaseplan.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IPurchasePlanQQueryMain extends IVoucherWithAttachmentMain {

}
