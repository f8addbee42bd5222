package org.evlaren.costmanagement.basedata.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 最终成本调整单主类
 */
public interface IFinalCostAdjustMain extends IPHdVoucherMain {

}
