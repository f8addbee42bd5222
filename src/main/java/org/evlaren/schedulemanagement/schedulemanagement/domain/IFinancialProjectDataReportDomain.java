package org.evlaren.schedulemanagement.schedulemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

/**
 * 财务项目统计数据填报汇总表
 */
public interface IFinancialProjectDataReportDomain extends IPHdVoucherDomain{
}
