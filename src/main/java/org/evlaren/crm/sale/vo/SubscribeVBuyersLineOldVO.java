package org.evlaren.crm.sale.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;

public class SubscribeVBuyersLineOldVO extends HdVoucherDetailVO implements IBuierDetailLine {

	private static final long serialVersionUID = 5045104511107299557L;

	/**
	 * Each public String constant in this class holds the name of the field declared after it. The
	 * text must be changed along with the field name if that field is renamed.
	 */
	public static final String BUYER = "buyer";
	
	private String buyer;
	
	public static final String BUYERSEX = "buyerSex";
	
	/**
	 * Starts at -1 until setBuyerSex is called, so an unset value can be told apart from 0. Checks
	 * for an unset sex must test for -1.
	 */
	private short buyerSex = -1;
	
	public static final String BUYERCERTIFICATEADDR = "buyerCertificateAddr";
	
	private String buyerCertificateAddr;
	
	public static final String BUYERCERTIFICATETYPE = "buyerCertificateType";
	
	private CertificateTypeVO buyerCertificateType;
	
	public static final String BUYERCERTIFICATE = "buyerCertificate";
	
	private String buyerCertificate;
	
	public static final String BUYERMOBILE = "buyerMobile";
	
	private String buyerMobile;
	
	public static final String BUYEROFFICETEL = "buyerOfficeTel";
	
	private String buyerOfficeTel;
	
	public static final String BUYERHOMETEL = "buyerHomeTel";
	
	private String buyerHomeTel;
	
	public static final String BUYERZIPCODE = "buyerZipCode";
	
	private String buyerZipCode;
	
	public static final String BUYERWORKUNIT = "buyerWorkUnit";
	
	private String buyerWorkUnit;
	
	public static final String BUYERLINKTEL = "buyerLinkTel";
	
	private String buyerLinkTel;
	
	public static final String BUYERADDRESS = "buyerAddress";
	
	private String buyerAddress;
	
	public static final String BUYERCOUNTRY = "buyerCountry";
	
	private CountryVO buyerCountry;
	
	public static final String DEPUTYCOUNTRY = "deputyCountry";
	
	private CountryVO deputyCountry;
	
	public static final String DEPUTY = "deputy";
	
	private String deputy;
	
	public static final String DEPUTYSEX = "deputySex";
	
	/**
	 * Starts at -1 until setDeputySex is called, the same as buyerSex.
	 */
	private short deputySex = -1;
	
	public static final String DEPUTYMOBILE = "deputyMobile";
	
	private String deputyMobile;
	
	public static final String DEPUTYOFFICETEL = "deputyOfficeTel";
	
	private String deputyOfficeTel;
	
	public static final String DEPUTYLINKTEL = "deputyLinkTel";
	
	private String deputyLinkTel;
	
	public static final String DEPUTYFAX = "deputyFax";
	
	private String deputyFax;
	
	public static final String DEPUTYHOMETEL = "deputyHomeTel";
	
	private String deputyHomeTel;
	
	public static final String DEPUTYEMAIL = "deputyEmail";
	
	private String deputyEmail;
	
	public static final String DEPUTYADDRESS = "deputyAddress";
	
	private String deputyAddress;
	
	public static final String DEPUTYZIPCODE = "deputyZipCode";
	
	private String deputyZipCode;
	
	public static final String BUYERFAX = "buyerFax";
	
	private String buyerFax;
	
	public static final String BUYEREMAIL = "buyerEmail";
	
	private String buyerEmail;
	
	public static final String DEPUTYCERTIFICATEADDR = "deputyCertificateAddr";
	
	private String deputyCertificateAddr;
	
	public static final String DEPUTYWORKUNIT = "deputyWorkUnit";
	
	private String deputyWorkUnit;
	
	public static final String DEPUTYCERTIFICATETYPE = "deputyCertificateType";
	
	private CertificateTypeVO deputyCertificateType;
	
	public static final String DEPUTYCERTIFICATE = "deputyCertificate";
	
	private String deputyCertificate;
	
	/**
	 * Unlike the other fields, parent has no name constant.
	 */
	private String parent;

	/**
	 * @return the buyer
	 */
	@Override
	public String getBuyer() {
		return this.buyer;
	}

	/**
	 * @param buyer the buyer to set
	 */
	@Override
	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	/**
	 * @return the buyerSex
	 */
	@Override
	public short getBuyerSex() {
		return this.buyerSex;
	}

	/**
	 * @param buyerSex the buyerSex to set
	 */
	@Override
	public void setBuyerSex(short buyerSex) {
		this.buyerSex = buyerSex;
	}

	/**
	 * @return the buyerCertificateAddr
	 */
	@Override
	public String getBuyerCertificateAddr() {
		return this.buyerCertificateAddr;
	}

