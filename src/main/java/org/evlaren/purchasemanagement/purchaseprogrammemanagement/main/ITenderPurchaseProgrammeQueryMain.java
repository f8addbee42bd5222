/*
 * Declares no members; only places the tender query main under IVoucherWithAttachmentMain.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface ITenderPurchaseProgrammeQueryMain extends IVoucherWithAttachmentMain {

}
