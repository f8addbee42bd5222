/*
 * Holds one mail account node: its credentials, server hosts and ports, address and owning user.
 * Each field has a constant naming its property, and MailAccountDomain passes constants such as
 * USER to its DAO queries.
 */
package org.evlaren.personaldesk.dg_personaldesk.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

/**
 * <p>
 * Title: MailAccountVO
 * </p>
 * 
 */
public class MailAccountVO extends TreeBasicDataVO {

	// mail name 信箱类型
	public final static String MAILBOX = "mailbox";
	/**
	 * Starts at -1 and stays so until setMailbox is called.
	 */
	private short mailbox = -1;

	// 收件箱密码
	public final static String LOGINPASSWORD = "loginPassword";
	/**
	 * saveMailAccount copies the user's password here on creation, and later only when isChangePwd
	 * is true.
	 */
	private String loginPassword;

	// 邮箱的账号名（如user@mail.example的user）
	public final static String ACCOUNTNAME = "accountName";
	private String accountName;

	// 在邮件中显示的名称
	public final static String DISPLAYNAME = "displayName";
	private String displayName;

	// 外发服务器地址
	public final static String SENDHOST = "sendHost";
	private String sendHost;

	// 外发服务器端口
	public final static String SENDPORT = "sendPort";
	/**
	 * Kept as a string; saveMailAccount writes "21" here and "110" for the receive port.
	 */
	private String sendPort;

	// 收件服务器地址
	public final static String RECEIVEHOST = "receiveHost";
	private String receiveHost;

	// 收件服务器端口
	public final static String RECEIVEPORT = "receivePort";
	private String receivePort;

	// 所属用户
	public final static String USER = "user";
	/**
	 * Holds the owning user's oid string, not a UserVO, so queries compare it with user.getOid().
	 */
	private String user;

	// 邮件地址（如user@mail.example）
	public final static String MAILURL = "mailUrl";
	/**
	 * Built by saveMailAccount as the user code, "@" and the smtp.host value.
	 */
	private String mailUrl;

	// 登录名字
	public final static String LOGINNAME = "loginName";
	private String loginName;

	// getters/setters
	public short getMailbox() {
		return this.mailbox;
	}

	public void setMailbox(short mailbox) {
		this.mailbox = mailbox;
	}

	public String getLoginPassword() {
		return this.loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public String getAccountName() {
		return this.accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getDisplayName() {
		return this.displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getSendHost() {
		return this.sendHost;
	}

	public void setSendHost(String sendHost) {
		this.sendHost = sendHost;
	}

	public String getSendPort() {
		return this.sendPort;
	}

	public void setSendPort(String sendPort) {
		this.sendPort = sendPort;
	}

	public String getReceiveHost() {
		return this.receiveHost;
	}

	public void setReceiveHost(String receiveHost) {
		this.receiveHost = receiveHost;
	}

	public String getReceivePort() {
		return this.receivePort;
	}

	public void setReceivePort(String receivePort) {
		this.receivePort = receivePort;
	}

	public String getUser() {
		return this.user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getMailUrl() {
		return this.mailUrl;
	}

	public void setMailUrl(String mailUrl) {
		this.mailUrl = mailUrl;
	}

	public String getLoginName() {
		return this.loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

}
