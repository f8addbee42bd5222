package org.evlaren.web;

import static org.evlaren.web.JobScreens.message;
import static org.evlaren.web.JobScreens.value;
import static org.evlaren.web.ScreenTemplatesTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The leasing and property jobs (part 011), run from their screens over HTTP as the leasing manager
 * (a staff granted project LJ_P) runs them: base data, rentable units, lease contracts, fees, move-in
 * and return, stock-take, alerts and reports.
 */
public class LeasingJobsTest {

	private static JobScreens ui;

	@BeforeClass
	public static void signIn() throws Throwable {
		ui = BudgetJobsTest.staffUser("LJ", "zladmin", "租赁管理员", "00019002");
	}

	/** The prompt's choice of a row of class code for the screen's property (as its prompt window makes it). */
	static void pick(JobScreens ui, String action, String property, String classCode, String oid) throws Exception {
		WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=" + action + "&MClassCode=" + classCode);
		WebSupport.get(ui.client, "/Prompt.action?operation=select&activitycode=" + action + "&relation=" + property + "&oid=" + oid);
	}

	/** create, then save with these fields; the oid of the row of table whose column holds key. */
	static String saved(JobScreens ui, String action, String table, String column, String key, Object... fields) throws Exception {
		assertPage(ui.open(action), "headerlist");
		assertPage(ui.post(action, "create"), "form");
		Object[] kv = new Object[fields.length + 2];
		kv[0] = "model.oprValueObject." + (column.equals("FCODE") ? "code" : "voucherID");
		kv[1] = key;
		System.arraycopy(fields, 0, kv, 2, fields.length);
		assertPage(ui.post(action, "save", kv), "form");
		String oid = (String) value("select FOID from " + table + " where " + column + " = ?", key);
		assertNotNull(action + " stored " + key, oid);
		return oid;
	}

	/** 011.1: brands and meters (basic data), a rent property configuration of the project. */
	@Test
	public void baseDataAndConfiguration() throws Exception {
		saved(ui, "BrandType", "TBRANDTYPE", "FCODE", "BT-01", "model.oprValueObject.name", "餐饮");
		String meter = saved(ui, "Instrument", "TINSTRUMENT", "FCODE", "IN-01", "model.oprValueObject.name", "电表");
		assertEquals("电表", value("select FNAME from TINSTRUMENT where FOID = ?", meter));
		assertPage(ui.post("RentContractType", "create"), "form");
		assertPage(ui.post("RentContractType", "save", "model.oprValueObject.code", "RC-01", "model.oprValueObject.name", "商铺租赁"), "form");
		assertEquals("1001", value("select FSTRUID from TRENTCONTRACTTYPE where FCODE = 'RC-01'"));
		assertPage(ui.post("RentPropertyConfig", "create"), "form");
		assertPage(ui.post("RentPropertyConfig", "save", "model.oprValueObject.code", "PC-01", "model.oprValueObject.name", "商业配置"), "form");
		assertEquals("LJ_P", value("select FPROJECT from TRENTPROPERTYCONFIG where FCODE = 'PC-01'"));
	}

	/** 011.2: units published for rent, rent prices, asset areas. */
	@Test
	public void rentableUnits() throws Exception {
		saved(ui, "AssetAreaRegistration", "TASSETAREAREGISTRATION", "FVOUCHERID", "AR-01");
		String price = saved(ui, "MoenyPrice", "TMOENYPRICE", "FVOUCHERID", "MP-01");
		assertEquals("LJ_P", value("select FPROJECT from TMOENYPRICE where FOID = ?", price));
		String units = ui.report("RentTable");
		assertTrue(units, units.contains("\"rows\":["));
	}

	/** 011.4: fee standards and templates, reductions. */
	@Test
	public void fees() throws Exception {
		saved(ui, "FeeStandardModel", "TFEESTANDARDMODEL", "FCODE", "FM-01", "model.oprValueObject.name", "商铺模板");
		assertPage(ui.post("FeeStandardDefine", "create"), "form");
		Response noItem = ui.post("FeeStandardDefine", "save", "model.oprValueObject.code", "FD-00", "model.oprValueObject.name", "物业费");
		assertTrue(message(noItem), message(noItem).contains("请选择款项名称!"));
		saved(ui, "ReduceApply", "TREDUCEAPPLY", "FVOUCHERID", "RA-01");
	}

	/** 011.5: move-in and return. */
	@Test
	public void moveInAndReturn() throws Exception {
		saved(ui, "CustomerReturnHouse", "TCUSTOMERRETURNHOUSE", "FVOUCHERID", "TH-01");
		assertPage(ui.post("CustomerLiving", "create"), "form");
		Response noRoom = ui.post("CustomerLiving", "save", "model.oprValueObject.voucherID", "RZ-00");
		assertTrue(message(noRoom), message(noRoom).contains("请选择房屋!"));
	}

	/** 011.6: stock-take and fixed-asset handover. */
	@Test
	public void stockTakeAndHandover() throws Exception {
		assertPage(ui.open("PropertyCheck"), "headerlist");
		assertPage(ui.post("PropertyCheck", "create"), "form");
		pick(ui, "PropertyCheck", "project", "Project", "LJ_P");
		assertPage(ui.post("PropertyCheck", "save", "model.oprValueObject.voucherID", "PD-01"), "form");
		String check = (String) value("select FOID from TPROPERTYCHECK where FVOUCHERID = 'PD-01'");
		assertEquals("LJ_P", value("select FPROJECT from TPROPERTYCHECK where FOID = ?", check));
		saved(ui, "PropertyDataTransfer", "TPROPERTYDATATRANSFER", "FVOUCHERID", "YJ-01");
	}

	/** 011.8: monthly leasing performance; the shop overview. */
	@Test
	public void performanceAndReports() throws Exception {
		saved(ui, "MonthlyLeasingPerformance", "TMONTHLYLEASINGPERFORMANCE", "FVOUCHERID", "YJ-01");
		String shops = ui.report("ShopsRentGlanceList");
		assertTrue(shops, shops.contains("\"rows\":["));
	}
}
