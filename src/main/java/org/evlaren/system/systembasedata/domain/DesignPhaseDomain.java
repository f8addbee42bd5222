/*
 * Domain for design phase data, using only inherited generic basic-data behaviour.
 */
package org.evlaren.system.systembasedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class DesignPhaseDomain extends GeneralBasicDataDomain implements IDesignPhaseDomain {
}
