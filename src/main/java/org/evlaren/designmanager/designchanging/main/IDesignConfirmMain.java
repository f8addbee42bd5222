/*
 * Declares no members beyond those of IPVoucherWithAttachmentMain.
 */
package org.evlaren.designmanager.designchanging.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IDesignConfirmMain extends IPVoucherWithAttachmentMain {

}
