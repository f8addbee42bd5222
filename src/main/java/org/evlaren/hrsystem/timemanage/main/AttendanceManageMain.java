/*
 * Drives the web side of attendance vouchers. checkIsRep looks for an existing attendance record
 * with the same attendee and date, and save on the create action throws if one is found.
 * viewUseInfo refills the department, either from a chosen firm position by climbing the org tree
 * or from the attendee. createNewValueObject sets the registrar to the current user's staff
 * record.
 */
package org.evlaren.hrsystem.timemanage.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.timemanage.vo.AttendanceManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.HdVoucherMain;

public class AttendanceManageMain extends HdVoucherMain implements IAttendanceManageMain {
	/**
	 * Hands straight to the parent with no extra steps.
	 */
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		if("viewUseInfo".equals(action.getCode())) {
      	    return "mntInput";
		}else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * 检测是否存在相同的考勤
	 * @return
	 * @throws BfpException 
	 */
	public boolean  checkIsRep() throws BfpException{
		if(!this.getAction().getCode().equals("save")){
			this.setUiEvent(true);
		}
		boolean result = false;
        AttendanceManageVO vo = (AttendanceManageVO)this.getValueObject();
        
		// Only operation status 1 is checked. Other statuses leave the result false, so edits are
		// never flagged.
		switch(vo.getOprStatus()){
		case 1:
			// Matches on both attendee and attendanceDate together.
			result =TimeManageUtil.getInstance().checkIsRep("AttendanceManageVO", new String[]{"attendee","attendanceDate"}, new Object[]{vo.getAttendee(),vo.getAttendanceDate()});
			this.addInitData("returnValue", result);
			break;
		}
	  return result;	
	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {
		// The duplicate check runs only under the create action, and inside checkIsRep it also
		// needs operation status 1.
		if(this.getAction().getCode().equals("create")){
		boolean result = checkIsRep();
			if(result){
				throw new  BfpException("该考勤员工,考勤日期 在《员工考勤单》中已存在,请核实!");
			}	
		}
		return super.save(bfpValueObject);
	}

public void viewUseInfo() throws BfpException{
  MUI mui = getCurrentEditMUI(getMClass());
    addInitData("actionList", this.getCurrentMActionList(mui, null));
  addInitData("ui", mui);
  setPropertyMap(this.getMClass(), "oprValueObject");
  AttendanceManageVO sslv = (AttendanceManageVO)this.getValueObject();
  String firmPostionOid =getParameter("model.oprValueObject.attendee_firmPosition");
	//重新由职务得到部门 oid
	if(!StringUtils.isEmpty(firmPostionOid)){
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam("FirmPositionVO",String.class);
		paramList.add(param);
		param = new ServiceParam(firmPostionOid,String.class);
		paramList.add(param);
		FirmPositionVO firmPositionVO = (FirmPositionVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
		if(firmPositionVO!=null){
			OrgUnitVO org = firmPositionVO.getSuperOrgUnit();
			//向上找到部门节点vo
			int i=50;
			// The same climb of at most 50 steps as in the overtime controller. A top that is not
			// a DepartmentVO leaves the department unchanged.
			while(org instanceof FirmPositionVO && i>0){
				org = ((FirmPositionVO)org).getSuperOrgUnit();
				i--;	
			}
			if(org!=null){
				if(org instanceof DepartmentVO)
					sslv.setDepartment((DepartmentVO)org);
			}
			 	
		}
	}else{
	// Only the department is copied from the attendee here, not the position.
	StaffVO sv = sslv.getAttendee();
	if(sv!=null){
	sslv.setDepartment(sv.getDepartment());
	}
	}	
  addInitData("oprValueObject",sslv);
  initialData();
  // The edit UI is set up after the init data has been added.
  initEditUI();
   //设置连续保存参数
  setContinueSave();
}


public IBfpValueObject createNewValueObject() throws BfpException {
	AttendanceManageVO vo = (AttendanceManageVO) super.createNewValueObject();
	// The registrar is the logged-in user's staff record, not the attendee.
	vo.setRegister(this.getUser().getStaff());
	return vo;
}


}
