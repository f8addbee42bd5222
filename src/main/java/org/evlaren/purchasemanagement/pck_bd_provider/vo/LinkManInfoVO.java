/*
 * Holds one contact-person line under a ProviderRecommendVO: name, two phone fields, postbox and
 * remark, each with a name constant. A second group of fields (sex, position, username, password,
 * a register flag and userOid) has no constants. All accessors are plain reads and writes with no
 * validation.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class LinkManInfoVO extends HdVoucherDetailVO {
	public static final String NAME = "name";
	private String name;

	public static final String LINKTELPHONE = "linkTelphone";
	private String linkTelphone;

	public static final String TELPHONE = "telphone";
	private String telphone;

	public static final String POSTBOX = "postbox";
	private String postbox;

	public static final String REMARK = "remark";
	private String remark;

	private ProviderRecommendVO parent;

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

	public ProviderRecommendVO getParent() {
		return parent;
	}

	public void setParent(ProviderRecommendVO parent) {
		this.parent = parent;
	}

	/**
	 * Starts at -1 rather than the short default 0, so a fresh object reports -1 until setSex is
	 * called; this class checks no other values.
	 */
	private short sex = -1;
	/** 职务 */
	private String position;
	/** 用户名 */
	private String username;
	/** 密码 */
	private String password;

	/**
	 * Primitive boolean, so it is false until set.
	 */
	private boolean register;

	/**
	 * Plain String that this class does not tie to register, so setting one does not change the
	 * other.
	 */
	private String userOid;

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
