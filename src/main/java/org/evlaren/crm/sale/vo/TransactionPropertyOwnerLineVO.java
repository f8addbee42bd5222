/*
 * Holds one property-owner line of a SaleTransactionVO on top of HdVoucherDetailVO: name, customer
 * type, share rate, certificate and contact details, company fields, and separate old and new
 * values for some of them. Five setters, for certificateID, mobile, linkTel, certificateAddress
 * and address, rewrite their input before storing it, while every other setter stores its argument
 * as given. The three short fields start at non-zero defaults, and each string constant holds the
 * exact name of the field after it.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;

public class TransactionPropertyOwnerLineVO extends HdVoucherDetailVO {

	public static final String NAME = "name";

	private String name;

	public static final String CUSTOMERTYPE = "customerType";

	/**
	 * Defaults to -1, not 0, so an owner whose type was never set reads -1.
	 */
	private short customerType = -1;

	public static final String RATE = "rate";

	private BigDecimal rate;

	public static final String CERTIFICATETYPE = "certificateType";

	private CertificateTypeVO certificateType;

	public static final String CERTIFICATEID = "certificateID";

	private String certificateID;

	public static final String MOBILE = "mobile";

	private String mobile;

	public static final String OLDCERTIFICATEID = "oldCertificateID";

	/**
	 * Stored apart from certificateID, so setting one never changes the other, and unlike
	 * setCertificateID its setter replaces no characters.
	 */
	private String oldCertificateID;

	public static final String OLDMOBILE = "oldMobile";

	private String oldMobile;

	public String getOldCertificateID() {
		return oldCertificateID;
	}

	public void setOldCertificateID(String oldCertificateID) {
		this.oldCertificateID = oldCertificateID;
	}

	public String getOldMobile() {
		return oldMobile;
	}

	public void setOldMobile(String oldMobile) {
		this.oldMobile = oldMobile;
	}

	public static final String LINKTEL = "linkTel";

	private String linkTel;

	public static final String CERTIFICATEADDRESS = "certificateAddress";

	private String certificateAddress;

	public static final String LICENSE = "license";

	private String license;

	public static final String ARTIFICIALPERSON = "artificialPerson";

	private String artificialPerson;

	public static final String ADDRESS = "address";

	private String address;

	public static final String TAXADDRESSTEL = "taxAddressTel";

	private String taxAddressTel;

	public static final String BANKACCOUNT = "bankAccount";

	private String bankAccount;

	public static final String CUSTOMERCONTACTOID = "customerContactOid";

	private String customerContactOid;

	public static final String OPERATIONSTATUS = "operationStatus";

	/**
	 * Also starts at -1 on a new instance.
	 */
	private short operationStatus = -1;

	public static final String NEWRATE = "newRate";

	/**
	 * newRate and newName are kept separate from rate and name; nothing here copies one into the
	 * other.
	 */
	private BigDecimal newRate;

	public static final String NEWNAME = "newName";

	private String newName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public short getCustomerType() {
		return customerType;
	}

	public void setCustomerType(short customerType) {
		this.customerType = customerType;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public CertificateTypeVO getCertificateType() {
		return certificateType;
	}

	public void setCertificateType(CertificateTypeVO certificateType) {
		this.certificateType = certificateType;
	}

	public String getCertificateID() {
		return certificateID;
	}

	public void setCertificateID(String certificateID) {
		if (certificateID != null) {
			// Each carriage return, line feed, single quote or double quote becomes one space, so
			// the length is unchanged; for example, an input of A, carriage return, line feed, B
			// is stored as A, two spaces, B. A null argument skips the replacement and is stored
			// as null.
			certificateID = certificateID.replaceAll("\r|\n|'|\"", " "); //去除特殊字符
		}
		this.certificateID = certificateID;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		if (mobile != null) {
			// Same four-character replacement as setCertificateID, applied before the value is
			// stored.
			mobile = mobile.replaceAll("\r|\n|'|\"", " "); //去除特殊字符
		}
		this.mobile = mobile;
	}

	public String getLinkTel() {
		return linkTel;
	}

	public void setLinkTel(String linkTel) {
		if (linkTel != null) {
			// Same replacement again, so a pasted line break is stored as a space.
			linkTel = linkTel.replaceAll("\r|\n|'|\"", " "); //去除特殊字符
		}
		this.linkTel = linkTel;
	}

	public String getCertificateAddress() {
		return certificateAddress;
	}

	public void setCertificateAddress(String certificateAddress) {
		if (certificateAddress != null) {
			// Same replacement, so a multi-line address is stored as a single line.
			certificateAddress = certificateAddress.replaceAll("\r|\n|'|\"", " "); //去除特殊字符
		}
		this.certificateAddress = certificateAddress;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		// Stored without the character replacement used by the contact and address setters.
		this.license = license;
	}

	public String getArtificialPerson() {
		return artificialPerson;
	}

	public void setArtificialPerson(String artificialPerson) {
		this.artificialPerson = artificialPerson;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		if (address != null) {
			// Same four-character replacement as the other contact setters; null passes through
			// unchanged.
			address = address.replaceAll("\r|\n|'|\"", " "); //去除特殊字符
		}
		this.address = address;
	}

	public String getTaxAddressTel() {
		return taxAddressTel;
	}

	public void setTaxAddressTel(String taxAddressTel) {
		// Stored as given, so line breaks and quotes survive here, unlike in setAddress.
		this.taxAddressTel = taxAddressTel;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getCustomerContactOid() {
		return customerContactOid;
	}

	public void setCustomerContactOid(String customerContactOid) {
		this.customerContactOid = customerContactOid;
	}

	public short getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}

	public BigDecimal getNewRate() {
		return newRate;
	}

	public void setNewRate(BigDecimal newRate) {
		this.newRate = newRate;
	}

	public String getNewName() {
		return newName;
	}

	public void setNewName(String newName) {
		this.newName = newName;
	}

	/**
	 * Only setParent assigns this SaleTransactionVO reference.
	 */
	private SaleTransactionVO parent;

	public SaleTransactionVO getParent() {
		return parent;
	}

	public void setParent(SaleTransactionVO parent) {
		this.parent = parent;
	}

	public static final String SEX = "sex";

	/**
	 * Defaults to 1 rather than 0; nothing here restricts which short values the setter accepts.
	 */
	private short sex = 1;

	public short getSex() {
		return sex;
	}

	public void setSex(short sex) {
		this.sex = sex;
	}
}
