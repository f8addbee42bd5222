package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 实测面积
 */

public interface IA_HouseAreaActualMeasureMain extends IPHdVoucherMain {

	
}
