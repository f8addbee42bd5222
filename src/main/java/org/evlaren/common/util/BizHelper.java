/*
 * Gives business code one entry point to data access, a per-thread scratch cache and
 * control-service calls. Construction first makes sure the current thread has a login number,
 * installing a default admin user when none is set. It then fetches the bfpDao bean, stamps it
 * with that login number and wraps it in a Query that forwards each lookup to it. The cache is a
 * static ThreadLocal map, so every instance used on one thread shares it until clearCache runs.
 * The InvokeCtrlService overloads pack their arguments into ServiceParam lists and hand them, with
 * the current activity code, to the invoker from getServiceInvoker.
 */
package org.evlaren.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.main.BfpMain;
import org.evlaren.web.servlet.IServiceInvoker;

public class BizHelper implements IBizHelper {

    /**
     * Static and per thread: every BizHelper on a thread sees the same map, and threads never see
     * each other's entries. The map is created lazily by getCache or putCache and lives until
     * clearCache removes it, so on a reused thread its entries carry over from one task to the
     * next unless cleared.
     */
    private static final ThreadLocal<Map<String, Object>> cache = new ThreadLocal<Map<String, Object>>();

    private Query                                         query = null;

    protected BizHelper() {
        // Order matters: initThreadLocal runs first, so getLogInNo below returns the default login
        // when the thread had none, and the dao is not stamped with null.
        initThreadLocal();
        IBfpDao dao = (IBfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
        dao.setLoginNo(ServiceContext._singleton().getLogInNo());
        query = new Query(dao);
    }
     
    /**
     * Does no setup: the argument is ignored, query stays null and the thread's login is not
     * initialised, so query() returns null for an instance built this way.
     */
    @Deprecated
    protected BizHelper(BfpMain main) {
    }

    /**
     * Like the BfpMain constructor, this ignores its argument and leaves query null.
     */
    @Deprecated
    protected BizHelper(IBizHelper provider) {
    }

    /**
     * Acts only when the thread's ServiceContext has no login number. It then registers the fixed
     * login key and a synthetic admin UserVO under that key, so later code that reads the user for
     * the login finds one. An existing login is left untouched.
     */
    private void initThreadLocal() {
        String logInNo = ServiceContext._singleton().getLogInNo();
        if (logInNo == null) {
            logInNo = "admin:BizHelper";
            UserVO user = new UserVO();
            user.setOid("_DefaultUserOID001");
            user.setCode("admin");
            user.setName("admin");
            ServiceContext._singleton().setLogInNo(logInNo);
            ServiceContext._singleton().setUser(logInNo, user);
        }
    }
    
    /**
     * Returns the Query built in the no-argument constructor; the same instance, and so the same
     * dao, serves every call on this helper.
     */
    public Query query() {
        return query;
    }

    /**
     * A missing map is first created and bound empty, so an unknown key yields null and the next
     * putCache reuses that same map.
     */
    public Object getCache(String key) {
        Map<String, Object> map = cache.get();
        if (map == null) {
            map = new HashMap<String, Object>();
            cache.set(map);
        }
        return map.get(key);
    }

    public void putCache(String key, Object o) {
        Map<String, Object> map = cache.get();
        if (map == null) {
            map = new HashMap<String, Object>();
            cache.set(map);
        }
        map.put(key, o);
    }

    /**
     * Static, so it can run after a thread's work ends without needing an instance; afterwards
     * getCache starts again from a fresh empty map.
     */
    public static void clearCache() {
        // 清理当前线程绑定的变量
        cache.remove();
    }

    /**
     * The activity code comes from the current login. With no login number, or no activity
     * recorded for it, the code falls back to Virtual_WS_In; otherwise the activity's own code is
     * used. The parameter list reaches the invoker unchanged.
     */
    public Object InvokeCtrlService(String serviceCode, List paramList) throws BfpException {
        String loginNo = ServiceContext._singleton().getLogInNo();
        MActivity mactivity = loginNo == null ? null : ServiceContext._singleton().getActivity(loginNo);
        // 如果当前线程中没有当前环节，那么说明此时是通过WebService调用被执行的环节控制类方法
        String activitycode = mactivity == null ? "Virtual_WS_In" : mactivity.getCode();
        return getServiceInvoker().servcieInvoker(activitycode, serviceCode, paramList);
    }

    /**
     * Wraps one argument and its declared type into a one-element list, so a null param still has
     * an explicit type.
     */
    public Object InvokeCtrlService(String serviceCode, Object param, Class paramType) throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        paramList.add(new ServiceParam(param, paramType));
        return InvokeCtrlService(serviceCode, paramList);
    }

