package org.evlaren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The start: the web application's listeners run Sysloader's steps; the login page
 * refuses at the licence (no licence ships); behind that check, sign-in through the business service
 * logIn and the online-user map works for the seeded administrator and refuses a wrong password; the menu
 * load runs up to its own licence check and shows that refusal.
 */
public class StartTest {

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
	}

	/** Every exception the start logs is the licence refusal (of the menu step's findAllMenu). */
	@Test
	public void sysloaderStepsRunWithoutException() throws Exception {
		String log = StartSupport.startLog();
		assertTrue("Sysloader did not finish", log.contains("system started"));
		List<String> other = new ArrayList<String>();
		for (String block : StartSupport.exceptionBlocks(log)) {
			if (!StartSupport.isLicenceRefusal(block)) {
				StringBuilder head = new StringBuilder();
				for (String line : block.split("\n")) {
					if (!line.trim().startsWith("at ") && !line.trim().startsWith("...")) {
						head.append(line).append('\n');
					}
				}
				other.add(head.toString());
			}
		}
		assertTrue("exceptions during the start:\n" + join(other), other.isEmpty());
		assertNotNull(StartSupport.bean("businessService"));
	}

	@Test
	public void noLicenceShips() {
		assertEquals(null, StartTest.class.getResource("/license.dat"));
	}

	/**
	 * Without a licence every hlogin path stops at the licence read (HLoginAction.getCorpid): the login
	 * page with the error it raised, the licence exception in the log, nobody signed in. The
	 * trusted-key (tkey) and direction=ldap paths take no other way past it.
	 */
	@Test
	public void everyLoginPathStopsAtTheLicence() throws Exception {
		String tkey = "TKEY_PLACEHOLDER"; // the default of system parameter tkey (SystemParametersVO)
		String[][] paths = { { "name", "admin", "password", "admin" }, { "name", "admin", "tkey", tkey },
				{ "direction", "ldap", "name", "admin" } };
		for (String[] p : paths) {
			Map<String, String> params = new LinkedHashMap<String, String>();
			for (int i = 0; i < p.length; i += 2) {
				params.put(p[i], p[i + 1]);
			}
			StartSupport.Session session = new StartSupport.Session();
			StartSupport.ActionRun run = StartSupport.runAction("hlogin", params, session);
			assertEquals(params.toString(), "login", run.result);
			assertFalse(params + ": no error on the page", run.errors.isEmpty());
			assertTrue(params + ": no licence refusal in the log", StartSupport.isLicenceRefusal(run.log));
			assertEquals(params.toString(), null, session.attributes.get("logInNo"));
		}
	}

	@Test
	public void administratorSignsInBehindTheLicence() throws Throwable {
		StartSupport.Session s = StartSupport.signIn("admin", "admin");
		assertNotNull("sign-in refused", s);
		Object user = s.attributes.get("user");
		assertEquals("admin", user.getClass().getMethod("getCode").invoke(user));
		assertTrue(((String) s.attributes.get("logInNo")).startsWith("admin:"));
	}

	@Test
	public void wrongPasswordIsRefused() throws Throwable {
		try {
			StartSupport.signIn("admin", "wrong");
			fail("a wrong password signed in");
		} catch (Exception e) {
			String code = (String) e.getClass().getMethod("getCode").invoke(e);
			String text = String.valueOf(e.getMessage()) + " " + code;
			assertTrue("unexpected refusal: " + text, "B-SYS-#USER-000004".equals(code) || text.contains("密码不正确"));
		}
	}

	@Test
	public void menuLoadStopsAtItsLicenceCheck() throws Throwable {
		StartSupport.Session s = StartSupport.signIn("admin", "admin");
		assertNotNull(s);
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("initModel", "functionsMenu");
		StartSupport.ActionRun run = StartSupport.runAction("mainFrame", params, s);
		assertEquals("mainError", run.result);
		assertTrue("expected the licence refusal, got " + run.errors, StartSupport.isLicenceRefusal(join(run.errors)));
		assertFalse(run.errors.isEmpty());
	}

	private static String join(List<String> l) {
		StringBuilder sb = new StringBuilder();
		for (String s : l) {
			sb.append(s).append('\n');
		}
		return sb.toString();
	}
}
