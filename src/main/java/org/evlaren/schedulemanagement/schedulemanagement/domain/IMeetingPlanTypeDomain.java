package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 会议计划类型(MeetingPlanType)domain接口类
 */
public interface IMeetingPlanTypeDomain extends IGeneralBasicDataDomain {


}
