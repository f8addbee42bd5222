/*
 * Contract for total development reports, adding nothing to IHdVoucherDomain.
 */
package org.evlaren.operationmanagement.strategymanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ITotaldevelopmentReportDomain  extends IHdVoucherDomain{
	
}
