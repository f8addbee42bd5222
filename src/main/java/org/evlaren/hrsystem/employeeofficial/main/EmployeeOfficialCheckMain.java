/*
 * Web controller for the regularization review form. Edit and view actions show the positive type
 * of the linked application as text, and field-change actions redisplay the input page with the
 * updated value object. Picker queries are narrowed by the chosen department, the company or
 * existing reviews. changeCheckPosition reloads the chosen position; when its parent unit is a
 * department, it puts that department on the review and returns it to the page.
 */
package org.evlaren.hrsystem.employeeofficial.main;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.constant.positiveTypeCon;
import org.evlaren.hrsystem.employeeofficial.vo.EmployeeOfficialCheckVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.web.template.main.HdVoucherMain;

/**
 * <code>EmployeeOfficialCheckMain</code>员工转正评审单
 */

public class EmployeeOfficialCheckMain extends HdVoucherMain implements IEmployeeOfficialCheckMain {
	/**
	 * Only changeApply and changePayLevel map to mntInput; every other action, changeCheckPosition
	 * included, takes the superclass result.
	 */
	public String getExecActionResult(MAction action){
		if(!action.getCode().equals("changeApply")
		   && !action.getCode().equals("changePayLevel"))
			return super.getExecActionResult(action);
		else
			return "mntInput";
	}
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("modify") || action.getCode().equals("showInformation")){
			EmployeeOfficialCheckVO vo=(EmployeeOfficialCheckVO)getValueObject();
			// When the request carries no value object, the current one is used and published as
			// oprValueObject. The type name is then set before super.execAction runs the action.
			if(vo==null){
				vo=(EmployeeOfficialCheckVO)getCurrentValueObject();
				addInitData("oprValueObject", vo);
			}
			//转正类型的中文显示
			if(vo.getApplyVoucherID()!=null){
				setPositiveTypeName(vo.getApplyVoucherID().getPositiveType());
			}
		}
		super.execAction(action);
	}
	public void setQeruySchemeParam() throws BfpException {
		String component = getParameter("component");
		// Both values are read from the form model before branching; a missing department or
		// company leaves that picker without a custom filter.
		DepartmentVO department= (DepartmentVO)findValue("model.oprValueObject.checkDepart");
		CompanyVO companyVO = (CompanyVO)findValue("model.oprValueObject.company");
		if("checkPosition".equals(component)){
			if(department!=null)
				getBfpActivityContext().put("promptParamCustomWhere", " and FirmPositionVO.superOrgUnit.oid='"+department.getOid()+"'");
		}else if("applyVoucherID".equals(component)){
			// Hides applications that are already referenced by a review with status 3.
			getBfpActivityContext().put("promptParamCustomWhere",
					" and EmployeeOfficialApplyVO.oid not in (select applyVoucherID from EmployeeOfficialCheckVO CheckVO where CheckVO.status = 3)");
		}else if("payLevel".equals(component)){
			if(getUser()!=null && companyVO!=null)
				getBfpActivityContext().put("promptParamCustomWhere","and PayLevelVO.company.oid = '"+companyVO.getOid()+"'");
		}
		// The superclass runs after every branch, unlike the application controller, which skips
		// it for its custom filters.
		super.setQeruySchemeParam();
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException{
		return super.save(bfpValueObject);
	}
	public void changeApply() throws BfpException{
		//申请单改变时，显示转正类型并刷新编辑界面
		EmployeeOfficialCheckVO vo = (EmployeeOfficialCheckVO)getValueObject();
		// With no application selected, nothing is refreshed.
		if(vo.getApplyVoucherID()!=null){
			setPositiveTypeName(vo.getApplyVoucherID().getPositiveType());
			
			enrollOprValueObject(vo);
			addInitData("oprValueObject", vo);
			initEditUI();
		}
	}
	public void changePayLevel() throws BfpException{
		//薪酬级别改变时刷新编辑界面
		EmployeeOfficialCheckVO vo = (EmployeeOfficialCheckVO)getValueObject();
		enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
		initEditUI();
	}
	public void changeCheckPosition() throws BfpException{
		setUiEvent(true);
		EmployeeOfficialCheckVO vo = (EmployeeOfficialCheckVO)getValueObject();
		FirmPositionVO positionVO = vo.getCheckPosition();
		//按oid重新查询岗位
		if(positionVO!=null){
			// The position is reloaded by oid through findByHQL; if nothing comes back, the object
			// from the form is kept.
			List<ServiceParam> serviceParamList = new ArrayList<ServiceParam>();
			serviceParamList.add(new ServiceParam(
					" from FirmPositionVO FirmPositionVO where FirmPositionVO.oid = ?",
					String.class));
			serviceParamList.add(new ServiceParam(
					new Object[]{positionVO.getOid()},
					Object[].class));
			List list = (List)InvokeCtrlService("findByHQL", serviceParamList);
			if(list!=null && !list.isEmpty()){
				positionVO = (FirmPositionVO)list.get(0);
			}
		}
		
		//positionvo.getsuperorgunit类型为部门
		if(positionVO!=null && positionVO.getSuperOrgUnit().getType() == 2){
			vo.setCheckDepart((DepartmentVO)positionVO.getSuperOrgUnit());
			// returnValue holds the department's oid and name joined by a comma, e.g. "D7,Sales".
			addInitData("returnValue",positionVO.getSuperOrgUnit().getOid()+","+positionVO.getSuperOrgUnit().getName());
		}
	}
	/**
	 * Stores the display name that positiveTypeCon gives for the type code as positiveTypeString
	 * in the init data.
	 */
	private void setPositiveTypeName(short type){
		addInitData("positiveTypeString",positiveTypeCon.getName(type));
	}
	/**
	 * Property names listed for Excel export under the key EmployeeOfficialCheck.
	 */
	public Map<String, String[]> getExcelIncludeMap(){
		String[] include={"company","applyVoucherID","assessResult","checkDepart","checkPosition",
				          "payLevel","regularDate","checkPerson","voucherDate","remark"};
		Map map=new HashMap();
		map.put("EmployeeOfficialCheck",include);
		return map;
	}
}
