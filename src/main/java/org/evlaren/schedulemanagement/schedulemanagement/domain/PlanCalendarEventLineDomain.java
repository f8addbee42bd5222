package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 计划日程领域逻辑实现类
 */
@SuppressWarnings( { "unchecked", "deprecation" })
public class PlanCalendarEventLineDomain extends BfpDomain implements
		IPlanCalendarEventLineDomain {

}
