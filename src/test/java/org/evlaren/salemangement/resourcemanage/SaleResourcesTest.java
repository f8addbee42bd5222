package org.evlaren.salemangement.resourcemanage;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.junit.Test;

/**
 * Sales resources: a pre-sale permit of rooms is refused while their building has not reached
 * the pre-sale conditions; the building's pre-sale registration (PreSale) dates it, then the permit
 * (AllowSale) dates its rooms' certificates; a second permit of one of its rooms is refused.
 */
public class SaleResourcesTest {

	@Test
	public void buildingRegisteredForPreSaleAndRoomsPermitted() throws Throwable {
		SalesFixture.building("BE");
		permit("BE101,BE102");
		String refused = error(op("AllowSale", "save", "model.oprValueObject.voucherID", "YS261", "model.oprValueObject.takeDate", "2026-12-01",
				"model.oprValueObject.project", "P30PRJ"));
		assertTrue(refused, refused.matches("10[12]房屋的楼座达预售条件日期应小于等于房屋发证日期，请核实!"));

		op("PreSale", "create");
		op("PreSale", "savePreSaleLine", "selOids", "BE");
		assertNull(error(op("PreSale", "save", "model.oprValueObject.voucherID", "DY261", "model.oprValueObject.registerDate", "2026-11-20",
				"model.oprValueObject.project", "P30PRJ")));
		assertEquals("2026-11-20", String.valueOf(one("select FJOINDATE from TBUILDING where FOID = 'BE'")).substring(0, 10));

		permit("BE101,BE102");
		assertNull(error(op("AllowSale", "save", "model.oprValueObject.voucherID", "YS261", "model.oprValueObject.takeDate", "2026-12-01",
				"model.oprValueObject.project", "P30PRJ")));
		assertEquals(3, ((Number) one("select FSTATUS from TALLOWSALE where FVOUCHERID = 'YS261'")).intValue());
		List<List<Object>> rooms = rows("select FOID, FPRESALECERTIFICATEDATE from TROOM where FBUILDING = 'BE' order by FOID");
		assertEquals(Arrays.asList("2026-12-01", "2026-12-01", "null", "null"), Arrays.asList(date(rooms.get(0)), date(rooms.get(1)), date(rooms.get(2)),
				date(rooms.get(3))));

		permit("BE102");
		assertEquals("102房屋存在提交或者有效的预售许可登记单，请核实!", error(op("AllowSale", "save", "model.oprValueObject.voucherID", "YS262",
				"model.oprValueObject.takeDate", "2026-12-01", "model.oprValueObject.project", "P30PRJ")));
	}

