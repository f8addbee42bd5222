/*
 * Attendance-type domain that takes all its tree-structured data handling from
 * TreeBasicDataDomain.
 */
package org.evlaren.officesystem.humanresource.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

/**
 * 考勤类型DOMAIN
 */

public class AttendanceTypeDomain extends TreeBasicDataDomain implements IAttendanceTypeDomain{

    public AttendanceTypeDomain()
    {
        super();
    }
}
