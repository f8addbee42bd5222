package org.evlaren.web;

import static org.evlaren.web.ExcelTransferTest.download;
import static org.evlaren.web.ExcelTransferTest.link;
import static org.evlaren.web.ExcelTransferTest.listOf;
import static org.evlaren.web.ExcelTransferTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import jxl.Sheet;
import jxl.Workbook;
import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The query and report templates over HTTP as a signed-in user runs them: a query activity's list,
 * the query scheme the user chooses and what it finds and exports, the keyword condition the lists'
 * schemes get; a jq-grid report with its chart (ECharts) and the export of its grid, on rows the
 * test makes.
 */
public class QueryReportTemplatesTest {

	private static Client client;

	@BeforeClass
	public static void signIn() throws Throwable {
		client = WebSupport.signIn("admin", "admin");
		assertNotNull("admin signs in through logIn", client);
	}

	/**
	 * A query activity (function type 2, query type 3) opens the list of its UI main with the class's
	 * schemes; the user takes the second scheme (viewScheme), finds with its condition, and the export
	 * has that scheme's name and results.
	 */
	@Test
	public void querySchemeChosenByTheUser() throws Exception {
		saveSight("QS-01", "北门", "北区停车场");
		saveSight("QS-02", "南门", "南区花园");
		Response list = open("SightQuery", "A_Sight.action?operation=initial&activitycode=SightQuery");
		assertTrue(list.body, list.body.contains("<option value=\"MQS_Sight_remark\">按备注查询</option>"));

		Response scheme = post("viewScheme", "qyindex", "MQS_Sight_remark");
		assertTrue(scheme.body, scheme.body.contains("<label>备注 <input name=\"remarkMQC_Sight_remark_remarkMQC_Sight_remark_remark\""));
		Response found = post("find", "qyindex", "MQS_Sight_remark", "remarkMQC_Sight_remark_remarkMQC_Sight_remark_remark", "停车");
		assertTrue(found.body, found.body.contains("<th>名称</th><th>备注</th><th>状态</th>"));
		assertEquals(listOf("北门"), names(found));

		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(download(link(post("exportToExcel"))))).getSheet(0);
		assertEquals("按备注查询", sheet.getName());
		assertEquals(listOf("名称", "备注", "状态"), row(sheet, 1));
		assertEquals(listOf("北门", "北区停车场", "3"), row(sheet, 2));
		assertEquals(3, sheet.getRows());
	}

	/** The keyword condition (a custom condition) finds in the scheme's text conditions; a quote in it finds nothing and breaks no query. */
	@Test
	public void keywordCondition() throws Exception {
		saveSight("KW-01", "钟楼", "");
		saveSight("KW-02", "鼓楼", "");
		Response list = open("SightQuery", "A_Sight.action?operation=initial&activitycode=SightQuery");
		assertTrue(list.body, list.body.contains("<label>关键字 <input class=\"text\" type=\"text\" value=\"\" name=\"keywordName\"></label>"));
		// the default scheme shows the code first
		assertEquals(listOf("KW-02"), names(post("find", "qyindex", "MQS_Sight", "keywordName", "鼓")));
		assertEquals(listOf("KW-01", "KW-02"), sorted(names(post("find", "qyindex", "MQS_Sight", "keywordName", "KW-0"))));
		// a quoted Chinese literal would be made a parameter without its quotes (BFPUtils.switchCNChar, when the default
		// charset is multi-byte), so '鼓''楼' would find 鼓楼: the quoted keyword here is the codes' own text
		Response quoted = post("find", "qyindex", "MQS_Sight", "keywordName", "KW'-0");
		assertEquals(quoted.toString(), 200, quoted.status);
		assertTrue(quoted.body, quoted.body.contains("<body class=\"headerlist\"") && names(quoted).isEmpty());
	}

	/**
	 * A jq-grid report with a chart (SaleFunnel): its grid rows and its funnel (EChartsHelper) count the
	 * opportunities the test makes by level; its grid and its table export to Excel.
	 */
	@Test
	public void chartReportAndItsExport() throws Exception {
		sql("insert into TOPPORUNITYLEVEL (FOID, FCODE, FNAME, FSTATUS) values ('RT-LV-A', 'RT-A', '甲级', 3), ('RT-LV-B', 'RT-B', '乙级', 3)");
		sql("insert into TSALEOPPORUNITY (FOID, FOPPORUNITYLEVEL, FSTATUS, FCOMPANYOID) values ('RT-SO-1', 'RT-LV-A', 3, '_DefaultCompanyOId'),"
				+ " ('RT-SO-2', 'RT-LV-A', 3, '_DefaultCompanyOId'), ('RT-SO-3', 'RT-LV-B', 3, '_DefaultCompanyOId')");
		Response page = open("VirtualMain&nodeCode=MENU_SaleFunnel%24SaleFunnel", "SaleFunnel.action?operation=initial");
		assertTrue(page.body, page.body.contains("<body class=\"viewReport\"") && page.body.contains("value=\"exportToExcel\">导出</button>"));

		assertEquals("{\"returnValue\":true,\"errors\":[]}", report("search", "isUiEvent", "true").body.trim());
		JSONObject model = JSONObject.fromObject(report("getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"pager\":\"pager\",\"property\":\"\",\"edit\":false,\"treeGrid\":false}").body);
		assertEquals("客户等级", model.getJSONArray("colNames").getString(0));
		Map<String, String> counts = new LinkedHashMap<String, String>();
		JSONArray rows = JSONObject.fromObject(report("getJqGridData", "isAjaxEvent", "true").body).getJSONArray("rows");
		for (int i = 0; i < rows.size(); i++) {
			counts.put(rows.getJSONObject(i).optString("cusLevel"), rows.getJSONObject(i).getString("num"));
		}
		assertEquals("2", counts.get("甲级"));
		assertEquals("1", counts.get("乙级"));
		JSONObject funnel = JSONObject.fromObject(report("getECharts", "isAjaxEvent", "true").body).getJSONArray("series").getJSONObject(0);
		assertEquals("funnel", funnel.getString("type"));
		assertTrue(funnel.toString(), funnel.getJSONArray("data").contains(JSONObject.fromObject("{\"value\":2,\"name\":\"甲级\"}")));

		org.apache.poi.ss.usermodel.Sheet grid = WorkbookFactory.create(new ByteArrayInputStream(download(link(report("exportToExcel",
				"grid", "true"))))).getSheetAt(0);
		DataFormatter f = new DataFormatter();
		assertEquals("客户等级", f.formatCellValue(grid.getRow(2).getCell(0)));
		List<String> exported = new ArrayList<String>();
		for (int r = 4; r <= grid.getLastRowNum(); r++) {
			exported.add(f.formatCellValue(grid.getRow(r).getCell(0)) + " " + f.formatCellValue(grid.getRow(r).getCell(1)));
		}
		assertTrue(exported.toString(), exported.contains("甲级 2") && exported.contains("乙级 1"));
		assertTrue("a column of the grid's export is hidden", !grid.isColumnHidden(0) && !grid.isColumnHidden(1));
		Sheet table = Workbook.getWorkbook(new ByteArrayInputStream(download(link(report("exportToExcel"))))).getSheet(0);
		assertEquals(listOf("客户等级", "数量", "比例 (%)"), row(table, 4));
		exported.clear();
		for (int r = 6; r < table.getRows(); r++) {
			exported.add(row(table, r).get(0) + " " + row(table, r).get(1));
		}
		assertTrue(exported.toString(), exported.contains("甲级 2") && exported.contains("乙级 1"));
	}

	/** In a new session the report's grid exports before its page asked for the grid's model. */
	@Test
	public void gridExportBeforeItsModel() throws Throwable {
		Client own = client;
		client = WebSupport.signIn("admin", "admin");
		try {
			open("VirtualMain&nodeCode=MENU_SaleFunnel%24SaleFunnel", "SaleFunnel.action?operation=initial");
			report("search", "isUiEvent", "true");
			org.apache.poi.ss.usermodel.Sheet grid = WorkbookFactory.create(new ByteArrayInputStream(download(link(report(
					"exportToExcel", "grid", "true"))))).getSheetAt(0);
			assertEquals("客户等级", new DataFormatter().formatCellValue(grid.getRow(2).getCell(0)));
		} finally {
			client = own;
		}
	}

	/** A report's condition that may not stay empty: the search answers the report's own message. */
	@Test
	public void reportRefusesAnEmptyRequiredCondition() throws Exception {
		open("VirtualMain&nodeCode=MENU_MemberGiftReport%24MemberGiftReport", "MemberGiftReport.action?operation=initial");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "search");
		fields.put("activitycode", "MemberGiftReport");
		fields.put("virtual", "true");
		fields.put("isUiEvent", "true");
		fields.put("company", "_DefaultCompanyOId");
		fields.put("voucherDate_GTE", "");
		fields.put("voucherDate_LTE", "2024-12-31");
		JSONObject r = JSONObject.fromObject(WebSupport.upload(client, "/MemberGiftReport.action", fields, null, null, null).body);
		assertEquals("[\"统计日期不能为空！\"]", r.getJSONArray("errors").toString());
	}

	// ------------------------------------------------------------------ helpers

	/** A menu link through the dispatcher, then the page its redirect names (which starts so). */
	static Response open(String activity, String starts) throws Exception {
		Response r = WebSupport.get(client, "/activity?activityCode=" + activity);
		assertNotNull(r.toString(), r.location);
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		assertTrue(url, url.startsWith(starts));
		return WebSupport.get(client, "/" + url);
	}

	/** An operation of the query activity's list (form post). */
	static Response post(String operation, Object... params) throws Exception {
		Object[] kv = new Object[params.length + 4];
		kv[0] = "operation";
		kv[1] = operation;
		kv[2] = "activitycode";
		kv[3] = "SightQuery";
		System.arraycopy(params, 0, kv, 4, params.length);
		return WebSupport.post(client, "/A_Sight.action", WebSupport.params(kv));
	}

	/** An operation of the report as its page calls it (multipart, its condition fields). */
	static Response report(String operation, String... kv) throws Exception {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", operation);
		fields.put("activitycode", "SaleFunnel");
		fields.put("virtual", "true");
		fields.put("firstDate", "");
		fields.put("endDate", "");
		for (int i = 0; i < kv.length; i += 2) {
			fields.put(kv[i], kv[i + 1]);
		}
		return WebSupport.upload(client, "/SaleFunnel.action", fields, null, null, null);
	}

	/** A Sight saved through its screen (create, save). */
	static void saveSight(String code, String name, String remark) throws Exception {
		WebSupport.post(client, "/A_Sight.action", WebSupport.params("operation", "create", "activitycode", "A_Sight"));
		Response r = WebSupport.post(client, "/A_Sight.action", WebSupport.params("operation", "save", "activitycode", "A_Sight",
				"model.oprValueObject.code", code, "model.oprValueObject.name", name, "model.oprValueObject.remark", remark));
		assertEquals(r.toString(), 200, r.status);
	}

	/** The first cells of a list's rows (the first column the scheme shows: a link to the row). */
	static List<String> names(Response list) {
		List<String> l = new ArrayList<String>();
		Matcher m = Pattern.compile("name=\"row\" value=\"[^\"]+\"/></td><td><a [^>]+>([^<]*)</a>").matcher(list.body);
		while (m.find()) {
			l.add(m.group(1));
		}
		return l;
	}

	static List<String> sorted(List<String> l) {
		java.util.Collections.sort(l);
		return l;
	}

	static void sql(String sql) throws Exception {
		Connection con = ((DataSource) StartSupport.bean("dataSource")).getConnection();
		try {
			con.createStatement().executeUpdate(sql);
			if (!con.getAutoCommit()) {
				con.commit();
			}
		} finally {
			con.close();
		}
	}
}
