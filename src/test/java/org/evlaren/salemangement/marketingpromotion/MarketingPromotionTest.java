package org.evlaren.salemangement.marketingpromotion;

import static org.evlaren.crm.SalesFixture.error;
import static org.evlaren.crm.SalesFixture.one;
import static org.evlaren.crm.SalesFixture.report;
import static org.evlaren.crm.SalesFixture.values;
import static org.evlaren.crm.SalesFixture.op;
import static org.evlaren.crm.SalesFixture.rows;
import static org.evlaren.crm.sale.SaleBoardsTest.savedWithEveryGrid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.crm.SalesFixture;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.servlet.IServiceInvoker;
import org.junit.Test;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

/**
 * Marketing promotion: a competitor (竞品) registered for a project, a second with its code
 * refused; a project's sale target of a year and version, one without project and a second of the
 * same year and version refused.
 */
public class MarketingPromotionTest {

	@Test
	public void competitorsAndSaleTargets() throws Throwable {
		SalesFixture.admin();
		op("CompleteProduct", "create");
		assertNull(error(op("CompleteProduct", "save", "model.oprValueObject.voucherID", "JP251", "model.oprValueObject.code", "JP251",
				"model.oprValueObject.name", "绿地中心", "model.oprValueObject.project", "P30PRJ")));
		op("CompleteProduct", "create");
		assertEquals("已存在编码相同的竞品信息，请核实!", error(op("CompleteProduct", "save", "model.oprValueObject.voucherID", "JP252",
				"model.oprValueObject.code", "JP251", "model.oprValueObject.name", "万达广场", "model.oprValueObject.project", "P30PRJ")));
		assertEquals(Collections.singletonList(Arrays.asList(3, "绿地中心", "P30PRJ")),
				rows("select FSTATUS, FNAME, FPROJECT from TCOMPLETEPRODUCT where FCODE = 'JP251'"));

		op("ProjectSalePlan", "create");
		assertEquals("项目不能为空,请核实!", error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH251", "model.oprValueObject.project", "",
				"model.oprValueObject.year", "2027", "model.oprValueObject.versionName", "V1")));
		assertNull(error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH251", "model.oprValueObject.project", "P30PRJ",
				"model.oprValueObject.year", "2027", "model.oprValueObject.versionName", "V1")));
		assertEquals(Arrays.asList(3, 2027, "V1"), rows("select FSTATUS, FYEAR, FVERSIONNAME from TPROJECTSALEPLAN where FVOUCHERID = 'JH251'").get(0));
		op("ProjectSalePlan", "create");
		assertEquals("阳光花园项目2027年度存在相同版本的销售目标，请核实！", error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH252",
				"model.oprValueObject.project", "P30PRJ", "model.oprValueObject.year", "2027", "model.oprValueObject.versionName", "V1")));
	}

	/**
	 * A sale market plan of April with two lines; May's plan carries them over as last month's summary, where
	 * the actual spent is entered in its grid; saving May writes the actuals and the rate back to April, which
	 * then may no longer be changed.
	 */
	@Test
	public void saleMarketPlanSummarisesLastMonth() throws Throwable {
		SalesFixture.admin();
		op("SaleMarketPlan", "create");
		for (String[] line : new String[][] { { "开盘广告投放", "50000" }, { "暖场活动", "20000" } }) {
			op("SaleMarketPlan", "createDetail", "property", "saleMarketPlanLine");
			op("SaleMarketPlan", "saveDetail", "property", "saleMarketPlanLine", "model.oprDetailValueObject.planContent", line[0],
					"model.oprDetailValueObject.budget", line[1]);
		}
		assertNull(error(op("SaleMarketPlan", "save", "model.oprValueObject.voucherID", "YX251", "model.oprValueObject.project", "P30PRJ2",
				"model.oprValueObject.year", "2031", "model.oprValueObject.month", "4")));
		assertEquals(70000, ((Number) one("select FBUDGET from TSALEMARKETPLAN where FVOUCHERID = 'YX251'")).intValue());

		op("SaleMarketPlan", "create");
		op("SaleMarketPlan", "changeProject", "model.oprValueObject.project", "P30PRJ2", "model.oprValueObject.year", "2031", "model.oprValueObject.month", "5");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "SaleMarketPlan");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"lastMonthPlanSummary\",\"edit\":true,\"treeGrid\":false}");
		WebSupport.upload(SalesFixture.admin(), "/SaleMarketPlan.action", fields, null, null, null);
		JSONArray summary = JSONObject.fromObject(op("SaleMarketPlan", "getJqGridData", "property", "lastMonthPlanSummary", "isAjaxEvent", "true")).getJSONArray("rows");
		assertEquals(2, summary.size());
		for (Object row : summary) {
			((JSONObject) row).put("actual", "开盘广告投放".equals(((JSONObject) row).get("planContent")) ? "45000" : "15000");
		}
		fields.clear();
		fields.put("operation", "save");
		fields.put("activitycode", "SaleMarketPlan");
		fields.put("model.oprValueObject.voucherID", "YX252");
		fields.put("model.oprValueObject.project", "P30PRJ2");
		fields.put("model.oprValueObject.year", "2031");
		fields.put("model.oprValueObject.month", "5");
		fields.put("JsonDataSrc_lastMonthPlanSummary", summary.toString());
		assertNull(error(WebSupport.upload(SalesFixture.admin(), "/SaleMarketPlan.action", fields, null, null, null).body));
		assertEquals(Arrays.asList(Arrays.asList("开盘广告投放", 45000, 60000, 85.71), Arrays.asList("暖场活动", 15000, 60000, 85.71)), numbers(rows(
				"select l.FPLANCONTENT, l.FACTUAL, p.FACTUAL, p.FRETE from TSALEMARKETPLAN p join TSALEMARKETPLANLINE l on l.FPARENT = p.FOID where p.FVOUCHERID = 'YX251' order by l.FBUDGET desc")));
		assertEquals("已有上月推广计划总结 ，不允许修改!", op("SaleMarketPlan", "checkNextMonthPlan", "planId", one("select FOID from TSALEMARKETPLAN where FVOUCHERID = 'YX251'")));
	}

	/** A sale cost type's sub-type added in its form's grid (a new row, as the grid posts it) is saved with the type. */
	@Test
	public void saleCostTypeLineEnteredInItsGrid() throws Throwable {
		SalesFixture.admin();
		op("SaleCostType", "create");
		JSONArray lines = SalesFixture.gridRows("SaleCostType", "saleCostTypeLine");
		lines.add(JSONObject.fromObject("{\"oid\":\"W2NSCTL1\",\"oprStatus\":\"-1\",\"lineName\":\"W2N路演费\",\"index\":\"1\"}"));
		assertNull(SalesFixture.saveWithGrid("SaleCostType", "saleCostTypeLine", lines, "model.oprValueObject.code", "W2NSCT1",
				"model.oprValueObject.name", "W2N推广费"));
		assertEquals(Arrays.asList(Arrays.asList("W2N路演费")), rows("select l.FLINENAME from TSALECOSTTYPELINE l join TSALECOSTTYPE t on t.FOID = l.FPARENT"
				+ " where t.FCODE = 'W2NSCT1'"));
	}

	/**
	 * A project's sales budget (销售目标, ProjectSalesBudget) of a far-off month: a sale group's member chosen into its lines
	 * (intoProjectSaleLine), the sales and returned amounts entered in its grid in 10 000s (88, 66) and kept in yuan.
	 */
	@Test
	public void salesBudgetEnteredInItsGrid() throws Throwable {
		SalesFixture.admin();
		op("ProjectSalesBudget", "create");
		op("ProjectSalesBudget", "intoProjectSaleLine", "isUiEvent", "true", "data", "P30SGM1^P30STAFF1");
		JSONArray lines = new JSONArray();
		for (Object row : SalesFixture.gridRows("ProjectSalesBudget", "projectSalesBudgetLine")) {
			if (!((JSONObject) row).getString("oid").startsWith("sumOid")) {
				((JSONObject) row).put("salesAmount", "88");
				((JSONObject) row).put("backAmount", "66");
				lines.add(row);
			}
		}
		assertEquals(1, lines.size());
		assertNull(SalesFixture.saveWithGrid("ProjectSalesBudget", "projectSalesBudgetLine", lines, "model.oprValueObject.voucherID", "W1PXSMB1",
				"model.oprValueObject.project", "P30PRJ", "model.oprValueObject.year", "2043", "model.oprValueObject.month", "5"));
		assertEquals(Arrays.asList(Arrays.asList("P30STAFF1", 880000, 660000)), rows("select l.FSTAFF, cast(l.FSALESAMOUNT as int), cast(l.FBACKAMOUNT as int)"
				+ " from TPROJECTSALESBUDGETLINE l join TPROJECTSALESBUDGET b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W1PXSMB1'"));
	}

	/**
	 * A competitor's market survey (竞品市场完善) of a project whose sale parameters name its property types (业态范围):
	 * one line per leaf type, prices entered in its grid; without the competitor it is refused.
	 */
	@Test
	public void competitorMarketPricedPerPropertyType() throws Throwable {
		project25();
		op("CompleteProduct", "create");
		assertNull(error(op("CompleteProduct", "save", "model.oprValueObject.voucherID", "JP253", "model.oprValueObject.code", "JP253",
				"model.oprValueObject.name", "碧水湾", "model.oprValueObject.project", "P25PRJ")));
		String product = (String) one("select FOID from TCOMPLETEPRODUCT where FCODE = 'JP253'");

		op("CompleteProductMarket", "create");
		op("CompleteProductMarket", "changeProject", "model.oprValueObject.project", "P25PRJ");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "CompleteProductMarket");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"completeProductMarketLine\",\"edit\":true,\"treeGrid\":false}");
		WebSupport.upload(SalesFixture.admin(), "/CompleteProductMarket.action", fields, null, null, null);
		JSONArray lines = JSONObject.fromObject(op("CompleteProductMarket", "getJqGridData", "property", "completeProductMarketLine", "isAjaxEvent", "true"))
				.getJSONArray("rows");
		for (Object row : lines) {
			boolean house = String.valueOf(((JSONObject) row).get("propertyType")).startsWith("洋房");
			((JSONObject) row).put("lowerPrice", house ? "18000" : "30000");
			((JSONObject) row).put("highPrice", house ? "22000" : "36000");
			((JSONObject) row).put("aneragePrice", house ? "20000" : "33000");
			((JSONObject) row).put("salesRate", house ? "60" : "40");
		}
		fields.clear();
		fields.put("operation", "save");
		fields.put("activitycode", "CompleteProductMarket");
		fields.put("model.oprValueObject.voucherID", "SC251");
		fields.put("model.oprValueObject.project", "P25PRJ");
		fields.put("JsonDataSrc_completeProductMarketLine", lines.toString());
		assertEquals("竞品信息不能为空,请核实!", error(WebSupport.upload(SalesFixture.admin(), "/CompleteProductMarket.action", fields, null, null, null).body));
		SalesFixture.select("CompleteProductMarket", "completeProduct", "CompleteProduct", product);
		assertNull(error(WebSupport.upload(SalesFixture.admin(), "/CompleteProductMarket.action", fields, null, null, null).body));
		assertEquals(Arrays.asList(Arrays.asList(3, "P25PRJ", "碧水湾", "洋房", 18000, 22000, 20000, 60), Arrays.asList(3, "P25PRJ", "碧水湾", "底商", 30000, 36000, 33000, 40)),
				numbers(rows("select m.FSTATUS, m.FPROJECT, c.FNAME, t.FNAME, l.FLOWERPRICE, l.FHIGHPRICE, l.FANERAGEPRICE, l.FSALESRATE from TCOMPLETEPRODUCTMARKET m"
						+ " join TCOMPLETEPRODUCT c on c.FOID = m.FCOMPLETEPRODUCT join TCOMPLETEPRODUCTMARKETLINE l on l.FPARENT = m.FOID"
						+ " join TPROPERTYTYPE t on t.FOID = l.FPROPERTYTYPE where m.FVOUCHERID = 'SC251' order by t.FCODE")));
	}

	/**
	 * The sales target of 金沙湾 for a year, entered per property type and plan type on its lines (amounts in 10,000s,
	 * stored in yuan), read by the project's plan-achievement report for April: the plan of the month and of the year
	 * per property type that the project's rooms have; the same by Tietou's variant, per project of the company, and
	 * per company of the group.
	 */
	@Test
	public void salesPlanReachRateOfAProject() throws Throwable {
		project25();
		op("ProjectSalePlan", "create");
		op("ProjectSalePlan", "changeProject", "model.oprValueObject.project", "P25PRJ");
		Matcher line = Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(op("ProjectSalePlan", "initialDetail", "property", "projectSalePlanLine"));
		while (line.find()) {
			op("ProjectSalePlan", "modifyDetail", "property", "projectSalePlanLine", "oid", line.group(1));
			op("ProjectSalePlan", "saveDetail", "property", "projectSalePlanLine", "model.oprDetailValueObject.m04", "50", "model.oprDetailValueObject.m05", "30",
					"model.oprDetailValueObject.year", "80");
		}
		assertNull(error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "JH253", "model.oprValueObject.project", "P25PRJ",
				"model.oprValueObject.year", "2031", "model.oprValueObject.versionName", "V1")));
		assertEquals(Arrays.asList(Arrays.asList("洋房", 1, 500000, 300000), Arrays.asList("洋房", 3, 50, 30)), numbers(rows("select t.FNAME, l.FSALEPLANTYPE, l.FM04, l.FM05"
				+ " from TPROJECTSALEPLANLINE l join TPROJECTSALEPLAN p on p.FOID = l.FPARENT join TPROPERTYTYPE t on t.FOID = l.FPROPERTYTYPE"
				+ " where p.FVOUCHERID = 'JH253' and t.FOID = 'P25PT1' and l.FSALEPLANTYPE in (1, 3) order by l.FSALEPLANTYPE")));

		// per property type of the project's rooms; per project of the company (both types of 金沙湾)
		assertEquals(Arrays.asList("洋房 50 80", "洋房 50 80"), plans("SalesPlanReachRateProject", "project", "P25PRJ"));
		assertEquals(2, Collections.frequency(plans("SalesPlanReachRateCompany"), "金沙湾 100 160"));
		// Tietou's variant (its own services, with commissions): the year's plan is the lines' year column
		assertEquals(Arrays.asList("洋房 50 80", "洋房 50 80"), plans("SalesPlanReachRateTietou", "project", "P25PRJ"));
		// the group's: one row per company but the default one, here a company of its own with a target of 2031
		SalesFixture.exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('RR25CO', 'RR25CO', '金沙湾置业', '9925', 1, 0, 3, 'RR25CO')",
				"INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('RR25PRJ', 3, 'RR25CO', 'RR25P', '金沙湾二期', true, true, '0026')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('RR25PA', 3, 'RR25CO', 'RR25PRJ')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('RR25PA', 'P30STAFF1')",
				"INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR, FVOUCHERID) VALUES ('RR25JH', 3, 'RR25CO', 'RR25PRJ', 2031, 'RR25JH')",
				"INSERT INTO TPROJECTSALEPLANLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSALEPLANTYPE, FM04, FM05) VALUES ('RR25JL1', 3, 'RR25CO', 'RR25JH', 1, 600000, 400000),"
						+ " ('RR25JL2', 3, 'RR25CO', 'RR25JH', 2, 300000, 100000), ('RR25JL3', 3, 'RR25CO', 'RR25JH', 3, 60, 40)");
		assertEquals(2, Collections.frequency(plans("SalesPlanReachRateGroup"), "金沙湾置业 60 100"));
	}

	/**
	 * Tietou's plan-achievement report of a month shows the internal commissions of the month, in 10,000s, on each property type's
	 * row of the project: calculated (a calculation valid, its end date in the month) as the plan, settled (a settlement valid,
	 * its settle end date in the month) as the actual.
	 */
	@Test
	public void salesPlanReachRateTietouShowsTheMonthsCommission() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('W7R7SP', 3, '_DefaultCompanyOId', 'W7R7SP',"
				+ " 'W7R7佣金苑', true, true, '0773')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF) VALUES ('W7R7PT', 3, '_DefaultCompanyOId', 'W7R7PT', 'W7R7住宅', true)",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPROPERTYTYPE) VALUES ('W7R7SR', 3, '_DefaultCompanyOId', 'W7R7-101', '101',"
						+ " 'W7R7SP', 'W7R7PT')",
				"INSERT INTO TINTERNALCOMMISSIONCALC (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FPROJECT, FCOMMISSIONPOSITION, FCALCENDDATE) VALUES ('W7R7JC', 3,"
						+ " '_DefaultCompanyOId', 'W7R7-JC1', 'W7R7SP', 1, '2031-04-30')",
				"INSERT INTO TINTERNALCOMMISSIONCALCLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSHOULDCOMMISSIONVALUE, FSHOULDREWARDVALUE) VALUES ('W7R7JCL', 3,"
						+ " '_DefaultCompanyOId', 'W7R7JC', 18000, 2000)",
				"INSERT INTO TINTERNALCOMMISSIONSETTLE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FPROJECT, FCOMMISSIONPOSITION, FSETTLEENDDATE) VALUES ('W7R7JS', 3,"
						+ " '_DefaultCompanyOId', 'W7R7-JS1', 'W7R7SP', 1, '2031-04-30')",
				"INSERT INTO TINTERNALCOMMISSIONSETTLELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSETTLEAMOUNT) VALUES ('W7R7JSL', 3, '_DefaultCompanyOId', 'W7R7JS', 12300)");
		op("SalesPlanReachRateTietou", "initial", "virtual", "true");
		op("SalesPlanReachRateTietou", "search", "isUiEvent", "true", "company", "_DefaultCompanyOId", "year", "2031", "month", "4", "project", "W7R7SP");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "SalesPlanReachRateTietou");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"\",\"pageKey\":\"pageCommission\",\"property\":\"companyCommissionLine\",\"titleKey\":\"titleCommission\","
				+ "\"dataKey\":\"companyCommissionData\",\"edit\":false,\"treeGrid\":false}");
		WebSupport.upload(SalesFixture.admin(), "/SalesPlanReachRateTietou.action", fields, null, null, null);
		JSONArray rows = JSONObject.fromObject(op("SalesPlanReachRateTietou", "getJqGridData", "isAjaxEvent", "true", "property", "companyCommissionLine"))
				.getJSONArray("rows");
		assertEquals(rows.toString(), 1, rows.size());
		JSONObject row = rows.getJSONObject(0);
		assertEquals("W7R7住宅 2 1.23 61.5", row.get("name") + " " + row.get("monPlanCommission") + " " + row.get("monActCommission") + " " + row.get("monRateCommission"));
	}

	/**
	 * 金沙湾's sales group 金沙湾一组 with two salesmen and their sales budgets of June 2031 (in yuan, m2, rooms), and a
	 * subscription of that month shared 60/40 between them: the salesmen's reach rates (per salesman of the group) and
	 * the group's (per group of the project), plan and actual in 10,000s; the group is required.
	 */
	@Test
	public void salesPlanReachRateOfGroupsAndSalesmen() throws Throwable {
		project25();
		SalesFixture.exec("INSERT INTO TSYSCORESTAFF (TOID, TSTATUS, TCOMPANYOID, TCODE, TNAME) VALUES ('RR25S1', 3, '_DefaultCompanyOId', 'RR25S1', '钱顾问'),"
				+ " ('RR25S2', 3, '_DefaultCompanyOId', 'RR25S2', '孙顾问')",
				"INSERT INTO TSALEGROUP (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FPUBLICGROUP) VALUES ('RR25G', 3, '_DefaultCompanyOId', 'RR25G', '金沙湾一组', 'P25PRJ', false)",
				"INSERT INTO TSALEGROUPMEMBERLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECTSTAFF, FNAME, FINGROUP, FGROUPDATAAUTH) VALUES"
						+ " ('RR25M1', 3, '_DefaultCompanyOId', 'RR25G', 'RR25S1', '钱顾问', true, 0), ('RR25M2', 3, '_DefaultCompanyOId', 'RR25G', 'RR25S2', '孙顾问', true, 0)",
				"INSERT INTO TPROJECTSALESBUDGET (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR, FMONTH) VALUES ('RR25B', 3, '_DefaultCompanyOId', 'P25PRJ', 2031, 6)",
				"INSERT INTO TPROJECTSALESBUDGETLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSALEGROUP, FSTAFF, FSALESAMOUNT, FSALESAREA, FSALESCYCLE, FBACKAMOUNT) VALUES"
						+ " ('RR25BL1', 3, '_DefaultCompanyOId', 'RR25B', 'RR25G', 'RR25S1', 1000000, 100, 1, 500000), ('RR25BL2', 3, '_DefaultCompanyOId', 'RR25B', 'RR25G', 'RR25S2', 2000000, 200, 2, 800000)",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALEVOUCHERTYPE, FROOM) VALUES ('RR25SV', 3, '_DefaultCompanyOId', 'P25PRJ', 2, 'P25R1')",
				"INSERT INTO TSUBSCRIBESALESLINE (FOID, FPARENT, FSALEGROUP, FSALE, FRATE) VALUES ('RR25SL1', 'RR25SV', 'RR25G', 'RR25S1', 60), ('RR25SL2', 'RR25SV', 'RR25G', 'RR25S2', 40)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FROOM, FHANDLEDATE, FROOMAMOUNT, FBUILDAREA, FNUMBER) VALUES ('RR25TH', 'RR25SV', 'P25R1', '2031-06-10', 1200000, 120, 1)");
		// sales: plan, actual, rate; receipts: plan only (none received)
		assertEquals("钱顾问 100 72 72|孙顾问 200 48 24; 钱顾问 50 0 0|孙顾问 80 0 0", reachRates("1", "RR25G"));
		assertEquals("金沙湾一组 300 120 40; 金沙湾一组 130 0 0", reachRates("2", "RR25G"));
		assertEquals("{\"returnValue\":\"error\",\"errors\":[\"业务组不能为空！\"]}", reachRates("1", "").trim());
	}

	/** The staff reach-rate report of June 2031 of 金沙湾 in a view (1 per salesman, 2 per group): its sales and receipts charts. */
	private static String reachRates(String view, String group) throws Throwable {
		op("SalesPlanReachRateStaff", "initial", "virtual", "true");
		String found = op("SalesPlanReachRateStaff", "search", "isUiEvent", "true", "company", "_DefaultCompanyOId", "project", "P25PRJ", "year", "2031", "month", "6",
				"viewType", view, "salegroup", group);
		if (!found.contains("\"errors\":[]")) {
			return found;
		}
		String charts = op("SalesPlanReachRateStaff", "getECharts", "isAjaxEvent", "true");
		StringBuilder s = new StringBuilder();
		for (String measure : new String[] { "saleAmount", "backAmount" }) {
			JSONObject chart = JSONObject.fromObject(charts).getJSONObject(measure);
			JSONArray names = chart.getJSONObject("xAxis").getJSONArray("data");
			for (int i = 0; i < names.size(); i++) {
				s.append(i > 0 ? "|" : s.length() > 0 ? "; " : "").append(names.get(i));
				for (Object serie : chart.getJSONArray("series")) {
					s.append(" ").append(new BigDecimal(((JSONObject) serie).getJSONArray("data").get(i).toString()).stripTrailingZeros().toPlainString());
				}
			}
		}
		return s.toString();
	}

	/**
	 * The reach-rate reports' actual sales (findSalePlanBackAmontData, as their screens invoke it) of a project whose oid has a
	 * quote in it, W9MD O'Brien: its sale of April 2031 (1 000 000) is counted as the month's sale amount.
	 */
	@Test
	public void actualSalesOfAProjectWhoseOidHasAQuote() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('W9MD O''Brien', 3, '_DefaultCompanyOId',"
				+ " 'W9MDP', 'W9MD奥布莱恩苑', true, true, '0991')",
				"INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FSALEVOUCHERTYPE, FVOUCHERDATE, FSALEROOMAMOUNT) VALUES ('W9MDQ', 3, '_DefaultCompanyOId',"
						+ " 'W9MD O''Brien', 3, '2031-04-10', 1000000)",
				"INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FHANDLEDATE, FNUMBER, FAMOUNT, FROOMAMOUNT, FBUILDAREA)"
						+ " VALUES ('W9MDQH', 'W9MDQ', '2031-04-10', 1, 1000000, 1000000, 100)");
		List<ServiceParam> params = new java.util.ArrayList<ServiceParam>();
		for (String value : new String[] { "_DefaultCompanyOId", "W9MD O'Brien", null, null, null, "2031", "4", null }) {
			params.add(new ServiceParam(value, String.class));
		}
		params.add(new ServiceParam((short) 1, short.class));
		IServiceInvoker invoker = (IServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		Map<?, ?> sale = (Map<?, ?>) ((Map<?, ?>) invoker.servcieInvoker(null, "findSalePlanBackAmontData", params)).get("saleAmount");
		assertEquals("1000000", ((BigDecimal) sale.get("m4Act")).stripTrailingZeros().toPlainString());
	}

	/** The month's and the year's plan of a reach-rate report's sale and area grids for April 2031, per row: name, month, year. */
	private static List<String> plans(String report, Object... conditions) throws Throwable {
		op(report, "initial", "virtual", "true");
		List<Object> search = new java.util.ArrayList<Object>(Arrays.asList("isUiEvent", "true", "company", "_DefaultCompanyOId", "year", "2031", "month", "4"));
		search.addAll(Arrays.asList(conditions));
		op(report, "search", search.toArray());
		List<String> plans = new java.util.ArrayList<String>();
		for (String kind : new String[] { "Sale", "Area" }) {
			Map<String, String> fields = new LinkedHashMap<String, String>();
			fields.put("operation", "getJqGridModel");
			fields.put("activitycode", report);
			fields.put("isAjaxEvent", "true");
			fields.put("tagParams", "{\"pager\":\"\",\"pageKey\":\"page" + kind + "\",\"property\":\"company" + kind + "Line\",\"titleKey\":\"title" + kind
					+ "\",\"dataKey\":\"company" + kind + "Data\",\"edit\":false,\"treeGrid\":false}");
			WebSupport.upload(SalesFixture.admin(), "/" + report + ".action", fields, null, null, null);
			for (Object row : JSONObject.fromObject(op(report, "getJqGridData", "isAjaxEvent", "true", "property", "company" + kind + "Line")).getJSONArray("rows")) {
				plans.add(((JSONObject) row).get("name") + " " + ((JSONObject) row).get("monPlan" + kind) + " " + ((JSONObject) row).get("yearPlan" + kind));
			}
		}
		return plans;
	}

	/**
	 * The media effect of 金沙湾's advertising: per media, the delivery cost (in 10,000s) and the opportunities that
	 * came by it, by call or by visit.
	 */
	@Test
	public void marketEffectPerMedia() throws Throwable {
		project25();
		SalesFixture.exec("INSERT INTO TADVERTISINGMEDIA (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P25MD1', 3, '_DefaultCompanyOId', 'P25M1', '报纸'),"
				+ " ('P25MD2', 3, '_DefaultCompanyOId', 'P25M2', '户外')",
				"INSERT INTO TFOLLOWTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FGETOPPORTUNITYTYPE) VALUES ('P25FT2', 3, '_DefaultCompanyOId', 'LF25', '来访', 2)");
		String[][] ads = { { "GG251", "P25M1", "80000" }, { "GG252", "P25M2", "50000" } };
		for (String[] ad : ads) {
			op("ProjectAdvertising", "create");
			SalesFixture.type("ProjectAdvertising", "media", "AdvertisingMedia", "code", ad[1]);
			assertNull(error(op("ProjectAdvertising", "save", "model.oprValueObject.voucherID", ad[0], "model.oprValueObject.name", ad[0],
					"model.oprValueObject.project", "P25PRJ", "model.oprValueObject.deliveryCost", ad[2], "model.oprValueObject.putBeginDate", "2026-01-01",
					"model.oprValueObject.putEndDate", "2026-12-31")));
		}
		// opportunities by call (来电) and by visit (来访), the media chosen in the opportunity's prompt; the screen opened anew,
		// as the menu opens it, so that it reads the projects again (it keeps what it read first)
		WebSupport.get(SalesFixture.admin(), "/activity?activityCode=SaleOpporunity");
		String[][] opps = { { "KH251", "P25M1", "P30FT1" }, { "KH252", "P25M1", "P25FT2" }, { "KH253", "P25M2", "P30FT1" } };
		for (String[] o : opps) {
			String opp = SalesFixture.saleOpportunity(o[0], "客" + o[0], "13900250" + o[0].substring(2), "model.oprValueObject.project", "P25PRJ",
					"model.oprValueObject.obtainType", o[2]);
			op("SaleOpporunity", "modify", "oid", opp, "nodeCode", "BFPID000000LFY0001$SaleOpporunity");
			SalesFixture.type("SaleOpporunity", "media", "AdvertisingMedia", "code", o[1]);
			assertNull(error(op("SaleOpporunity", "save", "nodeCode", "BFPID000000LFY0001$SaleOpporunity")));
		}
		assertEquals("户外 5 1 0 0 0|报纸 8 1 1 0 0", values(report("MarketEffectReport", "company", "_DefaultCompanyOId", "project", "P25PRJ", "mediaType", "media"),
				"mediaStr deliveryCostTotal incomingTotal visitTotal subscribeTotal saleContractTotal"));
	}

	/**
	 * The repayment reach-rate trend of 2033 of a company's project: its receipts plan (50 in April, 20 in May, in
	 * 10,000s) against the house payments collected (25 in April; a receipt of collect type 5 in May is not counted).
	 */
	@Test
	public void repayRateTrendPerMonth() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('RT15PRJ', 3, 'RT15CO', 'RT15P', '回款十五', true, true, '0915')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('RT15PA', 3, 'RT15CO', 'RT15PRJ')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('RT15PA', 'P30STAFF1')",
				"INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR, FVOUCHERID) VALUES ('RT15JH', 3, 'RT15CO', 'RT15PRJ', 2033, 'RT15JH')",
				"INSERT INTO TPROJECTSALEPLANLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSALEPLANTYPE, FM04, FM05) VALUES ('RT15JL1', 3, 'RT15CO', 'RT15JH', 2, 500000, 200000),"
						+ " ('RT15JL2', 3, 'RT15CO', 'RT15JH', 1, 900000, 900000)",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('RT15R1', 3, 'RT15CO', 'RT15R1', '101', 'RT15PRJ')",
				"INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('RT15MN', 3, 'RT15CO', 'RT15MN', '房款', 2, 4)",
				"INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FCOLLECTTYPE) VALUES ('RT15M1', 3, 'RT15CO', 'RT15PRJ', 'RT15R1', 6),"
						+ " ('RT15M2', 3, 'RT15CO', 'RT15PRJ', 'RT15R1', 5)",
				"INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES"
						+ " ('RT15ML1', 3, 'RT15CO', 'RT15M1', 'RT15MN', 250000, '2033-04-15'), ('RT15ML2', 3, 'RT15CO', 'RT15M2', 'RT15MN', 100000, '2033-05-15')");
		assertEquals("回款十五 50 25 50 20 0 0 0 0 0 70 25 36", values(report("RepayRateTrend", "company", "RT15CO", "year", "2033"),
				"projectName backAmount4 actBackAmount4 backAmountRate4 backAmount5 actBackAmount5 backAmountRate5 backAmount6 actBackAmount6 backAmountRate6"
						+ " backAmountAll actBackAmountAll backAmountRateAll"));
	}

	/** 金沙湾 (P25PRJ), granted to 张销售: its sale parameters name the property types 综合体 (a group), 洋房 and 底商; a room of 洋房. */
	private static synchronized void project25() throws Throwable {
		SalesFixture.admin();
		if (one("select FOID from TPROJECT where FOID = 'P25PRJ'") != null) {
			return;
		}
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('P25PRJ', 3, '_DefaultCompanyOId', 'P25', '金沙湾', true, true, '0025')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('P25PA', 3, '_DefaultCompanyOId', 'P25PRJ')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('P25PA', 'P30STAFF1')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF, FHOUSETYPE) VALUES ('P25PT0', 3, '_DefaultCompanyOId', 'P25T0', '综合体', false, 1),"
						+ " ('P25PT1', 3, '_DefaultCompanyOId', 'P25T1', '洋房', true, 1), ('P25PT2', 3, '_DefaultCompanyOId', 'P25T2', '底商', true, 2)",
				"INSERT INTO TPROJECTSALEPARAMETER (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('P25PSP', 3, '_DefaultCompanyOId', 'P25PRJ')",
				"INSERT INTO TPROJECTSALEPARAMETERPROJECTFORMATS (FPROJECTSALEPARAMETEROID, FPROPERTYTYPEOID) VALUES ('P25PSP', 'P25PT0'), ('P25PSP', 'P25PT1'), ('P25PSP', 'P25PT2')",
				"INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT, FROOMSTATUS, FPROPERTYTYPE) VALUES ('P25R1', 3, '_DefaultCompanyOId', 'P25R1', '101', 'P25PRJ', 2, 'P25PT1')");
	}

	/** Decimals as int, or as double when they have a fraction. */
	private static List<List<Object>> numbers(List<List<Object>> rows) {
		for (List<Object> row : rows) {
			for (int i = 0; i < row.size(); i++) {
				if (row.get(i) instanceof BigDecimal) {
					BigDecimal d = ((BigDecimal) row.get(i)).stripTrailingZeros();
					row.set(i, d.scale() <= 0 ? (Object) d.intValue() : (Object) d.doubleValue());
				}
			}
		}
		return rows;
	}
	/** An advertising media's line (AdvertisingMedia) entered in its grid: saved with the media (before, the grid had no column). */
	@Test
	public void mediaLineEnteredInItsGrid() throws Throwable {
		SalesFixture.admin();
		op("AdvertisingMedia", "create");
		gridModel("AdvertisingMedia", "advertisingMediaLine");
		assertNull(error(upload("AdvertisingMedia", "save", "model.oprValueObject.code", "W1NAM1", "model.oprValueObject.name", "W1N报纸",
				"JsonDataSrc_advertisingMediaLine", "[{\"oid\":\"W1NAML1\",\"oprStatus\":\"-1\",\"lineName\":\"W1N晚报\"}]")));
		assertEquals("W1N晚报", one("select l.FLINENAME from TADVERTISINGMEDIALINE l join TADVERTISINGMEDIA m on m.FOID = l.FPARENT where m.FCODE = 'W1NAM1'"));
	}

	/**
	 * A competitive market's trace (CompetitiveMarket) entered in its grid: the line of 2041-05-06 with its prices 15000 / 19000 / 17000
	 * is saved with the survey (before, the grid had no column).
	 */
	@Test
	public void competitiveMarketTraceEnteredInItsGrid() throws Throwable {
		SalesFixture.admin();
		op("CompetitiveMarket", "create");
		gridModel("CompetitiveMarket", "competitiveMarketLine");
		assertNull(error(upload("CompetitiveMarket", "save", "model.oprValueObject.voucherID", "W1NCM1", "model.oprValueObject.project", "P30PRJ",
				"JsonDataSrc_competitiveMarketLine", "[{\"oid\":\"W1NCML1\",\"oprStatus\":\"-1\",\"traceDate\":\"2041-05-06\",\"lowerPrice\":\"15000\","
						+ "\"highPrice\":\"19000\",\"aneragePrince\":\"17000\"}]")));
		List<Object> line = rows("select cast(l.FTRACEDATE as date), l.FLOWERPRICE, l.FHIGHPRICE, l.FANERAGEPRINCE from TCOMPETITIVEMARKETLINE l"
				+ " join TCOMPETITIVEMARKET m on m.FOID = l.FPARENT where m.FVOUCHERID = 'W1NCM1'").get(0);
		assertEquals("2041-05-06 15000 19000 17000", line.get(0) + " " + ((Number) line.get(1)).intValue() + " " + ((Number) line.get(2)).intValue() + " "
				+ ((Number) line.get(3)).intValue());
	}

	/** The model of a form's line grid, asked for as its page asks for it. */
	private static void gridModel(String action, String property) throws Throwable {
		upload(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
	}

	/** A screen's operation posted as a multipart form, as its page posts the form with its grid's lines. */
	private static String upload(String action, String operation, String... more) throws Throwable {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", operation);
		fields.put("activitycode", action);
		for (int i = 0; i < more.length; i += 2) {
			fields.put(more[i], more[i + 1]);
		}
		return WebSupport.upload(SalesFixture.admin(), "/" + action + ".action", fields, null, null, null).body;
	}

	/**
	 * A project's sale plan (its lines made per sale type of the project's property type by changeProject) reopened and saved as its
	 * page saves it (every grid of the form posted back as received): the lines kept, a remark typed on one line stored.
	 */
	@Test
	public void salePlanLinesKeptWhenItsFormIsSaved() throws Throwable {
		SalesFixture.admin();
		SalesFixture.exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FMARKETING, FLEAF, FSTRUID) VALUES ('W3R4CPRJ', 3, '_DefaultCompanyOId',"
				+ " 'W3R4CPRJ', 'W3R4C湾', true, true, '0047')",
				"INSERT INTO TPROJECTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W3R4CPA', 3, '_DefaultCompanyOId', 'W3R4CPRJ')",
				"INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W3R4CPA', 'P30STAFF1')",
				"INSERT INTO TPROPERTYTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLEAF, FHOUSETYPE) VALUES ('W3R4CPT1', 3, '_DefaultCompanyOId', 'W3R4CPT1',"
						+ " 'W3R4C洋房', true, 1)",
				"INSERT INTO TPROJECTSALEPARAMETER (FOID, FSTATUS, FCOMPANYOID, FPROJECT) VALUES ('W3R4CPSP', 3, '_DefaultCompanyOId', 'W3R4CPRJ')",
				"INSERT INTO TPROJECTSALEPARAMETERPROJECTFORMATS (FPROJECTSALEPARAMETEROID, FPROPERTYTYPEOID) VALUES ('W3R4CPSP', 'W3R4CPT1')");
		// read again, as the parameters' screen leaves them on saving
		org.evlaren.metadata.cache.PreReadingManager._singleton().clearFromCache("projectSaleParameter");
		op("ProjectSalePlan", "create");
		op("ProjectSalePlan", "changeProject", "model.oprValueObject.project", "W3R4CPRJ");
		assertNull(error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "W3R4C-JH", "model.oprValueObject.project", "W3R4CPRJ",
				"model.oprValueObject.year", "2047", "model.oprValueObject.versionName", "W3R4C")));
		String plan = (String) one("select FOID from TPROJECTSALEPLAN where FVOUCHERID = 'W3R4C-JH'");
		List<List<Object>> lines = rows("select FOID, FPROPERTYTYPE, FSALEPLANTYPE from TPROJECTSALEPLANLINE where FPARENT = ? order by FOID", plan);
		assertEquals(false, lines.isEmpty());
		String line = (String) lines.get(0).get(0);
		assertNull(error(op("ProjectSalePlan", "modify", "oid", plan)));
		assertNull(savedWithEveryGrid("ProjectSalePlan", "projectSalePlanLine", "projectSalePlanLine", "oid", line, "remark", "W3R4C备注",
				"model.oprValueObject.voucherID", "W3R4C-JH"));
		assertEquals(lines, rows("select FOID, FPROPERTYTYPE, FSALEPLANTYPE from TPROJECTSALEPLANLINE where FPARENT = ? order by FOID", plan));
		assertEquals("W3R4C备注", one("select FREMARK from TPROJECTSALEPLANLINE where FOID = ?", line));
	}
	/**
	 * A project's sale target reopened, the grid of its lines loaded twice (as a refresh of the page loads it) and saved as its page
	 * saves it: the amounts (in 10,000s on the screen, stored in yuan) are stored as they were (before: divided by 10,000 at each load).
	 */
	@Test
	public void salePlanAmountsKeptWhenItsGridIsLoadedAgain() throws Throwable {
		project25();
		op("ProjectSalePlan", "create");
		op("ProjectSalePlan", "changeProject", "model.oprValueObject.project", "P25PRJ");
		Matcher line = Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(op("ProjectSalePlan", "initialDetail", "property", "projectSalePlanLine"));
		while (line.find()) {
			op("ProjectSalePlan", "modifyDetail", "property", "projectSalePlanLine", "oid", line.group(1));
			op("ProjectSalePlan", "saveDetail", "property", "projectSalePlanLine", "model.oprDetailValueObject.m04", "50", "model.oprDetailValueObject.year", "50");
		}
		assertNull(error(op("ProjectSalePlan", "save", "model.oprValueObject.voucherID", "W8-JH", "model.oprValueObject.project", "P25PRJ",
				"model.oprValueObject.year", "2036", "model.oprValueObject.versionName", "W8")));
		String plan = (String) one("select FOID from TPROJECTSALEPLAN where FVOUCHERID = 'W8-JH'");
		assertNull(error(op("ProjectSalePlan", "modify", "oid", plan)));
		SalesFixture.gridRows("ProjectSalePlan", "projectSalePlanLine");
		assertNull(savedWithEveryGrid("ProjectSalePlan", "projectSalePlanLine", "projectSalePlanLine", "oid", "-", "remark", "",
				"model.oprValueObject.voucherID", "W8-JH"));
		assertEquals(Arrays.asList(Arrays.asList(1, 500000, 500000)), numbers(rows("select distinct FSALEPLANTYPE, FM04, FYEAR from TPROJECTSALEPLANLINE"
				+ " where FPARENT = ? and FSALEPLANTYPE = 1", plan)));
	}

	/**
	 * A sale market plan of May (its summary of April's plan carried over, a line of its own entered in its detail form) reopened and
	 * saved as its page saves it (every grid of the form posted back as received): its line kept, a remark typed on it stored.
	 */
	@Test
	public void marketPlanLinesKeptWhenItsFormIsSaved() throws Throwable {
		SalesFixture.admin();
		op("SaleMarketPlan", "create");
		op("SaleMarketPlan", "createDetail", "property", "saleMarketPlanLine");
		op("SaleMarketPlan", "saveDetail", "property", "saleMarketPlanLine", "model.oprDetailValueObject.planContent", "W3R4C广告", "model.oprDetailValueObject.budget",
				"50000");
		assertNull(error(op("SaleMarketPlan", "save", "model.oprValueObject.voucherID", "W3R4C-YX4", "model.oprValueObject.project", "P30PRJ2",
				"model.oprValueObject.year", "2047", "model.oprValueObject.month", "4")));
		op("SaleMarketPlan", "create");
		op("SaleMarketPlan", "changeProject", "model.oprValueObject.project", "P30PRJ2", "model.oprValueObject.year", "2047", "model.oprValueObject.month", "5");
		op("SaleMarketPlan", "createDetail", "property", "saleMarketPlanLine");
		op("SaleMarketPlan", "saveDetail", "property", "saleMarketPlanLine", "model.oprDetailValueObject.planContent", "W3R4C暖场", "model.oprDetailValueObject.budget",
				"20000");
		JSONArray summary = SalesFixture.gridRows("SaleMarketPlan", "lastMonthPlanSummary");
		assertEquals(1, summary.size());
		summary.getJSONObject(0).put("actual", "45000");
		assertNull(SalesFixture.saveWithGrid("SaleMarketPlan", "lastMonthPlanSummary", summary, "model.oprValueObject.voucherID", "W3R4C-YX5",
				"model.oprValueObject.project", "P30PRJ2", "model.oprValueObject.year", "2047", "model.oprValueObject.month", "5"));
		String may = (String) one("select FOID from TSALEMARKETPLAN where FVOUCHERID = 'W3R4C-YX5'");
		assertNull(error(op("SaleMarketPlan", "modify", "oid", may)));
		assertNull(savedWithEveryGrid("SaleMarketPlan", "saleMarketPlanLine,lastMonthPlanSummary", "saleMarketPlanLine", "planContent", "W3R4C暖场", "remark",
				"W3R4C备注", "model.oprValueObject.voucherID", "W3R4C-YX5"));
		assertEquals(Arrays.asList(Arrays.asList("W3R4C暖场", 20000, "W3R4C备注", false)), rows("select FPLANCONTENT, cast(FBUDGET as int), FREMARK, FISLASTMONTHPLAN"
				+ " from TSALEMARKETPLANLINE where FPARENT = ?", may));
	}
}