    public Object InvokeCtrlService(String serviceCode, Object[] params, Class[] paramTypes) throws BfpException {
        List<ServiceParam> paramList = new ArrayList<ServiceParam>();
        // Pairs params[i] with paramTypes[i] in order. For example, {"a", 5} with {String.class,
        // Integer.class} gives (a, String) then (5, Integer). paramTypes must be at least as long
        // as params, or indexing throws ArrayIndexOutOfBoundsException; any extra types are
        // ignored.
        for (int i = 0; i < params.length; i++)
            paramList.add(new ServiceParam(params[i], paramTypes[i]));
        return InvokeCtrlService(serviceCode, paramList);
    }

    /**
     * 获取环节调用服务执行器，因为需要区分是否使用Webservice，
     * 所以将此方法抽象起来，子类可以根据实际情况进行覆盖
     */
    protected IServiceInvoker getServiceInvoker() {
        // The default looks up the invoker from WebServiceContext on every call and does not keep
        // it.
        return WebServiceContext.instance().getServiceInvoker();
    }
    
    /**
     * A non-static inner class, so each Query belongs to the helper that made it. Every method
     * forwards its arguments unchanged to the dao method of the same name and returns that result,
     * so null handling, paging and exceptions are whatever IBfpDao defines.
     */
    public class Query {
        private IBfpDao dao;
        
        public Query(IBfpDao dao) {
            this.dao = dao;
        }
        
        public List findAll(String mClassCode, String[] orderByProperties, short[] mOrderByCon)
                throws SysException {
            return dao.findAll(mClassCode, orderByProperties, mOrderByCon);
        }

        public IBfpValueObject findByPrimaryKey(String mClassCode, String oid)
                throws SysException {
            return dao.findByPrimaryKey(mClassCode, oid);
        }

        public List findByProperties(String mClassCode,
                String[] wherePropertyCodes, Object[] whereValues,
                short[] mOperatorTypes, String[] orderByProperties,
                short[] mOrderByCon) throws SysException {
            return dao.findByProperties(mClassCode, wherePropertyCodes,
                    whereValues, mOperatorTypes, orderByProperties, mOrderByCon);
        }

        public List findPropertiesByPrimaryKey(String mClassCode,
                String[] propertyCodes, String oid) throws SysException {
            return dao.findPropertiesByPrimaryKey(mClassCode, propertyCodes,
                    oid);
        }

        public List findPropertiesByPrimaryKey(String mClassCode,
                String[] propertyCodes, String oid, boolean convertToValueObject) throws SysException {
            return dao.findPropertiesByPrimaryKey(mClassCode, propertyCodes,
                    oid, convertToValueObject);
        }

        public List findPropertiesByProperties(String mClassCode,
                String[] propertyCodes, String[] wherePropertyCodes,
                Object[] whereValues, short[] mOperatorTypes,
                String[] orderByProperties, short[] mOrderByCon)
                throws SysException {
            return dao.findPropertiesByProperties(mClassCode, propertyCodes,
                    wherePropertyCodes, whereValues, mOperatorTypes,
                    orderByProperties, mOrderByCon);
        }

        public List findPropertiesByProperties(String mClassCode,
                String[] propertyCodes, String[] wherePropertyCodes,
                Object[] whereValues, short[] mOperatorTypes,
                String[] orderByProperties, short[] mOrderByCon, boolean convertToValueObject)
                throws SysException {
            return dao.findPropertiesByProperties(mClassCode, propertyCodes,
                    wherePropertyCodes, whereValues, mOperatorTypes,
                    orderByProperties, mOrderByCon, convertToValueObject);
        }

        public List findAggregationPropertiesByProperties(String mClassCode,
                String[] propertyCodes, short[] mAggregateFunctionCons,
                String[] wherePropertyCodes, Object[] whereValues,
                short[] mOperatorTypes) throws SysException {
            return dao.findAggregationPropertiesByProperties(mClassCode,
                    propertyCodes, mAggregateFunctionCons, wherePropertyCodes,
                    whereValues, mOperatorTypes);
        }

        public List findByHQL(String hql, Object... values) throws SysException {
            return dao.findByHQL(hql, values);
        }

        public List findByHQL(String hql, Map<String, Object> values, boolean useAlias) throws SysException {
            return dao.findByHQL(hql, values, useAlias);
        }

        /**
         * A call findByHQL(hql) binds to this one-argument overload and not to the varargs form
         * with an empty array, because Java prefers non-varargs matches.
         */
        public List findByHQL(String hql)
                throws SysException {
            return dao.findByHQL(hql);
        }

