/*
 * Holds one user row of a contract authorization. It pairs a UserVO with a link back to the
 * ContractAuthorizationVO that lists these rows under its contractAuthorizationUserLine key.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.system.user.vo.UserVO;

// 合同授权用户
public class ContractAuthorizationUserLineVO extends GeneralHdDetailVO {
    /**
     * Name key equal to the field name "user", like the key constants on the other authorization
     * line classes.
     */
    public static final String USER = "user";
    private UserVO user;

    public UserVO getUser() {
        return user;
    }

    public void setUser(UserVO user) {
        this.user = user;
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
