package org.evlaren.crm.market;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.evlaren.web.ExcelTransferTest;
import org.junit.Test;

/**
 * Pricing: a price trial of a building from a base price and a floor factor, a quotation of a
 * room whose validation sets the room's price, and a discount rule refused without its dates.
 */
public class PricingTest {

	@Test
	public void pricesTriedQuotedAndDiscountRuleChecked() throws Throwable {
		SalesFixture.building("B6");
		op("A_TrialBalance", "create");
		op("A_TrialBalance", "createDetail", "property", "trialBalanceFloorLine");
		op("A_TrialBalance", "saveDetail", "property", "trialBalanceFloorLine", "model.oprDetailValueObject.floor", "2",
				"model.oprDetailValueObject.coefficient", "300");
		assertEquals("请填写基点价格", error(op("A_TrialBalance", "trial", "trialBalanceBuildings", "B6")));
		assertNull(error(op("A_TrialBalance", "trial", "model.oprValueObject.basePrice", "10000", "trialBalanceBuildings", "B6")));
		assertNull(error(op("A_TrialBalance", "save", "model.oprValueObject.voucherID", "SS01")));
		List<String> lines = new ArrayList<String>();
		for (List<Object> r : rows("select r.FNAME, l.FBUILDPRICE, l.FAMOUNT from TTRIALBALANCELINE l join TROOM r on r.FOID = l.FROOM"
				+ " join TTRIALBALANCE t on t.FOID = l.FPARENT where t.FVOUCHERID = 'SS01' order by r.FNAME")) {
			lines.add(r.get(0) + ":" + ((Number) r.get(1)).intValue() + ":" + ((Number) r.get(2)).intValue());
		}
		assertEquals(Arrays.asList("101:10000:1000000", "102:10000:900000", "201:10300:1030000", "202:10300:927000"), lines);

		// the quotation's lines take the room's price; on validation the quoted price is the room's
		op("A_Quotation", "create");
		op("A_Quotation", "saveQuotationLine", "isUiEvent", "true", "property", "quotationLine", "oids", "B6202");
		exec("UPDATE TROOM SET FBUILDPRICE = 0, FAMOUNT = 0 WHERE FOID = 'B6202'");
		assertNull(error(op("A_Quotation", "save", "model.oprValueObject.voucherID", "BJ01")));
		assertEquals(3, ((Number) one("select FSTATUS from TQUOTATION where FVOUCHERID = 'BJ01'")).intValue());
		List<Object> room = rows("select FBUILDPRICE, FAMOUNT from TROOM where FOID = 'B6202'").get(0);
		assertEquals(Arrays.asList(11000, 990000), Arrays.asList(((Number) room.get(0)).intValue(), ((Number) room.get(1)).intValue()));

		op("A_DiscountRule", "create");
		assertEquals("折扣策略管理：生效日期不能为空\\n折扣策略管理：失效日期不能为空", error(op("A_DiscountRule", "save",
				"model.oprValueObject.code", "ZK01", "model.oprValueObject.name", "开盘九五折")));
	}

	/**
	 * The trial's orientation factors entered in a batch: confirmOrientations reads the project's orientations
	 * (findOrientationByProject), which open the batch entry; 500 is given to W1R7南 and none to W1R7北, so room 201 facing south
	 * is tried at 10500 and 202 facing north at the base price (before, the service answered null, no batch was opened and the
	 * factors went to a single empty line, on which the trial stopped).
	 */
	@Test
	public void orientationFactorsEnteredInABatch() throws Throwable {
		SalesFixture.building("W1R7O");
		exec("INSERT INTO TORIENTATION (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W1R7OS', 3, '_DefaultCompanyOId', 'W1R7OS', 'W1R7南'),"
				+ " ('W1R7ON', 3, '_DefaultCompanyOId', 'W1R7ON', 'W1R7北')",
				"UPDATE TROOM SET FORIENTATION = 'W1R7OS' WHERE FOID = 'W1R7O201'", "UPDATE TROOM SET FORIENTATION = 'W1R7ON' WHERE FOID = 'W1R7O202'");
		op("A_TrialBalance", "create");
		SalesFixture.select("A_TrialBalance", "project", "Project", "P30PRJ");
		assertTrue(op("A_TrialBalance", "confirmOrientations", "isUiEvent", "true").contains("\"returnValue\":\"Y\""));
		op("A_TrialBalance", "createDetail", "property", "trialBalanceOrientationLine");
		op("A_TrialBalance", "saveDetail", "property", "trialBalanceOrientationLine", "oOid", Arrays.asList("W1R7OS", "W1R7ON"), "oCoefficient", Arrays.asList("500", "0.0"));
		assertNull(error(op("A_TrialBalance", "trial", "model.oprValueObject.basePrice", "10000", "trialBalanceBuildings", "W1R7O")));
		assertNull(error(op("A_TrialBalance", "save", "model.oprValueObject.voucherID", "W1R7SS")));
		assertEquals("[[201, 10500, 1050000], [202, 10000, 900000]]", rows("select r.FNAME, cast(l.FBUILDPRICE as int), cast(l.FAMOUNT as int) from TTRIALBALANCELINE l"
				+ " join TROOM r on r.FOID = l.FROOM join TTRIALBALANCE t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W1R7SS' and r.FLAYERNO = 2 order by r.FNAME").toString());
	}

