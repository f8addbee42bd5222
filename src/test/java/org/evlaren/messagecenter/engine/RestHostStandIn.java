package org.evlaren.messagecenter.engine;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for an outside REST host in tests: a JDK HTTP server on 127.0.0.1 that hands each
 * request (method, path, query parameters, body) to the test's host logic and answers with the
 * JSON it computes.
 */
public class RestHostStandIn {

	/** The host's work on one request. */
	public interface Host {
		String call(String method, String path, Map<String, String> query, String body) throws Exception;
	}

	private final HttpServer server;

	public RestHostStandIn(final Host host) throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				Map<String, String> query = new LinkedHashMap<String, String>();
				String q = ex.getRequestURI().getRawQuery();
				for (String kv : q == null ? new String[0] : q.split("&")) {
					int i = kv.indexOf('=');
					query.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"),
							i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
				InputStream in = ex.getRequestBody();
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				byte[] buf = new byte[4096];
				for (int n; (n = in.read(buf)) > 0;) {
					b.write(buf, 0, n);
				}
				String answer;
				int code = 200;
				try {
					answer = host.call(ex.getRequestMethod(), ex.getRequestURI().getPath(), query, b.toString("UTF-8"));
				} catch (Exception e) {
					code = 500;
					answer = "{\"error\":\"" + e + "\"}";
				}
				byte[] out = answer.getBytes("UTF-8");
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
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
}
