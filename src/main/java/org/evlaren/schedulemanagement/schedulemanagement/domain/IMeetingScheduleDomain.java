package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * 会议执行情况表(MeetingSchedule)domain接口类
 */
public interface IMeetingScheduleDomain extends IGeneralVoucherDomain {


}