	/** The buildings a trial is run on stay with the saved trial: reopened, it is tried again without choosing them anew. */
	@Test
	public void trialKeepsItsBuildings() throws Throwable {
		SalesFixture.building("BTB");
		op("A_TrialBalance", "create");
		assertNull(error(op("A_TrialBalance", "trial", "model.oprValueObject.basePrice", "10000", "trialBalanceBuildings", "BTB")));
		assertNull(error(op("A_TrialBalance", "save", "model.oprValueObject.voucherID", "SS07")));
		op("A_TrialBalance", "modify", "oid", one("select FOID from TTRIALBALANCE where FVOUCHERID = 'SS07'"));
		assertNull(error(op("A_TrialBalance", "trial", "model.oprValueObject.basePrice", "12000")));
	}
	/**
	 * A quotation's room (W1NQ202, chosen into its lines) priced in its grid at 12500 a square metre and 1125000 in all: the line keeps
	 * the prices entered there and the validated quotation gives them to the room (before, the grid had no column and its row no oid).
	 */
	@Test
	public void quotationPriceEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W1NQ");
		op("A_Quotation", "create");
		op("A_Quotation", "saveQuotationLine", "isUiEvent", "true", "property", "quotationLine", "oids", "W1NQ202");
		String line = gridLineOid("A_Quotation", "quotationLine");
		assertNull(error(SalesFixture.multipart("A_Quotation", "save", "model.oprValueObject.voucherID", "W1NBJ1", "JsonDataSrc_quotationLine",
				"[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\",\"buildUnitPrice\":\"12500\",\"amount\":\"1125000\"}]")));
		assertEquals(Arrays.asList(12500, 1125000), ints(rows("select l.FBUILDUNITPRICE, l.FAMOUNT from TQUOTATIONLINE l join TQUOTATION q on q.FOID = l.FPARENT"
				+ " where q.FVOUCHERID = 'W1NBJ1'").get(0)));
		assertEquals(Arrays.asList(12500, 1125000), ints(rows("select FBUILDPRICE, FAMOUNT from TROOM where FOID = 'W1NQ202'").get(0)));
	}

	/**
	 * A base price sheet's room (W1NP201, chosen into its lines) given its low price in its grid (10500 a square metre): the line keeps it
	 * and the validated sheet gives it to the room as its low price (before, the grid had no column and its row no oid).
	 */
	@Test
	public void basePriceEnteredInItsGrid() throws Throwable {
		SalesFixture.building("W1NP");
		op("A_BasePrice", "create");
		op("A_BasePrice", "saveBasePriceLine", "isUiEvent", "true", "property", "basePriceLine", "oids", "W1NP201");
		String line = gridLineOid("A_BasePrice", "basePriceLine");
		assertNull(error(SalesFixture.multipart("A_BasePrice", "save", "model.oprValueObject.voucherID", "W1NDJ1", "JsonDataSrc_basePriceLine",
				"[{\"oid\":\"" + line + "\",\"oprStatus\":\"1\",\"buildLowPrice\":\"10500\"}]")));
		assertEquals(10500, ((Number) one("select l.FBUILDLOWPRICE from TBASEPRICELINE l join TBASEPRICE b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W1NDJ1'"))
				.intValue());
		assertEquals(10500, ((Number) one("select FBUILDLOWPRICE from TROOM where FOID = 'W1NP201'")).intValue());
	}

	/**
	 * Base prices imported from an Excel file through the list's 导入: the list offers it, its page
	 * (表头与明细一起, HDType) hands out the template of the sheet with its lines and posts the filled file to /UploadServlet, whose importData stores
	 * the sheet W1IMDJ1 with its two rooms' low prices (before, the list had no import and the sheet's columns had no data type).
	 */
	@Test
	public void basePricesImportedFromExcel() throws Throwable {
		SalesFixture.building("W1IM");
		exec("UPDATE TROOM SET FNAME = FOID WHERE FBUILDING = 'W1IM'");
		String list = op("A_BasePrice", "initial");
		assertTrue(list, list.contains("value=\"importDataFromExcel\""));
		String header = op("A_BasePrice", "importDataFromExcel", "oid", "", "oids", "");
		String page = WebSupport.get(SalesFixture.admin(), ExcelTransferTest.match(header, "class=\"hdtype\" href=\"([^\"]+)\"").replace("&amp;", "&")).body;
		byte[] template = ExcelTransferTest.download(ExcelTransferTest.link(WebSupport.get(SalesFixture.admin(),
				ExcelTransferTest.match(page, "class=\"template\" href=\"([^\"]+)\"").replace("&amp;", "&"))));
		byte[] file = ExcelTransferTest.fill(ExcelTransferTest.fill(template, 0, new String[] { "voucherID", "project", "quotationName" },
				new String[][] { { "W1IMDJ1", "阳光花园", "导入底价" } }), 3, new String[] { "parent", "building", "room", "buildLowPrice", "amount" },
				new String[][] { { "W1IMDJ1", "W1IM楼", "W1IM201", "10500", "1155000" }, { "W1IMDJ1", "W1IM楼", "W1IM202", "10400", "990000" } });
		WebSupport.Response sent = WebSupport.upload(SalesFixture.admin(), ExcelTransferTest.match(page, "<form class=\"upload\"[^>]* action=\"([^\"]+)\"")
				.replace("&amp;", "&"), Collections.<String, String> emptyMap(), "file", "baseprice.xls", file);
		String log = WebSupport.get(SalesFixture.admin(), "/" + URLDecoder.decode(sent.location.substring(sent.location.indexOf("url=") + 4), "UTF-8")
				.replace("%26", "&")).body;
		assertTrue(log, log.contains("<li>成功导入记录1条,导入失败0条!</li>"));
		assertEquals("[[W1IM201, 10500, 1155000], [W1IM202, 10400, 990000]]", rows("select l.FROOM, cast(l.FBUILDLOWPRICE as int), cast(l.FAMOUNT as int)"
				+ " from TBASEPRICELINE l join TBASEPRICE b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W1IMDJ1' order by l.FROOM").toString());
	}

	/**
	 * Rooms added to a base price sheet with the rooms picked on the picker of its 房屋报价表增行: the parameter's input
	 * links the generic picker of Room (several rows), which finds the building's rooms by their code and whose 选择 fills the
	 * input; the button posts the line property itself. Before, the page asked for the rooms' oids and the line property as text.
	 */
	@Test
	public void basePriceRoomsAddedFromTheirPicker() throws Throwable {
		SalesFixture.building("W72P");
		String form = op("A_BasePrice", "create");
		String picker = ExcelTransferTest.match(form, "<a class=\"picker\" target=\"_blank\" rel=\"opener\" href=\"([^\"]*param=oids)\"").replace("&amp;", "&");
		assertTrue(picker, picker.contains("MClassCode=Room&") && picker.contains("promptType=Multi"));
		// the picker's list searched by the rooms' code, as its conditions post it
		String code = ExcelTransferTest.match(WebSupport.get(SalesFixture.admin(), picker).body, "<label>code <input name=\"([^\"]+)\"");
		String list = WebSupport.post(SalesFixture.admin(), "/Prompt.action", WebSupport.params("operation", "queryData", "activitycode", "A_BasePrice",
				"param", "oids", "promptType", "Multi", "qyindex", "MQS_Room", code, "W72P-20")).body;
		assertTrue(list, list.contains("value=\"W72P201\"") && list.contains("value=\"W72P202\"") && list.contains("class=\"choose\""));
		String action = ExcelTransferTest.match(form, "value=\"saveBasePriceLine\" formaction=\"([^\"]+)\"").replace("&amp;", "&");
		assertTrue(action, action.endsWith("/A_BasePrice.action?property=basePriceLine"));
		assertNull(error(WebSupport.press(SalesFixture.admin(), form, "saveBasePriceLine", "oids", "W72P201,W72P202").body));
		assertNull(error(SalesFixture.multipart("A_BasePrice", "save", "model.oprValueObject.voucherID", "W72PDJ1")));
		assertEquals("[[W72P201], [W72P202]]", rows("select l.FROOM from TBASEPRICELINE l join TBASEPRICE b on b.FOID = l.FPARENT"
				+ " where b.FVOUCHERID = 'W72PDJ1' order by l.FROOM").toString());
	}

	/** The oid of the first row of a form's line grid, as its page asks for the grid's model and then its rows. */
	private static String gridLineOid(String action, String property) throws Throwable {
		SalesFixture.multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
		String data = op(action, "getJqGridData", "isAjaxEvent", "true", "property", property);
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		org.junit.Assert.assertTrue(data, oid.find());
		return oid.group(1);
	}


	private static List<Integer> ints(List<Object> values) {
		List<Integer> result = new ArrayList<Integer>();
		for (Object value : values) {
			result.add(((Number) value).intValue());
		}
		return result;
	}
}
