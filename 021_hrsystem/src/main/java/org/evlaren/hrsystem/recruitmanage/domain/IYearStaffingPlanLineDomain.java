package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * Domain contract for year staffing plan lines, no extra methods.
 */
public interface IYearStaffingPlanLineDomain extends IBfpDomain{
}
