package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 年计划编制行
 */
public interface IComYearPlanEditLineDomain extends IBfpDomain{
}
