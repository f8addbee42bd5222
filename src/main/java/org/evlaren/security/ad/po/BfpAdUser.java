/*
 * A serializable holder for one directory sign-in. The two-argument constructor fills only the
 * name and password; the other descriptive fields and the domain chosen for the sign-in are filled
 * afterwards through setters.
 */
package org.evlaren.security.ad.po;

import java.io.Serializable;

import org.evlaren.security.ad.vo.AddomainVO;

/**
 * An AD (LDAP) user: the name and password used to sign in to the domain, and the attributes read
 * from the directory.
 */
public class BfpAdUser implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String userName;
	private String userPwd;
	private String userDesc;
	private String domainName;
	private String email;
	private String mobilephone;
	private String staffNumber;
	/** the domain chosen for this sign-in, not kept anywhere */
	private AddomainVO tempDomain;

	/**
	 * The no-argument constructor leaves every field null, so each getter returns null until its
	 * setter is called.
	 */
	public BfpAdUser() {
	}

	/**
	 * Sets only the credentials; the description, domain name, email, mobile phone, staff number
	 * and temp domain stay null.
	 */
	public BfpAdUser(String userName, String userPwd) {
		this.userName = userName;
		this.userPwd = userPwd;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getUserDesc() {
		return userDesc;
	}

	public void setUserDesc(String userDesc) {
		this.userDesc = userDesc;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobilephone() {
		return mobilephone;
	}

	public void setMobilephone(String mobilephone) {
		this.mobilephone = mobilephone;
	}

	public String getStaffNumber() {
		return staffNumber;
	}

	public void setStaffNumber(String staffNumber) {
		this.staffNumber = staffNumber;
	}

	public AddomainVO getTempDomain() {
		return tempDomain;
	}

	public void setTempDomain(AddomainVO tempDomain) {
		this.tempDomain = tempDomain;
	}
}
