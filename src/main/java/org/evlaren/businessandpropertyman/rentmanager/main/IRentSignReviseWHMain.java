/*
 * Marker contract that extends IPVoucherWithAttachmentMain and declares no further members.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

public interface IRentSignReviseWHMain
		extends IPVoucherWithAttachmentMain {

}
