package stubs.yonyou;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.SoapHost;

/**
 * Stand-in for the web services of Yonyou NC (an outside ERP/OA), whose generated client proxies the stubs nc.ws.intf
 * and nc.itf.oa stand in for. Written from their callers: ncVoucher (the finance engine configured with
 * org.evlaren.messagecenter.engine.kincang.NcKincangEngine, args url .../uapws/service/nc.ws.intf.NcService) books a
 * voucher of the organisation and account book it names whose lines' debits equal their credits, and answers as NC's
 * XML send result (resultcode 1 "Success", else -1 and the reason); housecomInterface (the customer engine configured
 * with org.evlaren.messagecenter.engine.kincang.Engine, args url .../uapws/service/IOawebservice) keeps the customer
 * sent under its phone (success "true"; a customer without phone is refused).
 */
public class NcServiceHost extends SoapHost {

	private final List<String> vouchers = new ArrayList<String>();

	/** phone -> the customer as sent */
	private final Map<String, JsonNode> customers = new TreeMap<String, JsonNode>();

	public NcServiceHost() {
		super(false);
	}

	protected synchronized String call(String operation, Map<String, String> p) throws Exception {
		JsonNode sent = JSON.readTree(p.values().iterator().next());
		if ("ncVoucher".equals(operation)) {
			BigDecimal[] sums = debitAndCredit(sent.path("Item"), "debitamount", "creditamount");
			BigDecimal debit = sums[0];
			boolean balanced = debit.compareTo(sums[1]) == 0;
			if (balanced) {
				vouchers.add(sent.path("pk_org").asText() + " " + sent.path("pk_accountingbook").asText() + " " + sent.path("YEAR").asText() + "-"
						+ sent.path("PERIOD").asText() + " " + debit);
			}
			return "<ufinterface><sendresult><resultcode>" + (balanced ? 1 : -1) + "</resultcode><resultdescription>" + (balanced ? "Success" : "借贷不平衡")
					+ "</resultdescription></sendresult></ufinterface>";
		}
		if ("housecomInterface".equals(operation)) {
			if (sent.path("phone").asText().isEmpty()) {
				return "{\"success\":\"false\",\"message\":\"客户电话不能为空\"}";
			}
			customers.put(sent.path("phone").asText(), sent);
			return "{\"success\":\"true\"}";
		}
		return "{\"success\":\"false\",\"message\":\"unknown operation " + operation + "\"}";
	}

	/** The vouchers booked: organisation, account book, year-period and total debit. */
	public synchronized List<String> vouchers() {
		return new ArrayList<String>(vouchers);
	}

	/** The OA's customers: phone -> the customer as sent. */
	public synchronized Map<String, JsonNode> customers() {
		return new TreeMap<String, JsonNode>(customers);
	}
}
