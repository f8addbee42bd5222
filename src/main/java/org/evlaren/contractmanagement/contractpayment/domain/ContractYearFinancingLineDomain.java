/*
 * Adds nothing to BfpDomain; the no-argument constructor only calls the base constructor.
 */
package org.evlaren.contractmanagement.contractpayment.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractYearFinancingLineDomain extends BfpDomain implements IContractYearFinancingLineDomain {

	public ContractYearFinancingLineDomain() {
		super();
	}
}
