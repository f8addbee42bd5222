package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 月度总结行
 */
public class StaffMonthSummaryLineDomain extends BfpDomain implements
        IStaffMonthSummaryLineDomain {
}
