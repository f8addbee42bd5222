/*
 * Contract for asset management report lines, adding nothing to IBfpDomain.
 */
package org.evlaren.operationmanagement.strategymanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IAssetManagementReportingLineDomain  extends IBfpDomain{
	
}
