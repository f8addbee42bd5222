/*
 * Web controller for project analysis report vouchers with attachments. Non-admin users only see
 * reports where their staff code matches the reporter or the gestor. Query actions put that
 * condition under paramCustomWhere in a context keyed by login number plus the activitycode
 * parameter. find puts the same condition under customWhere in the activity context for the
 * ProjectAnalysisReportQuery scheme. New reports default reporter and gestor to the current staff,
 * and changeLandCode returns the chosen land's details as one caret-separated string.
 */
package org.evlaren.projectmanagement.projectmanagement.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAnalysisReportVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectLandInformationVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 文件名称:A_ProjectAnalysisReportMain.java
 * 功能描述:项目开发分析信息报告MAIN实现类
 */
public class A_ProjectAnalysisReportMain extends VoucherWithAttachmentMain
		implements IA_ProjectAnalysisReportMain {

	private static final long serialVersionUID = -7891771220144971773L;

	@Override
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("queryData")
				|| action.getCode().equals("commonQuery")) {
			// Admins add no condition here, so no staff filter is stored for them on this path.
			if (!this.getUser().isAdmin()) {
				this
						.getBfpMainContext()
						.getContext(
								this.getLoginNo()
										+ this.getParameter("activitycode"))
						.put(
								"paramCustomWhere",
								" and (ProjectAnalysisReportVO.reporter.code ='"
										+ this.getUser().getStaff().getCode()
										+ "' or ProjectAnalysisReportVO.gestor.code ='"
										+ this.getUser().getStaff().getCode()
										+ "')");
			}
			// For query actions the parent runs here only, so it executes once.
			super.execAction(action);
			return;
		}
		// All other actions go straight to the parent.
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "mntView";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectAnalysisReportVO vo = (ProjectAnalysisReportVO) super
				.createNewValueObject();
		vo.setReporter(this.getUser().getStaff());
		vo.setGestor(this.getUser().getStaff());
		return vo;
	}

	/**
	 * 当地块变更调用，设置本单其他信息
	 */
	public void changeLandCode() {
		setUiEvent(true);
		ProjectAnalysisReportVO vo = (ProjectAnalysisReportVO) this
				.getValueObject();
		ProjectLandInformationVO land = vo.getLandCode();
		StringBuffer sb = new StringBuffer("");
		// Seven fields in fixed order: area, name, acquisition mode, position, construct kind,
		// acreage and intention price, each followed by a caret. Nulls become empty, so a land
		// with only area "A" yields "A^^^^^^^".
		if (land != null) {
			sb.append(land.getArea() == null ? "" : land.getArea()).append("^")
					.append(land.getName() == null ? "" : land.getName())
					.append("^")
					.append(
							land.getAcquisitionMode() == null ? "" : land
									.getAcquisitionMode()).append("^").append(
							land.getLandPosition() == null ? "" : land
									.getLandPosition()).append("^").append(
							land.getConstructKind() == null ? "" : land
									.getConstructKind()).append("^").append(
							land.getLandAcreage() == null ? "" : land
									.getLandAcreage()).append("^").append(
							land.getIntentionPrice() == null ? "" : land
									.getIntentionPrice()).append("^");
		} else {
			// Without a land the string is seven carets, keeping the same seven empty positions.
			sb.append("^").append("^").append("^").append("^").append("^")
					.append("^").append("^");
		}
		addInitData("returnValue", sb.toString());
	}

	@Override
	public List find(MQueryScheme qs) throws BfpException {
		if (qs.getCode().equals("ProjectAnalysisReportQuery")) {
			StringBuffer sb = new StringBuffer("");
			// For admins the builder stays empty, so customWhere is set to an empty string rather
			// than left as before.
			if (!this.getUser().isAdmin()) {
				sb
						.append(" and (ProjectAnalysisReportVO.reporter.code ='"
								+ this.getUser().getStaff().getCode()
								+ "' or ProjectAnalysisReportVO.gestor.code ='"
								+ this.getUser().getStaff().getCode() + "')");
			}
			this.getBfpActivityContext().put(
					"customWhere", sb.toString());
		}

		return super.find(qs);
	}
}
