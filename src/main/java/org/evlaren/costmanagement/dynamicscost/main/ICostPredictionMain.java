package org.evlaren.costmanagement.dynamicscost.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 履约预算维护
 *
 */
public interface ICostPredictionMain extends IPHdVoucherMain {
}
