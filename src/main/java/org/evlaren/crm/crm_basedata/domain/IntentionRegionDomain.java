/*
 * Adds nothing to GeneralBasicDataDomain; it only binds that inherited behaviour to
 * IIntentionRegionDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class IntentionRegionDomain extends GeneralBasicDataDomain implements IIntentionRegionDomain {

	public IntentionRegionDomain() {
		
	}

	
}