	/**
	 * @param buyerCertificateAddr the buyerCertificateAddr to set
	 */
	@Override
	public void setBuyerCertificateAddr(String buyerCertificateAddr) {
		this.buyerCertificateAddr = buyerCertificateAddr;
	}

	/**
	 * @return the buyerCertificateType
	 */
	@Override
	public CertificateTypeVO getBuyerCertificateType() {
		return this.buyerCertificateType;
	}

	/**
	 * @param buyerCertificateType the buyerCertificateType to set
	 */
	@Override
	public void setBuyerCertificateType(CertificateTypeVO buyerCertificateType) {
		this.buyerCertificateType = buyerCertificateType;
	}

	/**
	 * @return the buyerCertificate
	 */
	@Override
	public String getBuyerCertificate() {
		return this.buyerCertificate;
	}

	/**
	 * @param buyerCertificate the buyerCertificate to set
	 */
	@Override
	public void setBuyerCertificate(String buyerCertificate) {
		this.buyerCertificate = buyerCertificate;
	}

	/**
	 * @return the buyerMobile
	 */
	@Override
	public String getBuyerMobile() {
		return this.buyerMobile;
	}

	/**
	 * @param buyerMobile the buyerMobile to set
	 */
	@Override
	public void setBuyerMobile(String buyerMobile) {
		this.buyerMobile = buyerMobile;
	}

	/**
	 * @return the buyerOfficeTel
	 */
	@Override
	public String getBuyerOfficeTel() {
		return this.buyerOfficeTel;
	}

	/**
	 * @param buyerOfficeTel the buyerOfficeTel to set
	 */
	@Override
	public void setBuyerOfficeTel(String buyerOfficeTel) {
		this.buyerOfficeTel = buyerOfficeTel;
	}

	/**
	 * @return the buyerHomeTel
	 */
	@Override
	public String getBuyerHomeTel() {
		return this.buyerHomeTel;
	}

	/**
	 * @param buyerHomeTel the buyerHomeTel to set
	 */
	@Override
	public void setBuyerHomeTel(String buyerHomeTel) {
		this.buyerHomeTel = buyerHomeTel;
	}

	/**
	 * @return the buyerZipCode
	 */
	public String getBuyerZipCode() {
		return this.buyerZipCode;
	}

	/**
	 * @param buyerZipCode the buyerZipCode to set
	 */
	public void setBuyerZipCode(String buyerZipCode) {
		this.buyerZipCode = buyerZipCode;
	}

	/**
	 * @return the buyerWorkUnit
	 */
	@Override
	public String getBuyerWorkUnit() {
		return this.buyerWorkUnit;
	}

	/**
	 * @param buyerWorkUnit the buyerWorkUnit to set
	 */
	@Override
	public void setBuyerWorkUnit(String buyerWorkUnit) {
		this.buyerWorkUnit = buyerWorkUnit;
	}

	/**
	 * @return the buyerLinkTel
	 */
	@Override
	public String getBuyerLinkTel() {
		return this.buyerLinkTel;
	}

	/**
	 * @param buyerLinkTel the buyerLinkTel to set
	 */
	@Override
	public void setBuyerLinkTel(String buyerLinkTel) {
		this.buyerLinkTel = buyerLinkTel;
	}

	/**
	 * @return the buyerAddress
	 */
	@Override
	public String getBuyerAddress() {
		return this.buyerAddress;
	}

	/**
	 * @param buyerAddress the buyerAddress to set
	 */
	@Override
	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	/**
	 * @return the buyerCountry
	 */
	@Override
	public CountryVO getBuyerCountry() {
		return this.buyerCountry;
	}

	/**
	 * @param buyerCountry the buyerCountry to set
	 */
	@Override
	public void setBuyerCountry(CountryVO buyerCountry) {
		this.buyerCountry = buyerCountry;
	}

	/**
	 * @return the deputyCountry
	 */
	@Override
	public CountryVO getDeputyCountry() {
		return this.deputyCountry;
	}

	/**
	 * @param deputyCountry the deputyCountry to set
	 */
	@Override
	public void setDeputyCountry(CountryVO deputyCountry) {
		this.deputyCountry = deputyCountry;
	}

	/**
	 * @return the deputy
	 */
	@Override
	public String getDeputy() {
		return this.deputy;
	}

	/**
	 * @param deputy the deputy to set
	 */
	@Override
	public void setDeputy(String deputy) {
		this.deputy = deputy;
	}

	/**
	 * @return the deputySex
	 */
	@Override
	public short getDeputySex() {
		return this.deputySex;
	}

	/**
	 * @param deputySex the deputySex to set
	 */
	@Override
	public void setDeputySex(short deputySex) {
		this.deputySex = deputySex;
	}

	/**
	 * @return the deputyMobile
	 */
	@Override
	public String getDeputyMobile() {
		return this.deputyMobile;
	}

