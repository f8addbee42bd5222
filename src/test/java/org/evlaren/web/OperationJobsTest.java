/*
 * Runs the operation manager's screens and reports end to end over HTTP with one signed-in
 * session, shared by every test through a static field. Most tests insert rows straight into the
 * database, then call a report and assert on fragments of its JSON or chart body. Rows with status
 * 3 are the ones the reports count, while rows with status 1 are inserted beside them to show that
 * they are left out. Each test gives its ids its own prefix so that rows from one test do not land
 * in another test's totals. A few tests delete what they inserted, because other classes read the
 * same tables.
 */
package org.evlaren.web;

import static org.evlaren.web.ExcelTransferTest.download;
import static org.evlaren.web.ExcelTransferTest.link;
import static org.evlaren.web.JobScreens.message;
import static org.evlaren.web.JobScreens.value;
import static org.evlaren.web.JobScreens.exec;
import static org.evlaren.web.LeasingJobsTest.pick;
import static org.evlaren.web.LeasingJobsTest.saved;
import static org.evlaren.web.LeasingJobsTest.type;
import static org.evlaren.web.ScreenTemplatesTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import jxl.Sheet;
import jxl.Workbook;

import org.evlaren.crm.SalesFixture;
import org.evlaren.start.WebSupport.Response;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The digital operation jobs (part 024), run from their screens over HTTP as the operation manager
 * (a staff granted project OJ_P) runs them: targets, ledgers, target calculation and monitors.
 */
public class OperationJobsTest {

	/**
	 * Session set once in signIn before any test runs; every test posts and opens screens through
	 * it, so all of them act as the same staff user.
	 */
	private static JobScreens ui;

	@BeforeClass
	public static void signIn() throws Throwable {
		// Builds the session from a prefix, a login, a display name and a staff code. The project
		// key OJ_P, used throughout, belongs to this user according to the class comment.
		ui = BudgetJobsTest.staffUser("OJ", "yyadmin", "运营管理员", "00019003");
	}

	/** Target classes, target definitions, settings. */
	@Test
	public void targetsAndSettings() throws Exception {
		// Only the definition's key is kept; the class is saved first so that a target definition
		// exists beside a class.
		saved(ui, "OperationTargetClassify", "TOPERATIONTARGETCLASSIFY", "FCODE", "TC-01", "model.oprValueObject.name", "销售类");
		String target = saved(ui, "OperationTargetDefinition", "TOPERATIONTARGETDEFINITION", "FCODE", "TD-01", "model.oprValueObject.name", "销售完成率");
		// Reads the name back by the key that saved returned, showing that the posted name reached
		// the definition's row.
		assertEquals("销售完成率", value("select FNAME from TOPERATIONTARGETDEFINITION where FOID = ?", target));
		// The settings screen is only opened and given a blank create form; no setting is saved
		// here.
		assertPage(ui.open("OperationSetting"), "headerlist");
		assertPage(ui.post("OperationSetting", "create"), "form");
	}

	/** The ledgers of a project. */
	@Test
	public void ledgers() throws Exception {
		// The building row is inserted directly with status 3 so that the register form can find
		// it by its code OJ-B1.
		exec("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('OJ_B1', 'OJ-B1', '1号楼', 'OJ_P', 3, ?)", BudgetJobsTest.COMPANY);
		assertPage(ui.open("BuildProgressRegister"), "headerlist");
		assertPage(ui.post("BuildProgressRegister", "create"), "form");
		type(ui, "BuildProgressRegister", "building", "Building", "code", "OJ-B1");
		// The register is saved without a project being posted; the later query shows that the row
		// still carries OJ_P.
		assertPage(ui.post("BuildProgressRegister", "save", "model.oprValueObject.voucherID", "BP-01"), "form");
		// Keeps the first register's key so that its project can be checked after the duplicate
		// save fails.
		String build = (String) value("select FOID from TBUILDPROGRESSREGISTER where FVOUCHERID = 'BP-01'");
		assertPage(ui.post("BuildProgressRegister", "create"), "form");
		type(ui, "BuildProgressRegister", "building", "Building", "code", "OJ-B1");
		// A second register for the same building under the same project must be refused, even
		// with a new voucher number.
		Response twice = ui.post("BuildProgressRegister", "save", "model.oprValueObject.voucherID", "BP-02");
		assertTrue(message(twice), message(twice).contains("项目+楼栋有重复数据,请核实!"));
		// Confirms that the first register kept its project after the duplicate was refused.
		assertEquals("OJ_P", value("select FPROJECT from TBUILDPROGRESSREGISTER where FOID = ?", build));
		// These four ledgers need nothing beyond a voucher number to save; saved checks each one
		// by its voucher column.
		saved(ui, "DesignDefectAccount", "TDESIGNDEFECTACCOUNT", "FVOUCHERID", "DD-01");
		saved(ui, "BailoutRepaymentLedger", "TBAILOUTREPAYMENTLEDGER", "FVOUCHERID", "BR-01");
		saved(ui, "YearBusinessObjective", "TYEARBUSINESSOBJECTIVE", "FVOUCHERID", "YB-01");
		saved(ui, "InternalProjectSetup", "TINTERNALPROJECTSETUP", "FVOUCHERID", "IP-01");
		// The supplier directory row is inserted directly with status 3 so that the assessment
		// form can pick it by key.
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('OJ_V1', 'V-01', '华建装饰', 3, ?)", BudgetJobsTest.COMPANY);
		assertPage(ui.open("ProviderAssessBook"), "headerlist");
		assertPage(ui.post("ProviderAssessBook", "create"), "form");
		pick(ui, "ProviderAssessBook", "provider", "ProviderDirectory", "OJ_V1");
		// Opens a detail line for the assessment's lines; saveDetail then keeps it on the form
		// before the header is saved.
		assertPage(ui.post("ProviderAssessBook", "createDetail", "property", "providerAssessBookLine"), "detail");
		ui.post("ProviderAssessBook", "saveDetail", "property", "providerAssessBookLine");
		// A score of -1 must be refused with the message that the score has to be zero or more.
		Response negative = ui.post("ProviderAssessBook", "save", "model.oprValueObject.voucherID", "PA-01", "model.oprValueObject.assessScore", "-1");
		assertTrue(message(negative), message(negative).contains("评估得分必须大于等于0！"));
		// The same form posted again with 92 returns the form page, and the stored row points at
		// the picked supplier.
		assertPage(ui.post("ProviderAssessBook", "save", "model.oprValueObject.voucherID", "PA-01", "model.oprValueObject.assessScore", "92"), "form");
		assertEquals("OJ_V1", value("select FPROVIDER from TPROVIDERASSESSBOOK where FVOUCHERID = 'PA-01'"));
		// the house ledger (rooms) asks for an area, the sales ledger for a payment mode
		assertPage(ui.open("HouseAccount"), "headerlist");
		// Opening create first gives the save a blank form; posting only a code and a name leaves
		// the building area at zero, which the save refuses.
		assertPage(ui.post("HouseAccount", "create"), "form");
		Response noArea = ui.post("HouseAccount", "save", "model.oprValueObject.code", "H-00", "model.oprValueObject.name", "1-101");
		assertTrue(message(noArea), message(noArea).contains("建筑面积不能为0，请核实！"));
		assertPage(ui.open("HouseSaleAccount"), "headerlist");
		assertPage(ui.post("HouseSaleAccount", "create"), "form");
		// Only a voucher number is posted, so the payment mode is empty and the save must refuse
		// it.
		Response noMode = ui.post("HouseSaleAccount", "save", "model.oprValueObject.voucherID", "HS-00");
		assertTrue(message(noMode), message(noMode).contains("付款方式不可为空，请核实！"));
		// The received payment form is created without opening its list first; a save with no
		// amount is refused because the amount is zero.
		assertPage(ui.post("ReceivedPaymentAccount", "create"), "form");
		Response zero = ui.post("ReceivedPaymentAccount", "save", "model.oprValueObject.voucherID", "RP-00");
		assertTrue(message(zero), message(zero).contains("收款金额不能为0"));
	}

	/** A repayment entered in the grid of the financing repayment ledger (its date, principal, interest and bank), read back from its lines. */
	@Test
	public void repaymentEnteredInItsGrid() throws Exception {
		// Opens the list, then creates a blank ledger whose line grid receives the rows.
		assertPage(ui.open("BailoutRepaymentLedger"), "headerlist");
		assertPage(ui.post("BailoutRepaymentLedger", "create"), "form");
		// Requests the line grid's model in edit mode for the bailoutRepaymentLedgerLine property.
		// The save then posts that grid's rows as a JSON array under JsonDataSrc_ followed by the
		// same property name.
		ui.multipart("BailoutRepaymentLedger", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"bailoutRepaymentLedgerLine\",\"edit\":true}");
		// One new line is posted with its own key; the amounts are posted as strings and stored as
		// numbers.
		Response saved = ui.multipart("BailoutRepaymentLedger", "save", "model.oprValueObject.voucherID", "W4N-BR1", "JsonDataSrc_bailoutRepaymentLedgerLine",
				"[{\"oid\":\"W4N_BRL1\",\"oprStatus\":\"-1\",\"repaymentDate\":\"2041-06-20\",\"repayAmount\":\"5000000\",\"repaymentTotal\":\"180000\","
						+ "\"repaymentBank\":\"W4N工行\"}]");
		assertPage(saved, "form");
		// Formats the date and casts both amounts to int, so that the stored decimals compare as
		// plain text: for example 5000000 rather than a scaled decimal. The join through FPARENT
		// ties the line to the ledger by its voucher number.
		assertEquals("2041-06-20;5000000;180000;W4N工行", value("select FORMATDATETIME(l.FREPAYMENTDATE, 'yyyy-MM-dd') || ';' || cast(l.FREPAYAMOUNT as int)"
				+ " || ';' || cast(l.FREPAYMENTTOTAL as int) || ';' || l.FREPAYMENTBANK from TBAILOUTREPAYMENTLEDGERLINE l join TBAILOUTREPAYMENTLEDGER b"
				+ " on b.FOID = l.FPARENT where b.FVOUCHERID = 'W4N-BR1'"));
	}

