/*
 * Declares no members; every operation comes from the extended IPHdVoucherMain.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IA_AdPlanPefromMain extends IPHdVoucherMain {
}
