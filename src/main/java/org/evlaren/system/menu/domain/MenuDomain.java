/*
 * Loads menu records for the current login, filtered by the license permission clause, and returns
 * them in tree display order. The data-status operations inherited from the tree template do
 * nothing for menus. Each DAO it hands out, including the one given to the simple tree domain, has
 * company filtering switched off.
 */
package org.evlaren.system.menu.domain;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.domain.ISimpleTreeDomain;
import org.evlaren.core.domain.QueryHelper;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.template.domain.TreeBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.system.menu.vo.MenuVO;

/**
 * 系统功能菜单管理域 <br>
 * 域功能：对系统功能菜单数据的校验、安全控制、业务计算处理、持久层调用、日志记录、缓存调用等操作
 */
public class MenuDomain extends TreeBasicDataDomain
{
    /**
     * 查询授权的、有效的所有菜单
     * @return 已授权的、有效的所有菜单
     * @throws BfpException
     */
    public List findAllMenu() throws BfpException
    {
        try {
            // Delegates with includeUnauthorized set to false, so only authorized menus are
            // returned; a SysException from the query is rethrown wrapped in BfpException.
            return this.findAllMenu(false);
        } catch (SysException e) {
            throw new BfpException(e);
        }
    }

    /**
     * 查询所有菜单
     * @param includeUnauthorized 是否查找所有菜单（包括未被授权的菜单）
     * @throws BfpException
     */
    public List findAllMenu(boolean includeUnauthorized) throws BfpException
    {
        try {
            // When the permission helper returns an empty clause, the HQL gets no where part and
            // every menu row is read.
            String where = QueryHelper.instance(this.getLoginNo()).getLicensePermission(!includeUnauthorized);
            where = !StringUtils.isEmpty(where) ? " where " + where : "";
            List<MenuVO> menus = this.getBfpDao().findByHQL("from MenuVO MenuVO " + where , null);
            Collections.sort(menus, new Comparator<MenuVO>(){
                public int compare(MenuVO o1, MenuVO o2)
                {
                    // Each key drops the last four characters of the structure id and then appends
                    // the order, so menus whose trimmed ids match are ranked by order alone; ids
                    // 00010002 and 00010001 both trim to 0001. StringUtils.suffix and prefix are
                    // given widths 60 and 10 with the fill "0", so the two parts line up for the
                    // string comparison.
                    String struId1 = o1.getStruId().substring(0,o1.getStruId().length() - 4);
                    String struId2 = o2.getStruId().substring(0,o2.getStruId().length() - 4);
                    String s1 = StringUtils.suffix(struId1,60,"0") + StringUtils.prefix(o1.getOrder()+"",10,"0");
                    String s2 = StringUtils.suffix(struId2,60,"0") + StringUtils.prefix(o2.getOrder()+"",10,"0");
                    return s1.compareTo(s2);
                }
            });

            return menus;
        } catch (SysException e) {
            throw new BfpException(e);
        }
    }

    /**
     * Menus have no status workflow, so this method and the validate, unValidate, cancel and
     * unCancel overrides below leave the object untouched.
     */
    public void updateStatus(IBfpValueObject valueObject,short status) throws BfpException{} //不做处理

  	@Override 
  	public void checkStatus(IBfpValueObject valueObject) throws BfpException{} //不判断状态

    public IBasicDataVO validate(IBasicDataVO basicDataVO) throws BfpException //不做状态流转
    {
        return basicDataVO;
    }

    public IBasicDataVO unValidate(IBasicDataVO basicDataVO) throws BfpException
    {
        return basicDataVO;
    }

    public IBasicDataVO cancel(IBasicDataVO basicDataVO) throws BfpException
    {
        return basicDataVO;
    }

    public IBasicDataVO unCancel(IBasicDataVO basicDataVO) throws BfpException
    {
        return basicDataVO;
    }

    @Override
    public IBfpDao getBfpDao(){
        IBfpDao bfpDao = super.getBfpDao();
        // Menus are not scoped to a company, so the flag is cleared on every call before the DAO
        // is returned.
        bfpDao.setHasCompany(false) ;
        return bfpDao ;
    }

    @Override
    public ISimpleTreeDomain getSimpleTreeDomain()
    {
        ISimpleTreeDomain simpleTreeDomain = super.getSimpleTreeDomain();
        simpleTreeDomain.setBfpDao(this.getBfpDao()); //使用同一个会话
        return simpleTreeDomain;
    }
}
