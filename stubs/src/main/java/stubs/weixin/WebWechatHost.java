package stubs.weixin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for web WeChat (https://login.weixin.qq.com and https://wx.qq.com), the host the itchat4j stand-in
 * (cn.zhouyafeng.itchat4j.Wechat, WechatTools) logs one account in to and sends texts through. Reached through the
 * JVM's hosts file; HTTPS with a self-signed certificate for both names that it makes at its start ({@link #sslContext()}
 * trusts it). Written from its caller: /jslogin gives a login uuid, /qrcode/&lt;uuid&gt; its QR image; the login poll
 * answers 408 until the account's phone scans it ({@link #scan()}), then 200 with the redirect to webwxnewloginpage,
 * which gives the session (skey, wxsid, wxuin, pass_ticket); webwxinit answers the account, webwxgetcontact its groups
 * and friends, webwxsendmsg keeps each text for the contact or group it is sent to (by nickname), webwxlogout ends the
 * session. Run: java stubs.weixin.WebWechatHost [address [port]] (127.0.0.1:443 by default).
 */
public class WebWechatHost {

	private final ObjectMapper json = new ObjectMapper();

	private String uin = "1000";

	private String nickName = "web";

	/** UserName -> NickName of the account's groups (@@...) and friends */
	private final Map<String, String> contacts = Collections.synchronizedMap(new LinkedHashMap<String, String>());

	/** nickname -> texts sent to it */
	private final Map<String, List<String>> sent = Collections.synchronizedMap(new HashMap<String, List<String>>());

	private volatile boolean scanned;

	private volatile boolean online;

	private SSLContext ssl;

	private HttpsServer server;

	public static void main(String[] args) throws Exception {
		new WebWechatHost().start(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 443);
	}

	public WebWechatHost account(String uin, String nickName) {
		this.uin = uin;
		this.nickName = nickName;
		return this;
	}

	public WebWechatHost contact(String nickName, boolean group) {
		contacts.put((group ? "@@" : "@") + Integer.toHexString(nickName.hashCode()), nickName);
		return this;
	}

	/** The account's phone scans and confirms the login QR code. */
	public void scan() {
		scanned = true;
	}

	public boolean online() {
		return online;
	}

	public List<String> sent(String nickName) {
		List<String> m = sent.get(nickName);
		return m == null ? new ArrayList<String>() : new ArrayList<String>(m);
	}

	public SSLContext sslContext() {
		return ssl;
	}

	public WebWechatHost start(String address, int port) throws Exception {
		ssl = WxOpenApiHost.selfSigned("wx.qq.com", "login.weixin.qq.com");
		server = HttpsServer.create(new InetSocketAddress(address, port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				byte[] body;
				try {
					body = answer(ex);
				} catch (Exception e) {
					body = String.valueOf(e).getBytes("UTF-8");
				}
				ex.sendResponseHeaders(200, body.length);
				OutputStream os = ex.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
	}

	private byte[] answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		byte[] request = read(ex.getRequestBody());
		String text;
		if (path.equals("/jslogin")) {
			text = "window.QRLogin.code = 200; window.QRLogin.uuid = \"stub-" + System.nanoTime() + "\";";
		} else if (path.startsWith("/qrcode/")) {
			return ("QR " + path.substring(8)).getBytes("UTF-8");
		} else if (path.endsWith("/mmwebwx-bin/login")) {
			text = scanned ? "window.code=200;\nwindow.redirect_uri=\"https://wx.qq.com/cgi-bin/mmwebwx-bin/webwxnewloginpage?ticket=T&lang=zh_CN\";"
					: "window.code=408;";
		} else if (path.endsWith("/webwxnewloginpage")) {
			online = true;
			scanned = false;
			text = "<error><ret>0</ret><skey>@crypt_stub</skey><wxsid>stubsid</wxsid><wxuin>" + uin + "</wxuin><pass_ticket>stubpt</pass_ticket></error>";
		} else if (path.endsWith("/webwxinit")) {
			Map<String, Object> user = new LinkedHashMap<String, Object>();
			user.put("Uin", Long.valueOf(uin));
			user.put("UserName", "@self");
			user.put("NickName", nickName);
			return json.writeValueAsBytes(Collections.singletonMap("User", user));
		} else if (path.endsWith("/webwxgetcontact")) {
			List<Map<String, String>> members = new ArrayList<Map<String, String>>();
			for (Map.Entry<String, String> c : contacts.entrySet()) {
				Map<String, String> m = new LinkedHashMap<String, String>();
				m.put("UserName", c.getKey());
				m.put("NickName", c.getValue());
				members.add(m);
			}
			return json.writeValueAsBytes(Collections.singletonMap("MemberList", members));
		} else if (path.endsWith("/webwxsendmsg")) {
			Map msg = (Map) json.readValue(request, Map.class).get("Msg");
			String to = contacts.get(msg.get("ToUserName"));
			int ret = online && to != null ? 0 : 1101;
			if (ret == 0) {
				synchronized (sent) {
					if (!sent.containsKey(to)) {
						sent.put(to, new ArrayList<String>());
					}
					sent.get(to).add((String) msg.get("Content"));
				}
			}
			return json.writeValueAsBytes(Collections.singletonMap("BaseResponse", Collections.singletonMap("Ret", ret)));
		} else if (path.endsWith("/webwxlogout")) {
			online = false;
			text = "";
		} else {
			text = "no such page " + path;
		}
		return text.getBytes("UTF-8");
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		return b.toByteArray();
	}
}
