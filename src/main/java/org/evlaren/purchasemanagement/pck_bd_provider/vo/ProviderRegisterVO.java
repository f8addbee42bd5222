package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.io.Serializable;

/**
 * 供应商注册: what the supplier portal's "providerRegister" web service receives (as this object
 * or as a JSON map); ProviderRecommendDomain.providerRegister makes a ProviderRecommendVO with one
 * authorized contact and its user from it. Not persisted.
 */
public class ProviderRegisterVO implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 统一社会信用代码 */
	private String scc;
	/** 公司名称 */
	private String companyName;
	/** 授权联系人姓名 */
	private String linkMan;
	/** 授权联系人手机 */
	private String phone;
	/** 登录账号名 */
	private String username;
	/** 登录密码 */
	private String password;

	public String getScc() {
		return scc;
	}

	public void setScc(String scc) {
		this.scc = scc;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getLinkMan() {
		return linkMan;
	}

	public void setLinkMan(String linkMan) {
		this.linkMan = linkMan;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
