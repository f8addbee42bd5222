/*
 * Holds one buyer's identity and contact details, plus those of a deputy, as a detail line that
 * points back to a SubscribeVVO header. Each property has a public constant whose value is that
 * field's name. spellLinkTel builds buyerLinkTel and deputyLinkTel from the mobile, office and
 * home numbers. It must therefore run after those numbers are set, and it overwrites any link
 * number stored directly. getBuyerZipcode and setBuyerZipcode read and write the same buyerZipCode
 * field under a second spelling.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;

public class SubscribeVBuyersLineVO extends HdVoucherDetailVO implements IBuierDetailLine{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 5045104511107299557L;

	//买受人姓名
	public final static String BUYER = "buyer";
	private String buyer;
	//性别
	public final static String BUYERSEX = "buyerSex";
	/**
	 * Starts at -1 rather than the primitive default 0, so a line whose sex was never set can be
	 * told apart from one set to 0.
	 */
	private short buyerSex = -1;
	//证件地址
	public final static String BUYERCERTIFICATEADDR = "buyerCertificateAddr";
	private String buyerCertificateAddr;
	//证件类型
	public final static String BUYERCERTIFICATETYPE = "buyerCertificateType";
	private CertificateTypeVO buyerCertificateType;
	//证件号码
	public final static String BUYERCERTIFICATE = "buyerCertificate";
	private String buyerCertificate;
	//手机号
	public final static String BUYERMOBILE = "buyerMobile";
	private String buyerMobile;
	//办公电话
	public final static String BUYEROFFICETEL = "buyerOfficeTel";
	private String buyerOfficeTel;
	//家庭电话
	public final static String BUYERHOMETEL = "buyerHomeTel";
	private String buyerHomeTel;
	//邮编
	public final static String BUYERZIPCODE = "buyerZipCode";
	private String buyerZipCode;
	//工作单位
	public final static String BUYERWORKUNIT = "buyerWorkUnit";
	private String buyerWorkUnit;
	//联系电话
	public final static String BUYERLINKTEL = "buyerLinkTel";
	/**
	 * Derived by spellLinkTel from the mobile, office and home numbers; a value set directly is
	 * replaced the next time that method runs.
	 */
	private String buyerLinkTel;
	//通讯地址
	public final static String BUYERADDRESS = "buyerAddress";
	private String buyerAddress;
	//国籍
	public final static String BUYERCOUNTRY = "buyerCountry";
	private CountryVO buyerCountry;
	//国籍
	public final static String DEPUTYCOUNTRY = "deputyCountry";
	private CountryVO deputyCountry;
	//委托送货人姓名
	public final static String DEPUTY = "deputy";
	private String deputy;
	//委托送货人性别
	public final static String DEPUTYSEX = "deputySex";
	/**
	 * Starts at -1 like buyerSex, so an unset deputy sex is not confused with 0.
	 */
	private short deputySex = -1;
	//委托送货人手机
	public final static String DEPUTYMOBILE = "deputyMobile";
	private String deputyMobile;
	//委托送货人办公电话
	public final static String DEPUTYOFFICETEL = "deputyOfficeTel";
	private String deputyOfficeTel;
	//委托送货人联系电话
	public final static String DEPUTYLINKTEL = "deputyLinkTel";
	/**
	 * Rebuilt by spellLinkTel from the deputy's mobile, office and home numbers, in the same way
	 * as buyerLinkTel.
	 */
	private String deputyLinkTel;
	//委托送货人传真
	public final static String DEPUTYFAX = "deputyFax";
	private String deputyFax;
	//委托送货人家庭电话
	public final static String DEPUTYHOMETEL = "deputyHomeTel";
	private String deputyHomeTel;
	//委托送货人电子邮箱
	public final static String DEPUTYEMAIL = "deputyEmail";
	private String deputyEmail;
	//委托送货人地址
	public final static String DEPUTYADDRESS = "deputyAddress";
	private String deputyAddress;
	//委托送货人邮编
	public final static String DEPUTYZIPCODE = "deputyZipCode";
	private String deputyZipCode;
	//传真
	public final static String BUYERFAX = "buyerFax";
	private String buyerFax;
	//电子邮箱
	public final static String BUYEREMAIL = "buyerEmail";
	private String buyerEmail;	
	//证件地址
	public final static String DEPUTYCERTIFICATEADDR = "deputyCertificateAddr";
	private String deputyCertificateAddr;
	//委托送货人工作单位
	public final static String DEPUTYWORKUNIT = "deputyWorkUnit";
	private String deputyWorkUnit;
	//委托送货人证件类型
	public final static String DEPUTYCERTIFICATETYPE = "deputyCertificateType";
	private CertificateTypeVO deputyCertificateType;
	//委托送货人证件号码
	public final static String DEPUTYCERTIFICATE = "deputyCertificate";
	private String deputyCertificate;

	/**
	 * Back-reference to the owning header, assigned only through setParent; it is not transient,
	 * so it is serialized together with the line.
	 */
	private SubscribeVVO parent;
		
	public String getBuyer() {
		return buyer;
	}

	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	public short getBuyerSex() {
		return buyerSex;
	}

	public void setBuyerSex(short buyerSex) {
		this.buyerSex = buyerSex;
	}

	public String getBuyerCertificateAddr() {
		return buyerCertificateAddr;
	}

	public void setBuyerCertificateAddr(String buyerCertificateAddr) {
		this.buyerCertificateAddr = buyerCertificateAddr;
	}

	public CertificateTypeVO getBuyerCertificateType() {
		return buyerCertificateType;
	}

	public void setBuyerCertificateType(CertificateTypeVO buyerCertificateType) {
		this.buyerCertificateType = buyerCertificateType;
	}

	public String getBuyerCertificate() {
		return buyerCertificate;
	}

	public void setBuyerCertificate(String buyerCertificate) {
		this.buyerCertificate = buyerCertificate;
	}

	public String getBuyerMobile() {
		return buyerMobile;
	}

	public void setBuyerMobile(String buyerMobile) {
		this.buyerMobile = buyerMobile;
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

	public String getBuyerZipCode() {
		return buyerZipCode;
	}

	public void setBuyerZipCode(String buyerZipCode) {
		this.buyerZipCode = buyerZipCode;
	}

	public String getBuyerWorkUnit() {
		return buyerWorkUnit;
	}

	public void setBuyerWorkUnit(String buyerWorkUnit) {
		this.buyerWorkUnit = buyerWorkUnit;
	}

	public String getBuyerLinkTel() {
		return buyerLinkTel;
	}

	public void setBuyerLinkTel(String buyerLinkTel) {
		this.buyerLinkTel = buyerLinkTel;
	}

	public String getBuyerAddress() {
		return buyerAddress;
	}

	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	public CountryVO getBuyerCountry() {
		return buyerCountry;
	}

	public void setBuyerCountry(CountryVO buyerCountry) {
		this.buyerCountry = buyerCountry;
	}

	public CountryVO getDeputyCountry() {
		return deputyCountry;
	}

	public void setDeputyCountry(CountryVO deputyCountry) {
		this.deputyCountry = deputyCountry;
	}

	public String getDeputy() {
		return deputy;
	}

	public void setDeputy(String deputy) {
		this.deputy = deputy;
	}

	public short getDeputySex() {
		return deputySex;
	}

	public void setDeputySex(short deputySex) {
		this.deputySex = deputySex;
	}

	public String getDeputyMobile() {
		return deputyMobile;
	}

	public void setDeputyMobile(String deputyMobile) {
		this.deputyMobile = deputyMobile;
	}

	public String getDeputyOfficeTel() {
		return deputyOfficeTel;
	}

	public void setDeputyOfficeTel(String deputyOfficeTel) {
		this.deputyOfficeTel = deputyOfficeTel;
	}

	public String getDeputyLinkTel() {
		return deputyLinkTel;
	}

	public void setDeputyLinkTel(String deputyLinkTel) {
		this.deputyLinkTel = deputyLinkTel;
	}

	public String getDeputyFax() {
		return deputyFax;
	}

	public void setDeputyFax(String deputyFax) {
		this.deputyFax = deputyFax;
	}

	public String getDeputyHomeTel() {
		return deputyHomeTel;
	}

	public void setDeputyHomeTel(String deputyHomeTel) {
		this.deputyHomeTel = deputyHomeTel;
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

	public String getDeputyCertificateAddr() {
		return deputyCertificateAddr;
	}

	public void setDeputyCertificateAddr(String deputyCertificateAddr) {
		this.deputyCertificateAddr = deputyCertificateAddr;
	}

	public String getDeputyWorkUnit() {
		return deputyWorkUnit;
	}

	public void setDeputyWorkUnit(String deputyWorkUnit) {
		this.deputyWorkUnit = deputyWorkUnit;
	}

	public CertificateTypeVO getDeputyCertificateType() {
		return deputyCertificateType;
	}

	public void setDeputyCertificateType(CertificateTypeVO deputyCertificateType) {
		this.deputyCertificateType = deputyCertificateType;
	}

	public String getDeputyCertificate() {
		return deputyCertificate;
	}

	public void setDeputyCertificate(String deputyCertificate) {
		this.deputyCertificate = deputyCertificate;
	}

	public SubscribeVVO getParent() {
		return parent;
	}

	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}

	/**
	 * Reads the same field as getBuyerZipCode, so both spellings always return one shared value.
	 */
	public String getBuyerZipcode() {
		return getBuyerZipCode();
	}

	/**
	 * Joins mobile, office and home numbers with commas into the link number, first for the buyer
	 * and then for the deputy. For example mobile "139", office "8123" and home "66" give
	 * "139,8123,66". Mobile null, office "8123" and home "" give ",8123", which is trimmed to
	 * "8123". If nothing is collected the result is null, not an empty string.
	 */
	public void spellLinkTel(){
		StringBuffer linkTel = new StringBuffer();
		// The mobile number is only null-checked. An empty string adds nothing, but a
		// whitespace-only value is kept and makes the buffer non-empty.
		if (this.getBuyerMobile() != null) {
			linkTel.append(this.getBuyerMobile());
		}
		// Office and home numbers are skipped when they are blank after trimming. When kept, they
		// are appended untrimmed, each preceded by a comma.
		if (this.getBuyerOfficeTel() != null && !this.getBuyerOfficeTel().trim().equals("")) {
			linkTel.append(",");
			linkTel.append(this.getBuyerOfficeTel());
		}
		if (this.getBuyerHomeTel() != null && !this.getBuyerHomeTel().trim().equals("")) {
			linkTel.append(",");
			linkTel.append(this.getBuyerHomeTel());
		}
		// The buffer is never null at this point, so only the length check decides between storing
		// a value and clearing it.
		if (linkTel != null && linkTel.length() > 0) {
			this.setBuyerLinkTel(linkTel.toString());
			// Removes a single leading comma, which appears when the mobile number is null or
			// empty but an office or home number follows; for example ",8123,66" becomes
			// "8123,66".
			this.setBuyerLinkTel(this.getBuyerLinkTel().startsWith(",")? this.getBuyerLinkTel().substring(1,this.getBuyerLinkTel().length()) : this.getBuyerLinkTel());
		} else {
			// Clears any previous link number, so a stale value does not survive once all three
			// source numbers have been removed.
			this.setBuyerLinkTel(null);
		}
		// A fresh buffer keeps the buyer's numbers out of the deputy's link number.
		linkTel = new StringBuffer();
		if (this.getDeputyMobile() != null) {
			linkTel.append(this.getDeputyMobile());
		}
		if (this.getDeputyOfficeTel() != null && !this.getDeputyOfficeTel().trim().equals("")) {
			linkTel.append(",");
			linkTel.append(this.getDeputyOfficeTel());
		}
		if (this.getDeputyHomeTel() != null && !this.getDeputyHomeTel().trim().equals("")) {
			linkTel.append(",");
			linkTel.append(this.getDeputyHomeTel());
		}
		// Same rule as for the buyer: an empty buffer clears deputyLinkTel, otherwise one leading
		// comma is stripped.
		if (linkTel != null && linkTel.length() > 0) {
			this.setDeputyLinkTel(linkTel.toString());
			this.setDeputyLinkTel(this.getDeputyLinkTel().startsWith(",")? this.getDeputyLinkTel().substring(1,this.getDeputyLinkTel().length()) : this.getDeputyLinkTel());
		}else {
			this.setDeputyLinkTel(null);
		}
	}
	/**
	 * Writes through to setBuyerZipCode, so either setter spelling updates the one buyerZipCode
	 * field.
	 */
	public void setBuyerZipcode(String buyerZipcode) {
		setBuyerZipCode(buyerZipcode);
	}


	
}
