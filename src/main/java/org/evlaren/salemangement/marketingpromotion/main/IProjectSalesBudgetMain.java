/*
 * Declares no members of its own; everything comes from IPHdVoucherMain.
 */
package org.evlaren.salemangement.marketingpromotion.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IProjectSalesBudgetMain extends IPHdVoucherMain{

}
