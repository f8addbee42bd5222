package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * 年计划汇总建议
 */
public interface IComYearPlanCollectDomain extends IGeneralVoucherDomain {
}
