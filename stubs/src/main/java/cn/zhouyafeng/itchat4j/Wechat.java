/*
 * Stand-in for itchat4j (cn.zhouyafeng.itchat4j, a client of the WeChat web protocol), which no
 * package registry serves: the web-protocol QR login of one account: fetches the login QR code into a file, waits for it to be scanned and confirmed, then loads the account and its contacts and groups into Core.
 */
package cn.zhouyafeng.itchat4j;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.gson.Gson;

import cn.zhouyafeng.itchat4j.core.Core;
import cn.zhouyafeng.itchat4j.face.ILoginHandlerFace;
import cn.zhouyafeng.itchat4j.face.IMsgHandlerFace;
import cn.zhouyafeng.itchat4j.utils.MyHttpClient;
import cn.zhouyafeng.itchat4j.utils.SleepUtils;

/**
 * Login runs on a daemon thread that start() launches, reports each outcome only as a code to the
 * login handler, and leaves the session in the Core singleton; the message handler is stored but
 * never called, so no received message reaches it, unlike itchat4j, which passes incoming messages
 * to its handler.
 */
public class Wechat {

	private static final String APPID = "wx782c26e4c19acffb";
	private static final String LOGIN_URL = "https://login.weixin.qq.com";

	private final IMsgHandlerFace msgHandler;
	private final ILoginHandlerFace loginHandler;
	private final String qrPath;

	public Wechat(IMsgHandlerFace msgHandler, ILoginHandlerFace loginHandler, String qrPath) {
		this.msgHandler = msgHandler;
		this.loginHandler = loginHandler;
		this.qrPath = qrPath;
	}

	/** 在后台线程中登录 */
	public void start() {
		Thread t = new Thread(new Runnable() {
			public void run() {
				login();
			}
		}, "itchat4j-login");
		t.setDaemon(true);
		t.start();
	}

	private static String find(String regex, String text) {
		Matcher m = Pattern.compile(regex).matcher(text);
		return m.find() ? m.group(1) : null;
	}

	private void login() {
		Core core = Core.getInstance();
		core.reset();
		core.setStep("qr");
		MyHttpClient http = core.getMyHttpClient();
		try {
			String js = http.doGet(LOGIN_URL + "/jslogin?appid=" + APPID + "&fun=new&lang=zh_CN&_=" + System.currentTimeMillis());
			String uuid = find("window.QRLogin.uuid\\s*=\\s*\"(.*?)\"", js);
			if (uuid == null) {
				loginHandler.onFail(400);
				return;
			}
			byte[] qr = http.doGetBytes(LOGIN_URL + "/qrcode/" + uuid, null, true, null);
			File file = new File(qrPath);
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			FileOutputStream out = new FileOutputStream(file);
			out.write(qr);
			out.close();
			loginHandler.onQRSuccess(200);
			String redirect = null;
			long end = System.currentTimeMillis() + 5 * 60 * 1000;
			while (redirect == null && System.currentTimeMillis() < end && !"stop".equals(core.getStep())) {
				String rs = http.doGet(LOGIN_URL + "/cgi-bin/mmwebwx-bin/login?loginicon=true&tip=0&uuid=" + uuid + "&_=" + System.currentTimeMillis());
				String code = find("window.code=(\\d+)", rs);
				if ("200".equals(code)) {
					redirect = find("window.redirect_uri=\"(\\S+?)\"", rs);
				} else if (code != null && !"201".equals(code) && !"408".equals(code)) {
					loginHandler.onFail(Integer.parseInt(code));
					return;
				} else {
					SleepUtils.sleep(1000);
				}
			}
			if (redirect == null) {
				loginHandler.onFail(408);
				return;
			}
			Map<String, String> info = core.getLoginInfo();
			info.put("baseUrl", redirect.substring(0, redirect.lastIndexOf('/')));
			String xml = http.doGet(redirect + "&fun=new&version=v2");
			info.put("skey", find("<skey>(.*?)</skey>", xml));
			info.put("wxsid", find("<wxsid>(.*?)</wxsid>", xml));
			info.put("wxuin", find("<wxuin>(.*?)</wxuin>", xml));
			info.put("pass_ticket", find("<pass_ticket>(.*?)</pass_ticket>", xml));
			info.put("deviceid", "e" + String.valueOf(Math.random()).substring(2, 17));
			if (info.get("wxsid") == null) {
				loginHandler.onFail(1203);
				return;
			}
			Gson gson = new Gson();
			Map<String, Object> body = new HashMap<String, Object>();
			body.put("BaseRequest", core.getBaseRequest());
			String init = http.doPost(info.get("baseUrl") + "/webwxinit?r=" + System.currentTimeMillis() + "&pass_ticket=" + info.get("pass_ticket"), gson.toJson(body));
			Map initMap = gson.fromJson(init, Map.class);
			Map user = (Map) initMap.get("User");
			if (user == null) {
				loginHandler.onFail(1100);
				return;
			}
			if (user.get("Uin") instanceof Number)
				user.put("Uin", String.valueOf(((Number) user.get("Uin")).longValue()));
			core.setUserSelf(user);
			String contacts = http.doPost(info.get("baseUrl") + "/webwxgetcontact?r=" + System.currentTimeMillis() + "&seq=0&skey=" + info.get("skey"), "{}");
			List members = (List) gson.fromJson(contacts, Map.class).get("MemberList");
			List groups = new ArrayList();
			List friends = new ArrayList();
			if (members != null)
				for (Object m : members) {
					String name = (String) ((Map) m).get("UserName");
					if (name != null && name.startsWith("@@"))
						groups.add(m);
					else
						friends.add(m);
				}
			core.setGroupList(groups);
			core.setContactList(friends);
			core.setAlive(true);
			loginHandler.onSuccess(200);
		} catch (Exception e) {
			e.printStackTrace();
			loginHandler.onFail(-1);
		}
	}
}
