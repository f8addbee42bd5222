package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 工作日历事件维护表体(PlanCalendarEventLine)domain接口类
 */
public interface IPlanCalendarEventLineDomain extends IBfpDomain {


}
