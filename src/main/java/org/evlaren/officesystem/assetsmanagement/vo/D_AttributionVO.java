/*
 * One attribution row of an asset, holding a department, a staff member and a storage address. The
 * parent field links the row back to the AssetsVO that owns it. Rows are reached through that
 * asset's d_Attribution line collection. Name constants again repeat the property names.
 */
package org.evlaren.officesystem.assetsmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class D_AttributionVO extends HdBasicDataDetailVO {

    public static final String DEPART = "depart";              // 部门
    private DepartmentVO depart;
    public static final String STAFF = "staff";                // 人员
    private StaffVO staff;
    public static final String ADDRESS = "address";            // 存放地址
    private String address;

    /**
     * This field has no name constant, and the owner must assign it.
     */
    private AssetsVO parent;

    public DepartmentVO getDepart() {
        return depart;
    }

    public void setDepart(DepartmentVO depart) {
        this.depart = depart;
    }

    public StaffVO getStaff() {
        return staff;
    }

    public void setStaff(StaffVO staff) {
        this.staff = staff;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public AssetsVO getParent() {
        return parent;
    }

    public void setParent(AssetsVO parent) {
        this.parent = parent;
    }
}
