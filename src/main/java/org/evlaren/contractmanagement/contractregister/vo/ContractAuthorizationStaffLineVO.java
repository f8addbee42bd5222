/*
 * Holds one staff row of a contract authorization. It pairs a StaffVO with a link back to the
 * ContractAuthorizationVO that lists these rows under its contractAuthorizationStaffLine key.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

// 合同授权职员
public class ContractAuthorizationStaffLineVO extends GeneralHdDetailVO {
    public static final String STAFF = "staff";
    private StaffVO staff;

    public StaffVO getStaff() {
        return staff;
    }

    public void setStaff(StaffVO staff) {
        this.staff = staff;
    }


    // 所属单据

    private ContractAuthorizationVO parent;

    public ContractAuthorizationVO getParent() {
        return parent;
    }

    /**
     * Only stores the reference; the parent's staff rows are kept separately through
     * setContractAuthorizationStaffLine.
     */
    public void setParent(ContractAuthorizationVO parent) {
        this.parent = parent;
    }


}
