package org.evlaren.constructionreport;

import static org.evlaren.start.ProjectSite.error;
import static org.evlaren.start.ProjectSite.multipart;
import static org.evlaren.start.ProjectSite.op;
import static org.evlaren.start.ProjectSite.open;
import static org.evlaren.start.ProjectSite.rows;
import static org.evlaren.start.ProjectSite.sql;
import static org.evlaren.start.ProjectSite.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.PasswordSecurityUtil;
import org.evlaren.constructionreport.query.QueryDatallcMain;
import org.evlaren.constructionreport.query.QueryElementllc;
import org.evlaren.core.controller.OnLineUser;
import org.evlaren.start.ProjectSite;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.web.action.console.OnLineUserMap;
import org.evlaren.web.utils.Encrypt;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Construction permits (part 013): permit types with their documents, a project's permit
 * task placed on its guide, the types still to place; the project's development process copied to
 * another project.
 */
public class ConstructionPermitTest {

	@BeforeClass
	public static void signIn() throws Throwable {
		ProjectSite.signIn();
	}

	/**
	 * Permit types (one with its document's template), a task on one, placed on the guide, the other left to place. The type
	 * reopened, its document removed is deleted with the save (before: kept, the reloaded attachments were TATTACHMENT rows, not its lines).
	 */
	@Test
	public void permitTypesTasksAndGuide() throws Throwable {
		open("ConstReTypeMnt");
		op("ConstReTypeMnt", "create");
		op("ConstReTypeMnt", "createDetail", "property", "constReTypeLine");
		Map<String, String> fields = new LinkedHashMap<String, String>();
		fields.put("operation", "saveDetail");
		fields.put("activitycode", "ConstReTypeMnt");
		fields.put("property", "constReTypeLine");
		assertEquals(200, WebSupport.upload(ProjectSite.signIn(), "/ConstReTypeMnt.action", fields, "model.oprDetailValueObject.fileContent",
				"申请表.txt", "建设工程规划许可申请表".getBytes("UTF-8")).status);
		assertNull(error(op("ConstReTypeMnt", "save", "model.oprValueObject.code", "BJ01", "model.oprValueObject.name", "建设工程规划许可证",
				"model.oprValueObject.type", "3", "model.oprValueObject.processdays", "20")));
		op("ConstReTypeMnt", "create");
		assertNull(error(op("ConstReTypeMnt", "save", "model.oprValueObject.code", "BJ02", "model.oprValueObject.name", "施工许可证",
				"model.oprValueObject.type", "4", "model.oprValueObject.processdays", "15")));
		String planning = (String) value("select FOID from TCONSTRETYPE where FCODE = 'BJ01'");
		assertEquals("申请表.txt", value("select FFILENAME from TCONSTRETYPELINE where FPARENT = ?", planning));
		// reopened from the list, the stored document removed: the save deletes it
		open("ConstReTypeMnt");
		op("ConstReTypeMnt", "modify", "oid", planning);
		assertNull(error(op("ConstReTypeMnt", "removeDetail", "property", "constReTypeLine", "oid",
				value("select FOID from TCONSTRETYPELINE where FPARENT = ?", planning))));
		assertNull(error(op("ConstReTypeMnt", "save")));
		assertEquals(0L, ((Number) value("select count(*) from TCONSTRETYPELINE where FPARENT = ?", planning)).longValue());

		// the permit task: issued not before it was begun
		open("ConstReCertiMnt");
		op("ConstReCertiMnt", "create");
		Object[] task = { "model.oprValueObject.project", ProjectSite.PROJECT, "model.oprValueObject.constretype.oid", planning,
				"model.oprValueObject.name", "1号楼规划许可", "model.oprValueObject.beginTransactionDate", "2026-03-01" };
		assertEquals("实际发证日期不能小于开始办理日期！", error(op("ConstReCertiMnt", "save", concat(task, "model.oprValueObject.enddate", "2026-02-01"))));
		assertNull(error(op("ConstReCertiMnt", "save", concat(task, "model.oprValueObject.enddate", "2026-03-20",
				"model.oprValueObject.certificateID", "建字第2026-018号"))));
		assertEquals(Arrays.asList(planning, ProjectSite.PROJECT, "建字第2026-018号"),
				rows("select FCONSTRETYPE, FPROJECT, FCERTIFICATEID from TCONSTRECERTIFICATE where FNAME = '1号楼规划许可'").get(0));

		// placed on the project's guide: an element of the type at its position
		String element = op("ConstReCertiMnt", "updatecertipos", "constretypeid", planning, "projectid", ProjectSite.PROJECT,
				"top", "40", "left", "120", "width", "90", "height", "30").trim();
		assertEquals(Arrays.asList(planning, ProjectSite.PROJECT), rows("select FCONSTRETYPE, FPROJECT from TCONSTREGUIDEELEMENT where FOID = ?", element).get(0));

		// the types still to place on the guide: the other one
		StartSupport.Session session = StartSupport.signIn("p31", "p31");
		Map<String, String> params = new HashMap<String, String>();
		params.put("operation", "queryConstReCertiByProject");
		params.put("activitycode", "QueryDatallc");
		params.put("projectid", ProjectSite.PROJECT);
		params.put("queryd.pagesize", "10");
		StartSupport.ActionRun run = StartSupport.runAction("QueryDatallc", params, session);
		assertEquals(String.valueOf(run.failure), "success", run.result);
		List rowsLeft = ((QueryDatallcMain) run.action).getQueryd().getDatalist();
		assertEquals(run.log, 1, rowsLeft.size());
		assertEquals(Arrays.asList("BJ02", "施工许可证", "施工许可证办理阶段"), Arrays.asList(cell(rowsLeft, 0), cell(rowsLeft, 1), cell(rowsLeft, 2)));
	}

