/*
 * Attendance voucher domain that inherits all behaviour from HdVoucherDomain unchanged.
 */
package org.evlaren.hrsystem.timemanage.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

public class AttendanceManageDomain extends HdVoucherDomain implements IAttendanceManageDomain {}
