/*
 * Header voucher for log sharing rules, holding a scope text and a set of staff to share with.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.HdVoucherVO;

public class LogRulesSettingVO extends HdVoucherVO {

	public static final String SHARESCOPE = "shareScope";

	/** 字段说明：shareScope */
	private String shareScope;

	public static final String SHARESTAFF = "shareStaff";

	/** 字段说明：shareStaff */
	private java.util.Set shareStaff;

	public String getShareScope() {
		return shareScope;
	}

	public void setShareScope(String shareScope) {
		this.shareScope = shareScope;
	}

	public java.util.Set getShareStaff() {
		return shareStaff;
	}

	public void setShareStaff(java.util.Set shareStaff) {
		this.shareStaff = shareStaff;
	}

}
