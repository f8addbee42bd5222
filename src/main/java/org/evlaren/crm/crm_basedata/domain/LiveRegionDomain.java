/*
 * Adds nothing to GeneralBasicDataDomain; it binds inherited behaviour to ILiveRegionDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class LiveRegionDomain extends GeneralBasicDataDomain implements ILiveRegionDomain {

	public LiveRegionDomain() {
		
	}

	
}
