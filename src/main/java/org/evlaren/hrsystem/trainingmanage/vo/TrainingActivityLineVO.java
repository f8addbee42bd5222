/*
 * Detail line of a training activity voucher. Its property names match the ones
 * createDetailByHrOids sets on new detail lines. staff holds the StaffVO reference, while empId,
 * empName, department and position hold copied text, so department and position are names rather
 * than organisation objects.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TrainingActivityLineVO extends HdVoucherDetailVO {

    public static final String EMPID = "empId";
    private String empId;

    public static final String STAFF = "staff";
    private StaffVO staff;

    public static final String EMPNAME = "empName";
    private String empName;

    public static final String DEPARTMENT = "department";
    private String department;

    public static final String POSITION = "position";
    private String position;

    /**
     * Back reference to the owning TrainingActivityVO; unlike the other fields, it has no name
     * constant.
     */
    private TrainingActivityVO parent;

    public static final String EVALUATE = "evaluate";
    /**
     * A primitive, so a new line reads false until set.
     */
    private boolean evaluate;

    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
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

    public TrainingActivityVO getParent() {
        return parent;
    }

    public void setParent(TrainingActivityVO parent) {
        this.parent = parent;
    }
}
