package org.evlaren.system.user.vo;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.permission.vo.Authorizable;

/**
 * <p> 用户值对象：
 * <li>一般情况下，用户都应该具有跟人员关联的属性
 */
public class UserVO extends GeneralBasicDataVO implements Authorizable {

	//关联人员
	public final static String STAFF = "staff";
	private StaffVO staff;

	//用户关联人员名称
	public final static String STAFFNAME = "staffName";
	private String staffName;
	// 密码
	public final static String PASSWORD = "password";
	private String password;

	//禁用
	public final static String FORBID = "forbid";
	private boolean forbid;

	//实效性（有效性）
	public final static String VALIDTIME = "validTime";
	private java.sql.Timestamp validTime;

	//安全策略
	public final static String SECURITYPOLICYVO = "securityPolicyVO";
	private SecurityPolicyVO securityPolicyVO;

	//系统管理员标记
	public final static String ADMIN = "admin";
	private boolean admin;
	
	/**
	 * @return staffName 员工名称
	 */
	public String getStaffName() {
		// When a staff is linked this returns the staff's name and ignores the stored staffName;
		// with no staff it falls back to the user's own name.
		return staff == null ? getName() : staff.getName();
	}

	/**
	 * @param staffName
	 *            需要设置的 员工名称
	 */
	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	//设置密码是否需要修改
	private boolean updatePassword;

	/**
	 * <p>登陆本地化的信息
	 */
	public final static String LOCALE = "locale";
	/**
	 * Defaults to 1, not 0, so a new user has a locale set before any assignment.
	 */
	private short locale = 1;

	//标记是否为门户用户
	public final static String PORTALUSER = "portalUser";
	private boolean portalUser;
	
	//电子邮箱
	public final static String EMAIL = "email";
	private String email;
	
	//移动电话
	public final static String MOBILEPHONE = "mobilephone";
	private String mobilephone;

	//员工编号
	public final static String STAFFNUMBER = "staffNumber";
	private String staffNumber;
	
	//领域名
	public final static String DOMAINNAME = "domainName";
	private String domainName;
	
	/**
	 * @return staff
	 */
	public StaffVO getStaff() {
		return staff;
	}

	/**
	 * @param staff
	 *            需要设置的 staff
	 */
	public void setStaff(StaffVO staff) {
		this.staff = staff;
	}

	/**
	 * @return password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password
	 *            需要设置的 password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return forbid
	 */
	public boolean isForbid() {
		return forbid;
	}

	/**
	 * @param forbid 需要设置的 forbid
	 */
	public void setForbid(boolean forbid) {
		this.forbid = forbid;
	}

	/**
	 * @return validTime
	 */
	public java.sql.Timestamp getValidTime() {
		return validTime;
	}

	/**
	 * @param validTime 需要设置的 validTime
	 */
	public void setValidTime(java.sql.Timestamp validTime) {
		this.validTime = validTime;
	}

	/**
	 * @return securityPolicyVO
	 */
	public SecurityPolicyVO getSecurityPolicyVO() {
		return securityPolicyVO;
	}

	/**
	 * @param securityPolicyVO 需要设置的 securityPolicyVO
	 */
	public void setSecurityPolicyVO(SecurityPolicyVO securityPolicyVO) {
		this.securityPolicyVO = securityPolicyVO;
	}

	/**
	 * @return admin
	 */
	public boolean isAdmin() {
		return admin;
	}

	/**
	 * @param admin 需要设置的 admin
	 */
	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	public boolean isUpdatePassword() {
		return updatePassword;
	}

	public void setUpdatePassword(boolean updatePassword) {
		this.updatePassword = updatePassword;

	}

	public short getLocale() {
		return locale;
	}

	public void setLocale(short locale) {
		this.locale = locale;
	}

	/**
	 * @return portalUser
	 */
	public boolean isPortalUser() {
		return portalUser;
	}

	/**
	 * @param portalUser 需要设置的 portalUser
	 */
	public void setPortalUser(boolean portalUser) {
		this.portalUser = portalUser;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobilephone() {
		// Falls back to the linked staff's cellphone only when the user's own number is empty and
		// the staff has a non-empty one.
		if (StringUtils.isEmpty(mobilephone) && staff != null &&
			StringUtils.isNotEmpty(staff.getCellphone()))
			return staff.getCellphone();
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		
		// Stores empty input as null, so the getter's fallback to the staff cellphone applies to
		// empty and null input alike.
		this.mobilephone = StringUtils.isEmpty(mobilephone) ? null : mobilephone;
	}

	/**
	 * @return staffNumber 员工编号
	 */
	public String getStaffNumber() {
		return staffNumber;
	}

	/**
	 * @param staffNumber 需要设置的 员工编号
	 */
	public void setStaffNumber(String staffNumber) {
		this.staffNumber = staffNumber;
	}

	/**
	 * @return domainName 领域名
	 */
	public String getDomainName() {
		return domainName;
	}

	/**
	 * @param domainName 需要设置的 领域名
	 */
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	/**
	 * <p> 获取用户所属公司：
	 * <li>如果用户关联一个人员，那么首先取人员所属公司
	 * <li>如果用户不关联任何的人员，那么只能去用户上的公司属性
	 */
	@Override
	public CompanyVO getCompany() {
		// Staff company takes priority, so setting the user's own company has no visible effect
		// here while a linked staff has a company.
		if (this.getStaff() != null && this.getStaff().getCompany() != null) {
			return this.getStaff().getCompany();
		}
		return super.getCompany();
	}
	
	/**
	 * <p> 获得用户自身所属公司：
	 * <li>用户可能由于人员关系也取到了公司，但实际上两者可能是不匹配的
	 */
	public CompanyVO getUserCompany() {
		// Bypasses the staff lookup above; use this pair when the user's own company is needed,
		// since it may differ from the staff's.
		return super.getCompany();
	}
	
	public void setUserCompany(CompanyVO company) {
		super.setCompany(company);
	}
	
	public String getCreatorOid() {
		return getCreator() == null ? null : getCreator().getOid();
	}
	
	public void setCreatorOid(String oid) {
		// Creates a bare UserVO as the creator when none exists, so setting an oid never fails on
		// a null creator; no oid and no creator (a copy of a new user) leaves it without one.
		if (getCreator() == null && oid == null)
			return;
		if (getCreator() == null)
			setCreator(new UserVO());
		getCreator().setOid(oid);
	}

	private String commonQeurys;
	private String validCode;

	/**
	 * @return commonQerys
	 */
	public String getCommonQeurys() {
		return commonQeurys;
	}

	/**
	 * @param commonQerys
	 *            需要设置的 commonQerys
	 */
	public void setCommonQeurys(String commonQerys) {
		// The field, getter and parameter names are spelled differently; bean property binding
		// goes by the accessor names.
		this.commonQeurys = commonQerys;
	}

	/**
	 * @return validCode
	 */
	public String getValidCode() {
		return validCode;
	}

	/**
	 * @param validCode 需要设置的 validCode
	 */
	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}
	
	
	//用户类型
	private short type = 1;

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	private String info;

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}
	
	
	
}
