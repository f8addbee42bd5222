/*
 * Adds no logic of its own; BfpDomain supplies everything behind the
 * IContractUnProgressSettlementPALineDomain interface.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractUnProgressSettlementPALineDomain extends BfpDomain
		implements IContractUnProgressSettlementPALineDomain {
	public ContractUnProgressSettlementPALineDomain() {
		super();
	}
}
