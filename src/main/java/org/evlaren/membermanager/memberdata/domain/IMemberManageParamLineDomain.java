/*
 * Marker interface adding no methods to IBfpDomain; all operations come from it.
 */
package org.evlaren.membermanager.memberdata.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMemberManageParamLineDomain extends IBfpDomain {

}