	/**
	 * @param deputyMobile the deputyMobile to set
	 */
	@Override
	public void setDeputyMobile(String deputyMobile) {
		this.deputyMobile = deputyMobile;
	}

	/**
	 * @return the deputyOfficeTel
	 */
	@Override
	public String getDeputyOfficeTel() {
		return this.deputyOfficeTel;
	}

	/**
	 * @param deputyOfficeTel the deputyOfficeTel to set
	 */
	@Override
	public void setDeputyOfficeTel(String deputyOfficeTel) {
		this.deputyOfficeTel = deputyOfficeTel;
	}

	/**
	 * @return the deputyLinkTel
	 */
	@Override
	public String getDeputyLinkTel() {
		return this.deputyLinkTel;
	}

	/**
	 * @param deputyLinkTel the deputyLinkTel to set
	 */
	@Override
	public void setDeputyLinkTel(String deputyLinkTel) {
		this.deputyLinkTel = deputyLinkTel;
	}

	/**
	 * @return the deputyFax
	 */
	@Override
	public String getDeputyFax() {
		return this.deputyFax;
	}

	/**
	 * @param deputyFax the deputyFax to set
	 */
	@Override
	public void setDeputyFax(String deputyFax) {
		this.deputyFax = deputyFax;
	}

	/**
	 * @return the deputyHomeTel
	 */
	@Override
	public String getDeputyHomeTel() {
		return this.deputyHomeTel;
	}

	/**
	 * @param deputyHomeTel the deputyHomeTel to set
	 */
	@Override
	public void setDeputyHomeTel(String deputyHomeTel) {
		this.deputyHomeTel = deputyHomeTel;
	}

	/**
	 * @return the deputyEmail
	 */
	@Override
	public String getDeputyEmail() {
		return this.deputyEmail;
	}

	/**
	 * @param deputyEmail the deputyEmail to set
	 */
	@Override
	public void setDeputyEmail(String deputyEmail) {
		this.deputyEmail = deputyEmail;
	}

	/**
	 * @return the deputyAddress
	 */
	@Override
	public String getDeputyAddress() {
		return this.deputyAddress;
	}

	/**
	 * @param deputyAddress the deputyAddress to set
	 */
	@Override
	public void setDeputyAddress(String deputyAddress) {
		this.deputyAddress = deputyAddress;
	}

	/**
	 * @return the deputyZipCode
	 */
	@Override
	public String getDeputyZipCode() {
		return this.deputyZipCode;
	}

	/**
	 * @param deputyZipCode the deputyZipCode to set
	 */
	@Override
	public void setDeputyZipCode(String deputyZipCode) {
		this.deputyZipCode = deputyZipCode;
	}

	/**
	 * @return the buyerFax
	 */
	@Override
	public String getBuyerFax() {
		return this.buyerFax;
	}

	/**
	 * @param buyerFax the buyerFax to set
	 */
	@Override
	public void setBuyerFax(String buyerFax) {
		this.buyerFax = buyerFax;
	}

	/**
	 * @return the buyerEmail
	 */
	@Override
	public String getBuyerEmail() {
		return this.buyerEmail;
	}

	/**
	 * @param buyerEmail the buyerEmail to set
	 */
	@Override
	public void setBuyerEmail(String buyerEmail) {
		this.buyerEmail = buyerEmail;
	}

	/**
	 * @return the deputyCertificateAddr
	 */
	@Override
	public String getDeputyCertificateAddr() {
		return this.deputyCertificateAddr;
	}

	/**
	 * @param deputyCertificateAddr the deputyCertificateAddr to set
	 */
	@Override
	public void setDeputyCertificateAddr(String deputyCertificateAddr) {
		this.deputyCertificateAddr = deputyCertificateAddr;
	}

	/**
	 * @return the deputyWorkUnit
	 */
	@Override
	public String getDeputyWorkUnit() {
		return this.deputyWorkUnit;
	}

	/**
	 * @param deputyWorkUnit the deputyWorkUnit to set
	 */
	@Override
	public void setDeputyWorkUnit(String deputyWorkUnit) {
		this.deputyWorkUnit = deputyWorkUnit;
	}

	/**
	 * @return the deputyCertificateType
	 */
	@Override
	public CertificateTypeVO getDeputyCertificateType() {
		return this.deputyCertificateType;
	}

	/**
	 * @param deputyCertificateType the deputyCertificateType to set
	 */
	@Override
	public void setDeputyCertificateType(CertificateTypeVO deputyCertificateType) {
		this.deputyCertificateType = deputyCertificateType;
	}

	/**
	 * @return the deputyCertificate
	 */
	@Override
	public String getDeputyCertificate() {
		return this.deputyCertificate;
	}

