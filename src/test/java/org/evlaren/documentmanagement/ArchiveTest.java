package org.evlaren.documentmanagement;

import static org.evlaren.start.ProjectSite.error;
import static org.evlaren.start.ProjectSite.multipart;
import static org.evlaren.start.ProjectSite.op;
import static org.evlaren.start.ProjectSite.open;
import static org.evlaren.start.ProjectSite.rows;
import static org.evlaren.start.ProjectSite.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.servicemanagement.CustomerServiceTest;
import org.evlaren.start.ProjectSite;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Archives (part 017) over HTTP: directories as a tree, grades, retention periods and code
 * rules; an archived object with its pieces; a piece applied for, lent and returned, the application
 * then kept.
 */
public class ArchiveTest {

	@BeforeClass
	public static void signIn() throws Throwable {
		ProjectSite.signIn();
	}

	private static String save(String activity, Object... fields) throws Throwable {
		open(activity);
		op(activity, "create");
		return error(op(activity, "save", fields));
	}

	/** A directory under another, a grade, a retention period and a code rule. */
	@Test
	public void archiveSetUp() throws Throwable {
		assertNull(save("DocumentDirectory", "model.oprValueObject.code", "GC", "model.oprValueObject.name", "工程档案"));
		// a tree node is told by its name (the tree's save gives it its oid as code)
		String root = (String) value("select FSTRUID from TDOCUMENTDIRECTORY where FNAME = '工程档案'");
		op("DocumentDirectory", "clickNode", "struId", root);
		op("DocumentDirectory", "create");
		assertNull(error(op("DocumentDirectory", "save", "model.oprValueObject.code", "GC01", "model.oprValueObject.name", "规划文件")));
		assertEquals(Arrays.asList(root + "1001", false), Arrays.asList(value("select FSTRUID from TDOCUMENTDIRECTORY where FNAME = '规划文件'"),
				value("select FLEAF from TDOCUMENTDIRECTORY where FNAME = '工程档案'")));
		assertNull(save("DocumentGrade", "model.oprValueObject.code", "JM", "model.oprValueObject.name", "机密", "model.oprValueObject.visual", "false"));
		assertNull(save("StockTime", "model.oprValueObject.code", "YJ", "model.oprValueObject.name", "永久", "model.oprValueObject.stockTime", "99"));
		assertEquals(99, ((Number) value("select FSTOCKTIME from TSTOCKTIME where FCODE = 'YJ'")).intValue());
		// the code rules list the company's units and projects (the project read as a select's row)
		String form = op("DocumentCodeSetting", "create");
		assertNull(form, error(form));
		assertNull(error(op("DocumentCodeSetting", "save", "model.oprValueObject.code", "BM", "model.oprValueObject.name", "档案编码规则",
				"model.oprValueObject.serialLength", "4")));
		assertEquals(4, ((Number) value("select FSERIALLENGTH from TDOCUMENTCODESETTING where FCODE = 'BM'")).intValue());
	}

