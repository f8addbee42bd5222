package org.evlaren.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One screen of each template kind, opened as a menu opens it (/activity?activityCode=X) and taken
 * through its template's operations on two records the test makes, over HTTP with a signed-in
 * session; what the operations store is read back from the database.
 */
public class ScreenTemplatesTest {

	private static Client client;

	@BeforeClass
	public static void signIn() throws Throwable {
		client = WebSupport.signIn("admin", "admin");
		assertNotNull("admin signs in through logIn", client);
	}

	/** Basic data (GeneralBasicDataMain): list, create, save, find, modify, remove; a required field left empty. */
	@Test
	public void basicData() throws Exception {
		assertPage(open("A_Sight"), "headerlist");
		String first = saveNew("A_Sight", "TSIGHT", "S-01", "model.oprValueObject.code", "S-01", "model.oprValueObject.name", "东区景观");
		String second = saveNew("A_Sight", "TSIGHT", "S-02", "model.oprValueObject.code", "S-02", "model.oprValueObject.name", "西区景观");
		assertEquals("东区景观", value("select FNAME from TSIGHT where FOID = ?", first));
		assertEquals("S-02", value("select FCODE from TSIGHT where FOID = ?", second));

		Response found = find("A_Sight", "Sight", "code", "S-02");
		assertPage(found, "headerlist");
		assertEquals(listOf(second), rows(found));

		Response modify = post("A_Sight", "modify", "oid", first);
		assertPage(modify, "form");
		assertTrue(modify.body, modify.body.contains("东区景观"));
		assertPage(post("A_Sight", "save", "model.oprValueObject.name", "东区景观二期"), "form");
		assertEquals("东区景观二期", value("select FNAME from TSIGHT where FOID = ?", first));

		post("A_Sight", "create");
		Response empty = post("A_Sight", "save", "model.oprValueObject.code", "S-03", "model.oprValueObject.name", "");
		assertTrue(empty.body, empty.body.contains("name不能为空"));
		assertEquals(null, value("select FOID from TSIGHT where FCODE = 'S-03'"));

		assertPage(post("A_Sight", "remove", "oid", first), "headerlist");
		assertEquals(null, value("select FNAME from TSIGHT where FOID = ?", first));
	}

