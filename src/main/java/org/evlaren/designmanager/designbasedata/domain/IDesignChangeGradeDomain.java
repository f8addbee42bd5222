/*
 * Marker interface for the design change grade domain, adding nothing to IGeneralBasicDataDomain.
 */
package org.evlaren.designmanager.designbasedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IDesignChangeGradeDomain extends IGeneralBasicDataDomain {

}
