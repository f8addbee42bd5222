/*
 * Runs the contract and fund reports end to end on seeded data and checks their rows. Each test
 * first writes its data, either through the contract screens (ContractSupport's op, pick and save)
 * or straight into the tables with sql(). It then asks a report for JSON with report() and picks
 * rows out of its rows array. rowOf finds one row by a key value, amount compares money as
 * decimals, and settleBook sends the settlement book's menu-leaf, query and grid requests in that
 * order. Several tests insert a company of their own and pass it as the company condition, while
 * the first test works on ContractSupport.PROJECT.
 */
package org.evlaren.contractmanagement;

import static org.evlaren.contractmanagement.ContractSupport.contract;
import static org.evlaren.contractmanagement.ContractSupport.error;
import static org.evlaren.contractmanagement.ContractSupport.multipart;
import static org.evlaren.contractmanagement.ContractSupport.op;
import static org.evlaren.contractmanagement.ContractSupport.pick;
import static org.evlaren.contractmanagement.ContractSupport.report;
import static org.evlaren.contractmanagement.ContractSupport.row;
import static org.evlaren.contractmanagement.ContractSupport.save;
import static org.evlaren.contractmanagement.ContractSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.start.WebSupport;
import org.junit.Test;

/**
 * The contract and fund reports as their menu leaves open them, on a contract of 88000 with
 * an alteration of 2000, a payment plan of 30000 (its subject 土建 in the annual fund plan of 50000)
 * of which 10000 is paid, and a charge of 500.
 */
public class ContractReportsTest {

	/** The report's row of the given key value. */
	private static JSONObject rowOf(String report, String key, String value, String... conditions) throws Throwable {
		// The conditions are name/value pairs passed on to report(); the rows array of its JSON
		// answer is searched in order and the first match is returned, so with duplicate key
		// values only the first row is checked.
		JSONArray rows = JSONObject.fromObject(report(report, conditions)).getJSONArray("rows");
		for (int i = 0; i < rows.size(); i++) {
			// optString gives "" for a missing key, so asking for the value "" matches rows that
			// lack the key as well as rows where it is empty.
			if (value.equals(rows.getJSONObject(i).optString(key))) {
				return rows.getJSONObject(i);
			}
		}
		// The message names the key and value and dumps every row, so a failing test shows what
		// the report actually returned.
		throw new AssertionError(report + " has no row " + key + "=" + value + ": " + rows);
	}

