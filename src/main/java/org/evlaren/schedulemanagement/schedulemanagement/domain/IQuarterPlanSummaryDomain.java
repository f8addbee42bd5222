package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 部门季度计划(QuarterPlanSummary)domain接口类
 */
public interface IQuarterPlanSummaryDomain extends IHdVoucherDomain {


}
