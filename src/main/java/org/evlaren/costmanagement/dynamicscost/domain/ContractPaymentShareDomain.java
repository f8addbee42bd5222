/*
 * Empty ShareSuperDomain subclass typed as IContractPaymentShareDomain, with no members.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

public class ContractPaymentShareDomain extends ShareSuperDomain implements
        IContractPaymentShareDomain {

	public ContractPaymentShareDomain() {
	}

}
