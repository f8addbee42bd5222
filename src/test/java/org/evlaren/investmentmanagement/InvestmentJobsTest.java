package org.evlaren.investmentmanagement;

import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.projectmanagement.ProjectJobsTest.NONE;
import static org.evlaren.projectmanagement.ProjectJobsTest.saveNew;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.evlaren.contractmanagement.ContractSupport;
import org.junit.BeforeClass;
import org.junit.Test;

/** The investment jobs (part 022) on their screens, entered by the contract administrator. */
public class InvestmentJobsTest {

	@BeforeClass
	public static void signIn() throws Throwable {
		ContractSupport.admin();
	}

	/** 022.1: the investment base data. */
	@Test
	public void baseData() throws Throwable {
		String[][] data = { { "CompanyType", "有限责任公司" }, { "EconomicBehavior", "股权收购" }, { "InvestProjectType", "住宅开发" },
				{ "LandProperty", "出让用地" }, { "ProductType", "高层住宅" } };
		StringBuilder sql = new StringBuilder();
		for (String[] d : data) {
			assertEquals(d[0], null, saveNew(d[0], NONE, "code", "C-" + d[0], "name", d[1]));
			sql.append(sql.length() == 0 ? "" : " union all ").append("select FNAME, FSTATUS from T").append(d[0].toUpperCase());
		}
		assertEquals(Arrays.asList(Arrays.asList("有限责任公司", 3), Arrays.asList("股权收购", 3), Arrays.asList("住宅开发", 3),
				Arrays.asList("出让用地", 3), Arrays.asList("高层住宅", 3)), rows(sql.toString()));
	}

	/** 022.2: the measurement parameters; a measurement scheme needs its product planning. */
	@Test
	public void measurement() throws Throwable {
		assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		assertEquals(Arrays.asList(Arrays.asList(25, 3)), rows("select cast(FINCOMETAX as int), cast(FDEEDTAX as int) from TINVESTMENTPARA"));
		assertEquals("没有进行产品规划，请核实！", saveNew("MeasureScheme", NONE, "voucherID", "MS-1", "name", "一期测算").trim());
	}

	/**
	 * 022.3: an investment project (with its filing folder), its plan, the company information
	 * (its registered capital above 0) and a market research report.
	 */
	@Test
	public void investmentProcess() throws Throwable {
		assertEquals(null, saveNew("InvestmentProject", NONE, "voucherID", "IVP-1", "code", "IVP-1", "name", "城南地块"));
		String project = (String) row("select FOID from TINVESTMENTPROJECT where FCODE = 'IVP-1'").get(0);
		assertEquals(Arrays.asList("城南地块", "InvestmentProject"), row("select FNAME, FRELCLASSCODE from TDOCUMENTDIRECTORY where FRELOID = ?", project));
		assertEquals(null, saveNew("InvestmentPlan", NONE, "voucherID", "IPL-1"));
		assertEquals(null, saveNew("InvestmentCheck", new String[] { "InvestmentProject", "investProject", project }, "voucherID", "ICK-1"));
		assertEquals(Arrays.asList(project), row("select FINVESTPROJECT from TINVESTMENTCHECK where FVOUCHERID = 'ICK-1'"));
		assertEquals("注册资本要大于0！", saveNew("CompanyInfo", NONE, "voucherID", "CI-1", "code", "CI-1", "name", "城南置业").trim());
		assertEquals(null, saveNew("MarketResearchReport", NONE, "voucherID", "MR-1"));
		assertEquals(Arrays.asList(Arrays.asList("IPL-1", "MR-1")), rows("select (select FVOUCHERID from TINVESTMENTPLAN),"
				+ " (select FVOUCHERID from TMARKETRESEARCHREPORT)"));
	}
}
