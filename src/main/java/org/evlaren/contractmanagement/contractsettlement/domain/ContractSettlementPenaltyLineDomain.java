/*
 * Adds no logic of its own; BfpDomain supplies everything behind
 * IContractSettlementPenaltyLineDomain.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractSettlementPenaltyLineDomain extends BfpDomain implements
		IContractSettlementPenaltyLineDomain {
	public ContractSettlementPenaltyLineDomain() {
		super();
	}
}
