package org.evlaren.crm.sale;

import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.prtmodelmanage.PrintTemplateTest;
import org.junit.Test;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Sales control boards: the room sale table of a building lists its rooms with their sale
 * status; a room locked from the table (as a sale voucher is edited) cannot be locked again until it
 * is unlocked. The sale table of a price table, the bird's-eye view of a project, the customer self-query, the room query.
 */
public class SaleBoardsTest {

	@Test
	public void saleTableListsAndLocksRooms() throws Throwable {
		SalesFixture.building("BG");
		List<String> rooms = new ArrayList<String>();
		for (Map<String, Object> room : report("SaleTable", "project", "P30PRJ", "building", "BG")) {
			rooms.add(room.get("code") + " " + room.get("roomStatus") + " " + room.get("layerNo") + " " + new java.math.BigDecimal(String.valueOf(room.get("buildArea"))).intValue());
		}
		assertEquals(Arrays.asList("BG-101 未推 1层 100", "BG-102 未售 1层 90", "BG-201 未售 2层 100", "BG-202 未售 2层 90"), rooms);

		JSONObject lock = lock("lockRoom", "room", "BG102");
		assertEquals("true", lock.getString("msg"));
		assertEquals("该房屋正在进行销售单编辑，已锁定！", lock("lockRoom", "room", "BG102").getString("msg"));
		assertEquals("解锁成功!", lock("unLockRoom", "room", "BG102", "lock", lock.getString("lock")).getString("msg"));
		assertEquals("true", lock("lockRoom", "room", "BG102").getString("msg"));
	}

	/**
	 * The sale table of a price table (opened from it with its oid) lists the building's rooms with the table's
	 * prices, the rooms outside the table without their figures; the bird's-eye view of a project places its
	 * buildings, coloured unreleased (grey) or for sale (blue), where the saved view puts them; the customer
	 * self-query lists the rooms of the buildings chosen; the room query counts a building's rooms per sale status
	 * and tells that a room for sale has no voucher to open (2).
	 */
	@Test
	public void priceSaleTableBirdEyeSelfQueryAndRoomQuery() throws Throwable {
		SalesFixture.building("BQ");
		op("RoomPriceManager", "create");
		op("RoomPriceManager", "saveRoomPriceManagerLine", "roomOids", "BQ201,BQ202");
		assertNull(error(op("RoomPriceManager", "save", "model.oprValueObject.voucherID", "JG15")));
		String prices = (String) one("select FOID from TROOMPRICEMANAGER where FVOUCHERID = 'JG15'");
		// the line of BQ202 priced anew on the table (the room keeps 990000)
		exec("UPDATE TROOMPRICEMANAGERLINE SET FAFTERSALEAMOUNT = 950000 WHERE FPARENT = '" + prices + "' AND FROOM = 'BQ202'");
		op("RoomPriceSaleTable", "initial", "roomPriceManagerOid", prices);
		assertEquals("BQ101 - - -|BQ102 - - -|BQ201 BQ-201 未售 1100000|BQ202 BQ-202 未售 950000",
				values(report("RoomPriceSaleTable", "project", "P30PRJ", "building", "BQ"), "oid code roomStatus amount"));

		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('P15PRJ', 3, '_DefaultCompanyOId', 'P15', '望江苑', true, true, '0015')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('P15B1', 3, '_DefaultCompanyOId', 'P15B1', '望江1栋', 'P15PRJ'),"
						+ " ('P15B2', 3, '_DefaultCompanyOId', 'P15B2', '望江2栋', 'P15PRJ')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FROOMSTATUS) VALUES"
						+ " ('P15R1', 3, '_DefaultCompanyOId', 'P15R1', '101', 'P15PRJ', 'P15B1', 1), ('P15R2', 3, '_DefaultCompanyOId', 'P15R2', '102', 'P15PRJ', 'P15B2', 2)");
		op("ProjectBirdEye", "initial", "project", "P15PRJ");
		assertEquals("望江1栋~P15B1~0,0,90,30~#808080^望江2栋~P15B2~100,0,90,30~#0000FF^", eye("findBuildByProject"));
		assertEquals("true", String.valueOf(JSONObject.fromObject(op("ProjectBirdEye", "saveProjectBirdEye", "projectId", "P15PRJ", "bgImage", "/upload/wj.jpg",
				"buildPosition", "P15B1,300,70^P15B2,400,105", "color", "#FF0000", "strong", "1", "fontSize", "20")).get("returnValue")));
		assertEquals("/upload/wj.jpg,#FF0000,true,20", eye("findSettingByProject"));
		assertEquals("望江1栋~P15B1~300,70,80,20~#808080^望江2栋~P15B2~400,105,80,20~#0000FF^", eye("findBuildByProject"));

