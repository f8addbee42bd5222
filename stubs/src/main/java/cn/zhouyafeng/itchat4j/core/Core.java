/*
 * Stand-in for itchat4j (cn.zhouyafeng.itchat4j, a client of the WeChat web protocol), which no
 * package registry serves: the state of the one signed-in session (login step, own account, contacts and groups, session keys).
 */
package cn.zhouyafeng.itchat4j.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zhouyafeng.itchat4j.utils.MyHttpClient;

/**
 * One process-wide session; reset() swaps in a new HTTP client and empties the login data and
 * lists, and getBaseRequest() holds nulls until a login stores keys.
 */
public class Core {

	private static final Core instance = new Core();

	private volatile String step = "";
	private volatile boolean alive = false;
	private Map userSelf = new HashMap();
	private List groupList = new ArrayList();
	private List contactList = new ArrayList();
	private MyHttpClient myHttpClient = new MyHttpClient();

	/** 会话参数：baseUrl、skey、wxsid、wxuin、pass_ticket、deviceid */
	private Map<String, String> loginInfo = new HashMap<String, String>();

	private Core() {
	}

	public static Core getInstance() {
		return instance;
	}

	public String getStep() {
		return step;
	}

	public void setStep(String step) {
		this.step = step;
	}

	public boolean isAlive() {
		return alive;
	}

	public void setAlive(boolean alive) {
		this.alive = alive;
	}

	public Map getUserSelf() {
		return userSelf;
	}

	public void setUserSelf(Map userSelf) {
		this.userSelf = userSelf;
	}

	public List getGroupList() {
		return groupList;
	}

	public void setGroupList(List groupList) {
		this.groupList = groupList;
	}

	public List getContactList() {
		return contactList;
	}

	public void setContactList(List contactList) {
		this.contactList = contactList;
	}

	public MyHttpClient getMyHttpClient() {
		return myHttpClient;
	}

	/** 新会话换新的 HTTP 客户端（清空 cookie） */
	public void reset() {
		myHttpClient = new MyHttpClient();
		loginInfo.clear();
		userSelf = new HashMap();
		groupList = new ArrayList();
		contactList = new ArrayList();
		alive = false;
	}

	public Map<String, String> getLoginInfo() {
		return loginInfo;
	}

	/** webwx 接口的 BaseRequest */
	public Map<String, Object> getBaseRequest() {
		Map<String, Object> m = new HashMap<String, Object>();
		m.put("Uin", loginInfo.get("wxuin"));
		m.put("Sid", loginInfo.get("wxsid"));
		m.put("Skey", loginInfo.get("skey"));
		m.put("DeviceID", loginInfo.get("deviceid"));
		return m;
	}
}
