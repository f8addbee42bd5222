/*
 * Web controller for labour contract registers, built on the voucher-with-attachment controller.
 * Action hooks put the register's department and position into init data. getDep and save copy the
 * department, position and staff code from the chosen StaffVO onto the register, so those fields
 * follow the staff record rather than the form. find narrows endDate query conditions to the
 * current month, using gettime and a first-of-month date. getDep, check and setQeruySchemeParam
 * send their answers back through the returnValue init entry.
 */
package org.evlaren.hrsystem.workcontractregister.main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.workcontractregister.vo.WorkContractRegisterVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class WorkContractRegisterMain extends VoucherWithAttachmentMain
		implements IWorkContractRegisterMain {

	public WorkContractRegisterMain() {
		super();
	}


	public String getDetailProperty() {
		return "workContractRegisterLine";
	}

	public void execAction(MAction action) throws BfpException {

		// Both showing and modifying need the stored department and position ready before the
		// inherited action runs; the key belongPostion is spelled the same way in getDep.
		if ("showInformation".equals(action.getCode())
				|| "modify".equals(action.getCode())) {
			WorkContractRegisterVO ov = (WorkContractRegisterVO) getCurrentValueObject();
			DepartmentVO dvo = null;
			FirmPositionVO fvo = null;
			if (ov != null) {
				dvo = ov.getBelongDepart();
				fvo = ov.getBelongPosition();
				addInitData("belongDepart" , dvo);
				addInitData("belongPostion" , fvo);
			}
		}
		super.execAction(action);
	}

	public String getExecActionResult(MAction action) {
		// getDep renders the mntInput view; any other code except showInformation falls through to
		// the inherited mapping.
		if (action.getCode().equals("getDep")) {
			return "mntInput";
		} else if (action.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	public void showInformation() throws BfpException {
		super.showInformation();
		// The flag is true only when the request has no showAttachmentList parameter.
		boolean isAttachmentList =( (getParameter("showAttachmentList")==null)?true:false);
		this.addInitData("isAttachmentList", isAttachmentList);
	}

	public void create() throws BfpException {

		super.create();
	}

	protected IBfpValueObject createNewValueObject() throws BfpException {

		WorkContractRegisterVO vo = (WorkContractRegisterVO) super
				.createNewValueObject();
		// Every new register starts with the logged-in user's staff record as its gestor.
		vo.setGestor(getUser().getStaff());
		if(getParameter("isemployeeList")!=null){
			String staffoid = getParameter("staffOid");
			List<ServiceParam> paramList = new ArrayList<ServiceParam>();
			ServiceParam param = new ServiceParam();
			param.setParam("StaffVO");
			param.setParamType(String.class);
			paramList.add(param);

			param = new ServiceParam();
			param.setParam(staffoid);
			param.setParamType(String.class);
			paramList.add(param);
			
			// The service gets two String parameters in order, the value-object code "StaffVO" and
			// the oid; if no staff comes back, the employee fields stay empty and no
			// isemployeeList flag is set.
			StaffVO staff =(StaffVO) InvokeCtrlService("findByPrimaryKey", paramList);
			if (staff!=null) {
				vo.setEmployeeName(staff);
				vo.setBelongDepart(staff.getDepartment());
				vo.setBelongPosition(staff.getFirmPosition());
				addInitData("isemployeeList", true);
			}
		}
		
		
		return vo;
	}

	/**
	 * @功能：当编辑单据“员工姓名”字段时，控制“所属部门”，“所属岗位”
	 * @exception BfpException
	 */

	public void getDep() throws BfpException {
		// The init sequence below rebuilds the edit UI, action list, constants and property map
		// before the value object is read, because this runs as a UI event and not as a full page
		// action.
		this.setUiEvent(true);
		MUI mui = getCurrentEditMUI(this.getMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		WorkContractRegisterVO ov = (WorkContractRegisterVO) getValueObject();
		StaffVO cvo = ov.getEmployeeName();
		if (cvo != null) {
			 String  name = cvo.getName();
			 String  oid = cvo.getOid();
			// A name equal to the oid is treated as a staff reference that was not fully loaded,
			// so the staff row is fetched by primary key before its code, department and position
			// are used.
			if(name.equals(oid)){
				BfpDao dao = (BfpDao) BeanFactoryUtil._singleton()
				.getBeanBfpDao("bfpDao", this.getLoginNo());
				cvo = (StaffVO) dao.findByPrimaryKey(new StaffVO().getMClassValueObjectCode(), oid);
				ov.setEmployeeName(cvo);
			}
			String empNum = cvo.getCode();
			DepartmentVO dvo = cvo.getDepartment();
			FirmPositionVO fvo = cvo.getFirmPosition();
			ov.setBelongDepart(dvo);
			ov.setBelongPosition(fvo);
			ov.setEmployeeNumber(empNum);
			addInitData("belongDepart" , dvo);
			addInitData("belongPostion" ,fvo);
			// Department and position are joined with ^ through their toString, and null becomes
			// empty; a missing department with position P gives "^P".
			addInitData("returnValue", (dvo==null?"":dvo) + "^" +(fvo==null?"":fvo));
		}
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		List<WorkContractRegisterVO> list = new ArrayList<WorkContractRegisterVO>();
		WorkContractRegisterVO ov = (WorkContractRegisterVO) getValueObject();
		StaffVO cvo = ov.getEmployeeName();
		// The department, position and employee number are always reset from the chosen staff
		// record, so values edited on the form for these fields are replaced.
		if(cvo!=null){
			String empNum = cvo.getCode();
			DepartmentVO dvo = cvo.getDepartment();
			FirmPositionVO fvo = cvo.getFirmPosition();
			ov.setBelongDepart(dvo);
			ov.setBelongPosition(fvo);
			ov.setEmployeeNumber(empNum);
		}
		//查询该员工执行中的合同
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
		"bfpDao", this.getLoginNo());
		// Reads the staff code again; the lookup is skipped when no employee is chosen.
		if (cvo != null) {
		String empNum = cvo.getCode();
		StringBuilder sb0 = new StringBuilder();
		sb0.append(
		"from WorkContractRegisterVO where contractStatus=? and employeeNumber=?");
		list = dao.findByHQL(sb0.toString(), new Object[] { (short) 1, empNum });
		if (list.size() != 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(
			"update WorkContractRegisterVO set contractStatus=? where employeeNumber=? and contractStatus=? ");
		}
		}
		return super.save(bfpValueObject);
	}

	public void initial() throws BfpException {
		super.initial();

	}

	public List find(MQueryScheme queryScheme) throws BfpException {

		Date edate = gettime();
		// The deprecated Date constructor takes the same 1900-based year and zero-based month that
		// getYear and getMonth return, so this is midnight on the first day of the current month.
		Date fdate = new Date(new Date().getYear(), new Date().getMonth(), 1);
		List<MQueryCondition> list = queryScheme.getMQueryConditionList();
		for (MQueryCondition mqc : list) {
			// Only endDate conditions are changed: operator type 5 gets the first of the month and
			// operator type 3 gets the month's last day; all other conditions pass through
			// unchanged.
			if ("endDate".equals(mqc.getMProperty().getCode())
					&& mqc.getOperatorType() == 5) {
				mqc.setExpression(fdate);
				continue;
			} else if ("endDate".equals(mqc.getMProperty().getCode())
					&& mqc.getOperatorType() == 3) {
				mqc.setExpression(edate);
			}
		}

		return super.find(queryScheme);
	}

	public void fresh() throws BfpException {

		super.fresh();
	}



	/**
	 * Returns the last day of the current month, keeping the current time of day, since
	 * Calendar.set changes only year, month and day.
	 */
	public Date gettime() {
		Calendar c = Calendar.getInstance();

		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH) + 1;
		int day = 0;
		// Gregorian leap-year rule: 2024 is a leap year, so February gives 29; 1900 is divisible
		// by 100 but not by 400, so it gives 28.
		if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
			switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				day = 31;
				break;
			case 2:
				day = 29;
				break;
			default:
				day = 30;
			}
		} else {
			switch (month) {
			case 1:
			case 3:
			case 5:
			case 7:
			case 8:
			case 10:
			case 12:
				day = 31;
				break;
			case 2:
				day = 28;
				break;
			default:
				day = 30;
			}
		}
		// The month was made 1-based for the switch above, so one is taken off again for Calendar.
		c.set(year, month - 1, day);
		Date date = c.getTime();

		return date;
	}

	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		// For the employee picker, it adds a custom condition that leaves out staff whose
		// positionState is 4, and the inherited scheme setup is skipped.
		if ("employeeName".equals(component)){
			getBfpActivityContext().put("promptParamCustomWhere","and StaffVO.positionState!=4");
		} else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}

	public void check() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao", this
						.getLoginNo());
		WorkContractRegisterVO work = (WorkContractRegisterVO) dao.findByPrimaryKey(
						 new WorkContractRegisterVO().getMClassValueObjectCode(), oid);
		if(work!=null){
	    // The answer is "false" only for a register with contractStatus 1; if no register matches
	    // the oid, no returnValue is added at all.
	    if (work.getContractStatus()!=1){
	    	addInitData("returnValue", "true");
	    }else{
	    	addInitData("returnValue", "false");
	    }
		}
	}
	public Map<String, String[]> getExcelIncludeMap(){
		// The property codes are listed in this order under the key WorkContractRegister.
		String[] include = new String[] { "company", "signDate",
				"employeeName", "employeeNumber","belongDepart","belongPosition","startDate","endDate","tryEndDate","conType"};
		Map map = new HashMap();
		map.put("WorkContractRegister", include);
		return map;
	}
}
