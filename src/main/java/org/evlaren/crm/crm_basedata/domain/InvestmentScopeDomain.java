/*
 * Adds nothing to GeneralBasicDataDomain; it only binds that inherited behaviour to
 * IInvestmentScopeDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class InvestmentScopeDomain extends GeneralBasicDataDomain implements IInvestmentScopeDomain {

	public InvestmentScopeDomain() {
		
	}

	
}
