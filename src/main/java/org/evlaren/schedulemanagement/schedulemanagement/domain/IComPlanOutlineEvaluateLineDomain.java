package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 三年滚动计划大纲评审表行
 */
public interface IComPlanOutlineEvaluateLineDomain extends IBfpDomain{
}
