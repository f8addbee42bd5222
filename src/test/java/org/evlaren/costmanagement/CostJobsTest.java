package org.evlaren.costmanagement;

import static org.evlaren.contractmanagement.ContractSupport.PROJECT;
import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.rows;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.evlaren.contractmanagement.ContractSupport.sql;
import static org.evlaren.projectmanagement.ProjectJobsTest.as;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.WorkbookFactory;

import org.evlaren.contractmanagement.ContractSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.ExcelTransferTest;

import org.junit.Test;

/**
 * The cost management jobs (part 015) on their screens over HTTP, signed in as the contract
 * administrator of ContractSupport (a staff of the cost department, granted project PROJECT_BJ1).
 */
public class CostJobsTest {

	/** A voucher of the project saved on its screen with these values: the error shown, null when saved. */
	static String projectVoucher(String action, Object... values) throws Throwable {
		op(action, "create");
		pick(action, "Project", "project", PROJECT);
		return save(action, values);
	}

	/** The amounts of a query's rows as plain numbers (H2 answers DECIMAL(28,10)). */
	static String plain(Object value) {
		return value instanceof java.math.BigDecimal ? ((java.math.BigDecimal) value).stripTrailingZeros().toPlainString() : String.valueOf(value);
	}

	/** An Excel workbook of these cells (a row per array) uploaded to the screen's import (UploadServlet, as its import page does). */
	static void upload(String action, String[][] cells) throws Throwable {
		String page = WebSupport.get(ContractSupport.admin(), "/" + action + ".action?operation=importDataFromExcel&activitycode=" + action).body;
		String loginNo = page.substring(page.indexOf("loginNo=") + 8, page.indexOf("\"", page.indexOf("loginNo=")));
		HSSFWorkbook book = new HSSFWorkbook();
		Sheet sheet = book.createSheet();
		for (int r = 0; r < cells.length; r++) {
			for (int c = 0; c < cells[r].length; c++) {
				(sheet.getRow(r) == null ? sheet.createRow(r) : sheet.getRow(r)).createCell(c).setCellValue(cells[r][c]);
			}
		}
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		book.write(file);
		WebSupport.upload(ContractSupport.admin(), "/UploadServlet?operation=importData&action=" + action + "&loginNo=" + loginNo, new HashMap<String, String>(),
				"file", action + ".xls", file.toByteArray());
	}

	/** Company cost subjects as a tree (a child under the first), measuring phases, contract templates. */
	@Test
	public void costBaseData() throws Throwable {
		op("A_CostSubjectC", "initial");
		op("A_CostSubjectC", "create");
		assertNull(save("A_CostSubjectC", "code", "01", "name", "建安工程费"));
		op("A_CostSubjectC", "create");
		assertNull(save("A_CostSubjectC", "code", "02", "name", "开发间接费"));
		op("A_CostSubjectC", "clickNode", "struId", "1001");
		op("A_CostSubjectC", "create");
		assertNull(save("A_CostSubjectC", "code", "0101", "name", "土建工程"));
		assertEquals(Arrays.asList(Arrays.asList("01", "1001", false), Arrays.asList("0101", "10011001", true), Arrays.asList("02", "1002", true)),
				rows("select FCODE, FSTRUID, FLEAF from TCOSTSUBJECTC where FSTATUS = 3 order by FSTRUID"));
		for (String[] phase : new String[][] { { "JD1", "方案阶段" }, { "JD2", "施工图阶段" } }) {
			op("MeasuringPhase", "create");
			assertNull(save("MeasuringPhase", "code", phase[0], "name", phase[1]));
		}
		op("ContractTemplate", "create");
		assertNull(save("ContractTemplate", "code", "T1", "name", "总包合同模板"));
		assertEquals(Arrays.asList(Arrays.asList("JD1", "方案阶段", 3), Arrays.asList("JD2", "施工图阶段", 3), Arrays.asList("T1", "总包合同模板", 3)),
				rows("select FCODE, FNAME, FSTATUS from TMEASURINGPHASE where FCODE like 'JD_' union all select FCODE, FNAME, FSTATUS from TCONTRACTTEMPLATE"));
	}

	/**
	 * The cost parameters: the screen opens the company's (no project) and saves it, opens it
	 * again to change it; a project picked gets parameters of its own, and its contracts still save.
	 * A measuring model is saved.
	 */
	@Test
	public void costParameters() throws Throwable {
		ContractSupport.admin();
		op("ProjectParam", "initial");
		assertNull(save("ProjectParam", "warnscale", "80"));
		op("ProjectParam", "initial");
		assertNull(save("ProjectParam", "forbidscale", "100"));
		pick("ProjectParam", "Project", "project", PROJECT);
		op("ProjectParam", "changeProject");
		assertNull(save("ProjectParam", "warnscale", "90"));
		assertEquals(Arrays.asList(Arrays.asList(null, 80, 100, 3), Arrays.asList(PROJECT, 90, 0, 3)),
				rows("select FPROJECT, FWARNSCALE, FFORBIDSCALE, FSTATUS from TPROJECTPARAM where FPROJECT is null or FPROJECT = ? order by FPROJECT nulls first", PROJECT));
		// the documents of a project with parameters read its cost switches (fenable, fsubjectNot) as numbers
		ContractSupport.contract("HT-PP1", "参数项目合同", "10000");
		op("MeasuringModel", "create");
		assertNull(save("MeasuringModel", "code", "MM01", "name", "住宅测算模型"));
		assertEquals(Arrays.asList("住宅测算模型", 3), row("select FNAME, FSTATUS from TMEASURINGMODEL where FCODE = 'MM01'"));
	}

	/** The cost subjects of the project chosen on the screen, numbered in the project's tree. */
	@Test
	public void projectCostSubjects() throws Throwable {
		op("A_CostSubjectP", "initial");
		assertEquals("{\"errors\":[]}", op("A_CostSubjectP", "changeProject", "project", PROJECT).trim());
		for (String[] subject : new String[][] { { "PS01", "土建费" }, { "PS02", "安装费" } }) {
			op("A_CostSubjectP", "create");
			assertNull(save("A_CostSubjectP", "code", subject[0], "name", subject[1], "apportionType", "1"));
		}
		List subjects = rows("select FCODE, FNAME, FPROJECT, FSTATUS, FSTRUID from TCOSTSUBJECTP where FCODE like 'PS0_' order by FCODE");
		assertEquals(Arrays.asList(Arrays.asList("PS01", "土建费", PROJECT, 3), Arrays.asList("PS02", "安装费", PROJECT, 3)),
				Arrays.asList(((List) subjects.get(0)).subList(0, 4), ((List) subjects.get(1)).subList(0, 4)));
		// roots of the project's tree, the second after the first
		assertEquals(Integer.parseInt((String) ((List) subjects.get(0)).get(4)) + 1, Integer.parseInt((String) ((List) subjects.get(1)).get(4)));
	}

	/** Products of the project chosen in the screen's tree (create refuses before a project is chosen). */
	@Test
	public void projectProducts() throws Throwable {
		op("A_ProjectProduct", "initial");
		op("A_ProjectProduct", "clickNode", "struId", "");
		assertEquals("请选择要加入的组，至少要选一个项目或产品！", error(op("A_ProjectProduct", "create")));
		op("A_ProjectProduct", "clickNode", "struId", "[" + PROJECT);
		for (String[] product : new String[][] { { "CP01", "高层住宅" }, { "CP02", "商业" } }) {
			assertNull(error(op("A_ProjectProduct", "create")));
			assertNull(save("A_ProjectProduct", "code", product[0], "name", product[1]));
		}
		assertEquals(Arrays.asList(Arrays.asList("CP01", "高层住宅", PROJECT, 3), Arrays.asList("CP02", "商业", PROJECT, 3)),
				rows("select FCODE, FNAME, FPROJECT, FSTATUS from TPROJECTPRODUCT where FCODE like 'CP0_' order by FCODE"));
	}

	/**
	 * The project's area indicators: none before a project is chosen; each new one takes the
	 * first area type the project does not hold yet.
	 */
	@Test
	public void productAreas() throws Throwable {
		op("A_ProductArea", "initial");
		op("A_ProductArea", "clickNode", "proOid", "");
		assertEquals("没有操作的数据。", error(op("A_ProductArea", "create")));
		for (String[] area : new String[][] { { "MJ1", "占比面积" }, { "MJ2", "目标面积" } }) {
			op("A_ProductArea", "clickNode", "proOid", PROJECT);
			assertNull(error(op("A_ProductArea", "create", "property", "productAreaLine")));
			assertNull(save("A_ProductArea", "code", area[0], "name", area[1]));
		}
		assertEquals(Arrays.asList(Arrays.asList("MJ1", 1, PROJECT, 3), Arrays.asList("MJ2", 2, PROJECT, 3)),
				rows("select FCODE, FAREATYPE, FPROJECT, FSTATUS from TPRODUCTAREA where FCODE like 'MJ_' order by FCODE"));
	}

	/** The project's target and dynamic profit registers. */
	@Test
	public void targetAndDynamicProfit() throws Throwable {
		assertNull(projectVoucher("ProjectTargetProfitRegister", "voucherID", "MB-01", "targetValueBeforeTax", "5000000", "targetProfit", "800000"));
		assertNull(projectVoucher("ProjectDynamicProfitRegister", "voucherID", "DT-01", "dynamicValueBTax", "5200000", "dynamicProfit", "750000",
				"reportYear", "2026", "reportMonth", "11"));
		assertEquals(Arrays.asList(Arrays.asList("MB-01", PROJECT, "800000", 3), Arrays.asList("DT-01", PROJECT, "750000", 3)),
				Arrays.asList(Arrays.asList("MB-01", PROJECT, plain(row("select FTARGETPROFIT from TPROJECTTARGETPROFITREGISTER where FVOUCHERID = 'MB-01'").get(0)), 3),
						Arrays.asList("DT-01", PROJECT, plain(row("select FDYNAMICPROFIT from TPROJECTDYNAMICPROFITREGISTER where FVOUCHERID = 'DT-01'").get(0)), 3)));
		assertEquals(Arrays.asList(PROJECT, 3), row("select FPROJECT, FSTATUS from TPROJECTDYNAMICPROFITREGISTER where FVOUCHERID = 'DT-01'"));
	}

	/**
	 * The profit registers' income summary lines as their forms' grids show them (grid model of
	 * the lines), exported to Excel from that grid: the line of the register reopened.
	 */
	@Test
	public void targetProfitLinesExported() throws Throwable {
		assertNull(projectVoucher("ProjectTargetProfitRegister", "voucherID", "W6G-MB1", "targetValueBeforeTax", "3000000", "targetProfit", "400000"));
		String oid = (String) row("select FOID from TPROJECTTARGETPROFITREGISTER where FVOUCHERID = 'W6G-MB1'").get(0);
		sql("INSERT INTO TTARGETINCOMESUMMARYLINE (FOID, FPARENT, FINDEX, FTARGETSALEAREA, FTARGETSALEAMOUNTBEFORETAX, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W6G_TISL1', ?, 1, 1200, 3000000, 3, '_DefaultCompanyOId')", oid);
		op("ProjectTargetProfitRegister", "modify", "oid", oid);
		assertEquals(Arrays.asList("1200 3000000"), exportedLines("ProjectTargetProfitRegister", "targetIncomeSummaryLine", "targetSaleArea", "targetSaleAmountBeforeTax"));
	}

	/** As above, the dynamic profit register's sale income lines. */
	@Test
	public void dynamicProfitLinesExported() throws Throwable {
		assertNull(projectVoucher("ProjectDynamicProfitRegister", "voucherID", "W6G-DT1", "dynamicValueBTax", "2600000", "dynamicProfit", "300000",
				"reportYear", "2026", "reportMonth", "12"));
		String oid = (String) row("select FOID from TPROJECTDYNAMICPROFITREGISTER where FVOUCHERID = 'W6G-DT1'").get(0);
		sql("INSERT INTO TSALEINCOMESUMMARYLINE (FOID, FPARENT, FINDEX, FSOLDAREA, FSOLDAMOUNTBEFORETAX, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W6G_SISL1', ?, 1, 800, 1600000, 3, '_DefaultCompanyOId')", oid);
		op("ProjectDynamicProfitRegister", "modify", "oid", oid);
		assertEquals(Arrays.asList("800 1600000"), exportedLines("ProjectDynamicProfitRegister", "saleIncomeSummaryLine", "soldArea", "soldAmountBeforeTax"));
	}

