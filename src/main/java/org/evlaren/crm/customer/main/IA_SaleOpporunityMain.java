/*
 * Declares no members of its own; it only extends IPHdVoucherMain.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IA_SaleOpporunityMain extends IPHdVoucherMain {
}
