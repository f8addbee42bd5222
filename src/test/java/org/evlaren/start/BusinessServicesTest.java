/*
 * Checks, against the program that StartSupport starts once per JVM, that the service metadata
 * tables and a few business services behave as the running program reads them.
 * everyServiceEntryResolves reads three queries over one connection: the domains that offer each
 * entry, every TMBUSINESSSERVICE row, then every TMSERVICEENTRY row. It collects each mismatch as
 * text, so one run reports every fault rather than stopping at the first. The other tests write
 * rows through JDBC and commit them, then call a service through the signed-in admin's invoker or
 * a domain bean and compare the result with those rows. The private helpers look beans up by name
 * in the Spring bean factory and find public methods by reflection.
 */
package org.evlaren.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.sql.DataSource;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.web.servlet.IServiceInvoker;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.beans.factory.ListableBeanFactory;

/**
 * The business services (config/db/<part>/services.sql) as the started program reads them: every
 * TMServiceEntry reaches a public method the way ServiceDispatcher resolves it (type 3: bean FCLASSNAME,
 * method FMETHODNAME; type 1: FGENERALOPERATION on each domain bean it resolves to, i.e. those its
 * FREMARK names and the domains of the activities whose actions offer the service), and every
 * TMBusinessService names an action type and an entry.
 */
public class BusinessServicesTest {

