/*
 * Wraps one Spring LdapTemplate, which must be set before any other call and whose context source
 * must be a BfpLdapContextSource, to authenticate users by binding as them and to list person
 * entries. Most methods cast the context source first and turn a wrong type or null into
 * BfpAdSecurityException. Listing runs paged subtree searches for objectclass=person, mapping each
 * entry to a BfpAdUser through PersonAttributesMapper, which reads attribute names from a lazily
 * built key map and stamps each user with this controller's domain name.
 */
package org.evlaren.security.ad.controller;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;

import org.evlaren.security.ad.dao.BfpLdapTemplate;
import org.evlaren.security.ad.ds.BfpLdapContextSource;
import org.evlaren.security.ad.exception.BfpAdSecurityException;
import org.evlaren.security.ad.po.BfpAdUser;
import org.springframework.ldap.control.PagedResultsRequestControl;
import org.springframework.ldap.core.AttributesMapper;
import org.springframework.ldap.core.AttributesMapperCallbackHandler;
import org.springframework.ldap.core.CollectingNameClassPairCallbackHandler;
import org.springframework.ldap.core.ContextSource;
import org.springframework.ldap.core.LdapTemplate;
import org.springframework.ldap.support.LdapUtils;

/**
 * AD域工具类
 */
public class BfpAdSecurityController {
	private BfpAdUser securityUser = null;
	private LdapTemplate ldapTemplate = null;

	/**
	 * 每页第一页最多记录条数
	 */
	private int FIRST_PAGE_SIZE = 5000;

	/**
	 * 每页的记录条数
	 */
	private int PAGE_SIZE = 20;

	/**
	 * Checked only after a later page is appended, so the total can exceed it by one page; with
	 * the defaults the loop stops at the first total above 5000, for example 5000 + 20 = 5020.
	 */
	private int MAX_SIZE = 5000;

	/**
	 * An empty base makes searches relative to the context source's configured base.
	 */
	private static final String BASE = "";

	public void setLdapTemplate(LdapTemplate ldapTemplate) {
		this.ldapTemplate = ldapTemplate;
	}

	public LdapTemplate getLdapTemplate() {
		return ldapTemplate;
	}

	public boolean loginAdServer(String userName, String pwd) {
		try {
			// Converts the exception into false, so callers cannot tell a configuration error from
			// rejected credentials.
			return authenticate(userName, pwd);
		} catch (BfpAdSecurityException e) {
			return false;
		}
	}

	/**
	 * 使用template进行用户认证
	 * 
	 * @param user
	 * @return
	 */
	public boolean loginAdServer(BfpAdUser user) throws BfpAdSecurityException {
		// Login succeeds when at least one person entry's cn equals the user name, ignoring case;
		// any error during the search leaves the result false.
		boolean isLogin = false;
		if (ldapTemplate == null)
			throw new BfpAdSecurityException("LdapTemplate不能为空！");
		BfpLdapContextSource contextSource = null;
		try {
			contextSource = (BfpLdapContextSource) ldapTemplate
					.getContextSource();
		} catch (ClassCastException cce) {
			throw new BfpAdSecurityException("指定的ContextSource类型不符！");
		}
		if (null == contextSource)
			throw new BfpAdSecurityException("没有为LdapTemplate指定ContextSource！");

		try {
			contextSource.setAdUser(user);

			final String username = user.getUserName();// 记录用户名；

			List usersList = null;

			usersList = ldapTemplate.search("",// 路径
					"(objectclass=person)",// 检索条件
					new AttributesMapper() {
						public Object mapFromAttributes(Attributes attributes)
								throws NamingException {
							try {
								// Entries without a cn, or whose cn differs from the user name,
								// map to null instead of being dropped here.
								Object obj = attributes.get("cn").get(0);
								if (!username.equalsIgnoreCase(obj.toString())) {
									return null;
								}
								return obj;
							} catch (Exception e) {
								return null;
							}
						}
					});

			// List.remove(Object) deletes only the first matching element, so repeating it is
			// needed to clear every null left by the mapper.
			while (usersList.contains(null)) {
				usersList.remove(null); // 去除空数据
			}

			isLogin = usersList.size() > 0 ? true : false;

		} catch (Throwable e1) {

		}

		return isLogin;
	}

