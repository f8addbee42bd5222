/*
 * One participant row of a training plan. It holds the staff member; text fields for their name,
 * number, department and position; the training application that brought them in; and a back
 * reference to the TrainingPlanVO header.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TrainingPlanLineVO extends HdVoucherDetailVO{
	//员工姓名
	public final static String EMPNAME="empName";
	private String empName;
	//员工
	public final static String STAFF="staff";
	private StaffVO staff;
	//员工编号
	public final static String EMPID="empId";
	private String empId;
	//部门
	public final static String DEPARTMENT="department";
	/**
	 * Unlike the header classes, department here is free text rather than a DepartmentVO, and
	 * nothing here keeps it in step with staff.
	 */
	private String department;
	//培训申请
	public final static String TRAININGAPP="trainingApp";
	private TrainingAppVO trainingApp;
	
	//职位
	public final static String POSITION="position";
	private String position;
	//关联表头
	private TrainingPlanVO parent;
	
	
	public String getEmpName() {
		return empName;
	}
	public void setEmpName(String empName) {
		this.empName = empName;
	}
	public StaffVO getStaff() {
		return staff;
	}
	public void setStaff(StaffVO staff) {
		this.staff = staff;
	}
	public String getEmpId() {
		return empId;
	}
	public void setEmpId(String empId) {
		this.empId = empId;
	}
	public String getDepartment() {
		return department;
	}
	public void setDepartment(String department) {
		this.department = department;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public TrainingPlanVO getParent(){
		return parent;
	}
	public void setParent(TrainingPlanVO parent) {
		this.parent = parent;
	}
	public TrainingAppVO getTrainingApp() {
		return trainingApp;
	}
	public void setTrainingApp(TrainingAppVO trainingApp) {
		this.trainingApp = trainingApp;
	}
	
}
