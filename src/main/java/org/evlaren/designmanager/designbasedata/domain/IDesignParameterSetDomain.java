/*
 * Marker interface for the design parameter set domain, adding nothing to IGeneralBasicDataDomain.
 */
package org.evlaren.designmanager.designbasedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IDesignParameterSetDomain extends IGeneralBasicDataDomain {

}
