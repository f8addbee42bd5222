package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 会议计划下达行(MeetingPlanIssuedLine)domain接口类
 */
public interface IMeetingPlanIssuedLineDomain extends IBfpDomain {


}
