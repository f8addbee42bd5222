package org.evlaren.operationmanagement.businestargetmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>Title: 月度经营目标</p>
 */
public interface IMonthBusinessTargetMain extends IPHdVoucherMain{

}
