package org.evlaren.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.write.Label;
import jxl.write.WritableWorkbook;

import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Excel import and export as a signed-in user runs them over HTTP: the list's import page, the
 * import template of the screen's class, the filled template uploaded through /UploadServlet and
 * imported by the screen (importData), and the list exported; header and detail rows imported from
 * one workbook. The rows the import stores are read back from the database.
 */
public class ExcelTransferTest {

	private static Client client;

	@BeforeClass
	public static void signIn() throws Throwable {
		client = WebSupport.signIn("admin", "admin");
		assertNotNull("admin signs in through logIn", client);
	}

	/** Basic data (Sight): template, import of three rows (a code longer than its length is refused), export of the list. */
	@Test
	public void importAndExportBasicData() throws Exception {
		Response page = WebSupport.get(client, "/A_Sight.action?operation=importDataFromExcel&activitycode=A_Sight");
		assertTrue(page.toString(), page.body.contains("<body class=\"transfer\""));
		byte[] template = download(link(WebSupport.get(client, match(page.body, "class=\"template\" href=\"([^\"]+)\"").replace("&amp;", "&"))));
		Workbook wb = Workbook.getWorkbook(new ByteArrayInputStream(template));
		assertEquals("Sight", wb.getSheet(0).getCell(1, 1).getContents());
		byte[] filled = fill(template, 0, new String[] { "code", "name", "remark" }, new String[][] { { "IM-01", "导入东门", "东区" },
				{ "IM-02-CODE-LONGER-THAN-20", "导入南门", "" }, { "IM-03", "导入西门", "西区" } });

		Response log = importFile(page, "sight.xls", filled);
		assertTrue(log.body, log.body.contains("<li>成功导入记录2条,导入失败1条!</li>"));
		assertTrue(log.body, log.body.contains("字段【code】的设计长度应为20，录入长度为25,请重新录入！"));
		assertEquals("导入西门", value("select FNAME from TSIGHT where FCODE = 'IM-03'"));
		assertEquals("东区", value("select FREMARK from TSIGHT where FCODE = 'IM-01'"));
		assertEquals(0, ((Number) value("select count(*) from TSIGHT where FNAME = '导入南门'")).intValue());

		WebSupport.post(client, "/A_Sight.action", WebSupport.params("operation", "find", "activitycode", "A_Sight", "qyindex", "MQS_Sight",
				"nameMQC_Sight_nameMQC_Sight_name", "导入"));
		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(download(link(WebSupport.get(client,
				"/A_Sight.action?operation=exportToExcel&activitycode=A_Sight"))))).getSheet(0);
		assertEquals("Sight_Sight默认方案", sheet.getCell(0, 0).getContents());
		assertEquals(listOf("code", "name", "remark"), row(sheet, 1).subList(0, 3));
		List<String> names = new ArrayList<String>();
		for (int r = 2; r < sheet.getRows(); r++) {
			names.add(row(sheet, r).get(1));
		}
		Collections.sort(names);
		assertEquals(listOf("导入东门", "导入西门"), names);
	}

	/** Header and detail rows from one workbook (HDType): two vouchers with their lines; a bad number cell is named. */
	@Test
	public void importHeaderAndLines() throws Exception {
		String action = "/FinancialGroupDataReport.action?activitycode=FinancialGroupDataReport&HDType=true&operation=";
		Response page = WebSupport.get(client, action + "importDataFromExcel");
		byte[] template = download(link(WebSupport.get(client, action + "exportTemplateFile")));
		// a sheet per class: the header, its attachments, its lines (named by the classes)
		Workbook wb = Workbook.getWorkbook(new ByteArrayInputStream(template));
		assertEquals("集团财务数据上报", wb.getSheet(0).getName());
		assertEquals("FinancialGroupDataReport.FinancialGroupDataReportLine", wb.getSheet(2).getCell(1, 1).getContents());
		byte[] headers = fill(template, 0, new String[] { "voucherID", "remark", "year" }, new String[][] { { "HD-01", "上报一", "2024" },
				{ "HD-02", "上报二", "二〇二五" } });
		byte[] filled = fill(headers, 2, new String[] { "index", "parent", "usedQty" }, new String[][] { { "1", "HD-01", "3.5" }, { "2", "HD-01", "4" },
				{ "1", "HD-02", "6" } });

		Response log = importFile(page, "report.xls", filled);
		assertTrue(log.body, log.body.contains("<li>成功导入记录2条,导入失败0条!</li>"));
		assertTrue(log.body, log.body.contains("2-在设置属性year值时出错,请检查Excel该文件的值"));
		Object first = value("select FOID from TFINANCIALGROUPDATAREPORT where FVOUCHERID = 'HD-01'");
		assertEquals(2024, ((Number) value("select FYEAR from TFINANCIALGROUPDATAREPORT where FOID = ?", first)).intValue());
		assertEquals(7.5, ((Number) value("select sum(FUSEDQTY) from TFINANCIALGROUPDATAREPORTLINE where FPARENT = ?", first)).doubleValue(), 0.001);
		Object second = value("select FOID from TFINANCIALGROUPDATAREPORT where FVOUCHERID = 'HD-02'");
		assertEquals("上报二", value("select FREMARK from TFINANCIALGROUPDATAREPORT where FOID = ?", second));
		assertEquals(1, ((Number) value("select count(*) from TFINANCIALGROUPDATAREPORTLINE where FPARENT = ?", second)).intValue());
	}

	/** A workbook of another class (Sight's template) uploaded to a screen's import: the import names the mismatch and stores nothing. */
	@Test
	public void importRefusesAnotherClassesWorkbook() throws Exception {
		byte[] sight = download(link(WebSupport.get(client, "/A_Sight.action?operation=exportTemplateFile&activitycode=A_Sight")));
		byte[] filled = fill(sight, 0, new String[] { "code", "name" }, new String[][] { { "WRONG-01", "错表" } });
		Response page = WebSupport.get(client, "/FinancialGroupDataReport.action?operation=importDataFromExcel&activitycode=FinancialGroupDataReport");
		Response log = importFile(page, "sight-rows.xls", filled);
		assertTrue(log.body, log.body.contains("<li>文件[sight-rows.xls]中的无效的工作表导入数据模板,不存此数据类编码或者导入文件的数据类和当前数据类不匹配！"));
		assertEquals(0, ((Number) value("select count(*) from TSIGHT where FCODE = 'WRONG-01'")).intValue());
	}

	/** A file posted to UploadServlet for another operation than the import goes on to the screen its action names, and only to a screen. */
	@Test
	public void uploadGoesOnOnlyToAScreen() throws Exception {
		Response page = WebSupport.get(client, "/A_Sight.action?operation=importDataFromExcel&activitycode=A_Sight");
		String upload = match(page.body, "<form class=\"upload\" method=\"post\" enctype=\"multipart/form-data\" action=\"([^\"]+)\"").replace("&amp;", "&")
				.replace("operation=importData", "operation=initial");
		Response list = WebSupport.upload(client, upload, Collections.<String, String> emptyMap(), "file", "sight.xls", new byte[] { 1 });
		assertTrue(list.toString(), list.body.contains("A_Sight.action"));
		Response other = WebSupport.upload(client, upload.replace("action=A_Sight", "action=WEB-INF/web.xml%3F"), Collections.<String, String> emptyMap(),
				"file", "sight.xls", new byte[] { 1 });
		assertTrue(other.toString(), !other.body.contains("<web-app"));
	}

	// ------------------------------------------------------------------ helpers

	/** The file uploaded with the import page's form; the screen's import (after UploadServlet's redirect) answers its log. */
	static Response importFile(Response page, String name, byte[] content) throws Exception {
		String upload = match(page.body, "<form class=\"upload\" method=\"post\" enctype=\"multipart/form-data\" action=\"([^\"]+)\"").replace("&amp;", "&");
		Response r = WebSupport.upload(client, upload, Collections.<String, String> emptyMap(), "file", name, content);
		assertNotNull(r.toString(), r.location);
		String url = URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&");
		return WebSupport.get(client, "/" + url);
	}

	/** The exported file's link on a transfer page. */
	public static String link(Response r) {
		return match(r.body, "class=\"file\" href=\"([^\"]+)\"").replace("&amp;", "&");
	}

	public static String match(String body, String regex) {
		Matcher m = Pattern.compile(regex).matcher(body);
		assertTrue(regex + " in\n" + body, m.find());
		return m.group(1);
	}

	/** A file of the web root (no session needed). */
	public static byte[] download(String href) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(href.startsWith("http") ? href : WebSupport.baseUrl() + href).openConnection();
		assertEquals(href, 200, con.getResponseCode());
		InputStream in = con.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[8192];
		for (int n; (n = in.read(buf)) > 0;) {
			out.write(buf, 0, n);
		}
		in.close();
		return out.toByteArray();
	}

	/** The template with rows below the (hidden) row of property codes of a sheet, in the columns of these properties. */
	public static byte[] fill(byte[] template, int sheet, String[] properties, String[][] rows) throws Exception {
		Workbook wb = Workbook.getWorkbook(new ByteArrayInputStream(template));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		WritableWorkbook w = Workbook.createWorkbook(out, wb, new WorkbookSettings());
		Sheet s = wb.getSheet(sheet);
		int codes = s.getRows() - 1;
		for (int c = 0; c < properties.length; c++) {
			Cell cell = null;
			for (Cell x : s.getRow(codes)) {
				cell = properties[c].equals(x.getContents()) ? x : cell;
			}
			assertNotNull(properties[c], cell);
			for (int r = 0; r < rows.length; r++) {
				w.getSheet(sheet).addCell(new Label(cell.getColumn(), codes + 1 + r, rows[r][c]));
			}
		}
		w.write();
		w.close();
		return out.toByteArray();
	}

	static List<String> row(Sheet s, int r) {
		List<String> l = new ArrayList<String>();
		for (Cell c : s.getRow(r)) {
			l.add(c.getContents());
		}
		return l;
	}

	static List<String> listOf(String... s) {
		List<String> l = new ArrayList<String>();
		Collections.addAll(l, s);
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
}
