/*
 * Adds no logic of its own; BfpDomain supplies everything behind the
 * IContractUnProgressSettlSubjectLineDomain interface.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractUnProgressSettlSubjectLineDomain extends BfpDomain
		implements IContractUnProgressSettlSubjectLineDomain {
	public ContractUnProgressSettlSubjectLineDomain() {
		super();
	}
}
