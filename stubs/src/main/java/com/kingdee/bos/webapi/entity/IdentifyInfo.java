/*
 * Stand-in for the Kingdee K3 Cloud WebAPI SDK (com.kingdee.bos.webapi), which no package registry
 * serves: the identity (server address, data centre, user, application id and secret, locale) a K3CloudApi signs in with.
 */
package com.kingdee.bos.webapi.entity;

public class IdentifyInfo {

	private String serverUrl;
	private String dCID;
	private String userName;
	private String appId;
	private String appSecret;
	private int lCID = 2052;

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getdCID() {
		return dCID;
	}

	public void setdCID(String dCID) {
		this.dCID = dCID;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public int getlCID() {
		return lCID;
	}

	public void setlCID(int lCID) {
		this.lCID = lCID;
	}
}
