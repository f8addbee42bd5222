/*
 * Adds nothing to GeneralBasicDataDomain; it only binds that inherited behaviour to
 * IIntentionAmountDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class IntentionAmountDomain extends GeneralBasicDataDomain implements IIntentionAmountDomain {

	public IntentionAmountDomain() {
		
	}

	
}
