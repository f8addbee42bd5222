/*
 * Detail line of a log-rule setting whose only own state is the back-reference to its owning
 * LogRulesSettingVO header.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class LogRulesSettingLineVO extends HdVoucherDetailVO {

	private LogRulesSettingVO parent;

	public LogRulesSettingVO getParent() {
		return parent;
	}

	public void setParent(LogRulesSettingVO parent) {
		this.parent = parent;
	}
}
