/*
 * Holds one department row of a contract authorization. It pairs an OrgUnitVO with a link back to
 * the ContractAuthorizationVO that lists these rows under its contractAuthorizationDeptLine key.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.system.organization.vo.OrgUnitVO;

// 合同授权部门

public class ContractAuthorizationDeptLineVO extends GeneralHdDetailVO {
    /**
     * Name key equal to the field name "department"; the parent link has no such key.
     */
    public static final String DEPARTMENT = "department";
    private OrgUnitVO department;


    public OrgUnitVO getDepartment() {
        return department;
    }

    public void setDepartment(OrgUnitVO department) {
        this.department = department;
    }


    // 所属单据

    private ContractAuthorizationVO parent;

    public ContractAuthorizationVO getParent() {
        return parent;
    }

    public void setParent(ContractAuthorizationVO parent) {
        this.parent = parent;
    }


}
