/*
 * Stores and looks up PermissionAuthorizeVO records, each tying an authorizable to a set of roles
 * under a type. Lookups by authorizable, by type and authorizable, or by type and role query the
 * DAO directly. findUserByRole goes the other way, from a role to its authorized objects. Writes
 * go through the overridden save, which clears the role and permission caches for oprStatus 2 or 3
 * and adds the company's admin role for an admin user. createAdminRolePermission builds a type 1
 * record and sends it through that same save.
 */
package org.evlaren.system.permission.domain;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.GeneralDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.cache.PreReadingManager;
import org.evlaren.system.permission.vo.Authorizable;
import org.evlaren.system.permission.vo.PermissionAuthorizeVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 转授权Domain
 */
public class PermissionAuthorizeDomain extends GeneralDataDomain implements IPermissionAuthorizeDomain {

    /**
     * 获取用户或角色个人转授权
     * 
     * @param authorizable
     * @return
     * @throws BfpException
     * @返回值: PermissionAuthorizeVO
     */
    public PermissionAuthorizeVO findByAuthorizable(Authorizable authorizable) throws BfpException {
        IBfpDao bfpDao = this.getBfpDao();
        bfpDao.setHasCompany(false);
        // Only the first match is returned, or null when there is none; the authorizable must be
        // non-null because its oid is read.
        List l = bfpDao.findByProperty("PermissionAuthorizeVO", "authorizable.id", authorizable.getOid());
        if (l != null && !l.isEmpty()) { return (PermissionAuthorizeVO) l.get(0); }
        return null;
    }

    /**
     * 根据权限授权类型和授权对象取得权限授权数据<BR>
     * 
     * @param auType
     * @param authorizable
     * @return
     * @throws BfpException
     * @返回值: PermissionAuthorizeVO
     */
    public PermissionAuthorizeVO getPermissionAuthByTypeAndObject(Short auType, Authorizable authorizable)
            throws BfpException {
        String hql = "select PermissionAuthorizeVO from PermissionAuthorizeVO PermissionAuthorizeVO where PermissionAuthorizeVO.type=? and PermissionAuthorizeVO.authorizable.id=?";
        List l = this.getBfpDao().findByHQL(hql, new Object[] { auType, authorizable.getOid() });
        if (l != null && l.size() > 0) { return (PermissionAuthorizeVO) l.get(0); }
        return null;
    }

    /**
     * 根据权限授权类型和角色取得权限授权数据<BR>
     * 
     * @param auType
     * @param role
     * @return
     * @throws BfpException
     * @返回值: List
     */
    public List getPermissionAuthByTypeAndObject(Short auType, RoleVO role) throws BfpException {
        // A null role returns null rather than an empty list. Otherwise every record of that type
        // linked to the role is returned, joined through its roles set.
        if (role == null) { return null; }
        String hql = "select PermissionAuthorizeVO from PermissionAuthorizeVO PermissionAuthorizeVO left join PermissionAuthorizeVO.roles roles where PermissionAuthorizeVO.type=? and roles.oid=?";
        return this.getBfpDao().findByHQL(hql, new Object[] { auType, role.getOid() });
    }

    /**
     * 给管理员用户赋权
     * 
     * @param roleVO
     * @param userVO
     * @return
     * @throws BfpException
     * @返回值: PermissionAuthorizeVO
     */
    public PermissionAuthorizeVO createAdminRolePermission(RoleVO roleVO, UserVO userVO) throws BfpException {
        // Either argument being null returns null without saving. The record gets oprStatus 1,
        // type 1 and a single role. It goes through this class's save, so an admin user may also
        // receive the company admin role.
        if (roleVO == null || userVO == null) { return null; }
        PermissionAuthorizeVO paVO = new PermissionAuthorizeVO();
        paVO.setAuthorizable(userVO);
        paVO.setCompany(userVO.getCompany());
        paVO.setOprStatus((short) 1);
        Set set = new HashSet();
        set.add(roleVO);
        paVO.setRoles(set);
        paVO.setType((short) 1);
        return (PermissionAuthorizeVO) this.save(paVO);
    }

    /**
     * 拦截用户授权，管理员为必须是管理员角色的
     */
    @Override
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
        // The roles and permission cache entries are cleared only for oprStatus 2 or 3; other
        // statuses leave the caches as they are.
        if (valueObject.getOprStatus() == 2
                || valueObject.getOprStatus() == 3) {
            PreReadingManager._singleton().clearFromCache("roles");
            PreReadingManager._singleton().clearFromCache("permission");
        }
        PermissionAuthorizeVO vo = (PermissionAuthorizeVO) valueObject;
        if (vo.getAuthorizable() instanceof UserVO && ((UserVO) vo.getAuthorizable()).isAdmin()) {
            if (!CollectionUtils.contains(vo.getRoles(), "admin")) {
                /** 查找admin */
                String hql = "from RoleVO where company=? and admin=1";
                // Fetches at most one admin RoleVO (page offset 0, size 1) from the admin user's
                // company; if none exists, the roles are left unchanged.
                List rs = this.getBfpDao().findByHQLPage(hql, new Object[] { ((UserVO) vo.getAuthorizable()).getCompany() }, 0, 1);
                RoleVO role = CollectionUtils.isNotEmpty(rs) ? (RoleVO) rs.get(0) : null;
                if (role != null) {
                    Set roles = vo.getRoles();
                    // A missing role set is replaced by a new LinkedHashSet so the admin role can
                    // be added.
                    if (roles == null) {
                        roles = new LinkedHashSet();
                        vo.setRoles(roles);
                    }
                    roles.add(role);
                }
            }
        }
        // The argument itself is returned, not the value that super.save gives back.
        super.save(valueObject);
        return valueObject;
    }

    /**
     * 根据角色查找拥有该角色的用户
     * 
     * @param roleVO
     * @return
     * @throws BfpException
     * @返回值: List
     */
    @Override
    public List findUserByRole(RoleVO roleVO) throws BfpException {
        List roleOids = new ArrayList();
        StringBuffer whereOids = new StringBuffer();


        /** 角色oid放入参数列表 */
        roleOids.add(roleVO.getOid());
        // With one role oid, the placeholder list "?," is trimmed to "?", so the query reads
        // "role.oid in(?)".
        whereOids.append("?,");

        /** 按角色查询已授权对象 */
        StringBuffer hql = new StringBuffer();
        hql.append("select distinct vo.authorizable from PermissionAuthorizeVO vo left join vo.roles role where vo.type=? and role.oid in(");
        hql.append(whereOids.substring(0, whereOids.length() - 1)).append(")");

        // Parameters are the type first and then the role oids; for one role, values is {1,
        // roleOid}.
        Object[] values = new Object[roleOids.size() + 1];
        values[0] = new Short((short) 1);
        for (int i = 0; i < roleOids.size(); i++) {
            values[i + 1] = roleOids.get(i);
        }

        List result = this.getBfpDao().findByHQL(hql.toString(), values);

        if (result != null && result.size() > 0) {
            Iterator it = result.iterator();
            while (it.hasNext()) {
                IBfpValueObject vo = (IBfpValueObject) it.next();
                // Only authorized objects whose status is 3 are kept. The list is sorted by code
                // when two or more remain, and any exception from the sort is ignored.
                if (vo.getStatus() != 3) {
                    it.remove();
                }
            }
            try {
                if (result.size() > 1) {
                    CollectionUtils.sort(result, "code");
                }
            } catch (Exception e) {
            }
            return result;
        }
        // Null is returned only when the query finds nothing; if filtering removes every row, an
        // empty list is returned instead.
        return null;
    }
}
