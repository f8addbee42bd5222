package stubs.ekaipan;

import java.util.LinkedHashSet;
import java.util.Set;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.HttpHost;

/**
 * Stand-in for the online house-choosing platform (e-kaipan, hwtweb ekaipan.url), where customers choose rooms online
 * and whose orders the program receives. Written from its caller (RIMChooseHouseDomain.removeEKaiPanChooseHouseVoucher,
 * when a choice is cancelled): ?m=api&amp;a=jx_delete_order&amp;oid= deletes the order of that choice (code 0, code 1
 * for an order it does not hold). The orders are those chosen on the platform ({@link #order} or {@link #load}).
 */
public class EkaipanHost extends HttpHost {

	private final Set<String> orders = new LinkedHashSet<String>();

	/** An order chosen on the platform, under the oid of the program's choice. */
	public synchronized EkaipanHost order(String oid) {
		orders.add(oid);
		return this;
	}

	/** {"orders": ["oid", ...]} */
	public synchronized void load(JsonNode data) {
		for (JsonNode o : data.path("orders")) {
			order(o.asText());
		}
	}

	protected synchronized String answer(Request r) {
		if (!"api".equals(r.query.get("m")) || !"jx_delete_order".equals(r.query.get("a"))) {
			return "{\"code\":1,\"msg\":\"unknown api\"}";
		}
		return orders.remove(r.query.get("oid")) ? "{\"code\":0,\"msg\":\"deleted\"}" : "{\"code\":1,\"msg\":\"订单不存在\"}";
	}

	public synchronized Set<String> orders() {
		return new LinkedHashSet<String>(orders);
	}
}
