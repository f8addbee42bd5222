/*
 * Inherits all behaviour from BfpDomain; adds only the IContractFinalAlterLineDomain interface.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractFinalAlterLineDomain extends BfpDomain implements
		IContractFinalAlterLineDomain {
	public ContractFinalAlterLineDomain() {
		super();
	}
}
