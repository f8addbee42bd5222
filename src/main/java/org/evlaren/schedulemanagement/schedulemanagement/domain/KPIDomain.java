/*
 * Inherits all behaviour from GeneralBasicDataDomain and adds none for IKPIDomain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class KPIDomain extends GeneralBasicDataDomain
		implements
			IKPIDomain {
	
}
