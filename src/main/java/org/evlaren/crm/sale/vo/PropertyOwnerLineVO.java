/*
 * Holds one property-owner row of a subscription voucher: identity, share rate, contact details
 * and company details, each field paired with a public string constant that spells its property
 * name. The object is a detail line, and its parent field points back to a SubscribeVVO. The
 * setters for certificate, mobile, landline, address and certificate address replace line breaks
 * and quote characters with spaces before storing; the other setters store values unchanged.
 * toString reads through getName and getRate, so a missing rate prints as zero.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;

public class PropertyOwnerLineVO extends HdVoucherDetailVO {

	/**
	 * 房产所有权人名称
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 客户类型（1/自然人/2/法人）
	 */
	public static final String CUSTOMERTYPE = "customerType";
	/**
	 * Starts at 1, so a line whose setCustomerType is never called reads as the first customer
	 * type.
	 */
	private short customerType = 1;
	
	/**
	 * 证件号码
	 */
	public static final String CERTIFICATE = "certificate";
	private String certificate;

	/**
	 * 占股比
	 */
	public static final String RATE = "rate";
	/**
	 * May stay null; getRate turns null into BigDecimal.ZERO, so code that uses the getter never
	 * receives null.
	 */
	private BigDecimal rate;

	/**
	 * 证件类别
	 */
	public static final String CERTIFICATETYPE = "certificateType";
	private CertificateTypeVO certificateType;

	/**
	 * 手机
	 */
	public static final String MOBILE = "mobile";
	private String mobile;

	/**
	 * 联系座机
	 */
	public static final String LINKTEL = "linkTel";
	private String linkTel;

	/**
	 * 联系地址
	 */
	public static final String ADDRESS = "address";
	private String address;
	
	/**
	 * 证件地址
	 */
	public static final String CERTIFICATEADDRESS = "certificateAddress";
	private String certificateAddress;	
	
	/**
	 * 经营法人（法人）
	 */
	public static final String ARTIFICIALPERSON = "artificialPerson";
	private String artificialPerson;
	
	/**
	 * 税票地址座机（法人）
	 */
	public static final String TAXADDRESSTEL = "taxAddressTel";
	private String taxAddressTel;
	
	/**
	 * 开户行账号（法人）
	 */
	public static final String BANKACCOUNT = "bankAccount";
	private String bankAccount;
	
	/**
	 * 联系人主键(同上客户联系人)
	 */
	public static final String CUSTOMERCONTACTOID = "customerContactOid";
	private String customerContactOid;

	/**
	 * 营业执照（法人）
	 */
	public static final String LICENSE = "license";
	private String license;
	
	/**
	 * Back-reference to the owning subscription voucher; setParent only assigns it and does not
	 * add this line to any collection on the parent.
	 */
	private SubscribeVVO parent;

	

	/**
	 * 房产所有权人名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 房产所有权人名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 客户类型(1 个人,2公司)
	 */
	public short getCustomerType() {
		return customerType;
	}

	/**
	 * 客户类型(1 个人,2公司)
	 */
	public void setCustomerType(short customerType) {
		this.customerType = customerType;
	}

	/**
	 * 证件号码
	 */
	public String getCertificate() {
		return certificate;
	}

	/**
	 * 证件号码
	 */
	public void setCertificate(String certificate) {
		if (certificate != null) {
			// Each carriage return, line feed, single quote or double quote is replaced by one
			// space on its own, so "12'3\n4" is stored as "12 3 4" and the length stays the same;
			// a null argument skips the replacement and null is stored.
			certificate = certificate.replaceAll("\r|\n|'|\"", " ");
		}
		this.certificate = certificate;
	}

	/**
	 * 占股比
	 */
	public BigDecimal getRate() {
		// Null becomes ZERO here, so toString and any caller doing arithmetic on the rate get a
		// number instead of null.
		return rate == null ? BigDecimal.ZERO : rate;
	}

	/**
	 * 占股比
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * 证件类别
	 */
	public CertificateTypeVO getCertificateType() {
		return certificateType;
	}

	/**
	 * 证件类别
	 */
	public void setCertificateType(CertificateTypeVO certificateType) {
		this.certificateType = certificateType;
	}

	/**
	 * 手机
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * 手机
	 */
	public void setMobile(String mobile) {
		if (mobile != null) {
			// Same per-character replacement as setCertificate: line breaks and quotes each become
			// one space.
			mobile = mobile.replaceAll("\r|\n|'|\"", " ");
		}
		this.mobile = mobile;
	}

	/**
	 * 座机
	 */
	public String getLinkTel() {

		return linkTel;
	}

	/**
	 * 座机
	 */
	public void setLinkTel(String linkTel) {
		if (linkTel != null) {
			linkTel = linkTel.replaceAll("\r|\n|'|\"", " ");
		}
		this.linkTel = linkTel;
	}

	/**
	 * 联系地址
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 联系地址
	 */
	public void setAddress(String address) {
		if (address != null) {
			address = address.replaceAll("\r|\n|'|\"", " ");
		}
		this.address = address;
	}

	/**
	 * 证件地址
	 */
	public String getCertificateAddress() {
		return certificateAddress;
	}

	/**
	 * 证件地址
	 */
	public void setCertificateAddress(String certificateAddress) {
		if (certificateAddress != null) {
			certificateAddress = certificateAddress.replaceAll("\r|\n|'|\"", " ");
		}
		this.certificateAddress = certificateAddress;
	}

	/**
	 * 经营法人（法人）
	 */
	public String getArtificialPerson() {
		return artificialPerson;
	}

	/**
	 * 经营法人（法人）
	 */
	public void setArtificialPerson(String artificialPerson) {
		this.artificialPerson = artificialPerson;
	}

	/**
	 * 税票地址座机（法人）
	 */
	public String getTaxAddressTel() {
		return taxAddressTel;
	}

	/**
	 * 税票地址座机（法人）
	 */
	public void setTaxAddressTel(String taxAddressTel) {
		this.taxAddressTel = taxAddressTel;
	}

	/**
	 * 开户行账号（法人）
	 */
	public String getBankAccount() {
		return bankAccount;
	}

	/**
	 * 开户行账号（法人）
	 */
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	/**
	 * 联系人主键(同上客户联系人)
	 */
	public String getCustomerContactOid() {
		return customerContactOid;
	}

	/**
	 * 联系人主键(同上客户联系人)
	 */
	public void setCustomerContactOid(String customerContactOid) {
		this.customerContactOid = customerContactOid;
	}

	/**
	 * 营业执照（法人）
	 */
	public String getLicense() {
		return license;
	}

	/**
	 * 营业执照（法人）
	 */
	public void setLicense(String license) {
		this.license = license;
	}

	public SubscribeVVO getParent() {
		return parent;
	}

	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}

	public String toString() {
		if (getName() != null) {
			// For name "Owner" and rate 50 this builds "Owner/50%"; with no rate set it builds
			// "Owner/0%" because getRate substitutes zero. The percent sign is appended to the raw
			// number, so a rate stored as 0.5 prints as "0.5%".
			return new StringBuilder().append(getName()).append("/")
					.append(getRate()).append("%").toString();
		}
		// Without a name, the inherited string form is used instead.
		return super.toString();
	}

	/**
	 * 性别
	 */
	public static final String SEX = "sex";
	/**
	 * Defaults to 1 when setSex is never called, like customerType.
	 */
	private short sex = 1;

	/**
	 * 性别
	 */
	public short getSex() {
		return sex;
	}

	/**
	 * 性别
	 */
	public void setSex(short sex) {
		this.sex = sex;
	}
	/**
	 * Declared public, so it can be read or changed directly as well as through
	 * getPutCustomerResult and setPutCustomerResult.
	 */
	public String putCustomerResult;

	public String getPutCustomerResult() {
		return putCustomerResult;
	}

	public void setPutCustomerResult(String putCustomerResult) {
		this.putCustomerResult = putCustomerResult;
	}
}
