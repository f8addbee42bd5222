package org.evlaren.crm.customer.vo;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.core.template.vo.IHdBasicDataVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.system.organization.vo.CompanyVO;

/**
 * 客户联系人子表
 */
public class CustomerContactLineVO extends HdBasicDataDetailVO implements IHdBasicDataVO
{
	/**
	 * <p><b>Property :</b>name</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>name</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String NAME = "name";
	/** Fields name */
	private String name;
	/**
	 * <p><b>Property :</b>mobile</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>mobile</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String MOBILE = "mobile";
	/** Fields mobile */
	private String mobile;
	/**
	 * <p><b>Property :</b>linkTel</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>linkTel</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String LINKTEL = "linkTel";
	/** Fields linkTel */
	private String linkTel;
	/**
	 * <p><b>Property :</b>address</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>address</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String ADDRESS = "address";
	/** Fields address */
	private String address;
	/**
	 * <p><b>Property :</b>certificateType</p>
	 * <p><b>Type :</b>CertificateTypeVO</p>
	 * <p><b>Default Value :</b>certificateType</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CERTIFICATETYPE = "certificateType";
	/** Fields certificateType */
	private CertificateTypeVO certificateType;
	/**
	 * <p><b>Property :</b>certificate</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>certificate</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String CERTIFICATE = "certificate";
	/** Fields certificate */
	private String certificate;
	/**
	 * <p><b>Property :</b>sex</p>
	 * <p><b>Type :</b>short</p>
	 * <p><b>Default Value :</b>sex</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String SEX = "sex";
	/**
	 * <p><b>Property :</b>remark</p>
	 * <p><b>Type :</b>String</p>
	 * <p><b>Default Value :</b>remark</p>
	 * <p><b>Description :</b></p>
	 **/
	public static final String REMARK = "remark";
	/** Fields remark */
	private String remark;
	/**
	 * <p><b>Property :</b>parent</p>
	 * <p><b>Type :</b>CustomerVO</p>
	 * <p><b>Default Value :</b>parent</p>
	 * <p><b>Description :</b></p>
	 **/
	private CustomerVO parent;
	
	public static final String  LICENSE= "license";
	private String license;
	
	public static final String  ARTIFICIALPERSON= "artificialPerson";
	private String artificialPerson;
	
	public static final String  TAXADDRESSTEL= "taxAddressTel";
	private String taxAddressTel;
	
	public static final String  BANKACCOUNT= "bankAccount";
	private String bankAccount;
	
	public static final String  CERTIFICATEADDRESS= "certificateAddress";
	private String certificateAddress;

	public static final String CUSTOMERTYPE = "customerType";
	
	private short customerType=-1;
	
	public static final String SRCVOUCHEROID = "srcVoucherOid";
	
	private String srcVoucherOid;
	
	
	
	public String getSrcVoucherOid() {
		return srcVoucherOid;
	}

	public void setSrcVoucherOid(String srcVoucherOid) {
		this.srcVoucherOid = srcVoucherOid;
	}

	/**
	 * -1 is the default when no customer type has been set.
	 */
	public short getCustomerType() {
		return customerType;
	}

	public void setCustomerType(short customerType) {
		this.customerType = customerType;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}

	public String getArtificialPerson() {
		return artificialPerson;
	}

	public void setArtificialPerson(String artificialPerson) {
		this.artificialPerson = artificialPerson;
	}

	public String getTaxAddressTel() {
		return taxAddressTel;
	}

	public void setTaxAddressTel(String taxAddressTel) {
		this.taxAddressTel = taxAddressTel;
	}

	public String getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	public String getCertificateAddress() {
		return certificateAddress;
	}

	public void setCertificateAddress(String certificateAddress) {
		// Carriage returns, line feeds and both quote characters become spaces; mobile, linkTel,
		// address and certificate are treated the same way, other fields are stored as given.
		if(certificateAddress!=null){
			certificateAddress =certificateAddress.replaceAll("\r|\n|'|\"", " ");
		}
		this.certificateAddress = certificateAddress;
	}

