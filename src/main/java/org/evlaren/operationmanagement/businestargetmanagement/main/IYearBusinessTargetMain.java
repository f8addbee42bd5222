package org.evlaren.operationmanagement.businestargetmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>Title: 公司年度经营指标</p>
 */
public interface IYearBusinessTargetMain extends IPHdVoucherMain{

}
