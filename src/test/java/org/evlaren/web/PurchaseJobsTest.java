/*
 * Runs the purchase-management screens over HTTP as the signed-in admin and checks what each save
 * leaves in the database through direct SQL. A class setup inserts a department, a staff record
 * and a project, links the admin user to that staff record, and signs in once, so every test
 * shares one session in `ui`. NAME_ASCENDING fixes the run order: job1 base data comes before the
 * supplier jobs, which come before the plan, programme, tender and contract jobs, and later jobs
 * rely on codes made earlier, such as the level code A or the result code JG01. The request and
 * the programme are created lazily and cached in static fields, so several jobs work on the same
 * records. Static helpers turn field lists into the screens' model.oprValueObject and
 * model.oprDetailValueObject parameters, and replay the prompt-window requests that set a
 * reference.
 */
package org.evlaren.web;

import static org.evlaren.web.JobScreens.exec;
import static org.evlaren.web.JobScreens.message;
import static org.evlaren.web.JobScreens.value;
import static org.evlaren.web.ScreenTemplatesTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.officesystem.OfficeSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The purchase management jobs (part 030), each run from its screens over HTTP as a signed-in
 * purchaser runs it, on data the test makes: a purchasing department, its staff (the
 * administrator's own staff record) and a project. The jobs run in their order: a plan, its
 * programme, the programme's tender, the contract.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PurchaseJobsTest {

	/**
	 * Company oid given as FCOMPANYOID to every row the tests insert directly, including the
	 * suppliers that supplier() makes.
	 */
	static final String COMPANY = "_DefaultCompanyOId";

	/**
	 * The one signed-in session, set once in purchaser(). Every helper posts through it, so the
	 * form a screen holds between create, pick, line and save belongs to this session.
	 */
	private static JobScreens ui;

	/**
	 * Oid of request CG-01. It stays null until plan() first runs and is never cleared, so each
	 * later job that calls plan() gets the same request.
	 */
	private static String plan;

	/**
	 * Oid of programme FA-01, drafted from the cached request. Like `plan`, it is filled on the
	 * first call to programme() and kept for the whole class.
	 */
	private static String programme;

	@BeforeClass
	public static void purchaser() throws Throwable {
		// Called before any exec or sign-in.
		WebSupport.start();
		// Department PUD1, a leaf of status 3 in the company. Its oid is reused as the staff
		// record's department and as the contract's duty department in job7.
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PUD1', 'PU-D1', '采购部', '00010089', 2, 1, 3, ?)",
				COMPANY);
		// The same oid also goes into the core department table, so both tables hold a row for
		// PUD1.
		exec("INSERT INTO TSYSCOREDEPT (TOID) VALUES ('PUD1')");
		// Staff PUS1 in department PUD1. Tests later expect this oid wherever the screens record
		// the current user's staff: as gestor, as evaluator, and in the preparer and review-member
		// cells.
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('PUS1', 'PU-E1', '赵采购', 'PUD1', 3, ?)",
				COMPANY);
		// Project PUPRJ, picked by every purchase request and direct-purchase application made
		// here.
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PUPRJ', 'PU-P1', '湖畔花园', 1, 3, ?)", COMPANY);
		// Links the admin user to PUS1. Without this link, the department and gestor that job3,
		// job9b and the online evaluations assert would have nothing to come from.
		exec("UPDATE TUSER SET FSTAFF = 'PUS1' WHERE FOID = '_DefaultUserOID001'");
		// Signs in once; all tests reuse this client.
		ui = new JobScreens(WebSupport.signIn("admin", "admin"));
		// A null client means the sign-in failed, and every test would fail after it.
		assertNotNull("admin signs in through logIn", ui.client);
	}

	@AfterClass
	public static void withoutStaff() throws Exception {
		// Undoes only the user's staff link. The rows inserted by the tests stay in place.
		exec("UPDATE TUSER SET FSTAFF = NULL WHERE FOID = '_DefaultUserOID001'");
	}

	/** Material classes and items, forms, tender types, templates, evaluation methods, qualifications, levels, settings. */
	@Test
	public void job1BaseData() throws Exception {
		// The class screen is expected to open as a tree list, not as the header list the other
		// screens use.
		assertPage(ui.open("ProductClassMnt"), "TreeList");
		// saveNew returns the oid stored under code WL01. Both products below are filed under this
		// class.
		String paint = saveNew("ProductClassMnt", "TPRODUCTCLASS", "WL01", "code", "WL01", "name", "涂料");
		assertPage(ui.open("Product"), "headerlist");
		// Two products, each given as a {code, name} pair.
		for (String[] p : new String[][] { { "WP01", "外墙乳胶漆" }, { "WP02", "真石漆" } }) {
			// A fresh create for each product, so the second save does not overwrite the first.
			assertPage(ui.post("Product", "create"), "form");
			// The class is picked between create and save, as the prompt window would. The pick
			// sets the reference on the form this session holds.
			pick("Product", "productClass", "ProductClass", paint);
			assertPage(save("Product", "code", p[0], "name", p[1], "format", "20kg/桶", "basisPrice", "350"), "form");
		}
		// Both products must carry the picked class and the posted basis price of 350, giving a
		// count of 2.
		assertEquals(2, count("select count(*) from TPRODUCT where FPRODUCTCLASS = ? and FBASISPRICE = 350", paint));
		assertPage(ui.open("PurchaseFormMnt"), "headerlist");
		saveNew("PurchaseFormMnt", "TPURCHASEFORM", "XS01", "code", "XS01", "name", "公开招标", "type", "1");
		saveNew("TenderTypeMnt", "TTENDERTYPE", "ZB01", "code", "ZB01", "name", "施工招标");
		saveNew("EvaluationMethod", "TEVALUATIONMETHOD", "PB01", "code", "PB01", "name", "综合评分法", "type", "1");
		saveNew("SuppliersLevelMnt", "TSUPPLIERSLEVEL", "A", "code", "A", "name", "合格供应商", "qualified", "true");
		saveNew("ExegeticMarkedResult", "TEXEGETICMARKEDRESULT", "JG01", "code", "JG01", "name", "技术合格");
		saveNew("SupplierQualificationMnt", "TSUPPLIERQUALIFICATION", "ZZ01", "code", "ZZ01", "name", "建筑装饰一级");
		assertPage(ui.open("TenderTemplate"), "headerlist");
		assertPage(ui.post("TenderTemplate", "create"), "form");
		// A save with no fields posts only the save operation. The template must still be stored,
		// as the count of 1 below checks.
		assertPage(save("TenderTemplate"), "form");
		assertEquals(1, count("select count(*) from TTENDERTEMPLATE"));
		assertPage(ui.open("PurchaseSetting"), "headerlist");
		// the screen opens the company's new setting with its default tender nodes; evaluations online
		assertPage(save("PurchaseSetting", "code", "SET01", "name", "采购设置", "usePortal", "false", "evaluationType", "1"), "form");
		// count() returns the first column as an int, so here it reads FSTATUS itself and expects
		// 3. It does not count rows.
		assertEquals(3, count("select FSTATUS from TPURCHASESETTING where FCODE = 'SET01'"));
		// The twelve node lines come from the screen's defaults; none are posted by the test.
		assertEquals(12, count("select count(*) from TPURCHASESETTINGNODELINE l join TPURCHASESETTING s on l.FPARENT = s.FOID where s.FCODE = 'SET01'"));
	}

	/** Supplier classes and directory, recommendation, qualification and performance evaluation, prices, the ledger. */
	@Test
	public void job2Suppliers() throws Exception {
		assertPage(ui.open("ProviderClassStick"), "TreeList");
		String decor = saveNew("ProviderClassStick", "TPROVIDERCLASS", "PC1", "code", "PC1", "name", "装饰类");
		assertPage(ui.open("ProviderDirectoryStick"), "headerlist");
		// Oids of the two suppliers made below, with codes V00 and V01.
		String[] suppliers = new String[2];
		for (int i = 0; i < 2; i++) {
			assertPage(ui.post("ProviderDirectoryStick", "create"), "form");
			pick("ProviderDirectoryStick", "providerClass", "ProviderClass", decor);
			// Code and credit code are built from the loop index, for example V00 with 9111000 +
			// 0, giving 91110000.
			assertPage(save("ProviderDirectoryStick", "code", "V0" + i, "name", i == 0 ? "华建装饰" : "宏达建材", "scc", "9111000" + i), "form");
			// The oid is found by code and class, which also confirms that the picked class was
			// stored.
			suppliers[i] = (String) value("select FOID from TPROVIDERDIRECTORY where FCODE = ? and FPROVIDERCLASS = ?", "V0" + i, decor);
		}
		// The find action lists the directory, and both names must appear in the body.
		String list = ui.post("ProviderDirectoryStick", "find").body;
		assertTrue(list, list.contains("华建装饰") && list.contains("宏达建材"));
		assertPage(ui.post("ProviderRecommend", "create"), "form");
		pick("ProviderRecommend", "providerClass", "ProviderClass", decor);
		// The first save leaves out the level, and the screen must refuse it with the
		// level-required message.
		Response noLevel = save("ProviderRecommend", "code", "V09", "name", "远洋石材", "scc", "91110009");
		assertTrue(message(noLevel), message(noLevel).contains("供应商级别不能为空！"));
		// Level A comes from job1, so this test relies on job1 having run first.
		pick("ProviderRecommend", "suppliersLevel", "SuppliersLevel", value("select FOID from TSUPPLIERSLEVEL where FCODE = 'A'"));
		// The same fields are posted again, now with the level picked on the still-open form.
		assertPage(save("ProviderRecommend", "code", "V09", "name", "远洋石材", "scc", "91110009"), "form");
		assertEquals(1, count("select count(*) from TPROVIDERRECOMMEND where FCODE = 'V09' and FPROVIDERCLASS = ?", decor));
		assertPage(ui.open("ProviderRankEvaluate"), "headerlist");
		// A level evaluation saved only by voucher id. saveNew looks it up by FVOUCHERID because
		// the first field is voucherID.
		saveNew("ProviderRankEvaluate", "TPROVIDERRANKEVALUATE", "DJ-01", "voucherID", "DJ-01");
		assertPage(ui.post("AptitudEvaluateStick", "create"), "form");
		pick("AptitudEvaluateStick", "provider", "ProviderDirectory", suppliers[0]);
		// Qualification evaluation ZZ-01 for the first supplier, scored 90.
		assertPage(save("AptitudEvaluateStick", "voucherID", "ZZ-01", "score", "90"), "form");
		assertPage(ui.post("PerformEvaluate", "create"), "form");
		pick("PerformEvaluate", "provider", "ProviderDirectory", suppliers[1]);
		// Performance evaluation LY-01 for the second supplier.
		assertPage(save("PerformEvaluate", "voucherID", "LY-01", "scoreAttitude", "良好"), "form");
		assertPage(ui.post("ProductPriceStick", "create"), "form");
		pick("ProductPriceStick", "provider", "ProviderDirectory", suppliers[0]);
		assertPage(save("ProductPriceStick", "codeWord", "JG-01"), "form");
		// count() reads FSCORE here. The query also requires status 3 and the first supplier, so
		// 90 also confirms both.
		assertEquals(90, count("select FSCORE from TAPTITUDEVALUATE where FVOUCHERID = 'ZZ-01' and FSTATUS = 3 and FPROVIDER = ?", suppliers[0]));
		assertPage(ui.open("AptitudEvaluateOnline"), "headerlist");
		assertPage(ui.post("AptitudEvaluateOnline", "create"), "form");
		// The evaluation picked here is ZZ-01, saved above with status 3.
		pick("AptitudEvaluateOnline", "aptitudEvaluate", "AptitudEvaluate", value("select FOID from TAPTITUDEVALUATE where FVOUCHERID = 'ZZ-01'"));
		// an online evaluation is for an evaluation still in the making
		Response online = save("AptitudEvaluateOnline", "voucherID", "ZX-01", "score", "85");
		// Because ZZ-01 is already in force, the save must fail with the screen's "already
		// effective" message.
		assertTrue(message(online), message(online).contains("供应商评估结果已生效，不能操作，请核实！"));
		assertEquals(1, count("select count(*) from TPERFORMEVALUATE where FVOUCHERID = 'LY-01' and FSTATUS = 3 and FPROVIDER = ?", suppliers[1]));
		assertEquals(1, count("select count(*) from TPRODUCTPRICE where FCODEWORD = 'JG-01' and FPROVIDER = ?", suppliers[0]));
		// the ledger lists the directory and opens a supplier
		String ledger = ui.open("SupplierLedger").body;
		assertTrue(ledger, ledger.contains("华建装饰") && ledger.contains("宏达建材"));
		// The modify action opens the second supplier's form by oid.
		Response one = ui.post("SupplierLedger", "modify", "oid", suppliers[1]);
		assertPage(one, "form");
		assertTrue(one.body.contains("宏达建材"));
		// its summary puts the supplier's evaluations together: qualification for the first, performance for the second
		String first = ui.post("SupplierLedger", "showInformation", "oid", suppliers[0]).body;
		String second = ui.post("SupplierLedger", "showInformation", "oid", suppliers[1]).body;
		// The first summary must hold the qualification heading, the ZZ-01 row and the score 90
		// shown with ten decimal places.
		assertTrue(first, first.contains("供应商信息,供应商资质信息</div>") && first.contains("<td>ZZ-01</td><td>2026") && first.contains("<td>90.0000000000</td>"));
		// The second summary must hold the performance heading and the attitude value. It must not
		// hold ZZ-01, which belongs only to the first supplier.
		assertTrue(second, second.contains("供应商信息,供应商履约信息</div>") && second.contains("<td>良好</td>") && !second.contains("ZZ-01"));
	}

	/** A level evaluation's suppliers (a line each) are entered in its form's grid; approved, the new level and score entered there are the supplier's. */
	@Test
	public void job2bLevelEnteredInItsGrid() throws Exception {
		// Level W6NLV1, inserted directly to be the new level in the grid row.
		exec("INSERT INTO TSUPPLIERSLEVEL (FOID, FCODE, FNAME, FQUALIFIED, FSTATUS, FCOMPANYOID) VALUES ('W6NLV1', 'W6NA', 'W6N优秀', 1, 3, ?)", COMPANY);
		// Supplier oid PUW6NT4; see supplier().
		String p = supplier("W6NT4", "W6N丁建设");
		assertPage(ui.post("ProviderRankEvaluate", "create"), "form");
		// The grid model is requested first, as the page does when it draws the editable grid. The
		// save then posts the grid's rows as JSON under JsonDataSrc_ followed by the property
		// name.
		ui.multipart("ProviderRankEvaluate", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"providerRankEvaluateLine\",\"edit\":true}");
		// Reference cells are posted as name,code,oid, and the screen stores the last part. Here
		// the supplier cell ends with p and the level cell ends with W6NLV1. oprStatus -1 is what
		// the grid posts for a row it added.
		assertPage(ui.multipart("ProviderRankEvaluate", "save", "JsonDataSrc_providerRankEvaluateLine", "[{\"oid\":\"W6NPRL1\",\"oprStatus\":\"-1\",\"provider\":\"W6N丁建设,W6NT4,"
				+ p + "\",\"newLevel\":\"W6N优秀,W6NA,W6NLV1\",\"score\":\"92\"}]", "model.oprValueObject.voucherID", "W6N-DJ1"), "form");
		// The directory row itself must now carry the line's level and score, giving "W6NLV1 92".
		assertEquals("W6NLV1 92", value("select concat(FSUPPLIERSLEVEL, ' ', cast(FSCORE as int)) from TPROVIDERDIRECTORY where FOID = ?", p));
	}

	/** A supplier's contacts are lines of its directory form's grid; a contact entered there is saved with the supplier. */
	@Test
	public void job2cSupplierContactEnteredInItsGrid() throws Exception {
		// A class inserted directly, so the supplier made on the screen has a class to pick.
		exec("INSERT INTO TPROVIDERCLASS (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6NPC1', 'W6NPA', 'W6N石材类', 'W6N0W6N1', 1, 3, ?)", COMPANY);
		assertPage(ui.post("ProviderDirectoryStick", "create"), "form");
		pick("ProviderDirectoryStick", "providerClass", "ProviderClass", "W6NPC1");
		// The property is named iinkMan here, and the same name appears in TIINKMAN below.
		ui.multipart("ProviderDirectoryStick", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"iinkMan\",\"edit\":true}");
		assertPage(ui.multipart("ProviderDirectoryStick", "save", "JsonDataSrc_iinkMan", "[{\"oid\":\"W6NIK1\",\"oprStatus\":\"-1\",\"name\":\"W6N张经理\","
				+ "\"telphone\":\"13800000061\"}]", "model.oprValueObject.code", "W6NV1", "model.oprValueObject.name", "W6N远大石材", "model.oprValueObject.scc", "91110061"), "form");
		// The contact is found through its FPARENT join to the supplier's code, which checks that
		// the line was saved under the new supplier.
		assertEquals("W6N张经理 13800000061", value("select concat(l.FNAME, ' ', l.FTELPHONE) from TIINKMAN l join TPROVIDERDIRECTORY d on d.FOID = l.FPARENT"
				+ " where d.FCODE = 'W6NV1'"));
	}

	/** A recommended supplier's contacts are lines of its form's grid; a contact entered there is saved with the recommendation. */
	@Test
	public void job2dRecommendedContactEnteredInItsGrid() throws Exception {
		// This test has its own class and level, so it does not depend on job1 or job2.
		exec("INSERT INTO TPROVIDERCLASS (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6NPC2', 'W6NPB', 'W6N幕墙类', 'W6N0W6N2', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TSUPPLIERSLEVEL (FOID, FCODE, FNAME, FQUALIFIED, FSTATUS, FCOMPANYOID) VALUES ('W6NLV2', 'W6NB', 'W6N合格', 1, 3, ?)", COMPANY);
		assertPage(ui.post("ProviderRecommend", "create"), "form");
		pick("ProviderRecommend", "providerClass", "ProviderClass", "W6NPC2");
		pick("ProviderRecommend", "suppliersLevel", "SuppliersLevel", "W6NLV2");
		// The recommendation's contact grid uses a different property and table from the
		// directory's: linkManInfo and TLINKMANINFO.
		ui.multipart("ProviderRecommend", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"linkManInfo\",\"edit\":true}");
		assertPage(ui.multipart("ProviderRecommend", "save", "JsonDataSrc_linkManInfo", "[{\"oid\":\"W6NLMI1\",\"oprStatus\":\"-1\",\"name\":\"W6N刘经理\","
				+ "\"telphone\":\"13800000062\"}]", "model.oprValueObject.code", "W6NV2", "model.oprValueObject.name", "W6N华美幕墙", "model.oprValueObject.scc", "91110062"), "form");
		// The contact row must be saved under the recommendation with code W6NV2.
		assertEquals("W6N刘经理 13800000062", value("select concat(l.FNAME, ' ', l.FTELPHONE) from TLINKMANINFO l join TPROVIDERRECOMMEND r on r.FOID = l.FPARENT"
				+ " where r.FCODE = 'W6NV2'"));
	}

	/** A supplier picked into a level evaluation has all its approved qualification deductions since the last level evaluation on its line. */
	@Test
	public void job2fLevelLineSumsTheDeductions() throws Exception {
		exec("INSERT INTO TPROVIDERCLASS (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('I80PC1', 'I80PA', 'I80钢材类', 'I80I80I8', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TSUPPLIERSLEVEL (FOID, FCODE, FNAME, FQUALIFIED, FSTATUS, FCOMPANYOID) VALUES ('I80LV1', 'I80A', 'I80合格', 1, 3, ?)", COMPANY);
		// The supplier starts with score 90 and level I80LV1.
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FPROVIDERCLASS, FSUPPLIERSLEVEL, FSCORE, FSTATUS, FCOMPANYOID) VALUES ('I80PD1', 'I80V1', 'I80钢材', 'I80PC1', 'I80LV1', 90, 3, ?)",
				COMPANY);
		// Two qualification evaluations of status 3 for this supplier, deducting 3 and 2. Each is
		// dated the day before the level evaluation below.
		for (String[] e : new String[][] { { "I80AE1", "3" }, { "I80AE2", "2" } }) {
			// The same id e[0] serves as both FOID and FVOUCHERID.
			exec("INSERT INTO TAPTITUDEVALUATE (FOID, FVOUCHERID, FPROVIDER, FBUCKLENUMERIC, FVOUCHERDATE, FSTATUS, FCOMPANYOID) VALUES (?, ?, 'I80PD1', ?, '2098-12-31', 3, ?)",
					e[0], e[0], e[1], COMPANY);
		}
		assertPage(ui.post("ProviderRankEvaluate", "create"), "form");
		// getSelectedProvider adds the supplier's line. The voucher date is posted with it, and
		// only deductions dated before that date count.
		ui.post("ProviderRankEvaluate", "getSelectedProvider", "oid", "I80PD1", "model.oprValueObject.voucherDate", "2099-01-01");
		// The voucher date is posted again with the save.
		assertPage(save("ProviderRankEvaluate", "voucherID", "I80-DJ1", "voucherDate", "2099-01-01"), "form");
		// The deductions add up to 3 + 2 = 5, and the line's score is 90 - 5 = 85, so the result
		// is "5 85".
		assertEquals("5 85", value("select concat(cast(l.FBUCKLENUMERIC as int), ' ', cast(l.FSCORE as int)) from TPROVIDERRANKEVALUATELINE l"
				+ " join TPROVIDERRANKEVALUATE e on e.FOID = l.FPARENT where e.FVOUCHERID = 'I80-DJ1'"));
	}

	/** A purchase request (its required attachments), a direct-purchase application, a cost item. */
	@Test
	public void job3Plans() throws Exception {
		assertPage(ui.open("PurchasePlan"), "headerlist");
		// Creates or reuses request CG-01.
		String p = plan();
		// Status 3 and the amount 50000 posted by plan(). PUD1 comes from the admin's staff
		// record, not from any posted field.
		assertEquals("3 50000.0000000000 PUD1", value("select concat(FSTATUS, ' ', FGETAMOUNT, ' ', FFORMULATEDEPART) from TPURCHASEPLAN where FOID = ?", p));
		// Exactly the two files plan() uploaded, with document types 1 and 2.
		assertEquals(2, count("select count(*) from TATTACHMENT where FVOUCHEROID = ?", p));
		assertPage(ui.open("DirectPurchaseApply"), "headerlist");
		assertPage(ui.post("DirectPurchaseApply", "create"), "form");
		pick("DirectPurchaseApply", "project", "Project", "PUPRJ");
		// The application posts no department; the one asserted next must come from the signed-in
		// user.
		assertPage(save("DirectPurchaseApply", "voucherID", "ZC-01", "budgetcost", "3000"), "form");
		// "3 3000.0000000000 PUD1": the status, the posted budget cost at ten decimal places, and
		// the applying department.
		assertEquals("3 3000.0000000000 PUD1", value("select concat(FSTATUS, ' ', FBUDGETCOST, ' ', FAPPLYDEPARTMENT) from TDIRECTPURCHASEAPPLY where FVOUCHERID = 'ZC-01'"));
		assertPage(ui.open("BizItem"), "headerlist");
		saveNew("BizItem", "TBIZITEM", "FY-01", "voucherID", "FY-01", "title", "检测费");
		// The query screen must list request CG-01.
		assertTrue(ui.open("PurchasePlanQQuery").body.contains("CG-01"));
		assertPage(ui.open("ProviderProcureBook"), "headerlist");
	}

	/** A supplier opened from the ledger (the directory's form) keeps its contacts in its grid; a contact changed there is saved. */
	@Test
	public void job2eLedgerContactEnteredInItsGrid() throws Exception {
		// Fixture rows are inserted directly: a class, a supplier of status 3, and one contact.
		exec("INSERT INTO TPROVIDERCLASS (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6R2PC1', 'W6R2PA', 'W6R2石材类', 'W6R2W6R2', 1, 3, ?)", COMPANY);
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSCC, FPROVIDERCLASS, FSTATUS, FCOMPANYOID) VALUES ('W6R2PD1', 'W6R2V1', 'W6R2远洋石材', '91110071', 'W6R2PC1', 3, ?)",
				COMPANY);
		exec("INSERT INTO TIINKMAN (FOID, FPARENT, FNAME, FTELPHONE, FSTATUS, FCOMPANYOID) VALUES ('W6R2IK1', 'W6R2PD1', 'W6R2王经理', '13800000071', 3, ?)", COMPANY);
		// The ledger's modify action opens the directory's form for this supplier.
		assertPage(ui.post("SupplierLedger", "modify", "oid", "W6R2PD1"), "form");
		ui.multipart("SupplierLedger", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"iinkMan\",\"edit\":true}");
		// getJqGridData returns the stored grid rows. The contact's oid must be among them before
		// it can be posted back.
		String data = ui.multipart("SupplierLedger", "getJqGridData", "isAjaxEvent", "true", "property", "iinkMan").body;
		assertTrue(data, data.contains("\"oid\":\"W6R2IK1\""));
		// oprStatus 0 is what the grid posts here for the existing row. Only the phone number
		// changes.
		assertPage(ui.multipart("SupplierLedger", "save", "JsonDataSrc_iinkMan", "[{\"oid\":\"W6R2IK1\",\"oprStatus\":\"0\",\"name\":\"W6R2王经理\","
				+ "\"telphone\":\"13800000072\"}]", "model.oprValueObject.name", "W6R2远洋石材"), "form");
		// The phone must be updated, and the supplier's status must still be 3 after the ledger's
		// save.
		assertEquals("W6R2王经理 13800000072 3", value("select concat(l.FNAME, ' ', l.FTELPHONE, ' ', d.FSTATUS) from TIINKMAN l join TPROVIDERDIRECTORY d on d.FOID = l.FPARENT"
				+ " where l.FOID = 'W6R2IK1'"));
	}

	/** The programme drafted from the plan, in the managers' list, revised, queried. */
	@Test
	public void job4Programmes() throws Exception {
		assertPage(ui.open("PurchaseProgramme"), "headerlist");
		// Creates or reuses programme FA-01, drafted from request CG-01.
		String g = programme();
		// Status 3, version V1.0, the posted amount 48000, and a need name equal to the request's
		// name. The query also requires the programme's link to that request.
		assertEquals("3 V1.0 48000.0000000000 外墙涂料采购", value("select concat(FSTATUS, ' ', FVERSION, ' ', FAMOUNT, ' ', FNEEDNAME) from TPURCHASEPROGRAMME where FOID = ? and FPURCHASEPLAN = ?", g, plan()));
		assertTrue(ui.open("ManagerPurchaseProgramme").body.contains("FA-01"));
		assertPage(ui.open("PurchaseProgrammeEdit"), "headerlist");
		// A programme change is created from the same request, passed as purPlanOid.
		assertPage(ui.post("PurchaseProgrammeEdit", "create", "purPlanOid", plan()), "form");
		assertPage(save("PurchaseProgrammeEdit", "voucherID", "FA-01-B", "amount", "46000"), "form");
		// The change must be stored under its own voucher id and linked to the request.
		assertEquals(1, count("select count(*) from TPURCHASEPROGRAMMEEDIT where FVOUCHERID = 'FA-01-B' and FPURCHASEPLAN = ?", plan()));
		assertTrue(ui.open("TenderPurchaseProgrammeQuery").body.contains("FA-01"));
	}

	/** A direct purchase's budget subjects are lines of its form's grid; a subject entered there is saved with the application. */
	@Test
	public void job3bDirectPurchaseSubjectEnteredInItsGrid() throws Exception {
		assertPage(ui.post("DirectPurchaseApply", "create"), "form");
		pick("DirectPurchaseApply", "project", "Project", "PUPRJ");
		// Direct-purchase budget subjects, posted as one new grid row.
		ui.multipart("DirectPurchaseApply", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"directPurchaseSubjectLine\",\"edit\":true}");
		assertPage(ui.multipart("DirectPurchaseApply", "save", "JsonDataSrc_directPurchaseSubjectLine", "[{\"oid\":\"W6NDPS1\",\"oprStatus\":\"-1\","
				+ "\"subjectName\":\"W6N办公耗材\",\"amount\":\"2800\",\"remark\":\"W6N急用\"}]", "model.oprValueObject.voucherID", "W6N-ZC1",
				"model.oprValueObject.budgetcost", "2800"), "form");
		// The amount is cast to int so the check reads 2800 and not a ten-decimal value.
		assertEquals("W6N办公耗材 2800 W6N急用", value("select concat(l.FSUBJECTNAME, ' ', cast(l.FAMOUNT as int), ' ', l.FREMARK) from TDIRECTPURCHASESUBJECTLINE l"
				+ " join TDIRECTPURCHASEAPPLY a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W6N-ZC1'"));
	}

	/** A validated plan's name with number is its voucher ID and its name. */
	@Test
	public void job3cPlanNameNoIsVoucherIdAndName() throws Exception {
		// FNAMENO is the voucher id, an underscore, and the name: CG-01 + "_" + 外墙涂料采购.
		assertEquals("CG-01_外墙涂料采购", value("select FNAMENO from TPURCHASEPLAN where FOID = ?", plan()));
	}

	/** A programme's review group (a line per member) is a grid of its form; a member and his roles entered there are saved. */
	@Test
	public void job4bReviewMemberEnteredInItsGrid() throws Exception {
		// A request of its own, not entrusted, so this programme does not touch the cached FA-01.
		String p = plan("W6N-CG1", "W6N石材采购", false);
		assertPage(ui.post("PurchaseProgramme", "create", "purPlanOid", p), "form");
		ui.multipart("PurchaseProgramme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"purchaseProgrammeGroupLine\",\"edit\":true}");
		// The staff cell ends with PUS1. The attachment grid is posted as an empty array, as the
		// page posts a grid with no rows.
		assertPage(ui.multipart("PurchaseProgramme", "save", "JsonDataSrc_purchaseProgrammeGroupLine", "[{\"oid\":\"W6NPGL1\",\"oprStatus\":\"-1\",\"staff\":\"赵采购,PU-E1,PUS1\","
				+ "\"leader\":\"true\",\"tech\":\"true\"}]", "JsonDataSrc_attachments", "[]", "model.oprValueObject.voucherID", "W6N-FA9", "model.oprValueObject.amount", "50000"), "form");
		// The boolean columns read as TRUE and TRUE inside concat.
		assertEquals("PUS1 TRUE TRUE", value("select concat(l.FSTAFF, ' ', l.FLEADER, ' ', l.FTECH) from TPURCHASEPROGRAMMEGROUPLINE l join TPURCHASEPROGRAMME g on g.FOID = l.FPARENTOID"
				+ " where g.FVOUCHERID = 'W6N-FA9'"));
	}

	/** A programme change's review group (a line per member) is a grid of its form; a member entered there is saved. */
	@Test
	public void job4cChangedReviewMemberEnteredInItsGrid() throws Exception {
		// Another separate request, this time for a programme change.
		String p = plan("W6N-CG2", "W6N幕墙采购", false);
		assertPage(ui.post("PurchaseProgrammeEdit", "create", "purPlanOid", p), "form");
		ui.multipart("PurchaseProgrammeEdit", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"purchaseProgrammeEditGroupLine\",\"edit\":true}");
		// The change's group line uses a business flag where the programme's line uses a tech
		// flag.
		assertPage(ui.multipart("PurchaseProgrammeEdit", "save", "JsonDataSrc_purchaseProgrammeEditGroupLine", "[{\"oid\":\"W6NPEG1\",\"oprStatus\":\"-1\","
				+ "\"staff\":\"赵采购,PU-E1,PUS1\",\"leader\":\"true\",\"business\":\"true\"}]", "JsonDataSrc_attachments", "[]", "model.oprValueObject.voucherID", "W6N-FB9",
				"model.oprValueObject.amount", "46000"), "form");
		// Same join shape as the programme's group, through FPARENTOID.
		assertEquals("PUS1 TRUE TRUE", value("select concat(l.FSTAFF, ' ', l.FLEADER, ' ', l.FBUSINESS) from TPURCHASEPROGRAMMEEDITGROUPLINE l"
				+ " join TPURCHASEPROGRAMMEEDIT g on g.FOID = l.FPARENTOID where g.FVOUCHERID = 'W6N-FB9'"));
	}

	/**
	 * A review member's roles left unticked in the grids of a programme and of its change, posted "false" as the check
	 * box columns post them; before, these columns were text columns (7), and the posted "false" was set through OGNL as true.
	 */
	@Test
	public void job4dReviewMemberRolesUnsetInTheirGrids() throws Exception {
		// A separate request keeps these group lines apart from job4b's.
		String p = plan("W6R4D-CG1", "W6R4D石材采购", false);
		assertPage(ui.post("PurchaseProgramme", "create", "purPlanOid", p), "form");
		ui.multipart("PurchaseProgramme", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"purchaseProgrammeGroupLine\",\"edit\":true}");
		// tech and business are posted as the string false, as a check box column posts an
		// unticked box.
		assertPage(ui.multipart("PurchaseProgramme", "save", "JsonDataSrc_purchaseProgrammeGroupLine", "[{\"oid\":\"W6R4DPGL1\",\"oprStatus\":\"-1\",\"staff\":\"赵采购,PU-E1,PUS1\","
				+ "\"leader\":\"true\",\"tech\":\"false\",\"business\":\"false\"}]", "JsonDataSrc_attachments", "[]", "model.oprValueObject.voucherID", "W6R4D-FA1",
				"model.oprValueObject.amount", "50000"), "form");
		// Each "false" must be stored as FALSE; only leader is TRUE.
		assertEquals("PUS1 TRUE FALSE FALSE", value("select concat(l.FSTAFF, ' ', l.FLEADER, ' ', l.FTECH, ' ', l.FBUSINESS) from TPURCHASEPROGRAMMEGROUPLINE l"
				+ " join TPURCHASEPROGRAMME g on g.FOID = l.FPARENTOID where g.FVOUCHERID = 'W6R4D-FA1'"));
		// The second half runs the same check on a programme change.
		String q = plan("W6R4D-CG2", "W6R4D幕墙采购", false);
		assertPage(ui.post("PurchaseProgrammeEdit", "create", "purPlanOid", q), "form");
		ui.multipart("PurchaseProgrammeEdit", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"purchaseProgrammeEditGroupLine\",\"edit\":true}");
		// Here leader and business are unticked and tech is ticked.
		assertPage(ui.multipart("PurchaseProgrammeEdit", "save", "JsonDataSrc_purchaseProgrammeEditGroupLine", "[{\"oid\":\"W6R4DPEG1\",\"oprStatus\":\"-1\","
				+ "\"staff\":\"赵采购,PU-E1,PUS1\",\"leader\":\"false\",\"tech\":\"true\",\"business\":\"false\"}]", "JsonDataSrc_attachments", "[]",
				"model.oprValueObject.voucherID", "W6R4D-FB1", "model.oprValueObject.amount", "46000"), "form");
		// The stored flags must match the posted ones column by column.
		assertEquals("PUS1 FALSE TRUE FALSE", value("select concat(l.FSTAFF, ' ', l.FLEADER, ' ', l.FTECH, ' ', l.FBUSINESS) from TPURCHASEPROGRAMMEEDITGROUPLINE l"
				+ " join TPURCHASEPROGRAMMEEDIT g on g.FOID = l.FPARENTOID where g.FVOUCHERID = 'W6R4D-FB1'"));
	}

	/** The programme's tender: issued to two bidders, its steps, both bids in, evaluated online, negotiated, awarded, notified, closed. */
	@Test
	public void job5Tender() throws Exception {
		// The cached programme FA-01.
		String g = programme();
		// Supplier oids PUT01 and PUT02.
		String a = supplier("T01", "甲建设"), b = supplier("T02", "乙装饰");
		assertPage(ui.open("OutMarkedStick"), "headerlist");
		// Without purchaseProgrammeOid, the create must be refused with the programme-required
		// message.
		Response none = ui.post("OutMarkedStick", "create");
		assertTrue(message(none), message(none).contains("采购方案不能为空!"));
		assertPage(ui.post("OutMarkedStick", "create", "purchaseProgrammeOid", g), "form");
		// The issue is saved without an answer time, so the screen refuses it.
		Response noAnswer = save("OutMarkedStick", "voucherID", "FB-01");
		assertTrue(message(noAnswer), message(noAnswer).contains("答疑截至时间不能为空！"));
		// Each call adds one bidder line with its supplier picked; the lines are saved on the
		// form, which is saved later.
		line("OutMarkedStick", "inMarkedList", new String[][] { { "outMarkedProvider", "ProviderDirectory", a } });
		line("OutMarkedStick", "inMarkedList", new String[][] { { "outMarkedProvider", "ProviderDirectory", b } });
		// All three times are posted in the second save.
		assertPage(save("OutMarkedStick", "voucherID", "FB-01", "realOutMarkedTime", "2027-01-05 09:00:00", "answerTime", "2027-01-10 17:00:00",
				"sendMarkedTime", "2027-01-20 17:00:00"), "form");
		// The issue's oid, filtered by status 3 and version 1.
		Object issue = value("select FOID from TOUTMARKEDCONTORL where FPURCHASEPROGRAMME = ? and FSTATUS = 3 and FVERSION = 1", g);
		assertNotNull(issue);
		// Both bidders must be lines of that issue.
		assertEquals(2, count("select count(*) from TINMARKEDLIST where FPARENT = ? and FOUTMARKEDPROVIDER in (?, ?)", issue, a, b));
		// Pairs of screen and table. The loop saves each step and then reads the step's status
		// from its table.
		String[][] steps = { { "TenderNotice", "TTENDERNOTICE" }, { "TenderFileManagement", "TTENDERFILE" }, { "SendMarkedStick", "TSENDMARKED" },
				{ "TenderAnswer", "TTENDERANSWER" }, { "TenderChangeTime", "TTENDERCHANGETIME" }, { "TenderOpenning", "TTENDEROPENNING" } };
		for (String[] s : steps) {
			assertPage(ui.open(s[0]), "headerlist");
			// Both parameter names carry the programme oid, so the same request serves every
			// screen in the table.
			assertPage(ui.post(s[0], "create", "purchaseProgrammeOid", g, "ppOid", g), "form");
			// the time change moves the bids' deadline
			assertPage(save(s[0], "voucherID", "V-" + s[0], "tenderEndTime", "2027-01-25 17:00:00"), "form");
			// count() reads FSTATUS, which must be 3 for each step's voucher V-<screen>.
			assertEquals(s[0], 3, count("select FSTATUS from " + s[1] + " where FVOUCHERID = ?", "V-" + s[0]));
		}
		assertPage(ui.post("ProviderTenderQuestion", "create"), "form");
		pick("ProviderTenderQuestion", "purchaseProgramme", "PurchaseProgramme", g);
		pick("ProviderTenderQuestion", "providerDirectory", "ProviderDirectory", a);
		assertPage(save("ProviderTenderQuestion", "voucherID", "DY-01", "remark", "工期能否顺延？"), "form");
		// One bid from each bidder.
		for (String p : new String[] { a, b }) {
			assertPage(ui.post("ProviderTender", "create", "purchaseProgrammeOid", g), "form");
			pick("ProviderTender", "providerDirectory", "ProviderDirectory", p);
			// p == a compares references. It is true only for a's own String object, so the
			// amounts are 45000 for a and 47000 for b.
			assertPage(save("ProviderTender", "amount", p == a ? "45000" : "47000", "tenderState", "3"), "form");
		}
		// The bids of status 3 add up to 45000 + 47000 = 92000.
		assertEquals(92000, count("select sum(FAMOUNT) from TPROVIDERTENDER where FSTATUS = 3 and FPURCHASEPROGRAMME = ?", g));
		// the business evaluation names its evaluator: the purchaser's own staff
		assertPage(ui.post("TenderExegetic", "create", "purchaseProgrammeOid", g, "type", "2"), "form");
		// createDetail with staff PUS1 adds the evaluator line.
		ui.post("TenderExegetic", "createDetail", "property", "tenderExegeticLine", "staff", "PUS1");
		assertPage(save("TenderExegetic", "voucherID", "V-TenderExegetic"), "form");
		// count() reads FSTATUS here and expects 3.
		assertEquals(3, count("select FSTATUS from TTENDEREXEGETIC where FVOUCHERID = 'V-TenderExegetic'"));
		// the evaluation in force opens the evaluation results of its version
		assertEquals(1, count("select count(*) from TEXEGETICMARKED where FPURCHASEPROGRAMME = ? and FVERSION = 1", g));
		// the evaluator finds the online evaluation among his own, and completes it once its upload row is cleared
		Object[] online = { value("select FOID from TTENDEREXEGETICONLINE where FPURCHASEPROGRAMME = ? and FGESTOR = 'PUS1' and FSTATUS = 1"
				+ " and FTENDEREXEGETICTYPE = 2 and FEVALUATIONTYPE = 1", g), value("select FVOUCHERID from TTENDEREXEGETICONLINE where FGESTOR = 'PUS1'") };
		// The evaluator's list must show that voucher id.
		assertTrue(ui.open("TenderExegeticOnline").body.contains((String) online[1]));
		assertPage(ui.post("TenderExegeticOnline", "modify", "oid", online[0]), "form");
		Response unsent = save("TenderExegeticOnline", "remark", "报价合理");
		// A plain save still has the preset required attachment rows, so it is refused.
		assertTrue(message(unsent), message(unsent).contains("“必须上传”的附件行未上传文件！"));
		// The multipart save posts an empty attachment grid, and this time the save succeeds.
		assertPage(ui.multipart("TenderExegeticOnline", "save", "JsonDataSrc_attachments", "[]", "model.oprValueObject.remark", "报价合理"), "form");
		// Status 3, the remark saved, and a completion time set.
		assertEquals("3 报价合理", value("select concat(FSTATUS, ' ', FREMARK) from TTENDEREXEGETICONLINE where FCOMPLETETIME is not null and FOID = ?", online[0]));
		assertPage(ui.post("TenderNegotiation", "create", "purchaseProgrammeOid", g), "form");
		// One negotiation line for the first bidder.
		line("TenderNegotiation", "tenderNegotiationLine", new String[][] { { "providerDirectory", "ProviderDirectory", a } });
		assertPage(save("TenderNegotiation", "voucherID", "TP-01"), "form");
		// awarded to the first bidder
		assertPage(ui.open("DecideMarkedStick"), "headerlist");
		assertPage(ui.post("DecideMarkedStick", "create", "purchaseProgrammeOid", g), "form");
		// Result JG01 was made in job1.
		String passed = (String) value("select FOID from TEXEGETICMARKEDRESULT where FCODE = 'JG01'");
		// The award line names bidder a and result JG01, marked true, with a final quotation of
		// 45000 for version 1.
		line("DecideMarkedStick", "tenderDepartmentList", new String[][] { { "tenderProvider", "ProviderDirectory", a },
				{ "exegeticMarkedResult", "ExegeticMarkedResult", passed } }, "ifMarked", "true", "finalQuotation", "45000", "version", "1");
		assertPage(save("DecideMarkedStick", "voucherID", "DB-01"), "form");
		assertEquals(1, count("select count(*) from TDECIDEMARKED d join TTENDERDEPARTMENTLIST l on l.FPARENT = d.FOID where d.FSTATUS = 3"
				+ " and d.FPURCHASEPROGRAMME = ? and l.FTENDERPROVIDER = ?", g, a));
		assertPage(ui.post("TenderNotification", "create", "purchaseProgrammeOid", g), "form");
		pick("TenderNotification", "providerDirectory", "ProviderDirectory", b);
		// Bidder b is not among the award's bidders, so the notification to b is refused with a
		// message naming b.
		Response loser = save("TenderNotification", "voucherID", "TZ-00");
		assertTrue(message(loser), message(loser).contains("乙装饰未在定标投标单位列表中，请核实!"));
		// The pick is changed to a on the same form, and the next save goes through.
		pick("TenderNotification", "providerDirectory", "ProviderDirectory", a);
		assertPage(save("TenderNotification", "voucherID", "TZ-01"), "form");
		assertEquals(1, count("select count(*) from TTENDERNOTIFICATION where FPURCHASEPROGRAMME = ? and FPROVIDERDIRECTORY = ?", g, a));
		// the managers' list shows the stage the programme's tender has reached
		ui.open("ManagerPurchaseProgramme");
		// An empty property with dataKey queryList and pageKey queryPage points the grid at the
		// list's query result, not at a detail property.
		ui.multipart("ManagerPurchaseProgramme", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"\",\"dataKey\":\"queryList\",\"pageKey\":\"queryPage\"}");
		String managed = ui.multipart("ManagerPurchaseProgramme", "getJqGridData", "isAjaxEvent", "true", "property", "").body;
		// The grid JSON must hold FA-01 with these two computed values; the test checks the values
		// without computing them.
		assertTrue(managed, managed.contains("\"voucherID\":\"FA-01\"") && managed.contains("\"amountDifference\":50000,")
				&& managed.contains("\"differenceRate\":100"));
		assertPage(ui.post("FailMarked", "create", "purchaseProgrammeOid", g), "form");
		// The programme is already awarded, so failing the tender is refused with a message naming
		// FA-01.
		Response failed = save("FailMarked", "voucherID", "LB-01");
		assertTrue(message(failed), message(failed).contains("招标编号:FA-01 已定标，不能操作，请核实！"));
		assertPage(ui.post("MarkedCloseStick", "create", "purchaseProgrammeOid", g), "form");
		// Closing the tender is allowed after the award.
		assertPage(save("MarkedCloseStick", "voucherID", "GB-01", "closeCause", "已定标"), "form");
		assertEquals(1, count("select count(*) from TMARKEDCLOSE where FPURCHASEPROGRAMME = ?", g));
	}

	/** An online evaluation's bidders (a line each) are the lines of its form's grid; a bidder's score entered there is saved. */
	@Test
	public void job5bOnlineScoreEnteredInItsGrid() throws Exception {
		// A programme at version 1, the same version as the online evaluation below.
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FLASTVERSION, FSTATUS, FCOMPANYOID) VALUES ('W7MPP1', 'W7M-FA1', 1, 3, ?)", COMPANY);
		String p = supplier("W7MT1", "W7M丙建设");
		// The online evaluation starts at status 1, with evaluation type 2 and mode 1.
		exec("INSERT INTO TTENDEREXEGETICONLINE (FOID, FVOUCHERID, FPURCHASEPROGRAMME, FVERSION, FTENDEREXEGETICTYPE, FEVALUATIONTYPE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W7MEO1', 'W7M-PB1', 'W7MPP1', 1, 2, 1, 1, ?)", COMPANY);
		// One bidder line for supplier p, inserted directly.
		exec("INSERT INTO TTENDEREXEGETICONLINELINE (FOID, FPARENT, FPROVIDERDIRECTORY, FSTATUS, FCOMPANYOID) VALUES ('W7MEOL1', 'W7MEO1', ?, 1, ?)", p, COMPANY);
		assertPage(ui.post("TenderExegeticOnline", "modify", "oid", "W7MEO1"), "form");
		ui.multipart("TenderExegeticOnline", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"tenderExegeticOnlineLine\",\"edit\":true}");
		// The stored line must come back in the grid's data.
		String data = ui.multipart("TenderExegeticOnline", "getJqGridData", "isAjaxEvent", "true", "property", "tenderExegeticOnlineLine").body;
		assertTrue(data, data.contains("\"oid\":\"W7MEOL1\""));
		// oprStatus 2 is posted for the existing row, which gets a score of 86.5 and a remark.
		assertPage(ui.multipart("TenderExegeticOnline", "save", "JsonDataSrc_attachments", "[]", "JsonDataSrc_tenderExegeticOnlineLine",
				"[{\"oid\":\"W7MEOL1\",\"oprStatus\":\"2\",\"score\":\"86.5\",\"remark\":\"W7M报价最低\"}]", "model.oprValueObject.remark", "W7M"), "form");
		// The cast to decimal(5,1) makes the score read 86.5.
		assertEquals("86.5 W7M报价最低", value("select concat(cast(FSCORE as decimal(5,1)), ' ', FREMARK) from TTENDEREXEGETICONLINELINE where FOID = 'W7MEOL1'"));
	}

	/** A tender notice's bidding suppliers are added in its form's grid (a line each); a supplier picked there is saved. */
	@Test
	public void job5cNoticeSupplierEnteredInItsGrid() throws Exception {
		String p = supplier("W7MT2", "W7M丁装饰");
		// A notice created without a programme oid.
		assertPage(ui.post("TenderNotice", "create"), "form");
		ui.multipart("TenderNotice", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"tenderNoticeSupplierLine\",\"edit\":true}");
		// The supplier cell ends with p, and only that oid is stored.
		assertPage(ui.multipart("TenderNotice", "save", "JsonDataSrc_tenderNoticeSupplierLine", "[{\"oid\":\"W7MTNS1\",\"oprStatus\":\"-1\",\"supplier\":\"W7M丁装饰,W7MT2,"
				+ p + "\"}]", "model.oprValueObject.voucherID", "W7M-TN1"), "form");
		assertEquals(p, value("select l.FSUPPLIER from TTENDERNOTICESUPPLIERLINE l join TTENDERNOTICE t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W7M-TN1'"));
	}

	/** A negotiation's bidders (a line each) are added in its form's grid; a supplier picked there is saved. */
	@Test
	public void job5dNegotiationSupplierEnteredInItsGrid() throws Exception {
		// FLASTVERSION is 0 here; the award test in job5h uses the same value.
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FLASTVERSION, FSTATUS, FCOMPANYOID) VALUES ('W6NPP1', 'W6N-FA1', 0, 3, ?)", COMPANY);
		String p = supplier("W6NT1", "W6N甲建设");
		assertPage(ui.post("TenderNegotiation", "create", "purchaseProgrammeOid", "W6NPP1"), "form");
		ui.multipart("TenderNegotiation", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"tenderNegotiationLine\",\"edit\":true}");
		// One new negotiation line whose supplier cell ends with p.
		assertPage(ui.multipart("TenderNegotiation", "save", "JsonDataSrc_tenderNegotiationLine", "[{\"oid\":\"W6NTNL1\",\"oprStatus\":\"-1\",\"providerDirectory\":\"W6N甲建设,W6NT1,"
				+ p + "\"}]", "model.oprValueObject.voucherID", "W6N-TP1"), "form");
		// The stored line must hold exactly p.
		assertEquals(p, value("select l.FPROVIDERDIRECTORY from TTENDERNEGOTIATIONLINE l join TTENDERNEGOTIATION t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W6N-TP1'"));
	}

	/** An issue's bidders (a line each) are added in its form's grid; a supplier and its contact entered there are saved. */
	@Test
	public void job5eIssueBidderEnteredInItsGrid() throws Exception {
		// A programme of its own for this issue.
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FLASTVERSION, FSTATUS, FCOMPANYOID) VALUES ('W6NPP2', 'W6N-FA2', 0, 3, ?)", COMPANY);
		String p = supplier("W6NT2", "W6N乙建设");
		assertPage(ui.post("OutMarkedStick", "create", "purchaseProgrammeOid", "W6NPP2"), "form");
		ui.multipart("OutMarkedStick", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"inMarkedList\",\"edit\":true}");
		// The answer and sending times are posted because the issue refuses a save without an
		// answer time, as job5 shows.
		assertPage(ui.multipart("OutMarkedStick", "save", "JsonDataSrc_inMarkedList", "[{\"oid\":\"W6NIML1\",\"oprStatus\":\"-1\",\"outMarkedProvider\":\"W6N乙建设,W6NT2,"
				+ p + "\",\"linkMan\":\"W6N王工\"}]", "model.oprValueObject.voucherID", "W6N-FB1", "model.oprValueObject.answerTime", "2027-01-10 17:00:00",
				"model.oprValueObject.sendMarkedTime", "2027-01-20 17:00:00"), "form");
		// The expected value is the supplier's oid, a space, then the contact.
		assertEquals(p + " W6N王工", value("select concat(l.FOUTMARKEDPROVIDER, ' ', l.FLINKMAN) from TINMARKEDLIST l join TOUTMARKEDCONTORL o on o.FOID = l.FPARENT"
				+ " where o.FVOUCHERID = 'W6N-FB1'"));
	}

	/** A pre-qualification's candidates (a line each) are added in its form's grid; a supplier chosen there is saved. */
	@Test
	public void job5fPrequalifiedSupplierEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FLASTVERSION, FSTATUS, FCOMPANYOID) VALUES ('W6NPP3', 'W6N-FA3', 0, 3, ?)", COMPANY);
		String p = supplier("W6NT3", "W6N丙建设");
		// A pre-qualification for the directly inserted programme.
		assertPage(ui.post("SupplierQualificationPredict", "create", "purchaseProgrammeOid", "W6NPP3"), "form");
		ui.multipart("SupplierQualificationPredict", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"tenderUnitList\",\"edit\":true}");
		// selected is posted as "true" in the check box column, alongside the contact.
		assertPage(ui.multipart("SupplierQualificationPredict", "save", "JsonDataSrc_tenderUnitList", "[{\"oid\":\"W6NTUL1\",\"oprStatus\":\"-1\",\"tenderUnit\":\"W6N丙建设,W6NT3,"
				+ p + "\",\"selected\":\"true\",\"linkMan\":\"W6N李工\"}]", "model.oprValueObject.voucherID", "W6N-RW1"), "form");
		// The candidate's supplier oid and contact must be stored.
		assertEquals(p + " W6N李工", value("select concat(l.FTENDERUNIT, ' ', l.FLINKMAN) from TTENDERUNITLIST l join TSUPPLIERQUALIFICATIONPREDICT q on q.FOID = l.FPARENT"
				+ " where q.FVOUCHERID = 'W6N-RW1'"));
	}

	/** A pre-qualification's candidate left unselected in its form's grid (a check box column) is stored unselected, a selected one selected. */
	@Test
	public void job5fPrequalifiedSupplierNotSelectedInItsGrid() throws Exception {
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FLASTVERSION, FSTATUS, FCOMPANYOID) VALUES ('W6R3PP1', 'W6R3-FA1', 0, 3, ?)", COMPANY);
		String p = supplier("W6R3T1", "W6R3甲建设");
		String q = supplier("W6R3T2", "W6R3乙建设");
		assertPage(ui.post("SupplierQualificationPredict", "create", "purchaseProgrammeOid", "W6R3PP1"), "form");
		ui.multipart("SupplierQualificationPredict", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"tenderUnitList\",\"edit\":true}");
		// Two rows in one save: the first unticked, the second ticked.
		assertPage(ui.multipart("SupplierQualificationPredict", "save", "JsonDataSrc_tenderUnitList", "[{\"oid\":\"W6R3TUL1\",\"oprStatus\":\"-1\",\"tenderUnit\":\"W6R3甲建设,W6R3T1,"
				+ p + "\",\"selected\":\"false\"},{\"oid\":\"W6R3TUL2\",\"oprStatus\":\"-1\",\"tenderUnit\":\"W6R3乙建设,W6R3T2," + q + "\",\"selected\":\"true\"}]",
				"model.oprValueObject.voucherID", "W6R3-RW1"), "form");
		// String.valueOf turns the boolean column into "false" or "true" for the comparison. Each
		// row is found by its supplier.
		assertEquals("false", String.valueOf(value("select l.FSELECTED from TTENDERUNITLIST l join TSUPPLIERQUALIFICATIONPREDICT q on q.FOID = l.FPARENT"
				+ " where q.FVOUCHERID = 'W6R3-RW1' and l.FTENDERUNIT = ?", p)));
		assertEquals("true", String.valueOf(value("select l.FSELECTED from TTENDERUNITLIST l join TSUPPLIERQUALIFICATIONPREDICT q on q.FOID = l.FPARENT"
				+ " where q.FVOUCHERID = 'W6R3-RW1' and l.FTENDERUNIT = ?", q)));
	}

	/** A bid receipt's bidders (a line each) are added in its form's grid; a bidder and its bid's amount entered there are saved. */
	@Test
	public void job5gBidAmountEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FLASTVERSION, FSTATUS, FCOMPANYOID) VALUES ('W6NPP4', 'W6N-FA4', 0, 3, ?)", COMPANY);
		String p = supplier("W6NT5", "W6N戊建设");
		// A bid receipt for the inserted programme.
		assertPage(ui.post("SendMarkedStick", "create", "purchaseProgrammeOid", "W6NPP4"), "form");
		ui.multipart("SendMarkedStick", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"outMarkedProvider\",\"edit\":true}");
		// The property and the supplier cell are both named outMarkedProvider.
		assertPage(ui.multipart("SendMarkedStick", "save", "JsonDataSrc_outMarkedProvider", "[{\"oid\":\"W6NOMP1\",\"oprStatus\":\"-1\",\"outMarkedProvider\":\"W6N戊建设,W6NT5,"
				+ p + "\",\"tenderMoney\":\"48000\"}]", "model.oprValueObject.voucherID", "W6N-HB1"), "form");
		// The amount is cast to int so the check reads 48000.
		assertEquals(p + " 48000", value("select concat(l.FOUTMARKEDPROVIDER, ' ', cast(l.FTENDERMONEY as int)) from TOUTMARKEDPROVIDER l join TSENDMARKED s on s.FOID = l.FPARENT"
				+ " where s.FVOUCHERID = 'W6N-HB1'"));
	}

	/** An award's contract plans (a line each, copied from the programme's) are lines of its form's grid; the amount entered there is saved. */
	@Test
	public void job5hAwardPlanAmountEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FLASTVERSION, FSTATUS, FCOMPANYOID) VALUES ('W6R2PP1', 'W6R2-FA1', 0, 3, ?)", COMPANY);
		// A contract-plan line of the programme, with plan and remaining amount 60000 and amount
		// 0.
		exec("INSERT INTO TPURCHASEPROGRAMMECONTRACTPLANLINE (FOID, FPARENTOID, FCONTRACTPLAN, FPLANAMOUNT, FSURPLUSAMOUNT, FAMOUNT, FINDEX, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W6R2PCL1', 'W6R2PP1', 'W6R2外墙规划', 60000, 60000, 0, 1, 3, ?)", COMPANY);
		assertPage(ui.post("DecideMarkedStick", "create", "purchaseProgrammeOid", "W6R2PP1"), "form");
		ui.multipart("DecideMarkedStick", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"decideMarkedContractPlanLine\",\"edit\":true}");
		// The award copies the programme's line with an oid the test does not know, so the oid is
		// read from the grid data.
		String data = ui.multipart("DecideMarkedStick", "getJqGridData", "isAjaxEvent", "true", "property", "decideMarkedContractPlanLine").body;
		// The first "oid" in the grid JSON is taken as the copied line's oid.
		Matcher row = Pattern.compile("\"oid\":\"(\\w+)\"").matcher(data);
		assertTrue(data, row.find() && data.contains("W6R2外墙规划"));
		// oprStatus 1 is posted for the copied row, with an amount of 45000.
		assertPage(ui.multipart("DecideMarkedStick", "save", "JsonDataSrc_decideMarkedContractPlanLine", "[{\"oid\":\"" + row.group(1) + "\",\"oprStatus\":\"1\","
				+ "\"amount\":\"45000\"}]", "JsonDataSrc_attachments", "[]", "model.oprValueObject.voucherID", "W6R2-DB1"), "form");
		// The award's own line must keep the plan name and take the 45000.
		assertEquals("W6R2外墙规划 45000", value("select concat(l.FCONTRACTPLAN, ' ', cast(l.FAMOUNT as int)) from TDECIDEMARKEDCONTRACTPLANLINE l"
				+ " join TDECIDEMARKED d on d.FOID = l.FPARENT where d.FVOUCHERID = 'W6R2-DB1'"));
	}

	/** An offline business evaluation's bidders (a line each) are lines of its result's grid; the score entered there is saved. */
	@Test
	public void job5iBusinessScoreEnteredInItsGrid() throws Exception {
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FLASTVERSION, FSTATUS, FCOMPANYOID) VALUES ('W6R2PP2', 'W6R2-FA2', 1, 3, ?)", COMPANY);
		String p = supplier("W6R2T1", "W6R2甲建设");
		// An offline evaluation record (mode 2) of type 2 at status 1.
		exec("INSERT INTO TEXEGETICMARKED (FOID, FVOUCHERID, FPURCHASEPROGRAMME, FVERSION, FTENDEREXEGETICTYPE, FEVALUATIONTYPE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W6R2EM1', 'W6R2-PJ1', 'W6R2PP2', 1, 2, 2, 1, ?)", COMPANY);
		// One bidder line with a rate of 100.
		exec("INSERT INTO TOUTMARKEDPROVIDERA (FOID, FPARENT, FOUTMARKEDPROVIDER, FBIZRATE, FSTATUS, FCOMPANYOID) VALUES ('W6R2OMA1', 'W6R2EM1', ?, 100, 1, ?)", p, COMPANY);
		assertPage(ui.post("ExegeticMarkedStick", "modify", "oid", "W6R2EM1"), "form");
		ui.multipart("ExegeticMarkedStick", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"outMarkedProvidera\",\"edit\":true}");
		String data = ui.multipart("ExegeticMarkedStick", "getJqGridData", "isAjaxEvent", "true", "property", "outMarkedProvidera").body;
		assertTrue(data, data.contains("\"oid\":\"W6R2OMA1\""));
		// oprStatus 0 is posted for the existing row, with a business score of 88.
		assertPage(ui.multipart("ExegeticMarkedStick", "save", "JsonDataSrc_outMarkedProvidera", "[{\"oid\":\"W6R2OMA1\",\"oprStatus\":\"0\",\"businessExegetic\":\"88\"}]",
				"JsonDataSrc_attachments", "[]"), "form");
		// Saving the result puts the header at status 3 and keeps the score 88.
		assertEquals("3 88", value("select concat(e.FSTATUS, ' ', cast(l.FBUSINESSEXEGETIC as int)) from TOUTMARKEDPROVIDERA l join TEXEGETICMARKED e on e.FOID = l.FPARENT"
				+ " where l.FOID = 'W6R2OMA1'"));
	}

	/** An agent application for an entrusted plan, the notice audit, the evaluation audit. */
	@Test
	public void job6AgentTendering() throws Exception {
		assertPage(ui.open("TenderAgentApp"), "headerlist");
		assertPage(ui.post("TenderAgentApp", "create"), "form");
		// The cached request was made with entrust false.
		pick("TenderAgentApp", "purchasePlan", "PurchasePlan", plan());
		Response own = save("TenderAgentApp", "voucherID", "WT-00", "agentName", "华建装饰");
		// So the agent application for it is refused.
		assertTrue(message(own), message(own).contains("该采购申请单不允许委托采购，请核实！"));
		// Request CG-02 is made with entrust true.
		String entrusted = plan("CG-02", "幕墙工程", true);
		assertPage(ui.post("TenderAgentApp", "create"), "form");
		pick("TenderAgentApp", "purchasePlan", "PurchasePlan", entrusted);
		// The same application for the entrusted request is accepted.
		assertPage(save("TenderAgentApp", "voucherID", "WT-01", "agentName", "华建装饰"), "form");
		assertEquals(1, count("select count(*) from TTENDERAGENTAPP where FPURCHASEPLAN = ? and FSTATUS = 3", entrusted));
		assertPage(ui.open("TenderNoticeAuditing"), "headerlist");
		// Oid of the notice audit, looked up by voucher id.
		String notice = saveNew("TenderNoticeAuditing", "TTENDERNOTICEAUDITING", "GG-01", "voucherID", "GG-01");
		assertPage(ui.open("ExegeticMarkedAuditing"), "headerlist");
		assertPage(ui.post("ExegeticMarkedAuditing", "create"), "form");
		// The evaluation audit is tied to that notice audit.
		pick("ExegeticMarkedAuditing", "tenderNoticeAuditing", "TenderNoticeAuditing", notice);
		assertPage(save("ExegeticMarkedAuditing", "voucherID", "PS-01", "pitchProviderPrice", "45000"), "form");
		// count() reads the stored price, 45000.
		assertEquals(45000, count("select FPITCHPROVIDERPRICE from TEXEGETICMARKEDAUDITING where FVOUCHERID = 'PS-01' and FTENDERNOTICEAUDITING = ?", notice));
	}

	/** An evaluation audit's blocked bidders are added in its form's grid (a line each); a bidder entered there is saved. */
	@Test
	public void job6bBlockedBidderEnteredInItsGrid() throws Exception {
		// The notice audit is looked up only by its voucher id, W6R2-GG1.
		saveNew("TenderNoticeAuditing", "TTENDERNOTICEAUDITING", "W6R2-GG1", "voucherID", "W6R2-GG1");
		assertPage(ui.post("ExegeticMarkedAuditing", "create"), "form");
		// findByProperty picks the notice audit by its typed voucher id, so the test needs no oid
		// for it.
		WebSupport.get(ui.client, "/Prompt.action?operation=findByProperty&activitycode=ExegeticMarkedAuditing&MClassCode=TenderNoticeAuditing"
				+ "&relation=tenderNoticeAuditing&property=voucherID&value=W6R2-GG1");
		ui.multipart("ExegeticMarkedAuditing", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"blockedBidderList\",\"edit\":true}");
		// One blocked bidder row, posted together with the header fields and an empty attachment
		// grid.
		assertPage(ui.multipart("ExegeticMarkedAuditing", "save", "JsonDataSrc_blockedBidderList", "[{\"oid\":\"W6R2BBL1\",\"oprStatus\":\"-1\","
				+ "\"bidderName\":\"W6R2乙装饰\",\"quotation\":\"47000\",\"explain\":\"W6R2报价偏高\"}]", "JsonDataSrc_attachments", "[]",
				"model.oprValueObject.voucherID", "W6R2-PS1", "model.oprValueObject.pitchProviderPrice", "45000"), "form");
		// The quotation is cast to int, so the check reads 47000.
		assertEquals("W6R2乙装饰 47000 W6R2报价偏高", value("select concat(l.FBIDDERNAME, ' ', cast(l.FQUOTATION as int), ' ', l.FEXPLAIN) from TBLOCKEDBIDDERLIST l"
				+ " join TEXEGETICMARKEDAUDITING a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W6R2-PS1'"));
	}

	/** A purchase contract registered from the plan: the plan is marked contracted. */
	@Test
	public void job7Contracts() throws Exception {
		// The cached request CG-01.
		String p = plan();
		assertPage(ui.open("ContractPurchase"), "headerlist");
		// The contract is created from the request, passed as modelId.
		assertPage(ui.post("ContractPurchase", "create", "modelId", p), "form");
		Response noDept = save("ContractPurchase", "voucherID", "HT-CG1", "title", "涂料采购合同");
		// The duty department is not picked yet, so the save is refused.
		assertTrue(message(noDept), message(noDept).contains("责任部门不能为空,请核实!"));
		// The department picked is PUD1, from the class setup.
		pick("ContractPurchase", "dutyDepartment", "Department", "PUD1");
		assertPage(save("ContractPurchase", "voucherID", "HT-CG1", "title", "涂料采购合同"), "form");
		// Title and department are checked through concat.
		assertEquals("涂料采购合同 PUD1", value("select concat(FTITLE, ' ', FDUTYDEPARTMENT) from TCONTRACT where FVOUCHERID = 'HT-CG1'"));
		// count() reads FTENDERSTATUS, which must be 10 once the contract is registered.
		assertEquals(10, count("select FTENDERSTATUS from TPURCHASEPLAN where FOID = ?", p));
	}

	/** The purchase ledger lists the plans; the amount-difference and open-tender reports read the tender's award (job5Tender). */
	@Test
	public void job8Statistics() throws Exception {
		// Makes sure CG-01 exists when this job runs by itself.
		plan();
		String ledger = ui.open("PurchaseLedger").body;
		assertTrue(ledger, ledger.contains("CG-01") && ledger.contains("外墙涂料采购"));
		String difference = ui.report("PurchaseAmountDifference");
		// The single row's difference is 50000 - 45000 = 5000: the request amount minus the
		// award's final quotation from job5.
		assertTrue(difference, difference.contains("\"totalNumber\":1,") && difference.contains("\"getAmount\":50000,\"pitchProviderPrice\":45000,\"differencePitchPrice\":5000"));
		// With a start date after the award, the report's rows come back empty.
		assertTrue(ui.report("PurchaseAmountDifference", "pitchProviderDate_s", "2099-01-01").contains("\"rows\":[]"));
		String open = ui.report("OpenTenderProportionAnalysis");
		// All of the award's price counts as open tender (100), and the invited sum is the string
		// "0".
		assertTrue(open, open.contains("\"pitchProviderPrice_open\":45000,\"ProviderPriceProportion_open\":100,") && open.contains("\"ProviderPriceSum_in\":\"0\""));
	}

	/**
	 * A second programme with the setting's tender nodes, run through them in order (pre-qualification, tender
	 * files, issue, bids and opening, evaluation): the online business evaluation gets a line per bidder, then its scores.
	 */
	@Test
	public void job9NodeFlowOnlineScores() throws Exception {
		// A separate request CG-03 and two new suppliers, PUT11 and PUT12.
		String p = plan("CG-03", "石材采购", false), a = supplier("T11", "丙建设"), b = supplier("T12", "丁装饰");
		assertPage(ui.post("PurchaseProgramme", "create", "purPlanOid", p), "form");
		// changePurchasePatternD sets purchase form XS01 from job1 on the open programme, which
		// brings in the setting's tender nodes.
		ui.post("PurchaseProgramme", "changePurchasePatternD", "purchasePatternD", value("select FOID from TPURCHASEFORM where FCODE = 'XS01'"));
		assertPage(save("PurchaseProgramme", "voucherID", "FA-02", "amount", "60000"), "form");
		String g = (String) value("select FOID from TPURCHASEPROGRAMME where FVOUCHERID = 'FA-02'");
		// Twelve node lines, the same number as setting SET01 holds.
		assertEquals(12, count("select count(*) from TPURCHASEPROGRAMMENODELINE where FPARENTOID = ?", g));
		// the issue waits for the pre-qualification and the tender files
		assertPage(ui.post("OutMarkedStick", "create", "purchaseProgrammeOid", g), "form");
		// Field pairs posted to both issue saves.
		String[] times = { "answerTime", "2027-01-10 17:00:00", "sendMarkedTime", "2027-01-20 17:00:00" };
		// No voucher id is posted; the refusal below comes from the node check.
		Response early = save("OutMarkedStick", times);
		// The tender-file node is not finished yet, so the issue is refused.
		assertTrue(message(early), message(early).contains("【招标文件】未完成"));
		assertPage(ui.post("SupplierQualificationPredict", "create", "purchaseProgrammeOid", g), "form");
		for (String s : new String[] { a, b }) {
			// Each candidate is added with selected set to true.
			line("SupplierQualificationPredict", "tenderUnitList", new String[][] { { "tenderUnit", "ProviderDirectory", s } }, "selected", "true");
		}
		assertPage(save("SupplierQualificationPredict", "voucherID", "RW-01"), "form");
		assertPage(ui.post("TenderFiles", "create", "purchaseProgrammeOid", g), "form");
		// Document type 1, the tender file itself.
		upload("TenderFiles", "1", "招标文件", "石材采购招标文件");
		assertPage(save("TenderFiles", "voucherID", "ZW-01"), "form");
		// the issue takes its bidders from the pre-qualification
		assertPage(ui.post("OutMarkedStick", "create", "purchaseProgrammeOid", g), "form");
		// Now the same save goes through.
		assertPage(save("OutMarkedStick", times), "form");
		// The issue must hold exactly the two pre-qualified bidders.
		assertEquals(2, count("select count(*) from TINMARKEDLIST l join TOUTMARKEDCONTORL o on l.FPARENT = o.FOID where o.FSTATUS = 3 and o.FPURCHASEPROGRAMME = ?", g));
		for (String s : new String[] { a, b }) {
			assertPage(ui.post("ProviderTender", "create", "purchaseProgrammeOid", g), "form");
			pick("ProviderTender", "providerDirectory", "ProviderDirectory", s);
			// Bids of 58000 for a and 61000 for b, with tenderState 5.
			assertPage(save("ProviderTender", "amount", s == a ? "58000" : "61000", "tenderState", "5"), "form");
		}
		assertPage(ui.post("TenderOpenning", "create", "purchaseProgrammeOid", g, "ppOid", g), "form");
		assertPage(save("TenderOpenning", "voucherID", "KB-02"), "form");
		assertPage(ui.post("TenderExegetic", "create", "purchaseProgrammeOid", g, "type", "2"), "form");
		ui.post("TenderExegetic", "createDetail", "property", "tenderExegeticLine", "staff", "PUS1");
		assertPage(save("TenderExegetic", "voucherID", "PB-02"), "form");
		// The online evaluation generated for PUS1, still at status 1.
		String online = (String) value("select FOID from TTENDEREXEGETICONLINE where FPURCHASEPROGRAMME = ? and FGESTOR = 'PUS1' and FSTATUS = 1", g);
		// It must hold a line for each of the two bidders.
		assertEquals(2, count("select count(*) from TTENDEREXEGETICONLINELINE where FPARENT = ? and FPROVIDERDIRECTORY in (?, ?)", online, a, b));
		// the business evaluation's scores: each bidder above 0
		assertPage(ui.post("TenderExegeticOnline", "modify", "oid", online), "form");
		// Saving before any score is entered is refused.
		Response unscored = ui.multipart("TenderExegeticOnline", "save", "JsonDataSrc_attachments", "[]");
		assertTrue(message(unscored), message(unscored).contains("商务标评分必须大于0分，请核实！"));
		for (String s : new String[] { a, b }) {
			// Each bidder's line is opened by its oid.
			ui.post("TenderExegeticOnline", "modifyDetail", "property", "tenderExegeticOnlineLine", "oid",
					value("select FOID from TTENDEREXEGETICONLINELINE where FPARENT = ? and FPROVIDERDIRECTORY = ?", online, s));
			// Scores of 92 for a and 85 for b, saved on the detail.
			ui.post("TenderExegeticOnline", "saveDetail", "property", "tenderExegeticOnlineLine", "model.oprDetailValueObject.score", s == a ? "92" : "85");
		}
		assertPage(ui.multipart("TenderExegeticOnline", "save", "JsonDataSrc_attachments", "[]"), "form");
		// The status is 3 and the scores add up to 92 + 85 = 177. group by lets the sum come back
		// with the status.
		assertEquals("3 177", value("select concat(o.FSTATUS, ' ', cast(sum(l.FSCORE) as int)) from TTENDEREXEGETICONLINE o join TTENDEREXEGETICONLINELINE l"
				+ " on l.FPARENT = o.FOID where o.FOID = ? group by o.FSTATUS", online));
		// with the online evaluation complete, the business evaluation results take effect
		assertPage(ui.post("ExegeticMarkedStick", "modify", "oid", value("select FOID from TEXEGETICMARKED where FPURCHASEPROGRAMME = ?", g)), "form");
		assertPage(ui.multipart("ExegeticMarkedStick", "save", "JsonDataSrc_attachments", "[]"), "form");
		// count() reads the result's status, 3.
		assertEquals(3, count("select FSTATUS from TEXEGETICMARKED where FPURCHASEPROGRAMME = ? and FTENDEREXEGETICTYPE = 2", g));
		// the award: one line per bidder, each given its technical review in the lines' grid, the first awarded
		assertPage(ui.post("DecideMarkedStick", "create", "purchaseProgrammeOid", g), "form");
		// rows() gives the oids of the detail list that initialDetail answers; there must be one
		// per bidder.
		List<String> bidders = ScreenTemplatesTest.rows(ui.post("DecideMarkedStick", "initialDetail", "property", "tenderDepartmentList"));
		assertEquals(2, bidders.size());
		// No line has a technical review yet, so the save is refused.
		Response unreviewed = save("DecideMarkedStick", "voucherID", "DB-02");
		assertTrue(message(unreviewed), message(unreviewed).contains("技术评审不能为空,请核实！"));
		String passed = (String) value("select FOID from TEXEGETICMARKEDRESULT where FCODE = 'JG01'");
		for (String line : bidders) {
			// Opens one line, then sets its review through the prompt on the detail object.
			ui.post("DecideMarkedStick", "modifyDetail", "property", "tenderDepartmentList", "oid", line);
			WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=DecideMarkedStick&MClassCode=ExegeticMarkedResult");
			WebSupport.get(ui.client, "/Prompt.action?operation=select&activitycode=DecideMarkedStick&relation=exegeticMarkedResult&oid=" + passed
					+ "&oprVO=oprDetailValueObject");
			// line == bidders.get(0) compares references within the same list, so only the first
			// line is marked.
			ui.post("DecideMarkedStick", "saveDetail", "property", "tenderDepartmentList", "model.oprDetailValueObject.ifMarked", String.valueOf(line == bidders.get(0)));
		}
		assertPage(save("DecideMarkedStick", "voucherID", "DB-02"), "form");
		// Both award lines must carry result JG01.
		assertEquals(2, count("select count(*) from TDECIDEMARKED d join TTENDERDEPARTMENTLIST l on l.FPARENT = d.FOID where d.FSTATUS = 3"
				+ " and d.FPURCHASEPROGRAMME = ? and l.FEXEGETICMARKEDRESULT = ?", g, passed));
		assertPage(ui.post("TenderNotification", "create", "purchaseProgrammeOid", g), "form");
		pick("TenderNotification", "providerDirectory", "ProviderDirectory", a);
		assertPage(save("TenderNotification", "voucherID", "TZ-02"), "form");
		// One notification of status 3 for this programme.
		assertEquals(1, count("select count(*) from TTENDERNOTIFICATION where FPURCHASEPROGRAMME = ? and FSTATUS = 3", g));
	}

	/** A tender file (TenderFileNew) created from its list and saved for a purchase request: the request is marked as in tender. */
	@Test
	public void job9bTenderFile() throws Exception {
		// Request CG-05 of its own.
		String p = plan("CG-05", "门窗采购", false);
		assertPage(ui.open("TenderFile"), "headerlist");
		// The create is posted with an empty oid, as the list posts it.
		assertPage(ui.post("TenderFile", "create", "oid", ""), "form");
		pick("TenderFile", "purchaseApply", "PurchasePlan", p);
		// The attachment grid is posted empty.
		assertPage(ui.multipart("TenderFile", "save", "JsonDataSrc_attachments", "[]", "model.oprValueObject.voucherID", "ZF-01"), "form");
		// The gestor is PUS1, the admin's staff.
		assertEquals("3 PUS1", value("select concat(FSTATUS, ' ', FGESTOR) from TTENDERFILENEW where FVOUCHERID = 'ZF-01' and FPURCHASEAPPLY = ?", p));
		// count() reads FPURCHASESTRUTS, which the file's save sets to 1.
		assertEquals(1, count("select FPURCHASESTRUTS from TPURCHASEPLAN where FOID = ?", p));
	}

	/** A tender file's documents to prepare are added in its form's grid (a line each); a document entered there is saved. */
	@Test
	public void job9cTenderFileDocumentEnteredInItsGrid() throws Exception {
		assertPage(ui.post("TenderFile", "create", "oid", ""), "form");
		ui.multipart("TenderFile", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"tenderFileListLine\",\"edit\":true}");
		// One document row, with the preparer cell ending in PUS1.
		assertPage(ui.multipart("TenderFile", "save", "JsonDataSrc_attachments", "[]", "JsonDataSrc_tenderFileListLine", "[{\"oid\":\"W7MTFL1\",\"oprStatus\":\"-1\",\"fileName\":\"W7M技术标书\","
				+ "\"preparePeople\":\"赵采购,PU-E1,PUS1\",\"remark\":\"W7M三份\"}]", "model.oprValueObject.voucherID", "W7M-TF1"), "form");
		// The preparer is stored as the staff oid.
		assertEquals("W7M技术标书 PUS1 W7M三份", value("select concat(l.FFILENAME, ' ', l.FPREPAREPEOPLE, ' ', l.FREMARK) from TTENDERFILELISTLINE l"
				+ " join TTENDERFILENEW t on t.FOID = l.FPARENT where t.FVOUCHERID = 'W7M-TF1'"));
	}

	// ------------------------------------------------------------------ helpers

	static int count(String sql, Object... args) throws Exception {
		return ((Number) value(sql, args)).intValue();
	}

	/** The prompt's choice of a row of class code for the screen's property (as its prompt window makes it). */
	static void pick(String action, String property, String classCode, Object oid) throws Exception {
		WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=" + action + "&MClassCode=" + classCode);
		WebSupport.get(ui.client, "/Prompt.action?operation=select&activitycode=" + action + "&relation=" + property + "&oid=" + oid);
	}

	/** Saves the screen's form with these fields (model.oprValueObject.*); the page it answers. */
	static Response save(String action, String... fields) throws Exception {
		// The array has the same length as fields because each pair gives exactly one parameter
		// pair.
		Object[] kv = new Object[fields.length];
		for (int i = 0; i < fields.length; i += 2) {
			kv[i] = "model.oprValueObject." + fields[i];
			kv[i + 1] = fields[i + 1];
		}
		return ui.post(action, "save", kv);
	}

	/** create, then save with these fields: the oid stored in table under key (FCODE, or FVOUCHERID when saved by voucher id). */
	static String saveNew(String action, String table, String key, String... fields) throws Exception {
		assertPage(ui.post(action, "create"), "form");
		assertPage(save(action, fields), "form");
		Object oid = value("select FOID from " + table + " where " + (fields[0].equals("voucherID") ? "FVOUCHERID" : "FCODE") + " = ?", key);
		assertNotNull(action + " stored " + key, oid);
		return (String) oid;
	}

	/** A line of the screen's detail property, its references ({relation, class code, oid}) picked as the line's prompts do. */
	static void line(String action, String property, String[][] picks, String... fields) throws Exception {
		ui.post(action, "createDetail", "property", property);
		for (String[] p : picks) {
			WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=" + action + "&MClassCode=" + p[1]);
			WebSupport.get(ui.client, "/Prompt.action?operation=select&activitycode=" + action + "&relation=" + p[0] + "&oid=" + p[2]
					+ "&oprVO=oprDetailValueObject");
		}
		// Two extra slots hold "property" and its name ahead of the field pairs.
		Object[] kv = new Object[fields.length + 2];
		kv[0] = "property";
		kv[1] = property;
		for (int i = 0; i < fields.length; i += 2) {
			// Offset by 2: pair i goes to slots i + 2 and i + 3.
			kv[i + 2] = "model.oprDetailValueObject." + fields[i];
			kv[i + 3] = fields[i + 1];
		}
		ui.post(action, "saveDetail", kv);
	}

	/** A supplier of the directory (made as the directory's screen makes one). */
	static String supplier(String code, String name) throws Exception {
		exec("INSERT INTO TPROVIDERDIRECTORY (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 3, ?)", "PU" + code, code, name, COMPANY);
		return "PU" + code;
	}

	/** A file uploaded into the screen's attachment grid (a new line of that document type). */
	static void upload(String action, String type, String info, String content) throws Exception {
		ui.post(action, "createDetail", "property", "attachments");
		// A LinkedHashMap keeps the form fields in the order they are put.
		Map<String, String> f = new LinkedHashMap<String, String>();
		f.put("operation", "saveDetail");
		f.put("activitycode", action);
		f.put("property", "attachments");
		f.put("model.oprDetailValueObject.info", info);
		f.put("model.oprDetailValueObject.documentType", type);
		WebSupport.upload(ui.client, "/" + action + ".action", f, "model.oprDetailValueObject.fileContent", "file" + type + ".txt", content.getBytes("UTF-8"));
	}

	/**
	 * Lazily creates request CG-01 once and returns the same oid after that. synchronized keeps
	 * two callers from creating it twice.
	 */
	static synchronized String plan() throws Exception {
		if (plan == null) {
			plan = plan("CG-01", "外墙涂料采购", false);
		}
		return plan;
	}

	/**
	 * A purchase request of the project saved on its screen with its technical requirements and
	 * drawings: the preset attachment rows cleared as the page's attachment grid posts them, then
	 * the two files uploaded.
	 */
	static String plan(String voucherId, String name, boolean entrust) throws Exception {
		assertPage(ui.post("PurchasePlan", "create"), "form");
		pick("PurchasePlan", "project", "Project", "PUPRJ");
		String[] fields = { "voucherID", voucherId, "name", name, "getAmount", "50000", "entrustPurchase", String.valueOf(entrust) };
		Response unsent = save("PurchasePlan", fields);
		assertTrue(message(unsent), message(unsent).contains("“必须上传”的附件行未上传文件！"));
		// Only the voucher id goes with this save; the refusal is all the test checks.
		Response bare = ui.multipart("PurchasePlan", "save", "JsonDataSrc_attachments", "[]", "model.oprValueObject.voucherID", voucherId);
		assertTrue(message(bare), message(bare).contains("技术要求附件必须上传,请核实!"));
		upload("PurchasePlan", "1", "技术要求", name);
		upload("PurchasePlan", "2", "招标图纸", name);
		// The full fields are posted again, now with both files on the form.
		assertPage(save("PurchasePlan", fields), "form");
		Object oid = value("select FOID from TPURCHASEPLAN where FVOUCHERID = ?", voucherId);
		assertNotNull(oid);
		return (String) oid;
	}

	/** The purchase programme drafted from the plan (purPlanOid, as the plan's list opens it) and saved. */
	static synchronized String programme() throws Exception {
		if (programme == null) {
			assertPage(ui.post("PurchaseProgramme", "create", "purPlanOid", plan()), "form");
			assertPage(save("PurchaseProgramme", "voucherID", "FA-01", "amount", "48000"), "form");
			programme = (String) value("select FOID from TPURCHASEPROGRAMME where FVOUCHERID = 'FA-01'");
			assertNotNull(programme);
		}
		return programme;
	}

	/**
	 * A supplier's qualification evaluation drafted with one evaluator, whose online evaluation goes
	 * through an approval process: the evaluator's save of it submits it, and its approval writes his score
	 * into the evaluation.
	 */
	@Test
	public void onlineEvaluationApproved() throws Throwable {
		// Registers activity W7GEvalOnline over the online evaluation's class and screens, so an
		// approval process can be bound to it.
		exec("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_W7GEvalOnline', 'W7GEvalOnline', '在线评估', 1, 0, 0, 1, 1, 0, 'MC_AptitudEvaluateOnline', 'MUM_AptitudEvaluateOnline', 'MQS_AptitudEvaluateOnline')");
		// Binds an approval process to that activity.
		OfficeSupport.approvalProcess("W7GEvalOnline", "AptitudEvaluateOnline");
		// An evaluation type, picked onto the evaluation below.
		String type = saveNew("AptitudStickType", "TAPTITUDSTICKTYPE", "W7GZZ", "code", "W7GZZ", "name", "年度资质评估");
		assertPage(ui.post("AptitudEvaluateStick", "create"), "form");
		supplier("W7G1", "石材加工厂");
		// typed by its code, as the page's prompt field finds it (a pick by oid sees only the prompt's first page of suppliers)
		WebSupport.get(ui.client, "/Prompt.action?operation=findByProperty&activitycode=AptitudEvaluateStick&MClassCode=ProviderDirectory"
				+ "&relation=provider&property=code&value=W7G1");
		pick("AptitudEvaluateStick", "aptitudStickType", "AptitudStickType", type);
		// One evaluator line for PUS1, with a template file, rate 100 and a starting score of 0.
		line("AptitudEvaluateStick", "aptitudEvaluateLine", new String[][] { { "staff", "Staff", "PUS1" } }, "template", "评估模板.doc", "rate", "100", "score", "0");
		// tempSave keeps the evaluation at status 1, and the online evaluation is generated for
		// the evaluator.
		assertPage(ui.post("AptitudEvaluateStick", "tempSave", "model.oprValueObject.voucherID", "W7G-ZZ1", "model.oprValueObject.mapperDate", "2027-02-01 17:00:00"), "form");
		Object online = value("select o.FOID from TAPTITUDEVALUATEONLINE o join TAPTITUDEVALUATE h on o.FAPTITUDEVALUATE = h.FOID"
				+ " where h.FVOUCHERID = 'W7G-ZZ1' and h.FSTATUS = 1 and o.FSTATUS = 1 and o.FGESTOR = 'PUS1'");
		// The post goes straight to the screen with activitycode W7GEvalOnline, so the activity
		// with the approval process is the one used.
		Map<String, Object> form = WebSupport.params("operation", "modify", "activitycode", "W7GEvalOnline", "oid", online);
		assertPage(WebSupport.post(ui.client, "/AptitudEvaluateOnline.action", form), "form");
		form = WebSupport.params("operation", "save", "activitycode", "W7GEvalOnline", "model.oprValueObject.score", "85", "model.oprValueObject.result", "合格");
		assertPage(WebSupport.post(ui.client, "/AptitudEvaluateOnline.action", form), "form");
		// After the evaluator's save, count() reads status 2.
		assertEquals(2, count("select FSTATUS from TAPTITUDEVALUATEONLINE where FOID = ?", online));
		// Approves it with the remark 同意.
		OfficeSupport.approve("W7GEvalOnline", "AptitudEvaluateOnline", (String) online, "同意");
		// Status 3; the line's score 85 and result; and the header's score, which equals the
		// single evaluator's 85.
		assertEquals("3 85.0000000000 合格 85.0000000000", value("select concat(o.FSTATUS, ' ', l.FSCORE, ' ', l.FRESULT, ' ', h.FSCORE) from TAPTITUDEVALUATEONLINE o"
				+ " join TAPTITUDEVALUATE h on o.FAPTITUDEVALUATE = h.FOID join TAPTITUDEVALUATELINE l on l.FPARENT = h.FOID where o.FOID = ?", online));
	}

	/**
	 * 030 (detail lines): a line added to a supplier evaluation, a purchase plan and a purchase ledger
	 * on their screens: each lines list answers the line with the value posted.
	 */
	@Test
	public void evaluationAndPlanLinesAdded() throws Exception {
		// Triples of screen, detail property, field and value. Each value is distinct so its cell
		// can be found.
		String[][] lines = { { "AptitudEvaluateStick", "aptitudEvaluateLine", "result", "合格PE30" },
				{ "PurchasePlan", "purchaseSubjectLine", "remark", "采购科目PP30" }, { "PurchaseLedger", "purchaseSubjectLine", "remark", "台账科目PL30" } };
		for (String[] line : lines) {
			// Each screen's form is created afresh before its line.
			ui.post(line[0], "create");
			ui.post(line[0], "createDetail", "property", line[1]);
			Response list = ui.post(line[0], "saveDetail", "property", line[1], "model.oprDetailValueObject." + line[2], line[3]);
			// saveDetail answers the detail list page.
			assertPage(list, "detaillist");
			// The value must appear as a whole cell text, between > and <.
			assertTrue(list.body, list.body.contains(">" + line[3] + "<"));
		}
	}

	/**
	 * An evaluation audit's evaluation file (a line of exegeticMarkedAuditingLine, uploaded on its form) kept when the audit
	 * is reopened and saved as its page saves it, a remark typed in the file's row stored.
	 */
	@Test
	public void job6cEvaluationFileKeptWhenTheFormIsSaved() throws Throwable {
		// A notice audit for the evaluation audit to reference.
		String notice = saveNew("TenderNoticeAuditing", "TTENDERNOTICEAUDITING", "W5R5-GG1", "voucherID", "W5R5-GG1");
		// These steps go through OfficeSupport's own admin session, not through ui.
		OfficeSupport.open("ExegeticMarkedAuditing");
		OfficeSupport.op("ExegeticMarkedAuditing", "create");
		OfficeSupport.pick("ExegeticMarkedAuditing", "TenderNoticeAuditing", "tenderNoticeAuditing", notice);
		OfficeSupport.op("ExegeticMarkedAuditing", "createDetail", "property", "exegeticMarkedAuditingLine");
		Map<String, String> f = new LinkedHashMap<String, String>();
		f.put("operation", "saveDetail");
		f.put("activitycode", "ExegeticMarkedAuditing");
		f.put("property", "exegeticMarkedAuditingLine");
		// The file is uploaded as the content of the new line.
		WebSupport.upload(OfficeSupport.admin(), "/ExegeticMarkedAuditing.action", f, "model.oprDetailValueObject.fileContent", "W5R5评标报告.txt",
				"W5R5评标".getBytes("UTF-8"));
		// A null result from OfficeSupport.save is what this test expects from a save that goes
		// through.
		assertEquals(null, OfficeSupport.save("ExegeticMarkedAuditing", "voucherID", "W5R5-PS1", "pitchProviderPrice", "45000"));
		String audit = (String) value("select FOID from TEXEGETICMARKEDAUDITING where FVOUCHERID = 'W5R5-PS1'");
		OfficeSupport.op("ExegeticMarkedAuditing", "modify", "oid", audit);
		// The form is reopened and saved with both of its grids, with the remark typed into the
		// file's row.
		assertEquals(null, OfficeSupport.error(OfficeSupport.savedWithEveryGrid("ExegeticMarkedAuditing", "exegeticMarkedAuditingLine,blockedBidderList", "oid",
				(String) value("select FOID from TEXEGETICMARKEDAUDITINGLINE where FPARENT = ?", audit), "remark", "W5R5专家评分")));
		// The file name and the remark are kept, and FUPLOAD reads FALSE.
		assertEquals("W5R5评标报告.txt|W5R5专家评分|FALSE", value("select CONCAT(FFILENAME, '|', FREMARK, '|', FUPLOAD) from TEXEGETICMARKEDAUDITINGLINE where FPARENT = ?", audit));
	}

	/**
	 * A programme's image (getWfSimulationInfo, service purchaseProgrammeImage) is its own stage lines, as a measure
	 * scheme's image is its stages: 招标文件 (its tender file valid) done, 发标 in hand, 定标 waiting for it, signing left out,
	 * each with its plan and duty person. Before, the code drew the approval process, null for a programme without one.
	 */
	@Test
	public void job4eProgrammeImageIsItsOwnStages() throws Exception {
		// A programme at version 1 to hang the stage lines on.
		exec("INSERT INTO TPURCHASEPROGRAMME (FOID, FVOUCHERID, FLASTVERSION, FSTATUS, FCOMPANYOID) VALUES ('W5R7_PP', 'W5R7-FA1', 1, 3, ?)", COMPANY);
		// Four stages with steps 1, 3, 8 and 9. Only the first two have a duty person and
		// department. The last has no plan dates.
		exec("INSERT INTO TPURCHASEPROGRAMMENODELINE (FOID, FPARENTOID, FPARENTMETAVALUE, FINDEX, FSTEP, FNAME, FPLANSTARTDATE, FPLANENDDATE, FDUTYPERSON, FDUTYDEPT)"
				+ " VALUES ('W5R7_PN1', 'W5R7_PP', 'PurchaseProgrammeVO', 1, 1, 'W5R7招标文件', '2031-03-01', '2031-03-10', 'PUS1', 'PUD1'), ('W5R7_PN2', 'W5R7_PP',"
				+ " 'PurchaseProgrammeVO', 2, 3, 'W5R7发标', '2031-03-11', '2031-03-20', 'PUS1', 'PUD1'), ('W5R7_PN3', 'W5R7_PP', 'PurchaseProgrammeVO', 3, 8,"
				+ " 'W5R7定标', '2031-04-01', '2031-04-10', NULL, NULL), ('W5R7_PN4', 'W5R7_PP', 'PurchaseProgrammeVO', 4, 9, 'W5R7签约', NULL, NULL, NULL, NULL)");
		// A tender file of status 3 tied to the first stage's line through FNODEOID, with a valid
		// time.
		exec("INSERT INTO TTENDERFILE (FOID, FVOUCHERID, FPURCHASEPROGRAMME, FNODEOID, FSTATUS, FVALIDTIME, FCOMPANYOID) VALUES ('W5R7_TF', 'W5R7-ZW1', 'W5R7_PP',"
				+ " 'W5R7_PN1', 3, '2031-03-08 10:00:00', ?)", COMPANY);
		ui.open("ManagerPurchaseProgramme");
		// The image is requested as an ajax event for the programme's oid.
		String image = ui.post("ManagerPurchaseProgramme", "getWfSimulationInfo", "oid", "W5R7_PP", "isAjaxEvent", "true").body;
		// Only the text up to the last '}' is parsed as JSON, so anything after the object is
		// dropped.
		net.sf.json.JSONObject drawn = net.sf.json.JSONObject.fromObject(image.substring(0, image.lastIndexOf('}') + 1));
		assertEquals(image, "success", drawn.getString("status"));
		net.sf.json.JSONArray nodes = drawn.getJSONArray("nodes");
		StringBuilder got = new StringBuilder();
		for (int i = 0; i < nodes.size(); i++) {
			net.sf.json.JSONObject n = nodes.getJSONObject(i);
			// optString gives "" for a key that is absent, so a missing duty person or completion
			// time shows as an empty field.
			got.append(n.getString("name") + "|" + n.getString("step") + "|" + n.getString("handled") + "|" + n.optString("planStartDate") + "|"
					+ n.optString("time") + "|" + n.optString("dutyPerson") + "|" + n.optString("completeTime") + "\n");
		}
		// Three nodes; the step-9 stage does not appear. The first is handled (true), and its
		// completion time is the date of the file's valid time. The second is current. The third
		// is false, with no person. The duty person shows as the staff's name, not as PUS1.
		assertEquals("W5R7招标文件|1|true|2031-03-01|2031-03-10|赵采购|2031-03-08\nW5R7发标|3|current|2031-03-11|2031-03-20|赵采购|\n"
				+ "W5R7定标|8|false|2031-04-01|2031-04-10||\n", got.toString());
	}
}
