package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 	主计划月度评分(MasterPlanMonthScore)domain接口类
 */
public interface IMasterPlanMonthScoreDomain extends IBfpDomain {


}
