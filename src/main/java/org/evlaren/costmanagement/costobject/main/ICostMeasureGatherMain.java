package org.evlaren.costmanagement.costobject.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 计量成本单
 */
public interface ICostMeasureGatherMain extends IPHdVoucherMain {

}
