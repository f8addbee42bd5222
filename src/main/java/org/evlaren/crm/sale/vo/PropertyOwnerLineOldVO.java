/*
 * Owner row holding identity, contact, tax and bank details, a share rate and source identifiers.
 * Five setters (certificate, mobile, linkTel, address and certificateAddress) clean their input
 * before storing it, replacing each carriage return, line feed, single quote and double quote with
 * one space. All other setters store the value unchanged. The parent is held as a String rather
 * than as a voucher object.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;

/**
 * 描述：备份过渡VO
 */
public class PropertyOwnerLineOldVO extends HdVoucherDetailVO {
	/**
	 * 参数描述：名称
	 */
	public static final String NAME = "name";
	private String name;
	
	/**
	 * 参数描述：客户类型
	 */
	public static final String CUSTOMERTYPE = "customerType";
	/**
	 * Starts at -1, not the short default 0, so getCustomerType returns -1 until a type is set.
	 */
	private short customerType=-1;
	
	/**
	 * 参数描述：证件号码
	 */
	public static final String CERTIFICATE = "certificate";
	private String certificate;
	
	/**
	 * 参数描述：分摊比例
	 */
	public static final String RATE = "rate";
	/**
	 * Stored as given with no range check; nothing here requires the rates across rows to add up
	 * to any total.
	 */
	private BigDecimal rate;
	
	/**
	 * 参数描述：证件类型
	 */
	public static final String CERTIFICATETYPE = "certificateType";
	private CertificateTypeVO certificateType;
	
	/**
	 * 参数描述：移动电话
	 */
	public static final String MOBILE = "mobile";
	private String mobile;
	
	/**
	 * 参数描述：联系电话
	 */
	public static final String LINKTEL = "linkTel";
	private String linkTel;
	
	/**
	 * 参数描述：地址
	 */
	public static final String ADDRESS = "address";
	private String address;
	
	/**
	 * 参数描述：证件地址
	 */
	public static final String CERTIFICATEADDRESS = "certificateAddress";
	private String certificateAddress;
	
	/**
	 * 参数描述：法人代表
	 */
	public static final String ARTIFICIALPERSON = "artificialPerson";
	private String artificialPerson;
	
	/**
	 * 参数描述：税务地址电话
	 */
	public static final String TAXADDRESSTEL = "taxAddressTel";
	private String taxAddressTel;
	
	/**
	 * 参数描述：银行账号
	 */
	public static final String BANKACCOUNT = "bankAccount";
	private String bankAccount;
	
	/**
	 * 参数描述：业主来源ID
	 */
	public static final String CUSTOMERCONTACTOID = "customerContactOid";
	private String customerContactOid;
	
	/**
	 * 参数描述：营业执照
	 */
	public static final String LICENSE = "license";
	private String license;
	
	/**
	 * Unlike the other line classes, this is typed as String and has no name constant; it holds
	 * whatever setParent receives.
	 */
	private String parent;
	
	/**
	 * 参数描述：来源ID
	 */
	public static final String SRCVOUCHEROID = "srcVoucherOid";
	private String srcVoucherOid;
	
	/**
	 * 方法描述：获取名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * 方法描述：设置名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 方法描述：获取客户类型
	 */
	public short getCustomerType() {
		return customerType;
	}

	/**
	 * 方法描述：设置客户类型
	 */
	public void setCustomerType(short customerType) {
		this.customerType = customerType;
	}

	/**
	 * 方法描述：获取证件号码
	 */
	public String getCertificate() {
		return certificate;
	}

	/**
	 * 方法描述：设置证件号码
	 */
	public void setCertificate(String certificate) {
		//文本框去掉回车换行等特殊字符
		if(certificate!=null){
			// Each matched character is replaced on its own, so a CRLF pair becomes two spaces:
			// "A12\r\n34" is stored as "A12  34". A null value skips the replace and is stored as
			// null.
			certificate=certificate.replaceAll("\r|\n|'|\"", " ");
		}
		this.certificate = certificate;
	}

	/**
	 * 方法描述：获取分摊比例
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * 方法描述：设置分摊比例
	 */
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	/**
	 * 方法描述：获取证件类型
	 */
	public CertificateTypeVO getCertificateType() {
		return certificateType;
	}

