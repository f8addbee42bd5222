/*
 * Detail line that shows a contract check taken from a linked check-examine voucher. Every getter
 * except the parent and link accessors reads through projectCheckID on each call. The setters only
 * fill private fields that those getters ignore. parent is a separate back-reference to the owning
 * voucher.
 */
package org.evlaren.engineeringmanaging.checkmananger.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 合同检查
 * 
*/
public class PartContractCheckLineVO extends HdVoucherDetailVO 
{
	/**
	 * 合同编号
	 */
	public static final String CONTRACTID = "contractID";
	private String contractID;
	
	/**
	 * 乙方
	 */
	public static final String CONTRACTPARTB = "contractPartB";
	private String contractPartB;
	
	/**
	 * 检查单ID
	 */
	public static final String PROJECTCHECKID ="projectCheckID";
	/**
	 * All derived getters except getCheckType dereference this link without a null check, so it
	 * must be set before they are called.
	 */
	private ProjectCheckExamineVO projectCheckID;
	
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
	 * 处理说明
	 */
	public static final String CHECKREMARK = "checkRemark";
	private String checkRemark;
	
	/**
	 * 检查部门
	 */
	public static final String CHECKDEPARTMENT = "checkDepartment";
	private String  checkDepartment;
	
	private ProjectCheckExamineVO parent;

	public String getContractID() {
		// Contract number is the voucher ID of the check's contract; it is null when no contract
		// is linked.
		if(projectCheckID.getContractID()!=null)
			return projectCheckID.getContractID().getVoucherID();
		else
			return null;
	}

	public void setContractID(String contractID) {
		this.contractID = contractID;
	}

	public String getContractPartB() {
		// Contract party B is the name of that contract's partB, which must be set whenever a
		// contract is linked.
		if(projectCheckID.getContractID()!=null)
			return projectCheckID.getContractID().getPartB().getName();
		else
			return null;
	}

	public void setContractPartB(String contractPartB) {
		this.contractPartB = contractPartB;
	}

	public ProjectCheckExamineVO getProjectCheckID() {
		return projectCheckID;
	}

	public void setProjectCheckID(ProjectCheckExamineVO projectCheckID) {
		this.projectCheckID = projectCheckID;
	}

	public Date getCheckDate() {
		// Both branches return the check's own date, so the result is that date or null.
		if(this.projectCheckID.getCheckDate()!=null)
			return projectCheckID.getCheckDate();
		else
			return null;
	}

	public void setCheckDate(Date checkDate) {
		this.checkDate = checkDate;
	}

	public short getCheckType() {
		// Returns 0, not the -1 field default, when no check is linked; otherwise returns the
		// accType of the check's type, which must be non-null.
		if(projectCheckID!=null){
			return projectCheckID.getCheckType().getAccType();
		}else{
			return 0;
		}
	}

	public void setCheckType(short checkType) {
		this.checkType = checkType;
	}

	public short getCheckResult() {
		return projectCheckID.getCheckResult();
	}

	public void setCheckResult(short checkResult) {
		this.checkResult = checkResult;
	}

	public String getCheckResPerson() {
		// Requires the check's responsible person to be non-null.
		return projectCheckID.getResponPerson().getName();
	}

	public void setCheckResPerson(String checkResPerson) {
		this.checkResPerson = checkResPerson;
	}

	public String getCheckRemark() {
		return projectCheckID.getCheckRemark();
	}

	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}

	public String getCheckDepartment() {
		// Requires the check's department to be non-null.
		return projectCheckID.getCheckDepartment().getName();
	}

	public void setCheckDepartment(String checkDepartment) {
		this.checkDepartment = checkDepartment;
	}

	public ProjectCheckExamineVO getParent() {
		return parent;
	}

	public void setParent(ProjectCheckExamineVO parent) {
		this.parent = parent;
	}

	
}
