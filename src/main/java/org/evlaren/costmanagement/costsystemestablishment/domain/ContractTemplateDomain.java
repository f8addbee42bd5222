/*
 * Empty subclass of GeneralBasicDataDomain typed as IContractTemplateDomain. It adds no members of
 * its own.
 */
package org.evlaren.costmanagement.costsystemestablishment.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class ContractTemplateDomain extends GeneralBasicDataDomain implements IContractTemplateDomain{

	public ContractTemplateDomain() {
	}

}