	/**
	 * @return the name 
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the mobile 
	 */
	public String getMobile() {
		return mobile;
	}

	/**
	 * @param mobile the mobile to set
	 */
	public void setMobile(String mobile) {
		if(mobile!=null){
			mobile = mobile.replaceAll("\r|\n|'|\"", " ");
		}
		this.mobile = mobile;
	}

	/**
	 * @return the linkTel 
	 */
	public String getLinkTel() {
		return linkTel;
	}

	/**
	 * @param linkTel the linkTel to set
	 */
	public void setLinkTel(String linkTel) {
		if(linkTel!=null){
			linkTel = linkTel.replaceAll("\r|\n|'|\"", " ");
		}
		this.linkTel = linkTel;
	}

	/**
	 * @return the address 
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address the address to set
	 */
	public void setAddress(String address) {
		if(address!=null){
			address = address.replaceAll("\r|\n|'|\"", " ");
		} 
		this.address = address;
	}

	/**
	 * @return the certificateType 
	 */
	public CertificateTypeVO getCertificateType() {
		return certificateType;
	}

	/**
	 * @param certificateType the certificateType to set
	 */
	public void setCertificateType(CertificateTypeVO certificateType) {
		this.certificateType = certificateType;
	}

	/**
	 * @return the certificate 
	 */
	public String getCertificate() {
		return certificate;
	}

	/**
	 * @param certificate the certificate to set
	 */
	public void setCertificate(String certificate) {
		if(certificate!=null){
			certificate = certificate.replaceAll("\r|\n|'|\"", " ");
		}
		this.certificate = certificate;
	}

	/**
	 * @return the remark 
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the parent
	 */
	public CustomerVO getParent() {
		return parent;
	}

	/**
	 * @param parent the parent to set
	 */
	public void setParent(CustomerVO parent) {
		this.parent = parent;
	}

	/**
	 * The IHdBasicDataVO code, English name and pull-company members are no-ops here: getters
	 * return null and setters drop the value.
	 */
	public String getCode() {
		return null;
	}

	public void setCode(String code) {
		
	}

	public String getEnglishName() {
		return null;
	}

	public void setEnglishName(String englishName) {
		
	}

	public CompanyVO getPullCompany() {
		return null;
	}

	public void setPullCompany(CompanyVO pullCompany) {
		
	}

	public String getPullCompanyStruId() {
		return null;
	}

	public void setPullCompanyStruId(String pullCompanyStruId) {
		
	}
	
	/**
	 * Joins link tel and mobile with commas, skipping empty values and the literal text "null".
	 * Example: linkTel " 123 4" and mobile "555" give "1234,555".
	 */
	public String getSpellLinkTel(){
		if(StringUtils.isEmpty(getLinkTel())&&StringUtils.isEmpty(getMobile())){
			return "";
		}
		StringBuffer linkTel = new StringBuffer();
		if(StringUtils.isNotEmpty(getLinkTel()) && !getLinkTel().equals("null")){
			// Side effect: the stored linkTel and mobile lose all spaces when this getter runs.
			setLinkTel(getLinkTel().trim().replaceAll(" ", ""));
			linkTel.append(getLinkTel());
			linkTel.append(",");
		}
		if(StringUtils.isNotEmpty(getMobile()) && !getMobile().equals("null")){
			setMobile(getMobile().trim().replaceAll(" ", ""));
			linkTel.append(getMobile());
			linkTel.append(",");
		}
		// nothing appended when both values are the text "null"
		if(linkTel.length()==0){
			return "";
		}
		// Drops the trailing comma left by the last append.
		return linkTel.substring(0,linkTel.length()-1);
	}

	/**
	 * Defaults to 1 when setSex is never called.
	 */
	private short sex=1;

	public short getSex() {
		return sex;
	}

	public void setSex(short sex) {
		this.sex = sex;
	}
	
}
