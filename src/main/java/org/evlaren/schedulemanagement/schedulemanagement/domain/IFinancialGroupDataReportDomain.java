package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 财务分类统计数据填报汇总表
 */
public interface IFinancialGroupDataReportDomain extends IHdVoucherDomain{
}
