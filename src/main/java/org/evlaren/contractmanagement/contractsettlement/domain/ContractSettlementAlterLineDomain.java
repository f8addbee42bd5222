/*
 * Adds no logic of its own; BfpDomain supplies everything behind
 * IContractSettlementAlterLineDomain.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractSettlementAlterLineDomain extends BfpDomain implements
		IContractSettlementAlterLineDomain {
	public ContractSettlementAlterLineDomain() {
		super();
	}
}
