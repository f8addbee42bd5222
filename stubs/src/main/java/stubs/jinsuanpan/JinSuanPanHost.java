package stubs.jinsuanpan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.HttpHost;

/**
 * Stand-in for the JinSuanPan finance server (REST), to which the finance engine configured with
 * org.evlaren.messagecenter.engine.honghewanfu.JinSuanPanEngine posts at the address of the voucher's finance interface
 * setting (webServiceAddress). Written from that engine: each request names an account set (the setting's dataCenter)
 * and its token (correspondingFinanceAccounts), which must be an account set the server holds (else code 401);
 * /voucher books an accounting voucher whose debits equal its credits (code 200, else 500), /customer keeps the
 * customers posted (code 200).
 */
public class JinSuanPanHost extends HttpHost {

	/** account set -> token */
	private final Map<String, String> accounts = new HashMap<String, String>();

	/** account set -> booked lines: account code, remark, debit/credit */
	private final Map<String, List<String>> lines = new HashMap<String, List<String>>();

	/** account set -> customer code -> name */
	private final Map<String, Map<String, String>> customers = new HashMap<String, Map<String, String>>();

	public synchronized JinSuanPanHost account(String account, String token) {
		accounts.put(account, token);
		lines.put(account, new ArrayList<String>());
		customers.put(account, new HashMap<String, String>());
		return this;
	}

	protected synchronized String answer(Request r) throws Exception {
		JsonNode request = JSON.readTree(r.body);
		String account = request.path("account").asText();
		if (!accounts.containsKey(account) || !accounts.get(account).equals(request.path("token").asText())) {
			return "{\"code\":401,\"msg\":\"账套或令牌无效\"}";
		}
		if ("/voucher".equals(r.path)) {
			BigDecimal[] sums = debitAndCredit(request.path("data"), "dbldebitamount", "dblcreditamount");
			if (sums[0].compareTo(sums[1]) != 0) {
				return "{\"code\":500,\"msg\":\"借贷不平衡\"}";
			}
			for (JsonNode line : request.path("data")) {
				lines.get(account).add(line.path("straccountcode").asText() + " " + line.path("strremark").asText() + " " + line.path("dbldebitamount").asText()
						+ "/" + line.path("dblcreditamount").asText());
			}
			return "{\"code\":200,\"msg\":\"ok\"}";
		}
		if ("/customer".equals(r.path)) {
			for (JsonNode c : request.path("data")) {
				customers.get(account).put(c.path("customercode").asText(), c.path("customername").asText());
			}
			return "{\"code\":200,\"msg\":\"ok\"}";
		}
		return "{\"code\":404,\"msg\":\"no such api " + r.path + "\"}";
	}

	/** The voucher lines booked in an account set: account code, remark, debit/credit. */
	public synchronized List<String> lines(String account) {
		return new ArrayList<String>(lines.get(account));
	}
}
