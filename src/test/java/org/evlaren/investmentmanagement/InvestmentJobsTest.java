package org.evlaren.investmentmanagement;

import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.grid;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.evlaren.contractmanagement.ContractSupport.sql;
import static org.evlaren.projectmanagement.ProjectJobsTest.NONE;
import static org.evlaren.projectmanagement.ProjectJobsTest.saveNew;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.contractmanagement.ContractSupport;
import org.evlaren.officesystem.OfficeSupport;
import org.evlaren.start.WebSupport;
import org.junit.BeforeClass;
import org.junit.Test;

/** The investment jobs (part 022) on their screens, entered by the contract administrator. */
public class InvestmentJobsTest {

	@BeforeClass
	public static void signIn() throws Throwable {
		ContractSupport.admin();
	}

	/** The company information CI-1 saved with the stakes of two shareholders, the page it answers. */
	static String stakes(String first, String second) throws Throwable {
		return multipart("CompanyInfo", "save", "model.oprValueObject.voucherID", "CI-1", "model.oprValueObject.code", "CI-1",
				"model.oprValueObject.name", "城南置业", "model.oprValueObject.registeredCapital", "5000", "JsonDataSrc_ownershipStructure",
				"[{\"oid\":\"OS-1\",\"oprStatus\":\"-1\",\"investorName\":\"甲公司\",\"ownership\":\"" + first + "\"},"
						+ "{\"oid\":\"OS-2\",\"oprStatus\":\"-1\",\"investorName\":\"乙公司\",\"ownership\":\"" + second + "\"}]");
	}

	/** The investment base data. */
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

