/*
 * Holds the registry of services open to web-service callers, keyed by service code. Each entry
 * carries an actionType, a provider bean name or pattern map, and an optional Jacksons template.
 * instance() fetches the configured bean from the bean factory, so the registry is the one
 * injected into that bean through setOpenedServices. isOpenService gates getJacksons and help;
 * getProvider resolves a bean by service code, optionally matched against call parameters. JSON
 * converters are cached per thread and cleared by releace.
 */
package org.evlaren.messagecenter.engine.webservice;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;

/**
 * webService业务处理模块
 */
public class WebServiceConfig{
    /**
     * Key, inside a service entry, under which that service's Jacksons filter template is stored.
     */
    public static final String JACKSON = "jackson";
    public WebServiceConfig(){}

    /**
     * 获得Configuration单例对象
     * @return
     */
    public static WebServiceConfig instance(){
        return (WebServiceConfig)BeanFactoryUtil._singleton().getBean("webServiceConfigImpl");
    }

    /**
     * 业务服务代码编号，actionType,providerBeanName
     */
    private Map<String, Map<String, Object>> openedServices = new HashMap();
    public Map<String, Map<String, Object>> getOpenedServices(){
        return openedServices;
    }
    public void setOpenedServices(Map<String, Map<String, Object>> openedServices){
        this.openedServices = openedServices;
    }
    /**
     * One Jacksons per thread, reused across calls until releace removes it.
     */
    private ThreadLocal<Jacksons> jk = new ThreadLocal();
    public void releace(){
        jk.remove();
    }
    /**
     * 判断是否在开放的服务列表里
     */
    public boolean isOpenService(String serviceCode){
        // These four login codes count as open, compared case-insensitively, even when absent from
        // openedServices.
        if("anonymousLogin".equalsIgnoreCase(serviceCode) || "authLogin".equalsIgnoreCase(serviceCode) || "ssoLogin".equalsIgnoreCase(serviceCode) || "providerLogin".equalsIgnoreCase(serviceCode)){
            return true;
        }else{
            return openedServices.containsKey(serviceCode);
        }
    }

    /**
     * 根据服务编号获取自定义json转换方案，自动跳过没有的属性
     */
    public Jacksons getJacksons(String serviceCode) throws BfpException{
        if(!isOpenService(serviceCode)){
            throw new BfpException("未开放服务-" + serviceCode);
        }
        // Creates the thread's converter on first use and caches it for later calls on the same
        // thread.
        Jacksons jackson = jk.get();
        if(jackson == null){
            jackson = Jacksons.instance();
            jk.set(jackson);
        }
        Map m = openedServices.get(serviceCode);
        Jacksons temp = m == null ? null : (Jacksons)m.get(JACKSON);
        // The template's filters are copied onto the per-thread instance. Without a template, the
        // instance is returned unchanged from its previous use on this thread.
        if(temp != null){
            try {
                jackson.setExcludes(temp.getExcludes());
                jackson.setIncludes(temp.getIncludes());
                jackson.setFilterRefs(temp.getFilterRefs());
            } catch (ClassNotFoundException e) {
                // On a bad filter class the cached instance is dropped so the next call on this
                // thread starts fresh.
                jk.remove();
                throw new BfpException("服务过滤配置错误-" + serviceCode + ":" + e.getMessage());
            }
        }
        return jackson;
    }
    /**
     * 输出接口帮助
     * @param serviceCode 服务代码
     * @return
     */
    public String help(String serviceCode){
        if("all".equals(serviceCode) || StringUtils.isEmpty(serviceCode)){
            // "all" or an empty code dumps every service entry with the jackson and provider keys
            // filtered out of the JSON.
            return Jacksons.instance().filter(Map.class, new String[]{JACKSON, "provider"}).obj2Json(getOpenedServices());
        }else{
            if(!isOpenService(serviceCode)){
                return "未开放服务-" + serviceCode;
            }else{
                return Jacksons.instance().filter(Map.class, new String[]{JACKSON, "provider"}).obj2Json(getOpenedServices().get(serviceCode));
            }
        }
    }
    private Map<String, Map<String, String>> providers;

    public void setProviders(Map<String, Map<String, String>> providers){
        this.providers = providers;
    }
    /**
     * 获取服务提供对象
     */
    public Object getProvider(String serviceCode){
        // RIMCloudLogin is resolved through the login service's provider entry.
        if("RIMCloudLogin".equals(serviceCode)){
            serviceCode = "login";
        }
        return getProvider(serviceCode, null);
    }

    /**
     * 获取服务提供对象
     */
    public Object getProvider(String serviceCode, List paramList){
        Object bean = null;
        Map services = openedServices.get(serviceCode);
        Object o = services == null ? null : services.get("provider");
        String provider = null;
        // A String provider is used directly as the bean name. A Map provider is only considered
        // when call parameters are given.
        if(o != null && o instanceof String){
            provider = (String)o;
        }else if(o != null && paramList != null && paramList.size() > 0 && o instanceof Map){
            Map<String, String> providerMap = (Map<String, String>)o;
            String key = null;
            Iterator<String> it = providerMap.keySet().iterator();
            while(it.hasNext()){
                String k = it.next();
                // A map key holds comma-separated patterns, one per parameter, and only keys with
                // as many parts as there are parameters can match.
                String keys[] = k.split(",");
                boolean y = true;
                if(keys.length == paramList.size()){
                    for(int i = 0; i < keys.length; i ++){
                        // A part such as "s*e" becomes a regex where "*" matches any characters. A
                        // lone "*" matches any value, including null.
                        if(keys[i].contains("*") && keys[i].length() > 1){
                            // 通配符*转为匹配任意字符的正则
                            String pattern = keys[i].replaceAll("\\*", "[\\\\s\\\\S]*");
                            if(paramList.get(i) == null || !StringUtils.test(paramList.get(i).toString(), pattern)){
                                y = false;
                                break;
                            }
                        }else if(!keys[i].contains("*")){
                            // A part without "*" must equal the parameter's string form, ignoring
                            // case. A null parameter never matches it.
                            if(paramList.get(i) == null || !keys[i].equalsIgnoreCase(paramList.get(i).toString())){
                                y = false;
                                break;
                            }
                        }
                    }
                }else{
                    y = false;
                }
                // The first matching key in the map's iteration order wins. With no match the key
                // stays null.
                if(y){
                    key = k;
                    break;
                }
            }
            provider = providerMap.get(key);
        }
        if(!StringUtils.isEmpty(provider)){
            try {
                // A failed bean lookup is swallowed and null is returned.
                bean = BeanFactoryUtil._singleton().getBean(provider);
            } catch (Exception e) {}
        }
        return bean;
    }
    /**
     * 获取actionType
     */
    public short getActionType(String serviceCode){
        // An unknown service code gives 0, as does an entry with no actionType.
        Object o = openedServices.get(serviceCode) == null ? Integer.valueOf(0) : openedServices.get(serviceCode).get(
            "actionType");
        if(o != null){
            // The value is parsed from its string form, so "3" gives 3. Text that is not a valid
            // short throws NumberFormatException.
            return Short.valueOf(o.toString());
        }else{
            return 0;
        }
    }
}
