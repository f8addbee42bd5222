/*
 * Holds the new buyer and deputy details of a sale-contract rename as one mutable line under a
 * SaleContractRenameVVO. Each person has fifteen fields, and each person field has a public string
 * constant whose value is the field's own name. The class declares the same thirty fields with the
 * same constant names and values as SaleContractRenameVOldNameLineVO, so a property name taken
 * from one also names the matching field in the other. Accessors read or write a single field with
 * no checks; every field declared here starts null except the two sex codes, which start at -1.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;

public class SaleContractRenameVNewNameLineVO extends HdVoucherDetailVO{

	/**
	 * The constant names drop the camel case of their values, so BUYERZIPCODE holds
	 * "buyerZipCode"; a renamed field needs its constant changed to match.
	 */
	public static final String BUYER="buyer";
	private String buyer;
	
	public static final String BUYERSEX="buyerSex";
	/**
	 * Initialised to -1 instead of Java's default 0, so a new line reports -1 until setBuyerSex is
	 * called; the meaning of other codes is not fixed here.
	 */
	private short buyerSex=-1;
	
	public static final String BUYEROFFICETEL="buyerOfficeTel";
	/**
	 * Office, home, mobile and link telephone, fax, e-mail and zip code are kept as free strings;
	 * no setter here checks their format or length.
	 */
	private String buyerOfficeTel;
	
	public static final String BUYERHOMETEL="buyerHomeTel";
	private String buyerHomeTel;
	
	public static final String BUYERMOBILE="buyerMobile";
	private String buyerMobile;
	
	public static final String BUYERLINKTEL="buyerLinkTel";
	private String buyerLinkTel;
	
	public static final String BUYERFAX="buyerFax";
	private String buyerFax;
	
	public static final String BUYEREMAIL="buyerEmail";
	private String buyerEmail;
	
	public static final String BUYERZIPCODE="buyerZipCode";
	private String buyerZipCode;
	
	public static final String BUYERADDRESS="buyerAddress";
	private String buyerAddress;
	
	public static final String BUYERCOUNTRY="buyerCountry";
	/**
	 * Country and certificate type are held as CountryVO and CertificateTypeVO references, while
	 * the certificate number and its address are plain strings, so setting the type does not touch
	 * the number.
	 */
	private CountryVO buyerCountry;
	
	public static final String BUYERCERTIFICATETYPE="buyerCertificateType";
	private CertificateTypeVO buyerCertificateType;
	
	public static final String BUYERCERTIFICATE="buyerCertificate";
	private String buyerCertificate;
	
	public static final String BUYERCERTIFICATEADDR="buyerCertificateAddr";
	private String buyerCertificateAddr;
	
	public static final String BUYERWORKUNIT="buyerWorkUnit";
	private String buyerWorkUnit;
	
	public static final String DEPUTYSEX="deputySex";
	/**
	 * Starts at -1 like buyerSex and is stored separately from it, so setting one sex code leaves
	 * the other unchanged.
	 */
	private short deputySex=-1;
	
	/**
	 * From here the deputy fields mirror the buyer fields one for one, each named with the deputy
	 * prefix in place of buyer.
	 */
	public static final String DEPUTY="deputy";
	private String deputy;
	
	public static final String DEPUTYCOUNTRY="deputyCountry";
	private CountryVO deputyCountry;
	
	public static final String DEPUTYMOBILE="deputyMobile";
	private String deputyMobile;
	
	public static final String DEPUTYHOMETEL="deputyHomeTel";
	private String deputyHomeTel;
	
	public static final String DEPUTYLINKTEL="deputyLinkTel";
	private String deputyLinkTel;
	
	public static final String DEPUTYOFFICETEL="deputyOfficeTel";
	private String deputyOfficeTel;
	
	public static final String DEPUTYFAX="deputyFax";
	private String deputyFax;
	
	public static final String DEPUTYEMAIL="deputyEmail";
	private String deputyEmail;
	
	public static final String DEPUTYADDRESS="deputyAddress";
	private String deputyAddress;
	
	public static final String DEPUTYZIPCODE="deputyZipCode";
	private String deputyZipCode;
	
	public static final String DEPUTYCERTIFICATETYPE="deputyCertificateType";
	private CertificateTypeVO deputyCertificateType;
	
	public static final String DEPUTYCERTIFICATE="deputyCertificate";
	private String deputyCertificate;
	
	public static final String DEPUTYWORKUNIT="deputyWorkUnit";
	private String deputyWorkUnit;
	
	public static final String DEPUTYCERTIFICATEADDR="deputyCertificateAddr";
	private String deputyCertificateAddr;

	/**
	 * Back-reference to the rename document holding this line; it has no name constant, and
	 * setParent changes nothing on the SaleContractRenameVVO side.
	 */
	private SaleContractRenameVVO parent;

	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	/**
	 * Returns the raw short; a line never given a buyer sex returns -1 here, not 0.
	 */
	public short getBuyerSex() {
		return buyerSex;
	}

	public void setBuyerSex(short buyerSex) {
		this.buyerSex = buyerSex;
	}

	public String getBuyerOfficeTel() {
		return buyerOfficeTel;
	}

	public void setBuyerOfficeTel(String buyerOfficeTel) {
		this.buyerOfficeTel = buyerOfficeTel;
	}

	public String getBuyerHomeTel() {
		return buyerHomeTel;
	}

	public void setBuyerHomeTel(String buyerHomeTel) {
		this.buyerHomeTel = buyerHomeTel;
	}

	public String getBuyerMobile() {
		return buyerMobile;
	}

	public void setBuyerMobile(String buyerMobile) {
		this.buyerMobile = buyerMobile;
	}

	public String getBuyerLinkTel() {
		return buyerLinkTel;
	}

	public void setBuyerLinkTel(String buyerLinkTel) {
		this.buyerLinkTel = buyerLinkTel;
	}

	public String getBuyerFax() {
		return buyerFax;
	}

	public void setBuyerFax(String buyerFax) {
		this.buyerFax = buyerFax;
	}

	public String getBuyerEmail() {
		return buyerEmail;
	}

	public void setBuyerEmail(String buyerEmail) {
		this.buyerEmail = buyerEmail;
	}

	public String getBuyerZipCode() {
		return buyerZipCode;
	}

	public void setBuyerZipCode(String buyerZipCode) {
		this.buyerZipCode = buyerZipCode;
	}

	public String getBuyerAddress() {
		return buyerAddress;
	}

	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	/**
	 * Returns the stored CountryVO reference, null until setBuyerCountry runs, so callers must
	 * handle null before reading from it.
	 */
	public CountryVO getBuyerCountry() {
		return buyerCountry;
	}

	public void setBuyerCountry(CountryVO buyerCountry) {
		this.buyerCountry = buyerCountry;
	}

	public CertificateTypeVO getBuyerCertificateType() {
		return buyerCertificateType;
	}

	/**
	 * Stores the reference given, not a copy; later changes to that CertificateTypeVO show through
	 * this line.
	 */
	public void setBuyerCertificateType(CertificateTypeVO buyerCertificateType) {
		this.buyerCertificateType = buyerCertificateType;
	}

	public String getBuyerCertificate() {
		return buyerCertificate;
	}

	public void setBuyerCertificate(String buyerCertificate) {
		this.buyerCertificate = buyerCertificate;
	}

	public String getBuyerCertificateAddr() {
		return buyerCertificateAddr;
	}

	public void setBuyerCertificateAddr(String buyerCertificateAddr) {
		this.buyerCertificateAddr = buyerCertificateAddr;
	}

	public String getBuyerWorkUnit() {
		return buyerWorkUnit;
	}

	public void setBuyerWorkUnit(String buyerWorkUnit) {
		this.buyerWorkUnit = buyerWorkUnit;
	}

	/**
	 * Returns -1 for a line whose deputy sex was never set, the same starting value as
	 * getBuyerSex.
	 */
	public short getDeputySex() {
		return deputySex;
	}

	public void setDeputySex(short deputySex) {
		this.deputySex = deputySex;
	}

	public String getDeputy() {
		return deputy;
	}

	public void setDeputy(String deputy) {
		this.deputy = deputy;
	}

	public CountryVO getDeputyCountry() {
		return deputyCountry;
	}

	/**
	 * Keeps the CountryVO passed in, so the deputy and the buyer share one instance if the caller
	 * passes the same object to both setters.
	 */
	public void setDeputyCountry(CountryVO deputyCountry) {
		this.deputyCountry = deputyCountry;
	}

	public String getDeputyMobile() {
		return deputyMobile;
	}

	public void setDeputyMobile(String deputyMobile) {
		this.deputyMobile = deputyMobile;
	}

	public String getDeputyHomeTel() {
		return deputyHomeTel;
	}

	public void setDeputyHomeTel(String deputyHomeTel) {
		this.deputyHomeTel = deputyHomeTel;
	}

	public String getDeputyLinkTel() {
		return deputyLinkTel;
	}

	public void setDeputyLinkTel(String deputyLinkTel) {
		this.deputyLinkTel = deputyLinkTel;
	}

	public String getDeputyOfficeTel() {
		return deputyOfficeTel;
	}

	public void setDeputyOfficeTel(String deputyOfficeTel) {
		this.deputyOfficeTel = deputyOfficeTel;
	}

	public String getDeputyFax() {
		return deputyFax;
	}

	public void setDeputyFax(String deputyFax) {
		this.deputyFax = deputyFax;
	}

	public String getDeputyEmail() {
		return deputyEmail;
	}

	public void setDeputyEmail(String deputyEmail) {
		this.deputyEmail = deputyEmail;
	}

	public String getDeputyAddress() {
		return deputyAddress;
	}

	public void setDeputyAddress(String deputyAddress) {
		this.deputyAddress = deputyAddress;
	}

	public String getDeputyZipCode() {
		return deputyZipCode;
	}

	public void setDeputyZipCode(String deputyZipCode) {
		this.deputyZipCode = deputyZipCode;
	}

	public CertificateTypeVO getDeputyCertificateType() {
		return deputyCertificateType;
	}

	/**
	 * Same reference storage as setBuyerCertificateType; passing null clears the deputy's
	 * certificate type.
	 */
	public void setDeputyCertificateType(CertificateTypeVO deputyCertificateType) {
		this.deputyCertificateType = deputyCertificateType;
	}

	public String getDeputyCertificate() {
		return deputyCertificate;
	}

	public void setDeputyCertificate(String deputyCertificate) {
		this.deputyCertificate = deputyCertificate;
	}

	public String getDeputyWorkUnit() {
		return deputyWorkUnit;
	}

	public void setDeputyWorkUnit(String deputyWorkUnit) {
		this.deputyWorkUnit = deputyWorkUnit;
	}

	public String getDeputyCertificateAddr() {
		return deputyCertificateAddr;
	}

	public void setDeputyCertificateAddr(String deputyCertificateAddr) {
		this.deputyCertificateAddr = deputyCertificateAddr;
	}

	public SaleContractRenameVVO getParent() {
		return parent;
	}

	/**
	 * Only assigns the field; it does not add this line to anything on the parent.
	 */
	public void setParent(SaleContractRenameVVO parent) {
		this.parent = parent;
	}

	
}
