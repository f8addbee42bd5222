/*
 * Declares no methods beyond IBfpDomain; LogRulesSettingLineDomain implements it.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ILogRulesSettingLineDomain extends IBfpDomain {
}
