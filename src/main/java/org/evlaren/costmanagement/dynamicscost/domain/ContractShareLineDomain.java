/*
 * Empty BfpDomain subclass typed as IContractShareLineDomain, adding no members.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractShareLineDomain extends BfpDomain implements
        IContractShareLineDomain {

	public ContractShareLineDomain() {
	}

}
