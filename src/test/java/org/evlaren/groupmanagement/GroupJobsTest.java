package org.evlaren.groupmanagement;

import static org.evlaren.engineeringmanaging.SiteSupport.number;
import static org.evlaren.engineeringmanaging.SiteSupport.page;
import static org.evlaren.engineeringmanaging.SiteSupport.post;
import static org.evlaren.engineeringmanaging.SiteSupport.row;
import static org.evlaren.engineeringmanaging.SiteSupport.rows;
import static org.evlaren.engineeringmanaging.SiteSupport.saveNew;
import static org.evlaren.engineeringmanaging.SiteSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.engineeringmanaging.SiteSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.junit.Test;

/**
 * Group master data (020) as a signed-in user keeps it over HTTP: the dictionaries (areas as a tree,
 * banks with their accounts, interest tables, currencies, payment kinds, project types, audit
 * replies) and the chart of accounts (account classes, the standard group chart with its lines);
 * what the screens store is read back from the database.
 */
public class GroupJobsTest {

	/** Areas nest by structure id; a bank keeps its account line; the other dictionaries are kept and found. */
	@Test
	public void groupDictionaries() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "A_Area", "initial");
		saveNew(c, "A_Area", "model.oprValueObject.name", "华东区");
		String east = (String) value("select FSTRUID from TAREA where FNAME = '华东区'");
		page(c, "A_Area", "clickNode", "struId", east);
		saveNew(c, "A_Area", "model.oprValueObject.name", "上海");
		assertEquals(east + "1001", value("select FSTRUID from TAREA where FNAME = '上海'"));
		assertEquals(false, value("select FLEAF from TAREA where FNAME = '华东区'"));
		assertTrue(post(c, "A_Area", "getZTreeNodes", "struId", east).body.contains("上海"));

		page(c, "A_Bank", "create");
		page(c, "A_Bank", "createDetail", "property", "bankAccount");
		post(c, "A_Bank", "saveDetail", "property", "bankAccount", "model.oprDetailValueObject.account", "6222-0001");
		page(c, "A_Bank", "save", "model.oprValueObject.code", "B-21", "model.oprValueObject.name", "工商银行");
		String bank = (String) value("select FOID from TBANK where FCODE = 'B-21'");
		assertEquals("6222-0001", value("select FACCOUNT from TBANKACCOUNT where FPARENT = ?", bank));

		saveNew(c, "A_InterestRateTable", "model.oprValueObject.code", "IR-21", "model.oprValueObject.name", "2026年贷款利率");
		saveNew(c, "A_Currency", "model.oprValueObject.code", "USD", "model.oprValueObject.name", "美元", "model.oprValueObject.symbol", "$");
		saveNew(c, "A_paymentKind", "model.oprValueObject.code", "PK-21", "model.oprValueObject.name", "按揭");
		saveNew(c, "A_ProjectType", "model.oprValueObject.code", "PT-21", "model.oprValueObject.name", "住宅");
		saveNew(c, "AuditReply", "model.oprValueObject.code", "AR-21", "model.oprValueObject.name", "同意", "model.oprValueObject.replyContent", "同意办理");
		assertEquals("$", value("select FSYMBOL from TCURRENCY where FCODE = 'USD'"));
		assertEquals(Arrays.asList((Object) "同意办理", SiteSupport.STAFF), row("select FREPLYCONTENT, FREPLYPESRON from TAUDITREPLY where FCODE = 'AR-21'"));
		assertEquals(3, number("select FSTATUS from TPROJECTTYPE where FCODE = 'PT-21'"));
		Object kind = value("select FOID from TPAYMENTKIND where FCODE = 'PK-21'");
		assertEquals(Arrays.asList(kind), rows(page(c, "A_paymentKind", "find", "qyindex", "MQS_PaymentKind",
				"codeMQC_PaymentKind_codeMQC_PaymentKind_code", "PK-21")));
		page(c, "A_Currency", "create");
		Response noName = post(c, "A_Currency", "save", "model.oprValueObject.code", "EUR", "model.oprValueObject.name", "");
		assertTrue(noName.body, noName.body.contains("name不能为空"));
	}

	/** An account class; the standard chart's lines, a parent line made a non-leaf by its child. */
	@Test
	public void chartOfAccounts() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "AccountClassify", "model.oprValueObject.code", "AC-22", "model.oprValueObject.name", "资产类",
				"model.oprValueObject.cmpAccount", "true");
		assertEquals(true, value("select FCMPACCOUNT from TACCOUNTCLASSIFY where FCODE = 'AC-22'"));
		Object classify = value("select FOID from TACCOUNTCLASSIFY where FCODE = 'AC-22'");
		c = SiteSupport.session();

		page(c, "StandGroupAccount", "create");
		for (String[] line : new String[][] { { "1002", "银行存款", "1001" }, { "100201", "工商银行", "10011001" } }) {
			page(c, "StandGroupAccount", "createDetail", "property", "groupAccountLine");
			page(c, "StandGroupAccount", "saveDetail", "property", "groupAccountLine", "model.oprDetailValueObject.acctCode", line[0],
					"model.oprDetailValueObject.acctName", line[1], "model.oprDetailValueObject.struId", line[2],
					"model.oprDetailValueObject.accountClassify", classify);
		}
		page(c, "StandGroupAccount", "save", "model.oprValueObject.voucherID", "SGA-22", "model.oprValueObject.name", "集团标准科目");
		String chart = (String) value("select FOID from TGROUPACCOUNT where FVOUCHERID = 'SGA-22'");
		assertEquals(3, number("select FSTATUS from TGROUPACCOUNT where FOID = ?", chart));
		assertEquals(Arrays.asList((Object) 0), row("select FLEAF from TGROUPACCOUNTLINE where FPARENT = ? and FACCTCODE = '1002'", chart));
		assertEquals(Arrays.asList((Object) 1), row("select FLEAF from TGROUPACCOUNTLINE where FPARENT = ? and FACCTCODE = '100201'", chart));

		page(c, "GroupAccount", "create");
		page(c, "CompanyAccount", "create");
		page(c, "CompanyAccount", "save", "model.oprValueObject.voucherID", "CA-22", "model.oprValueObject.name", "公司科目表");
		assertEquals(3, number("select FSTATUS from TCOMPANYACCOUNT where FVOUCHERID = 'CA-22'"));
	}

	/** A standard chart's line inserted before its third top-level line: that line and those after it move down one, the lines before it stay. */
	@Test
	public void chartLineInsertedBeforeALine() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "AccountClassify", "model.oprValueObject.code", "W3B-AC", "model.oprValueObject.name", "W3B资产类");
		Object classify = value("select FOID from TACCOUNTCLASSIFY where FCODE = 'W3B-AC'");
		page(c, "StandGroupAccount", "create");
		for (String[] line : new String[][] { { "W3B1", "1001" }, { "W3B2", "1002" }, { "W3B3", "1003" } }) {
			page(c, "StandGroupAccount", "createDetail", "property", "groupAccountLine");
			page(c, "StandGroupAccount", "saveDetail", "property", "groupAccountLine", "model.oprDetailValueObject.acctCode", line[0],
					"model.oprDetailValueObject.acctName", line[0], "model.oprDetailValueObject.struId", line[1],
					"model.oprDetailValueObject.accountClassify", classify);
		}
		page(c, "StandGroupAccount", "createDetail", "property", "groupAccountLine", "before", "true", "struid", "1003");
		page(c, "StandGroupAccount", "saveDetail", "property", "groupAccountLine", "model.oprDetailValueObject.acctCode", "W3B25",
				"model.oprDetailValueObject.acctName", "W3B25", "model.oprDetailValueObject.accountClassify", classify);
		page(c, "StandGroupAccount", "save", "model.oprValueObject.voucherID", "W3B-SGA", "model.oprValueObject.name", "W3B科目表");
		String chart = (String) value("select FOID from TGROUPACCOUNT where FVOUCHERID = 'W3B-SGA'");
		for (String[] line : new String[][] { { "W3B1", "1001" }, { "W3B2", "1002" }, { "W3B25", "1003" }, { "W3B3", "1004" } }) {
			assertEquals(line[0], line[1], value("select FSTRUID from TGROUPACCOUNTLINE where FPARENT = ? and FACCTCODE = ?", chart, line[0]));
		}
	}

	/** A bank's account entered in the grid of the bank's form; the save names it by its bank (BankDomain). */
	@Test
	public void bankAccountEnteredInItsGrid() throws Throwable {
		Client c = SiteSupport.session();
		page(c, "A_Bank", "create");
		Map<String, String> grid = new LinkedHashMap<String, String>();
		grid.put("operation", "getJqGridModel");
		grid.put("activitycode", "A_Bank");
		grid.put("isAjaxEvent", "true");
		grid.put("tagParams", "{\"property\":\"bankAccount\",\"edit\":true}");
		WebSupport.upload(c, "/A_Bank.action", grid, null, null, null);
		Map<String, String> save = new LinkedHashMap<String, String>();
		save.put("operation", "save");
		save.put("activitycode", "A_Bank");
		save.put("model.oprValueObject.code", "W4N-BK1");
		save.put("model.oprValueObject.name", "W4N建设银行");
		save.put("JsonDataSrc_bankAccount", "[{\"oid\":\"W4N_BA1\",\"oprStatus\":\"-1\",\"account\":\"W4N-6227-01\",\"remark\":\"W4N基本户\"}]");
		Response saved = WebSupport.upload(c, "/A_Bank.action", save, null, null, null);
		assertTrue(saved.body, !saved.body.contains("<ul class=\"errors\">"));
		assertEquals(Arrays.asList((Object) "W4N-6227-01", "W4N建设银行", "W4N基本户"), row("select a.FACCOUNT, a.FBANKNAME, a.FREMARK"
				+ " from TBANKACCOUNT a join TBANK b on b.FOID = a.FPARENT where b.FCODE = 'W4N-BK1'"));
	}

	/**
	 * A standard chart reopened (modify) and saved as its page saves it: the grid of its lines asked and its rows posted back
	 * as received, one line's name changed there: both lines kept with their leaf flags, the name stored.
	 */
	@Test
	public void chartLinesKeptWhenItsFormIsSaved() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "AccountClassify", "model.oprValueObject.code", "W8R4C-AC", "model.oprValueObject.name", "W8R4C资产类");
		Object classify = value("select FOID from TACCOUNTCLASSIFY where FCODE = 'W8R4C-AC'");
		page(c, "StandGroupAccount", "create");
		for (String[] line : new String[][] { { "W8R4C1", "W8R4C现金", "1001" }, { "W8R4C101", "W8R4C库存现金", "10011001" } }) {
			page(c, "StandGroupAccount", "createDetail", "property", "groupAccountLine");
			page(c, "StandGroupAccount", "saveDetail", "property", "groupAccountLine", "model.oprDetailValueObject.acctCode", line[0],
					"model.oprDetailValueObject.acctName", line[1], "model.oprDetailValueObject.struId", line[2],
					"model.oprDetailValueObject.accountClassify", classify);
		}
		page(c, "StandGroupAccount", "save", "model.oprValueObject.voucherID", "W8R4C-SGA", "model.oprValueObject.name", "W8R4C科目表");
		String chart = (String) value("select FOID from TGROUPACCOUNT where FVOUCHERID = 'W8R4C-SGA'");
		page(c, "StandGroupAccount", "initial");
		page(c, "StandGroupAccount", "modify", "oid", chart);
		JSONArray lines = gridRows(c, "StandGroupAccount", "groupAccountLine");
		for (Object o : lines) {
			if ("W8R4C101".equals(((JSONObject) o).opt("acctCode"))) {
				((JSONObject) o).put("acctName", "W8R4C零用现金");
			}
		}
		String saved = multipart(c, "StandGroupAccount", "save", "JsonDataSrc_groupAccountLine", lines.toString());
		assertTrue(saved, !saved.contains("<ul class=\"errors\">"));
		assertEquals(Arrays.asList((Object) "W8R4C现金", 0), row("select FACCTNAME, FLEAF from TGROUPACCOUNTLINE where FPARENT = ? and FACCTCODE = 'W8R4C1'", chart));
		assertEquals(Arrays.asList((Object) "W8R4C零用现金", 1), row("select FACCTNAME, FLEAF from TGROUPACCOUNTLINE where FPARENT = ? and FACCTCODE = 'W8R4C101'",
				chart));
	}

	/**
	 * A company chart's accounts picked from its group chart (getPromptList, which posts the picked rows and no property)
	 * become its lines in the form's grid (before: NPE at HdMain.createNewDetailValueObject).
	 */
	@Test
	public void companyAccountsPickedWithoutProperty() throws Throwable {
		Client c = SiteSupport.session();
		saveNew(c, "AccountClassify", "model.oprValueObject.code", "W4R4E-AC", "model.oprValueObject.name", "W4R4E资产类");
		Object classify = value("select FOID from TACCOUNTCLASSIFY where FCODE = 'W4R4E-AC'");
		page(c, "StandGroupAccount", "create");
		page(c, "StandGroupAccount", "createDetail", "property", "groupAccountLine");
		page(c, "StandGroupAccount", "saveDetail", "property", "groupAccountLine", "model.oprDetailValueObject.acctCode", "W4R4E1",
				"model.oprDetailValueObject.acctName", "W4R4E现金", "model.oprDetailValueObject.struId", "1001",
				"model.oprDetailValueObject.accountClassify", classify);
		page(c, "StandGroupAccount", "save", "model.oprValueObject.voucherID", "W4R4E-SGA", "model.oprValueObject.name", "W4R4E科目表");
		Object chart = value("select FOID from TGROUPACCOUNT where FVOUCHERID = 'W4R4E-SGA'");
		Object line = value("select FOID from TGROUPACCOUNTLINE where FPARENT = ? and FACCTCODE = 'W4R4E1'", chart);

		page(c, "CompanyAccount", "create");
		post(c, "Prompt", "initial", "activitycode", "CompanyAccount", "MClassCode", "GroupAccount");
		page(c, "Prompt", "select", "activitycode", "CompanyAccount", "MClassCode", "GroupAccount", "oid", chart, "relation", "subject");
		assertEquals("true", multipart(c, "CompanyAccount", "getPromptList", "rows", "[{\"id\":\"" + line + "\"}]"));
		// a company keeps one valid chart (chartOfAccounts saves it), so the lines are counted in the form's grid
		JSONArray rows = gridRows(c, "CompanyAccount", "cmpAndProAccountLine");
		assertEquals(1, rows.size());
		assertEquals("W4R4E1 W4R4E现金", rows.getJSONObject(0).get("code") + " " + rows.getJSONObject(0).get("name"));
	}

	/** The rows of the form's edit grid of a lines property, its model asked for first as the form asks for it. */
	private static JSONArray gridRows(Client c, String action, String property) throws Throwable {
		multipart(c, action, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true,\"readOnly\":false}");
		return JSONObject.fromObject(multipart(c, action, "getJqGridData", "isAjaxEvent", "true", "property", property)).getJSONArray("rows");
	}

	/** An operation of a screen as a multipart POST (the grid's JSON parameters pass unescaped). */
	private static String multipart(Client c, String action, String operation, String... fields) throws Throwable {
		Map<String, String> p = new LinkedHashMap<String, String>();
		p.put("operation", operation);
		p.put("activitycode", action);
		for (int i = 0; i < fields.length; i += 2) {
			p.put(fields[i], fields[i + 1]);
		}
		Response r = WebSupport.upload(c, "/" + action + ".action", p, null, null, null);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/**
	 * The group charts' line template (exportTemplateFile, the list's link, no property posted) is the workbook of the
	 * lines' class, taken from createNewDetailValueObject() (GroupAccountMain.exportTemplateFile).
	 */
	@Test
	public void groupChartLineWorkbookExportedWithoutProperty() throws Throwable {
		Client c = SiteSupport.session();
		byte[] template = org.evlaren.web.ExcelTransferTest.download(org.evlaren.web.ExcelTransferTest.link(WebSupport.get(c,
				"/GroupAccount.action?operation=exportTemplateFile&activitycode=GroupAccount")));
		assertEquals("GroupAccountLine", jxl.Workbook.getWorkbook(new java.io.ByteArrayInputStream(template)).getSheet(0).getCell(1, 1).getContents());
	}
}