	/**
	 * A directory under the company's root granted to a staff member (the selection of the
	 * authorisation tree, posted as its page's script posts it), which the staff member's document
	 * role then shows; a staff member without grants sees none.
	 */
	@Test
	public void directoryGrantedToStaff() throws Throwable {
		open("DocumentDirectory");
		op("DocumentDirectory", "clickNode", "struId", "0001");
		op("DocumentDirectory", "create");
		assertNull(error(op("DocumentDirectory", "save", "model.oprValueObject.code", "GS", "model.oprValueObject.name", "公司文书")));
		String directory = (String) value("select FOID from TDOCUMENTDIRECTORY where FNAME = '公司文书'");
		open("DocumentAuthorize");
		String tree = op("DocumentAuthorize", "initDocumentTree", "objectOid", ProjectSite.STAFF);
		assertTrue(tree, tree.contains("\"cpid\":\"_DefaultCompanyOId\""));
		String granted = multipart("DocumentAuthorize", "save", "objectType", "Staff", "objectselected", ProjectSite.STAFF, "documentType",
				"DocumentDirectoryVO", "documentSelected", "[{\"oid\":\"" + directory
						+ "\",\"checked\":true,\"documentType\":\"DocumentDirectoryVO\",\"cptype\":\"Company\",\"cpid\":\"_DefaultCompanyOId\"}]");
		assertTrue(granted, granted.contains("\"returnValue\":1"));
		assertEquals(Arrays.asList(directory, "_DefaultCompanyOId"),
				rows("select FAUTHORIZEDDOCUMENT, FCOMPANYPROJECTOID from TDOCUMENTAUTHORIZE where FAUTHORIZEDOBJECT = ?", ProjectSite.STAFF).get(0));
		open("DocumentRole");
		String role = op("DocumentRole", "initDocumentTree", "objectOid", ProjectSite.STAFF);
		assertTrue(role, role.contains("公司文书") && role.contains("\"oid\":\"" + directory + "\""));
		assertEquals("[]", op("DocumentRole", "initDocumentTree", "objectOid", "P31_NOBODY").trim());
		// a document filed in the directory: the tree's check before removing it says so
		ProjectSite.sql("INSERT INTO TDOCUMENTATTACHMENT (FOID, FSTATUS, FCOMPANYOID, FFILENAME, FDIRECTORYOBJ) VALUES ('W96G6_DA1', 3, '_DefaultCompanyOId',"
				+ " 'W96G6章程.pdf', ?)", directory);
		open("DocumentDirectory");
		String check = op("DocumentDirectory", "checkHasDocumentOfNode", "oid", directory, "isAjaxEvent", "true");
		assertTrue(check, check.contains("\"returnValue\":true"));
	}

	/**
	 * A document's file downloaded from the document search (download, with the document's oid): handed out for a document
	 * granted to the signed-in user's department, not for one granted to nobody.
	 */
	@Test
	public void documentDownloadedOnlyWhenGranted() throws Throwable {
		File file = File.createTempFile("W28", ".txt");
		file.deleteOnExit();
		Files.write(file.toPath(), "W28施工合同第一版".getBytes("UTF-8"));
		for (String oid : new String[] { "W28_DA1", "W28_DA2" }) {
			ProjectSite.sql("INSERT INTO TDOCUMENTATTACHMENT (FOID, FSTATUS, FCOMPANYOID, FFILENAME, FCREATETIME) VALUES (?, 3, '_DefaultCompanyOId',"
					+ " 'W28施工合同.txt', CURRENT_TIMESTAMP)", oid);
			ProjectSite.sql("INSERT INTO TATTACHMENT (FOID, FSTATUS, FFILENAME, FFULLNAME) VALUES (?, 3, 'W28施工合同.txt', ?)", oid, file.getAbsolutePath());
		}
		ProjectSite.sql("INSERT INTO TDOCUMENTAUTHORIZE (FOID, FSTATUS, FCOMPANYOID, FAUTHORIZEDOBJECT, FAUTHORIZEDOBJECTTYPE, FAUTHORIZEDDOCUMENT,"
				+ " FAUTHORIZEDDOCUMENTTYPE, FCOMPANYORPROJECT, FCOMPANYPROJECTOID) VALUES ('W28_AU1', 3, '_DefaultCompanyOId', ?, 'Department', 'W28_DA1',"
				+ " 'DocumentAttachmentVO', 'Company', '_DefaultCompanyOId')", ProjectSite.DEPARTMENT);
		open("SearchDocumentInfo");
		assertEquals("W28施工合同第一版", new String(ProjectSite.download("SearchDocumentInfo", "download", "oid", "W28_DA1"), "UTF-8"));
		String refused = new String(ProjectSite.download("SearchDocumentInfo", "download", "oid", "W28_DA2"), "UTF-8");
		// the download's error page (its message escaped)
		assertTrue(refused, refused.contains("<body class=\"downloadError\">") && !refused.contains("W28施工合同第一版"));
	}

	private static String piece;

