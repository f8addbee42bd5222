/*
 * Design change grade domain with an empty body, so it only inherits GeneralBasicDataDomain
 * behaviour.
 */
package org.evlaren.designmanager.designbasedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class DesignChangeGradeDomain extends GeneralBasicDataDomain implements IDesignChangeGradeDomain {

}
