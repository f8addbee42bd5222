package org.evlaren.calculationmanagement;

import static org.evlaren.start.ProjectSite.error;
import static org.evlaren.start.ProjectSite.multipart;
import static org.evlaren.start.ProjectSite.op;
import static org.evlaren.start.ProjectSite.report;
import static org.evlaren.start.ProjectSite.open;
import static org.evlaren.start.ProjectSite.rows;
import static org.evlaren.start.ProjectSite.sql;
import static org.evlaren.start.ProjectSite.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.calculationmanagement.budgetedit.vo.AnnualBudgetBookVO;
import org.evlaren.start.ProjectSite;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.main.BfpMain;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Annual budgets (part 012) over HTTP: budget subjects as a tree, the department's annual
 * budget compiled by month (the screen's grid, in 10,000 yuan) and booked when valid, the year's
 * overview and summary; then what has been paid against the book, its monitor and analyses.
 */
public class AnnualBudgetTest {

	private static String office, travel;

	@BeforeClass
	public static void signIn() throws Throwable {
		ProjectSite.signIn();
	}

	/** Input: subjects 管理费用 > 办公费, 差旅费, and the department's budget of 2026 on them. */
	private static synchronized void budget() throws Throwable {
		if (office != null) {
			return;
		}
		open("BudgetItems");
		op("BudgetItems", "create", "createType", "1");
		assertNull(error(op("BudgetItems", "save", "model.oprValueObject.code", "6601", "model.oprValueObject.name", "管理费用",
				"model.oprValueObject.balancePayments", "2")));
		// the budget-bearing unit (a project partner)
		sql("MERGE INTO TPROJECTPARTNER (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('P31_PARTA', 'PA1', '阳光物业', 3, '_DefaultCompanyOId')");
		String root = (String) value("select FOID from TBUDGETITEMS where FCODE = '6601'");
		String rootStruId = (String) value("select FSTRUID from TBUDGETITEMS where FOID = ?", root);
		for (String[] s : new String[][] { { "660101", "办公费" }, { "660102", "差旅费" } }) {
			op("BudgetItems", "create", "createType", "2", "oid", root, "struid", rootStruId);
			assertNull(error(op("BudgetItems", "save", "model.oprValueObject.code", s[0], "model.oprValueObject.name", s[1])));
		}
		String office = (String) value("select FOID from TBUDGETITEMS where FCODE = '660101'");
		String travel = (String) value("select FOID from TBUDGETITEMS where FCODE = '660102'");

		open("AnnualBudgetEdit");
		op("AnnualBudgetEdit", "create");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "save");
		fields.put("activitycode", "AnnualBudgetEdit");
		fields.put("model.oprValueObject.year", "2026");
		fields.put("model.oprValueObject.budgetType", "2"); // a department's budget
		fields.put("model.oprValueObject.partA.oid", "P31_PARTA");
		// the grid's rows: a subject's months in 10,000 yuan
		fields.put("JsonDataSrc_annualBudgetEditLine", "[{\"subjectOid\":\"" + office + "\",\"sum\":\"6\",\"M1\":\"1\",\"M2\":\"2\",\"M3\":\"3\"},"
				+ "{\"subjectOid\":\"" + travel + "\",\"sum\":\"4\",\"M1\":\"4\"}]");
		WebSupport.Response r = WebSupport.upload(ProjectSite.signIn(), "/AnnualBudgetEdit.action", fields, null, null, null);
		assertNull(r.body, error(r.body));
		AnnualBudgetTest.office = office;
		AnnualBudgetTest.travel = travel;
	}

	/** Subjects, the budget compiled and booked, the overview by subject and the summary by department. */
	@Test
	public void budgetCompiledBookedAndTotalled() throws Throwable {
		budget();
		assertEquals(Arrays.asList(3, 10, ProjectSite.DEPARTMENT), Arrays.asList(
				((Number) value("select FSTATUS from TANNUALBUDGETEDIT where FYEAR = 2026 and FDEPARTMENT = ?", ProjectSite.DEPARTMENT)).intValue(),
				((Number) value("select FVERSION from TANNUALBUDGETEDIT where FYEAR = 2026 and FDEPARTMENT = ?", ProjectSite.DEPARTMENT)).intValue(),
				value("select FDEPARTMENT from TANNUALBUDGETBOOK where FSUBJECT = ? and FMONTH = 2", office)));
		// the grid's 10,000 yuan are yuan in the lines and in the book
		assertEquals(20000, ((Number) value("select FBUDGETAMOUNT from TANNUALBUDGETEDITLINE where FSUBJECT = ? and FMONTH = 2", office)).intValue());
		assertEquals(40000, ((Number) value("select FBUDGETAMOUNT from TANNUALBUDGETBOOK where FSUBJECT = ? and FMONTH = 1", travel)).intValue());
		// a subject's name once more on its level is refused
		open("BudgetItems");
		op("BudgetItems", "create", "createType", "1");
		assertEquals("同级名称不能重复,请核实!", error(op("BudgetItems", "save", "model.oprValueObject.code", "6602", "model.oprValueObject.name", "管理费用")));

		String total = report("YearBudgetTotal", "year=2026&viewStatus=2");
		// 管理费用 sums its subjects: 100,000 for the year, 50,000 in January
		assertTrue(total, total.contains("\"subjectName\":\"管理费用\"") && total.matches("(?s).*\"subjectCode\":\"6601\"[^}]*\"basisBudget\":100000[,}].*"));
		assertTrue(total, total.matches("(?s).*\"subjectCode\":\"6601\"[^}]*\"month1\":50000[,}].*")
				&& total.matches("(?s).*\"subjectCode\":\"660101\"[^}]*\"month2\":20000[,}].*"));
		String summary = report("YearBudgetGroupTotal", "year=2026&viewStatus=2");
		assertTrue(summary, summary.contains("\"departName\":\"客服部\"") && summary.contains("\"subjectName\":\"办公费\"")
				&& summary.matches("(?s).*\"subjectName\":\"办公费\"[^}]*\"sumBudgetAmount\":60000[,}].*"));
	}

	/** Subjects: the only child of a subject moved up a level leaves its parent a leaf again. */
	@Test
	public void onlySubjectUpgradedLeavesItsParentALeaf() throws Throwable {
		open("BudgetItems");
		op("BudgetItems", "create", "createType", "1");
		assertNull(error(op("BudgetItems", "save", "model.oprValueObject.code", "W7G1", "model.oprValueObject.name", "W7G上级")));
		op("BudgetItems", "create", "createType", "2", "oid", value("select FOID from TBUDGETITEMS where FCODE = 'W7G1'"),
				"struid", value("select FSTRUID from TBUDGETITEMS where FCODE = 'W7G1'"));
		assertNull(error(op("BudgetItems", "save", "model.oprValueObject.code", "W7G101", "model.oprValueObject.name", "W7G下级")));
		String leaf = "select CAST(FLEAF AS INT) from TBUDGETITEMS where FCODE = 'W7G1'";
		assertEquals(0, ((Number) value(leaf)).intValue());
		op("BudgetItems", "upgradeNode", "oid", value("select FOID from TBUDGETITEMS where FCODE = 'W7G101'"),
				"struid", value("select FSTRUID from TBUDGETITEMS where FCODE = 'W7G101'"));
		// the child is a top-level subject now, its former parent has no child left
		assertEquals(Arrays.asList(4, 1), Arrays.asList(((Number) value("select LEN(FSTRUID) from TBUDGETITEMS where FCODE = 'W7G101'")).intValue(),
				((Number) value(leaf)).intValue()));
	}

	/** The compiled budget viewed shows its lines in its grid: the columns the screen makes (subject, total, months), the subjects' rows. */
	@Test
	public void budgetLinesShownInItsGrid() throws Throwable {
		budget();
		open("AnnualBudgetEdit");
		op("AnnualBudgetEdit", "showInformation", "oid", value("select FOID from TANNUALBUDGETEDIT where FYEAR = 2026 and FDEPARTMENT = ?", ProjectSite.DEPARTMENT));
		String model = multipart("AnnualBudgetEdit", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"annualBudgetEditLine\",\"edit\":true}");
		assertTrue(model, model.contains("科目名称") && model.contains("合计") && model.contains("12月"));
		String data = op("AnnualBudgetEdit", "getJqGridData", "property", "annualBudgetEditLine", "isAjaxEvent", "true");
		assertTrue(data, data.contains("办公费") && data.contains("差旅费"));
	}

	/** Paid and applied against the book; the monitor, the ratio and the execution analysis by department. */
	@Test
	public void budgetExecutionMonitoredAndAnalysed() throws Throwable {
		budget();
		// payments and applications the finance vouchers book (written here as they would)
		sql("update TANNUALBUDGETBOOK set FBUDGETEXECUTEAMOUNT = 8000, FUSEDBUDGETAMOUNT = 9000 where FSUBJECT = ? and FMONTH = 1", office);
		sql("update TANNUALBUDGETBOOK set FBUDGETEXECUTEAMOUNT = 12000, FUSEDBUDGETAMOUNT = 12000 where FSUBJECT = ? and FMONTH = 2", office);
		String monitor = report("AnnualBudgetExecuteMonitor", "year=2026&viewModel=3&type=2&typePay=0&company=_DefaultCompanyOId");
		// the department: 100,000 budgeted, 20,000 paid, 20 %; by the end of February 20,000 paid, 80,000 left
		assertTrue(monitor, monitor.contains("\"name\":\"客服部\"") && monitor.contains("\"yearMoney\":100000")
				&& monitor.contains("\"yearUsingMoney\":20000") && monitor.contains("\"yearRatio\":\"20.00\""));
		assertTrue(monitor, monitor.contains("\"added_2\":20000") && monitor.contains("\"balance_2\":80000"));
		String analysis = report("AnnualBudgetExcuAnalysis", "year=2026&viewModel=1&type=2&typePay=2&company=_DefaultCompanyOId");
		// by subject: 办公费 applied 21,000, paid 20,000; January applied 9,000, paid 8,000, 1,000 not yet paid
		assertTrue(analysis, analysis.matches("(?s).*\"name\":\"660101:办公费\"[^}]*\"applySum\":21000,\"paySum\":20000,.*"));
		assertTrue(analysis, analysis.matches("(?s).*\"name\":\"660101:办公费\"[^}]*\"applyMoney1\":9000,\"payableMoney1\":8000,\"excuDeviation1\":1000,.*"));
		String ratio = report("AnnualBudgetRatioAnalysis", "year=2026&viewModel=1&type=2&typePay=2&company=_DefaultCompanyOId");
		// 办公费 holds 60 % of the budget and all that has been paid
		assertTrue(ratio, ratio.matches("(?s).*\"name\":\"660101:办公费\"[^}]*\"yearBudgetRate\":\"60.00\",.*")
				&& ratio.matches("(?s).*\"name\":\"660101:办公费\"[^}]*\"yearRatio\":\"100.00\",.*"));
	}

	/**
	 * 012 (detail lines): two lines added to an annual budget on its screen: the lines list answers both
	 * (its grid shows the subjects' months, so the lines are counted by their rows).
	 */
	@Test
	public void annualBudgetLinesAdded() throws Throwable {
		op("AnnualBudgetEdit", "create");
		String list = null;
		for (String amount : new String[] { "1204", "1205" }) {
			op("AnnualBudgetEdit", "createDetail", "property", "annualBudgetEditLine");
			list = op("AnnualBudgetEdit", "saveDetail", "property", "annualBudgetEditLine", "model.oprDetailValueObject.budgetAmount", amount);
			assertNull(error(list));
		}
		assertTrue(list, list.contains("<body class=\"detaillist\""));
		assertEquals(2, list.split("name=\"row\"").length - 1);
	}

	/**
	 * 012 annual budget book: the January row the budget's approval booked (its given INSERT names no year amounts)
	 * reopened on the book's screen and saved as its form shows it: it stays in force with the amount booked.
	 */
	@Test
	public void bookRowOfTheBudgetSavedAgain() throws Throwable {
		budget();
		String january = (String) value("select FOID from TANNUALBUDGETBOOK where FSUBJECT = ? and FMONTH = 1", office);
		open("AnnualBudgetBook");
		Matcher shown = Pattern.compile("name=\"model.oprValueObject.yearBudgetAmount\" value=\"([^\"]*)\"").matcher(op("AnnualBudgetBook", "modify", "oid", january));
		assertTrue(shown.find());
		assertNull(error(op("AnnualBudgetBook", "save", "model.oprValueObject.yearBudgetAmount", shown.group(1))));
		assertEquals("3;10000;0", value("select FSTATUS || ';' || CAST(FBUDGETAMOUNT AS INT) || ';' || CAST(FYEARBUDGETAMOUNT AS INT) from TANNUALBUDGETBOOK where FOID = ?", january));
	}

	/** 012 annual budget of another year cancelled: its book rows are zeroed, another bearer's row of the department stays. */
	@Test
	public void cancelledBudgetLeavesAnotherBearersBook() throws Throwable {
		budget();
		open("AnnualBudgetEdit");
		op("AnnualBudgetEdit", "create");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "save");
		fields.put("activitycode", "AnnualBudgetEdit");
		fields.put("model.oprValueObject.year", "2063");
		fields.put("model.oprValueObject.budgetType", "2");
		fields.put("model.oprValueObject.partA.oid", "P31_PARTA");
		fields.put("JsonDataSrc_annualBudgetEditLine", "[{\"subjectOid\":\"" + office + "\",\"sum\":\"1\",\"M1\":\"1\"}]");
		assertNull(error(WebSupport.upload(ProjectSite.signIn(), "/AnnualBudgetEdit.action", fields, null, null, null).body));
		sql("INSERT INTO TANNUALBUDGETBOOK (FOID, FYEAR, FMONTH, FSUBJECT, FDEPARTMENT, FPARTA, FBUDGETAMOUNT, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('W7G_BK', 2063, 1, ?, ?, 'W7G_PARTB', 500, 3, '_DefaultCompanyOId')", office, ProjectSite.DEPARTMENT);
		assertNull(error(op("AnnualBudgetEdit", "cancel", "oid", value("select FOID from TANNUALBUDGETEDIT where FYEAR = 2063"))));
		assertEquals("0;500", value("select CAST(SUM(CASE WHEN FPARTA = 'P31_PARTA' THEN FBUDGETAMOUNT ELSE 0 END) AS INT) || ';'"
				+ " || CAST(SUM(CASE WHEN FOID = 'W7G_BK' THEN FBUDGETAMOUNT ELSE 0 END) AS INT) from TANNUALBUDGETBOOK where FYEAR = 2063"));
	}

	/**
	 * 012 annual budget book, its list: two rows of one year, month, company and department found by their voucher ids;
	 * the list's grid adds their total row (AnnualBudgetBookMain.getJqGridJsonData groups the rows by company too).
	 */
	@Test
	public void bookListTotalsItsRows() throws Throwable {
		sql("INSERT INTO TANNUALBUDGETBOOK (FOID, FVOUCHERID, FYEAR, FMONTH, FDEPARTMENT, FBUDGETAMOUNT, FBUDGETEXECUTEAMOUNT, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('W2G_BK1', 'W2G-BK1', 2062, 3, ?, 1000, 200, 3, '_DefaultCompanyOId'), ('W2G_BK2', 'W2G-BK2', 2062, 3, ?, 500, 100, 3, '_DefaultCompanyOId')",
				ProjectSite.DEPARTMENT, ProjectSite.DEPARTMENT);
		open("AnnualBudgetBook");
		op("AnnualBudgetBook", "find", "qyindex", "MQS_AnnualBudgetBook", "voucherIDMQC_AnnualBudgetBook_voucherIDMQC_AnnualBudgetBook_voucherID", "W2G-BK");
		multipart("AnnualBudgetBook", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"\",\"name\":\"\",\"pager\":\"pager\",\"edit\":false,\"pageKey\":\"queryPage\",\"dataKey\":\"queryList\"}");
		String data = multipart("AnnualBudgetBook", "getJqGridData", "isAjaxEvent", "true", "property", "");
		assertTrue(data, data.contains("\"voucherID\":\"W2G-BK1\"") && data.matches("(?s).*\"budgetExecuteAmount\":300,[^}]*\"subject\":\"合计\".*"));
	}

	/** 012 annual budget book: a bearer's node of the shown book row sums that bearer's budget of the row's department only. */
	@Test
	public void bearersNodeSumsItsDepartmentOnly() throws Throwable {
		budget();
		sql("INSERT INTO TANNUALBUDGETBOOK (FOID, FYEAR, FMONTH, FSUBJECT, FDEPARTMENT, FPARTA, FBUDGETAMOUNT, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('W2Q_BK1', 2064, 1, ?, ?, 'W2Q_PA', 1000, 3, '_DefaultCompanyOId'), ('W2Q_BK2', 2064, 1, ?, 'W2Q_DEPT', 'W2Q_PA', 500, 3, '_DefaultCompanyOId')",
				office, ProjectSite.DEPARTMENT, office);
		try {
			StartSupport.Session session = StartSupport.signIn("admin", "admin");
			Map<String, String> params = new LinkedHashMap<String, String>();
			params.put("activitycode", "AnnualBudgetBook");
			params.put("operation", "showInformation");
			params.put("oid", "W2Q_BK1");
			StartSupport.ActionRun run = StartSupport.runAction("AnnualBudgetBook", params, session);
			// the row shown, kept as its information page keeps it for the page's tree
			session.attributes.put("detailData", ((Map) ((BfpMain) run.action).getModel()).get("oprValueObject"));
			params.remove("oid");
			params.put("nodeType", "partA");
			params.put("nodeOid", "W2Q_PA");
			run = StartSupport.runAction("AnnualBudgetBook", params, session);
			assertEquals(String.valueOf(run.failure), 1000, ((AnnualBudgetBookVO) ((Map) ((BfpMain) run.action).getModel()).get("oprValueObject")).getBudgetAmount().intValue());
		} finally {
			sql("DELETE FROM TANNUALBUDGETBOOK WHERE FOID LIKE 'W2Q_BK_'");
		}
	}
}
