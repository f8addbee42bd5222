package org.evlaren.crm.market;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.hwtweb;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.op;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport;
import org.junit.Test;

import com.fasterxml.jackson.databind.JsonNode;

import net.sf.json.JSONArray;
import stubs.wangke.WangkeHost;

/**
 * Room inventory: a room released for sale (and its release refused again), rooms reserved and
 * one un-reserved, each change of status sent to the Wangke listing platform (its stand-in stubs.wangke,
 * which hands out a token and keeps the houses it is sent), a room mortgaged (a reserved one
 * refused) and its mortgage released.
 */
public class RoomInventoryTest {

	static int status(String room) throws Exception {
		return ((Number) one("select FROOMSTATUS from TROOM where FOID = ?", room)).intValue();
	}

	@Test
	public void roomsReleasedReservedAndMortgaged() throws Throwable {
		SalesFixture.building("B7");
		op("A_RoomPublish", "initial");
		op("A_RoomPublish", "publish", "oid", "B7101");
		assertNull(error(op("A_RoomPublish", "publishSave", "model.oprValueObject.buildPrice", "10500")));
		assertEquals(2, status("B7101"));
		assertEquals(10500, ((Number) one("select FBUILDPRICE from TROOM where FOID = 'B7101'")).intValue());
		assertEquals("B7-101房屋已经放盘,请勿重复放盘!", error(op("A_RoomPublish", "publish", "oid", "B7101")));

		exec("INSERT INTO TROOMMODEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('P30RM', 3, '_DefaultCompanyOId', 'A1', '三室两厅', 'P30PRJ')",
				"UPDATE TROOM SET FROOMMODEL = 'P30RM', FOUTID = FCODE WHERE FBUILDING = 'B7'",
				"UPDATE TPROJECT SET FOUTID = 'WK-EST-1' WHERE FOID = 'P30PRJ'", "UPDATE TBUILDING SET FOUTID = 'WK-B1' WHERE FOID = 'B7'");
		WangkeHost wangke = new WangkeHost().app("app1", "s1").start(0);
		String[][] settings = { { "wangke.url", wangke.url("") }, { "wangke.appid", "app1" }, { "wangke.keySecret", "s1" }, { "wangke.tenantid", "T1" } };
		for (String[] s : settings) {
			s[1] = hwtweb(s[0], s[1]);
		}
		try {
			op("RoomReserve", "create", "roomOids", "B7102,B7201");
			assertNull(error(op("RoomReserve", "save", "model.oprValueObject.voucherID", "YL01")));
			assertEquals(3, status("B7102"));
			assertEquals(3, status("B7201"));
			op("UnRoomReserve", "create", "roomOids", "B7102");
			assertNull(error(op("UnRoomReserve", "save", "model.oprValueObject.voucherID", "TY01")));
			assertEquals(2, status("B7102"));
			assertEquals(3, status("B7201"));
		} finally {
			for (String[] s : settings) {
				hwtweb(s[0], s[1]);
			}
			wangke.stop();
		}
		// three pushes of the houses' status: B7-102 reserved and released again, B7-201 reserved
		assertEquals(3, Collections.frequency(wangke.requests(), "POST /api/saas/house {}"));
		List<String> sent = new ArrayList<String>();
		for (Map.Entry<String, JsonNode> h : wangke.kept("/api/saas/house").entrySet()) {
			sent.add(h.getKey() + ":" + h.getValue().path("saleStatus").asText() + ":" + h.getValue().path("estateId").asText() + ":" + h.getValue().path("houseType").asText());
		}
		Collections.sort(sent);
		assertEquals("[B7-102:2:WK-EST-1:三室两厅, B7-201:3:WK-EST-1:三室两厅]", sent.toString());

		op("RoomMortgage", "create", "roomOids", "B7202");
		assertNull(error(op("RoomMortgage", "save", "model.oprValueObject.voucherID", "DY01", "model.oprValueObject.mortgageMoney", "500000")));
		String mortgage = (String) one("select FOID from TROOMMORTGAGE where FVOUCHERID = 'DY01'");
		assertEquals("202", one("select FROOMSTR from TROOMMORTGAGE where FOID = ?", mortgage));
		op("RoomMortgage", "create", "roomOids", "B7201");
		assertTrue(String.valueOf(error(op("RoomMortgage", "save", "model.oprValueObject.voucherID", "DY02"))).contains("不可以进行抵押操作"));
		op("UnRoomMortgage", "create", "RoomMortgageOid", mortgage);
		assertNull(error(op("UnRoomMortgage", "save", "model.oprValueObject.voucherID", "JC01")));
		assertEquals(8, ((Number) one("select FSTATUS from TROOMMORTGAGE where FOID = ?", mortgage)).intValue());
	}

