/*
 * Has no logic of its own; everything is inherited from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class AuditProjectPlanSummaryLineDomain extends BfpDomain implements IAuditProjectPlanSummaryLineDomain {

	public AuditProjectPlanSummaryLineDomain() {
	}
}
