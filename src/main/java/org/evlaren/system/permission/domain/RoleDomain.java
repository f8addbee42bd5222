/*
 * Manages roles on top of the basic-data domain template. createAdminRole copies the role stored
 * under RoleVO.ADMINROLE, together with its activity permissions, into a given company. remove
 * refuses to delete admin roles. save fills in a generated oid and the current company when they
 * are missing. findSystemRole returns a company's admin role. Both remove and save clear the
 * permission and roles caches unless oprStatus is 1.
 */
package org.evlaren.system.permission.domain;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.permission.vo.MActivityPermissionVO;
import org.evlaren.system.permission.vo.RoleVO;

public class RoleDomain extends HdBasicDataDomain implements IRoleDomain {

    /**
     * 创建管理员角色
     * 
     * @param companyVO
     * @return
     * @throws BfpException
     * @返回值: RoleVO
     */
    @Override
    public RoleVO createAdminRole(CompanyVO companyVO) throws BfpException {
        try {
            // Returns null without writing when the company or its oid is missing, or when no role
            // exists under RoleVO.ADMINROLE.
            if (companyVO == null || companyVO.getOid() == null) { return null; }
            RoleVO adminRole = (RoleVO) this.findByPrimaryKey(new RoleVO().getMClassValueObjectCode(), RoleVO.ADMINROLE);

            if (adminRole == null) { return null; }
            adminRole = (RoleVO) adminRole.clone();
            adminRole.setOid(null);
            adminRole.setCompany(companyVO);
            adminRole.setOprStatus((short) 1);
            adminRole.setCreateTime(null);
            adminRole.setAdmin(true);
            // Code and name derive from the company: company code "C01" gives role code
            // "C01AdminRole".
            adminRole.setCode(companyVO.getCode() + "AdminRole");
            adminRole.setName(companyVO.getName() + "管理员角色");
            adminRole.setLastUpdTime(null);
            /** 设置相关权限 */
            if (adminRole.getActivityPermission() != null && adminRole.getActivityPermission().size() > 0) {
                // The iterator is taken from the copied set before a new HashSet replaces it. Each
                // permission is moved into the new set and reset: no oid or timestamps, the new
                // role as parent, the target company and oprStatus 1.
                Iterator it = adminRole.getActivityPermission().iterator();
                HashSet ar = new HashSet();
                adminRole.setActivityPermission(ar);
                while (it != null && it.hasNext()) {
                    MActivityPermissionVO apVO = (MActivityPermissionVO) it.next();
                    ar.add(apVO);
                    if (apVO != null) {
                        apVO.setOid(null);
                        apVO.setParent(adminRole);
                        apVO.setCreateTime(null);
                        apVO.setLastUpdTime(null);
                        apVO.setCompany(companyVO);
                        apVO.setOprStatus((short) 1);
                    }
                }
            }
            setSystemProperty(adminRole);
            setBasicDataProperty(adminRole);
            setHdProperty(adminRole);

            this.getBfpDao().insert(adminRole);
            saveLine(adminRole);
            return adminRole;
        } catch (Exception e) {

            // Any exception from the steps above, including a BfpException, is reported as error
            // B-SYS-#BFP#-000014.
            throw getBfpException("B-SYS-#BFP#-000014");
        }
    }


    @Override
    public void remove(IBfpValueObject valueObject) throws BfpException {
        RoleVO roleVO = (RoleVO) valueObject;
        // The role is reloaded by oid so the admin check uses stored data rather than the caller's
        // copy; admin roles are rejected with B-SYS-#ROLE-000001.
        roleVO = (RoleVO) this.findByPrimaryKey(roleVO.getMClassCode() + "VO", roleVO.getOid());
        if (roleVO.isAdmin()) {
            throw getBfpException("B-SYS-#ROLE-000001");
        }
        if (valueObject.getOprStatus() != 1) {
            PreReadingManager._singleton().clearFromCache("permission");
            PreReadingManager._singleton().clearFromCache("roles");
        }
        super.remove(valueObject);
    }

    /**
     * 写入时清空角色权限缓存
     */
    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        // Any oprStatus other than 1 clears both caches here, unlike PermissionAuthorizeDomain,
        // which clears them only for status 2 or 3.
        if (valueObject.getOprStatus() != 1) {
            PreReadingManager._singleton().clearFromCache("permission");
            PreReadingManager._singleton().clearFromCache("roles");
        }
        if (valueObject.getOid() == null) {
            valueObject.setOid(ObjectIdGenerator.generateId(getConnection()));
        }
        if(valueObject.getCompany()==null){
        	valueObject.setCompany(this.getCompany());
        }
        return super.save(valueObject);
    }


    @Override
    public RoleVO findSystemRole(CompanyVO company) throws BfpException {
        String[] args = new String[] { "company", "admin" };
        // The company must be non-null because its oid is read; the first admin role found is
        // returned, or null when there is none.
        Object[] objs = new Object[] { company.getOid(), Boolean.TRUE };
        List l = getBfpDao().findByProperties(new RoleVO().getMClassValueObjectCode(), args, objs, null, null, null);
        if (l != null && !l.isEmpty()) { return (RoleVO) l.get(0); }
        return null;
    }

   
}
