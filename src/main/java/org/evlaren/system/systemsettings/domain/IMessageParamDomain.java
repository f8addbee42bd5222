/*
 * Declares no members beyond those inherited from IGeneralHdDomain.
 */
package org.evlaren.system.systemsettings.domain;

import org.evlaren.core.template.domain.IGeneralHdDomain;

public interface IMessageParamDomain extends IGeneralHdDomain {
}
