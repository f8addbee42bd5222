/*
 * Marker contract that only extends IPHdVoucherMain and declares nothing further.
 */
package org.evlaren.businessandpropertyman.rentmanager.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IRentSplitMergeMain
		extends IPHdVoucherMain {

}
