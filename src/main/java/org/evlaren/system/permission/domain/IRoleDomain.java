/*
 * Role contract that adds two calls to the basic-data operations of IHdBasicDataDomain: one builds
 * an admin role for a given company, and one finds that company's admin role.
 */
package org.evlaren.system.permission.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdBasicDataDomain;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.vo.RoleVO;

public interface IRoleDomain extends IHdBasicDataDomain {

    /**
     * 创建管理角色
     * 
     * @param comapnyVO
     * @return
     * @throws BfpException
     * @返回值: RoleVO
     */
    public RoleVO createAdminRole(CompanyVO comapnyVO) throws BfpException;
    public RoleVO findSystemRole(CompanyVO comapny) throws BfpException;

}
