/*
 * Domain for month-plan collection lines, adding nothing to BfpDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class MonthPlanCollectLineDomain extends BfpDomain implements
		IMonthPlanCollectLineDomain {

}
