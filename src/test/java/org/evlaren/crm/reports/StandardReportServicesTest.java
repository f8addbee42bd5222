package org.evlaren.crm.reports;

import static org.evlaren.crm.SalesFixture.exec;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.values;
import static org.junit.Assert.assertEquals;

import org.evlaren.crm.SalesFixture;
import org.junit.Test;

/**
 * 004.16 the standard reports whose services no code provided, run through their screens on rows of their own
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
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R6P2', 3, 'W5R6_CF', 'W5R6FP2', 'W5R6甲'), ('W5R6P3', 3, 'W5R6_CF', 'W5R6FP3', 'W5R6乙')",
				"INSERT INTO TFOLLOWTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FGETOPPORTUNITYTYPE) VALUES ('W5R6FT1', 3, 'W5R6_CF', 'W5R6LD', 'W5R6来电', 1),"
						+ " ('W5R6FT2', 3, 'W5R6_CF', 'W5R6LF', 'W5R6来访', 2)",
				"INSERT INTO TOPPORUNITYLEVEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R6LA', 3, 'W5R6_CF', 'W5R6A', 'W5R6A级')",
				"INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('W5R6S1', 3, 'W5R6_CF', 'W5R6S1', 'W5R6张'), ('W5R6S2', 3, 'W5R6_CF', 'W5R6S2', 'W5R6李')",
				"INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALES, FOBTAINTYPE, FOPPORUNITYLEVEL, FOPPORUNITYSALEPHASE, FFIRSTDATE, FELECTRICTOVISIT) VALUES"
						+ " ('W5R6O1', 3, 'W5R6_CF', 'W5R6P2', 'W5R6S1', 'W5R6FT1', 'W5R6LA', 1, '2026-02-10', 0), ('W5R6O2', 3, 'W5R6_CF', 'W5R6P2', 'W5R6S1', 'W5R6FT2', 'W5R6LA', 5, '2026-03-05', 0),"
						+ " ('W5R6O3', 3, 'W5R6_CF', 'W5R6P2', 'W5R6S2', 'W5R6FT1', NULL, 6, '2026-03-20', 1), ('W5R6O4', 3, 'W5R6_CF', 'W5R6P3', 'W5R6S2', 'W5R6FT2', 'W5R6LA', 2, '2026-03-15', 0),"
						+ " ('W5R6O5', 3, 'W5R6_CF', 'W5R6P2', 'W5R6S1', 'W5R6FT1', NULL, 1, '2026-04-05', 0)");
		Object[] conditions = { "company", "W5R6_CF", "project", "W5R6FP2,W5R6FP3", "voucherDate_GTE", "2026-03-01", "voucherDate_LTE", "2026-03-31" };
		assertEquals("W5R6甲 3 75 1 1 1 2 67 1 1 1 2 67 0 1 1 1 50 1|W5R6乙 1 25 0 1 0 1 100 0 0 0 1 33 0 1 0 1 100 0", values(report("CustomerFollowStat", conditions),
				"projectName customersum customersumRate contactnum accessnum othersum level_W5R6A level_W5R6ARate followUp subscription sign"
						+ " bcustomersum bcustomersumRate contactnum_current accessnum_current othersum_current blevel_W5R6A blevel_W5R6ARate subscription_current"));
		assertEquals("W5R6张 2 50 1|W5R6李 2 50 2", values(report("SalesCustomerFollowStat", conditions), "saleName customersum customersumRate bcustomersum"));
	}

	/**
	 * The opportunity form's operation log of its customer (grid operateLogDatas): two logged saves of the customer,
	 * latest first, with the opportunity shown; a log of another class on the same oid is not listed.
	 */
	@Test
	public void customersOperationLogShownOnItsOpportunity() throws Throwable {
		String opp = SalesFixture.saleOpportunity("KHW5R6L", "W5R6日志", "13900005661");
		String customer = (String) SalesFixture.one("select FCUSTOMER from TSALEOPPORUNITY where FOID = ?", opp);
		String columns = "(FOID, FSTATUS, FCOMPANYOID, FLOGTYPE, FUSER, FOPERATETIME, FOPERATECLASS, FVOUCHEROID, FOPERATEDATA) VALUES ";
		exec("INSERT INTO TLOGDATA " + columns + "('W5R6LG1', 3, '_DefaultCompanyOId', 2, '_DefaultUserOID001', '2026-03-01 10:00:00', 'MC_Customer', '" + customer
				+ "', '{\"name\":\"W5R6旧名\",\"linkTel\":\"13900005660\",\"customerCategory\":{\"name\":\"W5R6类\"}}'),"
				+ " ('W5R6LG2', 3, '_DefaultCompanyOId', 2, '_DefaultUserOID001', '2026-03-02 10:00:00', 'MC_Customer', '" + customer + "', '{\"name\":\"W5R6日志\"}'),"
				+ " ('W5R6LG3', 3, '_DefaultCompanyOId', 2, '_DefaultUserOID001', '2026-03-03 10:00:00', 'MC_SaleOpporunity', '" + customer + "', '{\"name\":\"W5R6别类\"}')");
		op("SaleOpporunity", "modify", "nodeCode", "BFPID000000LFY0001$SaleOpporunity", "oid", opp);
		java.util.Map<String, String> model = new java.util.LinkedHashMap<String, String>();
		model.put("operation", "getJqGridModel");
		model.put("activitycode", "SaleOpporunity");
		model.put("isAjaxEvent", "true");
		model.put("tagParams", "{\"pager\":\"pager\",\"property\":\"operateLogDatas\",\"titleKey\":\"logT\",\"pageKey\":\"logP\",\"dataKey\":\"logD\"}");
		org.evlaren.start.WebSupport.upload(SalesFixture.admin(), "/SaleOpporunity.action", model, null, null, null);
		java.util.List<java.util.Map<String, Object>> rows = net.sf.json.JSONObject.fromObject(op("SaleOpporunity", "getJqGridData", "property", "operateLogDatas",
				"isAjaxEvent", "true")).getJSONArray("rows");
		assertEquals("W5R6日志 - - 张销售 2026-03-02 10:00:00 系统管理员|W5R6旧名 13900005660 W5R6类 张销售 2026-03-01 10:00:00 系统管理员",
				values(rows, "data.name data.linkTel data.customerCategory.name saleOpporunity.sales.name operateTime userName"));
	}
}
