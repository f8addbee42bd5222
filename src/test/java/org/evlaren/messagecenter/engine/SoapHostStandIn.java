package org.evlaren.messagecenter.engine;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for an outside SOAP host in tests (document/literal wrapped, as the generated Axis
 * clients call it): a JDK HTTP server on 127.0.0.1 that reads the operation and its parameters from
 * the request body and answers with what the test's host logic computes from them.
 */
public class SoapHostStandIn {

	/** The host's work on one call: operation name and parameters in, the return value out. */
	public interface Host {
		String call(String operation, Map<String, String> params) throws Exception;
	}

	private final HttpServer server;

	public final List<String> operations = new ArrayList<String>();

	public SoapHostStandIn(Host host) throws Exception {
		this(host, false);
	}

	/**
	 * dotNet: the answer is written as an ASP.NET service writes it, &lt;opResult&gt; in the
	 * service's namespace; otherwise as an unqualified &lt;return&gt;.
	 */
	public SoapHostStandIn(final Host host, final boolean dotNet) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				String answer;
				int code = 200;
				try {
					DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
					f.setNamespaceAware(true);
					Document doc = f.newDocumentBuilder().parse(ex.getRequestBody());
					Element body = (Element) doc.getElementsByTagNameNS("*", "Body").item(0);
					Element op = firstElement(body);
					Map<String, String> params = new LinkedHashMap<String, String>();
					for (Node n = op.getFirstChild(); n != null; n = n.getNextSibling()) {
						if (n instanceof Element) {
							params.put(n.getLocalName(), n.getTextContent());
						}
					}
					String name = op.getLocalName();
					synchronized (operations) {
						operations.add(name);
					}
					String ret = host.call(name, params);
					String result = dotNet ? name + "Result" : "return";
					answer = dotNet ? "<" + name + "Response xmlns=\"" + op.getNamespaceURI() + "\">" : "<ns:" + name
							+ "Response xmlns:ns=\"" + op.getNamespaceURI() + "\">";
					answer += (ret == null ? "" : "<" + result + ">" + escape(ret) + "</" + result + ">")
							+ (dotNet ? "</" : "</ns:") + name + "Response>";
				} catch (Exception e) {
					code = 500;
					answer = "<soapenv:Fault><faultcode>soapenv:Server</faultcode><faultstring>" + escape(String.valueOf(e))
							+ "</faultstring></soapenv:Fault>";
				}
				byte[] out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>"
						+ answer + "</soapenv:Body></soapenv:Envelope>").getBytes("UTF-8");
				ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				ex.sendResponseHeaders(code, out.length);
				OutputStream os = ex.getResponseBody();
				os.write(out);
				os.close();
			}
		});
		server.start();
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	static Element firstElement(Node parent) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				return (Element) n;
			}
		}
		return null;
	}

	static String escape(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