		assertEquals("P15R1 101 1|P15R2 102 2", values(report("CustomerSelfQuery", "company", "_DefaultCompanyOId", "project", "P15PRJ", "buildings", "P15B1,P15B2", "building", "P15B1,P15B2"), "oid name roomStatus"));
		assertEquals("P15R2 102 2", values(report("CustomerSelfQuery", "company", "_DefaultCompanyOId", "project", "P15PRJ", "buildings", "P15B2", "building", "P15B2"), "oid name roomStatus"));

		op("A_RoomQuery", "initial");
		op("A_RoomQuery", "StatisticalAnalys", "buildingId", "BQ");
		Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "A_RoomQuery");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"\",\"pageKey\":\"saPage\",\"name\":\"statisticalAnalys\",\"titleKey\":\"StatisticalAnalysTitles\","
				+ "\"dataKey\":\"StatisticalAnalysList\",\"property\":\"\",\"edit\":false,\"treeGrid\":false}");
		WebSupport.upload(SalesFixture.admin(), "/A_RoomQuery.action", fields, null, null, null);
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> statuses = (List<Map<String, Object>>) JSONObject.fromObject(op("A_RoomQuery", "getJqGridData", "isAjaxEvent", "true")).get("rows");
		assertEquals("未推 25 1 100 10000 100|未售 75 3 280 10679 299", values(statuses, "roomStatus proportion cnt buildArea buildPrice roomAmount"));
		assertEquals("2,", JSONObject.fromObject(op("A_RoomQuery", "queryPage", "roomOid", "BQ201")).getString("returnValue"));
	}

	/**
	 * A room printed from the room query through its print model (printModel): the place holders named in room_printdefine.properties
	 * filled from the room and from the values the page posts.
	 */
	@Test
	public void roomPrintedThroughItsTemplate() throws Throwable {
		SalesFixture.building("W8GB");
		XWPFDocument doc = new XWPFDocument();
		doc.createParagraph().createRun().setText("<#房间编号#> <#房间名称#>室，<#所在楼栋#>，建筑面积<#建筑面积#>，分摊<#分摊面积#>");
		Object model = PrintTemplateTest.printModel(doc, "W8G-PM2", "房间价格单", "MA_A_RoomQuery");

		Screens.open("A_RoomQuery");
		XWPFDocument printed = new XWPFDocument(new ByteArrayInputStream(Screens.download("A_RoomQuery", "printModel", "modelId", model, "oid", "W8GB201",
				"roomOid", "W8GB201", "shareArea", "12.5", "printType", "word")));
		assertEquals("W8GB-201 201室，W8GB楼，建筑面积100.0000000000，分摊12.5", printed.getParagraphs().get(0).getText());
		printed.close();
	}

	/**
	 * The room query's checks before a booking, subscription, signing, reservation or house choice read the room's lock as a number
	 * (TROOM.FISLOCK, "(Integer) lock"): a locked room for sale is refused (2), a free one passes (no code; before: BIT, ClassCastException on each check).
	 */
	@Test
	public void roomQueryChecksReadTheRoomLock() throws Throwable {
		op("A_RoomQuery", "initial");
		exec("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FROOMSTATUS, FISLOCK) VALUES ('W1BX1', 3, '_DefaultCompanyOId', 'W1BX1', '101', 2, 1),"
				+ " ('W1BX2', 3, '_DefaultCompanyOId', 'W1BX2', '102', 2, 0)");
		for (String check : new String[] { "signBook", "signSub", "sign", "signReserve", "chooseHouse" }) {
			assertEquals(check, "2", JSONObject.fromObject(JSONObject.fromObject(op("A_RoomQuery", check, "roomOid", "W1BX1")).getString("returnValue")).getString("errCode"));
		}
		assertEquals("{}", JSONObject.fromObject(op("A_RoomQuery", "signBook", "roomOid", "W1BX2")).getString("returnValue"));
	}

	private static String eye(String operation) throws Throwable {
		return JSONObject.fromObject(op("ProjectBirdEye", operation, "projectId", "P15PRJ")).getString("returnValue");
	}

	private static JSONObject lock(String operation, Object... parameters) throws Throwable {
		return JSONObject.fromObject(op("SaleTable", operation, parameters)).getJSONObject("returnValue");
	}

	/** Rooms kept back (保留房): a room picked into the reserve's lines and posted back from its form's grid as the page posts it is kept back on saving (status 3). */
	@Test
	public void roomReservedThroughItsGrid() throws Throwable {
		SalesFixture.building("W2NRS");
		op("SaleRoomReserve", "create");
		op("SaleRoomReserve", "changeProject", "model.oprValueObject.project", "P30PRJ");
		op("SaleRoomReserve", "saveSaleRoomReserveLine", "isUiEvent", "true", "property", "saleRoomReserveLine", "oids", "W2NRS202");
		JSONArray lines = SalesFixture.gridRows("SaleRoomReserve", "saleRoomReserveLine");
		assertNull(SalesFixture.saveWithGrid("SaleRoomReserve", "saleRoomReserveLine", lines, "model.oprValueObject.voucherID", "W2N-BL1",
				"model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W2NRS202", 3)), SalesFixture.rows("select l.FROOM, cast(r.FROOMSTATUS as int) from TSALEROOMRESERVELINE l"
				+ " join TSALEROOMRESERVE v on v.FOID = l.FPARENT join TROOM r on r.FOID = l.FROOM where v.FVOUCHERID = 'W2N-BL1'"));
	}

	/** A kept-back room let go (解除保留): picked into the countermand's lines and posted back from its form's grid as the page posts it, the room is for sale again on saving (status 2). */
	@Test
	public void roomLetGoThroughItsGrid() throws Throwable {
		SalesFixture.building("W2NJC");
		exec("UPDATE TROOM SET FROOMSTATUS = 3 WHERE FOID = 'W2NJC202'");
		op("SaleRoomCountermand", "create");
		op("SaleRoomCountermand", "changeProject", "model.oprValueObject.project", "P30PRJ");
		op("SaleRoomCountermand", "saveSaleRoomCountermandLine", "isUiEvent", "true", "property", "saleRoomCountermandLine", "oids", "W2NJC202");
		JSONArray lines = SalesFixture.gridRows("SaleRoomCountermand", "saleRoomCountermandLine");
		assertNull(SalesFixture.saveWithGrid("SaleRoomCountermand", "saleRoomCountermandLine", lines, "model.oprValueObject.voucherID", "W2N-JC1",
				"model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W2NJC202", 2)), SalesFixture.rows("select l.FROOM, cast(r.FROOMSTATUS as int) from TSALEROOMCOUNTERMANDLINE l"
				+ " join TSALEROOMCOUNTERMAND v on v.FOID = l.FPARENT join TROOM r on r.FOID = l.FROOM where v.FVOUCHERID = 'W2N-JC1'"));
	}

	/**
	 * Rooms picked into a let-go (解除保留) whose lines already hold one with no room chosen yet: the room is added, and
	 * the check for repeated rooms finds none.
	 */
	@Test
	public void roomPickedBesideALineWithoutRoom() throws Throwable {
		SalesFixture.building("W4GNR");
		op("SaleRoomCountermand", "create");
		op("SaleRoomCountermand", "changeProject", "model.oprValueObject.project", "P30PRJ");
		op("SaleRoomCountermand", "createDetail", "property", "saleRoomCountermandLine");
		op("SaleRoomCountermand", "saveDetail", "property", "saleRoomCountermandLine");
		op("SaleRoomCountermand", "saveSaleRoomCountermandLine", "isUiEvent", "true", "property", "saleRoomCountermandLine", "oids", "W4GNR202");
		JSONArray lines = SalesFixture.gridRows("SaleRoomCountermand", "saleRoomCountermandLine");
		assertEquals(lines.toString(), 2, lines.size());
		assertTrue(lines.toString(), lines.toString().contains("W4GNR-202"));
		assertEquals("", JSONObject.fromObject(op("SaleRoomCountermand", "whetherSaleRoomCountermandLineRepeat", "isUiEvent", "true"))
				.getString("returnValue"));
	}

	/** A room's areas changed (房源变更): the room picked into the change's lines, its new areas entered in its form's grid, are the room's areas on saving. */
	@Test
	public void roomAreasChangedInItsGrid() throws Throwable {
		SalesFixture.building("W2NBG");
		op("RoomChange", "create");
		op("RoomChange", "changeProject", "model.oprValueObject.project", "P30PRJ");
		op("RoomChange", "saveRoomChangeLines", "isUiEvent", "true", "property", "roomChangeLine", "oids", "W2NBG201");
		JSONArray lines = SalesFixture.gridRows("RoomChange", "roomChangeLine");
		assertEquals(1, lines.size());
		lines.getJSONObject(0).put("newBuildArea", "105");
		lines.getJSONObject(0).put("newInnerArea", "86");
		assertNull(SalesFixture.saveWithGrid("RoomChange", "roomChangeLine", lines, "model.oprValueObject.voucherID", "W2N-BG1",
				"model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList(105, 86, 19)), SalesFixture.rows("select cast(FBUILDAREA as int), cast(FINNERAREA as int), cast(FAPPORTIONAREA as int)"
				+ " from TROOM where FOID = 'W2NBG201'"));
	}
	/**
	 * A form saved as its page saves it: every grid of the form (the screen's getEditDetailProperty) asked and its rows posted back as
	 * received, the line of one grid whose <key> reads <keyValue> given a value; the page's error.
	 */
	public static String savedWithEveryGrid(String action, String grids, String grid, String key, String keyValue, String property, String value,
			String... header) throws Throwable {
		List<String> p = new ArrayList<String>(Arrays.asList(header));
		for (String g : grids.split(",")) {
			JSONArray lines = SalesFixture.gridRows(action, g);
			for (Object o : lines) {
				if (g.equals(grid) && String.valueOf(((JSONObject) o).opt(key)).contains(keyValue)) {
					((JSONObject) o).put(property, value);
				}
			}
			p.add("JsonDataSrc_" + g);
			p.add(lines.toString());
		}
		return error(SalesFixture.multipart(action, "save", p.toArray(new String[0])));
	}

	/**
	 * Price tables (定价, 调自然间面积价格, 外部价格审核: RoomPriceManager, AdjustAreaPriceCheck, OutRoomPriceCheck) reopened and saved as their page
	 * saves them: the rooms' price lines kept, a remark typed on one line stored.
	 */
	@Test
	public void priceLinesKeptWhenTheirFormIsSaved() throws Throwable {
		String[] screens = { "RoomPriceManager", "AdjustAreaPriceCheck", "OutRoomPriceCheck" };
		for (int i = 0; i < screens.length; i++) {
			String b = "W3R4CB" + i, voucher = "W3R4CJG" + i;
			SalesFixture.building(b);
			op(screens[i], "create");
			op(screens[i], "saveRoomPriceManagerLine", "roomOids", b + "201," + b + "202");
			assertNull(error(op(screens[i], "save", "model.oprValueObject.voucherID", voucher)));
			String prices = (String) one("select FOID from TROOMPRICEMANAGER where FVOUCHERID = ?", voucher);
			assertNull(error(op(screens[i], "modify", "oid", prices)));
			assertNull(savedWithEveryGrid(screens[i], "roomPriceManagerLine", "roomPriceManagerLine", "room", b + "202", "remark", "W3R4C备注" + i,
					"model.oprValueObject.voucherID", voucher));
			assertEquals(screens[i], Arrays.asList(Arrays.asList(b + "201", null), Arrays.asList(b + "202", "W3R4C备注" + i)),
					SalesFixture.rows("select FROOM, FREMARK from TROOMPRICEMANAGERLINE where FPARENT = ? order by FROOM", prices));
		}
	}

	/** A room picked into a reserve by its form's room picker, which posts no property: the line is made and saved (before: NPE at HdMain.createNewDetailValueObject, no line). */
	@Test
	public void roomReservedByPickerWithoutProperty() throws Throwable {
		SalesFixture.building("W4R4DRP");
		op("SaleRoomReserve", "create");
		op("SaleRoomReserve", "changeProject", "model.oprValueObject.project", "P30PRJ");
		op("SaleRoomReserve", "saveSaleRoomReserveLine", "isUiEvent", "true", "oids", "W4R4DRP202");
		assertNull(SalesFixture.saveWithGrid("SaleRoomReserve", "saleRoomReserveLine", SalesFixture.gridRows("SaleRoomReserve", "saleRoomReserveLine"),
				"model.oprValueObject.voucherID", "W4R4D-BL1", "model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4DRP202", 3)), SalesFixture.rows("select l.FROOM, cast(r.FROOMSTATUS as int) from TSALEROOMRESERVELINE l"
				+ " join TSALEROOMRESERVE v on v.FOID = l.FPARENT join TROOM r on r.FOID = l.FROOM where v.FVOUCHERID = 'W4R4D-BL1'"));
	}

	/** A room picked into a countermand by its form's room picker, which posts no property: the line is made and saved (before: NPE, no line). */
	@Test
	public void roomLetGoByPickerWithoutProperty() throws Throwable {
		SalesFixture.building("W4R4DRQ");
		exec("UPDATE TROOM SET FROOMSTATUS = 3 WHERE FOID = 'W4R4DRQ102'");
		op("SaleRoomCountermand", "create");
		op("SaleRoomCountermand", "changeProject", "model.oprValueObject.project", "P30PRJ");
		op("SaleRoomCountermand", "saveSaleRoomCountermandLine", "isUiEvent", "true", "oids", "W4R4DRQ102");
		assertNull(SalesFixture.saveWithGrid("SaleRoomCountermand", "saleRoomCountermandLine", SalesFixture.gridRows("SaleRoomCountermand", "saleRoomCountermandLine"),
				"model.oprValueObject.voucherID", "W4R4D-JC1", "model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4DRQ102", 2)), SalesFixture.rows("select l.FROOM, cast(r.FROOMSTATUS as int) from TSALEROOMCOUNTERMANDLINE l"
				+ " join TSALEROOMCOUNTERMAND v on v.FOID = l.FPARENT join TROOM r on r.FOID = l.FROOM where v.FVOUCHERID = 'W4R4D-JC1'"));
	}

	/** A room picked into an area adjustment by its form's room picker, which posts no property: the line with the room's areas is made and saved (before: NPE, no line). */
	@Test
	public void roomAreasPickedWithoutProperty() throws Throwable {
		SalesFixture.building("W4R4DRT");
		exec("INSERT INTO TADJUSTTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMAREASTATUS) VALUES"
				+ " ('W4R4DAT1', 3, '_DefaultCompanyOId', 'W4R4DAT1', 'W4R4D实测', 'W4R4DPRJ', 4)");
		op("AdjustRoomArea", "create");
		op("AdjustRoomArea", "saveAdujstRoomAreaLine", "isUiEvent", "true", "oids", "W4R4DRT201");
		assertNull(SalesFixture.saveWithGrid("AdjustRoomArea", "adjustRoomAreaLine", SalesFixture.gridRows("AdjustRoomArea", "adjustRoomAreaLine"),
				"model.oprValueObject.voucherID", "W4R4D-TZ1", "model.oprValueObject.project", "P30PRJ", "model.oprValueObject.adjustType.oid", "W4R4DAT1"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4DRT201", 100, 80)), SalesFixture.rows("select l.FROOM, cast(l.FOLDBUILDAREA as int), cast(l.FOLDINNERAREA as int)"
				+ " from TADJUSTROOMAREALINE l join TADJUSTROOMAREA v on v.FOID = l.FPARENT where v.FVOUCHERID = 'W4R4D-TZ1'"));
	}

	/** The customers' self query answers the sale parameters of the project chosen, not those of the company. */
	@Test
	public void customerSelfQueryTakesTheProjectsSaleParameters() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W6CSQP', 3, '_DefaultCompanyOId', 'W6CSQP', 'W6自助苑')",
				"INSERT INTO TPROJECTSALEPARAMETER (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FCUSTOMERSEARCHSALED, FCUSTOMERSEARCHUNSALE) VALUES"
						+ " ('W6CSQSP', 3, '_DefaultCompanyOId', 'W6CSQP', 'W6已售', 'W6未售')");
		op("CustomerSelfQuery", "initial");
		JSONObject parameters = JSONObject.fromObject(op("CustomerSelfQuery", "getSaleParameterAjax", "isAjaxEvent", "true", "project", "W6CSQP"));
		assertEquals("W6未售 W6已售", parameters.get("unSailed") + " " + parameters.get("sailed"));
	}

	/**
	 * A subscribed room's areas changed with the contract updated by inner area: the subscription's amount is its contract inner price
	 * (13000, below the list's 13750) times the new inner area, 84 m2, and its contract build price that amount over the new 105 m2.
	 */
	@Test
	public void roomChangeByInnerAreaKeepsTheContractPrice() throws Throwable {
		SalesFixture.building("W5G5C");
		SalesFixture.subscribed("W5G5C201", SalesFixture.saleOpportunity("W5G5KC", "W5G5变更", "13900051002"), "W5G5-QYC");
		exec("UPDATE TSUBSCRIBEV SET FCONTRACTINNERPRICE = 13000, FINNERPRICE = 13750 WHERE FVOUCHERID = 'W5G5-QYC'");
		op("RoomChange", "create");
		op("RoomChange", "changeProject", "model.oprValueObject.project", "P30PRJ");
		op("RoomChange", "saveRoomChangeLines", "isUiEvent", "true", "property", "roomChangeLine", "oids", "W5G5C201");
		JSONArray lines = SalesFixture.gridRows("RoomChange", "roomChangeLine");
		lines.getJSONObject(0).put("newBuildArea", "105");
		lines.getJSONObject(0).put("newInnerArea", "84");
		assertNull(SalesFixture.saveWithGrid("RoomChange", "roomChangeLine", lines, "model.oprValueObject.voucherID", "W5G5-BG1",
				"model.oprValueObject.project", "P30PRJ", "model.oprValueObject.updateContract", "false", "model.oprValueObject.updateContractByInnerArea", "true"));
		assertEquals(Arrays.asList(Arrays.asList(1092000, 10400, 1155000)), SalesFixture.rows("select cast(FROOMAMOUNT as int), cast(FCONTRACTBUILDPRICE as int),"
				+ " cast(FQUOTEDAMOUNT as int) from TSUBSCRIBEV where FVOUCHERID = 'W5G5-QYC'"));
	}
}
