/*
 * Adds nothing to GeneralBasicDataDomain; it binds inherited behaviour to ITransportDomain.
 */
package org.evlaren.crm.crm_basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class TransportDomain extends GeneralBasicDataDomain implements ITransportDomain {

	public TransportDomain() {
		
	}

	
}
