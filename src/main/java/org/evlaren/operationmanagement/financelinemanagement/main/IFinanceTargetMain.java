package org.evlaren.operationmanagement.financelinemanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * 财务管理指标值
 *
 */
public interface IFinanceTargetMain extends IPHdVoucherMain {

}
