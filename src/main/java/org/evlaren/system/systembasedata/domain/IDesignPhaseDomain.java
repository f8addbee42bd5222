/*
 * Domain contract for design phase data, adding nothing to the generic interface.
 */
package org.evlaren.system.systembasedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IDesignPhaseDomain extends IGeneralBasicDataDomain {

}
