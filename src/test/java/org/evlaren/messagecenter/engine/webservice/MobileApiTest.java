/*
 * Drives the mobile business API through the web-service invoke endpoint. Each test seeds its rows
 * with BfpDao SQL, calls a service code with a session id, and asserts on fragments of the raw
 * reply, a status line followed by JSON. The admin session is made once in start and used by the
 * two-argument invoke; tests that need another user build that user's session and pass it. Two
 * tests call domain beans directly, so they set the ServiceContext request and login number first
 * and clear both in finally.
 */
package org.evlaren.messagecenter.engine.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.engine.webservice.domain.RIMCloudDomain;
import org.evlaren.messagecenter.engine.webservice.domain.WSBaseDomain;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.utils.Encrypt;
import org.evlaren.workflow.WorkflowTest;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The mobile app's business API behind invoke: the sales domain's services run for
 * the web-service session's user through /ws/wadl/message/invoke.
 */
public class MobileApiTest {

	/**
	 * Admin web-service session id, set once in start and reused by every two-argument invoke.
	 */
	private static String sid;

	@BeforeClass
	public static void start() throws Throwable {
		WsHarness.start();
		// Made only after the harness is running, because wsSession signs in and registers the
		// session in the running program.
		sid = MessageServiceTest.wsSession();
	}

	static String invoke(String serviceCode, String params) throws Exception {
		return invoke(sid, serviceCode, params);
	}

	/**
	 * The body is built by plain concatenation: serviceCode and sid go in unescaped, and params
	 * must already be JSON array text; invoke("s", "x", "[1]") sends
	 * {"serviceCode":"x","sessionID":"s","serviceParamList":[1]}.
	 */
	static String invoke(String sid, String serviceCode, String params) throws Exception {
		return MessageServiceTest.invoke("{\"serviceCode\":\"" + serviceCode + "\",\"sessionID\":\"" + sid
				+ "\",\"serviceParamList\":" + params + "}");
	}

	/** The loan calculator: 100,000 over a year at 12%, by equal instalments (0) and by equal principal (1). */
	@Test
	public void loanCalculatorComputesTheRepaymentPlan() throws Exception {
		// Type 0 is equal instalments: 12% a year is 1% a month, so the payment is
		// 100000×0.01×1.01^12/(1.01^12−1) ≈ 8884.88; twelve payments make 106618.55, which leaves
		// 6618.55 interest.
		String r = invoke("loanFormulaInfo", "[\"0\",{\"amount\":\"10\",\"year\":\"1\",\"interestRate\":\"12\"}]");
		assertTrue(r, r.startsWith("200 ") && r.contains("\"interestTotal\":\"6618.55\"") && r.contains("\"chbx\":\"8884.88\""));
		// The twelfth month's row must bring the remaining principal sybj down to 0.00.
		assertTrue(r, r.contains("\"month\":\"12月\"") && r.contains("\"sybj\":\"0.00\""));
		r = invoke("loanFormulaInfo", "[\"1\",{\"amount\":\"10\",\"year\":\"1\",\"interestRate\":\"12\"}]");
		// Type 1 is equal principal: 100000/12 = 8333.33 a month, plus 1000 interest in the first
		// month gives 9333.33; the interest sums to 1000×(12+11+…+1)/12 = 6500.00.
		assertTrue(r, r.contains("\"interestTotal\":\"6500.00\"") && r.contains("\"chbx\":\"9333.33\"") && r.contains("\"chbj\":\"8333.33\""));
	}

