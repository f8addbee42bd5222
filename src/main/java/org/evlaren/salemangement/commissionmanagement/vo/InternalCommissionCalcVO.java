/*
 * Carries one internal commission calculation: header values that select and configure it (plan
 * name, cut-off date, project, department, commission position, reward and settled flags, settle
 * request date and total calculation type) plus five collections of result lines. The line
 * collections are not fields here; each getter and setter pair passes the same string key to the
 * base voucher's getLine and setLine, so the base class holds the stored collections. Each header
 * field has a public constant holding its own name as a string, for code that refers to fields by
 * name.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

@SuppressWarnings("serial")
public class InternalCommissionCalcVO extends PHDVoucherVO {

	/**
	 * 内部提成计算行
	 * 
	 * @return
	 */
	public Collection getInternalCommissionCalcLine() {
		// The key here must match the one in setInternalCommissionCalcLine; a different string
		// would read a different slot from the one the setter fills.
		return super.getLine("internalCommissionCalcLine");
	}

	public void setInternalCommissionCalcLine(Collection internalCommissionCalcLine) {
		this.setLine("internalCommissionCalcLine", internalCommissionCalcLine);
	}

	/**
	 * 内部提成计算明细
	 * 
	 * @return
	 */
	public Collection getInternalCommissionCalcDetailLine() {
		// The getters return whatever the base class holds for the key as a raw Collection, so the
		// element type is not checked at compile time.
		return super.getLine("internalCommissionCalcDetailLine");
	}

	public void setInternalCommissionCalcDetailLine(Collection internalCommissionCalcDetailLine) {
		this.setLine("internalCommissionCalcDetailLine", internalCommissionCalcDetailLine);
	}

	/**
	 * 内部提成计算汇总
	 * 
	 * @return
	 */
	public Collection getInternalCommissionCalcTotalLine() {
		return super.getLine("internalCommissionCalcTotalLine");
	}

	public void setInternalCommissionCalcTotalLine(Collection internalCommissionCalcTotalLine) {
		this.setLine("internalCommissionCalcTotalLine", internalCommissionCalcTotalLine);
	}

	/**
	 * 内部提成计算奖励汇总
	 * 
	 * @return
	 */
	public Collection getInternalCommissionCalcRewardLine() {
		return super.getLine("internalCommissionCalcRewardLine");
	}

	public void setInternalCommissionCalcRewardLine(Collection internalCommissionCalcRewardLine) {
		this.setLine("internalCommissionCalcRewardLine", internalCommissionCalcRewardLine);
	}

	/**
	 * 内部提成计算已结算汇总
	 * 
	 * @return
	 */
	public Collection getInternalCommissionCalcSettledLine() {
		return super.getLine("internalCommissionCalcSettledLine");
	}

	public void setInternalCommissionCalcSettledLine(Collection internalCommissionCalcSettledLine) {
		this.setLine("internalCommissionCalcSettledLine", internalCommissionCalcSettledLine);
	}

	// 方案名称
	public static final String PLANNAME = "planName";
	private String planName;

	// 计算截止日期
	public static final String CALCENDDATE = "calcEndDate";
	/**
	 * A java.sql.Date, so it carries a calendar day without a time of day.
	 */
	private Date calcEndDate;
	
	// 项目
	public static final String PROJECT = "project";
	private ProjectVO project;

	// 部门
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;

	// 提成职位
	public static final String COMMISSIONPOSITION = "commissionPosition";
	/**
	 * Starts at -1 instead of Java's default 0, so a new object does not report a position code of
	 * 0 before one is set.
	 */
	private short commissionPosition = -1;

	// 是否计算奖励
	public static final String DOCALCREWARD = "doCalcReward";
	private boolean doCalcReward;

	// 已结算
	public static final String DONESETTLE = "doneSettle";
	private boolean doneSettle = false;

	// 结算申请日期
	public static final String SETTLEDATE = "settleDate";
	private Date settleDate;
	
	// 总提成计算类型 
	public static final String TOTALPRECISIONCALCTYPE = "totalPrecisionCalcType";
	/**
	 * Also starts at -1 rather than 0, and the setter stores any short without a check.
	 */
	private short totalPrecisionCalcType = -1;	


	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	/**
	 * Overrides the base voucher's getProject, so code holding this object as a PHDVoucherVO reads
	 * this class's own project field.
	 */
	@Override
	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public short getCommissionPosition() {
		return commissionPosition;
	}

	public void setCommissionPosition(short commissionPosition) {
		this.commissionPosition = commissionPosition;
	}

	public boolean isDoCalcReward() {
		return doCalcReward;
	}

	public void setDoCalcReward(boolean doCalcReward) {
		this.doCalcReward = doCalcReward;
	}

	public Date getCalcEndDate() {
		return calcEndDate;
	}

	public void setCalcEndDate(Date calcEndDate) {
		this.calcEndDate = calcEndDate;
	}

	public boolean isDoneSettle() {
		return doneSettle;
	}

	public void setDoneSettle(boolean doneSettle) {
		this.doneSettle = doneSettle;
	}

	public Date getSettleDate() {
		return settleDate;
	}

	public void setSettleDate(Date settleDate) {
		this.settleDate = settleDate;
	}

	public short getTotalPrecisionCalcType() {
		return totalPrecisionCalcType;
	}

	public void setTotalPrecisionCalcType(short totalPrecisionCalcType) {
		this.totalPrecisionCalcType = totalPrecisionCalcType;
	}



}
