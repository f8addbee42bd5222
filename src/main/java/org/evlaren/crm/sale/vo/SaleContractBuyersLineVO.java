/*
 * Holds one buyer (party A) of a subscription contract, together with an optional agent who has a
 * matching set of contact and certificate fields. The @Override accessors satisfy
 * IBuierDetailLine, so code can fill or read a line through that interface. spellLinkTel builds
 * buyerLinkTel and deputyLinkTel from each party's mobile, office and home numbers. Those two
 * fields do not follow the phone setters on their own, so spellLinkTel has to run after the phones
 * are set or changed. srcOid and parent tie the line to its source record and its owning contract.
 */
package org.evlaren.crm.sale.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.CertificateTypeVO;
import org.evlaren.groupmanagement.groupdata.vo.CountryVO;

public class SaleContractBuyersLineVO extends HdVoucherDetailVO implements
		IBuierDetailLine {

	/**
	 * 原始记录的ID
	 */
	public final static String SRCOID = "srcOid";

	private String srcOid;

	/**
	 * 甲方 姓名
	 */
	public final static String BUYER = "buyer";

	private String buyer;

	/**
	 * 甲方 性别
	 */
	public final static String BUYERSEX = "buyerSex";

	/**
	 * Starts at -1 rather than Java's default 0, so a line whose sex was never set can be told
	 * apart from one set to 0.
	 */
	private short buyerSex = -1;

	/**
	 * 甲方 移动电话
	 */
	public final static String BUYERMOBILE = "buyerMobile";

	private String buyerMobile;

	/**
	 * 甲方 办公电话
	 */
	public final static String BUYEROFFICETEL = "buyerOfficeTel";

	private String buyerOfficeTel;

	/**
	 * 甲方 国籍
	 */
	public final static String BUYERCOUNTRY = "buyerCountry";

	private CountryVO buyerCountry;

	/**
	 * 甲方 家庭电话
	 */
	public final static String BUYERHOMETEL = "buyerHomeTel";

	private String buyerHomeTel;

	/**
	 * 甲方 传真
	 */
	public final static String BUYERFAX = "buyerFax";

	private String buyerFax;

	/**
	 * 甲方 所有联系电话
	 */
	public final static String BUYERLINKTEL = "buyerLinkTel";

	/**
	 * spellLinkTel overwrites this field, so a value set directly is lost the next time that
	 * method runs.
	 */
	private String buyerLinkTel;

	/**
	 * 甲方 邮箱
	 */
	public final static String BUYEREMAIL = "buyerEmail";

	private String buyerEmail;

	/**
	 * 甲方 地址
	 */
	public final static String BUYERADDRESS = "buyerAddress";

	private String buyerAddress;

	/**
	 * 甲方 证件类型
	 */
	public final static String BUYERCERTIFICATETYPE = "buyerCertificateType";

	private CertificateTypeVO buyerCertificateType;

	/**
	 * 甲方 证件号
	 */
	public final static String BUYERCERTIFICATE = "buyerCertificate";

	private String buyerCertificate;

	/**
	 * 甲方 邮编
	 */
	public final static String BUYERZIPCODE = "buyerZipcode";

	private String buyerZipcode;

	/**
	 * 甲方 证件地址
	 */
	public final static String BUYERCERTIFICATEADDR = "buyerCertificateAddr";

	private String buyerCertificateAddr;

	/**
	 * 甲方 工作单位
	 */
	public final static String BUYERWORKUNIT = "buyerWorkUnit";

	private String buyerWorkUnit;

	/**
	 * 代理人 (姓名)
	 */
	public final static String DEPUTY = "deputy";

	private String deputy;

	/**
	 * 代理人 国籍
	 */
	public final static String DEPUTYCOUNTRY = "deputyCountry";

	private CountryVO deputyCountry;

	/**
	 * 代理人 移动电话
	 */
	public final static String DEPUTYMOBILE = "deputyMobile";

	private String deputyMobile;

	/**
	 * 代理人 性别
	 */
	public final static String DEPUTYSEX = "deputySex";

	/**
	 * Starts at -1, like buyerSex, so an unset agent sex differs from 0.
	 */
	private short deputySex = -1;

	/**
	 * 代理人 办公电话
	 */
	public final static String DEPUTYOFFICETEL = "deputyOfficeTel";

	private String deputyOfficeTel;

	/**
	 * 代理人 家庭电话
	 */
	public final static String DEPUTYHOMETEL = "deputyHomeTel";

	private String deputyHomeTel;

	/**
	 * 代理人 所有联系电话
	 */
	public final static String DEPUTYLINKTEL = "deputyLinkTel";

	/**
	 * spellLinkTel overwrites this field just as it does buyerLinkTel.
	 */
	private String deputyLinkTel;

	/**
	 * 代理人 地址
	 */
	public final static String DEPUTYADDRESS = "deputyAddress";

	private String deputyAddress;

	/**
	 * 代理人 证件号
	 */
	public final static String DEPUTYCERTIFICATE = "deputyCertificate";

	private String deputyCertificate;

	/**
	 * 代理人 邮编
	 */
	public final static String DEPUTYZIPCODE = "deputyZipCode";

	private String deputyZipCode;

	/**
	 * 代理人 证件类型
	 */
	public final static String DEPUTYCERTIFICATETYPE = "deputyCertificateType";

	private CertificateTypeVO deputyCertificateType;

	/**
	 * 代理人 证件地址
	 */
	public final static String DEPUTYCERTIFICATEADDR = "deputyCertificateAddr";

	private String deputyCertificateAddr;

	/**
	 * 代理人 工作单位
	 */
	public final static String DEPUTYWORKUNIT = "deputyWorkUnit";

	private String deputyWorkUnit;

	/**
	 * 代理人 传真
	 */
	public final static String DEPUTYFAX = "deputyFax";

	private String deputyFax;

	/**
	 * 代理人 Email
	 */
	public final static String DEPUTYEMAIL = "deputyEmail";

	private String deputyEmail;

	/**
	 * Back-reference to the owning contract. Unlike the other fields it has no name constant.
	 */
	private SaleContractVO parent;

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	/**
	 * Every buyer and agent accessor below only reads or writes its field, with no trimming or
	 * validation.
	 */
	@Override
	public String getBuyer() {
		return buyer;
	}

	@Override
	public void setBuyer(String buyer) {
		this.buyer = buyer;
	}

	@Override
	public short getBuyerSex() {
		return buyerSex;
	}

	@Override
	public void setBuyerSex(short buyerSex) {
		this.buyerSex = buyerSex;
	}

	@Override
	public String getBuyerMobile() {
		return buyerMobile;
	}

	@Override
	public void setBuyerMobile(String buyerMobile) {
		this.buyerMobile = buyerMobile;
	}

	@Override
	public String getBuyerOfficeTel() {
		return buyerOfficeTel;
	}

	@Override
	public void setBuyerOfficeTel(String buyerOfficeTel) {
		this.buyerOfficeTel = buyerOfficeTel;
	}

	@Override
	public CountryVO getBuyerCountry() {
		return buyerCountry;
	}

	@Override
	public void setBuyerCountry(CountryVO buyerCountry) {
		this.buyerCountry = buyerCountry;
	}

	@Override
	public String getBuyerHomeTel() {
		return buyerHomeTel;
	}

	@Override
	public void setBuyerHomeTel(String buyerHomeTel) {
		this.buyerHomeTel = buyerHomeTel;
	}

	@Override
	public String getBuyerFax() {
		return buyerFax;
	}

	@Override
	public void setBuyerFax(String buyerFax) {
		this.buyerFax = buyerFax;
	}

	@Override
	public String getBuyerLinkTel() {
		return buyerLinkTel;
	}

	@Override
	public void setBuyerLinkTel(String buyerLinkTel) {
		this.buyerLinkTel = buyerLinkTel;
	}

	@Override
	public String getBuyerEmail() {
		return buyerEmail;
	}

	@Override
	public void setBuyerEmail(String buyerEmail) {
		this.buyerEmail = buyerEmail;
	}

	@Override
	public String getBuyerAddress() {
		return buyerAddress;
	}

	@Override
	public void setBuyerAddress(String buyerAddress) {
		this.buyerAddress = buyerAddress;
	}

	@Override
	public CertificateTypeVO getBuyerCertificateType() {
		return buyerCertificateType;
	}

	@Override
	public void setBuyerCertificateType(CertificateTypeVO buyerCertificateType) {
		this.buyerCertificateType = buyerCertificateType;
	}

	@Override
	public String getBuyerCertificate() {
		return buyerCertificate;
	}

	@Override
	public void setBuyerCertificate(String buyerCertificate) {
		this.buyerCertificate = buyerCertificate;
	}

	@Override
	public String getBuyerZipcode() {
		return buyerZipcode;
	}

	@Override
	public void setBuyerZipcode(String buyerZipcode) {
		this.buyerZipcode = buyerZipcode;
	}

	@Override
	public String getBuyerCertificateAddr() {
		return buyerCertificateAddr;
	}

	@Override
	public void setBuyerCertificateAddr(String buyerCertificateAddr) {
		this.buyerCertificateAddr = buyerCertificateAddr;
	}

	@Override
	public String getBuyerWorkUnit() {
		return buyerWorkUnit;
	}

	@Override
	public void setBuyerWorkUnit(String buyerWorkUnit) {
		this.buyerWorkUnit = buyerWorkUnit;
	}

	@Override
	public String getDeputy() {
		return deputy;
	}

	@Override
	public void setDeputy(String deputy) {
		this.deputy = deputy;
	}

	@Override
	public CountryVO getDeputyCountry() {
		return deputyCountry;
	}

	@Override
	public void setDeputyCountry(CountryVO deputyCountry) {
		this.deputyCountry = deputyCountry;
	}

	@Override
	public String getDeputyMobile() {
		return deputyMobile;
	}

	@Override
	public void setDeputyMobile(String deputyMobile) {
		this.deputyMobile = deputyMobile;
	}

	@Override
	public short getDeputySex() {
		return deputySex;
	}

	@Override
	public void setDeputySex(short deputySex) {
		this.deputySex = deputySex;
	}

	@Override
	public String getDeputyOfficeTel() {
		return deputyOfficeTel;
	}

	@Override
	public void setDeputyOfficeTel(String deputyOfficeTel) {
		this.deputyOfficeTel = deputyOfficeTel;
	}

	@Override
	public String getDeputyHomeTel() {
		return deputyHomeTel;
	}

	@Override
	public void setDeputyHomeTel(String deputyHomeTel) {
		this.deputyHomeTel = deputyHomeTel;
	}

	@Override
	public String getDeputyLinkTel() {
		return deputyLinkTel;
	}

	@Override
	public void setDeputyLinkTel(String deputyLinkTel) {
		this.deputyLinkTel = deputyLinkTel;
	}

	@Override
	public String getDeputyAddress() {
		return deputyAddress;
	}

	@Override
	public void setDeputyAddress(String deputyAddress) {
		this.deputyAddress = deputyAddress;
	}

	@Override
	public String getDeputyCertificate() {
		return deputyCertificate;
	}

	@Override
	public void setDeputyCertificate(String deputyCertificate) {
		this.deputyCertificate = deputyCertificate;
	}

	@Override
	public String getDeputyZipCode() {
		return deputyZipCode;
	}

	@Override
	public void setDeputyZipCode(String deputyZipCode) {
		this.deputyZipCode = deputyZipCode;
	}

	@Override
	public CertificateTypeVO getDeputyCertificateType() {
		return deputyCertificateType;
	}

	@Override
	public void setDeputyCertificateType(CertificateTypeVO deputyCertificateType) {
		this.deputyCertificateType = deputyCertificateType;
	}

	@Override
	public String getDeputyCertificateAddr() {
		return deputyCertificateAddr;
	}

	@Override
	public void setDeputyCertificateAddr(String deputyCertificateAddr) {
		this.deputyCertificateAddr = deputyCertificateAddr;
	}

	@Override
	public String getDeputyWorkUnit() {
		return deputyWorkUnit;
	}

	@Override
	public void setDeputyWorkUnit(String deputyWorkUnit) {
		this.deputyWorkUnit = deputyWorkUnit;
	}

	@Override
	public String getDeputyFax() {
		return deputyFax;
	}

	@Override
	public void setDeputyFax(String deputyFax) {
		this.deputyFax = deputyFax;
	}

	@Override
	public String getDeputyEmail() {
		return deputyEmail;
	}

	@Override
	public void setDeputyEmail(String deputyEmail) {
		this.deputyEmail = deputyEmail;
	}

	public SaleContractVO getParent() {
		return parent;
	}

	public void setParent(SaleContractVO parent) {
		this.parent = parent;
	}

	/**
	 * 将移动电话、办公电话、家庭电话以逗号拼接为联系电话
	 */
	public void spellLinkTel() {
		// Builds the buyer string first, then the agent string. Only the mobile, office and home
		// numbers are joined; fax and email are left out. The mobile is appended whenever it is
		// non-null, even when it is empty. Office and home are appended only when they are
		// non-null and not whitespace-only, and each is preceded by a comma.
		StringBuffer linkTel = new StringBuffer();
		if (this.getBuyerMobile() != null)
			linkTel.append(this.getBuyerMobile());
		// The trim applies only to the emptiness test; the untrimmed value is what gets appended.
		if (this.getBuyerOfficeTel() != null
				&& !this.getBuyerOfficeTel().trim().equals("")) {
			linkTel.append(",");
			linkTel.append(this.getBuyerOfficeTel());
		}
		if (this.getBuyerHomeTel() != null
				&& !this.getBuyerHomeTel().trim().equals("")) {
			linkTel.append(",");
			linkTel.append(this.getBuyerHomeTel());
		}

		// An empty buffer means no number contributed, and the link tel becomes null rather than
		// an empty string. Example: mobile null, office "  ", home null leaves length 0, so the
		// result is null.
		if (linkTel != null && linkTel.length() > 0) {
			this.setBuyerLinkTel(linkTel.toString());
			// A leading comma appears only when the mobile was null or empty, and just that one
			// character is dropped. Example: mobile null, office "123", home "456" builds
			// ",123,456", which becomes "123,456".
			this.setBuyerLinkTel((this.getBuyerLinkTel().startsWith(",") ? this
					.getBuyerLinkTel().substring(1, this.getBuyerLinkTel()
					.length()) : this.getBuyerLinkTel()));
		} else {
			this.setBuyerLinkTel(null);
		}

		// A fresh buffer keeps buyer numbers out of the agent string.
		linkTel = new StringBuffer();
		if (this.getDeputyMobile() != null)
			linkTel.append(this.getDeputyMobile());
		if (this.getDeputyOfficeTel() != null
				&& !this.getDeputyOfficeTel().trim().equals("")) {
			linkTel.append(",");
			linkTel.append(this.getDeputyOfficeTel());
		}
		// Same rule as the buyer: home is skipped when null or whitespace-only.
		if (this.getDeputyHomeTel() != null
				&& !this.getDeputyHomeTel().trim().equals("")) {
			linkTel.append(",");
			linkTel.append(this.getDeputyHomeTel());
		}

		// Same outcome as the buyer: an empty buffer gives null, otherwise one leading comma is
		// stripped. Example: mobile "", office null, home "789" gives ",789", which becomes "789".
		if (linkTel != null && linkTel.length() > 0) {
			this.setDeputyLinkTel(linkTel.toString());
			this.setDeputyLinkTel((this.getDeputyLinkTel().startsWith(",") ? this
					.getDeputyLinkTel().substring(1, this.getDeputyLinkTel()
					.length()) : this.getDeputyLinkTel()));
		} else {
			this.setDeputyLinkTel(null);
		}
	}
}
