/*
 * Adds nothing to PGeneralBasicDataDomain; it only binds that inherited behaviour to
 * IIntentionLayoutDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

//**意向户型
public class IntentionLayoutDomain extends PGeneralBasicDataDomain implements IIntentionLayoutDomain {

	public IntentionLayoutDomain() {
		
	}

	
}
