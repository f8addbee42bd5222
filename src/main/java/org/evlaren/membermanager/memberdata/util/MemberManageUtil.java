/*
 * Supplies the data-access object and a per-company cache of member parameters;
 * getMemberManageParam reads through the cache to the database, and updateCache lets other code
 * overwrite an entry.
 */
package org.evlaren.membermanager.memberdata.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.membermanager.memberdata.vo.MemberManageParamVO;

public class MemberManageUtil {
    /**
     * 按公司缓存的会员参数
     */
    private static Map cache = Collections.synchronizedMap(new HashMap());

    public static BfpDao getBfpDao() {
        // Looks up the bean named bfpDao for the login number of the current service context.
        return (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao(
            "bfpDao", ServiceContext._singleton().getLogInNo());
    }

    public static void updateCache(String key, Object value) {
        // The key is the company, and the value must be a MemberManageParamVO, since
        // getMemberManageParam casts whatever it finds.
        cache.put(key, value);
    }

    // 获得公司参数
    public static MemberManageParamVO getMemberManageParam(String company) {
        // Parameters are cached per company for the JVM lifetime, in a synchronized map,
        // so a cached entry changes only through updateCache or a restart.
        MemberManageParamVO vo = (MemberManageParamVO) cache.get(company);
        if (vo == null) {
            List lists = getBfpDao().findByHQL(
                " from MemberManageParamVO where company.oid='"
                    + String.valueOf(company).replace("'", "''") + "'");
            if (lists.size() > 0) {
                vo = (MemberManageParamVO) lists.get(0);
                cache.put(company, vo);
            }
        }
        // When no row exists a fresh default object is returned but not cached, so the next call
        // for that company queries the database again.
        if (vo == null)
            vo = new MemberManageParamVO();
        return vo;
    }

}
