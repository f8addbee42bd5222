package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 会议计划月度评分(MeetingPlanMonthScore)domain接口类
 */
public interface IMeetingPlanMonthScoreDomain extends IBfpDomain {


}
