package org.evlaren.web.action.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.web.utils.Encrypt;
import org.junit.BeforeClass;
import org.junit.Test;

import stubs.weixin.WorkWeixinHost;

/**
 * Every way into the login page (verification code, OAuth code, encrypted app and
 * page links, fast links) stops at the licence, as meant; behind it the services these paths call
 * sign users in: an OAuth code of WeChat Work (its API a stand-in on this machine) or of the
 * console's own single sign-on, a trusted name (tkey and encrypted links); the password is changed
 * on its page, the user signs out and the closed session leaves the online users.
 */
public class SignInTest {

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
	}

	@Test
	public void everyLoginPathStopsAtTheLicence() throws Exception {
		String link = Encrypt.encryptMap(map("name", "admin", "password", "admin"), Encrypt.getKey());
		String[][] paths = { { "direction", "verification" }, { "code", "C-1", "state", "wx" }, { "encrypt", link },
				{ "page", link }, { "direction", "fast", "url", "MessageMnt.action", "name", "admin", "password", "admin" } };
		for (String[] p : paths) {
			Map<String, String> params = map(p);
			StartSupport.Session session = new StartSupport.Session();
			StartSupport.ActionRun run = StartSupport.runAction("hlogin", params, session);
			assertEquals(params.toString(), "login", run.result);
			assertFalse(params + ": no error on the page", run.errors.isEmpty());
			assertTrue(params + ": no licence refusal in the log", StartSupport.isLicenceRefusal(run.log));
			assertNull(params.toString(), session.attributes.get("logInNo"));
		}
	}

	@Test
	public void oauthCodesSignInBehindTheLicence() throws Throwable {
		// the console's own single sign-on: a key issued for a user name
		OnLineUser sso = authLogin(CGI.createSSOKey("admin"), "sso");
		assertTrue(sso.getLogInNo().startsWith("admin:"));
		assertEquals("admin", sso.getUserVO().getCode());
		assertMessage("无效的授权码", "no-such-key", "sso");

		// WeChat Work: the code the API hands the browser names the member, whose user id is the user's code
		WorkWeixinHost api = new WorkWeixinHost().corp("ww-sso", "ww-secret").start(0);
		Map<String, String> args = new HashMap<String, String>();
		args.put("enable", "true");
		args.put("messageurl", api.url("/cgi-bin"));
		args.put("corpid", "ww-sso");
		args.put("corpsecret", "ww-secret");
		args.put("agentid", "1000002");
		try {
			MessageEngineFactory.getWeixinEngine().setArgs(args);
			String code = api.signIn("admin");
			OnLineUser wx = authLogin(code, "wx");
			assertEquals("admin", wx.getUserVO().getCode());
			assertEquals(code, wx.getUserVO().getAddInfo("authCode"));
		} finally {
			args.put("enable", "false");
			MessageEngineFactory.getWeixinEngine().setArgs(args);
			api.stop();
		}
	}

	@Test
	public void trustedAndEncryptedLinksSignInByName() throws Throwable {
		// a link another system makes: the fields encrypted with the shared key
		String link = Encrypt.encryptMap(map("username", "admin", "tkey", "T-1"), Encrypt.getKey());
		Map<String, String> fields = Encrypt.decryptMap(link, Encrypt.getKey());
		assertEquals("admin", fields.get("username"));
		assertEquals("T-1", fields.get("tkey"));
		// what the tkey and link paths call behind the licence
		OnLineUser user = (OnLineUser) new ServiceInvoker().servcieInvoker("BFP_Portal", "ldapAutoLogin", list(fields.get("username")));
		assertEquals("admin", user.getUserVO().getCode());
		try {
			new ServiceInvoker().servcieInvoker("BFP_Portal", "ldapAutoLogin", list("nobody"));
			fail("an unknown user signed in");
		} catch (Exception e) {
			assertEquals("用户名不存在，请重新输入！", e.getMessage());
		}
	}

	@Test
	public void passwordChangedThenSignedOut() throws Throwable {
		Client c = WebSupport.signIn("admin", "admin");
		Response wrong = WebSupport.post(c, "/changePaswd.action",
				WebSupport.params("operation", "changePassword", "oldPassword", "nope", "newPassword", "Evl-2026"));
		assertTrue(wrong.body, wrong.body.contains("<li>密码不正确，请重新输入！</li>"));
		Response changed = WebSupport.post(c, "/changePaswd.action",
				WebSupport.params("operation", "changePassword", "oldPassword", "admin", "newPassword", "Evl-2026"));
		try {
			assertTrue(changed.body, changed.body.contains("<dt>returnValue</dt><dd>true</dd>"));
			assertNotNull(StartSupport.signIn("admin", "Evl-2026"));
		} finally {
			Client back = WebSupport.signIn("admin", "Evl-2026");
			WebSupport.post(back, "/changePaswd.action",
					WebSupport.params("operation", "changePassword", "oldPassword", "Evl-2026", "newPassword", "admin"));
		}

		// the administrators' monitor lists the users online, this session's among them
		StartSupport.Session monitor = StartSupport.signIn("admin", "admin");
		StartSupport.ActionRun run = StartSupport.runAction("OnLineUserMnt", map("operation", "initial", "activitycode", "OnLineUserMnt"), monitor);
		assertEquals("mainInitial", run.result);
		List listed = (List) ((org.evlaren.web.main.BfpMain) run.action).getBfpActivityContext().get("queryList");
		int before = OnLineUserMap._singleton().getLoginUsers("_DefaultUserOID001").size();
		// its first page (of the page's size) of them
		assertEquals(Math.min(OnLineUserMap._singleton().getOnLineUsers().size(), new org.evlaren.web.utils.Page().getPageSize()), listed.size());
		assertTrue(before > 1);

		// signing out closes the session: its user leaves the online users and pages ask for a login
		Response out = WebSupport.get(c, "/logout.action?exit=close");
		assertTrue(out.location, out.location.endsWith("/hlogin.action?operation=logout"));
		assertEquals(before - 1, OnLineUserMap._singleton().getLoginUsers("_DefaultUserOID001").size());
		Response after = WebSupport.get(c, "/MessageMnt.action?operation=initial&activitycode=MessageMnt");
		assertTrue(after.toString(), after.location != null && after.location.endsWith("/hlogin.action"));
	}

	private static OnLineUser authLogin(String code, String state) throws Exception {
		List<ServiceParam> l = new ArrayList<ServiceParam>();
		l.add(new ServiceParam(code, String.class));
		l.add(new ServiceParam(state, String.class));
		try {
			return (OnLineUser) new ServiceInvoker().servcieInvoker("BFP_LoginIn", "authLogin", l);
		} finally {
			ServiceContext._singleton().release();
		}
	}

	private static void assertMessage(String message, String code, String state) {
		try {
			authLogin(code, state);
			fail(state + " signed in with " + code);
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith(message));
		}
	}

	private static List<ServiceParam> list(String user) {
		List<ServiceParam> l = new ArrayList<ServiceParam>();
		l.add(new ServiceParam(user, String.class));
		return l;
	}

	private static Map<String, String> map(String... kv) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put(kv[i], kv[i + 1]);
		}
		return m;
	}
}
