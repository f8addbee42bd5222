package stubs.yonyou;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.codec.digest.DigestUtils;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.HttpHost;

/**
 * Stand-in for Yonyou U8 Cloud's open API (an outside ERP), to which the finance engine configured with
 * org.evlaren.messagecenter.engine.huahong.U8CHuaHongEngine (args url, usercode, password) posts. Written from that
 * engine: each request signs in by its usercode and password headers (a user the host holds, the password as the MD5
 * of the user's password in lower-case hexadecimal); /gl/voucher/insert books
 * a voucher of the account book it names whose debits equal its credits and answers its key (status success, data the
 * JSON list of pk_voucher), else status failed with the reason. The customer documents (/uapbd/custdoc/...) are not
 * served.
 */
public class U8CloudHost extends HttpHost {

	private final Map<String, String> users = new HashMap<String, String>();

	/** booked: account book and total debit, in order */
	private final List<String> vouchers = new ArrayList<String>();

	public synchronized U8CloudHost user(String usercode, String password) {
		users.put(usercode, password);
		return this;
	}

	protected synchronized String answer(Request r) throws Exception {
		String password = users.get(r.header("usercode"));
		if (password == null || !DigestUtils.md5Hex(password).equals(r.header("password"))) {
			return "{\"status\":\"failed\",\"errormsg\":\"用户名或密码错误\"}";
		}
		if (!"/gl/voucher/insert".equals(r.path)) {
			return "{\"status\":\"failed\",\"errormsg\":\"no such api " + r.path + "\"}";
		}
		JsonNode voucher = JSON.readTree(r.body).path("voucher").path(0);
		BigDecimal[] sums = debitAndCredit(voucher.path("details"), "debitamount", "creditamount");
		BigDecimal debit = sums[0];
		if (debit.compareTo(sums[1]) != 0) {
			return "{\"status\":\"failed\",\"errormsg\":\"借贷不平衡\"}";
		}
		vouchers.add(voucher.path("pk_glorgbook").asText() + " " + debit);
		return "{\"status\":\"success\",\"data\":" + quote("[{\"pk_voucher\":\"U8C-" + vouchers.size() + "\"}]") + "}";
	}

	/** The vouchers booked: account book and total debit. */
	public synchronized List<String> vouchers() {
		return new ArrayList<String>(vouchers);
	}
}
