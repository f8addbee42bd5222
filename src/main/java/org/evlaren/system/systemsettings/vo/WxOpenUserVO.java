/*
 * Binds a WeChat openid under one official-account appid to a system user, so that one record
 * pairs one appid and openid with one user.
 */
package org.evlaren.system.systemsettings.vo;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 微信开放平台用户绑定 公众号(appid)下的openid与系统用户的对应
 */
public class WxOpenUserVO extends GeneralDataVO {

	/**
	 * 公众号appid
	 */
	public static final String APPID = "appid";

	private String appid;

	/**
	 * 微信openid
	 */
	public static final String OPENID = "openid";

	private String openid;

	/**
	 * 系统用户
	 */
	public static final String USER = "user";

	/**
	 * Holds the whole UserVO object rather than only its key.
	 */
	private UserVO user;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public UserVO getUser() {
		return user;
	}

	public void setUser(UserVO user) {
		this.user = user;
	}
}
