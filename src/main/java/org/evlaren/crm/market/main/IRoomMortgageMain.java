/*
 * Marker interface with no members of its own beyond IPHdVoucherMain.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IRoomMortgageMain extends IPHdVoucherMain {
}
