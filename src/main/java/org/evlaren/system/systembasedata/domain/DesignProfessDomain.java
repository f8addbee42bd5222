/*
 * Domain for DesignProfess data, inheriting all generic basic-data behaviour unchanged.
 */
package org.evlaren.system.systembasedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class DesignProfessDomain extends GeneralBasicDataDomain implements IDesignProfessDomain {

}
