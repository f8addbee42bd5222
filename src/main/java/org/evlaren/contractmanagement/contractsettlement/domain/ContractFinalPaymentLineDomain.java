/*
 * Adds no logic of its own; BfpDomain supplies everything behind IContractFinalPaymentLineDomain.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractFinalPaymentLineDomain extends BfpDomain implements
		IContractFinalPaymentLineDomain {
	public ContractFinalPaymentLineDomain() {
		super();
	}
}
