package org.evlaren.servicemanagement.salesservicemanage.main;

import com.fennorex.ris.core.main.IPHdVoucherEditMain;

/**
 * 地初始化
 */
public interface IA_LandInitializeMain extends IPHdVoucherEditMain {
	
	
}
