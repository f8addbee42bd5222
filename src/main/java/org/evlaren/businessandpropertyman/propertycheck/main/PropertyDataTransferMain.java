/*
 * Controller logic for the property data transfer voucher screen, parallel to the property check
 * controller but with no check at save time. A project change rebuilds the working object and
 * copies the project's company into the transfer company. The staff picker for the transfer person
 * is limited to the project's company. Two handlers fill the transfer and receive departments from
 * the chosen people's firm positions. Results reach the page through addInitData under
 * oprValueObject and returnValue.
 */
package org.evlaren.businessandpropertyman.propertycheck.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;

import org.evlaren.businessandpropertyman.propertycheck.vo.PropertyDataTransferVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;

public class PropertyDataTransferMain extends PVoucherWithAttachmentMain implements IPropertyDataTransferMain{

	@Override
	public String getExecActionResult(MAction action) {
		// changeProject returns to the input view mntInput instead of the inherited result. The
		// other cases work as in the property check controller, with detailView set by
		// showInformation and consumed by initialDetail.
		if(action.getCode().equals("changeProject")){
			return "mntInput";
		}else if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}else if(action.getCode().equals("initialDetail")){
			String result = "mntDetailInitial";
			if("attachments".equals(getCurrentProperty())){
				result += "attachments";
			}
			if("true".equals(getBfpActivityContext().get("detailView"))){
				result += "View";
			}
			getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		PropertyDataTransferVO vo = (PropertyDataTransferVO)getValueObject();
		String component = getParameter("component");
		if(component != null && component.equals("project")){//只显示研发项目
			getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.develop=1");
		}
		// Picking a transfer person needs a project first, because the staff prompt is limited by
		// the oid of the project's company. Without a project, a business exception asks the user
		// to choose one.
		if(component != null && component.equals("transferPerson")){//选择特定公司的移交人
			if(vo.getProject() == null){
				throw new BizException("请先选择项目");
			}else{
				getBfpActivityContext().put("promptParamCustomWhere", " and StaffVO.company.oid='"+vo.getProject().getCompany().getOid()+"'");
			}
		}
		addInitData("returnValue", "true");
	}
	/**
	 * Reads the project and operation status before createNewValueObject clears the project.
	 * Unlike the check controller, it sets the status and transfer company on the new object only
	 * when a project was chosen.
	 */
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(),"project");
		short oprStatus = getValueObject().getOprStatus();
		PropertyDataTransferVO vo = (PropertyDataTransferVO)createNewValueObject();
		if(project != null){
			BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
			vo.setTransferCom(project.getCompany());
			vo.setOprStatus(oprStatus);
		}
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
	}
	/**
	 * Each new object starts without a project and is enrolled and sent to the page at once, so
	 * callers such as changeProject get an object that is already registered.
	 */
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		PropertyDataTransferVO vo = (PropertyDataTransferVO)super.createNewValueObject();
		vo.setProject(null);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		return vo;
	}
	/**
	 * Transfer-side lookup: the firm position parameter wins when present, and otherwise the
	 * transfer person's own department is used. returnValue becomes oid,name, for example 7,Sales.
	 */
	public void getTDepartmentByStaff() throws BfpException {
		setUiEvent(true);
		String firmPostionOid = getParameter("model.oprValueObject.transferPerson_firmPosition");
		PropertyDataTransferVO vo = (PropertyDataTransferVO)getValueObject();
		if(!StringUtils.isEmpty(firmPostionOid)){
			DepartmentVO department = getDepartmentByStaff(firmPostionOid);
			if(department != null){
				vo.setTransferDept(department);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
				addInitData("returnValue", new StringBuilder(String
						.valueOf(department.getOid())).append(",").append(
						department.getName()).toString());
			}
		}else {
			StaffVO tranferP = vo.getTransferPerson();
			DepartmentVO department = tranferP == null ? null : tranferP.getDepartment();
			if(department != null){
				vo.setTransferDept(department);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
				addInitData("returnValue", new StringBuilder(String
						.valueOf(department.getOid())).append(",").append(
						department.getName()).toString());
			}
		}
		
	}
	/**
	 * Receive-side counterpart: sets the receive department from the receive person's firm
	 * position or, without one, from that person's department. The object is left untouched when
	 * neither gives a department.
	 */
	public void getRDepartmentByStaff() throws BfpException {
		setUiEvent(true);
		String firmPostionOid = getParameter("model.oprValueObject.receivePerson_firmPosition");
		PropertyDataTransferVO vo = (PropertyDataTransferVO)getValueObject();
		if(!StringUtils.isEmpty(firmPostionOid)){
			DepartmentVO department = getDepartmentByStaff(firmPostionOid);
			if(department != null){
				vo.setReceiveDept(department);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
				addInitData("returnValue", new StringBuilder(String
						.valueOf(department.getOid())).append(",").append(
						department.getName()).toString());
			}
		}else {
			StaffVO receiveP = vo.getReceivePerson();
			DepartmentVO department = receiveP == null ? null : receiveP.getDepartment();
			if(department != null){
				vo.setReceiveDept(department);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
				addInitData("returnValue", new StringBuilder(String
						.valueOf(department.getOid())).append(",").append(
						department.getName()).toString());
			}
		}
		
	}
	/**
	 * Resolves a firm position oid to its department via findByPrimaryKey, and returns null if the
	 * position is missing.
	 */
	private DepartmentVO getDepartmentByStaff(String firmPostionOid)
	throws BfpException {
		java.util.List<ServiceParam> paramList = new ArrayList<ServiceParam>();

		ServiceParam param = new ServiceParam("FirmPositionVO", String.class);
		paramList.add(param);

		param = new ServiceParam(firmPostionOid, String.class);
		paramList.add(param);

		org.evlaren.system.organization.vo.FirmPositionVO firmPositionVO = (org.evlaren.system.organization.vo.FirmPositionVO) this
		.InvokeCtrlService("findByPrimaryKey", paramList);
		if (firmPositionVO != null) {
			OrgUnitVO orgUnit = firmPositionVO.getSuperOrgUnit();
			// The counter ensures the climb ends even if a chain of positions leads back to
			// itself.
			int i = 50;
			// walk up past nested positions, at most 50 levels
			while (orgUnit instanceof org.evlaren.system.organization.vo.FirmPositionVO
					&& i > 0) {
				orgUnit = ((org.evlaren.system.organization.vo.FirmPositionVO) orgUnit)
				.getSuperOrgUnit();
				--i;
			}
			return (DepartmentVO) orgUnit;
		}
		return null;
	}

}
