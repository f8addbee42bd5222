/*
 * Holds one line of a yearly staffing plan: the org unit, department and position it covers, a pay
 * range given by two pay-level objects, and head counts for last year's plan, current staff,
 * shortfall, this year's plan and change. The class only stores values and computes no figure from
 * another, so callers must keep lackNum and the other counts consistent. Each line links back to
 * its plan header, either as an object or as an id string.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

public class YearStaffingPlanLineVO extends HdVoucherDetailVO{
	
	/**
	 * Each String constant equals the name of the field declared right after it, giving a fixed
	 * property name for that field; parent has no such constant, only parentId does.
	 */
	public static final String ORGUNIT = "orgunit";
	private OrgUnitVO orgunit;
	public static final String FIRMPOSITION = "firmPosition";
	private FirmPositionVO firmPosition;
	public static final String DEPARTMENT = "department";
	private DepartmentVO department;
	public static final String YEARRECRSTAFF = "yearRecrStaff";
	private String yearRecrStaff;
	public static final String PLANMONEYBEGIN = "planMoneyBegin";
	/**
	 * The start and end of the planned pay range are stored as pay-level references rather than as
	 * numbers.
	 */
	private PayLevelVO planMoneyBegin;
	public static final String PLANMONEYEND = "planMoneyEnd";
	private PayLevelVO planMoneyEnd;
	public static final String LASTYEARPLANNUM = "lastYearPlanNum";
	/**
	 * The int counts default to 0 when never set, so a zero cannot be told apart from a missing
	 * figure.
	 */
	private int lastYearPlanNum;
	public static final String NOWSTAFFNUM = "nowStaffNum";
	private int nowStaffNum;
	public static final String LACKNUM = "lackNum";
	private int lackNum;
	public static final String NOWYEARPLANNUM = "nowYearPlanNum";
	private int nowYearPlanNum;
	public static final String REMARK = "remark";
	private String remark;
	public static final String CHANGENUM = "changeNum";
	private int changeNum;
	
	/**
	 * parent and parentId are set by separate setters, and neither updates the other, so code that
	 * links a line to its plan must set both if both are read.
	 */
	private YearStaffingPlanVO parent;
	public static final String PARENTID = "parentId";
	private String parentId;
	
	public FirmPositionVO getFirmPosition() {
		return firmPosition;
	}

	public void setFirmPosition(FirmPositionVO firmPosition) {
		this.firmPosition = firmPosition;
	}

	public DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}

	public String getYearRecrStaff() {
		return yearRecrStaff;
	}

	public void setYearRecrStaff(String yearRecrStaff) {
		this.yearRecrStaff = yearRecrStaff;
	}

	public PayLevelVO getPlanMoneyBegin() {
		return planMoneyBegin;
	}

	public void setPlanMoneyBegin(PayLevelVO planMoneyBegin) {
		this.planMoneyBegin = planMoneyBegin;
	}

	public PayLevelVO getPlanMoneyEnd() {
		return planMoneyEnd;
	}

	public void setPlanMoneyEnd(PayLevelVO planMoneyEnd) {
		this.planMoneyEnd = planMoneyEnd;
	}

	public OrgUnitVO getOrgunit() {
		return orgunit;
	}

	public void setOrgunit(OrgUnitVO orgunit) {
		this.orgunit = orgunit;
	}

	public int getLastYearPlanNum() {
		return lastYearPlanNum;
	}

	public void setLastYearPlanNum(int lastYearPlanNum) {
		this.lastYearPlanNum = lastYearPlanNum;
	}

	public int getNowStaffNum() {
		return nowStaffNum;
	}

	public void setNowStaffNum(int nowStaffNum) {
		this.nowStaffNum = nowStaffNum;
	}

	public int getLackNum() {
		return lackNum;
	}

	public void setLackNum(int lackNum) {
		this.lackNum = lackNum;
	}

	public int getNowYearPlanNum() {
		return nowYearPlanNum;
	}

	public void setNowYearPlanNum(int nowYearPlanNum) {
		this.nowYearPlanNum = nowYearPlanNum;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getChangeNum() {
		return changeNum;
	}

	public void setChangeNum(int changeNum) {
		this.changeNum = changeNum;
	}

	public YearStaffingPlanVO getParent() {
		return parent;
	}

	public void setParent(YearStaffingPlanVO parent) {
		this.parent = parent;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
}
