package org.evlaren.system.menu;

import static org.junit.Assert.assertEquals;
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
 * The UI designer (UIDesign) keeps a component a user packs, with its kind, and
 * removes it; menu maintenance (A_Menu) reads the menus behind the licence and stops at that check.
 * The designer's pages hang off the console's menus, which load only with a licence.
 */
public class UIDesignTest {

	private static WebSupport.Client admin;

	@BeforeClass
	public static void start() throws Throwable {
		admin = WebSupport.signIn("admin", "admin");
	}

	private static String op(String action, String operation, Object... more) throws Exception {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		WebSupport.Response r = WebSupport.upload(admin, "/" + action + ".action", (Map) p, null, null, null);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	private static List components() throws Exception {
		return ((BfpDao) StartSupport.bean("bfpDao")).findBySQL("select FNAME, FUIDATA, FUITYPE, FSHARE from TUIDESIGN order by FNAME", null);
	}

	@Test
	public void aPackedComponentIsKeptAndRemoved() throws Exception {
		String json = op("UIDesign", "packComponent", "virtual", "true", "isAjaxEvent", "true", "name", "客户卡片",
				"remark", "客户信息", "uiData", "{\"fields\":[\"name\",\"mobile\"]}", "share", "true");
		// the components by kind: 5 is UIType.CUSTOMCOMPONENT
		assertTrue(json, json.startsWith("{\"5\":[{\"oid\":\""));
		assertTrue(json, json.contains("\"name\":\"客户卡片\"") && json.contains("\"fields\":[\"name\",\"mobile\"]"));
		List rows = components();
		assertEquals(1, rows.size());
		assertEquals(Arrays.asList("客户卡片", "{\"fields\":[\"name\",\"mobile\"]}", (short) 5, Boolean.TRUE).toString(), rows.get(0).toString());

		String oid = json.substring(json.indexOf("\"oid\":\"") + 7, json.indexOf("\"", json.indexOf("\"oid\":\"") + 7));
		assertEquals("true", op("UIDesign", "removeUI", "virtual", "true", "isAjaxEvent", "true", "oid", oid).trim());
		assertEquals(0, components().size());
	}

	@Test
	public void menuMaintenanceStopsAtTheLicence() throws Exception {
		String page = op("A_Menu", "create");
		assertTrue(page, StartSupport.isLicenceRefusal(page));
	}
}
