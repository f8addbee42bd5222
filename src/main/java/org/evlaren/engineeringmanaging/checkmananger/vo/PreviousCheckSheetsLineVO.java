/*
 * Detail line listing an earlier check-examine voucher. Its date, type, result, person, department
 * and remark getters read through checkSheetID on each call. The setters store into private fields
 * that those getters do not read. parent refers to the owning voucher.
 */
package org.evlaren.engineeringmanaging.checkmananger.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 前一次检查记录
 * 
 * 
 */
public class PreviousCheckSheetsLineVO extends HdVoucherDetailVO
{
	/**
	 * 检查单ID
	 */
	public static final String CHECKSHEETID = "checkSheetID";
	/**
	 * Only getCheckType null-checks this link; every other derived getter needs it to be set.
	 */
	private ProjectCheckExamineVO checkSheetID;

	/**
	 * 检查日期
	 */
	public static final String CHECKDATE = "checkDate";
	private Date checkDate;

	/**
	 * 检查类型
	 */
	public static final String CHECKTYPE = "checkType";
	private short checkType = -1;

	/**
	 * 检查结果
	 */
	public static final String CHECKRESULT = "checkResult";
	private short checkResult = -1;

	/**
	 * 责任人
	 */
	public static final String CHECKRESPERSON = "checkResPerson";
	private String checkResPerson;

	/**
	 * 检查部门
	 */
	public static final String CHECKDEPARTMENT = "checkDepartment";
	private String checkDepartment;

	/**
	 * 处理说明
	 */
	public static final String CHECKREMARK = "checkRemark";
	private String checkRemark;

	private ProjectCheckExamineVO parent;

	public ProjectCheckExamineVO getCheckSheetID() {
		return checkSheetID;
	}

	public void setCheckSheetID(ProjectCheckExamineVO checkSheetID) {
		this.checkSheetID = checkSheetID;
	}

	public Date getCheckDate() {
		// Returns the sheet's check date and ignores the checkDate field.
		return checkSheetID.getCheckDate();
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public short getCheckType() {
		// With no linked sheet the result is 0 rather than the -1 field default; otherwise it is
		// the accType of the sheet's check type, which must be non-null.
		if(checkSheetID!=null){
			return checkSheetID.getCheckType().getAccType();
		}else{
			return 0;
		}
	}

	public void setCheckType(short checkType) {
		this.checkType = checkType;
	}

	public short getCheckResult() {
		return checkSheetID.getCheckResult();
	}

	public void setCheckResult(short checkResult) {
		this.checkResult = checkResult;
	}

	public String getCheckResPerson() {
		// Requires the sheet's responsible person to be non-null.
		return checkSheetID.getResponPerson().getName();
	}

	public void setCheckResPerson(String checkResPerson) {
		this.checkResPerson = checkResPerson;
	}

	public String getCheckDepartment() {
		// Requires the sheet's check department to be non-null.
		return checkSheetID.getCheckDepartment().getName();
	}

	public void setCheckDepartment(String checkDepartment) {
		this.checkDepartment = checkDepartment;
	}

	public String getCheckRemark() {
		return checkSheetID.getCheckRemark();
	}

	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}

	public ProjectCheckExamineVO getParent() {
		return parent;
	}

	public void setParent(ProjectCheckExamineVO parent) {
		this.parent = parent;
	}

}