	/** An object archived with two pieces in store, one of them appraised. */
	@Test
	public void objectArchived() throws Throwable {
		archived();
		String object = (String) value("select FPARENT from TARCHIVALOBJECTLINE where FOID = ?", piece);
		assertEquals(Arrays.asList(Arrays.asList("规划总图", "档案柜A-2"), Arrays.asList("规划许可证正本", "档案柜A-1")),
				rows("select FFILENAME, FOBJECTLOCATION from TARCHIVALOBJECTLINE where FPARENT = ? order by FOBJECTLOCATION desc", object));
		assertEquals(ProjectSite.PROJECT, value("select FPROJECT from TARCHIVALOBJECT where FOID = ?", object));

		// appraised: a piece chosen as the appraisal's line (its name, count and years in store from the piece)
		open("DocumentAppraisal");
		op("DocumentAppraisal", "create");
		op("DocumentAppraisal", "saveObjectDocuments", "oids", piece, "property", "documentAppraisalLine", "isAjaxEvent", "true");
		assertNull(error(op("DocumentAppraisal", "save", "model.oprValueObject.appraisalType", "2")));
		assertEquals(Arrays.asList(Arrays.asList("规划总图", true, 1)), rows("select a.FFILENAME, a.FOBJECTNUMBER = l.FOBJECTCOUNT, a.FSTOCKYEAR"
				+ " from TDOCUMENTAPPRAISALLINE a join TARCHIVALOBJECTLINE l on l.FOID = a.FOBJECTDOCUMENTCODE where l.FOID = ?", piece));
	}

	private static synchronized void archived() throws Throwable {
		if (piece != null) {
			return;
		}
		open("ArchivalObject");
		op("ArchivalObject", "create");
		for (String[] piece : new String[][] { { "规划许可证正本", "档案柜A-1" }, { "规划总图", "档案柜A-2" } }) {
			op("ArchivalObject", "createDetail", "property", "archivalObjectLine");
			op("ArchivalObject", "saveDetail", "property", "archivalObjectLine", "model.oprDetailValueObject.fileName", piece[0],
					"model.oprDetailValueObject.objectLocation", piece[1], "model.oprDetailValueObject.objectCount", "1");
		}
		assertNull(error(op("ArchivalObject", "save", "model.oprValueObject.project", ProjectSite.PROJECT)));
		piece = (String) value("select FOID from TARCHIVALOBJECTLINE where FFILENAME = '规划总图'");
	}

	/**
	 * Pieces archived without a directory while the code rules also name the unit code (none set) and the level-one
	 * directory: each piece coded by its serials alone (no empty part, no bare separator), no two alike. The rules are taken
	 * out again (and a setting this test made).
	 */
	@Test
	public void piecesCodedWithoutADirectory() throws Throwable {
		boolean had = ((Number) value("select count(*) from TDOCUMENTCODESETTING")).intValue() > 0;
		if (!had) {
			ProjectSite.sql("INSERT INTO TDOCUMENTCODESETTING (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME, FSERIALLENGTH) VALUES ('W96G6_DCS', 3,"
					+ " '_DefaultCompanyOId', 'W96G6', 'W96G6', 4)");
		}
		Object setting = value("select FOID from TDOCUMENTCODESETTING");
		ProjectSite.sql("INSERT INTO TDOCUMENTGENERATIVERULE (FOID, FPARENT, FINDEX, FNAME, FSTATUS) VALUES ('W96G6_R1', ?, -2, 1, 3),"
				+ " ('W96G6_R5', ?, -1, 5, 3), ('W96G6_R9', ?, 99, 9, 3)", setting, setting, setting);
		try {
			open("ArchivalObject");
			op("ArchivalObject", "create");
			for (String name : new String[] { "W96G6规划图", "W96G6许可证" }) {
				op("ArchivalObject", "createDetail", "property", "archivalObjectLine");
				op("ArchivalObject", "saveDetail", "property", "archivalObjectLine", "model.oprDetailValueObject.fileName", name,
						"model.oprDetailValueObject.objectCount", "1");
			}
			assertNull(error(op("ArchivalObject", "save", "model.oprValueObject.project", ProjectSite.PROJECT)));
			List<List<Object>> codes = rows("select FDOCUMENTCODE from TARCHIVALOBJECTLINE where FFILENAME like 'W96G6%'");
			assertTrue(codes.toString(), codes.size() == 2 && !codes.get(0).equals(codes.get(1))
					&& String.valueOf(codes.get(0).get(0)).matches("\\d+(_\\d+)*") && String.valueOf(codes.get(1).get(0)).matches("\\d+(_\\d+)*"));
		} finally {
			ProjectSite.sql("DELETE FROM TDOCUMENTGENERATIVERULE WHERE FOID LIKE 'W96G6%'");
			ProjectSite.sql("DELETE FROM TDOCUMENTCODESETTING WHERE FOID = 'W96G6_DCS'");
		}
	}

