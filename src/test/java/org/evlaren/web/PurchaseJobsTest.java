package org.evlaren.web;

import static org.evlaren.web.JobScreens.exec;
import static org.evlaren.web.JobScreens.message;
import static org.evlaren.web.JobScreens.value;
import static org.evlaren.web.ScreenTemplatesTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The purchase management jobs (part 030), each run from its screens over HTTP as a signed-in
 * purchaser runs it, on data the test makes: a purchasing department, its staff (the
 * administrator's own staff record) and a project.
 */
public class PurchaseJobsTest {

	static final String COMPANY = "_DefaultCompanyOId";

	private static JobScreens ui;

	@BeforeClass
	public static void purchaser() throws Throwable {
		WebSupport.start();
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PUD1', 'PU-D1', '采购部', '00010009', 2, 1, 3, ?)",
				COMPANY);
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('PUS1', 'PU-E1', '赵采购', 'PUD1', 3, ?)",
				COMPANY);
		exec("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PUPRJ', 'PU-P1', '湖畔花园', 1, 3, ?)", COMPANY);
		exec("UPDATE TUSER SET FSTAFF = 'PUS1' WHERE FOID = '_DefaultUserOID001'");
		ui = new JobScreens(WebSupport.signIn("admin", "admin"));
		assertNotNull("admin signs in through logIn", ui.client);
	}

	@AfterClass
	public static void withoutStaff() throws Exception {
		exec("UPDATE TUSER SET FSTAFF = NULL WHERE FOID = '_DefaultUserOID001'");
	}

	static Response show(String what, Response r) {
		System.out.println("### " + what + ": " + r.status + " " + (r.body.contains("class=\"error\"") ? "ERROR " : "") + message(r).substring(0, Math.min(300, message(r).length())));
		return r;
	}

	/** The prompt's choice of a row of class code for the screen's property (as its prompt window makes it). */
	static void pick(String action, String property, String classCode, Object oid) throws Exception {
		WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=" + action + "&MClassCode=" + classCode);
		WebSupport.get(ui.client, "/Prompt.action?operation=select&activitycode=" + action + "&relation=" + property + "&oid=" + oid);
	}

	/** Saves the screen's form with these fields (model.oprValueObject.*); the page it answers. */
	static Response save(String action, String... fields) throws Exception {
		Object[] kv = new Object[fields.length];
		for (int i = 0; i < fields.length; i += 2) {
			kv[i] = "model.oprValueObject." + fields[i];
			kv[i + 1] = fields[i + 1];
		}
		return ui.post(action, "save", kv);
	}

	/** create, then save with these fields: the oid stored in table with this code (column FCODE or FVOUCHERID). */
	static String saveNew(String action, String table, String key, String... fields) throws Exception {
		assertPage(ui.post(action, "create"), "form");
		assertPage(save(action, fields), "form");
		Object oid = value("select FOID from " + table + " where " + (fields[0].equals("voucherID") ? "FVOUCHERID" : "FCODE") + " = ?", key);
		assertNotNull(action + " stored " + key, oid);
		return (String) oid;
	}

	private static String plan;

	/**
	 * A purchase request saved on its screen with its technical requirements and drawings (the
	 * attachment grid posted as the page posts it, then the two files uploaded).
	 */
	static synchronized String plan() throws Exception {
		if (plan == null) {
			assertPage(ui.post("PurchasePlan", "create"), "form");
			pick("PurchasePlan", "project", "Project", "PUPRJ");
			Response unsent = save("PurchasePlan", "voucherID", "CG-01", "name", "外墙涂料采购", "getAmount", "50000");
			assertTrue(message(unsent), message(unsent).contains("“必须上传”的附件行未上传文件！"));
			Response bare = ui.multipart("PurchasePlan", "save", "JsonDataSrc_attachments", "[]", "model.oprValueObject.voucherID", "CG-01",
					"model.oprValueObject.name", "外墙涂料采购", "model.oprValueObject.getAmount", "50000");
			assertTrue(message(bare), message(bare).contains("技术要求附件必须上传,请核实!"));
			for (String type : new String[] { "1", "2" }) {
				ui.post("PurchasePlan", "createDetail", "property", "attachments");
				Map<String, String> f = new LinkedHashMap<String, String>();
				f.put("operation", "saveDetail");
				f.put("activitycode", "PurchasePlan");
				f.put("property", "attachments");
				f.put("model.oprDetailValueObject.info", type.equals("1") ? "技术要求" : "招标图纸");
				f.put("model.oprDetailValueObject.documentType", type);
				show("up", WebSupport.upload(ui.client, "/PurchasePlan.action", f, "model.oprDetailValueObject.fileContent", "file" + type + ".txt", "外墙涂料".getBytes("UTF-8")));
			}
			show("plan save", save("PurchasePlan", "voucherID", "CG-01", "name", "外墙涂料采购", "getAmount", "50000"));
			plan = (String) value("select FOID from TPURCHASEPLAN where FVOUCHERID = 'CG-01'");
			assertNotNull(plan);
		}
		return plan;
	}

	private static String programme;

	/** The purchase programme drafted from the plan and saved (in force). */
	static synchronized String programme() throws Exception {
		if (programme == null) {
			assertPage(ui.post("PurchaseProgramme", "create", "purPlanOid", plan()), "form");
			assertPage(save("PurchaseProgramme", "voucherID", "FA-01", "amount", "48000"), "form");
			programme = (String) value("select FOID from TPURCHASEPROGRAMME where FVOUCHERID = 'FA-01'");
			assertNotNull(programme);
		}
		return programme;
	}

	/** 030.1: material classes and items, forms, tender types, templates, evaluation methods, qualifications, levels, settings. */
	@Test
	public void baseData() throws Exception {
		assertPage(ui.open("ProductClassMnt"), "TreeList");
		assertPage(ui.post("ProductClassMnt", "create"), "form");
		assertPage(save("ProductClassMnt", "code", "WL01", "name", "涂料"), "form");
		String paint = (String) value("select FOID from TPRODUCTCLASS where FCODE = 'WL01'");
		assertPage(ui.open("Product"), "headerlist");
		for (String[] p : new String[][] { { "WP01", "外墙乳胶漆" }, { "WP02", "真石漆" } }) {
			assertPage(ui.post("Product", "create"), "form");
			pick("Product", "productClass", "ProductClass", paint);
			assertPage(save("Product", "code", p[0], "name", p[1], "format", "20kg/桶", "basisPrice", "350"), "form");
		}
		assertEquals(2, ((Number) value("select count(*) from TPRODUCT where FPRODUCTCLASS = ? and FBASISPRICE = 350", paint)).intValue());
		assertPage(ui.open("PurchaseFormMnt"), "headerlist");
		saveNew("PurchaseFormMnt", "TPURCHASEFORM", "XS01", "code", "XS01", "name", "公开招标", "type", "1");
		saveNew("TenderTypeMnt", "TTENDERTYPE", "ZB01", "code", "ZB01", "name", "施工招标");
		saveNew("EvaluationMethod", "TEVALUATIONMETHOD", "PB01", "code", "PB01", "name", "综合评分法", "type", "1");
		saveNew("SuppliersLevelMnt", "TSUPPLIERSLEVEL", "A", "code", "A", "name", "合格供应商", "qualified", "true");
		saveNew("SupplierQualificationMnt", "TSUPPLIERQUALIFICATION", "ZZ01", "code", "ZZ01", "name", "建筑装饰一级");
		assertPage(ui.open("TenderTemplate"), "headerlist");
		assertPage(ui.post("TenderTemplate", "create"), "form");
		assertPage(save("TenderTemplate"), "form");
		assertEquals(1, ((Number) value("select count(*) from TTENDERTEMPLATE")).intValue());
		assertPage(ui.open("PurchaseSetting"), "headerlist");
		assertPage(ui.post("PurchaseSetting", "create"), "form");
		assertPage(save("PurchaseSetting", "code", "SET01", "name", "采购设置", "usePortal", "false"), "form");
		assertEquals(3, ((Number) value("select FSTATUS from TPURCHASESETTING where FCODE = 'SET01'")).intValue());
	}

	/** 030.2: supplier classes and directory, recommendation, qualification and performance evaluation, prices, the ledger. */
	@Test
	public void suppliers() throws Exception {
		assertPage(ui.open("ProviderClassStick"), "TreeList");
		String decor = saveNew("ProviderClassStick", "TPROVIDERCLASS", "PC1", "code", "PC1", "name", "装饰类");
		assertPage(ui.open("ProviderDirectoryStick"), "headerlist");
		String[] suppliers = new String[2];
		for (int i = 0; i < 2; i++) {
			assertPage(ui.post("ProviderDirectoryStick", "create"), "form");
			pick("ProviderDirectoryStick", "providerClass", "ProviderClass", decor);
			assertPage(save("ProviderDirectoryStick", "code", "V0" + i, "name", i == 0 ? "华建装饰" : "宏达建材", "scc", "9111000" + i), "form");
			suppliers[i] = (String) value("select FOID from TPROVIDERDIRECTORY where FCODE = ?", "V0" + i);
		}
		String list = ui.post("ProviderDirectoryStick", "find").body;
		assertTrue(list, list.contains("华建装饰") && list.contains("宏达建材"));
		assertPage(ui.post("ProviderRecommend", "create"), "form");
		pick("ProviderRecommend", "providerClass", "ProviderClass", decor);
		Response noLevel = save("ProviderRecommend", "code", "V09", "name", "远洋石材", "scc", "91110009");
		assertTrue(message(noLevel), message(noLevel).contains("供应商级别不能为空！"));
		show("AES create", ui.post("AptitudEvaluateStick", "create"));
		pick("AptitudEvaluateStick", "provider", "ProviderDirectory", suppliers[0]);
		show("AES save", save("AptitudEvaluateStick", "voucherID", "ZZ-01", "score", "90"));
		show("PE create", ui.post("PerformEvaluate", "create"));
		pick("PerformEvaluate", "provider", "ProviderDirectory", suppliers[1]);
		show("PE save", save("PerformEvaluate", "voucherID", "LY-01", "scoreAttitude", "良好"));
		show("PPS create", ui.post("ProductPriceStick", "create"));
		pick("ProductPriceStick", "provider", "ProviderDirectory", suppliers[0]);
		show("PPS save", save("ProductPriceStick", "codeWord", "JG-01"));
		System.out.println("### rows " + value("select FSCORE || FSTATUS from TAPTITUDEVALUATE where FVOUCHERID = 'ZZ-01'") + " "
				+ value("select FSTATUS from TPERFORMEVALUATE where FVOUCHERID = 'LY-01'") + " " + value("select count(*) from TPRODUCTPRICE"));
		show("SL open", ui.open("SupplierLedger"));
		show("SL info", ui.post("SupplierLedger", "modify", "oid", suppliers[1]));
		show("SL info", ui.post("SupplierLedger", "showInformation", "oid", suppliers[1]));
	}

	/** 030.3: a purchase request, a direct-purchase application, a cost item. */
	@Test
	public void plansAndDirectPurchases() throws Exception {
		assertPage(ui.open("PurchasePlan"), "headerlist");
		String p = plan();
		System.out.println("### plan " + value("select FSTATUS || ' ' || FGETAMOUNT || FPROJECT || FFORMULATEDEPART from TPURCHASEPLAN where FOID = ?", p));
		show("DPA create", ui.post("DirectPurchaseApply", "create"));
		pick("DirectPurchaseApply", "project", "Project", "PUPRJ");
		show("DPA save", save("DirectPurchaseApply", "voucherID", "ZC-01", "budgetcost", "3000", "supplierName", "华建装饰"));
		System.out.println("### dpa " + value("select FSTATUS || ' ' || FBUDGETCOST from TDIRECTPURCHASEAPPLY where FVOUCHERID = 'ZC-01'"));
		show("BI save", save("BizItem", "voucherID", "FY-01", "title", "检测费"));
		show("PPB open", ui.open("ProviderProcureBook"));
		show("PPQ open", ui.open("PurchasePlanQQuery"));
	}

	/** 030.4: a programme drafted from the plan, listed for management, revised. */
	@Test
	public void programmes() throws Exception {
		assertPage(ui.open("PurchaseProgramme"), "headerlist");
		String g = programme();
		System.out.println("### prog " + value("select FSTATUS || ' ' || FVERSION || ' ' || FPURCHASEPLAN || FAMOUNT from TPURCHASEPROGRAMME where FOID = ?", g));
		String managed = show("MPP", ui.open("ManagerPurchaseProgramme")).body;
		System.out.println("### managed " + managed.contains("FA-01"));
		show("PPE create", ui.post("PurchaseProgrammeEdit", "create", "purPlanOid", plan()));
		show("PPE save", save("PurchaseProgrammeEdit", "voucherID", "FA-01-B", "amount", "46000"));
		show("TPPQ open", ui.open("TenderPurchaseProgrammeQuery"));
	}

	/** 030.5: the tender of the programme through its steps. */
	@Test
	public void tender() throws Exception {
		String g = programme();
		for (String a : new String[] { "TenderNotice", "TenderFileManagement", "SendMarkedStick", "OutMarkedStick", "ProviderTenderQuestion", "TenderAnswer", "TenderChangeTime", "ProviderTender",
				"TenderOpenning", "TenderExegetic", "TenderExegeticOnline", "DecideMarkedStick", "TenderNotification", "TenderNegotiation", "FailMarked", "MarkedCloseStick" }) {
			show(a + " open", ui.open(a));
			show(a + " create", ui.post(a, "create", "purchaseProgrammeOid", g, "ppOid", g, "purchaseProgramme", g));
			show(a + " save", save(a, "voucherID", "V-" + a));
		}
	}

	/** 030.6: agent application, notice audit, evaluation audit. */
	@Test
	public void agentTendering() throws Exception {
		show("TAA create", ui.post("TenderAgentApp", "create"));
		pick("TenderAgentApp", "purchasePlan", "PurchasePlan", plan());
		show("TAA save", save("TenderAgentApp", "voucherID", "WT-01", "agentName", "中咨招标代理"));
		show("TNA create", ui.post("TenderNoticeAuditing", "create"));
		show("TNA save", save("TenderNoticeAuditing", "voucherID", "GG-01"));
		Object tna = value("select FOID from TTENDERNOTICEAUDITING where FVOUCHERID = 'GG-01'");
		show("EMA create", ui.post("ExegeticMarkedAuditing", "create"));
		pick("ExegeticMarkedAuditing", "tenderNoticeAuditing", "TenderNoticeAuditing", tna);
		show("EMA save", save("ExegeticMarkedAuditing", "voucherID", "PS-01", "pitchProviderPrice", "45000"));
	}

	/** 030.7: a purchase contract registered from the plan. */
	@Test
	public void contracts() throws Exception {
		String p = plan();
		show("CP open", ui.open("ContractPurchase"));
		show("CP create", ui.post("ContractPurchase", "create", "modelId", p));
		pick("ContractPurchase", "dutyDepartment", "Department", "PUD1");
		show("CP save", save("ContractPurchase", "voucherID", "HT-CG1", "title", "涂料采购合同"));
		System.out.println("### contract " + value("select FOID from TCONTRACT where FVOUCHERID = 'HT-CG1'") + " plan " + value("select FTENDERSTATUS from TPURCHASEPLAN where FOID = ?", p));
		show("CPr", ui.post("ContractPrompt", "initial"));
	}

	/** 030.8: the purchase ledger. */
	@Test
	public void statistics() throws Exception {
		plan();
		String ledger = show("PL open", ui.open("PurchaseLedger")).body;
		System.out.println("### ledger " + ledger.contains("CG-01"));
	}
}