	/** The grid of a form's lines (grid model, then its Excel export): per exported row, the cells of these columns. */
	static List<String> exportedLines(String action, String property, String... columns) throws Throwable {
		JSONObject model = JSONObject.fromObject(multipart(action, "getJqGridModel", "isAjaxEvent", "true", "property", property, "tagParams",
				"{\"property\":\"" + property + "\",\"edit\":true}"));
		assertTrue(model.toString(), model.getJSONArray("colNames").containsAll(Arrays.asList(columns)));
		String file = ExcelTransferTest.match(op(action, "exportToExcel", "grid", "true", "property", property), "class=\"file\" href=\"([^\"]+)\"")
				.replace("&amp;", "&");
		Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(ExcelTransferTest.download(file))).getSheetAt(0);
		DataFormatter f = new DataFormatter();
		List<String> keys = new ArrayList<String>();
		for (int c = 0; c < sheet.getRow(3).getLastCellNum(); c++) {
			keys.add(f.formatCellValue(sheet.getRow(3).getCell(c)));
		}
		List<String> lines = new ArrayList<String>();
		for (int r = 4; r <= sheet.getLastRowNum(); r++) {
			String line = "";
			for (String column : columns) {
				line += (line.isEmpty() ? "" : " ") + plain(new java.math.BigDecimal(f.formatCellValue(sheet.getRow(r).getCell(keys.indexOf("<#" + column + "#>")))));
			}
			lines.add(line);
		}
		return lines;
	}

	/** A project cost sheet (A_ECost) of the project; a second of the same code in the project is refused. */
	@Test
	public void projectCostSheet() throws Throwable {
		op("A_ECost", "initial");
		assertNull(projectVoucher("A_ECost", "voucherID", "EC-T1", "code", "ECT01", "name", "工程费用单一"));
		assertEquals(Arrays.asList("ECT01", "工程费用单一", PROJECT, 3), row("select FCODE, FNAME, FPROJECT, FSTATUS from TECOST where FVOUCHERID = 'EC-T1'"));
		assertEquals("B-SYS-#BFP#-000014:数据已被引用，不能删除！", projectVoucher("A_ECost", "voucherID", "EC-T2", "code", "ECT01", "name", "工程费用单二").trim());
	}

	/**
	 * A new cost sheet of the project picked in the screen's project tree holds a line per cost subject of that project, made in
	 * create (where the page posts no property), and the save stores them. A sign-in of its own keeps the picked project out of the
	 * other tests' screen.
	 */
	@Test
	public void newCostSheetHasALinePerSubjectOfTheProject() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)", "W8R4BEP", "W8R4BEP", "W8R4B东苑", "_DefaultCompanyOId");
		sql("INSERT INTO TCOSTSUBJECTP (FOID, FCODE, FNAME, FPROJECT, FAPPORTIONTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, 1, 3, ?)", "W8R4BCS1",
				"W8R4B01", "W8R4B土方", "W8R4BEP", "_DefaultCompanyOId");
		WebSupport.Client me = WebSupport.signIn("htadmin", "htadmin");
		String action = "/A_ECost.action";
		WebSupport.post(me, action, WebSupport.params("operation", "initial", "activitycode", "A_ECost"));
		WebSupport.post(me, action, WebSupport.params("operation", "clickNode", "activitycode", "A_ECost", "proOid", "W8R4BEP"));
		WebSupport.post(me, action, WebSupport.params("operation", "create", "activitycode", "A_ECost"));
		assertNull(error(WebSupport.post(me, action, WebSupport.params("operation", "save", "activitycode", "A_ECost", "model.oprValueObject.voucherID", "W8R4B-EC1",
				"model.oprValueObject.code", "W8R4BEC", "model.oprValueObject.name", "W8R4B费用单")).body));
		assertEquals(Arrays.asList(Arrays.asList("W8R4BEP", "W8R4BCS1", 1)), rows("select e.FPROJECT, l.FCOSTSUBJECTP, l.FDISTRIBUTIONTYPE from TECOSTLINE l"
				+ " join TECOST e on e.FOID = l.FPARENT where e.FVOUCHERID = 'W8R4B-EC1'"));
	}

	/** The amounts typed on a cost sheet's child subject lines (the share grid's saveSubjectShareLine) add up on their parent's line. */
	@Test
	public void costSheetParentLineSumsItsChildren() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)", "W6P1EP", "W6P1EP", "W6P1南苑", "_DefaultCompanyOId");
		for (String[] s : new String[][] { { "W6P1CS1", "9711", "0" }, { "W6P1CS2", "97110001", "1" }, { "W6P1CS3", "97110002", "1" } }) {
			sql("INSERT INTO TCOSTSUBJECTP (FOID, FCODE, FNAME, FSTRUID, FPROJECT, FAPPORTIONTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 1, ?, 3, ?)",
					s[0], s[0], "W6P1" + s[1], s[1], "W6P1EP", s[2], "_DefaultCompanyOId");
		}
		WebSupport.Client me = WebSupport.signIn("htadmin", "htadmin");
		String action = "/A_ECost.action";
		WebSupport.post(me, action, WebSupport.params("operation", "initial", "activitycode", "A_ECost"));
		WebSupport.post(me, action, WebSupport.params("operation", "clickNode", "activitycode", "A_ECost", "proOid", "W6P1EP"));
		WebSupport.post(me, action, WebSupport.params("operation", "create", "activitycode", "A_ECost"));
		for (String[] s : new String[][] { { "97110001", "3000" }, { "97110002", "2000" } }) {
			WebSupport.post(me, action, WebSupport.params("operation", "saveSubjectShareLine", "activitycode", "A_ECost", "changeType", "decimal", "struId", s[0],
					"property", "sumOfMoney", "val", s[1]));
		}
		assertNull(error(WebSupport.post(me, action, WebSupport.params("operation", "save", "activitycode", "A_ECost", "model.oprValueObject.voucherID", "W6P1-EC1",
				"model.oprValueObject.code", "W6P1EC", "model.oprValueObject.name", "W6P1费用单")).body));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select l.FCOSTSUBJECTP, l.FSUMOFMONEY from TECOSTLINE l join TECOST e on e.FOID = l.FPARENT where e.FVOUCHERID = 'W6P1-EC1'"
				+ " order by l.FCOSTSUBJECTP")) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("W6P1CS1|5000", "W6P1CS2|3000", "W6P1CS3|2000"), lines);
	}

	/**
	 * A cost measure's subject lines imported from an Excel workbook of target costs (the row of
	 * field keys, subjects from the sixth row, share type by name; a subject the project lacks is left
	 * out) and saved with the measure; a workbook without the row of keys is refused.
	 */
	@Test
	public void targetCostImport() throws Throwable {
		ContractSupport.admin();
		String project = "PROJECT_IM";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P33', '导入项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAU_IM', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PAU_IM', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('PA_IM', '导入科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		for (String[] s : new String[][] { { "PAL_IM1", "M01", "9101" }, { "PAL_IM2", "M02", "9102" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, 1,"
					+ " 'PA_IM', ?, 3, '_DefaultCompanyOId')", s[0], s[1], "导入" + s[1], s[2], project);
		}
		op("MeasuringPhase", "create");
		assertNull(save("MeasuringPhase", "code", "JDIM", "name", "导入阶段"));
		op("CostMeasure", "create");
		pick("CostMeasure", "Project", "project", project);
		pick("CostMeasure", "MeasuringPhase", "stage", (String) row("select FOID from TMEASURINGPHASE where FCODE = 'JDIM'").get(0));
		upload("CostMeasure", new String[][] { { "目标成本" }, { "科目" }, { "科目编码" } });
		assertTrue(op("CostMeasure", "importFinalCostFromExcel").contains("模板格式错误，请核对模板"));
		// a blank line among the rows: the rows after it are read too
		upload("CostMeasure", new String[][] { { "目标成本" }, { "科目" }, { "costSubjectP", "leaf", "distributionType", "unit", "count", "cost" }, { "" }, { "" },
				{ "M01", "是", "建筑面积", "", "10", "11300" }, {}, { "M02", "是", "可售面积", "", "2", "5000" } });
		assertTrue(op("CostMeasure", "importFinalCostFromExcel").contains("导入成功2个科目数据"));
		upload("CostMeasure", new String[][] { { "目标成本" }, { "科目" }, { "costSubjectP", "leaf", "distributionType", "unit", "count", "cost", "costTax", "sumRate" },
				{ "" }, { "" }, { "M01", "是", "建筑面积", "", "10", "11300", "10000", "13" }, { "M02", "是", "可售面积", "", "2", "5000", "5000", "0" },
				{ "M99", "是", "建筑面积", "", "1", "1", "1", "0" } });
		assertTrue(op("CostMeasure", "importFinalCostFromExcel").contains("导入成功2个科目数据"));
		assertNull(save("CostMeasure", "voucherID", "CS-IM"));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select l.FSUBJECT, l.FSHARETYPE, l.FCOST, l.FCOSTTAX, l.FSUMRATE, l.FCOUNT, m.FSTATUS from TCOSTMEASURELINE l join TCOSTMEASURE m"
				+ " on l.FPARENT = m.FOID where m.FVOUCHERID = 'CS-IM' order by l.FSUBJECT")) {
			List<String> line = new ArrayList<String>();
			for (Object v : (List) o) {
				line.add(plain(v));
			}
			lines.add(String.join("|", line));
		}
		assertEquals(Arrays.asList("PAL_IM1|1|11300|10000|13|10|3", "PAL_IM2|3|5000|5000|0|2|3"), lines);
	}

	/**
	 * A cost measure's automatic measuring (autoMeasure) on a product of the project's structure keeps the subject lines and
	 * sets each to the product's share by the measuring model of that product: its build unit times the product's building area.
	 */
	@Test
	public void costMeasureAutoMeasuredByTheModel() throws Throwable {
		ContractSupport.admin();
		String project = "W2G2M_PJ";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'W2G2M', '测算项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2G2M_PAU', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W2G2M_PAU', 'STAFF_HT')");
		sql("INSERT INTO TGROUPACCOUNTLINE (FOID, FACCTCODE, FACCTNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W2G2M_GAL', 'W2G2M-G1', '测算土建', 1, 3,"
				+ " '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('W2G2M_PA', '测算科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FPARENT, FPROJECT, FSHARETYPEID, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('W2G2M_PAL', 'W2G2M01', '测算土建', '9751', 1, 1, 'W2G2M_PA', ?, 'W2G2M_GAL', 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCT (FOID, FPROJECT, FNEWVER, FSTATUS, FCOMPANYOID) VALUES ('W2G2M_PS', ?, 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FBUILDINGAREA, FSTATUS) VALUES ('W2G2M_PD', 'W2G2M_PS', 'W2G2M-P1',"
				+ " '测算高层', '9751', 1, 100, 3)");
		// the model of that product (the page posts the product's oid as the model's)
		sql("INSERT INTO TMEASURINGMODEL (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W2G2M_PD', 'W2G2M-M1', '测算模型', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TMEASURINGMODELLINE (FOID, FPARENT, FSUBJECT, FBUILDUNIT, FLEAF, FSTATUS) VALUES ('W2G2M_ML', 'W2G2M_PD', 'W2G2M_GAL', 120, 1, 3)");
		// a phase of its own, not valid: MeasuringPhaseDomain takes no phase once ten are valid, as the other tests' phases make them
		sql("INSERT INTO TMEASURINGPHASE (FOID, FCODE, FNAME, FSTATUS) VALUES ('W2G2M_MP', 'W2G2M', '测算阶段', 1)");
		op("CostMeasure", "create");
		pick("CostMeasure", "Project", "project", project);
		pick("CostMeasure", "MeasuringPhase", "stage", "W2G2M_MP");
		upload("CostMeasure", new String[][] { { "目标成本" }, { "科目" }, { "costSubjectP", "leaf", "distributionType", "unit", "count", "cost" }, { "" }, { "" },
				{ "W2G2M01", "是", "建筑面积", "", "1", "500" } });
		assertTrue(op("CostMeasure", "importFinalCostFromExcel").contains("导入成功1个科目数据"));
		op("CostMeasure", "autoMeasure", "rows", java.net.URLEncoder.encode("[{\"id\":\"W2G2M_PD\"}]", "UTF-8"));
		assertNull(save("CostMeasure", "voucherID", "W2G2M-CS1"));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select l.FSUBJECT, l.FCOST from TCOSTMEASURELINE l join TCOSTMEASURE m on l.FPARENT = m.FOID where m.FVOUCHERID = 'W2G2M-CS1'")) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("W2G2M_PAL|12000"), lines);
	}

	/**
	 * The final cost's create offers the projects granted that have no final cost yet
	 * (A_FinalCostMain.filterProject): once the project it selects has one, another is selected.
	 */
	@Test
	public void finalCostProjects() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PROJECT_FC', 'P34', '终成本项目', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAU_FC', 'PROJECT_FC', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PAU_FC', 'STAFF_HT')");
		op("A_FinalCost", "initial");
		String first = selected(op("A_FinalCost", "create"));
		sql("INSERT INTO TFINALECOST (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('FEC_FC', ?, 3, '_DefaultCompanyOId')", first);
		try {
			String other = selected(op("A_FinalCost", "create"));
			assertTrue(first + " " + other, !first.equals(other) && other.length() > 0);
			assertEquals(0L, ((Number) row("select count(*) from TFINALECOST where FPROJECT = ?", other).get(0)).longValue());
		} finally {
			sql("DELETE FROM TFINALECOST WHERE FOID = 'FEC_FC'");
		}
	}

	/**
	 * The screens whose create takes its projects from the screen's project combo box (FinalEcostQuery, ProductStruct: filterProject;
	 * ProjectAllCost: initialData) open their create from the list, a project selected; ProjectAllCost saves; a product structure
	 * line (usable 1000, underground 150, saleable 1100) saved puts the structure's areas on its project.
	 */
	@Test
	public void createWithProjectComboBox() throws Throwable {
		ContractSupport.admin();
		String project = null;
		for (String action : new String[] { "FinalEcostQuery", "ProductStruct" }) {
			op(action, "initial");
			String page = op(action, "create");
			assertNull(error(page));
			project = selected(page);
			assertEquals(1, rows("select FOID from TPROJECT where FOID = ?", project).size());
		}
		op("ProductStruct", "createNode", "property", "productStructLine", "insertWay", "0", "isUiEvent", "true");
		String line = op("ProductStruct", "initialLine", "property", "productStructLine", "opr", "1", "insertWay", "0", "isUiEvent", "true");
		String id = line.substring(line.indexOf("id:") + 4, line.indexOf("\"", line.indexOf("id:") + 4));
		op("ProductStruct", "saveNode", "property", "productStructLine", "row", java.net.URLEncoder.encode("{\"id\":\"" + id + "\",\"code\":\"01\",\"name\":\"住宅\",\"remark\":\"\","
				+ "\"occupyArea\":\"\",\"buildingArea\":\"\",\"usableArea\":\"1000\",\"undergroundArea\":\"150\",\"saleableArea\":\"1100\"}", "UTF-8"));
		assertNull(save("ProductStruct", "voucherID", "CP-01"));
		assertEquals("1150|1000|150|1100", row("select FPROJECTAREA, FOVERGROUNDAREA, FUNDERGROUNDAREA, FTOTALAREA from TPROJECT where FOID = ?", project)
				.stream().map(v -> String.valueOf(((java.math.BigDecimal) v).intValue())).collect(java.util.stream.Collectors.joining("|")));
		op("ProjectAllCost", "initial");
		assertNull(error(op("ProjectAllCost", "create")));
		assertNull(save("ProjectAllCost", "code", "QX01", "name", "全项目成本"));
		assertEquals(Arrays.asList("全项目成本", 3), row("select FNAME, FSTATUS from TPROJECTALLCOST where FCODE = 'QX01'"));
	}

	/** A product structure line of a new structure (insertWay 0 top level, 1 under the node, 2 after it): its oid and struId. */
	static String[] structLine(String insertWay, String node) throws Throwable {
		op("ProductStruct", "createNode", "property", "productStructLine", "insertWay", insertWay, "node", node, "isUiEvent", "true");
		String line = op("ProductStruct", "initialLine", "property", "productStructLine", "opr", "1", "insertWay", insertWay, "node", node, "isUiEvent", "true");
		JSONObject row = JSONObject.fromObject(line.substring(line.indexOf("dat:") + 4, line.lastIndexOf("}")));
		row = row.has("rows") ? row.getJSONArray("rows").getJSONObject(0) : row.get("data") instanceof JSONArray ? row.getJSONArray("data").getJSONObject(0) : row.getJSONObject("data");
		return new String[] { row.getString("id"), row.getString("struId") };
	}

	/** A product structure's tree: a usable area of three decimals sums to a footer of two. */
	@Test
	public void productStructFooterRounded() throws Throwable {
		op("ProductStruct", "initial");
		assertNull(error(op("ProductStruct", "create")));
		String id = structLine("0", "")[0];
		op("ProductStruct", "saveNode", "property", "productStructLine", "row", java.net.URLEncoder.encode("{\"id\":\"" + id + "\",\"code\":\"01\",\"name\":\"住宅\",\"remark\":\"\","
				+ "\"occupyArea\":\"\",\"buildingArea\":\"\",\"usableArea\":\"1000.125\",\"undergroundArea\":\"\",\"saleableArea\":\"\"}", "UTF-8"));
		String tree = op("ProductStruct", "initTreeList", "isUiEvent", "true");
		assertTrue(tree, tree.contains("\"usableArea\":\"1000.13\""));
	}

	/** A product structure line inserted after a child line is that child's sibling. */
	@Test
	public void productStructInsertAfterChild() throws Throwable {
		op("ProductStruct", "initial");
		assertNull(error(op("ProductStruct", "create")));
		String top = structLine("0", "")[0];
		String[] child = structLine("1", top);
		assertEquals("10011001", child[1]);
		assertEquals("10011002", structLine("2", child[0])[1]);
	}

	/** The option selected in a page's first choice list. */
	static String selected(String page) {
		String before = page.substring(0, page.indexOf("\" selected>"));
		return before.substring(before.lastIndexOf("\"") + 1);
	}

	/**
	 * A target cost adjustment of the rolled-up target cost of a phase, once a later phase
	 * is measured, adds its amount to the target cost of the subject's cost record.
	 */
	@Test
	public void targetCostAdjustment() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PA_TC', '目标成本科目', ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAL_AZ', 'A01', '安装工程',"
				+ " '3001', 1, 'PA_TC', ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT) VALUES (?, 'PAL_AZ')", PROJECT);
		String[] phases = new String[2];
		for (int i = 0; i < 2; i++) {
			op("MeasuringPhase", "create");
			assertNull(save("MeasuringPhase", "code", "A" + (i + 1), "name", i == 0 ? "概念阶段" : "深化阶段"));
			phases[i] = (String) row("select FOID from TMEASURINGPHASE where FCODE = ?", "A" + (i + 1)).get(0);
		}
		sql("INSERT INTO TCOSTMEASUREGATHER (FOID, FVOUCHERID, FPROJECT, FSTAGE, FSTATUS, FCOMPANYOID) VALUES ('CMG_A1', 'HZ-A1', ?, ?, 3,"
				+ " '_DefaultCompanyOId')", PROJECT, phases[0]);
		op("CostMeasure", "create");
		pick("CostMeasure", "Project", "project", PROJECT);
		pick("CostMeasure", "MeasuringPhase", "stage", phases[1]);
		assertNull(save("CostMeasure", "voucherID", "CS-A2"));

		op("FinalCostAdjust", "create");
		pick("FinalCostAdjust", "Project", "project", PROJECT);
		pick("FinalCostAdjust", "CostMeasureGather", "planPhase", "CMG_A1");
		assertNull(error(op("FinalCostAdjust", "createDetail", "property", "finalCostAdjustLine")));
		// the subject's code typed into the line's prompt box: found among all lines, not only the first page
		assertNull(error(op("Prompt", "findByProperty", "activitycode", "FinalCostAdjust", "MClassCode", "ProjectAccountLine", "relation", "subject",
				"oprVO", "oprDetailValueObject", "property", "code", "value", "A01")));
		assertNull(error(op("FinalCostAdjust", "saveDetail", "property", "finalCostAdjustLine", "model.oprDetailValueObject.adjustMentCost", "5000")));
		assertNull(save("FinalCostAdjust", "voucherID", "TZ-01"));
		assertEquals(Arrays.asList("TZ-01", 3, "CMG_A1"), row("select FVOUCHERID, FSTATUS, FPLANPHASE from TFINALCOSTADJUST where FPROJECT = ? and FPLANPHASE = 'CMG_A1'", PROJECT));
		assertEquals("5000", plain(row("select FFINALCOST from TCOSTRECORDS where FSUBJECT = 'PAL_AZ'").get(0)));
	}

	/** A saved target cost adjustment whose subject line has no adjustment amount yet opens for modify. */
	@Test
	public void targetCostAdjustmentWithoutAmountModified() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6P2P', 'W6P2P', 'W6P2北苑', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6P2S', 'W6P2S', 'W6P2绿化', '9721', 1,"
				+ " 'W6P2P', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST) VALUES ('W6P2P', 'W6P2S', 8000)");
		sql("INSERT INTO TFINALCOSTADJUST (FOID, FVOUCHERID, FVOUCHERDATE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6P2A', 'W6P2-TZ', DATE '2026-01-05', 'W6P2P', 1,"
				+ " '_DefaultCompanyOId')");
		sql("INSERT INTO TFINALCOSTADJUSTLINE (FOID, FPARENT, FSUBJECT) VALUES ('W6P2AL', 'W6P2A', 'W6P2S')");
		op("FinalCostAdjust", "initial");
		assertNull(error(op("FinalCostAdjust", "modify", "oid", "W6P2A")));
	}

	/**
	 * The target cost report of a phase: per subject of the project's latest subject version, the measure cost of the
	 * phase's leaf subjects, the phase's valid adjustments, their sum, its share and its cost per building and saleable area;
	 * per product the measure's product lines.
	 */
	@Test
	public void targetCostReport() throws Throwable {
		ContractSupport.admin();
		String project = "PROJECT_FR";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P38', '报表项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('PA_FR', '报表科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCT (FOID, FPROJECT, FNEWVER, FSTATUS, FCOMPANYOID) VALUES ('PS_FR', ?, 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FBUILDINGAREA, FSALEABLEAREA, FSTATUS) VALUES ('PSL_FR', 'F1', '住宅', '9301',"
				+ " 1, 'PS_FR', 1000, 800, 3)");
		sql("INSERT INTO TMEASURINGPHASE (FOID, FCODE, FNAME, FSTATUS) VALUES ('MP_FR', 'FR1', '报表阶段', 3)");
		sql("INSERT INTO TCOSTMEASURE (FOID, FVOUCHERID, FPROJECT, FSTAGE, FSTATUS, FVERSIONNO, FCOMPANYOID) VALUES ('CM_FR', 'CS-FR', ?, 'MP_FR', 3, 10,"
				+ " '_DefaultCompanyOId')", project);
		sql("INSERT INTO TCOSTMEASUREGATHER (FOID, FVOUCHERID, FPROJECT, FSTAGE, FSTATUS, FCOMPANYOID) VALUES ('CMG_FR', 'HZ-FR', ?, 'MP_FR', 3, '_DefaultCompanyOId')",
				project);
		// a top subject (its line holds its children's sum) and two leaves; a valid adjustment of 5000 and a saved one of 7000
		for (String[] s : new String[][] { { "PAL_FR1", "9201", "0", "100000", "0" }, { "PAL_FR11", "92010001", "1", "60000", "10" },
				{ "PAL_FR12", "92010002", "1", "40000", "0" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 'PA_FR', ?, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "报表" + s[1], s[1], s[2], project);
			sql("INSERT INTO TCOSTMEASURELINE (FOID, FPARENT, FSUBJECT, FCOST, FCOUNT) VALUES (?, 'CM_FR', ?, ?, ?)", "CML_" + s[0], s[0], s[3], s[4]);
		}
		sql("INSERT INTO TCOSTSUBJECTPRODUCTLINE (FOID, FPARENT, FPRODUCT, FCOST) VALUES ('CSPL_FR', 'CML_PAL_FR11', 'PSL_FR', 60000)");
		for (String[] s : new String[][] { { "TZ_FR", "3", "PAL_FR11", "5000" }, { "TZ_FR0", "1", "PAL_FR12", "7000" } }) {
			sql("INSERT INTO TFINALCOSTADJUST (FOID, FVOUCHERID, FPROJECT, FPLANPHASE, FSTATUS) VALUES (?, ?, ?, 'CMG_FR', ?)", s[0], s[0], project, s[1]);
			sql("INSERT INTO TFINALCOSTADJUSTLINE (FOID, FPARENT, FSUBJECT, FADJUSTMENTCOST, FADJUSTCOUNT) VALUES (?, ?, ?, ?, 1)", s[0] + "L", s[0], s[2], s[3]);
		}
		List<String> got = new ArrayList<String>();
		for (String type : new String[] { "1", "2" }) {
			JSONArray rows = JSONObject.fromObject(ContractSupport.report("FinalECostReport", "company", "_DefaultCompanyOId", "project", project, "type", type, "stage", "MP_FR")).getJSONArray("rows");
			for (int i = 0; i < rows.size(); i++) {
				JSONObject r = rows.getJSONObject(i);
				got.add(r.get("oid") + "|" + r.get("costAmount_MP_FR") + "|" + r.get("tzAmount_MP_FR") + "|" + r.get("tzhAmount_MP_FR") + "|" + r.get("sbAmount_MP_FR")
						+ "|" + r.get("ssAmount_MP_FR") + "|" + r.get("tzhAmountRate_MP_FR"));
			}
		}
		assertEquals(Arrays.asList("PAL_FR1|100000|5000|105000|105|131.25|100", "PAL_FR11|60000|5000|65000|65|81.25|61.9048", "PAL_FR12|40000|0|40000|40|50|38.0952",
				"PSL_FR|60000|0|60000|60|75|100"), got);
	}

	/**
	 * Contract planning: the project takes the company's contract catalog into its contract
	 * types (it may add none before), then plans contracts of a catalog entry in its plan book.
	 */
	@Test
	public void contractPlanning() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TCONTRACTCATALOG (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('CC_ZB', 'ZB', '总包', '1001', 1, 3, ?)",
				"_DefaultCompanyOId");
		sql("INSERT INTO TCONTRACTCATALOG (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('CC_AZ', 'AZ', '安装', '1002', 1, 3, ?)",
				"_DefaultCompanyOId");
		op("ProjectContractType", "initial");
		assertEquals("请先引入公司合约科目！", error(op("ProjectContractType", "create")));
		op("ProjectContractType", "importFromCompany");
		assertEquals(Arrays.asList(Arrays.asList("AZ", "安装"), Arrays.asList("ZB", "总包")),
				rows("select FCODE, FNAME from TPROJECTCONTRACTTYPE where FCODE in ('AZ', 'ZB') order by FCODE"));

		for (String[] plan : new String[][] { { "HY-01", "总包工程", "3000000" }, { "HY-02", "室外工程", "500000" } }) {
			op("ContractPlanBook", "create");
			pick("ContractPlanBook", "Project", "project", PROJECT);
			pick("ContractPlanBook", "ContractCatalog", "contractCatalog", "CC_ZB");
			assertNull(save("ContractPlanBook", "voucherID", plan[0], "code", plan[0], "name", plan[1], "amount", plan[2]));
		}
		assertEquals(Arrays.asList(Arrays.asList("HY-01", "总包工程", "1001", 3), Arrays.asList("HY-02", "室外工程", "1002", 3)),
				rows("select FVOUCHERID, FNAME, FSTRUID, FSTATUS from TCONTRACTPLANBOOK where FPROJECT = ? and FVOUCHERID like 'HY-0_' order by FSTRUID", PROJECT));
	}

	/** A contract plan of the project the screen's project combo box offers, numbered as its first version. */
	@Test
	public void contractPlanOfProject() throws Throwable {
		ContractSupport.admin();
		op("ContractPlan", "initial");
		assertNull(error(op("ContractPlan", "create")));
		assertNull(save("ContractPlan", "voucherID", "GH-01", "name", "一期合约规划", "amount", "2000000"));
		List plan = row("select FPROJECT, FAMOUNT, FVOUCHERID, FSTATUS from TCONTRACTPLAN where FNAME = '一期合约规划'");
		// the first project the combo box offers (other tests' projects may come before PROJECT_BJ1)
		assertEquals(1, rows("select FOID from TPROJECT where FOID = ?", plan.get(0)).size());
		assertEquals(Arrays.asList("2000000", "V1.0", 3), Arrays.asList(plain(plan.get(1)), plan.get(2), plan.get(3)));
	}

	/**
	 * A contract plan's targets imported from an Excel workbook (the row of field keys, then a
	 * row per target; purchase way and department by name) and saved with the plan; an import before
	 * a file is uploaded is refused.
	 */
	@Test
	public void contractPlanImport() throws Throwable {
		ContractSupport.admin();
		op("ContractPlan", "initial");
		op("ContractPlan", "create");
		assertTrue(op("ContractPlan", "importContractPlanFromExcel").contains("上传的文件为空,或者上传的过程中出错！"));
		upload("ContractPlan", new String[][] { { "合约规划导入" }, { "编码", "名称" }, { "code", "name", "leaf", "purchaseWay", "purchaseDept", "struid" },
				{ "HY01", "总包工程", "否", "招标", "成本部", "1001" }, { "HY0101", "土建总包", "是", "直接委托", "", "10011001" } });
		assertTrue(op("ContractPlan", "importContractPlanFromExcel").contains("导入成功"));
		assertNull(save("ContractPlan", "name", "导入合约规划", "amount", "500000"));
		assertEquals(Arrays.asList(Arrays.asList("HY01", "总包工程", false, 1, "DEPT_COST", "1001", 3), Arrays.asList("HY0101", "土建总包", true, 2, null, "10011001", 3)),
				rows("select t.FCODE, t.FNAME, t.FLEAF, t.FPURCHASEWAY, t.FPURCHASEDEPT, t.FSTRUID, p.FSTATUS from TTARGET t join TCONTRACTPLAN p on t.FPARENT = p.FOID"
						+ " where p.FNAME = '导入合约规划' order by t.FSTRUID"));
		// a project's plans are numbered by version (contractPlanOfProject reads its V1.0): this one goes again
		sql("DELETE FROM TTARGET WHERE FPARENT IN (SELECT FOID FROM TCONTRACTPLAN WHERE FNAME = '导入合约规划')");
		sql("DELETE FROM TCONTRACTPLAN WHERE FNAME = '导入合约规划'");
	}

	/** A contract plan's target code typed as a number of eight digits is read as those digits. */
	@Test
	public void contractPlanImportOfNumericCodes() throws Throwable {
		HSSFWorkbook book = new HSSFWorkbook();
		Sheet sheet = book.createSheet();
		sheet.createRow(2).createCell(0).setCellValue("code");
		sheet.getRow(2).createCell(1).setCellValue("name");
		sheet.createRow(3).createCell(0).setCellValue(10011001);
		sheet.getRow(3).createCell(1).setCellValue("土建总包");
		java.io.File file = java.io.File.createTempFile("contractPlan", ".xls");
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
			book.write(out);
		}
		List rows = (List) org.evlaren.costmanagement.basedata.main.ContractPlanImportDataUtils.importContractPlanData(file).get("dats");
		file.delete();
		assertEquals("10011001", ((java.util.Map) rows.get(0)).get("code"));
	}

	/**
	 * A contract plan adjustment of the project the screen offers; the plan approval of a
	 * project leaves on each plan subject line what its contracts left of the plan.
	 */
	@Test
	public void contractPlanAdjustAndApproval() throws Throwable {
		ContractSupport.admin();
		op("ContractPlanAdjust", "initial");
		assertNull(error(op("ContractPlanAdjust", "create")));
		assertNull(save("ContractPlanAdjust", "voucherID", "TZ-P1", "name", "规划调整一"));
		List adjust = row("select FPROJECT, FSTATUS, FGESTOR from TCONTRACTPLANADJUST where FVOUCHERID = 'TZ-P1'");
		assertEquals(1, rows("select FOID from TPROJECT where FOID = ?", adjust.get(0)).size());
		assertEquals(Arrays.asList(3, "STAFF_HT"), adjust.subList(1, 3));

		sql("INSERT INTO TCONTRACTPLANBOOK (FOID, FVOUCHERID, FCODE, FNAME, FAMOUNT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('CPB_AP', 'HY-AP', 'HY-AP',"
				+ " '审批规划', 100000, ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TCONTRACTPLANBOOKSUBJECTLINE (FOID, FPARENT, FPROJECTACCOUNT, FPLANAMOUNT, FSUMRATE, FBALANCEHANDLEMODE) VALUES ('CPBL_AP', 'CPB_AP',"
				+ " 'PAL_AP', 100000, 0, 0)");
		sql("INSERT INTO TCONTRACT (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('CT_AP', 'HT-AP', ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FCONTRACTPLANOID, FAMOUNT) VALUES ('SL_AP', 'CT_AP', 'PAL_AP', 'CPB_AP', 30000)");
		op("ContractPlanApproval", "initial");
		assertNull(error(op("ContractPlanApproval", "create", "project", PROJECT)));
		assertNull(save("ContractPlanApproval", "voucherID", "SP-P1"));
		assertEquals(Arrays.asList(PROJECT, 3), row("select FPROJECT, FSTATUS from TCONTRACTPLANAPPROVAL where FVOUCHERID = 'SP-P1'"));
		assertEquals("70000", plain(row("select FSUBAMOUNT from TCONTRACTPLANBOOKSUBJECTLINE where FOID = 'CPBL_AP'").get(0)));
	}

	/**
	 * A contract plan opened for the project the plan tree gives (create with its project): the form takes that
	 * project and saves the plan with it.
	 */
	@Test
	public void contractPlanBookOfGivenProject() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PRJ_W2JB', 'W2JB', '规划给定项目', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TCONTRACTCATALOG (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('CC_W2JB', 'W2JZB', '给定总包', '9201', 1, 3,"
				+ " '_DefaultCompanyOId')");
		op("ContractPlanBook", "initial");
		assertNull(error(op("ContractPlanBook", "create", "project", "PRJ_W2JB")));
		pick("ContractPlanBook", "ContractCatalog", "contractCatalog", "CC_W2JB");
		assertNull(save("ContractPlanBook", "voucherID", "HY-W2JB", "code", "HY-W2JB", "name", "给定项目规划", "amount", "80000"));
		assertEquals(Arrays.asList("PRJ_W2JB", "CC_W2JB", 3), row("select FPROJECT, FCONTRACTCATALOG, FSTATUS from TCONTRACTPLANBOOK where FVOUCHERID = 'HY-W2JB'"));
	}

	/**
	 * A contract plan approval of a project takes its valid first plans as lines (each plan's subject lines keep their
	 * subject when loaded); approved, the plan is marked with it and its subject line keeps what contracts left of it;
	 * cancelled from the list, the plan is free again.
	 */
	@Test
	public void contractPlanApprovalOfPlanLines() throws Throwable {
		ContractSupport.admin();
		String c = "'_DefaultCompanyOId'";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PRJ_W2JA', 'W2JA', '申批项目', 1, 3, " + c + ")");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('PA_W2JA', '申批科目', 'PRJ_W2JA', 3, 1, " + c + ")");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAL_W2JA', 'W2J01', '申批土建',"
				+ " '9201', 1, 'PA_W2JA', 'PRJ_W2JA', 3, " + c + ")");
		sql("INSERT INTO TCONTRACTPLANBOOK (FOID, FVOUCHERID, FCODE, FNAME, FAMOUNT, FPROJECT, FSTATUS, FVERSION, FADJUSTTYPE, FCOMPANYOID) VALUES ('CPB_W2JA',"
				+ " 'HY-W2JA', 'HY-W2JA', '申批规划', 100000, 'PRJ_W2JA', 3, 1, 1, " + c + ")");
		sql("INSERT INTO TCONTRACTPLANBOOKSUBJECTLINE (FOID, FPARENT, FPROJECTACCOUNT, FPLANAMOUNT, FSUMRATE, FBALANCEHANDLEMODE) VALUES ('CPBL_W2JA', 'CPB_W2JA',"
				+ " 'PAL_W2JA', 100000, 0, 0)");
		sql("INSERT INTO TCONTRACT (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('CT_W2JA', 'HT-W2JA', 'PRJ_W2JA', 3, " + c + ")");
		sql("INSERT INTO TSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FCONTRACTPLANOID, FAMOUNT) VALUES ('SL_W2JA', 'CT_W2JA', 'PAL_W2JA', 'CPB_W2JA', 40000)");
		op("ContractPlanApproval", "initial");
		assertNull(error(op("ContractPlanApproval", "create", "project", "PRJ_W2JA")));
		assertNull(save("ContractPlanApproval", "voucherID", "SP-W2JA"));
		String approval = (String) row("select FOID from TCONTRACTPLANAPPROVAL where FVOUCHERID = 'SP-W2JA'").get(0);
		assertEquals(Arrays.asList(Arrays.asList(approval, "PAL_W2JA", "60000")), plainRows("select b.FAPPROVOID, l.FPROJECTACCOUNT, l.FSUBAMOUNT from TCONTRACTPLANBOOK b"
				+ " join TCONTRACTPLANBOOKSUBJECTLINE l on l.FPARENT = b.FOID where b.FOID = 'CPB_W2JA'"));
		op("ContractPlanApproval", "initial");
		assertNull(error(op("ContractPlanApproval", "cancel", "oid", approval)));
		assertEquals(Arrays.asList(7, null), row("select a.FSTATUS, b.FAPPROVOID from TCONTRACTPLANAPPROVAL a, TCONTRACTPLANBOOK b where a.FOID = ? and b.FOID = 'CPB_W2JA'",
				approval));
	}

	/** Cost measures of the project, once a phase, versioned; a month's project cost. */
	@Test
	public void costMeasurement() throws Throwable {
		String[] phases = new String[2];
		for (int i = 0; i < 2; i++) {
			op("MeasuringPhase", "create");
			save("MeasuringPhase", "code", "JDX" + i, "name", i == 0 ? "可研阶段" : "扩初阶段");
			phases[i] = (String) row("select FOID from TMEASURINGPHASE where FCODE = ?", "JDX" + i).get(0);
		}
		String[] messages = new String[3];
		for (int i = 0; i < 3; i++) {
			op("CostMeasure", "create");
			pick("CostMeasure", "Project", "project", PROJECT);
			pick("CostMeasure", "MeasuringPhase", "stage", phases[i / 2]);
			messages[i] = save("CostMeasure", "voucherID", "CS-0" + i);
		}
		assertEquals(Arrays.asList(null, "当前可研阶段项目阶段已经编制！", null), Arrays.asList(messages));
		// a measure's version follows the project's last valid one by 10
		List first = row("select FSTAGE, FSTATUS, FVERSIONNO from TCOSTMEASURE where FVOUCHERID = 'CS-00'");
		assertEquals(Arrays.asList(phases[0], 3), first.subList(0, 2));
		assertEquals(Arrays.asList(phases[1], 3, (Integer) first.get(2) + 10), row("select FSTAGE, FSTATUS, FVERSIONNO from TCOSTMEASURE where FVOUCHERID = 'CS-02'"));
		assertNull(projectVoucher("ProjectMonthCostHeader", "yearMonth", "2026-11"));
		assertEquals(Arrays.asList(PROJECT, "2026-11-01"), Arrays.asList(row("select FPROJECT from TPROJECTMONTHCOSTHEADER").get(0),
				String.valueOf(row("select FYEARMONTH from TPROJECTMONTHCOSTHEADER").get(0)).substring(0, 10)));
	}

	/** A meter price adjustment of a subject of the project, once a month and subject. */
	@Test
	public void meterAdjustment() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAL_MA', 'M01', '钢材调差', '5001', 1, ?,"
				+ " 3, '_DefaultCompanyOId')", PROJECT);
		String[] messages = new String[2];
		for (int i = 0; i < 2; i++) {
			op("MeaterAdjustRegist", "create");
			pick("MeaterAdjustRegist", "Project", "project", PROJECT);
			pick("MeaterAdjustRegist", "ProjectAccountLine", "costSubject", "PAL_MA");
			messages[i] = save("MeaterAdjustRegist", "voucherID", "TC-0" + i, "year", "2026", "month", "11", "adjustAmount", "3000");
		}
		assertEquals(Arrays.asList(null, "项目+年+月+成本科目,不允许重复 !"), Arrays.asList(messages));
		assertEquals(Arrays.asList(Arrays.asList("TC-00", PROJECT, "3000", 3)), Arrays.asList(Arrays.asList(row("select FVOUCHERID, FPROJECT from TMEATERADJUSTREGIST"
				+ " where FCOSTSUBJECT = 'PAL_MA'").get(0), PROJECT, plain(row("select FADJUSTAMOUNT from TMEATERADJUSTREGIST where FCOSTSUBJECT = 'PAL_MA'").get(0)),
				row("select FSTATUS from TMEATERADJUSTREGIST where FCOSTSUBJECT = 'PAL_MA'").get(0))));
	}

	/** A meter price adjustment whose line leaves the risk range empty is saved. */
	@Test
	public void meterAdjustmentLineWithoutRiskRange() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAL_MR', 'M02', '水泥调差', '5002', 1, ?,"
				+ " 3, '_DefaultCompanyOId')", PROJECT);
		op("MeaterAdjustRegist", "create");
		pick("MeaterAdjustRegist", "Project", "project", PROJECT);
		pick("MeaterAdjustRegist", "ProjectAccountLine", "costSubject", "PAL_MR");
		// no material picked: no line added
		assertTrue(op("MeaterAdjustRegist", "createRegistLine", "detailOid", ",", "detailCode", "meaterAdjustRegistLine").contains("\"returnValue\":true"));
		op("MeaterAdjustRegist", "createDetail", "property", "meaterAdjustRegistLine");
		assertNull(error(op("MeaterAdjustRegist", "saveDetail", "property", "meaterAdjustRegistLine", "model.oprDetailValueObject.num", "10",
				"model.oprDetailValueObject.standPrice", "300", "model.oprDetailValueObject.settlePrice", "320")));
		assertNull(save("MeaterAdjustRegist", "voucherID", "TC-MR", "year", "2026", "month", "10", "adjustAmount", "200"));
		assertEquals(Arrays.asList("10", null), Arrays.asList(plain(row("select l.FNUM from TMEATERADJUSTREGISTLINE l join TMEATERADJUSTREGIST p on l.FPARENT = p.FOID"
				+ " where p.FVOUCHERID = 'TC-MR'").get(0)), row("select l.FRISKRANGE from TMEATERADJUSTREGISTLINE l join TMEATERADJUSTREGIST p on l.FPARENT = p.FOID"
				+ " where p.FVOUCHERID = 'TC-MR'").get(0)));
	}

	/**
	 * An invoice application of a contract (its building unit, receiving supplier and bank
	 * account picked) is saved valid; a second one of the same invoice number is refused.
	 */
	@Test
	public void invoiceApplication() throws Throwable {
		String contract = ContractSupport.contract("HT-BV1", "开票合同", "90000");
		sql("INSERT INTO TPROJECTPARTNER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('PPN_BV', 'JS01', '滨江建设单位', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TBANKACCOUNT (FOID, FACCOUNT, FBANKNAME, FSTATUS, FCOMPANYOID) VALUES ('BA_BV', '6222001', '工商银行', 3, '_DefaultCompanyOId')");
		String[] messages = new String[2];
		for (int i = 0; i < 2; i++) {
			op("BillVoucherManager", "create");
			pick("BillVoucherManager", "Project", "project", PROJECT);
			// the contract's number typed into its prompt box: found among all contracts, not only the first page
			op("Prompt", "findByProperty", "activitycode", "BillVoucherManager", "MClassCode", "Contract", "relation", "contract", "property", "voucherID",
					"value", "HT-BV1");
			pick("BillVoucherManager", "ProjectPartner", "partA", "PPN_BV");
			pick("BillVoucherManager", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
			pick("BillVoucherManager", "BankAccount", "bankAccountS", "BA_BV");
			messages[i] = save("BillVoucherManager", "voucherID", "FP-01", "bankAccountK", "招商银行");
		}
		assertEquals(Arrays.asList(null, "发票编号已存在，请核实"), Arrays.asList(messages));
		assertEquals(Arrays.asList(Arrays.asList(3, contract, "PPN_BV", ContractSupport.SUPPLIER, "BA_BV")),
				rows("select FSTATUS, FCONTRACT, FPARTA, FPARTB, FBANKACCOUNTS from TBILLVOUCHERMANAGER where FVOUCHERID = 'FP-01'"));
	}

	/**
	 * An invoice application whose split lines, a stage and a subject under it, are entered in the form's grid: the stage
	 * saved as no leaf, the subject as a leaf (before, the flag was a text column and its posted "false" was stored true).
	 */
	@Test
	public void invoiceSplitLineEnteredInItsGrid() throws Throwable {
		ContractSupport.contract("W2R4-HT1", "W2R4开票合同", "50000");
		sql("INSERT INTO TPROJECTPARTNER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W2R4_PPN', 'W2R4JS', 'W2R4建设单位', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TBANKACCOUNT (FOID, FACCOUNT, FBANKNAME, FSTATUS, FCOMPANYOID) VALUES ('W2R4_BA', '6222024', 'W2R4银行', 3, '_DefaultCompanyOId')");
		op("BillVoucherManager", "create");
		pick("BillVoucherManager", "Project", "project", PROJECT);
		op("Prompt", "findByProperty", "activitycode", "BillVoucherManager", "MClassCode", "Contract", "relation", "contract", "property", "voucherID",
				"value", "W2R4-HT1");
		pick("BillVoucherManager", "ProjectPartner", "partA", "W2R4_PPN");
		pick("BillVoucherManager", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		pick("BillVoucherManager", "BankAccount", "bankAccountS", "W2R4_BA");
		multipart("BillVoucherManager", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"billVoucherManagerSharelLine\",\"edit\":true}");
		assertNull(error(multipart("BillVoucherManager", "save", "model.oprValueObject.voucherID", "W2R4-FP1", "model.oprValueObject.bankAccountK", "W2R4招行",
				"JsonDataSrc_billVoucherManagerSharelLine", "[{\"oid\":\"W2R4_BVSL1\",\"oprStatus\":\"-1\",\"subjectName\":\"W2R4阶段\",\"leaf\":\"false\"},"
						+ "{\"oid\":\"W2R4_BVSL2\",\"oprStatus\":\"-1\",\"subjectName\":\"W2R4科目\",\"leaf\":\"true\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W2R4科目", true), Arrays.asList("W2R4阶段", false)), rows("select l.FSUBJECTNAME, l.FLEAF from"
				+ " TBILLVOUCHERMANAGERSHARELLINE l join TBILLVOUCHERMANAGER b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W2R4-FP1' order by l.FSUBJECTNAME"));
	}

	/**
	 * A valid cost measure rolls up into its phase's target cost summary (valid at once, the
	 * measure among its measures); the summary screen refuses a second one of the phase.
	 */
	@Test
	public void measureRollUp() throws Throwable {
		op("MeasuringPhase", "create");
		assertNull(save("MeasuringPhase", "code", "G1", "name", "施工阶段"));
		String phase = (String) row("select FOID from TMEASURINGPHASE where FCODE = 'G1'").get(0);
		op("CostMeasure", "create");
		pick("CostMeasure", "Project", "project", PROJECT);
		pick("CostMeasure", "MeasuringPhase", "stage", phase);
		assertNull(save("CostMeasure", "voucherID", "CS-G1"));
		String measure = (String) row("select FOID from TCOSTMEASURE where FVOUCHERID = 'CS-G1'").get(0);
		assertEquals(Arrays.asList(3, "DEPT_COST", measure), row("select g.FSTATUS, g.FDEPART, r.FCOSTMEASUREOID from TCOSTMEASUREGATHER g"
				+ " join TCOSTMEASUREGATHERCOSTMEASUREREL r on r.FCOSTMEASUREGATHEROID = g.FOID where g.FPROJECT = ? and g.FSTAGE = ?", PROJECT, phase));
		op("CostMeasureGather", "create");
		pick("CostMeasureGather", "Project", "project", PROJECT);
		pick("CostMeasureGather", "MeasuringPhase", "stage", phase);
		assertEquals("当前项目的施工阶段的目标成本已经创建，请核实！", save("CostMeasureGather", "voucherID", "HZ-G1"));
		assertEquals(1, rows("select FOID from TCOSTMEASUREGATHER where FPROJECT = ? and FSTAGE = ?", PROJECT, phase).size());
	}

	/**
	 * The target cost summary screen gathers the valid measures of a phase (changeStage): its
	 * total is their top subjects' line cost, it sets each subject's target cost to its line's cost,
	 * and is numbered after the project's last valid measure.
	 */
	@Test
	public void targetCostSummary() throws Throwable {
		ContractSupport.admin();
		op("MeasuringPhase", "create");
		assertNull(save("MeasuringPhase", "code", "HZ1", "name", "报建阶段"));
		String phase = (String) row("select FOID from TMEASURINGPHASE where FCODE = 'HZ1'").get(0);
		// a project of its own: the summary sets the target cost of all the project's subjects anew
		String project = "PROJECT_HZ";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P10', '汇总项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAU_HZ', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PAU_HZ', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('PA_HZ', '汇总科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TCOSTMEASURE (FOID, FVOUCHERID, FPROJECT, FSTAGE, FDEP, FSTATUS, FVERSIONNO, FCREATOR, FCOMPANYOID) VALUES ('CM_HZ', 'CS-HZ', ?, ?,"
				+ " 'DEPT_COST', 3, 10, ?, '_DefaultCompanyOId')", project, phase, ContractSupport.USER);
		// the measure's lines: a top subject of 7000 and its child of 3000 (counted in its parent's)
		for (String[] s : new String[][] { { "PAL_HZ1", "6001", "7000" }, { "PAL_HZ11", "60010001", "3000" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, 'PA_HZ', ?, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "汇总" + s[1], s[1], project);
			sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST) VALUES (?, ?, 100)", project, s[0]);
			// as the measure screen writes a line: its amount, cost and no-tax amount are the one cost of the line
			sql("INSERT INTO TCOSTMEASURELINE (FOID, FPARENT, FSUBJECT, FAMOUNT, FCOST, FNOTAXAMOUNT, FPROJECT, FCREATOR, FCOMPANYOID) VALUES (?, 'CM_HZ', ?, ?, ?, ?,"
					+ " ?, ?, '_DefaultCompanyOId')", "CML_" + s[0], s[0], s[2], s[2], s[2], project, ContractSupport.USER);
		}
		op("CostMeasureGather", "initial");
		op("CostMeasureGather", "create");
		pick("CostMeasureGather", "Project", "project", project);
		pick("CostMeasureGather", "MeasuringPhase", "stage", phase);
		assertNull(error(op("CostMeasureGather", "changeStage")));
		assertNull(save("CostMeasureGather", "voucherID", "HZ-1"));
		List gather = row("select g.FSTATUS, g.FVERSIONNO, r.FCOSTMEASUREOID, g.FTOTALAMT from TCOSTMEASUREGATHER g join TCOSTMEASUREGATHERCOSTMEASUREREL r"
				+ " on r.FCOSTMEASUREGATHEROID = g.FOID where g.FVOUCHERID = 'HZ-1'");
		assertEquals(Arrays.asList(3, 20, "CM_HZ", "7000"), Arrays.asList(gather.get(0), gather.get(1), gather.get(2), plain(gather.get(3))));
		// the summary sets the target cost of each subject to its measure line's cost
		List<String> costs = new ArrayList<String>();
		for (Object o : rows("select FSUBJECT, FFINALCOST from TCOSTRECORDS where FPROJECT = ? order by FSUBJECT", project)) {
			costs.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("PAL_HZ1|7000", "PAL_HZ11|3000"), costs);
	}

	/**
	 * The target cost summary's trees over two measures of a phase: the subject tree loads a
	 * subject named with quotes, a leaf subject's cost on a product is both measures' split lines,
	 * and the project cleared on the form is taken (its stage with it).
	 */
	@Test
	public void targetCostSummaryTrees() throws Throwable {
		ContractSupport.admin();
		String project = "PROJECT_TT";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P12', '树形项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAU_TT', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PAU_TT', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('PA_TT', '树形科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCT (FOID, FPROJECT, FNEWVER, FSTATUS, FCOMPANYOID) VALUES ('PS_TT', ?, 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FSTATUS) VALUES ('PSL_TT', 'TT-F1', '住宅', '9311', 1, 'PS_TT', 3)");
		// a phase saved, not valid: the phase screen allows ten valid ones, which other jobs make
		sql("INSERT INTO TMEASURINGPHASE (FOID, FCODE, FNAME, FSTATUS) VALUES ('MP_TT', 'TT1', '树形阶段', 1)");
		for (String[] s : new String[][] { { "PAL_TT1", "6101", "0", "\"甲供\"材料" }, { "PAL_TT11", "61010001", "1", "甲供钢材" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 'PA_TT', ?, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], s[3], s[1], s[2], project);
		}
		// two measures of the phase, each with the top subject, its leaf and the leaf's split line on the product
		for (String[] m : new String[][] { { "CM_TT1", "10", "3000" }, { "CM_TT2", "20", "2000" } }) {
			sql("INSERT INTO TCOSTMEASURE (FOID, FVOUCHERID, FPROJECT, FSTAGE, FDEP, FSTATUS, FVERSIONNO, FCREATOR, FCOMPANYOID) VALUES (?, ?, ?, 'MP_TT', 'DEPT_COST', 3,"
					+ " ?, ?, '_DefaultCompanyOId')", m[0], m[0], project, Integer.valueOf(m[1]), ContractSupport.USER);
			for (String subject : new String[] { "PAL_TT1", "PAL_TT11" }) {
				sql("INSERT INTO TCOSTMEASURELINE (FOID, FPARENT, FSUBJECT, FAMOUNT, FCOST, FNOTAXAMOUNT, FCOUNT, FCREATOR, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, 1, ?,"
						+ " '_DefaultCompanyOId')", m[0] + subject, m[0], subject, m[2], m[2], m[2], ContractSupport.USER);
			}
			sql("INSERT INTO TCOSTSUBJECTPRODUCTLINE (FOID, FPARENT, FPRODUCT, FCOST, FNOTAXAMOUNT, FCOUNT, FCREATOR, FCOMPANYOID) VALUES (?, ?, 'PSL_TT', ?, ?, 1, ?,"
					+ " '_DefaultCompanyOId')", m[0] + "P", m[0] + "PAL_TT11", m[2], m[2], ContractSupport.USER);
		}
		op("CostMeasureGather", "initial");
		op("CostMeasureGather", "create");
		pick("CostMeasureGather", "Project", "project", project);
		pick("CostMeasureGather", "MeasuringPhase", "stage", "MP_TT");
		assertNull(error(op("CostMeasureGather", "changeStage")));
		assertEquals("\"甲供\"材料", JSONObject.fromObject(op("CostMeasureGather", "initSubjectList")).getJSONArray("rows").getJSONObject(0).get("name"));
		List<String> costs = new ArrayList<String>();
		for (Object o : JSONObject.fromObject(op("CostMeasureGather", "initViewComflexSubjectList", "product", "PSL_TT")).getJSONArray("rows")) {
			costs.add(((JSONObject) o).get("id") + "|" + ((JSONObject) o).get("cost"));
		}
		assertEquals(Arrays.asList("PAL_TT1|5000.00", "PAL_TT11|5000.00"), costs);
		assertNull(error(op("CostMeasureGather", "changeProject", "model.oprValueObject.project", "")));
	}

	/**
	 * The project's dynamic cost grid (this month) lists each cost subject of the project with
	 * its target, dynamic and occurred cost and their difference, a subject's children under it.
	 */
	@Test
	public void projectCostDynamics() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PROJECT_DC', 'P31', '动态项目', 1, 3, '_DefaultCompanyOId')");
		for (String[] s : new String[][] { { "PAL_DC1", "7001", "0", "100000", "90000", "40000" }, { "PAL_DC11", "70010001", "1", "60000", "65000", "30000" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 'PROJECT_DC', 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "动态" + s[1], s[1], s[2]);
			sql("INSERT INTO TCOSTRECORDS (FOID, FPROJECT, FSUBJECT, FFINALCOST, FDYNAMICCOST, FCONTRACTCOST) VALUES (?, 'PROJECT_DC', ?, ?, ?, ?)", "CR_" + s[0],
					s[0], s[3], s[4], s[5]);
		}
		LocalDate today = LocalDate.now();
		JSONArray rows = JSONObject.fromObject(ContractSupport.report("ProjectCostDynamics", "company", "_DefaultCompanyOId", "taxConfig", "1", "project",
				"PROJECT_DC", "type", "1", "year", String.valueOf(today.getYear()), "month", String.format("%02d", today.getMonthValue()))).getJSONArray("rows");
		List<String> got = new ArrayList<String>();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject r = rows.getJSONObject(i);
			got.add(r.get("oid") + "|" + r.get("a") + "|" + r.get("b") + "|" + r.get("c") + "|" + plain(new java.math.BigDecimal(r.getString("b1_"))) + "|"
					+ r.get("parent"));
		}
		assertEquals(Arrays.asList("PAL_DC1|100000|90000|40000|10000|", "PAL_DC11|60000|65000|30000|-5000|PAL_DC1"), got);
		// the month left empty: this year's rows, the empty month not read as a number
		rows = JSONObject.fromObject(ContractSupport.report("ProjectCostDynamics", "company", "_DefaultCompanyOId", "taxConfig", "1", "project",
				"PROJECT_DC", "type", "1", "year", String.valueOf(today.getYear()), "month", "")).getJSONArray("rows");
		assertEquals(Arrays.asList("PAL_DC1", "PAL_DC11"), Arrays.asList(rows.getJSONObject(0).get("oid"), rows.getJSONObject(1).get("oid")));

		// a month passed: the lines of the project's latest valid forecast made by its end (a saved one and a later one left out)
		sql("INSERT INTO TCOSTPREDICTION (FOID, FPROJECT, FSTATUS, FPREDICTIONTIME) VALUES ('CP_DC1', 'PROJECT_DC', 3, '2025-03-10 09:00:00'),"
				+ " ('CP_DC2', 'PROJECT_DC', 1, '2025-03-20 09:00:00'), ('CP_DC3', 'PROJECT_DC', 3, '2025-04-02 09:00:00')");
		sql("INSERT INTO TCOSTPREDICTIONLINE (FOID, FPARENT, FSUBJECT, FFINALCOST, FFINALCOST_NOTAX, FDYNAMICCOST, FHAPPENCOST, FINTENDCOST, FUPDYNAMICFINAL)"
				+ " VALUES ('CPL_DC1', 'CP_DC1', 'PAL_DC1', 80000, 75000, 85000, 20000, 3000, 81000), ('CPL_DC11', 'CP_DC1', 'PAL_DC11', 50000, 47000, 52000, 10000, 0, 50000),"
				+ " ('CPL_DC2', 'CP_DC2', 'PAL_DC1', 1, 1, 1, 1, 1, 1), ('CPL_DC3', 'CP_DC3', 'PAL_DC1', 2, 2, 2, 2, 2, 2)");
		rows = JSONObject.fromObject(ContractSupport.report("ProjectCostDynamics", "company", "_DefaultCompanyOId", "taxConfig", "1", "project", "PROJECT_DC",
				"type", "1", "year", "2025", "month", "03")).getJSONArray("rows");
		got.clear();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject r = rows.getJSONObject(i);
			got.add(r.get("oid") + "|" + plain(r.get("a")) + "|" + plain(r.get("a_tax")) + "|" + plain(r.get("b")) + "|" + plain(r.get("c")) + "|"
					+ plain(r.get("tf")) + "|" + plain(r.get("upg1")) + "|" + plain(new java.math.BigDecimal(r.getString("b1_"))) + "|" + r.get("parent"));
		}
		assertEquals(Arrays.asList("PAL_DC1|80000|5000|85000|20000|3000|81000|-5000|", "PAL_DC11|50000|3000|52000|10000|0|50000|-2000|PAL_DC1"), got);
	}

	/**
	 * An occurred cost of a project, listed for allocation; its allocation to two cost subjects
	 * of the project's latest subject version (the share screen opened on the cost) is saved valid,
	 * nothing left unallocated to subjects, all still to allocate to products.
	 */
	@Test
	public void dynamicCost() throws Throwable {
		ContractSupport.admin();
		String project = "PROJECT_SH";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P32', '分摊项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAU_SH', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PAU_SH', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('PA_SH', '分摊科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		for (String[] s : new String[][] { { "PAL_SH1", "S01", "8001" }, { "PAL_SH2", "S02", "8002" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, 'PA_SH', ?, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "分摊" + s[1], s[2], project);
		}
		op("HappenCost", "create");
		pick("HappenCost", "Project", "project", project);
		assertNull(save("HappenCost", "costAmount", "8000"));
		String cost = (String) row("select FOID from THAPPENCOST where FPROJECT = ?", project).get(0);
		assertTrue(op("PayShare", "initial").contains(cost));
		op("DynamicCostShare", "initial");
		op("DynamicCostShare", "initialDetail", "type", "subject", "oid", cost, "mainActivity", "DynamicCostShare", "property", "shareDataLine", "happenCost", "true");
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("DynamicCostShare", "saveSubjectShare", "property", "shareDataLine", "id", "SDL_SH1,SDL_SH2",
				"subject", "PAL_SH1,PAL_SH2", "oprStatus", "1,1", "amount", "5000,3000").trim());
		List share = row("select FOID, FSTATUS, FAMOUNT, FUNPAYMENTAMOUNT, FPRODUCTUNSHAREAMOUNT, FSHARESTATUS, FSUBJECT from TSHAREDATA where FSHAREOBJECT = ?", cost);
		assertEquals(Arrays.asList(3, "8000", "0", "8000", 1, "PA_SH"), Arrays.asList(share.get(1), plain(share.get(2)), plain(share.get(3)), plain(share.get(4)),
				share.get(5), share.get(6)));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select FCOSTSUBJECT, FAMOUNT from TSHAREDATALINE where FPARENT = ? order by FCOSTSUBJECT", share.get(0))) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("PAL_SH1|5000", "PAL_SH2|3000"), lines);
		// the products' automatic share where the project's final cost has no line for the subject: refused
		sql("INSERT INTO TFINALECOST (FOID, FNAME, FPROJECT, FISNEW, FSTATUS, FCOMPANYOID) VALUES ('FEC_SH', '分摊目标成本', ?, 1, 3, '_DefaultCompanyOId')", project);
		assertTrue(op("DynamicCostShare", "productAutoShare", "oid", (String) row("select FOID from TSHAREDATALINE where FCOSTSUBJECT = 'PAL_SH1'").get(0))
				.contains("目标成本科目未做产品分摊"));
		sql("DELETE FROM TFINALECOST WHERE FOID = 'FEC_SH'"); // a project with a final cost leaves the final cost screen's project list
	}

	/**
	 * A contract's share, opened on the contract (its cost record is the contract's occurred
	 * cost), split onto two cost subjects of the project's latest subject version and saved, a
	 * subject's part onto the project's products; the products' automatic share is refused while the
	 * project has no target cost split, or its split has no line of the subject (before, that failed).
	 */
	@Test
	public void contractShare() throws Throwable {
		ContractSupport.admin();
		String project = "PROJECT_CSH";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P41', '合同分摊项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PAU_CSH', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PAU_CSH', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('PA_CSH', '合同分摊科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		// the subject tree lists the subjects whose classify's fund flow is 2 (expense)
		sql("INSERT INTO TACCOUNTCLASSIFY (FOID, FCODE, FNAME, FFUNDFLOW, FSTATUS, FCOMPANYOID) VALUES ('AC_CSH', 'XACCSH', '合同分摊支出', 2, 3, '_DefaultCompanyOId')");
		for (String[] s : new String[][] { { "PAL_CSH1", "CS01", "8101" }, { "PAL_CSH2", "CS02", "8102" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FACCOUNTCLASSIFY, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, 'PA_CSH', ?,"
					+ " 'AC_CSH', 3, '_DefaultCompanyOId')", s[0], s[1], "合同分摊" + s[1], s[2], project);
		}
		sql("INSERT INTO TCONTRACT (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('CT_CSH', 'HT-CSH', ?, 1, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCT (FOID, FPROJECT, FNEWVER, FSTATUS, FCOMPANYOID) VALUES ('PS_CSH', ?, 1, 3, '_DefaultCompanyOId')", project);
		for (String[] s : new String[][] { { "PSL_CSH1", "G1", "9401" }, { "PSL_CSH2", "G2", "9402" } }) {
			sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FSTATUS) VALUES (?, ?, ?, ?, 1, 'PS_CSH', 3)", s[0], s[1], "产品" + s[1], s[2]);
		}
		op("HappenCost", "create");
		pick("HappenCost", "Project", "project", project);
		assertNull(save("HappenCost", "costAmount", "9000"));
		sql("UPDATE THAPPENCOST SET FENTITYOID = 'CT_CSH', FENTITYMETAVALUE = 'ContractVO' WHERE FPROJECT = ?", project);
		op("ContractShare", "initial");
		op("ContractShare", "initialDetail", "type", "subject", "oid", "CT_CSH", "mainActivity", "ContractShare", "property", "contractShareLine");
		// the pick dialog: the tree of the project's subjects, the two picked ones as new grid rows
		String picked = op("ContractShare", "initSubjectTree");
		assertTrue(picked, picked.contains("\"id\":\"PAL_CSH1\"") && picked.contains("\"id\":\"PAL_CSH2\""));
		picked = op("ContractShare", "addSubjectLine", "oids", "PAL_CSH1,PAL_CSH2");
		assertTrue(picked, picked.contains("subject:\"PAL_CSH1\"") && picked.contains("subject:\"PAL_CSH2\""));
		assertEquals("[]", op("ContractShare", "addSubjectLine", "oids", "").trim());
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("ContractShare", "saveSubjectShare", "property", "contractShareLine", "id", "CSL_CSH1,CSL_CSH2",
				"subject", "PAL_CSH1,PAL_CSH2", "oprStatus", "1,1", "amount", "6000,3000").trim());
		List share = row("select FOID, FSTATUS, FAMOUNT, FUNPAYMENTAMOUNT, FPROJECT from TCONTRACTSHARE where FCONTRACT = 'CT_CSH'");
		assertEquals(Arrays.asList(3, "9000", "0", project), Arrays.asList(share.get(1), plain(share.get(2)), plain(share.get(3)), share.get(4)));
		List<String> lines = new ArrayList<String>();
		List stored = rows("select FCOSTSUBJECT, FAMOUNT, FOID from TCONTRACTSHARELINE where FPARENT = ? order by FCOSTSUBJECT", share.get(0));
		for (Object o : stored) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("PAL_CSH1|6000", "PAL_CSH2|3000"), lines);
		// the first subject's 6000 onto the project's two products (the line opened, then its products saved)
		String line = (String) ((List) stored.get(0)).get(2);
		op("ContractShare", "modifyDetail", "property", "contractShareLine", "oid", line);
		picked = op("ContractShare", "initProductTree");
		assertTrue(picked, picked.contains("\"id\":\"PSL_CSH1\"") && picked.contains("\"id\":\"PSL_CSH2\""));
		picked = op("ContractShare", "addProductLine", "oids", "PSL_CSH1,PSL_CSH2");
		assertTrue(picked, picked.contains("product:\"PSL_CSH1\"") && picked.contains("product:\"PSL_CSH2\""));
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("ContractShare", "saveProductShare", "property", "contractShareLine.contractProductShareLine", "id",
				"CPL_CSH1,CPL_CSH2", "product", "PSL_CSH1,PSL_CSH2", "oprStatus", "1,1", "amount", "4000,2000").trim());
		lines.clear();
		for (Object o : rows("select FPRODUCT, FAMOUNT from TCONTRACTPRODUCTSHARELINE where FPARENT = ? order by FPRODUCT", line)) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("PSL_CSH1|4000", "PSL_CSH2|2000"), lines);
		assertEquals("6000", plain(row("select FALREADYAMOUNT from TCONTRACTSHARELINE where FOID = ?", line).get(0)));
		// the whole cost on subjects, 6000 of it on products: partly shared
		share = row("select FSHARESTATUS, FPRODUCTSHAREAMOUNT, FPRODUCTUNSHAREAMOUNT from TCONTRACTSHARE where FCONTRACT = 'CT_CSH'");
		assertEquals(Arrays.asList(1, "6000", "3000"), Arrays.asList(share.get(0), plain(share.get(1)), plain(share.get(2))));
		assertEquals("{\"returnValue\":\"error\",\"errors\":[\"目标成本科目未做产品分摊\"]}", op("ContractShare", "productAutoShare", "property", "contractShareLine", "oid", line)
				.trim());
		// refused too where the project's final cost has no line of the subject
		sql("INSERT INTO TFINALECOST (FOID, FPROJECT, FISNEW, FSTATUS, FCOMPANYOID) VALUES ('FEC_CSH', ?, 1, 3, '_DefaultCompanyOId')", project);
		assertEquals("{\"returnValue\":\"error\",\"errors\":[\"目标成本科目未做产品分摊\"]}", op("ContractShare", "productAutoShare", "property", "contractShareLine", "oid", line)
				.trim());
		sql("DELETE FROM TFINALECOST WHERE FOID = 'FEC_CSH'"); // the final cost screen leaves a project with a final cost out of its choice
	}

	/**
	 * A contract alteration's cost record shared onto two cost subjects of the project's latest
	 * subject version (AlterationShare opened on the cost): the share of the alteration is saved valid,
	 * nothing left unallocated; a subject line's amount shared onto two products; opened again it is the
	 * same share with its lines.
	 */
	@Test
	public void alterationShare() throws Throwable {
		ContractSupport.admin();
		String project = "PROJECT_AS";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P81', '变更分摊项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('PA_AS', '变更科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		for (String[] s : new String[][] { { "PAL_AS1", "XBG1", "8101" }, { "PAL_AS2", "XBG2", "8102" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, 'PA_AS', ?, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "变更" + s[1], s[2], project);
		}
		sql("INSERT INTO TCONTRACTALTERATIONV (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('CAV_AS', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO THAPPENCOST (FOID, FCOSTAMOUNT, FHAPPEN, FHAPPENCOSTMETAVALUE, FHAPPENCOSTOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('HC_AS', 6000, 1,"
				+ " 'ContractAlterationVVO', 'CAV_AS', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCT (FOID, FPROJECT, FNEWVER, FSTATUS, FCOMPANYOID) VALUES ('PS_AS', ?, 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FSTATUS) VALUES ('PSL_AS1', 'XPA1', '住宅', '9401', 1, 'PS_AS', 3)");
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FSTATUS) VALUES ('PSL_AS2', 'XPA2', '商业', '9402', 1, 'PS_AS', 3)");
		op("AlterationShare", "initial");
		op("AlterationShare", "initialDetail", "type", "subject", "oid", "HC_AS", "mainActivity", "AlterationShare", "property", "alterationShareLine");
		// the project has no target cost split onto products: the code's own message
		assertTrue(op("AlterationShare", "productAutoShare", "oid", "ASL_AS1").contains("目标成本科目未做产品分摊"));
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("AlterationShare", "saveSubjectShare", "property", "alterationShareLine", "id", "ASL_AS1,ASL_AS2",
				"subject", "PAL_AS1,PAL_AS2", "oprStatus", "1,1", "amount", "4000,2000").trim());
		List share = row("select FOID, FSTATUS, FAMOUNT, FUNPAYMENTAMOUNT, FPROJECT from TALTERATIONSHARE where FALTERATION = 'CAV_AS'");
		assertEquals(Arrays.asList(3, "6000", "0", project), Arrays.asList(share.get(1), plain(share.get(2)), plain(share.get(3)), share.get(4)));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select FCOSTSUBJECT, FAMOUNT from TALTERATIONSHARELINE where FPARENT = ? order by FCOSTSUBJECT", share.get(0))) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("PAL_AS1|4000", "PAL_AS2|2000"), lines);
		// the subject line's 4000 onto the project's two products (the line opened, then its product grid)
		String line = (String) row("select FOID from TALTERATIONSHARELINE where FCOSTSUBJECT = 'PAL_AS1'").get(0);
		op("AlterationShare", "modifyDetail", "property", "alterationShareLine", "oid", line);
		String products = "alterationShareLine.alterationProductShareLine";
		op("AlterationShare", "initialDetail", "type", "product", "parent", line, "mainActivity", "AlterationShare", "property", products);
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("AlterationShare", "saveProductShare", "property", products, "id", "APL_AS1,APL_AS2", "product",
				"PSL_AS1,PSL_AS2", "oprStatus", "1,1", "amount", "2500,1500").trim());
		lines.clear();
		for (Object o : rows("select FPRODUCT, FAMOUNT from TALTERATIONPRODUCTSHARELINE where FPARENT = ? order by FPRODUCT", line)) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("PSL_AS1|2500", "PSL_AS2|1500"), lines);
		op("AlterationShare", "initialDetail", "type", "subject", "oid", "HC_AS", "mainActivity", "AlterationShare", "property", "alterationShareLine");
		String list = op("AlterationShare", "initialSubjectList", "property", "alterationShareLine");
		assertTrue(list, list.contains("\"code\":\"XBG1\"") && list.contains("\"amount\":\"2000.00\"") && list.contains("\"amount\":\"6000.00\""));
	}

	/**
	 * A contract payment's cost record shared in part onto two cost subjects (ContractPaymentShare
	 * opened on the cost): the payment's share keeps what is left unallocated, as its table data shows.
	 */
	@Test
	public void contractPaymentShare() throws Throwable {
		ContractSupport.admin();
		String project = "PROJECT_PS";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P82', '付款分摊项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('PA_PS', '付款科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		for (String[] s : new String[][] { { "PAL_PS1", "XFK1", "8201" }, { "PAL_PS2", "XFK2", "8202" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, 'PA_PS', ?, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "付款" + s[1], s[2], project);
		}
		sql("INSERT INTO TCONTRACTPAYMENTV (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('CPV_PS', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO THAPPENCOST (FOID, FCOSTAMOUNT, FHAPPEN, FHAPPENCOSTMETAVALUE, FHAPPENCOSTOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('HC_PS', 5000, 1,"
				+ " 'ContractPaymentVVO', 'CPV_PS', ?, 3, '_DefaultCompanyOId')", project);
		op("ContractPaymentShare", "initial");
		op("ContractPaymentShare", "initialDetail", "type", "subject", "oid", "HC_PS", "mainActivity", "ContractPaymentShare", "property", "contractPaymentShareLine");
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("ContractPaymentShare", "saveSubjectShare", "property", "contractPaymentShareLine", "id",
				"CPSL_PS1,CPSL_PS2", "subject", "PAL_PS1,PAL_PS2", "oprStatus", "1,1", "amount", "3000,1500").trim());
		List share = row("select FOID, FSTATUS, FAMOUNT, FUNPAYMENTAMOUNT from TCONTRACTPAYMENTSHARE where FPAYMENT = 'CPV_PS'");
		assertEquals(Arrays.asList(3, "4500", "500"), Arrays.asList(share.get(1), plain(share.get(2)), plain(share.get(3))));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select FCOSTSUBJECT, FAMOUNT from TCONTRACTPAYMENTSHARELINE where FPARENT = ? order by FCOSTSUBJECT", share.get(0))) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("PAL_PS1|3000", "PAL_PS2|1500"), lines);
		String table = op("ContractPaymentShare", "getTableData");
		assertTrue(table, table.contains("\"oid\":\"HC_PS\"") && table.contains("\"subjectUnshare\":\"500.00\""));
	}

	/**
	 * A non-contract cost of 8000 (its cost record under its oid) shared on its share screen to
	 * two cost subjects of its project: the share and the cost hold the subjects' total, status
	 * partly shared (nothing to products yet); the automatic product share refuses without a final cost;
	 * the subject lines shared on to the project's products: all shared, status done.
	 */
	@Test
	public void nonContractShare() throws Throwable {
		ContractSupport.admin();
		String project = "PROJECT_NS";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P34NS', '无合同分摊项目', 1, 3, '_DefaultCompanyOId')", project);
		for (String[] s : new String[][] { { "CSP_NS1", "NS01", "8101" }, { "CSP_NS2", "NS02", "8102" } }) {
			sql("INSERT INTO TCOSTSUBJECTP (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FAPPORTIONTYPE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, ?, 1, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "无合同" + s[1], s[2], project);
		}
		sql("INSERT INTO TNONCONTRACTCOST (FOID, FVOUCHERID, FCOSTNAME, FCOSTAMOUNT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('NCC_NS', 'FY-NS', '咨询费', 8000, ?, 3,"
				+ " '_DefaultCompanyOId')", project);
		sql("INSERT INTO THAPPENCOST (FOID, FCOSTAMOUNT, FPROJECT, FENTITYOID, FHAPPEN, FSTATUS, FCOMPANYOID) VALUES ('NCC_NS', 8000, ?, 'NCC_NS', 1, 3,"
				+ " '_DefaultCompanyOId')", project);
		// the share list of the costs picked, then the share of one
		assertTrue(op("NonContractShare", "initialShare", "oid", "NCC_NS").contains("name=\"row\" value=\"NCC_NS\""));
		op("NonContractShare", "initialDetail", "type", "subject", "oid", "NCC_NS", "mainActivity", "NonContractShare", "property", "nonContractShareLine");
		// the pick dialog: the tree of the project's cost subjects, the two picked ones as new grid rows
		String picked = op("NonContractShare", "initSubjectTree");
		assertTrue(picked, picked.contains("\"id\":\"CSP_NS1\"") && picked.contains("\"id\":\"CSP_NS2\""));
		picked = op("NonContractShare", "addSubjectLine", "oids", "CSP_NS1,CSP_NS2");
		assertTrue(picked, picked.contains("subject:\"CSP_NS1\"") && picked.contains("subject:\"CSP_NS2\""));
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("NonContractShare", "saveSubjectShare", "property", "nonContractShareLine", "id",
				"NCL_NS1,NCL_NS2", "subject", "CSP_NS1,CSP_NS2", "oprStatus", "1,1", "amount", "5000,3000").trim());
		List share = row("select FOID, FAMOUNT, FUNPAYMENTAMOUNT, FPRODUCTUNSHAREAMOUNT, FSHARESTATUS, FPROJECT from TNONCONTRACTSHARE where FNONCONTRACTCOST = 'NCC_NS'");
		assertEquals(Arrays.asList("8000", "0", "8000", 1, project), Arrays.asList(plain(share.get(1)), plain(share.get(2)), plain(share.get(3)), share.get(4),
				share.get(5)));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select FCOSTSUBJECT, FAMOUNT from TNONCONTRACTSHARELINE where FPARENT = ? order by FCOSTSUBJECT", share.get(0))) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("CSP_NS1|5000", "CSP_NS2|3000"), lines);
		assertEquals(Arrays.asList(true, "8000", 1), Arrays.asList(row("select FISSHARE from TNONCONTRACTCOST where FOID = 'NCC_NS'").get(0),
				plain(row("select FAMOUNT from TNONCONTRACTCOST where FOID = 'NCC_NS'").get(0)), row("select FSHARESTATUS from TNONCONTRACTCOST where FOID = 'NCC_NS'").get(0)));
		assertEquals("{\"oid\":\"NCC_NS\",\"shareStatus\":\"进行中\",\"subjectUnshare\":\"0.00\",\"productUnshare\":\"8,000.00\"}",
				op("NonContractShare", "getTableData").trim());
		String grid = op("NonContractShare", "initialSubjectList", "property", "nonContractShareLine");
		assertTrue(grid, grid.contains("\"code\":\"NS01\"") && grid.contains("\"amount\":\"3000.00\"") && grid.contains("\"amount\":\"8000.00\""));
		assertTrue(op("NonContractShare", "productAutoShare", "oid", "NCL_NS1").contains("目标成本科目未做产品分摊"));
		for (String[] s : new String[][] { { "PP_NS1", "NSP1", "8301" }, { "PP_NS2", "NSP2", "8302" } }) {
			sql("INSERT INTO TPROJECTPRODUCT (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, ?, 3, '_DefaultCompanyOId')",
					s[0], s[1], "产品" + s[1], s[2], project);
		}
		// the products' grid of each subject line (the line opened with modifyDetail): 3000 and 2000 of the first line, 3000 of the second
		String[][] productShares = { { "CSP_NS1", "NPS_1,NPS_2", "PP_NS1,PP_NS2", "1,1", "3000,2000" },
				{ "CSP_NS2", "NPS_3", "PP_NS1", "1", "3000" } };
		for (String[] p : productShares) {
			String line = (String) row("select FOID from TNONCONTRACTSHARELINE where FCOSTSUBJECT = ?", p[0]).get(0);
			assertNull(error(op("NonContractShare", "modifyDetail", "property", "nonContractShareLine", "oid", line)));
			picked = op("NonContractShare", "initProductTree");
			assertTrue(picked, picked.contains("\"id\":\"PP_NS1\"") && picked.contains("\"id\":\"PP_NS2\""));
			picked = op("NonContractShare", "addProductLine", "oids", p[2]);
			assertTrue(picked, picked.contains("product:\"PP_NS1\""));
			assertEquals("{\"returnValue\":true,\"errors\":[]}", op("NonContractShare", "saveProductShare", "property",
					"nonContractShareLine.nonContractProductShareLine", "parent", line, "id", p[1], "product", p[2], "oprStatus", p[3], "amount",
					p[4]).trim());
		}
		lines.clear();
		for (Object o : rows("select l.FCOSTSUBJECT, p.FPRODUCT, p.FAMOUNT, l.FALREADYAMOUNT from TNONCONTRACTPRODUCTSHARELINE p join TNONCONTRACTSHARELINE l"
				+ " on l.FOID = p.FPARENT where l.FPARENT = ? order by l.FCOSTSUBJECT, p.FPRODUCT", share.get(0))) {
			lines.add(((List) o).get(0) + "|" + ((List) o).get(1) + "|" + plain(((List) o).get(2)) + "|" + plain(((List) o).get(3)));
		}
		assertEquals(Arrays.asList("CSP_NS1|PP_NS1|3000|5000", "CSP_NS1|PP_NS2|2000|5000", "CSP_NS2|PP_NS1|3000|3000"), lines);
		List cost = row("select FPRODUCTSHAREAMOUNT, FPRODUCTUNSHAREAMOUNT, FSHARESTATUS from TNONCONTRACTCOST where FOID = 'NCC_NS'");
		assertEquals(Arrays.asList("8000", "0", 2), Arrays.asList(plain(cost.get(0)), plain(cost.get(1)), cost.get(2)));
		// opened again: the stored share of the cost
		assertNull(error(op("NonContractShare", "initialDetail", "type", "subject", "oid", "NCC_NS", "mainActivity", "NonContractShare", "property",
				"nonContractShareLine", "createStatus", "true")));
		assertEquals("{\"oid\":\"NCC_NS\",\"shareStatus\":\"已完成\",\"subjectUnshare\":\"0.00\",\"productUnshare\":\"0.00\"}",
				op("NonContractShare", "getTableData").trim());
	}

	/** A non-contract payment of 6000 shared in part (4000 and 1000) to two cost subjects of its project. */
	@Test
	public void nonContractPaymentShare() throws Throwable {
		ContractSupport.admin();
		String project = "PROJECT_NP";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'P34NP', '无合同付款分摊项目', 1, 3, '_DefaultCompanyOId')", project);
		for (String[] s : new String[][] { { "CSP_NP1", "NP01", "8201" }, { "CSP_NP2", "NP02", "8202" } }) {
			sql("INSERT INTO TCOSTSUBJECTP (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FAPPORTIONTYPE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, ?, 1, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "付款" + s[1], s[2], project);
		}
		sql("INSERT INTO TCOSTPAY (FOID, FVOUCHERID, FPAYSUMAMOUNT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('CPY_NP', 'FK-NP', 6000, ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO THAPPENCOST (FOID, FCOSTAMOUNT, FPROJECT, FENTITYOID, FHAPPEN, FSTATUS, FCOMPANYOID) VALUES ('CPY_NP', 6000, ?, 'CPY_NP', 1, 3,"
				+ " '_DefaultCompanyOId')", project);
		assertTrue(op("NonContractPaymentShare", "initialShare", "oid", "CPY_NP").contains("name=\"row\" value=\"CPY_NP\""));
		op("NonContractPaymentShare", "initialDetail", "type", "subject", "oid", "CPY_NP", "mainActivity", "NonContractPaymentShare", "property",
				"nonContractPaymentShareLine");
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("NonContractPaymentShare", "saveSubjectShare", "property", "nonContractPaymentShareLine", "id",
				"NPL_NP1,NPL_NP2", "subject", "CSP_NP1,CSP_NP2", "oprStatus", "1,1", "amount", "4000,1000").trim());
		List share = row("select FOID, FAMOUNT, FUNPAYMENTAMOUNT, FSHARESTATUS from TNONCONTRACTPAYMENTSHARE where FUNCONTRACTPAYMENT = 'CPY_NP'");
		assertEquals(Arrays.asList("5000", "1000", 1), Arrays.asList(plain(share.get(1)), plain(share.get(2)), share.get(3)));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select FCOSTSUBJECT, FAMOUNT from TNONCONTRACTPAYMENTSHARELINE where FPARENT = ? order by FCOSTSUBJECT", share.get(0))) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("CSP_NP1|4000", "CSP_NP2|1000"), lines);
		assertEquals(Arrays.asList(true, "5000"), Arrays.asList(row("select FISSHARE from TCOSTPAY where FOID = 'CPY_NP'").get(0),
				plain(row("select FAMOUNT from TCOSTPAY where FOID = 'CPY_NP'").get(0))));
		// both amounts cleared: the empty share goes and the payment is no longer marked shared
		List ids = rows("select FOID from TNONCONTRACTPAYMENTSHARELINE where FPARENT = ? order by FCOSTSUBJECT", share.get(0));
		assertEquals("{\"returnValue\":true,\"errors\":[]}", op("NonContractPaymentShare", "saveSubjectShare", "property", "nonContractPaymentShareLine", "id",
				((List) ids.get(0)).get(0) + "," + ((List) ids.get(1)).get(0), "subject", "CSP_NP1,CSP_NP2", "oprStatus", "2,2", "amount", "0,0").trim());
		assertEquals(0, rows("select FOID from TNONCONTRACTPAYMENTSHARE where FUNCONTRACTPAYMENT = 'CPY_NP'").size());
		assertEquals(false, row("select FISSHARE from TCOSTPAY where FOID = 'CPY_NP'").get(0));
	}

	/**
	 * A cost forecast of the project takes each subject's target, dynamic and contract cost
	 * from its cost records and works out the deviation (dynamic less target).
	 */
	@Test
	public void costForecast() throws Throwable {
		ContractSupport.admin();
		// a project of its own: the forecast lists the project's contracts (their payment and estimate rates)
		forecastOfItsProject("YC", "P09", "预测", new String[][] { { "PAL_YC1", "Y01", "4001", "100000", "90000", "40000" },
				{ "PAL_YC2", "Y02", "4002", "50000", "55000", "0" } });
		assertNull(save("CostPrediction", "voucherID", "YC-01"));
		List<List<String>> lines = new ArrayList<List<String>>();
		for (Object o : rows("select l.FSUBJECT, l.FFINALCOST, l.FDYNAMICCOST, l.FCONTRACTCOST, l.FDIFF, p.FSTATUS from TCOSTPREDICTIONLINE l join TCOSTPREDICTION p"
				+ " on p.FOID = l.FPARENT where p.FVOUCHERID = 'YC-01' and l.FSUBJECT like 'PAL_YC%' order by l.FSUBJECT")) {
			List<String> line = new ArrayList<String>();
			for (Object v : (List) o) {
				line.add(plain(v));
			}
			lines.add(line);
		}
		assertEquals(Arrays.asList(Arrays.asList("PAL_YC1", "100000", "90000", "40000", "-10000", "3"), Arrays.asList("PAL_YC2", "50000", "55000", "0", "5000", "3")),
				lines);
	}

	/** A saved forecast dated anew (changeVoucherDate) and saved again keeps a line per subject: its earlier lines are deleted. */
	@Test
	public void costForecastDatedAnewKeepsALinePerSubject() throws Throwable {
		ContractSupport.admin();
		forecastOfItsProject("W2G2", "W2G2-P", "改期", new String[][] { { "PAL_W2G21", "W2G201", "4201", "60000", "65000", null } });
		assertNull(save("CostPrediction", "voucherID", "W2G2-YC1"));
		assertNull(error(op("CostPrediction", "modify", "oid", row("select FOID from TCOSTPREDICTION where FVOUCHERID = 'W2G2-YC1'").get(0))));
		assertNull(error(op("CostPrediction", "changeVoucherDate", "date", "2026-06-30 00:00:00")));
		assertNull(save("CostPrediction", "voucherID", "W2G2-YC1"));
		assertEquals(1, rows("select l.FOID from TCOSTPREDICTIONLINE l join TCOSTPREDICTION p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W2G2-YC1'").size());
	}

	/**
	 * A cost forecast's subject lines as the form's grid shows them (grid model of
	 * costPredictionLine), exported to Excel from that grid: a row per subject of the project's account.
	 */
	@Test
	public void costForecastLinesExported() throws Throwable {
		ContractSupport.admin();
		forecastOfItsProject("W6G", "W6G-P", "导出", new String[][] { { "PAL_W6G1", "W6G01", "4101", "70000", "80000", null },
				{ "PAL_W6G2", "W6G02", "4102", "30000", "25000", null } });
		JSONObject model = JSONObject.fromObject(multipart("CostPrediction", "getJqGridModel", "isAjaxEvent", "true", "property", "costPredictionLine", "tagParams",
				"{\"property\":\"costPredictionLine\",\"edit\":true}"));
		assertEquals("科目名称", model.getJSONArray("colNames").getString(2));
		String file = ExcelTransferTest.match(op("CostPrediction", "exportToExcel", "grid", "true", "property", "costPredictionLine"), "class=\"file\" href=\"([^\"]+)\"")
				.replace("&amp;", "&");
		Sheet sheet = WorkbookFactory.create(new ByteArrayInputStream(ExcelTransferTest.download(file))).getSheetAt(0);
		DataFormatter f = new DataFormatter();
		int finalCost = 0;
		while (!"<#finalCost#>".equals(f.formatCellValue(sheet.getRow(3).getCell(finalCost)))) {
			finalCost++;
		}
		List<String> lines = new ArrayList<String>();
		for (int r = 4; r <= sheet.getLastRowNum(); r++) {
			lines.add(f.formatCellValue(sheet.getRow(r).getCell(0)) + " " + f.formatCellValue(sheet.getRow(r).getCell(finalCost)));
		}
		lines.sort(null);
		assertEquals(Arrays.asList("导出W6G01(W6G01) 70000", "导出W6G02(W6G02) 30000"), lines);
	}

	/**
	 * A forward cost: create offers a line per cost subject of the project picked (create again
	 * once picked, as the project box does); an amount typed on a subject's line (the share grid's
	 * saveSubjectShareLine) adds up to its parent subjects; lines of no amount are not kept; the lines'
	 * tree shows an amount of more than two decimals rounded to two (before, the tree failed).
	 */
	@Test
	public void forwardCost() throws Throwable {
		ContractSupport.admin();
		for (String[] s : new String[][] { { "CSP_IC1", "IC01", "9801" }, { "CSP_IC2", "IC02", "98010001" }, { "CSP_IC3", "IC03", "98010002" } }) {
			sql("INSERT INTO TCOSTSUBJECTP (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FAPPORTIONTYPE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, 1, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "待发生" + s[1], s[2], s[2].length() > 4, PROJECT);
		}
		op("IntendingCost", "initial");
		assertNull(error(op("IntendingCost", "create", "property", "intendingCostLine")));
		pick("IntendingCost", "Project", "project", PROJECT);
		assertNull(error(op("IntendingCost", "create", "property", "intendingCostLine")));
		assertEquals("false", op("IntendingCost", "saveSubjectShareLine", "changeType", "decimal", "subjectStruId", "98010001", "property", "amount",
				"propertypeValue", "5000").trim());
		assertNull(save("IntendingCost", "code", "DF-01", "name", "待发生成本一"));
		assertEquals(Arrays.asList(PROJECT, "DEPT_COST", 3), row("select FPROJECT, FDEPARTMENT, FSTATUS from TINTENDINGCOST where FCODE = 'DF-01'"));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select l.FCOSTSUBJECT, l.FAMOUNT from TINTENDINGCOSTLINE l join TINTENDINGCOST c on c.FOID = l.FPARENT where c.FCODE = 'DF-01'"
				+ " order by l.FCOSTSUBJECT")) {
			lines.add(((List) o).get(0) + "|" + plain(((List) o).get(1)));
		}
		assertEquals(Arrays.asList("CSP_IC1|5000", "CSP_IC2|5000"), lines);
		// an amount of more than two decimals, as a share gives
		op("IntendingCost", "saveSubjectShareLine", "changeType", "decimal", "subjectStruId", "98010001", "property", "amount", "propertypeValue", "5000.125");
		String tree = op("IntendingCost", "detailDatas");
		assertTrue(tree, tree.contains("amount=\"5000.13\""));
	}

	/**
	 * A forward cost made anew once its project is picked (create, where the page posts no property) offers a line per cost subject of
	 * that project; the amount typed on it is saved with the cost. A sign-in of its own keeps the picked project out of forwardCost's screen.
	 */
	@Test
	public void forwardCostMadeAnewHasALinePerSubject() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)", "W8R4BIP", "W8R4BIP", "W8R4B西苑", "_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, ?)", "W8R4BIPA", "W8R4BIP", "_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES (?, ?)", "W8R4BIPA", "STAFF_HT");
		sql("INSERT INTO TCOSTSUBJECTP (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FAPPORTIONTYPE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, ?, 1, 3, ?)",
				"W8R4BIS1", "W8R4BIS1", "W8R4B绿化", "9761", "W8R4BIP", "_DefaultCompanyOId");
		WebSupport.Client me = WebSupport.signIn("htadmin", "htadmin");
		String action = "/IntendingCost.action";
		WebSupport.post(me, action, WebSupport.params("operation", "initial", "activitycode", "IntendingCost"));
		WebSupport.post(me, action, WebSupport.params("operation", "create", "activitycode", "IntendingCost"));
		assertNull(error(WebSupport.post(me, "/Prompt.action", WebSupport.params("operation", "findByProperty", "activitycode", "IntendingCost", "MClassCode", "Project",
				"property", "oid", "value", "W8R4BIP", "relation", "project")).body));
		WebSupport.post(me, action, WebSupport.params("operation", "create", "activitycode", "IntendingCost"));
		assertEquals("false", WebSupport.post(me, action, WebSupport.params("operation", "saveSubjectShareLine", "activitycode", "IntendingCost", "changeType",
				"decimal", "subjectStruId", "9761", "property", "amount", "propertypeValue", "7300")).body.trim());
		assertNull(error(WebSupport.post(me, action, WebSupport.params("operation", "save", "activitycode", "IntendingCost", "model.oprValueObject.code", "W8R4B-DF1",
				"model.oprValueObject.name", "W8R4B待发生")).body));
		List<String> lines = new ArrayList<String>();
		for (Object o : rows("select c.FPROJECT, l.FCOSTSUBJECT, l.FAMOUNT from TINTENDINGCOSTLINE l join TINTENDINGCOST c on c.FOID = l.FPARENT where c.FCODE = 'W8R4B-DF1'")) {
			lines.add(((List) o).get(0) + "|" + ((List) o).get(1) + "|" + plain(((List) o).get(2)));
		}
		assertEquals(Arrays.asList("W8R4BIP|W8R4BIS1|7300"), lines);
	}

	/** A forward cost's subject tree (allIntendingCostList) lists an amount of three decimals rounded to two. */
	@Test
	public void forwardCostListsAnAmountOfThreeDecimals() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)", "W2G2F_PJ", "W2G2F", "W2G2F北苑", "_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, ?)", "W2G2F_PAU", "W2G2F_PJ", "_DefaultCompanyOId");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES (?, ?)", "W2G2F_PAU", "STAFF_HT");
		sql("INSERT INTO TCOSTSUBJECTP (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FAPPORTIONTYPE, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, ?, 1, 3, ?)",
				"W2G2F_CS", "W2G2F01", "W2G2F绿化", "9762", "W2G2F_PJ", "_DefaultCompanyOId");
		WebSupport.Client me = WebSupport.signIn("htadmin", "htadmin");
		String action = "/IntendingCost.action";
		WebSupport.post(me, action, WebSupport.params("operation", "initial", "activitycode", "IntendingCost"));
		WebSupport.post(me, action, WebSupport.params("operation", "create", "activitycode", "IntendingCost"));
		assertNull(error(WebSupport.post(me, "/Prompt.action", WebSupport.params("operation", "findByProperty", "activitycode", "IntendingCost", "MClassCode", "Project",
				"property", "oid", "value", "W2G2F_PJ", "relation", "project")).body));
		WebSupport.post(me, action, WebSupport.params("operation", "create", "activitycode", "IntendingCost"));
		WebSupport.post(me, action, WebSupport.params("operation", "saveSubjectShareLine", "activitycode", "IntendingCost", "changeType", "decimal",
				"subjectStruId", "9762", "property", "amount", "propertypeValue", "1000.125"));
		String list = WebSupport.post(me, action, WebSupport.params("operation", "allIntendingCostList", "activitycode", "IntendingCost")).body;
		assertTrue(list, list.contains("amount=\"1000.13\""));
	}

	/** The pay book's rows (opened from its menu leaf) on the project and a month: contractId|totals per row. */
	static String payBook(String year, String month) throws Throwable {
		ContractSupport.report("A_Report_ContractPayBook");
		assertNull(error(multipart("A_Report_ContractPayBook", "queryData", "virtual", "true", "isUiEvent", "true", "orgUnitOid", "", "projectOid",
				PROJECT, "year", year, "month", month, "contractId", "HT-PB", "title", "", "partBOid", "", "conTypeOid", "", "signDateStart", "",
				"signDateEnd", "", "remark", "")));
		JSONArray rows = JSONObject.fromObject(multipart("A_Report_ContractPayBook", "findTableListJson", "virtual", "true", "isAjaxEvent", "true",
				"page", "1", "rows", "20")).getJSONArray("rows");
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject r = rows.getJSONObject(i);
			b.append(b.length() > 0 ? "\n" : "").append(r.getString("contractId") + "|" + r.getString("totalContract") + "|" + r.getString("monthShouldPay")
					+ "|" + r.getString("totalShouldPay") + "|" + r.getString("totalPaid"));
		}
		return b.toString();
	}

	/**
	 * The contract pay book (procedure p_Report_ContractPayBook) on a contract of 60000 with a
	 * payment plan of 25000 for this month, of which 8000 is paid today.
	 */
	@Test
	public void contractPayBook() throws Throwable {
		ContractSupport.contract("HT-PB1", "成本报表合同", "60000");
		op("MoneyName", "create");
		assertNull(save("MoneyName", "code", "KC-PB1", "name", "报表进度款", "inExpenseProperty", "1"));
		op("A_ContractPaymentPlan", "create");
		// typed by its code into the prompts (the prompt's first page holds the whole suite's contracts)
		op("Prompt", "findByProperty", "MClassCode", "Contract", "activitycode", "A_ContractPaymentPlan", "relation", "contract", "property", "voucherID", "value", "HT-PB1");
		op("Prompt", "findByProperty", "MClassCode", "MoneyName", "activitycode", "A_ContractPaymentPlan", "relation", "fundName", "property", "code", "value", "KC-PB1");
		LocalDate today = LocalDate.now();
		assertNull(save("A_ContractPaymentPlan", "voucherID", "FK-C1", "title", "FK-C1", "paymentPlanOAmount", "25000", "paymentPlanDate",
				today.withDayOfMonth(1).toString()));
		String plan = (String) row("select FOID from TCONTRACTPAYMENTPLANV where FVOUCHERID = 'FK-C1'").get(0);
		op("A_ContractPayment", "create");
		op("Prompt", "findByProperty", "MClassCode", "Contract", "activitycode", "A_ContractPayment", "relation", "contract", "property", "voucherID", "value", "HT-PB1");
		assertNull(error(op("A_ContractPayment", "save", "model.oprValueObject.voucherID", "ZF-C1", "model.oprValueObject.exchangeRate", "1",
				"model.oprValueObject.paymentOAmount", "8000", "currentPaid" + plan, "8000")));
		assertEquals("HT-PB1|60000|25000|25000|8000", payBook(String.valueOf(today.getYear()), String.valueOf(today.getMonthValue())));
		LocalDate before = today.minusMonths(1);
		assertEquals("HT-PB1|60000|0|0|0", payBook(String.valueOf(before.getYear()), String.valueOf(before.getMonthValue())));
	}

	/**
	 * The contract plan change book (procedure p_Report_ContractPlanChange): a contract of
	 * 70000 on a plan of 100000, an alteration estimate of 6000 made this month.
	 */
	@Test
	public void contractPlanChange() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TCONTRACTPLANBOOK (FOID, FVOUCHERID, FCODE, FNAME, FAMOUNT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('CPB_PC', 'HY-PC', 'HY-PC',"
				+ " '变动规划', 100000, ?, 3, '_DefaultCompanyOId')", PROJECT);
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", PROJECT);
		pick("A_ContractRegister", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		pick("A_ContractRegister", "ContractPlanBook", "contractPlan", "CPB_PC");
		assertNull(save("A_ContractRegister", "voucherID", "HT-PC1", "title", "规划变动合同", "originalEffectiveAmount", "70000", "originalTotalAmount", "70000",
				"naturalEffectiveAmount", "70000", "naturalTotalAmount", "70000", "contractPlanAmount", "100000", "contractPlanSurplus", "30000"));
		String contract = (String) row("select FOID from TCONTRACT where FVOUCHERID = 'HT-PC1'").get(0);
		sql("INSERT INTO TCONTRACTALTERATIONESTIMATE (FOID, FCONTRACT, FCONTRACTPLAN, FESTIMATEAMOUNT, FESTIMATEDATE, FSTATUS) VALUES ('CAE_PC', ?, 'CPB_PC',"
				+ " 6000, CURRENT_DATE, 3)", contract);
		LocalDate today = LocalDate.now();
		ContractSupport.report("A_Report_ContractPlanChange");
		assertNull(error(multipart("A_Report_ContractPlanChange", "queryData", "virtual", "true", "isUiEvent", "true", "orgUnitOid", "", "projectOid",
				PROJECT, "year", String.valueOf(today.getYear()), "month", String.valueOf(today.getMonthValue()), "conTypeOid", "", "contractId", "HT-PC",
				"title", "", "partBOid", "", "signDateStart", "", "signDateEnd", "", "remark", "")));
		JSONObject r = JSONObject.fromObject(multipart("A_Report_ContractPlanChange", "findTableListJson", "virtual", "true", "isAjaxEvent", "true",
				"page", "1", "rows", "20")).getJSONArray("rows").getJSONObject(0);
		// this month: 100000 - 70000 - 6000; the month before: no estimate yet
		assertEquals("HT-PC1|70000|100000|6000|24000|0|30000|-6000", r.getString("contractId") + "|" + r.getString("contractAmount") + "|"
				+ r.getString("planAmount_thisM") + "|" + r.getString("estimateAmount_thisM") + "|" + r.getString("balance_thisM") + "|"
				+ r.getString("estimateAmount_lastM") + "|" + r.getString("balance_lastM") + "|" + r.getString("diffBalance"));
	}

	/**
	 * The contract progress analysis (procedure p_Report_ContractProgAnalysis): a contract
	 * of 80000 with progress settled this month (30000, and 5000 not yet valid) and last month (10000).
	 */
	@Test
	public void contractProgressAnalysis() throws Throwable {
		String contract = ContractSupport.contract("HT-PA1", "进度分析合同", "80000");
		LocalDate today = LocalDate.now();
		Object[][] settlements = { { "PS_PA1", 30000, 3, today }, { "PS_PA2", 5000, 1, today }, { "PS_PA3", 10000, 3, today.minusMonths(1) } };
		for (Object[] p : settlements) {
			sql("INSERT INTO TCONTRACTPROGRESSSETTLEMENT (FOID, FCONTRACT, FSETTLEMENTMONEY, FSTATUS, FVOUCHERDATE) VALUES (?, ?, ?, ?, ?)", p[0], contract,
					p[1], p[2], java.sql.Date.valueOf((LocalDate) p[3]));
		}
		ContractSupport.report("A_Report_ContractProgAnalysis");
		assertNull(error(multipart("A_Report_ContractProgAnalysis", "queryData", "virtual", "true", "isUiEvent", "true", "orgUnitOid", "", "projectOid",
				PROJECT, "year", String.valueOf(today.getYear()), "month", String.valueOf(today.getMonthValue()), "contractId", "HT-PA", "title", "",
				"partBOid", "", "signDateStart", "", "signDateEnd", "", "status", "已签约", "remark", "")));
		JSONArray rows = JSONObject.fromObject(multipart("A_Report_ContractProgAnalysis", "findTableListJson", "virtual", "true", "isAjaxEvent", "true",
				"page", "1", "rows", "20")).getJSONArray("rows");
		assertEquals(1, rows.size());
		JSONObject r = rows.getJSONObject(0);
		StringBuilder b = new StringBuilder(r.getString("status"));
		for (String c : new String[] { "totalContract", "progSettleAmount", "unProgSettleAmount", "succeProgress", "succeProgress_lastM",
				"unSucceProgress_lastM" }) {
			b.append('|').append(r.getString(c));
		}
		assertEquals("已签约|80000|30000|5000|35000|10000|70000", b.toString());
	}

	private static boolean costReportData;

	/**
	 * A subject C0 of the project with two leaves: C1 (target 100000 after an adjustment of 10000,
	 * dynamic 95000) under a contract of 60000 with an alteration estimate of 8000, an alteration
	 * of 3000 and progress of 20000 settled and 5000 not yet valid; C2 (target and dynamic 50000)
	 * under 70000 of the contract. All dated today.
	 */
	static synchronized void costReportData() throws Throwable {
		Object[][] subjects = { { "PAL_C0", "C0", "7001", 0, 0, 0 }, { "PAL_C1", "C1", "70011001", 1, 100000, 95000 }, { "PAL_C2", "C2", "70011002", 1, 50000, 50000 } };
		if (costReportData) {
			// a target cost roll-up of the project (another test) sets the project's target costs anew
			for (Object[] c : subjects) {
				sql("UPDATE TCOSTRECORDS SET FFINALCOST = ?, FDYNAMICCOST = ? WHERE FSUBJECT = ?", c[4], c[5], c[0]);
			}
			return;
		}
		costReportData = true;
		ContractSupport.admin();
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PA_CR', '报表科目', ?, 3, '_DefaultCompanyOId')", PROJECT);
		for (Object[] c : subjects) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 'PA_CR', ?,"
					+ " 3, '_DefaultCompanyOId')", c[0], c[1], "科目" + c[1], c[2], c[3], PROJECT);
			sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST, FDYNAMICCOST) VALUES (?, ?, ?, ?)", PROJECT, c[0], c[4], c[5]);
		}
		java.sql.Timestamp today = new java.sql.Timestamp(System.currentTimeMillis());
		sql("INSERT INTO TFINALCOSTADJUST (FOID, FPROJECT, FSTATUS, FVOUCHERDATE) VALUES ('FCA_CR', ?, 3, ?)", PROJECT, today);
		sql("INSERT INTO TFINALCOSTADJUSTLINE (FOID, FPARENT, FSUBJECT, FADJUSTMENTCOST) VALUES ('FCAL_CR', 'FCA_CR', 'PAL_C1', 10000)");
		sql("INSERT INTO TCONTRACT (FOID, FVOUCHERID, FPROJECT, FSTATUS, FGESTDATE, FCOMPANYOID) VALUES ('CT_CR', 'HT-CR', ?, 3, ?, '_DefaultCompanyOId')",
				PROJECT, today);
		sql("INSERT INTO TSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FAMOUNT, FESTIMATEALTERAMOUNT) VALUES ('SL_CR1', 'CT_CR', 'PAL_C1', 60000, 8000),"
				+ " ('SL_CR2', 'CT_CR', 'PAL_C2', 70000, 0)");
		sql("INSERT INTO TCONTRACTALTERATIONV (FOID, FCONTRACT, FPROJECT, FSTATUS, FAPPLYDATE) VALUES ('CA_CR', 'CT_CR', ?, 3, ?)", PROJECT, today);
		sql("INSERT INTO TCONTRACTALTERATIONVSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FALTERATIONAMOUNT) VALUES ('CAL_CR', 'CA_CR', 'PAL_C1', 3000)");
		for (Object[] p : new Object[][] { { "PS_CR1", 3, 20000 }, { "PS_CR2", 1, 5000 } }) {
			sql("INSERT INTO TCONTRACTPROGRESSSETTLEMENT (FOID, FCONTRACT, FSTATUS, FVOUCHERDATE) VALUES (?, 'CT_CR', ?, ?)", p[0], p[1], today);
			sql("INSERT INTO TCONTRACTPROGRESSSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FAMOUNT) VALUES (?, ?, 'PAL_C1', ?)", p[0] + "L", p[0], p[2]);
		}
	}

	/** A report's row of subject C0 (opened from its menu leaf) on the project, this month and subject C0: its columns as shown (###,##0), joined by |. */
	static String subjectReport(String action, String... columns) throws Throwable {
		costReportData();
		ContractSupport.report(action);
		LocalDate today = LocalDate.now();
		assertNull(error(multipart(action, "queryData", "virtual", "true", "isUiEvent", "true", "projectOid", PROJECT, "year", String.valueOf(today.getYear()),
				"month", String.valueOf(today.getMonthValue()), "subjectOid", "PAL_C0", "productOid", "", "areaType", "")));
		JSONArray rows = JSONObject.fromObject(multipart(action, "findTableListJson", "virtual", "true", "isAjaxEvent", "true", "page", "1", "rows", "20"))
				.getJSONArray("rows");
		assertEquals(3, rows.size());
		JSONObject r = rows.getJSONObject(0);
		StringBuilder b = new StringBuilder(r.getString("subjectCode"));
		for (String c : columns) {
			b.append('|').append(r.getString(c));
		}
		return b.toString();
	}

	/**
	 * The cost plan execution (procedure P_COSTPLAN) of subject C0: its leaves' target cost
	 * (1) and before adjustment, dynamic cost (2), alterations, 2-1 and %, contracts with their
	 * alterations (a), the target under contract (b), a-b and %, progress settled (e) and not (f),
	 * alteration settlements, all done, work not done (a-e-f), target without contract (1-b).
	 */
	@Test
	public void costPlanExecution() throws Throwable {
		assertEquals("C0|140,000|150,000|145,000|3,000|-5,000|-3|133,000|150,000|-17,000|-11|20,000|5,000|0|25,000|108,000|0", subjectReport("CostPlanExecute",
				"finalCost", "modifyFinalCost", "wholeCost", "alterCost", "saveOver", "saveOverPer", "contractAmt", "contractCost", "contSaveOver",
				"contSaveOverPer", "finishProg", "unFinishProg", "alterSettle", "totalFinish", "unFinish", "unSignContract"));
	}

	/**
	 * The dynamic cost analysis (procedure P_DYNAMIC) of subject C0: last month nothing was
	 * signed, so its dynamic cost is the target left to plan; this month contracts 130000,
	 * alteration 3000, estimate rest 5000 and 32000 left to plan on C1, C2 20000 over its target.
	 */
	@Test
	public void dynamicCostAnalysis() throws Throwable {
		assertEquals("C0|140,000|150,000|150,000|170,000|20,000|0|130,000|0|3,000|0|5,000|150,000|32,000|20,000", subjectReport("DynamicAnaysisReport", "finalCost",
				"modifyFinalCost", "previousDynamicCost", "dynamicCost", "diffLastMonth", "previousAlreadyAmount", "alreadyAmount", "priviousContractAlter",
				"contractAlter", "previousPredictChange", "predictChange", "previuosWaitPlan", "waitPlan", "saveOver"));
	}

	/**
	 * The period cost change analysis by contracts (PeriodCostChangeAnalysis): a contract with a valid final settlement
	 * counts as actual cost (G) with its valid alteration.
	 */
	@Test
	public void periodCostChangeCountsTheAlterationOfASettledContract() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W2G2A_PJ', 'W2G2A', '变动项目', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('W2G2A_PA', 'W2G2A_PJ', 3, 1, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FPARENT, FPROJECT, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS) VALUES ('W2G2A_PAL', 'W2G2A_PA', 'W2G2A_PJ',"
				+ " 'W2G2A01', '变动土建', '9741', 1, 3)");
		sql("INSERT INTO TCONTRACT (FOID, FVOUCHERID, FTITLE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2G2A_HT', 'W2G2A-HT1', '变动合同', 'W2G2A_PJ', 3,"
				+ " '_DefaultCompanyOId')");
		sql("INSERT INTO TSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FAMOUNT) VALUES ('W2G2A_SL', 'W2G2A_HT', 'W2G2A_PAL', 50000)");
		sql("INSERT INTO TCONTRACTALTERATIONV (FOID, FCONTRACT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2G2A_BG', 'W2G2A_HT', 'W2G2A_PJ', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TCONTRACTALTERATIONVSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FMONEY) VALUES ('W2G2A_BGL', 'W2G2A_BG', 'W2G2A_PAL', 8000)");
		sql("INSERT INTO TCONTRACTSETTLEMENTV (FOID, FCONTRACT, FPROJECT, FCONTRACTSETTLEMENTTYPE, FSTATUS, FCOMPANYOID) VALUES ('W2G2A_JS', 'W2G2A_HT',"
				+ " 'W2G2A_PJ', 2, 3, '_DefaultCompanyOId')");
		JSONArray rows = JSONObject.fromObject(ContractSupport.report("PeriodCostChangeAnalysis", "company", "_DefaultCompanyOId", "project", "W2G2A_PJ",
				"dateType", "5", "status", "3")).getJSONArray("rows");
		assertEquals("58000", plain(new java.math.BigDecimal(rows.getJSONObject(0).getString("settlement"))));
	}

	/** The contract cost of the project's cost records: subject|amount. */
	static List<List<String>> costRecords() throws Throwable {
		List<List<String>> r = new ArrayList<List<String>>();
		for (Object o : rows("select FSUBJECT, FCONTRACTCOST from TCOSTRECORDS where FPROJECT = ? and FSUBJECT in ('PAL_JA', 'PAL_ZX') order by FSUBJECT", PROJECT)) {
			r.add(Arrays.asList((String) ((List) o).get(0), plain(((List) o).get(1))));
		}
		return r;
	}

	/**
	 * A contract's cost on a subject of the project's cost account (part 033) is posted, when
	 * the contract is valid, to the cost records of the subject and of the subject above it.
	 */
	@Test
	public void contractCostPostsToSubjects() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PA_BJ1', '滨江花园成本科目', ?, 3, '_DefaultCompanyOId')", PROJECT);
		for (String[] line : new String[][] { { "PAL_JA", "J01", "建安工程费", "2001", "0" }, { "PAL_ZX", "J0101", "装修工程", "20011001", "1" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 'PA_BJ1', ?, 3,"
					+ " '_DefaultCompanyOId')", line[0], line[1], line[2], line[3], line[4], PROJECT);
			sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FCONTRACTCOST) VALUES (?, ?, 0)", PROJECT, line[0]);
		}
		op("A_ContractRegister", "create");
		pick("A_ContractRegister", "Project", "project", PROJECT);
		pick("A_ContractRegister", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		assertNull(error(op("A_ContractRegister", "createDetail", "property", "subjectLine")));
		// the subject typed by its code (the prompt's first page need not hold it), the project chosen
		assertNull(error(op("Prompt", "findByProperty", "activitycode", "A_ContractRegister", "MClassCode", "ProjectAccountLine", "relation", "projectSubject",
				"property", "code", "value", "J0101", "oprVO", "oprDetailValueObject")));
		op("Prompt", "initial", "activitycode", "A_ContractRegister", "MClassCode", "Project");
		assertNull(error(op("Prompt", "select", "activitycode", "A_ContractRegister", "MClassCode", "Project", "oid", PROJECT, "relation", "costproject",
				"oprVO", "oprDetailValueObject")));
		// the line's amount is the sum of its products' amounts (product,unit,quantity,amount)
		op("A_ContractRegister", "saveDetail", "property", "subjectLine", "datas", "PS_1,1,1,40000");
		assertEquals("科目金额之和不等于合同金额,请核实", save("A_ContractRegister", "voucherID", "HT-CB1", "title", "装修合同", "originalEffectiveAmount", "50000"));
		assertEquals(Arrays.asList(Arrays.asList("PAL_JA", "0"), Arrays.asList("PAL_ZX", "0")), costRecords());
		assertNull(save("A_ContractRegister", "voucherID", "HT-CB1", "title", "装修合同", "originalEffectiveAmount", "40000", "originalTotalAmount", "40000",
				"naturalEffectiveAmount", "40000", "naturalTotalAmount", "40000"));
		assertEquals(Arrays.asList(PROJECT, 3), row("select FPROJECT, FSTATUS from TCONTRACT where FVOUCHERID = 'HT-CB1'"));
		assertEquals(Arrays.asList(Arrays.asList("PAL_JA", "40000"), Arrays.asList("PAL_ZX", "40000")), costRecords());
		// the contract's cost accounting opens from the contract (the contract screen's action names its main)
		String contract = (String) row("select FOID from TCONTRACT where FVOUCHERID = 'HT-CB1'").get(0);
		String accounting = op("CostAccounting", "costAccount", "activitycode", "A_ContractRegister", "oid", contract);
		assertTrue(accounting, error(accounting) == null && accounting.contains(contract) && accounting.contains("value=\"40000.0000000000\""));
	}

	/**
	 * A transfer of owner-supplied materials (refused without its transfer-in company, project
	 * and order): lines from a site check, each with a transfer quantity; once valid, an order of the
	 * transfer-in project.
	 */
	@Test
	public void supplyTransfer() throws Throwable {
		ContractSupport.admin();
		// the transfer-in order (an application of material 钢管) and a site check of 8 of it on an order at 50
		sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('SUP_T1', 'T1', '钢管', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSUPPLYAPPLICATION (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('SA_TR', 'SQ-TR', ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TSUPPLYAPPLICATIONLINE (FOID, FPARENT, FINDEX, FCODE, FNAME) VALUES ('SAL_TR', 'SA_TR', 1, 'SUP_T1', '钢管')");
		sql("INSERT INTO TSUPPLYDEPOSITBILL (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('SDB_T', 'DH-T', ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TSUPPLYDEPOSITBILLLINE (FOID, FPARENT, FINDEX, FSUPPLY, FNAME, FBILLSUM, FBILLPRICE, FBILLAMOUNT) VALUES ('SDBL_T1', 'SDB_T', 1, 'SUP_T1', '钢管', 10,"
				+ " 50, 500)");
		sql("INSERT INTO TSUPPLYMATERIALSCHECK (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('SMC_T', 'YS-T', ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TSUPPLYMATERIALSCHECKLINE (FOID, FPARENT, FINDEX, FSUPPLYINFO, FCODE, FNAME, FCHECKNUMBER, FODDNUMBER) VALUES ('SMCL_T1', 'SMC_T', 1, 'SUP_T1',"
				+ " 'T1', '钢管', 8, 'SDB_T')");
		op("SupplyTransferAllocate", "create");
		assertEquals("调入信息:调入公司，调入项目，调入采购单号不能为空，请核实！", save("SupplyTransferAllocate", "voucherID", "DB-01"));
		pick("SupplyTransferAllocate", "Project", "project", PROJECT);
		pick("SupplyTransferAllocate", "Company", "enterCompany", "_DefaultCompanyOId");
		pick("SupplyTransferAllocate", "SupplyApplication", "supplyVoucherID", "SA_TR");
		// the check's materials of the order come over as lines, each to be given its transfer quantity
		assertNull(error(op("SupplyTransferAllocate", "saveSupplyTransferAllocateLine", "oid", "SMC_T")));
		assertEquals("明细行材料名【钢管】的调拨数量必须大于0，请核实！", save("SupplyTransferAllocate", "voucherID", "DB-01"));
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(
				op("SupplyTransferAllocate", "initialDetail", "property", "supplyTransferAllocateLine"));
		assertTrue(line.find());
		assertNull(error(op("SupplyTransferAllocate", "modifyDetail", "property", "supplyTransferAllocateLine", "oid", line.group(1))));
		assertNull(error(op("SupplyTransferAllocate", "saveDetail", "property", "supplyTransferAllocateLine", "model.oprDetailValueObject.transferSum", "5",
				"model.oprDetailValueObject.transferAmount", "250")));
		assertNull(save("SupplyTransferAllocate", "voucherID", "DB-01"));
		assertEquals(Arrays.asList(PROJECT, "_DefaultCompanyOId", "SA_TR", 3),
				row("select FPROJECT, FENTERCOMPANY, FSUPPLYVOUCHERID, FSTATUS from TSUPPLYTRANSFERALLOCATE where FVOUCHERID = 'DB-01'"));
		assertEquals(Arrays.asList(Arrays.asList("钢管", "8", "5", "250", "400", "SMC_T", "SDB_T")), plainRows("select l.FNAME, l.FCHANGESUM, l.FTRANSFERSUM,"
				+ " l.FTRANSFERAMOUNT, l.FBILLAMOUNT, l.FSUPPLYCHECK, l.FDEPOSITBILLVOUCHERID from TSUPPLYTRANSFERALLOCATE a join TSUPPLYTRANSFERALLOCATELINE l"
				+ " on l.FPARENT = a.FOID where a.FVOUCHERID = 'DB-01'"));
		// the valid transfer makes the transfer-in project's order of what it transfers
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, 3, "250")), plainRows("select b.FPROJECT, b.FSTATUS, b.FTOTALAMOUNT from TSUPPLYDEPOSITBILL b join"
				+ " TSUPPLYTRANSFERALLOCATE a on a.FOID = b.FSRCVOUCHEROID where a.FVOUCHERID = 'DB-01'"));
		// and the transfer-out side's unsubscribe of the quantity transferred, at its money
		assertEquals(Arrays.asList(Arrays.asList("5", "250", "250")), plainRows("select l.FTHISUNSUBSCRIBENUMBER, l.FUNSUBSCRIBEMONEY, u.FTOTALAMOUNT from"
				+ " TSUPPLYUNSUBSCRIBE u join TSUPPLYUNSUBSCRIBELINE l on l.FPARENT = u.FOID join TSUPPLYTRANSFERALLOCATE a on a.FOID = u.FSRCVOUCHEROID"
				+ " where a.FVOUCHERID = 'DB-01'"));
	}

	/**
	 * Owner-supplied materials: an order application of two materials picked from the
	 * materials list, then deposit bill, site check and recognition of the project.
	 */
	@Test
	public void ownerSuppliedMaterials() throws Throwable {
		ContractSupport.admin();
		for (String[] m : new String[][] { { "SUP_GJ", "GJ01", "螺纹钢", "HRB400" }, { "SUP_SN", "SN01", "水泥", "P.O42.5" } }) {
			sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSPECIFICATION, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 3, '_DefaultCompanyOId')", m[0], m[1],
					m[2], m[3]);
		}
		op("SupplyApplication", "create");
		pick("SupplyApplication", "Project", "project", PROJECT);
		assertEquals("{\"returnValue\":\"true\",\"errors\":[]}",
				op("SupplyApplication", "setSupplyVO", "property", "supplyApplicationLine", "oid", "SUP_GJ,SUP_SN,").trim());
		assertNull(save("SupplyApplication", "voucherID", "SQ-01"));
		assertEquals(Arrays.asList(Arrays.asList("螺纹钢", "HRB400", 1, PROJECT, 3), Arrays.asList("水泥", "P.O42.5", 2, PROJECT, 3)), rows("select l.FNAME, l.FSPECIFICATION, l.FINDEX, a.FPROJECT, a.FSTATUS from TSUPPLYAPPLICATIONLINE l join TSUPPLYAPPLICATION a on a.FOID = l.FPARENT where a.FVOUCHERID = 'SQ-01' order by l.FINDEX"));
		assertNull(projectVoucher("SupplyDepositBill", "voucherID", "DH-01", "supplyName", "钢筋", "totalAmount", "45000"));
		assertNull(projectVoucher("SupplyMaterialsCheck", "voucherID", "YS-01", "demandName", "钢筋进场", "checkDate", "2026-11-20"));
		assertNull(projectVoucher("SupplyRecognition", "voucherID", "RZ-01", "name", "钢筋认质"));
		assertEquals(Arrays.asList(Arrays.asList("DH-01", PROJECT, 3), Arrays.asList("YS-01", PROJECT, 3), Arrays.asList("RZ-01", PROJECT, 3)),
				rows("select FVOUCHERID, FPROJECT, FSTATUS from TSUPPLYDEPOSITBILL where FVOUCHERID = 'DH-01' union all select FVOUCHERID, FPROJECT, FSTATUS from TSUPPLYMATERIALSCHECK"
						+ " where FVOUCHERID = 'YS-01' union all select FVOUCHERID, FPROJECT, FSTATUS from TSUPPLYRECOGNITION where FVOUCHERID = 'RZ-01'"));
	}

	/**
	 * The supply payment and materials check reports of the project, whose order has neither a supplier nor a
	 * construction unit in the provider directory: the order and its check listed (before, a missing name failed the
	 * report); the payments from a start date alone leave out an older order (before, a start date alone was dropped).
	 */
	@Test
	public void supplyReportsOfAnOrderWithoutSupplier() throws Throwable {
		ContractSupport.admin();
		String c = "'_DefaultCompanyOId'";
		sql("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W4G_PD', 'W4G-PD', 'W4G供应商', 3, " + c + ")");
		for (String[] d : new String[][] { { "W4G_DB0", "W4G-DH0", "W4G_PD", "2019-05-01" }, { "W4G_DB1", "W4G-DH1", null, LocalDate.now().toString() } }) {
			sql("INSERT INTO TSUPPLYDEPOSITBILL (FOID, FVOUCHERID, FCONTRACTPARTA, FPROJECT, FSTATUS, FCREATETIME, FCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?, " + c + ")", d[0], d[1],
					d[2], PROJECT, d[3]);
			sql("INSERT INTO TSUPPLYDEPOSITBILLLINE (FOID, FPARENT, FINDEX, FSUPPLY, FBILLPRICE, FBILLAMOUNT) VALUES (?, ?, 1, 'W4G_S1', 50, 500)", d[0] + "L", d[0]);
		}
		String payments = ContractSupport.report("SupplyPayment", "company", "_DefaultCompanyOId", "project", PROJECT, "voucherDate_GTE", "2020-01-01");
		assertTrue(payments, payments.contains("W4G-DH1") && !payments.contains("W4G-DH0"));
		sql("INSERT INTO TSUPPLYMATERIALSCHECK (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCHECKDATE, FCOMPANYOID) VALUES ('W4G_YS1', 'W4G-YS1', ?, 3, ?, " + c + ")", PROJECT,
				LocalDate.now().toString());
		sql("INSERT INTO TSUPPLYMATERIALSCHECKLINE (FOID, FPARENT, FINDEX, FSUPPLYINFO, FCHECKNUMBER, FODDNUMBER) VALUES ('W4G_YL1', 'W4G_YS1', 1, 'W4G_S1', 4, 'W4G_DB1')");
		String checks = ContractSupport.report("SupplyMaterialsCheckReport", "company", "_DefaultCompanyOId", "project", PROJECT, "voucherId", "W4G-YS");
		assertTrue(checks, checks.contains("W4G-YS1"));
	}

	/**
	 * The quantity and arrival date of a material picked for an order application entered in its line of the form's grid;
	 * before, the grid had no column (no sub-class item of supplyApplicationLine) and its rows no oid, so the quantity never
	 * reached the save, and with the date in a text column the date stayed unset.
	 */
	@Test
	public void supplyApplicationQuantityEnteredInItsGrid() throws Throwable {
		materialPickedAndEnteredInGrid("SupplyApplication", "supplyApplicationLine", "W3N_SUP1", "W3N钢板", "W3N-SQ1", "\"applicationNum\":\"12\",\"reachDate\":\"2052-05-20\",\"remark\":\"W3N三层\"");
		assertEquals(Arrays.asList(Arrays.asList("W3N钢板", "12", "2052-05-20", "W3N三层")), plainRows("select l.FNAME, l.FAPPLICATIONNUM, CAST(CAST(l.FREACHDATE AS DATE) AS VARCHAR), l.FREMARK"
				+ " from TSUPPLYAPPLICATIONLINE l join TSUPPLYAPPLICATION a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W3N-SQ1'"));
	}

	/**
	 * The quantity and prices of a material picked for a quality recognition entered in its line of the form's grid;
	 * before, the grid had no column (no sub-class item of supplyRecognitionLine) and its rows no oid.
	 */
	@Test
	public void supplyRecognitionPricesEnteredInItsGrid() throws Throwable {
		materialPickedAndEnteredInGrid("SupplyRecognition", "supplyRecognitionLine", "W3N_SUP2", "W3N面砖", "W3N-RZ1",
				"\"num\":\"30\",\"unitPriceA\":\"85\",\"totalPriceA\":\"2550\"");
		assertEquals(Arrays.asList(Arrays.asList("W3N面砖", "30", "85", "2550")), plainRows("select l.FNAME, l.FNUM, l.FUNITPRICEA, l.FTOTALPRICEA from"
				+ " TSUPPLYRECOGNITIONLINE l join TSUPPLYRECOGNITION r on r.FOID = l.FPARENT where r.FVOUCHERID = 'W3N-RZ1'"));
	}

	/**
	 * An order of an application's materials: the application picked brings its lines over (changeSupplyVoucherID) as
	 * rows of the form's grid, where the quantity and price ordered are entered; before, the grid had no column (no sub-class
	 * item of supplyDepositBillLine) and its rows no oid, so the line kept the quantity applied for and no price.
	 */
	@Test
	public void supplyOrderQuantityEnteredInItsGrid() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W3N_SUP4', 'W3N04', 'W3N木方', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSUPPLYAPPLICATION (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W3N_SQA', 'W3N-SA', ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TSUPPLYAPPLICATIONLINE (FOID, FPARENT, FINDEX, FCODE, FCODEID, FNAME, FAPPLICATIONNUM) VALUES ('W3N_SQL1', 'W3N_SQA', 1, 'W3N_SUP4',"
				+ " 'W3N_SUP4', 'W3N木方', 20)");
		op("SupplyDepositBill", "create");
		pick("SupplyDepositBill", "Project", "project", PROJECT);
		pick("SupplyDepositBill", "SupplyApplication", "supplyVoucherID", "W3N_SQA");
		op("SupplyDepositBill", "changeSupplyVoucherID");
		multipart("SupplyDepositBill", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"supplyDepositBillLine\",\"edit\":true}");
		String data = multipart("SupplyDepositBill", "getJqGridData", "isAjaxEvent", "true", "property", "supplyDepositBillLine");
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, line.find());
		assertNull(error(multipart("SupplyDepositBill", "save", "model.oprValueObject.voucherID", "W3N-DH1", "JsonDataSrc_supplyDepositBillLine",
				"[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\",\"billSum\":\"6\",\"billPrice\":\"50\",\"billAmount\":\"300\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W3N木方", "20", "6", "50", "300")), plainRows("select l.FNAME, l.FSUM, l.FBILLSUM, l.FBILLPRICE, l.FBILLAMOUNT"
				+ " from TSUPPLYDEPOSITBILLLINE l join TSUPPLYDEPOSITBILL b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W3N-DH1'"));
	}

	/**
	 * An order of an application's material whose line is posted from the form's grid with no quantity difference: saved
	 * without one (before, the flag was a text column and its posted "false" was stored true).
	 */
	@Test
	public void supplyOrderLineWithoutDifferenceInItsGrid() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W2R4_SUP1', 'W2R401', 'W2R4模板', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSUPPLYAPPLICATION (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2R4_SQA', 'W2R4-SA', ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TSUPPLYAPPLICATIONLINE (FOID, FPARENT, FINDEX, FCODE, FCODEID, FNAME, FAPPLICATIONNUM) VALUES ('W2R4_SQL1', 'W2R4_SQA', 1, 'W2R4_SUP1',"
				+ " 'W2R4_SUP1', 'W2R4模板', 8)");
		op("SupplyDepositBill", "create");
		pick("SupplyDepositBill", "Project", "project", PROJECT);
		pick("SupplyDepositBill", "SupplyApplication", "supplyVoucherID", "W2R4_SQA");
		op("SupplyDepositBill", "changeSupplyVoucherID");
		multipart("SupplyDepositBill", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"supplyDepositBillLine\",\"edit\":true}");
		String data = multipart("SupplyDepositBill", "getJqGridData", "isAjaxEvent", "true", "property", "supplyDepositBillLine");
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, line.find());
		assertNull(error(multipart("SupplyDepositBill", "save", "model.oprValueObject.voucherID", "W2R4-DH1", "JsonDataSrc_supplyDepositBillLine",
				"[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\",\"billSum\":\"8\",\"billPrice\":\"20\",\"billAmount\":\"160\",\"differentNumber\":\"false\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W2R4模板", "8", false)), plainRows("select l.FNAME, l.FBILLSUM, l.FDIFFERENTNUMBER"
				+ " from TSUPPLYDEPOSITBILLLINE l join TSUPPLYDEPOSITBILL b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W2R4-DH1'"));
	}

	/** A material picked on the screen (setSupplyVO) becomes a row of the form's grid; that row posted with these fields, saved. */
	private static void materialPickedAndEnteredInGrid(String action, String property, String supply, String name, String voucher, String fields)
			throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 3, '_DefaultCompanyOId')", supply, supply, name);
		op(action, "create");
		pick(action, "Project", "project", PROJECT);
		op(action, "setSupplyVO", "property", property, "oid", supply + ",");
		multipart(action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
		String data = multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", property);
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, line.find());
		assertNull(error(multipart(action, "save", "model.oprValueObject.voucherID", voucher, "JsonDataSrc_" + property,
				"[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\"," + fields + "}]")));
	}

	/**
	 * A return of owner-supplied materials: an order (deposit bill) of two materials, the
	 * partial return type, the order picked: its lines come over, each to return its order quantity.
	 */
	@Test
	public void supplyUnsubscribe() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('SUP_U1', 'U1', '瓷砖', 3, '_DefaultCompanyOId'), ('SUP_U2', 'U2', '涂料', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSUPPLYDEPOSITBILL (FOID, FVOUCHERID, FPROJECT, FSTATUS, FSUPPLYBILLSTATUS, FCOMPANYOID) VALUES ('SDB_U', 'DH-U', ?, 3, 1, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TSUPPLYDEPOSITBILLLINE (FOID, FPARENT, FINDEX, FSUPPLY, FNAME, FBILLSUM, FBILLPRICE, FBILLAMOUNT) VALUES ('SDBL_U1', 'SDB_U', 1, 'SUP_U1', '瓷砖', 10, 100, 1000),"
				+ " ('SDBL_U2', 'SDB_U', 2, 'SUP_U2', '涂料', 5, 200, 1000)");
		sql("INSERT INTO TUNSUBSCRIBETYPE (FOID, FCODE, FNAME, FUNSUBSCRIBETYPE, FSTATUS) VALUES ('UT_PART', 'T2', '部分退订', 2, 3)");
		op("SupplyUnsubscribe", "create");
		pick("SupplyUnsubscribe", "Project", "project", PROJECT);
		pick("SupplyUnsubscribe", "UnsubscribeType", "unsubscribeType", "UT_PART");
		assertEquals("没有可退订的材料", save("SupplyUnsubscribe", "voucherID", "TD-01"));
		pick("SupplyUnsubscribe", "SupplyDepositBill", "orderNumber", "SDB_U");
		op("SupplyUnsubscribe", "orderNumberChanged");
		assertNull(save("SupplyUnsubscribe", "voucherID", "TD-01"));
		assertEquals(Arrays.asList(Arrays.asList("瓷砖", "10", "1000", "SDB_U", 3), Arrays.asList("涂料", "5", "1000", "SDB_U", 3)), plainRows(
				"select l.FMATERIALNAME, l.FTHISUNSUBSCRIBENUMBER, l.FUNSUBSCRIBEMONEY, u.FORDERNUMBER, u.FSTATUS from TSUPPLYUNSUBSCRIBELINE l join TSUPPLYUNSUBSCRIBE u on u.FOID = l.FPARENT"
				+ " where u.FVOUCHERID = 'TD-01' order by l.FINDEX"));
	}

	/**
	 * A partial return: the order's line comes over (orderNumberChanged) as a row of the form's grid, where the quantity
	 * and money to return are entered; before, the grid had no column (no sub-class item of supplyUnsubscribeLine) and its rows
	 * no oid, so the line was saved with the whole order quantity.
	 */
	@Test
	public void supplyUnsubscribeQuantityEnteredInItsGrid() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W3N_SUP3', 'W3N03', 'W3N地板', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSUPPLYDEPOSITBILL (FOID, FVOUCHERID, FPROJECT, FSTATUS, FSUPPLYBILLSTATUS, FCOMPANYOID) VALUES ('W3N_SDB', 'W3N-DHU', ?, 3, 1,"
				+ " '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TSUPPLYDEPOSITBILLLINE (FOID, FPARENT, FINDEX, FSUPPLY, FNAME, FBILLSUM, FBILLPRICE, FBILLAMOUNT) VALUES ('W3N_DBL1', 'W3N_SDB', 1,"
				+ " 'W3N_SUP3', 'W3N地板', 10, 100, 1000)");
		sql("INSERT INTO TUNSUBSCRIBETYPE (FOID, FCODE, FNAME, FUNSUBSCRIBETYPE, FSTATUS) VALUES ('W3N_UT', 'W3NT2', 'W3N部分退订', 2, 3)");
		op("SupplyUnsubscribe", "create");
		pick("SupplyUnsubscribe", "Project", "project", PROJECT);
		pick("SupplyUnsubscribe", "UnsubscribeType", "unsubscribeType", "W3N_UT");
		pick("SupplyUnsubscribe", "SupplyDepositBill", "orderNumber", "W3N_SDB");
		op("SupplyUnsubscribe", "orderNumberChanged");
		multipart("SupplyUnsubscribe", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"supplyUnsubscribeLine\",\"edit\":true}");
		String data = multipart("SupplyUnsubscribe", "getJqGridData", "isAjaxEvent", "true", "property", "supplyUnsubscribeLine");
		java.util.regex.Matcher line = java.util.regex.Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, line.find());
		assertNull(error(multipart("SupplyUnsubscribe", "save", "model.oprValueObject.voucherID", "W3N-TD1", "JsonDataSrc_supplyUnsubscribeLine",
				"[{\"oid\":\"" + line.group(1) + "\",\"oprStatus\":\"1\",\"thisUnsubscribeNumber\":\"4\",\"unsubscribeMoney\":\"400\"}]")));
		assertEquals(Arrays.asList(Arrays.asList("W3N地板", "4", "400", "W3N_SDB")), plainRows("select l.FMATERIALNAME, l.FTHISUNSUBSCRIBENUMBER,"
				+ " l.FUNSUBSCRIBEMONEY, u.FORDERNUMBER from TSUPPLYUNSUBSCRIBELINE l join TSUPPLYUNSUBSCRIBE u on u.FOID = l.FPARENT where u.FVOUCHERID = 'W3N-TD1'"));
	}

	/** A query's rows, amounts as plain numbers. */
	static List<List<Object>> plainRows(String sql) throws Throwable {
		List<List<Object>> result = new ArrayList<List<Object>>();
		for (Object r : rows(sql)) {
			List<Object> line = new ArrayList<Object>();
			for (Object v : (List) r) {
				line.add(v instanceof java.math.BigDecimal ? plain(v) : v);
			}
			result.add(line);
		}
		return result;
	}

	/**
	 * 015 (detail lines): a line added to an invoice's cost sharing and to a contract plan on their
	 * screens: each lines list answers the line with the subject or remark posted.
	 */
	@Test
	public void invoiceShareAndContractPlanLinesAdded() throws Throwable {
		String[][] lines = { { "BillVoucherManager", "billVoucherManagerSharelLine", "subjectName", "分摊科目BV15" },
				{ "ContractPlanBook", "contractPlanBookSubjectLine", "remark", "合约说明CP15" } };
		for (String[] line : lines) {
			op(line[0], "create");
			op(line[0], "createDetail", "property", line[1]);
			String list = op(line[0], "saveDetail", "property", line[1], "model.oprDetailValueObject." + line[2], line[3]);
			assertNull(line[0], error(list));
			assertTrue(list, list.contains("<body class=\"detaillist\"") && list.contains(">" + line[3] + "<"));
		}
	}

	/**
	 * A cost forecast made for a project of its own (PROJECT_key, granted to the contract staff) whose account holds the subjects
	 * given (oid, code, struid, final, dynamic and contract cost of its cost records; the names prefix + code): the forecast's
	 * form with the project chosen, its lines taken from the account (changeProject).
	 */
	private static void forecastOfItsProject(String key, String code, String prefix, String[][] subjects) throws Throwable {
		String project = "PROJECT_" + key;
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, '_DefaultCompanyOId')", project, code, prefix + "项目");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, '_DefaultCompanyOId')", "PAU_" + key, project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES (?, 'STAFF_HT')", "PAU_" + key);
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES (?, ?, ?, 3, 1, '_DefaultCompanyOId')", "PA_" + key,
				prefix + "科目", project);
		for (String[] s : subjects) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 1, ?, ?, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], prefix + s[1], s[2], "PA_" + key, project);
			sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST, FDYNAMICCOST, FCONTRACTCOST) VALUES (?, ?, ?, ?, ?)", project, s[0], s[3], s[4], s[5]);
		}
		op("CostPrediction", "initial");
		op("CostPrediction", "create");
		pick("CostPrediction", "Project", "project", project);
		assertNull(error(op("CostPrediction", "changeProject")));
	}

	/**
	 * The target profit register's automatic calculation in a company of its own (W5R4C_CO; its operation settings are one
	 * record): the land transfer fee account picked in the operation settings' form and saved; the register's calculation sums the
	 * cost measure's cost of that account as the land transfer fee and takes its deductible tax at the settings' rate.
	 */
	@Test
	public void targetProfitLandTransferFeeOfTheSettingsAccount() throws Throwable {
		ContractSupport.admin();
		String company = "W5R4C_CO";
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES (?, ?, 'W5R4C公司', 'W5R4C', 1, 0, 3, ?, 1)",
				company, company, company);
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID) VALUES ('W5R4C_ST', 'W5R4CS1', 'W5R4C成本员', 3, ?)", company);
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF, FVALIDCODE)"
				+ " VALUES ('W5R4C_US', 'w5r4c', 'W5R4C成本', ?, 1, 0, 0, 1, 0, 3, ?, 'W5R4C_ST', ?)", org.evlaren.common.util.PasswordSecurityUtil.encrypt("w5r4c"),
				company, org.evlaren.web.utils.Encrypt.getMD5("W5R4C_US-init"));
		WebSupport.Client user = WebSupport.signIn("w5r4c", "w5r4c");
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FMARKETING) VALUES ('W5R4C_PRJ', 'W5R4CP', 'W5R4C一期', 1, 3, ?, 1)", company);
		// the project granted to the user's staff member, as the project prompt lists only granted projects
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W5R4C_PA', 'W5R4C_PRJ', 3, ?)", company);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W5R4C_PA', 'W5R4C_ST')");
		sql("INSERT INTO TPROJECTSALEPARAMETER (FOID, FPROJECT, FVALUEADDEDTAX, FSTATUS, FCOMPANYOID) VALUES ('W5R4C_SP', 'W5R4C_PRJ', 9, 3, ?)", company);
		sql("INSERT INTO TGROUPACCOUNTLINE (FOID, FACCTCODE, FACCTNAME, FSTATUS, FCOMPANYOID) VALUES ('W5R4C_GA1', 'W5R4C-GA1', 'W5R4C土地款', 3, ?),"
				+ " ('W5R4C_GA2', 'W5R4C-GA2', 'W5R4C建安款', 3, ?)", company, company);
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FSHARETYPEID, FSTATUS, FCOMPANYOID) VALUES ('W5R4C_PA1', 'W5R4C_GA1', 3, ?), ('W5R4C_PA2', 'W5R4C_GA2', 3, ?)",
				company, company);
		sql("INSERT INTO TMEASURINGPHASE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W5R4C_MP', 'W5R4C-MP', 'W5R4C目标成本', 3, ?)", company);
		sql("INSERT INTO TCOSTMEASURE (FOID, FPROJECT, FSTAGE, FVOUCHERDATE, FSTATUS, FCOMPANYOID) VALUES ('W5R4C_CM', 'W5R4C_PRJ', 'W5R4C_MP', '2020-01-01', 3, ?)",
				company);
		sql("INSERT INTO TCOSTMEASURELINE (FOID, FPARENT, FSUBJECT, FCOST, FSTATUS, FCOMPANYOID) VALUES ('W5R4C_CML1', 'W5R4C_CM', 'W5R4C_PA1', 1090000, 3, ?),"
				+ " ('W5R4C_CML2', 'W5R4C_CM', 'W5R4C_PA2', 500000, 3, ?)", company, company);
		as(user, "OperationSetting", "create");
		as(user, "Prompt", "findByProperty", "MClassCode", "GroupAccountLine", "activitycode", "OperationSetting", "relation", "landTransferFeeAccount", "property",
				"acctCode", "value", "W5R4C-GA1");
		assertNull(error(as(user, "Prompt", "select", "MClassCode", "GroupAccountLine", "activitycode", "OperationSetting", "relation", "landTransferFeeAccount",
				"oid", "W5R4C_GA1")));
		assertNull(error(as(user, "OperationSetting", "save", "model.oprValueObject.deductionTaxRateOfLandTransferFee", "9", "model.oprValueObject.incomeTaxRate",
				"25", "model.oprValueObject.landTransferFeeAccount", "W5R4C_GA1")));
		assertEquals(Arrays.asList("W5R4C_GA1"), row("select a.FGROUPACCOUNTLINE from TOPERATIONSETTING_LANDTRANSFERFEEACCOUNT a join TOPERATIONSETTING s"
				+ " on s.FOID = a.FOPERATIONSETTING where s.FCOMPANYOID = ?", company));
		as(user, "ProjectTargetProfitRegister", "create");
		String[][] picks = { { "Project", "project", "W5R4C_PRJ" }, { "MeasuringPhase", "measuringPhase", "W5R4C_MP" } };
		for (String[] p : picks) {
			as(user, "Prompt", "findByProperty", "MClassCode", p[0], "activitycode", "ProjectTargetProfitRegister", "relation", p[1], "property", "oid", "value", p[2]);
			assertNull(error(as(user, "Prompt", "select", "MClassCode", p[0], "activitycode", "ProjectTargetProfitRegister", "relation", p[1], "oid", p[2])));
		}
		// the form's two grids (their models fetched as the page does) posted with the calculation: a sale income of 100 m2 at 10900
		// and a cost of 500000
		java.util.Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("activitycode", "ProjectTargetProfitRegister");
		fields.put("isAjaxEvent", "true");
		fields.put("operation", "getJqGridModel");
		for (String grid : new String[] { "targetIncomeSummaryLine", "targetOutputSummaryLine" }) {
			fields.put("tagParams", "{\"property\":\"" + grid + "\",\"edit\":true}");
			WebSupport.upload(user, "/ProjectTargetProfitRegister.action", fields, null, null, null);
		}
		fields.remove("tagParams");
		fields.put("operation", "autoCalData");
		fields.put("JsonDataSrc_targetIncomeSummaryLine", "[{\"oid\":\"W5R4C_TI1\",\"oprStatus\":\"-1\",\"targetSaleArea\":\"100\",\"targetSalePrice\":\"10900\"}]");
		fields.put("JsonDataSrc_targetOutputSummaryLine", "[{\"oid\":\"W5R4C_TO1\",\"oprStatus\":\"-1\",\"projectAccountLine\":\"W5R4C建安款,,W5R4C_PA2\",\"targetCostAmountAfterTax\":\"500000\","
				+ "\"targetCostInputTax\":\"0\"}]");
		String result = WebSupport.upload(user, "/ProjectTargetProfitRegister.action", fields, null, null, null).body;
		// land transfer fee (C) the account's 1090000 (not the other account's 500000), its tax (G) 1090000 * 9% / 1.09, the target profit (A)
		// 1000000 - 500000 + 90000
		assertTrue(result, result.contains("{\"A\":590000,") && result.contains(",\"C\":1090000,") && result.contains(",\"G\":90000,"));
		// the phase chosen again: its cost line (a top-level subject, 500000 taxed 30000) beside the posted one, input tax 30000 (VAT payable
		// (D) -30000); chosen once more, the VAT row is not summed on top of the payable: the before-tax output (F) 500000 + 470000 - 30000, the
		// profit (A) 1000000 - 970000 + 90000
		sql("UPDATE TPROJECTACCOUNTLINE SET FSTRUID = '1001' WHERE FOID = 'W5R4C_PA2'");
		sql("UPDATE TCOSTMEASURELINE SET FCOSTTAX = 30000 WHERE FOID = 'W5R4C_CML2'");
		fields.keySet().removeIf(k -> k.startsWith("JsonDataSrc_"));
		fields.put("operation", "changeMeasuringPhase");
		WebSupport.upload(user, "/ProjectTargetProfitRegister.action", fields, null, null, null);
		result = WebSupport.upload(user, "/ProjectTargetProfitRegister.action", fields, null, null, null).body;
		assertTrue(result, result.contains("{\"A\":120000,") && result.contains(",\"D\":-30000,") && result.contains(",\"F\":940000,"));
	}

	/**
	 * A voucher reopened (modify) and saved as its page saves it: every grid of the form (the screen's getEditDetailProperty) asked
	 * and its rows posted back as received, the line of the given oid given a value in one cell; the page's error.
	 */
	static String savedWithEveryGrid(String action, String oid, String grids, String line, String property, String value, String... header)
			throws Throwable {
		op(action, "initial");
		assertNull(error(op(action, "modify", "oid", oid)));
		return ContractSupport.savedWithEveryGrid(action, grids, null, "oid", line, property, value, header);
	}

	/**
	 * Lines the code makes (or entered in detail forms) of an invoice, a contract plan approval and the
	 * owner-supplied materials' order, site check, transfer and return, reopened and saved as their page saves them: each
	 * line kept, a remark (the approval line's name, the invoice line's specification) typed in one grid stored; before, these
	 * grids had no column and their rows no oid, so the save deleted every line.
	 */
	@Test
	public void linesKeptWhenTheirFormIsSaved() throws Throwable {
		ContractSupport.admin();
		String c = "'_DefaultCompanyOId'";
		sql("INSERT INTO TSUPPLY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W4R4C_S1', 'W4R4CS1', 'W4R4C地砖', 3, " + c + ")");
		// an order of the project (header on its screen) with a subject line
		assertNull(projectVoucher("SupplyDepositBill", "voucherID", "W4R4C-D1"));
		String order = (String) row("select FOID from TSUPPLYDEPOSITBILL where FVOUCHERID = 'W4R4C-D1'").get(0);
		sql("INSERT INTO TSUPPLYDEPOSITBILLSUBJECTLINE (FOID, FPARENT, FINDEX, FSUBJECTNAME, FAMOUNT) VALUES ('W4R4C_L1', ?, 1, 'W4R4C科目1', 100)", order);
		assertNull(savedWithEveryGrid("SupplyDepositBill", order, "supplyDepositBillLine,supplyDepositBillSubjectLine", "W4R4C_L1", "remark", "W4R4C备注1",
				"model.oprValueObject.voucherID", "W4R4C-D1"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4C科目1", "W4R4C备注1")), rows("select FSUBJECTNAME, FREMARK from TSUPPLYDEPOSITBILLSUBJECTLINE where FPARENT = ?",
				order));
		// a site check of the project with a material line (no quantity difference) and a subject line
		assertNull(projectVoucher("SupplyMaterialsCheck", "voucherID", "W4R4C-YS", "demandName", "W4R4C进场", "checkDate", "2026-11-20"));
		String check = (String) row("select FOID from TSUPPLYMATERIALSCHECK where FVOUCHERID = 'W4R4C-YS'").get(0);
		sql("INSERT INTO TSUPPLYMATERIALSCHECKLINE (FOID, FPARENT, FINDEX, FSUPPLYINFO, FNAME, FCHECKNUMBER, FORDERNUMBER, FDIFFERENTNUMBER,"
				+ " FODDNUMBER) VALUES ('W4R4C_L2', ?, 1, 'W4R4C_S1', 'W4R4C地砖', 8, 10, false, ?)", check, order);
		sql("INSERT INTO TSUPPLYMATERIALSCHECKSUBJECTLINE (FOID, FPARENT, FINDEX, FSUBJECTNAME, FAMOUNT) VALUES ('W4R4C_L3', ?, 1, 'W4R4C科目3', 300)", check);
		assertNull(savedWithEveryGrid("SupplyMaterialsCheck", check, "supplyMaterialsCheckLine,supplyMaterialsCheckSubjectLine", "W4R4C_L2", "remark",
				"W4R4C备注2", "model.oprValueObject.voucherID", "W4R4C-YS"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4C地砖", "8", false, "W4R4C备注2")), plainRows("select FNAME, FCHECKNUMBER, FDIFFERENTNUMBER, FREMARK"
				+ " from TSUPPLYMATERIALSCHECKLINE where FPARENT = '" + check + "'"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4C科目3")), rows("select FSUBJECTNAME from TSUPPLYMATERIALSCHECKSUBJECTLINE where FPARENT = ?", check));
		// a contract plan approval of a project of its own, its line (the project's valid first plan) made by its create
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W4R4C_PJ', 'W4R4CPJ', 'W4R4C项目', 1, 3, " + c + ")");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('W4R4C_PA', 'W4R4C科目', 'W4R4C_PJ', 3, 1, " + c + ")");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W4R4C_PL', 'W4R4C01',"
				+ " 'W4R4C土建', '9201', 1, 'W4R4C_PA', 'W4R4C_PJ', 3, " + c + ")");
		sql("INSERT INTO TCONTRACTPLANBOOK (FOID, FVOUCHERID, FCODE, FNAME, FAMOUNT, FPROJECT, FSTATUS, FVERSION, FADJUSTTYPE, FCOMPANYOID) VALUES ('W4R4C_CB',"
				+ " 'W4R4C-HY', 'W4R4C-HY', 'W4R4C规划', 100000, 'W4R4C_PJ', 3, 1, 1, " + c + ")");
		sql("INSERT INTO TCONTRACTPLANBOOKSUBJECTLINE (FOID, FPARENT, FPROJECTACCOUNT, FPLANAMOUNT, FSUMRATE, FBALANCEHANDLEMODE) VALUES ('W4R4C_CL', 'W4R4C_CB',"
				+ " 'W4R4C_PL', 100000, 0, 0)");
		op("ContractPlanApproval", "initial");
		assertNull(error(op("ContractPlanApproval", "create", "project", "W4R4C_PJ")));
		assertNull(save("ContractPlanApproval", "voucherID", "W4R4C-SP"));
		String approval = (String) row("select FOID from TCONTRACTPLANAPPROVAL where FVOUCHERID = 'W4R4C-SP'").get(0);
		String planLine = (String) row("select FOID from TCONTRACTPLANAPPROVALLINE where FPARENT = ?", approval).get(0);
		assertNull(savedWithEveryGrid("ContractPlanApproval", approval, "contractPlanApprovalLine", planLine, "name", "W4R4C规划改", "model.oprValueObject.voucherID",
				"W4R4C-SP"));
		// (the line's name and amounts are its plan's, ContractPlanApprovalLineVO.getName: no cell of its own to change)
		assertEquals(Arrays.asList(Arrays.asList("W4R4C规划", "W4R4C_CB")), rows("select FNAME, FCONTRACTPLANBOOK from TCONTRACTPLANAPPROVALLINE where FPARENT = ?",
				approval));
		// an invoice of a contract (header on its screen) with a supply check line and an invoice line
		ContractSupport.contract("W4R4C-HT", "W4R4C开票合同", "50000");
		sql("INSERT INTO TPROJECTPARTNER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W4R4C_PP', 'W4R4CJS', 'W4R4C建设单位', 3, " + c + ")");
		sql("INSERT INTO TBANKACCOUNT (FOID, FACCOUNT, FBANKNAME, FSTATUS, FCOMPANYOID) VALUES ('W4R4C_BA', '6222044', 'W4R4C银行', 3, " + c + ")");
		op("BillVoucherManager", "create");
		pick("BillVoucherManager", "Project", "project", PROJECT);
		op("Prompt", "findByProperty", "activitycode", "BillVoucherManager", "MClassCode", "Contract", "relation", "contract", "property", "voucherID",
				"value", "W4R4C-HT");
		pick("BillVoucherManager", "ProjectPartner", "partA", "W4R4C_PP");
		pick("BillVoucherManager", "ProviderDirectory", "partB", ContractSupport.SUPPLIER);
		pick("BillVoucherManager", "BankAccount", "bankAccountS", "W4R4C_BA");
		assertNull(save("BillVoucherManager", "voucherID", "W4R4C-FP", "bankAccountK", "W4R4C招行"));
		String invoice = (String) row("select FOID from TBILLVOUCHERMANAGER where FVOUCHERID = 'W4R4C-FP'").get(0);
		sql("INSERT INTO TSUPPLYCHECKLINE (FOID, FPARENT, FINDEX, FSUPPLYMATERIALSCHECK, FSUPPLYNAME, FAMOUNT, FCREATETIME) VALUES ('W4R4C_L5', ?, 1, ?,"
				+ " 'W4R4C甲供', 500, CURRENT_TIMESTAMP)", invoice, check);
		sql("INSERT INTO TBILLVOUCHERMANAGERLINE (FOID, FPARENT, FINDEX, FPRODUCT, FNUM, FAMOUNT) VALUES ('W4R4C_L6', ?, 1, 'W4R4C服务', 2, 600)", invoice);
		assertNull(savedWithEveryGrid("BillVoucherManager", invoice, "supplyCheckLine,billVoucherManagerLine,billVoucherManagerLine.billVoucherManagerShareLine,"
				+ "billVoucherManagerSharelLine", "W4R4C_L6", "specification", "W4R4C规格", "model.oprValueObject.voucherID", "W4R4C-FP"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4C甲供", "500")), plainRows("select FSUPPLYNAME, FAMOUNT from TSUPPLYCHECKLINE where FPARENT = '" + invoice + "'"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4C服务", "2", "W4R4C规格")), plainRows("select FPRODUCT, FNUM, FSPECIFICATION from TBILLVOUCHERMANAGERLINE"
				+ " where FPARENT = '" + invoice + "'"));
		// a return of the order's material (on its screen: the order's line comes over) with a subject line
		sql("INSERT INTO TSUPPLYDEPOSITBILL (FOID, FVOUCHERID, FPROJECT, FSTATUS, FSUPPLYBILLSTATUS, FCOMPANYOID) VALUES ('W4R4C_H1', 'W4R4C-D2', ?, 3, 1, " + c + ")",
				PROJECT);
		sql("INSERT INTO TSUPPLYDEPOSITBILLLINE (FOID, FPARENT, FINDEX, FSUPPLY, FNAME, FBILLSUM, FBILLPRICE, FBILLAMOUNT) VALUES ('W4R4C_L7', 'W4R4C_H1', 1,"
				+ " 'W4R4C_S1', 'W4R4C地砖', 10, 100, 1000)");
		sql("INSERT INTO TUNSUBSCRIBETYPE (FOID, FCODE, FNAME, FUNSUBSCRIBETYPE, FSTATUS) VALUES ('W4R4C_UT', 'W4R4CT2', 'W4R4C部分退订', 2, 3)");
		op("SupplyUnsubscribe", "create");
		pick("SupplyUnsubscribe", "Project", "project", PROJECT);
		pick("SupplyUnsubscribe", "UnsubscribeType", "unsubscribeType", "W4R4C_UT");
		pick("SupplyUnsubscribe", "SupplyDepositBill", "orderNumber", "W4R4C_H1");
		op("SupplyUnsubscribe", "orderNumberChanged");
		assertNull(save("SupplyUnsubscribe", "voucherID", "W4R4C-TD"));
		String back = (String) row("select FOID from TSUPPLYUNSUBSCRIBE where FVOUCHERID = 'W4R4C-TD'").get(0);
		sql("INSERT INTO TSUPPLYUNSUBSCRIBESUBJECTLINE (FOID, FPARENT, FINDEX, FSUBJECTNAME) VALUES ('W4R4C_L8', ?, 1, 'W4R4C科目8')", back);
		assertNull(savedWithEveryGrid("SupplyUnsubscribe", back, "supplyUnsubscribeLine,supplyUnsubscribeSubjectLine", "W4R4C_L8", "remark", "W4R4C备注8",
				"model.oprValueObject.voucherID", "W4R4C-TD"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4C地砖", "10")), plainRows("select FMATERIALNAME, FTHISUNSUBSCRIBENUMBER from TSUPPLYUNSUBSCRIBELINE"
				+ " where FPARENT = '" + back + "'"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4C科目8", "W4R4C备注8")), rows("select FSUBJECTNAME, FREMARK from TSUPPLYUNSUBSCRIBESUBJECTLINE"
				+ " where FPARENT = ?", back));
		// a transfer (header and lines by SQL: its path picks a site check's lines) of the site check's material, with both subject lines
		sql("INSERT INTO TSUPPLYAPPLICATION (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W4R4C_H2', 'W4R4C-SQ', ?, 3, " + c + ")", PROJECT);
		sql("INSERT INTO TSUPPLYAPPLICATIONLINE (FOID, FPARENT, FINDEX, FCODE, FNAME) VALUES ('W4R4C_LC', 'W4R4C_H2', 1, 'W4R4C_S1', 'W4R4C地砖')");
		sql("INSERT INTO TSUPPLYTRANSFERALLOCATE (FOID, FVOUCHERID, FPROJECT, FENTERCOMPANY, FSUPPLYVOUCHERID, FSTATUS, FCOMPANYOID) VALUES ('W4R4C_H3',"
				+ " 'W4R4C-DB', ?, " + c + ", 'W4R4C_H2', 3, " + c + ")", PROJECT);
		sql("INSERT INTO TSUPPLYTRANSFERALLOCATELINE (FOID, FPARENT, FINDEX, FSUPPLY, FNAME, FCHANGESUM, FTRANSFERSUM, FTRANSFERAMOUNT, FSUPPLYCHECK,"
				+ " FDEPOSITBILLVOUCHERID) VALUES ('W4R4C_L9', 'W4R4C_H3', 1, 'W4R4C_S1', 'W4R4C地砖', 8, 5, 250, ?, ?)", check, order);
		sql("INSERT INTO TSUPPLYTRANSFERALLOCATESUBJECTLINE (FOID, FPARENT, FINDEX, FSUBJECTNAME) VALUES ('W4R4C_LA', 'W4R4C_H3', 1, 'W4R4C调入科目')");
		sql("INSERT INTO TOUTSUPPLYTRANSFERSUBJECTLINE (FOID, FPARENT, FINDEX, FSUBJECTNAME) VALUES ('W4R4C_LB', 'W4R4C_H3', 1, 'W4R4C调出科目')");
		assertNull(savedWithEveryGrid("SupplyTransferAllocate", "W4R4C_H3", "supplyTransferAllocateLine,supplyTransferAllocateSubjectLine,outSupplyTransferSubjectLine",
				"W4R4C_L9", "remark", "W4R4C备注9", "model.oprValueObject.voucherID", "W4R4C-DB"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4C地砖", "5", "W4R4C备注9")), plainRows("select FNAME, FTRANSFERSUM, FREMARK from TSUPPLYTRANSFERALLOCATELINE"
				+ " where FPARENT = 'W4R4C_H3'"));
		assertEquals(Arrays.asList(Arrays.asList("W4R4C调入科目"), Arrays.asList("W4R4C调出科目")), rows("select FSUBJECTNAME from TSUPPLYTRANSFERALLOCATESUBJECTLINE"
				+ " where FPARENT = 'W4R4C_H3' union all select FSUBJECTNAME from TOUTSUPPLYTRANSFERSUBJECTLINE where FPARENT = 'W4R4C_H3'"));
	}

	/**
	 * A cost report of ReportBaseMain opened from its menu: its page (viewReport.jsp) takes its
	 * columns from the report's titles and posts queryData and findTableListJson, the operations the
	 * report has (not ReportJqMain's getJqGridModel and getJqGridData): the columns name the fields of
	 * the rows findTableListJson answers.
	 */
	@Test
	public void costReportPageShowsTheReportsColumns() throws Throwable {
		costReportData();
		String page = ContractSupport.report("DynamicAnaysisReport");
		assertTrue(page, page.contains("call(base ? 'queryData' : 'search'") && page.contains("call(base ? 'findTableListJson' : 'getJqGridData'"));
		JSONObject model = JSONObject.fromObject(page.substring(page.indexOf("if (base) head(") + 15, page.indexOf(");\nelse call('getJqGridModel'")));
		assertNull(error(multipart("DynamicAnaysisReport", "queryData", "virtual", "true", "isUiEvent", "true", "projectOid", PROJECT, "year",
				String.valueOf(LocalDate.now().getYear()), "month", String.valueOf(LocalDate.now().getMonthValue()), "subjectOid", "PAL_C0", "productOid", "", "areaType", "")));
		JSONObject row = JSONObject.fromObject(multipart("DynamicAnaysisReport", "findTableListJson", "virtual", "true", "isAjaxEvent", "true", "page", "1"))
				.getJSONArray("rows").getJSONObject(0);
		List<String> names = new ArrayList<String>();
		for (Object c : model.getJSONArray("colModel")) {
			names.add(((JSONObject) c).getString("name"));
		}
		assertEquals("科目编码 C0, 本月(C2=D2+E2+F2+G2) 170,000", model.getJSONArray("colNames").get(names.indexOf("subjectCode")) + " " + row.get("subjectCode") + ", "
				+ model.getJSONArray("colNames").get(names.indexOf("dynamicCost")) + " " + row.get("dynamicCost"));
	}

	/**
	 * A new area indicator of a project with a product (the list's create, which posts no property) gets a line per product
	 * made with createNewDetailValueObject() (A_ProductAreaMain.initProductLines), saved with the indicator.
	 */
	@Test
	public void productAreaLinesMadeWithoutProperty() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W2R5B_PJ', 3, '_DefaultCompanyOId', 'W2R5B_PJ', 'W2R5B项目')");
		sql("INSERT INTO TPROJECTPRODUCT (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2R5B_CP', 'W2R5B_CP', 'W2R5B住宅', '0001', 1,"
				+ " 'W2R5B_PJ', 3, '_DefaultCompanyOId')");
		op("A_ProductArea", "initial");
		op("A_ProductArea", "clickNode", "proOid", "W2R5B_PJ");
		assertNull(error(op("A_ProductArea", "create")));
		assertNull(save("A_ProductArea", "code", "W2R5B-MJ", "name", "W2R5B面积"));
		assertEquals("[[W2R5B_PJ, 1, W2R5B_CP, 0]]", plainRows("select p.FPROJECT, p.FAREATYPE, l.FPROJECT, l.FBUILDINGAREA from TPRODUCTAREA p"
				+ " join TPRODUCTAREALINE l on l.FPARENT = p.FOID where p.FCODE = 'W2R5B-MJ'").toString());
	}

	/**
	 * A measuring model's lines imported from a workbook of the lines' class (importData, the upload's return, no property
	 * posted), which takes that class from createNewDetailValueObject() (MeasuringModelMain.importDataFromExcel), then saved.
	 */
	@Test
	public void measuringModelLinesImportedWithoutProperty() throws Throwable {
		op("MeasuringModel", "create");
		upload("MeasuringModel", new String[][] { { "W2R5B测算模型明细" }, { "mClassCode", "MeasuringModelLine" }, { "数据名称", "MeasuringModelLine" }, { "" },
				{ "" }, { "oid", "createTime", "lastUpdTime", "status", "accCode", "accName", "apportionType", "buildUnit", "index", "leaf", "parent", "struId",
						"subject", "creator" }, { "", "", "", "", "W2R5B01", "W2R5B建安费", "", "", "1", "", "", "0001", "", "" } });
		op("MeasuringModel", "importData");
		assertNull(save("MeasuringModel", "code", "W2R5B-MM", "name", "W2R5B测算模型"));
		assertEquals("[[W2R5B01, W2R5B建安费, 0001]]", rows("select l.FACCCODE, l.FACCNAME, l.FSTRUID from TMEASURINGMODELLINE l join TMEASURINGMODEL m"
				+ " on l.FPARENT = m.FOID where m.FCODE = 'W2R5B-MM'").toString());
	}

	/**
	 * A contract plan's subject cost split onto its contract targets (the subject's dialog: targetCostEdit, then per
	 * target a line made by targetCostDetailCreate, its products by saveProducts, kept by targetCostDetailSave, all posting
	 * the property path the lines sit under): a new line plans what the subject's target cost leaves after the lines
	 * already planned, and the plan keeps each target's line, amount and products.
	 */
	@Test
	public void contractPlanSubjectCostSplitOntoTargets() throws Throwable {
		ContractSupport.admin();
		String c = "'_DefaultCompanyOId'";
		// a project of its own, granted to the user for the test (the plan's project combo box offers the granted projects)
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6R5B_PJ', 'W6R5BPJ', 'W6R5B项目', 1, 3, " + c + ")");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R5B_AU', 'W6R5B_PJ', 3, " + c + ")");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W6R5B_AU', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('W6R5B_PA', 'W6R5B科目', 'W6R5B_PJ', 3, 1, " + c + ")");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R5B_PL', 'W6R5B01',"
				+ " 'W6R5B土建', '9601', 1, 'W6R5B_PA', 'W6R5B_PJ', 3, " + c + ")");
		sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST, FINALCOSTSUM) VALUES ('W6R5B_PJ', 'W6R5B_PL', 100000, 10)");
		for (String n : new String[] { "1", "2" }) {
			sql("INSERT INTO TCONTRACTPLANBOOK (FOID, FVOUCHERID, FCODE, FNAME, FAMOUNT, FPROJECT, FSTATUS, FLEAF, FSTRUID, FCOMPANYOID) VALUES (?, ?, ?, ?, 0, ?,"
					+ " 3, 1, ?, " + c + ")", "W6R5B_CB" + n, "W6R5B-HY" + n, "W6R5B-HY" + n, "W6R5B规划" + n, "W6R5B_PJ", "960" + n);
		}
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS) VALUES ('W6R5B_PS', 'W6R5BP1', 'W6R5B住宅', '9601', 1, 3)");
		// opened from its menu (the dispatcher gives the screen a new activity context: the subjects' cost records are kept there per project)
		WebSupport.get(ContractSupport.admin(), "/activity?activityCode=ContractPlan&nodeCode=MENU_ContractPlan%24ContractPlan");
		op("ContractPlan", "initial");
		assertNull(error(op("ContractPlan", "create")));
		assertNull(error(op("ContractPlan", "changeProject", "model.oprValueObject.project", "W6R5B_PJ")));
		assertNull(error(op("ContractPlan", "targetCostEdit", "soid", "W6R5B_PL", "property", "target.targetResolve")));
		String[][] lines = { { "1", "100", "6", "10000", "60000" }, { "2", "50", "4", "10000", "40000" } };
		for (String[] line : lines) {
			String target = null;
			for (Object o : JSONObject.fromObject(op("ContractPlan", "getTreeDataForTargetCostSelect", "isAjaxEvent", "true")).getJSONArray("rows")) {
				target = ("W6R5B-HY" + line[0]).equals(((JSONObject) o).get("code")) ? ((JSONObject) o).getString("oid") : target;
			}
			assertNull(error(op("ContractPlan", "targetCostDetailCreate", "property", "target.targetResolve")));
			assertEquals("true", op("ContractPlan", "saveProducts", "property", "target.targetResolve.targetProductShareLine", "isAjaxEvent", "true", "datas",
					java.net.URLEncoder.encode("[{\"oid\":\"W6R5B_PS\",\"area\":\"" + line[1] + "\",\"count\":\"" + line[2] + "\",\"price\":\"" + line[3]
							+ "\",\"amount\":\"" + line[4] + "\"}]", "UTF-8")).trim());
			// the first line is typed down to 60000; the second keeps what the create left it
			assertNull(error(op("ContractPlan", "targetCostDetailSave", "property", "target.targetResolve", "model.target.oid", target,
					line[0].equals("1") ? "model.oprDetailValueObject.planAmount" : "model.oprDetailValueObject.remark", line[0].equals("1") ? "60000" : "W6R5B")));
		}
		// the subject's lines in the dialog: count and price from the subject's cost record (100000 over 10)
		List<String> split = new ArrayList<String>();
		for (Object o : JSONObject.fromObject(op("ContractPlan", "getTreeDataForTargetCostDetail", "isAjaxEvent", "true")).getJSONArray("rows")) {
			split.add(((JSONObject) o).get("code") + "|" + ((JSONObject) o).get("count") + "|" + ((JSONObject) o).get("price") + "|" + ((JSONObject) o).get("amount"));
		}
		assertEquals(Arrays.asList("W6R5B-HY1|10|10000.00|60000.00", "W6R5B-HY2|10|10000.00|40000.00"), split);
		assertNull(error(op("ContractPlan", "targetCostSave")));
		assertNull(save("ContractPlan", "name", "W6R5B合约规划"));
		// target, its amount; the line's subject, plan amount, target cost, planned before, left to plan; its product
		assertEquals(Arrays.asList(Arrays.asList("W6R5B-HY1", "60000", "W6R5B_PL", "60000", "100000", "0", "100000", "W6R5B_PS", "100", "6", "60000"),
				Arrays.asList("W6R5B-HY2", "40000", "W6R5B_PL", "40000", "100000", "60000", "40000", "W6R5B_PS", "50", "4", "40000")), plainRows("select t.FCODE,"
				+ " t.FAMOUNT, r.FPROJECTACCOUNT, r.FPLANAMOUNT, r.FTARGETCOST, r.FTOTALPLANED, r.FSTAYPLAN, l.FPRODUCT, l.FAREA, l.FCOUNT, l.FAMOUNT from TTARGET t"
				+ " join TCONTRACTPLAN p on t.FPARENT = p.FOID join TTARGETRESOLVE r on r.FPARENT = t.FOID left join TTARGETPRODUCTSHARELINE l on l.FPARENT = r.FOID"
				+ " where p.FNAME = 'W6R5B合约规划' order by t.FCODE"));
		// a project's plans are numbered by version (contractPlanOfProject reads its V1.0): this one goes again, and the grant
		sql("DELETE FROM TTARGETPRODUCTSHARELINE WHERE FPRODUCT = 'W6R5B_PS'");
		sql("DELETE FROM TTARGETRESOLVE WHERE FPROJECTACCOUNT = 'W6R5B_PL'");
		sql("DELETE FROM TTARGET WHERE FPARENT IN (SELECT FOID FROM TCONTRACTPLAN WHERE FNAME = 'W6R5B合约规划')");
		sql("DELETE FROM TCONTRACTPLAN WHERE FNAME = 'W6R5B合约规划'");
		sql("DELETE FROM TPROJECTAUTHORIZESTAFFREL WHERE FPROJECTAUTHORIZEOID = 'W6R5B_AU'");
		sql("DELETE FROM TPROJECTAUTHORIZE WHERE FOID = 'W6R5B_AU'");
	}

	/**
	 * A contract's cost split edited in the cost accounting dialog's subject grid (jqGridOper, posted as the grid
	 * posts a row: its key oid, oprStatus, the typed cell, with the dialog's assignSubject): the line takes the amount and
	 * the contract's unassigned rest is worked out; a row added in the grid becomes a line of its own.
	 */
	@Test
	public void costAccountingSubjectLineEditedInItsGrid() throws Throwable {
		ContractSupport.admin();
		String c = "'_DefaultCompanyOId'";
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R5B_PA2', 'W6R5B成本科目', ?, 3, " + c + ")", PROJECT);
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R5B_PL2', 'W6R5B02',"
				+ " 'W6R5B装修', '9602', 1, 'W6R5B_PA2', ?, 3, " + c + ")", PROJECT);
		String contract = ContractSupport.contract("W6R5B-HT1", "W6R5B合同", "40000");
		sql("INSERT INTO TSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FAMOUNT, FASSIGNMONEY) VALUES ('W6R5B_SL1', ?, 'W6R5B_PL2', 40000, 40000)", contract);
		String[] dialog = { "activitycode", "A_ContractRegister", "assignSubject", "subjectLine", "assignProduct", "subjectLine.contractProductAssignLine",
				"isAjaxEvent", "true" };
		assertNull(error(op("CostAccounting", "costAccount", "activitycode", "A_ContractRegister", "oid", contract, "assignSubject", "subjectLine", "assignProduct",
				"subjectLine.contractProductAssignLine")));
		multipart("CostAccounting", "getJqGridModel", org.apache.commons.lang3.ArrayUtils.addAll(dialog, "tagParams", "{\"property\":\"subjectLine\",\"edit\":true,\"readOnly\":false,\"dataKey\":\"\","
				+ "\"pageKey\":\"\",\"async\":false,\"expanded\":true,\"treeReader\":{\"id_field\":\"id\",\"level_field\":\"level\",\"parent_id_field\":\"parent\","
				+ "\"leaf_field\":\"isLeaf\",\"expanded_field\":\"expanded\"}}"));
		JSONArray edited = JSONArray.fromObject(multipart("CostAccounting", "jqGridOper", org.apache.commons.lang3.ArrayUtils.addAll(dialog, "property", "subjectLine", "oper", "edit", "oid", "W6R5B_SL1",
				"oprStatus", "0", "assignMoney", "30000")));
		assertEquals(Arrays.asList(true, "W6R5B_SL1", "30000", "2", "30000", "10000"), Arrays.asList(edited.get(0), edited.getJSONObject(2).get("oid"),
				plain(edited.getJSONObject(2).get("assignMoney")), edited.getJSONObject(2).get("oprStatus"), plain(edited.getJSONObject(3).get("sumAssignMoney")),
				plain(edited.getJSONObject(3).get("sumUnAssignMoney"))));
		JSONArray added = JSONArray.fromObject(multipart("CostAccounting", "jqGridOper", org.apache.commons.lang3.ArrayUtils.addAll(dialog, "property", "subjectLine", "oper", "edit", "oid", "W6R5B_jqg1",
				"oprStatus", "-1", "assignMoney", "10000")));
		assertEquals(Arrays.asList(true, "W6R5B_jqg1", "1", "40000", "0"), Arrays.asList(added.get(0), added.getJSONObject(2).get("oid"),
				added.getJSONObject(2).get("oprStatus"), plain(added.getJSONObject(3).get("sumAssignMoney")), plain(added.getJSONObject(3).get("sumUnAssignMoney"))));
	}


	/**
	 * A contract plan adjustment's subject cost put onto a target (the same dialog as the plan's, posting the adjustment's
	 * property paths): the target list shows each target's purchase way (an enumeration), the new line plans the subject's
	 * whole target cost with the subject's count and price, and the saved adjustment keeps the line and its product.
	 */
	@Test
	public void contractPlanAdjustSubjectCostOntoATarget() throws Throwable {
		ContractSupport.admin();
		String c = "'_DefaultCompanyOId'";
		// a project of its own, granted to the user for the test (the adjustment's project combo box offers the granted projects)
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6R5B_PJ3', 'W6R5BPJ3', 'W6R5B项目', 1, 3, " + c + ")");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R5B_AU3', 'W6R5B_PJ3', 3, " + c + ")");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W6R5B_AU3', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('W6R5B_PA3', 'W6R5B科目', 'W6R5B_PJ3', 3, 1, " + c + ")");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R5B_PL3', 'W6R5B03',"
				+ " 'W6R5B安装', '9603', 1, 'W6R5B_PA3', 'W6R5B_PJ3', 3, " + c + ")");
		sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST, FINALCOSTSUM) VALUES ('W6R5B_PJ3', 'W6R5B_PL3', 90000, 3)");
		sql("INSERT INTO TCONTRACTPLANBOOK (FOID, FVOUCHERID, FCODE, FNAME, FAMOUNT, FPROJECT, FSTATUS, FLEAF, FSTRUID, FPURCHASEWAY, FCOMPANYOID) VALUES"
				+ " ('W6R5B_CB3', 'W6R5B-HY3', 'W6R5B-HY3', 'W6R5B规划3', 0, 'W6R5B_PJ3', 3, 1, '9603', 1, " + c + ")");
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS) VALUES ('W6R5B_PS3', 'W6R5BP3', 'W6R5B商铺', '9603', 1, 3)");
		// opened from its menu (the dispatcher gives the screen a new activity context: the subjects' cost records are kept there per project)
		WebSupport.get(ContractSupport.admin(), "/activity?activityCode=ContractPlanAdjust&nodeCode=MENU_ContractPlanAdjust%24ContractPlanAdjust");
		op("ContractPlanAdjust", "initial");
		op("ContractPlanAdjust", "changeProject", "project", "W6R5B_PJ3");
		assertNull(error(op("ContractPlanAdjust", "create")));
		assertNull(error(op("ContractPlanAdjust", "targetCostEdit", "soid", "W6R5B_PL3", "property", "targetAdjust.targetResolveAdjust")));
		JSONObject target = null;
		for (Object o : JSONObject.fromObject(op("ContractPlanAdjust", "getTreeDataForTargetCostSelect", "isAjaxEvent", "true")).getJSONArray("rows")) {
			target = "W6R5B-HY3".equals(((JSONObject) o).get("code")) ? (JSONObject) o : target;
		}
		assertEquals("招标", target.get("purchaseWay"));
		assertNull(error(op("ContractPlanAdjust", "targetCostDetailCreate", "property", "targetAdjust.targetResolveAdjust")));
		assertEquals("true", op("ContractPlanAdjust", "saveProducts", "property", "targetAdjust.targetResolveAdjust.targetProductShareAdjustLine", "isAjaxEvent",
				"true", "datas", java.net.URLEncoder.encode("[{\"oid\":\"W6R5B_PS3\",\"area\":\"30\",\"count\":\"3\",\"price\":\"30000\",\"amount\":\"90000\"}]",
						"UTF-8")).trim());
		assertNull(error(op("ContractPlanAdjust", "targetCostDetailSave", "property", "targetAdjust.targetResolveAdjust", "model.target.oid", target.getString("oid"))));
		JSONObject line = JSONObject.fromObject(op("ContractPlanAdjust", "getTreeDataForTargetCostDetail", "isAjaxEvent", "true")).getJSONArray("rows").getJSONObject(0);
		assertEquals("W6R5B-HY3|3|30000.00|90000.00", line.get("code") + "|" + line.get("count") + "|" + line.get("price") + "|" + line.get("amount"));
		assertNull(error(op("ContractPlanAdjust", "targetCostSave")));
		assertNull(save("ContractPlanAdjust", "voucherID", "W6R5B-TZ", "name", "W6R5B调整"));
		assertEquals(Arrays.asList(Arrays.asList("W6R5B-HY3", "90000", "W6R5B_PL3", "90000", "90000", "W6R5B_PS3", "90000")), plainRows("select t.FCODE, t.FAMOUNT,"
				+ " r.FPROJECTACCOUNT, r.FPLANAMOUNT, r.FTARGETCOST, l.FPRODUCT, l.FAMOUNT from TTARGETADJUST t join TCONTRACTPLANADJUST p on t.FPARENT = p.FOID"
				+ " join TTARGETRESOLVEADJUST r on r.FPARENT = t.FOID left join TTARGETPRODUCTSHAREADJUSTLINE l on l.FPARENT = r.FOID where p.FVOUCHERID = 'W6R5B-TZ'"));
		sql("DELETE FROM TPROJECTAUTHORIZESTAFFREL WHERE FPROJECTAUTHORIZEOID = 'W6R5B_AU3'");
		sql("DELETE FROM TPROJECTAUTHORIZE WHERE FOID = 'W6R5B_AU3'");
	}

	/**
	 * A contract plan adjustment's subject cost put onto two targets, products split for the first line only: the second
	 * line is saved without the first line's products, which stay with the first.
	 */
	@Test
	public void contractPlanAdjustSecondLineWithoutTheFirstLinesProducts() throws Throwable {
		ContractSupport.admin();
		String c = "'_DefaultCompanyOId'";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('G8_PJ', 'G8PJ', 'G8项目', 1, 3, " + c + ")");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('G8_AU', 'G8_PJ', 3, " + c + ")");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('G8_AU', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('G8_PA', 'G8科目', 'G8_PJ', 3, 1, " + c + ")");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('G8_PL', 'G801',"
				+ " 'G8安装', '9611', 1, 'G8_PA', 'G8_PJ', 3, " + c + ")");
		sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST, FINALCOSTSUM) VALUES ('G8_PJ', 'G8_PL', 90000, 3)");
		for (String n : new String[] { "1", "2" }) {
			sql("INSERT INTO TCONTRACTPLANBOOK (FOID, FVOUCHERID, FCODE, FNAME, FAMOUNT, FPROJECT, FSTATUS, FLEAF, FSTRUID, FPURCHASEWAY, FCOMPANYOID) VALUES (?, ?,"
					+ " ?, ?, 0, 'G8_PJ', 3, 1, ?, 1, " + c + ")", "G8_CB" + n, "G8-HY" + n, "G8-HY" + n, "G8规划" + n, "961" + n);
		}
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS) VALUES ('G8_PS', 'G8P1', 'G8商铺', '9611', 1, 3)");
		WebSupport.get(ContractSupport.admin(), "/activity?activityCode=ContractPlanAdjust&nodeCode=MENU_ContractPlanAdjust%24ContractPlanAdjust");
		op("ContractPlanAdjust", "initial");
		op("ContractPlanAdjust", "changeProject", "project", "G8_PJ");
		assertNull(error(op("ContractPlanAdjust", "create")));
		assertNull(error(op("ContractPlanAdjust", "targetCostEdit", "soid", "G8_PL", "property", "targetAdjust.targetResolveAdjust")));
		for (String n : new String[] { "1", "2" }) {
			String target = null;
			for (Object o : JSONObject.fromObject(op("ContractPlanAdjust", "getTreeDataForTargetCostSelect", "isAjaxEvent", "true")).getJSONArray("rows")) {
				target = ("G8-HY" + n).equals(((JSONObject) o).get("code")) ? ((JSONObject) o).getString("oid") : target;
			}
			assertNull(error(op("ContractPlanAdjust", "targetCostDetailCreate", "property", "targetAdjust.targetResolveAdjust")));
			if (n.equals("1")) {
				assertEquals("true", op("ContractPlanAdjust", "saveProducts", "property", "targetAdjust.targetResolveAdjust.targetProductShareAdjustLine",
						"isAjaxEvent", "true", "datas", java.net.URLEncoder.encode("[{\"oid\":\"G8_PS\",\"area\":\"20\",\"count\":\"2\",\"price\":\"30000\","
								+ "\"amount\":\"60000\"}]", "UTF-8")).trim());
			}
			assertNull(error(op("ContractPlanAdjust", "targetCostDetailSave", "property", "targetAdjust.targetResolveAdjust", "model.target.oid", target,
					"model.oprDetailValueObject.planAmount", n.equals("1") ? "60000" : "30000")));
		}
		assertNull(error(op("ContractPlanAdjust", "targetCostSave")));
		assertNull(save("ContractPlanAdjust", "voucherID", "G8-TZ", "name", "G8调整"));
		assertEquals(Arrays.asList(Arrays.asList("G8-HY1", "60000", "G8_PS", "60000"), Arrays.asList("G8-HY2", "30000", null, null)), plainRows("select t.FCODE,"
				+ " r.FPLANAMOUNT, l.FPRODUCT, l.FAMOUNT from TTARGETADJUST t join TCONTRACTPLANADJUST p on t.FPARENT = p.FOID join TTARGETRESOLVEADJUST r"
				+ " on r.FPARENT = t.FOID left join TTARGETPRODUCTSHAREADJUSTLINE l on l.FPARENT = r.FOID where p.FVOUCHERID = 'G8-TZ' order by t.FCODE"));
		sql("DELETE FROM TPROJECTAUTHORIZESTAFFREL WHERE FPROJECTAUTHORIZEOID = 'G8_AU'");
		sql("DELETE FROM TPROJECTAUTHORIZE WHERE FOID = 'G8_AU'");
	}

	/**
	 * A contract plan's target cost line and its product split run from the line frames as they post. The frame of
	 * target.targetResolve offers targetCostEdit with the subject (soid), targetCostDetailCreate, and targetCostDetailSave with
	 * the target picked in the frame of the targets (model.target.oid); the frame of the lines' products offers saveProducts with
	 * the rows (datas, URL-encoded as ContractPlanMain.saveProducts decodes them). The line plans the subject's whole target cost
	 * (100000, 10 at 10000) under the target, and keeps its product.
	 */
	@Test
	public void contractPlanTargetCostLineFromItsFrames() throws Throwable {
		ContractSupport.admin();
		String c = "'_DefaultCompanyOId'";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W68PB_PJ', 'W68PBPJ', 'W68PB项目', 1, 3, " + c + ")");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W68PB_AU', 'W68PB_PJ', 3, " + c + ")");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W68PB_AU', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('W68PB_PA', 'W68PB科目', 'W68PB_PJ', 3, 1, " + c + ")");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W68PB_PL', 'W68PB01',"
				+ " 'W68PB土建', '9681', 1, 'W68PB_PA', 'W68PB_PJ', 3, " + c + ")");
		sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST, FINALCOSTSUM) VALUES ('W68PB_PJ', 'W68PB_PL', 100000, 10)");
		sql("INSERT INTO TCONTRACTPLANBOOK (FOID, FVOUCHERID, FCODE, FNAME, FAMOUNT, FPROJECT, FSTATUS, FLEAF, FSTRUID, FCOMPANYOID) VALUES ('W68PB_CB',"
				+ " 'W68PB-HY', 'W68PB-HY', 'W68PB规划', 0, 'W68PB_PJ', 3, 1, '9681', " + c + ")");
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS) VALUES ('W68PB_PS', 'W68PBP1', 'W68PB住宅', '9681', 1, 3)");
		WebSupport.get(ContractSupport.admin(), "/activity?activityCode=ContractPlan&nodeCode=MENU_ContractPlan%24ContractPlan");
		op("ContractPlan", "initial");
		assertNull(error(op("ContractPlan", "create")));
		assertNull(error(op("ContractPlan", "changeProject", "model.oprValueObject.project", "W68PB_PJ")));
		String targets = op("ContractPlan", "initialDetail", "property", "target");
		String target = targets.substring(targets.indexOf("name=\"row\" value=\"") + 18, targets.indexOf("\"", targets.indexOf("name=\"row\" value=\"") + 18));
		String lines = op("ContractPlan", "initialDetail", "property", "target.targetResolve");
		String products = op("ContractPlan", "initialDetail", "property", "target.targetResolve.targetProductShareLine");
		assertNull(error(frame(lines, "targetCostEdit", "soid", "W68PB_PL")));
		assertNull(error(frame(lines, "targetCostDetailCreate")));
		assertEquals("true", frame(products, "saveProducts", "datas", java.net.URLEncoder.encode("[{\"oid\":\"W68PB_PS\",\"area\":\"100\",\"count\":\"6\","
				+ "\"price\":\"10000\",\"amount\":\"60000\"}]", "UTF-8")).trim());
		assertNull(error(frame(lines, "targetCostDetailSave", "model.target.oid", target)));
		assertNull(error(op("ContractPlan", "targetCostSave")));
		assertNull(save("ContractPlan", "name", "W68PB合约规划"));
		// target, its amount; the line's subject, plan amount, count, price, target cost, left to plan; its product
		assertEquals(Arrays.asList(Arrays.asList("W68PB-HY", "100000", "W68PB_PL", "100000", "10", "10000", "100000", "100000", "W68PB_PS", "100", "6", "60000")),
				plainRows("select t.FCODE, t.FAMOUNT, r.FPROJECTACCOUNT, r.FPLANAMOUNT, r.FCOUNT, r.FPRICE, r.FTARGETCOST, r.FSTAYPLAN, l.FPRODUCT, l.FAREA,"
						+ " l.FCOUNT, l.FAMOUNT from TTARGET t join TCONTRACTPLAN p on t.FPARENT = p.FOID join TTARGETRESOLVE r on r.FPARENT = t.FOID"
						+ " left join TTARGETPRODUCTSHARELINE l on l.FPARENT = r.FOID where p.FNAME = 'W68PB合约规划'"));
		// a project's plans are numbered by version (contractPlanOfProject reads its V1.0): this one goes again, and the grant
		sql("DELETE FROM TTARGETPRODUCTSHARELINE WHERE FPRODUCT = 'W68PB_PS'");
		sql("DELETE FROM TTARGETRESOLVE WHERE FPROJECTACCOUNT = 'W68PB_PL'");
		sql("DELETE FROM TTARGET WHERE FPARENT IN (SELECT FOID FROM TCONTRACTPLAN WHERE FNAME = 'W68PB合约规划')");
		sql("DELETE FROM TCONTRACTPLAN WHERE FNAME = 'W68PB合约规划'");
		sql("DELETE FROM TPROJECTAUTHORIZESTAFFREL WHERE FPROJECTAUTHORIZEOID = 'W68PB_AU'");
		sql("DELETE FROM TPROJECTAUTHORIZE WHERE FOID = 'W68PB_AU'");
	}

	/**
	 * A line frame of ContractPlan posted as its page posts it (WebSupport.press: no line picked, oid and oids empty), the typed
	 * ones given, with the button of the operation, which the frame must offer.
	 */
	static String frame(String page, String operation, String... typed) throws Throwable {
		WebSupport.Response r = WebSupport.press(ContractSupport.admin(), page, operation, typed);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/**
	 * A final cost's subject lines imported from a workbook (the upload's return importData, A_FinalCostMain.importFinalCostFromExcel):
	 * the subject of the project's chart by its code, its share type by name and its final cost.
	 */
	@Test
	public void finalCostLinesImported() throws Throwable {
		ContractSupport.admin();
		String project = "W2R5C_PJ";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'W2R5C-P', 'W2R5C终成本导入', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2R5C_PAU', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W2R5C_PAU', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('W2R5C_PA', 'W2R5C科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TACCOUNTCLASSIFY (FOID, FCODE, FNAME, FFUNDFLOW, FSTATUS, FCOMPANYOID) VALUES ('W2R5C_AC', 'W2R5C-AC', 'W2R5C支出', 2, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FPARENT, FPROJECT, FACCOUNTCLASSIFY, FSTATUS, FCOMPANYOID) VALUES ('W2R5C_PAL',"
				+ " 'W2R5C01', 'W2R5C建安费', '9201', 1, 1, 'W2R5C_PA', ?, 'W2R5C_AC', 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCT (FOID, FPROJECT, FNEWVER, FSTATUS, FCOMPANYOID) VALUES ('W2R5C_PS', ?, 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FSTATUS) VALUES ('W2R5D_PSL', 'W2R5D-F1', 'W2R5D住宅', '9202', 1, 'W2R5C_PS', 3)");
		op("A_FinalCost", "initial");
		op("A_FinalCost", "create");
		pick("A_FinalCost", "Project", "project", project);
		op("A_FinalCost", "changeProject");
		// the subject tree, then the product tree of its line (the project's product structure taken on the header)
		String line = JSONObject.fromObject(op("A_FinalCost", "initSubjectList", "property", "finalECostLine")).getJSONArray("rows").getJSONObject(0).getString("id");
		op("A_FinalCost", "initialProductLine", "parent", line);
		// a product column after the cost (its name in row 1, its cost two columns after it, as the reader reads a product)
		upload("A_FinalCost", new String[][] { { "动态成本" }, { "科目", "", "", "", "", "", "", "", "W2R5D住宅" },
				{ "costSubjectP", "leaf", "distributionType", "unit", "costTax", "sumRate", "count", "cost" },
				{ "" }, { "" }, { "W2R5C01", "是", "建筑面积", "", "10000", "13", "10", "11300", "", "8000" } });
		String page = op("A_FinalCost", "importData");
		assertTrue(page, page.contains("导入成功1个科目数据，其中：\\n【W2R5C建安费】科目数据导入成功"));
		assertTrue(page, page.contains("导入成功1个产品数据，其中：\\n【W2R5D住宅】产品数据导入成功"));
		JSONObject row = JSONObject.fromObject(op("A_FinalCost", "initSubjectList", "property", "finalECostLine")).getJSONArray("rows").getJSONObject(0);
		assertEquals("W2R5C01 11300.00", row.getString("code") + " " + row.getString("cost"));
		JSONObject product = JSONObject.fromObject(op("A_FinalCost", "initProductList", "parentLine", row.getString("id"))).getJSONArray("rows").getJSONObject(0);
		assertEquals("W2R5D-F1 8000.00", product.getString("code") + " " + product.getString("cost"));
	}

	/**
	 * A subject of the project picked in the cost accounting dialog of a contract (selectSubject, posted with the grid's
	 * property and the picked rows as the page posts them) becomes a subject line of the contract in the dialog's grid, kept by the
	 * dialog's save; picked again it adds no second line (fetchAssignSubject).
	 */
	@Test
	public void costAccountingSubjectPickedBecomesALine() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2R6_PA', 'W2R6成本科目', ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FPARENT, FPROJECT, FAPPORTIONTYPE, FSTATUS, FCOMPANYOID) VALUES ('W2R6_PL',"
				+ " 'W2R601', 'W2R6装修', '9701', 1, 1, 'W2R6_PA', ?, 1, 3, '_DefaultCompanyOId')", PROJECT);
		String contract = ContractSupport.contract("W2R6-HT1", "W2R6合同", "40000");
		String[] dialog = { "activitycode", "A_ContractRegister", "assignSubject", "subjectLine", "assignProduct", "subjectLine.contractProductAssignLine",
				"isAjaxEvent", "true" };
		assertNull(error(op("CostAccounting", "costAccount", "activitycode", "A_ContractRegister", "oid", contract, "assignSubject", "subjectLine", "assignProduct",
				"subjectLine.contractProductAssignLine")));
		multipart("CostAccounting", "getJqGridModel", org.apache.commons.lang3.ArrayUtils.addAll(dialog, "tagParams", "{\"property\":\"subjectLine\",\"edit\":true,"
				+ "\"readOnly\":false,\"dataKey\":\"\",\"pageKey\":\"\",\"async\":false,\"expanded\":true,\"treeReader\":{\"id_field\":\"id\",\"level_field\":\"level\","
				+ "\"parent_id_field\":\"parent\",\"leaf_field\":\"isLeaf\",\"expanded_field\":\"expanded\"}}"));
		JSONArray rows = null;
		for (int pick = 0; pick < 2; pick++) {
			assertEquals("true", multipart("CostAccounting", "selectSubject", org.apache.commons.lang3.ArrayUtils.addAll(dialog, "property", "subjectLine", "project", PROJECT,
					"rows", "[{\"oid\":\"W2R6_PL\"}]")).trim());
			rows = JSONObject.fromObject(multipart("CostAccounting", "getJqGridData", org.apache.commons.lang3.ArrayUtils.addAll(dialog, "property", "subjectLine")))
					.getJSONArray("rows");
			List<String> lines = new ArrayList<String>();
			for (Object o : rows) {
				if (((JSONObject) o).has("projectSubject.oid")) {
					lines.add(((JSONObject) o).get("projectSubject.oid") + "|" + ((JSONObject) o).get("costproject.oid") + "|" + ((JSONObject) o).get("addInfo.subjectPath"));
				}
			}
			assertEquals(Arrays.asList("W2R6_PL|" + PROJECT + "|W2R6装修(W2R601)"), lines);
		}
		assertNull(error(multipart("CostAccounting", "save", org.apache.commons.lang3.ArrayUtils.addAll(dialog, "JsonDataSrc_subjectLine", rows.toString()))));
		assertEquals(Arrays.asList(Arrays.asList("W2R6_PL", PROJECT)), rows("select FPROJECTSUBJECT, FCOSTPROJECT from TSUBJECTLINE where FPARENT = ?", contract));
	}

	/**
	 * The project's dynamic cost of a month passed by product (dimension type 2, offered when enableProductView is on):
	 * the product lines of the latest valid forecast made by the month's end (a later one left out), a product a row summed
	 * over the leaf subjects (the parent subject's lines left out): 高层 A 30000 + 5000, B 32000 + 5000, B1 -2000, a unit
	 * cost per square metre of its 1000.
	 */
	@Test
	public void projectCostDynamicsByProduct() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W5R7_PJC', 'W5R7PJC', 'W5R7产品项目', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W5R7_CS1', 'W5R7C1', 'W5R7建安', '9961',"
				+ " 0, 'W5R7_PJC', 3, '_DefaultCompanyOId'), ('W5R7_CS11', 'W5R7C11', 'W5R7土建', '99610001', 1, 'W5R7_PJC', 3, '_DefaultCompanyOId'),"
				+ " ('W5R7_CS12', 'W5R7C12', 'W5R7安装', '99610002', 1, 'W5R7_PJC', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS) VALUES ('W5R7_PD1', 'W5R7GC', 'W5R7高层', '9961', 1, 3),"
				+ " ('W5R7_PD2', 'W5R7BS', 'W5R7别墅', '9962', 1, 3)");
		sql("INSERT INTO TCOSTPREDICTION (FOID, FPROJECT, FSTATUS, FPREDICTIONTIME) VALUES ('W5R7_CP1', 'W5R7_PJC', 3, '2025-03-10 09:00:00'),"
				+ " ('W5R7_CP2', 'W5R7_PJC', 3, '2025-04-02 09:00:00')");
		sql("INSERT INTO TCOSTPREDICTIONLINE (FOID, FPARENT, FSUBJECT) VALUES ('W5R7_CPL1', 'W5R7_CP1', 'W5R7_CS1'), ('W5R7_CPL11', 'W5R7_CP1', 'W5R7_CS11'),"
				+ " ('W5R7_CPL12', 'W5R7_CP1', 'W5R7_CS12'), ('W5R7_CPL2', 'W5R7_CP2', 'W5R7_CS11')");
		String[] lines = { "'W5R7_PL1', 'W5R7_CPL11', 'W5R7_PD1', '9961', 30000, 32000, 10000, 20000, 8000, 6000, 2000, 1000",
				"'W5R7_PL2', 'W5R7_CPL11', 'W5R7_PD2', '9962', 10000, 9000, 4000, 5000, 3000, 2000, 0, 500",
				"'W5R7_PL3', 'W5R7_CPL12', 'W5R7_PD1', '9961', 5000, 5000, 1000, 4000, 1000, 1000, 0, 1000",
				"'W5R7_PL4', 'W5R7_CPL1', 'W5R7_PD1', '9961', 35000, 37000, 11000, 24000, 9000, 7000, 2000, 1000",
				"'W5R7_PL5', 'W5R7_CPL2', 'W5R7_PD1', '9961', 1, 1, 1, 1, 1, 1, 1, 1" };
		for (String line : lines) {
			sql("INSERT INTO TCOSTPREDICTIONPRODUCTLINE (FOID, FPARENT, FPRODUCT, FSTRUID, FFINALCOST, FDYNAMICCOST, FHAPPENCOST, FUNHAPPENCOST, FPAYMENTCOST,"
					+ " FPAYMENTEDCOST, FINTENDCOST, FAREA, FLEAF) VALUES (" + line + ", 1)");
		}
		JSONArray rows = JSONObject.fromObject(ContractSupport.report("ProjectCostDynamics", "company", "_DefaultCompanyOId", "taxConfig", "1", "project",
				"W5R7_PJC", "type", "2", "year", "2025", "month", "03")).getJSONArray("rows");
		List<String> got = new ArrayList<String>();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject r = rows.getJSONObject(i);
			got.add(r.get("oid") + "|" + r.get("name") + "|" + plain(r.get("a")) + "|" + plain(r.get("b")) + "|" + plain(r.get("c")) + "|" + plain(r.get("d"))
					+ "|" + plain(r.get("r1")) + "|" + plain(r.get("g")) + "|" + plain(r.get("tf")) + "|" + plain(new java.math.BigDecimal(r.getString("b1_")))
					+ "|" + plain(r.get("aBuild")) + "|" + plain(r.get("bBuild")));
		}
		assertEquals(Arrays.asList("W5R7_PD1|W5R7高层|35000|37000|11000|24000|9000|7000|2000|-2000|35|37",
				"W5R7_PD2|W5R7别墅|10000|9000|4000|5000|3000|2000|0|1000|20|18"), got);
	}

	/**
	 * A final cost (its subject line and the line's product imported from a workbook) saved valid puts the line's amount into
	 * the target cost of the subject's cost record and of its product's (writeAmount's final cost); cancelled, both are cleared.
	 */
	@Test
	public void finalCostSavedIntoTheTargetCostsAndCancelled() throws Throwable {
		ContractSupport.admin();
		String project = "W7R7_FCP";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'W7R7-FCP', 'W7R7终成本项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W7R7_PAU', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W7R7_PAU', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('W7R7_PA', 'W7R7科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TACCOUNTCLASSIFY (FOID, FCODE, FNAME, FFUNDFLOW, FSTATUS, FCOMPANYOID) VALUES ('W7R7_AC', 'W7R7-AC', 'W7R7支出', 2, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FPARENT, FPROJECT, FACCOUNTCLASSIFY, FSTATUS, FCOMPANYOID) VALUES ('W7R7_PAL',"
				+ " 'W7R701', 'W7R7建安费', '9771', 1, 1, 'W7R7_PA', ?, 'W7R7_AC', 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCT (FOID, FPROJECT, FNEWVER, FSTATUS, FCOMPANYOID) VALUES ('W7R7_PS', ?, 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPRODUCTSTRUCTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FSTATUS) VALUES ('W7R7_PSL', 'W7R7-F1', 'W7R7住宅', '9772', 1, 'W7R7_PS', 3)");
		sql("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT) VALUES (?, 'W7R7_PAL')", project);
		op("A_FinalCost", "initial");
		op("A_FinalCost", "create");
		pick("A_FinalCost", "Project", "project", project);
		op("A_FinalCost", "changeProject");
		String line = JSONObject.fromObject(op("A_FinalCost", "initSubjectList", "property", "finalECostLine")).getJSONArray("rows").getJSONObject(0).getString("id");
		op("A_FinalCost", "initialProductLine", "parent", line);
		upload("A_FinalCost", new String[][] { { "动态成本" }, { "科目", "", "", "", "", "", "", "", "W7R7住宅" },
				{ "costSubjectP", "leaf", "distributionType", "unit", "costTax", "sumRate", "count", "cost" },
				{ "" }, { "" }, { "W7R701", "是", "建筑面积", "", "10000", "13", "10", "11300", "", "8000" } });
		op("A_FinalCost", "importData");
		assertNull(save("A_FinalCost", "voucherID", "W7R7-ZC1", "code", "W7R7ZC1", "name", "W7R7终成本"));
		List finalCost = row("select FOID, FSTATUS from TFINALECOST where FVOUCHERID = 'W7R7-ZC1'");
		assertEquals(3, ((Number) finalCost.get(1)).intValue());
		String records = "select r.FFINALCOST, p.FFINALCOST from TCOSTRECORDS r left join TPRODUCTRECORDS p on p.FSUBJECT = r.FSUBJECT where r.FSUBJECT = 'W7R7_PAL'";
		assertEquals("[11300, 8000]", Arrays.asList(plain(row(records).get(0)), plain(row(records).get(1))).toString());
		assertNull(error(op("A_FinalCost", "cancel", "oid", finalCost.get(0))));
		assertEquals("[0, 0]", Arrays.asList(plain(row(records).get(0)), plain(row(records).get(1))).toString());
	}

	/** A project cost sheet cancelled from its list (VoucherMain.cancel) and reopened (unCancel), the screen being a voucher's. */
	@Test
	public void projectCostSheetCancelledAndReopened() throws Throwable {
		op("A_ECost", "initial");
		assertNull(projectVoucher("A_ECost", "voucherID", "W7R7-EC1", "code", "W7R7EC1", "name", "W7R7费用单"));
		Object sheet = row("select FOID from TECOST where FVOUCHERID = 'W7R7-EC1'").get(0);
		assertNull(error(op("A_ECost", "cancel", "oid", sheet)));
		assertEquals(7, ((Number) row("select FSTATUS from TECOST where FOID = ?", sheet).get(0)).intValue());
		assertNull(error(op("A_ECost", "unCancel", "oid", sheet)));
		assertEquals(3, ((Number) row("select FSTATUS from TECOST where FOID = ?", sheet).get(0)).intValue());
	}

	/** The target cost summary's subject tree over two measures sharing a top subject shows the same total each time it is loaded. */
	@Test
	public void targetCostSummarySubjectTreeLoadedTwice() throws Throwable {
		ContractSupport.admin();
		String project = "E84_PJ";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'E84-P', 'E84项目', 1, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('E84_PAU', ?, 3, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('E84_PAU', 'STAFF_HT')");
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FNAME, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('E84_PA', 'E84科目', ?, 3, 1, '_DefaultCompanyOId')", project);
		sql("INSERT INTO TMEASURINGPHASE (FOID, FCODE, FNAME, FSTATUS) VALUES ('E84_MP', 'E84', 'E84阶段', 1)");
		for (String[] s : new String[][] { { "E84_PAL1", "6201", "0" }, { "E84_PAL11", "62010001", "1" } }) {
			sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, 'E84_PA', ?, 3,"
					+ " '_DefaultCompanyOId')", s[0], s[1], "E84" + s[1], s[1], s[2], project);
		}
		for (String[] m : new String[][] { { "E84_CM1", "10", "3000" }, { "E84_CM2", "20", "2000" } }) {
			sql("INSERT INTO TCOSTMEASURE (FOID, FVOUCHERID, FPROJECT, FSTAGE, FDEP, FSTATUS, FVERSIONNO, FCREATOR, FCOMPANYOID) VALUES (?, ?, ?, 'E84_MP', 'DEPT_COST', 3,"
					+ " ?, ?, '_DefaultCompanyOId')", m[0], m[0], project, Integer.valueOf(m[1]), ContractSupport.USER);
			for (String subject : new String[] { "E84_PAL1", "E84_PAL11" }) {
				sql("INSERT INTO TCOSTMEASURELINE (FOID, FPARENT, FSUBJECT, FAMOUNT, FCOST, FNOTAXAMOUNT, FCOUNT, FCREATOR, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, 1, ?,"
						+ " '_DefaultCompanyOId')", m[0] + subject, m[0], subject, m[2], m[2], m[2], ContractSupport.USER);
			}
		}
		op("CostMeasureGather", "initial");
		op("CostMeasureGather", "create");
		pick("CostMeasureGather", "Project", "project", project);
		pick("CostMeasureGather", "MeasuringPhase", "stage", "E84_MP");
		assertNull(error(op("CostMeasureGather", "changeStage")));
		for (int i = 0; i < 2; i++) {
			assertEquals("5000.00", JSONObject.fromObject(op("CostMeasureGather", "initSubjectList")).getJSONArray("footer").getJSONObject(0).get("cost"));
		}
	}

	/** The cost payments' record list, an account set chosen, lists only the payments of the set's projects. */
	@Test
	public void costCollectionRecordOfAnAccountSet() throws Throwable {
		ContractSupport.admin();
		try {
			sql("INSERT INTO TFINANCEINTERFACESETTING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSETTINGTYPE, FLEAF) VALUES ('E83_FIS', 3, '_DefaultCompanyOId', 'E83ZT', 'E83账套', -1, true)");
			sql("INSERT INTO TFINANCEINTERFACESETTINGPROJECTREL (FPROJECTOID, FSETTINGOID) VALUES ('E83_OTHER', 'E83_FIS')");
			sql("INSERT INTO TFINANCEPAYMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FVOUCHERID, FVOUCHERDATE) VALUES ('E83_PM', 3, '_DefaultCompanyOId', ?, 'E83-FK1', '2026-12-01')", PROJECT);
			String[] record = { "company", "_DefaultCompanyOId", "project", PROJECT, "financeInter", "E83_FIS", "voucherId", "E83-FK1" };
			assertEquals(0, JSONObject.fromObject(ContractSupport.report("CostCollectionRecord", record)).getJSONArray("rows").size());
			sql("INSERT INTO TFINANCEINTERFACESETTINGPROJECTREL (FPROJECTOID, FSETTINGOID) VALUES (?, 'E83_FIS')", PROJECT);
			assertEquals(1, JSONObject.fromObject(ContractSupport.report("CostCollectionRecord", record)).getJSONArray("rows").size());
		} finally {
			sql("DELETE FROM TFINANCEPAYMAKE WHERE FOID = 'E83_PM'");
			sql("DELETE FROM TFINANCEINTERFACESETTINGPROJECTREL WHERE FSETTINGOID = 'E83_FIS'");
			sql("DELETE FROM TFINANCEINTERFACESETTING WHERE FOID = 'E83_FIS'");
		}
	}

	/** A new supply order tells its page whether unit-price cost is on for its company and project: no cost parameter turns it on. */
	@Test
	public void supplyOrderTellsWhetherUnitPriceCostIsOn() throws Throwable {
		ContractSupport.admin();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("activitycode", "SupplyDepositBill");
		params.put("operation", "create");
		org.evlaren.start.StartSupport.ActionRun run = org.evlaren.start.StartSupport.runAction("SupplyDepositBill", params,
				org.evlaren.start.StartSupport.signIn("htadmin", "htadmin"));
		assertEquals(String.valueOf(run.failure), false, ((java.util.Map) ((org.evlaren.web.main.BfpMain) run.action).getModel()).get("enableUnitpriceCost"));
	}

	/** A return opened for modify totals its lines' return money: 30 and 20 make 50. */
	@Test
	public void supplyUnsubscribeModifiedTotalsItsLines() throws Throwable {
		ContractSupport.admin();
		sql("INSERT INTO TSUPPLYUNSUBSCRIBE (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W9F_TD', 'W9F-TD', ?, 1, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TSUPPLYUNSUBSCRIBELINE (FOID, FPARENT, FINDEX, FMATERIALNAME, FTHISUNSUBSCRIBENUMBER, FUNSUBSCRIBEMONEY) VALUES"
				+ " ('W9F_TDL1', 'W9F_TD', 1, 'W9F瓷砖', 3, 30), ('W9F_TDL2', 'W9F_TD', 2, 'W9F涂料', 2, 20)");
		try {
			op("SupplyUnsubscribe", "initial");
			java.util.regex.Matcher total = java.util.regex.Pattern.compile("name=\"model.oprValueObject.totalAmount\" value=\"([^\"]*)\"")
					.matcher(op("SupplyUnsubscribe", "modify", "oid", "W9F_TD"));
			assertTrue(total.find());
			assertEquals("50", plain(new java.math.BigDecimal(total.group(1))));
		} finally {
			sql("DELETE FROM TSUPPLYUNSUBSCRIBELINE WHERE FPARENT = 'W9F_TD'");
			sql("DELETE FROM TSUPPLYUNSUBSCRIBE WHERE FOID = 'W9F_TD'");
		}
	}
}
