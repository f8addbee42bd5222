/*
 * Marker interface adding no methods to IHdBasicDataDomain; all operations come from it.
 */
package org.evlaren.membermanager.memberdata.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

public interface IMemberManageParamDomain extends IHdBasicDataDomain {

}
