/*
 * Declares no members beyond those inherited from IBfpDomain.
 */
package org.evlaren.system.systemsettings.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMessageParamLineDomain extends IBfpDomain {
}
