/*
 * Adds no behavior; BfpDomain supplies all handling for these lines.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class CalendarEventLineDomain extends BfpDomain implements ICalendarEventLineDomain {
    public CalendarEventLineDomain() {
    }
}