	/**
	 * 通过获取用户的上下文进行用户认证
	 * 
	 * @param user
	 * @return
	 */
	public boolean authenticate(BfpAdUser user) throws BfpAdSecurityException {
		// Success means getContext returned a context for this user without throwing; any
		// exception there yields false, and the context is always closed in finally.
		boolean isLogin = false;
		if (ldapTemplate == null)
			throw new BfpAdSecurityException("LdapTemplate不能为空！");
		BfpLdapContextSource contextSource = null;
		try {
			contextSource = (BfpLdapContextSource) ldapTemplate
					.getContextSource();
		} catch (ClassCastException cce) {
			throw new BfpAdSecurityException("指定的ContextSource类型不符！");
		}
		if (null == contextSource)
			throw new BfpAdSecurityException("没有为LdapTemplate指定ContextSource！");

		try {
			DirContext ctx = null;
			try {
				// The user is stored on the context source before the context is requested,
				// keeping the same order as loginAdServer.
				contextSource.setAdUser(user);
				ctx = contextSource.getContext(user);
				isLogin = true;// 认证成功
			} catch (Exception e) {
				isLogin = false;
			} finally {
				LdapUtils.closeContext(ctx);
			}
		} catch (Throwable e1) {

		}

		return isLogin;
	}

	/**
	 * 使用用户dn和密码进行用户认证
	 * 
	 * @param userDn
	 * @param credentials
	 * @return
	 */
	public boolean authenticate(String userDn, String credentials)
			throws BfpAdSecurityException {
		// Null or empty DN or credentials are rejected before any bind, since in LDAP a simple
		// bind with an empty password can count as an unauthenticated bind and succeed.
		if (userDn == null || userDn.length() == 0 || credentials == null
				|| credentials.length() == 0)
			return false;
		DirContext ctx = null;
		try {
			ctx = ldapTemplate.getContextSource()
					.getContext(userDn, credentials);
		} catch (Exception e) {
			return false;
		} finally {
			LdapUtils.closeContext(ctx);
		}
		return true;
	}

	/*
	 * 检索条件 "(objectclass=person)",返回所有person对象的cn
	 */
	public List getAllADUserNames() throws BfpAdSecurityException {
		BfpLdapContextSource contextSource = null;
		try {
			contextSource = (BfpLdapContextSource) ldapTemplate
					.getContextSource();
		} catch (ClassCastException cce) {
			throw new BfpAdSecurityException("指定的ContextSource类型不符！");
		}
		if (null == contextSource)
			throw new BfpAdSecurityException("没有为LdapTemplate指定ContextSource！");

		// Returns only the first cn value of each person entry under the base.
		return ldapTemplate.search(BASE, "(objectclass=person)",
				new AttributesMapper() {
					public Object mapFromAttributes(Attributes attrs)
							throws NamingException {
						return attrs.get("cn").get();
					}
				});
	}

