/*
 * Holds the header of one external commission settlement: the plan name used, the settlement
 * cut-off date, the project, the department and the commission holder. It also holds two child
 * collections, one of detail lines and one of per-person total lines. Both collections live in the
 * PHDVoucherVO base under string keys, and each getter and setter pair here must use the same key.
 * The line classes point back to this header through their parent field.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ExternalCommissionSettleVO extends PHDVoucherVO {
	/** 计算方案名称 */
	public static final String PLANNAME="planName";

	/**
	 * Stores the plan's name as text, not a reference to ExternalCommissionPlanVO, so later
	 * changes to the plan do not alter this value.
	 */
	private String planName;
	/** 结算截止日期 */
	public static final String SETTLEENDDATE="settleEndDate";

	private Date settleEndDate;
	/** 项目 */
	public static final String PROJECT="project";

	private ProjectVO project;
	/** 所属部门 */
	public static final String DEPARTMENT="department";

	private DepartmentVO department;
	/** 佣金持有人 */
	public static final String COMMISSIONPOSITION="commissionPosition";

	private short commissionPosition = -1;

	public Collection getExternalCommissionSettleLine() {
		return super.getLine("externalCommissionSettleLine");
	}
	public void setExternalCommissionSettleLine(Collection externalCommissionSettleLine){
		setLine("externalCommissionSettleLine",externalCommissionSettleLine);
	}
	public Collection getExternalCommissionSettleTotalLine() {
		return super.getLine("externalCommissionSettleTotalLine");
	}
	public void setExternalCommissionSettleTotalLine(Collection externalCommissionSettleTotalLine){
		setLine("externalCommissionSettleTotalLine",externalCommissionSettleTotalLine);
	}
	public String getPlanName() {
		return planName;
	}
	public void setPlanName(String planName) {
		this.planName = planName;
	}
	/**
	 * Overrides the base accessor, so the base class sees this header's own project.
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
	public Date getSettleEndDate() {
		return settleEndDate;
	}
	public void setSettleEndDate(Date settleEndDate) {
		this.settleEndDate = settleEndDate;
	}
}