	/** A piece applied for, lent, returned; the lent application kept. */
	@Test
	public void pieceLentAndReturned() throws Throwable {
		archived();
		// the application for the piece (lent out): its file name comes from the piece
		open("BorrowApp");
		op("BorrowApp", "create");
		op("BorrowApp", "getDocumentInformation", "model.oprValueObject.borrowType", "2", "documentOid", piece);
		assertNull(error(op("BorrowApp", "save", "model.oprValueObject.predictReturnDate", "2026-06-30")));
		String app = (String) value("select FOID from TBORROWAPP where FOBJECTCODE = ?", piece);
		assertEquals(Arrays.asList("规划总图", ProjectSite.STAFF, ProjectSite.DEPARTMENT),
				rows("select FFILENAME, FBORROWPEOPLE, FAPPDEPARTMENT from TBORROWAPP where FOID = ?", app).get(0));

		// the valid application registered the lending; lent (one piece fewer in store), then returned: each once
		String regist = (String) value("select FOID from TBORROWREGIST where FBORROWAPP = ?", app);
		open("BorrowRegist");
		op("BorrowRegist", "find");
		assertTrue(op("BorrowRegist", "borrow", "oid", regist, "isAjaxEvent", "true").contains("\"returnValue\":true"));
		op("BorrowRegist", "modify", "oid", regist, "type", "borrow");
		assertNull(error(op("BorrowRegist", "save", "model.oprValueObject.borrowRemark", "报建用")));
		assertEquals(0, ((Number) value("select FOBJECTCOUNT from TARCHIVALOBJECTLINE where FOID = ?", piece)).intValue());
		// saved again while lent (its remark edited): not taken out of store twice; likewise once returned, below
		op("BorrowRegist", "modify", "oid", regist);
		assertNull(error(op("BorrowRegist", "save", "model.oprValueObject.borrowRemark", "报建用(复印)")));
		assertEquals(0, ((Number) value("select FOBJECTCOUNT from TARCHIVALOBJECTLINE where FOID = ?", piece)).intValue());
		assertTrue(op("BorrowRegist", "borrow", "oid", regist, "isAjaxEvent", "true").contains("\"returnValue\":false"));
		assertTrue(op("BorrowRegist", "returnBack", "oid", regist, "isAjaxEvent", "true").contains("\"returnValue\":true"));
		op("BorrowRegist", "modify", "oid", regist, "type", "returnBack");
		assertNull(error(op("BorrowRegist", "save", "model.oprValueObject.returnRemark", "完好")));
		assertTrue(op("BorrowRegist", "returnBack", "oid", regist, "isAjaxEvent", "true").contains("\"returnValue\":false"));
		op("BorrowRegist", "modify", "oid", regist);
		assertNull(error(op("BorrowRegist", "save", "model.oprValueObject.returnRemark", "完好")));
		assertEquals(1, ((Number) value("select FOBJECTCOUNT from TARCHIVALOBJECTLINE where FOID = ?", piece)).intValue());
		assertEquals(Arrays.asList(ProjectSite.STAFF, ProjectSite.STAFF, "完好"),
				rows("select FBORROWPEOPLE, FGESTOR, FRETURNREMARK from TBORROWREGIST where FOID = ?", regist).get(0));

		// an application whose piece has been lent is not cancelled
		open("BorrowApp");
		op("BorrowApp", "find");
		assertEquals("该文档已经借出，请核实！", error(op("BorrowApp", "cancel", "oid", app)));
		assertEquals(3, ((Number) value("select FSTATUS from TBORROWAPP where FOID = ?", app)).intValue());
	}

