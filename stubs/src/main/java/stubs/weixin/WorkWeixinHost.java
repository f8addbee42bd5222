package stubs.weixin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.HttpHost;

/**
 * Stand-in for the WeChat Work API (qyapi.weixin.qq.com/cgi-bin), which the WeChat Work engine (bean weixinEngine)
 * calls at the address of its args messageurl, signed in with its args corpid and corpsecret. Written from that
 * engine: /gettoken issues an access token to a corporation by its id and secret (40001 otherwise), which every other
 * call must carry (40014); /get_jsapi_ticket issues a JS-SDK ticket; /user/getuserinfo answers the member (UserId) a
 * one-time code was given to when the member signed in ({@link #signIn}; 40029 for another code); /message/send
 * keeps each message for every member of its touser.
 */
public class WorkWeixinHost extends HttpHost {

	/** corpid -> secret */
	private final Map<String, String> corps = new HashMap<String, String>();

	private final Map<String, String> tokens = new HashMap<String, String>();

	private final List<String> tickets = new ArrayList<String>();

	/** code -> member */
	private final Map<String, String> codes = new HashMap<String, String>();

	/** member -> messages received: msgtype:title (or content) */
	private final Map<String, List<String>> inbox = new HashMap<String, List<String>>();

	public synchronized WorkWeixinHost corp(String corpid, String secret) {
		corps.put(corpid, secret);
		return this;
	}

	/** A member signs in on WeChat Work's page: the one-time code it hands the program. */
	public synchronized String signIn(String userId) {
		String code = UUID.randomUUID().toString();
		codes.put(code, userId);
		return code;
	}

	protected synchronized String answer(Request r) throws Exception {
		if (r.path.endsWith("/gettoken")) {
			String secret = corps.get(r.query.get("corpid"));
			if (secret == null || !secret.equals(r.query.get("corpsecret"))) {
				return "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}";
			}
			String token = UUID.randomUUID().toString();
			tokens.put(token, r.query.get("corpid"));
			return "{\"errcode\":0,\"access_token\":\"" + token + "\",\"expires_in\":7200}";
		}
		if (!tokens.containsKey(r.query.get("access_token"))) {
			return "{\"errcode\":40014,\"errmsg\":\"invalid access_token\"}";
		}
		if (r.path.endsWith("/get_jsapi_ticket")) {
			tickets.add(UUID.randomUUID().toString());
			return "{\"errcode\":0,\"ticket\":\"" + tickets.get(tickets.size() - 1) + "\",\"expires_in\":7200}";
		}
		if (r.path.endsWith("/user/getuserinfo")) {
			String user = codes.remove(r.query.get("code"));
			return user == null ? "{\"errcode\":40029,\"errmsg\":\"invalid code\"}" : "{\"errcode\":0,\"UserId\":" + quote(user) + "}";
		}
		if (r.path.endsWith("/message/send")) {
			JsonNode m = JSON.readTree(r.body);
			JsonNode card = m.path(m.path("msgtype").asText());
			for (String user : m.path("touser").asText().split("\\|")) {
				if (!inbox.containsKey(user)) {
					inbox.put(user, new ArrayList<String>());
				}
				inbox.get(user).add(m.path("msgtype").asText() + ":" + (card.has("title") ? card.path("title") : card.path("content")).asText());
			}
			return "{\"errcode\":0,\"errmsg\":\"ok\"}";
		}
		return "{\"errcode\":404,\"errmsg\":\"no such api\"}";
	}

	/** The last JS-SDK ticket issued. */
	public synchronized String ticket() {
		return tickets.isEmpty() ? null : tickets.get(tickets.size() - 1);
	}

	/** The messages a member received: msgtype:title (or content). */
	public synchronized List<String> inbox(String userId) {
		return inbox.containsKey(userId) ? new ArrayList<String>(inbox.get(userId)) : null;
	}
}
