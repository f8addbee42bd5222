/*
 * Controller logic for the property check voucher screen. It maps actions to view results and
 * narrows the project picker to projects with develop=1. It also rebuilds the working value object
 * when the project changes, fills the check department from the chosen staff position, and checks
 * form fields. Before saving, checkData calls the controller service findUnRepeat with the same
 * arguments the domain method takes, and it rejects a second whole, result-3 check for the same
 * project and check type. Results reach the page through addInitData under the keys oprValueObject
 * and returnValue.
 */
package org.evlaren.businessandpropertyman.propertycheck.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;

import org.evlaren.businessandpropertyman.propertycheck.vo.PropertyCheckVO;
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

public class PropertyCheckMain extends PVoucherWithAttachmentMain implements IPropertyCheckMain{

	/**
	 * showInformation sets the detailView flag, and a later initialDetail reads and clears it. For
	 * example, showInformation followed by initialDetail on the attachments property yields
	 * mntDetailInitialattachmentsView, and a second initialDetail then yields
	 * mntDetailInitialattachments.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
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
			// Clearing the flag keeps it out of later detail loads that were not opened from
			// showInformation.
			getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}
	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if(component != null && component.equals("project")){//只显示研发项目
			getBfpActivityContext().put("promptParamCustomWhere", " and ProjectVO.develop=1");
		}
		addInitData("returnValue", "true");
	}

	/**
	 * 改变项目
	 */
	public void changeProject() throws BfpException {
		
		// The project and operation status are read before createNewValueObject, which enrolls a
		// fresh object with its project cleared, so both carry over to the new object.
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(),"project");
		short oprStatus = getValueObject().getOprStatus();
		PropertyCheckVO bfpObject = (PropertyCheckVO)createNewValueObject();
		if(project != null){
			
			BfpBeanUtils.setValue(bfpObject,"project", project, new Class[]{IProjectVO.class});
		}
		bfpObject.setOprStatus(oprStatus);
		addInitData("oprValueObject", bfpObject);
		enrollOprValueObject(bfpObject);
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		PropertyCheckVO vo = (PropertyCheckVO)super.createNewValueObject();
		vo.setProject(null);
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		return vo;
	}
	/**
	 * Takes the check department from the check person's firm position when the request names one,
	 * and otherwise from the check person's own department. Nothing changes when no department is
	 * found. On success, returnValue is the department oid and name joined by a comma, such as
	 * 12,Finance.
	 */
	public void getCDepartByStaff() throws BfpException {
		setUiEvent(true);
		String firmPostionOid = getParameter("model.oprValueObject.checkPerson_firmPosition");
		PropertyCheckVO vo = (PropertyCheckVO)getValueObject();
		if(!StringUtils.isEmpty(firmPostionOid)){
			DepartmentVO department = getDepartmentByStaff(firmPostionOid);
			if(department != null){
				vo.setCheckDept(department);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
				addInitData("returnValue", new StringBuilder(String
						.valueOf(department.getOid())).append(",").append(
						department.getName()).toString());
			}
		}else {
			StaffVO checkP = vo.getCheckPerson();
			DepartmentVO department = checkP == null ? null : checkP.getDepartment();
			if(department != null){
				vo.setCheckDept(department);
				enrollOprValueObject(vo);
				addInitData("oprValueObject", vo);
				addInitData("returnValue", new StringBuilder(String
						.valueOf(department.getOid())).append(",").append(
						department.getName()).toString());
			}
		}
		
	}
	
	/**
	 * Loads the firm position by oid through the controller service, then climbs its parent units
	 * past any nested positions and casts the unit reached to a department. Returns null when the
	 * position is not found.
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
	/**
	 * Sets returnValue to true when the check result is 3. For any other result it is true only if
	 * the reason type, rectify deadline and recheck date are all filled, so a failing check
	 * missing any of them gives false.
	 */
	public void checkReasonResult() {
		setUiEvent(true);
		PropertyCheckVO vo = (PropertyCheckVO)getValueObject();
		if(vo.getCheckResult() == 3){//验收结果为合格true
			addInitData("returnValue", "true");
		}else{//验收结果为不合格false
			if(vo.getCheckedResonType() == null || vo.getRectifyDeadline() == null 
					|| vo.getReCheckDate() == null){//至少一个字段为空
				addInitData("returnValue", "false");
			}else{
				addInitData("returnValue", "true");
			}
		}
	}
	
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		PropertyCheckVO vo = (PropertyCheckVO)bfpValueObject;
		checkData(vo);
		return super.save(bfpValueObject);
	}
	private void checkData(PropertyCheckVO vo)throws BfpException{
		if(vo.isWholeCheck() && vo.getCheckResult() == 3 && vo.getProject() != null){
			java.util.List<ServiceParam> spList = new ArrayList<ServiceParam>();
			// The four parameters must keep the order and types of the domain findUnRepeat
			// signature: whole check, result, project oid, check type.
			ServiceParam sp = new ServiceParam(true, boolean.class);
			spList.add(sp);
			sp = new ServiceParam((short)3, short.class);
			spList.add(sp);
			sp = new ServiceParam(vo.getProject().getOid(), String.class);
			spList.add(sp);
			sp = new ServiceParam(vo.getCheckType(), short.class);
			spList.add(sp);
			Integer count = (Integer)InvokeCtrlService("findUnRepeat",spList);
			if(count > 0){
				throw new BizException("一个项目对应的同一个验收类型,只能有一个整体验收为真、验收结果为合格的记录!");
			}
		}
	}
	
}
