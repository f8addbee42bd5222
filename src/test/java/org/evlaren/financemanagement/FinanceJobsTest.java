package org.evlaren.financemanagement;

import static org.evlaren.engineeringmanaging.SiteSupport.PROJECT;
import static org.evlaren.engineeringmanaging.SiteSupport.STAFF;
import static org.evlaren.engineeringmanaging.SiteSupport.SUPPLIER;
import static org.evlaren.engineeringmanaging.SiteSupport.exec;
import static org.evlaren.engineeringmanaging.SiteSupport.number;
import static org.evlaren.engineeringmanaging.SiteSupport.page;
import static org.evlaren.engineeringmanaging.SiteSupport.post;
import static org.evlaren.engineeringmanaging.SiteSupport.row;
import static org.evlaren.engineeringmanaging.SiteSupport.rows;
import static org.evlaren.engineeringmanaging.SiteSupport.saveNew;
import static org.evlaren.engineeringmanaging.SiteSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.engineeringmanaging.SiteSupport;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.finance.FinanceEngine;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.start.WebSupport;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.junit.Test;

/**
 * Finance (019) as a signed-in user runs it over HTTP: base data and parameters, staff claims and
 * loans posted to the finance system (its vendor service stood in for on this machine), payment and
 * collection bills, bank balances and fund dispatch between companies, the bill stock, the year
 * fund plan and its reports; what the screens store is read back from the database.
 */
public class FinanceJobsTest {

