/*
 * Holds one WeChat group, by name, within a WeChat setting, and links back to the owning
 * WechatSettingVO.
 */
package org.evlaren.system.systemsettings.vo;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

/**
 * 微信群行 微信设置中的一个群
 */
public class WechatGroupLineVO extends GeneralHdDetailVO {

	/**
	 * 群名称
	 */
	public static final String GROUPNAME = "groupName";

	private String groupName;

	/**
	 * 所属微信设置
	 */
	private WechatSettingVO parent;

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Has no name constant, so it is set only through this accessor pair.
	 */
	public WechatSettingVO getParent() {
		return parent;
	}

	public void setParent(WechatSettingVO parent) {
		this.parent = parent;
	}
}
