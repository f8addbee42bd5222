package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 专项计划月度评分(SpecialPlanMonthScore)domain接口类
 */
public interface ISpecialPlanMonthScoreDomain extends IBfpDomain {


}