	/** A permit task's handling steps are lines of its form's grid; a step entered there is saved with the task. */
	@Test
	public void permitStepEnteredInItsGrid() throws Throwable {
		open("ConstReCertiMnt");
		op("ConstReCertiMnt", "create");
		multipart("ConstReCertiMnt", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"constReCertificateTransactionline\",\"edit\":true}");
		assertNull(error(multipart("ConstReCertiMnt", "save", "JsonDataSrc_constReCertificateTransactionline", "[{\"oid\":\"W6N_CTL1\",\"oprStatus\":\"-1\","
				+ "\"transactionDate\":\"2026-03-05\",\"transactionStage\":\"W6N资料受理\",\"remark\":\"W6N已受理\"}]", "model.oprValueObject.project", ProjectSite.PROJECT,
				"model.oprValueObject.name", "W6N消防许可任务", "model.oprValueObject.beginTransactionDate", "2026-03-01")));
		assertEquals(Arrays.asList(Arrays.asList("2026-03-05", "W6N资料受理", "W6N已受理")), rows("select FORMATDATETIME(l.FTRANSACTIONDATE, 'yyyy-MM-dd'),"
				+ " l.FTRANSACTIONSTAGE, l.FREMARK from TCONSTRECERTIFICATETRANSACTIONLINE l join TCONSTRECERTIFICATE c on c.FOID = l.FPARENT where c.FNAME = 'W6N消防许可任务'"));
	}

