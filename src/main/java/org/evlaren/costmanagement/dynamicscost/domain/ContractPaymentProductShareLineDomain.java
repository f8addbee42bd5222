/*
 * Empty BfpDomain subclass typed as IContractPaymentProductShareLineDomain, with no members of its
 * own.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractPaymentProductShareLineDomain extends BfpDomain implements IContractPaymentProductShareLineDomain {

	public ContractPaymentProductShareLineDomain() {
	}

}