	/**
	 * Resources by area section: the unsold rooms for sale of a company's project, in all and per
	 * area section (the default company's, the company having none), not subscribed or not signed.
	 */
	@Test
	public void unsoldRoomsByAreaSection() throws Throwable {
		resourceRooms();
		String columns = "saleNumber saleArea saleAmount number0 area0 amount0 number1 area1 amount1 number2 area2 amount2";
		assertEquals("资源项目 2 210 210 1 80 80 0 - - 1 130 130", resources("ResourcesAreaAnalysis", "1", columns));
		assertEquals("资源项目 3 310 310 1 80 80 1 100 100 1 130 130", resources("ResourcesAreaAnalysis", "2", columns));
	}

	/** Resources by amount section (万元): the same rooms in the default company's amount sections. */
	@Test
	public void unsoldRoomsByAmountSection() throws Throwable {
		resourceRooms();
		exec("INSERT INTO TROOMAMOUNTSECTION (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTARTVALUE, FENDVALUE) VALUES"
				+ " ('P30M1', 3, '_DefaultCompanyOId', 'M1', '100万以下', 0, 100), ('P30M2', 3, '_DefaultCompanyOId', 'M2', '100-150万', 100, 150)");
		String columns = "saleNumber saleArea saleAmount number0 area0 amount0 number1 area1 amount1";
		assertEquals("资源项目 2 210 210 1 80 80 1 130 130", resources("ResourcesAmountAnalysis", "1", columns));
		assertEquals("资源项目 3 310 310 1 80 80 2 230 230", resources("ResourcesAmountAnalysis", "2", columns));
	}

	/** Resources by property type: the same rooms by the leaf property types of the company and the default one. */
	@Test
	public void unsoldRoomsByPropertyType() throws Throwable {
		resourceRooms();
		exec("INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF) VALUES ('P30PT1', 3, 'P30RA_CO', 'ZZ', '住宅', true),"
				+ " ('P30PT2', 3, 'P30RA_CO', 'SY', '商业', true)", "UPDATE TROOM SET FPROPERTYTYPE = CASE WHEN FOID = 'P30RA3' THEN 'P30PT2' ELSE 'P30PT1' END WHERE FPROJECT = 'P30RA'");
		List<Object> types = new ArrayList<Object>();
		for (List<Object> type : SalesFixture.rows("select FOID from TPROPERTYTYPE where FSTATUS = 3 and FLEAF = 1 and FCOMPANYOID in ('P30RA_CO', '_DefaultCompanyOId')")) {
			types.add(type.get(0));
		}
		int home = types.indexOf("P30PT1"), shop = types.indexOf("P30PT2");
		String columns = "saleNumber number" + home + " area" + home + " amount" + home + " number" + shop + " area" + shop + " amount" + shop;
		assertEquals("资源项目 2 1 80 80 1 130 130", resources("ResourcesPropertyAnalysis", "1", columns));
		assertEquals("资源项目 3 2 180 180 1 130 130", resources("ResourcesPropertyAnalysis", "2", columns));
	}

