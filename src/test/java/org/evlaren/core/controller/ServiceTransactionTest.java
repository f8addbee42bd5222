package org.evlaren.core.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.security.ad.vo.AddomainVO;
import org.evlaren.start.StartSupport;
import org.evlaren.web.servlet.ServiceInvoker;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A screen's service call (ServiceInvoker, BusinessServiceController,
 * ServiceDispatcher) reaches the domain of the activity's class, a save runs in one transaction that
 * commits with every value object or rolls back with all of them, and a code without a service row
 * is refused with the framework's message.
 */
public class ServiceTransactionTest {

	private static ServiceInvoker invoker;

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		invoker = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
	}

	/** A new domain of the screen's class, as the screen makes it. */
	private static AddomainVO domain(String code, String address) throws Exception {
		AddomainVO vo = new AddomainVO();
		vo.setMClass((MClass) ((MClassDomain) StartSupport.bean("mClassDomain")).findAllByCode(invoker.getLogInNo(), "Addomain"));
		vo.setCode(code);
		vo.setName(code);
		vo.setRemark(address);
		vo.setOprStatus((short) 1);
		return vo;
	}

	private static Object save(List vos) throws Exception {
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam(vos, List.class));
		return invoker.servcieInvoker("A_addomain", "save", params);
	}

	private static List codes() throws Exception {
		List rs = ((BfpDao) StartSupport.bean("bfpDao")).findBySQL(
				"select FCODE from TADDOMAIN where FCODE like ? order by FCODE", new Object[] { "%.tx.test" });
		List<String> codes = new ArrayList<String>();
		for (Object row : rs == null ? new ArrayList() : rs) {
			codes.add((String) ((List) row).get(0));
		}
		return codes;
	}

	@Test
	public void aSaveCommitsOrRollsBackAsOne() throws Exception {
		// the second domain has no address: the domain refuses it after the first was written
		try {
			save(Arrays.asList(domain("a.tx.test", "127.0.0.1:389"), domain("b.tx.test", null)));
			fail("a domain without an address was saved");
		} catch (BfpException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("IP不能为空"));
		}
		assertEquals(new ArrayList(), codes());

		List saved = (List) save(Arrays.asList(domain("a.tx.test", "127.0.0.1:389"), domain("b.tx.test", "127.0.0.1:636")));
		assertEquals(2, saved.size());
		assertEquals(Arrays.asList("a.tx.test", "b.tx.test"), codes());
	}

	/** A service whose method takes varargs (bfpDao.findBySQLMap) gets its values one by one, of two types. */
	@Test
	public void aVarargsServiceTakesValuesOfTwoTypes() throws Exception {
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam("select FCODE code from TMACTIVITY where FCODE = ? and FINPROCESS = ?", String.class));
		params.add(new ServiceParam("A_addomain", String.class));
		params.add(new ServiceParam(Integer.valueOf(0), Integer.class));
		List rows = (List) invoker.servcieInvoker("A_addomain", "findBySQLMap", params);
		assertEquals(1, rows.size());
		assertEquals("A_addomain", ((Map) rows.get(0)).get("code"));
	}

	@Test
	public void aCodeWithoutAServiceIsRefused() throws Exception {
		try {
			invoker.servcieInvoker("A_addomain", "noSuchServiceCode", new ArrayList());
			fail("a code without a service ran");
		} catch (BfpException e) {
			assertTrue(e.getMessage() + " " + e.getCode(), String.valueOf(e.getMessage()).contains("noSuchServiceCode"));
		}
		try {
			invoker.servcieInvoker("NoSuchActivity", "findByHQL", new ArrayList());
			fail("an unknown activity ran");
		} catch (BfpException e) {
			assertTrue(e.getMessage() + " " + e.getCode(), String.valueOf(e.getMessage()).contains("NoSuchActivity"));
		}
	}
}
