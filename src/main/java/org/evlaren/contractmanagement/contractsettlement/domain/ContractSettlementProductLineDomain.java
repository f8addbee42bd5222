/*
 * Adds no logic of its own; BfpDomain supplies everything behind
 * IContractSettlementProductLineDomain.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractSettlementProductLineDomain extends BfpDomain implements
		IContractSettlementProductLineDomain {
	public ContractSettlementProductLineDomain() {
		super();
	}
}
