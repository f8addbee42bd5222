/*
 * Holds the data of an employee's regular-status check voucher, on top of the voucher fields it
 * inherits from HdVoucherVO. The getters and setters store and return each value unchanged. Each
 * field is paired with a public string constant equal to its property name, so callers can refer
 * to a property through the constant instead of a literal.
 */
package org.evlaren.hrsystem.employeeofficial.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: EmployeeOfficialCheckVO.java</p>
 */
public class EmployeeOfficialCheckVO extends HdVoucherVO {

	/* 考核结果 */
	public static final String ASSESSRESULT = "assessResult";
	/**
	 * Starts at -1 rather than 0 when never set, and setAssessResult stores any short without a
	 * range check.
	 */
	private short assessResult = -1;

	/* 转正后考察部门 */
	public static final String CHECKDEPART = "checkDepart";
	private DepartmentVO checkDepart;

	/* 转正后考察职位 */
	public static final String CHECKPOSITION = "checkPosition";
	private FirmPositionVO checkPosition;
	
	/* 转正后薪酬等级 */
	public static final String PAYLEVEL = "payLevel";
	private PayLevelVO payLevel;
	
	/* 转正日期 */
	public static final String REGULARDATE = "regularDate";
	private Date regularDate;
	
	/* 拟考察人 */
	public static final String CHECKPERSON = "checkPerson";
	private StaffVO checkPerson;
	

	/* 转正申请单ID*/
	public static final String APPLYVOUCHERID = "applyVoucherID";
	/**
	 * Despite the ID in its name, this field holds the whole linked application voucher object,
	 * and getApplyVoucherID returns that object rather than a string key.
	 */
	private EmployeeOfficialApplyVO applyVoucherID;
	

	public short getAssessResult() {
		return assessResult;
	}

	public void setAssessResult(short assessResult) {
		this.assessResult = assessResult;
	}

	public DepartmentVO getCheckDepart() {
		return checkDepart;
	}

	public void setCheckDepart(DepartmentVO checkDepart) {
		this.checkDepart = checkDepart;
	}

	
	public FirmPositionVO getCheckPosition() {
		return checkPosition;
	}

	public void setCheckPosition(FirmPositionVO checkPosition) {
		this.checkPosition = checkPosition;
	}

	public PayLevelVO getPayLevel() {
		return payLevel;
	}

	public void setPayLevel(PayLevelVO payLevel) {
		this.payLevel = payLevel;
	}

	public Date getRegularDate() {
		return regularDate;
	}

	public void setRegularDate(Date regularDate) {
		this.regularDate = regularDate;
	}

	public StaffVO getCheckPerson() {
		return checkPerson;
	}

	public void setCheckPerson(StaffVO checkPerson) {
		this.checkPerson = checkPerson;
	}

	public EmployeeOfficialApplyVO getApplyVoucherID() {
		return applyVoucherID;
	}

	public void setApplyVoucherID(EmployeeOfficialApplyVO applyVoucherID) {
		this.applyVoucherID = applyVoucherID;
	}

}
