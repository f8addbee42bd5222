package org.evlaren.security.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.security.ad.po.BfpAdUser;
import org.evlaren.security.ad.vo.AddomainVO;
import org.evlaren.start.StartSupport;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.web.servlet.Sysloader;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

/**
 * P31 (issue 26): an AD domain whose controller is an in-memory LDAP directory on this machine
 * (the domain's address points at it): the start step loads the valid domains, the User screen's
 * import reads the domain's users, and a domain user signs in through service ldapLogin.
 */
public class AdDomainTest {

	private static InMemoryDirectoryServer directory;

	private static StartSupport.Session admin;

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

		StartSupport.start();
		admin = StartSupport.signIn("admin", "admin");
		DataSource ds = (DataSource) StartSupport.bean("dataSource");
		Connection c = ds.getConnection();
		try {
			PreparedStatement ps = c.prepareStatement("INSERT INTO TADDOMAIN (FOID, FCODE, FNAME, FREMARK, FBASEPATH, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 3, '_DefaultCompanyOId')");
			ps.setString(1, "AD_TEST_1");
			ps.setString(2, "evlaren.test");
			ps.setString(3, "测试域");
			ps.setString(4, "127.0.0.1:" + directory.getListenPort());
			ps.setString(5, "people");
			ps.executeUpdate();
			ps.close();
		} finally {
			c.close();
		}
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

	private static Object call(String service, Object param, Class<?> type) throws Exception {
		List<ServiceParam> list = null;
		if (type != null) {
			list = new ArrayList<ServiceParam>();
			list.add(new ServiceParam(param, type));
		}
		ServiceInvoker invoker = (ServiceInvoker) admin.attributes.get("serviceInvoker");
		return invoker.servcieInvoker("BFP_AD", service, list);
	}

	private static OnLineUser ldapLogin(String user, String password) throws Exception {
		ServiceInvoker invoker = new ServiceInvoker();
		invoker.setFromIP("127.0.0.1");
		List<ServiceParam> list = new ArrayList<ServiceParam>();
		list.add(new ServiceParam(new BfpAdUser(user, password), BfpAdUser.class));
		return (OnLineUser) invoker.servcieInvoker("BFP_Portal", "ldapLogin", list);
	}

	private static AddomainVO domain() throws Exception {
		Collection domains = (Collection) call("findADDomain", null, null);
		return domains == null || domains.isEmpty() ? null : (AddomainVO) domains.iterator().next();
	}

	@Test
	public void domainUsersAreImportedAndSignIn() throws Exception {
		// the start step reads the valid domains and makes one controller per domain
		new Sysloader().loadAddomain();
		assertTrue(BfpAdSecurity.getAllAdDomainName().toString(),
				BfpAdSecurity.getAllAdDomainName().contains("ou=people,dc=evlaren,dc=test"));

		// the User screen's import, signed in to the domain as its administrator
		BfpAdUser adAdmin = new BfpAdUser("adadmin", "Adm1n!");
		adAdmin.setTempDomain(domain());
		Collection users = (Collection) call("synADUser", adAdmin, BfpAdUser.class);
		Map<String, UserVO> byCode = new HashMap<String, UserVO>();
		for (Object o : users) {
			byCode.put(((UserVO) o).getCode(), (UserVO) o);
		}
		assertEquals(byCode.keySet().toString(), 3, byCode.size());
		UserVO zhangsan = byCode.get("zhangsan");
		assertEquals("张三", zhangsan.getName());
		assertEquals("zhangsan@evlaren.test", zhangsan.getEmail());
		assertEquals("E-zhangsan", zhangsan.getStaffNumber());
		assertEquals("ou=people,dc=evlaren,dc=test", zhangsan.getDomainName());
		assertTrue("an imported user starts forbidden", zhangsan.isForbid());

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
		execute("UPDATE TUSER SET FFORBID = 0 WHERE FCODE = 'zhangsan'");
		OnLineUser online = ldapLogin("zhangsan", "Zs-2024");
		assertEquals("zhangsan", online.getUserVO().getCode());
		assertTrue(online.getLogInNo().startsWith("zhangsan:"));
	}

	@Test
	public void aWrongAdministratorPasswordImportsNobody() throws Exception {
		new Sysloader().loadAddomain();
		BfpAdUser adAdmin = new BfpAdUser("adadmin", "nope");
		adAdmin.setTempDomain(domain());
		try {
			call("synADUser", adAdmin, BfpAdUser.class);
			fail("imported with a wrong administrator password");
		} catch (BfpException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("没有正确连接AD域或者管理员验证失败"));
		}
		try {
			call("synADUser", null, BfpAdUser.class);
			fail("imported without an administrator");
		} catch (BfpException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("请首先录入AD域管理员验证信息"));
		}
	}

	private static void execute(String sql) throws Exception {
		DataSource ds = (DataSource) StartSupport.bean("dataSource");
		Connection c = ds.getConnection();
		try {
			c.createStatement().executeUpdate(sql);
			if (!c.getAutoCommit()) {
				c.commit();
			}
		} finally {
			c.close();
		}
	}

	@Test
	public void onlyValidDomainsGetAController() throws Exception {
		execute("INSERT INTO TADDOMAIN (FOID, FCODE, FNAME, FREMARK, FSTATUS) VALUES ('AD_TEST_2', 'old.test', '作废域', '127.0.0.1:1', 7)");
		try {
			new Sysloader().loadAddomain();
			List<String> names = BfpAdSecurity.getAllAdDomainName();
			assertEquals(names.toString(), 1, names.size());
			assertFalse(names.toString(), names.toString().contains("old"));
			assertNotNull(domain());
		} finally {
			execute("DELETE FROM TADDOMAIN WHERE FOID = 'AD_TEST_2'");
		}
	}
}
