package stubs.weixin;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import stubs.host.HttpHost;

/**
 * Stand-in for the WeChat Official Account and mini-program API (api.weixin.qq.com, and the OAuth
 * page of open.weixin.qq.com), an outside host the code names in its https URLs (WxOpenUtil,
 * MessageService, EngineeringService). It runs over HTTPS with a self-signed certificate for those
 * two names that it makes when it starts (keytool of this JDK); the JVM that calls it maps the names
 * to this machine (system property jdk.net.hosts.file) and trusts the certificate
 * ({@link #sslContext()} as its default). Written from its callers:
 * /cgi-bin/token issues an access token to an app by its appid and secret; /connect/oauth2/authorize
 * gives the WeChat user (request header X-Wx-Openid, the client's signed-in user) a one-time code and
 * sends it back to redirect_uri; /sns/oauth2/access_token and /sns/jscode2session answer the openid
 * (and a session key) for a code they issued to that app; /cgi-bin/user/info answers a follower's
 * profile; /cgi-bin/message/template/send keeps the template message for its follower. Tokens are
 * checked on each call (40001), and an unknown code (40029), openid (40003) or empty template id
 * (40037) get WeChat's error codes.
 * Run: java stubs.weixin.WxOpenApiHost [port [appid secret]] (port 443 by default).
 */
public class WxOpenApiHost {

	private final ObjectMapper json = new ObjectMapper();

	/** appid -> secret */
	private final Map<String, String> apps = Collections.synchronizedMap(new HashMap<String, String>());

	/** openid -> profile (nickname, headimgurl) */
	private final Map<String, Map<String, Object>> followers = Collections.synchronizedMap(new HashMap<String, Map<String, Object>>());

	/** code -> appid and openid */
	private final Map<String, String[]> codes = Collections.synchronizedMap(new HashMap<String, String[]>());

