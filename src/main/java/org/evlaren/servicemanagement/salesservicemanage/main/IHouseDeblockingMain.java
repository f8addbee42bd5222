/*
 * Controller contract for house deblocking vouchers, adding nothing to IPGeneralVoucherMain.
 */
package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPGeneralVoucherMain;

public interface IHouseDeblockingMain extends IPGeneralVoucherMain{
	
}
