package stubs.wangke;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.host.HttpHost;

/**
 * Stand-in for the Wangke sales platform (an outside SaaS host, hwtweb wangke.url), which
 * org.evlaren.messagecenter.engine.webservice.domain.RIMOpenWangxiaobaoAPIDomain and the jobs of the sales screens call
 * with hwtweb wangke.appid, wangke.keySecret and wangke.tenantid. Written from those callers: /oauth/token issues an
 * access token to an application by its client id and secret (client_credentials), which every other call carries
 * (query access_token; code 401 otherwise). What the platform's own users keep in it ({@link #estate}, {@link #user},
 * or {@link #load}) is answered a page at a time: /api/saas/estate (content), /api/saas/user
 * (content, totalPages) and /api/crm/out-api/v1/estate-customer (the customers of the estate changed since updateTime:
 * records, pages). What the program pushes is kept: /api/saas/build and /api/saas/house keep a building or house
 * under its id (buildId, houseId) or, for a new one, under a new id that they answer (data); the orders
 * (/api/crm/out/v1/add-pre-order, add-sub-order, add-sign-order, fund-restream-order) are kept as sent.
 */
public class WangkeHost extends HttpHost {

	/** client id -> secret */
	private final Map<String, String> apps = new HashMap<String, String>();

	private final List<String> tokens = new ArrayList<String>();

	private final ArrayNode estates = JSON.createArrayNode(), users = JSON.createArrayNode(), customers = JSON.createArrayNode();

	/** path -> id -> what was pushed last under it (builds, houses), or in order (orders) */
	private final Map<String, Map<String, JsonNode>> kept = new LinkedHashMap<String, Map<String, JsonNode>>();

	/** each request: method, path and query (without the access token) */
	private final List<String> requests = new ArrayList<String>();

	private long ids = 10000000000000L;

	public synchronized WangkeHost app(String clientId, String secret) {
		apps.put(clientId, secret);
		return this;
	}

	public synchronized WangkeHost estate(long estateId, String estateName) {
		estates.addObject().put("estateId", estateId).put("estateName", estateName);
		return this;
	}

	public synchronized WangkeHost user(long userId, String name, String phone) {
		users.addObject().put("userId", userId).put("name", name).put("phone", phone);
		return this;
	}

	/** {"estates": [{"estateId", "estateName"}], "users": [{"userId", "name", "phone"}], "customers": [...]} */
	public synchronized void load(JsonNode data) {
		estates.addAll((ArrayNode) data.path("estates").deepCopy());
		users.addAll((ArrayNode) data.path("users").deepCopy());
		customers.addAll((ArrayNode) data.path("customers").deepCopy());
	}

	protected synchronized String answer(Request r) throws Exception {
		Map<String, String> q = new TreeMap<String, String>(r.query);
		q.remove("access_token");
		requests.add(r.method + " " + r.path + " " + q);
		if ("/oauth/token".equals(r.path)) {
			String secret = apps.get(r.query.get("client_id"));
			if (secret == null || !secret.equals(r.query.get("client_secret")) || !"client_credentials".equals(r.query.get("grant_type"))) {
				return "{\"error\":\"invalid_client\",\"error_description\":\"Bad client credentials\"}";
			}
			tokens.add(UUID.randomUUID().toString());
			return "{\"access_token\":\"" + tokens.get(tokens.size() - 1) + "\",\"token_type\":\"bearer\",\"expires_in\":7200}";
		}
		if (!tokens.contains(r.query.get("access_token"))) {
			return "{\"code\":\"401\",\"msg\":\"invalid_token\"}";
		}
		int page = Integer.parseInt(r.query.containsKey("pageNo") ? r.query.get("pageNo") : "1");
		int size = Integer.parseInt(r.query.containsKey("pageSize") ? r.query.get("pageSize") : "100");
		ObjectNode data = JSON.createObjectNode();
		if ("/api/saas/estate".equals(r.path) || "/api/saas/user".equals(r.path)) {
			ArrayNode all = "/api/saas/estate".equals(r.path) ? estates : users;
			data.set("content", page(all, page, size));
			data.put("totalPages", (all.size() + size - 1) / size);
			return "{\"code\":\"0\",\"msg\":\"success\",\"data\":" + data + "}";
		}
		if ("/api/crm/out-api/v1/estate-customer".equals(r.path)) {
			String since = r.query.get("updateTime").replace("%20", " ");
			ArrayNode changed = JSON.createArrayNode();
			for (JsonNode c : customers) {
				if (c.path("estateId").asText().equals(r.query.get("estateId")) && c.path("updateTime").asText().compareTo(since) >= 0) {
					changed.add(c);
				}
			}
			data.set("records", page(changed, page, size));
			data.put("pages", String.valueOf((changed.size() + size - 1) / size));
			return "{\"code\":\"0\",\"msg\":\"success\",\"data\":" + data + "}";
		}
		JsonNode sent = JSON.readTree(r.body);
		if (!kept.containsKey(r.path)) {
			kept.put(r.path, new LinkedHashMap<String, JsonNode>());
		}
		String key = "/api/saas/build".equals(r.path) ? "buildId" : "/api/saas/house".equals(r.path) ? "houseId" : null;
		if (key == null) {
			kept.get(r.path).put(String.valueOf(kept.get(r.path).size() + 1), sent);
			return "{\"code\":\"0\",\"msg\":\"success\",\"data\":\"" + kept.get(r.path).size() + "\"}";
		}
		String id = sent.path(key).asText();
		if (id.isEmpty() || "null".equals(id)) {
			id = String.valueOf(++ids);
		}
		kept.get(r.path).put(id, sent);
		return "{\"code\":\"0\",\"msg\":\"success\",\"data\":" + (id.matches("\\d{1,18}") ? id : quote(id)) + "}";
	}

	private static ArrayNode page(ArrayNode all, int page, int size) {
		ArrayNode a = JSON.createArrayNode();
		for (int i = (page - 1) * size; i >= 0 && i < all.size() && i < page * size; i++) {
			a.add(all.get(i));
		}
		return a;
	}

	/** What was pushed to a path: id -> what was sent last under it (orders: numbered in order). */
	public synchronized Map<String, JsonNode> kept(String path) {
		return kept.containsKey(path) ? new LinkedHashMap<String, JsonNode>(kept.get(path)) : new LinkedHashMap<String, JsonNode>();
	}

	/** The requests received: method, path and query (without the access token). */
	public synchronized List<String> requests() {
		return new ArrayList<String>(requests);
	}
}
