/*
 * Holds one follow-up entry in an investment project's progress history: the project state
 * reached, a description, the day, and the department and staff member who followed up. It is a
 * detail line with a parent InvestmentProjectVO.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectProgressVO extends HdVoucherDetailVO {

	/**1项目进展情况*/
	public static final String PROJECTSTATE = "projectState";
	/**
	 * projectState starts at -1 so an entry with no state chosen differs from code 0.
	 */
	private short projectState=-1;

	/**进度描述*/
	public static final String PROGRESSDESC = "progressDesc";
	private String progressDesc;

	/**跟进日期*/
	public static final String FOLLOWUPDATE = "followupDate";
	/**
	 * java.sql.Date carries only the day of the follow-up, with no time.
	 */
	private Date followupDate;

	/**跟进部门*/
	public static final String DEPT = "dept";
	private DepartmentVO dept;

	/**跟进人*/
	public static final String FOLLOWUPPERSON = "followupPerson";
	private StaffVO followupPerson;


	public short getProjectState() {
		return projectState;
	}

	public void setProjectState(short projectState) {
		this.projectState = projectState;
	}

	public String getProgressDesc() {
		return progressDesc;
	}

	public void setProgressDesc(String progressDesc) {
		this.progressDesc = progressDesc;
	}

	public Date getFollowupDate() {
		return followupDate;
	}

	public void setFollowupDate(Date followupDate) {
		this.followupDate = followupDate;
	}

	public DepartmentVO getDept() {
		return dept;
	}

	public void setDept(DepartmentVO dept) {
		this.dept = dept;
	}

	public StaffVO getFollowupPerson() {
		return followupPerson;
	}

	public void setFollowupPerson(StaffVO followupPerson) {
		this.followupPerson = followupPerson;
	}
	/**
	 * Setting parent does not place this entry in the project's projectProgress lines. Those lines
	 * are set through InvestmentProjectVO.setProjectProgress.
	 */
	private InvestmentProjectVO parent;

	public InvestmentProjectVO getParent() {
		return parent;
	}

	public void setParent(InvestmentProjectVO parent) {
		this.parent = parent;
	}
}
