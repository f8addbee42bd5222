/*
 * Adds no methods to IGeneralBasicDataDomain; MeasuringPhaseDomain implements it unchanged.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IMeasuringPhaseDomain extends IGeneralBasicDataDomain{

}