	/** A start-up registration's building line (picked, then a row of its form's grid) posted back as the grid posts it is saved. */
	@Test
	public void startUpBuildingLineSavedThroughItsGrid() throws Throwable {
		SalesFixture.building("W2NKG");
		op("StartUpRegister", "create");
		op("StartUpRegister", "setValueByRegistLineLine", "data", "W2NKG,");
		JSONArray lines = SalesFixture.gridRows("StartUpRegister", "startUpRegisterLine");
		assertNull(SalesFixture.saveWithGrid("StartUpRegister", "startUpRegisterLine", lines, "model.oprValueObject.voucherID", "W2N-KG1",
				"model.oprValueObject.registerDate", "2026-04-01", "model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W2NKG")), rows("select l.FBUILDING from TSTARTUPREGISTERLINE l join TSTARTUPREGISTER r on r.FOID = l.FPARENT"
				+ " where r.FVOUCHERID = 'W2N-KG1'"));
	}

	/**
	 * A start-up registration dates its building's start, a second one of that building is refused;
	 * its completion is refused before the building's pre-sale date is set and before that date,
	 * then dates the building's completion and is listed.
	 */
	@Test
	public void buildingStartedThenCompleted() throws Throwable {
		SalesFixture.building("BKG");
		op("StartUpRegister", "create");
		op("StartUpRegister", "setValueByRegistLineLine", "data", "BKG,");
		assertNull(error(op("StartUpRegister", "save", "model.oprValueObject.voucherID", "KG261", "model.oprValueObject.registerDate", "2026-03-01",
				"model.oprValueObject.project", "P30PRJ")));
		assertEquals("3 2026-03-01", one("select FSTATUS from TSTARTUPREGISTER where FVOUCHERID = 'KG261'") + " " + day("FSTARTDATE"));
		op("StartUpRegister", "create");
		op("StartUpRegister", "setValueByRegistLineLine", "data", "BKG,");
		assertEquals("阳光花园-项目,BKG楼-楼座,存在提交或有效状态的开工登记单(KG261)，请核实！", error(op("StartUpRegister", "save",
				"model.oprValueObject.voucherID", "KG262", "model.oprValueObject.registerDate", "2026-03-02", "model.oprValueObject.project", "P30PRJ")));

		assertEquals("BKG楼楼座的达预售日期不可为空，请核实!", complete("2026-12-01"));
		SalesFixture.exec("UPDATE TBUILDING SET FJOINDATE = '2026-11-20' WHERE FOID = 'BKG'");
		assertEquals("BKG楼楼座的竣工交付日期应大于等于达预售条件日期，请核实!", complete("2026-11-01"));
		assertNull(complete("2026-12-01"));
		assertEquals("3 2026-12-01", one("select FSTATUS from TBUILDINGCOMPLETEREGIST where FVOUCHERID = 'JG261'") + " " + day("FCOMPLETEDATE"));
		assertTrue(op("BuildingCompleteRegist", "find").matches("(?s).*>JG261</a></td>(<td>[^<]*</td>){3}<td>2026-12-01</td>.*"));
	}

	/**
	 * Two start-up registrations of two buildings of the project; the second one cancelled (作废) leaves its
	 * building without a start date, as no registration left covers it.
	 */
	@Test
	public void startUpRegistrationCancelledClearsItsBuildingsStart() throws Throwable {
		String[] started = { "W86KA", "2026-03-01", "W86KB", "2026-03-05" };
		for (int i = 0; i < started.length; i += 2) {
			SalesFixture.building(started[i]);
			op("StartUpRegister", "create");
			op("StartUpRegister", "setValueByRegistLineLine", "data", started[i] + ",");
			assertNull(error(op("StartUpRegister", "save", "model.oprValueObject.voucherID", started[i] + "-KG", "model.oprValueObject.registerDate",
					started[i + 1], "model.oprValueObject.project", "P30PRJ")));
		}
		String second = (String) one("select FOID from TSTARTUPREGISTER where FVOUCHERID = 'W86KB-KG'");
		assertNull(error(op("StartUpRegister", "cancel", "oid", second)));
		assertEquals(Arrays.asList(Arrays.asList("W86KA", "2026-03-01"), Arrays.asList("W86KB", "null")), rows("select FOID, coalesce(cast(cast(FSTARTDATE as date)"
				+ " as varchar), 'null') from TBUILDING where FOID in ('W86KA', 'W86KB') order by FOID"));
	}

	/**
	 * A project value registration with a line of the building's property type; on validation the
	 * buildings take their rooms' area and the unit price of the latest validated registration of their
	 * project and type (none before this one), so its copy (next version) prices the building.
	 */
	@Test
	public void projectValueRegisteredThenCopiedAsNextVersion() throws Throwable {
		SalesFixture.building("BPV");
		SalesFixture.exec("INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF) VALUES ('P30PTV', 3, '_DefaultCompanyOId', 'PTV', '高层住宅V', true)",
				"UPDATE TBUILDING SET FPROPERTYTYPE = 'P30PTV' WHERE FOID = 'BPV'");
		op("ProjectValueRegist", "create");
		op("ProjectValueRegist", "createDetail", "property", "projectValueRegistLine");
		op("Prompt", "findByProperty", "MClassCode", "PropertyType", "activitycode", "ProjectValueRegist", "relation", "proType", "property", "code", "value", "PTV",
				"oprVO", "oprDetailValueObject");
		assertNull(error(op("ProjectValueRegist", "saveDetail", "property", "projectValueRegistLine", "model.oprDetailValueObject.unitPrice", "12000",
				"model.oprDetailValueObject.okArea", "380", "model.oprDetailValueObject.totalPrice", "4560000")));
		assertNull(error(op("ProjectValueRegist", "save", "model.oprValueObject.voucherID", "HZ261", "model.oprValueObject.project", "P30PRJ")));
		String building = "select FBUILDINGAREA, FUNITPRICE, FTOTALPRICE from TBUILDING where FOID = 'BPV'";
		assertEquals("[3, V1.0] [380, 0, 0]", rows("select FSTATUS, FVERSIONNUM from TPROJECTVALUEREGIST where FVOUCHERID = 'HZ261'").get(0) + " " + plain(building));

		op("ProjectValueRegist", "copy", "oid", one("select FOID from TPROJECTVALUEREGIST where FVOUCHERID = 'HZ261'"));
		assertNull(error(op("ProjectValueRegist", "save", "model.oprValueObject.voucherID", "HZ262")));
		assertEquals("[3, V2.0] [380, 12000, 4560000]", rows("select FSTATUS, FVERSIONNUM from TPROJECTVALUEREGIST where FVOUCHERID = 'HZ262'").get(0) + " "
				+ plain(building));
		String list = op("ProjectValueRegist", "find");
		assertTrue(list.contains(">HZ261</a>") && list.contains(">HZ262</a>"));
	}

	private static String plain(String sql) throws Exception {
		List<Object> row = rows(sql).get(0);
		StringBuilder s = new StringBuilder();
		for (Object v : row) {
			s.append(s.length() == 0 ? "[" : ", ").append(((java.math.BigDecimal) v).stripTrailingZeros().toPlainString());
		}
		return s.append("]").toString();
	}

	/**
	 * Two rooms bound to a main room as its attached units (parking, storage) and listed in its grid;
	 * binding one of them to another room is refused; unbinding one sets it free again.
	 */
	@Test
	public void attachedRoomsBoundListedAndUnbound() throws Throwable {
		SalesFixture.building("BSB");
		SalesFixture.exec("UPDATE TROOM SET FBINDSTATUS = 1 WHERE FBUILDING = 'BSB'"); // not bound, as a new RoomVO is
		op("SubsidiaryBinding", "modify", "oid", "BSB201");
		assertNull(error(op("SubsidiaryBinding", "saveAttachingRoomLine", "oids", "BSB101,BSB102,")));
		String bind = "select FOID, FBINDSTATUS from TROOM where FBUILDING = 'BSB' order by FOID";
		assertEquals("[[BSB101, 3], [BSB102, 3], [BSB201, 2], [BSB202, 1]]", rows(bind).toString());
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "SubsidiaryBinding");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"attachingRoomLine\",\"edit\":true,\"treeGrid\":false}");
		WebSupport.upload(SalesFixture.admin(), "/SubsidiaryBinding.action", fields, null, null, null);
		JSONArray grid = JSONObject.fromObject(op("SubsidiaryBinding", "getJqGridData", "property", "attachingRoomLine", "isAjaxEvent", "true")).getJSONArray("rows");
		assertEquals("[101 未推 100 1000000, 102 未售 90 900000]", new java.util.TreeSet<String>(Arrays.asList(room(grid, 0), room(grid, 1))).toString());

		op("SubsidiaryBinding", "modify", "oid", "BSB202");
		assertEquals("绑定状态为附属的房屋【101】不允许再次绑定，请核实！", error(op("SubsidiaryBinding", "saveAttachingRoomLine", "oids", "BSB101")));
		op("SubsidiaryBinding", "modify", "oid", "BSB201");
		assertNull(error(op("SubsidiaryBinding", "removeDetail", "oid", one("select FOID from TATTACHINGROOMLINE where FATTACHINGROOM = 'BSB102'"))));
		assertEquals("[[BSB101, 3], [BSB102, 1], [BSB201, 2], [BSB202, 1]]", rows(bind).toString());
	}

	private static String room(JSONArray grid, int i) {
		JSONObject row = grid.getJSONObject(i);
		return row.get("roomName") + " " + row.get("roomStatusName") + " " + new java.math.BigDecimal(row.get("buildingArea").toString()).intValue() + " "
				+ new java.math.BigDecimal(row.get("amount").toString()).intValue();
	}

	/** A building value voucher (作价入股) saved with the building chosen on its form, which it keeps; it is listed. */
	@Test
	public void buildingValueSavedWithItsBuildings() throws Throwable {
		SalesFixture.building("BBV");
		op("BuildingValue", "create");
		op("BuildingValue", "savePreSaleLine", "selOids", "BBV");
		assertNull(error(op("BuildingValue", "save", "model.oprValueObject.voucherID", "ZJ261", "model.oprValueObject.registerDate", "2026-12-01",
				"model.oprValueObject.project", "P30PRJ")));
		assertEquals("[[3, BBV]]", rows("select v.FSTATUS, r.FBUILDINGOID from TBUILDINGVALUE v join TBUILDINGVALUEBUILDINGREL r on r.FBUILDINGVALUEOID = v.FOID"
				+ " where v.FVOUCHERID = 'ZJ261'").toString());
		assertTrue(op("BuildingValue", "find").matches("(?s).*>ZJ261</a></td>(<td>[^<]*</td>){3}<td>2026-12-01</td>.*"));
	}

	/** A completion registration of building BKG on that date, chosen on its form; its error. */
	private static String complete(String date) throws Throwable {
		op("BuildingCompleteRegist", "create");
		op("BuildingCompleteRegist", "savePreSaleLine", "selOids", "BKG");
		return error(op("BuildingCompleteRegist", "save", "model.oprValueObject.voucherID", "JG261", "model.oprValueObject.registerDate", date,
				"model.oprValueObject.project", "P30PRJ"));
	}

	private static String day(String column) throws Exception {
		return String.valueOf(one("select " + column + " from TBUILDING where FOID = 'BKG'")).substring(0, 10);
	}

	/** A new permit with the rooms chosen on its form. */
	private static void permit(String rooms) throws Throwable {
		op("AllowSale", "create");
		op("AllowSale", "saveAllowSaleLine", "selOids", rooms);
	}

	private static String date(List<Object> room) {
		return room.get(1) == null ? "null" : String.valueOf(room.get(1)).substring(0, 10);
	}

	/**
	 * A project's value registration: its lines (one per property type of the project's sale parameters) are the rows of its form's
	 * grid, where each type's value is entered. The project is made here, after the screen's projects may have been read into its
	 * context (BfpMain.initData keeps them per sign-in), so the screen is opened in a sign-in of its own, as a user opening it anew.
	 */
	@Test
	public void projectValueEnteredInItsGrid() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('W9R2PRJ', 3, '_DefaultCompanyOId', 'W9R2P', 'W9R2湖畔', true, true, '0W9R2')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W9R2PA', 3, '_DefaultCompanyOId', 'W9R2PRJ')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W9R2PA', 'P30STAFF1')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF, FHOUSETYPE) VALUES ('W9R2PT1', 3, '_DefaultCompanyOId', 'W9R2T1', 'W9R2高层', true, 1)",
				"INSERT INTO TPROJECTSALEPARAMETER (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W9R2PSP', 3, '_DefaultCompanyOId', 'W9R2PRJ')",
				"INSERT INTO TPROJECTSALEPARAMETERPROJECTFORMATS (FPROJECTSALEPARAMETEROID, FPROPERTYTYPEOID) VALUES ('W9R2PSP', 'W9R2PT1')");
		WebSupport.Client user = WebSupport.signIn("admin", "admin");
		String action = "/ProjectValueRegist.action";
		WebSupport.post(user, action, WebSupport.params("operation", "create", "activitycode", "ProjectValueRegist"));
		WebSupport.post(user, action, WebSupport.params("operation", "changeProject", "activitycode", "ProjectValueRegist", "property", "projectValueRegistLine",
				"model.oprValueObject.project", "W9R2PRJ"));
		Map<String, String> model = new LinkedHashMap<String, String>();
		model.put("operation", "getJqGridModel");
		model.put("activitycode", "ProjectValueRegist");
		model.put("isAjaxEvent", "true");
		model.put("tagParams", "{\"pager\":\"pager\",\"property\":\"projectValueRegistLine\",\"edit\":true,\"treeGrid\":false}");
		WebSupport.upload(user, action, model, null, null, null);
		JSONArray lines = JSONObject.fromObject(WebSupport.post(user, action, WebSupport.params("operation", "getJqGridData", "activitycode", "ProjectValueRegist",
				"property", "projectValueRegistLine", "isAjaxEvent", "true")).body).getJSONArray("rows");
		// create made the lines of the project on screen, if any; changeProject adds this project's
		JSONArray own = new JSONArray();
		for (int i = 0; i < lines.size(); i++) {
			if (lines.getJSONObject(i).getString("proType").contains("W9R2PT1")) {
				own.add(lines.getJSONObject(i));
			}
		}
		assertEquals(lines.toString(), 1, own.size());
		own.getJSONObject(0).put("okArea", "12000");
		own.getJSONObject(0).put("unitPrice", "15000");
		own.getJSONObject(0).put("totalPrice", "180000000");
		Map<String, String> save = new LinkedHashMap<String, String>();
		save.put("operation", "save");
		save.put("activitycode", "ProjectValueRegist");
		save.put("model.oprValueObject.voucherID", "W9R2-HZ1");
		save.put("model.oprValueObject.project", "W9R2PRJ");
		save.put("JsonDataSrc_projectValueRegistLine", own.toString());
		assertNull(error(WebSupport.upload(user, action, save, null, null, null).body));
		assertEquals(Arrays.asList(Arrays.asList("W9R2PT1", 12000, 15000, 180000000L)), rows("select l.FPROTYPE, cast(l.FOKAREA as int), cast(l.FUNITPRICE as int),"
				+ " cast(l.FTOTALPRICE as bigint) from TPROJECTVALUEREGISTLINE l join TPROJECTVALUEREGIST v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W9R2-HZ1'"));
	}

	/**
	 * A new registration (save and new: continueSave keeps the project of the one on screen) makes its lines, one per property type of
	 * the project's sale parameters, in create, where the page posts no property: the lines are the class's composite part.
	 */
	@Test
	public void newRegistrationMakesALinePerPropertyType() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('W8R4BPRJ', 3, '_DefaultCompanyOId', 'W8R4BP', 'W8R4B河畔', true, true, '0W8R4B')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W8R4BPA', 3, '_DefaultCompanyOId', 'W8R4BPRJ')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W8R4BPA', 'P30STAFF1')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF, FHOUSETYPE) VALUES ('W8R4BPT1', 3, '_DefaultCompanyOId', 'W8R4BT1', 'W8R4B洋房', true, 1)",
				"INSERT INTO TPROJECTSALEPARAMETER (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W8R4BPSP', 3, '_DefaultCompanyOId', 'W8R4BPRJ')",
				"INSERT INTO TPROJECTSALEPARAMETERPROJECTFORMATS (FPROJECTSALEPARAMETEROID, FPROPERTYTYPEOID) VALUES ('W8R4BPSP', 'W8R4BPT1')");
		WebSupport.Client user = WebSupport.signIn("admin", "admin");
		String action = "/ProjectValueRegist.action";
		WebSupport.post(user, action, WebSupport.params("operation", "create", "activitycode", "ProjectValueRegist"));
		WebSupport.post(user, action, WebSupport.params("operation", "changeProject", "activitycode", "ProjectValueRegist", "property", "projectValueRegistLine",
				"model.oprValueObject.project", "W8R4BPRJ"));
		WebSupport.post(user, action, WebSupport.params("operation", "create", "activitycode", "ProjectValueRegist", "continueSave", "true"));
		Map<String, String> model = new LinkedHashMap<String, String>();
		model.put("operation", "getJqGridModel");
		model.put("activitycode", "ProjectValueRegist");
		model.put("isAjaxEvent", "true");
		model.put("tagParams", "{\"pager\":\"pager\",\"property\":\"projectValueRegistLine\",\"edit\":true,\"treeGrid\":false}");
		WebSupport.upload(user, action, model, null, null, null);
		JSONArray lines = JSONObject.fromObject(WebSupport.post(user, action, WebSupport.params("operation", "getJqGridData", "activitycode", "ProjectValueRegist",
				"property", "projectValueRegistLine", "isAjaxEvent", "true")).body).getJSONArray("rows");
		assertEquals(lines.toString(), 1, lines.size());
		lines.getJSONObject(0).put("okArea", "800");
		lines.getJSONObject(0).put("unitPrice", "21000");
		lines.getJSONObject(0).put("totalPrice", "16800000");
		Map<String, String> save = new LinkedHashMap<String, String>();
		save.put("operation", "save");
		save.put("activitycode", "ProjectValueRegist");
		save.put("model.oprValueObject.voucherID", "W8R4B-HZ1");
		save.put("model.oprValueObject.project", "W8R4BPRJ");
		save.put("JsonDataSrc_projectValueRegistLine", lines.toString());
		assertNull(error(WebSupport.upload(user, action, save, null, null, null).body));
		assertEquals(Arrays.asList(Arrays.asList("W8R4BPT1", 800, 21000)), rows("select l.FPROTYPE, cast(l.FOKAREA as int),"
				+ " cast(l.FUNITPRICE as int) from TPROJECTVALUEREGISTLINE l join TPROJECTVALUEREGIST v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W8R4B-HZ1'"));
	}
}
