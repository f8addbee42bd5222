/*
 * Market research report document that adds an organisation-unit reference to the inherited
 * document fields; the accessors only store and return it.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

/**
 * 市场调研报告
 */
public class MarketResearchReportVO extends HdVoucherVO {

	/**
	 * 部门(默认取经办人所在部门)
	 */
	public static final String DEPARTMENT = "department";
	private OrgUnitVO department;

	public OrgUnitVO getDepartment() {
		return department;
	}

	public void setDepartment(OrgUnitVO department) {
		this.department = department;
	}
}
