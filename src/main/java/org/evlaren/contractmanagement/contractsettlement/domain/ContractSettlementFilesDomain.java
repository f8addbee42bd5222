/*
 * Inherits all behaviour from BfpDomain; adds only the IContractSettlementFilesDomain interface.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractSettlementFilesDomain extends BfpDomain implements
		IContractSettlementFilesDomain {
	public ContractSettlementFilesDomain() {
		super();
	}
}
