/*
 * Holds one participant of a project plan line: the company, department and staff member taking
 * part, start and end dates, and a work description. A parent field links back to the plan line.
 * Every field except parent has a name constant, and the accessors only store and return values.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ParticipantVO extends HdVoucherDetailVO {
	public static final String INCOMPANY = "inCompany";
	private CompanyVO inCompany; /*参与公司*/
	public static final String INDEP = "inDep";
	private DepartmentVO inDep; /*部门*/
	public static final String STARTDATE = "startDate";
	private Date startDate; /*开始日期*/
	public static final String INPERSON = "inPerson";
	private StaffVO inPerson; /*员工*/
	public static final String ENDDATE = "endDate";
	/**
	 * No check ties endDate to startDate, so an end before the start is stored as given, and
	 * either date may be null.
	 */
	private Date endDate; /*结束日期*/
	public static final String DESCRIBE = "describe";
	private String describe; /*工作内容*/
	/**
	 * setParent only assigns this reference; it does not add the participant to any collection
	 * held by the parent.
	 */
	private ProjectPlanLineVO parent;

	public CompanyVO getInCompany() {
		return inCompany;
	}

	public void setInCompany(CompanyVO inCompany) {
		this.inCompany = inCompany;
	}

	public DepartmentVO getInDep() {
		return inDep;
	}

	public void setInDep(DepartmentVO inDep) {
		this.inDep = inDep;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public StaffVO getInPerson() {
		return inPerson;
	}

	public void setInPerson(StaffVO inPerson) {
		this.inPerson = inPerson;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public ProjectPlanLineVO getParent() {
		return parent;
	}

	public void setParent(ProjectPlanLineVO parent) {
		this.parent = parent;
	}

}
