/*
 * Domain class for temporary plan month scores, adding nothing to BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class TemporaryPlanMonthScoreDomain extends BfpDomain
		implements ITemporaryPlanMonthScoreDomain {

}
