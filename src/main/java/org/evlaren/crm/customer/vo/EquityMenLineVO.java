/*
 * Holds one detail row of a voucher describing a party by name, type, certificate, rate, contact
 * data, tax data and bank data, with a back reference to a RowNumberVO parent. The setters for
 * certificate, mobile, linkTel, address and certificateAddress replace carriage returns, line
 * feeds and quotes with spaces; the other setters store values unchanged. getRate never returns
 * null, and toString renders the row as name/rate% when a name is set.
 */
package org.evlaren.crm.customer.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;

public class EquityMenLineVO extends HdVoucherDetailVO
{
	public static final String NAME = "name";
	private String name;

	public static final String CUSTOMERTYPE = "customerType";
	private short customerType = 1;

	public static final String CERTIFICATE = "certificate";
	private String certificate;

	public static final String RATE = "rate";
	/**
	 * Starts at BigDecimal.ZERO; setRate may still store null, which getRate then hides.
	 */
	private BigDecimal rate = BigDecimal.ZERO;

	public static final String CERTIFICATETYPE = "certificateType";
	private CertificateTypeVO certificateType;

	public static final String MOBILE = "mobile";
	private String mobile;

	public static final String LINKTEL = "linkTel";
	private String linkTel;

	public static final String ADDRESS = "address";
	private String address;

	public static final String CERTIFICATEADDRESS = "certificateAddress";
	private String certificateAddress;

	public static final String ARTIFICIALPERSON = "artificialPerson";
	private String artificialPerson;
	
	public static final String TAXADDRESSTEL = "taxAddressTel";
	private String taxAddressTel;
	
	public static final String BANKACCOUNT = "bankAccount";
	private String bankAccount;
	
	public static final String CUSTOMERCONTACTOID = "customerContactOid";
	private String customerContactOid;


	public static final String LICENSE = "license";
	private String license;
	
	public String getName()
	{
		return name;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public short getCustomerType()
	{
		return customerType;
	}
	public void setCustomerType(short customerType)
	{
		this.customerType = customerType;
	}
	public String getCertificate()
	{
		return certificate;
	}
	public void setCertificate(String certificate)
	{
		if (certificate != null)
			certificate = certificate.replaceAll("\r|\n|'|\"", " ");
		this.certificate = certificate;
	}
	/**
	 * Returns ZERO when rate is null, so callers and toString never see null.
	 */
	public BigDecimal getRate()
	{		
		return rate == null ? BigDecimal.ZERO:rate;
	}
	public void setRate(BigDecimal rate)
	{
		this.rate = rate;
	}
	public CertificateTypeVO getCertificateType()
	{
		return certificateType;
	}
	public void setCertificateType(CertificateTypeVO certificateType)
	{
		this.certificateType = certificateType;
	}
	public String getMobile()
	{
		return mobile;
	}
	public void setMobile(String mobile)
	{
		if (mobile != null)
			mobile = mobile.replaceAll("\r|\n|'|\"", " ");
		this.mobile = mobile;
	}
	public String getLinkTel()
	{
		return linkTel;
	}
	public void setLinkTel(String linkTel)
	{
		if (linkTel != null)
			linkTel = linkTel.replaceAll("\r|\n|'|\"", " ");
		this.linkTel = linkTel;
	}
	public String getAddress()
	{
		return address;
	}
	public void setAddress(String address)
	{
		if (address != null)
			address = address.replaceAll("\r|\n|'|\"", " ");
		this.address = address;
	}
	public String getCertificateAddress()
	{
		return certificateAddress;
	}
	public void setCertificateAddress(String certificateAddress)
	{
		if (certificateAddress != null)
			certificateAddress = certificateAddress.replaceAll("\r|\n|'|\"", " ");
		this.certificateAddress = certificateAddress;
	}

	public String getArtificialPerson()
	{
		return artificialPerson;
	}
	public void setArtificialPerson(String artificialPerson)
	{
		this.artificialPerson = artificialPerson;
	}
	public String getTaxAddressTel()
	{
		return taxAddressTel;
	}
	public void setTaxAddressTel(String taxAddressTel)
	{
		this.taxAddressTel = taxAddressTel;
	}
	public String getBankAccount()
	{
		return bankAccount;
	}
	public void setBankAccount(String bankAccount)
	{
		this.bankAccount = bankAccount;
	}
	public String getCustomerContactOid()
	{
		return customerContactOid;
	}
	public void setCustomerContactOid(String customerContactOid)
	{
		this.customerContactOid = customerContactOid;
	}
	public String getLicense()
	{
		return license;
	}
	public void setLicense(String license)
	{
		this.license = license;
	}

	/**
	 * The parent is a RowNumberVO, not a CustomerVO as in the customer line classes.
	 */
	private RowNumberVO parent;
	public RowNumberVO getParent()
	{
		return parent;
	}
	public void setParent(RowNumberVO parent)
	{
		this.parent = parent;
	}
	/**
	 * With name A and rate 25 this returns A/25%, and a null rate prints as A/0% through getRate.
	 * The rate is printed with BigDecimal.toString, so 25.50 stays 25.50. Without a name it falls
	 * back to the inherited toString.
	 */
	@Override
	public String toString()
	{
		if (this.getName() != null)
		{
			return this.getName() + "/" + this.getRate() + "%";
		} else
		{
			return super.toString();
		}
	}


	/**
	 * Defaults to 1, matching customerType.
	 */
	public static final String SEX = "sex";
	private short sex = 1;
	public short getSex()
	{

		return sex;
	}

	public void setSex(short sex)
	{
		this.sex = sex;
	}
	/**
	 * Public field that also has a getter and setter, so it can be changed either way.
	 */
	public String putCustomerResult;
	public String getPutCustomerResult()
	{
		return putCustomerResult;
	}
	public void setPutCustomerResult(String putCustomerResult)
	{
		this.putCustomerResult = putCustomerResult;
	}
}
