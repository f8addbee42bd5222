package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 日历事件行
 */
public interface ICalendarEventLineDomain extends IBfpDomain{
}