	/**
	 * 从AD服务器中检索指定域ou下的所有用户
	 * 
	 * @return 域中存在的所有用户。 没有用户则返回空,并不是null
	 * @throws BfpAdSecurityException
	 */
	@SuppressWarnings("unchecked")
	public List getAllBfpADUsersByOu(String ou) throws BfpAdSecurityException {
		List result = null;

		// The template must also be a BfpLdapTemplate; otherwise this cast throws a
		// ClassCastException that is not converted.
		ldapTemplate = (BfpLdapTemplate) getLdapTemplate();
		BfpLdapContextSource contextSource = null;
		try {
			contextSource = (BfpLdapContextSource) ldapTemplate.getContextSource();
		} catch (ClassCastException cce) {
			throw new BfpAdSecurityException("指定的ContextSource类型不符！");
		}
		if (null == contextSource)
			throw new BfpAdSecurityException("没有为LdapTemplate指定ContextSource！");

		SearchControls searchControls = new SearchControls();
		searchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		// The first page asks for up to FIRST_PAGE_SIZE entries; the cookie stored in
		// requestControl after the search drives the following pages.
		PagedResultsRequestControl requestControl = new PagedResultsRequestControl(
				FIRST_PAGE_SIZE);
		CollectingNameClassPairCallbackHandler handler = new AttributesMapperCallbackHandler(
				new PersonAttributesMapper());
		ldapTemplate.search(ou, "(objectclass=person)", searchControls, handler,
				requestControl);
		result = handler.getList();

		// A non-null cookie value means the server has more results; each new request reuses the
		// previous cookie with PAGE_SIZE.
		while (requestControl.getCookie() != null
				&& requestControl.getCookie().getCookie() != null) {
			// 每页使用新的handler,避免重复添加之前页的记录
			CollectingNameClassPairCallbackHandler handlerTemp = new AttributesMapperCallbackHandler(
					new PersonAttributesMapper());
			requestControl = new PagedResultsRequestControl(PAGE_SIZE,
					requestControl.getCookie());
			try {
				ldapTemplate.search(ou, "(objectclass=person)",
						searchControls, handlerTemp, requestControl);
			} catch (Exception e) {
				// A failure on a later page returns what was gathered so far, whereas a failure on
				// the first page propagates.
				return result;
			}
			result.addAll(handlerTemp.getList());

			if (result != null && result.size() > MAX_SIZE) {
				break;
			}
		}
		return result;
	}
	
	/**
	 * 从AD服务器中检索所有用户,实现同 {@link #getAllBfpADUsersByOu(String)}
	 * 
	 * @return <ArrayList>BfpAdUser
	 * @throws BfpAdSecurityException
	 */
	public List getAllBfpADUsers() throws BfpAdSecurityException {
		List result = null;

		ldapTemplate = (BfpLdapTemplate) getLdapTemplate();
		BfpLdapContextSource contextSource = null;
		try {
			contextSource = (BfpLdapContextSource) ldapTemplate
					.getContextSource();
		} catch (ClassCastException cce) {
			throw new BfpAdSecurityException("指定的ContextSource类型不符！");
		}
		if (null == contextSource)
			throw new BfpAdSecurityException("没有为LdapTemplate指定ContextSource！");

		SearchControls searchControls = new SearchControls();
		searchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
		PagedResultsRequestControl requestControl = new PagedResultsRequestControl(
				FIRST_PAGE_SIZE);
		CollectingNameClassPairCallbackHandler handler = new AttributesMapperCallbackHandler(
				new PersonAttributesMapper());
		// Same paging as getAllBfpADUsersByOu, but rooted at BASE instead of a caller-supplied OU.
		ldapTemplate.search(BASE, "(objectclass=person)", searchControls,
				handler, requestControl);
		result = handler.getList();

		while (requestControl.getCookie() != null
				&& requestControl.getCookie().getCookie() != null) {
			// 每页使用新的handler,避免重复添加之前页的记录
			CollectingNameClassPairCallbackHandler handlerTemp = new AttributesMapperCallbackHandler(
					new PersonAttributesMapper());
			requestControl = new PagedResultsRequestControl(PAGE_SIZE,
					requestControl.getCookie());
			try {
				ldapTemplate.search(BASE, "(objectclass=person)",
						searchControls, handlerTemp, requestControl);
			} catch (Exception e) {
				return result;
			}
			result.addAll(handlerTemp.getList());

			if (result != null && result.size() > MAX_SIZE) {
				break;
			}
		}
		return result;
	}

