/*
 * Marker interface extending IBfpDomain with no methods, implemented by two domain classes here.
 */
package org.evlaren.hrsystem.hrsystemsetting.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IHRSystemSettingLineDomain extends IBfpDomain {

}
