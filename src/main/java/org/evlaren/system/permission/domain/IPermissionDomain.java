package org.evlaren.system.permission.domain;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.evlaren.core.domain.IBfpDomain;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 权限Domain接口
 */
public interface IPermissionDomain extends IBfpDomain {

    /**
     * 取得用户的对应的角色集合
     * 
     * @param vo
     *            用户
     * @return
     * @throws BfpException
     *             Collection
     */
    public Collection getRoles(UserVO vo) throws BfpException;

    /**
     * 获取用户的所有权限(作为后台缓冲加载程序的扩展)<BR>
     * 包括类的权限和行为的权限<BR>
     * 
     * @param roleVO
     *            角色集合
     * @return
     * @throws BfpException
     * @返回值: HashMap
     */
    public HashMap getAllPermission(Collection roleVO) throws BfpException;

    /**
     * 取得该用户拥有的工作实体
     * 
     * @param roleVO
     *            角色集合
     * @param company
     *            公司
     * @return
     * @throws BfpException
     * @返回值: Collection
     */
    public Collection getMActivitys(Collection roleVO, CompanyVO company) throws BfpException;

    /**
     * 取得该用户缺省拥有的工作实体（作为业务外部接口之用）
     * 
     * @param roleVO
     *            角色集合
     * @return
     * @throws BfpException
     * @返回值: Collection
     */
    public Collection getMActivitys(Collection roleVO) throws BfpException;

    /**
     * 取得该用户在特定工作实体状态下，拥有的行为
     * 
     * @param roleVO
     *            角色集合
     * @param activity
     * @param company
     * @return
     * @throws BfpException
     * @返回值: Collection
     */
    public Collection getMActions(Collection roleVO, MActivity activity, CompanyVO company) throws BfpException;

    /**
     * 根据权限对象查询业务实体编码<BR>
     * 
     * @param authorizables
     *            用户或者角色
     * @param activity
     *            工作实体
     * @return
     * @throws BfpException
     * @返回值: Collection
     */
    public Collection getCompany(Collection authorizables, MActivity activity) throws BfpException;

    /**
     * 获取公司
     * 
     * @param authorizables
     * @param mActivityCode
     * @return
     * @throws BfpException
     * @返回值: Collection
     */
    public Collection getCompany(Collection authorizables, String mActivityCode) throws BfpException;

    /**
     * 取得用户所属公司和集团公司
     * 
     * @param user
     *            用户VO
     * @return
     * @throws BfpException
     * @返回值: Collection
     */
    public Collection getCompany(UserVO user) throws BfpException;

    /**
     * 判断角色是否有对用户或者角色的查询对象的权限<BR>
     * 根据工作实体判断
     * 
     * @param roleVO
     * @param authorizable
     * @param company
     * @return
     * @throws BfpException
     * @返回值: boolean
     */
    public boolean isHasAuthority(RoleVO roleVO, IBfpValueObject authorizable, CompanyVO company) throws BfpException;

    /**
     * 判断是否具有特定工作状态的权限
     * 
     * @param roles
     * @param activity
     * @param company
     * @return
     * @throws BfpException
     * @返回值: boolean
     */
    public boolean isHasAuthority(Collection roles, MActivity activity, CompanyVO company) throws BfpException;

    /**
     * 判断当前工作实体问否有当前动作的权限
     * 
     * @param roles
     * @param activity
     * @param action
     * @param company
     * @return
     * @throws BfpException
     * @返回值: boolean
     */
    public boolean isHasAuthority(Collection roles, MActivity activity, MAction action, CompanyVO company) throws BfpException;

    /**
     * 根据用户获取所有可见实体
     * 
     * @param roles
     * @return
     * @throws BfpException
     * @返回值: HashMap
     */
    public HashMap getMClass(Collection roles) throws BfpException;

    /**
     * 获取能查找类的信息
     * 
     * @param roles
     * @param company
     * @return
     * @throws BfpException
     * @返回值: HashMap
     */
    public HashMap getMClass(Collection roles, CompanyVO company) throws BfpException;

    /**
     * 判断用户是否有权限操作该实体的实例
     * 
     * @param roles
     * @param vo
     * @param company
     * @return
     * @throws BfpException
     * @返回值: boolean
     */
    public boolean isHasAuthority(Collection roles, IBfpValueObject vo, CompanyVO company) throws BfpException;

    /**
     * 用户拥有当前状态的所有角色
     * 
     * @param activity
     * @param company
     * @return
     * @throws BfpException
     * @返回值: Collection
     */
    public Collection getRoles(MActivity activity, CompanyVO company) throws BfpException;

    /**
     * 根据员工取得该员工的所有项目权限
     * 
     * @param staffVO
     * @return
     * @throws BfpException
     */
    public String getProjectAuthorizeOidsByStaff(StaffVO staffVO) throws BfpException;

    /**
     * 根据用户和工作实体编码取得工作实体
     * 
     * @param uservo
     * @param mactivitycode
     * @return
     * @throws BfpException
     */
    public MActivity getMActivity(UserVO uservo, String mactivitycode) throws BfpException;
    /**
     * Project authorizations for a staff member, returned as a list, unlike the String form
     * returned by getProjectAuthorizeOidsByStaff.
     */
    public List getProjectAuthorizeByStaff(StaffVO staffVO) throws BfpException;
    /**
     * Same lookup as getProjectAuthorizeByStaff, but scoped to schedule management.
     */
    public List getSchedulemanagementProjectAuthorizeByStaff(StaffVO staffVO)throws BfpException;

}
