/*
 * Subtype of IGeneralBasicDataDomain that adds no methods, only a distinct type name.
 */
package org.evlaren.engineeringmanaging.basedata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ICommandTypeDomain extends IGeneralBasicDataDomain {

}
