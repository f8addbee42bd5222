package org.evlaren.system.organization.vo;

import org.evlaren.system.permission.vo.Authorizable;

/**
 * @desccription 公司VO 组织机构中类型为公司的机构
 *  
 */
public class CompanyVO extends OrgUnitVO implements Authorizable {

	public CompanyVO() {
		super();
	}

	/**
	 * 上级业务类的编码
	 */
	@Override
	public String getSuperMClassValueObjectCode() {
		return "OrgUnitVO";
	}

	/**
	 * 是否集团
	 */
	public static final String GROUP = "group";

	private boolean group;

	/**
	 * 是否外部公司
	 */
	public static final String OUTCOMP = "outcomp";

	private boolean outcomp;

	/**
	 * 公司管理员账号
	 */
	public static final String ADMINCODE = "admincode";

	private String admincode;

	/**
	 * 公司管理员密码
	 */
	public static final String ADMINPASSWORD = "adminPassword";

	private String adminPassword;

	/**
	 * 地址
	 */
	public static final String ADDRESS = "address";

	private String address;

	/**
	 * @return 返回 group。
	 */
	public boolean isGroup() {
		return group;
	}

	/**
	 * @param _group 要设置的 group。
	 */
	public void setGroup(boolean _group) {
		group = _group;
	}

	/**
	 * @return 返回 outcomp。
	 */
	public boolean isOutcomp() {
		return outcomp;
	}

	/**
	 * @param _outcomp 要设置的 outcomp。
	 */
	public void setOutcomp(boolean _outcomp) {
		outcomp = _outcomp;
	}

	/**
	 * @return 返回 admincode。
	 */
	public String getAdmincode() {
		return admincode;
	}

	/**
	 * @param _admincode 要设置的 admincode。
	 */
	public void setAdmincode(String _admincode) {
		admincode = _admincode;
	}

	/**
	 * @return 返回 adminPassword。
	 */
	public String getAdminPassword() {
		return adminPassword;
	}

	/**
	 * @param _adminPassword 要设置的 adminPassword。
	 */
	public void setAdminPassword(String _adminPassword) {
		adminPassword = _adminPassword;
	}

	/**
	 * @return 返回 address。
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param _address 要设置的 address。
	 */
	public void setAddress(String _address) {
		address = _address;
	}
}
