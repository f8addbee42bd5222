package stubs.yonyou;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.HttpHost;

/**
 * Stand-in for the REST gateway of Yonyou NC (an outside ERP), to which the finance engine configured with
 * org.evlaren.messagecenter.engine.licai.NcLicaiEngine (args url) posts. Written from that engine:
 * /ncService/addVoucher books a voucher whose detail lines' debits equal their credits and its total debit under a
 * key of its own (success 1, ncPkId), /ncService/invalid voids a voucher by that key; /ncService/addCustomer and
 * /ncService/addSupplier keep a customer or supplier by name and answer its code (success 1, ncCode), or, for a name
 * it holds, the error that names the code it has ("…编码是：code").
 */
public class NcGatewayHost extends HttpHost {

	/** key -> year-period and the accounts of its lines */
	private final Map<String, String> vouchers = new TreeMap<String, String>();

	/** name -> code, per kind (customer, supplier) */
	private final Map<String, String> partners = new LinkedHashMap<String, String>();

	private int keys;

	protected synchronized String answer(Request r) throws Exception {
		JsonNode request = JSON.readTree(r.body);
		if ("/ncService/invalid".equals(r.path)) {
			return vouchers.remove(request.path("ncPkId").asText()) != null ? "{\"success\":1}" : "{\"success\":0,\"message\":\"凭证不存在\"}";
		}
		if ("/ncService/addVoucher".equals(r.path)) {
			JsonNode voucher = request.path("data").path(0);
			BigDecimal debit = BigDecimal.ZERO, credit = BigDecimal.ZERO;
			StringBuilder accounts = new StringBuilder();
			for (JsonNode detail : voucher.path("details")) {
				JsonNode row = detail.path("item").path(0);
				debit = debit.add(new BigDecimal(row.path("debitamount").asText("0")));
				credit = credit.add(new BigDecimal(row.path("creditamount").asText("0")));
				accounts.append(' ').append(row.path("pk_accasoa").asText());
			}
			if (debit.compareTo(credit) != 0 || debit.compareTo(new BigDecimal(voucher.path("totaldebit").asText("0"))) != 0) {
				return "{\"success\":0,\"message\":\"借贷不平衡\"}";
			}
			String key = "NC" + (++keys);
			vouchers.put(key, voucher.path("year").asText() + "-" + voucher.path("period").asText() + accounts);
			return "{\"success\":1,\"ncPkId\":\"" + key + "\"}";
		}
		if ("/ncService/addCustomer".equals(r.path) || "/ncService/addSupplier".equals(r.path)) {
			String name = r.path + " " + request.path("data").path(0).path("name").asText();
			if (partners.containsKey(name)) {
				return "{\"success\":0,\"errorInfo\":[{\"info\":" + quote("客商已存在,编码是：" + partners.get(name)) + "}]}";
			}
			partners.put(name, "NCC" + (++keys));
			return "{\"success\":1,\"ncCode\":\"" + partners.get(name) + "\"}";
		}
		return "{\"success\":0,\"message\":\"no such api " + r.path + "\"}";
	}

	/** The vouchers booked: key -> year-period and the accounts of its lines. */
	public synchronized Map<String, String> vouchers() {
		return new TreeMap<String, String>(vouchers);
	}
}
