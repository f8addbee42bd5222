/*
 * Declares nothing of its own beyond the IPVoucherWithAttachmentMain operations.
 */
package org.evlaren.engineeringmanaging.stuffdevicemanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IStuffTempletInMain extends IPVoucherWithAttachmentMain {

}
