/*
 * Holds a company's basic profile as a voucher value object: name, code, legal representative,
 * capital amounts, dates, location, scope, department, type and version. It also carries two child
 * collections, for ownership structure and board of directors. Each scalar property has a public
 * constant whose value is exactly the field name, so callers can name a property by string. The
 * scalar values live in fields of this object. The two collections have no fields here; they are
 * read and written through the inherited getLine and setLine under fixed string keys.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * @bm.bizentity.description 公司基本信息
 */
public class CompanyInfoVO extends HdVoucherVO {

	public static final java.lang.String NAME = "name";
	private java.lang.String name;

	public static final java.lang.String CODE = "code";
	private java.lang.String code;

	public static final java.lang.String LEGALREPRESENT = "legalRepresent";
	private java.lang.String legalRepresent;

	public static final java.lang.String REGISTEREDCAPITAL = "registeredCapital";
	/**
	 * Registered and paid capital start null and are stored as given, and nothing here relates one
	 * amount to the other.
	 */
	private java.math.BigDecimal registeredCapital;

	public static final java.lang.String PAIDCAPITAL = "paidCapital";
	private java.math.BigDecimal paidCapital;

	public static final java.lang.String REGISTRATIONNUMBER = "registrationNumber";
	private java.lang.String registrationNumber;

	public static final java.lang.String CHANGEDATE = "changeDate";
	/**
	 * java.sql.Date is mutable and the setter keeps the caller's instance, so later changes to
	 * that object show through this getter.
	 */
	private java.sql.Date changeDate;

	public static final java.lang.String ESTABLISHDATE = "establishDate";
	private java.sql.Date establishDate;

	public static final java.lang.String PROVINCE = "province";
	/**
	 * Province, city and county are three independent references; nothing in this class checks
	 * that the city lies in the province or the county in the city.
	 */
	private org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO province;

	public static final java.lang.String CITY = "city";
	private org.evlaren.crm.crm_basedata.vo.CustomerCityVO city;

	public static final java.lang.String COUNTY = "county";
	private org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO county;

	/**
	 * Longitude and latitude are separate BigDecimal fields with no range check and no default, so
	 * either can be null while the other is set.
	 */
	public static final java.lang.String LONGITUDE = "longitude";
	private java.math.BigDecimal longitude;

	public static final java.lang.String ADDRESS = "address";
	private java.lang.String address;

	public static final java.lang.String LATITUDE = "latitude";
	private java.math.BigDecimal latitude;

	public static final java.lang.String MANAGEMENTSCOPE = "managementScope";
	private java.lang.String managementScope;

	public static final java.lang.String DEPARTMENT = "department";
	private org.evlaren.system.organization.vo.DepartmentVO department;

	public static final java.lang.String COMPTYPE = "compType";
	private org.evlaren.investmentmanagement.dg_investment.vo.CompanyTypeVO compType;

	/**
	 * versionName and version are set independently, and neither is derived from the other.
	 */
	public static final java.lang.String VERSIONNAME = "versionName";
	private java.lang.String versionName;

	public static final java.lang.String VERSION = "version";
	/**
	 * Being an int, version reads 0 on a new object until it is set, so an unset version cannot be
	 * told apart from version 0.
	 */
	private int version;

	public CompanyInfoVO() {
	}

	/**
	 * The key "ownershipStructure" is a bare literal with no constant, and it must match the one
	 * in setOwnershipStructure or values written there will not be read back.
	 */
	public java.util.Collection getOwnershipStructure() {
		return super
				.getLine("ownershipStructure");
	}

	public void setOwnershipStructure(java.util.Collection value) {
		setLine("ownershipStructure", value);
	}

	/**
	 * Same pattern as ownershipStructure, using the key "boardOfDirectors"; both getter and setter
	 * must use the identical string.
	 */
	public java.util.Collection getBoardOfDirectors() {
		return super.getLine("boardOfDirectors");
	}

	public void setBoardOfDirectors(java.util.Collection value) {
		setLine("boardOfDirectors", value);
	}

	public java.lang.String getName() {
		return name;
	}

	public void setName(java.lang.String value) {
		this.name = value;
	}

	public java.lang.String getCode() {
		return code;
	}

	public void setCode(java.lang.String value) {
		this.code = value;
	}

	public java.lang.String getLegalRepresent() {
		return legalRepresent;
	}

	public void setLegalRepresent(java.lang.String value) {
		this.legalRepresent = value;
	}

	public java.math.BigDecimal getRegisteredCapital() {
		return registeredCapital;
	}

	public void setRegisteredCapital(java.math.BigDecimal value) {
		this.registeredCapital = value;
	}

	public java.math.BigDecimal getPaidCapital() {
		return paidCapital;
	}

	public void setPaidCapital(java.math.BigDecimal value) {
		this.paidCapital = value;
	}

	public java.lang.String getRegistrationNumber() {
		return registrationNumber;
	}

	public void setRegistrationNumber(java.lang.String value) {
		this.registrationNumber = value;
	}

	public java.sql.Date getChangeDate() {
		return changeDate;
	}

	public void setChangeDate(java.sql.Date value) {
		this.changeDate = value;
	}

	public java.sql.Date getEstablishDate() {
		return establishDate;
	}

	public void setEstablishDate(java.sql.Date value) {
		this.establishDate = value;
	}

	public org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO getProvince() {
		return province;
	}

	public void setProvince(org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO value) {
		// Changing the province leaves city and county as they were, so callers that change it
		// must reset those themselves if they should follow.
		this.province = value;
	}

	public org.evlaren.crm.crm_basedata.vo.CustomerCityVO getCity() {
		return city;
	}

	public void setCity(org.evlaren.crm.crm_basedata.vo.CustomerCityVO value) {
		this.city = value;
	}

	public org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO getCounty() {
		return county;
	}

	public void setCounty(
			org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO value) {
		this.county = value;
	}

	public java.math.BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(java.math.BigDecimal value) {
		this.longitude = value;
	}

	public java.lang.String getAddress() {
		return address;
	}

	public void setAddress(java.lang.String value) {
		this.address = value;
	}

	public java.math.BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(java.math.BigDecimal value) {
		this.latitude = value;
	}

	public java.lang.String getManagementScope() {
		return managementScope;
	}

	public void setManagementScope(java.lang.String value) {
		this.managementScope = value;
	}

	public org.evlaren.system.organization.vo.DepartmentVO getDepartment() {
		return department;
	}

	public void setDepartment(org.evlaren.system.organization.vo.DepartmentVO value) {
		this.department = value;
	}

	public org.evlaren.investmentmanagement.dg_investment.vo.CompanyTypeVO getCompType() {
		return compType;
	}

	public void setCompType(
			org.evlaren.investmentmanagement.dg_investment.vo.CompanyTypeVO value) {
		this.compType = value;
	}

	public java.lang.String getVersionName() {
		return versionName;
	}

	public void setVersionName(java.lang.String value) {
		this.versionName = value;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int value) {
		this.version = value;
	}

}
