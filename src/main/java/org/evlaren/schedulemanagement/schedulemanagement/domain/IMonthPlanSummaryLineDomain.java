package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 部门月度计划汇总表体(MonthPlanSummaryLine)domain接口类
 */
public interface IMonthPlanSummaryLineDomain extends IBfpDomain {


}
