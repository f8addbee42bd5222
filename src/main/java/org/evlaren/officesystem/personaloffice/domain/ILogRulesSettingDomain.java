/*
 * Declares no methods beyond IHdVoucherDomain; LogRulesSettingDomain implements it.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ILogRulesSettingDomain extends IHdVoucherDomain {
}
