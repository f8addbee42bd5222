/*
 * Contract for annual business plan lines, adding nothing to IBfpDomain.
 */
package org.evlaren.operationmanagement.strategymanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IAnnualBusinessPlanLineDomain  extends IBfpDomain{
	
}
