/*
 * Adds nothing to GeneralBasicDataDomain; it only binds that inherited behaviour to
 * IServiceInformationDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class ServiceInformationDomain extends GeneralBasicDataDomain implements IServiceInformationDomain {

	public ServiceInformationDomain() {
		
	}

	
}
