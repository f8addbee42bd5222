/*
 * Line domain for annual business plans; adds nothing to BfpDomain.
 */
package org.evlaren.operationmanagement.strategymanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class AnnualBusinessPlanLineDomain  extends BfpDomain implements IAnnualBusinessPlanLineDomain{
	
}
