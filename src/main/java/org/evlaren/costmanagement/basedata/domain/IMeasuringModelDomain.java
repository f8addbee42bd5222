/*
 * Adds no methods; it types the IHdBasicDataDomain contract for MeasuringModelDomain.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IMeasuringModelDomain extends IHdBasicDataDomain {

}
