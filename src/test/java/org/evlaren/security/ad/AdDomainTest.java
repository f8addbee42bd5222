package org.evlaren.security.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.security.ad.controller.BfpAdSecurityController;
import org.evlaren.security.ad.po.BfpAdUser;
import org.evlaren.security.ad.utils.BfpAdSecurityUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.web.servlet.Sysloader;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * An AD domain whose controller is an in-memory LDAP directory on this machine,
 * entered on the domains' screen with that directory's address: a valid domain has its controller
 * (the screen and the start step keep them), the User screen's import reads the domain's people, and
 * a domain user signs in through service ldapLogin (the login page itself stops at the licence).
 */
public class AdDomainTest {

	private static InMemoryDirectoryServer directory;

	private static WebSupport.Client admin;

	private static String domainOid;

	@BeforeClass
	public static void start() throws Throwable {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=evlaren,dc=test");
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
		config.setSchema(null);
		directory = new InMemoryDirectoryServer(config);
		directory.add("dn: dc=evlaren,dc=test", "objectClass: top", "objectClass: domain", "dc: evlaren");
		directory.add("dn: ou=people,dc=evlaren,dc=test", "objectClass: organizationalUnit", "ou: people");
		person("adadmin", "域管理员", "Adm1n!", null, null);
		person("zhangsan", "张三", "Zs-2024", "zhangsan@evlaren.test", "13800000001");
		person("lisi", "李四", "Ls-2024", "lisi@evlaren.test", "13800000002");
		directory.startListening();

		// the domain entered on its screen: a new domain is kept cancelled until it is made valid
		admin = WebSupport.signIn("admin", "admin");
		screen("A_addomain", "create");
		WebSupport.Response r = WebSupport.post(admin, "/A_addomain.action", WebSupport.params("operation", "save",
				"activitycode", "A_addomain", "model.oprValueObject.code", "evlaren.test", "model.oprValueObject.name", "测试域",
				"model.oprValueObject.remark", "127.0.0.1:" + directory.getListenPort(), "model.oprValueObject.basePath", "people"));
		assertEquals(r.toString(), 200, r.status);
		List rows = dao().findBySQL("select FOID, FSTATUS from TADDOMAIN where FCODE = ?", new Object[] { "evlaren.test" });
		domainOid = (String) ((List) rows.get(0)).get(0);
		assertEquals(7, ((Number) ((List) rows.get(0)).get(1)).intValue());
		assertFalse(BfpAdSecurity.getAllAdDomainName().toString().contains("evlaren"));
		r = WebSupport.post(admin, "/A_addomain.action", WebSupport.params("operation", "unCancel", "activitycode", "A_addomain", "oid", domainOid));
		assertEquals(r.toString(), 200, r.status);
	}

	private static BfpDao dao() throws Exception {
		return (BfpDao) StartSupport.bean("bfpDao");
	}

