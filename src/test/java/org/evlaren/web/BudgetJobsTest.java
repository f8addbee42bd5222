package org.evlaren.web;

import static org.evlaren.web.JobScreens.exec;
import static org.evlaren.web.JobScreens.message;
import static org.evlaren.web.JobScreens.value;
import static org.evlaren.web.ScreenTemplatesTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.web.utils.Encrypt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The budget jobs (part 010), run from their screens over HTTP as a signed-in user runs them: the
 * budget system's settings and the account trees, department, project and group budgets, and the
 * budget check of an amount.
 */
public class BudgetJobsTest {

	static final String COMPANY = "_DefaultCompanyOId";

	private static JobScreens ui;

	@BeforeClass
	public static void signIn() throws Throwable {
		ui = staffUser("BJ", "ysadmin", "预算管理员", "00019001");
		companyAccounts("BJ_CA");
		// the project's chart: a leaf account the department answers for
		exec("INSERT INTO TPROJECTACCOUNT (FOID, FPROJECT, FNEWVER, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES ('BJ_PA', 'BJ_P', 1, 1, 3, ?)", COMPANY);
		exec("INSERT INTO TACCOUNTCLASSIFY (FOID, FCODE, FNAME, FFUNDFLOW, FSTATUS, FCOMPANYOID) VALUES ('BJ_AC', 'AC1', '支出类', 2, 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FDUTYDEPT, FACCOUNTCLASSIFY, FCOMPANYOID)"
				+ " VALUES ('BJ_PA_1', 'BJ_PA', '5001', '开发成本', '0001', 1, 1, 'BJ_DEPT', 'BJ_AC', ?)", COMPANY);
	}

	/** The budget system switched off again for the company (other parts' tests run on the company without it). */
	@AfterClass
	public static void disableBudget() throws Exception {
		assertPage(ui.post("BudgetSet", "create"), "form");
		assertPage(ui.post("BudgetSet", "save", "model.oprValueObject.isEnableBud", "false", "model.oprValueObject.budYearC", "2026",
				"model.oprValueObject.budPeriodC", "1", "model.oprValueObject.budPeriodP", "1", "model.oprValueObject.enabledPeriodC", "1"), "form");
	}

