/*
 * Declares no members; all behaviour comes from BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class QuarterPlanSummaryLineDomain extends BfpDomain implements
		IQuarterPlanSummaryLineDomain {

}
