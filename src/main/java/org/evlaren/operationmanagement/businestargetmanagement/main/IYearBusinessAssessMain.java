package org.evlaren.operationmanagement.businestargetmanagement.main;

import com.fennorex.ris.core.main.IPHdVoucherMain;

/**
 * <p>Title: 公司年度经营考核</p>
 */
public interface IYearBusinessAssessMain extends IPHdVoucherMain {
	
}
