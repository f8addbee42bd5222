/*
 * Before-advice for DAO inserts that stamps ModuleVO objects with the moduleCon value of the menu
 * that the current login is working in. beforeDaoInsert takes the DAO from the join point and
 * resolves a menu oid through getMenuOid, which reads a node code from the user's add-info via
 * getNodeCode. It then queries MenuVO for moduleCon. A single ModuleVO argument, or each ModuleVO
 * inside a Collection argument, receives the value. Other arguments pass through untouched, and
 * nothing is changed when no menu oid can be resolved.
 */
package org.evlaren.system.permission.domain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.permission.vo.ModuleVO;
import org.evlaren.system.user.vo.UserVO;

public class ModuleAspect {
    public void beforeDaoInsert(JoinPoint jp) {
        Object[] args = jp.getArgs();
        if (args.length > 0) {
            // The advised target must be a BfpDao; any other target fails here with
            // ClassCastException.
            BfpDao dao = (BfpDao) jp.getTarget();
            /** 获取当前登录用户的menuoid */
            String nowMenuOid = getMenuOid(dao.getLoginNo());
            if (StringUtils.isNotEmpty(nowMenuOid)) {
                if (args[0] instanceof ModuleVO) {
                    String hql = "select moduleCon from MenuVO where oid=?";
                    try {
                        List rs = dao.findByHQL(hql, new Object[] { nowMenuOid });
                        if (rs != null && !rs.isEmpty()) {
                            String moduleCon = (String) rs.get(0);
                            ((ModuleVO) args[0]).setModuleCon(moduleCon);
                        }
                    } catch (SysException e) {
                        throw new IllegalStateException("Failed to look up moduleCon for menu " + nowMenuOid, e);
                    }

                } else if (args[0] instanceof Collection) {
                    // The query flag makes the menu lookup run at most once per collection, on the
                    // first ModuleVO found. If the lookup returns no row, moduleCon stays null and
                    // each ModuleVO in the collection is given null.
                    boolean query = true;
                    String moduleCon = null;
                    Iterator it = ((Collection) args[0]).iterator();
                    while (it.hasNext()) {
                        Object o = it.next();
                        if (o instanceof ModuleVO) {
                            if (query) {
                                String hql = "select moduleCon from MenuVO where oid=?";
                                try {
                                    List rs = dao.findByHQL(hql, new Object[] { nowMenuOid });
                                    if (rs != null && !rs.isEmpty()) {
                                        moduleCon = (String) rs.get(0);
                                    }
                                } catch (SysException e) {
                                    throw new IllegalStateException("Failed to look up moduleCon for menu " + nowMenuOid, e);
                                }
                                query = false;
                            }
                            ((ModuleVO) o).setModuleCon(moduleCon);
                        }
                    }
                }
            }

        }
    }

    private String getNodeCode(String loginNo) {
        String nodeCode = null;
        UserVO user = null;
        user = ServiceContext._singleton().getUser(loginNo);
        if (user != null) {
            MActivity mactivity = null;
            // The add-info key depends on the current activity: activity code "A1" gives key
            // "nodeCode_A1". With no activity or a null code, "currentNodeCode" is read instead.
            String key = "nodeCode_";
            mactivity = ServiceContext._singleton().getActivity(loginNo);
            if (mactivity != null && mactivity.getCode() != null) {
                key += mactivity.getCode();
                nodeCode = (String) user.getAddInfo(key);
            } else {
                nodeCode = (String) user.getAddInfo("currentNodeCode");
            }
        }
        return nodeCode;
    }

    private String getMenuOid(String loginNo) {
        String nodeCode = getNodeCode(loginNo);
        // The menu oid is the text before the first "$", so "M9$n" gives "M9". The "$" must be
        // escaped because split takes a regex and "$" is an anchor. "$n" gives an empty oid, which
        // beforeDaoInsert then ignores.
        if (!StringUtils.isEmpty(nodeCode) && nodeCode.contains("$")) { return nodeCode.split("\\$")[0]; }
        if ("officeDesk_UnhandledTask".equals(nodeCode)) { return "BFPID000000LYN0004"; }
        return null;
    }
}
