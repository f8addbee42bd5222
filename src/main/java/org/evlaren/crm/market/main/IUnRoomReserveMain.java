/*
 * Empty interface extending IPGeneralVoucherMain rather than IPHdVoucherMain, adding no members.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface IUnRoomReserveMain extends IPGeneralVoucherMain {

}
