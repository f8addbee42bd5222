package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 房屋解压业务
 */

public interface IA_HouseDeblockingMain extends IPHdVoucherMain {

	
}