	/**
	 * The measurement parameters; a measurement scheme needs its product planning; templates
	 * and schemes on the built-in template's subjects; the scheme's sales income and costs measured, its profit report.
	 */
	@Test
	public void measurement() throws Throwable {
		assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		assertEquals(Arrays.asList(Arrays.asList(25, 3)), rows("select cast(FINCOMETAX as int), cast(FDEEDTAX as int) from TINVESTMENTPARA"));
		assertEquals("没有进行产品规划，请核实！", saveNew("MeasureScheme", NONE, "voucherID", "MS-1", "name", "一期测算").trim());
		// a new template starts from the subjects of the built-in development template
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-1", "name", "住宅测算模板"));
		assertEquals(Arrays.asList(Arrays.asList("销售收入", false), Arrays.asList("开发成本", false), Arrays.asList("土地价款", false),
				Arrays.asList("建安工程费", false), Arrays.asList("税金", false)), rows("select s.FNAME, t.FSYSTEM from TMEASURETEMPLET t"
				+ " join TMEASURESUBJECT s on s.FPARENT = t.FOID where t.FCODE = 'MT-1' order by s.FSTRUCTID"));
		assertEquals(Arrays.asList(Arrays.asList("资金流入"), Arrays.asList("销售收入"), Arrays.asList("融资资金流入"), Arrays.asList("注册资金"), Arrays.asList("资金流出"),
				Arrays.asList("融资资金流出"), Arrays.asList("财务利息资金流出"), Arrays.asList("当期净现金流"), Arrays.asList("累计净现金流")), rows("select s.FNAME"
				+ " from TMEASURETEMPLET t join TCASHFLOWSUBJECT s on s.FPARENT = t.FOID where t.FCODE = 'MT-1' order by s.FSTRUCTID"));
		// a scheme of an investment project on that template takes its subjects
		String templet = (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-1'").get(0);
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_M', 'IP-M', 'IP-M', '测算地块', 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_M");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		pick("MeasureScheme", "MeasureTemplet", "measureTemplet", templet);
		assertEquals(null, error(op("MeasureScheme", "changMeasureTemplet")));
		assertEquals(null, save("MeasureScheme", "voucherID", "MS-2", "name", "二期测算"));
		assertEquals(Arrays.asList(Arrays.asList(5, "IP_M")), rows("select count(*), s.FINVESTPROJECT from TMEASURESCHEME s"
				+ " join TPMEASURESUBJECT p on p.FPARENT = s.FOID where s.FVOUCHERID = 'MS-2' group by s.FINVESTPROJECT"));
		// the income measurement needs the scheme's sale assumptions; the other models open on it
		String scheme = (String) row("select FOID from TMEASURESCHEME where FVOUCHERID = 'MS-2'").get(0);
		assertEquals("请在测算方案中定义第1期销售假设信息,否则无法进行销售收入测算!", error(op("IncomeM", "create", "measureSchemeOid", scheme)).trim());
		for (String model : new String[] { "Cashflow", "Financing", "MultifactorAnalysis", "OperatingMeasure" }) {
			assertEquals(model, null, error(op(model, "create", "measureSchemeOid", scheme)));
		}
		// the scheme's sale assumptions over three years from 2026: 1000 m2 (its construction area, code 10) opened in 2026 at 20000 a m2, the
		// template's sale schedule 40% in the opening year, 60% in the next
		sql("UPDATE TMEASURETEMPLET SET FCYCLEUNIT = 1, FSALECYCLE = 1 WHERE FOID = ?", templet);
		sql("INSERT INTO TSALESCHEDULEPARA (FOID, FPARENT, FSALESCHEDULE, FSTATUS) VALUES ('SSP_37', ?, 40, 3)", templet);
		sql("INSERT INTO TDYNAMICCOLUMNS (FPARENT, FNAME, FCODE, FVALUE) VALUES ('SSP_37', 'N1', 'SaleSchedulePara', '60')");
		sql("UPDATE TBASICPARA SET FCYCLE = 3, FCYCLEUNIT = 1, FBEGINNINGPERIOD = '2026', FSTAGES = 1, FADDEDTAX = 9 WHERE FPARENT = ?", scheme);
		sql("INSERT INTO TPRODUCTINDEX (FOID, FCODE, FPARENT, FSTAGE, FCONSTRUCTIONAREA1, FSTATUS) VALUES ('PI_37', '10', ?, 1, 1000, 3)", scheme);
		sql("INSERT INTO TSALEPARA (FOID, FPARENT, FSTAGE, FOPENINGSTAGE, FOPENPRICE, FFIRSTPAYMENTRATIO, FRECEIVEDPAYMENTTYPE, FADJUSTMENTCYCLE,"
				+ " FSTATUS) VALUES ('SP_37', ?, 1, '2026', 20000, 30, 3, 0, 3)", scheme);
		// the tax subject of the scheme as 5% of the sales
		sql("UPDATE TPMEASURESUBJECT SET FCOMPUTINGMETHOD = 2, FCOEFFICIENTTYPE = 2, FDEFAULTVALUE = 5, FBASEFORMULA = 'Ⅲ.销售收入', FCALCULATIONRANGE = 1,"
				+ " FTAX = TRUE WHERE FPARENT = ? AND FNAME = '税金'", scheme);
		assertEquals(null, error(op("IncomeM", "create", "measureSchemeOid", scheme)));
		assertEquals(null, error(op("IncomeM", "calculation")));
		assertEquals(null, save("IncomeM", "voucherID", "IM-1"));
		// per year: sale rate, area sold, price, sales and receipts (30% down, the loans a year later)
		assertEquals(Arrays.asList(Arrays.asList("2026", 40, 400, 20000, 8000000, 2400000), Arrays.asList("2027", 60, 600, 20000, 12000000, 9200000),
				Arrays.asList("2028", 0, 0, 0, 0, 8400000)), rows("select l.FCYCLENO, cast(l.FMEASURERATIO as int), cast(l.FNUMBER as int),"
				+ " cast(l.FPRICE as int), cast(l.FSALESAMOUNT as int), cast(l.FRECEIVABLES as int) from TINCOMEMLINE l join TINCOMEM m"
				+ " on m.FOID = l.FPARENT where m.FVOUCHERID = 'IM-1' order by l.FCYCLENO"));
		// reopened (modify loads it and its lines from the database) and measured again: its lines are rebuilt on the form
		assertEquals(null, error(op("IncomeM", "modify", "oid", row("select FOID from TINCOMEM where FVOUCHERID = 'IM-1'").get(0))));
		assertEquals(null, error(op("IncomeM", "calculation")));
		// saved valid, it makes the scheme's cash flow measurement: a line per leaf cash flow subject, the receipts per year on 销售收入
		assertEquals(Arrays.asList(1, 7), row("select c.FSTATUS, (select count(*) from TCASHFLOWLINE l where l.FPARENT = c.FOID) from TCASHFLOW c"
				+ " where c.FMEASURESCHEME = ?", scheme));
		assertEquals(Arrays.asList(Arrays.asList("销售收入", "2026", 2400000), Arrays.asList("销售收入", "2027", 9200000), Arrays.asList("销售收入", "2028", 8400000)),
				rows("select s.FNAME, d.FNAME, cast(cast(d.FVALUE as decimal(18, 2)) as int) from TDYNAMICCOLUMNS d join TCASHFLOWLINE l on l.FOID = d.FPARENT"
				+ " join TCASHFLOW c on c.FOID = l.FPARENT join TPCASHFLOWSUBJECT s on s.FOID = l.FSUBJECT where c.FMEASURESCHEME = ?"
				+ " and d.FNAME not like 'notax%' order by d.FNAME", scheme));
		// the cash flow opened on its screen (its grid shows 销售收入's stored amounts per year in ten thousands), recalculated and saved:
		// its stored amounts read back and updated in place
		assertEquals(null, error(op("Cashflow", "modify", "oid", row("select FOID from TCASHFLOW where FMEASURESCHEME = ?", scheme).get(0))));
		multipart("Cashflow", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"cashflowLine\",\"edit\":true}");
		String grid = multipart("Cashflow", "getJqGridData", "isAjaxEvent", "true", "property", "cashflowLine");
		assertTrue(grid, grid.contains("\"subjectName\":\"销售收入\",\"sum\":2000,\"2026\":240,\"2027\":920,\"2028\":840,"));
		// the net cash flow row (inflows less outflows) worked out on modify
		assertTrue(grid, grid.contains("\"subjectName\":\"当期净现金流\",\"sum\":2000,\"2026\":240,"));
		assertEquals(null, save("Cashflow", "voucherID", "CF-1"));
		assertEquals(Arrays.asList("CF-1", 3, 12, 1), row("select c.FVOUCHERID, c.FSTATUS, cast(count(*) as int), cast(sum(case when s.FNAME = '销售收入'"
				+ " and d.FNAME = '2027' and d.FVALUE = 9200000 then 1 else 0 end) as int) from TDYNAMICCOLUMNS d join TCASHFLOWLINE l on l.FOID = d.FPARENT join TCASHFLOW c"
				+ " on c.FOID = l.FPARENT join TPCASHFLOWSUBJECT s on s.FOID = l.FSUBJECT where c.FMEASURESCHEME = ? group by c.FVOUCHERID, c.FSTATUS", scheme));
		// the cost measurement (also made when the income measurement is saved valid) takes the measured sales
		assertEquals(null, error(op("CostM", "create", "measureSchemeOid", scheme)));
		assertEquals(null, error(op("CostM", "calculationProfitLoss")));
		assertEquals(null, save("CostM", "voucherID", "CM-1"));
		assertEquals(Arrays.asList(Arrays.asList("销售收入", 20000000, null), Arrays.asList("税金", 1000000, 20000000)), rows("select s.FNAME,"
				+ " cast(l.FAMOUNT as int), cast(l.FNUMBER as int) from TCOSTMLINE l join TCOSTM m on m.FOID = l.FPARENT join TPMEASURESUBJECT s"
				+ " on s.FOID = l.FSUBJECT where m.FVOUCHERID = 'CM-1' and l.FAMOUNT is not null order by s.FSTRUCTID"));
		// the profit report of the scheme: the measured sales and tax (in ten thousands)
		assertEquals(null, error(multipart("ProjectProfitMeasure", "initial", "measureSchemeOid", scheme)));
		multipart("ProjectProfitMeasure", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"profitList\",\"titleKey\":\"profitTitles\"}");
		String profit = multipart("ProjectProfitMeasure", "getJqGridData", "isAjaxEvent", "true", "property", "profitList");
		String income = profit.substring(profit.lastIndexOf("{", profit.indexOf("\"销售收入\"")), profit.indexOf("}", profit.indexOf("\"销售收入\"")));
		String tax = profit.substring(profit.lastIndexOf("{", profit.indexOf("\"税金\"")), profit.indexOf("}", profit.indexOf("\"税金\"")));
		assertTrue(profit, income.contains("\"amount\":2000,") && tax.contains("\"amount\":100,"));
	}

	/** The development financing grid's rows as the page posts them (every column), the bank loan's in- and outflow per year (ten thousands). */
	static String financingRows(String scheme, String in, String out) throws Throwable {
		multipart("Financing", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"financingDevelop\",\"edit\":true}");
		JSONArray rows = JSONObject.fromObject(multipart("Financing", "getJqGridData", "isAjaxEvent", "true", "property", "financingDevelop")).getJSONArray("rows");
		for (Object o : rows) {
			JSONObject r = (JSONObject) o;
			for (String k : new String[] { "code", "subjectOid", "financingPlanOid", "interestRate", "shareHolderLoan", "type", "landMortgage", "remark" }) {
				r.put(k, r.has(k) ? r.get(k) : "");
			}
			for (int q = 1; q <= 3; q++) {
				String typed = "银行贷款(开发)".equals(r.get("name")) ? ("流入".equals(r.get("type")) ? in : out).split(",")[q - 1] : "0";
				r.put("Q" + q, r.get("Q" + q) instanceof Number ? r.get("Q" + q) : typed);
			}
		}
		return "{\"financingDevelop\":" + rows + "}";
	}

	/** On the scheme of measurement, which JUnit's order by name hash runs first: the scheme's financing: a development bank loan in 2026 repaid in 2028, its interest worked out; repaid before it is lent refused. */
	@Test
	public void measuredFinancing() throws Throwable {
		String scheme = (String) row("select FOID from TMEASURESCHEME where FVOUCHERID = 'MS-2'").get(0);
		assertEquals(null, error(op("Financing", "create", "measureSchemeOid", scheme)));
		assertTrue(multipart("Financing", "calculation", "model.oprValueObject.addInfo.rowsInfo", financingRows(scheme, "0,0,0", "500,0,0"))
				.contains("资金筹措~开发   银行贷款(开发)各期录入数据不正确，请核实！借款行各期前的流入总和应大于等于流出总和!"));
		String rows = financingRows(scheme, "500,0,0", "0,0,500");
		assertEquals("{\"errors\":[]}", multipart("Financing", "calculation", "model.oprValueObject.addInfo.rowsInfo", rows).trim());
		String grid = multipart("Financing", "getJqGridData", "isAjaxEvent", "true", "property", "financingDevelop");
		assertTrue(grid, grid.contains("\"name\":\"财务利息资金流出\",\"struId\":\"00020002\",\"Q1\":0,\"Q2\":0,") && grid.contains("\"Q3\":61.5,\"sum\":61.5}"));
		assertEquals(null, save("Financing", "voucherID", "FN-1", "addInfo.rowsInfo", rows));
		assertEquals(Arrays.asList(Arrays.asList("流入", "2026", 5000000), Arrays.asList("流出", "2028", 5000000), Arrays.asList("财务利息", "2028", 615000)),
				rows("select l.FMODE, l.FCYCLENO, cast(l.FMONEY as int) from TFINANCING f join TFINANCINGLINE l on l.FPARENT = f.FOID"
						+ " where f.FVOUCHERID = 'FN-1' and f.FSTATUS = 3 and l.FMONEY <> 0 order by l.FCYCLENO, l.FMONEY desc"));
	}

	/**
	 * On the scheme of measurement: the multi-factor analysis of the scheme, its factors' five plans (-10% to +10%) as the
	 * grid offers them: the results per plan worked out from the scheme's costs and cash flow (in hundred millions), saved with its factors.
	 */
	@Test
	public void measuredMultifactor() throws Throwable {
		String scheme = (String) row("select FOID from TMEASURESCHEME where FVOUCHERID = 'MS-2'").get(0);
		assertEquals(null, error(op("MultifactorAnalysis", "create", "measureSchemeOid", scheme)));
		JSONObject info = new JSONObject();
		for (String grid : new String[] { "multifactorAnalysis", "multifactorAnalysisResult" }) {
			multipart("MultifactorAnalysis", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + grid + "\",\"edit\":true}");
			info.put(grid, JSONObject.fromObject(multipart("MultifactorAnalysis", "getJqGridData", "isAjaxEvent", "true", "property", grid)).getJSONArray("rows"));
		}
		assertEquals("{\"errors\":[]}", multipart("MultifactorAnalysis", "calculation", "model.oprValueObject.addInfo.rowsInfo", info.toString()).trim());
		String results = multipart("MultifactorAnalysis", "getJqGridData", "isAjaxEvent", "true", "property", "multifactorAnalysisResult");
		assertTrue(results, results.contains("{\"standard\":\"0.20\",\"Q1\":\"0.20\",\"Q2\":\"0.20\",\"Q3\":\"0.20\",\"Q4\":\"0.20\",\"Q5\":\"0.20\",\"name\":\"销售总收入(亿元)\""));
		assertEquals(null, save("MultifactorAnalysis", "voucherID", "MA-1", "addInfo.rowsInfo", info.toString()));
		assertEquals(Arrays.asList(Arrays.asList(1, -10, 10), Arrays.asList(2, -10, 10), Arrays.asList(3, -10, 10), Arrays.asList(4, -10, 10)),
				rows("select l.FFACTOR, cast(l.FCHANGEDRATE1 as int), cast(l.FCHANGEDRATE5 as int) from TMULTIFACTORANALYSIS m"
						+ " join TMULTIFACTORANALYSISLINE l on l.FPARENT = m.FOID where m.FVOUCHERID = 'MA-1' and m.FSTATUS = 3 order by l.FFACTOR"));
	}

	/**
	 * On the scheme of measurement, run last of these: the scheme's operation (its operating income subject, 500 m2 let
	 * from 2029 for two years at 80% and 50 a m2 a month): the operating measure's grid, the rent raised to 90% in 2030, worked out and saved.
	 */
	@Test
	public void measuredOperating() throws Throwable {
		String scheme = (String) row("select FOID from TMEASURESCHEME where FVOUCHERID = 'MS-2'").get(0);
		sql("INSERT INTO TPOPREATIONMEASURESUBJECT (FOID, FPARENT, FINDEX, FCODE, FNAME, FSTRUID, FSTRUCTID, FLEAF, FSUBJECTTYPE, FTYPE, FCALCULATIONRANGE,"
				+ " FCOMPUTINGMETHOD, FENABLE, FSTATUS) VALUES ('POS_37', ?, 1, '01', '运营收入', '0001', '0001', 1, 3, 3, 2, 1, 1, 3)", scheme);
		sql("INSERT INTO TOPERATIONPARA (FOID, FPARENT, FSTAGE, FPRODUCTID, FBEGINNINGYEAR, FOPERATIONCYCLE, FRENTALRATE, FPRICE, FSTATUS)"
				+ " VALUES ('OP_37', ?, 1, '', '2029', 2, 80, 50, 3)", scheme);
		sql("UPDATE TPRODUCTINDEX SET FCONSTRUCTIONAREA2 = 500 WHERE FOID = 'PI_37'");
		assertEquals(null, error(op("OperatingMeasure", "create", "measureSchemeOid", scheme)));
		multipart("OperatingMeasure", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"operatingMeasureLine\",\"edit\":true}");
		JSONArray lines = JSONObject.fromObject(multipart("OperatingMeasure", "getJqGridData", "isAjaxEvent", "true", "property", "operatingMeasureLine"))
				.getJSONArray("rows");
		// the year's receipts (ten thousands): 500 m2 x 80% x 50 x 12 months
		assertEquals(Arrays.asList("4.总回款（万元）", 24, 24), Arrays.asList(lines.getJSONObject(3).get("name"), lines.getJSONObject(3).get("Q1"), lines.getJSONObject(3).get("Q2")));
		lines.getJSONObject(1).put("Q2", "90");
		assertEquals(null, error(multipart("OperatingMeasure", "calculation", "model.oprValueObject.addInfo.rowsInfo", lines.toString())));
		assertEquals(null, save("OperatingMeasure", "voucherID", "OM-1"));
		assertEquals(Arrays.asList(Arrays.asList("2029", 80, 240000), Arrays.asList("2030", 90, 270000)), rows("select l.FCYCLENO, cast(l.FMEASURERATIO as int),"
				+ " cast(l.FAMOUNT as int) from TOPERATINGMEASURE m join TOPERATINGMEASURELINE l on l.FPARENT = m.FOID where m.FVOUCHERID = 'OM-1'"
				+ " and m.FSTATUS = 3 order by l.FCYCLENO"));
		// reopened (modify loads it and its lines from the database) and calculated again
		assertEquals(null, error(op("OperatingMeasure", "modify", "oid", row("select FOID from TOPERATINGMEASURE where FVOUCHERID = 'OM-1'").get(0))));
		assertEquals(null, error(multipart("OperatingMeasure", "calculation", "model.oprValueObject.addInfo.rowsInfo", lines.toString())));
	}

	/**
	 * After measuredOperating, by JUnit's order: the project held for operation, the scheme's cash flow subject of its operating income;
	 * its cash flow made again on the Cashflow screen: the yearly grid shows the operating receipts (ten thousands), the summary grid all years.
	 */
	@Test
	public void operationCashflowYears() throws Throwable {
		String scheme = (String) row("select FOID from TMEASURESCHEME where FVOUCHERID = 'MS-2'").get(0);
		sql("UPDATE TINVESTMENTPROJECT SET FLANDTYPE = 2, FOPERATIONSCOPE = 2 WHERE FOID = 'IP_M'");
		sql("INSERT INTO TPCASHFLOWSUBJECT (FOID, FPARENT, FINDEX, FNAME, FSTRUID, FSTRUCTID, FLEAF, FSUBJECTTYPE, FMEASURETYPE, FCALCULATIONRANGE, FENABLE,"
				+ " FMEASURESUBJECT2, FSTATUS) VALUES ('PCS_37', ?, 10, '运营收入', '00010004', '00010004', 1, 2, 3, 2, 1, 'POS_37', 3)", scheme);
		assertEquals(null, error(op("Cashflow", "remove", "oid", row("select FOID from TCASHFLOW where FMEASURESCHEME = ?", scheme).get(0))));
		assertEquals(null, error(op("Cashflow", "create", "measureSchemeOid", scheme)));
		assertEquals(null, save("Cashflow", "voucherID", "CF-2"));
		assertEquals(null, error(op("Cashflow", "modify", "oid", row("select FOID from TCASHFLOW where FVOUCHERID = 'CF-2'").get(0))));
		String[] grids = new String[2];
		for (int i = 0; i < 2; i++) {
			String grid = i == 0 ? "cashflowYearLine" : "summaryCashflowYearLine";
			multipart("Cashflow", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + grid + "\",\"edit\":true}");
			grids[i] = multipart("Cashflow", "getJqGridData", "isAjaxEvent", "true", "property", grid);
		}
		assertTrue(grids[0], grids[0].contains("\"subjectName\":\"运营收入\",\"sum\":51,\"2029\":24,\"2030\":27,"));
		assertTrue(grids[1], grids[1].contains("\"subjectName\":\"资金流入\",\"sum\":2051,\"2026\":240,\"2027\":920,\"2028\":840,\"2029\":24,\"2030\":27,"));
	}

	/**
	 * After operationCashflowYears, by JUnit's order: the scheme's results on the CalculationResult screen, worked out from its costs and
	 * cash flow (hundred millions; an operation project's profit lines stay empty), saved with the held property and a remark; the multi-factor
	 * analysis' pre-check refused before, then it and the financing's (the cash flow CF-2 is valid) let their measurements start.
	 */
	@Test
	public void measuredAfterCashflow() throws Throwable {
		String scheme = (String) row("select FOID from TMEASURESCHEME where FVOUCHERID = 'MS-2'").get(0);
		assertTrue(multipart("MultifactorAnalysis", "measureVerify", "isAjaxEvent", "true", "measureSchemeOid", scheme)
				.contains("\"returnValue\":\"true^该测算方案尚未得出项目测算结果，不允许进行多因素分析!\""));
		// created from its list (no scheme given), the form opens empty
		assertEquals(null, error(op("CalculationResult", "create")));
		assertEquals(null, error(op("CalculationResult", "create", "measureSchemeOid", scheme)));
		multipart("CalculationResult", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"measureScheme1\",\"name\":\"measureScheme1\","
				+ "\"dataKey\":\"measureSchemeList\",\"pageKey\":\"measureSchemePage\",\"titleKey\":\"measureSchemeTitle\"}");
		String results = multipart("CalculationResult", "getJqGridData", "isAjaxEvent", "true", "property", "measureScheme1");
		assertTrue(results, results.contains("\"targetName\":\"项目账面总投资(亿元)\",\"targetValue\":\"0.0\"") && results.contains("\"targetName\":\"销售总收入(亿元)\",\"targetValue\":\"\"")
				&& results.contains("\"targetName\":\"项目净现值NPV(亿元)\",\"targetValue\":\"0.17\""));
		assertEquals(null, error(multipart("CalculationResult", "save", "model.oprValueObject.voucherID", "CR-1", "JsonDataSrc_measureScheme1",
				"[{\"ind\":\"9\",\"targetValue\":\"1.5\",\"remark\":\"自持商业\"}]")));
		assertEquals(Arrays.asList(3, "1.5", "[{\"ind\":\"9\",\"remark\":\"自持商业\"}]"), row("select FSTATUS, FPROPERTYMONEY, FREMARK from TCALCULATIONRESULT"
				+ " where FVOUCHERID = 'CR-1' and FMEASURESCHEME = ?", scheme));
		for (String model : new String[] { "Financing", "MultifactorAnalysis", "CalculationResult" }) {
			assertEquals(model, "{\"returnValue\":\"false\",\"errors\":[]}", multipart(model, "measureVerify", "isAjaxEvent", "true", "measureSchemeOid", scheme).trim());
		}
	}

	/**
	 * A project for sale on its own template and scheme (1000 m2 sold at 20000 over 2026-2027, building cost 4000 a m2, tax 5% of the
	 * sales, the net profit and its rate on the cost as formulas): the results' sale rows from the measured income and costs (hundred millions),
	 * saved with a remark. Runs after measurement (its measurement parameters make the scheme's product index).
	 */
	@Test
	public void saleProjectResults() throws Throwable {
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-S37", "name", "销售测算模板"));
		String templet = (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-S37'").get(0);
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_S37', 'IP-S37', 'IP-S37', '销售地块', 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_S37");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		pick("MeasureScheme", "MeasureTemplet", "measureTemplet", templet);
		assertEquals(null, error(op("MeasureScheme", "changMeasureTemplet")));
		assertEquals(null, save("MeasureScheme", "voucherID", "MS-S37", "name", "销售测算"));
		String scheme = (String) row("select FOID from TMEASURESCHEME where FVOUCHERID = 'MS-S37'").get(0);
		sql("UPDATE TMEASURETEMPLET SET FCYCLEUNIT = 1, FSALECYCLE = 1 WHERE FOID = ?", templet);
		sql("INSERT INTO TSALESCHEDULEPARA (FOID, FPARENT, FSALESCHEDULE, FSTATUS) VALUES ('SSP_S37', ?, 40, 3)", templet);
		sql("INSERT INTO TDYNAMICCOLUMNS (FPARENT, FNAME, FCODE, FVALUE) VALUES ('SSP_S37', 'N1', 'SaleSchedulePara', '60')");
		sql("UPDATE TBASICPARA SET FCYCLE = 3, FCYCLEUNIT = 1, FBEGINNINGPERIOD = '2026', FSTAGES = 1, FADDEDTAX = 9 WHERE FPARENT = ?", scheme);
		sql("INSERT INTO TPRODUCTINDEX (FOID, FCODE, FPARENT, FSTAGE, FCONSTRUCTIONAREA1, FSTATUS) VALUES ('PI_S37', '10', ?, 1, 1000, 3)", scheme);
		sql("INSERT INTO TSALEPARA (FOID, FPARENT, FSTAGE, FOPENINGSTAGE, FOPENPRICE, FFIRSTPAYMENTRATIO, FRECEIVEDPAYMENTTYPE, FADJUSTMENTCYCLE,"
				+ " FSTATUS) VALUES ('SP_S37', ?, 1, '2026', 20000, 30, 3, 0, 3)", scheme);
		sql("UPDATE TPMEASURESUBJECT SET FCOMPUTINGMETHOD = 2, FCOEFFICIENTTYPE = 2, FDEFAULTVALUE = 5, FBASEFORMULA = 'Ⅲ.销售收入', FTAX = TRUE"
				+ " WHERE FPARENT = ? AND FNAME = '税金'", scheme);
		sql("UPDATE TPMEASURESUBJECT SET FCOMPUTINGMETHOD = 2, FCOEFFICIENTTYPE = 1, FDEFAULTVALUE = 4000, FBASEFORMULA = 'Ⅰ.建筑面积', FTAX = TRUE"
				+ " WHERE FPARENT = ? AND FNAME = '建安工程费'", scheme);
		String[][] profit = { { "项目净利润（扣全开发成本）", "Ⅲ.销售收入 - Ⅲ.开发成本 - Ⅲ.税金" }, { "项目投资净利润率%", "Ⅲ.项目净利润（扣全开发成本） * 100 / Ⅲ.开发成本" } };
		for (int i = 0; i < 2; i++) {
			sql("INSERT INTO TPMEASURESUBJECT (FOID, FPARENT, FINDEX, FCODE, FNAME, FSTRUID, FSTRUCTID, FLEAF, FSUBJECTTYPE, FTYPE, FCALCULATIONRANGE,"
					+ " FCOMPUTINGMETHOD, FBASEFORMULA, FTAX, FENABLE, FSTATUS) VALUES (?, ?, ?, ?, ?, ?, ?, 1, 4, 1, 1, 3, ?, TRUE, 1, 3)",
					"PMS_S37_" + i, scheme, 6 + i, "0" + (4 + i), profit[i][0], "000" + (4 + i), "000" + (4 + i), profit[i][1]);
		}
		assertEquals(null, error(op("IncomeM", "create", "measureSchemeOid", scheme)));
		assertEquals(null, error(op("IncomeM", "calculation")));
		assertEquals(null, save("IncomeM", "voucherID", "IM-S37"));
		// the cost measurement the income's validation made, opened, worked out and saved
		assertEquals(null, error(op("CostM", "modify", "oid", row("select FOID from TCOSTM where FMEASURESCHEME = ?", scheme).get(0))));
		assertEquals(null, error(op("CostM", "calculationProfitLoss")));
		assertEquals(null, save("CostM", "voucherID", "CM-S37"));
		assertEquals(null, error(op("CalculationResult", "create", "measureSchemeOid", scheme)));
		multipart("CalculationResult", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"measureScheme1\",\"name\":\"measureScheme1\","
				+ "\"dataKey\":\"measureSchemeList\",\"pageKey\":\"measureSchemePage\",\"titleKey\":\"measureSchemeTitle\"}");
		String results = multipart("CalculationResult", "getJqGridData", "isAjaxEvent", "true", "property", "measureScheme1");
		// cost 4000 x 1000 m2; sales 20,000,000; net profit 20,000,000 - 4,000,000 - 1,000,000 tax; its rate on the cost 375 (%); no subjects for rows 5-8
		assertTrue(results, results.contains("{\"ind\":\"1\",\"targetName\":\"项目账面总投资(亿元)\",\"targetValue\":\"0.04\"")
				&& results.contains("\"targetName\":\"销售总收入(亿元)\",\"targetValue\":\"0.20\"") && results.contains("\"targetName\":\"项目净利润(扣除全成本)(亿元)\",\"targetValue\":\"0.15\"")
				&& results.contains("\"targetName\":\"项目投资净利润率(%)\",\"targetValue\":\"375.0000000000\"") && results.contains("\"targetName\":\"股东净利润(亿元)\",\"targetValue\":\"\""));
		assertTrue(multipart("CalculationResult", "measureVerify", "isAjaxEvent", "true", "measureSchemeOid", scheme)
				.contains("\"returnValue\":\"true^该测算方案的资金筹措测算尚未完成,不能得出项目测算结果，请核实!\""));
		assertEquals(null, error(multipart("CalculationResult", "save", "model.oprValueObject.voucherID", "CR-S37", "JsonDataSrc_measureScheme1",
				"[{\"ind\":\"3\",\"targetValue\":\"0.15\",\"remark\":\"扣全成本\"}]")));
		assertEquals(Arrays.asList(3, null, "[{\"ind\":\"3\",\"remark\":\"扣全成本\"}]"), row("select FSTATUS, FPROPERTYMONEY, FREMARK from TCALCULATIONRESULT"
				+ " where FVOUCHERID = 'CR-S37' and FMEASURESCHEME = ?", scheme));
	}

	/**
	 * A measurement scheme MS-<tag> of its own (the measurement parameters of measurement, made here when the test runs
	 * alone): 1000 m2 (code 10) opened in 2026 at 20000 a m2, a sale schedule 40/60 of its template over three years from 2026 (besides
	 * the lines of 0 the template's create made, one per product type).
	 */
	static String scheme(String tag) throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-" + tag, "name", tag + "测算模板"));
		String templet = (String) row("select FOID from TMEASURETEMPLET where FCODE = ?", "MT-" + tag).get(0);
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES (?, ?, ?, ?, 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')", "IP_" + tag, "IP-" + tag, "IP-" + tag, tag + "地块");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_" + tag);
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		pick("MeasureScheme", "MeasureTemplet", "measureTemplet", templet);
		assertEquals(null, error(op("MeasureScheme", "changMeasureTemplet")));
		assertEquals(null, save("MeasureScheme", "voucherID", "MS-" + tag, "name", tag + "测算"));
		String scheme = (String) row("select FOID from TMEASURESCHEME where FVOUCHERID = ?", "MS-" + tag).get(0);
		sql("UPDATE TMEASURETEMPLET SET FCYCLEUNIT = 1, FSALECYCLE = 1 WHERE FOID = ?", templet);
		sql("INSERT INTO TSALESCHEDULEPARA (FOID, FPARENT, FSALESCHEDULE, FSTATUS) VALUES (?, ?, 40, 3)", "SCHEDULE_" + tag, templet);
		sql("INSERT INTO TDYNAMICCOLUMNS (FPARENT, FNAME, FCODE, FVALUE) VALUES (?, 'N1', 'SaleSchedulePara', '60')", "SCHEDULE_" + tag);
		sql("UPDATE TBASICPARA SET FCYCLE = 3, FCYCLEUNIT = 1, FBEGINNINGPERIOD = '2026', FSTAGES = 1, FADDEDTAX = 9 WHERE FPARENT = ?", scheme);
		sql("INSERT INTO TPRODUCTINDEX (FOID, FCODE, FPARENT, FSTAGE, FCONSTRUCTIONAREA1, FSTATUS) VALUES (?, '10', ?, 1, 1000, 3)", "INDEX_" + tag, scheme);
		// the sale assumption of no product (the income grid's price row looks it up by its empty product)
		sql("INSERT INTO TSALEPARA (FOID, FPARENT, FSTAGE, FOPENINGSTAGE, FOPENPRICE, FFIRSTPAYMENTRATIO, FRECEIVEDPAYMENTTYPE, FADJUSTMENTCYCLE,"
				+ " FSTATUS, FPRODUCTID) VALUES (?, ?, 1, '2026', 20000, 30, 3, 0, 3, '')", "ASSUMPTION_" + tag, scheme);
		return scheme;
	}

	/** The rows of a measurement's grid (its model asked first, as the page does). */
	static JSONArray gridRows(String action, String property) throws Throwable {
		multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
		String data = multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", property);
		assertTrue(data, JSONObject.fromObject(data).optJSONArray("rows") != null);
		return JSONObject.fromObject(data).getJSONArray("rows");
	}

	/** The sale rates of an income measurement entered in its grid (the rate row as the page posts it), calculated and saved: its lines take them. */
	@Test
	public void incomeSaleRatesEnteredInItsGrid() throws Throwable {
		String scheme = scheme("W8NI");
		assertEquals(null, error(op("IncomeM", "create", "measureSchemeOid", scheme)));
		assertEquals(null, error(op("IncomeM", "calculation")));
		JSONObject rate = null;
		for (Object o : gridRows("IncomeM", "incomeMLine")) {
			if ("销售率%".equals(((JSONObject) o).get("name"))) {
				rate = (JSONObject) o;
			}
		}
		assertTrue(rate != null);
		// the template's 40/60 entered as 70/30 over the three years
		rate.put("Q1", "70");
		rate.put("Q2", "30");
		rate.put("Q3", "0");
		rate.put("sum", "100");
		String rows = "[" + rate + "]";
		// posted unescaped, as this class posts its other JSON (multipart): url-encoded, with xssFilter on (hwtsystem.properties) the rows
		// reach the code with their quotes escaped and no rate is read
		assertEquals(null, error(multipart("IncomeM", "calculation", "rows", rows)));
		assertEquals(null, error(multipart("IncomeM", "save", "model.oprValueObject.voucherID", "IM-W8NI", "rows", rows)));
		assertEquals(Arrays.asList(Arrays.asList("2026", 70, 700, 14000000), Arrays.asList("2027", 30, 300, 6000000), Arrays.asList("2028", 0, 0, 0)),
				rows("select l.FCYCLENO, cast(l.FMEASURERATIO as int), cast(l.FNUMBER as int), cast(l.FSALESAMOUNT as int) from TINCOMEMLINE l"
				+ " join TINCOMEM m on m.FOID = l.FPARENT where m.FVOUCHERID = 'IM-W8NI' order by l.FCYCLENO"));
	}

	/** The amount of a manual cost subject (土地价款, tax included) typed in the cost measurement's grid (in ten thousands), worked out and saved. */
	@Test
	public void costAmountEnteredInItsGrid() throws Throwable {
		String scheme = scheme("W8NC");
		sql("UPDATE TPMEASURESUBJECT SET FTAX = TRUE WHERE FPARENT = ? AND FNAME = '土地价款'", scheme);
		assertEquals(null, error(op("CostM", "create", "measureSchemeOid", scheme)));
		JSONObject land = null;
		for (Object o : gridRows("CostM", "costMLine")) {
			if ("土地价款".equals(((JSONObject) o).get("subjectName"))) {
				land = (JSONObject) o;
			}
		}
		assertTrue(land != null);
		// its cell cleared first (the scheme has one stage): read as 0
		land.put("amount", "");
		assertTrue(multipart("CostM", "analysisFormula", "isAjaxEvent", "true", "rowData", land.toString(), "oid", land.getString("oid"), "type", "amount",
				"value", "").contains("\"returnValue\":\"false\""));
		land.put("amount", "300");
		assertTrue(multipart("CostM", "analysisFormula", "isAjaxEvent", "true", "rowData", land.toString(), "oid", land.getString("oid"), "type", "amount",
				"value", "300").contains("\"returnValue\":\"false\""));
		assertEquals(null, error(op("CostM", "calculationProfitLoss")));
		assertEquals(null, save("CostM", "voucherID", "CM-W8NC"));
		assertEquals(Arrays.asList(3000000, 3000000), row("select cast(l.FAMOUNT as int), cast(l.FAMOUNT1 as int) from TCOSTMLINE l join TCOSTM m"
				+ " on m.FOID = l.FPARENT join TPMEASURESUBJECT s on s.FOID = l.FSUBJECT where m.FVOUCHERID = 'CM-W8NC' and s.FNAME = '土地价款'"));
	}

	/**
	 * An investment project (with its filing folder), its plan and review, the company
	 * information (its registered capital above 0, its shareholders' stakes adding up to 100) and a
	 * market research report.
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
		// its shareholders' stakes (the rows of its grid, as JSON) must add up to 100
		multipart("CompanyInfo", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"ownershipStructure\",\"edit\":true}");
		assertEquals("股权比例合计不等于100！", error(stakes("60", "30")).trim());
		assertEquals(null, error(stakes("60", "40")));
		assertEquals(Arrays.asList(Arrays.asList("甲公司", 60), Arrays.asList("乙公司", 40)), rows("select o.FINVESTORNAME, cast(o.FOWNERSHIP as int)"
				+ " from TOWNERSHIPSTRUCTURE o join TCOMPANYINFO c on c.FOID = o.FPARENT where c.FCODE = 'CI-1' order by o.FOWNERSHIP desc"));
		assertEquals(null, saveNew("MarketResearchReport", NONE, "voucherID", "MR-1"));
		assertEquals(Arrays.asList(Arrays.asList("IPL-1", "MR-1")), rows("select (select FVOUCHERID from TINVESTMENTPLAN),"
				+ " (select FVOUCHERID from TMARKETRESEARCHREPORT)"));
	}

	/**
	 * A financing measurement on an activity of its own under an approval process: its create (the scheme's loan plans,
	 * worked out by a service that saves nothing) stays out of the process, its save is submitted (before: create answered
	 * 不支持的单据生成关系类型, the process was handed the unsaved measurement). Runs after measurement (its measurement parameters make
	 * the scheme's product index).
	 */
	@Test
	public void financingSubmittedForApproval() throws Throwable {
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-W5J", "name", "W5J测算模板"));
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W5J', 'IP-W5J', 'IP-W5J', 'W5J地块', 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W5J");
		op("MeasureScheme", "changInvestProject");
		pick("MeasureScheme", "MeasureTemplet", "measureTemplet", (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-W5J'").get(0));
		op("MeasureScheme", "changMeasureTemplet");
		assertEquals(null, save("MeasureScheme", "voucherID", "MS-W5J", "name", "W5J测算"));
		sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_W5JFinancing', 'W5JFinancing', '融资测算', 1, 0, 0, 1, 1, 0, 'MC_Financing', 'MUM_Financing', 'MQS_Financing')");
		OfficeSupport.approvalProcess("W5JFinancing", "Financing");
		WebSupport.get(ContractSupport.admin(), "/activity?activityCode=W5JFinancing");
		assertEquals(null, error(op("Financing", "create", "activitycode", "W5JFinancing", "measureSchemeOid", row("select FOID from TMEASURESCHEME where FVOUCHERID = 'MS-W5J'").get(0))));
		assertEquals(null, error(op("Financing", "save", "activitycode", "W5JFinancing", "model.oprValueObject.voucherID", "FN-W5J")));
		assertEquals(Arrays.asList(Arrays.asList(2, "股东借款", 1), Arrays.asList(2, "银行贷款(开发)", 1)), rows("select f.FSTATUS, p.FNAME, (select count(*)"
				+ " from TWFBIZMAIL m where m.FSRCOID = f.FOID and m.FSTATUS = 1) from TFINANCING f join TFINANCINGPLAN p on p.FPARENT = f.FOID"
				+ " where f.FVOUCHERID = 'FN-W5J' order by p.FINDEX"));
	}

	/** A form's grid of lines: its model asked (as the page does), then the form saved with these rows posted as the grid posts them. */
	static String saveWithLines(String action, String property, String rows, String... values) throws Throwable {
		multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
		String[] more = new String[values.length + 2];
		System.arraycopy(new String[] { "JsonDataSrc_" + property, rows }, 0, more, 0, 2);
		for (int i = 0; i < values.length; i += 2) {
			more[i + 2] = "model.oprValueObject." + values[i];
			more[i + 3] = values[i + 1];
		}
		return error(multipart(action, "save", more));
	}

	/** An investment plan's project (its type picked in its column) entered in the grid of its form, saved with the plan. */
	@Test
	public void investmentPlanProjectEnteredInItsGrid() throws Throwable {
		assertEquals(null, saveNew("InvestProjectType", NONE, "code", "IPT-W5P", "name", "W5P住宅"));
		String type = (String) row("select FOID from TINVESTPROJECTTYPE where FCODE = 'IPT-W5P'").get(0);
		op("InvestmentPlan", "create");
		multipart("InvestmentPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"investmentPlanLine\",\"edit\":true}");
		op("InvestmentPlan", "parsePromptData", "isUiEvent", "true", "oid", type, "comProperty", "investmentType");
		assertEquals(null, saveWithLines("InvestmentPlan", "investmentPlanLine", "[{\"oid\":\"W5PIPL1\",\"oprStatus\":\"-1\",\"projectName\":\"W5P滨江地块\","
				+ "\"investmentType\":\"W5P住宅,IPT-W5P," + type + "\",\"totalArea\":\"12000\",\"constructionArea\":\"10000\",\"totalLandPrice\":\"9000\",\"expectedPayment\":\"0\","
				+ "\"totalCost\":\"36000\",\"currentCost\":\"5000\",\"salesAmount\":\"48000\",\"currentSalesAmount\":\"0\",\"remark\":\"W5P计划\"}]",
				"voucherID", "IPL-W5P", "year", "2043"));
		assertEquals(Arrays.asList(Arrays.asList("W5P滨江地块", type, 12000, 36000, "W5P计划")), rows("select l.FPROJECTNAME, l.FINVESTMENTTYPE, cast(l.FTOTALAREA as int),"
				+ " cast(l.FTOTALCOST as int), l.FREMARK from TINVESTMENTPLANLINE l join TINVESTMENTPLAN p on p.FOID = l.FPARENT where p.FVOUCHERID = 'IPL-W5P'"));
	}

	/** An economic behaviour's line entered in the grid of its form, saved with it. */
	@Test
	public void economicBehaviorLineEnteredInItsGrid() throws Throwable {
		op("EconomicBehavior", "create");
		assertEquals(null, saveWithLines("EconomicBehavior", "economicBehaviorLine", "[{\"oid\":\"W5PEBL1\",\"oprStatus\":\"-1\",\"name\":\"W5P增资扩股\"}]",
				"code", "EB-W5P", "name", "W5P经济行为"));
		assertEquals(Arrays.asList(Arrays.asList("W5P增资扩股")), rows("select l.FNAME from TECONOMICBEHAVIORLINE l join TECONOMICBEHAVIOR e on e.FOID = l.FPARENT"
				+ " where e.FCODE = 'EB-W5P'"));
	}

	/** An investment project's planning index entered in the grid of its form, saved with the project. */
	@Test
	public void planningIndexEnteredInItsGrid() throws Throwable {
		op("InvestmentProject", "create");
		assertEquals(null, saveWithLines("InvestmentProject", "planningIndex", "[{\"oid\":\"W5PPIX1\",\"oprStatus\":\"-1\",\"landName\":\"W5P一号地\","
				+ "\"floorArea\":\"8000\",\"volumeRatio\":\"2\"}]", "voucherID", "IVP-W5P", "code", "IVP-W5P", "name", "W5P地块"));
		assertEquals(Arrays.asList(Arrays.asList("W5P一号地", 8000, 2)), rows("select l.FLANDNAME, cast(l.FFLOORAREA as int), cast(l.FVOLUMERATIO as int)"
				+ " from TPLANNINGINDEX l join TINVESTMENTPROJECT p on p.FOID = l.FPARENT where p.FCODE = 'IVP-W5P'"));
	}

	/** The land added-value tax prepayment rate of a product type (its line made by the parameters' form) entered in the grid, saved. */
	@Test
	public void prepaymentRateEnteredInItsGrid() throws Throwable {
		assertEquals(null, saveNew("ProductType", NONE, "code", "PT-W5P", "name", "W5P洋房"));
		op("InvestmentPara", "create");
		JSONArray lines = gridRows("InvestmentPara", "landAddedTaxPrePara");
		boolean found = false;
		for (Object o : lines) {
			JSONObject line = (JSONObject) o;
			if (line.toString().contains("W5P洋房")) {
				line.put("prepayRatio", "3.5");
				found = true;
			}
		}
		assertTrue(lines.toString(), found);
		assertEquals(null, error(multipart("InvestmentPara", "save", "model.oprValueObject.incomeTax", "25", "model.oprValueObject.deedTax", "3",
				"JsonDataSrc_landAddedTaxPrePara", lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList(35)), rows("select cast(l.FPREPAYRATIO * 10 as int) from TLANDADDEDTAXPREPARA l"
				+ " join TPRODUCTTYPE t on t.FOID = l.FPRODUCTTYPE where t.FCODE = 'PT-W5P'"));
	}

	/** The first payment ratio of a product type (its line made by the measurement template's form) entered in the grid, saved. */
	@Test
	public void receivedPaymentRatioEnteredInItsGrid() throws Throwable {
		assertEquals(null, saveNew("ProductType", NONE, "code", "PT-W5Q", "name", "W5Q别墅"));
		op("MeasureTemplet", "create");
		// its grid asked as the page asks it (MeasureTempletMain.getJqGridData reads the tag's dataKey and pageKey)
		multipart("MeasureTemplet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"receivedPaymentPara\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureTemplet", "getJqGridData", "isAjaxEvent", "true", "property", "receivedPaymentPara"))
				.getJSONArray("rows");
		boolean found = false;
		for (Object o : lines) {
			JSONObject line = (JSONObject) o;
			if (line.toString().contains("W5Q别墅")) {
				line.put("firstPaymentRatio", "35");
				found = true;
			}
		}
		assertTrue(lines.toString(), found);
		assertEquals(null, error(multipart("MeasureTemplet", "save", "model.oprValueObject.code", "MT-W5Q", "model.oprValueObject.name", "W5Q测算模板",
				"JsonDataSrc_receivedPaymentPara", lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList(35)), rows("select cast(l.FFIRSTPAYMENTRATIO as int) from TRECEIVEDPAYMENTPARA l join TMEASURETEMPLET m"
				+ " on m.FOID = l.FPARENT join TPRODUCTTYPE t on t.FOID = l.FPRODUCTTYPE where m.FCODE = 'MT-W5Q' and t.FCODE = 'PT-W5Q'"));
	}

	/** A development cycle added in the measurement template's grid, saved with the template. */
	@Test
	public void developmentCycleEnteredInItsGrid() throws Throwable {
		op("MeasureTemplet", "create");
		multipart("MeasureTemplet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"developmentCyclePara\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		assertEquals(null, error(multipart("MeasureTemplet", "save", "model.oprValueObject.code", "MT-W4R2D", "model.oprValueObject.name", "W4R2开发周期模板",
				"JsonDataSrc_developmentCyclePara", "[{\"oid\":\"W4R2-DCP-1\",\"oprStatus\":\"-1\",\"constructionArea\":\"80000\",\"cycleUnit\":\"2\",\"developmentCycle\":\"30\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(80000, 2, 30)), rows("select cast(l.FCONSTRUCTIONAREA as int), l.FCYCLEUNIT, l.FDEVELOPMENTCYCLE"
				+ " from TDEVELOPMENTCYCLEPARA l join TMEASURETEMPLET m on m.FOID = l.FPARENT where m.FCODE = 'MT-W4R2D'"));
	}

	/** The sale schedule of a product type (its line made by the measurement template's form) entered in the grid, the opening period and N+1, saved. */
	@Test
	public void saleScheduleEnteredInItsGrid() throws Throwable {
		assertEquals(null, saveNew("ProductType", NONE, "code", "PT-W4R2S", "name", "W4R2S洋房"));
		op("MeasureTemplet", "create");
		multipart("MeasureTemplet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"saleSchedulePara\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureTemplet", "getJqGridData", "isAjaxEvent", "true", "property", "saleSchedulePara"))
				.getJSONArray("rows");
		boolean found = false;
		for (Object o : lines) {
			JSONObject line = (JSONObject) o;
			if (line.toString().contains("W4R2S洋房")) {
				line.put("saleSchedule", "45");
				line.put("N1", "55");
				found = true;
			}
		}
		assertTrue(lines.toString(), found);
		assertEquals(null, error(multipart("MeasureTemplet", "save", "model.oprValueObject.code", "MT-W4R2S", "model.oprValueObject.name", "W4R2销售计划模板",
				"JsonDataSrc_saleSchedulePara", lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList(45, 55)), rows("select cast(l.FSALESCHEDULE as int), (select cast(cast(d.FVALUE as decimal(18, 2)) as int) from TDYNAMICCOLUMNS d where d.FPARENT = l.FOID"
				+ " and d.FNAME = 'N1') from TSALESCHEDULEPARA l join TMEASURETEMPLET m on m.FOID = l.FPARENT join TPRODUCTTYPE t on t.FOID = l.FPRODUCTTYPE"
				+ " where m.FCODE = 'MT-W4R2S' and t.FCODE = 'PT-W4R2S'"));
	}

	/**
	 * The total building area of a measurement scheme (a development project in one stage) entered in its planning index
	 * grid, saved: the save makes the stage's area row (code 10) that the sale assumptions are built from.
	 */
	@Test
	public void productIndexAreaEnteredInItsGrid() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-W4R2P", "name", "W4R2P测算模板"));
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W4R2P', 'IP-W4R2P', 'IP-W4R2P', 'W4R2P地块', 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W4R2P");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		pick("MeasureScheme", "MeasureTemplet", "measureTemplet", (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-W4R2P'").get(0));
		assertEquals(null, error(op("MeasureScheme", "changMeasureTemplet")));
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"productIndex\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "productIndex")).getJSONArray("rows");
		boolean found = false;
		for (Object o : lines) {
			JSONObject line = (JSONObject) o;
			if ("zjzmj".equals(line.opt("codeStr"))) {
				line.put("productSumValue", "1200");
				found = true;
			}
		}
		assertTrue(lines.toString(), found);
		assertEquals(null, error(multipart("MeasureScheme", "save", "model.oprValueObject.voucherID", "MS-W4R2P", "model.oprValueObject.name", "W4R2P测算",
				"JsonDataSrc_productIndex", lines.toString())));
		// a row per area entered (the land area's row took 0)
		assertEquals(Arrays.asList(Arrays.asList("jsydmj", 1, 0), Arrays.asList("zjzmj", 1, 1200)), rows("select l.FCODESTR, l.FSTAGE,"
				+ " cast(l.FCONSTRUCTIONAREA1 as int) from TPRODUCTINDEX l join TMEASURESCHEME s on s.FOID = l.FPARENT where s.FVOUCHERID = 'MS-W4R2P'"
				+ " and l.FCODE = '10' order by l.FCODESTR"));
	}

	/**
	 * The opening price and first payment of a measurement scheme's sale assumption (the row reloadSalePara makes from the
	 * area entered in the planning index grid) entered in its grid, saved.
	 */
	@Test
	public void saleAssumptionEnteredInItsGrid() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-W4R2A", "name", "W4R2A测算模板"));
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W4R2A', 'IP-W4R2A', 'IP-W4R2A', 'W4R2A地块', 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W4R2A");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		pick("MeasureScheme", "MeasureTemplet", "measureTemplet", (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-W4R2A'").get(0));
		assertEquals(null, error(op("MeasureScheme", "changMeasureTemplet")));
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"productIndex\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray indexes = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "productIndex")).getJSONArray("rows");
		for (Object o : indexes) {
			if ("zjzmj".equals(((JSONObject) o).opt("codeStr"))) {
				((JSONObject) o).put("productSumValue", "900");
			}
		}
		// the sale assumptions built from the planning indexes as the page posts them
		multipart("MeasureScheme", "reloadSalePara", "JsonDataSrc_productIndex", indexes.toString());
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"salePara\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "salePara")).getJSONArray("rows");
		assertEquals(lines.toString(), 1, lines.size());
		lines.getJSONObject(0).put("openPrice", "21000");
		lines.getJSONObject(0).put("firstPaymentRatio", "35");
		assertEquals(null, error(multipart("MeasureScheme", "save", "model.oprValueObject.voucherID", "MS-W4R2A", "model.oprValueObject.name", "W4R2A测算",
				"JsonDataSrc_salePara", lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList(1, 900, 21000, 35)), rows("select l.FSTAGE, cast(l.FSALEAREA1ANDSUM as int), cast(l.FOPENPRICE as int),"
				+ " cast(l.FFIRSTPAYMENTRATIO as int) from TSALEPARA l join TMEASURESCHEME s on s.FOID = l.FPARENT where s.FVOUCHERID = 'MS-W4R2A'"));
	}

	/**
	 * The rent and rental rate of a held project's operation assumption (the row reloadOperationPara makes from the area
	 * entered in the planning index grid) entered in its grid, saved.
	 */
	@Test
	public void operationAssumptionEnteredInItsGrid() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-W4R2O", "name", "W4R2O测算模板"));
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W4R2O', 'IP-W4R2O', 'IP-W4R2O', 'W4R2O地块', 1, 1, 2, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W4R2O");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		pick("MeasureScheme", "MeasureTemplet", "measureTemplet", (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-W4R2O'").get(0));
		assertEquals(null, error(op("MeasureScheme", "changMeasureTemplet")));
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"productIndex\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray indexes = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "productIndex")).getJSONArray("rows");
		for (Object o : indexes) {
			if ("zjzmj".equals(((JSONObject) o).opt("codeStr"))) {
				((JSONObject) o).put("productSumValue", "700");
			}
		}
		// the operation assumptions built from the planning indexes as the page posts them
		multipart("MeasureScheme", "reloadOperationPara", "JsonDataSrc_productIndex", indexes.toString());
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"operationPara\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "operationPara")).getJSONArray("rows");
		assertEquals(lines.toString(), 1, lines.size());
		lines.getJSONObject(0).put("price", "85");
		lines.getJSONObject(0).put("rentalRate", "90");
		assertEquals(null, error(multipart("MeasureScheme", "save", "model.oprValueObject.voucherID", "MS-W4R2O", "model.oprValueObject.name", "W4R2O测算",
				"JsonDataSrc_operationPara", lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList(1, 700, 85, 90)), rows("select l.FSTAGE, cast(l.FSALEAREA1ANDSUM as int), cast(l.FPRICE as int),"
				+ " cast(l.FRENTALRATE as int) from TOPERATIONPARA l join TMEASURESCHEME s on s.FOID = l.FPARENT where s.FVOUCHERID = 'MS-W4R2O'"));
	}

	/** A product of the product planning (needed by a scheme measured by product: land type 2) added in its grid, saved with the scheme. */
	@Test
	public void productPlanningEnteredInItsGrid() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W4R2Q', 'IP-W4R2Q', 'IP-W4R2Q', 'W4R2Q商地', 1, 2, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W4R2Q");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"productScheme\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		// the new row's oid as the page asks it
		String oid = JSONObject.fromObject(op("MeasureScheme", "createProductSchemeOid", "isUiEvent", "true").trim()).getString("returnValue");
		assertEquals(null, error(multipart("MeasureScheme", "save", "model.oprValueObject.voucherID", "MS-W4R2Q", "model.oprValueObject.name", "W4R2Q测算",
				"JsonDataSrc_productScheme", "[{\"oid\":\"" + oid + "\",\"oprStatus\":\"-1\",\"name\":\"W4R2Q写字楼\",\"desc\":\"甲级\",\"overground\":\"true\"}]")));
		assertEquals(Arrays.asList(Arrays.asList(oid, "W4R2Q写字楼", "甲级", true)), rows("select l.FOID, l.FNAME, l.FDESC, l.FOVERGROUND from TPRODUCTSCHEME l"
				+ " join TMEASURESCHEME s on s.FOID = l.FPARENT where s.FVOUCHERID = 'MS-W4R2Q'"));
	}

	/**
	 * A measurement scheme's product not above ground (productScheme) and its planning index rows not parking
	 * (productIndex), their flags posted "false" as the check box columns post them; before, both were text columns (7), and
	 * the posted "false" was set through OGNL as true.
	 */
	@Test
	public void productFlagsUnsetInTheirGrids() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-W6R4D", "name", "W6R4D测算模板"));
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W6R4D', 'IP-W6R4D', 'IP-W6R4D', 'W6R4D地块', 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W6R4D");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		pick("MeasureScheme", "MeasureTemplet", "measureTemplet", (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-W6R4D'").get(0));
		assertEquals(null, error(op("MeasureScheme", "changMeasureTemplet")));
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"productScheme\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		String oid = JSONObject.fromObject(op("MeasureScheme", "createProductSchemeOid", "isUiEvent", "true").trim()).getString("returnValue");
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"productIndex\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "productIndex")).getJSONArray("rows");
		for (Object o : lines) {
			JSONObject line = (JSONObject) o;
			if ("zjzmj".equals(line.opt("codeStr"))) {
				line.put("productSumValue", "1500");
				line.put("parking", "false");
			}
		}
		assertEquals(null, error(multipart("MeasureScheme", "save", "model.oprValueObject.voucherID", "MS-W6R4D", "model.oprValueObject.name", "W6R4D测算",
				"JsonDataSrc_productIndex", lines.toString(), "JsonDataSrc_productScheme",
				"[{\"oid\":\"" + oid + "\",\"oprStatus\":\"-1\",\"name\":\"W6R4D地下车库\",\"desc\":\"负一层\",\"overground\":\"false\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W6R4D地下车库", false)), rows("select l.FNAME, l.FOVERGROUND from TPRODUCTSCHEME l"
				+ " join TMEASURESCHEME s on s.FOID = l.FPARENT where s.FVOUCHERID = 'MS-W6R4D'"));
		assertEquals(Arrays.asList(Arrays.asList(1500, false)), rows("select cast(l.FCONSTRUCTIONAREA1 as int), l.FPARKING from TPRODUCTINDEX l"
				+ " join TMEASURESCHEME s on s.FOID = l.FPARENT where s.FVOUCHERID = 'MS-W6R4D' and l.FCODE = '10' and l.FCODESTR = 'zjzmj'"));
	}

	/** A land added-value tax prepayment rate of a measurement scheme (its rows made from the investment parameters) changed in its grid, saved. */
	@Test
	public void landTaxPrepaymentRateEnteredInItsGrid() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		assertEquals(null, saveNew("ProductType", NONE, "code", "PT-W4R2T", "name", "W4R2T商铺"));
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W4R2T', 'IP-W4R2T', 'IP-W4R2T', 'W4R2T地块', 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W4R2T");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"basicLandAddedTaxPrePara\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "basicLandAddedTaxPrePara"))
				.getJSONArray("rows");
		assertTrue(lines.toString(), lines.size() > 0 && lines.getJSONObject(0).has("oid"));
		String oid = lines.getJSONObject(0).getString("oid");
		lines.getJSONObject(0).put("prepayRatio", "3.5");
		assertEquals(null, error(multipart("MeasureScheme", "save", "model.oprValueObject.voucherID", "MS-W4R2T", "model.oprValueObject.name", "W4R2T测算",
				"JsonDataSrc_basicLandAddedTaxPrePara", lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList(35, "MS-W4R2T")), rows("select cast(l.FPREPAYRATIO * 10 as int), s.FVOUCHERID"
				+ " from TBASICLANDADDEDTAXPREPARA l join TMEASURESCHEME s on s.FOID = l.FPARENT where l.FOID = ?", oid));
	}

	/**
	 * The progress plan of a measurement scheme (the two rows per stage reloadProgressPara makes, a column per cycle of
	 * the basic parameters typed into the scheme's form) entered in its grid, saved: the save makes a row per cycle.
	 */
	@Test
	public void progressPlanEnteredInItsGrid() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W4R3G', 'IP-W4R3G', 'IP-W4R3G', 'W4R3G地块', 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W4R3G");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		// the cycle of the basic parameters as the form posts it: two years from 2031
		multipart("MeasureScheme", "reloadProgressPara", "model.oprValueObject.addInfo.oprLineValueObject.cycle", "2",
				"model.oprValueObject.addInfo.oprLineValueObject.cycleUnit", "1", "model.oprValueObject.addInfo.oprLineValueObject.beginningPeriod", "2031");
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"progressPara\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "progressPara")).getJSONArray("rows");
		assertEquals(lines.toString(), 2, lines.size());
		for (Object o : lines) {
			JSONObject line = (JSONObject) o;
			line.put("2031", "true".equals(line.optString("whetherrojectePriod")) ? "开工" : "40");
		}
		assertEquals(null, error(multipart("MeasureScheme", "save", "model.oprValueObject.voucherID", "MS-W4R3G", "model.oprValueObject.name", "W4R3G测算",
				"JsonDataSrc_progressPara", lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList("2031", 1, 40), Arrays.asList("2032", 0, 0)), rows("select l.FCYCLENO, l.FPRODUCTID,"
				+ " cast(l.FFINISHRATIO as int) from TPROGRESSPARA l join TMEASURESCHEME s on s.FOID = l.FPARENT where s.FVOUCHERID = 'MS-W4R3G'"
				+ " and l.FINDEX = 200 order by l.FCYCLENO"));
	}

	/** A land added-value tax band of a measurement scheme (its rows copied from the investment parameters' bands) changed in its grid, saved. */
	@Test
	public void landTaxBandEnteredInItsGrid() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W4R3L', 'IP-W4R3L', 'IP-W4R3L', 'W4R3L地块', 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W4R3L");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"basicLandAddedTaxPara\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "basicLandAddedTaxPara"))
				.getJSONArray("rows");
		assertTrue(lines.toString(), lines.size() > 0 && lines.getJSONObject(0).has("oid"));
		String oid = lines.getJSONObject(0).getString("oid");
		lines.getJSONObject(0).put("tax", "32");
		assertEquals(null, error(multipart("MeasureScheme", "save", "model.oprValueObject.voucherID", "MS-W4R3L", "model.oprValueObject.name", "W4R3L测算",
				"JsonDataSrc_basicLandAddedTaxPara", lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList(32, "MS-W4R3L")), rows("select cast(l.FTAX as int), s.FVOUCHERID"
				+ " from TBASICLANDADDEDTAXPARA l join TMEASURESCHEME s on s.FOID = l.FPARENT where l.FOID = ?", oid));
	}

	/** A measurement template reopened and saved as its page saves it: its subjects (from the built-in template) kept, a remark typed in the subject grid stored. */
	@Test
	public void templetSubjectsKeptWhenItsFormIsSaved() throws Throwable {
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-W6R4BT", "name", "W6R4BT测算模板"));
		String templet = (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-W6R4BT'").get(0);
		assertEquals(null, error(op("MeasureTemplet", "modify", "oid", templet)));
		assertEquals(null, ContractSupport.savedWithEveryGrid("MeasureTemplet", "measureSubject,cashflowSubject,developmentCyclePara,saleSchedulePara,receivedPaymentPara,"
				+ "opreationMeasureSubject", "measureSubject", "name", "税金", "remark", "W6R4BT备注", "model.oprValueObject.code", "MT-W6R4BT", "model.oprValueObject.name",
				"W6R4BT测算模板"));
		assertEquals(Arrays.asList(Arrays.asList("销售收入", true, null), Arrays.asList("开发成本", false, null), Arrays.asList("土地价款", true, null),
				Arrays.asList("建安工程费", true, null), Arrays.asList("税金", true, "W6R4BT备注")), rows("select FNAME, FLEAF, FREMARK from TMEASURESUBJECT"
				+ " where FPARENT = ? order by FSTRUCTID", templet));
		assertEquals(Arrays.asList(9, 2), row("select cast(count(*) as int), cast(sum(case when FLEAF then 0 else 1 end) as int) from TCASHFLOWSUBJECT where FPARENT = ?", templet));
	}

	/**
	 * A subject of a measurement template renamed in its dialog, the template saved as its page saves it: a formula naming the
	 * subject follows the new name, a longer name it begins is left alone (before: Ⅲ.土地价款税 became Ⅲ.土地款税).
	 */
	@Test
	public void templetSubjectRenamedInTheFormulas() throws Throwable {
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-G1R", "name", "G1R测算模板"));
		String templet = (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-G1R'").get(0);
		sql("UPDATE TMEASURESUBJECT SET FBASEFORMULA = 'Ⅲ.土地价款 + Ⅲ.土地价款税' WHERE FPARENT = ? AND FNAME = '税金'", templet);
		assertEquals(null, error(op("MeasureTemplet", "modify", "oid", templet)));
		op("MeasureTemplet", "modifyDetail", "property", "measureSubject", "oid", row("select FOID from TMEASURESUBJECT where FPARENT = ? AND FNAME = '土地价款'", templet).get(0));
		assertEquals(null, error(op("MeasureTemplet", "saveDetail", "property", "measureSubject", "model.oprDetailValueObject.name", "土地款")));
		assertEquals(null, ContractSupport.savedWithEveryGrid("MeasureTemplet", "measureSubject,cashflowSubject,developmentCyclePara,saleSchedulePara,receivedPaymentPara,"
				+ "opreationMeasureSubject", "measureSubject", "name", "税金", "remark", "G1R备注", "model.oprValueObject.code", "MT-G1R", "model.oprValueObject.name",
				"G1R测算模板"));
		assertEquals(Arrays.asList("Ⅲ.土地款 + Ⅲ.土地价款税"), row("select FBASEFORMULA from TMEASURESUBJECT where FPARENT = ? AND FNAME = '税金'", templet));
	}

	/** A measurement scheme reopened and saved as its page saves it: its subjects (from its template) and basic parameters kept, a remark typed in the subject grid stored. */
	@Test
	public void schemeSubjectsKeptWhenItsFormIsSaved() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		assertEquals(null, saveNew("MeasureTemplet", NONE, "code", "MT-W6R4BS", "name", "W6R4BS测算模板"));
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W6R4BS', 'IP-W6R4BS', 'IP-W6R4BS', 'W6R4BS地块', 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W6R4BS");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		pick("MeasureScheme", "MeasureTemplet", "measureTemplet", (String) row("select FOID from TMEASURETEMPLET where FCODE = 'MT-W6R4BS'").get(0));
		assertEquals(null, error(op("MeasureScheme", "changMeasureTemplet")));
		assertEquals(null, save("MeasureScheme", "voucherID", "MS-W6R4BS", "name", "W6R4BS测算"));
		String scheme = (String) row("select FOID from TMEASURESCHEME where FVOUCHERID = 'MS-W6R4BS'").get(0);
		assertEquals(null, error(op("MeasureScheme", "modify", "oid", scheme)));
		assertEquals(null, ContractSupport.savedWithEveryGrid("MeasureScheme", "basicPara,productScheme,pCashflowSubject,basicLandAddedTaxPara,basicLandAddedTaxPrePara,productIndex,"
				+ "salePara,operationPara,progressPara,pOpreationMeasureSubject,pMeasureSubject", "pMeasureSubject", "name", "税金", "remark", "W6R4BS备注",
				"model.oprValueObject.voucherID", "MS-W6R4BS", "model.oprValueObject.name", "W6R4BS测算"));
		assertEquals(Arrays.asList(Arrays.asList("销售收入", true, null), Arrays.asList("开发成本", false, null), Arrays.asList("土地价款", true, null),
				Arrays.asList("建安工程费", true, null), Arrays.asList("税金", true, "W6R4BS备注")), rows("select FNAME, FLEAF, FREMARK from TPMEASURESUBJECT"
				+ " where FPARENT = ? order by FSTRUCTID", scheme));
		assertEquals(Arrays.asList(9, 2), row("select cast(count(*) as int), cast(sum(case when FLEAF then 0 else 1 end) as int) from TPCASHFLOWSUBJECT where FPARENT = ?", scheme));
		// the basic parameters' one row, its options as the investment parameters gave them (not measured by product, loans repaid)
		assertEquals(Arrays.asList(Arrays.asList(false, true)), rows("select FMEASUREOFPRODUCT, FREPAYMENT from TBASICPARA where FPARENT = ?", scheme));
	}

	/** A member of the company's board entered in the grid of the company information (its one shareholder holding 100), saved with it. */
	@Test
	public void boardMemberEnteredInItsGrid() throws Throwable {
		op("CompanyInfo", "create");
		multipart("CompanyInfo", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"ownershipStructure\",\"edit\":true}");
		multipart("CompanyInfo", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"boardOfDirectors\",\"edit\":true}");
		assertEquals(null, error(multipart("CompanyInfo", "save", "model.oprValueObject.voucherID", "CI-W5P", "model.oprValueObject.code", "CI-W5P",
				"model.oprValueObject.name", "W5P置业", "model.oprValueObject.registeredCapital", "800", "JsonDataSrc_ownershipStructure",
				"[{\"oid\":\"W5POS1\",\"oprStatus\":\"-1\",\"investorName\":\"W5P甲公司\",\"ownership\":\"100\"}]", "JsonDataSrc_boardOfDirectors",
				"[{\"oid\":\"W5PBOD1\",\"oprStatus\":\"-1\",\"name\":\"W5P张董\",\"position\":\"1\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W5P张董", 1)), rows("select l.FNAME, l.FPOSITION from TBOARDOFDIRECTORS l join TCOMPANYINFO c"
				+ " on c.FOID = l.FPARENT where c.FCODE = 'CI-W5P'"));
	}

	/**
	 * The company information's address (province_city_district) taken as areas: a district named as one of another city, and a city
	 * named as one of another province, are areas of their own under the given parent (before: the other city's district and the other
	 * province's city were taken).
	 */
	@Test
	public void addressAreasTakenUnderTheirParent() throws Throwable {
		op("CompanyInfo", "create");
		for (String address : new String[] { "W7A甲省_W7A东市_W7A城关区", "W7A甲省_W7A西市_W7A城关区", "W7A乙省_W7A东市_W7A城关区" }) {
			op("CompanyInfo", "addressChange", "model.oprValueObject.addInfo.addressInfo", address);
		}
		assertEquals(Arrays.asList(Arrays.asList("W7A乙省", "W7A东市"), Arrays.asList("W7A甲省", "W7A东市"), Arrays.asList("W7A甲省", "W7A西市")),
				rows("select p.FNAME, c.FNAME from TCUSTOMERDISTRICT d join TCUSTOMERCITY c on c.FOID = d.FCITY join TCUSTOMERPROVINCE p"
						+ " on p.FOID = c.FPROVINCE where d.FNAME = 'W7A城关区' order by p.FNAME, c.FNAME"));
	}

	/**
	 * The investment portal counts the company's projects of the year per category (no project
	 * type) and status, and lists the projects behind a count.
	 */
	@Test
	public void portal() throws Throwable {
		Object[][] projects = { { "IP_1", "东湖地块", 1, "2026-02-01" }, { "IP_2", "西湖地块", 2, "2026-03-01" }, { "IP_3", "南湖地块", 2, "2026-04-01" },
				{ "IP_4", "北湖地块", 1, "2025-05-01" } };
		for (Object[] p : projects) {
			sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FTHECOMPANY, FPROJECTSTATE, FFIRSTDATE, FSTATUS,"
					+ " FCOMPANYOID) VALUES (?, ?, ?, ?, 1, '_DefaultCompanyOId', ?, ?, 3, '_DefaultCompanyOId')", p[0], p[0], p[0], p[1], p[2], p[3]);
		}
		multipart("InvestmentPortal", "initial");
		multipart("InvestmentPortal", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false,\"expanded\":false}");
		// the company's (by its code) projects first followed up in 2026: one in follow-up, two in review
		String counts = multipart("InvestmentPortal", "getJqGridData", "isAjaxEvent", "true", "property", "", "theCompany", "0001", "year", "2026");
		assertTrue(counts, counts.contains("\"name\":\"地产\",\"totalNum\":3,\"gjNum\":1,\"ssNum\":2,\"tgNum\":0"));
		// the projects behind the count in review
		multipart("InvestmentPortal", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"projects\",\"pager\":\"pager\",\"edit\":false,\"expanded\":false}");
		String list = multipart("InvestmentPortal", "getJqGridData", "isAjaxEvent", "true", "property", "projects", "theCompany", "0001", "year", "2026",
				"category", "1", "colName", "ssNum");
		assertTrue(list, list.contains("\"totalNumber\":2,\"rows\":[{\"oid\":\"IP_2\",\"category\":\"地产\",\"name\":\"西湖地块\"},{\"oid\":\"IP_3\""));
	}
	/** The portal's map page lists the projects with a province and a city, their addresses without them. */
	@Test
	public void portalMap() throws Throwable {
		sql("INSERT INTO TCUSTOMERPROVINCE (FOID, FCODE, FNAME, FSTATUS) VALUES ('PV_37', 'PV-37', '浙江省', 3)");
		sql("INSERT INTO TCUSTOMERCITY (FOID, FCODE, FNAME, FPROVINCE, FSTATUS) VALUES ('CT_37', 'CT-37', '杭州市', 'PV_37', 3)");
		Object[][] projects = { { "IP_MAP1", "钱塘地块", "CT_37" }, { "IP_MAP2", "无市地块", null } };
		for (Object[] p : projects) {
			sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FTHECOMPANY, FPROJECTSTATE, FSTATUS, FCOMPANYOID,"
					+ " FPROVINCE, FCITY, FADDRESS, FLONGITUDE, FLATITUDE) VALUES (?, ?, ?, ?, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId',"
					+ " 'PV_37', ?, '浙江省杭州市江东大道1号', 120.5, 30.3)", p[0], p[0], p[0], p[1], p[2]);
		}
		String page = multipart("InvestmentPortal", "showProjectMap").replace("&quot;", "'");
		assertTrue(page, page.contains("'name':'钱塘地块'") && page.contains("'address':'江东大道1号'") && !page.contains("无市地块"));
	}

	/**
	 * Other documents of an investment project filed from the project, the document as the
	 * filing's attachment (the filer and his department from the user's staff). Reopened, the attachment removed is deleted with the
	 * save (before: kept, the reloaded attachments were a list, where removeDetail dropped it before marking it deleted).
	 */
	@Test
	public void documentFiling() throws Throwable {
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_DF', 'IP-DF', 'IP-DF', '城西地块', 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		assertEquals(null, error(op("DocumenFiling", "create", "investmentProjectOid", "IP_DF")));
		// the document itself, an attachment of the filing
		op("DocumenFiling", "createDetail", "property", "attachments");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "saveDetail");
		fields.put("activitycode", "DocumenFiling");
		fields.put("property", "attachments");
		assertEquals(200, WebSupport.upload(ContractSupport.admin(), "/DocumenFiling.action", fields, "model.oprDetailValueObject.fileContent",
				"可研报告.txt", "城西地块可研".getBytes("UTF-8")).status);
		assertEquals(null, save("DocumenFiling", "voucherID", "DF-37", "title", "城西地块可研报告"));
		assertEquals(Arrays.asList("可研报告.txt"), row("select a.FFILENAME from TATTACHMENT a join TDOCUMENFILING d on d.FOID = a.FVOUCHEROID"
				+ " where d.FVOUCHERID = 'DF-37'"));
		op("DocumenFiling", "create");
		assertEquals(null, save("DocumenFiling", "voucherID", "DF-38", "title", "城西地块踏勘记录"));
		assertEquals(Arrays.asList(Arrays.asList("DF-37", "城西地块可研报告", "IP_DF", "STAFF_HT", "DEPT_COST", 3),
				Arrays.asList("DF-38", "城西地块踏勘记录", null, "STAFF_HT", "DEPT_COST", 3)), rows("select FVOUCHERID, FTITLE, FINVESTMENTPROJECT, FGESTOR,"
				+ " FDEPARTMENT, FSTATUS from TDOCUMENFILING where FVOUCHERID in ('DF-37', 'DF-38') order by FVOUCHERID"));
		String list = grid("DocumenFiling");
		assertTrue(list, list.contains("\"title\":\"城西地块可研报告\",") && list.contains("\"investmentProject\":\"城西地块\""));
		// reopened from the list, the stored attachment removed: the save deletes it
		Object filing = row("select FOID from TDOCUMENFILING where FVOUCHERID = 'DF-37'").get(0);
		op("DocumenFiling", "modify", "oid", filing);
		assertEquals(null, error(op("DocumenFiling", "removeDetail", "property", "attachments", "oid", row("select FOID from TATTACHMENT where FVOUCHEROID = ?", filing).get(0))));
		assertEquals(null, save("DocumenFiling"));
		assertEquals("[0]", row("select count(*) from TATTACHMENT where FVOUCHEROID = ?", filing).toString());
	}

	/**
	 * The progress plan of a measurement scheme posted back by its grid as received, its completion row (whetherrojectePriod
	 * false, made by reloadProgressPara) given 100 in its cycle: the row stays a completion row, not a project node row.
	 */
	@Test
	public void progressCompletionRowKeptInItsGrid() throws Throwable {
		if (((Number) row("select count(*) from TINVESTMENTPARA where FCOMPANYOID = '_DefaultCompanyOId'").get(0)).intValue() == 0) {
			assertEquals(null, saveNew("InvestmentPara", NONE, "incomeTax", "25", "deedTax", "3"));
		}
		sql("INSERT INTO TINVESTMENTPROJECT (FOID, FCODE, FVOUCHERID, FNAME, FINVESTCATEGORY, FLANDTYPE, FOPERATIONSCOPE, FTHECOMPANY, FPROJECTSTATE, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('IP_W6R5G', 'IP-W6R5G', 'IP-W6R5G', 'W6R5G地块', 1, 1, 1, '_DefaultCompanyOId', 1, 3, '_DefaultCompanyOId')");
		op("MeasureScheme", "create");
		pick("MeasureScheme", "InvestmentProject", "investProject", "IP_W6R5G");
		assertEquals(null, error(op("MeasureScheme", "changInvestProject")));
		multipart("MeasureScheme", "reloadProgressPara", "model.oprValueObject.addInfo.oprLineValueObject.cycle", "1",
				"model.oprValueObject.addInfo.oprLineValueObject.cycleUnit", "1", "model.oprValueObject.addInfo.oprLineValueObject.beginningPeriod", "2031");
		multipart("MeasureScheme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"progressPara\",\"edit\":true,\"dataKey\":\"\",\"pageKey\":\"\"}");
		JSONArray lines = JSONObject.fromObject(multipart("MeasureScheme", "getJqGridData", "isAjaxEvent", "true", "property", "progressPara")).getJSONArray("rows");
		for (Object o : lines) {
			JSONObject line = (JSONObject) o;
			line.put("2031", "true".equals(line.optString("whetherrojectePriod")) ? "开工" : "100");
		}
		assertEquals(null, error(multipart("MeasureScheme", "save", "model.oprValueObject.voucherID", "MS-W6R5G", "model.oprValueObject.name", "W6R5G测算",
				"JsonDataSrc_progressPara", lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList(1, true), Arrays.asList(2, false)), rows("select l.FINDEX, l.FWHETHERROJECTEPRIOD"
				+ " from TPROGRESSPARA l join TMEASURESCHEME s on s.FOID = l.FPARENT where s.FVOUCHERID = 'MS-W6R5G' and l.FINDEX <> 200 order by l.FINDEX"));
	}
}
