/*
 * Adds no methods to IGeneralBasicDataDomain, so findDivisionTypeByMActivity cannot be reached
 * through this interface type.
 */
package org.evlaren.engineeringmanaging.supervisemanager.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IDivisionTypeDomain extends IGeneralBasicDataDomain {

}
