/*
 * Marker interface tying the settings domain to IGeneralHdDomain without adding methods.
 */
package org.evlaren.hrsystem.hrsystemsetting.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

public interface IHRSystemSettingDomain extends IGeneralHdDomain {

}
