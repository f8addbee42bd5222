/*
 * Adds no logic of its own; BfpDomain supplies everything behind IContractFinalPenaltyLineDomain.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractFinalPenaltyLineDomain extends BfpDomain implements
		IContractFinalPenaltyLineDomain {
	public ContractFinalPenaltyLineDomain() {
		super();
	}
}
