/*
 * Holds one process-node row of a purchase programme: its name, planned start and end times,
 * responsible staff and department, and its order. Each field except parent has a constant holding
 * its property name. The setters store values without validation.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class BasePurchaseProgrammeNodeLineVO extends HdVoucherDetailVO{

    //节点名称
    public static final String NAME = "name";
    private String name;
    //计划完成时点
    public static final String PLANENDDATE = "planEndDate";
    /**
     * No code here checks that planStartDate comes before planEndDate; either may be null.
     */
    private Timestamp planEndDate;
    //计划开始时点
    public static final String PLANSTARTDATE = "planStartDate";
    private Timestamp planStartDate;
    //节点负责人
    public static final String DUTYPERSON = "dutyPerson";
    private StaffVO dutyPerson;
    //节点顺序
    public static final String STEP = "step";
    /**
     * Starts at -1, so a row whose order was never set reads -1 rather than 0. As a short it tops
     * out at 32767, and duplicate steps across rows are not prevented here.
     */
    private short step = -1;
    //负责部门
    public static final String DUTYDEPT = "dutyDept";
    private DepartmentVO dutyDept;
    //所属采购方案
    private BasePurchaseProgrammeVO parent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Timestamp getPlanEndDate() {
        return planEndDate;
    }

    public void setPlanEndDate(Timestamp planEndDate) {
        this.planEndDate = planEndDate;
    }

    public Timestamp getPlanStartDate() {
        return planStartDate;
    }

    public void setPlanStartDate(Timestamp planStartDate) {
        this.planStartDate = planStartDate;
    }

    public StaffVO getDutyPerson() {
        return dutyPerson;
    }

    public void setDutyPerson(StaffVO dutyPerson) {
        this.dutyPerson = dutyPerson;
    }

    public short getStep() {
        return step;
    }

    public void setStep(short step) {
        this.step = step;
    }

    public DepartmentVO getDutyDept() {
        return dutyDept;
    }

    public void setDutyDept(DepartmentVO dutyDept) {
        this.dutyDept = dutyDept;
    }


    public BasePurchaseProgrammeVO getParent() {
        return parent;
    }

    /**
     * Back-reference to the owning voucher; assigning it leaves the parent's line collections
     * unchanged.
     */
    public void setParent(BasePurchaseProgrammeVO parent) {
        this.parent = parent;
    }
}
