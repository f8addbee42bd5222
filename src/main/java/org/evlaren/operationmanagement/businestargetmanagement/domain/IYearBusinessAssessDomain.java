package org.evlaren.operationmanagement.businestargetmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * <p>
 * 任务:年度经营考核办法
 * </p>
 */
public abstract interface IYearBusinessAssessDomain extends IPHdVoucherDomain {
	
}
