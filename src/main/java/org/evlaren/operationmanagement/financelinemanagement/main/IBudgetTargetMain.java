package org.evlaren.operationmanagement.financelinemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 经营预算指标值
 *
 */
public interface IBudgetTargetMain extends IPHdVoucherMain {

}
