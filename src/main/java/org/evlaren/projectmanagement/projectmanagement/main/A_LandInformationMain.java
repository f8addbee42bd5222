/*
 * Web controller for land information records. A new record starts with the current user's staff
 * as gatherer, that staff's department, the current date and zeroed numeric fields. The
 * changeGatherer action recomputes the gatherer's department, either by walking up from a selected
 * firm position or from the gatherer itself, and pushes the updated record back to the edit page.
 */
package org.evlaren.projectmanagement.projectmanagement.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectdata.vo.ProjectLandInformationVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 地块基础信息MAIN
 */
public class A_LandInformationMain extends GeneralBasicDataMain implements
		IA_LandInformationMain {

	private static final long serialVersionUID = 798837888917085126L;

	@Override
	public void execAction(MAction action) throws BfpException {
		// changeGatherer does its own work first and then still falls through to the parent's
		// handling.
		if ("changeGatherer".equals(action.getCode())) { // 采集人改变
			this.changeGatherer();
		}
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else if ("setDepartmentByStaff".equals(action.getCode())) {
			return "mntInput";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		ProjectLandInformationVO vo = (ProjectLandInformationVO) super
				.createNewValueObject();
		// Requires the logged-in user to have a staff record, since its department is read
		// directly.
		vo.setGatherer(this.getUser().getStaff());
		vo.setGathererDept(this.getUser().getStaff().getDepartment());
		vo.setGathererDate(new Date(System.currentTimeMillis()));
		vo.setBuildDensity(BigDecimal.ZERO);
		vo.setBuildMax(BigDecimal.ZERO);
		vo.setBusinessRatio(BigDecimal.ZERO);
		vo.setIntentionPrice(BigDecimal.ZERO);
		vo.setLandAcreage(BigDecimal.ZERO);
		vo.setPlotRatio(BigDecimal.ZERO);
		return vo;
	}

	public void changeGatherer() throws BfpException {
		// Flags the request as a UI event and clears returnValue after the department has been
		// reset.
		setUiEvent(true);
		this.setDepartmentByStaff();
		addInitData("returnValue", null);
	}

	public void setDepartmentByStaff() throws BfpException {
		ProjectLandInformationVO vo = (ProjectLandInformationVO) this
				.getValueObject();
		// A non-empty firm position from the request takes priority over the gatherer's own
		// department.
		String firmPostionOid = getParameter("model.oprValueObject.gatherer_firmPosition");
		if (!StringUtils.isEmpty(firmPostionOid)) {
			List paramList = new ArrayList();
			// The service call receives the type name and the oid, each passed as a String
			// parameter.
			ServiceParam param = new ServiceParam("FirmPositionVO",
					String.class);
			paramList.add(param);
			param = new ServiceParam(firmPostionOid, String.class);
			paramList.add(param);
			FirmPositionVO firmPositionVO = (FirmPositionVO) this
					.InvokeCtrlService("findByPrimaryKey", paramList);
			if (firmPositionVO != null) {
				OrgUnitVO superOrgUnit = firmPositionVO.getSuperOrgUnit();
				// For position A under position B under a department, the loop climbs twice and
				// stops at the department; a chain that ends elsewhere or exceeds 50 positions
				// leaves the department unchanged.
				int i = 50;
				// 向上查找到第一个非岗位的上级组织，最多50层
				while (superOrgUnit instanceof FirmPositionVO && i > 0) {
					superOrgUnit = ((FirmPositionVO) superOrgUnit)
							.getSuperOrgUnit();
					i--;
				}
				if (superOrgUnit != null && superOrgUnit instanceof DepartmentVO) {
					vo.setGathererDept((DepartmentVO) superOrgUnit);
				}
			}
		} else {
			StaffVO gatherer = vo.getGatherer();
			if (gatherer != null) {
				vo.setGathererDept(gatherer.getDepartment());
			}
		}

		// The record is re-sent as oprValueObject and the edit UI rebuilt so the page shows the
		// new department.
		addInitData("oprValueObject", vo);
		initEditUI();
	}
}
