package org.evlaren.start;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

import org.eclipse.jetty.annotations.ServletContainerInitializersStarter;
import org.eclipse.jetty.apache.jsp.JettyJasperInitializer;
import org.eclipse.jetty.plus.annotation.ContainerInitializer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.session.SessionHandler;
import org.eclipse.jetty.webapp.WebAppContext;
import org.evlaren.core.controller.ServiceContext;

/**
 * The web application in an embedded Jetty (the container of the README start), on a free port of
 * localhost and a fresh in-memory H2 database: src/main/webapp (copied to target/web-test, since the
 * code writes below the web root) with the test classpath, its web.xml listeners, filters and
 * servlets and its JSPs. One start per test JVM, shared with StartSupport (which takes this
 * container's servlet context). A client signs in through the business service logIn as
 * StartSupport.signIn does and its session is filled in the container's own HttpSession, then it
 * requests pages with that session's cookie.
 */
public final class WebSupport {

	private static Server server;

	private static WebAppContext webapp;

	private WebSupport() {
	}

	/** Starts the container once per JVM (through StartSupport, which records the start log). */
	public static void start() throws Throwable {
		StartSupport.start();
	}

	/** Called by StartSupport.start: the container with the web application, started. */
	static synchronized ServletContext startContainer() throws Exception {
		Path root = Paths.get("target/web-test").toAbsolutePath();
		Path copy = root.resolve("webapp");
		delete(root);
		copyTree(Paths.get(StartSupport.WEBAPP), copy);
		Files.createDirectories(root.resolve("tmp"));
		server = new Server(new InetSocketAddress("127.0.0.1", 0));
		webapp = new WebAppContext();
		webapp.setContextPath("/");
		webapp.setResourceBase(copy.toString());
		webapp.setDescriptor(copy.resolve("WEB-INF/web.xml").toString());
		webapp.setTempDirectory(root.resolve("tmp").toFile());
		webapp.setParentLoaderPriority(true);
		webapp.setThrowUnavailableOnStartupException(true);
		// JSP support without scanning the classpath for annotations
		webapp.setAttribute("org.eclipse.jetty.containerInitializers",
				Collections.singletonList(new ContainerInitializer(new JettyJasperInitializer(), null)));
		webapp.addBean(new ServletContainerInitializersStarter(webapp), true);
		server.setHandler(webapp);
		server.start();
		return webapp.getServletContext();
	}

	/** Stops the container: the listeners' contextDestroyed (Sysloader's stop) runs; the JVM's program is gone after it. */
	public static void stopContainer() throws Exception {
		server.stop();
	}

	public static String baseUrl() {
		return "http://127.0.0.1:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
	}

	/** A browser: the session cookie it holds. */
	public static final class Client {
		public String sessionCookie;
	}

	/** One answer: status, body and the Location of a redirect. */
	public static final class Response {
		public int status;
		public String body;
		public String location;

		public String toString() {
			return status + (location == null ? "" : " -> " + location) + "\n" + body;
		}
	}

	/**
	 * A client signed in as user: its session is opened by the login page, then the user signs in
	 * through the business service logIn (StartSupport.signIn) and the attributes LoginAction puts
	 * go into that container session.
	 */
	public static Client signIn(String user, String password) throws Throwable {
		start();
		Client c = new Client();
		Response r = get(c, "/hlogin.action");
		if (c.sessionCookie == null) {
			throw new IllegalStateException("the login page opened no session: " + r);
		}
		SessionHandler sessions = webapp.getSessionHandler();
		HttpSession session = sessions.getSession(sessions.getSessionIdManager().getId(c.sessionCookie));
		// as in the container, the request of the session is bound while logIn runs (RequestListener),
		// so ServiceContext keeps the signed-in user in that session
		ServiceContext._singleton().setRequest(StartSupport.request("/hlogin.action", new HashMap<String, String[]>(), session));
		try {
			return StartSupport.signIn(user, password, session) == null ? null : c;
		} finally {
			ServiceContext._singleton().release();
			sessions.complete(session);
		}
	}

	public static Response get(Client c, String path) throws IOException {
		return send(c, "GET", path, null, null);
	}

