/*
 * Empty interface whose contract is exactly that of IPHdVoucherMain.
 */
package org.evlaren.crm.market.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IA_BasePriceMain extends IPHdVoucherMain {
}
