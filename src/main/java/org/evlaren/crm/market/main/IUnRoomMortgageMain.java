/*
 * Declares no methods; implementors satisfy only the inherited IPHdVoucherMain contract.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IUnRoomMortgageMain extends IPHdVoucherMain {
}
