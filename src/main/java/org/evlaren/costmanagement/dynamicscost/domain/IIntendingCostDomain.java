/*
 * Adds no methods to IHdBasicDataDomain, giving it an intending-cost type.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IIntendingCostDomain extends IHdBasicDataDomain {

}
