package stubs.yunke;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import stubs.host.HttpHost;

/**
 * Stand-in for the Yunke online-sale platform (an outside sales host, hwtweb hwt.hostUrl) on this
 * machine, written from the calls of RIMCustomerDomain and RIMChannelDomain: /auth/oauth/token
 * signs the ERP's account in (client authorization, tenant, user and password it was started with)
 * and issues a bearer token for a time; every other path takes that token and tenant ("用户凭证已过期"
 * for a token it did not issue or that has run out, as the callers expect) and keeps what the JSON
 * body pushes: each array of ids (customers, rownumbers, rooms, lists...) under the body's
 * onlineProjectId and the path, answered with code 0 and the counts kept; DELETE of
 * .../onlinecustomer/{id} removes that customer, code 1 for one it does not hold.
 * Run: java stubs.yunke.YunkeOnlineSaleHost [port [tenant clientAuthorization user password]].
 */
public class YunkeOnlineSaleHost {

	private final ObjectMapper json = new ObjectMapper();

	private final String tenant, clientAuthorization, user, password;

	private final long tokenMillis;

	private final Map<String, Long> tokens = Collections.synchronizedMap(new HashMap<String, Long>());

	/** path (without the id of a DELETE) + " " + project -> ids kept */
	private final Map<String, Set<String>> kept = Collections.synchronizedMap(new LinkedHashMap<String, Set<String>>());

	private HttpServer server;

	public YunkeOnlineSaleHost(String tenant, String clientAuthorization, String user, String password, long tokenMillis) {
		this.tenant = tenant;
		this.clientAuthorization = clientAuthorization;
		this.user = user;
		this.password = password;
		this.tokenMillis = tokenMillis;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
		String[] account = args.length > 4 ? new String[] { args[1], args[2], args[3], args[4] } : new String[] { "", "", "", "" };
		new YunkeOnlineSaleHost(account[0], account[1], account[2], account[3], 3600000L).start(port);
	}

	public YunkeOnlineSaleHost start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, Object> answer;
				try {
					answer = answer(ex);
				} catch (Exception e) {
					answer = result(1, String.valueOf(e.getMessage()), null);
				}
				byte[] body = json.writeValueAsBytes(answer);
				ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
				ex.sendResponseHeaders(200, body.length);
				OutputStream out = ex.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		return this;
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The ids kept for a path (e.g. /onlinesale/customerthread/onlinecustomer/synchByErp) and project. */
	public Set<String> kept(String path, String project) {
		Set<String> ids = kept.get(path + " " + project);
		return ids == null ? Collections.<String>emptySet() : new LinkedHashSet<String>(ids);
	}

	private Map<String, Object> answer(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String body = HttpHost.read(ex.getRequestBody());
		if (!tenant.equals(String.valueOf(ex.getRequestHeaders().getFirst("TENANT-ID")).replace("null", ""))) {
			return result(1, "租户不存在", null);
		}
		if ("/auth/oauth/token".equals(path)) {
			Map<String, String> form = HttpHost.form(body);
			if (!clientAuthorization.equals(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("null", ""))
					|| !"password".equals(form.get("grant_type")) || !user.equals(form.get("username")) || !password.equals(form.get("password"))) {
				return result(1, "用户名或密码错误", null);
			}
			String token = UUID.randomUUID().toString();
			tokens.put(token, System.currentTimeMillis() + tokenMillis);
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("access_token", token);
			m.put("token_type", "bearer");
			m.put("expires_in", (int) (tokenMillis / 1000));
			return m;
		}
		String authorization = String.valueOf(ex.getRequestHeaders().getFirst("Authorization"));
		Long until = authorization.startsWith("bearer ") ? tokens.get(authorization.substring(7)) : null;
		if (until == null || until < System.currentTimeMillis()) {
			return result(1, "用户凭证已过期", null);
		}
		if ("DELETE".equals(ex.getRequestMethod()) && path.startsWith("/onlinesale/customerthread/onlinecustomer/")) {
			String id = path.substring(path.lastIndexOf('/') + 1);
			synchronized (kept) {
				for (Map.Entry<String, Set<String>> e : kept.entrySet()) {
					if (e.getKey().startsWith("/onlinesale/customerthread/onlinecustomer/") && e.getValue().remove(id)) {
						return result(0, "success", id);
					}
				}
			}
			return result(1, "客户不存在", null);
		}
		JsonNode data = body.trim().startsWith("{") ? json.readTree(body) : json.createObjectNode();
		String project = data.path("onlineProjectId").asText("");
		Map<String, Object> counts = new LinkedHashMap<String, Object>();
		for (Iterator<Map.Entry<String, JsonNode>> it = data.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> field = it.next();
			if (!field.getValue().isArray()) {
				continue;
			}
			List<String> ids = new ArrayList<String>();
			for (JsonNode item : field.getValue()) {
				ids.add(item.isObject() ? item.path("id").asText() : item.asText());
			}
			synchronized (kept) {
				Set<String> set = kept.get(path + " " + project);
				if (set == null) {
					kept.put(path + " " + project, set = new LinkedHashSet<String>());
				}
				set.addAll(ids);
			}
			counts.put(field.getKey(), ids.size());
		}
		return result(0, "success", counts);
	}

	private static Map<String, Object> result(int code, String msg, Object data) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("code", code);
		m.put("msg", msg);
		m.put("data", data);
		return m;
	}
}
