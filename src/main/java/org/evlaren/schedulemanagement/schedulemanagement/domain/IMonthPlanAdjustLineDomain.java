package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 月度计划调整表体(MonthPlanAdjustLine)domain接口类
 */
public interface IMonthPlanAdjustLineDomain extends IBfpDomain {


}
