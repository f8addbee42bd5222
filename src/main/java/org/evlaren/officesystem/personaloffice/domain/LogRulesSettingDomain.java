/*
 * Empty HdVoucherDomain subclass implementing ILogRulesSettingDomain; every operation is inherited
 * unchanged.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.template.domain.HdVoucherDomain;

public class LogRulesSettingDomain extends HdVoucherDomain implements ILogRulesSettingDomain {
    public LogRulesSettingDomain() {
    }
}
