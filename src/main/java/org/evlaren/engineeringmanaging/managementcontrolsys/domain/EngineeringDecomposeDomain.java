/*
 * Basic-data domain adding no members; all behaviour inherited from PGeneralBasicDataDomain.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.domain;

import com.fennorex.ris.core.domain.PGeneralBasicDataDomain;

public class EngineeringDecomposeDomain extends PGeneralBasicDataDomain
		implements IEngineeringDecomposeDomain {
	
}
