package stubs.host;

import java.io.ByteArrayInputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.lang3.StringEscapeUtils;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The SOAP part that the SOAP stand-ins share (document/literal wrapped, as the generated Axis clients call it): the
 * operation and its parameters are read from the request's body, the host's answer to them is written back as the
 * operation's response, as an ASP.NET service writes it (&lt;opResult&gt; in the service's namespace) or as an
 * unqualified &lt;return&gt;; an exception is a SOAP fault.
 */
public abstract class SoapHost extends HttpHost {

	private final boolean dotNet;

	protected SoapHost(boolean dotNet) {
		this.dotNet = dotNet;
	}

	/** The host's work on one call: operation name and parameters in, the return value out (null: none). */
	protected abstract String call(String operation, Map<String, String> params) throws Exception;

	protected String answer(Request request) throws Exception {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		Element body = (Element) f.newDocumentBuilder().parse(new ByteArrayInputStream(request.body.getBytes("UTF-8")))
				.getElementsByTagNameNS("*", "Body").item(0);
		Element op = firstElement(body);
		Map<String, String> params = new LinkedHashMap<String, String>();
		for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				params.put(n.getLocalName(), n.getTextContent());
			}
		}
		String name = op.getLocalName();
		String ret = call(name, params);
		String result = dotNet ? name + "Result" : "return";
		String answer = dotNet ? "<" + name + "Response xmlns=\"" + op.getNamespaceURI() + "\">"
				: "<ns:" + name + "Response xmlns:ns=\"" + op.getNamespaceURI() + "\">";
		answer += (ret == null ? "" : "<" + result + ">" + escape(ret) + "</" + result + ">") + (dotNet ? "</" : "</ns:") + name + "Response>";
		return envelope(answer);
	}

	protected String contentType() {
		return "text/xml";
	}

	protected String failure(Exception e) {
		return envelope("<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escape(String.valueOf(e)) + "</faultstring></soapenv:Fault>");
	}

	private static String envelope(String body) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
				+ body + "</soapenv:Body></soapenv:Envelope>";
	}

	private static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	public static String escape(String s) {
		return StringEscapeUtils.escapeXml10(s);
	}
}