	/** A room's card: its building, model and status read with it; an unknown room gives an empty card. */
	@Test
	public void roomCardShowsBuildingModelAndStatus() throws Exception {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TBUILDING (FOID, FNAME) VALUES (?, ?)", "BFPID000000MOBB01", "3号楼");
		dao.executeBySQL("INSERT INTO TROOMMODEL (FOID, FNAME) VALUES (?, ?)", "BFPID000000MOBM01", "三室两厅");
		// Room linked to the building and model by their ids; FAMOUNT 1779000 equals area 118.6 ×
		// price 15000.
		dao.executeBySQL("INSERT INTO TROOM (FOID, FNAME, FBUILDING, FROOMMODEL, FROOMSTATUS, FUNITNO, FLAYERNO, FBUILDAREA, FBUILDPRICE, FAMOUNT)"
				+ " VALUES (?, ?, ?, ?, 2, 1, 12, 118.6, 15000, 1779000)", "BFPID000000MOBR01", "3-1-1201", "BFPID000000MOBB01", "BFPID000000MOBM01");
		String r = invoke("getRoomInfosById", "[\"BFPID000000MOBR01\"]");
		// Building and model come back as names, not ids, and the stored status 2 as the text
		// expected here.
		assertTrue(r, r.contains("\"building\":\"3号楼\"") && r.contains("\"roomModel\":\"三室两厅\"") && r.contains("\"roomStatus\":\"未售\""));
		assertTrue(r, r.contains("\"layerNo\":12") && r.contains("\"amount\":1779000"));
		// An unknown id still succeeds with status 1, but the reply carries no building field.
		r = invoke("getRoomInfosById", "[\"BFPID000000MOBR99\"]");
		assertTrue(r, r.contains("\"status\":1") && !r.contains("building"));
	}

