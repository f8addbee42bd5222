/*
 * Declares no members beyond those inherited from IGeneralHdDomain.
 */
package org.evlaren.system.systemsettings.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

public interface IWechatSettingDomain extends IGeneralHdDomain {
}
