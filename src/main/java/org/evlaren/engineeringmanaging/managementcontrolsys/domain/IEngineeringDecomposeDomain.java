/*
 * Adds no methods to IPGeneralBasicDataDomain; EngineeringDecomposeDomain implements it.
 */
package org.evlaren.engineeringmanaging.managementcontrolsys.domain;

import com.fennorex.ris.core.domain.IPGeneralBasicDataDomain;

public interface IEngineeringDecomposeDomain extends IPGeneralBasicDataDomain {

}
