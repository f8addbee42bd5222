package org.evlaren.messagecenter.engine.webservice;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumSet;

import javax.servlet.DispatcherType;

import org.apache.cxf.transport.servlet.CXFServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.start.StartSupport;
import org.springframework.web.context.WebApplicationContext;

/**
 * /ws/* of web.xml (WebServiceFilter and the CXF servlet) in an embedded Jetty on 127.0.0.1, on
 * the program's Spring context; started once per test JVM.
 */
public final class WsHarness {

	private static String base;

	private WsHarness() {
	}

	public static synchronized String start() throws Throwable {
		if (base == null) {
			StartSupport.start();
			Server server = new Server();
			ServerConnector connector = new ServerConnector(server);
			connector.setHost("127.0.0.1");
			server.addConnector(connector);
			ServletContextHandler web = new ServletContextHandler(ServletContextHandler.SESSIONS);
			web.setContextPath("/");
			// Publishes the existing bean factory as the root web application context, so code
			// that looks up that attribute finds the program's beans.
			web.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE,
					BeanFactoryUtil._singleton().getBeanFactory());
			web.addFilter(WebServiceFilter.class, "/ws/*", EnumSet.of(DispatcherType.REQUEST));
			web.addServlet(CXFServlet.class, "/ws/*");
			server.setHandler(web);
			server.start();
			// The port is read only after server.start(), once the connector is bound.
			base = "http://127.0.0.1:" + connector.getLocalPort();
		}
		return base;
	}

	public static String base() {
		return base;
	}

	/** status, a blank and the body */
	public static String http(String method, String path, String contentType, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
		c.setRequestMethod(method);
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", contentType);
			OutputStream out = c.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		// For status 400 and above, getInputStream throws, so the error stream is read instead; it
		// can be null, which the loop checks.
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; in != null && (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		// Gives, for example, "200 {...}", so callers drop a three-digit status with substring(4).
		return c.getResponseCode() + " " + b.toString("UTF-8");
	}
}
