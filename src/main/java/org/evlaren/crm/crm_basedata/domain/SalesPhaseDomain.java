/*
 * Adds nothing to GeneralBasicDataDomain; it binds inherited behaviour to ISalesPhaseDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class SalesPhaseDomain extends GeneralBasicDataDomain implements ISalesPhaseDomain {

	public SalesPhaseDomain() {
		
	}

	
}