	private static WebSupport.Response screen(String action, String operation, Object... more) throws Exception {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		WebSupport.Response r = WebSupport.post(admin, "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r;
	}

	@AfterClass
	public static void stop() {
		if (directory != null) {
			directory.shutDown(true);
		}
	}

	private static void person(String uid, String name, String password, String mail, String mobile) throws Exception {
		List<String> lines = new ArrayList<String>();
		lines.add("dn: uid=" + uid + ",ou=people,dc=evlaren,dc=test");
		lines.add("objectClass: inetOrgPerson");
		lines.add("objectClass: person");
		lines.add("uid: " + uid);
		lines.add("cn: " + uid);
		lines.add("sn: " + uid);
		lines.add("displayName: " + name);
		lines.add("userPassword: " + password);
		lines.add("employeeNumber: E-" + uid);
		if (mail != null) {
			lines.add("mail: " + mail);
			lines.add("mobile: " + mobile);
		}
		directory.add(lines.toArray(new String[0]));
	}

	private static OnLineUser ldapLogin(String user, String password) throws Exception {
		ServiceInvoker invoker = new ServiceInvoker();
		invoker.setFromIP("127.0.0.1");
		List<ServiceParam> list = new ArrayList<ServiceParam>();
		list.add(new ServiceParam(new BfpAdUser(user, password), BfpAdUser.class));
		return (OnLineUser) invoker.servcieInvoker("BFP_Portal", "ldapLogin", list);
	}

	/** The User screen's import: the valid domains, then the domain administrator's sign-in. */
	private static WebSupport.Response importUsers(String adminName, String password) throws Exception {
		screen("User", "synADUser");
		return screen("User", "saveADUsers", "adadmin", adminName, "adpwd", password, "domainOid", domainOid);
	}

	@Test
	public void domainUsersAreImportedAndSignIn() throws Exception {
		// made valid on its screen, the domain has its controller; the start step finds it too
		assertTrue(BfpAdSecurity.getAllAdDomainName().toString(),
				BfpAdSecurity.getAllAdDomainName().contains("ou=people,dc=evlaren,dc=test"));
		new Sysloader().loadAddomain();
		assertEquals(Collections.singletonList("ou=people,dc=evlaren,dc=test"), BfpAdSecurity.getAllAdDomainName());

		// the User screen imports the domain's people, signed in to the domain as its administrator
		importUsers("adadmin", "Adm1n!");
		Map<String, List> byCode = new HashMap<String, List>();
		for (Object row : dao().findBySQL("select FCODE, FNAME, FEMAIL, FSTAFFNUMBER, FDOMAINNAME, FFORBID from TUSER where FDOMAINNAME is not null", null)) {
			byCode.put((String) ((List) row).get(0), (List) row);
		}
		assertEquals(byCode.keySet().toString(), new HashSet<String>(Arrays.asList("adadmin", "zhangsan", "lisi")), byCode.keySet());
		List zhangsan = byCode.get("zhangsan");
		assertEquals(Arrays.asList("zhangsan", "张三", "zhangsan@evlaren.test", "E-zhangsan", "ou=people,dc=evlaren,dc=test"), zhangsan.subList(0, 5));
		assertEquals("an imported user starts forbidden", Boolean.TRUE, zhangsan.get(5));

		// a wrong domain password is refused with the code's own message
		try {
			ldapLogin("zhangsan", "wrong");
			fail("a wrong domain password signed in");
		} catch (BfpException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("域用户验证失败"));
		}
		// the domain accepts lisi, the system still forbids the imported user
		try {
			ldapLogin("lisi", "Ls-2024");
			fail("a forbidden user signed in");
		} catch (BfpException e) {
			assertEquals("B-SYS-#USER-000006", e.getCode());
		}

		// once the administrator allows the user, the domain password signs zhangsan in
		dao().executeBySQL("UPDATE TUSER SET FFORBID = 0 WHERE FCODE = ?", new Object[] { "zhangsan" });
		OnLineUser online = ldapLogin("zhangsan", "Zs-2024");
		assertEquals("zhangsan", online.getUserVO().getCode());
		assertTrue(online.getLogInNo().startsWith("zhangsan:"));
	}

	/** A user the import creates does not sign in with its own name as its password. */
	@Test
	public void anImportedUserIsNotSignedInByItsName() throws Throwable {
		importUsers("adadmin", "Adm1n!");
		try {
			StartSupport.signIn("lisi", "lisi");
			fail("an imported user signed in by its name");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains("密码不正确"));
		}
	}

	@Test
	public void aWrongAdministratorPasswordImportsNobody() throws Exception {
		WebSupport.Response r = importUsers("adadmin", "nope");
		assertTrue(r.body, r.body.contains("没有正确连接AD域或者管理员验证失败"));
		r = screen("User", "saveADUsers", "domainOid", domainOid);
		assertTrue(r.body, r.body.contains("请首先输入AD域管理员验证信息"));
	}

	@Test
	public void theDomainControllerChecksTheGivenPassword() throws Exception {
		BfpAdSecurityController controller = BfpAdSecurityUtil.getAdDomainControllerByDomain("evlaren.test");
		assertTrue(controller.loginAdServer("zhangsan", "Zs-2024"));
		assertFalse("a wrong password signed in", controller.loginAdServer("zhangsan", "wrong"));
	}

	@Test
	public void aCancelledDomainLosesItsController() throws Exception {
		screen("A_addomain", "cancel", "oid", domainOid);
		try {
			assertFalse(BfpAdSecurity.getAllAdDomainName().toString(), BfpAdSecurity.getAllAdDomainName().toString().contains("evlaren"));
		} finally {
			screen("A_addomain", "unCancel", "oid", domainOid);
		}
		assertTrue(BfpAdSecurity.getAllAdDomainName().contains("ou=people,dc=evlaren,dc=test"));
	}
}
