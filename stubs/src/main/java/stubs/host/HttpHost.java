package stubs.host;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * The HTTP server part that the stand-ins of outside hosts share (stubs.&lt;host&gt;, see {@link StandIns}): a JDK HTTP
 * server on this machine (127.0.0.1) that hands each request (method, path, query, headers, body) to the host's own work
 * and writes the answer it computes; an exception is answered with status 500 and its text.
 */
public abstract class HttpHost {

	protected static final ObjectMapper JSON = new ObjectMapper();

	/** One request as the host receives it. */
	public static class Request {
		public final String method, path, body;

		public final Map<String, String> query;

		public final Headers headers;

		/** The answer's headers (a cookie, a redirect...). */
		public final Headers answerHeaders;

		Request(HttpExchange ex) throws IOException {
			answerHeaders = ex.getResponseHeaders();
			method = ex.getRequestMethod();
			path = ex.getRequestURI().getPath();
			query = form(ex.getRequestURI().getRawQuery());
			headers = ex.getRequestHeaders();
			body = read(ex.getRequestBody());
		}

		public String header(String name) {
			return headers.getFirst(name);
		}
	}

	private HttpServer server;

	/** Starts the host on 127.0.0.1 at the port (0: a free one). */
	@SuppressWarnings("unchecked")
	public <T extends HttpHost> T start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String answer;
				int code = 200;
				try {
					answer = answer(new Request(ex));
				} catch (Exception e) {
					code = 500;
					answer = failure(e);
				}
				byte[] out = answer.getBytes("UTF-8");
				ex.getResponseHeaders().set("Content-Type", contentType() + "; charset=utf-8");
				ex.sendResponseHeaders(code, out.length);
				OutputStream os = ex.getResponseBody();
				os.write(out);
				os.close();
			}
		});
		server.start();
		return (T) this;
	}

	public String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	/** The host's work on one request: the body of its answer. */
	protected abstract String answer(Request request) throws Exception;

	/** Takes the data its own users keep in the host (a JSON document, see StandIns); by default none. */
	public void load(com.fasterxml.jackson.databind.JsonNode data) throws Exception {
	}

	protected String contentType() {
		return "application/json";
	}

	protected String failure(Exception e) {
		return "{\"error\":" + quote(String.valueOf(e)) + "}";
	}

	protected static String quote(String s) {
		try {
			return JSON.writeValueAsString(s);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The sums {debit, credit} of the lines' two amounts (a missing one counting as 0): a finance host refuses a voucher whose two differ. */
	protected static BigDecimal[] debitAndCredit(JsonNode lines, String debit, String credit) {
		BigDecimal[] sums = { BigDecimal.ZERO, BigDecimal.ZERO };
		for (JsonNode line : lines) {
			sums[0] = sums[0].add(new BigDecimal(line.path(debit).asText("0")));
			sums[1] = sums[1].add(new BigDecimal(line.path(credit).asText("0")));
		}
		return sums;
	}

	/** A query string or form body as a map (decoded, UTF-8). */
	public static Map<String, String> form(String raw) throws IOException {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (String kv : raw == null || raw.isEmpty() ? new String[0] : raw.split("&")) {
			int i = kv.indexOf('=');
			m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		return m;
	}

	public static String read(InputStream in) throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		return b.toString("UTF-8");
	}
}
