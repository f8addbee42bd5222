/*
 * Contract for annual business plans, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.operationmanagement.strategymanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IAnnualBusinessPlanDomain  extends IPHdVoucherDomain{
	
}
