/*
 * Adds nothing to GeneralBasicDataDomain; it only binds that inherited behaviour to
 * IInterestTypeManageDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class InterestTypeManageDomain extends GeneralBasicDataDomain implements IInterestTypeManageDomain {

	public InterestTypeManageDomain() {
		
	}
	

}
