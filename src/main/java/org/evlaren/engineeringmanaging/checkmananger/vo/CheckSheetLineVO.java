/*
 * Detail line of a check-examine voucher that shows the results of a linked quality-check voucher.
 * The getters for date, result, responsible person, department and remark read through that link
 * on every call. Their setters only fill private fields that those getters never read. parent
 * points back to the owning voucher.
 */
package org.evlaren.engineeringmanaging.checkmananger.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.ProjectQualityCheckVO;

/**
 * 检查结果
 * 
 * 
 */
public class CheckSheetLineVO extends HdVoucherDetailVO
{
	/**
	 * 检查单ID
	 */
	public static final String QUALITYCHECKVOUCHERID = "qualityCheckVoucherID";
	/**
	 * Every derived getter dereferences this link without a null check, so it must be set before
	 * any of them is called.
	 */
	private ProjectQualityCheckVO qualityCheckVoucherID;

	/**
	 * 检查日期
	 */
	public static final String CHECKDATE = "checkDate";
	private Date checkDate;

	/**
	 * 检查结果
	 */
	public static final String CHECKRESULT = "checkResult";
	private short checkResult = -1;

	/**
	 * 责任人
	 */
	public static final String CHECKRESPESON = "checkResPeson";
	private String checkResPeson;

	/**
	 * 责任部门 
	 */
	public static final String CHECKDEPARTMENT = "checkDepartMent";
	private String checkDepartMent;

	/**
	 * 处理说明
	 */
	public static final String CHECKREMARK = "checkRemark";
	private String checkRemark;

	/**
	 * Back-reference to the owning voucher, set by the caller; nothing in this class fills it.
	 */
	private ProjectCheckExamineVO parent;

	public ProjectQualityCheckVO getQualityCheckVoucherID() {
		return qualityCheckVoucherID;
	}

	public void setQualityCheckVoucherID(
			ProjectQualityCheckVO qualityCheckVoucherID) {
		this.qualityCheckVoucherID = qualityCheckVoucherID;
	}

	public Date getCheckDate() {

		// Ignores the checkDate field and returns the linked voucher's check date.
		return this.qualityCheckVoucherID.getCheckDate();
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public short getCheckResult() {
		return this.qualityCheckVoucherID.getCheckResult();
	}

	public void setCheckResult(short checkResult) {
		this.checkResult = checkResult;
	}

	public String getCheckResPeson() {
		// Also requires the linked voucher's responsible person to be non-null.
		return qualityCheckVoucherID.getResponsibilityPerson().getName();
	}

	public void setCheckResPeson(String checkResPeson) {
		this.checkResPeson = checkResPeson;
	}

	public String getCheckDepartMent() {
		// When getAbarbeitungDept() returns null, the result is null instead of a name.
		if (this.qualityCheckVoucherID.getAbarbeitungDept() != null)
			return this.qualityCheckVoucherID.getAbarbeitungDept().getName();
		else
			return null;
	}

	public void setCheckDepartMent(String checkDepartMent) {
		this.checkDepartMent = checkDepartMent;
	}

	public String getCheckRemark() {
		return this.qualityCheckVoucherID.getCheckRemark();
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
