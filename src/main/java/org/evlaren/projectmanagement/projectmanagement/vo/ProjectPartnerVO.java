/*
 * Bean for a company that works with projects. It holds a role code, an aptitude reference,
 * contact, address and tax details as text, and StaffVO references for the bookkeeper and the
 * cashier. Because it implements IProjectPartnerVO, code typed against that interface can take it.
 * Each property has a string constant holding its exact name. Every getter and setter returns or
 * stores the value as given, with no checks.
 */
package org.evlaren.projectmanagement.projectmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.groupmanagement.groupdata.vo.AptitudeVO;
import org.evlaren.groupmanagement.groupdata.vo.IProjectPartnerVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 项目合作单位(开发商、物业公司、施工单位等), 与项目的关系在表TPROJECTPARTNERPROJECTREL
 */
public class ProjectPartnerVO extends GeneralBasicDataVO implements IProjectPartnerVO {

	/**
	 * 合作角色(ContructRoleCon)
	 */
	public static final String CONTRUCTROLE = "contructRole";
	/**
	 * Starts at -1 rather than 0, so an unset role does not read as code 0.
	 */
	private short contructRole = -1;

	/**
	 * 资质
	 */
	public static final String APTITUDE = "aptitude";
	/**
	 * A reference to an AptitudeVO object, not text; the setter keeps the object it is given.
	 */
	private AptitudeVO aptitude;

	/**
	 * 联系人
	 */
	public static final String CONTRACT = "contract";
	/**
	 * Free text, not a staff reference like bookKeeper and cashier below.
	 */
	private String contract;

	/**
	 * 负责人
	 */
	public static final String PRINCIPAL = "principal";
	private String principal;

	/**
	 * 电话
	 */
	public static final String TELEPHONE = "telephone";
	private String telephone;

	/**
	 * 移动电话
	 */
	public static final String MOBILE = "mobile";
	private String mobile;

	/**
	 * 地址
	 */
	public static final String ADDRESS = "address";
	private String address;

	/**
	 * 证书
	 */
	public static final String CERTIFICATE = "certificate";
	private String certificate;

	/**
	 * 邮编
	 */
	public static final String ZIPCODE = "zipCode";
	/**
	 * Kept as a String, so leading zeros and letters are stored unchanged.
	 */
	private String zipCode;

	/**
	 * 税号
	 */
	public static final String TAXNO = "taxNo";
	/**
	 * Also a String, so its format is not checked here.
	 */
	private String taxNo;

	/**
	 * 邮箱
	 */
	public static final String EMAIL = "email";
	private String email;

	/**
	 * 传真
	 */
	public static final String FAX = "fax";
	private String fax;

	/**
	 * 会计
	 */
	public static final String BOOKKEEPER = "bookKeeper";
	/**
	 * The bookkeeper and cashier are StaffVO references, not names. The setters store the objects
	 * given, so these properties follow those staff records.
	 */
	private StaffVO bookKeeper;

	/**
	 * 出纳
	 */
	public static final String CASHIER = "cashier";
	private StaffVO cashier;

	/**
	 * Returns the raw short code, which is -1 when no role was set.
	 */
	public short getContructRole() {
		return contructRole;
	}

	public void setContructRole(short contructRole) {
		this.contructRole = contructRole;
	}

	public AptitudeVO getAptitude() {
		return aptitude;
	}

	public void setAptitude(AptitudeVO aptitude) {
		this.aptitude = aptitude;
	}

	public String getContract() {
		return contract;
	}

	public void setContract(String contract) {
		this.contract = contract;
	}

	public String getPrincipal() {
		return principal;
	}

	public void setPrincipal(String principal) {
		this.principal = principal;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCertificate() {
		return certificate;
	}

	public void setCertificate(String certificate) {
		this.certificate = certificate;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getTaxNo() {
		return taxNo;
	}

	public void setTaxNo(String taxNo) {
		this.taxNo = taxNo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	public StaffVO getBookKeeper() {
		return bookKeeper;
	}

	public void setBookKeeper(StaffVO bookKeeper) {
		this.bookKeeper = bookKeeper;
	}

	public StaffVO getCashier() {
		return cashier;
	}

	public void setCashier(StaffVO cashier) {
		this.cashier = cashier;
	}
}