	/**
	 * A development process's prerequisite works are lines of its form's grid; a prerequisite picked there is saved with the
	 * process. The processes are made in a project of their own, chosen as the screen's project (developmentProcessesCopied copies
	 * the whole of ProjectSite.PROJECT).
	 */
	@Test
	public void prerequisiteWorkEnteredInItsGrid() throws Throwable {
		ownProject("W4P_PJ1", "W4PP1", "W4P_PA1");
		open("A_ProjectDevelopProcess");
		op("A_ProjectDevelopProcess", "changeProject", "project", "W4P_PJ1");
		try {
			op("A_ProjectDevelopProcess", "create");
			assertNull(error(op("A_ProjectDevelopProcess", "save", "model.oprValueObject.project", "W4P_PJ1", "model.oprValueObject.code", "W4PKF1",
					"model.oprValueObject.name", "W4P方案设计")));
			String design = (String) value("select FOID from TPROJECTDEVELOPPROCESS where FCODE = 'W4PKF1' and FPROJECT = 'W4P_PJ1'");
			op("A_ProjectDevelopProcess", "create");
			multipart("A_ProjectDevelopProcess", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"preposeWorkLine\",\"edit\":true}");
			assertNull(error(multipart("A_ProjectDevelopProcess", "save", "JsonDataSrc_preposeWorkLine", "[{\"oid\":\"W4P_PWL1\",\"oprStatus\":\"-1\","
					+ "\"preposeWork\":\"W4P方案设计,W4PKF1," + design + "\"}]", "model.oprValueObject.project", "W4P_PJ1", "model.oprValueObject.code", "W4PKF2",
					"model.oprValueObject.name", "W4P施工图设计")));
			assertEquals(Arrays.asList(Arrays.asList("W4P_PJ1", design)), rows("select p.FPROJECT, l.FPREPOSEWORK from TPREPOSEWORKLINE l"
					+ " join TPROJECTDEVELOPPROCESS p on p.FOID = l.FPARENT where p.FCODE = 'W4PKF2'"));
		} finally {
			op("A_ProjectDevelopProcess", "changeProject", "project", ProjectSite.PROJECT);
		}
	}

	/** Saving a process validates the processes under its structure id in its own project only, not another project's of the same id. */
	@Test
	public void processValidatedInItsOwnProjectOnly() throws Throwable {
		ownProject("W8V_PJ1", "W8VP1", "W8V_PA1");
		open("A_ProjectDevelopProcess");
		op("A_ProjectDevelopProcess", "changeProject", "project", "W8V_PJ1");
		try {
			op("A_ProjectDevelopProcess", "create");
			assertNull(error(op("A_ProjectDevelopProcess", "save", "model.oprValueObject.project", "W8V_PJ1", "model.oprValueObject.code", "W8VKF1",
					"model.oprValueObject.name", "W8V方案设计")));
			String oid = (String) value("select FOID from TPROJECTDEVELOPPROCESS where FCODE = 'W8VKF1'");
			sql("INSERT INTO TPROJECTDEVELOPPROCESS (FOID, FCODE, FNAME, FSTRUID, FPROJECT, FSTATUS, FCOMPANYOID) SELECT 'W8V_OTHER', 'W8VKF9', 'W8V他项目工序',"
					+ " FSTRUID, 'W8V_PJ2', 1, '_DefaultCompanyOId' FROM TPROJECTDEVELOPPROCESS WHERE FOID = ?", oid);
			op("A_ProjectDevelopProcess", "modify", "oid", oid);
			assertNull(error(op("A_ProjectDevelopProcess", "save", "model.oprValueObject.name", "W8V方案设计二")));
			assertEquals(1, ((Number) value("select FSTATUS from TPROJECTDEVELOPPROCESS where FOID = 'W8V_OTHER'")).intValue());
		} finally {
			op("A_ProjectDevelopProcess", "changeProject", "project", ProjectSite.PROJECT);
		}
	}

