/*
 * Declares no members; only places the edit main under IVoucherWithAttachmentMain.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

public interface IPurchaseProgrammeEditMain extends IVoucherWithAttachmentMain
{

}
