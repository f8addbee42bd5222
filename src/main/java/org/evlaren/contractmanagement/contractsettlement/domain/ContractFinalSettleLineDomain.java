/*
 * Inherits all behaviour from BfpDomain; adds only the IContractFinalSettleLineDomain interface.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractFinalSettleLineDomain extends BfpDomain implements
		IContractFinalSettleLineDomain {
	public ContractFinalSettleLineDomain() {
		super();
	}
}
