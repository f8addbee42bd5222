/*
 * Controls car-assignment vouchers, which tie an application, a car and a driver together. Lookup
 * calls rebuild the edit form and copy details into the edited value object before returning it as
 * oprValueObject for the mntInput view. Car lookups copy the default driver and mileage, and
 * application lookups copy the applicant, times, remark and department. The list query is narrowed
 * to the current calendar year and then filtered to assignments with no return mileage yet.
 * isHaveReturn and checkStatus let the page ask whether a stored assignment was returned or may
 * still be changed.
 */
package org.evlaren.officesystem.carsmanagement.main;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.carsmanagement.vo.CarApplyVO;
import org.evlaren.officesystem.carsmanagement.vo.CarAssignmentVO;
import org.evlaren.officesystem.carsmanagement.vo.CarsInfoVO;
import org.evlaren.officesystem.carsmanagement.vo.DriverInfoVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.template.main.GeneralVoucherMain;

public class CarAssignmentMain extends GeneralVoucherMain implements
		ICarAssignmentMain {
	private static final long serialVersionUID = 2848969001975616085L;

	/**
	 * Both lookup actions redisplay the edit form as mntInput, showInformation keeps its own
	 * result, and everything else defers to the parent.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("getRelateInfo")) {
			return "mntInput";
		}
		if (action.getCode().equals("getApplyPerson")) {
			return "mntInput";
		}
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else {
			return super.getExecActionResult(action);
		}	
	}
	/**
	 * Exposes the linked application's oid, and the three mileage values only when a car is set,
	 * as init data before the inherited display runs.
	 */
	public void showInformation() throws BfpException {
		CarAssignmentVO vo = (CarAssignmentVO) getCurrentValueObject();
		CarApplyVO carApplyVO = vo.getApplyID();
		if (carApplyVO != null) {
			String oid = carApplyVO.getOid();
			addInitData("applyID_oid", oid);
		}
		CarsInfoVO car = vo.getCar();
		if (car != null) {
			addInitData("initMileage", vo.getInitMileage());
			addInitData("returnMileage", vo.getReturnMileage());
			addInitData("miles",vo.getMiles());
		}
		super.showInformation();
	}
	/**
	 * The edit-page data (action list, UI, constants, property map) is rebuilt and initialData
	 * runs before the value object is read. The car's default driver and current mileage then
	 * overwrite the driver and starting mileage.
	 */
	public void getRelateInfo() throws BfpException {
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		CarAssignmentVO vo = (CarAssignmentVO) getValueObject();
		CarsInfoVO car = vo.getCar();
		if (car != null) {
			DriverInfoVO driver = car.getDefaultDriver();
			BigDecimal initMileage = car.getMileage();
			vo.setDriver(driver);
			vo.setInitMileage(initMileage);
		}
		addInitData("oprValueObject", vo);
	}
	public void checkStatus() throws BfpException {
		setUiEvent(true);
		String oid = getParameter("oid");
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		// 转义单引号，防止HQL注入
		String hql = "from CarAssignmentVO where FOid='" + (oid == null ? null : oid.replace("'", "''")) + "'";
		// As for applications, only the first match decides: none found, or status 1 or 2, answers
		// "false", and any other status answers "true".
		List list = bfpDao.findByHQL(hql);
		if (list == null || list.size() == 0) {
			addInitData("returnValue", "false");
			return;
		}
		CarAssignmentVO vo = (CarAssignmentVO) list.get(0);
		short status = vo.getStatus();
		if (status == 1
				|| status == 2)
			addInitData("returnValue", "false");
		else
			addInitData("returnValue", "true");
	}
	@SuppressWarnings("unchecked")
	public List find(MQueryScheme queryScheme) throws BfpException {	
		// Same current-year rewrite as in the application listing, but applied to assignmentDate
		// conditions: operator type 5 gets Y-01-01 and type 3 gets Y-12-31.
		Calendar cal=Calendar.getInstance();
		String year=cal.get(Calendar.YEAR)+"";
		String firstDayOfYear=year+"-01-01";//第一天
		String lastDayOfYear=year+"-12-31";//最后一天
		//更改查询的日期
		Date d1=new Date();
		Date d2=new Date();
		try{
			d1=(new SimpleDateFormat("yyyy-MM-dd")).parse(firstDayOfYear);
			d2=(new SimpleDateFormat("yyyy-MM-dd")).parse(lastDayOfYear);
		}catch(ParseException e){
			e.printStackTrace();
			throw new BfpException();
		}
		List list = queryScheme.getMQueryConditionList();
		MQueryCondition con = null;
		for(int i=0;i<list.size();i++){
			con = queryScheme.getMQueryConditionList().get(i);
			Object propertyPath = con.getPropertyPath();
			int mOperatorTypeCon = con.getOperatorType();
			if(propertyPath.toString().equals("assignmentDate")){
				if(mOperatorTypeCon==5){
					con.setExpression(d1);
				}else if(mOperatorTypeCon==3){
					con.setExpression(d2);
				}
			}
		}
		// Only assignments whose return mileage is still null are kept, and a null or empty result
		// gives an empty list rather than null. For example, three rows with return mileage null,
		// 120 and null yield the first and third.
		List datas=super.find(queryScheme);
		List unReuturns=new ArrayList();
		if(datas==null||datas.isEmpty()){
			return unReuturns;
		}else{
			for(int i=0;i<datas.size();i++){
				CarAssignmentVO vo=(CarAssignmentVO)datas.get(i);
				BigDecimal miles=vo.getReturnMileage();
				if(miles==null){
					unReuturns.add(vo);
				}
			}
			return unReuturns;
		}
	}

	public void execAction(MAction action) throws BfpException {
		//查询
		if ("queryData".equals(action.getCode())
				|| "commonQuery".equals(action.getCode())) {
			// For query actions, closeDefaultMClassPermission is set to true in the activity
			// context before delegating; otherwise delegation is the same.
			getBfpActivityContext().put("closeDefaultMClassPermission", true);
			super.execAction(action);
		} else {
			super.execAction(action);
		}
	}

	/**
	 * Rebuilds form data as getRelateInfo does, then copies applicant, start and end time, remark
	 * (into useRemark) and department from the linked application. With no application the form
	 * values are returned unchanged.
	 */
	public void getApplyPerson() throws BfpException {
		setUiEvent(true);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui, null));
		setConstantData(getMClass());
		addInitData("ui", mui);
		setPropertyMap(getMClass(), "oprValueObject");
		initialData();
		CarAssignmentVO carAssign = (CarAssignmentVO) getValueObject();
		CarApplyVO apply = carAssign.getApplyID();
		if(apply!=null){
			carAssign.setApplyPerson(apply.getApplyPerson());
			carAssign.setStartTime(apply.getStartTime());
			carAssign.setEndTime(apply.getEndTime());
			carAssign.setUseRemark(apply.getRemark());
			carAssign.setApplyDept(apply.getBelongDept());
		}
		addInitData("oprValueObject",carAssign);
	}
	/**
	 * Looks the application up by voucherID rather than oid and returns its oid. When nothing
	 * matches, no returnValue is added at all, unlike checkStatus.
	 */
	public void getApplyOid()throws BfpException{
		setUiEvent(true);
		String applyID=getParameter("applyID");
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		// 转义单引号，防止HQL注入
		String hql = "from CarApplyVO where voucherID='" + (applyID == null ? null : applyID.replace("'", "''")) + "'";
		List list = bfpDao.findByHQL(hql);
		if (list == null || list.size() == 0) {
			return;
		}
		CarApplyVO vo = (CarApplyVO) list.get(0);
		addInitData("returnValue", vo.getOid());
	}
	/**
	 * Both the assignment person and the gestor become the current user's staff record, which may
	 * be null.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CarAssignmentVO vo = (CarAssignmentVO) super.createNewValueObject();
		StaffVO currentUser=this.getUser().getStaff();
		vo.setAssignmentPerson(currentUser);
		vo.setGestor(currentUser);
		return vo;
	}
	/**
	 * For the driver prompt a where fragment excluding drivers whose positionState is 4 is stored;
	 * other components use the inherited setup. Both paths answer "true".
	 */
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = getParameter("component");
		if (component != null && component.equals("driver")) {
			getBfpActivityContext().put("promptParamCustomWhere",
					" and DriverInfoVO.driverName.positionState<>4");
		} else {
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	/**
	 * Checks the persisted copy, not the edited form: "1" only when the value object has a
	 * non-blank oid and the stored assignment has a return mileage, otherwise "0". An unsaved
	 * assignment therefore answers "0".
	 */
	public void isHaveReturn()throws BfpException{
		setUiEvent(true);
		CarAssignmentVO vo=(CarAssignmentVO)this.getValueObject();
		if(vo!=null){
			String oid=vo.getOid();
			if(oid!=null&&!"".equals(oid.trim())){
				BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
								"bfpDao", getLoginNo());
				CarAssignmentVO obj=(CarAssignmentVO)bfpDao.findByPrimaryKey((new CarAssignmentVO()).getMClassValueObjectCode(),oid);
				if(obj!=null&&obj.getReturnMileage()!=null){
					addInitData("returnValue","1");
					return;	
				}
			}
		}
		addInitData("returnValue","0");	
	}
	/**
	 * After the inherited modify, the starting mileage is replaced by the car's current mileage,
	 * so the form shows the car's latest reading instead of the saved one.
	 */
	public void modify()throws BfpException{
		super.modify();
		CarAssignmentVO vo=(CarAssignmentVO)this.getCurrentValueObject();
		CarsInfoVO car=vo.getCar();
		if(car!=null){
			vo.setInitMileage(car.getMileage());
		}
		addInitData("oprValueObject",vo);
	}
	public void create()throws BfpException{
		super.create();
	}
}
