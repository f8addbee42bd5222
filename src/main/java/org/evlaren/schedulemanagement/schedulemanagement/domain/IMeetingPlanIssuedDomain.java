package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 会议计划下达(MeetingPlanIssued)domain接口类
 */
public interface IMeetingPlanIssuedDomain extends IHdVoucherDomain {


}
