/*
 * Drives a market research report voucher on top of HdVoucherMain, and most calls pass straight to
 * the superclass. Its own logic fills each new report with the current user's staff record as
 * gestor and that staff member's department, and reports "attachments" as its detail property
 * name.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.investmentmanagement.investmentprocessmanagement.vo.MarketResearchReportVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * @bm.bizentity.description 市场调研报告
 */
public class MarketResearchReportMain extends HdVoucherMain implements
		IMarketResearchReportMain {

	public String getDetailProperty() {
		return "attachments";
	}

	public String getExecActionResult(MAction action) {
		// 标识当前流程状态
		getCurrentProperty();
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	protected IBfpValueObject createNewValueObject()
			throws BfpException {

		// The cast needs the superclass to build a MarketResearchReportVO, and any other type
		// throws ClassCastException here.
		MarketResearchReportVO voucher = (MarketResearchReportVO) super
				.createNewValueObject();

		StaffVO gestor = getUser().getStaff();
		voucher.setGestor(gestor);
		// A user with no staff record leaves both gestor and department null instead of failing.
		voucher
				.setDepartment(gestor == null ? null : (OrgUnitVO) gestor.getDepartment());
		return voucher;
	}

	public void initial() throws BfpException {
		super.initial();
	}
}
