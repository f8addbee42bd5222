/*
 * Marker contract that extends IPHdVoucherMain and declares no members of its own.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IRentSignningStorpMain
		extends IPHdVoucherMain {

}
