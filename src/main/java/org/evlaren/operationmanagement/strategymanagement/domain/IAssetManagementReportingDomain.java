/*
 * Contract for asset management reports: IHdVoucherDomain operations plus one no-argument method
 * that returns nothing.
 */
package org.evlaren.operationmanagement.strategymanagement.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IAssetManagementReportingDomain  extends IHdVoucherDomain{
	
	void findAnnualBusinessPlanYearAndMonth() throws BfpException;
	
	
}