	/**
	 * 通过用户dn检索对应的adUser对象:只调用getAllBfpADUsers()进行查找
	 * 
	 * @param dn
	 * @return adUser,没有找到则返回null
	 * @throws BfpAdSecurityException
	 */
	@SuppressWarnings("unchecked")
	public BfpAdUser getBfpAdUserByDn(String dn) throws BfpAdSecurityException {
		// Matching is against userName, which the mapper fills from uid, using exact
		// case-sensitive equality; because the list is capped near MAX_SIZE, users past the cap
		// are not found.
		List<BfpAdUser> allBfpADUsers = getAllBfpADUsers();
		if (allBfpADUsers == null)
			return null;
		for (Iterator it = allBfpADUsers.iterator(); it.hasNext();) {
			BfpAdUser bfpADUser = (BfpAdUser) it.next();
			if (bfpADUser.getUserName() != null
					&& bfpADUser.getUserName().equals(dn))
				return bfpADUser;
		}
		return null;
	}
	
	/**
	 * 获取当前的AD域名称
	 * 
	 * @return 当前域名称
	 */
	public String getAdDomainName(){
		// Unlike the other methods, a wrong template or context source type surfaces here as a
		// ClassCastException.
		ldapTemplate = (BfpLdapTemplate) getLdapTemplate();
		BfpLdapContextSource contextSource = (BfpLdapContextSource) ldapTemplate.getContextSource();
		String domainName = contextSource.getDomainName();
		return domainName;
	}

	private ContextSource getContextSource() {
		return ldapTemplate.getContextSource();
	}

	/**
	 * AD 属性属性对应map
	 */
	private Map<String, String> adAttrKV = null;

	/**
	 * 获取属性对应关系map
	 * 
	 * @return
	 */
	private Map<String, String> getAttrKV() {
		// Maps logical keys to directory attribute names; built on first use and then reused by
		// every mapper of this controller.
		if (adAttrKV == null) {
			adAttrKV = new HashMap<String, String>();
			adAttrKV.put("uid", "uid");
			adAttrKV.put("cn", "cn");
			adAttrKV.put("name", "displayName");
			adAttrKV.put("email", "mail");
			adAttrKV.put("mobile", "mobile");
			adAttrKV.put("staffNumber", "employeeNumber");
			adAttrKV.put("password", "userPassword");
		}
		return adAttrKV;
	}

	/**
	 * AD返回值映射关系类
	 * 
	 */
	@SuppressWarnings("unchecked")
	public class PersonAttributesMapper implements AttributesMapper {

		private String getValue(Attributes attrs, String key)
				throws NamingException {
			Map<String, String> m = getAttrKV();
			// An unknown key or a missing attribute gives null; for a multi-valued attribute only
			// the first value's string form is returned.
			if (m.get(key) == null)
				return null;
			String k = m.get(key);
			return attrs.get(k) == null ? null : attrs.get(k).get().toString();
		}

		public Object mapFromAttributes(Attributes attrs)
				throws NamingException {
			BfpAdUser bfpADUser = new BfpAdUser();

			bfpADUser.setUserName(getValue(attrs, "uid"));// 用户名
			String name = getValue(attrs, "name");
			// The description prefers displayName and falls back to cn when displayName is absent.
			name = name == null ? getValue(attrs, "cn") : name;
			bfpADUser.setUserDesc(name);// 用户描述---用户名字
			bfpADUser.setEmail(getValue(attrs, "email"));
			bfpADUser.setMobilephone(getValue(attrs, "mobile"));
			bfpADUser.setStaffNumber(getValue(attrs, "staffNumber"));

			// The inner class reaches its enclosing controller, so every user is stamped with that
			// controller's domain name, read again for each entry.
			bfpADUser.setDomainName(BfpAdSecurityController.this
					.getAdDomainName());

			return bfpADUser;
		}
	}
}