        public List findByHQLPage(String hql, Object[] values, int from, int count)
                throws SysException {
            // The from and count values reach the dao as given; this layer checks no range.
            return dao.findByHQLPage(hql, values, from, count);
        }

        public List findByHQLPage(String hql, Map<String, Object> values, int from, int count, boolean useAlias)
                throws SysException {
            return dao.findByHQLPage(hql, values, from, count, useAlias);
        }

        public String transferHQLtoSQL(String hql) throws SysException {
            return dao.transferHQLtoSQL(hql);
        }

        public List findByProperty(String mClassCode, String propertyCode,
                Object whereValue) throws SysException {
            return dao.findByProperty(mClassCode, propertyCode, whereValue);
        }

        public List findByProperty(String mClassCode, String propertyCode,
                Object whereValue, String orderby) throws SysException {
            return dao.findByProperty(mClassCode, propertyCode, whereValue,
                    orderby);
        }

        public List findLikeProperty(String mClassCode, String propertyCode,
                Object whereValue) throws SysException {
            return dao.findLikeProperty(mClassCode, propertyCode, whereValue);
        }

        public List findLikeProperty(String mClassCode, String propertyCode,
                Object whereValue, String orderby) throws SysException {
            return dao.findLikeProperty(mClassCode, propertyCode, whereValue,
                    orderby);
        }

        public List findBySQL(String sql) throws BfpException {
            return dao.findBySQL(sql);
        }

        public List findBySQL(String sql, Object... values) throws BfpException {
            return dao.findBySQL(sql, values);
        }

        /**
         * A call findBySQL(sql, valuesArray, true) resolves here rather than to the varargs form,
         * because this three-argument signature matches directly.
         */
        public List findBySQL(String sql, Object[] values, boolean showSql)
                throws BfpException {
            return dao.findBySQL(sql, values, showSql);
        }

        public List findBySQLPage(String sql, String orderby,
                int pageSize, int page) throws BfpException {
            // The arguments run pageSize then page, unlike the HQL paging forms, which take from
            // and count.
            return dao.findBySQLPage(sql, orderby, pageSize, page);
        }

        public List findBySQLPage(String sql, Object[] values,
                String orderby, int pageSize, int page) throws BfpException {
            return dao.findBySQLPage(sql, values, orderby, pageSize, page);
        }

        /**
         * A call findBySQL(sql, true) binds here, since a direct boolean match beats the varargs
         * overload. A lone boolean is therefore never sent as a query value; to bind one as a
         * value, pass it inside an Object array.
         */
        public List<LinkedHashMap<String, Object>> findBySQL(String sql, boolean columName)
                throws BfpException {
            return dao.findBySQL(sql, columName);
        }

        public List<LinkedHashMap<String, Object>> findBySQLMap(String sql, Object... values)
                throws BfpException {
            return dao.findBySQLMap(sql, values);
        }

        public List findByHQL(String hql, Object[] values, boolean isLock,
                String tblAlias) throws SysException {
            return dao.findByHQL(hql, values, isLock, tblAlias);
        }

        public List findByHQL(String hql, Map<String, Object> o, boolean isLock,
                String tblAlias, boolean useAlias)
                throws SysException {
            return dao.findByHQL(hql, o, isLock, tblAlias, useAlias);
        }

        public IBfpValueObject findOriginalValueObject(IBfpValueObject currentValueObject) throws BfpException{
            return dao.findOriginalValueObject(currentValueObject);
        }

        public boolean isRelated(IBfpValueObject valueObject, boolean onlyCheckMapping) throws SysException{
            return dao.isRelated(valueObject, onlyCheckMapping);
        }

        public Map<String, String> getDetailMapping(String className, int direction) {
            return dao.getDetailMapping(className, direction);
        }

        public Map<String, String> getAttachmentMapping(String className) {
            return dao.getAttachmentMapping(className);
        }

        public boolean hasManyToOneProperty(String manyClassName, String oneClassName, String property) {
            return dao.hasManyToOneProperty(manyClassName, oneClassName, property);
        }

        public boolean exists(String tableName) throws SysException {
            return dao.exists(tableName);
        }

        /**
         * Unlike the one-argument form, this also forwards a where clause and its values.
         */
        public boolean exists(String tableName, String where, Object... values)
                throws SysException {
            return dao.exists(tableName, where, values);
        }

        public List<Map<String, ?>> getColumns(String tableName) throws SysException {
            return dao.getColumns(tableName);
        }

        /**
         * Only the dao's evict is called; no state held by this helper changes.
         */
        public void evict(Object o) {
            dao.evict(o);
        }
    }
}
