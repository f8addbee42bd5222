/*
 * Holds one role row of a contract authorization. It pairs a RoleVO with a link back to the
 * ContractAuthorizationVO that lists these rows under its contractAuthorizationRoleLine key.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.system.permission.vo.RoleVO;

// 合同授权角色

public class ContractAuthorizationRoleLineVO extends GeneralHdDetailVO {
    public static final String ROLE = "role";
    private RoleVO role;

    public RoleVO getRole() {
        return role;
    }

    public void setRole(RoleVO role) {
        this.role = role;
    }

    // 所属单据

    private ContractAuthorizationVO parent;

    /**
     * Only stored here; setting it does not add this row to the parent's role-line collection.
     */
    public ContractAuthorizationVO getParent() {
        return parent;
    }

    public void setParent(ContractAuthorizationVO parent) {
        this.parent = parent;
    }


}
