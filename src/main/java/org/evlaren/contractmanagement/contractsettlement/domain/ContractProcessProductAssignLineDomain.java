/*
 * Adds no logic of its own; BfpDomain supplies everything behind the
 * IContractProcessProductAssignLineDomain interface.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractProcessProductAssignLineDomain extends BfpDomain implements
		IContractProcessProductAssignLineDomain {
	public ContractProcessProductAssignLineDomain() {
		super();
	}
}