	/** Contracts: the contract ledger of a project, with each contract's other party and amounts; a party's name filters it. */
	@Test
	public void contractLedgerListsTheProjectsContracts() throws Exception {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FSTATUS) VALUES (?, 'HT01', '滨江壹号', '滨江', 3)", "BFPID000000MOBP01");
		dao.executeBySQL("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS) VALUES (?, 'GY01', '中建八局', 3), (?, 'GY02', '远洋装饰', 3)",
				"BFPID000000MOBV01", "BFPID000000MOBV02");
		// Two contracts in one project, each with party B pointing at a different supplier.
		dao.executeBySQL("INSERT INTO TCONTRACT (FOID, FVOUCHERID, FTITLE, FPROJECT, FPARTB, FORIGINALEFFECTIVEAMOUNT, FSTATUS, FVOUCHERDATE) VALUES"
				+ " (?, 'HT-001', '主体施工合同', ?, ?, 5000000, 3, '2026-03-01'), (?, 'HT-002', '精装修合同', ?, ?, 800000, 3, '2026-04-01')",
				"BFPID000000MOBC01", "BFPID000000MOBP01", "BFPID000000MOBV01", "BFPID000000MOBC02", "BFPID000000MOBP01", "BFPID000000MOBV02");
		// The condition object is followed by two paging numbers.
		String r = invoke("findContractAccountsPayable", "[{\"project\":\"BFPID000000MOBP01\"},20,1]");
		// partB is returned as the supplier's name, resolved from the stored id.
		assertTrue(r, r.contains("\"totalNumber\":2") && r.contains("\"contractName\":\"主体施工合同\"") && r.contains("\"partB\":\"远洋装饰\""));
		// "中建" is only part of one supplier's name, so the filter matches by fragment and keeps
		// HT-001 alone.
		r = invoke("findContractAccountsPayable", "[{\"project\":\"BFPID000000MOBP01\",\"partB\":\"中建\"},20,1]");
		assertTrue(r, r.contains("\"totalNumber\":1") && r.contains("\"contractID\":\"HT-001\"") && !r.contains("精装修合同"));
	}

	/** Customers: the opportunity levels of a type with the number of opportunities in each; a level with none is left out. */
	@Test
	public void customerLevelsCountTheirOpportunities() throws Exception {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Three levels of one type, given 2, 1 and 0 opportunities by the rows below.
		dao.executeBySQL("INSERT INTO TOPPORUNITYLEVEL (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FOPPORUNITYTYPE) VALUES (?, 3, '_DefaultCompanyOId', 'MA', '意向强', 2),"
				+ " (?, 3, '_DefaultCompanyOId', 'MB', '观望', 2), (?, 3, '_DefaultCompanyOId', 'MC', '无意向', 2)", "BFPID000000MOBL01", "BFPID000000MOBL02", "BFPID000000MOBL03");
		dao.executeBySQL("INSERT INTO TSALEOPPORUNITY (FOID, FSTATUS, FCOMPANYOID, FOPPORUNITYLEVEL, FREQUIREMENT, FFIRSTDATE) VALUES"
				+ " (?, 3, '_DefaultCompanyOId', ?, '三居室', '2026-05-01'), (?, 3, '_DefaultCompanyOId', ?, '学区房', '2026-05-02'),"
				+ " (?, 3, '_DefaultCompanyOId', ?, '商铺', '2026-05-03')", "BFPID000000MOBS01", "BFPID000000MOBL01",
				"BFPID000000MOBS02", "BFPID000000MOBL01", "BFPID000000MOBS03", "BFPID000000MOBL02");
		String r = invoke("findSaleOpporunityLevelGroup", "[{\"company\":\"_DefaultCompanyOId\",\"opporunityType\":\"2\"}]");
		// count comes back as HTML markup, so the assertions pin its exact text; the level with no
		// opportunities must be absent.
		assertTrue(r, r.contains("\"name\":\"意向强\",\"count\":\"&nbsp;&nbsp;<span color='#919191'>(共&nbsp;<font color='black'>2</font>")
				&& r.contains("\"name\":\"观望\",\"count\":\"&nbsp;&nbsp;<span color='#919191'>(共&nbsp;<font color='black'>1</font>") && !r.contains("无意向"));
	}

	/**
	 * Approvals: the approver's task box lists a submitted report's mail (the workflow domain's list), its check opens
	 * the audit screen, an approval against it without an opinion is refused, with one the report is valid.
	 */
	@Test
	public void approverHandlesATaskFromTheTaskBox() throws Throwable {
		WorkflowTest.start();
		// Index 1 of submit's result is the workflow mail's oid, which the approver's calls below
		// use.
		String mail = WorkflowTest.submit(WebSupport.signIn("admin", "admin"), "FM-APP1")[1];
		// A separate session, so the task box is the approver's, not the admin's.
		String approver = MessageServiceTest.wsSession("shenpi", "shenpi");
		String r = invoke(approver, "findDataListByCond", "[\"WfBizMailQuery\",1,100,{\"auditStatus\":\"1\"}]");
		assertTrue(r, r.contains("\"oid\":\"" + mail + "\"") && r.contains("\"statusStr\""));
		r = invoke(approver, "checkAndHandleTask", "[\"" + mail + "\"]");
		// Pipe-separated answer: OK, the action, the class and screen to open, then the mail oid.
		assertTrue(r, r.contains("OK|Audit_Create|FinanceMonthAudit|AuditMain|" + mail + "|"));
		// Result 2 without an opinion is refused with status 2 and leaves the task open, which the
		// approval below needs.
		r = invoke(approver, "bizMailAuditSubmit", "[\"" + mail + "\",{\"result\":2}]");
		assertTrue(r, r.contains("审批不同意，必须填写审批意见！") && r.contains("\"status\":2"));
		r = invoke(approver, "bizMailAuditSubmit", "[\"" + mail + "\",{\"result\":1,\"opinion\":\"手机同意\"}]");
		assertTrue(r, r.contains("\"status\":1"));
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Joins mail, report and audit rows: both the report and the mail end with status 3, and
		// the opinion given is stored.
		assertEquals("[[3, 3, 手机同意]]", dao.findBySQL("select f.FSTATUS, m.FSTATUS, a.FOPINION from TWFBIZMAIL m join TFINANCEMONTH f on f.FOID = m.FSRCOID"
				+ " join TWFAUDIT a on a.FSRCBIZMAILOID = m.FOID where m.FOID = ?", new Object[] { mail }).toString());
	}

	/** HR forms: a leave form made for the signed-in staff (applicant, department, leave type), saved with its line as valid, listed among the staff's forms of its month. */
	@Test
	public void leaveFormIsMadeSavedAndListedForTheStaff() throws Throwable {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'MOB-D1', '行政部', '00010077', 2, 1, 3, '_DefaultCompanyOId')", "BFPID000000MOBD01");
		dao.executeBySQL("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES (?, 'MOB-S1', '周行政', ?, 3, '_DefaultCompanyOId')", "BFPID000000MOBE01", "BFPID000000MOBD01");
		// User linked to the staff row, with the password stored encrypted, so wsSession can sign
		// in as mobhr with the plain text.
		dao.executeBySQL("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF, FVALIDCODE)"
				+ " VALUES (?, 'mobhr', '周行政', ?, 1, 0, 0, 1, 0, 3, '_DefaultCompanyOId', ?, ?)", "BFPID000000MOBU01", PasswordSecurityUtil.encrypt("mobhr"), "BFPID000000MOBE01", Encrypt.getMD5("BFPID000000MOBU01-init"));
		dao.executeBySQL("INSERT INTO TLEAVETYPE (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FHOLIDAY) VALUES (?, 3, '_DefaultCompanyOId', 'MOB-T1', '事假', 0)", "BFPID000000MOBT01");
		// Signs in as this user, so createVO fills the applicant and department from the user's
		// staff.
		String hr = MessageServiceTest.wsSession("mobhr", "mobhr");
		String r = invoke(hr, "createVO", "[\"HolidayAppManage\",{},\"HolidayAppManage\"]");
		assertTrue(r, r.contains("\"appMan\":\"BFPID000000MOBE01\"") && r.contains("\"department\":\"BFPID000000MOBD01\""));
		// The reply starts with a status and a space, so the JSON is parsed from after the first
		// space; the new oid is reused by saveVO.
		String oid = com.alibaba.fastjson.JSON.parseObject(r.substring(r.indexOf(' ') + 1)).getJSONObject("result").getString("oid");
		r = invoke(hr, "saveVO", "[\"HolidayAppManage\",{\"oid\":\"" + oid + "\",\"oprStatus\":1,\"voucherID\":\"QJ26060801\",\"appDate\":\"2026-06-08\",\"appDays\":2,"
				+ "\"appRemark\":\"回老家\",\"holidayAppManageLine\":[{\"year\":2026,\"month\":6,\"beginDate\":\"2026-06-08 09:00:00\",\"endDate\":\"2026-06-09 18:00:00\",\"days\":2}]}]");
		// The saved voucherID comes back prefixed with 0001_, and the form's status is 3.
		assertTrue(r, r.contains("\"voucherID\":\"0001_QJ26060801\"") && r.contains("\"status\":\"3\""));
		// Lists the staff's forms by the year and month given on the leave line.
		r = invoke(hr, "findDataListByCond", "[\"EmployeeSignInVoucherQuery\",1,20,{\"year\":\"2026\",\"month\":\"6\"}]");
		assertTrue(r, r.contains("\"status\":\"有效\",\"staff\":\"周行政\",\"oid\":\"" + oid + "\",\"voucherDate\":\"2026-06-08\"")
				&& r.contains("\"remark\":\"回老家\",\"classCode\":\"HolidayAppManage\",\"className\":\"员工请假申请\",\"days\":\"事假  2.0000000000天\""));
		// One line row was stored under the form, the applicant is the staff id, and days are kept
		// with ten decimals.
		assertEquals("[[1, BFPID000000MOBE01, 2.0000000000]]", dao.findBySQL("select (select count(*) from THOLIDAYAPPMANAGELINE l where l.FPARENT = h.FOID), h.FAPPMAN, h.FAPPDAYS"
				+ " from THOLIDAYAPPMANAGE h where h.FOID = ?", new Object[] { oid }).toString());
	}

	/** Position choice: a staff member's positions for the app to pick from, the part-time one before the main one. */
	@Test
	public void positionChoiceListsThePartTimeThenTheMainPosition() throws Exception {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, 'MOB-F1', '主岗', '000100970001', 3, 1, 3, '_DefaultCompanyOId'),"
				+ " (?, 'MOB-F2', '兼岗', '000100970002', 3, 1, 3, '_DefaultCompanyOId')", "BFPID000000MOBF01", "BFPID000000MOBF02");
		dao.executeBySQL("INSERT INTO TFIRMPOSITION (FOID) VALUES (?), (?)", "BFPID000000MOBF01", "BFPID000000MOBF02");
		// The staff member's main position is F01, set through FFIRMPOSITION; F02 is linked only
		// by the part-time row below.
		dao.executeBySQL("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, FFIRMPOSITION, TSTATUS, TCOMPANYOID) VALUES (?, 'MOB-S4', '吴兼职', ?, 3, '_DefaultCompanyOId')", "BFPID000000MOBE04", "BFPID000000MOBF01");
		dao.executeBySQL("INSERT INTO TPARTTIMEINFORMATION (FOID, FPARENT, FPARTTIMEPOSITION, FSTATUS) VALUES (?, ?, ?, 3)", "BFPID000000MOBI01", "BFPID000000MOBE04", "BFPID000000MOBF02");
		String r = invoke("selectFirmPosition", "[\"BFPID000000MOBE04\"]");
		// Checking > 0 rules out a missing F02 (indexOf −1) before comparing it with F01's
		// position.
		assertTrue(r, r.contains("\"status\":1") && r.indexOf("\"oid\":\"BFPID000000MOBF02\"") > 0 && r.indexOf("\"oid\":\"BFPID000000MOBF02\"") < r.indexOf("\"oid\":\"BFPID000000MOBF01\""));
	}

	/** Plan analysis: a project's key nodes finished by the month's end, and those overdue and unfinished. */
	@Test
	public void planAnalysisListsTheKeyNodesFinishedOrOverdueByTheMonth() throws Throwable {
		planRows("BFPID000000MOBP11", "FX01");
		// finishSum gives the nodes finished within the month asked for, so only the node reached
		// before its planned end appears.
		String r = invoke("keyNodeReachTaskList", "[{\"project\":\"BFPID000000MOBP11\",\"realyear\":\"2026\",\"month\":\"6\",\"sumType\":\"finishSum\"}]");
		assertTrue(r, r.contains("\"lineName\":\"开盘\"") && r.contains("\"PROGRESSSTATUS\":\"按时完成\"") && r.contains("\"controlLevel\":\"一级\"") && !r.contains("封顶"));
		// unfinishSum gives the overdue nodes: the one finished after its planned end, past the
		// month asked for.
		r = invoke("keyNodeReachTaskList", "[{\"project\":\"BFPID000000MOBP11\",\"realyear\":\"2026\",\"month\":\"6\",\"sumType\":\"unfinishSum\"}]");
		assertTrue(r, r.contains("\"lineName\":\"封顶\"") && r.contains("\"PROGRESSSTATUS\":\"延期\"") && !r.contains("开盘"));
	}

	/** Business analysis: the key nodes of a project's main plan reached by the month's end, as a rate. */
	@Test
	public void businessAnalysisRatesTheKeyNodesReached() throws Throwable {
		planRows("BFPID000000MOBP12", "FX02");
		String r = invoke("getProjectPlanKeyNodeRate", "[{\"company\":\"_DefaultCompanyOId\",\"project\":\"BFPID000000MOBP12\",\"year\":\"2026\",\"month\":\"6\"}]");
		// Of the two first-level nodes, one is reached, so the rate is 1/2×100 = 50.0.
		assertTrue(r, r.contains("\"code\":\"FX02\",\"totalCount\":2,\"completeCount\":1,\"rate\":50.0"));
	}

	/** A project's main plan with two first-level nodes: one finished in May, one overdue (finished in July). */
	private static void planRows(String project, String code) throws Exception {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		// Plan and task class ids are derived from the project id, and the lines add 1 and 2, so
		// the two callers' rows do not collide.
		String plan = project + "N", task = project + "T";
		dao.executeBySQL("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID, FCLOSE, FMODULECON) VALUES (?, ?, '江湾里', 3, '_DefaultCompanyOId', 0, '1,9')", project, code);
		dao.executeBySQL("INSERT INTO TTASKCLASS (FOID, FSTATUS, FNAME, FTASKTYPE) VALUES (?, 3, '主项计划', 1)", task);
		dao.executeBySQL("INSERT INTO TPROJECTPLAN (FOID, FSTATUS, FNAME, FPLANTYPE, FPROJECT, FSPECPLANTYPE) VALUES (?, 3, '主项计划', 1, ?, ?)", plan, project, task);
		// The first line is the node the finish query reports as on time, the second the one it
		// reports as overdue; both have control level 1, shown as 一级.
		dao.executeBySQL("INSERT INTO TPROJECTPLANLINE (FOID, FPARENT, FPROJECT, FNAME, FCONTROLLEVEL, FRESPONSEDEPART, FPLANENDDATE, FREALENDDATE, FPROGRESSSTATUS, FOPERATIONSTATUS, FCOMPANYOID) VALUES"
				+ " (?, ?, ?, '开盘', 1, 'BFPID000000MOBD01', '2026-05-20', '2026-05-18', 1, 1, '_DefaultCompanyOId'), (?, ?, ?, '封顶', 1, 'BFPID000000MOBD01', '2026-05-30', '2026-07-02', 6, 1, '_DefaultCompanyOId')",
				plan + "1", plan, project, plan + "2", plan, project);
	}

	/** Custom reports: the sales plan against the sales of each salesman of a project's group over months. */
	@Test
	public void customReportSetsEachSalesmansSalesAgainstThePlan() throws Throwable {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES (?, 'FX03', '江湾府', 3, '_DefaultCompanyOId')", "BFPID000000MOBP13");
		dao.executeBySQL("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID) VALUES (?, 'MOB-S2', '钱置业', 3, '_DefaultCompanyOId'), (?, 'MOB-S3', '孙置业', 3, '_DefaultCompanyOId')", "BFPID000000MOBE02", "BFPID000000MOBE03");
		dao.executeBySQL("INSERT INTO TSALEGROUP (FOID, FSTATUS, FCODE, FNAME, FPROJECT, FPUBLICGROUP) VALUES (?, 3, 'MG1', '江湾一组', ?, 0)", "BFPID000000MOBG01", "BFPID000000MOBP13");
		// Both staff rows are members of the one sale group, so the report has a row for each.
		dao.executeBySQL("INSERT INTO TSALEGROUPMEMBERLINE (FOID, FPARENT, FPROJECTSTAFF) VALUES (?, ?, ?), (?, ?, ?)", "BFPID000000MOBG11", "BFPID000000MOBG01", "BFPID000000MOBE02", "BFPID000000MOBG12", "BFPID000000MOBG01", "BFPID000000MOBE03");
		dao.executeBySQL("INSERT INTO TPROJECTSALESBUDGET (FOID, FSTATUS, FPROJECT, FYEAR, FMONTH) VALUES (?, 3, ?, 2026, 3)", "BFPID000000MOBH01", "BFPID000000MOBP13");
		// Plan per member: the first gets count 4, area 400, amount 4000000 and return 2000000;
		// the second gets 2, 200, 2000000 and 1000000.
		dao.executeBySQL("INSERT INTO TPROJECTSALESBUDGETLINE (FOID, FPARENT, FSALEGROUP, FSTAFF, FSALESCYCLE, FSALESAREA, FSALESAMOUNT, FBACKAMOUNT) VALUES"
				+ " (?, ?, ?, ?, 4, 400, 4000000, 2000000), (?, ?, ?, ?, 2, 200, 2000000, 1000000)", "BFPID000000MOBH11", "BFPID000000MOBH01", "BFPID000000MOBG01", "BFPID000000MOBE02",
				"BFPID000000MOBH12", "BFPID000000MOBH01", "BFPID000000MOBG01", "BFPID000000MOBE03");
		dao.executeBySQL("INSERT INTO TSUBSCRIBEV (FOID, FSTATUS, FPROJECT, FSALEVOUCHERTYPE, FVOUCHERDATE, FSALEROOMAMOUNT) VALUES (?, 3, ?, 3, '2026-04-10', 1000000)",
				"BFPID000000MOBQ01", "BFPID000000MOBP13");
		// The whole sale (rate 100) is credited to the first member, the second has none.
		dao.executeBySQL("INSERT INTO TSUBSCRIBESALESLINE (FOID, FPARENT, FSALEGROUP, FSALE, FRATE) VALUES (?, ?, ?, ?, 100)", "BFPID000000MOBQ11", "BFPID000000MOBQ01", "BFPID000000MOBG01", "BFPID000000MOBE02");
		dao.executeBySQL("INSERT INTO TSALEVOUCHERTRANSACTIONHISTORY (FOID, FSALEVOUCHEROID, FHANDLEDATE, FNUMBER, FAMOUNT, FROOMAMOUNT, FBUILDAREA) VALUES (?, ?, '2026-04-10', 1, 1000000, 1000000, 100)",
				"BFPID000000MOBQ21", "BFPID000000MOBQ01");
		// The months asked for cover the sale's handle month.
		String r = invoke("findProjectSalePlanExceReport", "[{\"project\":\"BFPID000000MOBP13\",\"startDate\":\"2026-01\",\"endDate\":\"2026-06\"}]");
		// Amounts come back in ten thousands (4000000 → 400.0, 1000000 → 100.0); the rates are 1/4
		// = 25.0 and 100/400 = 25.0.
		assertTrue(r, r.contains("\"saleName\":\"钱置业\",\"saleGroupName\":\"江湾一组\",\"xs_cnt_plan\":4.0,\"xs_cnt_finish\":1.0,\"xs_cnt_rate\":25.0")
				&& r.contains("\"xs_amount_plan\":400.0,\"xs_amount_finish\":100.0,\"xs_amount_rate\":25.0,\"hk_amount_plan\":200.0"));
		// The second member shows only plan figures: count 2, area 200, amount 200.0.
		assertTrue(r, r.contains("\"saleName\":\"孙置业\",\"saleGroupName\":\"江湾一组\",\"xs_cnt_plan\":2.0,\"xs_area_plan\":200.0,\"xs_amount_plan\":200.0"));
		// no end month: up to today
		r = invoke("findProjectSalePlanExceReport", "[{\"project\":\"BFPID000000MOBP13\",\"startDate\":\"2026-01\"}]");
		// Without endDate the sale is still counted, with the same 25.0 rate.
		assertTrue(r, r.contains("\"saleName\":\"钱置业\",\"saleGroupName\":\"江湾一组\",\"xs_cnt_plan\":4.0,\"xs_cnt_finish\":1.0,\"xs_cnt_rate\":25.0"));
	}

	/** A form's activity set under the virtual web-service login number is kept under that login number with the activity's code in place of the virtual one. */
	@Test
	public void activitySetUnderTheVirtualLoginIsKeptUnderItsCode() throws Exception {
		WSBaseDomain domain = (WSBaseDomain) StartSupport.bean("wSBaseDomain");
		String loginNo = "admin:" + sid;
		ServiceContext._singleton().setRequest(StartSupport.request("/ws/wadl/message/invoke", new HashMap<String, String[]>(), null));
		// The virtual login number, under which setActivity stores the form's activity.
		ServiceContext._singleton().setLogInNo(loginNo + "/Virtual_WS_In");
		try {
			domain.setActivity("HolidayAppManage");
			MActivity activity = ServiceContext._singleton().getActivity(loginNo + "/Virtual_WS_In");
			// The same activity must also be found under the login number with its code in place
			// of the virtual suffix.
			assertEquals(activity, ServiceContext._singleton().getActivity(loginNo + "/" + activity.getCode()));
		} finally {
			// Cleared so later tests do not run under this login or request.
			ServiceContext._singleton().setLogInNo(null);
			ServiceContext._singleton().setRequest(null);
		}
	}

	/** Meeting plans grouped for the app: each valid meeting plan with the number of its own tasks, the newest first. */
	@Test
	public void meetingPlansCountTheirOwnTasks() throws Throwable {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.executeBySQL("INSERT INTO TPROJECTPLAN (FOID, FSTATUS, FNAME, FPLANTYPE, FCREATETIME) VALUES (?, 3, '周例会', 3, '2026-06-01'), (?, 3, '月度会', 3, '2026-06-02')",
				"BFPID000000MOBM31", "BFPID000000MOBM32");
		// The first plan gets one task and the second two, so each plan's count differs.
		dao.executeBySQL("INSERT INTO TPROJECTPLANLINE (FOID, FPARENT, FNAME, FPROGRESSSTATUS, FOPERATIONSTATUS) VALUES (?, ?, '交底', 1, 1), (?, ?, '验收', 1, 1), (?, ?, '结算', 1, 1)",
				"BFPID000000MOBM41", "BFPID000000MOBM31", "BFPID000000MOBM42", "BFPID000000MOBM32", "BFPID000000MOBM43", "BFPID000000MOBM32");
		RIMCloudDomain domain = (RIMCloudDomain) StartSupport.bean("rIMCloudDomain");
		Map<String, String> conds = new HashMap<String, String>();
		conds.put("planQueryType", "3");
		conds.put("planStatus", "");
		ServiceContext._singleton().setRequest(StartSupport.request("/ws/wadl/message/invoke", new HashMap<String, String[]>(), null));
		// A fresh admin sign-in gives the login number, so the domain queries as that user.
		ServiceContext._singleton().setLogInNo((String) StartSupport.signIn("admin", "admin").attributes.get("logInNo"));
		StringBuilder counts = new StringBuilder();
		try {
			for (Object group : domain.findGroupListByCond("MeetingPlanLineQuery", conds)) {
				// Only this test's plans are counted, picked by id prefix, since other plans may
				// exist.
				if (String.valueOf(((Map) group).get("oid")).startsWith("BFPID000000MOBM3")) {
					counts.append(((Map) group).get("name")).append(((Map) group).get("taskNum")).append(' ');
				}
			}
		} finally {
			ServiceContext._singleton().setLogInNo(null);
			ServiceContext._singleton().setRequest(null);
		}
		// The second plan, created later, is listed first; each name is followed by its task count
		// and a space.
		assertEquals("月度会2 周例会1 ", counts.toString());
	}
}
