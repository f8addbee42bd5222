package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 三年滚动计划大纲申报表行
 */
public interface IComPlanOutlineLineDomain extends IBfpDomain{
}