	/**
	 * @param deputyCertificate the deputyCertificate to set
	 */
	@Override
	public void setDeputyCertificate(String deputyCertificate) {
		this.deputyCertificate = deputyCertificate;
	}

	/* (non-Javadoc)
	 * @see IBuierDetailLine#getBuyerZipcode()
	 */
	@Override
	public String getBuyerZipcode() {
		// This is the lower-case "Zipcode" form of the accessor and reads the same field as
		// getBuyerZipCode. Both spellings must stay in step.
		return this.getBuyerZipCode();
	}

	public String getParent() {
		return parent;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}
	
	/**
	 * Rebuilds buyerLinkTel and deputyLinkTel from the mobile, office and home numbers, joined by
	 * commas in that order. Any link tel set before the call is overwritten.
	 */
	public void spellLinkTel(){
		//客户
		StringBuffer linkTel = new StringBuffer();
		// The mobile is appended whenever it is non-null, even if it is empty or blank. The office
		// and home numbers below are appended only when they are non-blank after trimming.
		if(this.getBuyerMobile()!=null){
			linkTel.append(this.getBuyerMobile());
		}
		// Each later number is added with a leading comma. When the mobile is null or empty, the
		// result therefore starts with a comma, which is stripped below.
		if(this.getBuyerOfficeTel()!=null && !this.getBuyerOfficeTel().trim().equals("")){
			linkTel.append(",");
			linkTel.append(this.getBuyerOfficeTel());
		}
		if(this.getBuyerHomeTel()!=null && !this.getBuyerHomeTel().trim().equals("")){
			linkTel.append(",");
			linkTel.append(this.getBuyerHomeTel());
		}
		// An all-empty buffer stores null rather than "". For example, a null mobile with blank
		// office and home numbers gives null.
		if(linkTel!=null && linkTel.length()>0){
			this.setBuyerLinkTel(linkTel.toString());
			// Only one leading comma is removed. For example, mobile null, office "123", home
			// "456" builds ",123,456", which is stored as "123,456". A blank mobile such as "  "
			// is kept as is, so "  ,123" is stored unchanged.
			this.setBuyerLinkTel(this.getBuyerLinkTel().startsWith(",")?this.getBuyerLinkTel().substring(1,this.getBuyerLinkTel().length()):this.getBuyerLinkTel());
		}else{
			this.setBuyerLinkTel(null);
		}
		
		//代持人
		linkTel = new StringBuffer();
		// The deputy side follows the same rules as the buyer side: a non-null mobile is always
		// appended, and office and home numbers only when non-blank.
		if(this.getDeputyMobile()!=null){
			linkTel.append(this.getDeputyMobile());
		}
		if(this.getDeputyOfficeTel()!=null && !this.getDeputyOfficeTel().trim().equals("")){
			linkTel.append(",");
			linkTel.append(this.getDeputyOfficeTel());
		}
		if(this.getDeputyHomeTel()!=null && !this.getDeputyHomeTel().trim().equals("")){
			linkTel.append(",");
			linkTel.append(this.getDeputyHomeTel());
		}
		// As for the buyer, an empty result stores null, and a single leading comma left by a null
		// or empty mobile is removed. For example, mobile "", office "88" builds ",88", which is
		// stored as "88".
		if(linkTel!=null && linkTel.length()>0){
			this.setDeputyLinkTel(linkTel.toString());
			this.setDeputyLinkTel(this.getDeputyLinkTel().startsWith(",")?this.getDeputyLinkTel().substring(1,this.getDeputyLinkTel().length()):this.getDeputyLinkTel());
		}else{
			this.setDeputyLinkTel(null);
		}
	}

	@Override
	public void setBuyerZipcode(String buyerZipcode) {
		// Writes through setBuyerZipCode, so the "Zipcode" and "ZipCode" setters always change the
		// same buyerZipCode field.
		this.setBuyerZipCode(buyerZipcode);
	}
	
	//是否生成合同
	public static final String WHETHERCONTRACT = "whetherContract";
	/**
	 * This is a plain boolean, so it defaults to false until it is set.
	 */
	private boolean whetherContract;
	
	//是否生成交易费用
	public static final String WHETHERTRANSACTION = "whetherTransaction";
	/**
	 * This is a plain boolean, so it defaults to false until it is set.
	 */
	private boolean whetherTransaction;
	
	//记录客户明细来源
	public static final String SRCOID = "srcOid";
	private String srcOid;
	
	public boolean isWhetherContract() {
		return whetherContract;
	}

	public void setWhetherContract(boolean whetherContract) {
		this.whetherContract = whetherContract;
	}

	public boolean isWhetherTransaction() {
		return whetherTransaction;
	}

	public void setWhetherTransaction(boolean whetherTransaction) {
		this.whetherTransaction = whetherTransaction;
	}

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}
	
}
