/*
 * Empty BfpDomain subclass typed as IContractPaymentShareLineDomain, with no members of its own.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractPaymentShareLineDomain extends BfpDomain implements IContractPaymentShareLineDomain {

	public ContractPaymentShareLineDomain() {
	}

}