	/** The ledger list shows a repayment line of a ledger under its numbered columns, with its key in the hidden one. */
	@Test
	public void repaymentLineListedWithItsKey() throws Exception {
		// Header and line are inserted directly: the header with status 3 under OJ_P, and the line
		// pointing at it through FPARENT.
		exec("INSERT INTO TBAILOUTREPAYMENTLEDGER (FOID, FVOUCHERID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W2G_BR', 'W2G-BR', 'OJ_P', 3, ?)", BudgetJobsTest.COMPANY);
		exec("INSERT INTO TBAILOUTREPAYMENTLEDGERLINE (FOID, FPARENT, FREPAYMENTDATE, FREPAYAMOUNT) VALUES ('W2G_BRL', 'W2G_BR', '2041-06-20', 5000)");
		assertPage(ui.open("BailoutRepaymentLedger"), "headerlist");
		// Asks for the list grid's model, with no property but a pager, the queryPage page key and
		// the queryList data key. This is the grid that getJqGridData fills next.
		ui.multipart("BailoutRepaymentLedger", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"pageKey\":\"queryPage\",\"dataKey\":\"queryList\",\"edit\":false}");
		String rows = ui.multipart("BailoutRepaymentLedger", "getJqGridData", "isAjaxEvent", "true").body;
		// The line's key must show up under oid1 in the grid's rows.
		assertTrue(rows, rows.contains("\"oid1\":\"W2G_BRL\""));
	}

	/** A supplier assessment's line (phase and score) entered in the grid of its form, read back from its lines. */
	@Test
	public void supplierAssessmentLineEnteredInItsGrid() throws Exception {
		// A supplier of its own, so that this assessment's query by provider cannot match the
		// ledgers test's PA-01.
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W4N_V1', 'W4N-V1', 'W4N幕墙公司', 3, ?)", BudgetJobsTest.COMPANY);
		assertPage(ui.open("ProviderAssessBook"), "headerlist");
		assertPage(ui.post("ProviderAssessBook", "create"), "form");
		pick(ui, "ProviderAssessBook", "provider", "ProviderDirectory", "W4N_V1");
		// Requests the line grid in edit mode before the save posts the providerAssessBookLine
		// rows as JSON.
		ui.multipart("ProviderAssessBook", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"providerAssessBookLine\",\"edit\":true}");
		assertPage(ui.multipart("ProviderAssessBook", "save", "model.oprValueObject.voucherID", "W4N-PA1", "model.oprValueObject.assessScore", "88",
				"JsonDataSrc_providerAssessBookLine", "[{\"oid\":\"W4N_PABL1\",\"oprStatus\":\"-1\",\"assessPhase\":\"2\",\"assessScore\":\"88\","
						+ "\"remark\":\"W4N按期完工\"}]"), "form");
		// Joins each line to its header by voucher and provider, and casts the score to int so
		// that 88 compares as text.
		assertEquals("2;88;W4N按期完工", value("select l.FASSESSPHASE || ';' || cast(l.FASSESSSCORE as int) || ';' || l.FREMARK from TPROVIDERASSESSBOOKLINE l"
				+ " join TPROVIDERASSESSBOOK b on b.FOID = l.FPARENT where b.FVOUCHERID = 'W4N-PA1' and b.FPROVIDER = 'W4N_V1'"));
	}

