package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.start.StartSupport;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Encrypt;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The platform web service: /ws/wadl/message/invoke through the CXF servlet and
 * WebServiceFilter of web.xml, on the program's Spring context. Behind the licence check a caller's
 * web-service session is made the way wsLogin makes it.
 */
public class MessageServiceTest {

	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
	}

	static String invoke(String json) throws Exception {
		return WsHarness.http("POST", "/ws/wadl/message/invoke", "application/json", json);
	}

	/** A web-service session of the signed-in administrator, as wsLogin creates it. */
	static String wsSession() throws Throwable {
		return wsSession("admin", "admin");
	}

	public static String wsSession(String code, String password) throws Throwable {
		StartSupport.Session s = StartSupport.signIn(code, password);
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
		assertTrue(WsHarness.http("GET", "/ws/wadl/message/help/login", null, null).contains("actionType"));
		r = invoke("{\"serviceCode\":\"findAllMenu\",\"serviceParamList\":[]}");
		assertTrue(r, r.contains("未开放服务-findAllMenu"));
		r = invoke("{\"serviceCode\":\"updateUserPassword\",\"sessionID\":\"none\",\"serviceParamList\":[\"a\",\"b\"]}");
		assertTrue(r, r.contains("未登录或session过期"));
		r = invoke("{\"serviceCode\":\"login\",\"serviceParamList\":[\"admin\",\"admin\"]}");
		assertTrue(r, StartSupport.isLicenceRefusal(r));
	}

	/** The ESB's workflow callback answers on REST (/ws/wadl/esb/wfcallback) and SOAP (/ws/esb). */
	@Test
	public void esbCallbackAnswersOnRestAndSoap() throws Exception {
		String r = WsHarness.http("GET", "/ws/wadl/esb/wfcallback?data=%7B%22id%22%3A1%7D", null, null);
		assertTrue(r, r.startsWith("200 ") && r.contains("\"code\":0"));
		r = WsHarness.http("POST", "/ws/esb", "text/xml; charset=utf-8",
				"<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:e=\"http://esb.engine.messagecenter.evlaren.org/\">"
						+ "<soapenv:Body><e:wfcallback><arg0>{\"id\":1}</arg0></e:wfcallback></soapenv:Body></soapenv:Envelope>");
		assertTrue(r, r.startsWith("200 ") && r.contains("wfcallbackResponse") && r.contains("&quot;code&quot;:0"));
		r = WsHarness.http("GET", "/ws/esb?wsdl", null, null);
		assertTrue(r, r.contains("name=\"wfcallback\""));
	}

	/**
	 * Single sign-on of the app: getssokey stops at the licence; a sign-on key (as /sso/config makes it for its user) is valid on the
	 * heartbeat, the app signs in with it (ssoLogin on invoke, its session kept on the key), and the heartbeat then hands the page that
	 * session; an unknown key is refused.
	 */
	@Test
	public void ssoKeySignsTheAppInAndTheHeartbeatHandsOverItsSession() throws Throwable {
		String r = WsHarness.http("GET", "/ws/wadl/getssokey?corpid=W8R6CORP&username=admin", null, null);
		assertTrue(r, r.contains("license error!"));
		String key = org.evlaren.messagecenter.engine.CGI.createSSOKey("admin");
		r = WsHarness.http("GET", "/ws/wadl/heartbeat/qrImg?key=" + key, null, null);
		assertTrue(r, r.startsWith("200 ") && r.contains("\"code\":0") && !r.contains("\"state\""));
		String sid = wsSession();
		r = invoke("{\"serviceCode\":\"ssoLogin\",\"sessionID\":\"" + sid + "\",\"serviceParamList\":[\"" + key + "\"]}");
		assertTrue(r, r.contains("\"status\":1"));
		r = WsHarness.http("GET", "/ws/wadl/heartbeat/qrImg?key=" + key, null, null);
		assertTrue(r, r.contains("\"code\":\"" + sid + "\"") && r.contains("\"state\":\"app\""));
		r = WsHarness.http("GET", "/ws/wadl/heartbeat/qrImg?key=W8R6-NOKEY", null, null);
		assertTrue(r, r.contains("无效的授权码"));
	}

	/**
	 * A user key (getuk, the name and the trusted key tkey encrypted as the OA's links carry them) is handed only to a caller
	 * that gives the system's tkey, as synchronizeDatas asks it; without it the caller is refused.
	 */
	@Test
	public void userKeyIsHandedOnlyToACallerGivingTheTrustedKey() throws Exception {
		String r = WsHarness.http("GET", "/ws/wadl/getuk?username=admin", null, null);
		assertTrue(r, r.startsWith("200 ") && r.contains("密钥错误"));
		String tkey = org.evlaren.system.systemparameters.util.SystemParametersUtil.getInstance().getValue("tkey");
		r = WsHarness.http("GET", "/ws/wadl/getuk?username=admin&tkey=" + URLEncoder.encode(tkey, "UTF-8"), null, null);
		assertTrue(r, r.startsWith("200 ") && r.contains("\"code\":0"));
		String uk = java.net.URLDecoder.decode(r.replaceAll("(?s).*\"data\":\"([^\"]*)\".*", "$1"), "UTF-8");
		Map<String, String> fields = Encrypt.decryptMap(uk, Encrypt.getKey());
		assertEquals("admin", fields.get("username"));
		assertEquals(tkey, fields.get("tkey"));
	}

	/**
	 * The integration test call (/test, here a GET of an outside address) is run only for a caller that gives the
	 * system's tkey, as synchronizeDatas and getuk ask it; without it the caller is refused and nothing is called.
	 */
	@Test
	public void testCallIsRunOnlyForACallerGivingTheTrustedKey() throws Exception {
		final java.util.List<String> calls = new java.util.ArrayList<String>();
		stubs.host.HttpHost outside = new stubs.host.HttpHost() {
			protected synchronized String answer(Request r) {
				calls.add(r.method + " " + r.path);
				return "{\"answer\":\"pong\"}";
			}
		}.start(0);
		try {
			Map<String, String> call = new HashMap<String, String>();
			call.put("url", outside.url("/ping"));
			call.put("method", "GET");
			String r = WsHarness.http("POST", "/ws/wadl/test", "application/json", org.evlaren.common.util.Jacksons.toJson(call));
			assertTrue(r, r.startsWith("200 ") && r.contains("密钥错误"));
			assertEquals("[]", calls.toString());
			call.put("tkey", org.evlaren.system.systemparameters.util.SystemParametersUtil.getInstance().getValue("tkey"));
			r = WsHarness.http("POST", "/ws/wadl/test", "application/json", org.evlaren.common.util.Jacksons.toJson(call));
			assertTrue(r, r.startsWith("200 ") && r.contains("\"code\":0") && r.contains("pong"));
			assertEquals("[GET /ping]", calls.toString());
		} finally {
			outside.stop();
		}
	}

	/** The app's single sign-on page (/sso/config): the encrypted page parameter, last in the link, names the user the key is made for. */
	@Test
	public void ssoConfigReadsThePageParameterThatComesLast() throws Exception {
		Map<String, String> fields = new HashMap<String, String>();
		fields.put("username", "admin");
		fields.put("anchor", "audit");
		String link = "http://app.test/index.html?from=oa&page=" + URLEncoder.encode(Encrypt.encryptMap(fields, Encrypt.getKey()), "UTF-8");
		String r = WsHarness.http("GET", "/ws/wadl/sso/config?url=" + URLEncoder.encode(link, "UTF-8"), null, null);
		assertTrue(r, r.startsWith("200 ") && r.contains("\"anchor\":\"audit\"") && r.contains("\"state\":\"sso\""));
	}
}
