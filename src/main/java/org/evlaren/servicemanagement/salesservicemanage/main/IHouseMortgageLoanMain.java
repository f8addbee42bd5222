/*
 * Controller contract for house mortgage loan vouchers, adding nothing to IPHdVoucherMain.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

public interface IHouseMortgageLoanMain  extends IPHdVoucherMain{

}
