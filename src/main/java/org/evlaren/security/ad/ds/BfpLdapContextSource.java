/*
 * Builds LDAP directory contexts that bind as a stored AD user rather than a fixed service
 * account, turning short user ids into full DNs. getUserDN and getDomainName prepend the optional
 * baseDN to the configured base. Every read and write context uses adUser, so setAdUser must be
 * called before any template operation.
 */
package org.evlaren.security.ad.ds;

import javax.naming.Context;
import javax.naming.directory.DirContext;

import org.evlaren.common.util.StringUtils;
import org.evlaren.security.ad.po.BfpAdUser;
import org.springframework.ldap.core.support.LdapContextSource;

/**
 * LDAP认证管理器
 */
public class BfpLdapContextSource extends LdapContextSource {
	// 用于存储连接到ad服务器的用户信息
	private BfpAdUser adUser = null;
	/**
	 * 域名基
	 */
	private String baseDN = null;

	/**
	 * 设置用户信息
	 * @param adUser
	 *            用户信息
	 */
	public void setAdUser(BfpAdUser adUser) {
		this.adUser = adUser;
	}

	/**
	 * 获取ad登录的用户信息
	 * @return
	 */
	public BfpAdUser getAdUser() {
		return adUser;
	}

	/**
	 * 获取域名字符串
	 * @return
	 */
	public String getBaseDN() {
		return baseDN;
	}

	/**
	 * 设置基本域名字符串
	 */
	public void setBaseDN(String baseDN) {
		this.baseDN = baseDN;
	}

	/**
	 * 获取连接用户
	 */
	@Override
	public DirContext getContext(String principal, String credentials) {
		// The principal is expanded to a DN both for the bind and for the environment entry added
		// below.
		DirContext dc = super.getContext(getUserDN(principal),
				credentials);
		try {
			// 特别注意：这里要在上下文中设置连接认证的用户信息，如果用户名没有添加以域名（比如：BASE为dc=*,dc=com的用户）则认证不通过
			dc.addToEnvironment(Context.SECURITY_PRINCIPAL,
					getUserDN(principal));
			// 设置密码
			dc.addToEnvironment(Context.SECURITY_CREDENTIALS,
					credentials);
		} catch (Exception e) {
			// Environment failures are only printed; the context is still returned.
			e.printStackTrace();
		}
		return dc;
	}

	/**
	 * 读取和写入时用存储的ad用户连接（而不是服务账号）
	 */
	@Override
	public DirContext getReadOnlyContext() {
		// With adUser unset, getContext dereferences null and throws NullPointerException.
		return getContext(this.adUser);
	}

	@Override
	public DirContext getReadWriteContext() {
		return getContext(this.adUser);
	}

	public DirContext getContext(BfpAdUser adUser) {
		DirContext dc = super.getContext(getUserDN(adUser.getUserName()),
				adUser.getUserPwd());
		try {
			// 特别注意：这里要在上下文中设置连接认证的用户信息，如果用户名没有添加以域名（比如：BASE为dc=*,dc=com的用户）则认证不通过
			dc.addToEnvironment(Context.SECURITY_PRINCIPAL,
					getUserDN(adUser.getUserName()));
			// 设置密码
			dc.addToEnvironment(Context.SECURITY_CREDENTIALS,
					adUser.getUserPwd());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return dc;
	}

	/**
	 * 获取域名
	 * @return
	 */
	public String getDomainName() {
		// The same prefixing as getUserDN, without the uid part.
		String baseDN = StringUtils.isEmpty(getBaseDN()) ? "" : getBaseDN()
				+ ",";
		return baseDN + getBase().toString();
	}

	/**
	 * 获取用户dn
	 * @param uid
	 * @return
	 */
	public String getUserDN(String uid) {
		// A value containing "=" is treated as a full DN and is returned unchanged.
		if (uid.contains("=")) {
			return uid;
		}
		String baseDN = StringUtils.isEmpty(getBaseDN()) ? "" : getBaseDN()
				+ ",";

		// For uid "jdoe", baseDN "ou=staff" and base "dc=example,dc=com", this gives
		// "uid=jdoe,ou=staff,dc=example,dc=com".
		return "uid=" + uid + "," + baseDN + getBase().toString();
	}

}
