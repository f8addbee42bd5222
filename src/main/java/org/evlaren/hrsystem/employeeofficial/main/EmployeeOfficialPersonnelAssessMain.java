/*
 * Backs the personnel-assessment screen of an official (probation-end) application. getPeriod
 * counts whole days from the join date to the planned official date. showInformation and modify
 * then publish that count as init data, together with the number of attendance records in status 3
 * and the summed verified days for leave types 2 and 1. modify also fills in default assessment
 * fields and caches the three attendance figures in the activity context, and getDep republishes
 * them after a department change rebuilds the form. The remaining overrides map action codes to
 * result views, adjust query conditions, and send HQL or primary-key lookups to the control
 * service.
 */
package org.evlaren.hrsystem.employeeofficial.main;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.employeeofficial.vo.EmployeeOfficialApplyVO;
import org.evlaren.hrsystem.timemanage.vo.AttendanceManageVO;
import org.evlaren.hrsystem.timemanage.vo.HolidayVerificationManageVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.EmployeeVO;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 * 人事审核主体
 */
public class EmployeeOfficialPersonnelAssessMain extends
		VoucherWithAttachmentMain implements IEmployeeOfficialPersonnelAssessMain {

	public String getDetailProperty() {
		return "employeeOfficialApplyLine";
	}

	/**
	 * Maps an action code to a result name. For initialDetail the name is built from parts: with
	 * property "attachments" after showInformation it becomes "mntDetailInitialattachmentsView".
	 * The "detailView" flag that showInformation sets is consumed here, so only the next
	 * initialDetail call gets the "View" suffix.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("getDep")) {
			return "mntInput";
		}
		if (action.getCode().equals("showInformation")) {
			getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}
		if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if ("attachments".equals(getParameter("property"))) {
				result += getParameter("property");
			}
			if ("true".equals(getBfpActivityContext().get("detailView"))) {
				result += "View";
			}
			// Cleared whether or not it was set, so a later edit-mode detail load does not inherit
			// the read-only suffix.
			getBfpActivityContext().remove("detailView");
			return result;
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Publishes the day count and the three attendance figures before the base view runs. Each
	 * figure's key is added only when its query returns rows, so the page sees a missing key
	 * rather than a zero.
	 */
	@Override
	public void showInformation() throws BfpException {
		// 计算多少天
		long day = getPeriod();
		addInitData("day", day);
		//申请单
		EmployeeOfficialApplyVO ov = (EmployeeOfficialApplyVO) getCurrentValueObject();
		String code = "";
		// 迟到、早退
		List<AttendanceManageVO> laterList = new ArrayList<AttendanceManageVO>();
		String laterType = "from AttendanceManageVO vo where vo.status=3 and vo.attendee.code=? ";
		laterList = findByHQL(laterType, new Object[] { code });
		if (laterList.size() != 0) {
			addInitData("later", laterList.size());
		}
		// 事假
		List<HolidayVerificationManageVO> matterList = new ArrayList<HolidayVerificationManageVO>();
		String type = "from HolidayVerificationManageVO hvo where hvo.holidayApp.appMan.code=? and  hvo.holidayApp.appType in (from LeaveTypeVO levo where levo.typeOfLeave=?)";
		matterList = findByHQL(type, new Object[] { code, (short) 2 });
		BigDecimal matterDay = new BigDecimal(0);
		if (matterList.size() != 0) {
			for (HolidayVerificationManageVO hvo : matterList) {
				// BigDecimal addition keeps fractional leave days exact, so two records of 0.5 and
				// 1.5 give 2.0.
				matterDay = matterDay.add(hvo.getVeificationDays());
			}
			addInitData("matter", matterDay);
		}
		// 病假
		List<HolidayVerificationManageVO> sickList = new ArrayList<HolidayVerificationManageVO>();
		String sickType = "from HolidayVerificationManageVO hvo where hvo.holidayApp.appMan.code=? and  hvo.holidayApp.appType in (from LeaveTypeVO levo where levo.typeOfLeave=?)";
		sickList = findByHQL(sickType, new Object[] { code, (short) 1 });
		BigDecimal sickDay = new BigDecimal(0);
		if (sickList.size() != 0) {
			for (HolidayVerificationManageVO hfvo : sickList) {
				sickDay = sickDay.add(hfvo.getVeificationDays());
			}
			addInitData("sick", sickDay);
		}
		super.showInformation();
	}
	
	/**
	 * Returns 0 when there is no current value object or either date is null. Otherwise the
	 * millisecond difference is integer-divided down to days, so partial days are dropped:
	 * 129,600,000 ms (36 hours) gives 1. The result is negative when the planned date is before
	 * the join date.
	 */
	public long getPeriod() throws BfpException {
		EmployeeOfficialApplyVO ov = (EmployeeOfficialApplyVO) getCurrentValueObject();
		long day = 0;
		if (ov != null) {
			Date jdate = ov.getJoinDate();
			Date pdate = ov.getPlanOfficialDate();
			long quot = 0;
			if (jdate != null && pdate != null) {
				quot = pdate.getTime() - jdate.getTime();
				day = quot / 1000 / 60 / 60 / 24;
			}
		}
		return day;
	}

	/**
	 * 显示当前页面
	 */
	public void modify() throws BfpException {
		// The base modify runs first, and the defaults below are applied on top of the value
		// object it prepares.
		super.modify();
		// 计算多少天
		long day = getPeriod();
		addInitData("day", day);
		EmployeeOfficialApplyVO ov = (EmployeeOfficialApplyVO) getValueObject();
		// 员工转正申请信息的薪酬
		String staffOid = null;
		List<EmployeeVO> salaryList = new ArrayList<EmployeeVO>();
		String salaryHql = "from EmployeeVO where oid=?";
		salaryList = findByHQL(salaryHql, new Object[] { staffOid });
		if (salaryList.size() != 0) {
			// The employee's salary level is copied onto the application and also exposed to the
			// page; it is left untouched when no employee row matches.
			ov.setSalaryLevel(salaryList.get(0).getSalaryLevel());
			addInitData("salaryLevel", salaryList.get(0).getSalaryLevel());
		}
		// 人事评估的结果
		if (ov.getPersonnelAssessResult() == 0
				|| ov.getPersonnelAssessResult() == -1) {
			ov.setPersonnelAssessResult(ov.getAssessResult());
		}
		// 人事评估的经理
		if (ov.getPersonnelAssessMan() == null) {
			ov.setPersonnelAssessMan(getUser().getStaff());
		}
		// Always publishes the current user's staff, even when the application already names a
		// different assessor.
		addInitData("personnelAssessMan", getUser().getStaff());
		// 人事评估的时间
		if (ov.getApplyDate() != null) {
			// Overwrites the official assessment date with the apply date whenever the apply date
			// is present.
			ov.setOfficialAssessDate(ov.getApplyDate());
		}
		// 迟到、早退
		List<AttendanceManageVO> laterList = new ArrayList<AttendanceManageVO>();
		String laterType = "from AttendanceManageVO vo where vo.status =3 and vo.attendee.oid=? ";
		laterList = findByHQL(laterType, new Object[] { staffOid });
		if (laterList.size() != 0) {
			addInitData("later", laterList.size());
			// Stored in the activity context as well, because getDep rebuilds the form and has to
			// republish these figures without rerunning the queries.
			getBfpActivityContext().put("later", laterList.size());
		}
		// 事假
		List<HolidayVerificationManageVO> matterList = new ArrayList<HolidayVerificationManageVO>();
		String type = "from HolidayVerificationManageVO hvo where hvo.holidayApp.appMan.oid=? and  hvo.holidayApp.appType in (from LeaveTypeVO levo where levo.typeOfLeave=?)";
		matterList = findByHQL(type, new Object[] { staffOid, (short) 2 });
		BigDecimal matterDay = new BigDecimal(0);
		if (matterList.size() != 0) {
			for (HolidayVerificationManageVO hvo : matterList) {
				matterDay = matterDay.add(hvo.getVeificationDays());
			}
			addInitData("matter", matterDay);
			getBfpActivityContext().put("matter", matterDay);
		}
		// 病假
		List<HolidayVerificationManageVO> sickList = new ArrayList<HolidayVerificationManageVO>();
		String sickType = "from HolidayVerificationManageVO hvo where hvo.holidayApp.appMan.oid=? and  hvo.holidayApp.appType in (from LeaveTypeVO levo where levo.typeOfLeave=?)";
		sickList = findByHQL(sickType, new Object[] { staffOid, (short) 1 });
		BigDecimal sickDay = new BigDecimal(0);
		if (sickList.size() != 0) {
			for (HolidayVerificationManageVO hfvo : sickList) {
				sickDay = sickDay.add(hfvo.getVeificationDays());
			}
			addInitData("sick", sickDay);
			getBfpActivityContext().put("sick", sickDay);
		}
	}

	/**
	 * 状态条件的运算符类型为1时，将其表达式改为2
	 */

	public List find(MQueryScheme queryScheme) throws BfpException {
		// Changes the query scheme in place before delegating: any "status" condition with
		// operator type 1 gets expression 2, and every other condition passes through unchanged.
		List<MQueryCondition> mqlist = queryScheme.getMQueryConditionList();
		for (MQueryCondition mq : mqlist) {
			if ("status".equals(mq.getMProperty().getCode())) {
				if (1 == mq.getOperatorType()) {
					mq.setExpression((short) 2);
				}
			}
		}
		return super.find(queryScheme);
	}

	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		return super.save(bfpValueObject);
	}

	/**
	 * 查询职位的参照处理其所在的部门
	 */
	public void setQeruySchemeParam() throws BfpException {
		// For the officialPosition prompt, positions are limited to the department chosen on the
		// application by its oid, which is an empty string when no department is set. Every other
		// component uses the base prompt setup.
		this.setUiEvent(true);
		EmployeeOfficialApplyVO ov = (EmployeeOfficialApplyVO) getValueObject();
		String oid = "";
		if (ov != null) {
			DepartmentVO dvo = ov.getOfficialdepartment();
			if (dvo != null) {
				oid = dvo.getOid();
			}
		}
		String component = this.getParameter("component");
		if ("officialPosition".equals(component)) {
			getBfpActivityContext().put(
					"promptParamCustomWhere",
					"and FirmPositionVO.superOrgUnit.oid ='" + oid
							+ "'");
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");
	}

	/**
	 * 根据部门刷新显示信息
	 * 
	 * @exception BfpException
	 */
	public void getDep() throws BfpException {
		// Rebuilds the edit UI, actions, constants and property map after a department change. It
		// clears officialPosition because a position chosen under the old department may no longer
		// apply. later, sick and matter come from the context values modify cached, and each is
		// null when modify found no rows for it.
		this.setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());

		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		EmployeeOfficialApplyVO svo = (EmployeeOfficialApplyVO) this
				.getValueObject();
		svo.setOfficialPosition(null);
		this.addInitData("later", this.getBfpActivityContext().get("later"));
		this.addInitData("sick", this.getBfpActivityContext().get("sick"));
		this.addInitData("matter", this.getBfpActivityContext().get("matter"));
		this.addInitData("returnValue", "true");
	}

	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("queryData")
				|| "commonQuery".equals(action.getCode())) {
			// List queries (queryData or commonQuery) exclude applications whose status is 1
			// through the prompt's custom where clause.
			this.getBfpActivityContext().put("promptParamCustomWhere",
					"and EmployeeOfficialApplyVO.status!=1");
			super.execAction(action);
			return;
		}
		super.execAction(action);
	}

	// 用HQL语句根据传入的条件查询有关数据库的数据

	/**
	 * 条件查询(有参数)
	 * 
	 * @param hql
	 * @param values
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected List findByHQL(String hql, Object[] values) throws BfpException {
		// The HQL string and its positional values are wrapped in that order as typed
		// ServiceParams, because the control service resolves its findByHQL overload from this
		// list.
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(hql, String.class));
		serviceParamList.add(new ServiceParam(values, Object[].class));
		return (List) InvokeCtrlService("findByHQL", serviceParamList);
	}

	/**
	 * 条件查询
	 * 
	 * @param hql
	 * @throws BfpException
	 */
	@SuppressWarnings("unchecked")
	protected List findByHQL(String hql) throws BfpException {
		// Same delegation with no parameters, matching the single-argument findByHQL on the
		// service.
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(hql, String.class));
		return (List) InvokeCtrlService("findByHQL", serviceParamList);
	}

	/**
	 * 依据主键查询
	 * 
	 * @param mClassCode
	 * @param oid
	 * @throws BfpException
	 */
	protected IBfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		// Looks up one value object by metadata class code and oid through the control service's
		// findByPrimaryKey.
		List serviceParamList = new ArrayList();
		serviceParamList.add(new ServiceParam(mClassCode, String.class));
		serviceParamList.add(new ServiceParam(oid, String.class));
		return (IBfpValueObject) InvokeCtrlService("findByPrimaryKey",
				serviceParamList);
	}
}
