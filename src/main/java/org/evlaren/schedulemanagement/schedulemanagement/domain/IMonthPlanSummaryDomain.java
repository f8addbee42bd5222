package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 部门月度计划汇总(MonthPlanSummary)domain接口类
 */
public interface IMonthPlanSummaryDomain extends IHdVoucherDomain {


}