	/**
	 * Each test class can call this, because StartSupport boots only once and rethrows a stored
	 * start failure on later calls.
	 */
	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
	}

	@Test
	public void everyServiceEntryResolves() throws Exception {
		ListableBeanFactory beans = BeanFactoryUtil._singleton().getBeanFactory();
		// This is the program's own dataSource, so these queries read the same H2 database the
		// services use.
		DataSource ds = (DataSource) StartSupport.bean("dataSource");
		List<String> faults = new ArrayList<String>();
		Connection con = ds.getConnection();
		// The finally block closes the connection even when the count assertion inside fails.
		try {
			Statement st = con.createStatement();
			// domains of the activities whose actions offer a service: ServiceDispatcher's lcfirst(class)+"Domain"
			Map<String, Set<String>> offered = new HashMap<String, Set<String>>();
			// Builds offered, which maps an entry oid to domain bean names. For example, class
			// code "SaleOrder" becomes "saleOrderDomain", and the set drops repeats.
			ResultSet rs = st.executeQuery("select distinct b.FMSERVICEENTRY, c.FCODE from TMACTIVITY a"
					+ " join TMCLASS c on c.FOID = a.FMCLASS join TMACTIVITYACTION aa on aa.FMUIMAIN = a.FMUIMAIN"
					+ " join TMACTION ac on ac.FOID = aa.FMACTION join TMBUSINESSSERVICE b on b.FOID = ac.FMBUSINESSSERVICE");
			while (rs.next()) {
				String code = rs.getString(2);
				set(offered, rs.getString(1)).add(Character.toLowerCase(code.charAt(0)) + code.substring(1) + "Domain");
			}
			// The left joins keep a service whose action type or entry row is absent, so the gap
			// shows as a null column instead of the service dropping out of the check.
			rs = st.executeQuery("select b.FCODE, b.FMSERVICETYPECON, t.FOID, e.FOID from TMBUSINESSSERVICE b"
					+ " left join TMACTIONTYPE t on t.FOID = b.FMACTIONTYPE left join TMSERVICEENTRY e on e.FOID = b.FMSERVICEENTRY");
			int services = 0;
			while (rs.next()) {
				services++;
				// A service passes only with service type 1 or 2 and a row found by both joins.
				// getInt gives 0 for a null type, which fails the check.
				if ((rs.getInt(2) != 1 && rs.getInt(2) != 2) || rs.getString(3) == null || rs.getString(4) == null) {
					faults.add(rs.getString(1) + ": service type, action type or entry missing");
				}
			}
			rs = st.executeQuery("select FOID, FCODE, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME, FGENERALOPERATION, FREMARK from TMSERVICEENTRY");
			int entries = 0;
			while (rs.next()) {
				entries++;
				String code = rs.getString(2);
				// Type 3 names the bean and method directly. Type 1 names only an operation, which
				// is checked on every target domain.
				if (rs.getInt(3) == 3) {
					check(beans, rs.getString(4), rs.getString(5), code, faults);
				} else if (rs.getInt(3) == 1) {
					// The set keeps the domains that FREMARK names first, then the offering
					// domains, so each domain is checked once. For example, "aDomain, bDomain"
					// gives "aDomain" and "bDomain" after trim.
					Set<String> targets = new LinkedHashSet<String>();
					if (rs.getString(7) != null) {
						for (String b : rs.getString(7).split(",")) {
							targets.add(b.trim());
						}
					}
					if (offered.containsKey(rs.getString(1))) {
						targets.addAll(offered.get(rs.getString(1)));
					}
					// With no named or offered domain, the entry still passes if any bean whose
					// name ends in "Domain" has that public method.
					if (targets.isEmpty() && !anyDomainHas(beans, rs.getString(6))) {
						faults.add(code + ": no domain has " + rs.getString(6));
					}
					for (String b : targets) {
						check(beans, b, rs.getString(6), code, faults);
					}
				} else {
					// Any other type fails, including 0 for a null FMENTRYTYPECON.
					faults.add(code + ": entry type " + rs.getInt(3));
				}
			}
			st.close();
			// This runs before the fault assertion, so a table that is nearly empty fails on its
			// count first. The rule is more than 900 services and exactly one entry per service.
			assertTrue("only " + services + " services, " + entries + " entries", services > 900 && entries == services);
		} finally {
			con.close();
		}
		// All faults are listed, one per line.
		assertTrue(faults.size() + " entries do not resolve:\n" + join(faults), faults.isEmpty());
	}

	/** An enumeration read by code (findEnumByCode) and by the type oid the sales SQL names. */
	@Test
	public void enumerationsAreReadByCodeAndByTypeOid() throws Throwable {
		Map values = (Map) invoke("findEnumByCode", new ServiceParam("RoomStatus", String.class));
		// The map's keys are compared as Short, so the lookups box with (short); an Integer 6
		// would not equal a Short key.
		assertEquals(8, values.size());
		assertEquals("认购", values.get((short) 6));
		assertEquals("网签", values.get((short) 8));
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			ResultSet rs = con.createStatement().executeQuery("select FNAME from TMENUMERATIONLITERAL"
					+ " where FMENUMERATIONTYPE = '890806171556269201' and FID = 5");
			assertTrue(rs.next());
			assertEquals("小订", rs.getString(1));
		} finally {
			con.close();
		}
	}

	/** getAllPullCompany (written for the portal, permission and plan screens): a company and those below it. */
	@Test
	public void pullCompaniesAreTheCompanyAndTheCompaniesBelowIt() throws Throwable {
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			// PULL_A sits at structure id "0090" and PULL_B at "00900001", below it. PULL_C sits
			// at "00910001", outside it. Given "0090", the service should return A then B, and not
			// C.
			PreparedStatement ps = con.prepareStatement("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF,"
					+ " FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, 1, 0, 0, 0, 3, ?)");
			String[][] rows = { { "PULL_A", "PA", "0090" }, { "PULL_B", "PB", "00900001" }, { "PULL_C", "PC", "00910001" } };
			for (String[] r : rows) {
				ps.setString(1, r[0]);
				ps.setString(2, r[1]);
				ps.setString(3, r[1]);
				ps.setString(4, r[2]);
				ps.setString(5, "_DefaultCompanyOId");
				ps.executeUpdate();
			}
			// Committing when autocommit is off makes the rows visible to the service's own
			// connections.
			if (!con.getAutoCommit()) {
				con.commit();
			}
		} finally {
			con.close();
		}
		List companies = (List) invoke("getAllPullCompany", new ServiceParam("CompanyVO", String.class),
				new ServiceParam("0090", String.class));
		assertEquals(2, companies.size());
		assertEquals("PA", ((CompanyVO) companies.get(0)).getCode());
		assertEquals("PB", ((CompanyVO) companies.get(1)).getCode());
	}

	/** A user's department vice president, as the given SQL reads departments (TSYSCOREDEPT beside the department's TORGUNIT row). */
	@Test
	public void departmentsAreReadAsTheGivenSqlNamesThem() throws Throwable {
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			Statement st = con.createStatement();
			st.executeUpdate("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS, FCOMPANYOID)"
					+ " VALUES ('VP_DEPT', 'VPD', '营销部', '00019001', 2, 1, 0, 0, 0, 3, '_DefaultCompanyOId')");
			// The TSYSCOREDEPT row shares the department's oid VP_DEPT and names VP_BOSS. VP_CLERK
			// works in that department, and users VP_U1 and VP_U2 stand for the two staff members.
			// Looking up VP_U2 should therefore give VP_BOSS's user, code "wangzong".
			st.executeUpdate("INSERT INTO TSYSCOREDEPT (TOID, FVICEPRESIDENT) VALUES ('VP_DEPT', 'VP_BOSS')");
			st.executeUpdate("INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME, TDEPARTMENTOID) VALUES"
					+ " ('VP_BOSS', 3, '_DefaultCompanyOId', 'VB', '王总', NULL), ('VP_CLERK', 3, '_DefaultCompanyOId', 'VC', '小李', 'VP_DEPT')");
			st.executeUpdate("INSERT INTO TUSER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID, FSTAFF) VALUES"
					+ " ('VP_U1', 'wangzong', '王总', 3, '_DefaultCompanyOId', 'VP_BOSS'), ('VP_U2', 'xiaoli', '小李', 3, '_DefaultCompanyOId', 'VP_CLERK')");
			if (!con.getAutoCommit()) {
				con.commit();
			}
		} finally {
			con.close();
		}
		java.util.Collection users = ((org.evlaren.officesystem.personaloffice.domain.ContactLetterDomain) StartSupport.bean("contactLetterDomain"))
				.findDeptVicePresident("VP_U2");
		// Only the first user returned is compared.
		assertEquals("wangzong", ((org.evlaren.system.user.vo.UserVO) users.iterator().next()).getCode());
	}

	/** A service called the way the console calls it (no activity), behind the licence: signed in as admin. */
	private static Object invoke(String code, ServiceParam... params) throws Throwable {
		// Each call signs in again, so every invocation gets its own session and ServiceInvoker.
		IServiceInvoker invoker = (IServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		List<ServiceParam> list = new ArrayList<ServiceParam>();
		for (ServiceParam p : params) {
			list.add(p);
		}
		// A null activity is passed, and the method name is used as the invoker spells it.
		return invoker.servcieInvoker(null, code, list);
	}

	/**
	 * Returns the set for the key, putting a new ordered set into the map the first time.
	 */
	private static Set<String> set(Map<String, Set<String>> m, String key) {
		Set<String> s = m.get(key);
		if (s == null) {
			m.put(key, s = new LinkedHashSet<String>());
		}
		return s;
	}

	/**
	 * The fault text tells a missing bean apart from a bean that lacks the method.
	 */
	private static void check(ListableBeanFactory beans, String bean, String method, String code, List<String> faults) {
		if (!beans.containsBean(bean)) {
			faults.add(code + ": no bean " + bean);
		} else if (!hasMethod(beans.getType(bean), method)) {
			faults.add(code + ": " + bean + " has no public " + method);
		}
	}

	private static boolean anyDomainHas(ListableBeanFactory beans, String method) {
		for (String name : beans.getBeanDefinitionNames()) {
			// getType may give null for a bean; hasMethod treats that as no match.
			if (name.endsWith("Domain") && hasMethod(beans.getType(name), method)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A null type or a null method name counts as not found. getMethods already returns only
	 * public members, inherited ones included, and any overload with the name matches.
	 */
	private static boolean hasMethod(Class<?> type, String name) {
		if (type == null || name == null) {
			return false;
		}
		for (Method m : type.getMethods()) {
			if (m.getName().equals(name) && Modifier.isPublic(m.getModifiers())) {
				return true;
			}
		}
		return false;
	}

	private static String join(List<String> l) {
		StringBuilder sb = new StringBuilder();
		for (String s : l) {
			sb.append(s).append('\n');
		}
		return sb.toString();
	}
}