	/** Target calculation; quality pass rate (a saved check is not counted); budget execution; year targets; project sales and output. */
	@Test
	public void targetCalculation() throws Exception {
		// With no parameters the report only has to answer with a rows array, whatever the data
		// holds.
		String rows = ui.report("TargetCalculation");
		assertTrue(rows, rows.contains("\"rows\":["));
		// Four checks of OJ_P: three with status 3, of which two have result 1 and one has result
		// 2, plus one saved check with status 1.
		exec("INSERT INTO TPROJECTQUALITYCHECK (FOID, FPROJECT, FCHECKRESULT, FSTATUS) VALUES ('OJ_Q1', 'OJ_P', 1, 3), ('OJ_Q2', 'OJ_P', 2, 3), ('OJ_Q3', 'OJ_P', 1, 3),"
				+ " ('OJ_Q4', 'OJ_P', 1, 1)");
		// The quality report is fetched here, but its assertion waits until after the budget and
		// objective inserts further down.
		String quality = ui.report("QualityInspectionPassRate", "project", "OJ_P");
		// a company's budgets of 2026 (two accounts; March: 1000 budget, 250 spent) and its year objectives against its ledgers
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FTYPE, FSTATUS) VALUES ('OJ_CO', 'OJ-CO', '运营子公司', 1, 3)");
		// The March row gives 1000 budgeted and 250 spent; the April row (3000 and 750) is outside
		// the month asked for and only adds to the year.
		exec("INSERT INTO TBUDGETCOMMON (FACCTOID, FCOMPANYOID, FYEAR, FMONTH, FBUDGET, FACTUAL) VALUES ('OJ_AC1', 'OJ_CO', 2026, 3, 1000, 250), ('OJ_AC2', 'OJ_CO', 2026, 4, 3000, 750)");
		String march = ui.report("CompanyBudgetExecutionRate", "company", "OJ_CO", "year", "2026", "month", "3", "statiscalDimension", "1", "timeDimension", "2");
		// For March, 250 of 1000 is executed, which leaves 750 and gives a rate of 250 / 1000 =
		// 25.
		assertTrue(march, march.contains("\"companyName\":\"运营子公司\"") && march.contains("\"budgetAmount\":1000,\"executedAmount\":250,\"unexecutedAmount\":750,\"executedRate\":25"));
		// A leaf project of OJ_CO, so that the company's receipts and the project reports below
		// can reach its ledgers.
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('OJ_P2', 'OJ-P2', '运营二期', 1, 3, 'OJ_CO')");
		// Year objective of OJ_CO: gathering plan 500 and cost budget 4000.
		exec("INSERT INTO TYEARBUSINESSOBJECTIVE (FOID, FVOUCHERID, FYEAR, FPLANCOMPLEAREA, FPLANSALE, FPLANBACK, FCOSTBUDGETTOTAL, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('OJ_YO', 'YO-26', 2026, 100, 1000, 500, 4000, 3, 'OJ_CO')");
		// One valid receipt of 250 in May on the company's project.
		exec("INSERT INTO TRECEIVEDPAYMENTACCOUNT (FOID, FPROJECT, FRECEIVEDATE, FRECEIVEMONEY, FSTATUS) VALUES ('OJ_RP', 'OJ_P2', '2026-05-01', 250, 3)");
		String objectives = ui.report("YearTargetMonitor", "company", "OJ_CO", "year", "2026");
		// Receipts are 250 of the 500 plan, which gives 50. Cost executed is 1000, the two months'
		// 250 + 750, against the budget of 4000, which gives 25.
		assertTrue(objectives, objectives.contains("\"recePlan\":500,\"receActual\":250,\"receRate\":50") && objectives.contains("\"costExec\":1000,\"costRate\":25"));
		// Only the three status 3 checks are counted and two of them pass, so 2 / 3 gives 66.67;
		// the saved check is left out.
		assertTrue(quality, quality.contains("\"inspectNumber\":\"3\",\"passNumber\":\"2\",\"passRate\":66.67"));
		// the project's May: sale plan 2000 / gathering plan 1000 against a valid subscription of 1500, the receipt of 250,
		// and the project's May budget 400 of which 100 spent
		exec("INSERT INTO TSALEPLAN (FOID, FPROJECT, FYEAR, FMONTH, FPLANCONTRACTAMOUNT, FPLANGATHERING, FSTATUS) VALUES ('OJ_SP', 'OJ_P2', 2026, 5, 2000, 1000, 3)");
		// The valid subscription of 1500 in May is the actual sale against the plan of 2000.
		exec("INSERT INTO TSUBSCRIBEV (FOID, FPROJECT, FVOUCHERDATE, FCONTRACTAMOUNT, FSTATUS) VALUES ('OJ_SV', 'OJ_P2', '2026-05-10', 1500, 3)");
		// Project budget row for May: 400 budgeted, 100 spent.
		exec("INSERT INTO TBUDGETCOMMON (FACCTOID, FPROJECT, FYEAR, FMONTH, FBUDGET, FACTUAL) VALUES ('OJ_AC1', 'OJ_P2', 2026, 5, 400, 100)");
		// The month is posted as 05, yet the answer shows fmonth as 5.
		String sales = ui.report("ProjectSaleComplateRate", "project", "OJ_P2", "year", "2026", "month", "05");
		// Sales 1500 / 2000 gives 75, cost 100 / 400 gives 25, and receipts 250 / 1000 gives 25.
		// The receipt is the one inserted above for OJ_P2.
		assertTrue(sales, sales.contains("\"project\":\"运营二期\",\"fyear\":\"2026\",\"fmonth\":\"5\",\"salePlan\":2000,\"saleActual\":1500,\"saleRate\":75,"
				+ "\"costAnnual\":400,\"costExec\":100,\"costRate\":25,\"recePlan\":1000,\"receActual\":250,\"receRate\":25"));
		// the buildings of the project at the end of May: one completed (100), one started without presale (200), one not started (50)
		exec("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('OJ_B2', 'B2', '2号楼', 'OJ_P2', 3, ?)", BudgetJobsTest.COMPANY);
		// Three registers on one building: started, presale and completed before the end of May
		// (100); started but no presale (200); never started (50).
		exec("INSERT INTO TBUILDPROGRESSREGISTER (FOID, FPROJECT, FBUILDING, FBUILDINGAREA, FSTARTSDATE, FACHIEVESALEDATE, FCOMPLETIONDATE, FSTATUS) VALUES"
				+ " ('OJ_BP1', 'OJ_P2', 'OJ_B2', 100, '2026-01-10', '2026-03-01', '2026-05-20', 3), ('OJ_BP2', 'OJ_P2', 'OJ_B2', 200, '2026-04-01', NULL, NULL, 3),"
				+ " ('OJ_BP3', 'OJ_P2', 'OJ_B2', 50, NULL, NULL, NULL, 3)");
		// Dimension 4 with company, project and month reads the project's output at the end of
		// May.
		String output = ui.report("ProjectOutputAnalysis", "statiscalDimension", "4", "company", "OJ_CO", "project", "OJ_P2", "year", "2026", "month", "05");
		// The total is 100 + 200 + 50 = 350. The unstarted 50 is the backup value, the 200 is
		// started without presale, and the 100 is finished, so presale but unfinished is 0.
		assertTrue(output, output.contains("\"projectName\":\"运营二期\",\"yearValue\":\"2026\",\"monthValue\":\"05\",\"totalValue\":350,\"backupValue\":50,"
				+ "\"startedNotPresale\":200,\"presaleNotFinish\":0,\"finish\":100"));
	}

	/** The project sales export's merged group headers (sales, execution, receipts) stand over their plan columns (field names in row 5). */
	@Test
	public void projectSalesExportGroupHeaders() throws Exception {
		// Runs the report for the year first; the export posted next is turned into a link,
		// downloaded and parsed as an Excel workbook.
		ui.report("ProjectSaleComplateRate", "year", "2026");
		// Only the first sheet is read.
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(download(link(ui.post("ProjectSaleComplateRate", "exportToExcel", "virtual", "true"))))).getSheet(0);
		String groups = "";
		// Visits columns 3, 6 and 9, which gives three groups. For each it joins the field name in
		// row 5 and the merged header in row 3 of that column, and ends each pair with a space.
		for (int c = 3; c <= 9; c += 3)
			groups += sheet.getCell(c, 5).getContents() + ":" + sheet.getCell(c, 3).getContents() + " ";
		// The trailing space comes from the loop, which appends one after every pair.
		assertEquals("salePlan:销售金额 costAnnual:执行金额 recePlan:回款金额 ", groups);
	}

	/** Plan monitor; dynamic cost of the project's accounts (first level, then the leaves); delivery; contract changes; targets. */
	@Test
	public void monitors() throws Exception {
		// With no parameters the plan monitor only has to answer with a rows array.
		String rows = ui.report("PlanMonitoringCompleteRate");
		assertTrue(rows, rows.contains("\"rows\":["));
		// A first-level account 01 and its leaf 0101, shown by the struct ids 0001 and 00010001
		// and by the leaf flags 0 and 1.
		exec("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS) VALUES ('OJ_A1', '01', '建安工程', '0001', 0, 'OJ_P', 3),"
				+ " ('OJ_A2', '0101', '土建', '00010001', 1, 'OJ_P', 3)");
		// Cost records per account: final, dynamic, contract, non-contract and intended cost.
		exec("INSERT INTO TCOSTRECORDS (FPROJECT, FSUBJECT, FFINALCOST, FDYNAMICCOST, FCONTRACTCOST, FNONCONTRACTCOST, FINTENDCOST) VALUES"
				+ " ('OJ_P', 'OJ_A1', 1000, 1100, 600, 100, 300), ('OJ_P', 'OJ_A2', 800, 700, 500, 0, 150)");
		String first = ui.report("CostMonitoringDynamicCost", "company", BudgetJobsTest.COMPANY, "project", "OJ_P", "level", "1");
		// From the asserted values: a is final 1000 and b is dynamic 1100. c is contract plus
		// non-contract, 600 + 100 = 700. d is intended 300. e is b - c - d = 100. b1 is a - b =
		// -100, and b2 is b1 / a as a percent, -10.00. Level 1 must leave out the leaf.
		assertTrue(first, first.contains("\"01:建安工程\",\"a\":1000,\"b\":1100,\"c\":700,\"d\":300,\"e\":100,\"b1\":-100,\"b2\":\"-10.00\"") && !first.contains("土建"));
		// The leaf-level answer is asserted at the end of the test, after the other reports have
		// run.
		String leaves = ui.report("CostMonitoringDynamicCost", "company", BudgetJobsTest.COMPANY, "project", "OJ_P", "level", "3");
		// Three valid examinations of OJ_P with different results and recheck flags; the delivery
		// report's pass rate over them is asserted further down.
		exec("INSERT INTO TPROJECTCHECKEXAMINE (FOID, FPROJECT, FCHECKRESULT, FRECHECK, FSTATUS) VALUES ('OJ_E1', 'OJ_P', 1, 0, 3), ('OJ_E2', 'OJ_P', 2, 0, 3),"
				+ " ('OJ_E3', 'OJ_P', 1, 1, 3)");
		// Fetched now and asserted later: one of the three passes, so 1 / 3 gives 33.33.
		String delivery = ui.report("ProjectVerifyOneRoom", "project", "OJ_P");
		// a valid contract of 10000 (engineering check) with valid design/site-visa/other alterations and a settlement
		// difference; a saved contract and a saved alteration are not counted
		exec("INSERT INTO TALTERATIONTYPE (FOID, FCODE, FNAME, FDESIGNCHANGE, FSITEVISA, FSTATUS) VALUES ('OJ_AT1', 'OJ-AT1', '设计变更', 1, 0, 3),"
				+ " ('OJ_AT2', 'OJ-AT2', '现场签证', 0, 1, 3)");
		// The contract with status 1 is inserted beside the valid one to show that its 5000 stays
		// out of sumMoney.
		exec("INSERT INTO TCONTRACT (FOID, FPROJECT, FORIGINALEFFECTIVEAMOUNT, FENGINEERINGCHECK, FSTATUS, FCOMPANYOID) VALUES ('OJ_CT1', 'OJ_P', 10000, 1, 3, ?),"
				+ " ('OJ_CT2', 'OJ_P', 5000, 1, 1, ?)", BudgetJobsTest.COMPANY, BudgetJobsTest.COMPANY);
		// Alterations: 500 by the design type, 300 by the site visa type, 200 with no type
		// (counted as other), and 999 saved with status 1, which is excluded.
		exec("INSERT INTO TCONTRACTALTERATIONV (FOID, FCONTRACT, FTYPE, FORIGINALAMOUNT, FSTATUS) VALUES ('OJ_CA1', 'OJ_CT1', 'OJ_AT1', 500, 3),"
				+ " ('OJ_CA2', 'OJ_CT1', 'OJ_AT2', 300, 3), ('OJ_CA3', 'OJ_CT1', NULL, 200, 3), ('OJ_CA4', 'OJ_CT1', 'OJ_AT1', 999, 1)");
		// A settlement difference of 100 adds to the change total as a fourth kind.
		exec("INSERT INTO TCONTRACTALTERATIONSETTLEMENT (FOID, FCONTRACT, FDIFFERENCEVALUE, FSTATUS) VALUES ('OJ_CS1', 'OJ_CT1', 100, 3)");
		String changes = ui.report("CostMonitoringContractChangeRate", "company", BudgetJobsTest.COMPANY, "project", "OJ_P", "gcContract", "1");
		// alterMoney is 500 + 300 + 200 + 100 = 1100. Each rate is over the contract's 10000:
		// 11.00, 5.00, 3.00, 2.00 and 1.00. The project name comes from the project created with
		// the signed-in user.
		assertTrue(changes, changes.contains("\"projectName\":\"运营管理员项目\",\"sumMoney\":10000,\"alterMoney\":1100,\"designAlter\":500,\"siteVisa\":300,"
				+ "\"otherAlter\":200,\"settlementAlter\":100,\"alterRate\":\"11.00\",\"designRate\":\"5.00\",\"siteRate\":\"3.00\",\"otherRate\":\"2.00\",\"settlementRate\":\"1.00\""));
		String notEngineering = ui.report("CostMonitoringContractChangeRate", "company", BudgetJobsTest.COMPANY, "project", "OJ_P", "gcContract", "0");
		// Both contracts are flagged as engineering checks, so asking for non-engineering
		// contracts gives empty rows.
		assertTrue(notEngineering, notEngineering.contains("\"rows\":[]"));
		assertTrue(delivery, delivery.contains("\"verifyNum\":\"3\",\"passVerifyNum\":\"1\",\"passRate\":33.33"));
		exec("INSERT INTO TOPERATIONTARGETDEFINITION (FOID, FCODE, FNAME, FSTANDVALUES, FSTATUS) VALUES ('OJ_TD9', 'TD-09', '回款率', 80, 3)");
		// Results for the target with standard 80: time dimension 1 for the year (90), dimension 2
		// for months 3 (60) and 4 (99), and dimension 3 with year and month 0 (85). The April row
		// is not asked for.
		exec("INSERT INTO TOPERATIONTARGETRESULT (FOID, FPROJECT, FTARGETDEFINITION, FTIMEDIMENSION, FYEAR, FMONTH, FVALUE) VALUES ('OJ_R1', 'OJ_P', 'OJ_TD9', 1, 2026, 0, 90),"
				+ " ('OJ_R2', 'OJ_P', 'OJ_TD9', 2, 2026, 3, 60), ('OJ_R3', 'OJ_P', 'OJ_TD9', 2, 2026, 4, 99), ('OJ_R4', 'OJ_P', 'OJ_TD9', 3, 0, 0, 85)");
		String targets = ui.report("OperationTargetAnalysis", "project", "OJ_P", "year", "2026", "month", "3");
		// Each difference and rate is taken against the standard 80. Overall: 85 - 80 = 5, and 5 /
		// 80 gives 6.25. March: 60 - 80 = -20, giving -25. Year: 90 - 80 = 10, giving 12.5.
		assertTrue(targets, targets.contains("\"allStandard\":80,\"allActual\":85,\"allBasi\":5,\"allRate\":6.25,\"monthStandard\":80,\"monthActual\":60,"
				+ "\"monthBasi\":-20,\"monthRate\":-25,\"yearStandard\":80,\"yearActual\":90,\"yearBasi\":10,\"yearRate\":12.5"));
		// The leaf level shows only 0101: a 800, b 700, c 500 + 0, d 150. e is 700 - 500 - 150 =
		// 50, b1 is 800 - 700 = 100, and b2 is 100 / 800 = 12.50.
		assertTrue(leaves, leaves.contains("\"0101:土建\",\"a\":800,\"b\":700,\"c\":500,\"d\":150,\"e\":50,\"b1\":100,\"b2\":\"12.50\"") && !leaves.contains("建安"));
	}

	/** Plan monitor, January 2026: nodes running from late 2025 into 2026 count, 1 of 3 finished is 33.33%; the year's chart by month. */
	@Test
	public void planMonitorMonthAcrossTheYear() throws Exception {
		// One valid plan of OJ_P whose lines below carry the node dates.
		exec("INSERT INTO TPROJECTPLAN (FOID, FPROJECT, FPLANTYPE, FSTATUS) VALUES ('OJ_PP', 'OJ_P', 1, 3)");
		exec("INSERT INTO TSPECIALIZEDPLANTYPE (FOID, FCODE, FNAME, FSTATUS) VALUES ('OJ_PT', 'OJ-PT', '主项计划', 3)");
		// Three nodes all run through January. The first has an actual end in February before its
		// planned end, the second runs into March, and the third ends in mid-February unfinished.
		exec("INSERT INTO TPROJECTPLANLINE (FOID, FPARENT, FPROJECTPLANTYPE, FPLANBEGINDATE, FPLANENDDATE, FREALENDDATE) VALUES"
				+ " ('OJ_PL1', 'OJ_PP', 'OJ_PT', '2025-11-03', '2026-02-27', '2026-02-20'), ('OJ_PL2', 'OJ_PP', 'OJ_PT', '2025-12-01', '2026-03-31', NULL),"
				+ " ('OJ_PL3', 'OJ_PP', 'OJ_PT', '2025-10-08', '2026-02-10', NULL)");
		// queryModel 0 with a month asks for that single month: three nodes and one finished, so 1
		// / 3 gives 33.33.
		String january = ui.report("PlanMonitoringCompleteRate", "queryModel", "0", "year", "2026", "month", "01", "project", "OJ_P");
		assertTrue(january, january.contains("\"node\":3,\"finishNode\":1,\"finishNodeRate\":\"33.33\""));
		// the year month by month: each month's rates under its own month, January to December
		ui.report("PlanMonitoringCompleteRate", "queryModel", "0", "year", "2026", "project", "OJ_P");
		// The chart comes from the query run just before it, the whole year without a month.
		String chart = ui.multipart("PlanMonitoringCompleteRate", "getECharts", "virtual", "true", "isAjaxEvent", "true").body;
		// January and February both hold the three nodes with one finished, giving 33.33. In March
		// only the unfinished second node runs, giving 0.00. From April on no node runs, and the
		// rate is written as 0.
		assertTrue(chart, chart.contains("\"data\":[\"33.33\",\"33.33\",\"0.00\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\",\"0\"]"));
	}

	/** Investment monitor: collections, set-ups, planned and actual new land reserve per year of a company. */
	@Test
	public void investMonitor() throws Exception {
		// A parent company and a subsidiary whose struct id extends the parent's. The subsidiary's
		// land is expected in the parent's total.
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('IM_CO', 'IM-CO', '投资监控公司', '9928', 1, 0, 3, 'IM_CO'),"
				+ " ('IM_SUB', 'IM-SUB', '投资监控分公司', '99280001', 1, 1, 3, 'IM_SUB')");
		// Collections by first date: one in the earlier year and two valid ones in the later year.
		// The fourth, with status 1, is not counted.
		exec("INSERT INTO TINVESTMENTPROJECT (FOID, FCOMPANYOID, FFIRSTDATE, FSTATUS) VALUES ('IM_T1', 'IM_CO', '2024-05-01', 3), ('IM_T2', 'IM_CO', '2025-02-01', 3),"
				+ " ('IM_T3', 'IM_CO', '2025-03-01', 3), ('IM_T4', 'IM_CO', '2025-04-01', 1)");
		exec("INSERT INTO TINTERNALPROJECTSETUP (FOID, FCOMPANYOID, FSETUPDATE, FSTATUS) VALUES ('IM_S1', 'IM_CO', '2025-06-01', 3)");
		// Only the valid plan's 10000 counts as the planned land area; the 5000 plan has status 1.
		exec("INSERT INTO TINVESTMENTPLAN (FOID, FCOMPANYOID, FYEAR, FCONSTRUCTIONAREA, FSTATUS) VALUES ('IM_PL1', 'IM_CO', 2025, 10000, 3), ('IM_PL2', 'IM_CO', 2025, 5000, 1)");
		// The new land is the subsidiary's 4000 plus the company's own 1000, both in the later
		// year.
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FCOMPANYOID, FLANDDATE, FPROJECTAREA, FSTATUS) VALUES ('IM_P1', 'IM-P1', '分公司地块', 'IM_SUB', '2025-04-01', 4000, 3),"
				+ " ('IM_P2', 'IM-P2', '公司地块', 'IM_CO', '2025-07-01', 1000, 3)");
		String years = ui.report("InvestMonitorReport", "company", "IM_CO");
		// The later year: 2 collections, 1 set-up, a plan of 10000 and actual land of 4000 + 1000
		// = 5000, so the rate is 50. The earlier year has 1 collection and no set-up.
		assertTrue(years, years.contains("\"yearA\":\"2024\",\"company\":\"投资监控公司\",\"collectionCount\":1,\"setupCount\":0,")
				&& years.contains("\"yearA\":\"2025\",\"company\":\"投资监控公司\",\"collectionCount\":2,\"setupCount\":1,\"planLandArea\":10000,\"actualLandArea\":5000,\"rate\":50"));
		// The chart is drawn from the report just run; its completion rate series reads 0 for the
		// earlier year and 50.0000 for the later one.
		String chart = ui.multipart("InvestMonitorReport", "getECharts", "virtual", "true", "isAjaxEvent", "true").body;
		// the chart: a bar per year of the company, the completion rate as a line
		assertTrue(chart, chart.contains("[\"2024年投资监控公司\",\"2025年投资监控公司\"]") && chart.contains("\"完成率\",\"type\":\"line\",\"yAxisIndex\":1,\"data\":[0,50.0000]"));
	}

	/** Pass rates from the ledgers: material entry checks of a project, supplier assessments of a company's year (score 60 passes). */
	@Test
	public void materialAndSupplierPassRates() throws Exception {
		// A company and leaf project with their own prefix, so that the names in the answers are
		// this test's.
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FTYPE, FSTATUS) VALUES ('R15_CO', 'R15-CO', '报表公司', 1, 3)");
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('R15_P', 'R15-P', '报表项目', 1, 3, 'R15_CO')");
		// Two valid material checks, one with result 1 and one with result 2, plus a saved check
		// with status 1.
		exec("INSERT INTO TSTUFFDEVICECHECK (FOID, FPROJECT, FCHECKRESULT, FSTATUS) VALUES ('R15_M1', 'R15_P', 1, 3), ('R15_M2', 'R15_P', 2, 3), ('R15_M3', 'R15_P', 1, 1)");
		String entries = ui.report("MaterialEntryAcceptancePassRate", "project", "R15_P");
		// Entries count only the two valid checks; one passes, so 1 / 2 gives 50. Counts come back
		// as strings, the rate as a number.
		assertTrue(entries, entries.contains("\"projectName\":\"报表项目\",\"entryNumber\":\"2\",\"passNumber\":\"1\",\"passRate\":50"));
		// For the chosen year the valid scores are 92, 50 and 60. The 80 is saved with status 1,
		// and the 70 belongs to the year before.
		exec("INSERT INTO TPROVIDERASSESSBOOK (FOID, FCOMPANYOID, FYEAR, FASSESSSCORE, FSTATUS) VALUES ('R15_A1', 'R15_CO', 2025, 92, 3), ('R15_A2', 'R15_CO', 2025, 50, 3),"
				+ " ('R15_A3', 'R15_CO', 2025, 60, 3), ('R15_A4', 'R15_CO', 2025, 80, 1), ('R15_A5', 'R15_CO', 2024, 70, 3)");
		String year = ui.report("SupplierYearQualified", "company", "R15_CO", "year", "2025");
		// Three are assessed, and 92 and 60 pass at the mark of 60 while 50 does not, so 2 / 3
		// gives 66.67.
		assertTrue(year, year.contains("\"rows\":[{\"year\":\"2025\",\"companyName\":\"报表公司\",\"assessTotal\":3,\"assessNum\":2,\"assessRate\":66.67}]"));
	}

	/** The purchase budget deviation of a project's tender programmes (patterns 1 and 2) and the design defects of a profession. */
	@Test
	public void purchaseBudgetAndDesignDefects() throws Exception {
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FTYPE, FSTATUS) VALUES ('R15_CO2', 'R15-CO2', '采购报表公司', 1, 3)");
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('R15_P2', 'R15-P2', '采购报表项目', 1, 3, 'R15_CO2')");
		// Programmes of patterns 1 and 2 count. Pattern 3 and the saved programme with status 1 do
		// not.
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FCOMPANYOID, FPROJECT, FPURCHASEPATTERN, FPURCUREAMOUNT, FAMOUNT, FSTATUS) VALUES"
				+ " ('R15_PP1', 'R15_CO2', 'R15_P2', 1, 1000, 900, 3), ('R15_PP2', 'R15_CO2', 'R15_P2', 2, 500, 450, 3), ('R15_PP3', 'R15_CO2', 'R15_P2', 3, 800, 100, 3),"
				+ " ('R15_PP4', 'R15_CO2', 'R15_P2', 1, 300, 300, 1)");
		String budget = ui.report("AcquisitionBudgetRate", "company", "R15_CO2", "project", "R15_P2");
		// Two programmes with budgets 1000 + 500 = 1500 against checked prices 900 + 450 = 1350.
		// The bias is 150, and 150 / 1500 gives 10.
		assertTrue(budget, budget.contains("\"project\":\"采购报表项目\",\"purchNum\":2,\"annual\":1500,\"checkPrice\":1350,\"bias\":150,\"biasRate\":10}"));
		exec("INSERT INTO TDESIGNPROFESS (FOID, FCODE, FNAME, FSTATUS) VALUES ('R15_ZY1', 'R15ZY1', '结构', 3), ('R15_ZY2', 'R15ZY2', '给排水', 3)");
		exec("INSERT INTO TDESIGNPHASE (FOID, FCODE, FNAME, FSTATUS) VALUES ('R15_JD', 'R15JD', '施工图', 3)");
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS) VALUES ('R15_DW', 'R15-DW', '华东设计院', 3)");
		exec("INSERT INTO TSYSCORESTAFF (TOID, TNAME) VALUES ('R15_ST', '钱登记')");
		// Two valid defects in different professions, sharing phase, design unit and proposer.
		exec("INSERT INTO TDESIGNDEFECTACCOUNT (FOID, FPROJECT, FDESIGNSPECIALTY, FDESIGNPHASE, FDESIGNUNIT, FPROPOSEPEOPLE, FPROPOSEDATE, FVOUCHERID, FDEFECTCONTENT, FREMARK, FSTATUS)"
				+ " VALUES ('R15_D1', 'R15_P2', 'R15_ZY1', 'R15_JD', 'R15_DW', 'R15_ST', '2026-03-02', 'QX-01', '梁配筋不足', '已补图', 3),"
				+ " ('R15_D2', 'R15_P2', 'R15_ZY2', 'R15_JD', 'R15_DW', 'R15_ST', '2026-03-05', 'QX-02', '管径偏小', NULL, 3)");
		// The profession is passed by its code, not its key, and only the first defect matches it.
		String defects = ui.report("ProjectDesignDefectAccount", "project", "R15_P2", "DesignProfess", "R15ZY1");
		// The row's joined names come from the profession, phase, unit and staff rows inserted
		// above. The defect with no remark is not listed.
		assertTrue(defects, defects.contains("\"rows\":[{\"oid\":\"R15_D1\",\"fstatus\":\"3\",\"project\":\"采购报表项目\",\"sjzy\":\"结构\",\"sjjd\":\"施工图\",\"sjdw\":\"华东设计院\",\"code\":\"QX-01\","
				+ "\"context\":\"梁配筋不足\",\"remark\":\"已补图\",\"register\":\"钱登记\",\"registerDate\":\"2026-03-02\"}]"));
	}

	/** Sell-through of a project's rooms since opening (the company's setting: first opening 10 days, monthly average over 2 months). */
	@Test
	public void projectSellThrough() throws Exception {
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FTYPE, FSTATUS) VALUES ('R15_CO3', 'R15-CO3', '去化报表公司', 1, 3)");
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('R15_P3', 'R15-P3', '去化报表项目', 1, 3, 'R15_CO3')");
		// The company's setting: 10 days for the first opening and 2 months for the monthly
		// average, as the method's comment says.
		exec("INSERT INTO TOPERATIONSETTING (FOID, FCOMPANYOID, FFIRSTEARLYCALCULATE, FMONTHAREACALCULATE) VALUES ('R15_OS', 'R15_CO3', 10, 2)");
		// Four rooms of 100 opening on the same day. Three have room status 6 and one has status
		// 1.
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FCOMPANYOID, FBUILDAREA, FROOMSTATUS, FOPENINGDATE, FSTATUS) VALUES"
				+ " ('R15_R1', 'R15-R1', '101', 'R15_P3', 'R15_CO3', 100, 6, '2026-01-01', 3), ('R15_R2', 'R15-R2', '102', 'R15_P3', 'R15_CO3', 100, 6, '2026-01-01', 3),"
				+ " ('R15_R3', 'R15-R3', '103', 'R15_P3', 'R15_CO3', 100, 6, '2026-01-01', 3), ('R15_R4', 'R15-R4', '104', 'R15_P3', 'R15_CO3', 100, 1, '2026-01-01', 3)");
		// The room with status 1 has a subscription too, but the sold area stays at 300, so that
		// subscription is not counted.
		exec("INSERT INTO TSUBSCRIBEV (FOID, FPROJECT, FCOMPANYOID, FROOM, FBUILDAREA, FACTUALCONTRACTDATE, FSTATUS) VALUES"
				+ " ('R15_S1', 'R15_P3', 'R15_CO3', 'R15_R1', 100, '2026-01-05', 3), ('R15_S2', 'R15_P3', 'R15_CO3', 'R15_R2', 100, '2026-01-25', 3),"
				+ " ('R15_S3', 'R15_P3', 'R15_CO3', 'R15_R3', 100, '2026-03-15', 3), ('R15_S4', 'R15_P3', 'R15_CO3', 'R15_R4', 100, '2026-01-03', 3)");
		// sold 300 of 400: 100 within 10 days, 200 within 30, 300 within 90; 200 within 2 months, so 100 a month and (400 - 200) / 100 = 2
		String rates = ui.report("ProjectToRate", "company", "R15_CO3", "project", "R15_P3");
		// Sold area 300 of 400 gives 75. First opening: 100 / 400 gives 25. Within 30 days: 200 /
		// 400 gives 50. Within 90 days: 300 / 400 gives 75. saveRate is the 2 worked out in the
		// comment above.
		assertTrue(rates, rates.contains("\"saleArea\":400,\"toArea\":300,\"firToArea\":100,\"threeFirToArea\":200,\"nineFirToArea\":300,"
				+ "\"toRate\":75,\"firstToRate\":25,\"threeToRate\":50,\"nineToRate\":75,\"saveRate\":2}"));
	}

	/** The survey analysis lists the valid editors' questions of a questionnaire type with their options' counts and a total per question. */
	@Test
	public void satisfactionSurvey() throws Exception {
		// Two questionnaires of different types. Only the first one's type is asked for below.
		exec("INSERT INTO TQUESTIONNAIRE (FOID, FNAME, FQUESTIONNAIRTYPE, FSTATUS) VALUES ('R15_Q1', '物业满意度', 'R15_QT1', 3), ('R15_Q2', '设计调查', 'R15_QT2', 3)");
		// The first questionnaire has a valid editor and a saved one with status 1. The second
		// editor belongs to the other questionnaire.
		exec("INSERT INTO TQUESTIONNAIREEDITOR (FOID, FVOUCHERID, FCOMPANYOID, FQUESTIONNAIRE, FSTATUS) VALUES ('R15_QE1', 'QE-01', 'R15_CO', 'R15_Q1', 3),"
				+ " ('R15_QE2', 'QE-02', 'R15_CO', 'R15_Q2', 3), ('R15_QE3', 'QE-03', 'R15_CO', 'R15_Q1', 1)");
		// The first editor's lines are a single-choice and a multiple-choice question. The other
		// two lines belong to editors that are not listed.
		exec("INSERT INTO TQUESTIONNAIREEDITORLINE (FOID, FPARENT, FINDEX, FQUESTIONTITLE, FQUESTIONCONTENT, FSELECTTYPE) VALUES"
				+ " ('R15_QL1', 'R15_QE1', 1, '服务满意度', '您对物业服务是否满意', 1), ('R15_QL2', 'R15_QE1', 2, '改进建议', '希望改进的方面', 2),"
				+ " ('R15_QL3', 'R15_QE2', 1, '户型', '户型是否合理', 1), ('R15_QL4', 'R15_QE3', 1, '服务满意度', '草稿', 1)");
		// Option counts: 6 and 4 for the first question, 3 for the second, and one each for the
		// lines that are not listed.
		exec("INSERT INTO TQUESTIONNAIREANSWERLINE (FOID, FPARENT, FINDEX, FCHECKNAME, FCHECKNUM, FCHECKRATE) VALUES ('R15_QA1', 'R15_QL1', 1, 'A: 满意', 6, 60),"
				+ " ('R15_QA2', 'R15_QL1', 2, 'B: 不满意', 4, 40), ('R15_QA3', 'R15_QL2', 1, 'A: 保洁', 3, 30), ('R15_QA4', 'R15_QL3', 1, 'A: 合理', 9, 90),"
				+ " ('R15_QA5', 'R15_QL4', 1, 'A: 满意', 1, 10)");
		// The questionnaire type is passed under selectType.
		String survey = ui.report("SatisfactionSurveyAnalysis", "company", "R15_CO", "selectType", "R15_QT1");
		// one question's options and their total, then the next question (the other type's and the saved editor's are not listed)
		assertTrue(survey, survey.contains("\"totalNumber\":5,") && survey.contains("\"selectType\":\"单选\",\"checkName\":\"A: 满意\",\"checkNum\":\"6\"")
				&& survey.contains("\"index\":\"3\",\"checkName\":\"合计\",\"checkNum\":\"10\",\"checkRate\":\"100.0000000000\"")
				&& survey.contains("\"questionTitle\":\"改进建议\",\"questionContent\":\"希望改进的方面\",\"selectType\":\"多选\",\"checkName\":\"A: 保洁\""));
		// The chart is built from the report just run.
		String chart = ui.multipart("SatisfactionSurveyAnalysis", "getECharts", "virtual", "true", "isAjaxEvent", "true").body;
		// a pie a question, grouped by the rows' group ids
		assertTrue(chart, chart.contains("\"size\":2") && chart.contains("\"name\":\"服务满意度\",\"type\":\"pie\",\"radius\":[\"40%\",\"70%\"],\"itemStyle\":{\"emphasis\":{\"shadowBlur\":2,\"shadowOffsetX\":0,\"shadowColor\":\"rgba(0, 0, 0, 0.5)\"}},\"data\":[{\"value\":6,\"name\":\"A: 满意\"},{\"value\":4,\"name\":\"B: 不满意\"}]"));
	}

	/** A survey question whose title holds a quote still gets its pie, named after the title. */
	@Test
	public void surveyQuestionTitleWithAQuote() throws Exception {
		// An editor of its own company with no questionnaire, so that a report by that company
		// finds only this question.
		exec("INSERT INTO TQUESTIONNAIREEDITOR (FOID, FVOUCHERID, FCOMPANYOID, FSTATUS) VALUES ('W2G_QE', 'W2G-QE', 'W2G_CO', 3)");
		// The doubled quote in the literal stores a single apostrophe in the title.
		exec("INSERT INTO TQUESTIONNAIREEDITORLINE (FOID, FPARENT, FINDEX, FQUESTIONTITLE, FSELECTTYPE) VALUES ('W2G_QL', 'W2G_QE', 1, '业主''s 满意度', 1)");
		exec("INSERT INTO TQUESTIONNAIREANSWERLINE (FOID, FPARENT, FINDEX, FCHECKNAME, FCHECKNUM, FCHECKRATE) VALUES ('W2G_QA', 'W2G_QL', 1, 'A: 满意', 2, 100)");
		ui.report("SatisfactionSurveyAnalysis", "company", "W2G_CO");
		String chart = ui.multipart("SatisfactionSurveyAnalysis", "getECharts", "virtual", "true", "isAjaxEvent", "true").body;
		// The apostrophe must come out unchanged both in the chart's title text and in the pie's
		// name.
		assertTrue(chart, chart.contains("\"text\":\"业主's 满意度\"") && chart.contains("\"name\":\"业主's 满意度\",\"type\":\"pie\""));
	}

	/** Settlement audit rate: a project's valid settlements against their contracts' totals, engineering contracts or all. */
	@Test
	public void settlementAuditRate() throws Exception {
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FTYPE, FSTATUS) VALUES ('R15B_CO', 'R15B-CO', '结算报表公司', 1, 3)");
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('R15B_P', 'R15B-P', '结算报表项目', 1, 3, 'R15B_CO')");
		// Only the first catalog is flagged as a project contract, which makes its contracts the
		// engineering ones.
		exec("INSERT INTO TCONTRACTCATALOG (FOID, FCODE, FNAME, FPROJECTCONTRACT, FSTATUS) VALUES ('R15B_CT1', 'R15BCT1', '施工合同', 1, 3), ('R15B_CT2', 'R15BCT2', '咨询合同', 0, 3)");
		exec("INSERT INTO TCONTRACT (FOID, FPROJECT, FORIGINALEFFECTIVEAMOUNT, FCONTRACTTYPE, FSTATUS, FCOMPANYOID) VALUES ('R15B_C1', 'R15B_P', 10000, 'R15B_CT1', 3, 'R15B_CO'),"
				+ " ('R15B_C2', 'R15B_P', 4000, 'R15B_CT2', 3, 'R15B_CO')");
		// Only the valid alteration of 1000 adds to the engineering contract; the 500 with status
		// 1 does not.
		exec("INSERT INTO TCONTRACTALTERATIONV (FOID, FCONTRACT, FORIGINALAMOUNT, FSTATUS) VALUES ('R15B_A1', 'R15B_C1', 1000, 3), ('R15B_A2', 'R15B_C1', 500, 1)");
		// The settlement with status 1 on the consulting contract stays out of both totals.
		exec("INSERT INTO TCONTRACTSETTLEMENTV (FOID, FCONTRACT, FPROJECT, FCOMPANYOID, FREPORTAMOUNT, FSETTLEMENTMONEY, FSTATUS) VALUES"
				+ " ('R15B_S1', 'R15B_C1', 'R15B_P', 'R15B_CO', 12000, 10800, 3), ('R15B_S2', 'R15B_C2', 'R15B_P', 'R15B_CO', 4000, 4000, 3),"
				+ " ('R15B_S3', 'R15B_C2', 'R15B_P', 'R15B_CO', 9000, 1000, 1)");
		// engineering (a project contract's catalog): 10000 + 1000 of changes; 12000 reported, 10800 settled, 1200 cut = 10%
		String engineering = ui.report("CostMonitoringSettlementAuditRate", "company", "R15B_CO", "project", "R15B_P", "gcContract", "1");
		// Engineering: 10000 + 1000 = 11000 against reported 12000 and settled 10800. The cut is
		// 1200, and 1200 / 12000 gives 10.00.
		assertTrue(engineering, engineering.contains("\"projectName\":\"结算报表项目\",\"sumMoney\":11000,\"reportMoney\":12000,\"settlementMoney\":10800,\"adjustMoney\":1200,\"adjustRate\":\"10.00\"}"));
		// gcContract 2 takes every contract of the project.
		String all = ui.report("CostMonitoringSettlementAuditRate", "company", "R15B_CO", "project", "R15B_P", "gcContract", "2");
		// All contracts: 11000 + 4000 = 15000, reported 12000 + 4000 = 16000, settled 10800 + 4000
		// = 14800. The cut is still 1200, and 1200 / 16000 gives 7.50.
		assertTrue(all, all.contains("\"sumMoney\":15000,\"reportMoney\":16000,\"settlementMoney\":14800,\"adjustMoney\":1200,\"adjustRate\":\"7.50\"}"));
		// its contracts, catalogs, budget items and suppliers leave the shared lists other classes read (first pages, trees)
		for (String table : new String[] { "TCONTRACTSETTLEMENTV", "TCONTRACTALTERATIONV", "TCONTRACT", "TCONTRACTCATALOG" })
			exec("DELETE FROM " + table + " WHERE FOID LIKE 'R15B_%'");
	}

	/** Sale premium: the signed rooms' average price of a year (or month) against the standard price of the project's valid rooms. */
	@Test
	public void salePremiumRate() throws Exception {
		// Reuses the company inserted by the settlement test, which its cleanup does not delete.
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('R15B_P2', 'R15B-P2', '溢价报表项目', 1, 3, 'R15B_CO')");
		// Three valid rooms of 100 at 1000000 each give the standard price. The fourth has status
		// 1, so its 9000000 stays out.
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FBUILDAREA, FAMOUNT, FROOMSTATUS, FSTATUS) VALUES ('R15B_R1', 'R15B-R1', '101', 'R15B_P2', 100, 1000000, 6, 3),"
				+ " ('R15B_R2', 'R15B-R2', '102', 'R15B_P2', 100, 1000000, 6, 3), ('R15B_R3', 'R15B-R3', '103', 'R15B_P2', 100, 1000000, 1, 3),"
				+ " ('R15B_R4', 'R15B-R4', '104', 'R15B_P2', 100, 9000000, 6, 1)");
		// The May subscription on the unsigned room (room status 1) is not counted, so May has
		// only the first room.
		exec("INSERT INTO TSUBSCRIBEV (FOID, FPROJECT, FROOM, FBUILDAREA, FROOMAMOUNT, FACTUALCONTRACTDATE, FSTATUS) VALUES"
				+ " ('R15B_SV1', 'R15B_P2', 'R15B_R1', 100, 1100000, '2026-05-10', 3), ('R15B_SV2', 'R15B_P2', 'R15B_R2', 100, 1200000, '2026-06-02', 3),"
				+ " ('R15B_SV3', 'R15B_P2', 'R15B_R3', 100, 1300000, '2026-05-12', 3)");
		// 300 m2 of rooms at 10000 a m2; May: 100 m2 signed for 1100000, 11000 a m2, 10% above; the year: 200 m2 for 2300000, 15% above
		String may = ui.report("ProjectSalePremiumRate", "project", "R15B-P2", "year", "2026", "month", "05");
		// May: 1100000 / 100 gives 11000 a m2 against the standard 3000000 / 300 = 10000, which is
		// 10% above.
		assertTrue(may, may.contains("\"project\":\"溢价报表项目\",\"totalArea\":300,\"saleArea\":100,\"saleAmount\":1100000,\"saleAveAmount\":11000,\"standAveAmount\":10000,\"preRate\":10}"));
		String year = ui.report("ProjectSalePremiumRate", "project", "R15B-P2", "year", "2026");
		// Over the year: 1100000 + 1200000 = 2300000 for 200 m2, 11500 a m2, which is 15% above
		// 10000.
		assertTrue(year, year.contains("\"saleArea\":200,\"saleAmount\":2300000,\"saleAveAmount\":11500,\"standAveAmount\":10000,\"preRate\":15}"));
	}

	/** Sale fee control: the signed rooms' contract amounts against the executed sale-fee budget (subject type 10). */
	@Test
	public void saleFeeControl() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('R15B_P3', 'R15B-P3', '费控报表项目', 1, 3, 'R15B_CO')");
		// Only the first room has status 6. The subscription on the second room is not counted as
		// signed.
		exec("INSERT INTO TROOM (FOID, FCODE, FNAME, FPROJECT, FROOMSTATUS, FSTATUS) VALUES ('R15B_R5', 'R15B-R5', '201', 'R15B_P3', 6, 3), ('R15B_R6', 'R15B-R6', '202', 'R15B_P3', 1, 3)");
		// Of the three subscriptions only the valid one on the signed room counts, for 2000000.
		// The last one is saved with status 1.
		exec("INSERT INTO TSUBSCRIBEV (FOID, FPROJECT, FCOMPANYOID, FROOM, FCONTRACTAMOUNT, FSTATUS) VALUES ('R15B_SV4', 'R15B_P3', 'R15B_CO', 'R15B_R5', 2000000, 3),"
				+ " ('R15B_SV5', 'R15B_P3', 'R15B_CO', 'R15B_R6', 500000, 3), ('R15B_SV6', 'R15B_P3', 'R15B_CO', 'R15B_R5', 700000, 1)");
		// Only the item of subject type 10 counts as a sale fee.
		exec("INSERT INTO TBUDGETITEMS (FOID, FCODE, FNAME, FBUDGETSUBJECTTYPE, FSTATUS) VALUES ('R15B_BI1', 'R15BBI1', '销售费用', 10, 3), ('R15B_BI2', 'R15BBI2', '管理费用', 3, 3)");
		// Sale fees 30000 + 20000 = 50000. The other item's 99999 and the saved 10000 are left
		// out.
		exec("INSERT INTO TANNUALBUDGETBOOK (FOID, FPROJECT, FCOMPANYOID, FSUBJECT, FBUDGETEXECUTEAMOUNT, FSTATUS) VALUES ('R15B_BB1', 'R15B_P3', 'R15B_CO', 'R15B_BI1', 30000, 3),"
				+ " ('R15B_BB2', 'R15B_P3', 'R15B_CO', 'R15B_BI1', 20000, 3), ('R15B_BB3', 'R15B_P3', 'R15B_CO', 'R15B_BI2', 99999, 3), ('R15B_BB4', 'R15B_P3', 'R15B_CO', 'R15B_BI1', 10000, 1)");
		// 2000000 signed, 50000 of sale fees spent: 2.5%
		String fees = ui.report("SaleMonitorTa", "company", "R15B_CO", "project", "R15B_P3");
		// The 2000000 appears under saleArea and the 50000 under saleAmount. The fee rate is 50000
		// / 2000000 × 100 = 2.5.
		assertTrue(fees, fees.contains("\"rows\":[{\"oid\":\"R15B_P3\",\"project\":\"费控报表项目\",\"saleArea\":2000000,\"saleAmount\":50000,\"fkRate\":2.5}]"));
		// its contracts, catalogs, budget items and suppliers leave the shared lists other classes read (first pages, trees)
		for (String table : new String[] { "TANNUALBUDGETBOOK", "TBUDGETITEMS" })
			exec("DELETE FROM " + table + " WHERE FOID LIKE 'R15B_%'");
	}

	/** Construction contracts: tendered (purchase form types 1, 2) and core-supplier shares of a project's valid contracts. */
	@Test
	public void constructionContracts() throws Exception {
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('R15B_P4', 'R15B-P4', '施工合同报表项目', 1, 3, 'R15B_CO')");
		// As in the settlement test, the project-contract flag decides which catalog counts as
		// engineering.
		exec("INSERT INTO TCONTRACTCATALOG (FOID, FCODE, FNAME, FPROJECTCONTRACT, FSTATUS) VALUES ('R15B_CT3', 'R15BCT3', '总包合同', 1, 3), ('R15B_CT4', 'R15BCT4', '服务合同', 0, 3)");
		// Purchase forms of types 1 and 3. The contracts with the type 1 form are the tendered
		// ones in the answers below.
		exec("INSERT INTO TPURCHASEFORM (FOID, FTYPE) VALUES ('R15B_PF1', 1), ('R15B_PF3', 3)");
		// The supplier level marked as hard core makes the supplier that uses it a core supplier.
		exec("INSERT INTO TSUPPLIERSLEVEL (FOID, FHARDCORE) VALUES ('R15B_LV1', 1)");
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSUPPLIERSLEVEL, FSTATUS) VALUES ('R15B_PD1', 'R15B-PD1', '铁杆总包', 'R15B_LV1', 3), ('R15B_PD2', 'R15B-PD2', '普通单位', NULL, 3)");
		// The engineering catalog holds 1000 (tendered, core supplier) and 600 (type 3 form,
		// ordinary supplier). The service catalog holds 400 (tendered, ordinary). The 9999
		// contract has status 1.
		exec("INSERT INTO TCONTRACT (FOID, FPROJECT, FORIGINALEFFECTIVEAMOUNT, FCONTRACTTYPE, FPURCHASEFORM, FPARTB, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('R15B_K1', 'R15B_P4', 1000, 'R15B_CT3', 'R15B_PF1', 'R15B_PD1', 3, 'R15B_CO'), ('R15B_K2', 'R15B_P4', 600, 'R15B_CT3', 'R15B_PF3', 'R15B_PD2', 3, 'R15B_CO'),"
				+ " ('R15B_K3', 'R15B_P4', 400, 'R15B_CT4', 'R15B_PF1', 'R15B_PD2', 3, 'R15B_CO'), ('R15B_K4', 'R15B_P4', 9999, 'R15B_CT3', 'R15B_PF1', 'R15B_PD1', 1, 'R15B_CO')");
		// engineering contracts: 1600, of which 1000 tendered and 1000 with the core supplier
		String engineering = ui.report("ConstructionContractAnalysis", "company", "R15B_CO", "project", "R15B-P4", "engin", "2");
		// 1000 of 1600 is both tendered and with the core supplier, so both rates are 1000 / 1600
		// = 62.5. The contract total comes back as a string with ten decimals.
		assertTrue(engineering, engineering.contains("\"project\":\"施工合同报表项目\",\"conAmount\":\"1600.0000000000\",\"zConAmount\":1000,\"zRate\":62.5,\"tpAmount\":1000,\"tRate\":62.5}"));
		// all contracts of the service catalog: 400, all tendered
		String service = ui.report("ConstructionContractAnalysis", "company", "R15B_CO", "project", "R15B-P4", "cataLog", "R15BCT4", "engin", "1");
		// The service contract is tendered, so 400 / 400 gives 100. Its supplier is not core, so
		// that share is 0.
		assertTrue(service, service.contains("\"conAmount\":\"400.0000000000\",\"zConAmount\":400,\"zRate\":100,") && service.contains("\"tpAmount\":0,\"tRate\":0}"));
		// its contracts, catalogs, budget items and suppliers leave the shared lists other classes read (first pages, trees)
		for (String table : new String[] { "TCONTRACT", "TCONTRACTCATALOG", "TPROVIDERDIRECTORY", "TSUPPLIERSLEVEL", "TPURCHASEFORM" })
			exec("DELETE FROM " + table + " WHERE FOID LIKE 'R15B_%'");
	}

	/**
	 * The sales split of a house sales ledger's subscription (HouseSaleAccount, subscribeSalesLine) entered in the grid of its
	 * form, 张销售 at 60 and 李置业 at 40: saved with the subscription, whose salesmen's description the save writes from them (a decimal
	 * column of the grid is set through a double: 60.0).
	 */
	@Test
	public void houseSaleSplitEnteredInItsGrid() throws Throwable {
		// Sets up sales data by name and returns a sale opportunity's voucher. The room code
		// picked below is derived from the same name.
		SalesFixture.building("W2R2H");
		String opp = SalesFixture.saleOpportunity("W2R2KH1", "W2R2台账", "13900052001");
		SalesFixture.op("HouseSaleAccount", "create");
		// Changes the form's project as a UI event before choosing the room, the opportunity and
		// the payment mode.
		SalesFixture.op("HouseSaleAccount", "changeProject", "isUiEvent", "true", "model.oprValueObject.project", "P30PRJ");
		SalesFixture.type("HouseSaleAccount", "room", "Room", "code", "W2R2H-201");
		SalesFixture.type("HouseSaleAccount", "saleOpporunity", "SaleOpporunity", "voucherID", opp);
		SalesFixture.type("HouseSaleAccount", "paymentMode", "PaymentMode", "voucherID", "FS01");
		SalesFixture.multipart("HouseSaleAccount", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"subscribeSalesLine\",\"edit\":true}");
		// saveWithGrid returns an error text, which the next line requires to be null. The two
		// lines carry each salesman and group as comma-joined text ending in a key, and rates that
		// add up to 100.
		String error = SalesFixture.saveWithGrid("HouseSaleAccount", "subscribeSalesLine", net.sf.json.JSONArray.fromObject(
				"[{\"oid\":\"W2R2_HSL1\",\"oprStatus\":\"-1\",\"sale\":\"张销售,S001,P30STAFF1\",\"saleGroup\":\"销售一组,G1,P30SG1\",\"rate\":\"60\"},"
						+ "{\"oid\":\"W2R2_HSL2\",\"oprStatus\":\"-1\",\"sale\":\"李置业,S002,P30STAFF2\",\"saleGroup\":\"销售二组,G2,P30SG2\",\"rate\":\"40\"}]"),
				"model.oprValueObject.voucherID", "W2R2-HS1", "model.oprValueObject.salesDesc", "张销售",
				"model.oprValueObject.shouldHandleDate", "2041-07-01", "model.oprValueObject.quotedAmount", "1100000");
		// The error text doubles as the assertion message, so a failed save shows why.
		assertNull(error, error);
		// Lines are read back ordered by salesman key and the rate is cast to int, giving 60 and
		// 40 in a fixed order.
		assertEquals("[[P30STAFF1, 60], [P30STAFF2, 40]]", SalesFixture.rows("select l.FSALE, cast(l.FRATE as int) from TSUBSCRIBESALESLINE l join TSUBSCRIBEV v"
				+ " on v.FOID = l.FPARENT where v.FVOUCHERID = 'W2R2-HS1' order by l.FSALE").toString());
		// The posted description held only the first name. After the save it lists every line's
		// salesman with its rate written as a decimal and a percent sign.
		assertEquals("张销售 60.0%,李置业 40.0%", SalesFixture.one("select FSALESDESC from TSUBSCRIBEV where FVOUCHERID = 'W2R2-HS1'"));
	}

	/** The 17 value columns of a value analysis row, as plain numbers joined by commas. */
	private static String values(net.sf.json.JSONObject row) {
		// Joins the columns in the fixed order of the array. The first value gets no leading
		// comma.
		StringBuilder b = new StringBuilder();
		// Seventeen column names, in the order the expected strings in projectValueAnalysis are
		// written.
		for (String c : new String[] { "totalValue", "backupValue", "startedNotPresale", "noPresaleID", "noOpening", "openNotSale", "openUnSaleUnComplete",
				"openUnSaleComplete", "subscribe", "contract", "contractUnComplete", "contractConsign", "contractConsigned", "storeDateLessHalfYear",
				"storeDateLessOneYear", "storeDateLessOneHalfYear", "storeDateMoreOneHalfYear" }) {
			// Each value is read as text and parsed as a BigDecimal. Trailing zeros are stripped
			// and the value is printed without an exponent: 10000.0000 becomes 10000 and 0.00
			// becomes 0. A missing or non-numeric value would make the parse throw.
			b.append(b.length() == 0 ? "" : ",").append(new java.math.BigDecimal(row.getString(c)).stripTrailingZeros().toPlainString());
		}
		// Example: a row with totalValue 10000 and every other column 0 gives 10000 followed by
		// sixteen ,0.
		return b.toString();
	}

	/**
	 * The projects' value analysis (ProjectValueAnalysis) of a company of its own in 2026: the value columns of
	 * RIMOMDomain.om_ProjectValueAnalysis for each project (一期: 10000 ㎡ of land, buildings of 6000 (started, presale,
	 * completed) and 3000 (started), rooms of 100 (signed), 200 (subscribed in 2027) and 300 (not opened); 二期: 5000 ㎡ of
	 * land from February), a row per project, summed by company, by month (January without 二期's land), one phase.
	 */
	@Test
	public void projectValueAnalysis() throws Exception {
		// A company of its own, so that the company and monthly sums contain only these two
		// projects.
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FTYPE, FSTATUS) VALUES ('W5R7V_CO', 'W5R7VCO', 'W5R7运营公司', 1, 3)");
		// The first project has 10000 of land and a phase key. The second has 5000 of land
		// starting in February and no phase.
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID, FTOTALAREA, FLANDDATE, FPROJECTPHASE) VALUES ('W5R7V_P1', 'W5R7VP1',"
				+ " 'W5R7一期', 1, 3, 'W5R7V_CO', 10000, '2025-06-01', 'W5R7V_PH1'), ('W5R7V_P2', 'W5R7VP2', 'W5R7二期', 1, 3, 'W5R7V_CO', 5000, '2026-02-01', NULL)");
		// Both buildings belong to the first project: 6000 started, joined and completed; 3000
		// started only, in May.
		exec("INSERT INTO TBUILDING (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID, FBUILDINGAREA, FSTARTDATE, FJOINDATE, FCOMPLETEDATE) VALUES"
				+ " ('W5R7V_B1', 'W5R7VB1', 'W5R71号楼', 'W5R7V_P1', 3, 'W5R7V_CO', 6000, '2025-08-01', '2026-03-01', '2026-10-01'),"
				+ " ('W5R7V_B2', 'W5R7VB2', 'W5R72号楼', 'W5R7V_P1', 3, 'W5R7V_CO', 3000, '2026-05-01', NULL, NULL)");
		// Rooms of 100 (signed status 6), 200 and 300 (status 1). The 300 room has no opening
		// date.
		exec("INSERT INTO TROOM (FOID, FBUILDING, FPROJECT, FCOMPANYOID, FBUILDAREA, FROOMSTATUS, FPRESALECERTIFICATEDATE, FOPENINGDATE) VALUES"
				+ " ('W5R7V_R1', 'W5R7V_B1', 'W5R7V_P1', 'W5R7V_CO', 100, 6, '2026-03-01', '2026-04-01'), ('W5R7V_R2', 'W5R7V_B1', 'W5R7V_P1', 'W5R7V_CO', 200, 1,"
				+ " '2026-03-01', '2026-04-01'), ('W5R7V_R3', 'W5R7V_B1', 'W5R7V_P1', 'W5R7V_CO', 300, 1, '2026-03-01', NULL)");
		// The 200 room's subscription falls in the following year, so within the chosen year it
		// stays unsold.
		exec("INSERT INTO TSUBSCRIBEV (FOID, FROOM, FPROJECT, FCOMPANYOID, FVOUCHERDATE, FACTUALCONTRACTDATE) VALUES ('W5R7V_S1', 'W5R7V_R1', 'W5R7V_P1',"
				+ " 'W5R7V_CO', '2026-05-01', '2026-06-01'), ('W5R7V_S2', 'W5R7V_R2', 'W5R7V_P1', 'W5R7V_CO', '2027-01-10', NULL)");
		// Dimension 3 gives a row per project for the company and year.
		net.sf.json.JSONArray projects = net.sf.json.JSONObject.fromObject(ui.report("ProjectValueAnalysis", "statiscalDimension", "3", "company", "W5R7V_CO",
				"year", "2026")).getJSONArray("rows");
		// The rows' JSON is the message, so a wrong count shows what came back.
		assertEquals(projects.toString(), 2, projects.size());
		// The total is the land 10000. The backup is 10000 - 6000 - 3000 = 1000, and started
		// without presale is the second building's 3000. The 300 room is not opened and the 200
		// room is open but unsold.
		assertEquals("W5R7运营公司|W5R7一期|2026|10000,1000,3000,5900,300,200,0,200,0,100,0,0,100,200,0,0,0", projects.getJSONObject(0).getString("companyName")
				+ "|" + projects.getJSONObject(0).getString("projectName") + "|" + projects.getJSONObject(0).getString("yearValue") + "|"
				+ values(projects.getJSONObject(0)));
		// The second project has land only, so its whole 5000 is backup and every later column is
		// 0.
		assertEquals("W5R7二期|5000,5000,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0", projects.getJSONObject(1).getString("projectName") + "|" + values(projects.getJSONObject(1)));
		net.sf.json.JSONArray company = net.sf.json.JSONObject.fromObject(ui.report("ProjectValueAnalysis", "statiscalDimension", "1", "company", "W5R7V_CO",
				"year", "2026")).getJSONArray("rows");
		assertEquals(company.toString(), 1, company.size());
		// Dimension 1 sums both projects: total 10000 + 5000 = 15000 and backup 1000 + 5000 =
		// 6000. Every other column is the first project's.
		assertEquals("15000,6000,3000,5900,300,200,0,200,0,100,0,0,100,200,0,0,0", values(company.getJSONObject(0)));
		net.sf.json.JSONArray months = net.sf.json.JSONObject.fromObject(ui.report("ProjectValueAnalysis", "statiscalDimension", "2", "company", "W5R7V_CO",
				"year", "2026")).getJSONArray("rows");
		// Dimension 2 gives one row for each of the twelve months.
		assertEquals(12, months.size());
		// Only the first ten characters, the total and the backup, are compared. In January only
		// the first project's 10000 counts, and its second building has not started, so the backup
		// is 10000 - 6000 = 4000.
		assertEquals("1|10000,4000", months.getJSONObject(0).getString("monthValue") + "|" + values(months.getJSONObject(0)).substring(0, 10));
		// In February the second project's 5000 joins: 15000 in total and a backup of 4000 + 5000
		// = 9000.
		assertEquals("2|15000,9000", months.getJSONObject(1).getString("monthValue") + "|" + values(months.getJSONObject(1)).substring(0, 10));
		// Filtering by the phase key leaves only the first project, the only one that has it.
		net.sf.json.JSONArray phase = net.sf.json.JSONObject.fromObject(ui.report("ProjectValueAnalysis", "statiscalDimension", "3", "company", "W5R7V_CO",
				"year", "2026", "projectPhase", "W5R7V_PH1")).getJSONArray("rows");
		assertEquals(1, phase.size());
		assertEquals("W5R7一期", phase.getJSONObject(0).getString("projectName"));
	}

	/** Plan node range of a company: the plans of the company chosen are listed, not those of another company. */
	@Test
	public void planNodeRangeKeepsItsCompany() throws Exception {
		// One project under the signed-in user's company and one under another company key.
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('A93_P1', 'A93P1', 'A93本司项目', 1, 3, ?),"
				+ " ('A93_P2', 'A93P2', 'A93他司项目', 1, 3, 'A93_CO')", BudgetJobsTest.COMPANY);
		// A valid plan for each project, each under its project's company.
		exec("INSERT INTO TPROJECTPLAN (FOID, FPROJECT, FPLANTYPE, FSTATUS, FCOMPANYOID) VALUES ('A93_PP1', 'A93_P1', 1, 3, ?), ('A93_PP2', 'A93_P2', 1, 3, 'A93_CO')",
				BudgetJobsTest.COMPANY);
		// The finally block deletes these rows even when the assertion fails, so that the other
		// company's plan cannot show up in other tests' lists.
		try {
			String rows = ui.report("PlanMonitoringNodeRange", "company", BudgetJobsTest.COMPANY, "year", "2026", "month", "01");
			// The report for the chosen company must list its own project and not the other
			// company's.
			assertTrue(rows, rows.contains("A93本司项目") && !rows.contains("A93他司项目"));
		} finally {
			// Plans are deleted before their projects.
			exec("DELETE FROM TPROJECTPLAN WHERE FOID IN ('A93_PP1', 'A93_PP2')");
			exec("DELETE FROM TPROJECT WHERE FOID IN ('A93_P1', 'A93_P2')");
		}
	}
}
