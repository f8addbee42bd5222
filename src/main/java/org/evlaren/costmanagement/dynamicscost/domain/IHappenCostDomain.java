/*
 * Adds no methods to IGeneralDataDomain. HappenCostDomain implements it.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

public interface IHappenCostDomain extends IGeneralDataDomain {

}