	/** A prerequisite work left unchecked in the process's grid (isCheck, a check box column) is saved unchecked, a ticked one checked. */
	@Test
	public void prerequisiteWorkUncheckedInItsGrid() throws Throwable {
		ownProject("W1R4_PJ1", "W1R4P1", "W1R4_PA1");
		open("A_ProjectDevelopProcess");
		op("A_ProjectDevelopProcess", "changeProject", "project", "W1R4_PJ1");
		try {
			op("A_ProjectDevelopProcess", "create");
			assertNull(error(op("A_ProjectDevelopProcess", "save", "model.oprValueObject.project", "W1R4_PJ1", "model.oprValueObject.code", "W1R4KF1",
					"model.oprValueObject.name", "W1R4方案设计")));
			String design = (String) value("select FOID from TPROJECTDEVELOPPROCESS where FCODE = 'W1R4KF1' and FPROJECT = 'W1R4_PJ1'");
			op("A_ProjectDevelopProcess", "create");
			multipart("A_ProjectDevelopProcess", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"preposeWorkLine\",\"edit\":true}");
			String work = "\"preposeWork\":\"W1R4方案设计,W1R4KF1," + design + "\"";
			assertNull(error(multipart("A_ProjectDevelopProcess", "save", "JsonDataSrc_preposeWorkLine", "[{\"oid\":\"W1R4_PWL1\",\"oprStatus\":\"-1\","
					+ work + ",\"isCheck\":\"false\",\"remark\":\"W1R4甲\"},{\"oid\":\"W1R4_PWL2\",\"oprStatus\":\"-1\"," + work
					+ ",\"isCheck\":\"true\",\"remark\":\"W1R4乙\"}]", "model.oprValueObject.project", "W1R4_PJ1", "model.oprValueObject.code", "W1R4KF2",
					"model.oprValueObject.name", "W1R4施工图设计")));
			assertEquals(Arrays.asList(Arrays.asList("W1R4乙", true), Arrays.asList("W1R4甲", false)), rows("select l.FREMARK, l.FISCHECK from TPREPOSEWORKLINE l"
					+ " join TPROJECTDEVELOPPROCESS p on p.FOID = l.FPARENT where p.FCODE = 'W1R4KF2' order by l.FREMARK"));
		} finally {
			op("A_ProjectDevelopProcess", "changeProject", "project", ProjectSite.PROJECT);
		}
	}

	/** A construction guide's roles are lines of its form's grid; a role picked there is saved with the guide (in a project of its own). */
	@Test
	public void guideRoleEnteredInItsGrid() throws Throwable {
		guideRoleEnteredInItsGrid("A_ConstReNavigation", "1", "W4P报建员");
	}

	/** The development guide's roles are lines of its form's grid, on the same path as the construction guide's. */
	@Test
	public void developGuideRoleEnteredInItsGrid() throws Throwable {
		guideRoleEnteredInItsGrid("DevelopNavigation", "2", "W4P开发员");
	}

	private static void guideRoleEnteredInItsGrid(String screen, String n, String roleName) throws Throwable {
		ownProject("W4P_PJG" + n, "W4PG" + n, "W4P_PAG" + n);
		sql("INSERT INTO TROLE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 3, '_DefaultCompanyOId')", "W4P_RL" + n, "W4PR" + n, roleName);
		open(screen);
		op(screen, "create");
		multipart(screen, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"constReGuideRoleLine\",\"edit\":true}");
		assertNull(error(multipart(screen, "save", "JsonDataSrc_constReGuideRoleLine", "[{\"oid\":\"W4P_GRL" + n + "\",\"oprStatus\":\"-1\","
				+ "\"role\":\"" + roleName + ",W4PR" + n + ",W4P_RL" + n + "\"}]", "model.oprValueObject.project", "W4P_PJG" + n,
				"model.oprValueObject.code", "W4PDH" + n, "model.oprValueObject.name", "W4P导航" + n)));
		assertEquals(Arrays.asList(Arrays.asList("W4P_PJG" + n, "W4P_RL" + n)), rows("select g.FPROJECT, l.FROLE from TCONSTREGUIDEROLELINE l"
				+ " join TCONSTREGUIDE g on g.FOID = l.FPARENT where g.FCODE = ?", "W4PDH" + n));
	}