	/** A form POST (application/x-www-form-urlencoded; a parameter may repeat through a list). */
	public static Response post(Client c, String path, Map<String, ?> params) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, ?> e : params.entrySet()) {
			List<?> values = e.getValue() instanceof List ? (List<?>) e.getValue() : Collections.singletonList(e.getValue());
			for (Object v : values) {
				if (sb.length() > 0) {
					sb.append('&');
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(v), "UTF-8"));
			}
		}
		return send(c, "POST", path, "application/x-www-form-urlencoded; charset=UTF-8", sb.toString().getBytes("UTF-8"));
	}

	/**
	 * A multipart POST: the fields, and one file under fileField (none when fileField is null). The
	 * parameters of a multipart request pass the XSS filter unescaped, as JSON parameters
	 * (tagParams, JsonDataSrc_...) need.
	 */
	public static Response upload(Client c, String path, Map<String, String> fields, String fileField, String fileName,
			byte[] content) throws IOException {
		String boundary = "----evlaren" + System.nanoTime();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (Map.Entry<String, String> e : fields.entrySet()) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
					+ e.getValue() + "\r\n").getBytes("UTF-8"));
		}
		if (fileField != null) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileField + "\"; filename=\""
					+ fileName + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			body.write(content);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		return send(c, "POST", path, "multipart/form-data; boundary=" + boundary, body.toByteArray());
	}

	private static Response send(Client c, String method, String path, String contentType, byte[] body) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
		con.setInstanceFollowRedirects(false);
		con.setRequestMethod(method);
		con.setConnectTimeout(10000);
		con.setReadTimeout(120000);
		if (c.sessionCookie != null) {
			con.setRequestProperty("Cookie", "JSESSIONID=" + c.sessionCookie);
		}
		// the program's users' browsers: their locale's short date form (yy-M-d) reads the dates
		// the forms post (yyyy-MM-dd) where a property has no data type
		con.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9");
		if (body != null) {
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", contentType);
			OutputStream out = con.getOutputStream();
			out.write(body);
			out.close();
		}
		Response r = new Response();
		r.status = con.getResponseCode();
		r.location = con.getHeaderField("Location");
		for (Map.Entry<String, List<String>> h : con.getHeaderFields().entrySet()) {
			if ("Set-Cookie".equalsIgnoreCase(h.getKey())) {
				for (String v : h.getValue()) {
					if (v.startsWith("JSESSIONID=")) {
						c.sessionCookie = v.substring(11, v.indexOf(';') < 0 ? v.length() : v.indexOf(';'));
					}
				}
			}
		}
		InputStream in = r.status >= 400 ? con.getErrorStream() : con.getInputStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		if (in != null) {
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				b.write(buf, 0, n);
			}
			in.close();
		}
		String type = con.getContentType();
		String charset = type != null && type.toLowerCase().contains("charset=gbk") ? "GBK" : "UTF-8";
		r.body = b.toString(charset);
		return r;
	}

	/** Form parameters in order, e.g. params("operation", "find", "activitycode", "A_Sight"). */
	public static Map<String, Object> params(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}

	/**
	 * A button of a page pressed as a browser posts its form with the page's script: the form's controls with their
	 * values (the first of a name), the typed ones given (each must be a control it posts), a parameter input
	 * (data-param) only where the button lists its name (data-params), to the button's formaction or the form's action.
	 */
	public static Response press(Client c, String page, String operation, String... typed) throws IOException {
		java.util.regex.Matcher f = java.util.regex.Pattern.compile("(?s)<form ([^>]*)>((?:(?!</form>).)*?<button [^>]*name=\"operation\" value=\""
				+ java.util.regex.Pattern.quote(operation) + "\"([^>]*)>.*?)</form>").matcher(page);
		if (!f.find()) {
			throw new AssertionError("no button " + operation + ": " + page);
		}
		String own = " " + attr(f.group(3), "data-params") + " ";
		Map<String, String> posted = new LinkedHashMap<String, String>();
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("<(input|select|textarea) ([^>]*)>").matcher(f.group(2));
		while (m.find()) {
			String inner = m.group(1).equals("input") ? "" : f.group(2).substring(m.end(), f.group(2).indexOf("</" + m.group(1) + ">", m.end()));
			String a = m.group(2), name = attr(a, "name"), type = attr(a, "type");
			if (name.isEmpty() || a.matches("(?s).*\\bdata-param\\b(?!s).*") && !own.contains(" " + name + " ") || type.matches("file|checkbox|radio")) {
				continue;
			}
			String value = attr(a, "value");
			if (m.group(1).equals("select")) {
				java.util.regex.Matcher o = java.util.regex.Pattern.compile("<option value=\"([^\"]*)\"( selected)?").matcher(inner);
				for (boolean first = true; o.find(); first = false) {
					if (first || o.group(2) != null) {
						value = o.group(1);
					}
				}
			} else if (m.group(1).equals("textarea")) {
				value = inner;
			}
			posted.putIfAbsent(name, unescape(value));
		}
		for (int i = 0; i < typed.length; i += 2) {
			if (!posted.containsKey(typed[i])) {
				throw new AssertionError(typed[i] + " not posted with " + operation + ": " + posted.keySet());
			}
			posted.put(typed[i], typed[i + 1]);
		}
		posted.put("operation", operation);
		String action = unescape(attr(f.group(3), "formaction").isEmpty() ? attr(f.group(1), "action") : attr(f.group(3), "formaction"));
		return f.group(1).contains("multipart/form-data") ? upload(c, action, posted, null, null, null) : post(c, action, posted);
	}

	private static String attr(String attributes, String name) {
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?:^|\\s)" + name + "=\"([^\"]*)\"").matcher(attributes);
		return m.find() ? m.group(1) : "";
	}

	private static String unescape(String html) {
		return html.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
	}

	private static void copyTree(Path from, Path to) throws IOException {
		try (Stream<Path> s = Files.walk(from)) {
			for (Path p : (Iterable<Path>) s::iterator) {
				Path t = to.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(t);
				} else {
					Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
				}
			}
		}
	}

	private static void delete(Path p) throws IOException {
		if (!Files.exists(p)) {
			return;
		}
		try (Stream<Path> s = Files.walk(p)) {
			for (Object f : s.sorted(Collections.reverseOrder()).toArray()) {
				new File(f.toString()).delete();
			}
		}
	}
}
