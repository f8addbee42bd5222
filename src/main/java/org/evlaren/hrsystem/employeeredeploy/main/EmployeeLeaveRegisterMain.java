/*
 * Drives a leave-registration voucher that carries attachments. When a new voucher is built, the
 * handling staff is set to the current user's staff. If the page was opened from the employee
 * list, the voucher is also prefilled with that staff member's department, position, position
 * state, join date and contract due date, which come from two findByPrimaryKey controller calls.
 * The getLeave action repeats the employee lookup for the leave man picked on the form and redraws
 * the edit page. showInformation and the prompt-query hook add a few flags to the init data.
 */
package org.evlaren.hrsystem.employeeredeploy.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.employeeredeploy.vo.EmployeeLeaveRegisterVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class EmployeeLeaveRegisterMain extends VoucherWithAttachmentMain implements IEmployeeLeaveRegisterMain {
	/**
	 * Returns the property name under which the voucher's detail lines are held.
	 */
	public String getDetailProperty() {
		return "employeeLeaveRegisterLine";
	}

	public void create() throws BfpException {
		super.create();
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {
		EmployeeLeaveRegisterVO vo = (EmployeeLeaveRegisterVO) super
				.createNewValueObject();
		// The handling staff is always the logged-in user's staff, whether or not the leave man is
		// prefilled below.
		vo.setGestor(this.getUser().getStaff());
		// Only the presence of isemployeeList matters, not its value. Without it the voucher is
		// returned with just the handling staff set.
		if (this.getParameter("isemployeeList") != null) {
			String staffoid = this.getParameter("staffOid");
			// The service takes two String arguments in order, the value-object class code and
			// then the oid, so this fetches the StaffVO whose oid is the staffOid parameter.
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam("StaffVO");
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(staffoid);
			param.setParamType(String.class);
			paramList.add(param);
			StaffVO staff = (StaffVO) this.InvokeCtrlService("findByPrimaryKey",
					paramList);
			if (staff != null) {
				vo.setLeaveMan(staff);
				// The employee-list flag is placed in the init data only when the staff record was
				// found.
				this.addInitData("isemployeeList", true);
				vo.setBelongDepartment(staff.getDepartment());
				vo.setBelongPosition(staff.getFirmPosition());

				// A second lookup loads the EmployeeVO that shares the staff record's oid. The
				// result is dereferenced without a check, so an employee record must exist for
				// that oid.
				List<ServiceParam> listParam = new ArrayList<ServiceParam>();
				listParam.add(new ServiceParam(
						(new EmployeeVO()).getMClassValueObjectCode(),
						String.class));
				listParam.add(new ServiceParam(staff.getOid(), String.class));
				EmployeeVO employeeVO = (EmployeeVO) this.InvokeCtrlService(
						"findByPrimaryKey", listParam);
				vo.setPositionState(employeeVO.getPositionState());
				vo.setJoinDate(employeeVO.getJoinDate());
				// The contract due date is taken from the entrant record's labor contract date,
				// and stays unset when there is no entrant record.
				if (employeeVO.getEntrantNumber() != null) {
					vo.setContractDueDate(employeeVO.getEntrantNumber()
							.getLaborContractDate());
				}

			}

		}
		return vo;
	}

	/**
	 * Fires when the leave man changes on the form. It refreshes the derived fields from the
	 * chosen staff and its EmployeeVO, then re-enrolls the voucher as the operated object and
	 * rebuilds the edit UI. If there is no voucher or no leave man, no fields are changed, but the
	 * page is still redrawn.
	 */
	public void getLeave() throws BfpException {
		EmployeeLeaveRegisterVO vo = (EmployeeLeaveRegisterVO) this
				.getValueObject();
		String code = null;
		if (vo != null) {
			StaffVO staffVO = vo.getLeaveMan();
			if (staffVO != null) {
				vo.setBelongDepartment(staffVO.getDepartment());
				vo.setBelongPosition(staffVO.getFirmPosition());
				List<ServiceParam> listParam = new ArrayList<ServiceParam>();
				listParam.add(new ServiceParam(
						(new EmployeeVO()).getMClassValueObjectCode(),
						String.class));
				listParam.add(new ServiceParam(staffVO.getOid(), String.class));
				EmployeeVO employeeVO = (EmployeeVO) this.InvokeCtrlService(
						"findByPrimaryKey", listParam);
				vo.setPositionState(employeeVO.getPositionState());
				vo.setJoinDate(employeeVO.getJoinDate());
				if (employeeVO.getEntrantNumber() != null) {
					vo.setContractDueDate(employeeVO.getEntrantNumber()
							.getLaborContractDate());
				}
				code = staffVO.getCode();
			}
		}
		enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		initEditUI();
	}

	/**
	 * getLeave goes back to the "mntInput" edit view and showInformation to its own view. Any
	 * other action code falls through to the superclass.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("getLeave")) {
			return "mntInput";
		} else if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject) throws BfpException {

		return super.save(bfpValueObject);
	}
	/**
	 * For the leaveMan prompt, the custom where clause drops staff whose positionState is 4. Every
	 * other component gets the default query scheme. returnValue "true" is set in both cases.
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		if("leaveMan".equals(component)){
			getBfpActivityContext().put("promptParamCustomWhere",
					"and StaffVO.positionState!=4");
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	public void showInformation() throws BfpException {
		super.showInformation();
		// 传入showAttachmentList参数时附件不可编辑
		boolean isAttachmentList = true;
		if (getParameter("showAttachmentList") != null) {
			isAttachmentList = false;
		}
		addInitData("isAttachmentList",isAttachmentList);
	}
}