	/**
	 * An administrator of the company with a staff record in a department of its own (the screens take the
	 * applying staff and department from the signed-in user), granted project P; signed in.
	 */
	static JobScreens staffUser(String p, String code, String name, String deptStruId) throws Throwable {
		WebSupport.start();
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, '财务部', ?, 2, 1, 3, ?)", p + "_DEPT",
				p + "01", deptStruId, COMPANY);
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?)", p + "_STAFF", p + "S1",
				name, p + "_DEPT", COMPANY);
		exec("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF, FVALIDCODE)"
				+ " VALUES (?, ?, ?, ?, 1, 0, 0, 1, 0, 3, ?, ?, ?)", p + "_USER", code, name, PasswordSecurityUtil.encrypt(code), COMPANY, p + "_STAFF",
				Encrypt.getMD5(p + "_USER-init"));
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 1, 3, ?)", p + "_P", p + "-P1", name + "项目", COMPANY);
		exec("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, ?)", p + "_PA", p + "_P", COMPANY);
		exec("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES (?, ?)", p + "_PA", p + "_STAFF");
		JobScreens ui = new JobScreens(WebSupport.signIn(code, code));
		assertNotNull(code + " signs in through logIn", ui.client);
		return ui;
	}

	/** The company's account chart of this version, as the group's account screens make it: a parent and a leaf. */
	static void companyAccounts(String chart) throws Exception {
		// the newest version (other tests make charts of the company too)
		exec("INSERT INTO TCOMPANYACCOUNT (FOID, FNEWVER, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES (?, 1, 90, 3, ?)", chart, COMPANY);
		exec("INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FCOMPANYOID) VALUES (?, ?, '6601', '管理费用', '0001', 0, 1, ?)",
				chart + "_1", chart, COMPANY);
		exec("INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FCOMPANYOID) VALUES (?, ?, '660101', '办公费', '00010001', 1, 1, ?)",
				chart + "_2", chart, COMPANY);
	}

	/** The budget system is set up (enabled for the company) and its accounts make the tree its screens pick from. */
	@Test
	public void budgetSetupAndAccounts() throws Exception {
		assertPage(ui.open("BudgetSet"), "headerlist");
		assertPage(ui.post("BudgetSet", "create"), "form");
		assertPage(ui.post("BudgetSet", "save", "model.oprValueObject.isEnableBud", "false", "model.oprValueObject.budYearC", "2026"), "form");
		assertEquals(0, ((Number) value("select FISENABLEBUD from TBUDGETSET where FCOMPANYOID = ?", COMPANY)).intValue());
		assertPage(ui.open("ProBudgetSet"), "headerlist");
		Response off = ui.post("ProBudgetSet", "create");
		assertTrue(message(off), message(off).contains("预算数据检查未通过"));

		assertPage(ui.post("BudgetSet", "create"), "form");
		assertPage(ui.post("BudgetSet", "save", "model.oprValueObject.isEnableBud", "true"), "form");
		assertEquals(1, ((Number) value("select FISENABLEBUD from TBUDGETSET where FCOMPANYOID = ?", COMPANY)).intValue());
		assertEquals(2026, ((Number) value("select FBUDYEARC from TBUDGETSET where FCOMPANYOID = ?", COMPANY)).intValue());
		// the second create opened the company's settings again: one row a company
		assertEquals(1, ((Number) value("select count(*) from TBUDGETSET where FCOMPANYOID = ?", COMPANY)).intValue());
		assertPage(ui.post("ProBudgetSet", "create"), "form");

		assertPage(ui.open("BudgetAccount"), "info");
		String tree = ui.post("BudgetAccount", "initTree", "company", COMPANY).body;
		assertTrue(tree, tree.contains("\"text\":\"管理费用\"") && tree.contains("\"children\":[{\"id\":\"BJ_CA_2\",\"text\":\"办公费\""));
		// the project's accounts the department answers for
		assertPage(ui.open("BudgetProjectAccount"), "info");
		String projectTree = ui.post("BudgetProjectAccount", "initTree", "project", "BJ_P", "dutyDept", "BJ_DEPT").body;
		assertTrue(projectTree, projectTree.contains("{\"id\":\"BJ_PA_1\",\"text\":\"开发成本\""));
	}

	/** The budget system enabled for the company from 2026 (a yearly period). */
	static void enableBudget() throws Exception {
		assertPage(ui.post("BudgetSet", "create"), "form");
		assertPage(ui.post("BudgetSet", "save", "model.oprValueObject.isEnableBud", "true", "model.oprValueObject.budYearC", "2026",
				"model.oprValueObject.budPeriodC", "1", "model.oprValueObject.budPeriodP", "1", "model.oprValueObject.enabledPeriodC", "1"), "form");
	}

	/** create, then save with this voucher id and fields; the oid of the row stored in table. */
	static String voucher(String action, String table, String voucherId, Object... fields) throws Exception {
		return LeasingJobsTest.saved(ui, action, table, "FVOUCHERID", voucherId, fields);
	}

	/** A department budget, its adjustment, the company's collection and view. */
	@Test
	public void departmentBudgets() throws Exception {
		enableBudget();
		String dept = voucher("DeptBudgetSet", "TDEPTBUDGETSET", "DB-01");
		assertNotNull(dept);
		assertPage(ui.open("DeptBudgetAdjust"), "headerlist");
		assertPage(ui.post("DeptBudgetAdjust", "create"), "form");
		voucher("CmpBudgetCollect", "TCMPBUDGETCOLLECT", "CC-01");
		assertPage(ui.open("CmpBudgetView"), "headerlist");
	}

	/**
	 * An account picked into a department budget adjustment's tree (initialLine, which posts the picked accounts, the
	 * department and the year, and no property) becomes its line, answered as a node of the tree (before: NPE at
	 * HdMain.createNewDetailValueObject, no node).
	 */
	@Test
	public void departmentBudgetAdjustAccountPickedWithoutProperty() throws Exception {
		enableBudget();
		exec("INSERT INTO TCOMPANYACCOUNT (FOID, FNEWVER, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES ('W4R4DCHART', 0, 1, 3, ?)", COMPANY);
		exec("INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FCOMPANYOID) VALUES ('W4R4DCA1', 'W4R4DCHART', 'W4R4D01', 'W4R4D差旅费', 'W4R4', 1, 1, ?)",
				COMPANY);
		assertPage(ui.post("DeptBudgetAdjust", "create"), "form");
		String tree = ui.post("DeptBudgetAdjust", "initialLine", "oids", "W4R4DCA1", "dutyDept", "BJ_DEPT", "budgetYear", "2026").body;
		assertTrue(tree, tree.contains("W4R4D差旅费"));
	}

	/**
	 * A project account picked into a project budget adjustment's tree (initialLine, which posts the picked accounts,
	 * the project, the department and the year, and no property) becomes its line, answered as a node of the tree (before:
	 * NPE at HdMain.createNewDetailValueObject, no node).
	 */
	@Test
	public void projectBudgetAdjustAccountPickedWithoutProperty() throws Exception {
		enableBudget();
		exec("INSERT INTO TPROJECTACCOUNT (FOID, FPROJECT, FNEWVER, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES ('W4R4DPA', 'BJ_P', 0, 1, 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FDUTYDEPT, FCOMPANYOID)"
				+ " VALUES ('W4R4DPA1', 'W4R4DPA', 'W4R4D51', 'W4R4D勘察费', 'W4R4', 1, 1, 'BJ_DEPT', ?)", COMPANY);
		assertPage(ui.post("ProBudgetAdjust", "create"), "form");
		String tree = ui.post("ProBudgetAdjust", "initialLine", "oids", "W4R4DPA1", "project", "BJ_P", "dutyDept", "BJ_DEPT", "budgetYear", "2026").body;
		assertTrue(tree, tree.contains("W4R4D勘察费"));
	}

	/**
	 * The company's collection of its departments' budgets under an approval process (on an activity of its own of
	 * the collection screen): the departments chosen on the form (its account tree of those departments) give the
	 * submitted collection's department names; reopened before the approval and saved again, it keeps them.
	 */
	@Test
	public void submittedCollectionReopenedKeepsItsDepartments() throws Throwable {
		enableBudget();
		exec("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_W7KCmpBudgetCollect', 'W7KCmpBudgetCollect', '公司预算汇总', 1, 0, 0, 1, 1, 0, 'MC_CmpBudgetCollect', 'MUM_CmpBudgetCollect',"
				+ " 'MQS_CmpBudgetCollect')");
		org.evlaren.officesystem.OfficeSupport.approvalProcess("W7KCmpBudgetCollect", "CmpBudgetCollect");
		WebSupport.get(ui.client, "/activity?activityCode=W7KCmpBudgetCollect");
		String activity = "W7KCmpBudgetCollect";
		assertPage(ui.post("CmpBudgetCollect", "create", "activitycode", activity), "form");
		ui.post("CmpBudgetCollect", "initTreeListAccount", "activitycode", activity, "collectDepts", "BJ_DEPT", "budgetYear", "2037", "budgetPeriod", "5");
		assertPage(ui.post("CmpBudgetCollect", "save", "activitycode", activity, "model.oprValueObject.voucherID", "W7K-CC1", "model.oprValueObject.budgetYear",
				"2037", "model.oprValueObject.budgetPeriod", "5"), "form");
		String oid = (String) value("select FOID from TCMPBUDGETCOLLECT where FVOUCHERID = 'W7K-CC1'");
		String names = "select FSTATUS || ';' || FCOLLECTDEPTNAMES from TCMPBUDGETCOLLECT where FOID = ?";
		assertEquals("2;财务部", value(names, oid));
		assertPage(ui.post("CmpBudgetCollect", "modify", "activitycode", activity, "oid", oid), "form");
		assertPage(ui.post("CmpBudgetCollect", "save", "activitycode", activity), "form");
		assertEquals("2;财务部", value(names, oid));
	}

	/**
	 * The group's collection under an approval process (on an activity of its own of the collection screen), with
	 * the group controlling the departments' budgets: the form's check collects the departments with a budget of the
	 * period; submitted, reopened before the approval and saved again, it still has them (the save requires them).
	 */
	@Test
	public void submittedGroupCollectionReopenedKeepsItsDepartments() throws Throwable {
		enableBudget();
		exec("UPDATE TBUDGETSET SET FISGROUPCTRLC = 1 WHERE FCOMPANYOID = ?", COMPANY);
		try {
			exec("INSERT INTO TDEPTBUDGETSET (FOID, FVOUCHERID, FBUDGETYEAR, FBUDGETPERIOD, FDUTYDEPT, FSTATUS, FCOMPANYOID) VALUES ('W7K_DB1', 'W7K-DB1', 2038, 1,"
					+ " 'BJ_DEPT', 2, ?)", COMPANY);
			assertEquals(Arrays.asList("2;财务部", "2;财务部"), groupCollectionReopened("W7KGroupBudgetCollect", "2038", "W7K-GC1", "FCOLLECTDEPTNAMES"));
		} finally {
			exec("UPDATE TBUDGETSET SET FISGROUPCTRLC = 0 WHERE FCOMPANYOID = ?", COMPANY);
		}
	}

	/**
	 * The group's collection saved outside an approval process, with the group controlling the departments' budgets:
	 * its own departments' submitted budgets of the period take effect, another group's stay submitted (before: every company's).
	 */
	@Test
	public void groupCollectionTakesEffectOnlyItsOwnBudgets() throws Throwable {
		enableBudget();
		exec("UPDATE TBUDGETSET SET FISGROUPCTRLC = 1 WHERE FCOMPANYOID = ?", COMPANY);
		try {
			exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FGROUP, FSTATUS, FCOMPANYOID) VALUES ('W9G_CO', 'W9G', 'W9G集团', '9971', 1, 1, 1, 3,"
					+ " 'W9G_CO')");
			exec("INSERT INTO TBUDGETSET (FOID, FISENABLEBUD, FCOMPANYOID) VALUES ('W9G_BS', 1, 'W9G_CO')");
			String budget = "INSERT INTO TDEPTBUDGETSET (FOID, FVOUCHERID, FBUDGETYEAR, FBUDGETPERIOD, FDUTYDEPT, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES (?, ?, 2040, 1, ?, 10, 2, ?)";
			exec(budget, "W9G_DB1", "W9G-DB1", "BJ_DEPT", COMPANY);
			exec(budget, "W9G_DB2", "W9G-DB2", "W9G_DEPT", "W9G_CO");
			assertPage(ui.post("GroupBudgetCollect", "create"), "form");
			ui.post("GroupBudgetCollect", "checkGroupBudgetCollect", "model.oprValueObject.budgetYear", "2040", "model.oprValueObject.budgetPeriod", "1");
			assertPage(ui.post("GroupBudgetCollect", "save", "model.oprValueObject.voucherID", "W9G-GC1", "model.oprValueObject.budgetYear", "2040",
					"model.oprValueObject.budgetPeriod", "1"), "form");
			assertEquals(Arrays.asList(3, 2), Arrays.asList(((Number) value("select FSTATUS from TDEPTBUDGETSET where FOID = 'W9G_DB1'")).intValue(),
					((Number) value("select FSTATUS from TDEPTBUDGETSET where FOID = 'W9G_DB2'")).intValue()));
		} finally {
			exec("UPDATE TBUDGETSET SET FISGROUPCTRLC = 0 WHERE FCOMPANYOID = ?", COMPANY);
			// the settings screens read any group's row; the department's budget screens refuse a period before its budget of 2040
			exec("DELETE FROM TBUDGETSET WHERE FOID = 'W9G_BS'");
			exec("DELETE FROM TDEPTBUDGETSET WHERE FOID LIKE 'W9G_DB_'");
		}
	}

	/**
	 * The group's collection under an approval process, with the group controlling the projects' budgets: the
	 * form's check collects the projects with a budget of the period; submitted, reopened before the approval and saved
	 * again, it still has them (the save requires them).
	 */
	@Test
	public void submittedGroupCollectionReopenedKeepsItsProjects() throws Throwable {
		enableBudget();
		exec("UPDATE TBUDGETSET SET FISGROUPCTRLP = 1 WHERE FCOMPANYOID = ?", COMPANY);
		try {
			exec("INSERT INTO TPROBUDGETSET (FOID, FVOUCHERID, FBUDGETYEAR, FBUDGETPERIOD, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W7K_PB1', 'W7K-PB1', 2039, 1,"
					+ " 'BJ_P', 2, ?)", COMPANY);
			String project = "2;" + value("select FNAME from TPROJECT where FOID = 'BJ_P'");
			assertEquals(Arrays.asList(project, project), groupCollectionReopened("W7KPGroupBudgetCollect", "2039", "W7K-GC2", "FCOLLECTPROJECTNAMES"));
		} finally {
			exec("UPDATE TBUDGETSET SET FISGROUPCTRLP = 0 WHERE FCOMPANYOID = ?", COMPANY);
		}
	}

	/**
	 * A group collection of the first period of the year on an activity of its own under an approval process: created,
	 * checked and submitted, then reopened and saved again; its status and collected names (of the column given) after
	 * the submission and after the second save.
	 */
	private static List<Object> groupCollectionReopened(String activity, String year, String voucherId, String namesColumn) throws Throwable {
		exec("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN,"
				+ " FMQUERYSCHEME) VALUES (?, ?, '集团预算汇总', 1, 0, 0, 1, 1, 0, 'MC_GroupBudgetCollect', 'MUM_GroupBudgetCollect', 'MQS_GroupBudgetCollect')",
				"MA_" + activity, activity);
		org.evlaren.officesystem.OfficeSupport.approvalProcess(activity, "GroupBudgetCollect");
		WebSupport.get(ui.client, "/activity?activityCode=" + activity);
		assertPage(ui.post("GroupBudgetCollect", "create", "activitycode", activity), "form");
		ui.post("GroupBudgetCollect", "checkGroupBudgetCollect", "activitycode", activity, "model.oprValueObject.budgetYear", year,
				"model.oprValueObject.budgetPeriod", "1");
		assertPage(ui.post("GroupBudgetCollect", "save", "activitycode", activity, "model.oprValueObject.voucherID", voucherId, "model.oprValueObject.budgetYear",
				year, "model.oprValueObject.budgetPeriod", "1"), "form");
		String oid = (String) value("select FOID from TGROUPBUDGETCOLLECT where FVOUCHERID = ?", voucherId);
		String names = "select FSTATUS || ';' || " + namesColumn + " from TGROUPBUDGETCOLLECT where FOID = ?";
		Object submitted = value(names, oid);
		assertPage(ui.post("GroupBudgetCollect", "modify", "activitycode", activity, "oid", oid), "form");
		assertPage(ui.post("GroupBudgetCollect", "save", "activitycode", activity), "form");
		return Arrays.asList(submitted, value(names, oid));
	}

	/** A project budget of the granted project, its adjustment and view; the project's total budget. */
	@Test
	public void projectBudgets() throws Exception {
		enableBudget();
		assertPage(ui.open("ProBudgetSet"), "headerlist");
		assertPage(ui.post("ProBudgetSet", "create"), "form");
		// the grid's tree: the lines of the project's accounts the department answers for
		String tree = ui.post("ProBudgetSet", "initTreeList", "project", "BJ_P", "dutyDept", "BJ_DEPT", "budgetYear", "2026", "budgetPeriod", "1").body;
		assertTrue(tree, tree.contains("开发成本"));
		assertPage(ui.post("ProBudgetSet", "save", "model.oprValueObject.voucherID", "PB-01"), "form");
		String budget = (String) value("select FOID from TPROBUDGETSET where FVOUCHERID = 'PB-01'");
		assertEquals("BJ_P", value("select FPROJECT from TPROBUDGETSET where FOID = ?", budget));
		assertPage(ui.open("ProBudgetAdjust"), "headerlist");
		assertPage(ui.post("ProBudgetAdjust", "create"), "form");
		assertPage(ui.open("ProBudgetView"), "headerlist");
		String total = voucher("ProjectBudTotalSet", "TPROJECTBUDTOTALSET", "PT-01");
		assertEquals("BJ_P", value("select FPROJECT from TPROJECTBUDTOTALSET where FOID = ?", total));
		assertPage(ui.open("ProjectBudTotalAdjust"), "headerlist");
		assertPage(ui.post("ProjectBudTotalAdjust", "create"), "form");
		voucher("ProBudTotalCollect", "TPROBUDTOTALCOLLECT", "PC-01");
	}

	/**
	 * The project budget view of a period that a later period's effective budget follows shows that period's lines
	 * (before: none, as only the newest effective budget of the project and department was read).
	 */
	@Test
	public void projectBudgetViewOfAnEarlierPeriod() throws Exception {
		enableBudget();
		String set = "INSERT INTO TPROBUDGETSET (FOID, FVOUCHERID, FBUDGETYEAR, FBUDGETPERIOD, FPROJECT, FDUTYDEPT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 2041, ?, 'W9V_P', 'BJ_DEPT', 3, ?)";
		exec(set, "W9V_PB1", "W9V-PB1", 1, COMPANY);
		exec(set, "W9V_PB2", "W9V-PB2", 2, COMPANY);
		exec("INSERT INTO TPROBUDGETSETLINE (FOID, FPARENT, FACCTOID, FTHISBUDGET, FCOMPANYOID) VALUES ('W9V_PL1', 'W9V_PB1', 'BJ_PA_1', 500, ?)", COMPANY);
		assertPage(ui.post("ProBudgetView", "create"), "form");
		String tree = ui.post("ProBudgetView", "initTreeList", "viewDept", "BJ_DEPT", "project", "W9V_P", "budgetYear", "2041", "budgetPeriod", "1").body;
		assertTrue(tree, tree.contains("开发成本"));
	}

	/** The group's collection; the check of an amount against the department's budgets of the year and month. */
	@Test
	public void groupAndBudgetCheck() throws Exception {
		enableBudget();
		voucher("GroupBudgetCollect", "TGROUPBUDGETCOLLECT", "GC-01");
		assertPage(ui.open("GroupBudgetView"), "headerlist");

		exec("UPDATE TCMPANDPROACCOUNTLINE SET FFORBIDSCALE = 100, FPREWARNSCALE = 80, FCTRLGRADE = 1 WHERE FOID = 'BJ_CA_2'");
		for (int month = 1; month <= 12; month++) {
			exec("INSERT INTO TBUDGETCOMMON (FACCTOID, FDUTYDEPT, FCOMPANYOID, FYEAR, FMONTH, FBUDGET, FACTUAL) VALUES ('BJ_CA_2', 'BJ_DEPT', ?, 2026, ?, 1000, ?)",
					COMPANY, month, month == 3 ? 250 : 0);
		}
		assertPage(ui.open("BudgetValidate"), "headerlist");
		Response check = ui.post("BudgetValidate", "validateInfo", "companyoid", COMPANY, "year", "2026", "month", "3", "department", "BJ_DEPT",
				"acctId", "BJ_CA_2", "acctData", "1,200.00", "isPay", "true");
		String page = message(check);
		assertTrue(page, page.contains("660101") && page.contains("月度") && page.contains("80%"));
		// the year's budget 12000 of which 250 are used; the month's 1000 of which 250
		assertTrue(page, page.contains("年度预算 12000") && page.contains("月度预算 1000"));
		assertTrue(page, page.contains("25.00%"));
	}

	/**
	 * The check of an amount for a department at the top of the organisation (a struId of one level, no department above
	 * it): answered with its budgets (before: StringIndexOutOfBoundsException in DeptNodeCommon.getParentDeptNode).
	 */
	@Test
	public void budgetCheckOfATopLevelDepartment() throws Exception {
		enableBudget();
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W0E6_DEPT', 'W0E6', '总经办', '9066', 2, 1, 3, ?)", COMPANY);
		exec("UPDATE TCMPANDPROACCOUNTLINE SET FFORBIDSCALE = 100, FPREWARNSCALE = 80, FCTRLGRADE = 1 WHERE FOID = 'BJ_CA_2'");
		exec("INSERT INTO TBUDGETCOMMON (FACCTOID, FDUTYDEPT, FCOMPANYOID, FYEAR, FMONTH, FBUDGET, FACTUAL) VALUES ('BJ_CA_2', 'W0E6_DEPT', ?, 2027, 3, 700, 0)",
				COMPANY);
		Response check = ui.post("BudgetValidate", "validateInfo", "companyoid", COMPANY, "year", "2027", "month", "3", "department", "W0E6_DEPT",
				"acctId", "BJ_CA_2", "acctData", "100", "isPay", "true");
		assertTrue(message(check), message(check).contains("月度预算 700"));
	}

	/** Half-year budgets enabled from the second half of 2026: June comes before the budget (before: checked, the half taken to start in June). */
	@Test
	public void budgetCheckBeforeSecondHalfEnabled() throws Exception {
		enableBudget();
		exec("UPDATE TBUDGETSET SET FBUDPERIODC = 2, FENABLEDPERIODC = 2 WHERE FCOMPANYOID = ?", COMPANY);
		try {
			Response check = ui.post("BudgetValidate", "validateInfo", "companyoid", COMPANY, "year", "2026", "month", "6", "department", "BJ_DEPT",
					"acctId", "BJ_CA_2", "acctData", "100", "isPay", "true");
			assertTrue(message(check), message(check).contains("在预算启用期前"));
		} finally {
			enableBudget();
		}
	}

	/**
	 * A project account picked into a project total budget adjustment's tree (initialLine, which posts the picked accounts,
	 * the project and the department, and no property) becomes its line, answered as a node of the tree with the account's stored
	 * year amounts.
	 */
	@Test
	public void projectTotalBudgetAdjustAccountPickedWithoutProperty() throws Exception {
		enableBudget();
		exec("INSERT INTO TPROJECTACCOUNT (FOID, FPROJECT, FNEWVER, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES ('W3R5PA', 'BJ_P', 0, 1, 3, ?)", COMPANY);
		exec("INSERT INTO TPROJECTACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FDUTYDEPT, FCOMPANYOID)"
				+ " VALUES ('W3R5PA1', 'W3R5PA', 'W3R551', 'W3R5设计费', 'W3R5', 1, 1, 'BJ_DEPT', ?)", COMPANY);
		exec("INSERT INTO TPROJECTBUDTOTALYEARLINE (FOID, FPARENT, FACCTOID, FYEAR, FAMOUNT, FSTATUS, FCOMPANYOID) VALUES ('W3R5YL1', 'W3R5PT', 'W3R5PA1', 2027, 1200, 3, ?)",
				COMPANY);
		assertPage(ui.post("ProjectBudTotalAdjust", "create"), "form");
		String tree = ui.post("ProjectBudTotalAdjust", "initialLine", "oids", "W3R5PA1", "project", "BJ_P", "dutyDept", "BJ_DEPT").body;
		String amounts = "\"old2027\":\"1,200.00\",\"new2027\":\"1,200.00\",\"adjust2027\":\"0\",\"totalTarget\":\"0.00\",\"balance\":\"-1,200.00\",\"acctName\":\"W3R5设计费\"";
		assertTrue(tree, tree.contains("\"acctOid\":\"W3R5PA1\",\"acctCode\":\"W3R551\"") && tree.contains(amounts));
		// a second account picked into the same tree: the first keeps its year amounts (before: only the new account's kept)
		exec("INSERT INTO TPROJECTACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FDUTYDEPT, FCOMPANYOID)"
				+ " VALUES ('W3R5PA2', 'W3R5PA', 'W3R552', 'W3R5监理费', 'W3R6', 1, 1, 'BJ_DEPT', ?)", COMPANY);
		tree = ui.post("ProjectBudTotalAdjust", "initialLine", "oids", "W3R5PA2", "project", "BJ_P", "dutyDept", "BJ_DEPT").body;
		assertTrue(tree, tree.contains("W3R5监理费") && tree.contains(amounts));
	}

	/**
	 * A parent account with two leaves picked into a department budget adjustment's tree (initialLine) answers as its
	 * month columns the sums of its leaves' stored actuals, December's too (before: 0, ArrayIndexOutOfBounds 96..133 of 96 in
	 * caculateBudgetData and setCalBudgetData, the parent's total sized 96 while METHODS holds 134 names).
	 */
	@Test
	public void departmentBudgetAdjustParentSumsItsLeavesLateMonths() throws Exception {
		enableBudget();
		exec("INSERT INTO TCOMPANYACCOUNT (FOID, FNEWVER, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES ('W8R5BCHART', 0, 1, 3, ?)", COMPANY);
		String line = "INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FCOMPANYOID) VALUES (?, 'W8R5BCHART', ?, ?, ?, ?, 1, ?)";
		exec(line, "W8R5BA0", "W8R5B0", "W8R5B费用", "W8R5", 0, COMPANY);
		exec(line, "W8R5BA1", "W8R5B01", "W8R5B邮费", "W8R50001", 1, COMPANY);
		exec(line, "W8R5BA2", "W8R5B02", "W8R5B话费", "W8R50002", 1, COMPANY);
		String actual = "INSERT INTO TBUDGETCOMMON (FACCTOID, FDUTYDEPT, FYEAR, FMONTH, FACTUAL) VALUES (?, 'BJ_DEPT', 2026, ?, ?)";
		exec(actual, "W8R5BA1", 1, 10);
		exec(actual, "W8R5BA1", 12, 100);
		exec(actual, "W8R5BA2", 1, 20);
		exec(actual, "W8R5BA2", 12, 200);
		assertPage(ui.post("DeptBudgetAdjust", "create"), "form");
		String tree = ui.post("DeptBudgetAdjust", "initialLine", "oids", "W8R5BA1,W8R5BA2", "dutyDept", "BJ_DEPT", "budgetYear", "2026").body;
		java.util.regex.Matcher parent = java.util.regex.Pattern.compile("\"acctOid\":\"W8R5BA0\"[^}]*?\"oneMonthActual\":\"([^\"]*)\"[^}]*?\"decMonthActual\":\"([^\"]*)\"").matcher(tree);
		assertTrue(tree, parent.find());
		assertEquals("30.00 300.00", parent.group(1) + " " + parent.group(2));
	}
}
