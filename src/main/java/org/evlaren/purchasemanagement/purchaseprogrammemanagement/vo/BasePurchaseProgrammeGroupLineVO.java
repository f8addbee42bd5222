/*
 * Holds one review-group member row of a purchase programme: a staff member, a department and
 * three flags marking the technical, leader and business groups. Field constants hold the property
 * names, and parent points back to the owning voucher without a constant.
 */
package org.evlaren.purchasemanagement.purchaseprogrammemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class BasePurchaseProgrammeGroupLineVO extends HdVoucherDetailVO {
    //员工
    public static final String STAFF = "staff";
    private StaffVO staff;
    //部门
    public static final String DEPT = "dept";
    private DepartmentVO dept;
    //技术组
    public static final String TECH = "tech";
    /**
     * The three flags are independent booleans that all start false, so one staff row may be in
     * several groups or in none.
     */
    private boolean tech;
    //领导组
    public static final String LEADER = "leader";
    private boolean leader;
    //商务组
    public static final String BUSINESS = "business";
    private boolean business;
    //所属采购方案
    private BasePurchaseProgrammeVO parent;

    public StaffVO getStaff() {
        return staff;
    }

    public void setStaff(StaffVO staff) {
        this.staff = staff;
    }

    public DepartmentVO getDept() {
        return dept;
    }

    public void setDept(DepartmentVO dept) {
        this.dept = dept;
    }

    public boolean isTech() {
        return tech;
    }

    public void setTech(boolean tech) {
        this.tech = tech;
    }

    public boolean isLeader() {
        return leader;
    }

    public void setLeader(boolean leader) {
        this.leader = leader;
    }

    public boolean isBusiness() {
        return business;
    }

    public void setBusiness(boolean business) {
        this.business = business;
    }


    public BasePurchaseProgrammeVO getParent() {
        return parent;
    }

    /**
     * Assigns the back-reference only; the parent's collections are not touched.
     */
    public void setParent(BasePurchaseProgrammeVO parent) {
        this.parent = parent;
    }
}
