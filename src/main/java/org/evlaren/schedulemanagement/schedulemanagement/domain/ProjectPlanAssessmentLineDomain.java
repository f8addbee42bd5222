/*
 * Declares no members, so it behaves exactly as its BfpDomain base.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProjectPlanAssessmentLineDomain extends BfpDomain implements
		IProjectPlanAssessmentLineDomain {
	
	
	
}
