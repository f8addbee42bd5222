/*
 * An empty constructor only; behavior comes entirely from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class BuildPlanMonthScoreDomain extends BfpDomain implements IBuildPlanMonthScoreDomain {
	public BuildPlanMonthScoreDomain() {
	}
}