	/** A prompt's list of a class whose scheme has no order (Sight's), 45 rows of the test's own: its second page holds rows the first did not. */
	@Test
	public void promptPagesWithoutOrder() throws Exception {
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			for (int n = 0; n < 45; n++) {
				String code = "W1PG" + (100 + n * 37 % 45);
				con.createStatement().execute("INSERT INTO TSIGHT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('" + code + "', 3, '_DefaultCompanyOId', '" + code + "', '景观')");
			}
		} finally {
			con.close();
		}
		Response first = WebSupport.post(client, "/Prompt.action", WebSupport.params("operation", "initial", "activitycode", "A_Sight", "MClassCode", "Sight"));
		Matcher next = Pattern.compile("href=\"[^\"]*(/Prompt\\.action\\?operation=queryData&currentPage=2[^\"]*)\"").matcher(first.body);
		assertTrue(first.body, next.find());
		List<String> onFirst = rows(first), onSecond = rows(WebSupport.get(client, next.group(1).replace("&amp;", "&")));
		assertEquals(onFirst + " " + onSecond, 40, onFirst.size() + onSecond.size());
		assertFalse(onFirst + " " + onSecond, onSecond.removeAll(onFirst));
	}

	/** Header/detail voucher (HdVoucherMain): lines added through createDetail/saveDetail are stored with the header. */
	@Test
	public void headerDetailVoucher() throws Exception {
		assertPage(open("FinancialGroupDataReport"), "headerlist");
		String first = saveVoucher("FinancialGroupDataReport", "TFINANCIALGROUPDATAREPORT", "financialGroupDataReportLine",
				"TFINANCIALGROUPDATAREPORTLINE", "FG-01", "model.oprValueObject.remark", "集团上报一", "model.oprDetailValueObject.usedQty", "3");
		String second = saveVoucher("FinancialGroupDataReport", "TFINANCIALGROUPDATAREPORT", "financialGroupDataReportLine",
				"TFINANCIALGROUPDATAREPORTLINE", "FG-02", "model.oprValueObject.remark", "集团上报二", "model.oprDetailValueObject.usedQty", "5");
		assertEquals("集团上报一", value("select FREMARK from TFINANCIALGROUPDATAREPORT where FOID = ?", first));
		assertEquals(5, ((Number) value("select FUSEDQTY from TFINANCIALGROUPDATAREPORTLINE where FPARENT = ?", second)).intValue());
		assertEquals(listOf(first), rows(find("FinancialGroupDataReport", "FinancialGroupDataReport", "voucherID", "FG-01")));
		assertPage(post("FinancialGroupDataReport", "modify", "oid", second), "form");
		assertPage(post("FinancialGroupDataReport", "remove", "oid", second), "headerlist");
		assertEquals(null, value("select FOID from TFINANCIALGROUPDATAREPORT where FOID = ?", second));
	}

	/** The P variant (PHdVoucherMain): the same operations on a project voucher. */
	@Test
	public void projectHeaderDetailVoucher() throws Exception {
		assertPage(open("FinancialProjectDataReport"), "headerlist");
		String first = saveVoucher("FinancialProjectDataReport", "TFINANCIALPROJECTDATAREPORT", "financialProjectDataReportLine",
				"TFINANCIALPROJECTDATAREPORTLINE", "FPR-01", "model.oprValueObject.year", "2024", "model.oprDetailValueObject.usedQty", "3");
		String second = saveVoucher("FinancialProjectDataReport", "TFINANCIALPROJECTDATAREPORT", "financialProjectDataReportLine",
				"TFINANCIALPROJECTDATAREPORTLINE", "FPR-02", "model.oprValueObject.year", "2025", "model.oprDetailValueObject.usedQty", "5");
		assertEquals(2024, ((Number) value("select FYEAR from TFINANCIALPROJECTDATAREPORT where FOID = ?", first)).intValue());
		assertEquals(5, ((Number) value("select FUSEDQTY from TFINANCIALPROJECTDATAREPORTLINE where FPARENT = ?", second)).intValue());
		assertEquals(listOf(second), rows(find("FinancialProjectDataReport", "FinancialProjectDataReport", "voucherID", "FPR-02")));
		assertPage(post("FinancialProjectDataReport", "remove", "oid", first), "headerlist");
		assertEquals(null, value("select FOID from TFINANCIALPROJECTDATAREPORT where FOID = ?", first));
	}

	/**
	 * Voucher without lines (GeneralVoucherMain, the template screen on a class of its kind): list, create, save, find, modify,
	 * remove; its date posted as a browser's date field posts it (yyyy-MM-dd) is stored and shown in that field.
	 */
	@Test
	public void generalVoucher() throws Exception {
		assertPage(open("GeneralVoucher"), "headerlist");
		String[] oids = new String[2];
		for (int i = 0; i < 2; i++) {
			assertPage(post("GeneralVoucher", "create"), "form");
			assertPage(post("GeneralVoucher", "save", "model.oprValueObject.voucherID", "GV-0" + i, "model.oprValueObject.remark", "月报" + i,
					"model.oprValueObject.voucherDate", "2024-03-1" + i), "form");
			oids[i] = (String) value("select FOID from TFINANCEMONTH where FVOUCHERID = ?", "GV-0" + i);
		}
		assertEquals("月报1", value("select FREMARK from TFINANCEMONTH where FOID = ?", oids[1]));
		assertEquals(java.sql.Date.valueOf("2024-03-11"), value("select FVOUCHERDATE from TFINANCEMONTH where FOID = ?", oids[1]));
		assertEquals(listOf(oids[0]), rows(find("GeneralVoucher", "FinanceMonth", "voucherID", "GV-00")));
		Response modify = post("GeneralVoucher", "modify", "oid", oids[1]);
		assertPage(modify, "form");
		assertTrue(modify.body, modify.body.contains("<input type=\"date\" name=\"model.oprValueObject.voucherDate\" value=\"2024-03-11\"/>"));
		assertPage(post("GeneralVoucher", "save", "model.oprValueObject.remark", "财务月报"), "form");
		assertEquals("财务月报", value("select FREMARK from TFINANCEMONTH where FOID = ?", oids[1]));
		assertPage(post("GeneralVoucher", "remove", "oid", oids[0]), "headerlist");
		assertEquals(null, value("select FOID from TFINANCEMONTH where FOID = ?", oids[0]));
	}

	/**
	 * The project templates on classes of their kinds (PGeneralVoucherMain on SaleBill, PGeneralDataWithAttachmentMain on
	 * MarketDocument, both project data): create, then save stores the object.
	 */
	@Test
	public void projectGeneralVoucherAndData() throws Exception {
		assertPage(open("PGeneralVoucher"), "headerlist");
		assertPage(post("PGeneralVoucher", "create"), "form");
		assertPage(post("PGeneralVoucher", "save", "model.oprValueObject.voucherID", "W3PGV-1", "model.oprValueObject.remark", "模板票据"), "form");
		assertEquals("模板票据", value("select FREMARK from TSALEBILL where FVOUCHERID = 'W3PGV-1'"));
		assertPage(open("PGeneralDataWithAttachment"), "headerlist");
		String mine = "select count(*) from TMARKETDOCUMENT where FCREATOR = (select FOID from TUSER where FCODE = 'admin') and FSTATUS = 3";
		int before = ((Number) value(mine)).intValue();
		assertPage(post("PGeneralDataWithAttachment", "create"), "form");
		assertPage(post("PGeneralDataWithAttachment", "save"), "form");
		assertEquals(before + 1, ((Number) value(mine)).intValue());
	}

	/** Basic data with lines (HdBasicDataMain): a line added through createDetail/saveDetail is stored. */
	@Test
	public void basicDataWithLines() throws Exception {
		assertPage(open("EconomicBehavior"), "headerlist");
		for (String code : new String[] { "EB-01", "EB-02" }) {
			assertPage(post("EconomicBehavior", "create"), "form");
			assertPage(post("EconomicBehavior", "createDetail", "property", "economicBehaviorLine"), "detail");
			post("EconomicBehavior", "saveDetail", "property", "economicBehaviorLine", "model.oprDetailValueObject.usedQty", "2");
			assertPage(post("EconomicBehavior", "save", "model.oprValueObject.code", code, "model.oprValueObject.name", "经济行为" + code), "form");
		}
		String second = (String) value("select FOID from TECONOMICBEHAVIOR where FCODE = 'EB-02'");
		assertEquals(1, ((Number) value("select count(*) from TECONOMICBEHAVIORLINE where FPARENT = ?", second)).intValue());
		assertEquals(listOf(second), rows(find("EconomicBehavior", "EconomicBehavior", "code", "EB-02")));
		assertPage(post("EconomicBehavior", "remove", "oid", second), "headerlist");
		assertEquals(null, value("select FOID from TECONOMICBEHAVIOR where FOID = ?", second));
	}

	/** ECharts report (ReportEChartsMain), opened as the menu opens it. */
	@Test
	public void chartReport() throws Exception {
		assertPage(open("VirtualMain&nodeCode=MENU_ManagementSeeBoard%24ManagementSeeBoard"), "viewReport");
	}

	/** Tree (TreeBasicDataMain): roots and a child get their structure ids, the tree answers its nodes. */
	@Test
	public void tree() throws Exception {
		assertPage(open("AddressBookType"), "TreeList");
		// the tree's save gives a node its oid as code: the nodes are told by name
		saveTreeNode("同事");
		saveTreeNode("客户");
		String rootStruId = (String) value("select FSTRUID from TADDRESSBOOKTYPE where FNAME = '同事'");
		assertEquals(4, rootStruId.length());
		assertFalse(rootStruId.equals(value("select FSTRUID from TADDRESSBOOKTYPE where FNAME = '客户'")));
		assertPage(post("AddressBookType", "clickNode", "struId", rootStruId), "TreeList");
		saveTreeNode("同组");
		assertEquals(rootStruId + "1001", value("select FSTRUID from TADDRESSBOOKTYPE where FNAME = '同组'"));
		Response nodes = post("AddressBookType", "getZTreeNodes", "struId", rootStruId);
		assertTrue(nodes.body, nodes.body.contains("同组"));
	}

	/**
	 * jq-grid report (ReportJqMain), opened as the menu opens it: activity VirtualMain with the menu leaf;
	 * its grid model and rows (this report's code defines no columns and no rows).
	 */
	@Test
	public void jqGridReport() throws Exception {
		Response r = WebSupport.get(client, "/activity?activityCode=VirtualMain&nodeCode=MENU_U_taskquery%24U_taskquery");
		assertTrue(r.toString(), r.location.contains("U_taskquery.action?operation=initial"));
		assertPage(open("VirtualMain&nodeCode=MENU_U_taskquery%24U_taskquery"), "viewReport");
		// the grid: its model (getJqGridModel with the tag's parameters), then its rows as JSON
		Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "U_taskquery");
		fields.put("virtual", "true");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"property\":\"\",\"pager\":\"pager\"}");
		Response model = WebSupport.upload(client, "/U_taskquery.action", fields, null, null, null);
		assertTrue(model.body, model.body.contains("\"colModel\":[]") && model.body.contains("\"pageKey\":\"queryPage\""));
		fields.put("operation", "getJqGridData");
		Response data = WebSupport.upload(client, "/U_taskquery.action", fields, null, null, null);
		assertTrue(data.body, data.body.contains("\"rows\":[]") && data.body.contains("\"totalNumber\":0"));
	}

	/** Voucher with attachments (VoucherWithAttachmentMain): an uploaded file is stored with the voucher. */
	@Test
	public void voucherWithAttachments() throws Exception {
		assertPage(open("A_MarketQuestionnaire"), "headerlist");
		for (String id : new String[] { "MQ-01", "MQ-02" }) {
			assertPage(post("A_MarketQuestionnaire", "create"), "form");
			post("A_MarketQuestionnaire", "createDetail", "property", "attachments");
			Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
			fields.put("operation", "saveDetail");
			fields.put("activitycode", "A_MarketQuestionnaire");
			fields.put("property", "attachments");
			Response up = WebSupport.upload(client, "/A_MarketQuestionnaire.action", fields, "model.oprDetailValueObject.fileContent",
					id + ".txt", ("问卷 " + id).getBytes("UTF-8"));
			assertEquals(up.toString(), 200, up.status);
			assertPage(post("A_MarketQuestionnaire", "save", "model.oprValueObject.voucherID", id), "form");
		}
		Object oid = value("select FOID from TMARKETQUESTIONNAIRE where FVOUCHERID = 'MQ-02'");
		assertEquals("MQ-02.txt", value("select FFILENAME from TATTACHMENT where FVOUCHEROID = ?", oid));
	}

	// ------------------------------------------------------------------ helpers

	/** The page a menu link opens: the dispatcher's redirect to mainFrame, then the screen's URL in it. */
	static Response open(String activityCode) throws Exception {
		Response r = WebSupport.get(client, "/activity?activityCode=" + activityCode);
		assertNotNull("dispatcher redirects " + activityCode + ": " + r, r.location);
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		return WebSupport.get(client, "/" + url);
	}

	/** The list's query form: the scheme (qyindex) and one condition (named path + condition oid twice). */
	static Response find(String action, String classCode, String property, String value) throws Exception {
		String condition = "MQC_" + classCode + "_" + property;
		return post(action, "find", "qyindex", "MQS_" + classCode, property + condition + condition, value);
	}

	static Response post(String action, String operation, Object... params) throws Exception {
		Object[] kv = new Object[params.length + 4];
		kv[0] = "operation";
		kv[1] = operation;
		kv[2] = "activitycode";
		kv[3] = action;
		System.arraycopy(params, 0, kv, 4, params.length);
		return WebSupport.post(client, "/" + action + ".action", WebSupport.params(kv));
	}

	/** create, then save with these fields; the oid of the row stored in table with this code. */
	static String saveNew(String action, String table, String code, Object... fields) throws Exception {
		assertPage(post(action, "create"), "form");
		assertPage(post(action, "save", fields), "form");
		Object oid = value("select FOID from " + table + " where FCODE = ?", code);
		assertNotNull(action + " stored " + code, oid);
		return (String) oid;
	}

	static void saveTreeNode(String name) throws Exception {
		assertPage(post("AddressBookType", "create"), "form");
		assertPage(post("AddressBookType", "save", "model.oprValueObject.name", name), "form");
	}

	/** create, a line (createDetail, saveDetail), save; the oid of the voucher stored with this voucher id. */
	static String saveVoucher(String action, String table, String detail, String lineTable, String voucherId, String field,
			String fieldValue, String lineField, String lineValue) throws Exception {
		assertPage(post(action, "create"), "form");
		assertPage(post(action, "createDetail", "property", detail), "detail");
		post(action, "saveDetail", "property", detail, lineField, lineValue);
		assertPage(post(action, "save", "model.oprValueObject.voucherID", voucherId, field, fieldValue), "form");
		Object oid = value("select FOID from " + table + " where FVOUCHERID = ?", voucherId);
		assertNotNull(action + " stored " + voucherId, oid);
		assertEquals(1, ((Number) value("select count(*) from " + lineTable + " where FPARENT = ?", oid)).intValue());
		return (String) oid;
	}

	static void assertPage(Response r, String page) {
		assertEquals(r.toString(), 200, r.status);
		assertFalse(r.body, r.body.contains("class=\"error\""));
		assertTrue(r.body, r.body.contains("<body class=\"" + page));
	}

	static List<String> rows(Response list) {
		List<String> oids = new ArrayList<String>();
		Matcher m = Pattern.compile("name=\"row\" value=\"([^\"]+)\"").matcher(list.body);
		while (m.find()) {
			oids.add(m.group(1));
		}
		return oids;
	}

	static List<String> listOf(String... s) {
		List<String> l = new ArrayList<String>();
		for (String x : s) {
			l.add(x);
		}
		return l;
	}

	static Object value(String sql, Object... args) throws Exception {
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			PreparedStatement ps = con.prepareStatement(sql);
			for (int i = 0; i < args.length; i++) {
				ps.setObject(i + 1, args[i]);
			}
			ResultSet rs = ps.executeQuery();
			return rs.next() ? rs.getObject(1) : null;
		} finally {
			con.close();
		}
	}

	/**
	 * Voucher with lines and attachments (PVoucherWithAttachmentEditMain on TenderFileNew): a line is entered in the line form, a
	 * file line in the upload page; a stored voucher reopened, a line added and the stored one removed: the new line is stored.
	 */
	@Test
	public void projectVoucherWithLinesAndAttachments() throws Exception {
		String action = "PVoucherWithAttachmentEdit", line = "tenderFileListLine";
		assertPage(open(action), "headerlist");
		assertPage(post(action, "create"), "form");
		assertPage(post(action, "createDetail", "property", line), "detailform");
		post(action, "saveDetail", "property", line, "model.oprDetailValueObject.fileName", "W2G-L1");
		assertPage(post(action, "save", "model.oprValueObject.voucherID", "W2G-TF1"), "form");
		Object oid = value("select FOID from TTENDERFILENEW where FVOUCHERID = 'W2G-TF1'");
		Object first = value("select FOID from TTENDERFILELISTLINE where FPARENT = ?", oid);
		assertPage(post(action, "modify", "oid", oid), "form");
		assertPage(post(action, "createDetail", "property", line), "detailform");
		post(action, "saveDetail", "property", line, "model.oprDetailValueObject.fileName", "W2G-L2");
		post(action, "removeDetail", "property", line, "oid", first);
		assertPage(post(action, "save"), "form");
		assertEquals("1 W2G-L2", value("select concat(count(*), ' ', max(FFILENAME)) from TTENDERFILELISTLINE where FPARENT = ?", oid));
		assertPage(post(action, "createDetail", "property", "tenderFileNewLine"), "attachFileDlg");
	}
}
