package org.evlaren.web.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.evlaren.core.persistence.BfpDao;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * P04 (issue 26): the screen templates' own operations beyond list, create, save, find, modify and
 * remove, on the template screens over HTTP: a voucher copied into a new one, saved as a draft,
 * validated (closed) and unvalidated, the same on a header/detail voucher, a simple process's confirm,
 * a virtual screen and a project-aware voucher's form.
 */
public class TemplateOperationsTest {

	private static WebSupport.Client admin;

	@BeforeClass
	public static void start() throws Throwable {
		admin = WebSupport.signIn("admin", "admin");
	}

	private static String op(String action, String operation, Object... more) throws Exception {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		WebSupport.Response r = WebSupport.post(admin, "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	private static String error(String page) {
		int i = page.indexOf("<ul class=\"errors\">");
		return i < 0 ? null : page.substring(i + 23, page.indexOf("</li>", i));
	}

	private static List row(String sql, Object... args) throws Exception {
		List rs = ((BfpDao) StartSupport.bean("bfpDao")).findBySQL(sql, args);
		return rs == null || rs.isEmpty() ? null : (List) rs.get(0);
	}

	private static int status(String table, String voucherID) throws Exception {
		return ((Number) row("select FSTATUS from " + table + " where FVOUCHERID = ?", voucherID).get(0)).intValue();
	}

	@Test
	public void voucherCopiedDraftedValidatedAndUnvalidated() throws Exception {
		op("GeneralVoucher", "create");
		assertEquals(null, error(op("GeneralVoucher", "save", "model.oprValueObject.voucherID", "FM-A",
				"model.oprValueObject.year", "2026", "model.oprValueObject.month", "3")));
		String oid = (String) row("select FOID from TFINANCEMONTH where FVOUCHERID = ?", "FM-A").get(0);

		// copy: the form holds a new voucher with the copied values, saved as another row
		op("GeneralVoucher", "copy", "oid", oid);
		assertEquals(null, error(op("GeneralVoucher", "save", "model.oprValueObject.voucherID", "FM-B")));
		List copy = row("select FOID, FYEAR, FMONTH, FSTATUS from TFINANCEMONTH where FVOUCHERID = ?", "FM-B");
		assertFalse(oid.equals(copy.get(0)));
		assertEquals(Arrays.asList(2026, 3, 3), Arrays.asList(((Number) copy.get(1)).intValue(), ((Number) copy.get(2)).intValue(),
				((Number) copy.get(3)).intValue()));

		// a draft keeps status 1
		op("GeneralVoucher", "create");
		assertEquals(null, error(op("GeneralVoucher", "tempSave", "model.oprValueObject.voucherID", "FM-C")));
		assertEquals(1, status("TFINANCEMONTH", "FM-C"));

		// validate closes a valid voucher (8), unValidate opens it again (3); a closed one cannot close
		op("GeneralVoucher", "find");
		assertEquals(null, error(op("GeneralVoucher", "validate", "oid", oid)));
		assertEquals(8, status("TFINANCEMONTH", "FM-A"));
		assertEquals("操作记录不是\\'有效\\'状态，不能进行\\'关闭\\'操作！", error(op("GeneralVoucher", "validate", "oid", oid)));
		assertEquals(null, error(op("GeneralVoucher", "unValidate", "oid", oid)));
		assertEquals(3, status("TFINANCEMONTH", "FM-A"));
	}

	@Test
	public void headerDetailVoucherCopiedAndDrafted() throws Exception {
		op("HdVoucher", "create");
		assertEquals(null, error(op("HdVoucher", "save", "model.oprValueObject.voucherID", "QS-A")));
		String oid = (String) row("select FOID from TQUARTERSTANDINGBOOK where FVOUCHERID = ?", "QS-A").get(0);
		op("HdVoucher", "copy", "oid", oid);
		assertEquals(null, error(op("HdVoucher", "tempSave", "model.oprValueObject.voucherID", "QS-B")));
		assertEquals(1, status("TQUARTERSTANDINGBOOK", "QS-B"));
		assertEquals(3, status("TQUARTERSTANDINGBOOK", "QS-A"));
	}

	@Test
	public void simpleProcessVirtualAndProjectAwareScreens() throws Exception {
		assertEquals(null, error(op("SimpleProcess", "initial")));
		assertEquals(null, error(op("SimpleProcess", "confirm")));
		assertEquals(null, error(op("Virtual", "initial", "virtual", "true")));
		String form = op("PHdVoucher", "create");
		assertEquals(null, error(form));
		assertTrue(form, form.contains("model.oprValueObject.project"));
	}
}
