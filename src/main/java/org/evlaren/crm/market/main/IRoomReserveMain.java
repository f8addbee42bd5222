/*
 * Marker interface extending IPHdVoucherMain and declaring nothing further.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IRoomReserveMain extends IPHdVoucherMain {
}
