/*
 * Marker interface adding no methods to IGeneralBasicDataDomain; all operations come from it.
 */
package org.evlaren.membermanager.memberdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IIntegralUseTypeDomain extends IGeneralBasicDataDomain {

}
