/*
 * Holds one login's details: user, login number, login time, client IP and host, with
 * getOnLineTime deriving the minutes spent online.
 */
package org.evlaren.core.controller;

import java.sql.Timestamp;

import org.evlaren.system.user.vo.UserVO;

public class OnLineUser {

	private UserVO userVO = null;

	private String logInNo = null;

	private Timestamp loginTime = null;
    
	private String ipAddress = null;

	private String host = null;
	
	public UserVO getUserVO() {
		return userVO;
	}

	public void setUserVO(UserVO userVO) {
		this.userVO = userVO;
	}

	public String getLogInNo() {
		return logInNo;
	}

	public void setLogInNo(String logInNo) {
		this.logInNo = logInNo;
	}

	public Timestamp getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Timestamp loginTime) {
		this.loginTime = loginTime;
	}
	public String getOnLineTime() {
		// Whole minutes since login plus one, e.g. 150 seconds gives 2 + 1 = "3", and a fresh
		// login reports "1"; loginTime must be set before this is called.
		return String.valueOf((System.currentTimeMillis() - loginTime.getTime())/60000+1);
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}
	
}
