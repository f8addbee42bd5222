/*
 * Adds no logic of its own; BfpDomain supplies everything behind IContractFinalProductLineDomain.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractFinalProductLineDomain extends BfpDomain implements
		IContractFinalProductLineDomain {
	public ContractFinalProductLineDomain() {
		super();
	}
}
