/*
 * Holds one trainee row of a training application: an employee id and name, a staff reference, and
 * department and position as plain strings, with a back reference to the application. Every setter
 * stores its value alone, so the id, name, department and position stay consistent with the staff
 * reference only through whoever fills the row.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Trainee line of a training application (TrainingAppVO, key "trainingAppLine"); department and position are names copied from the staff when the line is made.
 */
public class TrainingAppLineVO extends HdVoucherDetailVO {

    /** 员工编号 */
    public static final String EMPID = "empId";
    /**
     * A string kept apart from staff; setStaff does not update it.
     */
    private String empId;

    /** 员工 */
    public static final String STAFF = "staff";
    private StaffVO staff;

    /** 员工姓名 */
    public static final String EMPNAME = "empName";
    private String empName;

    /** 部门 */
    public static final String DEPARTMENT = "department";
    /**
     * Plain string, unlike the DepartmentVO reference on the sign-in row, so later changes to a
     * department record do not reach it.
     */
    private String department;

    /** 职位 */
    public static final String POSITION = "position";
    private String position;

    /** 父VO */
    private TrainingAppVO parent;

    public TrainingAppLineVO() {
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public StaffVO getStaff() {
        return staff;
    }

    public void setStaff(StaffVO staff) {
        this.staff = staff;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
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

    public TrainingAppVO getParent() {
        return parent;
    }

    /**
     * Stores the reference only, with no name constant for parent.
     */
    public void setParent(TrainingAppVO parent) {
        this.parent = parent;
    }
}