	/** A piece chosen for an appraisal, its result entered in the grid of the appraisal's form: saved with it. */
	@Test
	public void appraisalResultEnteredInTheGrid() throws Throwable {
		ProjectSite.sql("INSERT INTO TARCHIVALOBJECT (FOID, FSTATUS, FCOMPANYOID, FVOUCHERDATE) VALUES ('W5N_AO1', 3, '_DefaultCompanyOId', DATE '2024-06-01')");
		ProjectSite.sql("INSERT INTO TARCHIVALOBJECTLINE (FOID, FPARENT, FFILENAME, FOBJECTCOUNT, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W5N_AOL1', 'W5N_AO1', 'W5N竣工图', 2, 3, '_DefaultCompanyOId')");
		open("DocumentAppraisal");
		op("DocumentAppraisal", "create");
		op("DocumentAppraisal", "saveObjectDocuments", "oids", "W5N_AOL1", "property", "documentAppraisalLine", "isAjaxEvent", "true");
		multipart("DocumentAppraisal", "getJqGridModel", "isAjaxEvent", "true", "property", "documentAppraisalLine", "tagParams",
				"{\"property\":\"documentAppraisalLine\",\"pager\":\"pager\",\"edit\":true}");
		JSONArray lines = JSONObject.fromObject(multipart("DocumentAppraisal", "getJqGridData", "isAjaxEvent", "true", "property",
				"documentAppraisalLine")).getJSONArray("rows");
		lines.getJSONObject(0).put("confirmResult", "2");
		assertNull(error(multipart("DocumentAppraisal", "save", "model.oprValueObject.appraisalType", "2", "JsonDataSrc_documentAppraisalLine",
				lines.toString())));
		assertEquals("2;W5N竣工图;2", value("select FCONFIRMRESULT || ';' || FFILENAME || ';' || FOBJECTNUMBER from TDOCUMENTAPPRAISALLINE"
				+ " where FOBJECTDOCUMENTCODE = 'W5N_AOL1'"));
	}

	/** A document type entered in the grid of the manager setting's second page: saved with the setting (typeSave answers true). */
	@Test
	public void documentTypeEnteredInTheGrid() throws Throwable {
		open("DocumentManagerSet");
		op("DocumentManagerSet", "create");
		op("DocumentManagerSet", "typeinitial");
		multipart("DocumentManagerSet", "getJqGridModel", "isAjaxEvent", "true", "property", "documentManagerSetTypeLine", "tagParams",
				"{\"property\":\"documentManagerSetTypeLine\",\"pager\":\"pager\",\"edit\":true}");
		assertEquals("true", multipart("DocumentManagerSet", "typeSave", "isAjaxEvent", "true", "JsonDataSrc_documentManagerSetTypeLine",
				"[{\"oid\":\"W5N_DMT1\",\"oprStatus\":\"-1\",\"name\":\"W5N竣工资料\"}]").trim());
		assertEquals(1, ((Number) value("select count(*) from TDOCUMENTMANAGERSETTYPELINE t join TDOCUMENTMANAGERSET s on s.FOID = t.FPARENT"
				+ " where t.FNAME = 'W5N竣工资料'")).intValue());
	}

