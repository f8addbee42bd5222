package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.DispatcherType;

import org.apache.cxf.transport.servlet.CXFServlet;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.start.StartSupport;
import org.evlaren.system.user.vo.UserVO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.web.context.WebApplicationContext;

/**
 * The platform web service (issue 29, P27): /ws/wadl/message/invoke through the CXF servlet and
 * WebServiceFilter of web.xml, on the program's Spring context. Behind the licence check a caller's
 * web-service session is made the way wsLogin makes it.
 */
public class MessageServiceTest {

	private static Server server;

	private static String base;

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		WebApplicationContext spring = (WebApplicationContext) BeanFactoryUtil._singleton().getBeanFactory();
		server = new Server();
		ServerConnector connector = new ServerConnector(server);
		connector.setHost("127.0.0.1");
		server.addConnector(connector);
		ServletContextHandler web = new ServletContextHandler(ServletContextHandler.SESSIONS);
		web.setContextPath("/");
		web.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, spring);
		web.addFilter(WebServiceFilter.class, "/ws/*", EnumSet.of(DispatcherType.REQUEST));
		web.addServlet(CXFServlet.class, "/ws/*");
		server.setHandler(web);
		server.start();
		base = "http://127.0.0.1:" + connector.getLocalPort();
	}

	@AfterClass
	public static void stop() throws Exception {
		server.stop();
	}

	static String http(String method, String url, String contentType, String body) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setRequestMethod(method);
		if (body != null) {
			c.setDoOutput(true);
			c.setRequestProperty("Content-Type", contentType);
			OutputStream out = c.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; in != null && (n = in.read(buf)) > 0;) {
			b.write(buf, 0, n);
		}
		return c.getResponseCode() + " " + b.toString("UTF-8");
	}

	static String invoke(String json) throws Exception {
		return http("POST", base + "/ws/wadl/message/invoke", "application/json", json);
	}

	/** A web-service session of the signed-in administrator, as wsLogin creates it. */
	static String wsSession() throws Throwable {
		StartSupport.Session s = StartSupport.signIn("admin", "admin");
		UserVO user = ServiceContext._singleton().getUser((String) s.attributes.get("logInNo"));
		Map<String, Object> session = new HashMap<String, Object>();
		String id = UUID.randomUUID().toString();
		long now = System.currentTimeMillis();
		session.put("id", id);
		session.put("createTime", now);
		session.put("activeTime", now);
		session.put("overTime", 3600000L);
		session.put("type", "service");
		Map<String, Object> userInfo = new HashMap<String, Object>();
		userInfo.put("user", user);
		session.put(WebServiceContext.USERKEY, userInfo);
		((Map) WebServiceContext.instance().get(WebServiceContext.SESSIONKEY)).put(id, session);
		return id;
	}

	static String storedPassword() {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.setHasCompany(false);
		return (String) dao.findByHQL("select u.password from UserVO u where u.code='admin'").get(0);
	}

	/**
	 * invoke runs an opened service by its code for the session's user: updateUserPassword changes
	 * the stored password; a wrong old password gets the service's own refusal.
	 */
	@Test
	public void invokeRunsAnOpenedServiceForTheSessionUser() throws Throwable {
		String sid = wsSession();
		String r = invoke("{\"serviceCode\":\"updateUserPassword\",\"sessionID\":\"" + sid
				+ "\",\"serviceParamList\":[\"admin\",\"Ws-pass1\"]}");
		try {
			assertTrue(r, r.startsWith("200 ") && r.contains("\"status\":1"));
			assertEquals(PasswordSecurityUtil.encrypt("Ws-pass1"), storedPassword());
			r = invoke("{\"serviceCode\":\"updateUserPassword\",\"sessionID\":\"" + sid
					+ "\",\"serviceParamList\":[\"admin\",\"other\"]}");
			assertTrue(r, r.contains("原始密码不正确请核实!") && r.contains("\"status\":2"));
		} finally {
			invoke("{\"serviceCode\":\"updateUserPassword\",\"sessionID\":\"" + sid
					+ "\",\"serviceParamList\":[\"Ws-pass1\",\"admin\"]}");
		}
		assertEquals(PasswordSecurityUtil.encrypt("admin"), storedPassword());
	}

	/**
	 * $help lists the opened services; a service outside that list, or a call without a session,
	 * is refused with the listener's message; login stops at the licence.
	 */
	@Test
	public void helpListsOpenedServicesAndOthersAreRefused() throws Throwable {
		String r = invoke("{\"serviceCode\":\"$help\"}");
		assertTrue(r, r.contains("updateUserPassword") && r.contains("sendVerificationCode") && r.contains("\"status\":1"));
		assertTrue(http("GET", base + "/ws/wadl/message/help/login", null, null).contains("actionType"));
		r = invoke("{\"serviceCode\":\"findAllMenu\",\"serviceParamList\":[]}");
		assertTrue(r, r.contains("未开放服务-findAllMenu"));
		r = invoke("{\"serviceCode\":\"updateUserPassword\",\"sessionID\":\"none\",\"serviceParamList\":[\"a\",\"b\"]}");
		assertTrue(r, r.contains("未登录或session过期"));
		r = invoke("{\"serviceCode\":\"login\",\"serviceParamList\":[\"admin\",\"admin\"]}");
		assertTrue(r, StartSupport.isLicenceRefusal(r));
	}
}
