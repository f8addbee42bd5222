/*
 * Marker interface adding no methods to IGeneralBasicDataDomain; its implementation adds the gift
 * report.
 */
package org.evlaren.membermanager.memberdata.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface IMemberGiftDomain extends IGeneralBasicDataDomain {

}
