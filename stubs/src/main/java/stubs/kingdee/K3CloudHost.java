package stubs.kingdee;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.HttpHost;

/**
 * Stand-in for the Kingdee K3 Cloud WebAPI server (an outside ERP), which the finance engine configured with
 * org.evlaren.messagecenter.engine.tongli.K3Engine (args url, appid, secret, acctid, username, lcid) calls through the
 * WebAPI SDK (stub com.kingdee.bos.webapi). Written from those callers: AuthService.LoginByAppSecret signs an
 * application in by its id and secret (a session cookie; LoginResultType 1, else 0); DynamicFormService.Save keeps a
 * form's model under a new id in status A (a GL_VOUCHER whose FEntity debits differ from its credits is refused),
 * Submit moves it to B, Audit to C, UnAudit back to D, Delete removes one not audited; ExecuteBillQuery answers the
 * field values of a form's bills whose model fields equal the filter's values. An operation outside a session, or on
 * an id it does not hold, is refused as the WebAPI refuses it.
 */
public class K3CloudHost extends HttpHost {

	/** appid -> secret */
	private final Map<String, String> apps = new HashMap<String, String>();

	private final List<String> sessions = new ArrayList<String>();

	/** id -> form id, status and model */
	private final Map<String, Object[]> bills = new LinkedHashMap<String, Object[]>();

	private long ids = 100000;

	public synchronized K3CloudHost app(String appid, String secret) {
		apps.put(appid, secret);
		return this;
	}

	protected synchronized String answer(Request r) throws Exception {
		JsonNode params = JSON.readTree(r.body).path("parameters");
		if (r.path.endsWith("AuthService.LoginByAppSecret.common.kdsvc")) {
			String secret = apps.get(params.path(2).asText());
			if (secret == null || !secret.equals(params.path(3).asText())) {
				return "{\"LoginResultType\":0,\"Message\":\"应用ID或密钥错误\"}";
			}
			String session = UUID.randomUUID().toString();
			sessions.add(session);
			r.answerHeaders.add("Set-Cookie", "kdservice-sessionid=" + session + "; Path=/");
			return "{\"LoginResultType\":1}";
		}
		String cookie = String.valueOf(r.header("Cookie"));
		if (!sessions.contains(cookie.replaceAll(".*kdservice-sessionid=([^;]*).*", "$1"))) {
			return failed("会话信息已丢失，请重新登录");
		}
		String operation = r.path.replaceAll(".*DynamicFormService\\.(\\w+)\\.common\\.kdsvc", "$1");
		if ("ExecuteBillQuery".equals(operation)) {
			JsonNode q = params.path(0);
			List<List<Object>> rows = new ArrayList<List<Object>>();
			for (Map.Entry<String, Object[]> bill : bills.entrySet()) {
				JsonNode model = (JsonNode) bill.getValue()[2];
				boolean match = q.path("FormId").asText().equals(bill.getValue()[0]);
				for (JsonNode f : q.path("FilterString")) {
					match &= f.path("Value").asText().equals(field(model, f.path("FieldName").asText()));
				}
				if (match && rows.size() < q.path("Limit").asInt(Integer.MAX_VALUE)) {
					List<Object> row = new ArrayList<Object>();
					for (String key : q.path("FieldKeys").asText().split(",")) {
						row.add("FID".equals(key.trim()) ? bill.getKey() : field(model, key.trim()));
					}
					rows.add(row);
				}
			}
			return JSON.writeValueAsString(rows);
		}
		String form = params.path(0).asText();
		if ("Save".equals(operation)) {
			JsonNode model = params.path(1).path("Model");
			if ("GL_VOUCHER".equals(form)) {
				BigDecimal[] sums = debitAndCredit(model.path("FEntity"), "FDEBIT", "FCREDIT");
				if (sums[0].compareTo(sums[1]) != 0) {
					return failed("借贷不平衡");
				}
			}
			String id = String.valueOf(++ids);
			bills.put(id, new Object[] { form, "A", model });
			return succeeded(id);
		}
		String id = params.path(1).path("Ids").asText();
		Object[] bill = bills.get(id);
		if (bill == null || !form.equals(bill[0])) {
			return failed("单据不存在");
		}
		String next = "Submit".equals(operation) ? "B" : "Audit".equals(operation) ? "C" : "UnAudit".equals(operation) ? "D" : null;
		if ("Delete".equals(operation)) {
			if ("C".equals(bill[1])) {
				return failed("已审核的单据不能删除");
			}
			bills.remove(id);
		} else if (next == null) {
			return failed("不支持的操作" + operation);
		} else {
			bill[1] = next;
		}
		return succeeded(id);
	}

	private static String field(JsonNode model, String key) {
		JsonNode v = model.path(key.split("\\.")[0]);
		return (v.isObject() ? v.path(key.contains(".") ? key.substring(key.indexOf('.') + 1) : "FNumber") : v).asText();
	}

	private static String succeeded(String id) {
		return "{\"Result\":{\"Id\":\"" + id + "\",\"ResponseStatus\":{\"IsSuccess\":true,\"SuccessEntitys\":[{\"Id\":\"" + id + "\"}]}}}";
	}

	private static String failed(String message) {
		return "{\"Result\":{\"ResponseStatus\":{\"IsSuccess\":false,\"Errors\":[{\"Message\":" + quote(message) + "}]}}}";
	}

	/** The status of each bill kept: id -> A (saved), B (submitted), C (audited), D (audit taken back). */
	public synchronized Map<String, String> statuses() {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (Iterator<Map.Entry<String, Object[]>> it = bills.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, Object[]> e = it.next();
			m.put(e.getKey(), (String) e.getValue()[1]);
		}
		return m;
	}
}
