/*
 * Holds one contact of a provider record: contact details, a back-reference to the parent record,
 * and login fields (username, password, registration flag and user oid). Each is a bean property
 * with a name constant for property lookups.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 供方档案的联系人 (line "iinkMan" of ProviderDirectoryVO); same fields as LinkManInfoVO, the
 * contact line of ProviderRecommendVO, which is copied into it and back.
 */
public class IinkManVO extends HdBasicDataDetailVO {
	public static final String NAME = "name";
	private String name;

	/**
	 * linkTelphone and telphone are two independent phone properties; neither setter touches the
	 * other.
	 */
	public static final String LINKTELPHONE = "linkTelphone";
	private String linkTelphone;

	public static final String TELPHONE = "telphone";
	private String telphone;

	public static final String POSTBOX = "postbox";
	private String postbox;

	public static final String REMARK = "remark";
	private String remark;

	/**
	 * Back-reference to the owning provider record; setParent only assigns the field and does not
	 * add this contact to the parent's lines.
	 */
	public static final String PARENT = "parent";
	private ProviderDirectoryVO parent;

	/** 性别 */
	public static final String SEX = "sex";
	/**
	 * Starts at -1, so a contact whose sex was never set differs from 0 or any positive code.
	 */
	private short sex = -1;
	/** 职务 */
	public static final String POSITION = "position";
	private String position;
	/** 用户名 */
	public static final String USERNAME = "username";
	private String username;
	/** 密码 */
	public static final String PASSWORD = "password";
	private String password;
	/** 授权(已注册用户) */
	public static final String REGISTER = "register";
	/**
	 * A primitive boolean, so a contact never marked and one marked unregistered both read false.
	 */
	private boolean register;
	/** 用户 oid */
	public static final String USEROID = "userOid";
	/**
	 * Held apart from username; nothing in this class keeps userOid, username and register
	 * consistent with one another.
	 */
	private String userOid;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLinkTelphone() {
		return linkTelphone;
	}

	public void setLinkTelphone(String linkTelphone) {
		this.linkTelphone = linkTelphone;
	}

	public String getTelphone() {
		return telphone;
	}

	public void setTelphone(String telphone) {
		this.telphone = telphone;
	}

	public String getPostbox() {
		return postbox;
	}

	public void setPostbox(String postbox) {
		this.postbox = postbox;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ProviderDirectoryVO getParent() {
		return parent;
	}

	public void setParent(ProviderDirectoryVO parent) {
		this.parent = parent;
	}

	public short getSex() {
		return sex;
	}

	public void setSex(short sex) {
		this.sex = sex;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Uses the is prefix for a primitive boolean, so bean tools see the property as "register",
	 * the same name as REGISTER.
	 */
	public boolean isRegister() {
		return register;
	}

	public void setRegister(boolean register) {
		this.register = register;
	}

	public String getUserOid() {
		return userOid;
	}

	public void setUserOid(String userOid) {
		this.userOid = userOid;
	}
}
