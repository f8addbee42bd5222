package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 部门季度计划汇总明细(QuarterPlanSummaryLine)domain接口类
 */
public interface IQuarterPlanSummaryLineDomain extends IBfpDomain {


}
