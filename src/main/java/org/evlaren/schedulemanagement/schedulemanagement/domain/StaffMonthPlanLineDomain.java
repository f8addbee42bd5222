/*
 * Adds no members; every behavior it offers is inherited from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class StaffMonthPlanLineDomain extends BfpDomain implements IStaffMonthPlanLineDomain {
}
