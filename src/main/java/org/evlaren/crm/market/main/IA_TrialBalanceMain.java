/*
 * Declares no members; its contract is exactly what IPHdVoucherMain defines.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IA_TrialBalanceMain extends IPHdVoucherMain {
}
