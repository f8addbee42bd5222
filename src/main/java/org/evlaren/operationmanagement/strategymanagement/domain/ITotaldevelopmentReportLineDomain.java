package org.evlaren.operationmanagement.strategymanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * Contract for total development report lines, adding nothing to IBfpDomain.
 */
public interface ITotaldevelopmentReportLineDomain  extends IBfpDomain{
	
}