	/**
	 * A user who is no administrator and holds no role finds no guide in the guides' list, as a guide is listed to the roles on
	 * its lines (the administrator finds it). Without a licence only administrators sign in, so the user signs in as one and
	 * is then no administrator any more.
	 */
	@Test
	public void guideNotListedToAUserWithoutRoles() throws Throwable {
		guideRoleEnteredInItsGrid("A_ConstReNavigation", "3", "W10报建员");
		open("A_ConstReNavigation");
		assertTrue(op("A_ConstReNavigation", "queryData").contains("W4PDH3"));
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W10_STAFF', 'W10S', '赵报建', ?, 3,"
				+ " '_DefaultCompanyOId')", ProjectSite.DEPARTMENT);
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTAFF, FVALIDCODE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W10_USER', 'w10', '赵报建', ?, 1, 0, 0, 1, 0, 'W10_STAFF', ?, 3, '_DefaultCompanyOId')", PasswordSecurityUtil.encrypt("w10"),
				Encrypt.getMD5("W10_USER-init"));
		WebSupport.Client user = WebSupport.signIn("w10", "w10");
		for (OnLineUser online : OnLineUserMap._singleton().getLoginUsers("W10_USER")) {
			online.getUserVO().setAdmin(false);
		}
		WebSupport.post(user, "/A_ConstReNavigation.action", WebSupport.params("operation", "initial", "activitycode", "A_ConstReNavigation"));
		String list = WebSupport.post(user, "/A_ConstReNavigation.action", WebSupport.params("operation", "queryData", "activitycode",
				"A_ConstReNavigation")).body;
		assertTrue(list, !list.contains("W4PDH3"));
	}

	/** A project of a test's own, which the signed-in staff member may see. */
	private static void ownProject(String oid, String code, String authorize) throws Exception {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 3, '_DefaultCompanyOId')", oid, code, code);
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 3, '_DefaultCompanyOId')", authorize, oid);
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES (?, ?)", authorize, ProjectSite.STAFF);
	}

	/** The navigation set on, a project's development processes (a node under another) copied to a project without any. */
	@Test
	public void developmentProcessesCopied() throws Throwable {
		open("DevelopSettings");
		op("DevelopSettings", "create");
		assertNull(error(op("DevelopSettings", "save", "model.oprValueObject.enableDevelopNavigation", "true")));
		assertEquals(true, value("select FENABLEDEVELOPNAVIGATION from TDEVELOPSETTINGS"));

		open("A_ProjectDevelopProcess");
		op("A_ProjectDevelopProcess", "create");
		assertNull(error(op("A_ProjectDevelopProcess", "save", "model.oprValueObject.project", ProjectSite.PROJECT,
				"model.oprValueObject.code", "KF01", "model.oprValueObject.name", "土地获取")));
		String land = (String) value("select FSTRUID from TPROJECTDEVELOPPROCESS where FCODE = 'KF01'");
		op("A_ProjectDevelopProcess", "clickNode", "struId", land, "oid", value("select FOID from TPROJECTDEVELOPPROCESS where FCODE = 'KF01'"));
		op("A_ProjectDevelopProcess", "create");
		assertNull(error(op("A_ProjectDevelopProcess", "save", "model.oprValueObject.project", ProjectSite.PROJECT,
				"model.oprValueObject.code", "KF0101", "model.oprValueObject.name", "土地摘牌", "model.oprValueObject.developProcess", "true",
				"model.oprValueObject.bosinessActivity.oid", "MA_ConstReCertiMnt")));
		assertEquals(land + "1001", value("select FSTRUID from TPROJECTDEVELOPPROCESS where FCODE = 'KF0101'"));

		// the land process holds a filed document (an attachment row as an upload leaves it)
		sql("INSERT INTO TATTACHMENT (FOID, FVOUCHEROID, FFILENAME, FFILEEXT, FFILESIZE, FID, FFILING, FUPLOAD, FSTATUS, FCOMPANYOID) VALUES ('P31_ATT1', ?, '土地出让合同', 'pdf', 2048, 2, 1, 0, 3, '_DefaultCompanyOId')",
				value("select FOID from TPROJECTDEVELOPPROCESS where FCODE = 'KF01'"));
		sql("MERGE INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('P31_PROJ2', 'P32', '阳光二期', 3, '_DefaultCompanyOId')");
		String copied = op("A_ProjectDevelopProcess", "copyProjectDevelop", "project", ProjectSite.PROJECT, "toProject", "P31_PROJ2", "isAjaxEvent", "true");
		assertTrue(copied, !copied.contains("不可复制"));
		assertEquals(Arrays.asList(Arrays.asList("KF01", land, 0), Arrays.asList("KF0101", land + "1001", 1)),
				normalise(rows("select FCODE, FSTRUID, FDEVELOPPROCESS from TPROJECTDEVELOPPROCESS where FPROJECT = 'P31_PROJ2' order by FSTRUID")));
		assertEquals(Arrays.asList(Arrays.asList("土地出让合同", 2048, 2, 1)), normalise(rows("select a.FFILENAME, a.FFILESIZE, a.FINDEX, a.FFILING from TATTACHMENT a"
				+ " join TPROJECTDEVELOPPROCESS p on p.FOID = a.FVOUCHEROID where p.FPROJECT = 'P31_PROJ2' and p.FCODE = 'KF01'")));
		String again = op("A_ProjectDevelopProcess", "copyProjectDevelop", "project", ProjectSite.PROJECT, "toProject", "P31_PROJ2", "isAjaxEvent", "true");
		assertTrue(again, again.contains("目标项目已有工序，不可复制，请核实!"));
	}

	private static List<List<Object>> normalise(List<List<Object>> rows) {
		for (List<Object> r : rows) {
			for (int i = 1; i < r.size(); i++) {
				r.set(i, r.get(i) instanceof Number ? ((Number) r.get(i)).intValue() : r.get(i));
			}
		}
		return rows;
	}

	private static Object cell(List rows, int i) {
		return ((QueryElementllc) ((List) rows.get(0)).get(i)).getValue();
	}

	private static Object[] concat(Object[] a, Object... b) {
		Object[] c = Arrays.copyOf(a, a.length + b.length);
		System.arraycopy(b, 0, c, a.length, b.length);
		return c;
	}

	/**
	 * A process picked into another's prerequisite works by the form's picker (savePreposeWorkLines, which posts the picked
	 * oids and no property) becomes its prerequisite line (checked by 2, the picked process's code), kept on saving.
	 */
	@Test
	public void prerequisiteWorkPickedWithoutProperty() throws Throwable {
		ownProject("W3R5_PJ1", "W3R5P1", "W3R5_PA1");
		open("A_ProjectDevelopProcess");
		op("A_ProjectDevelopProcess", "changeProject", "project", "W3R5_PJ1");
		try {
			op("A_ProjectDevelopProcess", "create");
			assertNull(error(op("A_ProjectDevelopProcess", "save", "model.oprValueObject.project", "W3R5_PJ1", "model.oprValueObject.code", "W3R5KF1",
					"model.oprValueObject.name", "W3R5方案设计")));
			String design = (String) value("select FOID from TPROJECTDEVELOPPROCESS where FCODE = 'W3R5KF1' and FPROJECT = 'W3R5_PJ1'");
			op("A_ProjectDevelopProcess", "create");
			multipart("A_ProjectDevelopProcess", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"preposeWorkLine\",\"edit\":true}");
			assertNull(error(op("A_ProjectDevelopProcess", "savePreposeWorkLines", "oids", design)));
			String lines = net.sf.json.JSONObject.fromObject(multipart("A_ProjectDevelopProcess", "getJqGridData", "isAjaxEvent", "true", "property",
					"preposeWorkLine")).getJSONArray("rows").toString();
			assertNull(error(multipart("A_ProjectDevelopProcess", "save", "JsonDataSrc_preposeWorkLine", lines, "model.oprValueObject.project", "W3R5_PJ1",
					"model.oprValueObject.code", "W3R5KF2", "model.oprValueObject.name", "W3R5施工图设计")));
			assertEquals(Arrays.asList(Arrays.asList(design, 2, "W3R5KF1")), normalise(rows("select l.FPREPOSEWORK, l.FCHECKOUTTYPE, l.FPREPOSEWORKCODE"
					+ " from TPREPOSEWORKLINE l join TPROJECTDEVELOPPROCESS p on p.FOID = l.FPARENT where p.FCODE = 'W3R5KF2'")));
		} finally {
			op("A_ProjectDevelopProcess", "changeProject", "project", ProjectSite.PROJECT);
		}
	}
}
