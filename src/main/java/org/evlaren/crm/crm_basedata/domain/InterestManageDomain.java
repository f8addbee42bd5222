/*
 * Adds nothing to GeneralBasicDataDomain; it only binds that inherited behaviour to
 * IInterestManageDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class InterestManageDomain extends GeneralBasicDataDomain implements IInterestManageDomain {

	public InterestManageDomain() {
		
	}
	

}
