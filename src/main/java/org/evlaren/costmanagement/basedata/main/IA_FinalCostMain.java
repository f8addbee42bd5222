package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 最终成本
 */
public interface IA_FinalCostMain extends IPHdVoucherMain {
	
}
