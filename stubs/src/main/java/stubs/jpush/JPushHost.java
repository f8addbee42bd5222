package stubs.jpush;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.HttpHost;

/**
 * Stand-in for the JPush REST API v3 (the mobile push host, hwtweb push.jpush), to which
 * org.evlaren.messagecenter.engine.push.PushMessageApi posts when hwtweb push.enable is on. Written from that caller:
 * /v3/push takes an application by its app key and master secret (Basic authorization; 401 and JPush's error 1004
 * otherwise) and keeps the notification of each push for every alias of its audience, answering its sendno and a
 * new msg_id.
 */
public class JPushHost extends HttpHost {

	private final String authorization;

	/** alias -> the pushes (as sent) that reached it */
	private final Map<String, List<JsonNode>> devices = new HashMap<String, List<JsonNode>>();

	private long messages;

	/** The application's app key and master secret (hwtweb push.appKey, push.masterSecret). */
	public JPushHost(String appKey, String masterSecret) throws Exception {
		authorization = "Basic " + Base64.getEncoder().encodeToString((appKey + ":" + masterSecret).getBytes("UTF-8"));
	}

	protected synchronized String answer(Request r) throws Exception {
		if (!authorization.equals(r.header("Authorization"))) {
			return "{\"error\":{\"code\":1004,\"message\":\"Authen failed\"}}";
		}
		if (!"/v3/push".equals(r.path)) {
			return "{\"error\":{\"code\":1011,\"message\":\"no such api " + r.path + "\"}}";
		}
		JsonNode push = JSON.readTree(r.body);
		for (JsonNode alias : push.path("audience").path("alias")) {
			if (!devices.containsKey(alias.asText())) {
				devices.put(alias.asText(), new ArrayList<JsonNode>());
			}
			devices.get(alias.asText()).add(push);
		}
		return "{\"sendno\":\"0\",\"msg_id\":\"" + (++messages) + "\"}";
	}

	/** The pushes that reached an alias, as sent. */
	public synchronized List<JsonNode> received(String alias) {
		return devices.containsKey(alias) ? new ArrayList<JsonNode>(devices.get(alias)) : new ArrayList<JsonNode>();
	}
}
