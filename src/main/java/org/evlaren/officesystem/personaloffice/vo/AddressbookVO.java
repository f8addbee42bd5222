/*
 * Value object for one address-book contact: sex, birthday and post, unit and family contact
 * details, messaging handles, and a link to its book type. It adds plain fields with getters and
 * setters on top of GeneralBasicDataVO. Each field is paired with a public String constant spelled
 * the same as the property name, which other code can use to name that property.
 */
package org.evlaren.officesystem.personaloffice.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class AddressbookVO extends GeneralBasicDataVO {

	/**
	 * Each key in this class holds text that exactly matches its field's property name, so
	 * renaming a field without its constant leaves the two out of step.
	 */
	public static final String SEX = "sex";
	/** 字段说明：sex */
	private short sex = -1;

	public static final String BIRTHDAY = "birthday";
	/** 字段说明：birthday */
	private java.sql.Date birthday;

	public static final String POST = "post";
	/** 字段说明：post */
	private String post;

	public static final String UNITADDRESS = "unitAddress";
	/** 字段说明：unitAddress */
	private String unitAddress;

	public static final String UNITNAME = "unitName";
	/** 字段说明：unitName */
	private String unitName;

	public static final String UNITZIPCODE = "unitZipCode";
	/** 字段说明：unitZipCode */
	private String unitZipCode;

	public static final String UNITTELEPHONE = "unitTelephone";
	/** 字段说明：unitTelephone */
	private String unitTelephone;

	public static final String MAIL = "mail";
	/** 字段说明：mail */
	private String mail;

	public static final String FAMILYADDRESS = "familyAddress";
	/** 字段说明：familyAddress */
	private String familyAddress;

	/**
	 * The field, its constant and its getter and setter are all spelled unitFex, so any lookup by
	 * property name has to use that spelling as written.
	 */
	public static final String UNITFEX = "unitFex";
	/** 字段说明：unitFex */
	private String unitFex;

	public static final String FAMILYZIPCODE = "familyZipCode";
	/** 字段说明：familyZipCode */
	private String familyZipCode;

	public static final String FAMILYTELEPHONE = "familyTelephone";
	/** 字段说明：familyTelephone */
	private String familyTelephone;

	public static final String MOBILE = "mobile";
	/** 字段说明：mobile */
	private String mobile;

	public static final String MSN = "msn";
	/** 字段说明：msn */
	private String msn;

	public static final String QQ = "qq";
	/** 字段说明：qq */
	private String qq;

	public static final String BOOKTYPE = "bookType";
	/** 字段说明：bookType */
	private AddressBookTypeVO bookType;

	public short getSex() {
		return sex;
	}

	public void setSex(short sex) {
		this.sex = sex;
	}

	public java.sql.Date getBirthday() {
		return birthday;
	}

	public void setBirthday(java.sql.Date birthday) {
		this.birthday = birthday;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
	}

	public String getUnitAddress() {
		return unitAddress;
	}

	public void setUnitAddress(String unitAddress) {
		this.unitAddress = unitAddress;
	}

	public String getUnitName() {
		return unitName;
	}

	public void setUnitName(String unitName) {
		this.unitName = unitName;
	}

	public String getUnitZipCode() {
		return unitZipCode;
	}

	public void setUnitZipCode(String unitZipCode) {
		this.unitZipCode = unitZipCode;
	}

	public String getUnitTelephone() {
		return unitTelephone;
	}

	public void setUnitTelephone(String unitTelephone) {
		this.unitTelephone = unitTelephone;
	}

	public String getMail() {
		return mail;
	}

	public void setMail(String mail) {
		this.mail = mail;
	}

	public String getFamilyAddress() {
		return familyAddress;
	}

	public void setFamilyAddress(String familyAddress) {
		this.familyAddress = familyAddress;
	}

	public String getUnitFex() {
		return unitFex;
	}

	public void setUnitFex(String unitFex) {
		this.unitFex = unitFex;
	}

	public String getFamilyZipCode() {
		return familyZipCode;
	}

	public void setFamilyZipCode(String familyZipCode) {
		this.familyZipCode = familyZipCode;
	}

	public String getFamilyTelephone() {
		return familyTelephone;
	}

	public void setFamilyTelephone(String familyTelephone) {
		this.familyTelephone = familyTelephone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public AddressBookTypeVO getBookType() {
		return this.bookType;
	}

	public void setBookType(AddressBookTypeVO bookType) {
		this.bookType = bookType;
	}

}
