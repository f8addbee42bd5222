/*
 * Adds nothing beyond BfpDomain's inherited behavior and an empty constructor.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class AssignPlanMonthScoreDomain extends BfpDomain implements IAssignPlanMonthScoreDomain {
	public AssignPlanMonthScoreDomain() {
	}
}