	/**
	 * An element added to the code rules in the grid of the code setting, saved with it. The setting is one for all:
	 * the element is taken out again (and a setting this test made, with its rules).
	 */
	@Test
	public void codeRuleElementEnteredInTheGrid() throws Throwable {
		boolean had = ((Number) value("select count(*) from TDOCUMENTCODESETTING")).intValue() > 0;
		open("DocumentCodeSetting");
		op("DocumentCodeSetting", "create");
		multipart("DocumentCodeSetting", "getJqGridModel", "isAjaxEvent", "true", "property", "documentGenerativeRule", "tagParams",
				"{\"property\":\"documentGenerativeRule\",\"pager\":\"pager\",\"edit\":true}");
		JSONArray rules = JSONObject.fromObject(multipart("DocumentCodeSetting", "getJqGridData", "isAjaxEvent", "true", "property",
				"documentGenerativeRule")).getJSONArray("rows");
		String free = null;
		for (int name = 8; name > 0 && free == null; name--) {
			free = String.valueOf(name);
			for (int i = 0; i < rules.size(); i++) {
				if (free.equals(rules.getJSONObject(i).optString("name"))) {
					free = null;
				}
			}
		}
		JSONObject rule = new JSONObject();
		rule.put("oid", "W6P_DGR1");
		rule.put("oprStatus", "-1");
		rule.put("index", String.valueOf(rules.size() + 1));
		rule.put("name", free);
		rules.add(rule);
		try {
			assertNull(error(multipart("DocumentCodeSetting", "save", "JsonDataSrc_documentGenerativeRule", rules.toString())));
		} finally {
			// the setting saved, as its form shows it when opened again
			Matcher oid = Pattern.compile("id=\"oid\">(\\w+)<").matcher(op("DocumentCodeSetting", "create"));
			Object setting = oid.find() ? oid.group(1) : null;
			Object stored = value("select FNAME || ';' || FINDEX from TDOCUMENTGENERATIVERULE where FPARENT = ? and FNAME = ?", setting, free);
			ProjectSite.sql("DELETE FROM TDOCUMENTGENERATIVERULE WHERE FPARENT = ? AND FNAME = ?", setting, free);
			if (!had) {
				ProjectSite.sql("DELETE FROM TDOCUMENTGENERATIVERULE WHERE FPARENT = ?", setting);
				ProjectSite.sql("DELETE FROM TDOCUMENTCODESETTING WHERE FOID = ?", setting);
			}
			assertEquals(free + ";" + rules.size(), stored);
		}
	}

	/**
	 * An archive reopened and saved as its page saves it (its grid's rows posted back as received): its pieces kept, with
	 * their state, and a content typed in the grid stored.
	 */
	@Test
	public void archivePiecesKeptWhenItsFormIsSaved() throws Throwable {
		open("ArchivalObject");
		op("ArchivalObject", "create");
		for (String[] piece : new String[][] { { "W1R4C施工许可证", "W1R4C柜B-1" }, { "W1R4C竣工图", "W1R4C柜B-2" } }) {
			op("ArchivalObject", "createDetail", "property", "archivalObjectLine");
			op("ArchivalObject", "saveDetail", "property", "archivalObjectLine", "model.oprDetailValueObject.fileName", piece[0],
					"model.oprDetailValueObject.objectLocation", piece[1], "model.oprDetailValueObject.objectCount", "2");
		}
		assertNull(error(op("ArchivalObject", "save", "model.oprValueObject.project", ProjectSite.PROJECT)));
		String object = (String) value("select FPARENT from TARCHIVALOBJECTLINE where FFILENAME = 'W1R4C竣工图'");
		String line = (String) value("select FOID from TARCHIVALOBJECTLINE where FFILENAME = 'W1R4C竣工图'");
		open("ArchivalObject");
		op("ArchivalObject", "modify", "oid", object);
		assertNull(CustomerServiceTest.savedWithEveryGrid("ArchivalObject", "archivalObjectLine", line, "content", "W1R4C二期竣工图",
				"model.oprValueObject.project", ProjectSite.PROJECT));
		assertEquals(Arrays.asList(Arrays.asList("W1R4C施工许可证", "W1R4C柜B-1", 2, false, null), Arrays.asList("W1R4C竣工图", "W1R4C柜B-2", 2, false, "W1R4C二期竣工图")),
				rows("select FFILENAME, FOBJECTLOCATION, FOBJECTCOUNT, FDOCUMENTSTATUS, FCONTENT from TARCHIVALOBJECTLINE where FPARENT = ? order by FFILENAME", object));
	}

