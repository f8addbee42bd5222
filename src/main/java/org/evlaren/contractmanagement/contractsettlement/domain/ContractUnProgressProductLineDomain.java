/*
 * Adds no logic of its own; BfpDomain supplies everything behind
 * IContractUnProgressProductLineDomain.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractUnProgressProductLineDomain extends BfpDomain implements
		IContractUnProgressProductLineDomain {
	public ContractUnProgressProductLineDomain() {
		super();
	}
}
