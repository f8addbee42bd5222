/*
 * Detail line of an OperationDayTemplateSettingVO, describing one template entry by department,
 * name, report type, cash flow type, code and a set of projects. Two short fields default to -1
 * and companySummary to false, while the Set and String fields start null. Each property except
 * parent has a String constant matching its name.
 */
package org.evlaren.schedulemanagement.operationtrack.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class OperationDayTemplateSettingLineVO extends HdVoucherDetailVO{

	
	
	public OperationDayTemplateSettingLineVO() {
		super();
	}


	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	
	public static final String WORTNAME="wortName";
	private String wortName;
	
	public static final String REPORTTYPE="reportType";
	private short reportType = -1;
	
	public static final String PROJECT="project";
	/**
	 * A raw Set, unlike OperationDaySummaryLineVO, which holds a single ProjectVO; the element
	 * type is not checked here.
	 */
	private Set project;
	
	public static final String COMPANYSUMMARY="companySummary";
	private boolean companySummary;

	
	
	private OperationDayTemplateSettingVO parent;

	
	
	
	public DepartmentVO getDepartment() {
		return department;
	}


	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}


	public String getWortName() {
		return wortName;
	}


	public void setWortName(String wortName) {
		this.wortName = wortName;
	}


	public short getReportType() {
		return reportType;
	}


	public void setReportType(short reportType) {
		this.reportType = reportType;
	}


	public Set getProject() {
		return project;
	}


	public void setProject(Set project) {
		this.project = project;
	}


	public boolean isCompanySummary() {
		return companySummary;
	}


	public void setCompanySummary(boolean companySummary) {
		this.companySummary = companySummary;
	}


	public OperationDayTemplateSettingVO getParent() {
		return parent;
	}


	/**
	 * Assigns the back-reference only; the header's line collection is managed separately through
	 * OperationDayTemplateSettingVO.
	 */
	public void setParent(OperationDayTemplateSettingVO parent) {
		this.parent = parent;
	}

	public static final String CASHFLOWTYPE="cashFlowType";
	/**
	 * Has the same -1 default as reportType, returned until setCashFlowType runs.
	 */
	private short cashFlowType = -1;


	
	public short getCashFlowType() {
		return cashFlowType;
	}
	public void setCashFlowType(short cashFlowType) {
		this.cashFlowType = cashFlowType;
	}


	public static final String CODE = "code";
	private String code;

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	
	public static final String TASKSINGLEOID="taskSingleOid";
	/**
	 * Stored as a String and starts null.
	 */
	private String taskSingleOid;

	public String getTaskSingleOid() {
		return taskSingleOid;
	}
	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}

}