	/**
	 * 方法描述：设置证件类型
	 */
	public void setCertificateType(CertificateTypeVO certificateType) {
		this.certificateType = certificateType;
	}

	/**
	 * 方法描述：获取移动电话
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * 方法描述：设置移动电话
	 */
	public void setMobile(String mobile) {
		//文本框去掉回车换行等特殊字符
		if(mobile!=null){
			// Same cleaning as certificate; a quote inside the number, as in "138'0", is stored as
			// "138 0".
			mobile=mobile.replaceAll("\r|\n|'|\"", " ");
		}
		this.mobile = mobile;
	}

	/**
	 * 方法描述：获取联系电话
	 */
	public String getLinkTel() {
		return linkTel;
	}

	/**
	 * 方法描述：设置联系电话
	 */
	public void setLinkTel(String linkTel) {
		//文本框去掉回车换行等特殊字符
		if(linkTel!=null){
			// Same rule; an input of only "\n" becomes a single space, not an empty string,
			// because every replacement keeps the length unchanged.
			linkTel=linkTel.replaceAll("\r|\n|'|\"", " ");
		}
		this.linkTel = linkTel;
	}

	/**
	 * 方法描述：获取地址
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * 方法描述：设置地址
	 */
	public void setAddress(String address) {
		//文本框去掉回车换行等特殊字符
		if(address!=null){
			// Multi-line address input is flattened: "Road 1\nFloor 2" is stored as "Road 1 Floor
			// 2", the same length as the input.
			address=address.replaceAll("\r|\n|'|\"", " ");
		}
		this.address = address;
	}

	/**
	 * 方法描述：获取证件地址
	 */
	public String getCertificateAddress() {
		return certificateAddress;
	}

	/**
	 * 方法描述：设置证件地址
	 */
	public void setCertificateAddress(String certificateAddress) {
		//文本框去掉回车换行等特殊字符
		if(certificateAddress!=null){
			// Same replacement as the other cleaned setters, one output character for each input
			// character.
			certificateAddress=certificateAddress.replaceAll("\r|\n|'|\"", " ");
		}
		this.certificateAddress = certificateAddress;
	}

	/**
	 * 方法描述：获取法人代表
	 */
	public String getArtificialPerson() {
		return artificialPerson;
	}

	/**
	 * 方法描述：设置法人代表
	 */
	public void setArtificialPerson(String artificialPerson) {
		// Stored without the cleaning that the contact setters apply, so line breaks and quotes
		// are kept here.
		this.artificialPerson = artificialPerson;
	}

	/**
	 * 方法描述：获取税务地址电话
	 */
	public String getTaxAddressTel() {
		return taxAddressTel;
	}

	/**
	 * 方法描述：设置税务地址电话
	 */
	public void setTaxAddressTel(String taxAddressTel) {
		// Also stored unchanged; quotes and line breaks pass through.
		this.taxAddressTel = taxAddressTel;
	}

	/**
	 * 方法描述：获取银行账号
	 */
	public String getBankAccount() {
		return bankAccount;
	}

	/**
	 * 方法描述：设置银行账号
	 */
	public void setBankAccount(String bankAccount) {
		// Stored unchanged, like license below.
		this.bankAccount = bankAccount;
	}

	/**
	 * 方法描述：获取业主来源ID
	 */
	public String getCustomerContactOid() {
		return customerContactOid;
	}

	/**
	 * 方法描述：设置业主来源ID
	 */
	public void setCustomerContactOid(String customerContactOid) {
		// Held as a plain String identifier; nothing here checks that it refers to an existing
		// record.
		this.customerContactOid = customerContactOid;
	}

	/**
	 * 方法描述：获取营业执照
	 */
	public String getLicense() {
		return license;
	}

	/**
	 * 方法描述：设置营业执照
	 */
	public void setLicense(String license) {
		this.license = license;
	}

	/**
	 * 方法描述：获取父
	 */
	public String getParent() {
		return parent;
	}

	/**
	 * 方法描述：设置父
	 */
	public void setParent(String parent) {
		this.parent = parent;
	}

	/**
	 * 方法描述：获取来源ID
	 */
	public String getSrcVoucherOid() {
		return srcVoucherOid;
	}

	/**
	 * 方法描述：设置来源ID
	 */
	public void setSrcVoucherOid(String srcVoucherOid) {
		this.srcVoucherOid = srcVoucherOid;
	}
}