	/** The settlement book's rows on a contract number and status: status|title|partB|totalContract per row. */
	private static String settleBook(String contractId, String status) throws Throwable {
		// opened from its menu leaf
		WebSupport.Response menu = WebSupport.get(ContractSupport.admin(), "/activity?activityCode=VirtualMain&nodeCode=MENU_A_Report_ContractSettleBook"
				+ "%24A_Report_ContractSettleBook");
		// The menu request answers with a location holding "url=" followed by the encoded target;
		// the 4 characters of "url=" are skipped, the rest is URL-decoded and requested from the
		// root.
		WebSupport.Response open = WebSupport.get(ContractSupport.admin(), "/" + java.net.URLDecoder.decode(menu.location.substring(
				menu.location.indexOf("url=") + 4), "UTF-8"));
		// The page opened from the menu must answer 200 before its query runs.
		assertEquals(open.toString(), 200, open.status);
		// Every condition of the form is posted, empty when unchosen; only the project, the
		// contract number and the status vary, and the status is compared as the caller passes it.
		String page = multipart("A_Report_ContractSettleBook", "queryData", "virtual", "true", "isUiEvent", "true", "orgUnitOid", "", "projectOid",
				ContractSupport.PROJECT, "contractId", contractId, "title", "", "partBOid", "", "conTypeOid", "", "signDateStart", "", "signDateEnd", "",
				"settleDateStart", "", "settleDateEnd", "", "status", status, "remark", "");
		// error() returns null when the page carries no error, so a failed query stops the test
		// here rather than on an empty grid.
		assertEquals(null, error(page));
		// The grid's rows come from a second request after queryData; one page of 20 rows covers
		// the few contracts this test makes.
		JSONArray rows = JSONObject.fromObject(multipart("A_Report_ContractSettleBook", "findTableListJson", "virtual", "true", "isAjaxEvent", "true",
				"page", "1", "rows", "20")).getJSONArray("rows");
		// Each row becomes status|title|partB|totalContract, with a newline before every row but
		// the first.
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject row = rows.getJSONObject(i);
			b.append(b.length() > 0 ? "\n" : "").append(row.getString("status") + "|" + row.getString("title") + "|" + row.getString("partB") + "|"
					+ row.getString("totalContract"));
		}
		// With no rows the result is the empty string, which is what the 已结算 call below expects.
		return b.toString();
	}

	/**
	 * compareTo ignores scale, so "60" matches "60.00" and "0" matches "0.00"; the message names
	 * the column and the whole row.
	 */
	private static void amount(String expected, JSONObject row, String column) {
		assertEquals(column + " of " + row, 0, new java.math.BigDecimal(expected).compareTo(new java.math.BigDecimal(row.getString(column))));
	}

	/**
	 * Builds one contract with an alteration, a payment plan, a payment and a charge, adds the
	 * subject and fund plan rows by SQL, and checks each report's sums against them.
	 */
	@Test
	public void reportsSumTheContracts() throws Throwable {
		// contract() returns the new contract's oid, which the later pickers take.
		String contract = contract("HT-Q1", "报表测试合同", "88000");
		op("A_ContractAlteration", "create");
		pick("A_ContractAlteration", "Contract", "contract", contract);
		// The alteration of 2000 lifts the contract from 88000 to the 90000 the reports show.
		assertEquals(null, save("A_ContractAlteration", "voucherID", "BG-Q1", "alterationName", "增项", "alterstion", "2000", "originalAmount", "2000",
				"presenter", "甲方", "applyDate", "2026-12-01"));
		op("MoneyName", "create");
		assertEquals(null, save("MoneyName", "code", "KQ", "name", "工程款", "inExpenseProperty", "1"));
		op("A_ContractPaymentPlan", "create");
		pick("A_ContractPaymentPlan", "Contract", "contract", contract);
		// The money name is looked up by its code to get the oid the picker needs.
		pick("A_ContractPaymentPlan", "MoneyName", "fundName", (String) row("select FOID from TMONEYNAME where FCODE = 'KQ'").get(0));
		assertEquals(null, save("A_ContractPaymentPlan", "voucherID", "FK-Q1", "title", "FK-Q1", "paymentPlanOAmount", "30000"));
		// The plan's oid is needed twice: for the payment field named after it and as the parent
		// of the subject line inserted below.
		String plan = (String) row("select FOID from TCONTRACTPAYMENTPLANV where FVOUCHERID = 'FK-Q1'").get(0);
		op("A_ContractPayment", "create");
		pick("A_ContractPayment", "Contract", "contract", contract);
		// The field "currentPaid" followed by the plan's oid carries the amount paid against that
		// plan, 10000 of its 30000.
		assertEquals(null, error(op("A_ContractPayment", "save", "model.oprValueObject.voucherID", "ZF-Q1", "model.oprValueObject.exchangeRate", "1",
				"model.oprValueObject.paymentOAmount", "10000", "currentPaid" + plan, "10000")));
		op("A_ContractCharge", "create");
		pick("A_ContractCharge", "Contract", "contract", contract);
		pick("A_ContractCharge", "Project", "project", ContractSupport.PROJECT);
		// The charge of 500 is what takes the unpaid amount below 80000 in the ledger.
		assertEquals(null, save("A_ContractCharge", "voucherID", "KK-Q1", "chargeMoney", "500"));
		// the project's subject, the plan's line on it and the year's fund plan for it (the annual plan's
		// grid needs column metadata no part ships, so its rows are written here)
		int year = Calendar.getInstance().get(Calendar.YEAR);
		// The subject's struId 0009 is the one the cost detail request asks for further down.
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS) VALUES ('PAL_TJ', '01', '土建', '0009', 1, ?, 3)",
				ContractSupport.PROJECT);
		// The plan's 30000 is put on the 土建 subject, which is how the fund reports see it as
		// executed.
		sql("INSERT INTO TCONTRACTPAYMENTPLANVSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FSUBJECTNAME, FAPPLYAMOUNT, FINDEX, FSTATUS) VALUES"
				+ " ('PSL_Q1', ?, 'PAL_TJ', '土建', 30000, 1, 3)", plan);
		// The fund plan is written for the current year, the year every report below is asked for.
		sql("INSERT INTO TCONTRACTYEARFINANCING (FOID, FVOUCHERID, FYEAR, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('YF_Q1', 'ND-Q1', ?, ?, 3,"
				+ " '_DefaultCompanyOId')", year, ContractSupport.PROJECT);
		// The year's budget for 土建 is 50000, the base of the 60 rates below.
		sql("INSERT INTO TCONTRACTYEARFINANCINGLINE (FOID, FPARENT, FBUDGETITEM, FMONEY, FINDEX, FSTATUS) VALUES ('YFL_Q1', 'YF_Q1', 'PAL_TJ', 50000, 1, 3)");

		JSONObject ledger = rowOf("ContractAccount", "contractID", "HT-Q1");
		// 88000 plus the 2000 alteration gives 90000.
		amount("90000", ledger, "contractAlter");
		amount("30000", ledger, "paymentPlanAmount");
		amount("10000", ledger, "amountPaid");
		// 79500 is 90000 less the 10000 paid and the 500 charge.
		amount("79500", ledger, "unAmountPaid");
		JSONObject payable = rowOf("ContractPayable", "voucherID", "FK-Q1");
		// Unpaid on the plan is 30000 − 10000 = 20000.
		amount("20000", payable, "unPayMoney");
		assertEquals("工程款", payable.getString("moneyName"));
		amount("10000", rowOf("ContractPaymentAnalysis", "name", "累计已付", "contractID", "HT-Q1"), "value");
		amount("30000", rowOf("ContractCostAccounting", "contractID", "HT-Q1"), "paymentPlanAmount");
		// The effective sum includes the alteration: 90000, not 88000.
		amount("90000", rowOf("ContractAccountsPayable", "contractID", "HT-Q1"), "originalEffectiveAmountSum");
		// The fund rows are found by subject name with the year as condition.
		JSONObject fund = rowOf("AnnualFundPlanQuery", "subjectName", "土建", "year", String.valueOf(year));
		amount("30000", fund, "executedAmount");
		// The execute rate is 30000 of 50000 = 60 percent.
		amount("60", fund, "executeRate");
		JSONObject monitor = rowOf("BudgetExecuteMonitor", "name", "土建", "year", String.valueOf(year));
		amount("50000", monitor, "yearMoney");
		amount("30000", monitor, "yearUsingMoney");
		// yearRatio is compared as text because it comes formatted with two decimals and a percent
		// sign.
		assertEquals("60.00%", monitor.getString("yearRatio"));
		// the year budget ratios: 土建 50000 of the project's 80000 (安装 30000, nothing executed)
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPROJECT, FSTATUS) VALUES ('PAL_AZQ', '02', '安装', '0010', 1, ?, 3)",
				ContractSupport.PROJECT);
		// A second subject with 30000 and nothing executed makes the project's year budget 80000.
		sql("INSERT INTO TCONTRACTYEARFINANCINGLINE (FOID, FPARENT, FBUDGETITEM, FMONEY, FINDEX, FSTATUS) VALUES ('YFL_Q2', 'YF_Q1', 'PAL_AZQ', 30000, 2, 3)");
		JSONObject ratio = rowOf("YearBudgetRatioAnalysis", "name", "土建", "year", String.valueOf(year), "project", ContractSupport.PROJECT);
		amount("50000", ratio, "yearBudget");
		// 50000 of the project's 80000 gives 62.5; the executed rate stays 30000 of 50000 = 60.
		amount("62.5", ratio, "yearBudgetRate");
		amount("30000", ratio, "totalAct");
		amount("60", ratio, "totalActRate");
		// Calendar.MONTH counts from 0, so 1 is added to name this month's column.
		amount("30000", ratio, "applyMoney" + (Calendar.getInstance().get(Calendar.MONTH) + 1));
		// a page of one row (安装, the second by name) takes its share of all top rows too
		java.util.List page = (java.util.List) ((org.evlaren.contractmanagement.report.domain.ContractReportDomain) org.evlaren.start.StartSupport
				.bean("contractReportDomain")).findYearBudgetRatioAnalysis(null, ContractSupport.PROJECT, String.valueOf(year), null, null, 1, 2).get("rows");
		// 37.5 is 30000 of 80000: the page's rate uses the budget of every top row, not only the
		// 30000 on the page, which would give 100.
		amount("37.5", JSONObject.fromObject(page.get(0)), "yearBudgetRate");

		// the settlement book (procedure p_Report_ContractSettleBook): its query (queryData) with the
		// form's conditions, then the grid's rows (findTableListJson); an unchosen status is -1
		assertEquals("已签约|报表测试合同|华建装饰工程公司|90000", settleBook("HT-Q1", "-1"));
		// Asking with only part of the number, Q1, still finds HT-Q1, and a chosen status 已签约
		// keeps it.
		assertEquals("已签约|报表测试合同|华建装饰工程公司|90000", settleBook("Q1", "已签约"));
		// The same contract under status 已结算 gives no rows.
		assertEquals("", settleBook("HT-Q1", "已结算"));

		// the subject's cost detail: the payment plans on it
		String[] subject = { "virtual", "true", "isAjaxEvent", "true", "property", "showInforDetailLine", "struId", "0009", "projectOid",
				ContractSupport.PROJECT, "type", "planAmount", "year", String.valueOf(year), "month", "12", "tagParams",
				"{\"property\":\"showInforDetailLine\",\"dataKey\":\"showInforDetailList\",\"titleKey\":\"showInforDetailTitle\",\"edit\":false}" };
		// The grid's model is requested before its data, with the same parameters; type planAmount
		// asks for the payment plans on the subject.
		multipart("ProjectSubjectCostAnalysis", "getJqGridModel", subject);
		String detail = multipart("ProjectSubjectCostAnalysis", "getJqGridData", subject);
		// The row is checked by the plan's number and the supplier name the contract carries.
		assertTrue(detail, detail.contains("\"planVoucher\":\"FK-Q1\"") && detail.contains("华建装饰工程公司"));
	}

	/** The payment analysis of a contract of amount 0: its sums (0.00, not BigDecimal.ZERO) give each slice a rate of 0. */
	@Test
	public void paymentAnalysisOfAZeroContract() throws Throwable {
		// A contract of amount 0 with nothing paid.
		contract("HT-Q0", "零额合同", "0");
		// The rate is 0 rather than a failed division by the zero contract amount.
		amount("0", rowOf("ContractPaymentAnalysis", "name", "累计已付", "contractID", "HT-Q0"), "rate");
	}

	/**
	 * The contract execution analysis: a contract of 50000 with effective alterations of reasons 现场签证
	 * (1000) and 设计变更 (3000) and one saved only (not counted): the slices and their share of the 4000
	 * altered, and the contract's row in the detail grid (C = A + B = 54000).
	 */
	@Test
	public void executeAnalysisSplitsTheAlterations() throws Throwable {
		// The contract of 50000 gets three alterations straight in the table.
		String contract = contract("HT-Q2", "执行分析合同", "50000");
		// The two alteration types carry reasons 2 and 1, which the report shows as 现场签证 and 设计变更.
		sql("INSERT INTO TALTERATIONTYPE (FOID, FCODE, FNAME, FALTERATIONREASON, FSTATUS) VALUES ('ATQ2_SCENE', 'Q2S', '签证', 2, 3),"
				+ " ('ATQ2_DESIGN', 'Q2D', '设计', 1, 3)");
		// The third alteration has status 1 instead of 3, and its 700 must not appear in any sum
		// below.
		sql("INSERT INTO TCONTRACTALTERATIONV (FOID, FVOUCHERID, FCONTRACT, FTYPE, FORIGINALAMOUNT, FSTATUS) VALUES ('BGQ2_1', 'BG-Q2-1', ?, 'ATQ2_SCENE',"
				+ " 1000, 3), ('BGQ2_2', 'BG-Q2-2', ?, 'ATQ2_DESIGN', 3000, 3), ('BGQ2_3', 'BG-Q2-3', ?, 'ATQ2_DESIGN', 700, 1)", contract, contract, contract);
		// The report takes the project's code, not its oid, so the code is read first.
		String project = (String) row("select FCODE from TPROJECT where FOID = ?", ContractSupport.PROJECT).get(0);
		JSONObject visa = rowOf("ContractExecuteAnalysis", "name", "现场签证", "contractID", "HT-Q2", "project", project, "settlement", "2");
		amount("1000", visa, "value");
		// 1000 of the 4000 altered gives a rate of 25.
		amount("25", visa, "rate");
		String[] detail = { "virtual", "true", "isAjaxEvent", "true", "property", "contractAlterList", "tagParams",
				"{\"property\":\"contractAlterList\",\"pager\":\"pager\",\"pageKey\":\"alterPage\",\"titleKey\":\"alterTitle\",\"edit\":false}" };
		multipart("ContractExecuteAnalysis", "getJqGridModel", detail);
		// The first row of the detail grid is this contract's, the only one matching its
		// conditions.
		JSONObject row = JSONObject.fromObject(multipart("ContractExecuteAnalysis", "getJqGridData", detail)).getJSONArray("rows").getJSONObject(0);
		assertEquals("HT-Q2", row.getString("contractCode"));
		amount("3000", row, "designAlter");
		amount("4000", row, "sumAlterAmount");
		// 50000 plus the 4000 counted alterations gives 54000.
		amount("54000", row, "sumMoney");
	}

	/**
	 * 月度资金计划查询 of a company of its own: the lines of its March month fund plans (submitted or effective; the saved plan
	 * and April's left out), 类别 by the line type's large class, a contract line's name and payee from its contract.
	 */
	@Test
	public void monthlyFundPlanLines() throws Throwable {
		// A company and its department of their own keep the report's rows to this test's data.
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('P37F_CO', 'P37F_CO', '资金公司', '9937', 1, 0, 3,"
				+ " 'P37F_CO'), ('P37F_DP', 'P37FDP', '工程部', '99370001', 2, 1, 3, 'P37F_CO')");
		sql("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P37F_PJ', 3, 'P37F_CO', 'P37FPJ', '资金项目')");
		sql("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME) VALUES ('P37F_PB', 'P37FPB', '乙方建设'), ('P37F_SP', 'P37FSP', '文具商店')");
		sql("INSERT INTO TPROJECTPARTNER (FOID, FCODE, FNAME) VALUES ('P37F_PA', 'P37FPA', '甲方置业')");
		// The line types have large classes 1 and 3, which the report shows as 正式合同 and 费用.
		sql("INSERT INTO TFINANCINGPLANTYPE (FOID, FCODE, FNAME, FLARGECLASS) VALUES ('P37F_T1', 'P37FT1', '工程合同', 1), ('P37F_T3', 'P37FT3', '办公', 3)");
		// The contract gives the contract line its name, number and payee.
		sql("INSERT INTO TCONTRACT (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FTITLE, FPARTB) VALUES ('P37F_HT', 3, 'P37F_CO', 'HT-P37F', '主体施工', 'P37F_PB')");
		// Two March plans with status 3 and 1, and an April plan with status 2.
		sql("INSERT INTO TBUDGETPLANMC (FOID, FSTATUS, FCOMPANYOID, FYEAR, FMONTH) VALUES ('P37F_M1', 3, 'P37F_CO', 2031, 3), ('P37F_M2', 1, 'P37F_CO',"
				+ " 2031, 3), ('P37F_M3', 2, 'P37F_CO', 2031, 4)");
		// L1 has a contract and no name or supplier of its own; L2 has a name and a supplier but
		// no contract or project.
		sql("INSERT INTO TBUDGETPLANMCLINE (FOID, FPARENT, FTYPE, FCONTRACT, FCONTRACTNAME, FSUPPLIER, FPAYERUNIT, FPLANDEPART, FPROJECT, FMONEY, FAPPMONEY,"
				+ " FCONTRACTMONEY, FSETTLEMENTMONEY, FREMARK) VALUES ('P37F_L1', 'P37F_M1', 'P37F_T1', 'P37F_HT', NULL, NULL, 'P37F_PA', 'P37F_DP', 'P37F_PJ',"
				+ " 20000, 50000, 100000, 0, '三月进度款'), ('P37F_L2', 'P37F_M1', 'P37F_T3', NULL, '办公用品', 'P37F_SP', NULL, 'P37F_DP', NULL, 3000, 3000, 0, 0,"
				+ " NULL), ('P37F_L3', 'P37F_M2', 'P37F_T3', NULL, '未提交', NULL, NULL, 'P37F_DP', NULL, 1, 1, 0, 0, NULL), ('P37F_L4', 'P37F_M3', 'P37F_T3',"
				+ " NULL, '四月', NULL, NULL, 'P37F_DP', NULL, 1, 1, 0, 0, NULL)");
		String[] march = { "company", "P37F_CO", "year", "2031", "month", "03" };
		// Only the two lines of the status 3 March plan come back; the status 1 plan's line and
		// April's line are left out.
		JSONArray rows = JSONObject.fromObject(report("MonthlyFundPlanQuery", march)).getJSONArray("rows");
		assertEquals(rows.toString(), 2, rows.size());
		// The contract line's name is the contract's title with its number in brackets, as
		// FCONTRACTNAME is null.
		JSONObject contract = rowOf("MonthlyFundPlanQuery", "contractName", "主体施工(HT-P37F)", march);
		assertEquals("正式合同|资金公司|工程部|资金项目|甲方置业|乙方建设|三月进度款", contract.getString("typCon") + "|" + contract.getString("companyName") + "|"
				+ contract.getString("department") + "|" + contract.getString("projectName") + "|" + contract.getString("payerUnit") + "|"
				+ contract.getString("supplier") + "|" + contract.getString("remark"));
		amount("20000", contract, "sAmount");
		amount("50000", contract, "sumAmount");
		amount("100000", contract, "conAmount");
		JSONObject cost = rowOf("MonthlyFundPlanQuery", "contractName", "办公用品", march);
		// Without a contract the row uses the line's own name and supplier.
		assertEquals("费用|文具商店", cost.getString("typCon") + "|" + cost.getString("supplier"));
		amount("3000", cost, "sAmount");
		// the project chosen (by code): the contract line alone
		rows = JSONObject.fromObject(report("MonthlyFundPlanQuery", "company", "P37F_CO", "year", "2031", "month", "03", "project", "P37FPJ"))
				.getJSONArray("rows");
		// The project is chosen by its code; only L1 carries that project, L2 has none.
		assertEquals(1, rows.size());
		assertEquals("主体施工(HT-P37F)", rows.getJSONObject(0).getString("contractName"));
	}

	/**
	 * 预算执行对比分析 of a company of its own (its month fund plans asking for subjects): the subject lines (土建 of 综合) of its
	 * plans of 2031 (March effective, April submitted; May saved, left out) against the payment plans on them: March applied
	 * 20000, paid 6000 of a plan of 10000 paid 6000; April 8000, paid all 8000. By project, paid (按实付): deviations 14000 (70%)
	 * and 0, 28000 against 14000 in all (50%); payable (按应付, the lines' usingMoneyI + usingMoneyV): 15000 in March; by
	 * subject, the parent 综合 sums its 土建. The company then asking for none: the plan lines' own money (30000 in March).
	 */
	@Test
	public void budgetExcuAnalysisSetsMonthPlansAgainstPayments() throws Throwable {
		// A company of its own whose settings ask month fund plans for subjects.
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W5R7_CO', 'W5R7CO', 'W5R7资金公司', '9957', 1, 0, 3,"
				+ " 'W5R7_CO'), ('W5R7_DP', 'W5R7DP', 'W5R7工程部', '99570001', 2, 1, 3, 'W5R7_CO')");
		// FMONTHFINANCINGREQUIREDSUBJECT = 1 makes the report read the subject lines; it is set to
		// 0 further down.
		sql("INSERT INTO TCONTRACTSETTINGS (FOID, FSTATUS, FCOMPANYOID, FMONTHFINANCINGREQUIREDSUBJECT) VALUES ('W5R7_SET', 3, 'W5R7_CO', 1)");
		sql("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R7_PJ', 3, 'W5R7_CO', 'W5R7PJ', 'W5R7项目')");
		// 综合 is a parent (leaf 0) with struId 9957 and 土建 its leaf child 99570001.
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FPARENT, FPROJECT, FSTATUS) VALUES ('W5R7_S1', 'W5R701', 'W5R7综合', '9957',"
				+ " 0, 'W5R7_PA', 'W5R7_PJ', 3), ('W5R7_S11', 'W5R70101', 'W5R7土建', '99570001', 1, 'W5R7_PA', 'W5R7_PJ', 3)");
		// Plans for March (status 3), April (status 2) and May (status 1); May's 999 must not
		// show.
		sql("INSERT INTO TBUDGETPLANMC (FOID, FSTATUS, FCOMPANYOID, FYEAR, FMONTH) VALUES ('W5R7_M3', 3, 'W5R7_CO', 2031, 3), ('W5R7_M4', 2, 'W5R7_CO', 2031, 4),"
				+ " ('W5R7_M5', 1, 'W5R7_CO', 2031, 5)");
		sql("INSERT INTO TBUDGETPLANMCLINE (FOID, FPARENT, FPROJECT, FPLANDEPART, FMONEY, FUSINGMONEYI, FUSINGMONEYV) VALUES ('W5R7_L3', 'W5R7_M3', 'W5R7_PJ',"
				+ " 'W5R7_DP', 30000, 0, 12000), ('W5R7_L4', 'W5R7_M4', 'W5R7_PJ', 'W5R7_DP', 8000, 0, 0), ('W5R7_L5', 'W5R7_M5', 'W5R7_PJ', 'W5R7_DP', 999, 0, 0)");
		// Each plan line has one 土建 subject line: March 20000 with 5000 and 10000 of using money,
		// April 8000 with 8000.
		sql("INSERT INTO TBUDGETPLANMCSUBJECTLINE (FOID, FPARENT, FPROJECTSUBJECT, FAMOUNT, FUSINGMONEYI, FUSINGMONEYV) VALUES ('W5R7_SL3', 'W5R7_L3', 'W5R7_S11',"
				+ " 20000, 5000, 10000), ('W5R7_SL4', 'W5R7_L4', 'W5R7_S11', 8000, 0, 8000), ('W5R7_SL5', 'W5R7_L5', 'W5R7_S11', 999, 0, 0)");
		sql("INSERT INTO TCONTRACTPAYMENTPLANV (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID, FPAYMENTPLANOAMOUNT, FPAIDUPOAMOUNT) VALUES ('W5R7_P1', 'W5R7-FK1', 3,"
				+ " 'W5R7_CO', 10000, 6000), ('W5R7_P2', 'W5R7-FK2', 3, 'W5R7_CO', 8000, 8000)");
		// Each payment plan is tied to a subject line through FBUDGETPLANMCLINEOID: P1 to March's,
		// P2 to April's.
		sql("INSERT INTO TMONTHBUDGETPLANLINE (FOID, FPARENT, FBUDGETPLANMCLINEOID, FMONEY) VALUES ('W5R7_ML1', 'W5R7_P1', 'W5R7_SL3', 10000),"
				+ " ('W5R7_ML2', 'W5R7_P2', 'W5R7_SL4', 8000)");
		String[] year = { "company", "W5R7_CO", "year", "2031" };
		// viewModel 2 gives rows per project, found by the project's oid; type 2 counts what the
		// payment plans paid.
		JSONObject paid = rowOf("BudgetExcuAnalysis", "oid", "W5R7_PJ", org.apache.commons.lang3.ArrayUtils.addAll(year, "viewModel", "2", "type", "2"));
		assertEquals("W5R7项目", paid.getString("name"));
		// March 20000 applied, 6000 paid, deviation 14000 = 70 percent; April 8000 all paid; May
		// 0; in all 28000 against 14000, 50 percent.
		for (String[] c : new String[][] { { "applyMoney3", "20000" }, { "payableMoney3", "6000" }, { "excuDeviation3", "14000" }, { "excuDeviationRate3", "70" },
				{ "applyMoney4", "8000" }, { "payableMoney4", "8000" }, { "excuDeviation4", "0" }, { "applyMoney5", "0" }, { "applySum", "28000" },
				{ "paySum", "14000" }, { "excuDeviationSum", "14000" }, { "excuDeviationSumRate", "50" } }) {
			amount(c[1], paid, c[0]);
		}
		// Type 1 counts the subject lines' usingMoneyI + usingMoneyV instead of the payments.
		JSONObject payable = rowOf("BudgetExcuAnalysis", "oid", "W5R7_PJ", org.apache.commons.lang3.ArrayUtils.addAll(year, "viewModel", "2", "type", "1"));
		// March gives 5000 + 10000 = 15000.
		amount("15000", payable, "payableMoney3");
		// 15000 for March plus 0 + 8000 for April gives 23000.
		amount("23000", payable, "paySum");
		JSONArray subjects = JSONObject.fromObject(report("BudgetExcuAnalysis", org.apache.commons.lang3.ArrayUtils.addAll(year, "viewModel", "1", "type", "2")))
				.getJSONArray("rows");
		assertEquals(subjects.toString(), 2, subjects.size());
		for (int i = 0; i < 2; i++) {
			// The parent 综合 comes before 土建 by struId and carries the same sums as its only child.
			assertEquals(new String[] { "9957", "99570001" }[i], subjects.getJSONObject(i).getString("struId"));
			amount("28000", subjects.getJSONObject(i), "applySum");
			amount("14000", subjects.getJSONObject(i), "paySum");
		}
		// With subjects no longer asked for, the report reads the plan lines themselves.
		sql("UPDATE TCONTRACTSETTINGS SET FMONTHFINANCINGREQUIREDSUBJECT = 0 WHERE FOID = 'W5R7_SET'");
		// viewModel 3 gives rows per department, found by the department's oid.
		JSONObject lines = rowOf("BudgetExcuAnalysis", "oid", "W5R7_DP", org.apache.commons.lang3.ArrayUtils.addAll(year, "viewModel", "3", "type", "1"));
		amount("30000", lines, "applyMoney3");
		// March's line has 0 + 12000 of using money.
		amount("12000", lines, "payableMoney3");
		// March's 30000 plus April's 8000 gives 38000; May's 999 is left out.
		amount("38000", lines, "applySum");
	}

	/**
	 * 付款明细 of a company of its own: the lines of its finance payments (a void one left out) with the application each pays,
	 * the payables book row it takes off: a contract payment plan of 10000 paid 1000 then 6000 (unpaid 3000), a staff's payment
	 * application of 800 paid in full (非合同); by category and by the supplier's code.
	 */
	@Test
	public void financePaymentsWithTheirApplications() throws Throwable {
		// A company of its own so the report's rows are only this test's payments.
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W5R7F_CO', 'W5R7FCO', 'W5R7付款公司', '9958', 1, 0, 3,"
				+ " 'W5R7F_CO'), ('W5R7F_DP', 'W5R7FDP', 'W5R7付款部', '99580001', 2, 1, 3, 'W5R7F_CO')");
		// The staff is both the payments' handler and the payee of the non-contract payment.
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W5R7F_ST', 'W5R7FS', 'W5R7出纳', 'W5R7F_DP', 3, 'W5R7F_CO')");
		sql("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R7F_PJ', 3, 'W5R7F_CO', 'W5R7FPJ', 'W5R7付款项目')");
		sql("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W5R7F_SP', 'W5R7FSP', 'W5R7供应商', 3, 'W5R7F_CO')");
		sql("INSERT INTO TBALANCEMODE (FOID, FCODE, FNAME, FSTATUS) VALUES ('W5R7F_BM', 'W5R7FBM', 'W5R7电汇', 3)");
		sql("INSERT INTO TBANKACCOUNT (FOID, FACCOUNT, FBANKNAME, FSTATUS) VALUES ('W5R7F_BA', '6222W5R7', 'W5R7银行', 3)");
		sql("INSERT INTO TCONTRACT (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FTITLE, FPARTB) VALUES ('W5R7F_HT', 3, 'W5R7F_CO', 'W5R7-HT1', 'W5R7施工合同', 'W5R7F_SP')");
		// The payment plan is the application the contract payment pays.
		sql("INSERT INTO TCONTRACTPAYMENTPLANV (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID, FCONTRACT, FAPPLYDEPARTMENT, FAPPLYDATE) VALUES ('W5R7F_PP', 'W5R7-SQ1', 3,"
				+ " 'W5R7F_CO', 'W5R7F_HT', 'W5R7F_DP', '2031-05-02')");
		sql("INSERT INTO TSTAFFAPPLY (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID, FAPPLYDEPARTMENT) VALUES ('W5R7F_SA', 'W5R7-BX1', 3, 'W5R7F_CO', 'W5R7F_DP')");
		// The book rows the payments take off: 10000 for the payment plan and 800 for the staff's
		// application.
		sql("INSERT INTO TSERVICECOMEGOBOOK (FOID, FSTATUS, FCOMPANYOID, FMCLASSNAMEOID, FSHOULDPAYMENT, FSUBJECTNAME) VALUES ('W5R7F_BK1', 3, 'W5R7F_CO', 'W5R7F_PP',"
				+ " 10000, 'W5R7土建'), ('W5R7F_BK2', 3, 'W5R7F_CO', 'W5R7F_SA', 800, 'W5R7差旅')");
		// FK0 and FK1 pay the supplier (account type 2), FK2 the staff (type 3), and FK9 has
		// status 7.
		sql("INSERT INTO TFINANCEPAYMAKE (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID, FPROJECT, FCURRENTACCOUNTTYPE, FCURRENTACCOUNTOID, FCURRENTACCOUNTNAME,"
				+ " FVOUCHERDATE, FHANDLEDATE, FGESTOR, FBALANCEMODE, FBANKACCOUNT) VALUES ('W5R7F_FK0', 'W5R7-ZF0', 3, 'W5R7F_CO', 'W5R7F_PJ', 2, 'W5R7F_SP',"
				+ " 'W5R7供应商', '2031-05-05', '2031-05-05', 'W5R7F_ST', 'W5R7F_BM', 'W5R7F_BA'), ('W5R7F_FK1', 'W5R7-ZF1', 3, 'W5R7F_CO', 'W5R7F_PJ', 2, 'W5R7F_SP',"
				+ " 'W5R7供应商', '2031-05-10', '2031-05-09', 'W5R7F_ST', 'W5R7F_BM', 'W5R7F_BA'), ('W5R7F_FK2', 'W5R7-ZF2', 3, 'W5R7F_CO', 'W5R7F_PJ', 3, 'W5R7F_ST',"
				+ " 'W5R7出纳', '2031-05-11', '2031-05-11', 'W5R7F_ST', 'W5R7F_BM', 'W5R7F_BA'), ('W5R7F_FK9', 'W5R7-ZF9', 7, 'W5R7F_CO', 'W5R7F_PJ', 2, 'W5R7F_SP',"
				+ " 'W5R7供应商', '2031-05-12', '2031-05-12', 'W5R7F_ST', 'W5R7F_BM', 'W5R7F_BA')");
		// Each payment has one line against a book row: 1000 and 6000 on BK1, 800 on BK2, and
		// FK9's 500 on BK1.
		sql("INSERT INTO TFINANCEPAYMAKELINE (FOID, FPARENT, FBOOKOID, FNOWPAYMENT) VALUES ('W5R7F_ML0', 'W5R7F_FK0', 'W5R7F_BK1', 1000), ('W5R7F_ML1', 'W5R7F_FK1',"
				+ " 'W5R7F_BK1', 6000), ('W5R7F_ML2', 'W5R7F_FK2', 'W5R7F_BK2', 800), ('W5R7F_ML9', 'W5R7F_FK9', 'W5R7F_BK1', 500)");
		String[] company = { "company", "W5R7F_CO" };
		JSONArray rows = JSONObject.fromObject(report("FinancePayMakeParameter", company)).getJSONArray("rows");
		// Three rows, since FK9 with status 7 is left out.
		assertEquals(rows.toString(), 3, rows.size());
		JSONObject paid = rowOf("FinancePayMakeParameter", "voucherId", "W5R7-ZF1", company);
		assertEquals("W5R7付款公司|W5R7付款项目|W5R7-HT1|合同|W5R7施工合同|供应商|W5R7供应商|W5R7-SQ1|W5R7付款部|W5R7土建|W5R7出纳|W5R7电汇|6222W5R7",
				paid.getString("companyName") + "|" + paid.getString("projectName") + "|" + paid.getString("contractID") + "|" + paid.getString("contractType")
						+ "|" + paid.getString("contractName") + "|" + paid.getString("currentAccountType") + "|" + paid.getString("currentAccount") + "|"
						+ paid.getString("payVoucherId") + "|" + paid.getString("payDepart") + "|" + paid.getString("subjectName") + "|"
						+ paid.getString("gestorName") + "|" + paid.getString("stateNo") + "|" + paid.getString("account"));
		// The application amount is the book row's 10000.
		amount("10000", paid, "applyAmount");
		amount("6000", paid, "payAmount");
		// Unpaid is 10000 − 1000 − 6000 = 3000; FK9's 500 is not taken off.
		amount("3000", paid, "noPayAmount");
		// The staff's payment is found with contractType 2 among the conditions.
		JSONObject staff = rowOf("FinancePayMakeParameter", "voucherId", "W5R7-ZF2", "company", "W5R7F_CO", "contractType", "2");
		assertEquals("非合同|W5R7-BX1|员工", staff.getString("contractType") + "|" + staff.getString("payVoucherId") + "|" + staff.getString("currentAccountType"));
		// The 800 application is paid in full, so nothing is left unpaid.
		amount("0", staff, "noPayAmount");
		// contractType 2 keeps only the non-contract payment.
		assertEquals(1, JSONObject.fromObject(report("FinancePayMakeParameter", "company", "W5R7F_CO", "contractType", "2")).getJSONArray("rows").size());
		// The supplier's code W5R7FSP picks FK0 and FK1, the two payments to it that are not void.
		assertEquals(2, JSONObject.fromObject(report("FinancePayMakeParameter", "company", "W5R7F_CO", "currentAccount_Valid", "W5R7FSP")).getJSONArray("rows")
				.size());
	}

	/**
	 * The payment and invoice ledger (ContractPayBillAccount) asked for one contract by its number: the contract's invoice, not
	 * the invoice of no contract or application.
	 */
	@Test
	public void payBillLedgerOfOneContract() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W88G5_PJ', 3, '_DefaultCompanyOId', 'W88G5PJ', 'W88G5台账项目')");
		sql("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W88G5_SP', 'W88G5SP', 'W88G5供应商', 3, '_DefaultCompanyOId')");
		// The project account with its subject line gives the invoice's share lines a subject.
		sql("INSERT INTO TPROJECTACCOUNT (FOID, FPROJECT, FSTATUS, FNEWVER, FCOMPANYOID) VALUES ('W88G5_AC', 'W88G5_PJ', 3, 1, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTACCOUNTLINE (FOID, FPARENT, FPROJECT, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS) VALUES ('W88G5_AL', 'W88G5_AC', 'W88G5_PJ', 'W88',"
				+ " 'W88G5土建', '9881', 1, 3)");
		sql("INSERT INTO TCONTRACT (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FVOUCHERID, FTITLE, FPARTB) VALUES ('W88G5_HT', 3, '_DefaultCompanyOId', 'W88G5_PJ',"
				+ " 'W88G5-HT1', 'W88G5施工合同', 'W88G5_SP')");
		// FP1 belongs to the contract; FP2 has the same project and supplier but no contract.
		sql("INSERT INTO TBILLVOUCHERMANAGER (FOID, FVOUCHERID, FPROJECT, FPARTB, FCONTRACT, FVOUCHERDATE, FSTATUS, FCOMPANYOID) VALUES ('W88G5_FP1', 'W88G5-FP1',"
				+ " 'W88G5_PJ', 'W88G5_SP', 'W88G5_HT', '2031-06-15', 3, '_DefaultCompanyOId'), ('W88G5_FP2', 'W88G5-FP2', 'W88G5_PJ', 'W88G5_SP', NULL, '2031-06-16', 3,"
				+ " '_DefaultCompanyOId')");
		// FP1 shares 1200 (1000 plus 200 tax) and FP2 300.
		sql("INSERT INTO TBILLVOUCHERMANAGERSHARELLINE (FOID, FPARENT, FAMOUNT, FINPUTTAX, FNOTAXAMOUNT, FPROJECTSUBJECT) VALUES ('W88G5_FL1', 'W88G5_FP1', 1200, 200,"
				+ " 1000, 'W88G5_AL'), ('W88G5_FL2', 'W88G5_FP2', 300, 0, 300, 'W88G5_AL')");
		// The invoice row is found by its type 合同发票, the contract chosen by its number.
		JSONObject invoice = rowOf("ContractPayBillAccount", "type", "合同发票", "company", "_DefaultCompanyOId", "project", "W88G5_PJ", "contractID", "W88G5-HT1",
				"notShowContract", "0");
		// The invoice row carries the contract's number, not the invoice's own.
		assertEquals("W88G5-HT1", invoice.getString("voucherID"));
		amount("1200", invoice, "billAmount");
		// The row with an empty type also shows 1200, so FP2's 300 is not added in.
		amount("1200", rowOf("ContractPayBillAccount", "type", "", "company", "_DefaultCompanyOId", "project", "W88G5_PJ", "contractID", "W88G5-HT1",
				"notShowContract", "0"), "billAmount");
	}

	/**
	 * 月度资金计划查询's department list, a company of its own chosen and no project: the company's department (setQeruySchemeParam
	 * on department, then the prompt of the report's activity).
	 */
	@Test
	public void monthlyFundPlanDepartmentsOfTheCompany() throws Throwable {
		// The value admin() returns is what WebSupport.get sends its requests with.
		ContractSupport.admin();
		// A company with one department of its own, so the prompt's list can be checked for it.
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W110CD_CO', 'W110CDCO', 'W110CD资金公司', '9960', 1, 0, 3,"
				+ " 'W110CD_CO'), ('W110CD_DP', 'W110CDDP', 'W110CD计划部', '99600001', 2, 1, 3, 'W110CD_CO')");
		// The report is opened first, without conditions, before its query scheme parameter is
		// set.
		report("MonthlyFundPlanQuery");
		// The company is posted as the parameter of the department component.
		String set = multipart("MonthlyFundPlanQuery", "setQeruySchemeParam", "virtual", "true", "isAjaxEvent", "true", "component", "department", "company",
				"W110CD_CO");
		// The answer carries returnValue "true" when the parameter is taken.
		assertTrue(set, set.contains("\"returnValue\":\"true\""));
		// The department prompt of the report's virtual activity is opened with setParam=true.
		String list = WebSupport.get(ContractSupport.admin(), "/Prompt.action?operation=initial&activitycode=Virtual_MonthlyFundPlanQuery&MClassCode=Department"
				+ "&relation=department&setParam=true").body;
		// The company's department is listed.
		assertTrue(list, list.contains("W110CD计划部"));
	}
}
