/*
 * Domain for StaffingPlanChangeLine, adding nothing to inherited BfpDomain behaviour.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class StaffingPlanChangeLineDomain  extends BfpDomain implements
		IStaffingPlanChangeLineDomain {
}
