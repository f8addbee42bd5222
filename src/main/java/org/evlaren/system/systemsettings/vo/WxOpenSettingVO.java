/*
 * Holds the WeChat official-account settings: an enable flag, the web authorization callback
 * address and a prefix for messages.
 */
package org.evlaren.system.systemsettings.vo;

import org.evlaren.core.template.vo.GeneralDataVO;

/**
 * 微信开放平台(公众号)设置
 */
public class WxOpenSettingVO extends GeneralDataVO {

	/**
	 * 是否启用
	 */
	public static final String ENABLE = "enable";

	/**
	 * A primitive, so a new record starts disabled until this is set to true.
	 */
	private boolean enable;

	/**
	 * 网页授权回调地址
	 */
	public static final String OAUTHURL = "oauthUrl";

	private String oauthUrl;

	/**
	 * 消息前缀
	 */
	public static final String PREFIX = "prefix";

	private String prefix;

	public boolean isEnable() {
		return enable;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public String getOauthUrl() {
		return oauthUrl;
	}

	public void setOauthUrl(String oauthUrl) {
		this.oauthUrl = oauthUrl;
	}

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}
}
