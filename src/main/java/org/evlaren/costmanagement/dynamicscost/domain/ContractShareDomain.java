/*
 * Empty ShareSuperDomain subclass typed as IContractShareDomain, with no members.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

public class ContractShareDomain extends ShareSuperDomain implements
        IContractShareDomain {

	public ContractShareDomain() {
	}

}
