/*
 * Keeps one security controller per AD domain code in a static Hashtable and builds each
 * controller lazily from the domain's settings. Every method synchronizes on the class, so
 * lookups, builds and removals are serialized. A cached controller is reused until remove, update
 * or clear discards it, so a change to a domain's IP or base path takes effect only after update.
 */
package org.evlaren.security.ad.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.security.ad.controller.BfpAdSecurityController;
import org.evlaren.security.ad.dao.BfpLdapTemplate;
import org.evlaren.security.ad.ds.BfpLdapContextSource;
import org.evlaren.security.ad.vo.AddomainVO;

/**
 * AD安全工具类：用来创建控制器
 */
public class BfpAdSecurityUtil {

	//存储系统所有得控制器
	private static Hashtable<String, BfpAdSecurityController> controller = new Hashtable<String, BfpAdSecurityController>();
	
	/**
	 * 根据域对象创建BfpAdSecurityController
	 * 注意此类线程安全问题
	 * @return
	 */
	public static synchronized BfpAdSecurityController getAdDomainControllerByDomain(AddomainVO domain){
		if(domain == null){
			return null;
		}
		// The cache is keyed by domain code alone; other fields are not compared on a hit.
		BfpAdSecurityController obj = controller.get(domain.getCode());
		if(obj == null){
			BfpLdapContextSource contextSource = new BfpLdapContextSource();
			contextSource.setUrl("ldap://" + domain.getRemark());
			String base = domain.getCode();
			if(!base.contains("=")){
				// A dotted name becomes DC components, so "example.com" becomes
				// "dc=example,dc=com".
				base = "dc="+domain.getCode().replaceAll("\\u002e", ",dc=");
			}
			contextSource.setBase(base);
			String baseDN = domain.getBasePath();
			if(StringUtils.isEmpty(baseDN)){
				baseDN = null;
			}else{
				if(!baseDN.contains("=")){
					// A dotted base path becomes OU components, so "staff.it" becomes
					// "ou=staff,ou=it"; an empty path becomes null so getUserDN adds no prefix.
					baseDN = "ou="+baseDN.replaceAll("\\u002e", ",ou=");
				}
			}
			contextSource.setBaseDN(baseDN);
			try {
				contextSource.afterPropertiesSet();
			} catch (Exception e) {
				e.printStackTrace();
				// When initialization fails, nothing is cached, so the next call tries again.
				return null;
			}
			BfpLdapTemplate ldapTemplate =  new BfpLdapTemplate();
			ldapTemplate.setContextSource(contextSource);
			BfpAdSecurityController bac = new BfpAdSecurityController();
			bac.setLdapTemplate(ldapTemplate);
			controller.put(domain.getCode(), bac);
			return bac;
		}else{
			return obj;
		}
		
	}
	
	/**
	 * 根据域名获取已创建的BfpAdSecurityController
	 * 注意此类线程安全问题
	 * @return
	 */
	public static synchronized BfpAdSecurityController getAdDomainControllerByDomain(String domain){
		return controller.get(domain);
	}

	
	/**
	 * 返回所有的控制器
	 * @return
	 */
	public static synchronized List<BfpAdSecurityController> getAllController(){
		// Returns a copy, so callers can iterate over it without holding the lock.
		return new ArrayList<BfpAdSecurityController>(controller.values());
	}
	
	/**
	 * 清空存储的所有的BfpAdSecurityController
	 */
	public synchronized static void clear(){
		controller.clear();
	}
	
	/**
	 * 移除指定的控制器BfpAdSecurityController
	 */
	public synchronized static void remove(AddomainVO domain){
		controller.remove(domain.getCode());
	}
	
	/**
	 * 更新指定的控制器BfpAdSecurityController
	 */
	public synchronized static void update(AddomainVO domain){
		controller.remove(domain.getCode());
		// The rebuild uses the domain's current settings under the same code.
		getAdDomainControllerByDomain(domain);
	}
	
	/**
	 * 根据域对象创建BfpAdSecurityController
	 * 注意此类线程安全问题
	 * @return
	 */
	public static synchronized Collection<BfpAdSecurityController> getAdDomainControllerByDomain(Collection<AddomainVO> domain){
		Collection<BfpAdSecurityController> cs = new ArrayList<BfpAdSecurityController>();
		if(domain!=null){
			Iterator<AddomainVO> it = domain.iterator();
			while(it.hasNext()){
				// Domains whose context source fails to initialize add null entries, so the result
				// matches the input size and order.
				cs.add(getAdDomainControllerByDomain(it.next()));
			}
			return cs;
		}else{
			return cs;
		}
	}
}
