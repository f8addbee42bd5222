/*
 * Declares no members; it only extends IPHdVoucherMain.
 */
package org.evlaren.financemanagement.readymoneymangement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IYearManageMoneyMain extends IPHdVoucherMain {

}
