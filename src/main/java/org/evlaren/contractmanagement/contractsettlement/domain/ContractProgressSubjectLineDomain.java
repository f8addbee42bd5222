/*
 * Adds no logic of its own; BfpDomain supplies everything behind
 * IContractProgressSubjectLineDomain.
 */
package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractProgressSubjectLineDomain extends BfpDomain implements
		IContractProgressSubjectLineDomain {
	public ContractProgressSubjectLineDomain() {
		super();
	}

}