	/**
	 * A document and a piece picked into an appraisal by the form's pickers (saveDocuments, saveObjectDocuments, which post
	 * the picked oids and no property) become its lines, shown in its grid and saved with it as the page posts the grid back.
	 */
	@Test
	public void appraisalDocumentsPickedWithoutProperty() throws Throwable {
		ProjectSite.sql("INSERT INTO TARCHIVALOBJECT (FOID, FSTATUS, FCOMPANYOID, FVOUCHERDATE) VALUES ('W4R5_AO1', 3, '_DefaultCompanyOId', DATE '2024-06-01')");
		ProjectSite.sql("INSERT INTO TARCHIVALOBJECTLINE (FOID, FPARENT, FFILENAME, FOBJECTCOUNT, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W4R5_AOL1', 'W4R5_AO1', 'W4R5竣工图', 2, 3, '_DefaultCompanyOId')");
		ProjectSite.sql("INSERT INTO TDOCUMENTATTACHMENT (FOID, FSTATUS, FCOMPANYOID, FFILENAME, FCREATETIME) VALUES ('W4R5_DA1', 3, '_DefaultCompanyOId',"
				+ " 'W4R5设计说明.pdf', TIMESTAMP '2025-01-02 00:00:00')");
		open("DocumentAppraisal");
		op("DocumentAppraisal", "create");
		for (String[] pick : new String[][] { { "saveObjectDocuments", "W4R5_AOL1" }, { "saveDocuments", "W4R5_DA1" } }) {
			String picked = op("DocumentAppraisal", pick[0], "oids", pick[1], "isAjaxEvent", "true");
			assertTrue(picked, picked.contains("\"errors\":[]"));
		}
		multipart("DocumentAppraisal", "getJqGridModel", "isAjaxEvent", "true", "property", "documentAppraisalLine", "tagParams",
				"{\"property\":\"documentAppraisalLine\",\"pager\":\"pager\",\"edit\":true}");
		JSONArray lines = JSONObject.fromObject(multipart("DocumentAppraisal", "getJqGridData", "isAjaxEvent", "true", "property",
				"documentAppraisalLine")).getJSONArray("rows");
		assertNull(error(multipart("DocumentAppraisal", "save", "model.oprValueObject.appraisalType", "2", "JsonDataSrc_documentAppraisalLine",
				lines.toString())));
		assertEquals(Arrays.asList(Arrays.asList("W4R5竣工图", "W4R5_AOL1", null), Arrays.asList("W4R5设计说明.pdf", null, "W4R5_DA1")),
				rows("select FFILENAME, FOBJECTDOCUMENTCODE, FDOCUMENTCODE from TDOCUMENTAPPRAISALLINE where FOBJECTDOCUMENTCODE = 'W4R5_AOL1'"
						+ " or FDOCUMENTCODE = 'W4R5_DA1' order by FFILENAME"));
	}

	/**
	 * A unit's code and its quote mark typed in the code setting's unit tree (setOrgUnitCode, setQuoteOrgUnitCode: events
	 * posting the unit and the value, no property) become the setting's unit line, saved with it. The setting is one for all: the
	 * line is taken out again (and a setting this test made, with its rules).
	 */
	@Test
	public void unitCodeSetWithoutProperty() throws Throwable {
		boolean had = ((Number) value("select count(*) from TDOCUMENTCODESETTING")).intValue() > 0;
		open("DocumentCodeSetting");
		op("DocumentCodeSetting", "create");
		try {
			op("DocumentCodeSetting", "setOrgUnitCode", "orgOid", ProjectSite.DEPARTMENT, "documentCode", "W2R6BGS", "isAjaxEvent", "true");
			op("DocumentCodeSetting", "setQuoteOrgUnitCode", "orgOid", ProjectSite.DEPARTMENT, "clickResult", "true", "isAjaxEvent", "true");
			assertNull(error(op("DocumentCodeSetting", "save")));
			assertEquals(Arrays.asList(Arrays.asList(ProjectSite.DEPARTMENT, true)),
					rows("select FORGUNIT, FQUOTEORGUNITCODE from TDOCUMENTSETCOMPANYCODE where FDOCUMENTCODE = 'W2R6BGS'"));
		} finally {
			ProjectSite.sql("DELETE FROM TDOCUMENTSETCOMPANYCODE WHERE FDOCUMENTCODE = 'W2R6BGS'");
			Object setting = value("select FOID from TDOCUMENTCODESETTING");
			if (!had) {
				ProjectSite.sql("DELETE FROM TDOCUMENTGENERATIVERULE WHERE FPARENT = ?", setting);
				ProjectSite.sql("DELETE FROM TDOCUMENTCODESETTING WHERE FOID = ?", setting);
			}
		}
	}

