/*
 * Declares no members; it only extends the attachment-voucher controller interface.
 */
package org.evlaren.engineeringmanaging.qualitymanage.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IProjectQualityCheckMain extends IPVoucherWithAttachmentMain{

}
