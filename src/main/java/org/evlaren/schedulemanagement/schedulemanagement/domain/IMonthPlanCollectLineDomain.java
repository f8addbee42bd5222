package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 各部门月度计划汇总明细(MonthPlanCollectLine)domain接口类
 */
public interface IMonthPlanCollectLineDomain extends IBfpDomain {


}