	/** Cash-flow items form a tree (a node demoted under its elder sibling); money names; the finance parameters. */
	@Test
	public void baseDataAndParameters() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "CashflowItems", "createType", "1", "model.oprValueObject.code", "CF-11", "model.oprValueObject.name", "经营活动现金流入",
				"model.oprValueObject.type", "1");
		page(c, "CashflowItems", "create", "createType", "1");
		page(c, "CashflowItems", "save", "model.oprValueObject.code", "CF-12", "model.oprValueObject.name", "购买商品支付的现金",
				"model.oprValueObject.type", "2");
		String first = (String) value("select FSTRUID from TCASHFLOWITEMS where FCODE = 'CF-11'");
		String second = (String) value("select FSTRUID from TCASHFLOWITEMS where FCODE = 'CF-12'");
		assertEquals(first.length(), second.length());
		assertTrue(post(c, "CashflowItems", "demotionNode", "oid", value("select FOID from TCASHFLOWITEMS where FCODE = 'CF-12'"),
				"struid", second).body.contains("\"returnValue\":true"));
		assertEquals(first + "1001", value("select FSTRUID from TCASHFLOWITEMS where FCODE = 'CF-12'"));
		assertEquals(false, value("select FLEAF from TCASHFLOWITEMS where FCODE = 'CF-11'"));
		page(c, "CashflowItems", "create", "createType", "1");
		Response sameName = post(c, "CashflowItems", "save", "model.oprValueObject.code", "CF-13", "model.oprValueObject.name", "经营活动现金流入",
				"model.oprValueObject.type", "1");
		assertTrue(sameName.body, sameName.body.contains("同级名称不能重复,请核实!"));
		assertEquals(null, value("select FOID from TCASHFLOWITEMS where FCODE = 'CF-13'"));

		saveNew(c, "MoneyName", "model.oprValueObject.code", "MN-11", "model.oprValueObject.name", "工程预付款",
				"model.oprValueObject.inExpenseProperty", "1", "model.oprValueObject.inExpenseType", "-1");
		assertEquals(Arrays.asList((Object) 1, -1), row("select FINEXPENSEPROPERTY, FINEXPENSETYPE from TMONEYNAME where FCODE = 'MN-11'"));
		page(c, "FinanceSystemParam", "initial");
		page(c, "FinanceSystemParam", "save");
		// the company's parameters, the expenditure source by default the audited payment plans (1)
		assertEquals(1, number("select max(FMONEYOUTQUERY) from TFINANCESYSTEMPARAM where FCOMPANYOID = '_DefaultCompanyOId'"));
	}

	/** The finance parameters reopened are the company's stored record, which a save updates rather than adding another. */
	@Test
	public void financeParametersReopenedOnTheirRecord() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "FinanceSystemParam", "initial");
		page(c, "FinanceSystemParam", "save");
		int stored = number("select count(*) from TFINANCESYSTEMPARAM where FCOMPANYOID = '_DefaultCompanyOId'");
		page(c, "FinanceSystemParam", "initial");
		page(c, "FinanceSystemParam", "save");
		assertEquals(stored, number("select count(*) from TFINANCESYSTEMPARAM where FCOMPANYOID = '_DefaultCompanyOId'"));
	}

	/** A loan and a claim kept; the claim's payable posted to the finance system and its bill number kept. */
	@Test
	public void staffClaimsPostedToFinance() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "StaffBorrow", "model.oprValueObject.voucherID", "SB-21", "model.oprValueObject.borrowAmount", "5000");
		assertEquals(Arrays.asList((Object) 3, STAFF, 5000),
				row("select FSTATUS, FBORROWER, CAST(FBORROWAMOUNT AS INT) from TSTAFFBORROW where FVOUCHERID = 'SB-21'"));
		// the list's conditions hold for the loans of which the user is the borrower too
		saveNew(c, "StaffBorrow", "model.oprValueObject.voucherID", "SB-22", "model.oprValueObject.borrowAmount", "800");
		assertEquals(Arrays.asList(value("select FOID from TSTAFFBORROW where FVOUCHERID = 'SB-21'")), rows(page(c, "StaffBorrow", "find",
				"qyindex", "MQS_StaffBorrow", "voucherIDMQC_StaffBorrow_voucherIDMQC_StaffBorrow_voucherID", "SB-21")));
		saveNew(c, "StaffApply", "model.oprValueObject.voucherID", "SA-21", "model.oprValueObject.applyMoney", "1060",
				"model.oprValueObject.costCode", "D01", "model.oprValueObject.supplier", SUPPLIER);
		String apply = (String) value("select FOID from TSTAFFAPPLY where FVOUCHERID = 'SA-21'");
		assertEquals(3, number("select FSTATUS from TSTAFFAPPLY where FOID = ?", apply));
		// the claim's line: its tax and amounts (what the line grid enters)
		exec("INSERT INTO TTAXS (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINCOMERATES) VALUES ('P35TAX', 3, '_DefaultCompanyOId', 'VAT6', '增值税', 0.06)",
				"INSERT INTO TSTAFFAPPLYLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FINDEX, FTAXS, FINCOMERATES, FNOTAXAMOUNT, FINPUTTAX)"
						+ " VALUES ('P35SAL', 3, '_DefaultCompanyOId', '" + apply + "', 1, 'P35TAX', 0.06, 1000, 60)",
				"UPDATE TSTAFFAPPLY SET FNOTAXAMOUNT = 1000, FINPUTTAX = 60 WHERE FOID = '" + apply + "'");

		stubs.vendorfinance.VendorFinanceHost vendor = new stubs.vendorfinance.VendorFinanceHost().start(0);
		Properties hwtweb = hwtweb();
		FinanceEngine engine = MessageEngineFactory.getFinanceEngine();
		try {
			hwtweb.setProperty("mc.finance.enable", "true");
			Map<String, String> args = new HashMap<String, String>();
			args.put("url", vendor.url("/webservice/vendorservice.asmx"));
			engine.setArgs(args);
			engine.setProxy(org.evlaren.messagecenter.engine.fushikang.Engine.class.getName());
			page(c, "StaffApply", "initial");
			Response pushed = post(c, "StaffApply", "insertAp", "oid", apply);
			assertTrue(pushed.body, pushed.body.contains("\"returnValue\":\"true\""));
		} finally {
			hwtweb.setProperty("mc.finance.enable", "false");
			vendor.stop();
		}
		String billNo = (String) value("select FCREDENTIALSCODE from TSTAFFAPPLY where FOID = ?", apply);
		assertTrue(billNo, billNo.startsWith("RIM2"));
		assertEquals(billNo, vendor.bills().keySet().iterator().next());
		assertEquals(1, vendor.bills().size());
		assertEquals("1000.00", vendor.bills().get(billNo).split("/")[0].replace(".0000000000", ".00"));
		assertEquals(billNo, value("select FCREDENTIALSCODE from TSTAFFAPPLYLINE where FOID = 'P35SAL'"));
	}

	/** A payment bill kept as valid. */
	@Test
	public void paymentBills() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "FinancePayMake", "model.oprValueObject.voucherID", "FP-31", "model.oprValueObject.remark", "工程款支付");
		assertEquals(Arrays.asList((Object) 3, PROJECT, "工程款支付"),
				row("select FSTATUS, FPROJECT, FREMARK from TFINANCEPAYMAKE where FVOUCHERID = 'FP-31'"));
		assertTrue(rows(page(c, "FinancePayMake", "initial")).contains(value("select FOID from TFINANCEPAYMAKE where FVOUCHERID = 'FP-31'")));
	}

	/**
	 * A payment bill of the project in force, cancelled from its list: the cancel undoes the bill's submission
	 * (FinancePayMakeDomain.unWriteSubmit reads its stored cost-share lines, here none) and the bill is void (7).
	 */
	@Test
	public void paymentBillCancelled() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "FinancePayMake", "model.oprValueObject.voucherID", "FP-W3J1", "model.oprValueObject.remark", "作废付款W3J");
		String bill = (String) value("select FOID from TFINANCEPAYMAKE where FVOUCHERID = 'FP-W3J1'");
		assertEquals(Arrays.asList((Object) 3, PROJECT), row("select FSTATUS, FPROJECT from TFINANCEPAYMAKE where FOID = ?", bill));
		page(c, "FinancePayMake", "initial");
		page(c, "FinancePayMake", "cancel", "oid", bill);
		assertEquals(7, number("select FSTATUS from TFINANCEPAYMAKE where FOID = ?", bill));
	}

	/** A collection bill from a supplier, its account restored from the entity it names; the automatic voucher report. */
	@Test
	public void collectionBills() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "FinanceCollectMake", "create");
		Response account = post(c, "FinanceCollectMake", "loadCurrentAccountData", "model.oprValueObject.entityMetaValue",
				"ProviderDirectoryVO", "model.oprValueObject.entityOId", SUPPLIER);
		assertTrue(account.body, account.body.contains(SUPPLIER + ":中建三局"));
		page(c, "FinanceCollectMake", "save", "model.oprValueObject.voucherID", "FC-41", "model.oprValueObject.currentAccountType", "2");
		assertEquals(Arrays.asList((Object) 3, "ProviderDirectoryVO", SUPPLIER),
				row("select FSTATUS, ENTITYMETAVALUE, ENTITYOID from TFINANCECOLLECTMAKE where FVOUCHERID = 'FC-41'"));

		page(c, "AutoReportVoucher", "initial", "virtual", "true");
		Map<String, String> f = new LinkedHashMap<String, String>();
		f.put("operation", "getJqGridModel");
		f.put("activitycode", "AutoReportVoucher");
		f.put("virtual", "true");
		f.put("isAjaxEvent", "true");
		f.put("tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false}");
		assertTrue(WebSupport.upload(c, "/AutoReportVoucher.action", f, null, null, null).body.contains("\"colModel\""));
	}

	/**
	 * A collection bill made from a receivable of the come-go book takes the book's current account; the book row
	 * as the approval hooks write it (ServiceComeGoBookDomain.insertComeGoAfterValidate: the account in ENTITYMETAVALUE,
	 * ENTITYOID).
	 */
	@Test
	public void collectionFromBookTakesItsAccount() throws Throwable {
		Client c = SiteSupport.session();
		exec("INSERT INTO TSERVICECOMEGOBOOK (FOID, FSTATUS, FCOMPANYOID, FCURRENTACCOUNTTYPE, FINEXPENSETYEP, FSHOULDPAYMENT, FHAVEPAYMENT,"
				+ " FMCLASSOID, FMCLASSNAMEOID, ENTITYMETAVALUE, ENTITYOID) VALUES ('WFQBK1', 3, '_DefaultCompanyOId', 2, 2, 800, 0, 'WFQ', 'WFQBKV',"
				+ " 'ProviderDirectoryVO', '" + SUPPLIER + "')");
		page(c, "FinanceCollectMake", "create", "bookOid", "WFQBK1");
		page(c, "FinanceCollectMake", "save", "model.oprValueObject.voucherID", "FC-WFQ1");
		assertEquals(Arrays.asList((Object) 3, "ProviderDirectoryVO", SUPPLIER),
				row("select FSTATUS, FCURRENTACCOUNTMETAVALUE, FCURRENTACCOUNTOID from TFINANCECOLLECTMAKE where FVOUCHERID = 'FC-WFQ1'"));
		// its own book row, which the collection's hook writes from the account
		assertEquals(1, number("select count(*) from TSERVICECOMEGOBOOK where ENTITYOID = ? and FMCLASSNAMEOID = (select FOID from TFINANCECOLLECTMAKE"
				+ " where FVOUCHERID = 'FC-WFQ1')", SUPPLIER));
	}

	/** An opening balance; a fund dispatch between two companies books both sides in the come-go book. */
	@Test
	public void bankAndInterCompanyFunds() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "BankBalanceInit", "model.oprValueObject.voucherID", "BB-51", "model.oprValueObject.initBalance", "250000",
				"model.oprValueObject.year", "2026", "model.oprValueObject.month", "1");
		assertEquals(Arrays.asList((Object) 3, 2026, 1), row("select FSTATUS, FYEAR, FMONTH from TBANKBALANCEINIT where FVOUCHERID = 'BB-51'"));
		exec("INSERT INTO TORGUNIT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP)"
				+ " VALUES ('P35SUB', 3, '_DefaultCompanyOId', '0002', '滨江置业', '00010002', 1, true, false, false, false)");
		saveNew(c, "MoneyName", "model.oprValueObject.code", "MN-51", "model.oprValueObject.name", "资金调入",
				"model.oprValueObject.inExpenseProperty", "85", "model.oprValueObject.inExpenseType", "2");
		saveNew(c, "MoneyName", "model.oprValueObject.code", "MN-52", "model.oprValueObject.name", "资金调出",
				"model.oprValueObject.inExpenseProperty", "85", "model.oprValueObject.inExpenseType", "-2");
		c = SiteSupport.session();
		page(c, "FundDispatch", "create");
		Object[] dispatchFields = { "model.oprValueObject.voucherID", "FD-51", "model.oprValueObject.outCompany", "_DefaultCompanyOId",
				"model.oprValueObject.inCompany", "P35SUB", "model.oprValueObject.dispatchAmount", "100000" };
		Response noMoneyName = post(c, "FundDispatch", "save", dispatchFields);
		assertTrue(noMoneyName.body, noMoneyName.body.contains("调入公司没有定义有关资金调拨的款项名称，请核实！"));
		// the subsidiary's own money names of fund dispatch
		exec("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSEPROPERTY, FINEXPENSETYPE) VALUES"
				+ " ('P35MN53', 3, 'P35SUB', 'MN-53', '调拨调入', 85, 2), ('P35MN54', 3, 'P35SUB', 'MN-54', '调拨调出', 85, -2)");
		page(c, "FundDispatch", "save", dispatchFields);
		String dispatch = (String) value("select FOID from TFUNDDISPATCH where FVOUCHERID = 'FD-51'");
		assertEquals(3, number("select FSTATUS from TFUNDDISPATCH where FOID = ?", dispatch));
		assertEquals(2, number("select count(*) from TSERVICECOMEGOBOOK where FMCLASSNAMEOID = ?", dispatch));
		assertTrue(page(c, "ServiceComeGoBook", "initial").body.contains("ServiceComeGoBook"));
	}

	/** A blank bill book registers its bills; a receipt takes some, which then show in the receiver's stock. */
	@Test
	public void billStock() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "BlankBillBookRegister", "create");
		Response noLength = post(c, "BlankBillBookRegister", "save", "model.oprValueObject.voucherID", "BR-61");
		assertTrue(noLength.body, noLength.body.contains("序号位数应大于等于零,请核实!"));
		page(c, "BlankBillBookRegister", "save", "model.oprValueObject.voucherID", "BR-61", "model.oprValueObject.prefixOfSequenceNo", "SJ",
				"model.oprValueObject.sequenceNoLength", "4", "model.oprValueObject.beginSequenceNo", "1",
				"model.oprValueObject.endSequenceNo", "5");
		assertEquals(5, number("select count(*) from TFINANCEBILL where FPREFIXOFSEQUENCENO = 'SJ'"));
		saveNew(c, "ReceiveBillApply", "model.oprValueObject.voucherID", "RA-61", "model.oprValueObject.prefixOfSequenceNo", "SJ",
				"model.oprValueObject.beginSequenceNo", "1", "model.oprValueObject.endSequenceNo", "2",
				"model.oprValueObject.receivePerson", STAFF, "model.oprValueObject.receiveCompany", "_DefaultCompanyOId",
				"model.oprValueObject.company", "_DefaultCompanyOId");
		String apply = (String) value("select FOID from TRECEIVEBILLAPPLY where FVOUCHERID = 'RA-61'");
		assertEquals(3, number("select FSTATUS from TRECEIVEBILLAPPLY where FOID = ?", apply));
		assertEquals(2, number("select count(*) from TFINANCEBILL where FPREFIXOFSEQUENCENO = 'SJ' and FRECEIVEBILLAPPLY = ?", apply));
		assertTrue(rows(page(c, "FinanceBillStock", "initial")).contains(apply));
	}

	/** The year fund plan of the project takes the enabled cash-flow items; the year summary and the daily report compute on it. */
	@Test
	public void cashManagementAndReports() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "CashflowItems", "createType", "1", "model.oprValueObject.code", "CF-71", "model.oprValueObject.name", "投资支出",
				"model.oprValueObject.type", "2");
		c = SiteSupport.session();
		saveNew(c, "YearManageMoney", "model.oprValueObject.voucherID", "YM-71");
		String plan = (String) value("select FOID from TYEARMANAGEMONEY where FVOUCHERID = 'YM-71'");
		Calendar now = Calendar.getInstance();
		int month = now.get(Calendar.MONTH) + 1;
		assertEquals(Arrays.asList((Object) 3, PROJECT, now.get(Calendar.YEAR), month),
				row("select FSTATUS, FPROJECT, FYEAR, FMONTH from TYEARMANAGEMONEY where FOID = ?", plan));
		// the figures of the plan's line (what its grid enters)
		exec("UPDATE TYEARMANAGEMONEYLINE SET FPLAN_1 = 100, FPLAN_12 = 40, FREALITY_1 = 90 WHERE FPARENT = '" + plan + "' AND FSUBJECTCODE = 'CF-71'");
		String rows = report(c, "YearMoneySummaryTable", "company", "_DefaultCompanyOId", "project", "PRJ35", "year",
				String.valueOf(now.get(Calendar.YEAR)), "month", String.valueOf(month));
		assertTrue(rows, rows.contains("\"subjectcode\":\"CF-71\"") && rows.contains("\"typeName\":\"流出\""));
		assertTrue(rows, rows.contains("\"untilNow\":90,") && rows.contains("\"untilYearEnd\":" + (month < 12 ? 130 : 90) + ","));

		// a valid cash collection of today in the daily fund report
		String today = new java.sql.Date(System.currentTimeMillis()).toString();
		exec("INSERT INTO TFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FVOUCHERID, FVOUCHERDATE, FSUMAMOUNT, FREMARK) VALUES"
				+ " ('P35FC71', 3, '_DefaultCompanyOId', 'FC-71', CURRENT_DATE, 5000, '售楼款')");
		String day = report(c, "BudgetDayReport", "begindate", today, "enddate", today, "coid", "_DefaultCompanyOId");
		assertTrue(day, day.contains("\"cashRemark\":\"售楼款\"") && day.contains("\"cash\":\"5,000.00\""));
	}

	/** A company's own year fund plan (no project) is kept valid. */
	@Test
	public void companyYearPlanKept() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "YearManageMoney", "model.oprValueObject.voucherID", "YM-C71", "model.oprValueObject.project", "");
		assertEquals(Arrays.asList((Object) 3, null), row("select FSTATUS, FPROJECT from TYEARMANAGEMONEY where FVOUCHERID = 'YM-C71'"));
	}

	/**
	 * 019 ProjectAnnualSaleRanking: a project's row of the year, in ten thousands. The sale plan's months (100000 and
	 * 200000 over VSalePlanMonthLine) and a subscription's sale of 150000 give 15.00 at rate 50; the payment plan of
	 * 40000 and a collection of 10000 give 1.00 at rate 25; a contract's house money (80000 planned, 30000 paid) leaves
	 * 5.00 to receive; the subscription signed 15.00.
	 */
	@Test
	public void annualSaleRankingGivesTheProjectsYear() throws Throwable {
		Client c = SiteSupport.session();
		Calendar now = Calendar.getInstance();
		int year = now.get(Calendar.YEAR);
		saleRankingProject(year);
		String rows = report(c, "ProjectAnnualSaleRanking", "company", "_DefaultCompanyOId", "year", String.valueOf(year),
				"month", String.valueOf(now.get(Calendar.MONTH) + 1), "project", "W4IRK_PRJ");
		assertTrue(rows, rows.contains("{\"oid\":\"W4IRK_PRJ\",\"company\":\"_DefaultCompanyOId\",\"projectName\":\"排名项目\",\"amount\":\"15.00\","
				+ "\"saleRate\":\"50.00\",\"payedAmount\":\"1.00\",\"payedRate\":\"25.00\",\"toReceivable\":\"5.00\",\"toSignAmount\":\"15.00\"}"));
	}

	/** 019 ProjectAnnualSaleRanking opens with no project chosen: its project condition is empty, not the company's oid. */
	@Test
	public void annualSaleRankingOpensWithNoProjectChosen() throws Throwable {
		Response opened = page(SiteSupport.session(), "ProjectAnnualSaleRanking", "initial", "virtual", "true");
		assertTrue(opened.body, opened.body.contains("<input name=\"project\" value=\"\"/>"));
	}

	/**
	 * 019 SaleBudgetCompleteAnalysis on the same project: the contract's house money left to receive (80000 - 30000) is
	 * 5.00 (RIMBizAnalysisDomain.getSalePlanRate, the receivable sum over TSALEPAYPLAN and TSUBSCRIBEV); the year's sale
	 * target 30.00; the payment target 4.00, of which 1.00 collected, 25.00%.
	 */
	@Test
	public void saleBudgetCompleteAnalysisGivesTheReceivable() throws Throwable {
		Client c = SiteSupport.session();
		Calendar now = Calendar.getInstance();
		saleRankingProject(now.get(Calendar.YEAR));
		page(c, "SaleBudgetCompleteAnalysis", "initial", "virtual", "true");
		assertTrue(post(c, "SaleBudgetCompleteAnalysis", "search", "virtual", "true", "company", "_DefaultCompanyOId", "project", "W4IRK_PRJ",
				"year", String.valueOf(now.get(Calendar.YEAR)), "month", String.valueOf(now.get(Calendar.MONTH) + 1)).body.contains("\"returnValue\":true"));
		com.fasterxml.jackson.databind.JsonNode charts = new com.fasterxml.jackson.databind.ObjectMapper().readTree(
				post(c, "SaleBudgetCompleteAnalysis", "getECharts", "virtual", "true", "isAjaxEvent", "true").body);
		assertEquals("房款 5.00 年度目标 30.00 年度目标 4.00 年度达成 1.00 达成率 25.00%",
				charts.at("/chartData/0/series/0/data/0/name").asText() + " " + charts.at("/chartData/0/series/0/data/0/value").asText()
				+ " " + charts.at("/completeData/3/name").asText() + " " + charts.at("/completeData/3/value").asText()
				+ " " + charts.at("/completeData/9/name").asText() + " " + charts.at("/completeData/9/value").asText()
				+ " " + charts.at("/completeData/10/name").asText() + " " + charts.at("/completeData/10/value").asText()
				+ " " + charts.at("/completeData/11/name").asText() + " " + charts.at("/completeData/11/value").asText());
	}

	/**
	 * With the financing of cost claims on (contract settings), a claim takes this month's
	 * approved financing plan line of its project, payer unit and department (not the line of no
	 * project) and keeps it.
	 */
	@Test
	public void staffClaimTakesTheMonthsFinancingLine() throws Throwable {
		Client c = SiteSupport.session();
		Calendar now = Calendar.getInstance();
		String line = "INSERT INTO TBUDGETPLANMCLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FPROJECT, FPAYERUNIT, FPLANDEPART, FTYPE, FMONEY, FREVIEWMONEY)"
				+ " VALUES ('%s', 3, '_DefaultCompanyOId', 'P30BMC', %s, 'P30BPP', 'P35DEPT', 'P30BFT', 1000, %s)";
		exec("INSERT INTO TPROJECTPARTNER (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('P30BPP', 3, '_DefaultCompanyOId', 'PP30B', '滨江置业')",
				"INSERT INTO TFINANCINGPLANTYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FLARGECLASS) VALUES ('P30BFT', 3, '_DefaultCompanyOId', 'FT30B', '工程款', 4)",
				"INSERT INTO TBUDGETPLANMC (FOID, FSTATUS, FCOMPANYOID, FYEAR, FMONTH) VALUES ('P30BMC', 3, '_DefaultCompanyOId', " + now.get(Calendar.YEAR)
						+ ", " + (now.get(Calendar.MONTH) + 1) + ")",
				String.format(line, "P30BL1", "'" + PROJECT + "'", "800"), String.format(line, "P30BL2", "NULL", "500"));
		boolean made = number("select count(*) from TCONTRACTSETTINGS where FCOMPANYOID = '_DefaultCompanyOId'") == 0;
		if (made) {
			exec("INSERT INTO TCONTRACTSETTINGS (FOID, FSTATUS, FCOMPANYOID) VALUES ('P30BCS', 3, '_DefaultCompanyOId')");
		}
		CompanyVO company = new CompanyVO();
		company.setOid("_DefaultCompanyOId");
		try {
			exec("UPDATE TCONTRACTSETTINGS SET FCOSTAPPLYENABLEFINANCING = 1 WHERE FCOMPANYOID = '_DefaultCompanyOId'");
			ContractSettingsUtil.getInstance().clearContractSettings(company, null);
			page(c, "StaffApply", "create");
			// the payer unit picked in its prompt (typed by its oid), then its change asks for the line
			WebSupport.post(c, "/Prompt.action", WebSupport.params("operation", "findByProperty", "activitycode", "StaffApply", "MClassCode", "ProjectPartner",
					"property", "oid", "value", "P30BPP", "relation", "applyUnit"));
			post(c, "StaffApply", "changeApplyUnit");
			page(c, "StaffApply", "save", "model.oprValueObject.voucherID", "SA-30B", "model.oprValueObject.applyMoney", "100",
					"model.oprValueObject.costCode", "D01", "model.oprValueObject.supplier", SUPPLIER);
			assertEquals(Arrays.asList((Object) PROJECT, "P30BPP", "P30BL1"),
					row("select FPROJECT, FAPPLYUNIT, FBUDGETPLANMCLINE from TSTAFFAPPLY where FVOUCHERID = 'SA-30B'"));
		} finally {
			exec(made ? "DELETE FROM TCONTRACTSETTINGS WHERE FOID = 'P30BCS'"
					: "UPDATE TCONTRACTSETTINGS SET FCOSTAPPLYENABLEFINANCING = 0 WHERE FCOMPANYOID = '_DefaultCompanyOId'");
			ContractSettingsUtil.getInstance().clearContractSettings(company, null);
		}
	}

	/** ProjectAnnualSaleRanking's project of the year (W4IRK_*), made on first use: its sale and payment plans, a
	 * subscription's sale, its contract's house money plan and a collection of that money. */
	private static void saleRankingProject(int year) throws Exception {
		if (value("select FOID from TPROJECT where FOID = ?", "W4IRK_PRJ") != null) {
			return;
		}
		exec("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W4IRK_PRJ', 3, '_DefaultCompanyOId', 'W4IRK', '排名项目')");
		exec("INSERT INTO TROOM (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FPROJECT) VALUES ('W4IRK_RM', 3, '_DefaultCompanyOId', 'W4IRK_RM', '排名1-101', 'W4IRK_PRJ')");
		exec("INSERT INTO TPROJECTSALEPLAN (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FYEAR) VALUES ('W4IRK_PL', 3, '_DefaultCompanyOId', 'W4IRK_PRJ', " + year + ")");
		exec("INSERT INTO TPROJECTSALEPLANLINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FSALEPLANTYPE, FM01, FM02) VALUES"
				+ " ('W4IRK_L1', 3, '_DefaultCompanyOId', 'W4IRK_PL', 1, 100000, 200000), ('W4IRK_L2', 3, '_DefaultCompanyOId', 'W4IRK_PL', 2, 40000, 0)");
		exec("INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FSALEVOUCHERTYPE, FVOUCHERDATE,"
				+ " FSALEROOMAMOUNT, FFITMENTTOTALPRICE, FATTACHEDAMOUNT, FSIDEAGREEMENTAMOUNT, FSRCVOUCHEROID) VALUES"
				+ " ('W4IRK_RG', 3, '_DefaultCompanyOId', 'W4IRK_PRJ', 'W4IRK_RM', 'W4IRK_SO', 2, '" + year + "-01-15', 150000, 0, 0, 0, NULL),"
				+ " ('W4IRK_QY', 3, '_DefaultCompanyOId', 'W4IRK_PRJ', 'W4IRK_RM', 'W4IRK_SO', 3, '" + year + "-01-20', 150000, 0, 0, 0, 'W4IRK_RG')");
		exec("INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSTATUS, FSALEVOUCHEROID, FHANDLEDATE, FAMOUNT) VALUES"
				+ " ('W4IRK_H1', 3, 'W4IRK_RG', '" + year + "-01-15', 150000)");
		exec("INSERT INTO TMONEYNAME (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINEXPENSETYPE, FINEXPENSEPROPERTY) VALUES ('W4IRK_MN', 3, '_DefaultCompanyOId', 'W4IRKFK', '排名房款', 2, 4)");
		exec("INSERT INTO TSALEPAYPLAN (FOID, FSTATUS, FCOMPANYOID, FPARENT, FROOM, FSALEOPPORUNITY, FMONEYNAME, FAMOUNT, FPAYEDAMOUNT, FPLANDATE) VALUES"
				+ " ('W4IRK_SP', 3, '_DefaultCompanyOId', 'W4IRK_QY', 'W4IRK_RM', 'W4IRK_SO', 'W4IRK_MN', 80000, 30000, '" + year + "-02-01')");
		exec("INSERT INTO TSALEFINANCECOLLECTMAKE (FOID, FSTATUS, FCOMPANYOID, FPROJECT, FROOM, FSALEOPPORUNITY, FCOLLECTTYPE) VALUES"
				+ " ('W4IRK_SK', 3, '_DefaultCompanyOId', 'W4IRK_PRJ', 'W4IRK_RM', 'W4IRK_SO', 7)");
		exec("INSERT INTO TSALEFINANCECOLLECTMAKELINE (FOID, FSTATUS, FCOMPANYOID, FPARENT, FMONEYNAME, FAMOUNT, FCOLLECTIONDATE) VALUES"
				+ " ('W4IRK_SL', 3, '_DefaultCompanyOId', 'W4IRK_SK', 'W4IRK_MN', 10000, '" + year + "-01-20')");
	}

	/** A report's rows (JSON): its conditions searched, its grid model asked, then its data. */
	static String report(Client c, String report, String... conditions) throws Exception {
		Object[] fields = new Object[conditions.length + 2];
		fields[0] = "virtual";
		fields[1] = "true";
		System.arraycopy(conditions, 0, fields, 2, conditions.length);
		page(c, report, "initial", "virtual", "true");
		assertTrue(post(c, report, "search", fields).body.contains("\"returnValue\":true"));
		Map<String, String> f = new LinkedHashMap<String, String>();
		f.put("operation", "getJqGridModel");
		f.put("activitycode", report);
		f.put("virtual", "true");
		f.put("isAjaxEvent", "true");
		f.put("tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false}");
		WebSupport.upload(c, "/" + report + ".action", f, null, null, null);
		f.put("operation", "getJqGridData");
		return WebSupport.upload(c, "/" + report + ".action", f, null, null, null).body;
	}

	static Properties hwtweb() throws Exception {
		Field f = PropertiesUtil.class.getDeclaredField("map");
		f.setAccessible(true);
		PropertiesUtil.getHwtwebParameter("mc.finance.enable");
		return (Properties) ((Map) f.get(null)).get("hwtweb.properties");
	}

	/** 019 (detail lines): a line added to a payment bill on its screen: the lines list answers the line with the remark posted. */
	@Test
	public void paymentBillLineAdded() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "FinancePayMake", "create");
		page(c, "FinancePayMake", "createDetail", "property", "financePayMakeLine");
		Response list = page(c, "FinancePayMake", "saveDetail", "property", "financePayMakeLine", "model.oprDetailValueObject.comment", "付款说明FP19");
		assertTrue(list.body, list.body.contains("<body class=\"detaillist\"") && list.body.contains(">付款说明FP19<"));
	}

	/** A claim's line (its tax, amounts and use) entered in the grid of the claim's form, saved with the claim. */
	@Test
	public void staffApplyLineEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		exec("INSERT INTO TTAXS (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FINCOMERATES) VALUES ('W3MTAX', 3, '_DefaultCompanyOId', 'W3MVAT6', 'W3M增值税', 0.06)");
		Response saved = savedWithGridLines(c, "StaffApply", "staffApplyLine", "[{\"oid\":\"W3M_SAL1\",\"oprStatus\":\"-1\",\"taxs\":\"W3M增值税,W3MVAT6,W3MTAX\","
				+ "\"incomeRates\":\"0.06\",\"noTaxAmount\":\"1000\",\"inputTax\":\"60\",\"applyAmount\":\"1060\",\"explain\":\"W3M差旅费\"}]",
				"model.oprValueObject.voucherID", "W3M-SA1", "model.oprValueObject.applyMoney", "1060", "model.oprValueObject.costCode", "D01",
				"model.oprValueObject.supplier", SUPPLIER);
		assertEquals(saved.body.length() > 3000 ? saved.body.substring(0, 3000) : saved.body, Arrays.asList((Object) "W3MTAX", 1000, 60, 1060, "W3M差旅费"),
				row("select l.FTAXS, CAST(l.FNOTAXAMOUNT AS INT), CAST(l.FINPUTTAX AS INT), CAST(l.FAPPLYAMOUNT AS INT), l.FEXPLAIN"
						+ " from TSTAFFAPPLYLINE l join TSTAFFAPPLY a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W3M-SA1'"));
	}

	/** 019: a ticket's payment line (amount and date) entered in the grid of the ticket's form, saved with the ticket. */
	@Test
	public void ticketLineEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		Response saved = savedWithGridLines(c, "TicketManagement", "ticketManagementLine",
				"[{\"oid\":\"W3M_TKL1\",\"oprStatus\":\"-1\",\"shouldPayAmount\":\"5000\",\"shouldPayDate\":\"2041-05-06\"}]", "model.oprValueObject.voucherID",
				"W3M-TK1");
		assertEquals(saved.body.length() > 3000 ? saved.body.substring(0, 3000) : saved.body, Arrays.asList((Object) 5000, "2041-05-06"),
				row("select CAST(l.FSHOULDPAYAMOUNT AS INT), FORMATDATETIME(l.FSHOULDPAYDATE, 'yyyy-MM-dd') from TTICKETMANAGEMENTLINE l"
						+ " join TTICKETMANAGEMENT t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W3M-TK1'"));
	}

	/**
	 * A form created on its screen and saved with lines entered in the grid of its lines (the property given): the grid's
	 * model asked for as the form asks for it, then the save with the fields given and the lines (JSON) of the grid.
	 */
	private static Response savedWithGridLines(Client c, String activity, String property, String lines, String... fields) throws Throwable {
		page(c, activity, "create");
		Map<String, String> f = new LinkedHashMap<String, String>();
		f.put("operation", "getJqGridModel");
		f.put("activitycode", activity);
		f.put("isAjaxEvent", "true");
		f.put("property", property);
		f.put("tagParams", "{\"property\":\"" + property + "\",\"pager\":\"pager\",\"edit\":true}");
		WebSupport.upload(c, "/" + activity + ".action", f, null, null, null);
		return gridSaved(c, activity, property, lines, fields);
	}

	/** A month's plan of a cash-flow item entered in the grid of the year fund plan (a line per enabled item): saved with it. */
	@Test
	public void yearPlanMonthEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		// an enabled item of its own, out of the items' tree levels (struId of 7 characters)
		exec("INSERT INTO TCASHFLOWITEMS (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FENABLE, FLEAF, FSTRUID, FTYPE)"
				+ " VALUES ('W5N_CF1', 3, '_DefaultCompanyOId', 'W5N-CF1', 'W5N融资收入', 1, 1, 'W5N0001', 1)");
		page(c, "YearManageMoney", "create");
		JSONArray lines = gridRows(c, "YearManageMoney", "yearManageMoneyLine");
		for (int i = 0; i < lines.size(); i++) {
			if ("W5N-CF1".equals(lines.getJSONObject(i).opt("subjectCode"))) {
				lines.getJSONObject(i).put("plan_3", "300");
			}
		}
		Response saved = gridSaved(c, "YearManageMoney", "yearManageMoneyLine", lines.toString(), "model.oprValueObject.voucherID", "W5N-YM1");
		assertEquals(saved.body.length() > 3000 ? saved.body.substring(0, 3000) : saved.body, 300, number("select l.FPLAN_3 from TYEARMANAGEMONEYLINE l"
				+ " join TYEARMANAGEMONEY m on m.FOID = l.FPARENT where m.FVOUCHERID = 'W5N-YM1' and l.FSUBJECTCODE = 'W5N-CF1'"));
	}

	/** 019: an approved claim verified on its screen: a line's use corrected in the grid of the verification's form, saved with it. */
	@Test
	public void verifiedClaimLineCorrectedInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		savedWithGridLines(c, "StaffApply", "staffApplyLine", "[{\"oid\":\"W6P_SAL1\",\"oprStatus\":\"-1\",\"noTaxAmount\":\"500\",\"applyAmount\":\"500\","
				+ "\"explain\":\"W6P办公费\"}]", "model.oprValueObject.voucherID", "W6P-SA1", "model.oprValueObject.applyMoney", "500",
				"model.oprValueObject.costCode", "D01", "model.oprValueObject.supplier", SUPPLIER);
		Object oid = value("select FOID from TSTAFFAPPLY where FVOUCHERID = 'W6P-SA1'");
		exec("UPDATE TSTAFFAPPLY SET FSTATUS = 3 WHERE FOID = '" + oid + "'");
		page(c, "BillVerificate", "modify", "oid", (String) oid);
		JSONArray lines = gridRows(c, "BillVerificate", "staffApplyLine");
		assertEquals(lines.toString(), 1, lines.size());
		lines.getJSONObject(0).put("explain", "W6P办公用品");
		Response saved = gridSaved(c, "BillVerificate", "staffApplyLine", lines.toString());
		assertEquals(saved.body.length() > 3000 ? saved.body.substring(0, 3000) : saved.body, Arrays.asList((Object) "W6P办公用品", 500),
				row("select l.FEXPLAIN, CAST(l.FAPPLYAMOUNT AS INT) from TSTAFFAPPLYLINE l where l.FPARENT = ?", oid));
	}

	/** The rows of the form's edit grid of a lines property, its model asked for first as the form asks for it. */
	private static JSONArray gridRows(Client c, String activity, String property) throws Throwable {
		Map<String, String> f = new LinkedHashMap<String, String>();
		f.put("operation", "getJqGridModel");
		f.put("activitycode", activity);
		f.put("isAjaxEvent", "true");
		f.put("property", property);
		f.put("tagParams", "{\"property\":\"" + property + "\",\"pager\":\"pager\",\"edit\":true}");
		WebSupport.upload(c, "/" + activity + ".action", f, null, null, null);
		f.put("operation", "getJqGridData");
		f.remove("tagParams");
		return JSONObject.fromObject(WebSupport.upload(c, "/" + activity + ".action", f, null, null, null).body).getJSONArray("rows");
	}

	/** The form saved with the fields given and the lines (JSON) of the grid of its lines (the property given). */
	private static Response gridSaved(Client c, String activity, String property, String lines, String... fields) throws Throwable {
		Map<String, String> f = new LinkedHashMap<String, String>();
		f.put("operation", "save");
		f.put("activitycode", activity);
		for (int i = 0; i < fields.length; i += 2) {
			f.put(fields[i], fields[i + 1]);
		}
		f.put("JsonDataSrc_" + property, lines);
		return WebSupport.upload(c, "/" + activity + ".action", f, null, null, null);
	}

	/**
	 * A supplier's payable in the come-go book (as a contract payment plan writes it) taken into a payment bill: the supplier
	 * picked as the bill's account, its open payables read into the bill's lines (getCurrentAccountInfo); saved with them, the line
	 * pays what is open.
	 */
	@Test
	public void paymentBillPaysTheSuppliersPayable() throws Throwable {
		Client c = SiteSupport.session();
		JSONArray lines = payableInPaymentBill(c, "1");
		Response saved = gridSaved(c, "FinancePayMake", "financePayMakeLine", lines.toString(), "model.oprValueObject.voucherID", "W5R4-FP1");
		assertEquals(saved.body.length() > 3000 ? saved.body.substring(0, 3000) : saved.body, Arrays.asList((Object) 500, "W5R4应付1"),
				row("select CAST(l.FNOWPAYMENT AS INT), l.FCOMMENT from TFINANCEPAYMAKELINE l join TFINANCEPAYMAKE m on m.FOID = l.FPARENT"
						+ " where m.FVOUCHERID = 'W5R4-FP1' and l.FBOOKOID = 'W5R4BK1'"));
	}

	/** The line of a supplier's payable taken into a payment bill, unticked as not paid in the grid of the bill's form: saved so. */
	@Test
	public void paymentBillLineUnpaidInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		JSONArray lines = payableInPaymentBill(c, "2");
		lines.getJSONObject(0).put("isPay", "false");
		Response saved = gridSaved(c, "FinancePayMake", "financePayMakeLine", lines.toString(), "model.oprValueObject.voucherID", "W5R4-FP2");
		assertEquals(saved.body.length() > 3000 ? saved.body.substring(0, 3000) : saved.body, Arrays.asList((Object) false, false, 500),
				row("select l.FISPAY, l.FUNBUDGETLINE, CAST(l.FNOWPAYMENT AS INT) from TFINANCEPAYMAKELINE l join TFINANCEPAYMAKE m on m.FOID = l.FPARENT"
						+ " where m.FVOUCHERID = 'W5R4-FP2' and l.FBOOKOID = 'W5R4BK2'"));
	}

	/**
	 * A supplier of its own (W5R4PD and the number given) owed 500 in the come-go book, picked as the account of a new payment bill:
	 * the rows of the grid of the bill's lines, as the bill read them from the book.
	 */
	private static JSONArray payableInPaymentBill(Client c, String n) throws Throwable {
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R4PD" + n + "', 3, '_DefaultCompanyOId', 'W5R4V" + n
				+ "', 'W5R4石材" + n + "')", "INSERT INTO TSERVICECOMEGOBOOK (FOID, FSTATUS, FCOMPANYOID, ENTITYMETAVALUE, ENTITYOID, FINEXPENSETYEP,"
				+ " FFINANCELOCKING, FSHOULDPAYMENT, FHAVEPAYMENT, FSHOULDPAYMENTDATE, FPROJECT, FMCLASSOID, FMCLASSNAMEOID, FREMARK) VALUES ('W5R4BK" + n
				+ "', 3, '_DefaultCompanyOId', 'ProviderDirectoryVO', 'W5R4PD" + n + "', -2, 0, 500, 0, '2026-12-10', '" + PROJECT
				+ "', 'A_ContractPaymentPlan', 'W5R4PA" + n + "', 'W5R4应付" + n + "')");
		page(c, "FinancePayMake", "create");
		post(c, "FinancePayMake", "loadCurrentAccountData", "model.oprValueObject.entityMetaValue", "ProviderDirectoryVO", "model.oprValueObject.entityOId",
				"W5R4PD" + n);
		page(c, "FinancePayMake", "getCurrentAccountInfo", "isUiEvent", "true");
		JSONArray lines = gridRows(c, "FinancePayMake", "financePayMakeLine");
		assertEquals(lines.toString(), 1, lines.size());
		return lines;
	}

	/**
	 * A year fund plan reopened and saved as its page saves it (the rows of its grid posted back as received): a parent
	 * subject's line whose cash-flow item is gone (so the line's own flag is its leaf, YearManageMoneyLineVO.isLeaf) stays a parent.
	 */
	@Test
	public void yearPlanParentLineKeptWhenTheFormIsSaved() throws Throwable {
		Client c = SiteSupport.session();
		exec("INSERT INTO TYEARMANAGEMONEY (FOID, FVOUCHERID, FYEAR, FMONTH, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R5_YM1', 'W6R5-YM1', 2026, 12, '" + PROJECT
				+ "', 2, '_DefaultCompanyOId')",
				"INSERT INTO TYEARMANAGEMONEYLINE (FOID, FPARENT, FINDEX, FSTRUID, FSUBJECTCODE, FSUBJECTNAME, FCASHFLOWITEMS, FLEAF, FTYPE, FSTATUS, FCOMPANYOID)"
						+ " VALUES ('W6R5_YML1', 'W6R5_YM1', 1, 'W6R50001', 'W6R5-CF0', 'W6R5经营活动', 'W6R5_CF0', 0, 1, 2, '_DefaultCompanyOId')");
		page(c, "YearManageMoney", "initial");
		page(c, "YearManageMoney", "modify", "oid", "W6R5_YM1");
		JSONArray lines = gridRows(c, "YearManageMoney", "yearManageMoneyLine");
		Response saved = gridSaved(c, "YearManageMoney", "yearManageMoneyLine", lines.toString());
		assertEquals(saved.body.length() > 3000 ? saved.body.substring(0, 3000) : saved.body, Arrays.asList((Object) "W6R5-CF0", false),
				row("select FSUBJECTCODE, FLEAF from TYEARMANAGEMONEYLINE where FPARENT = 'W6R5_YM1'"));
	}

	/**
	 * A collection bill of a company using bill management is printed on a bill its handler holds (beforePrint runs the
	 * service printCheck): printed once (afterPrint marks the bill issued, 3, paid 500), a second print refused as the bill is
	 * used, and a bill number the handler does not hold refused. Before, printCheck was empty and every print passed.
	 */
	@Test
	public void collectionPrintedOnceOnAHeldBill() throws Throwable {
		Client c = SiteSupport.session();
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W5R7P_CO', 'W5R7PCO', 'W5R7票据公司', '9965', 1, 0, 3,"
				+ " 'W5R7P_CO')",
				"INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID) VALUES ('W5R7P_ST', 'W5R7PS', 'W5R7收款员', 3, 'W5R7P_CO')",
				"INSERT INTO TPROJECTSALEPARAMETER (FOID, FSTATUS, FCOMPANYOID, FUSEBILLMANGEMENT, FWHETHERVALIDATEPRINT) VALUES ('W5R7P_SP', 3, 'W5R7P_CO', 1, 0)",
				"INSERT INTO TFINANCEBILL (FOID, FVOUCHERID, FBILLSTATUS, FRECEIVEPRESON, FSTATUS, FCOMPANYOID) VALUES ('W5R7P_B1', 'W5R7-PJ1', 2, 'W5R7P_ST', 3,"
						+ " 'W5R7P_CO')",
				"INSERT INTO TFINANCECOLLECTMAKE (FOID, FVOUCHERID, FSTATUS, FCOMPANYOID, FGESTOR, FMODENUM, FSUMAMOUNT, FCURRENTACCOUNTNAME) VALUES ('W5R7P_FC1',"
						+ " 'W5R7-SK1', 3, 'W5R7P_CO', 'W5R7P_ST', 'W5R7-PJ1', 500, 'W5R7客户'), ('W5R7P_FC2', 'W5R7-SK2', 3, 'W5R7P_CO', 'W5R7P_ST', 'W5R7-PJ9', 300,"
						+ " 'W5R7客户')");
		page(c, "FinanceCollectMake", "initial");
		Response first = post(c, "FinanceCollectMake", "beforePrint", "oid", "W5R7P_FC1");
		assertTrue(first.body, first.body.contains("\"returnValue\":true"));
		post(c, "FinanceCollectMake", "afterPrint", "oid", "W5R7P_FC1");
		assertEquals(Arrays.asList((Object) 3, 500), row("select FBILLSTATUS, CAST(FPAYMONEY AS INT) from TFINANCEBILL where FOID = 'W5R7P_B1'"));
		Response again = post(c, "FinanceCollectMake", "beforePrint", "oid", "W5R7P_FC1");
		assertTrue(again.body, again.body.contains("该票据W5R7-PJ1已经被使用,请核实!") && !again.body.contains("\"returnValue\":true"));
		Response unheld = post(c, "FinanceCollectMake", "beforePrint", "oid", "W5R7P_FC2");
		assertTrue(unheld.body, unheld.body.contains("该票据W5R7-PJ9不存在,请核实!"));
	}

	/** A bill return of the company's own bills (no project) counts the bills of its sequence range when the range changes: 3. */
	@Test
	public void billReturnWithoutProjectCountsItsRange() throws Throwable {
		Client c = SiteSupport.session();
		exec("INSERT INTO TFINANCEBILL (FOID, FSEQUENCENO, FPREFIXOFSEQUENCENO, FBILLSTATUS, FSTATUS, FCOMPANYOID) VALUES ('W9F_B1', 1, 'W9F', 2, 3,"
				+ " '_DefaultCompanyOId'), ('W9F_B2', 2, 'W9F', 2, 3, '_DefaultCompanyOId'), ('W9F_B3', 3, 'W9F', 2, 3, '_DefaultCompanyOId')");
		try {
			page(c, "FinanceBillReturn", "create");
			Response range = post(c, "FinanceBillReturn", "SequenceNoChange", "isUiEvent", "true", "model.oprValueObject.project", "",
					"model.oprValueObject.registerCompany", "_DefaultCompanyOId", "model.oprValueObject.prefixOfSequenceNo", "W9F",
					"model.oprValueObject.beginSequenceNo", "1", "model.oprValueObject.endSequenceNo", "3");
			assertTrue(range.body.length() > 3000 ? range.body.substring(0, 3000) : range.body, range.body.contains("\"returnValue\":3"));
		} finally {
			exec("DELETE FROM TFINANCEBILL WHERE FOID IN ('W9F_B1', 'W9F_B2', 'W9F_B3')");
		}
	}
}
