package org.evlaren.operationmanagement.businestargetmanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * <p>
 * 任务:月度经营目标
 * </p>
 */
public abstract interface IMonthBusinessTargetDomain extends IPHdVoucherDomain {
	
}
