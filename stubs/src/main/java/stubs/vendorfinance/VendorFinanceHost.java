package stubs.vendorfinance;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import stubs.host.SoapHost;

/**
 * Stand-in for the vendor finance web service (an ASP.NET service, .../webservice/vendorservice.asmx), to which the
 * finance engine configured with org.evlaren.messagecenter.engine.fushikang.Engine (args url) posts the AP bills of
 * payment plans and staff claims. Written from that engine: insertAp(xmlstring, billno) books the bill under its number
 * ("success"; "单据…已存在" for a number it holds), backFrmAp(corpno, billno) takes it back ("success"; "单据…不存在").
 */
public class VendorFinanceHost extends SoapHost {

	/** bill number -> the bill's XML */
	private final Map<String, Document> bills = new TreeMap<String, Document>();

	public VendorFinanceHost() {
		super(true);
	}

	protected synchronized String call(String operation, Map<String, String> p) throws Exception {
		String billno = p.get("billno");
		if ("insertAp".equals(operation)) {
			if (bills.containsKey(billno)) {
				return "单据" + billno + "已存在";
			}
			bills.put(billno, DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(p.get("xmlstring").getBytes("UTF-8"))));
			return "success";
		}
		if ("backFrmAp".equals(operation)) {
			return bills.remove(billno) != null ? "success" : "单据" + billno + "不存在";
		}
		return "不支持的操作" + operation;
	}

	/** The bills booked: bill number -> payables/tax/number of detail lines. */
	public synchronized Map<String, String> bills() {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (Map.Entry<String, Document> e : bills.entrySet()) {
			Document d = e.getValue();
			m.put(e.getKey(), d.getElementsByTagName("Payables").item(0).getTextContent() + "/" + d.getElementsByTagName("PayablesTax").item(0).getTextContent()
					+ "/" + d.getElementsByTagName("Detail").getLength());
		}
		return m;
	}
}