	/**
	 * Resources in total: a project's rooms opened last year (one unsold, one subscribed this year,
	 * one signed last year) and this year (one signed), not subscribed and not signed.
	 */
	@Test
	public void goodsValueOfLastYearThisYearAndUnsold() throws Throwable {
		SalesFixture.admin();
		int y = java.time.LocalDate.now().getYear();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30RT', 3, 'P30RT_CO', 'RT', '货值项目')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMSTATUS, FBUILDAREA, FAMOUNT, FOPENINGDATE, FWHETHERSALE) VALUES"
						+ " ('P30RT1', 3, 'P30RT_CO', 'T1', 'T1', 'P30RT', 2, 80, 800000, '" + (y - 1) + "-06-01', true),"
						+ " ('P30RT2', 3, 'P30RT_CO', 'T2', 'T2', 'P30RT', 6, 100, 1000000, '" + (y - 1) + "-06-01', true),"
						+ " ('P30RT3', 3, 'P30RT_CO', 'T3', 'T3', 'P30RT', 7, 120, 1200000, '" + y + "-01-02', true),"
						+ " ('P30RT4', 3, 'P30RT_CO', 'T4', 'T4', 'P30RT', 7, 90, 900000, '" + (y - 1) + "-01-02', true)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FVOUCHERDATE, FACTUALCONTRACTDATE) VALUES"
						+ " ('P30TS2', 3, 'P30RT_CO', 'RG-T2', 1, 'P30RT', 'P30RT2', '" + y + "-01-03', NULL),"
						+ " ('P30TS3', 3, 'P30RT_CO', 'QY-T3', 2, 'P30RT', 'P30RT3', '" + y + "-01-03', '" + y + "-01-04'),"
						+ " ('P30TS4', 3, 'P30RT_CO', 'QY-T4', 2, 'P30RT', 'P30RT4', '" + (y - 1) + "-05-01', '" + (y - 1) + "-05-10')");
		String columns = "projectName halfYearNumber halfYearArea halfYearAmount newYearNumber newYearArea newYearAmount saleYearNumber saleYearArea"
				+ " saleYearAmount unSaleNumber unSaleArea unSaleAmount";
		assertEquals("货值项目 2 180 180 1 120 120 2 220 220 1 80 80",
				SalesFixture.values(SalesFixture.report("ResourcesTotalAnalysis", "company", "P30RT_CO", "saleType", "1"), columns));
		assertEquals("货值项目 2 180 180 1 120 120 1 120 120 2 180 180",
				SalesFixture.values(SalesFixture.report("ResourcesTotalAnalysis", "company", "P30RT_CO", "saleType", "2"), columns));
	}

	/**
	 * Sales daily on 2026-03-15: a project's vouchers per property type (in all, in the month), its
	 * subscribed and signed amounts per day of the month and per month, drawn as the page's charts.
	 */
	@Test
	public void salesDailyChartsOfADay() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30SD', 3, 'P30SD_CO', 'SD', '日报项目')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF) VALUES ('P30DT1', 3, 'P30SD_CO', 'DZ', '日住宅', true), ('P30DT2', 3, 'P30SD_CO', 'DS', '日商业', true)",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE, FROOMSTATUS, FWHETHERSALE) VALUES ('P30DR1', 3, 'P30SD_CO', 'D1', 'D1', 'P30SD', 'P30DT1', 7, true),"
						+ " ('P30DR2', 3, 'P30SD_CO', 'D2', 'D2', 'P30SD', 'P30DT1', 6, true), ('P30DR3', 3, 'P30SD_CO', 'D3', 'D3', 'P30SD', 'P30DT2', 6, true),"
						+ " ('P30DR4', 3, 'P30SD_CO', 'D4', 'D4', 'P30SD', 'P30DT2', 6, true)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FVOUCHERDATE, FSUBSCRIBEAMOUNT, FACTUALCONTRACTDATE, FCONTRACTAMOUNT) VALUES"
						+ " ('P30DS1', 3, 'P30SD_CO', 'QY-D1', 2, 'P30SD', 'P30DR1', '2026-03-02', 1000000, '2026-03-10', 1020000),"
						+ " ('P30DS2', 3, 'P30SD_CO', 'RG-D2', 1, 'P30SD', 'P30DR2', '2026-01-20', 800000, NULL, NULL),"
						+ " ('P30DS3', 3, 'P30SD_CO', 'RG-D3', 1, 'P30SD', 'P30DR3', '2026-03-15', 500000, NULL, NULL),"
						+ " ('P30DS4', 3, 'P30SD_CO', 'RG-D4', 1, 'P30SD', 'P30DR4', '2026-03-16', 700000, NULL, NULL)");
		op("SalesDaily", "initial", "virtual", "true");
		String found = op("SalesDaily", "search", "isUiEvent", "true", "company", "P30SD_CO", "project", "SD", "voucherDate", "2026-03-15");
		assertTrue(found, found.contains("{\"subscribeAmount\":500000,\"xValue\":\"03-15\"}"));
		com.fasterxml.jackson.databind.JsonNode charts = new com.fasterxml.jackson.databind.ObjectMapper().readTree(op("SalesDaily", "getECharts", "isAjaxEvent", "true"));
		assertEquals("[\"日住宅\",\"日商业\"] [2,1] [1,1]", charts.at("/totalPropertyContrast/yAxis/data") + " " + charts.at("/totalPropertyContrast/series/0/data") + " "
				+ charts.at("/currentMonthPropertyContrast/series/0/data"));
		com.fasterxml.jackson.databind.JsonNode month = charts.at("/currentMonthSalesTrend"), year = charts.at("/lastTwelveMonthSalesTrend");
		assertEquals("15 100.0 50.0 102.0", month.at("/xAxis/data").size() + " " + month.at("/series/0/data/1") + " " + month.at("/series/0/data/14") + " " + month.at("/series/1/data/9"));
		assertEquals("2025-04 80.0 150.0 102.0", year.at("/xAxis/data/0").asText() + " " + year.at("/series/0/data/9") + " " + year.at("/series/0/data/11") + " " + year.at("/series/1/data/11"));
	}

	/**
	 * Valid prices: a project's rooms for sale per property type, and per building and property
	 * type: floor and list prices, the subscribed room's deal amount, goods value and premium.
	 */
	@Test
	public void validPricesPerPropertyTypeAndBuilding() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30VP', 3, 'P30VP_CO', 'VP', '价格项目')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('P30VB1', 3, 'P30VP_CO', 'V1', '价1栋', 'P30VP'), ('P30VB2', 3, 'P30VP_CO', 'V2', '价2栋', 'P30VP')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF) VALUES ('P30VT1', 3, 'P30VP_CO', 'VZ', '价住宅', true), ('P30VT2', 3, 'P30VP_CO', 'VS', '价商业', true)",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FPROPERTYTYPE, FROOMSTATUS, FBUILDAREA, FBUILDPRICE, FAMOUNT,"
						+ " FBUILDLOWPRICE, FROOMLOWPRICE, FWHETHERSALE) VALUES ('P30VR1', 3, 'P30VP_CO', 'V1', 'V1', 'P30VP', 'P30VB1', 'P30VT1', 2, 100, 10000, 1000000, 9000, 900000, true),"
						+ " ('P30VR2', 3, 'P30VP_CO', 'V2', 'V2', 'P30VP', 'P30VB1', 'P30VT1', 6, 120, 11000, 1320000, 9500, 1140000, true),"
						+ " ('P30VR3', 3, 'P30VP_CO', 'V3', 'V3', 'P30VP', 'P30VB2', 'P30VT2', 2, 50, 20000, 1000000, 18000, 900000, true)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FROOMAMOUNT) VALUES ('P30VS2', 3, 'P30VP_CO', 'RG-V2', 1, 'P30VP', 'P30VR2', 1350000)");
		String prices = "sumBuildArea minLowPrice maxLowPrice avgLowPrice sumLowPrice minSalePrice maxSalePrice aveSalePrice sumSalePrice"
				+ " contractBuildArea aveContractPrice sumContractAmount hzPrice hzAmount avePremiumPrice sumPremiumAmount";
		List<Map<String, Object>> rows = SalesFixture.report("ValidPriceAnalysis", "company", "P30VP_CO", "project", "VP", "mode", "propertyType");
		assertEquals("价住宅 220 9000 9500 9273 2040000 10000 11000 10545 2320000 120 11250 1350000 10682 2350000 250 30000"
				+ "|价商业 50 18000 18000 18000 900000 20000 20000 20000 1000000 - - - 20000 1000000 - -", SalesFixture.values(rows, "propertyType " + prices));
		rows = SalesFixture.report("ValidPriceAnalysis", "company", "P30VP_CO", "project", "VP", "mode", "build,propertyType");
		assertEquals("价1栋 价住宅 220 2350000|价2栋 价商业 50 1000000", SalesFixture.values(rows, "build propertyType sumBuildArea hzAmount"));
	}

	/**
	 * The subscriptions of May of a project of a company of its own by the company's area sections
	 * (in the order of their code: A 100-1000, B 0-100), a signing and a subscription of April left out; the
	 * amount of all its parts, or the room's price alone.
	 */
	@Test
	public void subscriptionsByAreaSection() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P37SA1', 3, 'P37SA_CO', 'SA1', '分析项目')",
				"INSERT INTO TROOMAREASECTION (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTARTVALUE, FENDVALUE) VALUES"
						+ " ('P37SAB', 3, 'P37SA_CO', 'B', '100以下', 0, 100), ('P37SAA', 3, 'P37SA_CO', 'A', '100以上', 100, 1000)",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FAMOUNT) VALUES"
						+ " ('P37SAR1', 3, 'P37SA_CO', 'R1', 'R1', 'P37SA1', 80, 800000), ('P37SAR2', 3, 'P37SA_CO', 'R2', 'R2', 'P37SA1', 120, 1200000)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHERTYPE, FPROJECT, FROOM) VALUES ('P37SAV1', 3, 'P37SA_CO', 2, 'P37SA1', 'P37SAR1'),"
						+ " ('P37SAV2', 3, 'P37SA_CO', 2, 'P37SA1', 'P37SAR2'), ('P37SAV3', 3, 'P37SA_CO', 3, 'P37SA1', 'P37SAR1'), ('P37SAV4', 3, 'P37SA_CO', 2, 'P37SA1', 'P37SAR2')",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FROOMAMOUNT, FFITAMOUNT) VALUES"
						+ " ('P37SAH1', 'P37SAV1', false, '2026-05-10', 1, 80, 800000, 50000), ('P37SAH2', 'P37SAV2', false, '2026-05-31', 1, 120, 1200000, 0),"
						+ " ('P37SAH3', 'P37SAV3', false, '2026-05-11', 1, 80, 800000, 0), ('P37SAH4', 'P37SAV4', false, '2026-04-30', 1, 120, 1200000, 0)");
		String columns = "projectName numSum areaSum amountSum num0 area0 amount0 num1 area1 amount1";
		assertEquals("分析项目 2 200 205 1 120 120 1 80 85", SalesFixture.values(SalesFixture.report("SaleAnalysisAreaReport", "company", "P37SA_CO",
				"voucherDate_GTE", "2026-05-01", "voucherDate_LTE", "2026-05-31"), columns));
		assertEquals("分析项目 2 200 200 1 120 120 1 80 80", SalesFixture.values(SalesFixture.report("SaleAnalysisAreaReport", "company", "P37SA_CO",
				"voucherDate_GTE", "2026-05-01", "voucherDate_LTE", "2026-05-31", "amountCom", "1"), columns));
	}

	/**
	 * 房产信息查询: the rooms of a building of a project of a company of its own with their prices (quoted C = A + B), a
	 * subscribed room with its voucher's deal amount and premium over its amount, a room of another building left out;
	 * the footer totals the areas and amounts.
	 */
	@Test
	public void roomPricesOfABuilding() throws Throwable {
		SalesFixture.admin();
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P34BRP', 3, 'P34B_RPCO', 'P34RP', '房价项目')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('P34BRB1', 3, 'P34B_RPCO', 'RPB1', '房价1栋', 'P34BRP'),"
						+ " ('P34BRB2', 3, 'P34B_RPCO', 'RPB2', '房价2栋', 'P34BRP')",
				"INSERT INTO TROOMMODEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('P34BRPM', 3, 'P34B_RPCO', 'RPM', '两房', 'P34BRP')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FROOMMODEL, FPRICETYPE, FROOMSTATUS, FBUILDAREA, FBUILDPRICE, FAMOUNT,"
						+ " FBUILDSIDEPRICE, FROOMSIDEAMOUNT, FBUILDLOWPRICE, FROOMLOWPRICE, FBUILDRECORDPRICE, FROOMRECORDAMOUNT) VALUES"
						+ " ('P34BRR1', 3, 'P34B_RPCO', 'RP101', '1栋101', 'P34BRP', 'P34BRB1', 'P34BRPM', 1, 2, 100, 10000, 1000000, 500, 50000, 9000, 900000, 12000, 1200000),"
						+ " ('P34BRR2', 3, 'P34B_RPCO', 'RP102', '1栋102', 'P34BRP', 'P34BRB1', 'P34BRPM', 2, 6, 120, 11000, 1320000, 0, 0, 10000, 1200000, 0, 0),"
						+ " ('P34BRR3', 3, 'P34B_RPCO', 'RP201', '2栋201', 'P34BRP', 'P34BRB2', 'P34BRPM', 1, 2, 90, 10000, 900000, 0, 0, 0, 0, 0, 0)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FROOMAMOUNT) VALUES ('P34BRS2', 3, 'P34B_RPCO', 'RG-RP2', 1, 'P34BRP', 'P34BRR2', 1350000)");
		List<Map<String, Object>> rows = SalesFixture.report("RoomPriceQuery", "company", "P34B_RPCO", "project", "P34RP", "building", "RPB1");
		assertEquals("1栋101 两房 建筑单价基准 100 10000 1000000 500 50000 10500 1050000 9000 900000 12000 1200000 - - 未售"
				+ "|1栋102 两房 套内单价基准 120 11000 1320000 0 0 11000 1320000 10000 1200000 0 0 1350000 30000 认购", SalesFixture.values(rows, "roomNO roomModel priceType"
						+ " saleArea salePrice saleAmount sidePrice sideAmount sumPrice sumAmount floorPrice floorAmount recordPrice recordAmount contractAmount salePremiumAmount saleStatus"));
		com.fasterxml.jackson.databind.ObjectMapper json = new com.fasterxml.jackson.databind.ObjectMapper();
		com.fasterxml.jackson.databind.JsonNode sum = json.readTree(op("RoomPriceQuery", "getFooterData", "isUiEvent", "true")).get("returnValue");
		@SuppressWarnings("unchecked")
		Map<String, Object> footer = json.convertValue(sum.isTextual() ? json.readTree(sum.asText()) : sum, Map.class);
		assertEquals("220 2320000 50000 2370000 2100000 1200000 1350000 30000", SalesFixture.values(Collections.singletonList(footer),
				"saleArea saleAmount sideAmount sumAmount floorAmount recordAmount contractAmount salePremiumAmount"));
	}

	/**
	 * 房产信息查询 opened in a session of its own (the page asks the grid's model) and exported in full, then as its current
	 * page, no page having been queried yet: the second export is written as well (before, its totals row was added to no list).
	 */
	@Test
	public void roomPricesExportedInFullThenTheCurrentPage() throws Throwable {
		SalesFixture.admin();
		WebSupport.Client user = WebSupport.signIn("admin", "admin");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "RoomPriceQuery");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"\",\"edit\":false,\"treeGrid\":false}");
		WebSupport.upload(user, "/RoomPriceQuery.action", fields, null, null, null);
		for (String exportPage : new String[] { "all", "currentPageForce" }) {
			String answer = WebSupport.post(user, "/RoomPriceQuery.action", WebSupport.params("operation", "exportGrid", "activitycode", "RoomPriceQuery",
					"isUiEvent", "true", "exportPage", exportPage)).body;
			assertTrue(exportPage + ": " + answer, !answer.contains("\"errors\""));
		}
	}

	private static boolean resourceRooms;

	/** A project of a company of its own with four rooms for sale: unsold, subscribed, unpublished and signed. */
	private static synchronized void resourceRooms() throws Throwable {
		if (!resourceRooms) {
			resourceRooms = true;
			SalesFixture.admin();
			exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30RA', 3, 'P30RA_CO', 'RA', '资源项目')",
					"INSERT INTO TROOMAREASECTION (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTARTVALUE, FENDVALUE) VALUES"
							+ " ('P30S1', 3, '_DefaultCompanyOId', 'S1', '90以下', 0, 90), ('P30S2', 3, '_DefaultCompanyOId', 'S2', '90-120', 90, 120),"
							+ " ('P30S3', 3, '_DefaultCompanyOId', 'S3', '120以上', 120, 1000)",
					"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMSTATUS, FBUILDAREA, FAMOUNT, FWHETHERSALE) VALUES"
							+ " ('P30RA1', 3, 'P30RA_CO', 'A1', 'A1', 'P30RA', 2, 80, 800000, true), ('P30RA2', 3, 'P30RA_CO', 'A2', 'A2', 'P30RA', 6, 100, 1000000, true),"
							+ " ('P30RA3', 3, 'P30RA_CO', 'A3', 'A3', 'P30RA', 1, 130, 1300000, true), ('P30RA4', 3, 'P30RA_CO', 'A4', 'A4', 'P30RA', 7, 95, 950000, true)",
					// their subscription and contract, without which the room status clean-up (RoomDomain.dealRoomStatus) puts them back on sale
					"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEVOUCHERTYPE) VALUES ('P30RV2', 3, 'P30RA_CO', 'P30RA', 'P30RA2', 2),"
							+ " ('P30RV4', 3, 'P30RA_CO', 'P30RA', 'P30RA4', 3)");
		}
	}

	private static String resources(String action, String saleType, String columns) throws Throwable {
		Map<String, Object> row = SalesFixture.report(action, "company", "P30RA_CO", "ResourcesAreaAnalysis".equals(action) ? "saleType" : "saleDimension", saleType).get(0);
		StringBuilder s = new StringBuilder((String) row.get("projectName"));
		for (String c : columns.split(" ")) {
			s.append(' ').append(row.get(c) == null ? "-" : String.valueOf(Math.round(Double.parseDouble(String.valueOf(row.get(c)).replace(",", "")))));
		}
		return s.toString();
	}

	/** A room released (放盘): picked into the release's lines and posted back from its form's grid as the page posts it, the room is for sale on saving (status 2). */
	@Test
	public void roomReleasedThroughItsGrid() throws Throwable {
		SalesFixture.building("W2NOQ");
		op("OpeningQuotation", "create", "type", "1");
		op("OpeningQuotation", "changeProject", "model.oprValueObject.project", "P30PRJ");
		op("OpeningQuotation", "getSelectedRoom", "isUiEvent", "true", "roomOids", "W2NOQ101");
		JSONArray lines = SalesFixture.gridRows("OpeningQuotation", "openingQuotationLine");
		assertNull(SalesFixture.saveWithGrid("OpeningQuotation", "openingQuotationLine", lines, "model.oprValueObject.voucherID", "W2N-FP1",
				"model.oprValueObject.project", "P30PRJ"));
		assertEquals(Arrays.asList(Arrays.asList("W2NOQ101", 2)), SalesFixture.rows("select l.FROOM, cast(r.FROOMSTATUS as int) from TOPENINGQUOTATIONLINE l"
				+ " join TOPENINGQUOTATION v on v.FOID = l.FPARENT join TROOM r on r.FOID = l.FROOM where v.FVOUCHERID = 'W2N-FP1'"));
	}

	/** A released room recalled (收回): it is not released again (status 1). */
	@Test
	public void releasedRoomRecalled() throws Throwable {
		SalesFixture.building("W4RC");
		op("A_RoomPublish", "initial");
		op("A_RoomPublish", "publish", "oid", "W4RC101");
		assertNull(error(op("A_RoomPublish", "publishSave", "model.oprValueObject.buildPrice", "10500")));
		assertEquals(2, status("W4RC101"));
		assertNull(error(op("A_RoomPublish", "recall", "oid", "W4RC101")));
		assertEquals(1, status("W4RC101"));
	}

	/** A room's reservation undone (撤销保留) from the room: the voucher's room list names the room alone. */
	@Test
	public void unreservedRoomListedOnItsVoucher() throws Throwable {
		SalesFixture.building("W4UV");
		op("RoomReserve", "create", "roomOids", "W4UV102");
		assertNull(error(op("RoomReserve", "save", "model.oprValueObject.voucherID", "W4UV-YL")));
		op("UnRoomReserve", "create", "roomOids", "W4UV102");
		assertNull(error(op("UnRoomReserve", "save", "model.oprValueObject.voucherID", "W4UV-TY")));
		assertEquals("102", one("select FROOMSTR from TUNROOMRESERVE where FVOUCHERID = 'W4UV-TY'"));
	}

	/**
	 * A reservation of two rooms undone from the reservation after one of them was sold: only the room still reserved goes
	 * back on sale, the sold one stays sold.
	 */
	@Test
	public void reservationUndoneLeavesItsSoldRoom() throws Throwable {
		SalesFixture.building("W4UR");
		op("RoomReserve", "create", "roomOids", "W4UR102,W4UR201");
		assertNull(error(op("RoomReserve", "save", "model.oprValueObject.voucherID", "W4UR-YL")));
		// sold through a valid subscription, else the room-status repair that a sign-in schedules (RoomDomain.dealRoomStatus) puts it back on sale
		exec("INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEVOUCHERTYPE) VALUES ('W4URSV', 3, '_DefaultCompanyOId', 'P30PRJ', 'W4UR102', 2)",
				"UPDATE TROOM SET FROOMSTATUS = 6 WHERE FOID = 'W4UR102'");
		op("UnRoomReserve", "create", "RoomReserveOid", one("select FOID from TROOMRESERVE where FVOUCHERID = 'W4UR-YL'"));
		assertNull(error(op("UnRoomReserve", "save", "model.oprValueObject.voucherID", "W4UR-TY")));
		assertEquals(6, status("W4UR102"));
		assertEquals(2, status("W4UR201"));
	}
}
