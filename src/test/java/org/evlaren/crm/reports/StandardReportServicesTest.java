/*
 * Runs the sales reports on rows each test inserts under its own oid prefix and company, and
 * compares chosen columns with expected text. A test signs in as the administrator through
 * SalesFixture, inserts rows with exec, then runs the report's action and flattens the columns
 * with values, rows joined by '|' and cells by spaces, with empty cells expected as '-'. The tree
 * report and the competing-product charts replay their pages' calls in order: treeReport runs
 * initial, search, grid model and grid data, and chart reads getECharts after a search made in the
 * same session. Several reports give amounts in units of 10,000, as the traced figures below show.
 */
package org.evlaren.crm.reports;

import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * The standard reports whose services no code provided, run through their screens on rows of their own
 * (W5R6 codes, company W5R6_CO).
 */
public class StandardReportServicesTest {

	/**
	 * 应收房款情况 for March 2026: a contract of 2025 with last year's house money partly received, a contract signed in
	 * March from a subscription of 2025 (a receipt on each), a contract of January with no plan; fees and a receipt of
	 * April are not counted.
	 */
	@Test
	public void receivableHouseMoneyOfAMonthPerProject() throws Throwable {
		SalesFixture.admin();
		// House money here is the money names of property 4 and 2 (房款 and 按揭款), the loan counted
		// too. The fee of property 8 (9,999 planned, 8,888 received) reaches no expected figure.
		// V1 is a contract of 2026-03-10 made from V0, a subscription of 2025. V2 is a contract of
		// 2025, and V3 is a January contract with no pay plan. Receipts are the collect lines
		// under R1 to R5, dated by FCOLLECTIONDATE.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R6P1', 3, 'W5R6_CO', 'W5R6P1', 'W5R6项目')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('W5R6M4', 3, 'W5R6_CO', 'W5R6FK', '房款', 4),"
						+ " ('W5R6M2', 3, 'W5R6_CO', 'W5R6AJ', '按揭款', 2), ('W5R6M8', 3, 'W5R6_CO', 'W5R6SX', '手续费', 8)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FVOUCHERDATE, FSRCVOUCHEROID) VALUES"
						+ " ('W5R6V0', 8, 'W5R6_CO', 'W5R6RG0', 2, 'W5R6P1', '2025-12-01', NULL), ('W5R6V1', 3, 'W5R6_CO', 'W5R6QY1', 3, 'W5R6P1', '2026-03-10', 'W5R6V0'),"
						+ " ('W5R6V2', 3, 'W5R6_CO', 'W5R6QY2', 3, 'W5R6P1', '2025-06-01', NULL), ('W5R6V3', 3, 'W5R6_CO', 'W5R6QY3', 3, 'W5R6P1', '2026-01-20', NULL)",
				"INSERT INTO TSALEPAYPLAN (FOID, FPARENT, FMONEYNAME, FAMOUNT, FPLANDATE) VALUES ('W5R6L1', 'W5R6V2', 'W5R6M4', 500000, '2025-10-01'),"
						+ " ('W5R6L2', 'W5R6V2', 'W5R6M8', 9999, '2025-10-01'), ('W5R6L3', 'W5R6V1', 'W5R6M4', 800000, '2026-03-20'), ('W5R6L4', 'W5R6V1', 'W5R6M2', 600000, '2026-06-30')",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FHANDLEDATE, FAMOUNT) VALUES ('W5R6H1', 'W5R6V1', '2026-03-10', 1400000),"
						+ " ('W5R6H2', 'W5R6V3', '2026-01-20', 1000000), ('W5R6H3', 'W5R6V0', '2026-01-05', 1400000)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHEROID, FPROJECT, FCOLLECTTYPE) VALUES ('W5R6R1', 3, 'W5R6_CO', 'W5R6V2', 'W5R6P1', 7),"
						+ " ('W5R6R2', 3, 'W5R6_CO', 'W5R6V2', 'W5R6P1', 7), ('W5R6R3', 3, 'W5R6_CO', 'W5R6V0', 'W5R6P1', 6), ('W5R6R4', 3, 'W5R6_CO', 'W5R6V1', 'W5R6P1', 7),"
						+ " ('W5R6R5', 3, 'W5R6_CO', 'W5R6V1', 'W5R6P1', 7)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES ('W5R6RL1', 'W5R6R1', 'W5R6M4', 200000, '2025-11-01'),"
						+ " ('W5R6RL2', 'W5R6R2', 'W5R6M4', 100000, '2026-03-05'), ('W5R6RL3', 'W5R6R3', 'W5R6M4', 50000, '2026-01-15'),"
						+ " ('W5R6RL4', 'W5R6R4', 'W5R6M4', 300000, '2026-03-25'), ('W5R6RL5', 'W5R6R4', 'W5R6M8', 8888, '2026-03-25'), ('W5R6RL6', 'W5R6R5', 'W5R6M4', 70000, '2026-04-02')");
		// In units of 10,000: lastYearBalance 30 is V2's 500,000 planned less 200,000 received in
		// 2025. Month sign is V1's 1,400,000, 140; the year adds V3's 1,000,000, 240. Month
		// receipts are 100,000 + 300,000, 40, with April's 70,000 left out. New-sign receipts are
		// 50,000 on V0 + 300,000 on V1, 35, and the year's 45. Overdue is V2's 200,000 left plus
		// V1's 800,000 due 03-20 less 300,000, 70. Not yet due is the 600,000 loan of June, 60.
		assertEquals("W5R6项目 30 140 240 40 35 45 70 60", values(report("ReceiveHouseSituation", "company", "W5R6_CO", "monthDate", "2026-03"),
				"projectName lastYearBalance monthSignAmount yearSignAmount monthSaleAmount yearNewSignAmount yearSaleAmount overdueHouseAmount unToDayHouseAmount"));
	}

	/**
	 * 客户跟踪统计 for March 2026 per project and per sales: four opportunities of two projects, one met before March
	 * (counted in the totals only) and one after it (not counted), by 来电, 来访 and 电转访, of a level and of sale phases.
	 */
	@Test
	public void customersFollowedPerProjectAndPerSales() throws Throwable {
		SalesFixture.admin();
		// O1, met in February, counts in the totals only, and O5 of April counts nowhere. O3 is a
		// 来电 with FELECTRICTOVISIT 1, and the expected row counts it under othersum, not
		// contactnum. O3 has no level, so the level counts see O1, O2 and O4 only.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R6P2', 3, 'W5R6_CF', 'W5R6FP2', 'W5R6甲'), ('W5R6P3', 3, 'W5R6_CF', 'W5R6FP3', 'W5R6乙')",
				"INSERT INTO TFOLLOWTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FGETOPPORTUNITYTYPE) VALUES ('W5R6FT1', 3, 'W5R6_CF', 'W5R6LD', 'W5R6来电', 1),"
						+ " ('W5R6FT2', 3, 'W5R6_CF', 'W5R6LF', 'W5R6来访', 2)",
				"INSERT INTO TOPPORUNITYLEVEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R6LA', 3, 'W5R6_CF', 'W5R6A', 'W5R6A级')",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('W5R6S1', 3, 'W5R6_CF', 'W5R6S1', 'W5R6张'), ('W5R6S2', 3, 'W5R6_CF', 'W5R6S2', 'W5R6李')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALES, FOBTAINTYPE, FOPPORUNITYLEVEL, FOPPORUNITYSALEPHASE, FFIRSTDATE, FELECTRICTOVISIT) VALUES"
						+ " ('W5R6O1', 3, 'W5R6_CF', 'W5R6P2', 'W5R6S1', 'W5R6FT1', 'W5R6LA', 1, '2026-02-10', 0), ('W5R6O2', 3, 'W5R6_CF', 'W5R6P2', 'W5R6S1', 'W5R6FT2', 'W5R6LA', 5, '2026-03-05', 0),"
						+ " ('W5R6O3', 3, 'W5R6_CF', 'W5R6P2', 'W5R6S2', 'W5R6FT1', NULL, 6, '2026-03-20', 1), ('W5R6O4', 3, 'W5R6_CF', 'W5R6P3', 'W5R6S2', 'W5R6FT2', 'W5R6LA', 2, '2026-03-15', 0),"
						+ " ('W5R6O5', 3, 'W5R6_CF', 'W5R6P2', 'W5R6S1', 'W5R6FT1', NULL, 1, '2026-04-05', 0)");
		// The project condition takes the projects' codes, not their oids, joined by a comma. The
		// two dates bound the month used by the _current and b-prefixed columns.
		Object[] conditions = { "company", "W5R6_CF", "project", "W5R6FP2,W5R6FP3", "voucherDate_GTE", "2026-03-01", "voucherDate_LTE", "2026-03-31" };
		// For W5R6甲, customersum 3 is O1, O2 and O3 of the four counted, 75%; level A is 2 of 3,
		// 67%. bcustomersum 2 (O2, O3) is 2 of the 3 met in March, 67%, and blevel A counts only
		// O2, 1 of 2 or 50%. For W5R6乙, O4 alone gives 1 and 25%, and its phase adds nothing to
		// followUp, subscription or sign.
		assertEquals("W5R6甲 3 75 1 1 1 2 67 1 1 1 2 67 0 1 1 1 50 1|W5R6乙 1 25 0 1 0 1 100 0 0 0 1 33 0 1 0 1 100 0", values(report("CustomerFollowStat", conditions),
				"projectName customersum customersumRate contactnum accessnum othersum level_W5R6A level_W5R6ARate followUp subscription sign"
						+ " bcustomersum bcustomersumRate contactnum_current accessnum_current othersum_current blevel_W5R6A blevel_W5R6ARate subscription_current"));
		// Per sales, on the same conditions: 张 has O1 and O2 (O5 of April dropped), 2 of 4 or 50%,
		// with only O2 in March. 李 has O3 and O4, both in March.
		assertEquals("W5R6张 2 50 1|W5R6李 2 50 2", values(report("SalesCustomerFollowStat", conditions), "saleName customersum customersumRate bcustomersum"));
	}

	/**
	 * The opportunity form's operation log of its customer (grid operateLogDatas): two logged saves of the customer,
	 * latest first, with the opportunity shown; a log of another class on the same oid is not listed.
	 */
	@Test
	public void customersOperationLogShownOnItsOpportunity() throws Throwable {
		// Creates an opportunity through the fixture. The customer oid read next is what the log
		// rows point to by FVOUCHEROID.
		String opp = SalesFixture.saleOpportunity("KHW5R6L", "W5R6日志", "13900005661");
		String customer = (String) SalesFixture.one("select FCUSTOMER from TSALEOPPORUNITY where FOID = ?", opp);
		// Column list shared by the three log rows. LG1 and LG2 log the customer class
		// MC_Customer. LG3 uses the same oid under MC_SaleOpporunity and must stay out of the
		// grid.
		String columns = "(FOID, FSTATUS, FCOMPANYOID, FLOGTYPE, FUSER, FOPERATETIME, FOPERATECLASS, FVOUCHEROID, FOPERATEDATA) VALUES ";
		// FOPERATEDATA holds the saved JSON. LG2 carries only a name, so its linkTel and category
		// are expected as '-'.
		exec("INSERT INTO TLOGDATA " + columns + "('W5R6LG1', 3, '_DefaultCompanyOId', 2, '_DefaultUserOID001', '2026-03-01 10:00:00', 'MC_Customer', '" + customer
				+ "', '{\"name\":\"W5R6旧名\",\"linkTel\":\"13900005660\",\"customerCategory\":{\"name\":\"W5R6类\"}}'),"
				+ " ('W5R6LG2', 3, '_DefaultCompanyOId', 2, '_DefaultUserOID001', '2026-03-02 10:00:00', 'MC_Customer', '" + customer + "', '{\"name\":\"W5R6日志\"}'),"
				+ " ('W5R6LG3', 3, '_DefaultCompanyOId', 2, '_DefaultUserOID001', '2026-03-03 10:00:00', 'MC_SaleOpporunity', '" + customer + "', '{\"name\":\"W5R6别类\"}')");
		// The modify operation on opp comes before the grid calls. The log rows those calls return
		// belong to opp's customer.
		op("SaleOpporunity", "modify", "nodeCode", "BFPID000000LFY0001$SaleOpporunity", "oid", opp);
		// Form fields the page posts to register the jqGrid model of property operateLogDatas.
		// getJqGridData below asks for the same property.
		java.util.Map<String, String> model = new java.util.LinkedHashMap<String, String>();
		model.put("operation", "getJqGridModel");
		model.put("activitycode", "SaleOpporunity");
		model.put("isAjaxEvent", "true");
		// tagParams names the grid's pager, its property and the keys for its titles, pages and
		// data, as the page's grid sends them.
		model.put("tagParams", "{\"pager\":\"pager\",\"property\":\"operateLogDatas\",\"titleKey\":\"logT\",\"pageKey\":\"logP\",\"dataKey\":\"logD\"}");
		// Posts the model fields to the opportunity action in the administrator's session before
		// the data is read.
		org.evlaren.start.WebSupport.upload(SalesFixture.admin(), "/SaleOpporunity.action", model, null, null, null);
		// Reads the grid data response as JSON and keeps its rows array for values.
		java.util.List<java.util.Map<String, Object>> rows = net.sf.json.JSONObject.fromObject(op("SaleOpporunity", "getJqGridData", "property", "operateLogDatas",
				"isAjaxEvent", "true")).getJSONArray("rows");
		// LG2 of 03-02 is listed before LG1 of 03-01, latest first. The data.* paths read the
		// logged JSON, while the sales name comes from the opportunity shown.
		assertEquals("W5R6日志 - - 张销售 2026-03-02 10:00:00 系统管理员|W5R6旧名 13900005660 W5R6类 张销售 2026-03-01 10:00:00 系统管理员",
				values(rows, "data.name data.linkTel data.customerCategory.name saleOpporunity.sales.name operateTime userName"));
	}

	/**
	 * 房源明细 of a project of its own: its rooms with their names, areas and prices, 101 subscribed (认购, the list's
	 * option 5), 102 unsold and 201 sold elsewhere, listed only when 其他地方销售 is chosen.
	 */
	@Test
	public void housingDetailListsTheRoomsByTheirConditions() throws Throwable {
		SalesFixture.admin();
		// Room 101 has status 6 and rooms 102 and 201 status 2, shown as 认购 and 未售. Room 102 has
		// no orientation, sight or fitment. Room 201 has no model and FOTHERSELL true.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7HP', 3, 'W2R7_HD', 'W2R7HP', 'W2R7明细苑')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W2R7HB', 3, 'W2R7_HD', 'W2R7HB', 'W2R7一号楼', 'W2R7HP')",
				"INSERT INTO TROOMMODELCAT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7HC', 3, 'W2R7_HD', 'W2R7HC', 'W2R7三居')",
				"INSERT INTO TROOMMODEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FCATALOGARY) VALUES ('W2R7HM', 3, 'W2R7_HD', 'W2R7HM', 'W2R7甲户型', 'W2R7HC')",
				"INSERT INTO TORIENTATION (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7HO', 3, 'W2R7_HD', 'W2R7HO', 'W2R7南')",
				"INSERT INTO TSIGHT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7HS', 3, 'W2R7_HD', 'W2R7HS', 'W2R7湖景')",
				"INSERT INTO TFITMENTSTANDARD (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7HF', 3, 'W2R7_HD', 'W2R7HF', 'W2R7精装')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7HT', 3, 'W2R7_HD', 'W2R7HT', 'W2R7住宅')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FLAYERNO, FUNITCODE, FROOMMODEL, FORIENTATION, FSIGHT, FFITMENTSTANDARD,"
						+ " FPROPERTYTYPE, FROOMSTATUS, FOTHERSELL, FBUILDAREA, FINNERAREA, FAPPORTIONAREA, FBUILDPRICE, FINNERPRICE, FAMOUNT, FBUILDLOWPRICE, FINNERLOWPRICE, FROOMLOWPRICE) VALUES"
						+ " ('W2R7HR1', 3, 'W2R7_HD', 'W2R7H-101', '101', 'W2R7HP', 'W2R7HB', 1, '1', 'W2R7HM', 'W2R7HO', 'W2R7HS', 'W2R7HF', 'W2R7HT', 6, false, 100, 80, 20, 10000, 12500, 1000000, 9000, 11250, 900000),"
						+ " ('W2R7HR2', 3, 'W2R7_HD', 'W2R7H-102', '102', 'W2R7HP', 'W2R7HB', 1, '1', 'W2R7HM', NULL, NULL, NULL, 'W2R7HT', 2, false, 90, 72, 18, 11000, 13750, 990000, 10000, 12500, 900000),"
						+ " ('W2R7HR3', 3, 'W2R7_HD', 'W2R7H-201', '201', 'W2R7HP', 'W2R7HB', 2, '2', NULL, NULL, NULL, NULL, 'W2R7HT', 2, true, 95, 76, 19, 10500, 13125, 997500, 10000, 12500, 950000)");
		// Columns of the detail grid in display order. The prices are the room's own: 101's
		// building price of 10,000 per m² over 100 m² matches its 1,000,000 amount.
		String columns = "projectName buildName roomNO layerNO unitCode roomModel buildArea innerArea apportionArea orientation sight fitmentStandard propertyType roomStatus"
				+ " contractBuildPrice contractInnerPrice amount buildLowPrice innerLowPrice roomLowPrice";
		// Without otherSell, only 101 and 102 are listed and 201 is left out. The empty references
		// of 102 show as '-'.
		assertEquals("W2R7明细苑 W2R7一号楼 101 1 1 W2R7甲户型 100 80 20 W2R7南 W2R7湖景 W2R7精装 W2R7住宅 认购 10000 12500 1000000 9000 11250 900000"
				+ "|W2R7明细苑 W2R7一号楼 102 1 1 W2R7甲户型 90 72 18 - - - W2R7住宅 未售 11000 13750 990000 10000 12500 900000",
				values(report("HousingDetailIedger", "company", "W2R7_HD", "project", "W2R7HP"), columns));
		// roomStatus takes the list's option 5, which matches 101's stored status 6. catalogary
		// W2R7HC is the catalog of room model W2R7HM.
		assertEquals("101", values(report("HousingDetailIedger", "company", "W2R7_HD", "project", "W2R7HP", "roomStatus", "5", "catalogary", "W2R7HC"), "roomNO"));
		// otherSell 1 lists only room 201, whose status still shows 未售.
		assertEquals("201 未售", values(report("HousingDetailIedger", "company", "W2R7_HD", "project", "W2R7HP", "otherSell", "1"), "roomNO roomStatus"));
	}

	/**
	 * 项目销售进度表 of a project of its own: of 住宅 one room subscribed at 1,050,000 with a fitment of 50,000 and two unsold
	 * (900,000, 1,100,000); of 车位 one room under contract at 200,000: per type 已售, 未售 and 合计 with their shares and
	 * averages, the fitment counted when 含装修.
	 */
	@Test
	public void projectSalesProgressPerPropertyType() throws Throwable {
		SalesFixture.admin();
		// PR1 and PR4 are counted as sold, PR2 and PR3 as unsold. PR2 also has voucher PV0 of
		// status 8 at 880,000, but the unsold figures take the room amount, 900,000.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7PP', 3, 'W2R7_PS', 'W2R7PP', 'W2R7进度苑')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7PT1', 3, 'W2R7_PS', 'W2R7PT1', 'W2R7住宅'), ('W2R7PT2', 3, 'W2R7_PS', 'W2R7PT2', 'W2R7车位')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE, FROOMSTATUS, FBUILDAREA, FINNERAREA, FAMOUNT) VALUES"
						+ " ('W2R7PR1', 3, 'W2R7_PS', 'W2R7P-1', '1', 'W2R7PP', 'W2R7PT1', 6, 100, 80, 1000000), ('W2R7PR2', 3, 'W2R7_PS', 'W2R7P-2', '2', 'W2R7PP', 'W2R7PT1', 2, 90, 72, 900000),"
						+ " ('W2R7PR3', 3, 'W2R7_PS', 'W2R7P-3', '3', 'W2R7PP', 'W2R7PT1', 2, 110, 88, 1100000), ('W2R7PR4', 3, 'W2R7_PS', 'W2R7P-4', '4', 'W2R7PP', 'W2R7PT2', 7, 20, 20, 180000)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FSALEROOMAMOUNT, FFITMENTTOTALPRICE) VALUES"
						+ " ('W2R7PV1', 3, 'W2R7_PS', 'W2R7RG1', 2, 'W2R7PP', 'W2R7PR1', 1050000, 50000), ('W2R7PV4', 3, 'W2R7_PS', 'W2R7QY4', 3, 'W2R7PP', 'W2R7PR4', 200000, 0),"
						+ " ('W2R7PV0', 8, 'W2R7_PS', 'W2R7RG0', 2, 'W2R7PP', 'W2R7PR2', 880000, 0)");
		// Columns per row: count, area, inner area and amount, each with its share, then the two
		// average prices.
		String columns = "formats classify numberof accounted1 coveredarea accounted2 withinarea accounted3 salesamount accounted4 buildingaverage withinaverage";
		// With fitmentStandard 1, sold 住宅 is PV1's 1,050,000 + 50,000 fitment = 1,100,000. That
		// gives 11,000 per 100 built m² and 13,750 per 80 inner m², and 35% of 3,100,000. Unsold
		// rows use room amounts: 2,000,000 over 200 m² is 10,000, over 160 m² 12,500. The totals
		// give 10,333 and 12,917. 车位 sells at PV4's 200,000, not the room's 180,000, and its empty
		// 未售 row shows zeros and '-' averages.
		assertEquals("W2R7住宅 已售 1 33 100 33 80 33 1100000 35 11000 13750|W2R7住宅 未售 2 67 200 67 160 67 2000000 65 10000 12500"
				+ "|W2R7住宅 合计 3 100 300 100 240 100 3100000 100 10333 12917|W2R7车位 已售 1 100 20 100 20 100 200000 100 10000 10000"
				+ "|W2R7车位 未售 0 0 0 0 0 0 0 0 - -|W2R7车位 合计 1 100 20 100 20 100 200000 100 10000 10000",
				values(report("ProjectSalesProgressSheet", "company", "W2R7_PS", "project", "W2R7PP", "fitmentStandard", "1"), columns));
		// Without fitmentStandard the fitment is left out, and only 住宅 is listed. The first row is
		// therefore 已售 at 1,050,000.
		assertEquals("已售 1050000", values(report("ProjectSalesProgressSheet", "company", "W2R7_PS", "project", "W2R7PP", "propertyType", "W2R7PT1").subList(0, 1),
				"classify salesamount"));
	}

	/**
	 * 开盘统计 of April 2011 (the companies of the company picker, else the signed-in one): a project of its own, its first
	 * building opened on 04-10 with four rooms (100 m², 1,000,000 each), the second on 04-20 with two (90 m², 900,000), a
	 * room opened in June not counted; subscriptions on the opening day, in its week (one checked out two days on) and its
	 * month, contracts in the first month and the third, by their transactions; the project's and company's rows and the
	 * total sum the buildings'.
	 */
	@Test
	public void openingStatisticsPerBuildingAndTheirSums() throws Throwable {
		SalesFixture.admin();
		// Building 1 opens on 04-10 with rooms 1 to 4, and building 2 on 04-20 with rooms 5 and 6.
		// Room 7 opens in June, outside April, leaving six rooms and 580 m². Room 4 is subscribed
		// on the opening day by OH4 and checked out on 04-12 by OH5, a row of -1 room on
		// transaction OT4, so it nets to nothing.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7OP', 3, '_DefaultCompanyOId', 'W2R7OP', 'W2R7开盘苑')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W2R7OB1', 3, '_DefaultCompanyOId', 'W2R7OB1', 'W2R7一栋', 'W2R7OP'),"
						+ " ('W2R7OB2', 3, '_DefaultCompanyOId', 'W2R7OB2', 'W2R7二栋', 'W2R7OP')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7OT', 3, '_DefaultCompanyOId', 'W2R7OT', 'W2R7住宅')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FPROPERTYTYPE, FBUILDAREA, FAMOUNT, FOPENINGDATE) VALUES"
						+ " ('W2R7OR1', 3, '_DefaultCompanyOId', 'W2R7O-1', '1', 'W2R7OP', 'W2R7OB1', 'W2R7OT', 100, 1000000, '2011-04-10'),"
						+ " ('W2R7OR2', 3, '_DefaultCompanyOId', 'W2R7O-2', '2', 'W2R7OP', 'W2R7OB1', 'W2R7OT', 100, 1000000, '2011-04-10'),"
						+ " ('W2R7OR3', 3, '_DefaultCompanyOId', 'W2R7O-3', '3', 'W2R7OP', 'W2R7OB1', 'W2R7OT', 100, 1000000, '2011-04-10'),"
						+ " ('W2R7OR4', 3, '_DefaultCompanyOId', 'W2R7O-4', '4', 'W2R7OP', 'W2R7OB1', 'W2R7OT', 100, 1000000, '2011-04-10'),"
						+ " ('W2R7OR5', 3, '_DefaultCompanyOId', 'W2R7O-5', '5', 'W2R7OP', 'W2R7OB2', 'W2R7OT', 90, 900000, '2011-04-20'),"
						+ " ('W2R7OR6', 3, '_DefaultCompanyOId', 'W2R7O-6', '6', 'W2R7OP', 'W2R7OB2', 'W2R7OT', 90, 900000, '2011-04-20'),"
						+ " ('W2R7OR7', 3, '_DefaultCompanyOId', 'W2R7O-7', '7', 'W2R7OP', 'W2R7OB2', 'W2R7OT', 90, 900000, '2011-06-01')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHERTYPE, FPROJECT, FROOM) VALUES ('W2R7OS1', 8, '_DefaultCompanyOId', 2, 'W2R7OP', 'W2R7OR1'),"
						+ " ('W2R7OS2', 3, '_DefaultCompanyOId', 2, 'W2R7OP', 'W2R7OR2'), ('W2R7OS3', 8, '_DefaultCompanyOId', 2, 'W2R7OP', 'W2R7OR3'),"
						+ " ('W2R7OS4', 8, '_DefaultCompanyOId', 2, 'W2R7OP', 'W2R7OR4'), ('W2R7OS5', 3, '_DefaultCompanyOId', 2, 'W2R7OP', 'W2R7OR5'),"
						+ " ('W2R7OC1', 3, '_DefaultCompanyOId', 3, 'W2R7OP', 'W2R7OR1'), ('W2R7OC3', 3, '_DefaultCompanyOId', 3, 'W2R7OP', 'W2R7OR3')",
				"INSERT INTO TSALETRANSACTION (FOID, FSTATUS, FCOMPANYOID, FTRANSACTIONTYPE) VALUES ('W2R7OT4', 3, '_DefaultCompanyOId', 1)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FSALETRANSACTIONVOUCHEROID, FROOM, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FROOMAMOUNT, FFITAMOUNT, FSIDEAMOUNT) VALUES"
						+ " ('W2R7OH1', 'W2R7OS1', NULL, 'W2R7OR1', 0, '2011-04-10', 1, 100, 980000, 20000, 0), ('W2R7OH2', 'W2R7OS2', NULL, 'W2R7OR2', 0, '2011-04-15', 1, 100, 950000, 0, 0),"
						+ " ('W2R7OH3', 'W2R7OS3', NULL, 'W2R7OR3', 0, '2011-05-05', 1, 100, 990000, 0, 0), ('W2R7OH4', 'W2R7OS4', NULL, 'W2R7OR4', 0, '2011-04-10', 1, 100, 1000000, 0, 0),"
						+ " ('W2R7OH5', 'W2R7OS4', 'W2R7OT4', 'W2R7OR4', 0, '2011-04-12', -1, -100, -1000000, 0, 0), ('W2R7OH6', 'W2R7OS5', NULL, 'W2R7OR5', 0, '2011-04-20', 1, 90, 900000, 0, 0),"
						+ " ('W2R7OH7', 'W2R7OC1', NULL, 'W2R7OR1', 0, '2011-04-25', 1, 100, 980000, 20000, 0), ('W2R7OH8', 'W2R7OC3', NULL, 'W2R7OR3', 0, '2011-06-20', 1, 100, 990000, 0, 0)");
		// amountCom 1,2,3,4 adds all the amount parts of the history rows. Index 5 holds its value
		// and is narrowed below.
		Object[] conditions = { "voucherDate_GTE", "2011-04-01", "voucherDate_LTE", "2011-04-30", "amountCom", "1,2,3,4" };
		// The company row is titled with the default company's name, read from TORGUNIT.
		String company = (String) SalesFixture.one("select FNAME from TORGUNIT where FOID = '_DefaultCompanyOId'");
		// Sums shared by the company, project and 合计 rows, amounts in 10,000: 6 rooms, 580 m²,
		// 5,800,000. Opening days: 3 rooms, 290 from OH1's 980,000 + 20,000, OH4 and OH6, half the
		// rooms and area. Week 3 rooms, 285; month 4 rooms, 384. First-month contracts 1, 100.
		// Three-month contracts 2, 199, which is 2 of 6 rooms = 33% and 200 of 580 m² = 34%.
		String sums = " 6 580 580 10000 3 290 290 50 50 3 290 285 50 50 4 390 384 67 67 1 100 100 17 17 2 200 199 33 34";
		// Building 1's week counts rooms 1 and 2, since room 4 nets out: 980,000 + 20,000 +
		// 950,000 = 195. Its month adds room 3 of 05-05, giving 294. Its contracts are OC1 of
		// 04-25 (first month) and OC3 of 06-20 (three months). Building 2 has only room 5 and no
		// contracts. leaf_field is true on the buildings and on 合计.
		assertEquals(company + " - - - false" + sums + "|W2R7开盘苑 - - - false" + sums
				+ "|- W2R7一栋 W2R7住宅 2011-04-10 true 4 400 400 10000 2 200 200 50 50 2 200 195 50 50 3 300 294 75 75 1 100 100 25 25 2 200 199 50 50"
				+ "|- W2R7二栋 W2R7住宅 2011-04-20 true 2 180 180 10000 1 90 90 50 50 1 90 90 50 50 1 90 90 50 50 0 0 0 0 0 0 0 0 0 0|合计 - - - true" + sums,
				values(treeReport("OpeningStatisReport", conditions), "company buildingName proTypeName openDate leaf_field tpfNums tpfAreas tpfAmount tpfNumRate"
						+ " kpSubCurNums kpSubCurAreas kpSubCurAmount kpSubCurNumRate kpSubCurAreaRate kpSubWeekNums kpSubWeekAreas kpSubWeekAmount kpSubWeekNumRate"
						+ " kpSubWeekAreaRate kpSubMonthNums kpSubMonthAreas kpSubMonthAmount kpSubMonthNumRate kpSubMonthAreaRate kpSaleOneMonthNums kpSaleOneMonthAreas"
						+ " kpSaleOneMonthAmount kpSaleOneMonthNumRate kpSaleOneMonthAreaRate kpSaleThreeMonthNums kpSaleThreeMonthAreas kpSaleThreeMonthAmount"
						+ " kpSaleThreeMonthNumRate kpSaleThreeMonthAreaRate"));
		// Narrows amountCom to the first part. The opening-day amount drops OH1's 20,000 fitment,
		// so 290 becomes 288, and the week's 285 becomes 283.
		conditions[5] = "1";
		// subList(0, 1) keeps the first row, the company's.
		assertEquals("288 283", values(treeReport("OpeningStatisReport", conditions).subList(0, 1), "kpSubCurAmount kpSubWeekAmount"));
	}

	/** A report shown as a tree as its page runs it: initial, search, the tree grid's model and its data. */
	@SuppressWarnings("unchecked")
	private static java.util.List<java.util.Map<String, Object>> treeReport(String action, Object... conditions) throws Throwable {
		// Runs initial with virtual true before the search, in the page's order. The conditions
		// are copied into a list because Arrays.asList is fixed-size and isUiEvent must be
		// appended.
		op(action, "initial", "virtual", "true");
		java.util.List<Object> search = new java.util.ArrayList<Object>(java.util.Arrays.asList(conditions));
		search.addAll(java.util.Arrays.asList("isUiEvent", "true"));
		String found = op(action, "search", search.toArray());
		// A search reporting any error fails here with the whole response, before an empty grid
		// could be read as a wrong report.
		if (!found.contains("\"errors\":[]")) {
			throw new AssertionError(found);
		}
		// Model request of a tree grid: expanded, with company as the expand column. treeReader
		// names the id, level, parent, leaf and expanded fields that each returned row then
		// carries.
		java.util.Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", action);
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"\",\"edit\":false,\"treeGrid\":true,\"async\":false,\"expanded\":true,\"ExpandColumn\":\"company\","
				+ "\"treeReader\":{\"id_field\":\"id_field\",\"level_field\":\"level_field\",\"parent_id_field\":\"parent_id_field\",\"leaf_field\":\"leaf_field\",\"expanded_field\":\"expanded_field\"}}");
		// Registers the model for this action in the administrator's session; the data call below
		// depends on it.
		org.evlaren.start.WebSupport.upload(SalesFixture.admin(), "/" + action + ".action", fields, null, null, null);
		// The data call takes the same conditions, with isAjaxEvent in place of isUiEvent.
		java.util.List<Object> get = new java.util.ArrayList<Object>(java.util.Arrays.asList(conditions));
		get.addAll(java.util.Arrays.asList("isAjaxEvent", "true"));
		// Jackson maps the response into a Map of plain Java values, so leaf_field stays a Boolean
		// and numbers stay numbers.
		java.util.Map<String, Object> json = new com.fasterxml.jackson.databind.ObjectMapper().readValue(op(action, "getJqGridData", get.toArray()), java.util.Map.class);
		// A response without rows fails with the action name and the body, not with a null list.
		if (!json.containsKey("rows")) {
			throw new AssertionError(action + ": " + json);
		}
		return (java.util.List<java.util.Map<String, Object>>) json.get("rows");
	}

	/**
	 * 日销售业绩汇总 of 2012-05-15 on a project of its own: a subscription of the day, one of the month checked out on the
	 * day, a contract of February of another type, a subscription of last year (a contract made from a subscription not
	 * counted again); house money received and refunded on the day and in March (a fee and a receipt of the next day not
	 * counted); the plans of 2012 (of 2013 not counted): in all and per property type.
	 */
	@Test
	public void daySaleAchievementAgainstTheYearsPlans() throws Throwable {
		SalesFixture.admin();
		// DS1 (05-15) and DS2 (05-03, checked out on 05-15 by DH3) are May subscriptions, and DC1
		// is a February contract on a 商铺. DC2 is made from DS1 on 05-15 and is not counted twice,
		// and DS0 is a subscription of 2011. Receipts are P30MN1 lines; the 4,444 fee of property
		// 8 and the 777 of 05-16 stay out. By the expected rows, plan type 1 gives sale targets
		// and type 2 receipt targets.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7DP', 3, 'W2R7_DS', 'W2R7DP', 'W2R7日销苑')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7DT1', 3, 'W2R7_DS', 'W2R7DT1', 'W2R7住宅'), ('W2R7DT2', 3, 'W2R7_DS', 'W2R7DT2', 'W2R7商铺')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE) VALUES ('W2R7DR1', 3, 'W2R7_DS', 'W2R7D-1', '1', 'W2R7DP', 'W2R7DT1'),"
						+ " ('W2R7DR2', 3, 'W2R7_DS', 'W2R7D-2', '2', 'W2R7DP', 'W2R7DT1'), ('W2R7DR3', 3, 'W2R7_DS', 'W2R7D-3', '3', 'W2R7DP', 'W2R7DT2')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FSRCVOUCHEROID) VALUES ('W2R7DS1', 8, 'W2R7_DS', 2, 'W2R7DP', 'W2R7DR1', NULL),"
						+ " ('W2R7DS2', 8, 'W2R7_DS', 2, 'W2R7DP', 'W2R7DR2', NULL), ('W2R7DC1', 3, 'W2R7_DS', 3, 'W2R7DP', 'W2R7DR3', NULL),"
						+ " ('W2R7DC2', 3, 'W2R7_DS', 3, 'W2R7DP', 'W2R7DR1', 'W2R7DS1'), ('W2R7DS0', 8, 'W2R7_DS', 2, 'W2R7DP', 'W2R7DR2', NULL)",
				"INSERT INTO TSALETRANSACTION (FOID, FSTATUS, FCOMPANYOID, FTRANSACTIONTYPE) VALUES ('W2R7DX', 3, 'W2R7_DS', 1)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FSALETRANSACTIONVOUCHEROID, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FAMOUNT) VALUES"
						+ " ('W2R7DH1', 'W2R7DS1', NULL, 0, '2012-05-15', 1, 100, 1000000), ('W2R7DH2', 'W2R7DS2', NULL, 0, '2012-05-03', 1, 90, 900000),"
						+ " ('W2R7DH3', 'W2R7DS2', 'W2R7DX', 0, '2012-05-15', -1, -90, -900000), ('W2R7DH4', 'W2R7DC1', NULL, 0, '2012-02-10', 1, 50, 2000000),"
						+ " ('W2R7DH5', 'W2R7DC2', NULL, 0, '2012-05-15', 1, 100, 1000000), ('W2R7DH6', 'W2R7DS0', NULL, 0, '2011-11-11', 1, 90, 850000)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('W2R7DM8', 3, 'W2R7_DS', 'W2R7DM8', 'W2R7手续费', 8)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FCOLLECTTYPE) VALUES ('W2R7DK1', 3, 'W2R7_DS', 'W2R7DP', 'W2R7DR1', 6),"
						+ " ('W2R7DK2', 3, 'W2R7_DS', 'W2R7DP', 'W2R7DR2', 6), ('W2R7DK3', 3, 'W2R7_DS', 'W2R7DP', 'W2R7DR3', 7)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES ('W2R7DL1', 'W2R7DK1', 'P30MN1', 300000, '2012-05-15'),"
						+ " ('W2R7DL2', 'W2R7DK2', 'P30MN1', -100000, '2012-05-15'), ('W2R7DL3', 'W2R7DK3', 'P30MN1', 500000, '2012-03-01'),"
						+ " ('W2R7DL4', 'W2R7DK1', 'P30MN1', 777, '2012-05-16'), ('W2R7DL5', 'W2R7DK1', 'W2R7DM8', 4444, '2012-05-15')",
				"INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR) VALUES ('W2R7DPL', 3, 'W2R7_DS', 'W2R7DP', 2012), ('W2R7DPN', 3, 'W2R7_DS', 'W2R7DP', 2013)",
				"INSERT INTO TPROJECTSALEPLANLINE (FOID, FPARENT, FPROPERTYTYPE, FSALEPLANTYPE, FM02, FM05, FM06) VALUES ('W2R7DPL1', 'W2R7DPL', 'W2R7DT1', 1, NULL, 3000000, 2000000),"
						+ " ('W2R7DPL2', 'W2R7DPL', 'W2R7DT2', 1, 2000000, NULL, NULL), ('W2R7DPL3', 'W2R7DPL', 'W2R7DT1', 2, NULL, 1000000, NULL),"
						+ " ('W2R7DPN1', 'W2R7DPN', 'W2R7DT1', 1, 9999999, NULL, NULL)");
		// 销售 金额: today DH1's 1,000,000, checked out 900,000, month 1,900,000. The year is
		// 1,900,000 + 2,000,000 − 900,000 = 3,000,000 against 7,000,000 planned for 2012, 43%;
		// amountTotal adds DS0's 850,000. 回款 is 300,000 received and 100,000 refunded; the year is
		// 300,000 − 100,000 + 500,000 = 700,000 of 1,000,000, 70%. Area and count have no target,
		// so their rate is '-'.
		assertEquals("W2R7日销苑 合计 销售 金额 1000000 900000 1900000 900000 3000000 7000000 43 3850000|W2R7日销苑 合计 回款 金额 300000 100000 300000 100000 700000 1000000 70 700000"
				+ "|W2R7日销苑 合计 销售 面积 100 90 190 90 150 0 - 240|W2R7日销苑 合计 销售 套数 1 1 2 1 2 0 - 3",
				values(report("DaySaleAchiveTotalReport", "project", "W2R7DP", "searchDate", "2012-05-15"), "projectName itemType totalType totalTypeAmount todaySale"
						+ " todayCheckOut monthSale monthCheckOut yearWealthTotal yearWealthTarget yearWealthRate amountTotal"));
		// isShowYt 1 splits the figures per property type. 住宅 sells 1,000,000 in the year against
		// May and June's 5,000,000, 20%, and 1,850,000 with DS0. 商铺 is DC1 alone, 2,000,000 of
		// 2,000,000. Its 回款 of 500,000 has no plan line, so the target is 0 and the rate '-'.
		assertEquals("W2R7住宅 销售 1000000 5000000 20 1850000|W2R7住宅 回款 200000 1000000 20 200000|W2R7住宅 销售 100 0 - 190|W2R7住宅 销售 1 0 - 2"
				+ "|W2R7商铺 销售 2000000 2000000 100 2000000|W2R7商铺 回款 500000 0 - 500000|W2R7商铺 销售 50 0 - 50|W2R7商铺 销售 1 0 - 1",
				values(report("DaySaleAchiveTotalReport", "project", "W2R7DP", "searchDate", "2012-05-15", "isShowYt", "1"),
						"itemType totalType yearWealthTotal yearWealthTarget yearWealthRate amountTotal"));
	}

	/**
	 * 销控业绩汇总 of 2013-06-18 on a project of its own: five rooms, a contract on a loan signed on the day (its loan
	 * received in full), one paid at once made from a subscription of the month, a subscription of the day on a loan, a
	 * contract of May whose loan is partly received, and a room whose subscription of the month was checked out on the day.
	 */
	@Test
	public void saleLogTotalOfTheDayAndMonth() throws Throwable {
		SalesFixture.admin();
		// LC1 is a loan contract of the day whose 600,000 loan is received that day. LC2 is paid
		// at once, made from LS2 of 06-05. LS3 is a subscription of the day on a loan, and LC5 a
		// May contract with 300,000 of its 700,000 loan received. LS6 is subscribed on 06-10 and
		// checked out on the day. LH8 of 06-19 falls after sdate.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7LP', 3, 'W2R7_SL', 'W2R7LP', 'W2R7销控苑')",
				"INSERT INTO TBUILDING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W2R7LB', 3, 'W2R7_SL', 'W2R7LB', 'W2R7甲栋', 'W2R7LP')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7LT', 3, 'W2R7_SL', 'W2R7LT', 'W2R7住宅')",
				"INSERT INTO TPAYMENTMODE (FOID, FSTATUS, FCOMPANYOID, FNAME, FTYPE) VALUES ('W2R7LPM1', 3, 'W2R7_SL', 'W2R7一次性', 1), ('W2R7LPM2', 3, 'W2R7_SL', 'W2R7按揭', 2)",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY) VALUES ('W2R7LMN2', 3, 'W2R7_SL', 'W2R7SD', 'W2R7商贷', 2)",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FBUILDING, FPROPERTYTYPE, FAMOUNT) VALUES"
						+ " ('W2R7LR1', 3, 'W2R7_SL', 'W2R7L-1', '1', 'W2R7LP', 'W2R7LB', 'W2R7LT', 990000), ('W2R7LR2', 3, 'W2R7_SL', 'W2R7L-2', '2', 'W2R7LP', 'W2R7LB', 'W2R7LT', 890000),"
						+ " ('W2R7LR3', 3, 'W2R7_SL', 'W2R7L-3', '3', 'W2R7LP', 'W2R7LB', 'W2R7LT', 790000), ('W2R7LR4', 3, 'W2R7_SL', 'W2R7L-4', '4', 'W2R7LP', 'W2R7LB', 'W2R7LT', 700000),"
						+ " ('W2R7LR5', 3, 'W2R7_SL', 'W2R7L-5', '5', 'W2R7LP', 'W2R7LB', 'W2R7LT', 1090000)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FPAYMENTMODE, FSALEROOMAMOUNT, FSRCVOUCHEROID, FCLOSETYPE) VALUES"
						+ " ('W2R7LC1', 3, 'W2R7_SL', 3, 'W2R7LP', 'W2R7LR1', 'W2R7LPM2', 1000000, NULL, NULL), ('W2R7LS2', 8, 'W2R7_SL', 2, 'W2R7LP', 'W2R7LR2', 'W2R7LPM1', 900000, NULL, 4),"
						+ " ('W2R7LC2', 3, 'W2R7_SL', 3, 'W2R7LP', 'W2R7LR2', 'W2R7LPM1', 900000, 'W2R7LS2', NULL), ('W2R7LS3', 3, 'W2R7_SL', 2, 'W2R7LP', 'W2R7LR3', 'W2R7LPM2', 800000, NULL, NULL),"
						+ " ('W2R7LC5', 3, 'W2R7_SL', 3, 'W2R7LP', 'W2R7LR5', 'W2R7LPM2', 1100000, NULL, NULL), ('W2R7LS6', 8, 'W2R7_SL', 2, 'W2R7LP', 'W2R7LR4', 'W2R7LPM1', 700000, NULL, 5)",
				"INSERT INTO TSALETRANSACTION (FOID, FSTATUS, FCOMPANYOID, FTRANSACTIONTYPE) VALUES ('W2R7LX6', 3, 'W2R7_SL', 1)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FSALETRANSACTIONVOUCHEROID, FATTACH, FHANDLEDATE, FNUMBER, FBUILDAREA, FAMOUNT) VALUES"
						+ " ('W2R7LH1', 'W2R7LC1', NULL, 0, '2013-06-18', 1, 100, 1000000), ('W2R7LH2', 'W2R7LS2', NULL, 0, '2013-06-05', 1, 90, 900000),"
						+ " ('W2R7LH3', 'W2R7LC2', NULL, 0, '2013-06-18', 1, 90, 900000), ('W2R7LH4', 'W2R7LS3', NULL, 0, '2013-06-18', 1, 80, 800000),"
						+ " ('W2R7LH5', 'W2R7LC5', NULL, 0, '2013-05-20', 1, 110, 1100000), ('W2R7LH6', 'W2R7LS6', NULL, 0, '2013-06-10', 1, 70, 700000),"
						+ " ('W2R7LH7', 'W2R7LS6', 'W2R7LX6', 0, '2013-06-18', -1, -70, -700000), ('W2R7LH8', 'W2R7LS3', NULL, 0, '2013-06-19', 1, 1, 1)",
				"INSERT INTO TSALEPAYPLAN (FOID, FPARENT, FMONEYNAME, FAMOUNT) VALUES ('W2R7LL1', 'W2R7LC1', 'W2R7LMN2', 600000), ('W2R7LL5', 'W2R7LC5', 'W2R7LMN2', 700000),"
						+ " ('W2R7LL3', 'W2R7LS3', 'W2R7LMN2', 500000)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FVOUCHEROID, FCOLLECTTYPE) VALUES"
						+ " ('W2R7LK1', 3, 'W2R7_SL', 'W2R7LP', 'W2R7LR1', 'W2R7LC1', 7), ('W2R7LK5', 3, 'W2R7_SL', 'W2R7LP', 'W2R7LR5', 'W2R7LC5', 7),"
						+ " ('W2R7LK2', 3, 'W2R7_SL', 'W2R7LP', 'W2R7LR2', 'W2R7LC2', 7)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES ('W2R7LKL1', 'W2R7LK1', 'W2R7LMN2', 600000, '2013-06-18'),"
						+ " ('W2R7LKL5', 'W2R7LK5', 'W2R7LMN2', 300000, '2013-06-01'), ('W2R7LKL2', 'W2R7LK2', 'P30MN1', 200000, '2013-06-18')");
		// AllAmount takes the sale amounts of sold rooms and the room amount of the unsold one:
		// 1,000,000 + 900,000 + 800,000 + 1,100,000 + 700,000 = 4,500,000. Room 4, checked out, is
		// the unsold 700,000. Today's contracts, LC1 on a loan and LC2 at once, make 1,900,000,
		// and all contracts add LC5 for 3,000,000. LS3 is the one unsigned subscription, 800,000.
		// Collections are 600,000 + 200,000 = 800,000 today and 1,100,000 in all.
		assertEquals("W2R7销控苑 W2R7住宅 5 4500000 4 3800000 1 700000 1 1100000 1 700000 3 2700000 1 700000 1 1 1900000 1 1 1900000 2 1 3000000 1 800000"
				+ " 1 600000 2 900000 1 1100000 800000 1100000", values(report("SaleLogTotalReport", "company", "W2R7_SL", "project", "W2R7LP", "building", "W2R7LB",
						"sdate", "2013-06-18"), "ProjectName PropertyName AllCount AllAmount allSubCount AllSubAmount notSaleCount notSaleAmount todaySaleCount"
								+ " todaySaleAmount todayTFCount todayTFAmount thisMonthSubCount thisMonthSubAmount thisMonthTFCount thisMonthTFAmount todaySubCount_Loan"
								+ " todaySubCount_Once todaySubAmount thisMonthSubCount_Loan thisMonthSubCount_Once thisMonthSubAmountLO allSubCount_Loan allSubCount_Once"
								+ " allSubAmountLO notSubCount notSubAmount todayLoanCount todayLoanAmount allLoanCount allLoanAmount notLoanCount notLoanAmount todayAmount allAmountSK"));
	}

	/**
	 * 竞品分析 of 2014 on a project of its own and its 住宅: two subscriptions of March (one since signed) and a contract of
	 * July (a contract made from a subscription, a checked-out one and one of 2013 not counted) against two competing
	 * products, the second chosen first: 甲 surveyed twice in March (the later one shown), in May for another type only and
	 * in August on a survey not in force; 乙 never.
	 */
	@Test
	public void competingProductsMonthByMonth() throws Throwable {
		SalesFixture.admin();
		// CS1 of March was later signed as CC1, which is not counted again. CS4 was checked out,
		// CS5 is of 2013, and CC3 is a July contract. Room 9 is a 商铺, so it stays out of the 住宅
		// share. Survey CM4 of August has status 1, and CM3 of May covers only 商铺.
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7CP', 3, 'W2R7_CP', 'W2R7CP', 'W2R7竞品苑')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R7CT', 3, 'W2R7_CP', 'W2R7CT', 'W2R7住宅'), ('W2R7CT2', 3, 'W2R7_CP', 'W2R7CT2', 'W2R7商铺')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE, FBUILDAREA) VALUES ('W2R7CR1', 3, 'W2R7_CP', 'W2R7C-1', '1', 'W2R7CP', 'W2R7CT', 100),"
						+ " ('W2R7CR2', 3, 'W2R7_CP', 'W2R7C-2', '2', 'W2R7CP', 'W2R7CT', 100), ('W2R7CR3', 3, 'W2R7_CP', 'W2R7C-3', '3', 'W2R7CP', 'W2R7CT', 100),"
						+ " ('W2R7CR4', 3, 'W2R7_CP', 'W2R7C-4', '4', 'W2R7CP', 'W2R7CT', 100), ('W2R7CR9', 3, 'W2R7_CP', 'W2R7C-9', '9', 'W2R7CP', 'W2R7CT2', 500)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FSALEVOUCHERTYPE, FPROJECT, FROOM, FVOUCHERDATE, FBUILDAREA, FSALEROOMAMOUNT, FSALEBUILDPRICE, FCLOSETYPE, FSRCVOUCHEROID) VALUES"
						+ " ('W2R7CS1', 8, 'W2R7_CP', 2, 'W2R7CP', 'W2R7CR1', '2014-03-05', 100, 1200000, 12000, 4, NULL),"
						+ " ('W2R7CS2', 3, 'W2R7_CP', 2, 'W2R7CP', 'W2R7CR2', '2014-03-20', 100, 1000000, 10000, NULL, NULL),"
						+ " ('W2R7CC3', 3, 'W2R7_CP', 3, 'W2R7CP', 'W2R7CR3', '2014-07-08', 100, 1100000, 11000, NULL, NULL),"
						+ " ('W2R7CC1', 3, 'W2R7_CP', 3, 'W2R7CP', 'W2R7CR1', '2014-04-02', 100, 1200000, 12000, NULL, 'W2R7CS1'),"
						+ " ('W2R7CS4', 8, 'W2R7_CP', 2, 'W2R7CP', 'W2R7CR4', '2014-03-25', 100, 500000, 5000, 5, NULL),"
						+ " ('W2R7CS5', 3, 'W2R7_CP', 2, 'W2R7CP', 'W2R7CR4', '2013-03-01', 100, 900000, 9000, NULL, NULL)",
				"INSERT INTO TCOMPLETEPRODUCT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W2R7CQ1', 3, 'W2R7_CP', 'W2R7CQ1', 'W2R7竞品甲', 'W2R7CP'),"
						+ " ('W2R7CQ2', 3, 'W2R7_CP', 'W2R7CQ2', 'W2R7竞品乙', 'W2R7CP')",
				"INSERT INTO TCOMPLETEPRODUCTMARKET (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FCOMPLETEPRODUCT, FMARKETDATE) VALUES ('W2R7CM1', 3, 'W2R7_CP', 'W2R7CM1', 'W2R7CQ1', '2014-03-02'),"
						+ " ('W2R7CM2', 3, 'W2R7_CP', 'W2R7CM2', 'W2R7CQ1', '2014-03-28'), ('W2R7CM3', 3, 'W2R7_CP', 'W2R7CM3', 'W2R7CQ1', '2014-05-10'),"
						+ " ('W2R7CM4', 1, 'W2R7_CP', 'W2R7CM4', 'W2R7CQ1', '2014-08-01')",
				"INSERT INTO TCOMPLETEPRODUCTMARKETLINE (FOID, FPARENT, FPROPERTYTYPE, FANERAGEPRICE, FSALESRATE, FLOWERPRICE, FHIGHPRICE) VALUES"
						+ " ('W2R7CML1', 'W2R7CM1', 'W2R7CT', 9000, 30, 8000, 10000), ('W2R7CML2', 'W2R7CM2', 'W2R7CT', 9500, 35, 8500, 10500),"
						+ " ('W2R7CML3', 'W2R7CM3', 'W2R7CT2', 7000, 20, 6000, 8000), ('W2R7CML4', 'W2R7CM4', 'W2R7CT', 1, 1, 1, 1)");
		// chart reads getECharts with no conditions of its own, so it relies on this initial and
		// search having run in the session.
		op("CompleteProductAnalysis", "initial", "virtual", "true");
		// completeProduct lists 乙 before 甲, and the series follow that order after the project's
		// own line.
		String found = op("CompleteProductAnalysis", "search", "isUiEvent", "true", "company", "W2R7_CP", "project", "W2R7CP", "completeProduct", "W2R7CQ2,W2R7CQ1",
				"propertyType", "W2R7CT", "year", "2014");
		// The whole response is the failure message if the search reports errors.
		assertTrue(found, found.contains("\"errors\":[]"));
		// Twelve months of '-' for a product with no survey shown in the year.
		String none = " - - - - - - - - - - - -";
		// The project's March average is (12,000 + 10,000) / 2 = 11,000 from CS1 and CS2, and July
		// is CC3's 11,000. 甲 shows the later March survey, 9,500, not 9,000.
		assertEquals("W2R7竞品苑 - - 11000 - - - 11000 - - - - -|W2R7竞品乙" + none + "|W2R7竞品甲 - - 9500 - - - - - - - - -", chart("anerage"));
		// The project's sales rate is rooms sold over the four 住宅 rooms: 2 in March = 50, 1 in
		// July = 25. Months without sales give 0 here, while the price charts show '-'.
		assertEquals("W2R7竞品苑 0 0 50 0 0 0 25 0 0 0 0 0|W2R7竞品乙" + none + "|W2R7竞品甲 - - 35 - - - - - - - - -", chart("salesRate"));
		// The lowest March price is CS2's 10,000. 甲 shows 8,500 from the later survey.
		assertEquals("W2R7竞品苑 - - 10000 - - - 11000 - - - - -|W2R7竞品乙" + none + "|W2R7竞品甲 - - 8500 - - - - - - - - -", chart("lowerPrice"));
		// The highest March price is CS1's 12,000, which is counted though CS1 was later signed.
		assertEquals("W2R7竞品苑 - - 12000 - - - 11000 - - - - -|W2R7竞品乙" + none + "|W2R7竞品甲 - - 10500 - - - - - - - - -", chart("highPrice"));
	}

	/** A chart of 竞品分析 as its page draws it: each line's name and its twelve months' values (rounded, - for none). */
	private static String chart(String type) throws Throwable {
		StringBuilder s = new StringBuilder();
		// Parses the chart for the type and walks its series, each line holding a name and a data
		// array of twelve months.
		for (com.fasterxml.jackson.databind.JsonNode line : new com.fasterxml.jackson.databind.ObjectMapper().readTree(op("CompleteProductAnalysis", "getECharts",
				"type", type, "isAjaxEvent", "true")).get("series")) {
			// Lines are joined by '|', with no separator before the first.
			s.append(s.length() == 0 ? "" : "|").append(line.get("name").asText());
			for (com.fasterxml.jackson.databind.JsonNode value : line.get("data")) {
				// A JSON null prints '-'. Any other value is rounded half up to a long, so 9500.0
				// prints 9500.
				s.append(' ').append(value.isNull() ? "-" : String.valueOf(Math.round(value.asDouble())));
			}
		}
		return s.toString();
	}
}
