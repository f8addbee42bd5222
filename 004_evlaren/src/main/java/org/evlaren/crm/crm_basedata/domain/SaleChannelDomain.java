package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * Sales channel base data that uses only the template's default behaviour.
 */
public class SaleChannelDomain extends GeneralBasicDataDomain implements ISaleChannelDomain {

	public SaleChannelDomain() {
		
	}

	
}
