package org.evlaren.salemangement.channelmanagement.vo;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * 经纪人（供应商人员）注册信息
 *
 * A person of a supplier or sales channel who signs in to the channel and supplier apps with mobile
 * and password; role gives the menus and the data scope, token holds the current app session.
 */
public class SupplierStaffVO extends GeneralVoucherVO {

	/**
	 * 供应商
	 */
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;

	/**
	 * 姓名
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 手机号
	 */
	public static final String MOBILE = "mobile";
	private String mobile;

	/**
	 * 密码（缺省为手机号后6位）
	 */
	public static final String PASSWORD = "password";
	private String password;

	/**
	 * 角色
	 */
	public static final String ROLE = "role";
	private SupplierRoleVO role;

	/**
	 * 登录令牌
	 */
	public static final String TOKEN = "token";
	private String token;

	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public SupplierRoleVO getRole() {
		return role;
	}

	public void setRole(SupplierRoleVO role) {
		this.role = role;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

}
