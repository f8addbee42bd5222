/*
 * Empty BfpDomain subclass implementing ILogRulesSettingLineDomain; all operations are inherited.
 */
package org.evlaren.officesystem.personaloffice.domain;

import org.evlaren.core.domain.BfpDomain;

public class LogRulesSettingLineDomain extends BfpDomain implements ILogRulesSettingLineDomain {
    public LogRulesSettingLineDomain() {
    }
}
