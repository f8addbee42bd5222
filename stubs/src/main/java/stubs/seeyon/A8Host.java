package stubs.seeyon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.host.HttpHost;

/**
 * Stand-in for Seeyon A8's organisation REST API (an outside OA), from which the finance engine configured with
 * org.evlaren.messagecenter.engine.taowenlv.ZhiYuanA8Engine (args url, userName, password, enable) syncs the program's
 * org units, staff and leaders. Written from that engine: /token/ signs a REST user in (its id is the token, null and
 * a message for an unknown user); every other call takes that token (header token; else A8's error object). The
 * organisation is what A8's users keep in it ({@link #add} or {@link #load}): its accounts (/orgAccounts), and per
 * account (orgAccountId) its departments, levels, posts and members (/orgDepartments/all/{account},
 * /orgLevels/all/{account}, /orgPosts/all/{account}, /orgMembers/all/{account}); a department's leaders
 * (/orgDepartment/departmentmanagerinfo/{department}/{account}: role n -> "name|member id" of the member given that
 * role) and the part-time jobs (/orgPartTimeJob/list).
 */
public class A8Host extends HttpHost {

	private final Map<String, String> users = new HashMap<String, String>();

	private final List<String> tokens = new ArrayList<String>();

	/** kind (orgAccounts, orgDepartments, orgLevels, orgPosts, orgMembers, orgPartTimeJob) -> its objects */
	private final Map<String, ArrayNode> org = new LinkedHashMap<String, ArrayNode>();

	/** department id -> role index -> member id */
	private final Map<String, Map<Integer, String>> roles = new HashMap<String, Map<Integer, String>>();

	public synchronized A8Host user(String userName, String password) {
		users.put(userName, password);
		return this;
	}

	/** Keeps objects of a kind (JSON objects as A8 answers them). */
	public synchronized A8Host add(String kind, String... objects) throws Exception {
		if (!org.containsKey(kind)) {
			org.put(kind, JSON.createArrayNode());
		}
		for (String o : objects) {
			org.get(kind).add(JSON.readTree(o));
		}
		return this;
	}

	/** Gives a member a role (0 the main leader, 1 the vice leader...) in a department. */
	public synchronized A8Host role(String department, int role, String member) {
		if (!roles.containsKey(department)) {
			roles.put(department, new LinkedHashMap<Integer, String>());
		}
		roles.get(department).put(role, member);
		return this;
	}

	/** {"orgAccounts": [...], "orgMembers": [...], ..., "roles": {"department": ["member of role 0", ...]}} */
	public synchronized void load(JsonNode data) throws Exception {
		for (Iterator<Map.Entry<String, JsonNode>> it = data.fields(); it.hasNext();) {
			Map.Entry<String, JsonNode> kind = it.next();
			if ("roles".equals(kind.getKey())) {
				for (Iterator<Map.Entry<String, JsonNode>> d = kind.getValue().fields(); d.hasNext();) {
					Map.Entry<String, JsonNode> department = d.next();
					for (int i = 0; i < department.getValue().size(); i++) {
						role(department.getKey(), i, department.getValue().path(i).asText());
					}
				}
			} else {
				for (JsonNode o : kind.getValue()) {
					add(kind.getKey(), o.toString());
				}
			}
		}
	}

	protected synchronized String answer(Request r) throws Exception {
		if (r.path.startsWith("/token")) {
			JsonNode account = JSON.readTree(r.body);
			String password = users.get(account.path("userName").asText());
			if (password == null || !password.equals(account.path("password").asText())) {
				return "{\"id\":null,\"message\":\"用户名或密码错误\"}";
			}
			tokens.add(UUID.randomUUID().toString());
			return "{\"id\":\"" + tokens.get(tokens.size() - 1) + "\"}";
		}
		if (!tokens.contains(r.header("token"))) {
			return "{\"success\":false,\"code\":\"1010\",\"message\":\"token无效\"}";
		}
		String[] p = r.path.substring(1).split("/");
		if ("orgAccounts".equals(p[0])) {
			return String.valueOf(list("orgAccounts", null));
		}
		if ("orgPartTimeJob".equals(p[0])) {
			ObjectNode m = JSON.createObjectNode();
			m.set("data", list("orgPartTimeJob", null));
			return m.toString();
		}
		if ("orgDepartment".equals(p[0]) && p.length == 4) {
			ObjectNode m = JSON.createObjectNode();
			Map<Integer, String> given = roles.get(p[2]);
			for (Map.Entry<Integer, String> role : given == null ? new HashMap<Integer, String>().entrySet() : given.entrySet()) {
				for (JsonNode member : list("orgMembers", p[3])) {
					if (member.path("id").asText().equals(role.getValue())) {
						m.put("deptrole" + role.getKey(), "{\"value\":\"" + member.path("name").asText() + "|" + role.getValue() + "\"}");
					}
				}
			}
			return m.toString();
		}
		if (p.length == 3 && "all".equals(p[1])) {
			return String.valueOf(list(p[0], p[2]));
		}
		return "{\"success\":false,\"code\":\"404\",\"message\":\"no such api " + r.path + "\"}";
	}

	/** The objects of a kind, those of an account only when one is given. */
	private ArrayNode list(String kind, String account) {
		ArrayNode a = JSON.createArrayNode();
		for (JsonNode o : org.containsKey(kind) ? org.get(kind) : JSON.createArrayNode()) {
			if (account == null || account.equals(o.path("orgAccountId").asText())) {
				a.add(o);
			}
		}
		return a;
	}
}
