/*
 * Marker interface adding no members beyond those inherited from IPHdVoucherMain.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IA_AdPlanMain extends IPHdVoucherMain {
}
