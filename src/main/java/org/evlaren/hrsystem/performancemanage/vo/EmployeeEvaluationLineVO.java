/*
 * Holds one row of an employee evaluation: the department, position and staff member being rated,
 * the department and personal performance values, and a remark. Each property except parent has a
 * public String constant holding its property name, for code that addresses fields by name. The
 * parent field links the row back to its EmployeeEvaluationVO header, whose line collection holds
 * these rows.
 */
package org.evlaren.hrsystem.performancemanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class EmployeeEvaluationLineVO extends HdVoucherDetailVO{
	public static final String DEPARTMENT="department";
	private DepartmentVO department;
	public static final String FIRMPOSITION="firmPosition";
	private FirmPositionVO firmPosition;
	public static final String EMPLOYEE="employee";
	private StaffVO employee;
	/**
	 * Kept apart from the employee object, so the two can differ; neither setter updates the
	 * other.
	 */
	public static final String EMPLOYEEOID="employeeOid";
	private String employeeOid;
	public static final String DEPTPERFORM="deptPerform";
	private String deptPerform;
	public static final String PERSONPERFORM="personPerform";
	private String personPerform;
	public static final String REMARK="remark";
	private String remark;
	/**
	 * No name constant is declared for parent, unlike the other fields.
	 */
	private EmployeeEvaluationVO parent;
	public DepartmentVO getDepartment() {
		return department;
	}
	public void setDepartment(DepartmentVO department) {
		this.department = department;
	}
	public FirmPositionVO getFirmPosition() {
		return firmPosition;
	}
	public void setFirmPosition(FirmPositionVO firmPosition) {
		this.firmPosition = firmPosition;
	}
	public StaffVO getEmployee() {
		return employee;
	}
	public void setEmployee(StaffVO employee) {
		this.employee = employee;
	}
	public String getDeptPerform() {
		return deptPerform;
	}
	public void setDeptPerform(String deptPerform) {
		this.deptPerform = deptPerform;
	}
	public String getPersonPerform() {
		return personPerform;
	}
	public void setPersonPerform(String personPerform) {
		this.personPerform = personPerform;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getEmployeeOid() {
		return employeeOid;
	}
	public void setEmployeeOid(String employeeOid) {
		this.employeeOid = employeeOid;
	}
	public EmployeeEvaluationVO getParent() {
		return parent;
	}
	public void setParent(EmployeeEvaluationVO parent) {
		this.parent = parent;
	}
	
}
