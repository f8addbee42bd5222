package stubs.channel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.apache.commons.codec.digest.DigestUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.host.HttpHost;

/**
 * Stand-in for the channel (filing) platform, where agents file customers for the program's projects; the program
 * calls it at two addresses, both answered here. Written from their callers:
 * <ul>
 * <li>hwtweb QuDao.URL (org.evlaren.messagecenter.engine.qudao.QuDaoEngine, paths hwtweb push.*, by default
 * ApiOperator/Operator/&lt;operation&gt;; header Authorization = hwtweb QuDao.secretKey when one is set):
 * UpdateCustomerStatus, UpdateCustomerLevel and UpdateFilings change a filing the platform holds (code "0"; "1" for a
 * filing it does not hold); ExistContract answers code "0" for a contract it does not hold yet (the caller then adds
 * it), "1" for one it holds; AddContract, UpdateContract and UnsubscribeContract keep the contract (by ContractId);
 * UpdateRoomStatus keeps a room's status.</li>
 * <li>hwtweb yq.hostUrl (RIMChannelDomain, with yq.client_id, yq.client_sercret, yq.username, yq.password):
 * /site/login/token signs the account in (data.access_token); /qc-webapp/erp/saleruser/updateStatus and getUser take
 * that bearer token and a form signed with the client's secret (Sign: SHA-256 of the other fields in name order and
 * SecretKey), and move a filing's award type or answer the filed customer.</li>
 * </ul>
 * The filings are what the agents keep in the platform ({@link #filing} or {@link #load}).
 */
public class ChannelHost extends HttpHost {

	private final String secretKey, clientId, clientSecret, username, password;

	/** filing id -> the filing (id, name, mobile..., status, level, awardType) */
	private final Map<String, ObjectNode> filings = new TreeMap<String, ObjectNode>();

	private final Map<String, JsonNode> contracts = new LinkedHashMap<String, JsonNode>();

	private final Map<String, String> rooms = new HashMap<String, String>();

	private final List<String> tokens = new ArrayList<String>();

	public ChannelHost(String secretKey, String clientId, String clientSecret, String username, String password) {
		this.secretKey = secretKey;
		this.clientId = clientId;
		this.clientSecret = clientSecret;
		this.username = username;
		this.password = password;
	}

	/** A customer filed by an agent, as the platform keeps it (its id, name, mobile...). */
	public synchronized ChannelHost filing(String json) throws Exception {
		ObjectNode f = (ObjectNode) JSON.readTree(json);
		filings.put(f.path("id").asText(), f);
		return this;
	}

	/** {"filings": [{"id", "name", "mobile", ...}]} */
	public synchronized void load(JsonNode data) throws Exception {
		for (JsonNode f : data.path("filings")) {
			filing(f.toString());
		}
	}

	protected synchronized String answer(Request r) throws Exception {
		if (r.path.startsWith("/site/") || r.path.startsWith("/qc-webapp/")) {
			return platform(r);
		}
		if (secretKey != null && !secretKey.isEmpty() && !secretKey.equals(r.header("Authorization"))) {
			return result("401", "未授权");
		}
		String operation = r.path.substring(r.path.lastIndexOf('/') + 1);
		JsonNode sent = JSON.readTree(r.body);
		String filing = sent.has("filingId") ? sent.path("filingId").asText() : sent.path("FilingId").asText();
		if (operation.startsWith("UpdateCustomer") || "UpdateFilings".equals(operation)) {
			if (!filings.containsKey(filing)) {
				return result("1", "报备不存在:" + filing);
			}
			filings.get(filing).setAll((ObjectNode) sent);
			return result("0", "");
		}
		if ("ExistContract".equals(operation)) {
			return contracts.containsKey(sent.path("ContractId").asText()) ? result("1", "合同已存在") : result("0", "");
		}
		if (operation.endsWith("Contract")) {
			if (!"AddContract".equals(operation) && !contracts.containsKey(sent.path("ContractId").asText())) {
				return result("1", "合同不存在");
			}
			ObjectNode c = JSON.createObjectNode();
			c.setAll((ObjectNode) sent);
			if ("UnsubscribeContract".equals(operation)) {
				c.put("Status", "退订");
			}
			contracts.put(sent.path("ContractId").asText(), c);
			return result("0", "");
		}
		if ("UpdateRoomStatus".equals(operation)) {
			rooms.put(sent.path("RoomId").asText(), sent.path("Status").asText());
			return result("0", "");
		}
		return result("404", "no such api " + r.path);
	}

	private String platform(Request r) throws Exception {
		if ("/site/login/token".equals(r.path)) {
			JsonNode account = JSON.readTree(r.body);
			if (!String.valueOf(clientId).equals(account.path("clientId").asText()) || !String.valueOf(username).equals(account.path("username").asText())
					|| !String.valueOf(password).equals(account.path("password").asText())) {
				return "{\"code\":1,\"msg\":\"用户名或密码错误\"}";
			}
			tokens.add(UUID.randomUUID().toString());
			return "{\"code\":0,\"msg\":\"success\",\"data\":{\"access_token\":\"" + tokens.get(tokens.size() - 1) + "\",\"expires_in\":7200}}";
		}
		String bearer = String.valueOf(r.header("Authorization"));
		if (!bearer.startsWith("Bearer ") || !tokens.contains(bearer.substring(7))) {
			return "{\"code\":401,\"msg\":\"token无效\"}";
		}
		Map<String, String> form = multipart(r);
		if (!sign(form).equals(form.get("Sign"))) {
			return "{\"code\":1,\"msg\":\"签名错误\"}";
		}
		ObjectNode f = filings.get(form.get("id"));
		if (f == null) {
			return "{\"code\":1,\"msg\":\"报备不存在\"}";
		}
		if (r.path.endsWith("/updateStatus")) {
			f.put("awardType", form.get("awardType"));
			return "{\"code\":0,\"msg\":\"success\"}";
		}
		if (r.path.endsWith("/getUser")) {
			return "{\"code\":0,\"msg\":\"success\",\"data\":" + f + "}";
		}
		return "{\"code\":404,\"msg\":\"no such api " + r.path + "\"}";
	}

	/** SHA-256 (hex) of the fields but Sign, in name order as name=value joined by &amp;, and SecretKey=the client's secret. */
	private String sign(Map<String, String> form) throws Exception {
		StringBuilder s = new StringBuilder();
		for (Map.Entry<String, String> e : new TreeMap<String, String>(form).entrySet()) {
			if (!"Sign".equals(e.getKey())) {
				s.append(e.getKey()).append('=').append(e.getValue()).append('&');
			}
		}
		return DigestUtils.sha256Hex(s + "SecretKey=" + clientSecret);
	}

	/** The fields of a multipart/form-data body. */
	private static Map<String, String> multipart(Request r) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		String type = String.valueOf(r.header("Content-Type"));
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
		for (String part : r.body.split(java.util.regex.Pattern.quote(boundary))) {
			int name = part.indexOf("name=\"");
			int body = part.indexOf("\r\n\r\n");
			if (name >= 0 && body > name) {
				String value = part.substring(body + 4);
				m.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
			}
		}
		return m;
	}

	private static String result(String code, String msg) {
		return "{\"code\":\"" + code + "\",\"msg\":" + quote(msg) + "}";
	}

	/** The filings held, as they stand now. */
	public synchronized Map<String, JsonNode> filings() {
		return new TreeMap<String, JsonNode>(filings);
	}

	/** The contracts held: ContractId -> the contract as last sent. */
	public synchronized Map<String, JsonNode> contracts() {
		return new LinkedHashMap<String, JsonNode>(contracts);
	}
}
