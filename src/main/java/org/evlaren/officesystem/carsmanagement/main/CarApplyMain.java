/*
 * Controls car-application vouchers. New vouchers are prefilled from the logged-in user's staff
 * record. Listing queries are narrowed to the current calendar year and to records the current
 * user created. Small UI-event calls report whether a stored application may still be changed, or
 * which department the chosen applicant belongs to. Those UI-event methods call setUiEvent(true)
 * first and return their answer through addInitData under "returnValue".
 */
package org.evlaren.officesystem.carsmanagement.main;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryCondition;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.officesystem.carsmanagement.vo.CarApplyVO;
import org.evlaren.officesystem.utils.OAVoucherMain;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 车辆申请组件对应的控制器
 *  
 */
public class CarApplyMain extends OAVoucherMain implements ICarApplyMain {
	
	private static final long serialVersionUID = -6025022303859381116L;

	/**
	 * The gestor is set even when the user has no staff record (null), but applicant and
	 * department are filled only when a staff record exists.
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		CarApplyVO cavo = (CarApplyVO) super.createNewValueObject();
		StaffVO staff = getUser().getStaff();
		cavo.setGestor(staff);
		if (staff != null) {
			cavo.setApplyPerson(staff);
			cavo.setBelongDept(staff.getDepartment());
		}
		return cavo;
	}
	/**
	 * The showInformation action maps to a result of the same name, and every other action code
	 * falls through to the inherited mapping.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("showInformation")) {
			return "showInformation";
		} else {
			return super.getExecActionResult(action);
		}
	}

	/**
	 * Names applyPerson as the handler property code used by the inherited voucher logic.
	 */
	protected String getHandlerPropertyCode() throws BfpException {
		return "applyPerson";
	}

	/**
	 * The voucher class code is taken from the current metadata class rather than a fixed string.
	 */
	protected String getVoucherMClassCode() throws BfpException {
		return getMClass().getCode();
	}
	protected boolean isUseAuthorize() throws BfpException {
		return false;
	}
	public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException {
		return null;
	}
	public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException {
		return null;
	}
	public void viewPrint() throws BfpException {
		super.viewPrint("CarApplyVO");
	}
	@SuppressWarnings("unchecked")
	public List find(MQueryScheme queryScheme) throws BfpException {	
		// The bounds are built as text from the current year, so year Y gives Y-01-01 and Y-12-31.
		Calendar cal=Calendar.getInstance();
		String year=cal.get(Calendar.YEAR)+"";
		String firstDayOfYear=year+"-01-01";//第一天
		String lastDayOfYear=year+"-12-31";//最后一天
		//更改查询的日期
		Date d1=new Date();
		Date d2=new Date();
		// A ParseException is printed and replaced by a BfpException with no message.
		try{
			d1=(new SimpleDateFormat("yyyy-MM-dd")).parse(firstDayOfYear);
			d2=(new SimpleDateFormat("yyyy-MM-dd")).parse(lastDayOfYear);
		}catch(ParseException e){
			e.printStackTrace();
			throw new BfpException();
		}
		// Only conditions on voucherDate are rewritten in place, whatever value the user entered:
		// operator type 5 gets the first day of the year and type 3 the last. Other properties and
		// operator types pass through unchanged to the inherited find.
		List list = queryScheme.getMQueryConditionList();
		MQueryCondition con = null;
		for(int i=0;i<list.size();i++){
			con = queryScheme.getMQueryConditionList().get(i);
			Object propertyPath = con.getPropertyPath();
			int mOperatorTypeCon = con.getOperatorType();
			if(propertyPath.toString().equals("voucherDate")){
				if(mOperatorTypeCon==5){
					con.setExpression(d1);
				}else if(mOperatorTypeCon==3){
					con.setExpression(d2);
				}
			}
		}
		return super.find(queryScheme);
	}
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		// For both query actions a where fragment limiting rows to those whose creator is the
		// current user's oid is stored under the context keyed by login number plus the
		// activitycode parameter, which has to happen before the inherited query runs.
		if (code.equals("queryData") || code.equals("commonQuery")) {
			String condition = " and CarApplyVO.creator='" + getUser().getOid()
					+ "'";
			getBfpMainContext().getContext(getLoginNo() + getParameter("activitycode")).put("paramCustomWhere", condition);
			super.execAction(action);
			return;
		}
		super.execAction(action);
	}
	public void checkStatus()throws BfpException{
		setUiEvent(true);
		String oid=getParameter("oid");
		BfpDao bfpDao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
				"bfpDao", getLoginNo());
		// 转义单引号，防止HQL注入
		String hql = "from CarApplyVO where FOid='" + (oid == null ? null : oid.replace("'", "''")) + "'";
		// Only the first matching record is examined, and no match answers "false".
		List list = bfpDao.findByHQL(hql);
		if (list == null || list.size() == 0) {
			addInitData("returnValue", "false");
			return;
		}
		CarApplyVO vo = (CarApplyVO) list.get(0);
		// Status 1 or 2 answers "false" and any other status "true"; the answer is sent as text.
		short status = vo.getStatus();
		if (status == 1
				|| status == 2)
			addInitData("returnValue", "false");
		else
			addInitData("returnValue", "true");
	}
	public void getApplyPersonDept() throws BfpException {
		setUiEvent(true);
		CarApplyVO vo = (CarApplyVO) getValueObject();
		StaffVO staff = vo.getApplyPerson();
		// The result joins department oid and name with "$", so oid D1 and name Sales give
		// "D1$Sales". A missing applicant or department leaves an empty string.
		String returnValue = "";
		if (staff != null) {
			DepartmentVO dept = staff.getDepartment();
			if (dept != null) {
				String oid = dept.getOid();
				String name = dept.getName();
				returnValue = oid + "$" + name;
			}
		}
		addInitData("returnValue", returnValue);
	}
}