	/** token -> appid */
	private final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<String, String>());

	/** openid -> template messages posted to it */
	private final Map<String, List<Map>> messages = Collections.synchronizedMap(new HashMap<String, List<Map>>());

	private HttpsServer server;

	private SSLContext ssl;

	public static void main(String[] args) throws Exception {
		WxOpenApiHost host = new WxOpenApiHost();
		if (args.length > 2) {
			host.app(args[1], args[2]);
		}
		host.start(args.length > 0 ? Integer.parseInt(args[0]) : 443);
	}

	public WxOpenApiHost app(String appid, String secret) {
		apps.put(appid, secret);
		return this;
	}

	public WxOpenApiHost follower(String openid, String nickname, String headimgurl) {
		Map<String, Object> p = new LinkedHashMap<String, Object>();
		p.put("subscribe", 1);
		p.put("openid", openid);
		p.put("nickname", nickname);
		p.put("headimgurl", headimgurl);
		followers.put(openid, p);
		return this;
	}

	/** What wx.login gives the mini-program of an app for its user: a one-time code. */
	public String login(String appid, String openid) {
		String code = UUID.randomUUID().toString().replace("-", "");
		codes.put(code, new String[] { appid, openid });
		return code;
	}

	public List<Map> messages(String openid) {
		List<Map> m = messages.get(openid);
		return m == null ? new ArrayList<Map>() : new ArrayList<Map>(m);
	}

	public int tokensIssued() {
		return tokens.size();
	}

	public SSLContext sslContext() {
		return ssl;
	}

	public WxOpenApiHost start(int port) throws Exception {
		ssl = selfSigned("api.weixin.qq.com", "open.weixin.qq.com");
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Object answer;
				try {
					answer = answer(ex);
				} catch (Exception e) {
					answer = error(-1, String.valueOf(e));
				}
				if (answer == null) {
					return;
				}
				byte[] body = json.writeValueAsBytes(answer);
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				ex.sendResponseHeaders(200, body.length);
				OutputStream os = ex.getResponseBody();
				os.write(body);
				os.close();
			}
		});
		server.start();
		return this;
	}

	/**
	 * A TLS context for an HTTPS stand-in: a key made at once (keytool) and self-signed for the host names given (the
	 * first its CN, all of them its SAN), trusting that certificate.
	 */
	public static SSLContext selfSigned(String... names) throws Exception {
		File store = File.createTempFile("host", ".p12");
		store.delete();
		StringBuilder san = new StringBuilder("SAN=");
		for (String name : names) {
			san.append(san.length() > 4 ? "," : "").append("dns:").append(name);
		}
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "host",
				"-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=" + names[0], "-ext", san.toString(), "-storetype", "PKCS12",
				"-keystore", store.getPath(), "-storepass", "selfsigned", "-keypass", "selfsigned").redirectErrorStream(true).start();
		String out = HttpHost.read(p.getInputStream());
		if (p.waitFor() != 0) {
			throw new IOException("keytool: " + out);
		}
		KeyStore ks = KeyStore.getInstance("PKCS12");
		InputStream in = new FileInputStream(store);
		try {
			ks.load(in, "selfsigned".toCharArray());
		} finally {
			in.close();
			store.delete();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, "selfsigned".toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(ks);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		return ssl;
	}

	public void stop() {
		server.stop(0);
	}

	/** The answer to a request, or null when it was answered already (a redirect). */
	private Object answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = HttpHost.form(ex.getRequestURI().getRawQuery());
		if ("/connect/oauth2/authorize".equals(path)) {
			String openid = ex.getRequestHeaders().getFirst("X-Wx-Openid");
			if (!apps.containsKey(q.get("appid")) || !followers.containsKey(openid)) {
				return error(40013, "invalid appid or user");
			}
			String uri = q.get("redirect_uri");
			ex.getResponseHeaders().set("Location", uri + (uri.indexOf('?') < 0 ? "?" : "&") + "code=" + login(q.get("appid"), openid)
					+ "&state=" + q.get("state"));
			ex.sendResponseHeaders(302, -1);
			ex.close();
			return null;
		}
		String secret = apps.get(q.get("appid"));
		if ("/cgi-bin/token".equals(path)) {
			if (secret == null || !secret.equals(q.get("secret"))) {
				return error(40125, "invalid appsecret");
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.put(token, q.get("appid"));
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("access_token", token);
			m.put("expires_in", 7200);
			return m;
		}
		if ("/sns/oauth2/access_token".equals(path) || "/sns/jscode2session".equals(path)) {
			String[] issued = codes.remove(q.containsKey("code") ? q.get("code") : q.get("js_code"));
			if (secret == null || !secret.equals(q.get("secret"))) {
				return error(40125, "invalid appsecret");
			}
			if (issued == null || !issued[0].equals(q.get("appid"))) {
				return error(40029, "invalid code");
			}
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("openid", issued[1]);
			if (path.endsWith("jscode2session")) {
				m.put("session_key", UUID.randomUUID().toString().replace("-", ""));
			} else {
				m.put("access_token", UUID.randomUUID().toString().replace("-", ""));
				m.put("expires_in", 7200);
				m.put("scope", "snsapi_base");
			}
			return m;
		}
		if (!tokens.containsKey(q.get("access_token"))) {
			return error(40001, "invalid credential, access_token is invalid or not latest");
		}
		if ("/cgi-bin/user/info".equals(path)) {
			Map<String, Object> p = followers.get(q.get("openid"));
			return p == null ? error(40003, "invalid openid") : p;
		}
		if ("/cgi-bin/message/template/send".equals(path)) {
			Map m = json.readValue(HttpHost.read(ex.getRequestBody()), Map.class);
			if (!followers.containsKey(m.get("touser"))) {
				return error(40003, "invalid openid");
			}
			if (m.get("template_id") == null || "".equals(m.get("template_id"))) {
				return error(40037, "invalid template_id");
			}
			List<Map> kept = messages.get(m.get("touser"));
			if (kept == null) {
				kept = new ArrayList<Map>();
				messages.put((String) m.get("touser"), kept);
			}
			kept.add(m);
			Map<String, Object> r = error(0, "ok");
			r.put("msgid", kept.size());
			return r;
		}
		return error(404, "no such api " + path);
	}

	private static Map<String, Object> error(int code, String msg) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("errcode", code);
		m.put("errmsg", msg);
		return m;
	}
}
