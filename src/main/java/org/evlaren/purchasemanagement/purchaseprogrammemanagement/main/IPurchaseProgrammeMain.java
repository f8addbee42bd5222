/*
 * Declares no members; only places the programme main under IPVoucherWithAttachmentMain.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IPurchaseProgrammeMain extends IPVoucherWithAttachmentMain
{

}
