package org.evlaren.web;

import static org.evlaren.web.JobScreens.exec;
import static org.evlaren.web.JobScreens.message;
import static org.evlaren.web.JobScreens.value;
import static org.evlaren.web.ScreenTemplatesTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.web.utils.Encrypt;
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
		exec("INSERT INTO TCOMPANYACCOUNT (FOID, FNEWVER, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES (?, 1, 1, 3, ?)", chart, COMPANY);
		exec("INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FCOMPANYOID) VALUES (?, ?, '6601', '管理费用', '0001', 0, 1, ?)",
				chart + "_1", chart, COMPANY);
		exec("INSERT INTO TCMPANDPROACCOUNTLINE (FOID, FPARENT, FCODE, FNAME, FSTRUID, FLEAF, FISENABLE, FCOMPANYOID) VALUES (?, ?, '660101', '办公费', '00010001', 1, 1, ?)",
				chart + "_2", chart, COMPANY);
	}

	/** 010.1: the budget system is set up (enabled for the company) and its accounts make the tree its screens pick from. */
	@Test
	public void budgetSetupAndAccounts() throws Exception {
		assertPage(ui.open("BudgetSet"), "headerlist");
		assertPage(ui.post("BudgetSet", "create"), "form");
		assertPage(ui.post("BudgetSet", "save", "model.oprValueObject.budYearC", "2026", "model.oprValueObject.firstCodeDigit", "4"), "form");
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

		companyAccounts("BJ_CA1");
		assertPage(ui.open("BudgetAccount"), "info");
		String tree = ui.post("BudgetAccount", "initTree", "company", COMPANY).body;
		assertTrue(tree, tree.contains("\"text\":\"管理费用\"") && tree.contains("\"children\":[{\"id\":\"BJ_CA1_2\",\"text\":\"办公费\""));
	}
}
