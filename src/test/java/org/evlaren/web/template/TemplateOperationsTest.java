package org.evlaren.web.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.prtmodelmanage.PrintTemplateTest;
import org.evlaren.web.ExcelTransferTest;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The screen templates' own operations beyond list, create, save, find, modify and
 * remove, on the template screens over HTTP: a voucher copied into a new one, saved as a draft,
 * validated (closed) and unvalidated, the same on a header/detail voucher, a simple process's confirm,
 * a virtual screen and a project-aware voucher's form. A business screen (RecruitPlan, a header/detail voucher of
 * 021) offers its template's operations through its kind's super activity, its list those on the picked rows, its form
 * those on the voucher edited, each posted as the page posts it.
 */
public class TemplateOperationsTest {

	private static WebSupport.Client admin;

	@BeforeClass
	public static void start() throws Throwable {
		admin = WebSupport.signIn("admin", "admin");
	}

	private static String op(String action, String operation, Object... more) throws Exception {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		WebSupport.Response r = WebSupport.post(admin, "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	private static String error(String page) {
		int i = page.indexOf("<ul class=\"errors\">");
		return i < 0 ? null : page.substring(i + 23, page.indexOf("</li>", i));
	}

	private static List row(String sql, Object... args) throws Exception {
		List rs = ((BfpDao) StartSupport.bean("bfpDao")).findBySQL(sql, args);
		return rs == null || rs.isEmpty() ? null : (List) rs.get(0);
	}

	private static int status(String table, String voucherID) throws Exception {
		return ((Number) row("select FSTATUS from " + table + " where FVOUCHERID = ?", voucherID).get(0)).intValue();
	}

	@Test
	public void voucherCopiedDraftedValidatedAndUnvalidated() throws Exception {
		op("GeneralVoucher", "create");
		assertEquals(null, error(op("GeneralVoucher", "save", "model.oprValueObject.voucherID", "FM-A",
				"model.oprValueObject.year", "2026", "model.oprValueObject.month", "3")));
		String oid = (String) row("select FOID from TFINANCEMONTH where FVOUCHERID = ?", "FM-A").get(0);

		// copy: the form holds a new voucher with the copied values, saved as another row
		op("GeneralVoucher", "copy", "oid", oid);
		assertEquals(null, error(op("GeneralVoucher", "save", "model.oprValueObject.voucherID", "FM-B")));
		List copy = row("select FOID, FYEAR, FMONTH, FSTATUS from TFINANCEMONTH where FVOUCHERID = ?", "FM-B");
		assertFalse(oid.equals(copy.get(0)));
		assertEquals(Arrays.asList(2026, 3, 3), Arrays.asList(((Number) copy.get(1)).intValue(), ((Number) copy.get(2)).intValue(),
				((Number) copy.get(3)).intValue()));

		// a draft keeps status 1
		op("GeneralVoucher", "create");
		assertEquals(null, error(op("GeneralVoucher", "tempSave", "model.oprValueObject.voucherID", "FM-C")));
		assertEquals(1, status("TFINANCEMONTH", "FM-C"));

		// validate closes a valid voucher (8), unValidate opens it again (3); a closed one cannot close
		op("GeneralVoucher", "find");
		assertEquals(null, error(op("GeneralVoucher", "validate", "oid", oid)));
		assertEquals(8, status("TFINANCEMONTH", "FM-A"));
		assertEquals("操作记录不是\\'有效\\'状态，不能进行\\'关闭\\'操作！", error(op("GeneralVoucher", "validate", "oid", oid)));
		assertEquals(null, error(op("GeneralVoucher", "unValidate", "oid", oid)));
		assertEquals(3, status("TFINANCEMONTH", "FM-A"));
	}

	@Test
	public void headerDetailVoucherCopiedAndDrafted() throws Exception {
		op("HdVoucher", "create");
		assertEquals(null, error(op("HdVoucher", "save", "model.oprValueObject.voucherID", "QS-A")));
		String oid = (String) row("select FOID from TQUARTERSTANDINGBOOK where FVOUCHERID = ?", "QS-A").get(0);
		op("HdVoucher", "copy", "oid", oid);
		assertEquals(null, error(op("HdVoucher", "tempSave", "model.oprValueObject.voucherID", "QS-B")));
		assertEquals(1, status("TQUARTERSTANDINGBOOK", "QS-B"));
		assertEquals(3, status("TQUARTERSTANDINGBOOK", "QS-A"));
		// validate, a list operation, closes QS-A (8) and answers with the list
		String closed = op("HdVoucher", "validate", "oid", oid, "oids", oid);
		assertEquals(8, status("TQUARTERSTANDINGBOOK", "QS-A"));
		assertTrue(closed, closed.contains("<body class=\"headerlist\">"));
	}

	@Test
	public void simpleProcessVirtualAndProjectAwareScreens() throws Exception {
		assertEquals(null, error(op("SimpleProcess", "initial")));
		assertEquals(null, error(op("SimpleProcess", "confirm")));
		assertEquals(null, error(op("Virtual", "initial", "virtual", "true")));
		String form = op("PHdVoucher", "create");
		assertEquals(null, error(form));
		assertTrue(form, form.contains("model.oprValueObject.project"));
	}

	/**
	 * The list of a business voucher offers its template's list operations, the print beside its templates' choice; as the
	 * rows' form posts them (the picked rows as oid and oids): the list exported to Excel, the picked voucher printed with a
	 * template as Word, copied into a new one, validated (3 -> 8) and unvalidated (8 -> 3).
	 */
	@Test
	public void templateListOperationsOnABusinessVoucher() throws Throwable {
		XWPFDocument doc = new XWPFDocument();
		doc.createParagraph().createRun().setText("招聘计划<#voucherID#>：<#recruitMedia#>");
		Object model = PrintTemplateTest.printModel(doc, "W68T-PM1", "招聘计划单", "MA_RecruitPlan");
		Screens.open("RecruitPlan");
		Screens.post("RecruitPlan", "create");
		assertEquals(null, error(Screens.post("RecruitPlan", "save", "model.oprValueObject.voucherID", "W68T-1", "model.oprValueObject.recruitMedia", "晨报").body));
		Object oid = Screens.value("select FOID from TRECRUITPLAN where FVOUCHERID = 'W68T-1'");
		String list = Screens.post("RecruitPlan", "find").body;
		for (String op : new String[] { "exportToExcel", "importDataFromExcel", "printModel", "copy", "validate", "unValidate" }) {
			assertTrue(op + " in\n" + list, list.contains("name=\"operation\" value=\"" + op + "\""));
		}
		assertTrue(list, list.contains("<select name=\"modelId\" data-param><option value=\"" + model + "\">招聘计划单</option></select>"));

		Sheet sheet = Workbook.getWorkbook(new ByteArrayInputStream(ExcelTransferTest.download(ExcelTransferTest.link(
				Screens.post("RecruitPlan", "exportToExcel", "oid", "", "oids", ""))))).getSheet(0);
		String media = null;
		for (int r = 2; r < sheet.getRows(); r++) {
			List<String> cells = new java.util.ArrayList<String>();
			for (Cell c : sheet.getRow(r)) cells.add(c.getContents());
			if (cells.contains("W68T-1")) media = cells.contains("晨报") ? "晨报" : cells.toString();
		}
		assertEquals("晨报", media);

		XWPFDocument printed = new XWPFDocument(new ByteArrayInputStream(Screens.download("RecruitPlan", "printModel", "oid", oid, "oids", oid,
				"modelId", model, "printType", "word")));
		assertEquals("招聘计划W68T-1：晨报", printed.getParagraphs().get(0).getText());
		printed.close();

		assertTrue(Screens.post("RecruitPlan", "copy", "oid", oid, "oids", oid).body.contains("value=\"晨报\""));
		assertEquals(null, error(Screens.post("RecruitPlan", "save", "model.oprValueObject.voucherID", "W68T-2").body));
		assertEquals(Arrays.asList("晨报", 3), Arrays.asList(Screens.value("select FRECRUITMEDIA from TRECRUITPLAN where FVOUCHERID = 'W68T-2'"),
				((Number) Screens.value("select FSTATUS from TRECRUITPLAN where FVOUCHERID = 'W68T-2'")).intValue()));

		Screens.post("RecruitPlan", "find");
		assertEquals(null, error(Screens.post("RecruitPlan", "validate", "oid", oid, "oids", oid).body));
		assertEquals(8, ((Number) Screens.value("select FSTATUS from TRECRUITPLAN where FOID = ?", oid)).intValue());
		assertEquals(null, error(Screens.post("RecruitPlan", "unValidate", "oid", oid, "oids", oid).body));
		assertEquals(3, ((Number) Screens.value("select FSTATUS from TRECRUITPLAN where FOID = ?", oid)).intValue());
	}

	/**
	 * A business voucher imported with its lines (表头与明细一起): the list's 导入 page hands out the template, the filled file posted
	 * to its form stores the recruitment plan W72I-1 with its media, number and end date and its two lines with their positions, numbers
	 * and dates (before, the header's and lines' plain properties had no data type: the log told of one voucher imported, none of these values stored).
	 */
	@Test
	public void voucherImportedWithItsLines() throws Throwable {
		Screens.open("RecruitPlan");
		assertTrue(Screens.post("RecruitPlan", "find").body.contains("value=\"importDataFromExcel\""));
		String header = Screens.post("RecruitPlan", "importDataFromExcel", "oid", "", "oids", "").body;
		String page = WebSupport.get(Screens.client(), ExcelTransferTest.match(header, "class=\"hdtype\" href=\"([^\"]+)\"").replace("&amp;", "&")).body;
		byte[] template = ExcelTransferTest.download(ExcelTransferTest.link(WebSupport.get(Screens.client(),
				ExcelTransferTest.match(page, "class=\"template\" href=\"([^\"]+)\"").replace("&amp;", "&"))));
		byte[] file = ExcelTransferTest.fill(ExcelTransferTest.fill(template, 0, new String[] { "voucherID", "recruitMedia", "recruitNum", "endDate" },
				new String[][] { { "W72I-1", "导入晨报", "3", "2026-08-31" } }), 2, new String[] { "parent", "appPosition", "numOfPeople", "takeOfficeDate" },
				new String[][] { { "W72I-1", "测量员", "2", "2026-09-01" }, { "W72I-1", "资料员", "1", "2026-10-01" } });
		WebSupport.Response sent = WebSupport.upload(Screens.client(), ExcelTransferTest.match(page, "<form class=\"upload\"[^>]* action=\"([^\"]+)\"")
				.replace("&amp;", "&"), Collections.<String, String> emptyMap(), "file", "recruitplan.xls", file);
		String log = WebSupport.get(Screens.client(), "/" + URLDecoder.decode(sent.location.substring(sent.location.indexOf("url=") + 4), "UTF-8")
				.replace("%26", "&")).body;
		assertTrue(log, log.contains("<li>成功导入记录1条,导入失败0条!</li>"));
		assertEquals("[导入晨报, 3, 2026-08-31]", row("select FRECRUITMEDIA, FRECRUITNUM, cast(FENDDATE as date) from TRECRUITPLAN where FVOUCHERID = ?",
				"W72I-1").toString());
		assertEquals("[[测量员, 2, 2026-09-01], [资料员, 1, 2026-10-01]]", ((BfpDao) StartSupport.bean("bfpDao")).findBySQL("select l.FAPPPOSITION,"
				+ " l.FNUMOFPEOPLE, cast(l.FTAKEOFFICEDATE as date) from TRECRUITPLANLINE l join TRECRUITPLAN p on l.FPARENT = p.FOID"
				+ " where p.FVOUCHERID = ? order by l.FAPPPOSITION", new Object[] { "W72I-1" }).toString());
	}

	/** The form of a business voucher offers its template's form operation tempSave: the voucher edited is kept as a draft (1). */
	@Test
	public void templateFormOperationOnABusinessVoucher() throws Throwable {
		Screens.open("RecruitPlan");
		String form = Screens.post("RecruitPlan", "create").body;
		assertTrue(form, form.contains("<button type=\"submit\" name=\"operation\" value=\"tempSave\">暂存</button>"));
		assertEquals(null, error(Screens.post("RecruitPlan", "tempSave", "model.oprValueObject.voucherID", "W68T-3",
				"model.oprValueObject.recruitMedia", "晚报").body));
		assertEquals(Arrays.asList("晚报", 1), Arrays.asList(Screens.value("select FRECRUITMEDIA from TRECRUITPLAN where FVOUCHERID = 'W68T-3'"),
				((Number) Screens.value("select FSTATUS from TRECRUITPLAN where FVOUCHERID = 'W68T-3'")).intValue()));
	}

	/** A line entered through its frame: the frame's 新增明细 opens the line's form, whose 保存 keeps the line on the voucher saved. */
	@Test
	public void voucherLineEnteredThroughItsFrame() throws Throwable {
		Screens.open("RecruitPlan");
		Screens.post("RecruitPlan", "create");
		String frame = Screens.post("RecruitPlan", "initialDetail", "property", "recruitPlanLine").body;
		assertTrue(frame, frame.contains("value=\"createDetail\">新增明细</button>"));
		String line = Screens.post("RecruitPlan", "createDetail", "property", "recruitPlanLine").body;
		assertTrue(line, line.contains("<body class=\"detailform\">"));
		assertEquals(null, error(Screens.post("RecruitPlan", "saveDetail", "property", "recruitPlanLine",
				"model.oprDetailValueObject.appPosition", "编辑", "model.oprDetailValueObject.numOfPeople", "2",
				"model.oprDetailValueObject.takeOfficeDate", "2026-12-20").body));
		assertEquals(null, error(Screens.post("RecruitPlan", "save", "model.oprValueObject.voucherID", "W68T-4",
				"model.oprValueObject.endDate", "2026-12-10").body));
		assertEquals(Arrays.asList("编辑", 2), Arrays.asList(Screens.value("select l.FAPPPOSITION from TRECRUITPLANLINE l join TRECRUITPLAN p"
				+ " on l.FPARENT = p.FOID where p.FVOUCHERID = 'W68T-4'"), ((Number) Screens.value("select l.FNUMOFPEOPLE from TRECRUITPLANLINE l"
				+ " join TRECRUITPLAN p on l.FPARENT = p.FOID where p.FVOUCHERID = 'W68T-4'")).intValue()));
	}
}
