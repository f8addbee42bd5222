/*
 * Detail line of an OperationDaySummaryVO, carrying a report type, text fields, a department and a
 * project. Besides the plain accessors it offers projectStr and departmentStr, whose getters
 * prefer the linked object's name over the stored string.
 */
package org.evlaren.schedulemanagement.operationtrack.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class OperationDaySummaryLineVO extends HdVoucherDetailVO{

	
	public OperationDaySummaryLineVO() {
		super();
	}


	public static final String REPORTTYPE="reportType";
	private short reportType = -1;
	
	public static final String WORTNAME="wortName";
	private String wortName;
	
	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	
	public static final String REMARK="remark";
	private String remark;
	
	public static final String WORTREMARK="wortRemark";
	private String wortRemark;
	
	
	/**
	 * parent and project have no name constants, unlike the fields above them.
	 */
	private OperationDaySummaryVO parent;


	private ProjectVO project;
	
	

	public short getReportType() {
		return reportType;
	}


	public void setReportType(short reportType) {
		this.reportType = reportType;
	}


	public String getWortName() {
		return wortName;
	}


	public void setWortName(String wortName) {
		this.wortName = wortName;
	}


	public DepartmentVO getDepartment() {
		return department;
	}


	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}


	public String getRemark() {
		return remark;
	}


	public void setRemark(String remark) {
		this.remark = remark;
	}


	public String getWortRemark() {
		return wortRemark;
	}


	public void setWortRemark(String wortRemark) {
		this.wortRemark = wortRemark;
	}


	public OperationDaySummaryVO getParent() {
		return parent;
	}


	public void setParent(OperationDaySummaryVO parent) {
		this.parent = parent;
	}


	public ProjectVO getProject() {
		return project;
	}


	public void setProject(ProjectVO project) {
		this.project = project;
	}



	private String projectStr="";
	
	private String departmentStr="";
	
	/**
	 * Returns null when projectStr is null, otherwise project.getName() if a project is set, else
	 * projectStr. For example, with the default "" and a project set, the project's name comes
	 * back, while after setProjectStr(null) the result is null even when a project is present.
	 */
	public String getProjectStr() {
		return projectStr==null?projectStr:project==null?projectStr:project.getName();
	}


	public void setProjectStr(String projectStr) {
		this.projectStr = projectStr;
	}


	/**
	 * Follows the same rule as getProjectStr but uses department: a null stored string wins, then
	 * the department's name, then the stored string.
	 */
	public String getDepartmentStr() {
		return departmentStr==null?departmentStr:department==null?departmentStr:department.getName();
	}


	public void setDepartmentStr(String departmentStr) {
		this.departmentStr = departmentStr;
	}

}
