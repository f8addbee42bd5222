/*
 * Empty BfpDomain subclass typed as IContractProductShareLineDomain, with no members of its own.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractProductShareLineDomain extends BfpDomain implements
        IContractProductShareLineDomain {

	public ContractProductShareLineDomain() {
	}

}