	/**
	 * The design portal's design plan report (DesignPlanReport, its year 2038): the design tasks (special class 3) of the
	 * project plans' task books to finish in that year, a task a row with its company, project, 专业 (special plan type), 阶段,
	 * planned finish date, finished or not and progress; a schedule task and a design task of 2039 left out.
	 */
	@Test
	public void designPlanReportListsTheYearsDesignTasks() throws Throwable {
		ProjectSite.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W5R7D_CO', 'W5R7DCO', 'W5R7设计公司',"
				+ " '9963', 1, 0, 3, 'W5R7D_CO')");
		ProjectSite.sql("INSERT INTO TPROJECT (FOID, FSTATUS, FCOMPANYOID, FCODE, FNAME) VALUES ('W5R7D_PJ', 3, 'W5R7D_CO', 'W5R7DPJ', 'W5R7设计项目')");
		ProjectSite.sql("INSERT INTO TSPECIALIZEDPLANTYPE (FOID, FCODE, FNAME, FSTATUS) VALUES ('W5R7D_T1', 'W5R7DT1', 'W5R7建筑', 3)");
		ProjectSite.sql("INSERT INTO TPROJECTPLANTASKBOOK (FOID, FCOMPANYOID, FPROJECT, FSPECIALTYPE, FSPECIALCLASS, FSTAGE, FNAME, FPLANENDDATE, FREALENDDATE,"
				+ " FPROGRESS, FREMARK) VALUES ('W5R7D_B1', 'W5R7D_CO', 'W5R7D_PJ', 'W5R7D_T1', 3, 1, 'W5R7方案设计', '2038-03-31', '2038-03-25', 100, 'W5R7已评审'),"
				+ " ('W5R7D_B2', 'W5R7D_CO', 'W5R7D_PJ', 'W5R7D_T1', 3, 2, 'W5R7施工图设计', '2038-09-30', NULL, 40, NULL), ('W5R7D_B3', 'W5R7D_CO', 'W5R7D_PJ',"
				+ " 'W5R7D_T1', 2, 2, 'W5R7主体施工', '2038-06-30', NULL, 0, NULL), ('W5R7D_B4', 'W5R7D_CO', 'W5R7D_PJ', 'W5R7D_T1', 3, 3, 'W5R7景观设计',"
				+ " '2039-03-31', NULL, 0, NULL)");
		JSONArray rows = JSONObject.fromObject(ProjectSite.report("DesignPlanReport", "year=2038")).getJSONArray("rows");
		StringBuilder got = new StringBuilder();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject r = rows.getJSONObject(i);
			if (r.getString("fname").startsWith("W5R7")) {
				got.append(r.getString("fcompany") + "|" + r.getString("fproject") + "|" + r.getString("fspecialty") + "|" + r.getString("fstage") + "|"
						+ r.getString("fname") + "|" + r.getString("finishDate") + "|" + r.getString("fisFinish") + "|" + r.getString("rate") + "|"
						+ r.optString("fremark") + "\n");
			}
		}
		assertEquals("W5R7设计公司|W5R7设计项目|W5R7建筑|前期|W5R7方案设计|2038-03-31|是|100.00|W5R7已评审\n"
				+ "W5R7设计公司|W5R7设计项目|W5R7建筑|中期|W5R7施工图设计|2038-09-30|否|40.00|\n", got.toString());
	}
}
