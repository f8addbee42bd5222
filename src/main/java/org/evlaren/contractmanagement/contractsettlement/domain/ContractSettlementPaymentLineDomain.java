/*
 * Adds no logic of its own; BfpDomain supplies everything behind
 * IContractSettlementPaymentLineDomain.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractSettlementPaymentLineDomain extends BfpDomain
		implements IContractSettlementPaymentLineDomain {
	public ContractSettlementPaymentLineDomain() {
		super();
	}
}
