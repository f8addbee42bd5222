package stubs.cash;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import stubs.host.HttpHost;

/**
 * Stand-in for the cash platform (an outside cashier system, the sale parameters' cash URL), to which the sales
 * receipts post /ws/wadl/message/cashInvoke2 {serviceCode, serviceParamList, sessionID} when hwtweb cash.enable is on.
 * Written from those callers (SaleFinanceCollectMakeDomain, SaleFinanceCollectMakeMain): createElecBill issues the
 * electronic receipt of a receipt sent (a new ReceiptGUID, its billNumber the invoNO sent, a receiptUrl of this host)
 * and keeps it; modifyElecBill changes the voucher and operation type of receipts it holds (ReceiptGUIDList);
 * reCreateElecBill issues anew the receipt of an order paid at the platform's POS ({@link #order}; an order it does
 * not hold is refused; the orders are those paid at the POS, {@link #order} or {@link #load}). Answers {errcode, errmsg,
 * content}.
 */
public class CashHost extends HttpHost {

	/** ReceiptGUID -> the receipt */
	private final Map<String, ObjectNode> receipts = new LinkedHashMap<String, ObjectNode>();

	/** POS order number -> ReceiptGUID of its receipt (null before one is issued) */
	private final Map<String, String> orders = new LinkedHashMap<String, String>();

	/** An order paid at the platform's POS. */
	public synchronized CashHost order(String orderNo) {
		orders.put(orderNo, null);
		return this;
	}

	/** {"orders": ["order number", ...]} */
	public synchronized void load(JsonNode data) {
		for (JsonNode o : data.path("orders")) {
			order(o.asText());
		}
	}

	protected synchronized String answer(Request r) throws Exception {
		JsonNode post = JSON.readTree(r.body);
		JsonNode data = post.path("serviceParamList").path(0);
		String service = post.path("serviceCode").asText();
		if (!"/ws/wadl/message/cashInvoke2".equals(r.path)) {
			return "{\"errcode\":\"404\",\"errmsg\":\"no such api " + r.path + "\"}";
		}
		ObjectNode content = JSON.createObjectNode();
		if ("createElecBill".equals(service) || "reCreateElecBill".equals(service)) {
			String orderNo = data.path("orderNo").asText();
			if ("reCreateElecBill".equals(service) && !orders.containsKey(orderNo)) {
				return "{\"errcode\":\"1\",\"errmsg\":" + quote("订单" + orderNo + "不存在") + "}";
			}
			String guid = UUID.randomUUID().toString();
			ObjectNode receipt = "createElecBill".equals(service) ? (ObjectNode) data.deepCopy() : JSON.createObjectNode().put("orderNo", orderNo);
			receipts.put(guid, receipt);
			content.put("ReceiptGUID", guid).put("billNumber", receipt.path("invoNO").asText(orderNo)).put("receiptUrl", url("/receipt/" + guid));
			if ("reCreateElecBill".equals(service)) {
				orders.put(orderNo, guid);
				content.put("errcode", 0).put("errmsg", "电子收据已重新生成:" + guid);
			}
		} else if ("modifyElecBill".equals(service)) {
			for (JsonNode guid : data.path("ReceiptGUIDList")) {
				if (!receipts.containsKey(guid.asText())) {
					return "{\"errcode\":\"1\",\"errmsg\":" + quote("电子收据" + guid.asText() + "不存在") + "}";
				}
				receipts.get(guid.asText()).put("voucherType", data.path("voucherType").asInt()).put("operationType", data.path("operationType").asInt());
			}
		} else {
			return "{\"errcode\":\"1\",\"errmsg\":" + quote("不支持的服务" + service) + "}";
		}
		return "{\"errcode\":0,\"errmsg\":\"\",\"content\":" + content + "}";
	}

	/** The receipts issued: ReceiptGUID -> the receipt as sent (or the order it was issued anew for). */
	public synchronized Map<String, JsonNode> receipts() {
		return new LinkedHashMap<String, JsonNode>(receipts);
	}

	/** The POS orders: order number -> ReceiptGUID of the receipt issued for it. */
	public synchronized Map<String, String> orders() {
		return new LinkedHashMap<String, String>(orders);
	}
}
