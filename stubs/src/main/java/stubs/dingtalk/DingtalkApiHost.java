package stubs.dingtalk;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.SSLContext;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import stubs.host.HttpHost;
import stubs.weixin.WxOpenApiHost;

/**
 * Stand-in for the DingTalk open API (https://oapi.dingtalk.com, the address DingtalkEngine's Helper names), reached
 * by the JVM that calls it through its hosts file (system property jdk.net.hosts.file) and served over HTTPS with a
 * self-signed certificate it makes at its start (the DingTalk SDK does not check certificates). Written from its
 * caller: /gettoken issues an access token to an app by its appkey and appsecret (else 40089); the work notice
 * /topapi/message/corpconversation/asyncsend_v2 (form or JSON body, token in the query, else 40014) keeps the msg
 * for each user of userid_list and answers a task id; /topapi/message/corpconversation/recall takes a task back.
 * Run: java stubs.dingtalk.DingtalkApiHost [address [port [appkey appsecret]]] (127.0.0.1:443 by default).
 */
public class DingtalkApiHost {

	private final ObjectMapper json = new ObjectMapper();

	/** appkey -> appsecret */
	private final Map<String, String> apps = Collections.synchronizedMap(new HashMap<String, String>());

	private final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<String, String>());

	/** userid -> the msg of each work notice sent to it, with "agent_id" and "task_id" added */
	private final Map<String, List<Map>> notices = Collections.synchronizedMap(new HashMap<String, List<Map>>());

	private final List<Long> recalled = Collections.synchronizedList(new ArrayList<Long>());

	private long tasks;

	private HttpsServer server;

	public static void main(String[] args) throws Exception {
		DingtalkApiHost host = new DingtalkApiHost();
		if (args.length > 3) {
			host.app(args[2], args[3]);
		}
		host.start(args.length > 0 ? args[0] : "127.0.0.1", args.length > 1 ? Integer.parseInt(args[1]) : 443);
	}

	public DingtalkApiHost app(String appkey, String appsecret) {
		apps.put(appkey, appsecret);
		return this;
	}

	public List<Map> notices(String userid) {
		List<Map> m = notices.get(userid);
		return m == null ? new ArrayList<Map>() : new ArrayList<Map>(m);
	}

	/** The task ids taken back (recall). */
	public List<Long> recalled() {
		return new ArrayList<Long>(recalled);
	}

	public DingtalkApiHost start(String address, int port) throws Exception {
		SSLContext ssl = WxOpenApiHost.selfSigned("oapi.dingtalk.com");
		server = HttpsServer.create(new InetSocketAddress(address, port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Object answer;
				try {
					answer = answer(ex);
				} catch (Exception e) {
					answer = error(-1, String.valueOf(e));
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

	public void stop() {
		server.stop(0);
	}

	private Object answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, Object> q = new HashMap<String, Object>(HttpHost.form(ex.getRequestURI().getRawQuery()));
		String body = HttpHost.read(ex.getRequestBody());
		q.putAll(body.trim().startsWith("{") ? json.readValue(body, Map.class) : HttpHost.form(body));
		if ("/gettoken".equals(path)) {
			String secret = apps.get(q.get("appkey"));
			if (secret == null || !secret.equals(q.get("appsecret"))) {
				return error(40089, "不合法的corpid或corpsecret");
			}
			String token = UUID.randomUUID().toString().replace("-", "");
			tokens.put(token, (String) q.get("appkey"));
			Map<String, Object> m = error(0, "ok");
			m.put("access_token", token);
			m.put("expires_in", 7200);
			return m;
		}
		if (!tokens.containsKey(q.get("access_token"))) {
			return error(40014, "不合法的access_token");
		}
		Map<String, Object> r = error(0, "ok");
		if ("/topapi/message/corpconversation/asyncsend_v2".equals(path)) {
			Object msg = q.get("msg");
			Map m = msg instanceof Map ? (Map) msg : json.readValue(String.valueOf(msg), Map.class);
			long task;
			synchronized (this) {
				task = ++tasks;
			}
			m.put("agent_id", String.valueOf(q.get("agent_id")));
			m.put("task_id", task);
			for (String user : String.valueOf(q.get("userid_list")).split(",")) {
				synchronized (notices) {
					if (!notices.containsKey(user)) {
						notices.put(user, new ArrayList<Map>());
					}
					notices.get(user).add(m);
				}
			}
			r.put("task_id", task);
			return r;
		}
		if ("/topapi/message/corpconversation/recall".equals(path)) {
			recalled.add(Long.valueOf(String.valueOf(q.get("msg_task_id"))));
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
