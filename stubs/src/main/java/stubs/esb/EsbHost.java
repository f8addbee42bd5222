package stubs.esb;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import com.fasterxml.jackson.databind.JsonNode;

import stubs.host.SoapHost;

/**
 * Stand-in for the customer's ESB (an outside enterprise service bus), which org.evlaren.messagecenter.engine.esb.WSClient
 * calls at the addresses of the integration settings (table T_C_APIParams) esb_hr_api (.../ESB/webService/hrService)
 * and esb_oa_api (.../ESB-V2/webService/publicService). Written from that client:
 * BPHC_OA_GETORGINFOBYTIME and BPHC_OA_GETUSERINFOBYTIME (the HR service) answer, in the ESB's response form (header
 * sender and receiver swapped, result code 1), the org units (ORG) or people (PERSON) that the HR system holds
 * ({@link #row} or {@link #load}) changed within the minutes the request's field TIME names, each as an element of
 * Field ColName/Value; unformAgencyRequest (the public service) starts a workflow in the OA behind the ESB with the form
 * data sent and answers its new workflow id.
 */
public class EsbHost extends SoapHost {

	/** ORG / PERSON rows: time changed (ms) and column -> value */
	private final List<Object[]> rows = new ArrayList<Object[]>();

	/** workflow id -> form data */
	private final Map<String, String> workflows = new LinkedHashMap<String, String>();

	public EsbHost() {
		super(false);
	}

	/** An org unit (ORG) or person (PERSON) of the HR system, changed the given minutes ago: column, value, column, value... */
	public synchronized EsbHost row(String element, long minutesAgo, String... columnValues) {
		Map<String, String> row = new LinkedHashMap<String, String>();
		for (int i = 0; i < columnValues.length; i += 2) {
			row.put(columnValues[i], columnValues[i + 1]);
		}
		rows.add(new Object[] { element, System.currentTimeMillis() - minutesAgo * 60000L, row });
		return this;
	}

	/** {"ORG": [{"minutesAgo": n, "DEPTID": ..., ...}], "PERSON": [...]} */
	public void load(JsonNode data) {
		for (String element : new String[] { "ORG", "PERSON" }) {
			for (JsonNode r : data.path(element)) {
				List<String> kv = new ArrayList<String>();
				for (Iterator<Map.Entry<String, JsonNode>> it = r.fields(); it.hasNext();) {
					Map.Entry<String, JsonNode> f = it.next();
					if (!"minutesAgo".equals(f.getKey())) {
						kv.add(f.getKey());
						kv.add(f.getValue().asText());
					}
				}
				row(element, r.path("minutesAgo").asLong(), kv.toArray(new String[0]));
			}
		}
	}

	@SuppressWarnings("unchecked")
	protected synchronized String call(String operation, Map<String, String> params) throws Exception {
		String arg = params.values().iterator().next();
		if ("unformAgencyRequest".equals(operation)) {
			String id = String.valueOf(workflows.size() + 1);
			workflows.put(id, arg);
			return id;
		}
		String element = "BPHC_OA_GETORGINFOBYTIME".equals(operation) ? "ORG" : "BPHC_OA_GETUSERINFOBYTIME".equals(operation) ? "PERSON" : null;
		if (element == null) {
			throw new IllegalArgumentException("unknown operation " + operation);
		}
		Element request = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(arg.getBytes("UTF-8"))).getDocumentElement();
		Map<String, String> fields = new LinkedHashMap<String, String>();
		NodeList list = request.getElementsByTagName("Field");
		for (int i = 0; i < list.getLength(); i++) {
			fields.put(((Element) list.item(i)).getAttribute("ColName"), ((Element) list.item(i)).getAttribute("Value"));
		}
		long since = System.currentTimeMillis() - Long.parseLong(fields.get("TIME")) * 60000L;
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?><Response><Header><sender>").append(text(request, "receiver"))
				.append("</sender><receiver>").append(text(request, "sender")).append("</receiver><msgType>").append(operation)
				.append("</msgType></Header><Result><code>1</code><desc>成功</desc></Result>");
		for (Object[] row : rows) {
			Map<String, String> columns = (Map<String, String>) row[2];
			boolean asked = true;
			for (String key : new String[] { "DEPTID", "USERID" }) {
				asked &= fields.get(key) == null || fields.get(key).isEmpty() || fields.get(key).equals(columns.get(key));
			}
			if (element.equals(row[0]) && (Long) row[1] >= since && asked) {
				xml.append('<').append(element).append('>');
				for (Map.Entry<String, String> c : columns.entrySet()) {
					xml.append("<Field ColName=\"").append(c.getKey()).append("\" Value=\"").append(escape(c.getValue())).append("\"/>");
				}
				xml.append("</").append(element).append('>');
			}
		}
		return xml.append("</Response>").toString();
	}

	private static String text(Element e, String tag) {
		NodeList l = e.getElementsByTagName(tag);
		return l.getLength() == 0 ? "" : l.item(0).getTextContent();
	}

	/** The workflows started in the OA: id -> the form data sent. */
	public synchronized Map<String, String> workflows() {
		return new LinkedHashMap<String, String>(workflows);
	}
}
