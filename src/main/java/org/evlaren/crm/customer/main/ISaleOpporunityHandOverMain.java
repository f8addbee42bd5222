/*
 * Declares no members of its own; it only extends IPGeneralVoucherMain.
 */
package org.evlaren.crm.customer.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface ISaleOpporunityHandOverMain extends IPGeneralVoucherMain {

}
