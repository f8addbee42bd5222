package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 三年滚动计划大纲评审表
 */
public interface IComPlanOutlineEvaluateDomain extends IHdVoucherDomain{
}
