/*
 * Adds no logic of its own; BfpDomain supplies everything behind the
 * IContractProgressSettleProductLineDomain interface.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractProgressSettleProductLineDomain extends BfpDomain
		implements IContractProgressSettleProductLineDomain {
	public ContractProgressSettleProductLineDomain() {
		super();
	}
}
