package org.evlaren.schedulemanagement;

import static org.evlaren.start.ProjectSite.DEPARTMENT;
import static org.evlaren.start.ProjectSite.PROJECT;
import static org.evlaren.start.ProjectSite.error;
import static org.evlaren.start.ProjectSite.op;
import static org.evlaren.start.ProjectSite.open;
import static org.evlaren.start.ProjectSite.rows;
import static org.evlaren.start.ProjectSite.sql;
import static org.evlaren.start.ProjectSite.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.domain.MClassDomain;
import org.evlaren.schedulemanagement.schedulemanagement.main.SchedulemanagementUtils;
import org.evlaren.schedulemanagement.schedulemanagement.vo.QuarterPlanEditLineVO;
import org.evlaren.start.ProjectSite;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.web.servlet.SystemServiceInvoker;
import org.evlaren.workflow.core.WfEnder;
import org.evlaren.workflow.core.WfLine;
import org.evlaren.workflow.core.WfNode;
import org.evlaren.workflow.core.WfNodeInfo;
import org.evlaren.workflow.core.WfParticipator;
import org.evlaren.workflow.core.WfProcess;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.core.WfStarter;
import org.evlaren.workflow.domain.WfProcessDomain;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The plans and schedules jobs (part 031) run by a signed-in user with a staff record (ProjectSite's
 * "p31") on the screens over HTTP: base data and settings, and the scoring thread the start-up
 * starts once the settings enable KPI evaluation.
 */
public class PlanJobsTest {

	@BeforeClass
	public static void site() throws Throwable {
		ProjectSite.signIn();
	}

	static String save(String action, String... fields) throws Throwable {
		Object[] kv = new Object[fields.length];
		for (int i = 0; i < fields.length; i += 2) {
			kv[i] = "model.oprValueObject." + fields[i];
			kv[i + 1] = fields[i + 1];
		}
		return error(op(action, "save", kv));
	}

	/** Task classes, delay reasons, KPIs, a project's default calendar, the management nodes' rule. */
	@Test
	public void baseDataAndSettings() throws Throwable {
		for (String[] b : new String[][] { { "TaskClass", "ZT01", "总体计划", "taskType", "1" }, { "DelayReason", "DR01", "设计变更" },
				{ "KPI", "KPI01", "节点完成率" } }) {
			assertTrue(open(b[0]).contains("新增"));
			op(b[0], "create");
			assertNull(save(b[0], Arrays.copyOfRange(b, 3, b.length).length == 0 ? new String[] { "code", b[1], "name", b[2] }
					: new String[] { "code", b[1], "name", b[2], b[3], b[4] }));
		}
		assertEquals(Arrays.asList(Arrays.asList("ZT01", "总体计划", 1), Arrays.asList("DR01", "设计变更", null), Arrays.asList("KPI01", "节点完成率", null)),
				rows("select FCODE, FNAME, FTASKTYPE from TTASKCLASS where FCODE = 'ZT01' union all select FCODE, FNAME, null from TDELAYREASON where FCODE = 'DR01'"
						+ " union all select FCODE, FNAME, null from TKPI"));

		open("DefaultCalendar");
		assertTrue(op("DefaultCalendar", "create", "project", PROJECT).contains("阳光花园"));
		op("DefaultCalendar", "save", "model.oprValueObject.weekday", "1,2,3,4,5");
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, "1,2,3,4,5")), rows("select FPROJECT, FWEEKDAY from TDEFAULTCALENDAR"));

		open("GroupManagementNode");
		op("GroupManagementNode", "create");
		assertEquals("额定周期应大于等于0,请核实!", save("GroupManagementNode", "code", "N01", "name", "开盘", "standardPeroid", "-1"));
		// a product type (a property type) chosen in its prompt, a valid period: kept with the type's name
		sql("INSERT INTO TPROPERTYTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PT40', 'GC', '高层住宅', '0001', 1, 3, '_DefaultCompanyOId')");
		ProjectSite.choose("GroupManagementNode", "productType", "PropertyType", "PT40");
		assertNull(save("GroupManagementNode", "code", "N01", "name", "开盘", "standardPeroid", "30"));
		assertEquals(Arrays.asList(Arrays.asList("N01", "开盘", 30, "高层住宅", "PT40")), rows("select n.FCODE, n.FNAME, n.FSTANDARDPEROID, n.FPRODUCTNAME,"
				+ " r.FPRODUCTTYPEOID from TGROUPMANAGEMENTNODE n join TGROUPMANAGEMENTNODEPRODUCTTYPEREL r on r.FGROUPMANAGEMENTNODEOID = n.FOID"));
	}

	/**
	 * KPI evaluation enabled in the plan system settings with the snapshot at this minute; the
	 * start-up's checktextByTime starts the scoring thread, which scores the project's released master
	 * plan: a late milestone (-30) gives the project and its responsible department 70, which the
	 * plan score report lists.
	 */
	@Test
	public void periodicPlanScoring() throws Throwable {
		open("ScheduleAlert");
		op("ScheduleAlert", "create");
		assertNull(save("ScheduleAlert", "isaralert", "true", "aralertday", "3"));
		assertEquals(Arrays.asList(Arrays.asList(true, 3)), rows("select FISARALERT, FARALERTDAY from TSCHEDULEALERT"));

		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FVOUCHERDATE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('PP40', 'PP40', '总体计划', 1, ?, CURRENT_DATE, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", PROJECT);
		String[][] lines = { { "PPL40A", "-30", "1" }, { "PPL40B", "-50", "0" } };
		for (String[] l : lines) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FNAME, FPARENT, FPROJECT, FRESPONSEDEPART, FISLEAF, FISMILESTONE, FPLANBEGINDATE, FPLANENDDATE,"
					+ " FPROGRESSSTATUS, FKPIGETSCORE, FTASKSINGLEOID, FSTRUID, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, 'PP40', ?, ?, 1, ?,"
					+ " DATE '2026-01-01', DATE '2026-02-01', 6, ?, ?, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)",
					l[0], l[0], PROJECT, DEPARTMENT, Integer.valueOf(l[2]), Integer.valueOf(l[1]), l[0], "099" + l[2]);
		}
		Calendar now = Calendar.getInstance();
		if (now.get(Calendar.SECOND) > 45) {
			Thread.sleep((61 - now.get(Calendar.SECOND)) * 1000L);
			now = Calendar.getInstance();
		}
		op("PlanManageSystemSet", "initial");
		assertNull(save("PlanManageSystemSet", "evaluationKPI", "true", "snapshotMonthKPI", "1", "snapshotDayKPI", "" + now.get(Calendar.DAY_OF_MONTH),
				"snapshotTimeKPI", "" + now.get(Calendar.HOUR_OF_DAY), "snapshotBranchKPI", "" + now.get(Calendar.MINUTE)));
		new SystemServiceInvoker().invoke("checktextByTime", null);
		for (int i = 0; i < 20 && value("select count(*) from TPROJECTPLANSCORELINE").toString().equals("0"); i++) {
			Thread.sleep(500);
		}
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, DEPARTMENT, 70, 70, now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1)),
				rows("select FPROJECT, FDEPOID, FPROKPI, FDEPMENTOBJECTKPI, FREALYEAR, FREALMONTH from TPROJECTPLANSCORE"));
		assertEquals(Arrays.asList(Arrays.asList("PPL40A", -30)), rows("select FPROJECTPLANLINEOID, FKPIGETSCORE from TPROJECTPLANSCORELINE"));
		// the plan score report lists the month's scores
		String grid = ProjectSite.report("ProjectPlanScoreReport", "realyear=" + now.get(Calendar.YEAR) + "&realmonth=" + (now.get(Calendar.MONTH) + 1));
		assertTrue(grid, grid.contains("\"projectname\":\"阳光花园\",\"proKPI\":\"70\"") && grid.contains("\"depname\":\"客服部\",\"depmentobjectKPI\":\"70\""));
	}

	/**
	 * The project score report, asked for the user's company, lists the lines its projects finished this month and not
	 * those of another company's project (before: the company condition was never applied, every company's projects were listed).
	 */
	@Test
	public void projectScoreReportOfOneCompany() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W8PS_PRJ', 'W8PSP', 'W8PS他司花园', 3, 'W8PS_CO')");
		String[][] plans = { { "W8PS_PP", "W8PS_PRJ", "W8PS_CO" }, { "W8PS_PP2", PROJECT, "_DefaultCompanyOId" } };
		for (String[] p : plans) {
			sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES (?, ?, 'W8PS计划', 1, ?, 3, ?)", p[0], p[0], p[1], p[2]);
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FNAME, FPARENT, FPROJECT, FISLEAF, FISMILESTONE, FCONTROLLEVEL, FPLANENDDATE, FREALENDDATE, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, 'W8PS完工', ?, ?, 1, 0, 1, CURRENT_DATE, CURRENT_DATE, 3, ?)", p[0] + "L", p[0], p[1], p[2]);
		}
		Calendar now = Calendar.getInstance();
		String grid = ProjectSite.report("ProjectScoreReport", "company=_DefaultCompanyOId&realyear=" + now.get(Calendar.YEAR) + "&realmonth="
				+ (now.get(Calendar.MONTH) + 1));
		assertTrue(grid, grid.contains("\"projectname\":\"阳光花园\"") && !grid.contains("W8PS他司花园"));
	}

	/** A line of a plan's grid as its page posts it (a new row: oprStatus -1). */
	static String line(String oid, String... cells) {
		StringBuilder b = new StringBuilder("{\"oid\":\"" + oid + "\",\"oprStatus\":\"-1\"");
		for (int i = 0; i < cells.length; i += 2) {
			b.append(",\"").append(cells[i]).append("\":\"").append(cells[i + 1]).append('"');
		}
		return b.append('}').toString();
	}

	/**
	 * A department allowed to make plans (its line of the plan system settings) edits its
	 * monthly plan: lines ending before they start and weights not adding up to 100 are refused with
	 * the code's messages, the mended plan is saved in force with its lines.
	 */
	@Test
	public void monthlyPlan() throws Throwable {
		sql("MERGE INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FORGOID, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('PMSL40', 1, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		open("MonthPlanEdit");
		assertTrue(op("MonthPlanEdit", "create").contains("客服部"));
		ProjectSite.multipart("MonthPlanEdit", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"monthPlanEditLine\",\"edit\":true}");
		String first = line("MPL1", "name", "主体封顶", "assess", "true", "weight", "40", "planBeginDate", "2026-12-01", "planEndDate", "2026-12-20");
		assertEquals("月度计划编制行第0行：计划完成时间不能小于计划开始日期\\n考核任务权重之和不为100，请进行调整", error(ProjectSite.multipart("MonthPlanEdit", "save",
				"model.oprValueObject.planYear", "2026", "model.oprValueObject.planMonth", "12", "JsonDataSrc_monthPlanEditLine", "[" + first + ","
						+ line("MPL2", "name", "外架拆除", "assess", "true", "weight", "50", "planBeginDate", "2026-12-10", "planEndDate", "2026-12-05") + "]")));
		assertNull(error(ProjectSite.multipart("MonthPlanEdit", "save", "model.oprValueObject.planYear", "2026", "model.oprValueObject.planMonth", "12",
				"JsonDataSrc_monthPlanEditLine", "[" + first + ","
						+ line("MPL2", "name", "外架拆除", "assess", "true", "weight", "60", "planBeginDate", "2026-12-10", "planEndDate", "2026-12-25") + "]")));
		assertEquals(Arrays.asList(Arrays.asList(2026, 12, DEPARTMENT, 3)), rows("select FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS from TMONTHPLANEDIT where FPLANMONTH = 12"));
		assertEquals(Arrays.asList(Arrays.asList("主体封顶", 40), Arrays.asList("外架拆除", 60)),
				rows("select l.FNAME, l.FWEIGHT from TMONTHPLANEDITLINE l join TMONTHPLANEDIT p on l.FPARENT = p.FOID where p.FPLANMONTH = 12 order by l.FWEIGHT"));
	}

	/**
	 * With the settings asking for last month's summary first, a January monthly plan is refused while the department's
	 * plan in force of the December before has no summary; before, month 0 of the same year was looked up, found nothing, and
	 * the plan went into force.
	 */
	@Test
	public void monthlyPlanOfJanuaryNeedsDecembersSummary() throws Throwable {
		sql("MERGE INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FORGOID, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('PMSL40', 1, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TMONTHPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W8MPE12', 'W8MPE12', 2027, 12, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT);
		op("PlanManageSystemSet", "initial");
		assertNull(save("PlanManageSystemSet", "allowEditWithOutSum", "false"));
		try {
			open("MonthPlanEdit");
			op("MonthPlanEdit", "create");
			ProjectSite.multipart("MonthPlanEdit", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"monthPlanEditLine\",\"edit\":true}");
			assertEquals("请先对上月工作进行总结再提交本月计划", error(ProjectSite.multipart("MonthPlanEdit", "save", "model.oprValueObject.planYear", "2028",
					"model.oprValueObject.planMonth", "1", "JsonDataSrc_monthPlanEditLine", "[" + line("W8MPL1", "name", "年初巡检", "assess", "true", "weight", "100",
							"planBeginDate", "2028-01-04", "planEndDate", "2028-01-20") + "]")));
			assertEquals(Arrays.asList(), rows("select FOID from TMONTHPLANEDIT where FPLANYEAR = 2028 and FPLANMONTH = 1 and FSTATUS = 3"));
		} finally {
			op("PlanManageSystemSet", "initial");
			save("PlanManageSystemSet", "allowEditWithOutSum", "true");
		}
	}

	/**
	 * The master plan's list of the lines of the template chosen in its template prompt (whose script posts the template's oid
	 * as parentOid) reads them by that oid as a quoted value: an oid with a quote in it finds no lines instead of breaking the query.
	 */
	@Test
	public void masterPlanTemplateLinesOfAnOidWithAQuote() throws Throwable {
		WebSupport.start();
		Screens.open("ProjectMasterPlan");
		Screens.post("ProjectMasterPlan", "create");
		Screens.ajax("ProjectMasterPlan", "querySchemeTemplateProjectPlanLineInfo", "parentOid", "O'Brien模板", "isUiEvent", "true");
		String page = Screens.post("ProjectMasterPlan", "getQueryTableProjectPlanTemplateLineList").body;
		assertFalse(page, page.contains("class=\"error\""));
	}

	/**
	 * A project's master plan takes the specialised plan type of a task class for master
	 * plans and its first version; with the project's default settings (plans come from templates)
	 * a plan whose lines are typed in is refused with the code's message, and saved with its line
	 * once the project's own plan settings allow typed-in plans.
	 */
	@Test
	public void masterPlan() throws Throwable {
		sql("INSERT INTO TTASKCLASS (FOID, FCODE, FNAME, FTASKTYPE, FSTATUS, FCOMPANYOID) VALUES ('TC40', 'ZT00', '总体', 1, 3, '_DefaultCompanyOId')");
		open("ProjectMasterPlan");
		String form = op("ProjectMasterPlan", "create");
		// the first task class of the master plans' type (the test's own, or one other screens made before)
		java.util.regex.Matcher type = java.util.regex.Pattern.compile("name=\"model.oprValueObject.specPlanType.oid\" value=\"([^\"]+)\"").matcher(form);
		assertTrue(form, form.contains("V 1.0") && type.find());
		assertEquals(1, ((Number) value("select FTASKTYPE from TTASKCLASS where FOID = ?", type.group(1))).intValue());
		ProjectSite.choose("ProjectMasterPlan", "project", "Project", PROJECT);
		ProjectSite.multipart("ProjectMasterPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"projectPlanLine\",\"edit\":true}");
		String typedIn = "[" + line("PL1", "taskSingleOid", "T40-1", "planType", "1", "struid", "0001", "name", "开工", "isMilestone", "true",
				"planBeginDate", "2026-12-01", "planEndDate", "2026-12-20") + "]";
		assertEquals("当前项目计划由模板引入时，请从模板引入计划行！&lt;/br&gt;",
				error(ProjectSite.multipart("ProjectMasterPlan", "save", "model.oprValueObject.name", "总体计划", "JsonDataSrc_projectPlanLine", typedIn)));
		assertEquals(0, rows("select FOID from TPROJECTPLAN where FNAME = '总体计划'").size());
		// the project's own plan settings let its plans be typed in
		op("PlanManageSystemSet", "initial");
		ProjectSite.choose("PlanManageSystemSet", "project", "Project", PROJECT);
		op("PlanManageSystemSet", "changeProject");
		assertNull(save("PlanManageSystemSet", "planTemplate", "false"));
		assertNull(error(ProjectSite.multipart("ProjectMasterPlan", "save", "model.oprValueObject.name", "总体计划", "JsonDataSrc_projectPlanLine", typedIn)));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, "V 1.0", type.group(1), 1, "开工", 1, "T40-1")),
				rows("select p.FPROJECT, p.FRELEASE, p.FSPECPLANTYPE, p.FPLANTYPE, l.FNAME, l.FISMILESTONE, l.FTASKSINGLEOID from TPROJECTPLAN p"
						+ " join TPROJECTPLANLINE l on l.FPARENT = p.FOID where p.FNAME = '总体计划'"));
	}

	/** Each base data screen given, a row of code and name saved on it. */
	static void baseData(String... codeAndNames) throws Throwable {
		for (int i = 0; i < codeAndNames.length; i += 3) {
			open(codeAndNames[i]);
			op(codeAndNames[i], "create");
			assertNull(save(codeAndNames[i], "code", codeAndNames[i + 1], "name", codeAndNames[i + 2]));
		}
	}

	/** Template classes, and plan templates coded after their company (JHMB_ and the company code) as they are saved. */
	@Test
	public void planTemplates() throws Throwable {
		baseData("PlanTemplateClass", "MBL01", "住宅类");
		open("PlanTemplate");
		for (String name : new String[] { "高层住宅模板", "别墅模板" }) {
			op("PlanTemplate", "create");
			assertNull(save("PlanTemplate", "name", name));
		}
		assertEquals(Arrays.asList(Arrays.asList("JHMB_0001", "高层住宅模板", ProjectSite.STAFF), Arrays.asList("JHMB_0001", "别墅模板", ProjectSite.STAFF)),
				rows("select FCODE, FNAME, FGESTOR from TPLANTEMPLATE where FNAME like '%墅模板' or FNAME like '%宅模板' order by FCREATETIME"));
	}

	/**
	 * A plan template's lines made top-down (formation type 1): a task, then a task under it,
	 * which must end within its parent's dates; kept with level codes nested (1001, 10011001).
	 */
	@Test
	public void planTemplateLines() throws Throwable {
		open("PlanTemplate");
		op("PlanTemplate", "create");
		templateLine(null, "主体施工", "2026-01-01", "2026-06-30", "model.oprValueObject.formationType", "1", "model.oprValueObject.name", "T40模板");
		assertNull(save("PlanTemplate", "name", "T40模板", "formationType", "1"));
		List<Object> root = rows("select p.FOID, l.FOID from TPLANTEMPLATE p join TPLANTEMPLATELINE l on l.FPARENT = p.FOID where p.FNAME = 'T40模板'").get(0);
		op("PlanTemplate", "modify", "oid", root.get(0));
		assertEquals("下发方式下，下级节点完成日期不允许晚于上级节点，请调整！", error(templateLine((String) root.get(1), "主体封顶", "2026-05-01", "2026-07-15")));
		assertNull(error(templateLine((String) root.get(1), "主体封顶", "2026-05-01", "2026-06-15")));
		assertNull(save("PlanTemplate", "name", "T40模板", "formationType", "1"));
		assertEquals(Arrays.asList(Arrays.asList("主体施工", "1001", false), Arrays.asList("主体封顶", "10011001", true)), rows("select l.FNAME, l.FSTRUID,"
				+ " l.FISLEAF from TPLANTEMPLATE p join TPLANTEMPLATELINE l on l.FPARENT = p.FOID where p.FNAME = 'T40模板' order by l.FSTRUID"));
	}

	/** A template line made under the line parent (none: at the top) and saved with its name and dates; the page. */
	static String templateLine(String parent, String name, String begin, String end, String... more) throws Throwable {
		java.util.List<Object> create = new java.util.ArrayList<Object>(Arrays.asList("property", "planTemplateLine"));
		create.addAll(Arrays.asList(parent == null ? more : new String[] { "oid", parent }));
		op("PlanTemplate", "createDetail", create.toArray());
		return op("PlanTemplate", "saveDetail", "property", "planTemplateLine", "model.oprDetailValueObject.name", name,
				"model.oprDetailValueObject.planBeginDate", begin + " 00:00:00", "model.oprDetailValueObject.planEndDate", end + " 00:00:00");
	}

	/** A delay application of the signed-in staff member for the project, kept with its applicant. */
	@Test
	public void delayApplication() throws Throwable {
		baseData("DelayReason", "DR02", "甲方变更");
		open("ProjectDelayApply");
		op("ProjectDelayApply", "create");
		ProjectSite.choose("ProjectDelayApply", "project", "Project", PROJECT);
		assertNull(save("ProjectDelayApply", "voucherID", "YQ-01", "delayDays", "5", "delayRemark", "图纸延期"));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, DEPARTMENT, ProjectSite.STAFF, 5)),
				rows("select FPROJECT, FAPPLYDEPT, FAPPLYPERSON, FDELAYDAYS from TPROJECTDELAYAPPLY where FVOUCHERID = 'YQ-01'"));
	}

	/** A company strategic plan and a staff member's monthly plan (first version) saved. */
	@Test
	public void strategicAndStaffPlans() throws Throwable {
		open("ComStrategicPlan");
		op("ComStrategicPlan", "create");
		assertNull(save("ComStrategicPlan", "voucherID", "ZL-01", "name", "五年发展规划"));
		open("StaffMonthPlan");
		op("StaffMonthPlan", "create");
		assertNull(save("StaffMonthPlan", "voucherID", "YG-01", "planYear", "2026", "planMonth", "12"));
		assertEquals(Arrays.asList(Arrays.asList("五年发展规划", ProjectSite.STAFF)), rows("select FNAME, FGESTOR from TCOMSTRATEGICPLAN"));
		assertEquals(Arrays.asList(Arrays.asList("V 1.0", 10, DEPARTMENT, ProjectSite.STAFF)),
				rows("select FVERSION, FVERSIONNUM, FRESPONSEDEPART, FRESPONSEPEOPLE from TSTAFFMONTHPLAN where FVOUCHERID = 'YG-01'"));
	}

	/**
	 * In a process (on an activity of its own of the staff monthly plan screen): the plan submitted with a kept line and a
	 * line dropped (execute status 3) is approved; its writeValidate writes the kept line into the staff's plan book and removes
	 * the dropped task's line of a later month with its check person.
	 */
	@Test
	public void staffMonthPlanApproved() throws Throwable {
		sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_WFPStaffMonthPlan', 'WFPStaffMonthPlan', '岗位月计划', 1, 0, 0, 1, 1, 0, 'MC_StaffMonthPlan', 'MUM_StaffMonthPlan', 'MQS_StaffMonthPlan')");
		process("WFPStaffMonthPlan", "MC_StaffMonthPlan");
		sql("INSERT INTO TSTAFFMONTHPLAN (FOID, FPLANYEAR, FPLANMONTH, FSTATUS, FCOMPANYOID) VALUES ('WFPSMP6', 2044, 6, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSTAFFMONTHPLANLINE (FOID, FPARENT, FNAME, FCLASSCODE, FTASKSINGLEOID) VALUES ('WFPSML6', 'WFPSMP6', '撤销岗位任务', 'StaffMonthPlanBook', 'WFPSTD')");
		sql("INSERT INTO TSTAFFMONTHPLANLINECHECKPERSONREL (FSTAFFMONTHPLANLINEOID, FSTAFFOID) VALUES ('WFPSML6', ?)", ProjectSite.STAFF);
		WebSupport.get(ProjectSite.signIn(), "/activity?activityCode=WFPStaffMonthPlan");
		op("StaffMonthPlan", "create", "activitycode", "WFPStaffMonthPlan");
		assertNull(error(op("StaffMonthPlan", "save", "activitycode", "WFPStaffMonthPlan", "model.oprValueObject.voucherID", "WFPSM-05", "model.oprValueObject.planYear",
				"2044", "model.oprValueObject.planMonth", "5")));
		Object plan = value("select FOID from TSTAFFMONTHPLAN where FVOUCHERID = 'WFPSM-05'");
		assertEquals(2, ((Number) value("select FSTATUS from TSTAFFMONTHPLAN where FOID = ?", plan)).intValue());
		// the submitted plan's lines: a task kept and one dropped
		for (String[] l : new String[][] { { "WFPSL1", "岗位巡检", "WFPSTK", "0" }, { "WFPSL2", "撤销岗位任务", "WFPSTD", "3" } }) {
			sql("INSERT INTO TSTAFFMONTHPLANLINE (FOID, FPARENT, FNAME, FCLASSCODE, FTASKSINGLEOID, FEXECUTESTATUS, FCONTROLLEVEL, FINDEX) VALUES (?, ?, ?, 'StaffMonthPlanBook', ?, ?, 1, ?)",
					l[0], plan, l[1], l[2], Integer.valueOf(l[3]), Integer.valueOf(l[3]));
		}
		approve("WFPStaffMonthPlan", plan);
		assertEquals(3, ((Number) value("select FSTATUS from TSTAFFMONTHPLAN where FOID = ?", plan)).intValue());
		assertEquals("[[岗位巡检, 2044, 5, " + ProjectSite.STAFF + "]]", rows("select FNAME, FPLANYEAR, FPLANMONTH, FRESPONSEPEOPLE from TSTAFFMONTHPLANBOOK where FTASKSINGLEOID = 'WFPSTK'").toString());
		assertEquals("[[0, 0]]", rows("select (select count(*) from TSTAFFMONTHPLANLINE where FOID = 'WFPSML6'),"
				+ " (select count(*) from TSTAFFMONTHPLANLINECHECKPERSONREL where FSTAFFMONTHPLANLINEOID = 'WFPSML6')").toString());
	}

	/**
	 * A project monthly report needs its project, then is kept; a daily operation
	 * report needs its project and then its reporting department.
	 */
	@Test
	public void projectReports() throws Throwable {
		baseData("AbnormalType", "YC01", "停水停电", "RelevantInfluence", "YX01", "天气影响");
		open("ProjectMonthReport");
		op("ProjectMonthReport", "create");
		assertEquals("项目不能为空,请核实!", save("ProjectMonthReport", "voucherID", "YB-01"));
		ProjectSite.choose("ProjectMonthReport", "project", "Project", PROJECT);
		assertNull(save("ProjectMonthReport", "voucherID", "YB-01"));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, ProjectSite.STAFF)), rows("select FPROJECT, FGESTOR from TPROJECTMONTHREPORT where FVOUCHERID = 'YB-01'"));
		open("OperationDayEdit");
		op("OperationDayEdit", "create");
		assertEquals("项目不能为空，请核实！", save("OperationDayEdit", "voucherID", "RB-01"));
		ProjectSite.choose("OperationDayEdit", "project", "Project", PROJECT);
		assertEquals("填报部门不能为空，请核实！", save("OperationDayEdit", "voucherID", "RB-01"));
		// the department's daily template lines (one kept for another project only) become the report's lines
		sql("INSERT INTO TOPERATIONDAYTEMPLATESETTING (FOID, FSTATUS, FCOMPANYOID) VALUES ('ODT40', 3, '_DefaultCompanyOId')");
		String[][] template = { { "ODT40A", "来访人数", "1" }, { "ODT40B", "投诉件数", "2" }, { "ODT40C", "其他项目", "1" } };
		for (String[] t : template) {
			sql("INSERT INTO TOPERATIONDAYTEMPLATESETTINGLINE (FOID, FPARENT, FDEPARTMENT, FWORTNAME, FREPORTTYPE, FID, FSTATUS) VALUES (?, 'ODT40', ?, ?, ?, ?, 3)",
					t[0], DEPARTMENT, t[1], Integer.valueOf(t[2]), t[0]);
		}
		sql("INSERT INTO TOPERATIONDAYTEMPLATESETTINGLINEPROJECTREL VALUES ('ODT40C', 'OTHER_PROJECT')");
		assertTrue(ProjectSite.choose("OperationDayEdit", "reportDepart", "Department", DEPARTMENT).contains("客服部"));
		op("OperationDayEdit", "changeReportDepart");
		assertNull(save("OperationDayEdit", "voucherID", "RB-01"));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, DEPARTMENT, "来访人数", 1), Arrays.asList(PROJECT, DEPARTMENT, "投诉件数", 2)),
				rows("select p.FPROJECT, p.FREPORTDEPART, l.FWORTNAME, l.FREPORTTYPE from TOPERATIONDAYEDIT p join TOPERATIONDAYEDITLINE l on l.FPARENT = p.FOID where p.FVOUCHERID = 'RB-01' order by l.FINDEX"));
		assertEquals(Arrays.asList(Arrays.asList("YC01", "停水停电"), Arrays.asList("YX01", "天气影响")),
				rows("select FCODE, FNAME from TABNORMALTYPE union all select FCODE, FNAME from TRELEVANTINFLUENCE"));
	}

	/** The project's daily summary gathers the lines of the day's daily reports in force (numbers as the report types read them) and keeps them. */
	@Test
	public void operationDaySummary() throws Throwable {
		sql("INSERT INTO TOPERATIONDAYEDIT (FOID, FPROJECT, FREPORTDEPART, FVOUCHERDATE, FSTATUS, FCOMPANYOID) VALUES ('ODE40', ?, ?, '2025-07-14', 3, '_DefaultCompanyOId')",
				PROJECT, DEPARTMENT);
		String[][] lines = { { "ODE40A", "保洁面积", "1", "12.50" }, { "ODE40B", "报修件数", "2", "3" } };
		for (String[] l : lines) {
			sql("INSERT INTO TOPERATIONDAYEDITLINE (FOID, FPARENT, FWORTNAME, FREPORTTYPE, FWORTREMARK, FID) VALUES (?, 'ODE40', ?, ?, ?, ?)", l[0], l[1],
					Integer.valueOf(l[2]), l[3], l[0]);
		}
		open("OperationDaySummary");
		op("OperationDaySummary", "create");
		ProjectSite.choose("OperationDaySummary", "project", "Project", PROJECT);
		op("OperationDaySummary", "changeProject", "model.oprValueObject.voucherDate", "2025-07-14");
		assertNull(save("OperationDaySummary", "voucherID", "RH-40", "voucherDate", "2025-07-14"));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, 2, DEPARTMENT, "保洁面积", 1, "12.50"), Arrays.asList(PROJECT, 2, DEPARTMENT, "报修件数", 2, "3")),
				rows("select p.FPROJECT, p.FSUMMARYTYPE, l.FDEPARTMENT, l.FWORTNAME, l.FREPORTTYPE, l.FWORTREMARK from TOPERATIONDAYSUMMARY p"
						+ " join TOPERATIONDAYSUMMARYLINE l on l.FPARENT = p.FOID where p.FVOUCHERID = 'RH-40' order by l.FINDEX"));
	}

	/** A daily report line in force whose figure was left empty (remark null) is summarised too; before, the null remark threw. */
	@Test
	public void operationDaySummaryLineWithoutRemark() throws Throwable {
		sql("INSERT INTO TOPERATIONDAYEDIT (FOID, FPROJECT, FREPORTDEPART, FVOUCHERDATE, FSTATUS, FCOMPANYOID) VALUES ('ODE41', ?, ?, '2025-07-15', 3, '_DefaultCompanyOId')",
				PROJECT, DEPARTMENT);
		sql("INSERT INTO TOPERATIONDAYEDITLINE (FOID, FPARENT, FWORTNAME, FREPORTTYPE, FID) VALUES ('ODE41A', 'ODE41', '保洁面积', 1, 'ODE41A')");
		open("OperationDaySummary");
		op("OperationDaySummary", "create");
		ProjectSite.choose("OperationDaySummary", "project", "Project", PROJECT);
		assertNull(error(op("OperationDaySummary", "changeProject", "model.oprValueObject.voucherDate", "2025-07-15")));
		assertNull(save("OperationDaySummary", "voucherID", "RH-41", "voucherDate", "2025-07-15"));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, DEPARTMENT, "保洁面积", 1)), rows("select p.FPROJECT, l.FDEPARTMENT, l.FWORTNAME, l.FREPORTTYPE"
				+ " from TOPERATIONDAYSUMMARY p join TOPERATIONDAYSUMMARYLINE l on l.FPARENT = p.FOID where p.FVOUCHERID = 'RH-41'"));
	}

	/** A department's quarterly plan (first version, the staff member's department) kept once for its year and quarter. */
	@Test
	public void quarterPlan() throws Throwable {
		open("QuarterPlanAdjust");
		op("QuarterPlanAdjust", "create");
		assertNull(save("QuarterPlanAdjust", "planYear", "2027", "planQuarter", "2"));
		op("QuarterPlanAdjust", "create");
		assertEquals("该部门客服部2027年2季度的计划已存在，请核实。", save("QuarterPlanAdjust", "planYear", "2027", "planQuarter", "2"));
		assertEquals(Arrays.asList(Arrays.asList(DEPARTMENT, ProjectSite.STAFF, "V 1.0", 10, 3)), rows("select FRESPONSEDEPART, FRESPONSEPEOPLE, FVERSION,"
				+ " FVERSIONNUM, FSTATUS from TQUARTERPLANADJUST where FPLANYEAR = 2027 and FPLANQUARTER = 2"));
	}

	/**
	 * In a process (on an activity of its own of the quarterly plan screen): the plan submitted with a kept line and a
	 * line marked deleted (3) is approved; its writeValidate writes the kept line into the quarter's book and removes the deleted
	 * task's monthly edit line with its co-operating departments.
	 */
	@Test
	public void quarterPlanApproved() throws Throwable {
		sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_WFPQuarterPlanAdjust', 'WFPQuarterPlanAdjust', '季度计划', 1, 0, 0, 1, 1, 0, 'MC_QuarterPlanAdjust', 'MUM_QuarterPlanAdjust', 'MQS_QuarterPlanAdjust')");
		process("WFPQuarterPlanAdjust", "MC_QuarterPlanAdjust");
		sql("INSERT INTO TMONTHPLANEDITLINE (FOID, FNAME, FCLASSCODE, FTASKSINGLEOID, FPLANYEAR, FPLANMONTH) VALUES ('WFPQEL', '撤销任务', 'MonthPlanEditLine', 'WFPQTD', 2043, 8)");
		sql("INSERT INTO TDEPTMONTHPLANLINEDEPTREL (FMONTHPLANEDITLINEOID, FDEPARTMENTOID) VALUES ('WFPQEL', ?)", DEPARTMENT);
		WebSupport.get(ProjectSite.signIn(), "/activity?activityCode=WFPQuarterPlanAdjust");
		op("QuarterPlanAdjust", "create", "activitycode", "WFPQuarterPlanAdjust");
		assertNull(error(op("QuarterPlanAdjust", "save", "activitycode", "WFPQuarterPlanAdjust", "model.oprValueObject.planYear", "2043", "model.oprValueObject.planQuarter", "3")));
		Object plan = value("select FOID from TQUARTERPLANADJUST where FPLANYEAR = 2043 and FPLANQUARTER = 3");
		assertEquals(2, ((Number) value("select FSTATUS from TQUARTERPLANADJUST where FOID = ?", plan)).intValue());
		// the submitted plan's lines: a task kept and one marked deleted
		for (String[] l : new String[][] { { "WFPQL1", "季度巡检", "QuarterPlanEditLine", "WFPQTK", "1" }, { "WFPQL2", "撤销任务", "MonthPlanEditLine", "WFPQTD", "3" } }) {
			sql("INSERT INTO TQUARTERPLANADJUSTLINE (FOID, FPARENT, FNAME, FCLASSCODE, FTASKSINGLEOID, FOPERATIONSTATUS, FCONTROLLEVEL, FINDEX) VALUES (?, ?, ?, ?, ?, ?, 1, ?)",
					l[0], plan, l[1], l[2], l[3], Integer.valueOf(l[4]), Integer.valueOf(l[4]));
		}
		approve("WFPQuarterPlanAdjust", plan);
		assertEquals(3, ((Number) value("select FSTATUS from TQUARTERPLANADJUST where FOID = ?", plan)).intValue());
		assertEquals("[[季度巡检, WFPQTK, " + DEPARTMENT + "]]", rows("select FNAME, FTASKSINGLEOID, FRESPONSEDEPART from TQUARTERPLANEDITLINE where FPLANYEAR = 2043").toString());
		assertEquals("[[0, 0]]", rows("select (select count(*) from TMONTHPLANEDITLINE where FTASKSINGLEOID = 'WFPQTD'),"
				+ " (select count(*) from TDEPTMONTHPLANLINEDEPTREL where FMONTHPLANEDITLINEOID = 'WFPQEL')").toString());
	}

	/**
	 * The quarterly summary of a department's plan in force takes the plan's lines; refused while a
	 * revision of the plan is submitted, kept once it is not.
	 */
	@Test
	public void quarterSummary() throws Throwable {
		for (String[] p : new String[][] { { "QP40S", "10", "3" }, { "QP40T", "20", "2" } }) {
			sql("INSERT INTO TQUARTERPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FRESPONSEPEOPLE, FVERSIONNUM, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, 'JD-40', 2027, 3, ?, ?, ?, ?, '_DefaultCompanyOId')", p[0], DEPARTMENT, ProjectSite.STAFF, Integer.valueOf(p[1]), Integer.valueOf(p[2]));
		}
		String[][] lines = { { "QP40SA", "交付准备", "1" }, { "QP40SB", "业主开放日", "2" } };
		for (String[] l : lines) {
			sql("INSERT INTO TQUARTERPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT, FPLANBEGINDATE, FPLANENDDATE)"
					+ " VALUES (?, 'QP40S', ?, ?, ?, ?, 1, 50, '2027-07-01', '2027-09-30')", l[0], l[0], l[1], l[0], Integer.valueOf(l[2]));
		}
		open("QuarterPlanSummary");
		op("QuarterPlanSummary", "create");
		// the plan chosen (as its prompt's choice calls it) brings its lines
		assertNull(error(op("QuarterPlanSummary", "changeQuarterPlanAdjust", "quarterPlanAdjustOid", "QP40S", "property", "quarterPlanSummaryLine")));
		assertEquals("该部门季度计划存在提交状态的修订单，不可总结，请核实。", save("QuarterPlanSummary", "remark", "三季度总结"));
		sql("UPDATE TQUARTERPLANADJUST SET FSTATUS = 7 WHERE FOID = 'QP40T'");
		assertNull(save("QuarterPlanSummary", "remark", "三季度总结"));
		assertEquals(Arrays.asList(Arrays.asList(DEPARTMENT, 3, 3, "交付准备", 50), Arrays.asList(DEPARTMENT, 3, 3, "业主开放日", 50)),
				rows("select p.FPLANDEPART, p.FPLANQUARTER, p.FSTATUS, l.FTASKNAME, l.FWEIGHT from TQUARTERPLANSUMMARY p join TQUARTERPLANSUMMARYLINE l"
						+ " on l.FPARENT = p.FOID where p.FQUARTERPLANADJUST = 'QP40S' order by l.FINDEX"));
	}

	/** A meeting plan type making department plans, and a meeting's task of that type kept for the staff's department, then cancelled from its list. */
	@Test
	public void meetingSchedule() throws Throwable {
		open("MeetingPlanType");
		op("MeetingPlanType", "create");
		assertNull(save("MeetingPlanType", "code", "HY01", "name", "总经理办公会", "newDeptPlan", "true"));
		open("MeetingSchedule");
		op("MeetingSchedule", "create");
		ProjectSite.choose("MeetingSchedule", "meetingPlanType", "MeetingPlanType", (String) value("select FOID from TMEETINGPLANTYPE where FCODE = 'HY01'"));
		assertNull(save("MeetingSchedule", "name", "完成开盘准备", "meetingName", "十二月办公会", "meetingDate", "2026-12-01", "planBeginDate", "2026-12-02",
				"planEndDate", "2026-12-20"));
		assertEquals(Arrays.asList(Arrays.asList("完成开盘准备", DEPARTMENT, "MeetingSchedule", true)),
				rows("select s.FNAME, s.FRESPONSEDEPART, s.FCLASSCODE, t.FNEWDEPTPLAN from TMEETINGSCHEDULE s join TMEETINGPLANTYPE t on s.FMEETINGPLANTYPE = t.FOID"));
		// cancelled from the list: its task's plan lines and their people are deleted with it
		String schedule = (String) value("select FOID from TMEETINGSCHEDULE where FNAME = '完成开盘准备'");
		open("MeetingSchedule");
		assertNull(error(op("MeetingSchedule", "cancel", "oid", schedule)));
		assertEquals(7, ((Number) value("select FSTATUS from TMEETINGSCHEDULE where FOID = ?", schedule)).intValue());
	}

	/**
	 * After the edit: a monthly plan in force of the staff's department is listed for its
	 * summary, may be adjusted, summarised and evaluated (the evaluator and the posted score kept), is not yet
	 * assessable before its summary; a cancelled plan is refused with the code's message. The month's
	 * plans are collected (by the company, the group and for the quarter) for the departments named, a quarter once.
	 */
	@Test
	public void monthlyPlanFollowUp() throws Throwable {
		for (String[] p : new String[][] { { "MP40", "3" }, { "MP40X", "7" } }) {
			sql("INSERT INTO TMONTHPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FGESTOR, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
					+ " VALUES (?, ?, 2026, 11, ?, ?, ?, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", p[0], p[0], DEPARTMENT, ProjectSite.STAFF, Integer.valueOf(p[1]));
		}
		String list = open("MonthPlanSummary");
		assertTrue(list.contains("name=\"row\" value=\"MP40\"") && !list.contains("value=\"MP40X\""));
		open("MonthPlanAdjust");
		assertTrue(op("MonthPlanAdjust", "adjust", "oid", "MP40", "isAjaxEvent", "true").contains("\"returnValue\":\"true\""));
		assertTrue(op("MonthPlanAdjust", "adjust", "oid", "MP40X", "isAjaxEvent", "true").contains("单据已经作废不可以调整"));
		assertEquals("{\"returnValue\":\"create\",\"errors\":[]}", op("MonthPlanSummary", "summary", "oid", "MP40", "isAjaxEvent", "true").trim());
		assertTrue(op("MonthPlanSummary", "summary", "oid", "MP40X", "isAjaxEvent", "true").contains("单据已经作废不允许总结"));
		open("MonthPlanEvaluate");
		assertTrue(op("MonthPlanEvaluate", "evaluate", "oid", "MP40", "isAjaxEvent", "true").contains("\"returnValue\":\"true\""));
		assertTrue(op("MonthPlanEvaluate", "evaluate", "oid", "MP40X", "isAjaxEvent", "true").contains("单据已经作废不能考核"));
		op("MonthPlanEvaluate", "modify", "oid", "MP40");
		op("MonthPlanEvaluate", "monthPlanEdit_save", "model.oprValueObject.evaluateScore", "88");
		assertEquals(Arrays.asList(Arrays.asList(ProjectSite.STAFF, 88, true)),
				rows("select FEVALUATE, CAST(FEVALUATESCORE AS INT), CASE WHEN FEVALUATEDATE = CURRENT_DATE THEN TRUE END from TMONTHPLANEDIT where FOID = 'MP40'"));
		open("MonthPlanAssess");
		assertTrue(op("MonthPlanAssess", "assess", "oid", "MP40", "isAjaxEvent", "true").contains("\"returnValue\":\"unSummary\""));
		// the company's collection of the month's plans names the departments it gathers
		open("MonthPlanCollect");
		assertTrue(op("MonthPlanCollect", "create").contains("客服部"));
		assertEquals("公司月度计划汇总：汇总部门必须录入", save("MonthPlanCollect", "planYear", "2026", "planMonth", "12"));
		assertNull(save("MonthPlanCollect", "collDepartments", DEPARTMENT, "collDepartments_name", "客服部"));
		for (String[] c : new String[][] { { "GroupMonthPlanCollect", "集团月度计划汇总" }, { "QuarterPlanCollect", "集团季度计划汇总" } }) {
			open(c[0]);
			assertTrue(op(c[0], "create").contains("客服部"));
			assertEquals(c[1] + "：汇总部门必须录入", save(c[0], "planYear", "2026", "planMonth", "11", "planQuarter", "4"));
			assertNull(save(c[0], "collDepartments", DEPARTMENT, "collDepartments_name", "客服部"));
		}
		// a second collection of the quarter for the same department is refused by its duplicate check
		op("QuarterPlanCollect", "create");
		assertEquals("季度计划已经汇总", save("QuarterPlanCollect", "planYear", "2026", "planQuarter", "4", "collDepartments", DEPARTMENT, "collDepartments_name", "客服部"));
		assertEquals(Arrays.asList(Arrays.asList("客服部", 11), Arrays.asList("客服部", 4)), rows("select FCOLLDEPARTMENTSSTR, FPLANMONTH from TGROUPMONTHPLANCOLLECT"
				+ " union all select FCOLLDEPARTMENTSSTR, FPLANQUARTER from TQUARTERPLANCOLLECT"));
		assertEquals(Arrays.asList(Arrays.asList("客服部", 2026, 12, DEPARTMENT)), rows("select c.FCOLLDEPARTMENTSSTR, c.FPLANYEAR, c.FPLANMONTH, d.FORGUNITID"
				+ " from TMONTHPLANCOLLECT c join TMONTHPLANCOLLECT_ORGUNIT d on d.FMONTHPLANCOLLECTID = c.FOID where c.FPLANYEAR = 2026"));
	}

	/**
	 * In a process: the company's monthly collection of a department collected by the company (its plan system line) is
	 * approved; its writeValidate puts the department's submitted plan in force and writes its book (MonthPlanEditDomain), where the
	 * plan's task marked deleted (3) loses its monthly edit line with its co-operating department and its summary line with the
	 * summary's responsible person, check person and co-operating department, and the kept task's book line keeps its co-operating
	 * department.
	 */
	@Test
	public void monthPlanCollectApproved() throws Throwable {
		String c = "'_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP";
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('WFPMC_DEPT', '00019061', '工程部', '00019061', 2, 1, 0, 0, 0, 3, " + c + ")");
		sql("INSERT INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FCOMPANYCOLLECT, FGRUOPCOLLECT, FORGOID, FSTATUS, FCOMPANYOID) VALUES ('WFPMC_PMSL', 1, 1, 0, 'WFPMC_DEPT', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FVERSIONNUM, FWEIGHTSUM, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('WFPMC_ADJ', 'WFPMC_ADJ', 2045, 4, 'WFPMC_DEPT', 10, 100, 2, " + c + ")");
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FNAME, FCLASSCODE, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT) VALUES ('WFPMC_AL', 'WFPMC_ADJ', '撤销部门任务',"
				+ " 'MonthPlanEditLine', 'WFPMC_TD', 1, 3, 100)");
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FNAME, FCLASSCODE, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT) VALUES ('WFPMC_KL', 'WFPMC_ADJ', '协作部门任务',"
				+ " 'MonthPlanEditLine', 'WFPMC_TK', 2, 1, 0)");
		sql("INSERT INTO TMONTHPLANADJUSTLINE_COORDEPART (FMONTHPLANADJUSTLINE, FDEPART) VALUES ('WFPMC_KL', ?)", DEPARTMENT);
		sql("INSERT INTO TMONTHPLANEDITLINE (FOID, FNAME, FCLASSCODE, FTASKSINGLEOID, FPLANYEAR, FPLANMONTH) VALUES ('WFPMC_EL', '撤销部门任务', 'MonthPlanEditLine', 'WFPMC_TD', 2045, 4)");
		sql("INSERT INTO TDEPTMONTHPLANLINEDEPTREL (FMONTHPLANEDITLINEOID, FDEPARTMENTOID) VALUES ('WFPMC_EL', 'WFPMC_DEPT')");
		sql("INSERT INTO TMONTHPLANSUMMARY (FOID, FPLANYEAR, FPLANMONTH, FSTATUS, FCOMPANYOID) VALUES ('WFPMC_SUM', 2045, 4, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TMONTHPLANSUMMARYLINE (FOID, FPARENT, FMONTHPLANEDITLINEOID) VALUES ('WFPMC_SL', 'WFPMC_SUM', 'WFPMC_TD')");
		sql("INSERT INTO TMONTHPLANSUMLINEPEOPLEREL (FMONTHPLANSUMLINEOID, FSTAFFOID) VALUES ('WFPMC_SL', ?)", ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANSUMMARYCHECKPERSONREL (FMONTHPLANSUMMARYLINEOID, FSTAFFOID) VALUES ('WFPMC_SL', ?)", ProjectSite.STAFF);
		sql("INSERT INTO TCOORDEPARTPRETABLE (FTMONTHPLANSUMMARYLINEOID, FDEPARTMENTOID) VALUES ('WFPMC_SL', 'WFPMC_DEPT')");
		sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_WFPMonthPlanCollect', 'WFPMonthPlanCollect', '月度计划汇总', 1, 0, 0, 1, 1, 0, 'MC_MonthPlanCollect', 'MUM_MonthPlanCollect', 'MQS_MonthPlanCollect')");
		process("WFPMonthPlanCollect", "MC_MonthPlanCollect");
		WebSupport.get(ProjectSite.signIn(), "/activity?activityCode=WFPMonthPlanCollect");
		op("MonthPlanCollect", "create", "activitycode", "WFPMonthPlanCollect");
		assertNull(error(op("MonthPlanCollect", "save", "activitycode", "WFPMonthPlanCollect", "model.oprValueObject.planYear", "2045", "model.oprValueObject.planMonth", "4",
				"model.oprValueObject.collDepartments", "WFPMC_DEPT", "model.oprValueObject.collDepartments_name", "工程部")));
		Object collect = value("select FOID from TMONTHPLANCOLLECT where FPLANYEAR = 2045 and FPLANMONTH = 4");
		assertEquals(2, ((Number) value("select FSTATUS from TMONTHPLANCOLLECT where FOID = ?", collect)).intValue());
		approve("WFPMonthPlanCollect", collect);
		assertEquals("[[3, 3]]", rows("select c.FSTATUS, a.FSTATUS from TMONTHPLANCOLLECT c, TMONTHPLANADJUST a where c.FOID = ? and a.FOID = 'WFPMC_ADJ'", collect).toString());
		assertEquals("[[WFPMC_DEPT, 2045, 4, 3]]", rows("select FRESPONSEDEPART, FPLANYEAR, FPLANMONTH, FSTATUS from TMONTHPLANEDIT where FRESPONSEDEPART = 'WFPMC_DEPT'").toString());
		assertEquals("[[0, 0, 0, 0, 0, 0]]", rows("select (select count(*) from TMONTHPLANEDITLINE where FOID = 'WFPMC_EL'),"
				+ " (select count(*) from TDEPTMONTHPLANLINEDEPTREL where FMONTHPLANEDITLINEOID = 'WFPMC_EL'), (select count(*) from TMONTHPLANSUMMARYLINE where FOID = 'WFPMC_SL'),"
				+ " (select count(*) from TMONTHPLANSUMLINEPEOPLEREL where FMONTHPLANSUMLINEOID = 'WFPMC_SL'),"
				+ " (select count(*) from TMONTHPLANSUMMARYCHECKPERSONREL where FMONTHPLANSUMMARYLINEOID = 'WFPMC_SL'),"
				+ " (select count(*) from TCOORDEPARTPRETABLE where FTMONTHPLANSUMMARYLINEOID = 'WFPMC_SL')").toString());
		// the kept task's line in the book keeps the plan line's co-operating department
		assertEquals("[[协作部门任务, " + DEPARTMENT + "]]", rows("select l.FNAME, d.FDEPARTMENTOID from TMONTHPLANEDITLINE l left join TDEPTMONTHPLANLINEDEPTREL d"
				+ " on d.FMONTHPLANEDITLINEOID = l.FOID where l.FTASKSINGLEOID = 'WFPMC_TK'").toString());
	}

	/**
	 * An operating plan needs its name; a department's yearly plan is refused while the plan
	 * settings do not let the department make plans, then saved as its first version, and a second
	 * one of the same year is refused; a plan outline is kept with its duty person chosen in the
	 * prompt.
	 */
	@Test
	public void companyPlans() throws Throwable {
		open("ComOperatePlan");
		op("ComOperatePlan", "create");
		assertEquals("公司发展目标：规划名称必须录入", save("ComOperatePlan", "voucherID", "JY-01"));
		assertNull(save("ComOperatePlan", "voucherID", "JY-01", "name", "2027经营计划"));
		sql("MERGE INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FORGOID, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('PMSL40', 0, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		open("ComYearPlanEdit");
		op("ComYearPlanEdit", "create");
		assertEquals("当前选择部门或公司无权编制计划", save("ComYearPlanEdit", "planYear", "2027"));
		sql("UPDATE TPLANMANAGESYSTEMSETLINE SET FCANMAKEPLAN = 1 WHERE FOID = 'PMSL40'");
		assertNull(save("ComYearPlanEdit", "planYear", "2027"));
		op("ComYearPlanEdit", "create");
		assertEquals("当前计划部门或上级部门2027的部门年度计划已存在，请核实。", save("ComYearPlanEdit", "planYear", "2027"));
		open("ComPlanOutline");
		op("ComPlanOutline", "create");
		typeStaff("ComPlanOutline", "dutyPerson");
		assertNull(save("ComPlanOutline", "name", "年度纲要", "planYear", "2027"));
		assertEquals(Arrays.asList(Arrays.asList("2027经营计划", 10, "V 1.0", DEPARTMENT)),
				rows("select o.FNAME, e.FVERSIONNUM, e.FVERSION, e.FDEPARTMENT from TCOMOPERATEPLAN o, TCOMYEARPLANEDIT e where e.FPLANYEAR = 2027"));
		assertEquals(Arrays.asList(Arrays.asList("年度纲要", 2027, ProjectSite.STAFF)), rows("select FNAME, FPLANYEAR, FDUTYPERSON from TCOMPLANOUTLINE where FNAME = '年度纲要'"));
	}

	/**
	 * A staff member's monthly summary of a plan in force, offered in its prompt: refused while a
	 * revision of that plan is submitted, kept once it is not.
	 */
	@Test
	public void staffMonthSummary() throws Throwable {
		for (String[] p : new String[][] { { "SMP40", "3" }, { "SMP40R", "2" } }) {
			sql("INSERT INTO TSTAFFMONTHPLAN (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FVERSION, FSTATUS, FCOMPANYOID, FCREATETIME,"
					+ " FLASTUPDTIME) VALUES (?, 'YG-40', 2026, 11, ?, ?, 'V 1.0', ?, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", p[0], DEPARTMENT,
					ProjectSite.STAFF, Integer.valueOf(p[1]));
		}
		open("StaffMonthSummary");
		op("StaffMonthSummary", "create");
		op("StaffMonthSummary", "setQeruySchemeParam", "component", "staffMonthPlan", "isAjaxEvent", "true");
		String offered = ProjectSite.choose("StaffMonthSummary", "staffMonthPlan", "StaffMonthPlan", "SMP40");
		assertTrue(offered.contains("SMP40") && !offered.contains("SMP40R"));
		assertEquals("该计划存在提交状态的员工月度计划，不可总结，请核实。", save("StaffMonthSummary", "planYear", "2026", "planMonth", "11"));
		sql("UPDATE TSTAFFMONTHPLAN SET FSTATUS = 7 WHERE FOID = 'SMP40R'");
		assertNull(save("StaffMonthSummary", "planYear", "2026", "planMonth", "11"));
		assertEquals(Arrays.asList(Arrays.asList("SMP40", 3)), rows("select FSTAFFMONTHPLAN, FSTATUS from TSTAFFMONTHSUMMARY where FPLANYEAR = 2026"));
	}

	/**
	 * A meeting's plan issued with its meeting plan type (chosen in the prompt) for the staff
	 * member; meeting and temporary plans need their names, a leader-assigned one a name that sets it apart from
	 * the plans of its version; then each is kept as a plan of its own type.
	 */
	@Test
	public void meetingPlans() throws Throwable {
		sql("INSERT INTO TMEETINGPLANTYPE (FOID, FCODE, FNAME, FSENDMSG, FSTATUS, FCOMPANYOID) VALUES ('MPT40', 'HY40', '周例会', 0, 3, '_DefaultCompanyOId')");
		open("MeetingPlanIssued");
		op("MeetingPlanIssued", "create");
		ProjectSite.choose("MeetingPlanIssued", "meetingPlanType", "MeetingPlanType", "MPT40");
		assertNull(save("MeetingPlanIssued", "meetingName", "十二月周例会"));
		assertEquals(Arrays.asList(Arrays.asList("十二月周例会", "MPT40", ProjectSite.STAFF)), rows("select FMEETINGNAME, FMEETINGPLANTYPE, FGESTOR from TMEETINGPLANISSUED where FMEETINGPLANTYPE = 'MPT40'"));
		for (String a : new String[] { "MeetPlanManagement", "TemporaryPlanManager" }) {
			open(a);
			op(a, "create");
			assertEquals("计划名称不能为空！&lt;/br&gt;", save(a, "remark", "例会决议"));
			assertNull(save(a, "name", a + "计划"));
		}
		// a leader-assigned plan without a name is the same version as those plans
		open("LeaderaAssignPlanManager");
		op("LeaderaAssignPlanManager", "create");
		assertEquals("此版本的计划已经存在，不能重复编辑，请进行【修订】！", save("LeaderaAssignPlanManager", "remark", "领导交办"));
		assertNull(save("LeaderaAssignPlanManager", "name", "LeaderaAssignPlanManager计划"));
		assertEquals(Arrays.asList(Arrays.asList("MeetPlanManagement计划", 3), Arrays.asList("TemporaryPlanManager计划", 7),
				Arrays.asList("LeaderaAssignPlanManager计划", 9)),
				rows("select FNAME, FPLANTYPE from TPROJECTPLAN where FNAME like '%Plan%计划' order by FPLANTYPE"));
	}

	/** The meeting plans' feedback lists the lines of meeting and temporary plans in force. */
	@Test
	public void meetingPlanFeedBack() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FSTATUS, FCOMPANYOID) VALUES ('MF40', 'MF40', '周例会计划', 3, 3, '_DefaultCompanyOId')");
		String[][] lines = { { "MF40A", "整改消防通道", "7001" }, { "MF40B", "更换门禁", "7002" } };
		for (String[] l : lines) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FTASKSINGLEOID, FSTRUID, FPLANTYPE, FISLEAF, FRESPONSEDEPART, FPLANBEGINDATE, FPLANENDDATE,"
					+ " FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'MF40', ?, ?, 3, 1, ?, '2026-12-01', '2026-12-20', 3, '_DefaultCompanyOId')", l[0], l[0], l[1], l[0], l[2],
					DEPARTMENT);
		}
		String grid = ProjectSite.report("MeetingPlanFeedBack", "company=_DefaultCompanyOId&taskClass=3");
		for (String[] l : lines) {
			assertTrue(grid, grid.contains("\"meetingName\":\"周例会计划\",\"code\":\"" + l[0] + "\",\"name\":\"" + l[1]
					+ "\",\"duration\":0,\"planBeginDate\":\"2026-12-01\",\"planEndDate\":\"2026-12-20\",\"delay\":0,\"controlLevel\":\"\",\"responseDepart\":\"客服部\""));
		}
	}

	/**
	 * Feedback on a task of a plan in force, opened from the task: a finished task needs its
	 * real end date; the feedback is kept in force and the task takes it (finished before its plan end).
	 */
	@Test
	public void taskFeedBack() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('FB40', 'FB40', '反馈计划', 1, ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FTASKSINGLEOID, FSTRUID, FPROJECT, FPLANTYPE, FISLEAF, FLEAF, FWORKRESULTS, FPLANBEGINDATE,"
				+ " FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES ('FB40A', 'FB40A', '基础验收', 'FB40', 'FB40A', '8001', ?, 1, 1, 1, 0, '2026-12-01', '2026-12-20', 3,"
				+ " '_DefaultCompanyOId')", PROJECT);
		open("ProjectPlanExecuteFeedBack");
		op("ProjectPlanExecuteFeedBack", "initial", "taskSingleOid", "FB40A", "classCode", "ProjectPlan");
		op("ProjectPlanExecuteFeedBack", "create", "planClassCode", "ProjectPlanLine", "planClassOid", "FB40A");
		assertEquals("实际完成日期不能为空,请核实!", save("ProjectPlanExecuteFeedBack", "scheduleStatus", "1", "remark", "已验收"));
		assertNull(save("ProjectPlanExecuteFeedBack", "scheduleStatus", "1", "remark", "已验收", "realEndDate", "2026-12-10"));
		assertEquals(Arrays.asList(Arrays.asList("ProjectPlanLine", PROJECT, 100, 7, "已验收", ProjectSite.STAFF, 3)), rows("select FCLASSCODE, FPROJECT,"
				+ " FSCHEDULE, FSCHEDULESTATUS, FREMARK, FGESTOR, FSTATUS from TPROJECTPLANEXECUTEFEEDBACK where FTASKSINGLEOID = 'FB40A'"));
		// the task takes the feedback: finished early on the 10th
		assertEquals("[[7, 2026-12-10 00:00:00.0, 100.0000000000]]", rows("select FPROGRESSSTATUS, FREALENDDATE, FCURRENTPROGRESS from TPROJECTPLANLINE where FOID = 'FB40A'").toString());
	}

	/**
	 * Feedback on a task in progress that started before its parent node has started: the parent takes the task's real
	 * start date (before: the start was set on the parent only in memory and its real end date column was written instead).
	 */
	@Test
	public void taskFeedBackInProgressStartsItsParent() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W8FB', 'W8FB', 'W8FB计划', 1, ?, 3, '_DefaultCompanyOId')", PROJECT);
		for (String[] l : new String[][] { { "W8FBP", "W8FB主体", "8101", "0" }, { "W8FBC", "W8FB基础", "81010001", "1" } }) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FTASKSINGLEOID, FSTRUID, FPROJECT, FPLANTYPE, FISLEAF, FLEAF, FWORKRESULTS, FPLANBEGINDATE,"
					+ " FPLANENDDATE, FPROGRESSSTATUS, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'W8FB', ?, ?, ?, 1, ?, ?, 0, '2026-12-01', '2026-12-20', 4, 3, '_DefaultCompanyOId')",
					l[0], l[0], l[1], l[0], l[2], PROJECT, Integer.valueOf(l[3]), Integer.valueOf(l[3]));
		}
		open("ProjectPlanExecuteFeedBack");
		op("ProjectPlanExecuteFeedBack", "initial", "taskSingleOid", "W8FBC", "classCode", "ProjectPlan");
		op("ProjectPlanExecuteFeedBack", "create", "planClassCode", "ProjectPlanLine", "planClassOid", "W8FBC");
		assertNull(save("ProjectPlanExecuteFeedBack", "scheduleStatus", "3", "schedule", "50", "remark", "W8FB施工中", "realStartDate", "2026-12-05",
				"expecteEndDate", "2026-12-18"));
		assertEquals("[[2026-12-05 00:00:00.0]]", rows("select FREALSTARTDATE from TPROJECTPLANLINE where FOID = 'W8FBP'").toString());
	}

	/**
	 * A feedback's review comment shows in the feedback's review list (the commenter's name,
	 * the date, the remark), the list the screen pages by BfpDao.findBySQLPage.
	 */
	@Test
	public void feedBackReviewListed() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W7R4BFP', 'W7R4BFP', 'W7R4B计划', 1, ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FTASKSINGLEOID, FSTRUID, FPROJECT, FPLANTYPE, FISLEAF, FLEAF, FWORKRESULTS, FPLANBEGINDATE,"
				+ " FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES ('W7R4BFL', 'W7R4BFL', 'W7R4B验收', 'W7R4BFP', 'W7R4BFL', '8002', ?, 1, 1, 1, 0, '2026-12-01', '2026-12-20', 3,"
				+ " '_DefaultCompanyOId')", PROJECT);
		open("ProjectPlanExecuteFeedBack");
		op("ProjectPlanExecuteFeedBack", "initial", "taskSingleOid", "W7R4BFL", "classCode", "ProjectPlan");
		op("ProjectPlanExecuteFeedBack", "create", "planClassCode", "ProjectPlanLine", "planClassOid", "W7R4BFL");
		assertNull(save("ProjectPlanExecuteFeedBack", "scheduleStatus", "1", "remark", "W7R4B已验收", "realEndDate", "2026-12-10"));
		Object feedBack = value("select FOID from TPROJECTPLANEXECUTEFEEDBACK where FTASKSINGLEOID = 'W7R4BFL'");
		op("ProjectPlanExecuteFeedBack", "saveReview", "commentRemark", "W7R4B点评已复核", "feedBackOid", feedBack);
		Object day = value("select CONVERT(varchar(10), FCOMMENTDATE, 23) from TREVIEW where FPROJECTFEEDBACKOID = ?", feedBack);
		op("ProjectPlanExecuteFeedBack", "reFreshLines");
		ProjectSite.multipart("ProjectPlanExecuteFeedBack", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"name\":\"review\",\"property\":\"review\",\"titleKey\":\"ReviewTitle\",\"dataKey\":\"ReviewList\",\"pageKey\":\"reviewPage\"}");
		net.sf.json.JSONArray grid = net.sf.json.JSONObject.fromObject(ProjectSite.multipart("ProjectPlanExecuteFeedBack", "getJqGridData", "isAjaxEvent", "true",
				"property", "review")).getJSONArray("rows");
		assertEquals(1, grid.size());
		assertEquals(Arrays.asList("张客服", day, "W7R4B点评已复核"), Arrays.asList(grid.getJSONObject(0).getString("commentPeople"),
				grid.getJSONObject(0).getString("commentDate"), grid.getJSONObject(0).getString("commentRemark")));
	}

	/**
	 * The project monthly report's build-progress grid shows each building's task of the
	 * project's building plan in force with the task's current progress and its key path.
	 */
	@Test
	public void projectMonthReportBuildProgress() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W1DBP', 'W1DBP', '楼栋计划', 8, ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FTASKSINGLEOID, FSTRUID, FPROJECT, FPLANTYPE, FISLEAF, FOPERATIONSTATUS, FPLANBEGINDATE, FPLANENDDATE,"
				+ " FSTATUS, FCOMPANYOID) VALUES ('W1DBPA', 'W1DBPA', 'W1D主体封顶', 'W1DBP', 'W1DBPA', '9001', ?, 8, 0, 0, '2000-01-01', '2099-12-31', 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FTASKSINGLEOID, FSTRUID, FPROJECT, FPLANTYPE, FISLEAF, FOPERATIONSTATUS, FKEYPATH, FPROGRESSSTATUS,"
				+ " FCURRENTPROGRESS, FPLANBEGINDATE, FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES ('W1DBPB', 'W1DBPB', 'W1D主体封顶_W1D1栋', 'W1DBP', 'W1DBPB', '9001!001', ?, 8, 1, 0, 1, 3,"
				+ " 62.5, '2000-01-01', '2099-12-31', 3, '_DefaultCompanyOId')", PROJECT);
		open("ProjectMonthReport");
		op("ProjectMonthReport", "create");
		ProjectSite.choose("ProjectMonthReport", "project", "Project", PROJECT);
		op("ProjectMonthReport", "changeProject");
		ProjectSite.multipart("ProjectMonthReport", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"buildProgress\",\"titleKey\":\"buildProgressTitles\"}");
		net.sf.json.JSONArray grid = net.sf.json.JSONObject.fromObject(ProjectSite.multipart("ProjectMonthReport", "getJqGridData", "isAjaxEvent", "true", "property", "buildProgress")).getJSONArray("rows");
		assertEquals(1, grid.size());
		assertEquals("W1D1栋", grid.getJSONObject(0).getString("buildingName"));
		assertEquals("62.5000000000%<BR>关键路径: 是", grid.getJSONObject(0).getString("line_0"));
	}

	/**
	 * A project's investment indices and operation indicators, each kept for the project
	 * chosen in the prompt; a second set of operation indicators for the project is refused; the
	 * project's audit data kept with the staff member as gestor.
	 */
	@Test
	public void projectIndices() throws Throwable {
		String[][] runs = { { "ProjectInvestmentIndex", null }, { "ProjectOperationIndric", null }, { "ProjectOperationIndric", "所选项目已经做过项目运营指标，请选择修订！" },
				{ "ProjectAuditDataFill", null } };
		for (String[] a : runs) {
			open(a[0]);
			op(a[0], "create");
			ProjectSite.choose(a[0], "project", "Project", PROJECT);
			assertEquals(a[1], save(a[0], "remark", "十二月"));
		}
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, 1), Arrays.asList(PROJECT, 1)),
				rows("select FPROJECT, CAST(count(*) AS INT) from TPROJECTINVESTMENTINDEX group by FPROJECT union all select FPROJECT, CAST(count(*) AS INT) from TPROJECTOPERATIONINDRIC group by FPROJECT"));
		assertEquals(Arrays.asList(Arrays.asList(PROJECT, ProjectSite.STAFF, 3)), rows("select FPROJECT, FGESTOR, FSTATUS from TPROJECTAUDITDATAFILL where FREMARK = '十二月'"));
	}

	/**
	 * The operation monthly report's month plan figures (three FULL JOINs): an adjustment in force of 2031/4 with leaf
	 * lines finished, late, overdue and running, per department (2/1/2 of 5, 40%) and per project (1/1/2, 25%; 1/0/0, 100%).
	 */
	@Test
	public void operationMonthReport() throws Throwable {
		String c = "'_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP";
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('OMR40D', 'OMR40D', '运营部40', 'OMR40D', 2, 1, 0, 0, 0, 3, " + c + ")");
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('OMR40P', 'OMR40P', '东区40', 3, " + c + "),"
				+ " ('OMR40Q', 'OMR40Q', '西区40', 3, " + c + ")");
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSCORE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('OMR40A', 'OMR40A', 2031, 4, 'OMR40D', 85, 3, " + c + ")");
		String[][] lines = { { "OMR40L1", "1", "OMR40P", "2031-04-10", "2031-04-08" }, { "OMR40L2", "1", "OMR40P", "2031-04-10", "2031-04-15" },
				{ "OMR40L3", "1", "OMR40P", "2031-04-20", null }, { "OMR40L4", "1", "OMR40P", "2031-05-10", null },
				{ "OMR40L5", "1", "OMR40Q", "2031-04-10", "2031-04-10" }, { "OMR40L6", "0", "OMR40Q", "2031-04-10", "2031-04-09" } };
		for (String[] l : lines) {
			sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FLEAF, FPROJECT, FPLANBEGINDATE, FPLANENDDATE, FREALENDDATE, FRESPONSEDEPART, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, 'OMR40A', ?, ?, '2031-04-01', ?, ?, 'OMR40D', 3, '_DefaultCompanyOId')", l[0], Integer.valueOf(l[1]), l[2],
					java.sql.Date.valueOf(l[3]), l[4] == null ? null : java.sql.Date.valueOf(l[4]));
		}
		open("OperationMonthReport");
		assertNull(error(op("OperationMonthReport", "create")));
		net.sf.json.JSONObject json = net.sf.json.JSONObject.fromObject(op("OperationMonthReport", "getECharts", "model.oprValueObject.year", "2031",
				"model.oprValueObject.month", "4", "isAjaxEvent", "true"));
		assertEquals("[[\"运营部40\"],[2],[1],[2],[85],[\"40\"]]", json.getString("option2"));
		net.sf.json.JSONArray byProject = json.getJSONArray("option1");
		List<String> projects = new java.util.ArrayList<String>();
		for (int i = 0; i < 2; i++) { // name: unfinished, delayed, finished, rate
			projects.add(byProject.getJSONArray(0).get(i) + ":" + byProject.getJSONArray(1).get(i) + "," + byProject.getJSONArray(2).get(i) + ","
					+ byProject.getJSONArray(3).get(i) + "," + byProject.getJSONArray(4).get(i));
		}
		java.util.Collections.sort(projects);
		assertEquals("[东区40:2,1,1,25, 西区40:0,0,1,100]", projects.toString());
		net.sf.json.JSONObject sum = json.getJSONObject("sumMap");
		assertEquals("合计:5=2+1+2,60.0%", sum.get("project") + ":" + sum.get("planC") + "=" + sum.get("finishC") + "+" + sum.get("delayFinishC") + "+"
				+ sum.get("unFinishCountC") + "," + sum.get("finishR"));
	}

	/**
	 * Adjusting: the project (W6R7花园) chosen, the adjustment takes its plan in force (V 1.0, version 10); put in force at
	 * once (no workflow), its history copy of the plan is kept and the plan's next release read from the versions' maximum, and then
	 * the plan's own validation refuses it (the adjustment itself refers to the plan: given code, left). Before, the copy went through
	 * the plan's edit save, which refused it as a second plan of that version ("此版本的计划已经存在…"), and the maximum, a number,
	 * was cast to the release text (ClassCastException).
	 */
	@Test
	public void masterPlanAdjust() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W6R7_PRJ', 'W6R7P', 'W6R7花园', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W6R7_PA', 'W6R7_PRJ', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W6R7_PA', ?)", ProjectSite.STAFF);
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FRELEASE, FVERSIONNUM, FISMASTER, FVOUCHERDATE, FSTATUS, FCOMPANYOID, FCREATETIME,"
				+ " FLASTUPDTIME) VALUES ('W6R7_PP', 'W6R7_PP', 'W6R7主项计划', 1, 'W6R7_PRJ', 'V 1.0', 10, 1, CURRENT_DATE, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP,"
				+ " CURRENT_TIMESTAMP)");
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FPROJECT, FSTRUID, FISLEAF, FISMILESTONE, FPLANBEGINDATE, FPLANENDDATE, FSTATUS, FCOMPANYOID,"
				+ " FCREATETIME, FLASTUPDTIME) VALUES ('W6R7_PPL', '1', 'W6R7基础施工', 'W6R7_PP', 'W6R7_PRJ', '0001', 1, 1, DATE '2027-01-01', DATE '2027-03-01', 3,"
				+ " '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		open("ProjectMasterPlanAdjust");
		assertNull(error(op("ProjectMasterPlanAdjust", "create")));
		prompt("ProjectMasterPlanAdjust", "Project", "project", "W6R7P");
		assertTrue(op("ProjectMasterPlanAdjust", "changeProject").contains("W6R7花园"));
		String refused = save("ProjectMasterPlanAdjust", "remark", "W6R7工期调整");
		assertTrue(refused, refused.startsWith("该【ProjectPlan】已被【ProjectPlanAdjust】关联引用，不能修改删除。"));
		assertEquals("[[V 1.0, 3]]", rows("select FRELEASE, FSTATUS from TPROJECTPLAN where FPROJECT = 'W6R7_PRJ'").toString());
	}

		/**
	 * Adjusting a special plan: create offers the projects the staff member may see in the screen's combo box and
	 * takes one (before: NullPointerException, no combo box); the project and a special plan type chosen, the lines of the
	 * special plan in force load as a tree (before: the lookup's service was sent to ProjectDomain, NoSuchMethodException).
	 */
	@Test
	public void specialPlanAdjust() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('PRJ40A', 'P40A', '调整花园', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PA40A', 'PRJ40A', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PA40A', ?)", ProjectSite.STAFF);
		open("ProjectSpecialPlanAdjust");
		String form = op("ProjectSpecialPlanAdjust", "create");
		assertTrue(form, error(form) == null && form.contains("调整花园") && form.contains("阳光花园"));
		// the project's special plan in force of type 景观40: a master line of that type and the plan's own line
		sql("INSERT INTO TSPECIALIZEDPLANTYPE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('SPT40A', 'SPT40A', '景观40', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLAN (FOID, FVOUCHERID, FNAME, FPROJECT, FISMASTER, FSPECPLANTYPE, FSTATUS, FCOMPANYOID) VALUES ('PPS40', 'PPS40', '景观专项', 'PRJ40A', 0, 'SPT40A', 3, '_DefaultCompanyOId')");
		String[][] lines = { { "PPS40A", "0001", "景观施工", "1" }, { "PPS40B", "00010001", "苗木种植", "2" } };
		for (String[] l : lines) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FPARENT, FCODE, FSTRUID, FNAME, FPLANTYPE, FPROJECTPLANTYPE, FPROJECT, FPLANBEGINDATE, FPLANENDDATE, FDURATION, FINDEX,"
					+ " FLEAF, FISLEAF, FTASKCONTENT, FSTATUS, FCOMPANYOID) VALUES (?, 'PPS40', ?, ?, ?, ?, 'SPT40A', 'PRJ40A', DATE '2030-04-01', DATE '2030-04-10', 10, 1, 1, 1, ?, 3, '_DefaultCompanyOId')",
					l[0], l[1], l[1], l[2], Integer.valueOf(l[3]), l[2]);
		}
		prompt("ProjectSpecialPlanAdjust", "Project", "project", "P40A");
		op("ProjectSpecialPlanAdjust", "changeProject");
		prompt("ProjectSpecialPlanAdjust", "SpecializedPlanType", "specializedPlanType", "SPT40A");
		assertNull(error(op("ProjectSpecialPlanAdjust", "initSpecialPlan")));
		String tree = op("ProjectSpecialPlanAdjust", "initNewTreeList");
		assertTrue(tree, tree.contains("'planType':'1','struid':'0001',") && tree.contains("'name':'景观施工'") && tree.contains("'planType':'2','struid':'00010001',")
				&& tree.contains("'name':'苗木种植'"));
		// saved, put in force at once: the release read from the versions' maximum (none: null) and then, as the master plan's, refused
		// by the plan's own validation (before: NullPointerException, the null cast to the release text)
		String refused = save("ProjectSpecialPlanAdjust", "remark", "W6R7景观调整");
		assertTrue(refused, refused.startsWith("该【ProjectPlan】已被【ProjectPlanAdjust】关联引用，不能修改删除。"));
	}

	/** A row typed into a prompt box of the screen's header (findByProperty on its code). */
	static void prompt(String action, String mClassCode, String relation, String code) throws Throwable {
		org.evlaren.start.WebSupport.post(ProjectSite.signIn(), "/Prompt.action", org.evlaren.start.WebSupport.params("operation", "findByProperty", "activitycode",
				action, "MClassCode", mClassCode, "relation", relation, "oprVO", "oprValueObject", "property", "code", "value", code));
	}

	/**
	 * The delay distribution report lists the company's delay applications in force with
	 * their project, reason, applicant and department, and the days of each (this time and, no year
	 * chosen, none counted before; with the year, the days of the project and reason in that year).
	 */
	@Test
	public void delayDistribution() throws Throwable {
		sql("INSERT INTO TDELAYREASON (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('DR40', 'DR40', '雨季停工', 3, '_DefaultCompanyOId')");
		String[][] applies = { { "DA40A", "5", "2025-03-01" }, { "DA40B", "3", "2025-05-01" } };
		for (String[] a : applies) {
			sql("INSERT INTO TPROJECTDELAYAPPLY (FOID, FVOUCHERID, FPROJECT, FDELAYREASON, FDELAYDAYS, FAPPLYPERSON, FAPPLYDEPT, FAPPLYTIME, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, ?, ?, 'DR40', ?, ?, ?, ?, 3, '_DefaultCompanyOId')", a[0], a[0], PROJECT, Integer.valueOf(a[1]), ProjectSite.STAFF, DEPARTMENT,
					java.sql.Date.valueOf(a[2]));
		}
		String grid = ProjectSite.report("ProjectDelayAnalysisQuery", "company=_DefaultCompanyOId");
		for (String[] a : applies) {
			assertTrue(grid, grid.contains("{\"oid\":\"" + a[0] + "\",\"projectName\":\"阳光花园\",\"delayReason\":\"雨季停工\",\"delayDays\":\"" + a[1]
					+ "天/0天\",\"applyPerson\":\"张客服\",\"applyDept\":\"客服部\""));
		}
		grid = ProjectSite.report("ProjectDelayAnalysisQuery", "company=_DefaultCompanyOId&year=2025");
		for (String[] a : applies) {
			assertTrue(grid, grid.contains("{\"oid\":\"" + a[0] + "\",\"projectName\":\"阳光花园\",\"delayReason\":\"雨季停工\",\"delayDays\":\"" + a[1] + "天/8天\""));
		}
	}
	/**
	 * The plan node analysis counts per project and month the tasks in force whose plan end
	 * moved from the version before, and their share of the month's tasks.
	 */
	@Test
	public void planNodeAnalysis() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('P40_PROJ', 'P40', '星河湾', 3, '_DefaultCompanyOId')");
		String[][] lines = { { "PNA40", "10", "PNA40A", "T40N1", "2027-03-20" }, { "PNA40B", "20", "PNA40BA", "T40N1", "2027-03-25" },
				{ "PNA40B", "20", "PNA40BB", "T40N2", "2027-03-15" } };
		for (String[] l : lines) {
			sql("MERGE INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FVERSIONNUM, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES (?, ?, '星河湾总体计划', 1,"
					+ " 'P40_PROJ', ?, 3, '_DefaultCompanyOId')", l[0], l[0], Integer.valueOf(l[1]));
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FTASKSINGLEOID, FSTRUID, FISLEAF, FPLANBEGINDATE, FPLANENDDATE, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, ?, ?, ?, ?, ?, 1, '2027-01-01', ?, 3, '_DefaultCompanyOId')", l[2], l[2], l[3], l[0], l[3], "91" + l[3].substring(3), l[4]);
		}
		String grid = ProjectSite.report("PlanNodeAnalysis", "company=_DefaultCompanyOId&realyear=2027&controlLevel=1&viewType=project");
		// March: one of three tasks moved (T40N1 in version 2.0), a share of 100/3 counted in whole numbers
		assertTrue(grid, grid.contains("{\"projectName\":\"星河湾\",\"planAdjust_1\":0,\"planAdjustRate_1\":\"0\",\"planAdjust_2\":0,"
				+ "\"planAdjustRate_2\":\"0\",\"planAdjust_3\":1,\"planAdjustRate_3\":\"33\",\"planAdjust_4\":0,"));
		// by department (the tasks have none): the same counts in one row
		grid = ProjectSite.report("PlanNodeAnalysis", "company=_DefaultCompanyOId&realyear=2027&controlLevel=1&viewType=department");
		assertTrue(grid, grid.contains("{\"projectName\":\"星河湾\",\"planAdjust_1\":0,\"planAdjustRate_1\":\"0\",\"planAdjust_2\":0,"
				+ "\"planAdjustRate_2\":\"0\",\"planAdjust_3\":1,\"planAdjustRate_3\":\"33\",\"planAdjust_4\":0,"));
	}

	/**
	 * 031: the company plans' feedback (CompanyPlanFeedBack) asked for the tasks of the user's department and those he
	 * examines (for plans an IN list of the empty string): a task of a company plan of its own answered by his
	 * department is in the grid and in the export.
	 */
	@Test
	public void companyPlanFeedBackOfTheDepartment() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FSTATUS, FCOMPANYOID) VALUES ('W5GCPF_PLAN', 'W5GCPF', '公司计划W5G', 4, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FPLANTYPE, FRESPONSEDEPART, FSTRUID, FISLEAF, FPLANBEGINDATE, FPLANENDDATE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W5GCPF_LINE', 'W5GCPF-1', '年度经营目标W5G', 'W5GCPF_PLAN', 4, ?, '0001', 1, '2027-01-01', '2027-06-30', 3, '_DefaultCompanyOId')", DEPARTMENT);
		String grid = ProjectSite.report("CompanyPlanFeedBack", "company=_DefaultCompanyOId&feedbackQueryPermission=2,4&sortType=1&progressStatus=-1");
		assertTrue(grid, grid.contains("\"code\":\"W5GCPF-1\",\"name\":\"年度经营目标W5G\""));
		WebSupport.Response page = WebSupport.get(ProjectSite.signIn(), "/CompanyPlanFeedBack.action?operation=exportToExcel&activitycode=CompanyPlanFeedBack&virtual=true");
		jxl.Sheet sheet = jxl.Workbook.getWorkbook(new java.io.ByteArrayInputStream(org.evlaren.web.ExcelTransferTest.download(org.evlaren.web.ExcelTransferTest.link(page)))).getSheet(0);
		StringBuilder cells = new StringBuilder();
		for (int r = 0; r < sheet.getRows(); r++) {
			for (jxl.Cell cell : sheet.getRow(r)) {
				cells.append(cell.getContents()).append(' ');
			}
		}
		assertTrue(cells.toString(), cells.toString().contains("W5GCPF-1 年度经营目标W5G "));
	}

	/**
	 * The node deviation report lists a project's nodes reached (on time, late, early) of the
	 * control levels chosen, with the days from the planned to the real end.
	 */
	@Test
	public void nodeRealityDeviation() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('P40_ND', 'P40ND', '翠湖苑', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES ('PND40', 'PND40', '翠湖苑总体计划', 1,"
				+ " 'P40_ND', 10, 3, '_DefaultCompanyOId')");
		String[][] lines = { { "PND40A", "开工", "1", "5", "2027-03-10", "2027-03-15" }, { "PND40B", "封顶", "2", "1", "2027-04-01", "2027-04-01" },
				{ "PND40C", "验收", "1", "7", "2027-05-10", "2027-05-07" }, { "PND40D", "交付", "1", "2", "2027-06-01", null },
				{ "PND40E", "外立面", "3", "5", "2027-02-01", "2027-02-09" } };
		for (String[] l : lines) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FPROJECT, FPLANTYPE, FCONTROLLEVEL, FPROGRESSSTATUS, FPLANBEGINDATE, FPLANENDDATE,"
					+ " FREALENDDATE, FRESPONSEDEPART, FFINALLYREMARK, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'PND40', 'P40_ND', 1, ?, ?, '2027-01-01', ?, ?, ?, ?, 3,"
					+ " '_DefaultCompanyOId')", l[0], l[0], l[1], Integer.valueOf(l[2]), Integer.valueOf(l[3]), l[4], l[5], DEPARTMENT, l[1] + "说明");
		}
		String grid = ProjectSite.report("ProjectNodeRealityDeviation", "company=_DefaultCompanyOId&controlLevel=1,2&oid=P40_ND");
		// 5 days late, on time 0, 3 days early; the node under way and the level-3 node are left out
		assertTrue(grid, grid.contains("\"totalNumber\":3,\"rows\":[{\"oid\":\"PND40A\",\"nodeName\":\"开工\",\"levelName\":\"一级\",\"planbeginDate\":\"2027-01-01\","
				+ "\"planEndDate\":\"2027-03-10\",\"responseDepart\":\"客服部\",\"realendDate\":\"2027-03-15\",\"delayDay\":\"5\",\"remark\":\"开工说明\"},"
				+ "{\"oid\":\"PND40B\",\"nodeName\":\"封顶\",\"levelName\":\"二级\",\"planbeginDate\":\"2027-01-01\",\"planEndDate\":\"2027-04-01\","
				+ "\"responseDepart\":\"客服部\",\"realendDate\":\"2027-04-01\",\"delayDay\":\"0\",\"remark\":\"封顶说明\"},{\"oid\":\"PND40C\",\"nodeName\":\"验收\","
				+ "\"levelName\":\"一级\",\"planbeginDate\":\"2027-01-01\",\"planEndDate\":\"2027-05-10\",\"responseDepart\":\"客服部\",\"realendDate\":\"2027-05-07\","
				+ "\"delayDay\":\"-3\",\"remark\":\"验收说明\"}]}"));
	}

	/**
	 * The company year plans report lists the leaf lines of the year's company plans in force
	 * with their duty person, co-operating department and KPI; the page works out the late one's delay.
	 */
	@Test
	public void companyYearPlans() throws Throwable {
		sql("INSERT INTO TTASKCLASS (FOID, FCODE, FNAME, FTASKTYPE, FSTATUS, FCOMPANYOID) VALUES ('TC40Y', 'TC40Y', '经营计划', '4', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPLANYEAR, FRESPONSEDEPART, FSPECPLANTYPE, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('CY40', 'CY40', '2027年度计划', 4, 2027, ?, 'TC40Y', 3, '_DefaultCompanyOId')", DEPARTMENT);
		String[][] lines = { { "CY40A", "0001", "1", "1", "2027-01-01", "2027-03-31", "2027-04-05", "5" }, { "CY40B", "0002", "1", "2", "2030-01-01", "2030-02-01", null, "4" },
				{ "CY40C", "0003", "1", "3", "2027-01-01", "2027-02-01", null, "4" }, { "CY40D", "0004", "0", "1", "2027-01-01", "2027-02-01", null, "4" } };
		for (String[] l : lines) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FSTRUID, FISLEAF, FPLANTYPE, FCONTROLLEVEL, FPLANBEGINDATE, FPLANENDDATE, FREALENDDATE,"
					+ " FPROGRESSSTATUS, FDURATION, FRESPONSEDEPART, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'CY40', ?, ?, 4, ?, ?, ?, ?, ?, 30, ?, 3, '_DefaultCompanyOId')",
					l[0], l[0], l[0] + "任务", l[1], Integer.valueOf(l[2]), Integer.valueOf(l[3]), l[4], l[5], l[6], Integer.valueOf(l[7]), DEPARTMENT);
		}
		sql("INSERT INTO TPROJECTPLANLINEDUTYPERSONREL (FPROJECTPLANLINEOID, FSTAFFOID) VALUES ('CY40A', ?)", ProjectSite.STAFF);
		sql("INSERT INTO TPROJECTPLANLINE_DEPART (FPROJECTPLANLINE, FDEPART) VALUES ('CY40A', ?)", DEPARTMENT);
		sql("INSERT INTO TCOMPLANOUTLINEDETAIL (FOID, FTARGETNAME, FID, FSTATUS, FCOMPANYOID) VALUES ('CO40Y', '销售额', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLANLINECOMPLANOUTLINEDETAILS (FPROJECTPLANLINEOID, FCOMPLANOUTLINEDETAILOID) VALUES ('CY40A', 'CO40Y')");
		String grid = ProjectSite.report("CompanyYearPlan", "company=_DefaultCompanyOId&year=2027&controlLevel=1,2&progressStatus=1,2,3,4,5&code=CY40");
		// finished 5 days after its planned end; the level-3 line and the non-leaf line are left out
		assertTrue(grid, grid.contains("\"totalNumber\":2,\"rows\":[{\"oid\":\"CY40A\",\"planType\":\"经营计划\",\"planDepartment\":\"客服部\",\"code\":\"CY40A\","
				+ "\"name\":\"CY40A任务\",\"duration\":\"30\",\"planBeginDate\":\"2027-01-01\",\"controlLevel\":\"一级\",\"planEndDate\":\"2027-03-31\","
				+ "\"progressStatus\":\"延期完成\",\"realEndDate\":\"2027-04-05\",\"delay\":\"5\",\"dutyPerson\":\"张客服\",\"responseDepart\":\"客服部\","
				+ "\"coorDepart\":\"客服部\",\"KPI\":\"销售额\",\"progressStatusColor\":\"#FF6666\"},{\"oid\":\"CY40B\","));
		assertTrue(grid, grid.contains("\"planEndDate\":\"2030-02-01\",\"progressStatus\":\"未开始\",\"delay\":\"0\","));
	}

	/** Task query: the lines of plans in force as a tree, a child line under its parent by their level codes, master plans' codes marked M. */
	@Test
	public void planTaskTree() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FVOUCHERDATE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('PPT40', 'PPT40', '任务计划', 1, ?, CURRENT_DATE, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", PROJECT);
		String[][] lines = { { "PPT40A", "主体施工", "0901", "1" }, { "PPT40B", "主体封顶", "09010001", "2" } };
		for (String[] l : lines) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FPROJECT, FSTRUID, FINDEX, FPLANTYPE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
					+ " VALUES (?, ?, ?, 'PPT40', ?, ?, ?, 1, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", l[0], l[0], l[1], PROJECT, l[2],
					Integer.valueOf(l[3]));
		}
		open("PlanTaskQuery");
		op("PlanTaskQuery", "queryData", "qyindex", "MQS_ProjectPlanLine", "codeMQC_ProjectPlanLine_codeMQC_ProjectPlanLine_code", "PPT40");
		String tree = op("PlanTaskQuery", "initNewTreeList", "isAjaxEvent", "true").trim();
		assertTrue(tree, java.util.regex.Pattern.compile("\\{OID:'PPT40A','isLeaf':'false','planType':'1','struid':'0901','code':'MPPT40A','name':'主体施工'[^{]*"
				+ "children:\\[\\{OID:'PPT40B','isLeaf':'false','planType':'1','struid':'09010001','code':'MPPT40B','name':'主体封顶'[^{]*children:\\[\\]").matcher(tree).find());
	}

	/**
	 * A check plan, the evaluation (type 2) of a monthly plan adjustment: with the plan settings asking
	 * evaluations for their summary, one without it is refused with the code's message and kept once written.
	 */
	@Test
	public void checkPlan() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('MP40C', 'MP40C', 2026, 10, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT);
		op("PlanManageSystemSet", "initial");
		assertNull(save("PlanManageSystemSet", "monthPlanCheckEvaluationType", "true"));
		open("CheckPlan");
		op("CheckPlan", "create");
		assertEquals("请填写评价总结！", save("CheckPlan", "checkType", "2", "srcVoucherID", "MonthPlanAdjust", "planOid", "MP40C"));
		assertNull(save("CheckPlan", "checkType", "2", "srcVoucherID", "MonthPlanAdjust", "planOid", "MP40C", "remark", "月度考评"));
		assertEquals(Arrays.asList(Arrays.asList(2, "MP40C", "月度考评", ProjectSite.STAFF)), rows("select FCHECKTYPE, FPLANOID, FREMARK, FGESTOR from TCHECKPLAN where FPLANOID = 'MP40C'"));
	}

	/**
	 * Assessments: a quarter's evaluation takes the staff member's monthly plans in force of the
	 * quarter (scores 90 and 84 in its first two months, the average over three months 58); a second
	 * evaluation of that quarter is refused. The year's assessment of the staff member takes the level
	 * given in the quarter's evaluation.
	 */
	@Test
	public void staffAssessments() throws Throwable {
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('S40Q', 'S40Q', '李考核', ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		for (String[] p : new String[][] { { "SMP40Q1", "1", "90" }, { "SMP40Q2", "2", "84" } }) {
			sql("INSERT INTO TSTAFFMONTHPLAN (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FTOTALSCORE, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, ?, 2025, ?, ?, 'S40Q', ?, 3, '_DefaultCompanyOId')", p[0], p[0], Integer.valueOf(p[1]), DEPARTMENT, new java.math.BigDecimal(p[2]));
		}
		for (String expected : new String[] { null, "2025年1季度的员工季度评价已存在，请核实。" }) {
			open("StaffQuarterEval");
			op("StaffQuarterEval", "create");
			op("StaffQuarterEval", "evalLineChange", "assessYear", "2025", "assessQuarter", "1");
			assertEquals(expected, save("StaffQuarterEval", "assessYear", "2025", "assessQuarter", "1"));
		}
		assertEquals(Arrays.asList(Arrays.asList(DEPARTMENT, 90, 84, 0, 58)), rows("select FDEPARTMENT, CAST(FMONTHSCORE1 AS INT), CAST(FMONTHSCORE2 AS INT),"
				+ " CAST(FMONTHSCORE3 AS INT), CAST(FMONTHAVERAGE AS INT) from TSTAFFQUARTEREVALLINE where FASSESSSTAFF = 'S40Q'"));
		sql("INSERT INTO TASSESSLEVEL (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('AL40', 'A', '优秀', 3, '_DefaultCompanyOId')");
		sql("UPDATE TSTAFFQUARTEREVALLINE SET FASSESSLEVEL = 'AL40' WHERE FASSESSSTAFF = 'S40Q'");
		open("StaffYearAssess");
		op("StaffYearAssess", "create");
		op("StaffYearAssess", "assessLineChange", "assessYear", "2025", "staffOids", "S40Q");
		assertNull(save("StaffYearAssess", "assessYear", "2025"));
		assertEquals(Arrays.asList(Arrays.asList(DEPARTMENT, "AL40", null)),
				rows("select FDEPARTMENT, FONEQUARTERLEVEL, FTWOQUARTERLEVEL from TSTAFFYEARASSESSLINE where FASSESSSTAFF = 'S40Q'"));
	}

	/**
	 * Real-plan snapshots: the snapshot of a project takes its master plan in force with its lines
	 * as the real plan of the day (version: the plan's release and the date), its lines with the plan's dates;
	 * its page shows it (the lines' progress colours are read from ui_app/AppUI.json).
	 */
	@Test
	public void realPlanSnapshot() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('PRJ40R', 'P40R', '快照花园', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FRELEASE, FISMASTER, FVOUCHERDATE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('PRP40', 'PRP40', '快照计划', 1, 'PRJ40R', 'V 1.0', 1, CURRENT_DATE, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		String[][] lines = { { "PRP40A", "基础施工", "0001", "1" }, { "PRP40B", "主体施工", "0002", "2" } };
		for (String[] l : lines) {
			// the task's name stands in FNAME and FTASKCONTENT, as the plan's save writes it (the line's task content is its name)
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FTASKCONTENT, FPARENT, FPROJECT, FSTRUID, FINDEX, FISLEAF, FPLANTYPE, FPLANBEGINDATE, FPLANENDDATE,"
					+ " FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, 'PRP40', 'PRJ40R', ?, ?, 1, 1, DATE '2026-01-01', DATE '2026-03-01', 3,"
					+ " '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", l[0], l[3], l[1], l[1], l[2], Integer.valueOf(l[3]));
		}
		open("ProjectRealPlan");
		assertTrue(op("ProjectRealPlan", "snapshot", "projectOid", "PRJ40R", "isAjaxEvent", "true").contains("\"errors\":[]"));
		String version = "V 1.0-" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
		assertEquals(Arrays.asList(Arrays.asList(version, "PRP40", "PRP40A", 1, "2026-01-01", "2026-03-01"), Arrays.asList(version, "PRP40", "PRP40B", 2, "2026-01-01",
				"2026-03-01")), rows("select p.FREALVERSION, p.FVALIDPLANOID, l.FPLANLINEOID, l.FINDEX, CAST(CAST(l.FSTARTDATE AS DATE) AS VARCHAR), CAST(CAST(l.FENDDATE AS DATE)"
						+ " AS VARCHAR) from TPROJECTREALPLAN p join TPROJECTREALPLANLINE l on l.FPARENT = p.FOID where p.FPROJECT = 'PRJ40R' order by l.FINDEX"));
		op("ProjectRealPlan", "queryData");
		String page = op("ProjectRealPlan", "showInformation", "oid", value("select FOID from TPROJECTREALPLAN where FPROJECT = 'PRJ40R'"));
		assertTrue(page, page.contains(version) && page.contains("快照计划"));
	}

	/**
	 * Special plans: a special plan of a project the staff member may see takes the special plans'
	 * task class (type 8) and is kept with its typed-in line; a second plan of that version is refused.
	 */
	@Test
	public void specialPlan() throws Throwable {
		sql("INSERT INTO TTASKCLASS (FOID, FCODE, FNAME, FTASKTYPE, FSTATUS, FCOMPANYOID) VALUES ('TC40S', 'ZX40', '消防专项', 8, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('PRJ40S', 'P40S', '专项花园', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PA40S', 'PRJ40S', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PA40S', ?)", ProjectSite.STAFF);
		open("ProjectSpecialPlan");
		String typedIn = "[" + line("SPL1", "taskSingleOid", "T40-S", "planType", "8", "struid", "0001", "name", "消防验收", "planBeginDate", "2027-02-01",
				"planEndDate", "2027-02-20") + "]";
		for (String expected : new String[] { null, "此版本的计划已经存在，不能重复编辑，请进行【修订】！" }) {
			assertTrue(op("ProjectSpecialPlan", "create").contains("TC40S"));
			assertTrue(ProjectSite.choose("ProjectSpecialPlan", "project", "Project", "PRJ40S").contains("专项花园"));
			ProjectSite.multipart("ProjectSpecialPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"projectPlanLine\",\"edit\":true}");
			assertEquals(expected, error(ProjectSite.multipart("ProjectSpecialPlan", "save", "model.oprValueObject.name", "消防专项计划", "JsonDataSrc_projectPlanLine",
					typedIn)));
		}
		assertEquals(Arrays.asList(Arrays.asList("PRJ40S", "V 1.0", "TC40S", 8, "消防验收", 8, "T40-S")), rows("select p.FPROJECT, p.FRELEASE, p.FSPECPLANTYPE, p.FPLANTYPE,"
				+ " l.FNAME, l.FPLANTYPE, l.FTASKSINGLEOID from TPROJECTPLAN p join TPROJECTPLANLINE l on l.FPARENT = p.FOID where p.FPROJECT = 'PRJ40S'"));
	}

	/**
	 * Specialty plans (plan type 2): create takes the first project of the screen's project combo box and the
	 * specialty plans' task class (type 2); the project chosen, its settings letting lines be typed in, the plan is kept.
	 */
	@Test
	public void specialtyPlan() throws Throwable {
		sql("INSERT INTO TTASKCLASS (FOID, FCODE, FNAME, FTASKTYPE, FSTATUS, FCOMPANYOID) VALUES ('TC40I', 'ZY40', '幕墙专业', 2, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('PRJ40I', 'P40I', '专业花园', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('PA40I', 'PRJ40I', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('PA40I', ?)", ProjectSite.STAFF);
		op("PlanManageSystemSet", "initial");
		ProjectSite.choose("PlanManageSystemSet", "project", "Project", "PRJ40I");
		op("PlanManageSystemSet", "changeProject");
		assertNull(save("PlanManageSystemSet", "planTemplate", "false"));
		open("ProjectSpecialPlanInfo");
		String form = op("ProjectSpecialPlanInfo", "create");
		// the first task class of the specialty plans' type (the test's own, or one other tests made before)
		java.util.regex.Matcher type = java.util.regex.Pattern.compile("name=\"model.oprValueObject.specPlanType.oid\" value=\"([^\"]+)\"").matcher(form);
		assertTrue(form, error(form) == null && form.contains("专业花园") && form.contains("V 1.0") && type.find());
		assertEquals(2, ((Number) value("select FTASKTYPE from TTASKCLASS where FOID = ?", type.group(1))).intValue());
		prompt("ProjectSpecialPlanInfo", "Project", "project", "P40I");
		op("ProjectSpecialPlanInfo", "changeProject");
		ProjectSite.multipart("ProjectSpecialPlanInfo", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"projectPlanLine\",\"edit\":true}");
		String typedIn = "[" + line("SIL1", "taskSingleOid", "T40-I", "planType", "2", "struid", "0001", "name", "幕墙施工", "planBeginDate", "2027-03-01",
				"planEndDate", "2027-03-20") + "]";
		assertNull(error(ProjectSite.multipart("ProjectSpecialPlanInfo", "save", "model.oprValueObject.name", "幕墙专业计划", "JsonDataSrc_projectPlanLine", typedIn)));
		assertEquals(Arrays.asList(Arrays.asList("PRJ40I", "V 1.0", type.group(1), 2, "幕墙施工", "T40-I")), rows("select p.FPROJECT, p.FRELEASE, p.FSPECPLANTYPE, p.FPLANTYPE,"
				+ " l.FNAME, l.FTASKSINGLEOID from TPROJECTPLAN p join TPROJECTPLANLINE l on l.FPARENT = p.FOID where p.FPROJECT = 'PRJ40I'"));
	}

	/**
	 * Outline evaluation: a mid-term evaluation opened from a plan outline takes its year and its
	 * details as lines (work, weight, dates); a second mid-term evaluation of the outline is refused.
	 */
	@Test
	public void outlineEvaluation() throws Throwable {
		sql("INSERT INTO TCOMPLANOUTLINE (FOID, FNAME, FPLANYEAR, FSTATUS, FCOMPANYOID) VALUES ('CPO40', '五年纲要', 2028, 3, '_DefaultCompanyOId')");
		String[][] details = { { "CPOD40A", "1", "拓展土储", "60" }, { "CPOD40B", "2", "降低成本", "40" } };
		for (String[] d : details) {
			sql("INSERT INTO TCOMPLANOUTLINEDETAIL (FOID, FPARENT, FINDEX, FWORKCONTENT, FWEIGHT, FBEGINDATE, FENDDATE, FSTATUS, FCOMPANYOID) VALUES (?, 'CPO40', ?, ?, ?,"
					+ " DATE '2028-01-01', DATE '2028-12-31', 3, '_DefaultCompanyOId')", d[0], Integer.valueOf(d[1]), d[2], Integer.valueOf(d[3]));
		}
		open("ComPlanOutlineEvaluate");
		for (String expected : new String[] { null, "该公司 2028 年度已做过期中考核，请核实！" }) {
			op("ComPlanOutlineEvaluate", "create", "ComPlanOutlineOid", "CPO40", "middleEvaluate", "1");
			assertEquals(expected, save("ComPlanOutlineEvaluate", "assessSum", "85"));
		}
		assertEquals(Arrays.asList(Arrays.asList(2028, 1, 85, 1, "拓展土储", 60, "2028-01-01"), Arrays.asList(2028, 1, 85, 2, "降低成本", 40, "2028-01-01")), rows("select e.FYEAR, e.FEVALUATETYPE, CAST(e.FASSESSSUM AS INT), l.FINDEX, l.FWORKCONTENT, l.FWEIGHT, CAST(CAST(l.FSTARTDATE AS DATE) AS VARCHAR)"
				+ " from TCOMPLANOUTLINEEVALUATE e join TCOMPLANOUTLINEEVALUATELINE l on l.FPARENT = e.FOID where e.FCOMPLANOUTLINE = 'CPO40' order by l.FINDEX"));
		// the save in force wrote the mid-term score to the outline; in a process, the yearly evaluation's save submits it, which
		// writes its score to the outline's year score; approved, it is in force
		process("ComPlanOutlineEvaluate", "MC_ComPlanOutlineEvaluate");
		op("ComPlanOutlineEvaluate", "create", "ComPlanOutlineOid", "CPO40", "yearEvaluate", "1");
		assertNull(save("ComPlanOutlineEvaluate", "assessSum", "92"));
		Object evaluation = value("select FOID from TCOMPLANOUTLINEEVALUATE where FCOMPLANOUTLINE = 'CPO40' and FEVALUATETYPE = 2");
		assertEquals("[[2, 92, 85]]", rows("select e.FSTATUS, CAST(o.FYEAREVALUATE AS INT), CAST(o.FMIDDLEEVALUATE AS INT) from TCOMPLANOUTLINEEVALUATE e join TCOMPLANOUTLINE o"
				+ " on o.FOID = e.FCOMPLANOUTLINE where e.FOID = ?", evaluation).toString());
		approve("ComPlanOutlineEvaluate", evaluation);
		assertEquals(3, ((Number) value("select FSTATUS from TCOMPLANOUTLINEEVALUATE where FOID = ?", evaluation)).intValue());
	}

	/**
	 * A process bound to a screen's activity as the designer saves it (start, filling on the screen, approval by the
	 * user p31 on an audit activity of the screen's class, end on agreement): the screen's save submits.
	 */
	static void process(String activity, String mClass) throws Throwable {
		sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN)"
				+ " VALUES (?, ?, '审批', 3, 0, 0, 1, 1, 0, ?, 'MUM_Audit')", "MA_" + activity + "Audit", activity + "Audit", mClass);
		sql("INSERT INTO TMAUDITACTIVITY (FOID, FMACTIVITY, FAPPEND, FCANSEE) VALUES (?, ?, 1, 1)", "MAU_" + activity + "Audit", "MA_" + activity + "Audit");
		String logInNo = (String) StartSupport.signIn("p31", "p31").attributes.get("logInNo");
		WfProcessDomain domain = (WfProcessDomain) StartSupport.bean("wfProcessDomain");
		domain.initial(logInNo);
		WfProcess p = new WfProcess();
		p.setCode(activity + "_FLOW");
		p.setName(activity);
		p.setStatus((short) 3);
		p.setOprStatus((short) 1);
		p.setMClass((MClass) ((MClassDomain) StartSupport.bean("mClassDomain")).findAllByCode(logInNo, "WfProcess"));
		TransactionManager tm = TransactionManager.start();
		try {
			domain.save(p);
			WfNode[] nodes = { new WfStarter(), new WfProcessor(), new WfProcessor(), new WfEnder() };
			String[] codes = { "start", "manpower", "approve", "end" };
			for (int i = 0; i < nodes.length; i++) {
				nodes[i].setNodeType((short) (i == 0 ? 1 : i == 3 ? 4 : 2));
				nodes[i].setCode(codes[i]);
				nodes[i].setName(codes[i]);
				nodes[i].setOprStatus((short) 1);
				nodes[i].setWfNodeInfo(new WfNodeInfo());
				nodes[i].setParent(p);
			}
			((WfProcessor) nodes[1]).setActivity(activity("MA_" + activity));
			WfProcessor approve = (WfProcessor) nodes[2];
			approve.setActivity(activity("MA_" + activity + "Audit"));
			approve.setPermission(false);
			approve.setWfAuditType((short) 0);
			WfParticipator who = new WfParticipator();
			who.setType((short) 3);
			UserVO user = new UserVO();
			user.setOid(ProjectSite.USER);
			who.setUser(user);
			who.setParent(approve);
			who.setOprStatus((short) 1);
			approve.setWfParticipator(new LinkedHashSet(Arrays.asList(who)));
			p.setNodes(new LinkedHashSet(Arrays.asList(nodes)));
			Set lines = new LinkedHashSet();
			for (int i = 0; i < 3; i++) {
				WfLine l = new WfLine();
				l.setFromNode(nodes[i]);
				l.setToNode(nodes[i + 1]);
				l.setDecisionType((short) (i == 2 ? 1 : 0));
				l.setParent(p);
				l.setOprStatus((short) 1);
				lines.add(l);
			}
			p.setLines(lines);
			domain.saveProcess(p);
			tm.commit();
		} catch (Exception e) {
			tm.rollback();
			throw e;
		}
	}

	private static MActivity activity(String oid) {
		MActivity a = new MActivity();
		a.setOid(oid);
		return a;
	}

	/** The voucher's pending mail agreed to by p31 on the audit screen, as the pending list opens it. */
	static void approve(String activity, Object voucher) throws Throwable {
		Object mail = value("select FOID from TWFBIZMAIL where FSRCOID = ? and FSTATUS = 1", voucher);
		open("UnhandledTask");
		op("UnhandledTask", "checkHandleType", "oid", mail, "currentOid", mail);
		WebSupport.post(ProjectSite.signIn(), "/AuditMain.action", WebSupport.params("operation", "auditDetail", "activitycode", activity + "Audit", "oid", mail, "mail", "true"));
		assertNull(error(WebSupport.post(ProjectSite.signIn(), "/AuditMain.action", WebSupport.params("operation", "auditSubmit", "activitycode", activity + "Audit",
				"oid", mail, "mail", "true", "model.oprValueObject.result", "1", "model.oprValueObject.opinion", "同意")).body));
	}

	/**
	 * Yearly management plans: a plan of type 4 for this year and month with no project, kept with its
	 * typed-in line; a second plan of that version for the department, year and month is refused.
	 */
	@Test
	public void yearManagementPlan() throws Throwable {
		open("YearPlanManagement");
		String typedIn = "[" + line("YPL1", "taskSingleOid", "T40-Y", "planType", "4", "struid", "0001", "name", "年度经营会", "planBeginDate", "2027-03-01",
				"planEndDate", "2027-03-02") + "]";
		for (String expected : new String[] { null, "此版本的部门+年度+月份计划已经存在，不能重复编辑，请进行【修订】！" }) {
			assertNull(error(op("YearPlanManagement", "create")));
			ProjectSite.multipart("YearPlanManagement", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"projectPlanLine\",\"edit\":true}");
			assertEquals(expected, error(ProjectSite.multipart("YearPlanManagement", "save", "model.oprValueObject.name", "年度管理计划40", "JsonDataSrc_projectPlanLine",
					typedIn)));
		}
		assertEquals(Arrays.asList(Arrays.asList(null, "V 1.0", 4, Calendar.getInstance().get(Calendar.YEAR), 3, "年度经营会", 4)), rows("select p.FPROJECT, p.FRELEASE, p.FPLANTYPE, p.FPLANYEAR, p.FSTATUS, l.FNAME, l.FPLANTYPE from TPROJECTPLAN p"
				+ " join TPROJECTPLANLINE l on l.FPARENT = p.FOID where p.FNAME = '年度管理计划40'"));
	}

	/** Department fill-in reports: the staff member's report of a month out of range is refused with the code's message, of November kept. */
	@Test
	public void departFillReport() throws Throwable {
		open("DepartPersonFillReport");
		op("DepartPersonFillReport", "create");
		assertEquals("月份范围(0-12),请核实！", save("DepartPersonFillReport", "month", "13", "remark", "填报40"));
		assertNull(save("DepartPersonFillReport", "month", "11", "remark", "填报40"));
		assertEquals(Arrays.asList(Arrays.asList(11, Calendar.getInstance().get(Calendar.YEAR), ProjectSite.STAFF)),
				rows("select FMONTH, FYEAR, FGESTOR from TDEPARTPERSONFILLREPORT where FREMARK = '填报40'"));
	}

	/** Department fill-in reports: a new report starts in the current month. */
	@Test
	public void departFillReportStartsInTheCurrentMonth() throws Throwable {
		open("DepartPersonFillReport");
		op("DepartPersonFillReport", "create");
		assertNull(save("DepartPersonFillReport", "remark", "填报80"));
		assertEquals(Arrays.asList(Arrays.asList(Calendar.getInstance().get(Calendar.MONTH) + 1)),
				rows("select FMONTH from TDEPARTPERSONFILLREPORT where FREMARK = '填报80'"));
	}

	/** Task execution: with a plan chosen as its condition, the list shows that plan's tasks and no other plan's. */
	@Test
	public void doTaskExecute() throws Throwable {
		String[][] lines = { { "DT40A", "桩基施工", "DT40" }, { "DT40B", "土方开挖", "DT40" }, { "DT41X", "其他任务", "DT41" } };
		for (String[] l : lines) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FTASKCONTENT, FPARENT, FTASKSINGLEOID, FSTRUID, FPROJECT, FPLANTYPE, FISLEAF, FPLANBEGINDATE, FPLANENDDATE,"
					+ " FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, 1, 1, '2026-12-01', '2026-12-20', 3, '_DefaultCompanyOId')", l[0], l[0], l[1], l[1], l[2], l[0],
					"77" + l[0].substring(4), PROJECT);
		}
		open("DoTaskExecute"); // its first page of tasks (no order) need not hold these
		assertTrue(op("DoTaskExecute", "addCondition", "projectPlan", "DT40", "isAjaxEvent", "true").contains("\"returnValue\":true"));
		String page = op("DoTaskExecute", "queryData");
		assertTrue(page, page.contains("value=\"DT40A\"") && page.contains("桩基施工") && page.contains("value=\"DT40B\"") && page.contains("土方开挖"));
		assertTrue(page, !page.contains("其他任务"));
	}

	/**
	 * Task tracking: an execution opened from a task of a plan in force; an execution line
	 * needs its registrant and a progress of at most 100; saved, the execution keeps the line's
	 * progress and the task takes it.
	 */
	@Test
	public void taskExecute() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('TE40', 'TE40', '跟踪计划', 1, ?, 3, '_DefaultCompanyOId')", PROJECT);
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FTASKCONTENT, FPARENT, FTASKSINGLEOID, FSTRUID, FPROJECT, FPLANTYPE, FISLEAF, FPLANBEGINDATE, FPLANENDDATE,"
				+ " FDURATION, FSTATUS, FCOMPANYOID) VALUES ('TE40A', 'TE40A', '外墙涂料', '外墙涂料', 'TE40', 'TE40A', '7801', ?, 1, 1, '2026-12-01', '2026-12-20', 20, 3,"
				+ " '_DefaultCompanyOId')", PROJECT);
		open("TaskExecute");
		assertTrue(op("TaskExecute", "isExistExecute", "oid", "TE40A", "isAjaxEvent", "true").contains("\"0,TE40A\""));
		assertTrue(op("TaskExecute", "create", "taskoid", "TE40A", "fflag", "0").contains("外墙涂料"));
		op("TaskExecute", "createDetail", "property", "taskExecuteLine");
		String[] line = { "property", "taskExecuteLine", "model.oprDetailValueObject.regTime", "2026-12-05 00:00:00", "model.oprDetailValueObject.workAmount", "5",
				"model.oprDetailValueObject.progress", "120" };
		assertEquals("登记人不能为空！", error(op("TaskExecute", "saveDetail", (Object[]) line)));
		typeStaff("TaskExecute", "regPerson", "oprVO", "oprDetailValueObject");
		assertEquals("完成进度超出100%！", error(op("TaskExecute", "saveDetail", (Object[]) line)));
		line[7] = "40";
		assertNull(error(op("TaskExecute", "saveDetail", (Object[]) line)));
		assertNull(error(op("TaskExecute", "save")));
		assertEquals("[[TE40, P31_PROJ, 40.0000000000, 40.0000000000, P31_STAFF, 5.0000000000, 40.0000000000]]", rows("select e.FPLAN, e.FPROJECT, e.FCURPROJESS,"
				+ " l.FPROGRESS, l.FREGPERSON, l.FWORKAMOUNT, p.FPROGRESS from TTASKEXECUTE e join TTASKEXECUTELINE l on l.FPARENT = e.FOID join TPROJECTPLANLINE p"
				+ " on p.FOID = e.FTASK where e.FTASK = 'TE40A'").toString());
	}

	/**
	 * A department's monthly completion: with the settings' first calculation rule, a month
	 * plan in force scores its finished line fed back by the settings' day of the next month against
	 * the lines due in the month (10 of 20: 50%); by person for the staff named on the lines; with the second rule,
	 * by the lines' scores whatever the feedback day.
	 */
	@Test
	public void departMonthGetScore() throws Throwable {
		op("PlanManageSystemSet", "initial");
		assertNull(save("PlanManageSystemSet", "calcRule", "1", "departmentDayKPI", "5"));
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID) VALUES ('MS40', 'MS40', 2029, 3, ?, 3,"
				+ " '_DefaultCompanyOId')", DEPARTMENT);
		String[][] lines = { { "MS40A", "1", "2029-04-02", "10" }, { "MS40B", "0", null, "0" } };
		for (String[] l : lines) {
			sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FLEAF, FPROGRESSSTATUS, FENDFEEDBACKDATE, FTASKGERSCORE, FTASKSCORE, FCONTROLLEVEL, FPLANCLASSIFY,"
					+ " FOPERATIONSTATUS, FRESPONSEDEPART, FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES (?, 'MS40', 1, ?, ?, ?, 10, 1, 1, 0, ?, '2029-03-20', 3, '_DefaultCompanyOId')",
					l[0], Integer.valueOf(l[1]), l[2] == null ? null : java.sql.Date.valueOf(l[2]), new java.math.BigDecimal(l[3]), DEPARTMENT);
		}
		String grid = ProjectSite.report("DepartMonthGetScore", "company=_DefaultCompanyOId&realyear=2029&planSource=1&controlLevel=1&type=1");
		assertTrue(grid, grid.contains("\"calcRule\":\"1\",\"depname\":\"客服部\",") && grid.contains("\"monthcomplete2\":\"0\",\"foid2\":\"\",\"m2\":\"0\","
				+ "\"monthcomplete3\":\"50\",\"foid3\":\"MS40\",\"m3\":\"1\","));
		sql("INSERT INTO TMONTHPLANADJUSTLINEPEOPLEREL (FMONTHPLANADJUSTLINEOID, FSTAFFOID) VALUES ('MS40A', ?), ('MS40B', ?)", ProjectSite.STAFF, ProjectSite.STAFF);
		// by person (type 2): the staff member named on the lines gets the department's figure
		grid = ProjectSite.report("DepartMonthGetScore", "company=_DefaultCompanyOId&realyear=2029&planSource=1&controlLevel=1&type=2");
		assertTrue(grid, grid.contains("\"depname\":\"客服部\",\"tname\":\"张客服\",\"toid\":\"P31_STAFF\",") && grid.contains("\"monthcomplete3\":\"50\",\"foid3\":\"MS40\","));
		// the second rule scores the lines' got scores with no feedback day: a feedback after the 5th still counts, 10 of 20
		sql("UPDATE TMONTHPLANADJUSTLINE SET FENDFEEDBACKDATE = '2029-04-20' WHERE FOID = 'MS40A'");
		op("PlanManageSystemSet", "initial");
		assertNull(save("PlanManageSystemSet", "calcRule", "2", "departmentDayKPI", "5"));
		grid = ProjectSite.report("DepartMonthGetScore", "company=_DefaultCompanyOId&realyear=2029&planSource=1&controlLevel=1&type=1");
		op("PlanManageSystemSet", "initial");
		assertNull(save("PlanManageSystemSet", "calcRule", "1", "departmentDayKPI", "5"));
		assertTrue(grid, grid.contains("\"calcRule\":\"2\",\"depname\":\"客服部\",") && grid.contains("\"monthcomplete3\":\"50\",\"foid3\":\"MS40\","));
	}

	/** Monthly verify: a submitted monthly adjustment opened on the verify screen and saved takes the staff member as verifier and today as its date. */
	@Test
	public void monthPlanVerify() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('MV40', 'MV40', 2029, 12, ?, 2, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT);
		open("MonthPlanVerify");
		assertNull(error(op("MonthPlanVerify", "modify", "oid", "MV40")));
		assertNull(error(op("MonthPlanVerify", "save")));
		assertEquals(Arrays.asList(Arrays.asList(ProjectSite.STAFF, new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), 2)),
				rows("select FVERIFYMAN, CAST(CAST(FVERIFYDATE AS DATE) AS VARCHAR), FSTATUS from TMONTHPLANADJUST where FOID = 'MV40'"));
	}

	/** Monthly verify: an adjustment's export (exportTemplateFile) lists its task lines (monthPlanAdjustLine). */
	@Test
	public void monthPlanVerifyExportListsTheTasks() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W82V', 'W82V', 2029, 11, ?, 2, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT);
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FLEAF, FWEIGHT, FSTRUID, FCONTROLLEVEL, FRESPONSEDEPART, FPLANENDDATE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W82V_L', 'W82V', 'W82V_L', 'W82V巡检', 1, 100, '0001', 1, ?, '2029-11-20', 3, '_DefaultCompanyOId')", DEPARTMENT);
		open("MonthPlanVerify");
		assertNull(error(op("MonthPlanVerify", "modify", "oid", "W82V")));
		String href = org.evlaren.web.ExcelTransferTest.match(op("MonthPlanVerify", "exportTemplateFile"), "class=\"file\" href=\"([^\"]+)\"");
		jxl.Sheet sheet = jxl.Workbook.getWorkbook(new java.io.ByteArrayInputStream(org.evlaren.web.ExcelTransferTest.download(href.replace("&amp;", "&")))).getSheet(0);
		assertEquals("W82V巡检", sheet.getCell(8, 2).getContents());
	}

	/** Monthly adjustments' list: approved adjustments of the user's department from this month on, none of a past year. */
	@Test
	public void monthPlanAdjustListStartsAtThisMonth() throws Throwable {
		for (String[] p : new String[][] { { "W82A_OLD", "2020" }, { "W82A_NEW", "2090" } }) {
			sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
					+ " VALUES (?, ?, ?, 12, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", p[0], p[0], Integer.valueOf(p[1]), DEPARTMENT);
		}
		String list = open("MonthPlanAdjust");
		assertTrue(list, list.contains("value=\"W82A_NEW\"") && !list.contains("value=\"W82A_OLD\""));
	}

	/**
	 * The monthly summary's own save: the plan in force chosen in the prompt brings its lines;
	 * the summary is refused while a revision of the plan is submitted, then kept, and a second one of that plan is refused.
	 */
	@Test
	public void monthPlanSummary() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FWEIGHTSUM, FSTATUS, FCOMPANYOID, FCREATETIME,"
				+ " FLASTUPDTIME) VALUES ('MS40S', 'MS40S', 2029, 10, ?, ?, 100, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		for (String[] l : new String[][] { { "MS40SA", "月度巡检", "1", "60" }, { "MS40SB", "业主回访", "2", "40" } }) {
			sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FTASKCONTENT, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT, FPLANBEGINDATE, FPLANENDDATE)"
					+ " VALUES (?, 'MS40S', ?, ?, ?, ?, ?, 1, ?, '2029-10-01', '2029-10-31')", l[0], l[0], l[1], l[1], l[0], Integer.valueOf(l[2]), Integer.valueOf(l[3]));
		}
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('MS40R', 'MS40S', 2029, 10, 2, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		for (int i = -1; i < 2; i++) {
			if (i == 0) {
				sql("UPDATE TMONTHPLANADJUST SET FSTATUS = 7 WHERE FOID = 'MS40R'");
			}
			open("MonthPlanSummaryInfo");
			op("MonthPlanSummaryInfo", "create");
			ProjectSite.choose("MonthPlanSummaryInfo", "monthPlanEdit", "MonthPlanAdjust", "MS40S");
			assertNull(error(op("MonthPlanSummaryInfo", "changeMonthPlanEdit", "monthPlanEditOid", "MS40S", "property", "monthPlanSummaryLine")));
			String refused = save("MonthPlanSummaryInfo", "remark", "十月总结");
			assertEquals(i < 0 ? "该计划存在提交状态的部门月度计划修订单，不可总结，请核实。" : i == 0 ? null : "该部门的2029年10月的月度总结已存在，请核实。", refused);
		}
		assertEquals(Arrays.asList(Arrays.asList(DEPARTMENT, 10, 3, "月度巡检", 60), Arrays.asList(DEPARTMENT, 10, 3, "业主回访", 40)),
				rows("select p.FPLANDEPART, p.FPLANMONTH, p.FSTATUS, l.FTASKNAME, l.FWEIGHT from TMONTHPLANSUMMARY p join TMONTHPLANSUMMARYLINE l"
						+ " on l.FPARENT = p.FOID where p.FMONTHPLANEDIT = 'MS40S' order by l.FINDEX"));

		// in a process: the summary of November's plan (a project task and a department task, the staff's summary giving progress
		// and scores) submitted marks both tasks fed back (2); approved, the monthly plan gets summary man and score, its lines
		// the progress, dates and delay, the tasks their feedbacks, and the project task's book and plan line its progress
		String c = "'_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP";
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FWEIGHTSUM, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('MS41S', 'MS41S', 2029, 11, ?, 100, 3, " + c + ")", DEPARTMENT);
		sql("INSERT INTO TMONTHPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('ME41', 'ME41', 2029, 11, ?, 3, " + c + ")", DEPARTMENT);
		sql("INSERT INTO TSTAFFMONTHPLAN (FOID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID) VALUES ('SMP41', 2029, 11, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TSTAFFMONTHSUMMARY (FOID, FSTAFFMONTHPLAN, FPLANYEAR, FPLANMONTH, FSTATUS, FCOMPANYOID) VALUES ('SMS41', 'SMP41', 2029, 11, 3, '_DefaultCompanyOId')");
		for (String[] l : new String[][] { { "TB41A", "ProjectPlanTaskBook", "项目任务", "1", "60", "100", "2029-11-20", "90" },
				{ "ME41B", "MonthPlanEditLine", "部门任务", "2", "40", "50", null, "80" } }) {
			sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FTASKCONTENT, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT, FASSESS, FPLANBEGINDATE,"
					+ " FPLANENDDATE) VALUES (?, 'MS41S', ?, ?, ?, ?, ?, 1, ?, 1, '2029-11-01', '2029-11-15')", "MS41" + l[0], l[0], l[2], l[2], l[0], Integer.valueOf(l[3]), Integer.valueOf(l[4]));
			sql("INSERT INTO TMONTHPLANEDITLINE (FOID, FPARENT, FNAME, FTASKSINGLEOID, FCLASSCODE, FPLANYEAR, FPLANMONTH, FPLANENDDATE) VALUES (?, 'ME41', ?, ?, ?, 2029, 11,"
					+ " '2029-11-15')", "ME41" + l[0], l[2], l[0], l[1]);
			sql("INSERT INTO TSTAFFMONTHSUMMARYLINE (FOID, FPARENT, FTASKSINGLEOID, FPROGRESS, FREALBEGINDATE, FREALENDDATE, FASSESSSCORE, FFINALLYREMARK) VALUES (?, 'SMS41', ?, ?,"
					+ " '2029-11-02', ?, ?, '按期推进')", "SMS41" + l[0], l[0], Integer.valueOf(l[5]), l[6], Integer.valueOf(l[7]));
		}
		sql("INSERT INTO TPROJECTPLANTASKBOOK (FOID, FNAME, FTASKSINGLEOID, FSTATUS, FCOMPANYOID) VALUES ('TB41', '项目任务', 'TB41A', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FNAME, FTASKCONTENT, FTASKSINGLEOID) VALUES ('PL41', '项目任务', '项目任务', 'TB41A')");
		process("MonthPlanSummaryInfo", "MC_MonthPlanSummary");
		op("MonthPlanSummaryInfo", "create");
		ProjectSite.choose("MonthPlanSummaryInfo", "monthPlanEdit", "MonthPlanAdjust", "MS41S");
		assertNull(error(op("MonthPlanSummaryInfo", "changeMonthPlanEdit", "monthPlanEditOid", "MS41S", "property", "monthPlanSummaryLine")));
		assertNull(save("MonthPlanSummaryInfo", "remark", "十一月总结"));
		Object summary = value("select FOID from TMONTHPLANSUMMARY where FMONTHPLANEDIT = 'MS41S'");
		String fedBack = "select FFEEDBACKSTATUS from TPROJECTPLANTASKBOOK where FOID = 'TB41' union all select FFEEDBACKSTATUS from"
				+ " (select FFEEDBACKSTATUS from TMONTHPLANEDITLINE where FPARENT = 'ME41' order by FTASKSINGLEOID)";
		assertEquals("[[2, 86]]", rows("select FSTATUS, CAST(FSCORE AS INT) from TMONTHPLANSUMMARY where FOID = ?", summary).toString());
		assertEquals("[[2], [2], [2]]", rows(fedBack).toString());
		approve("MonthPlanSummaryInfo", summary);
		assertEquals(3, ((Number) value("select FSTATUS from TMONTHPLANSUMMARY where FOID = ?", summary)).intValue());
		assertEquals("[[" + ProjectSite.STAFF + ", 86]]", rows("select FSUMMARYMAN, CAST(FSCORE AS INT) from TMONTHPLANEDIT where FOID = 'ME41'").toString());
		assertEquals("[[ME41B, 50, 2029-11-02, null, 3, 0], [TB41A, 100, 2029-11-02, 2029-11-20, 3, 5]]", rows("select FTASKSINGLEOID, FPROGRESS,"
				+ " CAST(CAST(FREALBEGINDATE AS DATE) AS VARCHAR), CAST(CAST(FREALENDDATE AS DATE) AS VARCHAR), FFEEDBACKSTATUS, CAST(FDELAY AS INT) from TMONTHPLANEDITLINE where FPARENT = 'ME41' order by 1").toString());
		assertEquals("[[ME41B, 50, null], [TB41A, 100, 2029-11-20], [TB41A, 100, 2029-11-20]]", rows("select FTASKSINGLEOID, FSCHEDULE, CAST(CAST(FREALENDDATE AS DATE) AS VARCHAR)"
				+ " from TPROJECTPLANEXECUTEFEEDBACK where FTASKSINGLEOID in ('TB41A', 'ME41B') order by 1").toString());
		assertEquals("[[100, 1, 2029-11-20, 5, 3], [100, 1, 2029-11-20, 5, null]]", rows("select CAST(FPROGRESS AS INT), FPROGRESSSTATUS, CAST(CAST(FREALENDDATE AS DATE) AS VARCHAR), FDELAY, FFEEDBACKSTATUS"
				+ " from TPROJECTPLANTASKBOOK where FOID = 'TB41' union all select CAST(FPROGRESS AS INT), FPROGRESSSTATUS,"
				+ " CAST(CAST(FREALENDDATE AS DATE) AS VARCHAR), FDELAY, null from TPROJECTPLANLINE where FOID = 'PL41'").toString());
	}

	/** MonthPlanSummary's summary(): a plan being adjusted, one not approved and one already evaluated are refused with the code's messages. */
	@Test
	public void monthPlanSummaryChecks() throws Throwable {
		for (String[] p : new String[][] { { "MC40A", "3", null }, { "MC40N", "2", null }, { "MC40E", "3", ProjectSite.STAFF } }) {
			sql("INSERT INTO TMONTHPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FASSESSMAN, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
					+ " VALUES (?, ?, 2029, 9, ?, ?, ?, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", p[0], p[0], DEPARTMENT, p[2], Integer.valueOf(p[1]));
		}
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FMONTHPLANEDIT, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('MC40AR', 'MC40A', 2029, 9, 'MC40A', 1, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		open("MonthPlanSummary");
		assertTrue(op("MonthPlanSummary", "summary", "oid", "MC40A", "isAjaxEvent", "true").contains("当前计划处于调整中，不允许总结。"));
		assertTrue(op("MonthPlanSummary", "summary", "oid", "MC40N", "isAjaxEvent", "true").contains("月度计划尚未审批，不允许总结。"));
		assertTrue(op("MonthPlanSummary", "summary", "oid", "MC40E", "isAjaxEvent", "true").contains("月度计划已经评价，不允许总结。"));
	}

	/** Node map: per project and month the nodes of the master plan's first version, and the nodes a later version in force moved. */
	@Test
	public void planNodeMap() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('PNM40_PROJ', 'PNM40', '翠湖苑四期', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TTASKCLASS (FOID, FCODE, FNAME, FTASKTYPE, FSTATUS, FCOMPANYOID) VALUES ('TC40M', 'ZT40M', '总体', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPLANMANAGESYSTEMSET (FOID, FPROJECT, FSPECIALPLAN, FCOMPANYOID) VALUES ('PMS40M', 'PNM40_PROJ', 0, '_DefaultCompanyOId')");
		String[][] lines = { { "PNM40", "10", "PNM40A", "T40M1", "2028-05-20", "9401" }, { "PNM40", "10", "PNM40B", "T40M2", "2028-06-10", "9402" },
				{ "PNM40V", "20", "PNM40VA", "T40M1", "2028-05-28", "9403" }, { "PNM40V", "20", "PNM40VB", "T40M2", "2028-06-10", "9404" } };
		for (String[] l : lines) {
			sql("MERGE INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FSPECPLANTYPE, FPROJECT, FVERSIONNUM, FSTATUS, FCOMPANYOID) KEY (FOID)"
					+ " VALUES (?, ?, '翠湖苑总体计划', 1, 'TC40M', 'PNM40_PROJ', ?, 3, '_DefaultCompanyOId')", l[0], l[0], Integer.valueOf(l[1]));
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FPROJECT, FTASKSINGLEOID, FSTRUID, FCONTROLLEVEL, FPLANENDDATE, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, ?, ?, ?, 'PNM40_PROJ', ?, ?, 1, ?, 3, '_DefaultCompanyOId')", l[2], l[2], l[3], l[0], l[3], l[5], l[4]);
		}
		String grid = ProjectSite.report("PlanNodeMap", "company=_DefaultCompanyOId&year=2028&controlLevel=1");
		// May: node T40M1, moved in version 2.0; June: node T40M2, kept
		assertTrue(grid, grid.contains("{\"projectName\":\"翠湖苑四期\",\"plan_1\":\"\",\"planAdjust_1\":\"\",\"plan_2\":\"\",\"planAdjust_2\":\"\",\"plan_3\":\"\","
				+ "\"planAdjust_3\":\"\",\"plan_4\":\"\",\"planAdjust_4\":\"\",\"plan_5\":\"1\",\"planAdjust_5\":\"1\",\"plan_6\":\"1\",\"planAdjust_6\":\"\","));
	}

	/** Drawing progress: an image uploaded in one chunk becomes a line of the report, keyed by its md5 in the posted image notes; an unknown key gives no line. */
	@Test
	public void imageProgressReport() throws Throwable {
		byte[] image = "IP40 drawing".getBytes("UTF-8");
		String md5 = org.evlaren.web.utils.Encrypt.MD5(image);
		java.util.Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		for (String[] f : new String[][] { { "md5", md5 }, { "chunks", "1" }, { "chunk", "0" }, { "chunkSize", "12" }, { "size", "12" } }) {
			fields.put(f[0], f[1]);
		}
		org.evlaren.start.WebSupport.upload(ProjectSite.signIn(), "/FileUploadService.upload", fields, "file", "一层平面.png", image);
		open("ImageProgressEeport");
		op("ImageProgressEeport", "create");
		ProjectSite.choose("ImageProgressEeport", "project", "Project", PROJECT);
		assertNull(error(ProjectSite.multipart("ImageProgressEeport", "save", "model.oprValueObject.voucherID", "IP40", "model.oprValueObject.imgRemark",
				"{\"" + md5 + "\":\"一层结构完成\",\"IP40X\":\"无此图\"}")));
		assertEquals(Arrays.asList(Arrays.asList("一层平面.png", "png", 12, "一层结构完成", 1, ProjectSite.STAFF)), rows("select l.FIMGNAME, l.FIMGEXT, CAST(l.FIMGSIZE AS INT),"
				+ " l.FIMGCONTENT, l.FINDEX, p.FREPORTPERSON from TIMAGEPROGRESSEEPORT p join TIMAGEPROGRESSEEPORTLINE l on l.FPARENT = p.FOID where p.FVOUCHERID = 'IP40'"));
	}

	/** MS Project import: a plan written by MPXJ as MS Project XML, uploaded to a plan template, gives its lines; the template's Gantt data names them. */
	@Test
	public void projectFileImport() throws Throwable {
		net.sf.mpxj.ProjectFile plan = new net.sf.mpxj.ProjectFile();
		plan.addDefaultBaseCalendar();
		java.util.Date start = java.sql.Date.valueOf("2026-03-02");
		plan.getProjectProperties().setStartDate(start);
		net.sf.mpxj.Task first = plan.addTask();
		first.setName("桩基工程");
		first.setStart(start);
		first.setDuration(net.sf.mpxj.Duration.getInstance(10, net.sf.mpxj.TimeUnit.DAYS));
		net.sf.mpxj.Task second = plan.addTask();
		second.setName("地下室施工");
		second.setDuration(net.sf.mpxj.Duration.getInstance(20, net.sf.mpxj.TimeUnit.DAYS));
		second.addPredecessor(first, net.sf.mpxj.RelationType.FINISH_START, null);
		plan.getCustomFields().getCustomField(net.sf.mpxj.TaskField.TEXT3).setAlias("管控级别");
		first.setText(3, "二级");
		second.setText(3, "二级");
		java.io.ByteArrayOutputStream xml = new java.io.ByteArrayOutputStream();
		new net.sf.mpxj.mspdi.MSPDIWriter().write(plan, xml);
		open("ProjectPlanTemplate");
		op("ProjectPlanTemplate", "create");
		String page = op("ProjectPlanTemplate", "importDataFromExcel");
		java.util.regex.Matcher login = java.util.regex.Pattern.compile("loginNo=([^&\"]+)").matcher(page);
		assertTrue(page, login.find());
		String url = "/UploadServlet?operation=importProjectFile&action=ProjectPlanTemplate&activitycode=ProjectPlanTemplate&loginNo="
				+ login.group(1) + "ProjectPlanTemplate";
		assertEquals(200, org.evlaren.start.WebSupport.upload(ProjectSite.signIn(), url, new java.util.HashMap<String, String>(), "file", "计划.xml", xml.toByteArray()).status);
		// the template's Gantt data (MS Project's JSON form) holds both tasks with their durations, control level and link
		String gantt = op("ProjectPlanTemplate", "queryPlan", "isAjaxEvent", "true");
		assertTrue(gantt, java.util.regex.Pattern.compile("\"Duration\":10,[^}]*\"Name\":\"桩基工程\".*?\"Value\":\"二级\".*\"Duration\":20,[^}]*\"Name\":\"地下室施工\""
				+ ".*?\"PredecessorUID\":1}.*?\"Value\":\"二级\"").matcher(gantt).find());
		// saved, the imported leaves still need what MS Project does not carry: the code names each of them
		sql("INSERT INTO TPROPERTYTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('PT40I', 'GC40I', '洋房', '0040', 1, 3, '_DefaultCompanyOId')");
		ProjectSite.choose("ProjectPlanTemplate", "propertyType", "PropertyType", "PT40I");
		String refused = save("ProjectPlanTemplate", "name", "PT40导入");
		for (int line = 1; line <= 2; line++) {
			assertTrue(refused, refused.contains("第" + line + "行任务分类不能为空,请核实!第" + line + "行责任部门不能为空,请核实!第" + line + "行节点(是否主项/专项节点)不能为空,请核实!"));
		}
		assertTrue(refused, !refused.contains("管控级别"));
	}

	/** Staff monthly assessment (a plain basic-data screen): kept with the staff member chosen in the prompt, the month and the score. */
	@Test
	public void staffMonthAssess() throws Throwable {
		open("StaffMonthAssess");
		op("StaffMonthAssess", "create");
		typeStaff("StaffMonthAssess", "dutyPerson");
		assertNull(save("StaffMonthAssess", "planYear", "2029", "planMonth", "5", "totalScore", "92.5"));
		assertEquals(Arrays.asList(Arrays.asList(ProjectSite.STAFF, 5, "92.50")),
				rows("select FDUTYPERSON, FPLANMONTH, CAST(CAST(FTOTALSCORE AS DECIMAL(10,2)) AS VARCHAR) from TSTAFFMONTHASSESS where FPLANYEAR = 2029"));
	}

	/** Business plan breakdown: a target moved up swaps its order with the one before; moved a level down, it goes under that one as its first child. */
	@Test
	public void businessPlanResolve() throws Throwable {
		for (String[] d : new String[][] { { "BPR40A", "1001", "拓展土储" }, { "BPR40B", "1002", "降低成本" } }) {
			sql("INSERT INTO TCOMPLANOUTLINEDETAIL (FOID, FPARENT, FSAMELEVEL, FWORKCONTENT, FSTATUS, FCOMPANYOID) VALUES (?, 'BPR40', ?, ?, 3, '_DefaultCompanyOId')", d[0], d[1], d[2]);
		}
		open("BusinessPlanResolve");
		String moved = op("BusinessPlanResolve", "moveNode", "isAjaxEvent", "true", "moveType", "moveUp", "oid", "BPR40B", "sameLevel", "1002", "preNodeOid", "BPR40A",
				"preSameLevel", "1001");
		assertTrue(moved, moved.contains("\"returnValue\":true"));
		assertEquals(Arrays.asList(Arrays.asList("BPR40B", "1001", null), Arrays.asList("BPR40A", "1002", null)),
				rows("select FOID, FSAMELEVEL, FSUPERTARGET from TCOMPLANOUTLINEDETAIL where FPARENT = 'BPR40' order by FSAMELEVEL"));
		op("BusinessPlanResolve", "levelNode", "isAjaxEvent", "true", "moveType", "levelDown", "oid", "BPR40A", "preNodeOid", "BPR40B", "lastSameLevel", "");
		assertEquals(Arrays.asList(Arrays.asList("1001", "BPR40B")), rows("select FSAMELEVEL, FSUPERTARGET from TCOMPLANOUTLINEDETAIL where FOID = 'BPR40A'"));
	}

	/**
	 * The master plan's MS Project import (an MSPDI file, as MS Project saves XML): both tasks become plan lines with
	 * their names, dates and control level; saved, the code names each line with what the file does not carry.
	 */
	@Test
	public void masterPlanProjectFileImport() throws Throwable {
		sql("INSERT INTO TTASKCLASS (FOID, FCODE, FNAME, FTASKTYPE, FSTATUS, FCOMPANYOID) VALUES ('TC40MI', 'ZT40MI', '总体导入', 1, 3, '_DefaultCompanyOId')");
		net.sf.mpxj.ProjectFile plan = new net.sf.mpxj.ProjectFile();
		plan.addDefaultBaseCalendar();
		plan.getCustomFields().getCustomField(net.sf.mpxj.TaskField.TEXT3).setAlias("管控级别");
		String[][] tasks = { { "MI40桩基", "2027-03-01", "2027-03-12" }, { "MI40地下室", "2027-03-15", "2027-04-09" } };
		for (String[] t : tasks) {
			net.sf.mpxj.Task task = plan.addTask();
			task.setName(t[0]);
			task.setStart(java.sql.Date.valueOf(t[1]));
			task.setFinish(java.sql.Date.valueOf(t[2]));
			task.setText(3, "二级");
		}
		java.io.ByteArrayOutputStream xml = new java.io.ByteArrayOutputStream();
		new net.sf.mpxj.mspdi.MSPDIWriter().write(plan, xml);
		open("ProjectMasterPlan");
		op("ProjectMasterPlan", "create");
		java.util.regex.Matcher login = java.util.regex.Pattern.compile("loginNo=([^&\"]+)").matcher(op("ProjectMasterPlan", "importDataFromExcel"));
		assertTrue(login.find());
		String url = "/UploadServlet?operation=importProjectFile&action=ProjectMasterPlan&activitycode=ProjectMasterPlan&loginNo=" + login.group(1) + "ProjectMasterPlan";
		assertEquals(200, org.evlaren.start.WebSupport.upload(ProjectSite.signIn(), url, new java.util.HashMap<String, String>(), "file", "计划.xml", xml.toByteArray()).status);
		ProjectSite.choose("ProjectMasterPlan", "project", "Project", PROJECT);
		String refused = error(ProjectSite.multipart("ProjectMasterPlan", "save", "model.oprValueObject.name", "MI40计划"));
		assertTrue(refused, refused.contains("行 名称：(MI40桩基),任务分类不能为空！") && refused.contains("行 名称：(MI40地下室),任务分类不能为空！"));
		assertTrue(refused, !refused.contains("管控级别") && !refused.contains("日期不能为空"));
	}

	/** Business plan breakdown: the staff member's outline of a year gives its evaluation scores; the position narrows it. */
	@Test
	public void businessPlanStaffKPI() throws Throwable {
		sql("INSERT INTO TCOMPLANOUTLINE (FOID, FNAME, FPLANYEAR, FSTATUS, FCOMPANYOID, FDUTYPERSON, FPOSITION, FMIDDLEEVALUATE, FYEAREVALUATE) VALUES"
				+ " ('QSK40A', 'KPI40甲', 2031, 3, '_DefaultCompanyOId', ?, 'QSK40P', 81, 92.5)", ProjectSite.STAFF);
		open("BusinessPlanResolve");
		String[] ask = { "isAjaxEvent", "true", "staffOid", ProjectSite.STAFF, "year", "2031", "company", "_DefaultCompanyOId", "queryStaffKPI", "QSK40P" };
		String kpi = op("BusinessPlanResolve", "queryStaffKPI", (Object[]) ask);
		assertTrue(kpi, kpi.contains("\"yearEvaluate\":92.5") && kpi.contains("\"middleEvaluate\":81"));
		ask[9] = "QSK40X";
		assertTrue(!op("BusinessPlanResolve", "queryStaffKPI", (Object[]) ask).contains("returnValue"));
	}

	/** Business plan breakdown: a target's indicator card gives its KPI, content (one line), weight and check persons. */
	@Test
	public void businessPlanIndicatorKPI() throws Throwable {
		sql("INSERT INTO TKPI (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('KPI40I', 'KPI40I', '回款率', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TCOMPLANOUTLINEDETAIL (FOID, FPARENT, FSAMELEVEL, FTARGETNAME, FWORKCONTENT, FWEIGHT, FKPI, FMIDDLEEVALUATION, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('QIK40', 'QIK40P', '1001', '回款目标', '季度回款\n年度回款', 30, 'KPI40I', 77, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TCOMPLANOUTLINEDETAILCHECKPERSONREL (FCOMPLANOUTLINEDETAILOID, FSTAFFOID) VALUES ('QIK40', ?)", ProjectSite.STAFF);
		open("BusinessPlanResolve");
		String card = op("BusinessPlanResolve", "queryIndstorKPI", "isAjaxEvent", "true", "detailOid", "QIK40", "year", "2031", "company", "_DefaultCompanyOId");
		for (String field : new String[] { "\"kpi\":\"回款率\"", "\"workContent\":\"季度回款年度回款\"", "\"weight\":30", "\"targetName\":\"回款目标\"",
				"\"checkPerson\":\"张客服\"" }) {
			assertTrue(card, card.contains(field));
		}
	}

	/** Business plan breakdown: targets linked as lower targets of another; a link that closes a loop is refused. */
	@Test
	public void businessPlanAppraisalLines() throws Throwable {
		for (String d : new String[] { "ALC40A", "ALC40B", "ALC40C" }) {
			sql("INSERT INTO TCOMPLANOUTLINEDETAIL (FOID, FPARENT, FTARGETNAME, FSTATUS, FCOMPANYOID) VALUES (?, 'ALC40', ?, 3, '_DefaultCompanyOId')", d, d);
		}
		open("BusinessPlanResolve");
		assertTrue(op("BusinessPlanResolve", "appraisalLine_create", "isAjaxEvent", "true", "oid", "ALC40A", "detailOid", "ALC40B,ALC40C").contains("\"returnValue\":true"));
		List<List<Object>> linked = Arrays.asList(Arrays.asList((Object) "ALC40A", null), Arrays.asList((Object) "ALC40B", "ALC40A"), Arrays.asList((Object) "ALC40C", "ALC40A"));
		assertEquals(linked, rows("select FOID, FSUPERTARGET from TCOMPLANOUTLINEDETAIL where FOID like 'ALC40%' order by FOID"));
		String loop = op("BusinessPlanResolve", "appraisalLine_create", "isAjaxEvent", "true", "oid", "ALC40B", "detailOid", "ALC40A");
		assertTrue(loop, loop.contains("下级指标定义有错,请核实!"));
		assertEquals(linked, rows("select FOID, FSUPERTARGET from TCOMPLANOUTLINEDETAIL where FOID like 'ALC40%' order by FOID"));
	}

	/** Business plan breakdown: plan lines linked to a target once, however often they are linked. */
	@Test
	public void businessPlanPerformPlans() throws Throwable {
		open("BusinessPlanResolve");
		for (int i = 0; i < 2; i++) {
			assertTrue(op("BusinessPlanResolve", "performPlan_create", "isAjaxEvent", "true", "oid", "PPC40", "detailOid", "PPC40L1,PPC40L2").contains("\"returnValue\":true"));
		}
		assertEquals(Arrays.asList(Arrays.asList("PPC40L1"), Arrays.asList("PPC40L2")),
				rows("select FPROJECTPLANLINEOID from TPROJECTPLANLINECOMPLANOUTLINEDETAILS where FCOMPLANOUTLINEDETAILOID = 'PPC40' order by 1"));
	}

	/**
	 * Outline trace: the staff member's outline in force for a year and position gives a tree of its targets (by level),
	 * their lower targets of other outlines and the plan lines in force linked to each (names sorted); the person is required.
	 */
	@Test
	public void outlineTrace() throws Throwable {
		String c = "3, '_DefaultCompanyOId'";
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FSTATUS, FCOMPANYOID) VALUES ('TR40P', 'TR40P', '计划岗40', 'TR40P', 3, " + c + ")");
		sql("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('TR40P', 'TR40P', '计划岗40', " + c + ")");
		sql("INSERT INTO TCOMPLANOUTLINE (FOID, FNAME, FPLANYEAR, FDUTYPERSON, FPOSITION, FSTATUS, FCOMPANYOID) VALUES ('TR40', '跟踪40', 2032, ?, 'TR40P', " + c + "),"
				+ " ('TR40S', '跟踪40下级', 2032, ?, NULL, " + c + ")", ProjectSite.STAFF, ProjectSite.STAFF);
		sql("INSERT INTO TCOMPLANOUTLINEDETAIL (FOID, FPARENT, FSAMELEVEL, FTARGETNAME, FSUPERTARGET, FSTATUS, FCOMPANYOID) VALUES"
				+ " ('TR40B', 'TR40', '1002', '成本目标', NULL, " + c + "), ('TR40A', 'TR40', '1001', '回款目标', NULL, " + c + "),"
				+ " ('TR40C', 'TR40S', '1001', '分区回款', 'TR40A', " + c + ")");
		sql("INSERT INTO TSPECIALIZEDPLANTYPE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('TR40T', 'TR40T', '工程计划', " + c + ")");
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('TR40PL', 'TR40PL', '跟踪计划', " + c + ")");
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FNAME, FPARENT, FSTRUID, FPROJECTPLANTYPE, FSTATUS, FCOMPANYOID) VALUES ('TR40L1', '桩基施工', 'TR40PL', '0001', 'TR40T', " + c
				+ "), ('TR40L2', '回款会议', 'TR40PL', '0002', NULL, " + c + ")");
		sql("INSERT INTO TPROJECTPLANLINECOMPLANOUTLINEDETAILS (FCOMPLANOUTLINEDETAILOID, FPROJECTPLANLINEOID) VALUES ('TR40C', 'TR40L1'), ('TR40A', 'TR40L2')");
		assertEquals(302, org.evlaren.start.WebSupport.get(ProjectSite.signIn(), "/activity?activityCode=VirtualMain&nodeCode=MENU_ComPlanOutlineTrace%24ComPlanOutlineTrace").status);
		op("ComPlanOutlineTrace", "initial", "virtual", "true");
		Object[] ask = { "virtual", "true", "isAjaxEvent", "true", "company", "_DefaultCompanyOId", "year", "2032", "viewType", "1", "firmPosition", "TR40P", "staff", "" };
		assertTrue(op("ComPlanOutlineTrace", "search", ask).contains("人员不能为空！"));
		ask[13] = ProjectSite.STAFF;
		op("ComPlanOutlineTrace", "search", ask);
		net.sf.json.JSONObject option = net.sf.json.JSONObject.fromObject(op("ComPlanOutlineTrace", "getECharts", "virtual", "true", "isAjaxEvent", "true"));
		assertEquals("[张客服-计划岗40:1[回款目标:2[分区回款-张客服:2[桩基施工-工程计划:3], 回款会议:3], 成本目标:2]]",
				tree(option.getJSONArray("series").getJSONObject(0).getJSONArray("data")));
	}

	static String tree(net.sf.json.JSONArray nodes) {
		List<String> names = new java.util.ArrayList<String>();
		for (int i = 0; i < nodes.size(); i++) {
			net.sf.json.JSONObject n = nodes.getJSONObject(i);
			names.add(n.get("name") + ":" + n.get("type") + (n.has("children") ? tree(n.getJSONArray("children")) : ""));
		}
		java.util.Collections.sort(names); // the paging wrapper's rows come in no fixed order on H2
		return names.toString();
	}

	/**
	 * Implementation: a line's file uploaded on the detail form is kept with the header, which is marked as having files;
	 * a line with no file is refused. Reopened, the line removed is deleted with the save (before: kept, the reloaded header held
	 * its stored lines only under implementationLine, not under the attachments the screen works on).
	 */
	@Test
	public void implementation() throws Throwable {
		open("Implementation");
		op("Implementation", "create");
		op("Implementation", "createDetail", "property", "implementationLine");
		java.util.Map<String, String> f = new java.util.LinkedHashMap<String, String>();
		f.put("operation", "saveDetail");
		f.put("activitycode", "Implementation");
		f.put("property", "implementationLine");
		f.put("model.oprDetailValueObject.remark", "第一版");
		assertEquals("文件为空或大小超过最大值100.00M", error(ProjectSite.multipart("Implementation", "saveDetail", "property", "implementationLine")));
		assertEquals("<script>window.parent.frames[0].close();</script>", org.evlaren.start.WebSupport.upload(ProjectSite.signIn(), "/Implementation.action", f,
				"model.oprDetailValueObject.fileContent", "实施方案.docx", "方案内容".getBytes("UTF-8")).body.trim());
		assertNull(save("Implementation", "describe", "IM40实施", "regDate", "2031-06-01"));
		List<List<Object>> kept = rows("select h.FFILE, CAST(CAST(h.FREGDATE AS DATE) AS VARCHAR), l.FFILENAME, l.FFILEEXT, l.FFILESIZE, l.FREMARK, l.FVOUCHEROID = h.FOID, l.FREALNAME"
				+ " from TIMPLEMENTATION h join TIMPLEMENTATIONLINE l on l.FPARENT = h.FOID where h.FDESCRIBE = 'IM40实施'");
		assertEquals(Arrays.asList(true, "2031-06-01", "实施方案.docx", "docx", 12L, "第一版", true), kept.get(0).subList(0, 7));
		assertEquals("方案内容", new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get((String) kept.get(0).get(7))), "UTF-8"));
		// shown from the list: the header, its attachment view listing the file, which downloads
		Object header = value("select FOID from TIMPLEMENTATION where FDESCRIBE = 'IM40实施'");
		open("Implementation");
		assertTrue(op("Implementation", "showInformation", "oid", header).contains("IM40实施"));
		assertTrue(op("Implementation", "initialDetail", "property", "attachments", "show", "true", "oid", header).contains("实施方案.docx"));
		assertEquals("方案内容", new String(ProjectSite.download("Implementation", "download", "oid", value("select FOID from TIMPLEMENTATIONLINE where FPARENT = ?", header)), "UTF-8"));
		// reopened from the list: the stored line removed, the save deletes it and clears the has-file mark
		open("Implementation");
		op("Implementation", "modify", "oid", header);
		assertNull(error(op("Implementation", "removeDetail", "property", "implementationLine", "oid", value("select FOID from TIMPLEMENTATIONLINE where FPARENT = ?", header))));
		assertNull(save("Implementation"));
		assertEquals("[[false, 0]]", rows("select h.FFILE, (select count(*) from TIMPLEMENTATIONLINE l where l.FPARENT = h.FOID) from TIMPLEMENTATION h where h.FOID = ?", header).toString());
	}

	/**
	 * Quarterly evaluation and assessment: a plan in force may be evaluated (evaluator, date and score kept) and, once
	 * summarised, assessed (assessor and score kept); a cancelled plan and one under revision are refused with the code's answers.
	 */
	@Test
	public void quarterEvaluateAndAssess() throws Throwable {
		for (String[] p : new String[][] { { "QE40", "1", "3" }, { "QE40X", "1", "7" }, { "QE40R", "2", "3" } }) {
			sql("INSERT INTO TQUARTERPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
					+ " VALUES (?, ?, 2030, ?, ?, ?, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", p[0], p[0], Integer.valueOf(p[1]), DEPARTMENT,
					Integer.valueOf(p[2]));
		}
		// a submitted revision of the second quarter's plan
		sql("INSERT INTO TQUARTERPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FVERSIONNUM, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('QE40RV', 'QE40RV', 2030, 2, ?, 20, 2, '_DefaultCompanyOId')", DEPARTMENT);
		open("QuarterPlanEvaluate");
		assertTrue(op("QuarterPlanEvaluate", "evaluate", "oid", "QE40", "isAjaxEvent", "true").contains("\"returnValue\":\"true\""));
		assertTrue(op("QuarterPlanEvaluate", "evaluate", "oid", "QE40X", "isAjaxEvent", "true").contains("单据已经作废不能考核"));
		assertTrue(op("QuarterPlanEvaluate", "evaluate", "oid", "QE40R", "isAjaxEvent", "true").contains("当前季度计划处于调整中，不允许考核。"));
		op("QuarterPlanEvaluate", "modify", "oid", "QE40");
		op("QuarterPlanEvaluate", "quarterPlanEdit_save", "model.oprValueObject.evaluateScore", "86");
		open("QuarterPlanAssess");
		assertTrue(op("QuarterPlanAssess", "assess", "oid", "QE40", "isAjaxEvent", "true").contains("\"returnValue\":\"unSummary\""));
		assertTrue(op("QuarterPlanAssess", "assess", "oid", "QE40R", "isAjaxEvent", "true").contains("\"returnValue\":\"adjusting\""));
		sql("UPDATE TQUARTERPLANEDIT SET FSUMMARYMAN = ? WHERE FOID = 'QE40'", ProjectSite.STAFF);
		assertTrue(op("QuarterPlanAssess", "assess", "oid", "QE40", "isAjaxEvent", "true").contains("\"returnValue\":\"true\""));
		op("QuarterPlanAssess", "modify", "oid", "QE40");
		op("QuarterPlanAssess", "quarterPlanEdit_save", "model.oprValueObject.assessScore", "90");
		assertEquals(Arrays.asList(Arrays.asList(ProjectSite.STAFF, 86, true, ProjectSite.STAFF, 90, true)), rows("select FEVALUATE, CAST(FEVALUATESCORE AS INT),"
				+ " CASE WHEN FEVALUATEDATE = CURRENT_DATE THEN TRUE END, FASSESSMAN, FASSESSSCORE, CASE WHEN FASSESSDATE = CURRENT_DATE THEN TRUE END from TQUARTERPLANEDIT where FOID = 'QE40'"));
	}

	/**
	 * Gantt and execution: a plan's Gantt view (from its oid) answers its lines as a tree, the child line under its
	 * parent by level code, with dates, progress and summary flag; the execution view keeps the plan for the same tree.
	 */
	@Test
	public void planGantt() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FVOUCHERDATE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('GT40', 'GT40', '甘特计划', 1, ?, CURRENT_DATE, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", PROJECT);
		String[][] lines = { { "GT40A", "主体施工", "0001", "0", "30" }, { "GT40B", "主体封顶", "00010001", "1", "10" } };
		for (String[] l : lines) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FTASKCONTENT, FPARENT, FPROJECT, FSTRUID, FISLEAF, FLEAF, FDURATION, FPROGRESS, FREALBEGINDATE, FPLANENDDATE, FPLANTYPE, FSTATUS,"
					+ " FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, 'GT40', ?, ?, ?, ?, ?, 20, '2030-03-01', '2030-04-10', 1, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP,"
					+ " CURRENT_TIMESTAMP)", l[0], l[0], l[1], l[1], PROJECT, l[2], Integer.valueOf(l[3]), Integer.valueOf(l[3]), Integer.valueOf(l[4]));
		}
		String line = "{UID:'%s',Duration:%s,Start:'2030-03-01T09:00:00',PercentComplete:20.0000000000,Milestone:0,Finish:'2030-04-10T18:00:00',Summary:%s,"
				+ "DurationFormat:21,Name:'%s',ID:%s,PredecessorLink:[],children:";
		String tree = "[" + String.format(line, "GT40A", 30, 1, "主体施工", 1) + "[" + String.format(line, "GT40B", 10, 0, "主体封顶", 2) + "[]}]}]";
		// the Gantt view and the execution view both keep the plan named by the oid, whose lines the page's script then asks for
		for (String[] screen : new String[][] { { "TaskPlanGantt", "taskGanttView" }, { "ProjectPlanExecute", "planExecute" } }) {
			open(screen[0]);
			assertNull(error(op(screen[0], screen[1], "oid", "GT40")));
			assertEquals(tree, op(screen[0], "queryPlan", "isAjaxEvent", "true").trim());
		}
	}

	/**
	 * Task execution: the task book of a project queried on the execution screen, filtered by a name, answers the
	 * matching task under its parent as a tree; the sibling that does not match and another project's task are left out.
	 */
	@Test
	public void taskBookExecution() throws Throwable {
		for (String[] b : new String[][] { { "TB40A", "主体施工", "0001", "0", PROJECT }, { "TB40B", "主体封顶", "00010001", "1", PROJECT },
				{ "TB40C", "主体验收", "00010002", "1", PROJECT }, { "TB40X", "主体封顶", "0001", "1", "PRJ40TBX" } }) {
			sql("INSERT INTO TPROJECTPLANTASKBOOK (FOID, FCODE, FNAME, FSTRUID, FLEAF, FISLEAF, FMASTER, FBACKFEED, FPROJECT, FPLANBEGINDATE, FPLANENDDATE, FTASKSINGLEOID,"
					+ " FCLASSCODE, FINDEX, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, 1, 1, ?, CURRENT_DATE, DATEADD('DAY', 30, CURRENT_DATE), ?, 'ProjectPlanLine', 1, 3,"
					+ " '_DefaultCompanyOId')", b[0], b[0], b[1], b[2], Integer.valueOf(b[3]), Integer.valueOf(b[3]), b[4], b[0]);
		}
		open("ProjectPlanTaskExecute");
		// company, project, special type, execute type, progress and feedback status (-1: all), code, name
		assertNull(error(op("ProjectPlanTaskExecute", "queryTask", "queryTaskWhere", "_DefaultCompanyOId," + PROJECT + ",-1,0,-1,-1,,封顶")));
		String tree = op("ProjectPlanTaskExecute", "initNewTreeList", "isAjaxEvent", "true").trim();
		assertTrue(tree, java.util.regex.Pattern.compile("^\\[\\{OID:'TB40A','isLeaf':'false'[^{]*'project':'阳光花园'[^{]*'name':'主体施工'[^{]*children:\\[\\{OID:'TB40B',"
				+ "'isLeaf':'true'[^{]*'name':'主体封顶'[^{]*children:\\[\\]\\}\\]\\}\\]$").matcher(tree).find());
	}

	/**
	 * Task execution: the tree of a queried project asked twice answers the same tasks (before: building the tree
	 * removed its tasks from the stored query result, so the second tree was empty).
	 */
	@Test
	public void taskTreeAskedTwiceKeepsItsTasks() throws Throwable {
		for (String[] b : new String[][] { { "W82TBA", "W82主体施工", "0082", "0" }, { "W82TBB", "W82外架拆除", "00820001", "1" } }) {
			sql("INSERT INTO TPROJECTPLANTASKBOOK (FOID, FCODE, FNAME, FSTRUID, FLEAF, FISLEAF, FMASTER, FBACKFEED, FPROJECT, FPLANBEGINDATE, FPLANENDDATE, FTASKSINGLEOID,"
					+ " FCLASSCODE, FINDEX, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, 1, 1, ?, CURRENT_DATE, DATEADD('DAY', 30, CURRENT_DATE), ?, 'ProjectPlanLine', 1, 3,"
					+ " '_DefaultCompanyOId')", b[0], b[0], b[1], b[2], Integer.valueOf(b[3]), Integer.valueOf(b[3]), PROJECT, b[0]);
		}
		open("ProjectPlanTaskExecute");
		assertNull(error(op("ProjectPlanTaskExecute", "queryTask", "queryTaskWhere", "_DefaultCompanyOId," + PROJECT + ",-1,0,-1,-1,,W82外架拆除")));
		String tree = op("ProjectPlanTaskExecute", "initNewTreeList", "isAjaxEvent", "true").trim();
		assertTrue(tree, tree.contains("'name':'W82外架拆除'"));
		assertEquals(tree, op("ProjectPlanTaskExecute", "initNewTreeList", "isAjaxEvent", "true").trim());
	}

	/**
	 * Execution from the plan list: ProjectPlanExecute lists the plan in force; on ProjectPlanTaskExecute a task opens
	 * as its plan line (showTaskExecute), and the plan opened for feedback (backFeed) is kept with the remark saved.
	 */
	@Test
	public void planExecution() throws Throwable {
		sql("INSERT INTO TTASKCLASS (FOID, FCODE, FNAME, FTASKTYPE, FSTATUS, FCOMPANYOID) VALUES ('TC40PE', 'ZT40PE', '总体', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FSPECPLANTYPE, FVERSIONNUM, FVOUCHERDATE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('PE40', 'PE40', '执行计划', 1, ?, 'TC40PE', 10, CURRENT_DATE, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", PROJECT);
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FTASKCONTENT, FPARENT, FPROJECT, FSTRUID, FISLEAF, FLEAF, FTASKSINGLEOID, FPROGRESS, FPLANBEGINDATE, FPLANENDDATE,"
				+ " FPLANTYPE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('PE40A', 'PE40A', '桩基施工', '桩基施工', 'PE40', ?, '0001', 1, 1, 'PE40A', 30, '2030-03-01',"
				+ " '2030-04-10', 1, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", PROJECT);
		assertTrue(open("ProjectPlanExecute").contains("执行计划"));
		open("ProjectPlanTaskExecute");
		String task = op("ProjectPlanTaskExecute", "showTaskExecute", "taskSingleOid", "PE40A", "classCode", "ProjectPlanLine");
		assertTrue(task, error(task) == null && task.contains("桩基施工"));
		assertTrue(op("ProjectPlanTaskExecute", "backFeed", "oid", "PE40").contains("执行计划"));
		assertNull(save("ProjectPlanTaskExecute", "remark", "桩基已过半"));
		assertEquals("[[3, 桩基已过半]]", rows("select FSTATUS, FREMARK from TPROJECTPLAN where FOID = 'PE40'").toString());
	}

	/**
	 * Warning settings: the settings of control level 1 are saved with their colours marked "#"; level 2 opens fresh
	 * settings, and level 1 comes back with the saved ones.
	 */
	@Test
	public void planWarnSettings() throws Throwable {
		assertNull(error(open("PlanWarnSet")));
		assertNull(error(op("PlanWarnSet", "save", "model.oprValueObject.controlLevel", "1", "model.oprValueObject.normalColor", "FFFFFF",
				"model.oprValueObject.delayColor", "aa4040", "model.oprValueObject.noPerformColor", "666666", "model.oprValueObject.completeColor", "00ff00",
				"model.oprValueObject.preStartDay", "3")));
		assertEquals(Arrays.asList(Arrays.asList(1, "#FFFFFF", "#aa4040", 3)),
				rows("select FCONTROLLEVEL, FNORMALCOLOR, FDELAYCOLOR, FPRESTARTDAY from TPLANWARNSET where FDELAYCOLOR = '#aa4040'"));
		assertTrue(!op("PlanWarnSet", "changeControlLevel", "model.oprValueObject.controlLevel", "2").contains("aa4040"));
		assertTrue(op("PlanWarnSet", "changeControlLevel", "model.oprValueObject.controlLevel", "1").contains("aa4040"));
	}

	/**
	 * Calendars: the calendar template (no source) is kept once, titled by the code; a second template is refused, and
	 * a project's calendar is kept once per source.
	 */
	@Test
	public void projectCalendars() throws Throwable {
		open("ProjectCalendar");
		op("ProjectCalendar", "create");
		assertNull(save("ProjectCalendar", "workDay", "1,2,3,4,5"));
		op("ProjectCalendar", "create");
		assertEquals("日历模板已存在，不能增加！", save("ProjectCalendar", "workDay", "1,2,3"));
		for (String workDay : new String[] { "1,2,3", "1,2" }) {
			op("ProjectCalendar", "create");
			String refused = save("ProjectCalendar", "workDay", workDay, "srcOid", "PC40P", "srcType", "ProjectPlan", "title", "项目日历");
			assertEquals("1,2".equals(workDay) ? "日历来源为逻辑键，不能重复！" : null, refused);
		}
		assertEquals(Arrays.asList(Arrays.asList("日历模板", "1,2,3,4,5", null), Arrays.asList("项目日历", "1,2,3", "PC40P")),
				rows("select FTITLE, FWORKDAY, FSRCOID from TPROJECTCALENDAR where FSRCOID is null or FSRCOID = 'PC40P' order by FSRCOID nulls first"));
	}

	/**
	 * Abnormal work alterations: a new one takes the staff member as gestor and his department; choosing the gestor
	 * answers the department; kept with its remark.
	 */
	@Test
	public void abnormalWorkAlteration() throws Throwable {
		open("AbnormalWorkAlteration");
		assertTrue(op("AbnormalWorkAlteration", "create").contains("客服部"));
		assertEquals("{\"returnValue\":{\"departOid\":\"" + DEPARTMENT + "\",\"departName\":\"客服部\"},\"errors\":[]}",
				op("AbnormalWorkAlteration", "changeGestorInfo", "gestorinfo", ProjectSite.STAFF).trim());
		assertNull(save("AbnormalWorkAlteration", "remark", "停水作业40"));
		assertEquals(Arrays.asList(Arrays.asList(ProjectSite.STAFF, DEPARTMENT, 3)),
				rows("select FGESTOR, FDEPARTMENT, FSTATUS from TABNORMALWORKALTERATION where FREMARK = '停水作业40'"));
	}

	/**
	 * Daily templates: a department's line, the next code numbered from its first line, a second line kept with the
	 * template; a third line repeating the first's department, type and name is refused by the page's check.
	 */
	@Test
	public void operationDayTemplate() throws Throwable {
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('ODT40D', 'YY40', '运营部ODT', 'ODT40D', 2, 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSYSCOREDEPT (TOID) VALUES ('ODT40D')");
		open("OperationDayTemplateSetting");
		op("OperationDayTemplateSetting", "create");
		dayTemplateLine("YY40-1", "1", "巡检次数40");
		assertEquals("{\"returnValue\":\"YY40-2\",\"errors\":[]}", op("OperationDayTemplateSetting", "changeDepartInfo", "departoid", "ODT40D").trim());
		dayTemplateLine("YY40-2", "2", "投诉件数40");
		assertNull(save("OperationDayTemplateSetting"));
		assertEquals(Arrays.asList(Arrays.asList("YY40-1", 1, "巡检次数40", true), Arrays.asList("YY40-2", 2, "投诉件数40", true)), rows("select l.FCODE, l.FREPORTTYPE,"
				+ " l.FWORTNAME, l.FTASKSINGLEOID IS NOT NULL from TOPERATIONDAYTEMPLATESETTINGLINE l where l.FDEPARTMENT = 'ODT40D' order by l.FCODE"));
		dayTemplateLine("YY40-3", "1", "巡检次数40");
		assertTrue(op("OperationDayTemplateSetting", "beforeSave", "isAjaxEvent", "true").contains("行部门+填报类型+工作项名称不能重复，请核实！"));
	}

	static void dayTemplateLine(String code, String reportType, String name) throws Throwable {
		op("OperationDayTemplateSetting", "createDetail", "property", "operationDayTemplateSettingLine");
		// the department's code typed into the line's prompt box: found among all departments, not only the first page
		org.evlaren.start.WebSupport.post(ProjectSite.signIn(), "/Prompt.action", org.evlaren.start.WebSupport.params("operation", "findByProperty", "activitycode",
				"OperationDayTemplateSetting", "MClassCode", "Department", "relation", "department", "oprVO", "oprDetailValueObject", "property", "code", "value", "YY40"));
		assertNull(error(op("OperationDayTemplateSetting", "saveDetail", "property", "operationDayTemplateSettingLine", "model.oprDetailValueObject.code", code, "model.oprDetailValueObject.reportType", reportType, "model.oprDetailValueObject.wortName", name)));
	}

	/**
	 * Default times: a new setting takes the project chosen and the code's working hours; kept for the project, whose
	 * setting the page then finds (another project has none).
	 */
	@Test
	public void defaultTimes() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('DT40P', 'DT40P', '默认时效40', 3, '_DefaultCompanyOId')");
		open("DefaultTime");
		op("DefaultTime", "create", "project", "DT40P");
		assertTrue(op("DefaultTime", "save", "model.oprValueObject.endTime1", "17:30").contains("window.closeWindow()"));
		List<Object> kept = rows("select FOID, FSTARTTIME, FENDTIME, FSTARTTIME1, FENDTIME1 from TDEFAULTTIME where FPROJECT = 'DT40P'").get(0);
		assertEquals(Arrays.asList("9:00", "12:00", "13:00", "17:30"), kept.subList(1, 5));
		assertEquals("{\"returnValue\":\"" + kept.get(0) + "\",\"errors\":[]}", op("DefaultTime", "getDefaultTime", "project", "DT40P").trim());
		assertEquals("{\"returnValue\":\"true\",\"errors\":[]}", op("DefaultTime", "getDefaultTime", "project", "DT40X").trim());
	}

	/** Attention types: saving (and so validating) a default attention type clears the default of the others. */
	@Test
	public void attentionTypes() throws Throwable {
		open("AttentionType");
		for (String code : new String[] { "AT40A", "AT40B" }) {
			op("AttentionType", "create");
			assertNull(save("AttentionType", "code", code, "name", "关注" + code, "attentionDefault", "true"));
		}
		assertEquals(Arrays.asList(Arrays.asList("AT40A", false, 3), Arrays.asList("AT40B", true, 3)),
				rows("select FCODE, FATTENTIONDEFAULT, FSTATUS from TATTENTIONTYPE where FCODE like 'AT40%' order by FCODE"));
	}

	/** The signed-in user's staff member typed by its code into a screen's staff prompt, as the form does (other tests' staff fill the prompt's first page). */
	static void typeStaff(String action, String relation, String... oprVO) throws Throwable {
		java.util.Map<String, Object> p = org.evlaren.start.WebSupport.params("operation", "findByProperty", "MClassCode", "Staff", "activitycode", action,
				"relation", relation, "property", "code", "value", value("select TCODE from TSYSCORESTAFF where TOID = ?", ProjectSite.STAFF));
		p.putAll(org.evlaren.start.WebSupport.params((Object[]) oprVO));
		org.evlaren.start.WebSupport.post(ProjectSite.signIn(), "/Prompt.action", p);
	}

	/**
	 * The group's monthly summary collection keeps the departments it gathers; a new one of
	 * the month voids an approved one of the same department, and a submitted one refuses it.
	 */
	@Test
	public void groupMonthSummaryCollect() throws Throwable {
		open("GroupMonthSummaryCollect");
		String[] collect = { "planYear", "2026", "planMonth", "9", "collDepartments", DEPARTMENT, "collDepartments_name", "客服部" };
		op("GroupMonthSummaryCollect", "create");
		assertNull(save("GroupMonthSummaryCollect", collect));
		String first = (String) value("select c.FOID from TGROUPMONTHSUMMARYCOLLECT c join TGROUPMONTHSUMMARYCOLLECT_ORGUNIT d"
				+ " on d.FGROUPMONTHSUMMARYCOLLECTID = c.FOID where d.FORGUNITID = ?", DEPARTMENT);
		sql("UPDATE TGROUPMONTHSUMMARYCOLLECT SET FSTATUS = 3 WHERE FOID = ?", first);
		op("GroupMonthSummaryCollect", "create");
		assertNull(save("GroupMonthSummaryCollect", collect));
		assertEquals(7, ((Number) value("select FSTATUS from TGROUPMONTHSUMMARYCOLLECT where FOID = ?", first)).intValue());
		sql("UPDATE TGROUPMONTHSUMMARYCOLLECT SET FSTATUS = 2 WHERE FOID <> ?", first);
		op("GroupMonthSummaryCollect", "create");
		assertEquals("当前年月已经存在提交状态的总结汇总,请核实！", save("GroupMonthSummaryCollect", collect));
	}

	/**
	 * The tasks a quarter plan generates for a department (service getQuarterGenerateDataList,
	 * the quarter plan adjustment's generateTask) take its approved quarterly meeting schedules of
	 * the quarter not finished yet, with their cooperating departments (and the annual plan's lines
	 * of the department or its cooperation, when the plan settings allow children: none here).
	 */
	@Test
	public void quarterTasksTakeMeetingSchedules() throws Throwable {
		sql("INSERT INTO TMEETINGSCHEDULE (FOID, FNAME, FTASKSINGLEOID, FRESPONSEDEPART, FPLANBEGINDATE, FPLANENDDATE, FREALBEGINDATE, FREALENDDATE, FPROGRESS,"
				+ " FWHETHERQUARTER, FSTATUS, FCOMPANYOID) VALUES ('P30BMS', '季度经营会', 'P30BMS-T', ?, DATE '2028-04-10', DATE '2028-05-20', DATE '2028-04-10',"
				+ " DATE '2028-05-20', 40, 1, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TMEETINGSCHEDULE_DEPART (FMEETINGSCHEDULE, FDEPART) VALUES ('P30BMS', ?)", DEPARTMENT);
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		params.add(new ServiceParam("_DefaultCompanyOId", String.class));
		params.add(new ServiceParam(DEPARTMENT, String.class));
		params.add(new ServiceParam(2028, int.class));
		params.add(new ServiceParam((short) 2, short.class));
		params.add(new ServiceParam(null, String.class));
		ServiceInvoker invoker = (ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker");
		List<QuarterPlanEditLineVO> tasks = (List<QuarterPlanEditLineVO>) invoker.servcieInvoker("QuarterPlanAdjust", "getQuarterGenerateDataList", params);
		List<Object> meetings = new ArrayList<Object>();
		for (QuarterPlanEditLineVO task : tasks) {
			if ("P30BMS-T".equals(task.getTaskSingleOid())) {
				meetings.add(Arrays.asList(task.getName(), task.getPlanType(), ((DepartmentVO) task.getCoorDepart().iterator().next()).getOid()));
			}
		}
		assertEquals(Arrays.asList(Arrays.asList("季度经营会", (short) 5, DEPARTMENT)), meetings);
	}

	/**
	 * A month plan adjustment's 生成 (insertGeneratePlan) posted from its form as the page posts it: generateTask's inputs
	 * beside it go with generateTask's button only, so 生成 generates from the voucher's own department, year and month (its company
	 * generating by department and carrying the month before's unfinished tasks): the task of April comes in. Before, the form
	 * posted generateTask's empty inputs with it and the code answered For input string "". generateTask with them filled still runs.
	 */
	@Test
	public void monthAdjustGeneratesFromItsFormWithOtherInputsLeftEmpty() throws Throwable {
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS, FCOMPANYOID) VALUES ('W75P_CO', 'W75P', 'W75P公司', 'W75P', 1, 0, 0, 0, 0, 3, 'W75P_CO')");
		sql("INSERT INTO TPLANMANAGESYSTEMSET (FOID, FSPECIALPLAN, FALLOWIMPORTLASMONTHUNFINISHPLAN, FDEPARTMENTMONTHGENERATE, FCOMPANYOID) VALUES ('W75P_PMS', 0, 1, 1, 'W75P_CO')");
		for (int month = 4; month <= 5; month++) {
			sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FGESTOR, FVERSIONNUM, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
					+ " VALUES (?, ?, 2059, ?, ?, ?, 10, ?, 'W75P_CO', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", "W75P_MA" + month, "W75P_MA" + month, month, DEPARTMENT, ProjectSite.STAFF, month == 4 ? 3 : 1);
		}
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FNAME, FCODE, FLEAF, FSTRUID, FRESPONSEDEPART, FCONTROLLEVEL, FPLANBEGINDATE, FPLANENDDATE, FTASKSCORE, FSCHEDULE,"
				+ " FOPERATIONSTATUS, FPROGRESSSTATUS, FTASKSINGLEOID, FPLANCLASSIFY, FSTATUS, FCOMPANYOID) VALUES ('W75P_MAL', 'W75P_MA4', 'W75P四月未完', 'W75P-1', 1, '1001', ?, 1,"
				+ " DATE '2059-04-01', DATE '2059-04-30', 0, 50, 1, 1, 'W75P_T', 1, 3, 'W75P_CO')", DEPARTMENT);
		open("MonthPlanAdjustInfo");
		String form = op("MonthPlanAdjustInfo", "modify", "oid", "W75P_MA5");
		assertNull(error(WebSupport.press(ProjectSite.signIn(), form, "insertGeneratePlan").body));
		ProjectSite.multipart("MonthPlanAdjustInfo", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"name\":\"monthPlanAdjustLine\",\"property\":\"monthPlanAdjustLine\",\"edit\":true}");
		String grid = ProjectSite.multipart("MonthPlanAdjustInfo", "getJqGridData", "isAjaxEvent", "true", "property", "monthPlanAdjustLine");
		assertTrue(grid, grid.contains("\"name\":\"W75P四月未完\"") && grid.contains("\"taskSingleOid\":\"W75P_T\""));
		String listed = WebSupport.press(ProjectSite.signIn(), form, "generateTask", "deptOid", DEPARTMENT, "planYear", "2059", "planMonth", "5").body;
		assertTrue(listed, error(listed) == null && listed.contains("generateTask: 完成"));
	}

	/** The co-operating departments and loop checkers set on a monthly adjustment's line in its dialog stay with the line once saved. */
	@Test
	public void monthAdjustLineKeepsItsDepartmentsAndCheckers() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FGESTOR, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('P37MA', 'P37MA', 2026, 10, ?, ?, 1, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FNAME, FLEAF, FSTRUID, FRESPONSEDEPART, FCONTROLLEVEL, FPLANBEGINDATE, FPLANENDDATE, FTASKSCORE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('P37MAL', 'P37MA', '交付准备', 1, '1001', ?, 1, DATE '2026-10-01', DATE '2026-10-31', 0, 1, '_DefaultCompanyOId')", DEPARTMENT);
		open("MonthPlanAdjustInfo");
		op("MonthPlanAdjustInfo", "modify", "oid", "P37MA");
		for (String[] v : new String[][] { { "1", ProjectSite.STAFF }, { "4", DEPARTMENT }, { "loopPeople", ProjectSite.STAFF } })
			op("MonthPlanAdjustInfo", "settingPlanLineValue", "poids", "P37MAL", "type", v[0], "soids", v[1], "snames", "x", "scodes", "x", "isAjaxEvent", "true");
		assertNull(error(op("MonthPlanAdjustInfo", "save")));
		assertEquals(Arrays.asList(Arrays.asList(DEPARTMENT, ProjectSite.STAFF)), rows("select d.FDEPART, p.FSTAFF from TMONTHPLANADJUSTLINE_COORDEPART d"
				+ " join TMONTHPLANADJUSTLINE_LOOPPEOPLE p on p.FMONTHPLANADJUSTLINE = d.FMONTHPLANADJUSTLINE where d.FMONTHPLANADJUSTLINE = 'P37MAL'"));
	}

	/** A monthly adjustment whose main task ends after the month saves with its subtask of the month still under 100, the subtask's progress kept. */
	@Test
	public void monthAdjustKeepsTheSubtasksProgressWhenSaved() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FGESTOR, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W80MA', 'W80MA', 2026, 10, ?, ?, 1, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		String line = "INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FNAME, FLEAF, FSTRUID, FSUBTASK, FSUPERIORTASK, FPARENTSCHEDULE, FRESPONSEDEPART, FCONTROLLEVEL,"
				+ " FPLANBEGINDATE, FPLANENDDATE, FTASKSCORE, FSTATUS, FCOMPANYOID) VALUES (?, 'W80MA', ?, ?, ?, ?, ?, ?, ?, 1, DATE '2026-10-01', ?, 0, 1, '_DefaultCompanyOId')";
		sql(line, "W80MAP", "主体结构", 0, "1001", 0, null, 0, DEPARTMENT, java.sql.Date.valueOf("2026-12-31"));
		sql(line, "W80MAS", "十层结构", 1, "10011001", 1, "W80MAP", 40, DEPARTMENT, java.sql.Date.valueOf("2026-10-20"));
		open("MonthPlanAdjustInfo");
		op("MonthPlanAdjustInfo", "modify", "oid", "W80MA");
		op("MonthPlanAdjustInfo", "settingPlanLineValue", "poids", "W80MAP,W80MAS", "type", "1", "soids", ProjectSite.STAFF, "snames", "x", "scodes", "x", "isAjaxEvent", "true");
		assertNull(error(op("MonthPlanAdjustInfo", "save")));
		assertEquals(Arrays.asList(Arrays.asList(40)), rows("select FPARENTSCHEDULE from TMONTHPLANADJUSTLINE where FOID = 'W80MAS'"));
	}

	/**
	 * The monthly summary's lines, made from the monthly plan's lines (changeMonthPlanEdit), keep once saved the lines' check
	 * persons, responsible persons and co-operating departments (the tables the plan book's deleteRelPlanInfo names for them).
	 */
	@Test
	public void monthSummaryLineKeepsItsPeopleAndDepartments() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FWEIGHTSUM, FSTATUS, FCOMPANYOID, FCREATETIME,"
				+ " FLASTUPDTIME) VALUES ('W6CMS', 'W6CMS', 2047, 3, ?, ?, 100, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FTASKCONTENT, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT, FPLANBEGINDATE, FPLANENDDATE)"
				+ " VALUES ('W6CMSL', 'W6CMS', 'W6CMSL', '协作巡检', '协作巡检', 'W6CMSL', 1, 1, 100, '2047-03-01', '2047-03-31')");
		sql("INSERT INTO TMONTHPLANADJUSTLINECHECKPERSONREL (FMONTHPLANADJUSTLINEOID, FSTAFFOID) VALUES ('W6CMSL', ?)", ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANADJUSTLINEPEOPLEREL (FMONTHPLANADJUSTLINEOID, FSTAFFOID) VALUES ('W6CMSL', ?)", ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANADJUSTLINE_COORDEPART (FMONTHPLANADJUSTLINE, FDEPART) VALUES ('W6CMSL', ?)", DEPARTMENT);
		open("MonthPlanSummaryInfo");
		op("MonthPlanSummaryInfo", "create");
		ProjectSite.choose("MonthPlanSummaryInfo", "monthPlanEdit", "MonthPlanAdjust", "W6CMS");
		assertNull(error(op("MonthPlanSummaryInfo", "changeMonthPlanEdit", "monthPlanEditOid", "W6CMS", "property", "monthPlanSummaryLine")));
		assertNull(save("MonthPlanSummaryInfo", "remark", "三月总结"));
		Object line = value("select l.FOID from TMONTHPLANSUMMARYLINE l join TMONTHPLANSUMMARY p on l.FPARENT = p.FOID where p.FMONTHPLANEDIT = 'W6CMS'");
		assertEquals("[[" + ProjectSite.STAFF + ", " + ProjectSite.STAFF + ", " + DEPARTMENT + "]]", rows("select"
				+ " (select FSTAFFOID from TMONTHPLANSUMMARYCHECKPERSONREL where FMONTHPLANSUMMARYLINEOID = ?),"
				+ " (select FSTAFFOID from TMONTHPLANSUMLINEPEOPLEREL where FMONTHPLANSUMLINEOID = ?),"
				+ " (select FDEPARTMENTOID from TCOORDEPARTPRETABLE where FTMONTHPLANSUMMARYLINEOID = ?)", line, line, line).toString());
	}

	/**
	 * A staff monthly plan's line generated from the staff's task of the month before (generateTask, insertGeneratePlan) takes
	 * the task's check person and its assessed flag, and keeps them once saved.
	 */
	@Test
	public void staffMonthPlanLineKeepsItsCheckPerson() throws Throwable {
		sql("INSERT INTO TSTAFFMONTHPLANBOOK (FOID, FCLASSCODE, FTASKSINGLEOID, FNAME, FRESPONSEPEOPLE, FPLANYEAR, FPLANMONTH, FOPERATIONSTATUS, FCONTROLLEVEL, FWEIGHT,"
				+ " FASSESS, FPLANBEGINDATE, FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES ('W6CSMB', 'StaffMonthPlanBook', 'W6CSMBT', '岗位复核', ?, 2047, 3, 1, 1, 100, 1,"
				+ " DATE '2047-03-01', DATE '2047-05-31', 3, '_DefaultCompanyOId')", ProjectSite.STAFF);
		sql("INSERT INTO TSTAFFMONTHPLANBOOKCHECKPERSONREL (FSTAFFMONTHPLANBOOKOID, FSTAFFOID) VALUES ('W6CSMB', ?)", ProjectSite.STAFF);
		open("StaffMonthPlan");
		op("StaffMonthPlan", "create");
		assertNull(error(ProjectSite.multipart("StaffMonthPlan", "generateTask", "staffOid", ProjectSite.STAFF, "planYear", "2047", "planMonth", "4", "taskOids", "''")));
		assertNull(error(ProjectSite.multipart("StaffMonthPlan", "insertGeneratePlan", "taskSingleOids", "'W6CSMBT'", "property", "staffMonthPlanLine")));
		assertNull(save("StaffMonthPlan", "voucherID", "W6CSM-04", "planYear", "2047", "planMonth", "4"));
		assertEquals("[[岗位复核, true, " + ProjectSite.STAFF + "]]", rows("select l.FNAME, l.FASSESS, r.FSTAFFOID from TSTAFFMONTHPLANLINE l join TSTAFFMONTHPLAN p on l.FPARENT = p.FOID"
				+ " left join TSTAFFMONTHPLANLINECHECKPERSONREL r on r.FSTAFFMONTHPLANLINEOID = l.FOID where p.FVOUCHERID = 'W6CSM-04'").toString());
	}

	/**
	 * The staff's task of the month before chosen in the generated tasks (insertGeneratePlan, which posts the chosen
	 * tasks and no property) becomes a line of the monthly plan, kept once saved (before: NPE at HdMain.createNewDetailValueObject, no line).
	 */
	@Test
	public void staffMonthPlanLineGeneratedWithoutProperty() throws Throwable {
		sql("INSERT INTO TSTAFFMONTHPLANBOOK (FOID, FCLASSCODE, FTASKSINGLEOID, FNAME, FRESPONSEPEOPLE, FPLANYEAR, FPLANMONTH, FOPERATIONSTATUS, FCONTROLLEVEL, FWEIGHT,"
				+ " FASSESS, FPLANBEGINDATE, FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES ('W4R4DSMB', 'StaffMonthPlanBook', 'W4R4DSMBT', 'W4R4D岗位巡查', ?, 2049, 6, 1, 1, 100, 1,"
				+ " DATE '2049-06-01', DATE '2049-07-31', 3, '_DefaultCompanyOId')", ProjectSite.STAFF);
		open("StaffMonthPlan");
		op("StaffMonthPlan", "create");
		assertNull(error(ProjectSite.multipart("StaffMonthPlan", "generateTask", "staffOid", ProjectSite.STAFF, "planYear", "2049", "planMonth", "7", "taskOids", "''")));
		assertNull(error(ProjectSite.multipart("StaffMonthPlan", "insertGeneratePlan", "taskSingleOids", "'W4R4DSMBT'")));
		assertNull(save("StaffMonthPlan", "voucherID", "W4R4DSM-07", "planYear", "2049", "planMonth", "7"));
		assertEquals("[[W4R4D岗位巡查, W4R4DSMBT, 100]]", rows("select l.FNAME, l.FTASKSINGLEOID, CAST(l.FWEIGHT AS INT) from TSTAFFMONTHPLANLINE l join TSTAFFMONTHPLAN p on l.FPARENT = p.FOID"
				+ " where p.FVOUCHERID = 'W4R4DSM-07'").toString());
	}

	/** 031 (detail lines): a line added to an audit plan summary on its screen: the lines list answers the task posted. */
	@Test
	public void auditPlanSummaryLineAdded() throws Throwable {
		op("AuditProjectPlanSummary", "create");
		op("AuditProjectPlanSummary", "createDetail", "property", "auditProjectPlanSummaryLine");
		String list = op("AuditProjectPlanSummary", "saveDetail", "property", "auditProjectPlanSummaryLine", "model.oprDetailValueObject.name", "审计任务AP31");
		assertNull(error(list));
		assertTrue(list, list.contains("<body class=\"detaillist\"") && list.contains(">审计任务AP31<"));
	}

	/**
	 * The summary of a project's audited plans, created for a company and the project, lists the leaf lines of the project's
	 * special plan in force in struid order (its query ends "UNION ... order by mx.fstruid"), and the save keeps them with the
	 * lines' responsible department as the summary's department (its set, its oids and its names).
	 */
	@Test
	public void auditPlanSummaryOfAProject() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('W1APS', 'W1APS', '汇总项目', 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		sql("INSERT INTO TPROJECTPLAN (FOID, FNAME, FPLANTYPE, FPROJECT, FRESPONSEDEPART, FSRCVOUCHEROID, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W1APSP', '专项计划', 2, 'W1APS', ?, 'W1APSM', 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT);
		for (String[] l : new String[][] { { "W1APS3", "0003", "竣工" }, { "W1APS1", "0001", "开工" }, { "W1APS2", "0002", "封顶" } }) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FID, FNAME, FPARENT, FPROJECT, FRESPONSEDEPART, FISLEAF, FPLANTYPE, FOPERATIONSTATUS, FPLANBEGINDATE, FPLANENDDATE,"
					+ " FSTRUID, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, 'W1APSP', 'W1APS', ?, 1, 2, 1, DATE '2026-01-01', DATE '2026-02-01', ?, 3, '_DefaultCompanyOId')",
					l[0], l[0], l[2], DEPARTMENT, l[1]);
		}
		open("AuditProjectPlanSummary");
		op("AuditProjectPlanSummary", "create", "company", "_DefaultCompanyOId", "project", "W1APS");
		assertNull(error(op("AuditProjectPlanSummary", "save")));
		assertEquals(Arrays.asList(Arrays.asList(1, "0001", "开工", "W1APS1"), Arrays.asList(2, "0002", "封顶", "W1APS2"), Arrays.asList(3, "0003", "竣工", "W1APS3")),
				rows("select l.FINDEX, l.FSTRUID, l.FNAME, l.FSRCVOUCHERLINEOID from TAUDITPROJECTPLANSUMMARYLINE l join TAUDITPROJECTPLANSUMMARY p on l.FPARENT = p.FOID"
						+ " where p.FPROJECT = 'W1APS' order by l.FINDEX"));
		assertEquals(Arrays.asList(Arrays.asList(DEPARTMENT + ",", "客服部", true, DEPARTMENT)), rows("select p.FSUMMARYDEPARTSTR, p.FSUMMARYDEPARTNAMES,"
				+ " p.FISSUMMARYDEPART, d.FDEPART from TAUDITPROJECTPLANSUMMARY p left join TAUDITPROJECTPLANSUMMARY_SUMMARYDEPART d on d.FAUDITPROJECTPLANSUMMARY = p.FOID"
				+ " where p.FPROJECT = 'W1APS'"));
	}

	/**
	 * 031 audit plan summary: the given SQL reads a plan line's flags as numbers ("1".equals): milestone, key, key path, automatic plan,
	 * work results, template, feedback and all tasks are kept on the summary line of the line that has them (before: BIT, every flag saved false).
	 */
	@Test
	public void auditPlanSummaryKeepsLineFlags() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('W1BQ', 'W1BQ', '标志项目', 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		sql("INSERT INTO TPROJECTPLAN (FOID, FNAME, FPLANTYPE, FPROJECT, FRESPONSEDEPART, FSRCVOUCHEROID, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W1BR', '专项计划', 2, 'W1BQ', ?, 'W1BRM', 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT);
		for (String[] l : new String[][] { { "W1BL1", "0001", "1" }, { "W1BL2", "0002", "0" } }) {
			Integer flag = Integer.valueOf(l[2]);
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FID, FNAME, FPARENT, FPROJECT, FRESPONSEDEPART, FISLEAF, FPLANTYPE, FOPERATIONSTATUS, FPLANBEGINDATE, FPLANENDDATE,"
					+ " FSTRUID, FISMILESTONE, FISKEY, FKEYPATH, FAUTOPLAN, FWORKRESULTS, FWHETHERTEMPLATE, FBACKFEED, FALLTASKSTATUS, FSTATUS, FCOMPANYOID)"
					+ " VALUES (?, ?, ?, 'W1BR', 'W1BQ', ?, 1, 2, 1, DATE '2026-01-01', DATE '2026-02-01', ?, ?, ?, ?, ?, ?, ?, ?, ?, 3, '_DefaultCompanyOId')",
					l[0], l[0], l[0], DEPARTMENT, l[1], flag, flag, flag, flag, flag, flag, flag, flag);
		}
		open("AuditProjectPlanSummary");
		op("AuditProjectPlanSummary", "create", "company", "_DefaultCompanyOId", "project", "W1BQ");
		assertNull(error(op("AuditProjectPlanSummary", "save")));
		assertEquals("[[W1BL1, true, true, true, true, true, true, true, true], [W1BL2, false, false, false, false, false, false, false, false]]",
				rows("select l.FSRCVOUCHERLINEOID, l.FISMILESTONE, l.FISKEY, l.FKEYPATH, l.FAUTOPLAN, l.FWORKRESULTS, l.FWHETHERTEMPLATE, l.FBACKFEED, l.FALLTASKSTATUS"
						+ " from TAUDITPROJECTPLANSUMMARYLINE l join TAUDITPROJECTPLANSUMMARY p on l.FPARENT = p.FOID where p.FPROJECT = 'W1BQ' order by l.FINDEX").toString());
	}

	/**
	 * Month plan feedback: its conditions read the company's meeting plan switch (TPLANMANAGESYSTEMSET.FMEETINGTOPLAN) as a number
	 * (Integer.valueOf(fmeetingtoplan.toString()) == 1); with the switch off the plan class condition is offered (before: BIT, the
	 * conditions failed with NumberFormatException for "false" and the report page showed none).
	 */
	@Test
	public void monthPlanFeedBackReadsTheMeetingSwitch() throws Throwable {
		op("PlanManageSystemSet", "initial");
		assertNull(save("PlanManageSystemSet", "meetingtoplan", "false"));
		WebSupport.Client c = ProjectSite.signIn();
		assertEquals(302, WebSupport.get(c, "/activity?activityCode=VirtualMain&nodeCode=MENU_MonthPlanFeedBack%24MonthPlanFeedBack").status);
		String page = WebSupport.get(c, "/MonthPlanFeedBack.action?operation=initial&activitycode=MonthPlanFeedBack&virtual=true").body;
		assertTrue(page, page.contains("<label>计划分类 <input name=\"taskClass\" value=\"m,3,7\"/></label>"));
	}

	/**
	 * A department's yearly plan with a task entered in the grid of its lines as the form's grid posts it, kept with the
	 * plan; before, the grid had no column (no sub-class item of comYearPlanEditLine) and the posted line's fields were never set.
	 */
	@Test
	public void comYearPlanLineEnteredInItsGrid() throws Throwable {
		sql("MERGE INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FORGOID, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('PMSL40', 1, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		open("ComYearPlanEdit");
		op("ComYearPlanEdit", "create");
		ProjectSite.multipart("ComYearPlanEdit", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"comYearPlanEditLine\",\"edit\":true}");
		assertNull(error(ProjectSite.multipart("ComYearPlanEdit", "save", "model.oprValueObject.planYear", "2051", "JsonDataSrc_comYearPlanEditLine",
				"[" + line("W7NCYL1", "name", "W7N年度交付", "standard", "W7N交付验收", "planBeginDate", "2051-03-01", "planEndDate", "2051-06-30") + "]")));
		assertEquals("[[W7N年度交付, W7N交付验收, 2051-03-01, 2051-06-30]]", rows("select l.FNAME, l.FSTANDARD, CAST(l.FPLANBEGINDATE AS DATE), CAST(l.FPLANENDDATE AS DATE)"
				+ " from TCOMYEARPLANEDITLINE l join TCOMYEARPLANEDIT p on l.FPARENT = p.FOID where p.FPLANYEAR = 2051").toString());
	}

	/**
	 * A department's yearly plan takes the department's unfinished project plan tasks of its year (importProjectPlan, the
	 * import menu's second entry): a level-1 task comes in as a group task from the project with its standard and progress and is
	 * kept with the plan. Before, the import failed at HdMain.createNewDetailValueObject (no detail class: the plan's lines were
	 * no composite part).
	 */
	@Test
	public void comYearPlanImportsProjectPlan() throws Throwable {
		sql("MERGE INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FORGOID, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('PMSL40', 1, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FVOUCHERDATE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W7NPP', 'W7NPP', 'W7N总体计划', 1, ?, CURRENT_DATE, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", PROJECT);
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FPROJECT, FRESPONSEDEPART, FISLEAF, FCONTROLLEVEL, FPLANBEGINDATE, FPLANENDDATE, FPROGRESS, FSTANDARD,"
				+ " FSTRUID, FSTATUS, FCOMPANYOID) VALUES ('W7NPPL', 'W7NPPL', 'W7N主体封顶', 'W7NPP', ?, ?, 1, 1, DATE '2052-02-01', DATE '2052-05-31', 20, 'W7N封顶验收',"
				+ " '0001', 3, '_DefaultCompanyOId')", PROJECT, DEPARTMENT);
		open("ComYearPlanEdit");
		op("ComYearPlanEdit", "create");
		assertNull(error(op("ComYearPlanEdit", "importProjectPlan", "model.oprValueObject.planYear", "2052")));
		assertNull(save("ComYearPlanEdit", "planYear", "2052"));
		assertEquals("[[" + PROJECT + ", W7N封顶验收, true, true, 20, 2052-05-31]]", rows("select l.FPROJECT, l.FSTANDARD, l.FGROUPIMPORT, l.FPROPLAN, l.FPROGESS,"
				+ " CAST(l.FPLANENDDATE AS DATE) from TCOMYEARPLANEDITLINE l join TCOMYEARPLANEDIT p on l.FPARENT = p.FOID where p.FPLANYEAR = 2052").toString());
	}

	/**
	 * A department's monthly plan takes the unfinished tasks of its plan of the month before (generateTask): the task comes in
	 * as a carried monthly task (plan type and type 3) naming its source line, and is kept with the plan (the month before is
	 * summed up, as the save asks). Before, generateTask failed at HdMain.createNewDetailValueObject (no detail class).
	 */
	@Test
	public void monthPlanGeneratesTasks() throws Throwable {
		sql("MERGE INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FORGOID, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('PMSL40', 1, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TMONTHPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSUMMARYMAN, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W7NMP', 'W7NMP', 2053, 3, ?, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANEDITLINE (FOID, FPARENT, FTASKCONTENT, FNAME, FPLANBEGINDATE, FPLANENDDATE, FFINALLYPERCENT, FPLANTYPE, FASSESS, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W7NMPL', 'W7NMP', 'W7N三月任务', 'W7N三月任务', DATE '2053-03-05', DATE '2053-03-25', 50, 1, 0, 3, '_DefaultCompanyOId')");
		open("MonthPlanEdit");
		op("MonthPlanEdit", "create");
		assertNull(error(op("MonthPlanEdit", "generateTask", "model.oprValueObject.planYear", "2053", "model.oprValueObject.planMonth", "4")));
		assertNull(save("MonthPlanEdit", "planYear", "2053", "planMonth", "4"));
		assertEquals("[[W7N三月任务, 3, 3, W7NMPL]]", rows("select l.FTASKCONTENT, l.FPLANTYPE, l.FTYPE, l.FTASKSINGLEOID from TMONTHPLANEDITLINE l"
				+ " join TMONTHPLANEDIT p on l.FPARENT = p.FOID where p.FPLANYEAR = 2053 and p.FPLANMONTH = 4").toString());
	}

	/**
	 * A department's quarterly plan with an assessed task entered in the grid of its lines as the form's grid posts it;
	 * the save gives the new task its id as a quarterly task. Before, the grid had no column (no sub-class item of
	 * quarterPlanAdjustLine) and the posted line's fields were never set.
	 */
	@Test
	public void quarterPlanLineEnteredInItsGrid() throws Throwable {
		open("QuarterPlanAdjust");
		op("QuarterPlanAdjust", "create");
		ProjectSite.multipart("QuarterPlanAdjust", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"quarterPlanAdjustLine\",\"edit\":true}");
		assertNull(error(ProjectSite.multipart("QuarterPlanAdjust", "save", "model.oprValueObject.planYear", "2054", "model.oprValueObject.planQuarter", "1",
				"JsonDataSrc_quarterPlanAdjustLine", "[" + line("W7NQPL1", "name", "W7N一季度交付", "controlLevel", "1", "operationStatus", "1", "assess", "true",
						"weight", "100", "planBeginDate", "2054-01-05", "planEndDate", "2054-03-20") + "]")));
		assertEquals("[[W7N一季度交付, 1, 100, 2054-03-20, QuarterPlanEditLine, true]]", rows("select l.FNAME, l.FCONTROLLEVEL, l.FWEIGHT, CAST(l.FPLANENDDATE AS DATE), l.FCLASSCODE,"
				+ " l.FTASKSINGLEOID IS NOT NULL from TQUARTERPLANADJUSTLINE l join TQUARTERPLANADJUST p on l.FPARENT = p.FOID where p.FPLANYEAR = 2054 and p.FPLANQUARTER = 1").toString());
	}

	/**
	 * A department's monthly adjustment with a task entered in the grid of its lines as the form's grid posts it, the
	 * responsible department picked in the grid's picker (the save refuses a line of another department); the save numbers it.
	 * Before, the grid had no column (no sub-class item of monthPlanAdjustLine) and the posted line's fields were never set.
	 */
	@Test
	public void monthPlanAdjustLineEnteredInItsGrid() throws Throwable {
		open("MonthPlanAdjustInfo");
		op("MonthPlanAdjustInfo", "create");
		ProjectSite.multipart("MonthPlanAdjustInfo", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"name\":\"monthPlanAdjustLine\",\"property\":\"monthPlanAdjustLine\",\"edit\":true}");
		String[] fields = { "model.oprValueObject.planYear", "2056", "model.oprValueObject.planMonth", "3", "JsonDataSrc_monthPlanAdjustLine", "[" + line("W2PMAL1", "name",
				"W2P三月交付", "struId", "1001", "leaf", "true", "controlLevel", "1", "weight", "100", "responseDepart", "客服部,W2P," + DEPARTMENT, "planBeginDate", "2056-03-02", "planEndDate", "2056-03-25") + "]" };
		assertEquals("【W2P三月交付】责任人不能为空,请核实!", error(ProjectSite.multipart("MonthPlanAdjustInfo", "save", fields)));
		op("MonthPlanAdjustInfo", "settingPlanLineValue", "poids", "W2PMAL1", "type", "1", "soids", ProjectSite.STAFF, "snames", "x", "scodes", "x", "isAjaxEvent", "true");
		assertNull(error(ProjectSite.multipart("MonthPlanAdjustInfo", "save", fields)));
		assertEquals("[[W2P三月交付, " + DEPARTMENT + ", 100, 2056-03-25, 24, " + ProjectSite.STAFF + "]]", rows("select l.FNAME, l.FRESPONSEDEPART, l.FWEIGHT,"
				+ " CAST(l.FPLANENDDATE AS DATE), CAST(l.FTIMELIMIT AS INT), r.FSTAFFOID from TMONTHPLANADJUSTLINE l join TMONTHPLANADJUST p on l.FPARENT = p.FOID"
				+ " left join TMONTHPLANADJUSTLINEPEOPLEREL r on r.FMONTHPLANADJUSTLINEOID = l.FOID where p.FPLANYEAR = 2056 and p.FPLANMONTH = 3").toString());
	}

	/**
	 * A meeting plan, a temporary plan and a leader-assigned plan (MeetPlanManagement and its two subclasses, one path: the
	 * master plan's save with no project) with a task entered in the grid of their lines as the form's grid posts it, kept with the
	 * plan of the screen's plan type; before, the grid had no column (no sub-class item of projectPlanLine) and the posted line's
	 * fields were never set.
	 */
	@Test
	public void companyPlanLinesEnteredInTheirGrid() throws Throwable {
		for (String[] s : new String[][] { { "MeetPlanManagement", "W2P会议计划", "3" }, { "TemporaryPlanManager", "W2P临时计划", "7" },
				{ "LeaderaAssignPlanManager", "W2P领导交办", "9" } }) {
			open(s[0]);
			op(s[0], "create");
			ProjectSite.multipart(s[0], "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"projectPlanLine\",\"edit\":true}");
			assertNull(error(ProjectSite.multipart(s[0], "save", "model.oprValueObject.name", s[1], "JsonDataSrc_projectPlanLine", "[" + line("W2PPPL" + s[2],
					"taskSingleOid", "W2PT" + s[2], "planType", s[2], "struid", "0001", "name", s[1] + "任务", "planBeginDate", "2057-05-06", "planEndDate", "2057-05-20") + "]")));
			assertEquals("[[" + s[2] + ", " + s[1] + "任务, W2PT" + s[2] + ", 2057-05-20]]", rows("select p.FPLANTYPE, l.FNAME, l.FTASKSINGLEOID, CAST(l.FPLANENDDATE AS DATE)"
					+ " from TPROJECTPLAN p join TPROJECTPLANLINE l on l.FPARENT = p.FOID where p.FNAME = ?", s[1]).toString());
		}
	}

	/**
	 * A monthly summary's line made from the plan's line (changeMonthPlanEdit) with its final percent typed into the grid
	 * of the summary's lines; the save scores the summary from it (percent times weight). Before, the grid had no column (no
	 * sub-class item of monthPlanSummaryLine) and the typed percent never reached the line.
	 */
	@Test
	public void monthSummaryScoredFromItsGrid() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FWEIGHTSUM, FSTATUS, FCOMPANYOID, FCREATETIME,"
				+ " FLASTUPDTIME) VALUES ('W2PMS', 'W2PMS', 2058, 4, ?, ?, 100, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FTASKCONTENT, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT, FASSESS, FPLANBEGINDATE,"
				+ " FPLANENDDATE) VALUES ('W2PMSL', 'W2PMS', 'W2PMSL', 'W2P巡检', 'W2P巡检', 'W2PMSL', 1, 1, 100, 1, '2058-04-01', '2058-04-30')");
		open("MonthPlanSummaryInfo");
		op("MonthPlanSummaryInfo", "create");
		ProjectSite.choose("MonthPlanSummaryInfo", "monthPlanEdit", "MonthPlanAdjust", "W2PMS");
		assertNull(error(op("MonthPlanSummaryInfo", "changeMonthPlanEdit", "monthPlanEditOid", "W2PMS", "property", "monthPlanSummaryLine")));
		ProjectSite.multipart("MonthPlanSummaryInfo", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"monthPlanSummaryLine\",\"edit\":true}");
		String grid = ProjectSite.multipart("MonthPlanSummaryInfo", "getJqGridData", "isAjaxEvent", "true", "property", "monthPlanSummaryLine");
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"(?:primary_)?oid\":\"([^\"]+)\"").matcher(grid);
		assertTrue(grid, oid.find());
		assertNull(error(ProjectSite.multipart("MonthPlanSummaryInfo", "save", "model.oprValueObject.remark", "W2P四月总结", "JsonDataSrc_monthPlanSummaryLine",
				"[{\"oid\":\"" + oid.group(1) + "\",\"finallyPercent\":\"85\"}]")));
		assertEquals("[[85, 85]]", rows("select CAST(l.FFINALLYPERCENT AS INT), CAST(p.FSCORE AS INT) from TMONTHPLANSUMMARYLINE l join TMONTHPLANSUMMARY p"
				+ " on l.FPARENT = p.FOID where p.FMONTHPLANEDIT = 'W2PMS'").toString());
	}

	/**
	 * A staff member's monthly plan with a task entered in the grid of its lines as the form's grid posts it, kept with the
	 * plan; before, the grid had no column (no sub-class item of staffMonthPlanLine) and the posted line's fields were never set.
	 */
	@Test
	public void staffMonthPlanLineEnteredInItsGrid() throws Throwable {
		open("StaffMonthPlan");
		op("StaffMonthPlan", "create");
		ProjectSite.multipart("StaffMonthPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"staffMonthPlanLine\",\"edit\":true}");
		assertNull(error(ProjectSite.multipart("StaffMonthPlan", "save", "model.oprValueObject.voucherID", "W2PSM-05", "model.oprValueObject.planYear", "2059",
				"model.oprValueObject.planMonth", "5", "JsonDataSrc_staffMonthPlanLine", "[" + line("W2PSML1", "name", "W2P岗位巡检", "controlLevel", "1", "assess", "true", "weight", "100",
						"planBeginDate", "2059-05-04", "planEndDate", "2059-05-29") + "]")));
		assertEquals("[[W2P岗位巡检, true, 100, 2059-05-29]]", rows("select l.FNAME, l.FASSESS, l.FWEIGHT, CAST(l.FPLANENDDATE AS DATE) from TSTAFFMONTHPLANLINE l"
				+ " join TSTAFFMONTHPLAN p on l.FPARENT = p.FOID where p.FVOUCHERID = 'W2PSM-05'").toString());
	}

	/**
	 * A department's quarterly plan takes an unfinished task of its plan in force of the quarter before (generateTask, then
	 * insertGeneratePlan with the task chosen) with the task's responsible person; saved in force, the quarter's book line
	 * (QuarterPlanEditDomain.saveDeptMonthPlanBook) keeps that person. Before, QuarterPlanEditLineVO.responsePeople was unmapped:
	 * the line of the quarter before came back from the database with no one, and the new book line kept no one.
	 */
	@Test
	public void quarterPlanCarriesItsResponsiblePeople() throws Throwable {
		sql("INSERT INTO TQUARTERPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FSUMMARYMAN, FSTATUS, FCOMPANYOID) VALUES ('W7NQE', 'W7NQE', 2055, 1,"
				+ " ?, ?, 3, '_DefaultCompanyOId')", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TQUARTERPLANEDITLINE (FOID, FPARENT, FNAME, FSTANDARD, FCONTROLLEVEL, FWEIGHT, FPROGRESS, FOPERATIONSTATUS, FTASKSINGLEOID, FCLASSCODE, FINDEX,"
				+ " FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FSTATUS, FCOMPANYOID) VALUES ('W7NQEL', 'W7NQE', 'W7N跨季任务', 'W7N完成', 1, 100, 40, 1, 'W7NQT',"
				+ " 'QuarterPlanEditLine', 1, 2055, 1, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TQUARTERPLANEDITLINEPEOPLEREL (FQUARTERPLANEDITLINEOID, FSTAFFOID) VALUES ('W7NQEL', ?)", ProjectSite.STAFF);
		open("QuarterPlanAdjust");
		op("QuarterPlanAdjust", "create");
		assertNull(error(op("QuarterPlanAdjust", "generateTask", "staffOid", DEPARTMENT, "companyOid", "_DefaultCompanyOId", "planYear", "2055", "planQuarter", "2",
				"taskOids", "")));
		// the chosen tasks' ids, each with one character on either side (insertGeneratePlan strips them)
		assertNull(error(op("QuarterPlanAdjust", "insertGeneratePlan", "taskSingleOids", "(W7NQT)")));
		assertNull(save("QuarterPlanAdjust", "planYear", "2055", "planQuarter", "2"));
		assertEquals("[[W7N跨季任务, " + ProjectSite.STAFF + "]]", rows("select l.FNAME, r.FSTAFFOID from TQUARTERPLANEDITLINE l join TQUARTERPLANEDIT p on l.FPARENT = p.FOID"
				+ " join TQUARTERPLANEDITLINEPEOPLEREL r on r.FQUARTERPLANEDITLINEOID = l.FOID where p.FPLANYEAR = 2055 and p.FPLANQUARTER = 2").toString());
	}

	/**
	 * A monthly adjustment holding a line with an operation status (1, added) opened again: its grid's rows are
	 * coloured by the status (OperationStatusCon.getOperationStatusColor reads operationStatusColors of AppUI.json, white for a
	 * status it does not name). Before, the file had no such key and the grid's reload threw (MonthPlanAdjustInfoMain.getJqGridJsonData).
	 */
	@Test
	public void monthPlanAdjustGridShowsItsOperationStatus() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FGESTOR, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W7R2AH', 'W7R2AH', 2071, 6, ?, ?, 1, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FNAME, FTASKSINGLEOID, FLEAF, FSTRUID, FRESPONSEDEPART, FCONTROLLEVEL, FOPERATIONSTATUS, FPLANBEGINDATE,"
				+ " FPLANENDDATE, FTASKSCORE, FSTATUS, FCOMPANYOID) VALUES ('W7R2AL', 'W7R2AH', 'W7R2新增任务', 'W7R2AT', 1, '1001', ?, 1, 1, DATE '2071-06-01',"
				+ " DATE '2071-06-30', 0, 1, '_DefaultCompanyOId')", DEPARTMENT);
		open("MonthPlanAdjustInfo");
		op("MonthPlanAdjustInfo", "modify", "oid", "W7R2AH");
		ProjectSite.multipart("MonthPlanAdjustInfo", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"name\":\"monthPlanAdjustLine\",\"property\":\"monthPlanAdjustLine\",\"edit\":true}");
		net.sf.json.JSONArray grid = net.sf.json.JSONObject.fromObject(ProjectSite.multipart("MonthPlanAdjustInfo", "getJqGridData", "isAjaxEvent", "true", "property",
				"monthPlanAdjustLine")).getJSONArray("rows");
		assertEquals(1, grid.size());
		assertEquals("[W7R2新增任务, #FFFFFF]", Arrays.asList(grid.getJSONObject(0).get("name"), grid.getJSONObject(0).get("operationStatusColor")).toString());
	}

	/**
	 * In a process (on an activity of its own of the quarterly plan screen): a department's quarterly plan takes an
	 * unfinished task of the quarter before (generateTask, then insertGeneratePlan with the task chosen) with its responsible
	 * person and co-operating department, is submitted and approved; the approval (QuarterPlanEditDomain.saveDeptMonthPlanBook)
	 * writes the task into the quarter's book with that person and department. Before, QuarterPlanAdjustLineVO.responsePeople and
	 * coorDepart and QuarterPlanEditLineVO.coorDepart were unmapped: the submitted line was stored without them, and the book
	 * line written at the approval kept no one and no department.
	 */
	@Test
	public void quarterPlanApprovedWithItsPeopleAndDepartments() throws Throwable {
		sql("INSERT INTO TQUARTERPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FSTATUS, FCOMPANYOID) VALUES ('W7R2QEH', 'W7R2QEH', 2061, 1, ?, 3,"
				+ " '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TQUARTERPLANEDITLINE (FOID, FPARENT, FNAME, FSTANDARD, FCONTROLLEVEL, FWEIGHT, FPROGRESS, FOPERATIONSTATUS, FTASKSINGLEOID, FCLASSCODE, FINDEX,"
				+ " FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FSTATUS, FCOMPANYOID) VALUES ('W7R2QEL', 'W7R2QEH', 'W7R2跨季协作', 'W7R2完成', 1, 100, 40, 1, 'W7R2QT',"
				+ " 'QuarterPlanEditLine', 1, 2061, 1, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TQUARTERPLANEDITLINEPEOPLEREL (FQUARTERPLANEDITLINEOID, FSTAFFOID) VALUES ('W7R2QEL', ?)", ProjectSite.STAFF);
		sql("INSERT INTO TDEPTQUARTERPLANLINEDEPTREL (FQUARTERPLANEDITLINEOID, FDEPARTMENTOID) VALUES ('W7R2QEL', ?)", DEPARTMENT);
		sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_W7R2QuarterPlanAdjust', 'W7R2QuarterPlanAdjust', '季度计划', 1, 0, 0, 1, 1, 0, 'MC_QuarterPlanAdjust', 'MUM_QuarterPlanAdjust', 'MQS_QuarterPlanAdjust')");
		process("W7R2QuarterPlanAdjust", "MC_QuarterPlanAdjust");
		WebSupport.get(ProjectSite.signIn(), "/activity?activityCode=W7R2QuarterPlanAdjust");
		op("QuarterPlanAdjust", "create", "activitycode", "W7R2QuarterPlanAdjust");
		assertNull(error(op("QuarterPlanAdjust", "generateTask", "activitycode", "W7R2QuarterPlanAdjust", "staffOid", DEPARTMENT, "companyOid", "_DefaultCompanyOId",
				"planYear", "2061", "planQuarter", "2", "taskOids", "")));
		assertNull(error(op("QuarterPlanAdjust", "insertGeneratePlan", "activitycode", "W7R2QuarterPlanAdjust", "taskSingleOids", "(W7R2QT)")));
		assertNull(error(op("QuarterPlanAdjust", "save", "activitycode", "W7R2QuarterPlanAdjust", "model.oprValueObject.planYear", "2061",
				"model.oprValueObject.planQuarter", "2")));
		Object plan = value("select FOID from TQUARTERPLANADJUST where FPLANYEAR = 2061 and FPLANQUARTER = 2");
		assertEquals(2, ((Number) value("select FSTATUS from TQUARTERPLANADJUST where FOID = ?", plan)).intValue());
		approve("W7R2QuarterPlanAdjust", plan);
		assertEquals("[[W7R2跨季协作, " + ProjectSite.STAFF + ", " + DEPARTMENT + "]]", rows("select l.FNAME, r.FSTAFFOID, d.FDEPARTMENTOID from TQUARTERPLANEDITLINE l"
				+ " join TQUARTERPLANEDIT p on l.FPARENT = p.FOID left join TQUARTERPLANEDITLINEPEOPLEREL r on r.FQUARTERPLANEDITLINEOID = l.FOID"
				+ " left join TDEPTQUARTERPLANLINEDEPTREL d on d.FQUARTERPLANEDITLINEOID = l.FOID where p.FPLANYEAR = 2061 and p.FPLANQUARTER = 2").toString());
	}

	/** The oid of the line the grid of the lines' property shows first, as the form's grid reads its model and rows. */
	static String gridLineOid(String screen, String property) throws Throwable {
		ProjectSite.multipart(screen, "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
		String grid = ProjectSite.multipart(screen, "getJqGridData", "isAjaxEvent", "true", "property", property);
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"(?:primary_)?oid\":\"([^\"]+)\"").matcher(grid);
		assertTrue(grid, oid.find());
		return oid.group(1);
	}

	/**
	 * A quarterly plan in force opened on the evaluation screen and then on the assessment screen, each time the line's score
	 * typed into the grid of the plan's lines and saved (quarterPlanEdit_save): the line keeps both scores. Before, the grid had no
	 * column (no sub-class item of quarterPlanEditLine on either screen), its row no oid, and no typed score reached the line.
	 */
	@Test
	public void quarterPlanLineScoredInItsGrids() throws Throwable {
		sql("INSERT INTO TQUARTERPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W7R2QPH', 'W7R2QPH', 2062, 1, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT);
		sql("INSERT INTO TQUARTERPLANEDITLINE (FOID, FPARENT, FNAME, FCONTROLLEVEL, FWEIGHT, FASSESS, FINDEX, FPLANYEAR, FPLANQUARTER, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W7R2QPL', 'W7R2QPH', 'W7R2季度考评', 1, 100, 1, 1, 2062, 1, 3, '_DefaultCompanyOId')");
		for (String[] s : new String[][] { { "QuarterPlanEvaluate", "evaluateGrade", "86" }, { "QuarterPlanAssess", "grade", "90" } }) {
			open(s[0]);
			op(s[0], "modify", "oid", "W7R2QPH");
			String line = gridLineOid(s[0], "quarterPlanEditLine");
			assertNull(error(ProjectSite.multipart(s[0], "quarterPlanEdit_save", "JsonDataSrc_quarterPlanEditLine", "[{\"oid\":\"" + line + "\",\"" + s[1] + "\":\""
					+ s[2] + "\"}]")));
		}
		assertEquals("[[86, 90]]", rows("select CAST(FEVALUATEGRADE AS INT), CAST(FGRADE AS INT) from TQUARTERPLANEDITLINE where FOID = 'W7R2QPL'").toString());
	}

	/**
	 * A monthly plan in force opened on the evaluation screen and then on the assessment screen, each time the line's score
	 * typed into the grid of the plan's lines and saved (monthPlanEdit_save, which weighs the lines' scores): the line keeps both
	 * scores. Before, the grid had no column (no sub-class item of monthPlanEditLine on either screen), its row no oid, and no
	 * typed score reached the line.
	 */
	@Test
	public void monthPlanLineScoredInItsGrids() throws Throwable {
		sql("INSERT INTO TMONTHPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FGESTOR, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W7R2MPH', 'W7R2MPH', 2072, 5, ?, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANEDITLINE (FOID, FPARENT, FNAME, FCONTROLLEVEL, FWEIGHT, FASSESS, FINDEX, FPLANYEAR, FPLANMONTH, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W7R2MPL', 'W7R2MPH', 'W7R2月度考评', 1, 100, 1, 1, 2072, 5, 3, '_DefaultCompanyOId')");
		for (String[] s : new String[][] { { "MonthPlanEvaluate", "evaluateGrade", "84" }, { "MonthPlanAssess", "grade", "92" } }) {
			open(s[0]);
			op(s[0], "modify", "oid", "W7R2MPH");
			String line = gridLineOid(s[0], "monthPlanEditLine");
			assertNull(error(ProjectSite.multipart(s[0], "monthPlanEdit_save", "JsonDataSrc_monthPlanEditLine", "[{\"oid\":\"" + line + "\",\"" + s[1] + "\":\""
					+ s[2] + "\"}]")));
		}
		assertEquals("[[84, 92]]", rows("select CAST(FEVALUATEGRADE AS INT), CAST(FGRADE AS INT) from TMONTHPLANEDITLINE where FOID = 'W7R2MPL'").toString());
	}

	/**
	 * Monthly verify: a submitted monthly adjustment opened on the verify screen, its line's standard changed in the grid of
	 * its lines and saved: the line keeps it. Before, the grid had no column (no sub-class item of monthPlanAdjustLine on the verify
	 * screen), its row no oid, and nothing typed reached the line.
	 */
	@Test
	public void monthPlanVerifyLineChangedInItsGrid() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W7R2VH', 'W7R2VH', 2073, 7, ?, 2, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT);
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FNAME, FSTANDARD, FLEAF, FSTRUID, FRESPONSEDEPART, FCONTROLLEVEL, FWEIGHT, FINDEX, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W7R2VL', 'W7R2VH', 'W7R2月度核定', 'W7R2原标准', 1, '1001', ?, 1, 100, 1, 1, '_DefaultCompanyOId')", DEPARTMENT);
		open("MonthPlanVerify");
		assertNull(error(op("MonthPlanVerify", "modify", "oid", "W7R2VH")));
		String line = gridLineOid("MonthPlanVerify", "monthPlanAdjustLine");
		assertNull(error(ProjectSite.multipart("MonthPlanVerify", "save", "JsonDataSrc_monthPlanAdjustLine", "[{\"oid\":\"" + line + "\",\"standard\":\"W7R2核定标准\"}]")));
		assertEquals("[[W7R2月度核定, W7R2核定标准]]", rows("select FNAME, FSTANDARD from TMONTHPLANADJUSTLINE where FOID = 'W7R2VL'").toString());
	}

	/**
	 * A department's quarterly summary of its plan in force (the plan chosen, changeQuarterPlanAdjust) with the task's
	 * completion and remark typed into the grid of the summary's lines; the save puts the summary in force and its validate writes
	 * them to the task's line of the quarter's plan (QuarterPlanSummaryDomain). Before, the grid had no column (no sub-class item
	 * of quarterPlanSummaryLine), its row no oid, and nothing typed reached the line.
	 */
	@Test
	public void quarterSummaryLineEnteredInItsGrid() throws Throwable {
		sql("INSERT INTO TQUARTERPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FRESPONSEPEOPLE, FVERSIONNUM, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W7R2QSH', 'W7R2QSH', 2063, 3, ?, ?, 10, 3, '_DefaultCompanyOId')", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TQUARTERPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT, FPLANBEGINDATE, FPLANENDDATE)"
				+ " VALUES ('W7R2QSL', 'W7R2QSH', 'W7R2QSL', 'W7R2季度总结', 'W7R2SET', 1, 1, 100, '2063-07-01', '2063-09-30')");
		sql("INSERT INTO TQUARTERPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FSTATUS, FCOMPANYOID) VALUES ('W7R2SEH', 'W7R2SEH', 2063, 3, ?, 3,"
				+ " '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TQUARTERPLANEDITLINE (FOID, FPARENT, FNAME, FTASKSINGLEOID, FCLASSCODE, FWEIGHT, FINDEX, FPLANYEAR, FPLANQUARTER, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W7R2SEL', 'W7R2SEH', 'W7R2季度总结', 'W7R2SET', 'QuarterPlanEditLine', 100, 1, 2063, 3, 3, '_DefaultCompanyOId')");
		open("QuarterPlanSummary");
		op("QuarterPlanSummary", "create");
		assertNull(error(op("QuarterPlanSummary", "changeQuarterPlanAdjust", "quarterPlanAdjustOid", "W7R2QSH", "property", "quarterPlanSummaryLine")));
		String line = gridLineOid("QuarterPlanSummary", "quarterPlanSummaryLine");
		assertNull(error(ProjectSite.multipart("QuarterPlanSummary", "save", "model.oprValueObject.remark", "W7R2三季度总结", "JsonDataSrc_quarterPlanSummaryLine",
				"[{\"oid\":\"" + line + "\",\"finallyPercent\":\"75\",\"finallyRemark\":\"W7R2基本完成\"}]")));
		assertEquals("[[75, W7R2基本完成]]", rows("select CAST(FFINALLYPERCENT AS INT), FFINALLYREMARK from TQUARTERPLANEDITLINE where FOID = 'W7R2SEL'").toString());
	}

	/**
	 * A day's operation report of a department: its line made from the department's daily template (changeReportDepart)
	 * with the day's figure typed into the grid of the report's lines, saved with it. Before, the grid had no column (no sub-class
	 * item of operationDayEditLine): its rows had no oid and the typed figure never reached the line.
	 */
	@Test
	public void operationDayLineEnteredInItsGrid() throws Throwable {
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W3R2ODD', 'W3R2OD', 'W3R2运营部', 'W3R2ODD', 2, 1, 3,"
				+ " '_DefaultCompanyOId')");
		sql("INSERT INTO TSYSCOREDEPT (TOID) VALUES ('W3R2ODD')");
		sql("INSERT INTO TOPERATIONDAYTEMPLATESETTINGLINE (FOID, FCODE, FDEPARTMENT, FREPORTTYPE, FWORTNAME, FID, FSTATUS, FCOMPANYOID) VALUES ('W3R2ODT', 'W3R2OD-1',"
				+ " 'W3R2ODD', 1, 'W3R2巡检次数', 'W3R2ODT', 3, '_DefaultCompanyOId')");
		open("OperationDayEdit");
		op("OperationDayEdit", "create");
		ProjectSite.choose("OperationDayEdit", "project", "Project", PROJECT);
		ProjectSite.choose("OperationDayEdit", "reportDepart", "Department", "W3R2ODD");
		assertNull(error(op("OperationDayEdit", "changeReportDepart")));
		String oid = gridLineOid("OperationDayEdit", "operationDayEditLine");
		assertNull(error(ProjectSite.multipart("OperationDayEdit", "save", "model.oprValueObject.voucherID", "W3R2ODE-1", "model.oprValueObject.voucherDate", "2062-03-09",
				"JsonDataSrc_operationDayEditLine", "[{\"oid\":\"" + oid + "\",\"wortRemark\":\"17\"}]")));
		assertEquals("[[W3R2巡检次数, 1, 17]]", rows("select l.FWORTNAME, l.FREPORTTYPE, l.FWORTREMARK from TOPERATIONDAYEDITLINE l join TOPERATIONDAYEDIT p on l.FPARENT = p.FOID"
				+ " where p.FVOUCHERID = 'W3R2ODE-1'").toString());
	}

	/**
	 * A staff member's quarterly evaluation line made from his monthly plans of the quarter (evalLineChange) with his level
	 * picked in the grid of the evaluation's lines, saved with it. Before, the grid had no column (no sub-class item of
	 * staffQuarterEvalLine): its rows had no oid and the picked level never reached the line.
	 */
	@Test
	public void staffQuarterLevelPickedInItsGrid() throws Throwable {
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W3R2QS', 'W3R2QS', 'W3R2季评', ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TSTAFFMONTHPLAN (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FTOTALSCORE, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W3R2QSP', 'W3R2QSP', 2061, 5, ?, 'W3R2QS', 93, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TASSESSLEVEL (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W3R2AL', 'W3R2A', 'W3R2良好', 3, '_DefaultCompanyOId')");
		open("StaffQuarterEval");
		op("StaffQuarterEval", "create");
		op("StaffQuarterEval", "evalLineChange", "assessYear", "2061", "assessQuarter", "2");
		String oid = gridLineOid("StaffQuarterEval", "staffQuarterEvalLine");
		assertNull(error(ProjectSite.multipart("StaffQuarterEval", "save", "model.oprValueObject.assessYear", "2061", "model.oprValueObject.assessQuarter", "2",
				"JsonDataSrc_staffQuarterEvalLine", "[{\"oid\":\"" + oid + "\",\"assessLevel\":\"W3R2良好,W3R2A,W3R2AL\",\"remark\":\"W3R2按时\"}]")));
		assertEquals("[[W3R2AL, W3R2按时, 93, 31]]", rows("select FASSESSLEVEL, FREMARK, CAST(FMONTHSCORE2 AS INT), CAST(FMONTHAVERAGE AS INT) from TSTAFFQUARTEREVALLINE"
				+ " where FASSESSSTAFF = 'W3R2QS'").toString());
	}

	/**
	 * A plan's calendar with a non-working event entered in the grid of its events, saved with it. Before, the grid had no
	 * column (no sub-class item of calendarEventLine) and the posted event's fields were never set.
	 */
	@Test
	public void calendarEventEnteredInItsGrid() throws Throwable {
		open("ProjectCalendar");
		op("ProjectCalendar", "create");
		ProjectSite.multipart("ProjectCalendar", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"calendarEventLine\",\"edit\":true}");
		assertNull(error(ProjectSite.multipart("ProjectCalendar", "save", "model.oprValueObject.workDay", "1,2,3,4,5", "model.oprValueObject.srcOid", "W3R2PC",
				"model.oprValueObject.srcType", "ProjectPlan", "model.oprValueObject.title", "W3R2日历", "JsonDataSrc_calendarEventLine", "[" + line("W3R2CE1", "title",
						"W3R2停电", "start", "2062-04-07", "end", "2062-04-08") + "]")));
		assertEquals("[[W3R2停电, 2062-04-07, 2062-04-08]]", rows("select l.FTITLE, CAST(l.FSTART AS DATE), CAST(l.FEND AS DATE) from TCALENDAREVENTLINE l"
				+ " join TPROJECTCALENDAR p on l.FPARENT = p.FOID where p.FSRCOID = 'W3R2PC'").toString());
	}

	/**
	 * A staff member's yearly assessment line (assessLineChange with the staff member chosen) with his year's level picked
	 * and his score typed in the grid of the assessment's lines, saved with it. Before, the grid had no column (no sub-class item of
	 * staffYearAssessLine): its rows had no oid and neither value reached the line.
	 */
	@Test
	public void staffYearLevelPickedInItsGrid() throws Throwable {
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W3R2YS', 'W3R2YS', 'W3R2年评', ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TASSESSLEVEL (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W3R2YL', 'W3R2Y', 'W3R2称职', 3, '_DefaultCompanyOId')");
		open("StaffYearAssess");
		op("StaffYearAssess", "create");
		op("StaffYearAssess", "assessLineChange", "assessYear", "2063", "staffOids", "W3R2YS");
		String oid = gridLineOid("StaffYearAssess", "staffYearAssessLine");
		assertNull(error(ProjectSite.multipart("StaffYearAssess", "save", "model.oprValueObject.assessYear", "2063", "JsonDataSrc_staffYearAssessLine",
				"[{\"oid\":\"" + oid + "\",\"assessLevel\":\"W3R2称职,W3R2Y,W3R2YL\",\"totalScore\":\"88\"}]")));
		assertEquals("[[" + DEPARTMENT + ", W3R2YL, 88]]", rows("select FDEPARTMENT, FASSESSLEVEL, CAST(FTOTALSCORE AS INT) from TSTAFFYEARASSESSLINE"
				+ " where FASSESSSTAFF = 'W3R2YS'").toString());
	}

	/**
	 * A staff member's monthly summary line made from his plan's task (planChangeLines) with its score and final remark typed
	 * into the grid of the summary's lines; the save totals the summary from the lines' scores. Before, the grid had no column (no
	 * sub-class item of staffMonthSummaryLine): its rows had no oid and the typed score never reached the line.
	 */
	@Test
	public void staffMonthSummaryScoredFromItsGrid() throws Throwable {
		sql("INSERT INTO TSTAFFMONTHPLAN (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FVERSION, FSTATUS, FCOMPANYOID, FCREATETIME,"
				+ " FLASTUPDTIME) VALUES ('W3R2SMP', 'W3R2SMP', 2065, 6, ?, ?, 'V 1.0', 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT,
				ProjectSite.STAFF);
		sql("INSERT INTO TSTAFFMONTHPLANLINE (FOID, FPARENT, FCODE, FNAME, FCLASSCODE, FTASKSINGLEOID, FINDEX, FCONTROLLEVEL, FWEIGHT, FASSESS, FPLANBEGINDATE,"
				+ " FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES ('W3R2SMPL', 'W3R2SMP', 'W3R2SMPL', 'W3R2巡楼', 'StaffMonthPlanLine', 'W3R2SMPT', 1, 1, 100, 1,"
				+ " '2065-06-01', '2065-06-30', 3, '_DefaultCompanyOId')");
		open("StaffMonthSummary");
		op("StaffMonthSummary", "create");
		op("StaffMonthSummary", "setQeruySchemeParam", "component", "staffMonthPlan", "isAjaxEvent", "true");
		ProjectSite.choose("StaffMonthSummary", "staffMonthPlan", "StaffMonthPlan", "W3R2SMP");
		assertNull(error(op("StaffMonthSummary", "planChangeLines")));
		String oid = gridLineOid("StaffMonthSummary", "staffMonthSummaryLine");
		assertNull(error(ProjectSite.multipart("StaffMonthSummary", "save", "model.oprValueObject.planYear", "2065", "model.oprValueObject.planMonth", "6",
				"JsonDataSrc_staffMonthSummaryLine", "[{\"oid\":\"" + oid + "\",\"assessScore\":\"92\",\"finallyRemark\":\"W3R2已完成\"}]")));
		assertEquals("[[W3R2巡楼, 92, W3R2已完成, 92]]", rows("select l.FNAME, CAST(l.FASSESSSCORE AS INT), l.FFINALLYREMARK, CAST(p.FTOTALSCORE AS INT)"
				+ " from TSTAFFMONTHSUMMARYLINE l join TSTAFFMONTHSUMMARY p on l.FPARENT = p.FOID where p.FSTAFFMONTHPLAN = 'W3R2SMP'").toString());
	}

	/**
	 * A department's fill-in report with a staff member's month typed into the grid of its lines, saved with it. Before,
	 * the grid had no column (no sub-class item of departPersonFillReportLine) and the posted line's fields were never set.
	 */
	@Test
	public void departFillReportLineEnteredInItsGrid() throws Throwable {
		open("DepartPersonFillReport");
		op("DepartPersonFillReport", "create");
		ProjectSite.multipart("DepartPersonFillReport", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"departPersonFillReportLine\",\"edit\":true}");
		assertNull(error(ProjectSite.multipart("DepartPersonFillReport", "save", "model.oprValueObject.month", "10", "model.oprValueObject.remark", "W3R2填报",
				"JsonDataSrc_departPersonFillReportLine", "[" + line("W3R2DPL1", "staffID", "W3R2-007", "name", "W3R2张工", "shouldDay", "22", "actDay", "21",
						"wage", "6800") + "]")));
		assertEquals("[[W3R2-007, W3R2张工, 22, 21, 6800]]", rows("select l.FSTAFFID, l.FNAME, CAST(l.FSHOULDDAY AS INT), CAST(l.FACTDAY AS INT), CAST(l.FWAGE AS INT)"
				+ " from TDEPARTPERSONFILLREPORTLINE l join TDEPARTPERSONFILLREPORT p on l.FPARENT = p.FOID where p.FREMARK = 'W3R2填报'").toString());
	}

	/**
	 * A meeting's plan issued with a task typed into the grid of its lines; the save gives the task its id as a meeting task.
	 * Before, the grid had no column (no sub-class item of meetingPlanIssuedLine) and the posted line's fields were never set.
	 */
	@Test
	public void meetingTaskEnteredInItsGrid() throws Throwable {
		sql("INSERT INTO TMEETINGPLANTYPE (FOID, FCODE, FNAME, FSENDMSG, FSTATUS, FCOMPANYOID) VALUES ('W3R2MPT', 'W3R2HY', 'W3R2专题会', 0, 3, '_DefaultCompanyOId')");
		open("MeetingPlanIssued");
		op("MeetingPlanIssued", "create");
		ProjectSite.choose("MeetingPlanIssued", "meetingPlanType", "MeetingPlanType", "W3R2MPT");
		ProjectSite.multipart("MeetingPlanIssued", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"meetingPlanIssuedLine\",\"edit\":true}");
		assertNull(error(ProjectSite.multipart("MeetingPlanIssued", "save", "model.oprValueObject.meetingName", "W3R2消防专题会", "JsonDataSrc_meetingPlanIssuedLine",
				"[" + line("W3R2MPL1", "name", "W3R2消防整改", "planBeginDate", "2064-05-04", "planEndDate", "2064-05-15") + "]")));
		assertEquals("[[W3R2消防整改, 2064-05-15, MeetingPlanIssuedLine, true]]", rows("select l.FNAME, CAST(l.FPLANENDDATE AS DATE), l.FCLASSCODE, l.FTASKSINGLEOID IS NOT NULL"
				+ " from TMEETINGPLANISSUEDLINE l join TMEETINGPLANISSUED p on l.FPARENT = p.FOID where p.FMEETINGNAME = 'W3R2消防专题会'").toString());
	}

	/**
	 * A mid-term evaluation opened from a plan outline, its line made from the outline's detail, with the line's score and
	 * explanation typed into the grid of the evaluation's lines, saved with it. Before, the grid had no column (no sub-class item of
	 * comPlanOutlineEvaluateLine): its rows had no oid and the typed score never reached the line.
	 */
	@Test
	public void outlineEvaluationScoredInItsGrid() throws Throwable {
		sql("INSERT INTO TCOMPLANOUTLINE (FOID, FNAME, FPLANYEAR, FSTATUS, FCOMPANYOID) VALUES ('W3R2CPO', 'W3R2纲要', 2066, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TCOMPLANOUTLINEDETAIL (FOID, FPARENT, FINDEX, FWORKCONTENT, FWEIGHT, FBEGINDATE, FENDDATE, FSTATUS, FCOMPANYOID) VALUES ('W3R2CPOD',"
				+ " 'W3R2CPO', 1, 'W3R2提质增效', 100, DATE '2066-01-01', DATE '2066-12-31', 3, '_DefaultCompanyOId')");
		open("ComPlanOutlineEvaluate");
		op("ComPlanOutlineEvaluate", "create", "ComPlanOutlineOid", "W3R2CPO", "middleEvaluate", "1");
		String oid = gridLineOid("ComPlanOutlineEvaluate", "comPlanOutlineEvaluateLine");
		assertNull(error(ProjectSite.multipart("ComPlanOutlineEvaluate", "save", "model.oprValueObject.assessSum", "78", "JsonDataSrc_comPlanOutlineEvaluateLine",
				"[{\"oid\":\"" + oid + "\",\"assess\":\"78\",\"explain\":\"W3R2过半\"}]")));
		assertEquals("[[W3R2提质增效, 78, W3R2过半]]", rows("select l.FWORKCONTENT, CAST(l.FASSESS AS INT), l.FEXPLAIN from TCOMPLANOUTLINEEVALUATELINE l"
				+ " join TCOMPLANOUTLINEEVALUATE e on l.FPARENT = e.FOID where e.FCOMPLANOUTLINE = 'W3R2CPO'").toString());
	}

	/**
	 * A department's line of the daily template typed into the grid of the template's lines (the rows it holds posted back
	 * as they are), its department picked in the grid's picker; checked by the page's check before the save, and the save gives it
	 * its task id. Before, the grid had no column (no
	 * sub-class item of operationDayTemplateSettingLine) and the posted line's fields were never set.
	 */
	@Test
	public void dayTemplateLineEnteredInItsGrid() throws Throwable {
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W3R2TDD', 'W3R2TD', 'W3R2质检部', 'W3R2TDD', 2, 1, 3,"
				+ " '_DefaultCompanyOId')");
		sql("INSERT INTO TSYSCOREDEPT (TOID) VALUES ('W3R2TDD')");
		open("OperationDayTemplateSetting");
		op("OperationDayTemplateSetting", "create");
		ProjectSite.multipart("OperationDayTemplateSetting", "getJqGridModel", "isAjaxEvent", "true", "tagParams",
				"{\"property\":\"operationDayTemplateSettingLine\",\"edit\":true}");
		String grid = ProjectSite.multipart("OperationDayTemplateSetting", "getJqGridData", "isAjaxEvent", "true", "property", "operationDayTemplateSettingLine");
		StringBuilder posted = new StringBuilder("[");
		for (java.util.regex.Matcher held = java.util.regex.Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(grid); held.find();) {
			posted.append("{\"oid\":\"").append(held.group(1)).append("\"},");
		}
		posted.append(line("W3R2TDL1", "code", "W3R2TD-1", "department", "W3R2质检部,W3R2TD,W3R2TDD", "reportType", "1", "wortName", "W3R2抽检次数")).append(']');
		// the page's check before its save (OperationDayTemplateSettingMain.beforeSave) reads the grid's rows first
		assertTrue(ProjectSite.multipart("OperationDayTemplateSetting", "beforeSave", "isAjaxEvent", "true", "JsonDataSrc_operationDayTemplateSettingLine",
				posted.toString()).contains("\"returnValue\":true"));
		assertNull(error(ProjectSite.multipart("OperationDayTemplateSetting", "save", "JsonDataSrc_operationDayTemplateSettingLine", posted.toString())));
		assertEquals("[[W3R2TD-1, 1, W3R2抽检次数, true]]", rows("select FCODE, FREPORTTYPE, FWORTNAME, FTASKSINGLEOID IS NOT NULL from TOPERATIONDAYTEMPLATESETTINGLINE"
				+ " where FDEPARTMENT = 'W3R2TDD'").toString());
	}

	/**
	 * A month's assessment of the projects' plans: its line of the project made from the project's task book of the month
	 * (findassessmentlinesByYearMonth: one node planned, one finished) with the project's score and remark typed into the grid of
	 * the assessment's lines, saved with it. Before, the grid had no column (no sub-class item of projectPlanAssessmentLine): its
	 * rows had no oid and the typed score never reached the line.
	 */
	@Test
	public void projectPlanScoredInItsGrid() throws Throwable {
		sql("INSERT INTO TPROJECTPLANTASKBOOK (FOID, FNAME, FTASKSINGLEOID, FPROJECT, FPLANENDDATE, FREALENDDATE, FPROGRESS, FSTATUS, FCOMPANYOID) VALUES ('W3R2PTB',"
				+ " 'W3R2封顶', 'W3R2PTBT', ?, '2067-07-15', '2067-07-10', 100, 3, '_DefaultCompanyOId')", PROJECT);
		open("ProjectPlanAssessment");
		op("ProjectPlanAssessment", "create");
		assertNull(error(op("ProjectPlanAssessment", "findassessmentlinesByYearMonth", "model.oprValueObject.year", "2067", "model.oprValueObject.monthly", "7")));
		ProjectSite.multipart("ProjectPlanAssessment", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"projectPlanAssessmentLine\",\"edit\":true}");
		String grid = ProjectSite.multipart("ProjectPlanAssessment", "getJqGridData", "isAjaxEvent", "true", "property", "projectPlanAssessmentLine");
		java.util.regex.Matcher row = java.util.regex.Pattern.compile("\\{[^{}]*," + PROJECT + "\"[^{}]*\\}").matcher(grid);
		assertTrue(grid, row.find());
		java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(row.group());
		assertTrue(row.group(), oid.find());
		assertNull(error(ProjectSite.multipart("ProjectPlanAssessment", "save", "model.oprValueObject.year", "2067", "model.oprValueObject.monthly", "7",
				"JsonDataSrc_projectPlanAssessmentLine", "[{\"oid\":\"" + oid.group(1) + "\",\"assessmentScore\":\"96\",\"remark\":\"W3R2按期\"}]")));
		assertEquals("[[1, 1, 96, W3R2按期]]", rows("select l.FNUMBERNODES, l.FNODECOMPLETIONNUMBER, CAST(l.FASSESSMENTSCORE AS INT), l.FREMARK from TPROJECTPLANASSESSMENTLINE l"
				+ " join TPROJECTPLANASSESSMENT p on l.FPARENT = p.FOID where p.FYEAR = 2067 and p.FMONTHLY = 7 and l.FPROJECT = ?", PROJECT).toString());
	}

	/**
	 * The plan settings' evaluation weights of a company of its own (W3R3A_CO, its user w3r3a; the suite's settings stay as
	 * they are): its department's monthly self and check weights typed into the settings' weight grid (the other departments' rows
	 * posted back as they are), through the page's check before the save, kept for the department. Before, the grid had no column (no
	 * sub-class item of checkPlanWeightSetting): its rows had no oid and the typed weights never reached the line.
	 */
	@Test
	public void evaluationWeightsEnteredInTheSettingsGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W3R3A");
		weightsSaved(user, "W3R3A_DP", "30", "70");
		assertEquals("[[30, 70]]", rows("select CAST(w.FMONTHSELFEVALUATIONWEIGHT AS INT), CAST(w.FMONTHCHECKEVALUATIONWEIGHT AS INT) from TCHECKPLANWEIGHTSETTING w"
				+ " join TPLANMANAGESYSTEMSET s on w.FPARENT = s.FOID where s.FCOMPANYOID = 'W3R3A_CO' and w.FDEPARTMENT = 'W3R3A_DP'").toString());
	}

	/**
	 * A check plan generated from a month plan in force of a company of its own (W3R3B_CO) by the settings' monthly self
	 * evaluation and its department's weight saved in the settings' grid (startScore, generateCheckPlan): the self evaluation of the
	 * plan's responsible staff member; its line's score, progress status and finish date typed into the check plan's grid and saved.
	 * Before, the grid had no column (no sub-class item of checkPlanLine): its rows had no oid and the score never reached the line.
	 */
	@Test
	public void checkPlanLineScoredInItsGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W3R3B");
		weightsSaved(user, "W3R3B_DP", "100", "0", "monthPlanSelfEvaluation", "true", "departmentDayKPI", "5");
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W3R3B_MP', 'W3R3B_MP', 2068, 3, 'W3R3B_DP', 'W3R3B_ST', 3, 'W3R3B_CO', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FLEAF, FASSESS, FWEIGHT, FTASKSCORE, FSTRUID, FCONTROLLEVEL, FRESPONSEDEPART, FPLANENDDATE,"
				+ " FSTATUS, FCOMPANYOID) VALUES ('W3R3B_ML', 'W3R3B_MP', 'W3R3B_ML', 'W3R3B巡检', 1, 1, 100, 10, '0001', 1, 'W3R3B_DP', '2068-03-20', 3, 'W3R3B_CO')");
		String started = as(user, "MonthPlanAdjustInfo", "startScore", "isAjaxEvent", "true", "oid", "W3R3B_MP");
		assertTrue(started, started.contains("自评"));
		List<List<Object>> plan = rows("select FOID, FCHECKTYPE, FCHECKPERSON from TCHECKPLAN where FPLANOID = 'W3R3B_MP'");
		assertEquals(plan.toString(), Arrays.asList(1, "W3R3B_ST"), plan.get(0).subList(1, 3));
		String line = (String) value("select FOID from TCHECKPLANLINE where FPARENT = ? and FPLANLINEOID = 'W3R3B_ML'", plan.get(0).get(0));
		as(user, "CheckPlan", "modify", "oid", (String) plan.get(0).get(0));
		as(user, "CheckPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"checkPlanLine\",\"edit\":true}");
		String grid = as(user, "CheckPlan", "getJqGridData", "isAjaxEvent", "true", "property", "checkPlanLine");
		assertTrue(grid, grid.contains("\"oid\":\"" + line + "\""));
		assertNull(error(as(user, "CheckPlan", "save", "model.oprValueObject.remark", "W3R3B自评", "JsonDataSrc_checkPlanLine",
				"[{\"oid\":\"" + line + "\",\"checkScore\":\"88\",\"scheduleStatus\":\"1\",\"realFinishDate\":\"2068-03-18\"}]")));
		assertEquals("[[88, 1, 2068-03-18]]", rows("select CAST(FCHECKSCORE AS INT), FSCHEDULESTATUS, CAST(FREALFINISHDATE AS DATE) from TCHECKPLANLINE"
				+ " where FOID = ?", line).toString());
	}

	/**
	 * The plan settings' monthly KPI rows of a company of its own (W3R3C_CO), made by the settings (a milestone row and one per
	 * control level): the first level's share and rule typed into the settings' KPI grid and saved. Before, the grid had no column (no
	 * sub-class item of kpiassessment): its rows had no oid and the typed values never reached the row.
	 */
	@Test
	public void kpiRowEnteredInTheSettingsGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W3R3C");
		levelRowSaved(user, "kpiassessment", "\",\"fractionKPI\":\"35\",\"ruleKPI\":\"2\"}");
		assertEquals("[[35, 2]]", rows("select k.FFRACTIONKPI, k.FRULEKPI from TKPIASSESSMENT k join TPLANMANAGESYSTEMSET s on k.FPARENT = s.FOID"
				+ " where s.FCOMPANYOID = 'W3R3C_CO' and k.FOBJECTKPI = '一级'").toString());
	}

	/**
	 * The plan settings' department monthly score rows of a company of its own (W3R3D_CO), one per control level made by the
	 * settings: the first level's share typed into the settings' grid and saved. Before, the grid had no column (no sub-class item of
	 * departmentMonthScore): its rows had no oid and the typed share never reached the row.
	 */
	@Test
	public void departmentScoreRowEnteredInTheSettingsGrid() throws Throwable {
		levelRowSaved(companyOfItsOwn("W3R3D"), "departmentMonthScore", "\",\"fractionKPI\":\"45\"}");
		assertEquals("[[45]]", rows("select d.FFRACTIONKPI from TDEPARTMENTMONTHSCORE d join TPLANMANAGESYSTEMSET s on d.FPARENT = s.FOID"
				+ " where s.FCOMPANYOID = 'W3R3D_CO' and d.FOBJECTKPI = '一级'").toString());
	}

	/**
	 * The user's company's settings opened (create, whose rows the grid of the property shows) and saved with the first control level's
	 * row (一级) given the typed fields (the JSON after its oid), the other rows posted back as they are.
	 */
	static void levelRowSaved(WebSupport.Client user, String property, String typed) throws Throwable {
		as(user, "PlanManageSystemSet", "create");
		as(user, "PlanManageSystemSet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + property + "\",\"edit\":true}");
		String grid = as(user, "PlanManageSystemSet", "getJqGridData", "isAjaxEvent", "true", "property", property);
		StringBuilder posted = new StringBuilder("[");
		for (java.util.regex.Matcher row = java.util.regex.Pattern.compile("\\{[^{}]*\\}").matcher(grid); row.find();) {
			java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(row.group());
			assertTrue(row.group(), oid.find());
			posted.append(posted.length() > 1 ? "," : "").append("{\"oid\":\"").append(oid.group(1)).append(row.group().contains("\"一级\"") ? typed : "\"}");
		}
		assertTrue(grid, posted.indexOf(typed) > 0);
		String rows = posted.append(']').toString();
		as(user, "PlanManageSystemSet", "beforeSave", "isAjaxEvent", "true", "JsonDataSrc_" + property, rows);
		assertNull(error(as(user, "PlanManageSystemSet", "save", "JsonDataSrc_" + property, rows)));
	}

	/** A group company of its own (<prefix>_CO) with a department, a staff member in it and its admin user (lower-case prefix), signed in. */
	static WebSupport.Client companyOfItsOwn(String prefix) throws Throwable {
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES (?, ?, ?, ?, 1, 0, 3, ?, 1), (?, ?, ?, ?, 2, 1, 3, ?, 0)",
				prefix + "_CO", prefix + "_CO", prefix + "公司", prefix, prefix + "_CO", prefix + "_DP", prefix + "DP", prefix + "考评部", prefix + "0001", prefix + "_CO");
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?)", prefix + "_ST", prefix + "S1",
				prefix + "考评人", prefix + "_DP", prefix + "_CO");
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF, FVALIDCODE)"
				+ " VALUES (?, ?, ?, ?, 1, 0, 0, 1, 0, 3, ?, ?, ?)", prefix + "_US", prefix.toLowerCase(), prefix + "考评人",
				org.evlaren.common.util.PasswordSecurityUtil.encrypt(prefix.toLowerCase()), prefix + "_CO", prefix + "_ST",
				org.evlaren.web.utils.Encrypt.getMD5(prefix + "_US-init"));
		return WebSupport.signIn(prefix.toLowerCase(), prefix.toLowerCase());
	}

	/**
	 * The user's company's settings opened (create, whose lines the weight grid shows) and saved with the department's monthly self and
	 * check weights typed into its row of the weight grid, the other rows posted back as they are, and the settings' fields given.
	 */
	static void weightsSaved(WebSupport.Client user, String department, String self, String check, String... fields) throws Throwable {
		as(user, "PlanManageSystemSet", "create");
		as(user, "PlanManageSystemSet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"checkPlanWeightSetting\",\"edit\":true}");
		String grid = as(user, "PlanManageSystemSet", "getJqGridData", "isAjaxEvent", "true", "property", "checkPlanWeightSetting");
		StringBuilder posted = new StringBuilder("[");
		boolean mine = false;
		for (java.util.regex.Matcher row = java.util.regex.Pattern.compile("\\{[^{}]*\\}").matcher(grid); row.find();) {
			java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(row.group());
			assertTrue(row.group(), oid.find());
			boolean typed = row.group().contains(department);
			mine |= typed;
			posted.append(posted.length() > 1 ? "," : "").append("{\"oid\":\"").append(oid.group(1)).append(typed ? "\",\"monthSelfEvaluationWeight\":\"" + self
					+ "\",\"monthCheckEvaluationWeight\":\"" + check + "\"}" : "\"}");
		}
		assertTrue(grid, mine);
		String weights = posted.append(']').toString();
		String[] more = new String[fields.length + 2];
		for (int i = 0; i < fields.length; i += 2) {
			more[i] = "model.oprValueObject." + fields[i];
			more[i + 1] = fields[i + 1];
		}
		more[fields.length] = "JsonDataSrc_checkPlanWeightSetting";
		more[fields.length + 1] = weights;
		as(user, "PlanManageSystemSet", "beforeSave", "isAjaxEvent", "true", "JsonDataSrc_checkPlanWeightSetting", weights);
		assertNull(error(as(user, "PlanManageSystemSet", "save", more)));
	}

	/** An operation of a screen posted multipart by the user's client, as its page posts it (status 200). */
	static String as(WebSupport.Client user, String action, String operation, String... more) throws Throwable {
		java.util.Map<String, String> p = new java.util.LinkedHashMap<String, String>();
		p.put("operation", operation);
		p.put("activitycode", action);
		for (int i = 0; i < more.length; i += 2) {
			p.put(more[i], more[i + 1]);
		}
		WebSupport.Response r = WebSupport.upload(user, "/" + action + ".action", p, null, null, null);
		assertEquals(r.toString(), 200, r.status);
		return r.body;
	}

	/** A staff member's monthly plan task left unassessed in the grid of its lines (a check box column): kept unassessed, another assessed. */
	@Test
	public void staffMonthPlanLineUnassessedInItsGrid() throws Throwable {
		open("StaffMonthPlan");
		op("StaffMonthPlan", "create");
		ProjectSite.multipart("StaffMonthPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"staffMonthPlanLine\",\"edit\":true}");
		assertNull(error(ProjectSite.multipart("StaffMonthPlan", "save", "model.oprValueObject.voucherID", "W6R3SM-06", "model.oprValueObject.planYear", "2059",
				"model.oprValueObject.planMonth", "6", "JsonDataSrc_staffMonthPlanLine", "[" + line("W6R3SML1", "name", "W6R3巡检", "controlLevel", "1", "assess", "false", "weight", "40",
						"planBeginDate", "2059-06-01", "planEndDate", "2059-06-26") + "," + line("W6R3SML2", "name", "W6R3报表", "controlLevel", "1", "assess", "true", "weight", "100",
						"planBeginDate", "2059-06-01", "planEndDate", "2059-06-26") + "]")));
		assertEquals("[[W6R3巡检, false], [W6R3报表, true]]", rows("select l.FNAME, l.FASSESS from TSTAFFMONTHPLANLINE l join TSTAFFMONTHPLAN p on l.FPARENT = p.FOID"
				+ " where p.FVOUCHERID = 'W6R3SM-06' order by l.FWEIGHT").toString());
	}

	/**
	 * A company of its own's (W6R4_CO) month score row of the department dimension given a control level (its level
	 * 2) in the settings' month score grid, as its multi-valued select posts it, then the department month score of that company: its
	 * node level condition offers and selects the row's level alone, and searched with it the month plan scores its level-2 line only.
	 */
	@Test
	public void monthScoreRowControlLevelsPickedInTheSettingsGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W6R4");
		sql("INSERT INTO TCONTROLLEVELBASICDATA (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W6R4_CL1', '1', 'W6R4一级', 3, 'W6R4_CO'),"
				+ " ('W6R4_CL2', '2', 'W6R4二级', 3, 'W6R4_CO')");
		as(user, "PlanManageSystemSet", "create");
		as(user, "PlanManageSystemSet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"monthScoreSet\",\"edit\":true}");
		String grid = as(user, "PlanManageSystemSet", "getJqGridData", "isAjaxEvent", "true", "property", "monthScoreSet");
		StringBuilder posted = new StringBuilder("[");
		for (java.util.regex.Matcher row = java.util.regex.Pattern.compile("\\{[^{}]*\\}").matcher(grid); row.find();) {
			java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(row.group());
			assertTrue(row.group(), oid.find());
			posted.append(posted.length() > 1 ? "," : "").append("{\"oid\":\"").append(oid.group(1))
					.append(row.group().contains("部门月度得分表-部门维度") ? "\",\"controlLevels\":\"W6R4_CL2\"}" : "\"}");
		}
		assertTrue(grid, posted.indexOf("W6R4_CL2") > 0);
		String rows = posted.append(']').toString();
		as(user, "PlanManageSystemSet", "beforeSave", "isAjaxEvent", "true", "JsonDataSrc_monthScoreSet", rows);
		assertNull(error(as(user, "PlanManageSystemSet", "save", "model.oprValueObject.calcRule", "1", "model.oprValueObject.departmentDayKPI", "5",
				"JsonDataSrc_monthScoreSet", rows)));
		assertEquals("[[部门月度得分表-部门维度, W6R4_CL2]]", rows("select m.FOBJECTKPI, r.FCONTROLLEVELOID from TMONTHSCORESETCONTROLLEVELREL r join TMONTHSCORESET m"
				+ " on r.FMONTHSCORESETOID = m.FOID join TPLANMANAGESYSTEMSET s on m.FPARENT = s.FOID where s.FCOMPANYOID = 'W6R4_CO'").toString());
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSTATUS, FCOMPANYOID) VALUES ('W6R4MS', 'W6R4MS', 2059, 3,"
				+ " 'W6R4_DP', 3, 'W6R4_CO')");
		String[][] lines = { { "W6R4MSA", "2", "1", "2059-04-02", "10" }, { "W6R4MSB", "1", "0", null, "0" } };
		for (String[] l : lines) {
			sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FLEAF, FCONTROLLEVEL, FPROGRESSSTATUS, FENDFEEDBACKDATE, FTASKGERSCORE, FTASKSCORE, FPLANCLASSIFY,"
					+ " FOPERATIONSTATUS, FRESPONSEDEPART, FPLANENDDATE, FSTATUS, FCOMPANYOID) VALUES (?, 'W6R4MS', 1, ?, ?, ?, ?, 10, 1, 0, 'W6R4_DP', '2059-03-20', 3,"
					+ " 'W6R4_CO')", l[0], Integer.valueOf(l[1]), Integer.valueOf(l[2]), l[3] == null ? null : java.sql.Date.valueOf(l[3]), new java.math.BigDecimal(l[4]));
		}
		String action = "/DepartMonthGetScore.action?activitycode=DepartMonthGetScore&virtual=true";
		assertEquals(302, WebSupport.get(user, "/activity?activityCode=VirtualMain&nodeCode=MENU_DepartMonthGetScore%24DepartMonthGetScore").status);
		assertEquals(200, WebSupport.get(user, action + "&operation=initial").status);
		String company = "&company=W6R4_CO&realyear=2059&planSource=1&type=1";
		WebSupport.get(user, action + "&operation=search&isAjaxEvent=true" + company + "&controlLevel=1");
		String level = WebSupport.get(user, action + "&operation=getConditionHTML&isAjaxEvent=true&condition=controlLevel").body;
		assertTrue(level, level.contains("multiple ><option selected value='2'>二级</option></select>"));
		WebSupport.get(user, action + "&operation=search&isAjaxEvent=true" + company + "&controlLevel=2");
		java.util.Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "DepartMonthGetScore");
		fields.put("virtual", "true");
		fields.put("isAjaxEvent", "true");
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"\",\"edit\":false}");
		assertEquals(200, WebSupport.upload(user, "/DepartMonthGetScore.action", fields, null, null, null).status);
		fields.put("operation", "getJqGridData");
		String score = WebSupport.upload(user, "/DepartMonthGetScore.action", fields, null, null, null).body;
		assertTrue(score, score.contains("\"depname\":\"W6R4考评部\",") && score.contains("\"monthcomplete3\":\"100\",\"foid3\":\"W6R4MS\","));
	}

	/**
	 * A plan template's task given its responsible person, check person and co-operating department through the batch setting
	 * (settingProjectStructureLine, types 1, 3 and 4) and saved keeps them: the reopened template's Gantt data (queryPlan) names all three.
	 */
	@Test
	public void planTemplateLineKeepsItsPeople() throws Throwable {
		String c = "3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP";
		for (String[] s : new String[][] { { "W8R4_S1", "W8R4S1", "W8R4甲" }, { "W8R4_S2", "W8R4S2", "W8R4乙" } }) {
			sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID, TCREATETIME, TLASTUPDTIME) VALUES (?, ?, ?, ?, " + c + ")", s[0], s[1], s[2], DEPARTMENT);
		}
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W8R4_D', 'W8R4D', 'W8R4协作部', '000190489048', 2, 1, 0, 0, 0, " + c + ")");
		sql("INSERT INTO TPROPERTYTYPE (FOID, FCODE, FNAME, FSTRUID, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W8R4PT', 'W8R4PT', 'W8R4洋房', '0048', 1, 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TSPECIALIZEDPLANTYPE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W8R4SPT', 'W8R4SPT', 'W8R4工程', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLANTEMPLATE (FOID, FCODE, FNAME, FPROPERTYTYPE, FVERSIONNUM, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W8R4PPT', 'W8R4PPT', 'W8R4模板', 'W8R4PT', 10, 1, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		sql("INSERT INTO TPROJECTPLANTEMPLATELINE (FOID, FPARENT, FINDEX, FSTRUID, FLEAF, FTASKCODE, FTASKNAME, FSPECIALIZEDPLANTYPE, FRESPONSEDEPART, FCONTROLLEVEL,"
				+ " FMASTERORSPECIAL, FSTANDARDPEROID, FTASKSINGLEOID, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('W8R4PPTL', 'W8R4PPT', 1, '0001', 1, '1',"
				+ " 'W8R4桩基', 'W8R4SPT', ?, 2, 1, 10, 'W8R4PPTLT', " + c + ")", DEPARTMENT);
		open("ProjectPlanTemplate");
		op("ProjectPlanTemplate", "modify", "oid", "W8R4PPT");
		op("ProjectPlanTemplate", "settingProjectStructureLine", "isAjaxEvent", "true", "type", "1", "soids", "W8R4_S1", "snames", "W8R4甲", "scodes", "W8R4S1", "poids", "W8R4PPTL");
		op("ProjectPlanTemplate", "settingProjectStructureLine", "isAjaxEvent", "true", "type", "3", "soids", "W8R4_S2", "snames", "W8R4乙", "scodes", "W8R4S2", "poids", "W8R4PPTL");
		op("ProjectPlanTemplate", "settingProjectStructureLine", "isAjaxEvent", "true", "type", "4", "soids", "W8R4_D", "snames", "W8R4协作部", "scodes", "W8R4D", "poids", "W8R4PPTL");
		assertNull(save("ProjectPlanTemplate", "name", "W8R4模板"));
		open("ProjectPlanTemplate");
		op("ProjectPlanTemplate", "modify", "oid", "W8R4PPT");
		String gantt = op("ProjectPlanTemplate", "queryPlan", "isAjaxEvent", "true");
		assertTrue(gantt, gantt.contains("W8R4桩基") && gantt.contains("\"Value\":\"W8R4甲\"") && gantt.contains("\"Value\":\"W8R4乙\"")
				&& gantt.contains("\"Value\":\"W8R4协作部\""));
	}

	/**
	 * The plan settings of a project of its own (W7R4_PJ of W7R4_CO) with a special response department row entered in the
	 * settings' grid (a task class and its department): a department with a department under it is refused by the check before the
	 * save, the department under it is saved in the project's settings. Before, the grid had no column (no sub-class item of
	 * specialResponseDepartSetting), so a typed row never reached the settings.
	 */
	@Test
	public void specialResponseDepartmentEnteredInTheProjectSettingsGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W7R4");
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES ('W7R4_D2', 'W7R4D2', 'W7R4工程组', 'W7R400010001', 2, 1, 3,"
				+ " 'W7R4_CO', 0)");
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W7R4_PJ', 'W7R4PJ', 'W7R4花园', 3, 'W7R4_CO')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W7R4_PA', 'W7R4_PJ', 3, 'W7R4_CO')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W7R4_PA', 'W7R4_ST')");
		sql("INSERT INTO TSPECIALIZEDPLANTYPE (FOID, FCODE, FNAME, FPLANTYPENEW, FSTATUS, FCOMPANYOID) VALUES ('W7R4_PT', 'W7R4PT', 'W7R4景观', '1,2', 3, 'W7R4_CO')");
		as(user, "PlanManageSystemSet", "create");
		// the project's code typed into the screen's project prompt, then the project's own settings opened
		WebSupport.post(user, "/Prompt.action", WebSupport.params("operation", "findByProperty", "activitycode", "PlanManageSystemSet", "MClassCode", "Project",
				"relation", "project", "oprVO", "oprValueObject", "property", "code", "value", "W7R4PJ"));
		as(user, "PlanManageSystemSet", "changeProject", "tag", "1");
		as(user, "PlanManageSystemSet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"specialResponseDepartSetting\",\"edit\":true}");
		String parent = "[" + line("W7R4_SR", "index", "1", "specializedPlanType", "W7R4景观,W7R4PT,W7R4_PT", "responseDepart", "W7R4考评部,W7R4DP,W7R4_DP") + "]";
		assertEquals("{\"returnValue\":\"第1行的责任部不是末级部门,请核实!<\\/br>\",\"errors\":[]}",
				as(user, "PlanManageSystemSet", "beforeSave", "isAjaxEvent", "true", "JsonDataSrc_specialResponseDepartSetting", parent).trim());
		String leaf = "[" + line("W7R4_SR", "index", "1", "specializedPlanType", "W7R4景观,W7R4PT,W7R4_PT", "responseDepart", "W7R4工程组,W7R4D2,W7R4_D2") + "]";
		assertTrue(as(user, "PlanManageSystemSet", "beforeSave", "isAjaxEvent", "true", "JsonDataSrc_specialResponseDepartSetting", leaf).contains("\"returnValue\":\"true\""));
		assertNull(error(as(user, "PlanManageSystemSet", "save", "tag", "1", "JsonDataSrc_specialResponseDepartSetting", leaf)));
		assertEquals("[[W7R4_PJ, W7R4_PT, W7R4_D2]]", rows("select s.FPROJECT, r.FSPECIALIZEDPLANTYPE, r.FRESPONSEDEPART from TSPECIALRESPONSEDEPARTSETTING r"
				+ " join TPLANMANAGESYSTEMSET s on r.FPARENT = s.FOID where s.FCOMPANYOID = 'W7R4_CO'").toString());
	}

	/**
	 * The plan settings' monthly score rows of each plan type (read by ProjectMasterPlanMain.createDetail for a new task's share),
	 * of a company of its own (W3R4BA_CO): each grid's 一级 row given its own share in the settings' grids and saved together. Before,
	 * the grids had no column (no sub-class item of the property): their rows had no oid and the typed shares never reached the rows.
	 */
	@Test
	public void planMonthScoreRowsEnteredInTheSettingsGrids() throws Throwable {
		String[] grids = { "masterPlanMonthScore", "specialPlanMonthScore", "meetingPlanMonthScore", "managementPLanMonthScore", "outlinePLanMonthScore",
				"temporaryPlanMonthScore", "buildPlanMonthScore", "assignPlanMonthScore" };
		String[] typed = new String[grids.length * 2];
		for (int i = 0; i < grids.length; i++) {
			typed[2 * i] = grids[i];
			typed[2 * i + 1] = "\",\"fractionKPI\":\"" + (31 + i) + "\"}";
		}
		rowsSaved(companyOfItsOwn("W3R4BA"), "\"一级\"", new String[0], typed);
		StringBuilder shares = new StringBuilder();
		for (String grid : grids) {
			shares.append(rows("select d.FFRACTIONKPI from T" + grid.toUpperCase() + " d join TPLANMANAGESYSTEMSET s on d.FPARENT = s.FOID"
					+ " where s.FCOMPANYOID = 'W3R4BA_CO' and d.FOBJECTKPI = '一级'"));
		}
		assertEquals("[[31]][[32]][[33]][[34]][[35]][[36]][[37]][[38]]", shares.toString());
	}

	/**
	 * A milestone task of a master plan scored by the share of the milestone row (里程碑节点) of the settings' master plan monthly
	 * scores, typed in their grid (a company of its own, W3R4BC_CO, scoring departments): a new line of the plan made a milestone
	 * (changeIsMilestone) answers its KPI and task shares. Before, the grid's rows had no oid and the share stayed 0.
	 */
	@Test
	public void milestoneTaskScoredByTheSettingsGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W3R4BC");
		sql("INSERT INTO TTASKCLASS (FOID, FCODE, FNAME, FTASKTYPE, FSTATUS, FCOMPANYOID) VALUES ('W3R4BC_TC', 'W3R4BC1', 'W3R4BC总体', 1, 3, 'W3R4BC_CO')");
		rowsSaved(user, "\"里程碑节点\"", new String[] { "evaluationDepartment", "true" }, "masterPlanMonthScore", "\",\"fractionKPI\":\"40\"}");
		as(user, "ProjectMasterPlan", "create");
		as(user, "ProjectMasterPlan", "createDetail", "property", "projectPlanLine");
		String scores = as(user, "ProjectMasterPlan", "changeIsMilestone", "isAjaxEvent", "true", "model.oprDetailValueObject.isMilestone", "true");
		assertTrue(scores, scores.contains("\"returnValue\":\"0,40\""));
	}

	/**
	 * The plan settings' reminder row of the first control level (planMessageSetLine, read by the plan reminders), of a company
	 * of its own (W3R4BB_CO): days before the start and the end and the cycle typed into the settings' grid and saved. Before, the grid
	 * had no column: its rows had no oid and the typed days stayed the made ones (3, 3, 24).
	 */
	@Test
	public void planMessageRowEnteredInTheSettingsGrid() throws Throwable {
		rowsSaved(companyOfItsOwn("W3R4BB"), "\"controlLevel\":\"?1\"?[,}]", new String[0], "planMessageSetLine",
				"\",\"planBeginDateDay\":\"5\",\"planEndDateDay\":\"2\",\"cycle\":\"12\"}");
		assertEquals("[[5, 2, 12]]", rows("select m.FPLANBEGINDATEDAY, m.FPLANENDDATEDAY, m.FCYCLE from TPLANMESSAGESETLINE m join TPLANMANAGESYSTEMSET s"
				+ " on m.FPARENT = s.FOID where s.FCOMPANYOID = 'W3R4BB_CO' and m.FCONTROLLEVEL = 1").toString());
	}

	/**
	 * The plan settings' reporting row of a company (planManageSystemtUnFeedBackSetting, one made per company of the default
	 * company; the feedback screens' isShowParent reads its type), in the settings of a company of its own (W3R4BD_CO): the default
	 * company's row given type 1 and its critical path editing (made allowed) unticked in the settings' grid and saved. Before, the grid
	 * had no column: its rows had no oid and the type stayed the made one (2); then the editing's text column stored a posted "false" as
	 * true (a check box now).
	 */
	@Test
	public void reportingRowEnteredInTheSettingsGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W3R4BD");
		rowsSaved(user, "_DefaultCompanyOId", new String[0], "planManageSystemtUnFeedBackSetting", "\",\"unFeedBackType\":\"1\",\"allowProjectPlanCriticalPathEdit\":\"false\"}");
		assertEquals("[[1, false]]", rows("select u.FUNFEEDBACKTYPE, u.FALLOWPROJECTPLANCRITICALPATHEDIT from TPLANMANAGESYSTEMTUNFEEDBACKSETTING u join TPLANMANAGESYSTEMSET s"
				+ " on u.FPARENT = s.FOID where s.FCOMPANYOID = 'W3R4BD_CO' and u.FSETTINGCOMPANY = '_DefaultCompanyOId'").toString());
	}

	/**
	 * The user's company's settings opened (create) and saved with the settings' fields given (name and value in pairs) and, in the grid
	 * of each property given, the row the pattern finds given the typed fields (the JSON after its oid; property and typed fields in
	 * pairs), the other rows posted back as they are.
	 */
	static void rowsSaved(WebSupport.Client user, String row, String[] fields, String... typed) throws Throwable {
		as(user, "PlanManageSystemSet", "create");
		String[] posted = new String[typed.length];
		for (int i = 0; i < typed.length; i += 2) {
			as(user, "PlanManageSystemSet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + typed[i] + "\",\"edit\":true}");
			String grid = as(user, "PlanManageSystemSet", "getJqGridData", "isAjaxEvent", "true", "property", typed[i]);
			StringBuilder rows = new StringBuilder("[");
			for (java.util.regex.Matcher line = java.util.regex.Pattern.compile("\\{[^{}]*\\}").matcher(grid); line.find();) {
				java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(line.group());
				assertTrue(line.group(), oid.find());
				rows.append(rows.length() > 1 ? "," : "").append("{\"oid\":\"").append(oid.group(1))
						.append(java.util.regex.Pattern.compile(row).matcher(line.group()).find() ? typed[i + 1] : "\"}");
			}
			assertTrue(grid, rows.indexOf(typed[i + 1]) > 0);
			posted[i] = "JsonDataSrc_" + typed[i];
			posted[i + 1] = rows.append(']').toString();
		}
		String[] before = new String[posted.length + 2];
		before[0] = "isAjaxEvent";
		before[1] = "true";
		System.arraycopy(posted, 0, before, 2, posted.length);
		as(user, "PlanManageSystemSet", "beforeSave", before);
		String[] saved = java.util.Arrays.copyOf(posted, posted.length + fields.length);
		for (int i = 0; i < fields.length; i += 2) {
			saved[posted.length + i] = "model.oprValueObject." + fields[i];
			saved[posted.length + i + 1] = fields[i + 1];
		}
		assertNull(error(as(user, "PlanManageSystemSet", "save", saved)));
	}

	/**
	 * A company of its own's (W4R4B_CO) department's month check evaluator (W4R4B环评人) picked in the picker of its
	 * row of the settings' weight grid, with the monthly check evaluation by the settings' evaluators on, and its settings read again
	 * from the database: starting the score of the department's month plan in force makes the evaluator's check plan (type 2).
	 */
	@Test
	public void monthCheckEvaluatorPickedInTheSettingsWeightGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W4R4B");
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W4R4B_S2', 'W4R4BS2', 'W4R4B环评人', 'W4R4B_DP', 3, 'W4R4B_CO')");
		as(user, "PlanManageSystemSet", "create");
		as(user, "PlanManageSystemSet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"checkPlanWeightSetting\",\"edit\":true}");
		String grid = as(user, "PlanManageSystemSet", "getJqGridData", "isAjaxEvent", "true", "property", "checkPlanWeightSetting");
		as(user, "Prompt", "findByProperty", "activitycode", "PlanManageSystemSet", "MClassCode", "Staff", "property", "oid", "value", "W4R4B_S2", "relation",
				"departmonthCheckEvaluationPerson");
		as(user, "PlanManageSystemSet", "parsePromptData", "isUiEvent", "true", "oid", "W4R4B_S2", "comProperty", "departmonthCheckEvaluationPerson");
		StringBuilder posted = new StringBuilder("[");
		for (java.util.regex.Matcher row = java.util.regex.Pattern.compile("\\{[^{}]*\\}").matcher(grid); row.find();) {
			java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(row.group());
			assertTrue(row.group(), oid.find());
			posted.append(posted.length() > 1 ? "," : "").append("{\"oid\":\"").append(oid.group(1)).append(row.group().contains("W4R4B_DP")
					? "\",\"monthCheckEvaluationWeight\":\"100\",\"departmonthCheckEvaluationPerson\":\"W4R4B环评人,W4R4BS2,W4R4B_S2\"}" : "\"}");
		}
		assertTrue(grid, posted.indexOf("W4R4B_S2") > 0);
		String weights = posted.append(']').toString();
		as(user, "PlanManageSystemSet", "beforeSave", "isAjaxEvent", "true", "JsonDataSrc_checkPlanWeightSetting", weights);
		assertNull(error(as(user, "PlanManageSystemSet", "save", "model.oprValueObject.monthPlanCheckEvaluation", "true",
				"model.oprValueObject.monthPlanCheckEvaluationType", "true", "model.oprValueObject.departmentDayKPI", "5", "JsonDataSrc_checkPlanWeightSetting", weights)));
		org.evlaren.system.organization.vo.CompanyVO company = new org.evlaren.system.organization.vo.CompanyVO();
		company.setOid("W4R4B_CO");
		org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil.getInstance().clearContractSettings(company, null);
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W4R4B_MP', 'W4R4B_MP', 2069, 3, 'W4R4B_DP', 'W4R4B_ST', 3, 'W4R4B_CO', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FLEAF, FASSESS, FWEIGHT, FTASKSCORE, FSTRUID, FCONTROLLEVEL, FRESPONSEDEPART, FPLANENDDATE,"
				+ " FSTATUS, FCOMPANYOID) VALUES ('W4R4B_ML', 'W4R4B_MP', 'W4R4B_ML', 'W4R4B巡检', 1, 1, 100, 10, '0001', 1, 'W4R4B_DP', '2069-03-20', 3, 'W4R4B_CO')");
		String started = as(user, "MonthPlanAdjustInfo", "startScore", "isAjaxEvent", "true", "oid", "W4R4B_MP");
		assertTrue(started, started.contains("评价"));
		assertEquals("[[2, W4R4B_S2]]", rows("select FCHECKTYPE, FCHECKPERSON from TCHECKPLAN where FPLANOID = 'W4R4B_MP'").toString());
	}

	/**
	 * A company of its own's (W4R4BQ_CO) feedback query scope 业务权限 (5) given a role its user does not hold
	 * (W4R4BQ_RB) in the picker of its row of the settings' feedback query grid, and its settings read again from the database: the
	 * month plan feedback offers its user (holding W4R4BQ_RA) the other scopes only.
	 */
	@Test
	public void feedbackQueryScopeRolePickedInTheSettingsGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W4R4BQ");
		sql("INSERT INTO TROLE (FOID, FCODE, FNAME, FADMIN, FPORTALROLE, FSTATUS, FCOMPANYOID) VALUES ('W4R4BQ_RA', 'W4R4BQRA', 'W4R4BQ计划员', 0, 0, 3, 'W4R4BQ_CO'),"
				+ " ('W4R4BQ_RB', 'W4R4BQRB', 'W4R4BQ经营', 0, 0, 3, 'W4R4BQ_CO')");
		sql("INSERT INTO TPERMISSIONAUTHORIZE (FOID, FAUTHORIZABLEMETAVALUE, FAUTHORIZABLEOID, FTYPE, FSTATUS, FCOMPANYOID) VALUES ('W4R4BQ_PA', 'UserVO', 'W4R4BQ_US',"
				+ " 1, 3, 'W4R4BQ_CO')");
		sql("INSERT INTO TPERMISSIONAUTHORIZEROLEREL (FPERMISSIONAUTHORIZEOID, FROLEOID) VALUES ('W4R4BQ_PA', 'W4R4BQ_RA')");
		as(user, "PlanManageSystemSet", "create");
		as(user, "PlanManageSystemSet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"feedbackQueryPermissionLine\",\"edit\":true}");
		String grid = as(user, "PlanManageSystemSet", "getJqGridData", "isAjaxEvent", "true", "property", "feedbackQueryPermissionLine");
		as(user, "Prompt", "findByProperty", "activitycode", "PlanManageSystemSet", "MClassCode", "Role", "property", "oid", "value", "W4R4BQ_RB", "relation",
				"permissonRole");
		as(user, "PlanManageSystemSet", "parsePromptData", "isUiEvent", "true", "oid", "W4R4BQ_RB", "comProperty", "permissonRole");
		StringBuilder posted = new StringBuilder("[");
		for (java.util.regex.Matcher row = java.util.regex.Pattern.compile("\\{[^{}]*\\}").matcher(grid); row.find();) {
			java.util.regex.Matcher oid = java.util.regex.Pattern.compile("\"oid\":\"([^\"]+)\"").matcher(row.group());
			assertTrue(row.group(), oid.find());
			posted.append(posted.length() > 1 ? "," : "").append("{\"oid\":\"").append(oid.group(1)).append(row.group().contains("\"queryPermission\":5,")
					? "\",\"permissonRole\":\"W4R4BQ经营,W4R4BQRB,W4R4BQ_RB\"}" : "\"}");
		}
		assertTrue(grid, posted.indexOf("W4R4BQ_RB") > 0);
		String rows = posted.append(']').toString();
		as(user, "PlanManageSystemSet", "beforeSave", "isAjaxEvent", "true", "JsonDataSrc_feedbackQueryPermissionLine", rows);
		assertNull(error(as(user, "PlanManageSystemSet", "save", "JsonDataSrc_feedbackQueryPermissionLine", rows)));
		org.evlaren.system.organization.vo.CompanyVO company = new org.evlaren.system.organization.vo.CompanyVO();
		company.setOid("W4R4BQ_CO");
		org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil.getInstance().clearContractSettings(company, null);
		assertEquals(302, WebSupport.get(user, "/activity?activityCode=VirtualMain&nodeCode=MENU_MonthPlanFeedBack%24MonthPlanFeedBack").status);
		String page = WebSupport.get(user, "/MonthPlanFeedBack.action?operation=initial&activitycode=MonthPlanFeedBack&virtual=true").body;
		java.util.regex.Matcher scopes = java.util.regex.Pattern.compile("<input name=\"feedbackQueryPermission\" value=\"([^\"]*)\"").matcher(page);
		assertTrue(page, scopes.find());
		assertEquals("[1, 2, 3, 4]", new java.util.TreeSet<String>(Arrays.asList(scopes.group(1).split(","))).toString());
	}

	/**
	 * A department's monthly plan's generateTask answers its page with the task it takes from the plan of the month before in
	 * tableData_monthPlanEditLine (the task's dates). Before, MonthPlanEditMain.getTableDataXML took the line's plain properties (no
	 * data type) for relations and failed on the missing relation: the grid's data had no record.
	 */
	@Test
	public void monthPlanGeneratedTaskShownInItsGrid() throws Throwable {
		sql("MERGE INTO TPLANMANAGESYSTEMSETLINE (FOID, FCANMAKEPLAN, FORGOID, FSTATUS, FCOMPANYOID) KEY (FOID) VALUES ('PMSL40', 1, ?, 3, '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TMONTHPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FSUMMARYMAN, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W2R4BMP', 'W2R4BMP', 2074, 3, ?, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANEDITLINE (FOID, FPARENT, FTASKCONTENT, FNAME, FPLANBEGINDATE, FPLANENDDATE, FFINALLYPERCENT, FPLANTYPE, FASSESS, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W2R4BMPL', 'W2R4BMP', 'W2R4B三月任务', 'W2R4B三月任务', DATE '2074-03-05', DATE '2074-03-25', 50, 1, 0, 3, '_DefaultCompanyOId')");
		// the page's init data (tableData_<property>, which the form's grid reads) is not rendered by the page: the screen runs in-process
		StartSupport.Session session = StartSupport.signIn("p31", "p31");
		java.util.Map<String, String> params = new java.util.HashMap<String, String>();
		params.put("activitycode", "MonthPlanEdit");
		params.put("operation", "create");
		StartSupport.runAction("MonthPlanEdit", params, session);
		params.put("operation", "generateTask");
		params.put("model.oprValueObject.planYear", "2074");
		params.put("model.oprValueObject.planMonth", "4");
		StartSupport.ActionRun run = StartSupport.runAction("MonthPlanEdit", params, session);
		assertEquals(String.valueOf(run.failure), "mntInput", run.result);
		String lines = String.valueOf(((java.util.Map) ((org.evlaren.web.main.BfpMain) run.action).getModel()).get("tableData_monthPlanEditLine"));
		assertTrue(lines, lines.contains("<planBeginDate>2074-03-05</planBeginDate><planEndDate>2074-03-25</planEndDate>"));
	}

	/**
	 * 031: vouchers whose lines are made by the code or entered in detail forms, reopened (modify) and saved as their page saves them:
	 * every grid of the form (getEditDetailProperty) asked (getJqGridModel, getJqGridData) and its rows posted back as received, one
	 * cell of the line typed: the line is kept with the typed value. Before, the grids had no column (no sub-class item of the lines'
	 * property on the screen), their rows no oid ([{}]), and HdCompatibleEditMain.parseJqGridDatas deleted the line.
	 */
	@Test
	public void linesKeptWhenTheirFormIsSaved() throws Throwable {
		String c = "1, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP";
		// screen, its grids, header table, its columns and values, line table, the typed cell's property and column, the typed value
		String[][] runs = { { "AbnormalWorkAlteration", "abnormalWorkAlterationLine", "TABNORMALWORKALTERATION", "FVOUCHERID, FPROJECT", "'W2R4C-AW', 'W2R4C_PJ'",
				"TABNORMALWORKALTERATIONLINE", "usedQty", "FUSEDQTY", "7" },
				{ "ComPlanOutline", "comPlanOutlineDetail,attachments", "TCOMPLANOUTLINE", "FVOUCHERID, FNAME, FPLANYEAR, FDUTYPERSON",
						"'W2R4C-CO', 'W2R4C纲要', 2081, '" + ProjectSite.STAFF + "'",
						"TCOMPLANOUTLINEDETAIL", "targetName", "FTARGETNAME", "W2R4C目标" },
				{ "FinancialGroupDataReport", "financialGroupDataReportLine", "TFINANCIALGROUPDATAREPORT", "FVOUCHERID, FYEAR, FMONTH", "'W2R4C-FG', 2081, 1",
						"TFINANCIALGROUPDATAREPORTLINE", "usedQty", "FUSEDQTY", "7" },
				{ "OperationDaySummary", "operationDaySummaryLine", "TOPERATIONDAYSUMMARY", "FVOUCHERID, FPROJECT", "'W2R4C-OD', 'W2R4C_PJ'",
						"TOPERATIONDAYSUMMARYLINE", "wortName", "FWORTNAME", "W2R4C工作" },
				{ "ProjectAuditDataFill", "projectAuditDataFillLine", "TPROJECTAUDITDATAFILL", "FVOUCHERID, FPROJECT", "'W2R4C-AD', 'W2R4C_PJ'",
						"TPROJECTAUDITDATAFILLLINE", "usedQty", "FUSEDQTY", "7" },
				{ "ProjectDelayApply", "projectDelayApplyLine", "TPROJECTDELAYAPPLY", "FVOUCHERID, FPROJECT", "'W2R4C-DA', 'W2R4C_PJ'",
						"TPROJECTDELAYAPPLYLINE", "remark", "FREMARK", "W2R4C说明" },
				{ "ProjectInvestmentIndex", "projectInvestmentIndexLine", "TPROJECTINVESTMENTINDEX", "FVOUCHERID, FPROJECT", "'W2R4C-II', 'W2R4C_PJ'",
						"TPROJECTINVESTMENTINDEXLINE", "usedQty", "FUSEDQTY", "7" },
				{ "ProjectOperationIndric", "projectOperationIndricLine", "TPROJECTOPERATIONINDRIC", "FVOUCHERID, FPROJECT", "'W2R4C-OI', 'W2R4C_PJ'",
						"TPROJECTOPERATIONINDRICLINE", "usedQty", "FUSEDQTY", "7" },
				{ "ProjectPlanTemplate", "projectPlanTemplateLine,projectPlanTemplateLine.frontTaskLine", "TPROJECTPLANTEMPLATE", "FCODE, FNAME, FVERSIONNUM, FPROPERTYTYPE",
						"'W2R4C-PT', 'W2R4C模板', 10, 'W2R4C_PT'", "TPROJECTPLANTEMPLATELINE", "taskName", "FTASKNAME", "W2R4C桩基" } };
		// a project of its own: a project has one operation index (ProjectOperationIndricMain refuses a second)
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W2R4C_PJ', 'W2R4CPJ', 'W2R4C花园', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROPERTYTYPE (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W2R4C_PT', 'W2R4CPT', 'W2R4C洋房', 3, '_DefaultCompanyOId')");
		List<String> seen = new ArrayList<String>();
		for (String[] r : runs) {
			String h = "W2R4C_" + r[0] + "H", l = "W2R4C_" + r[0] + "L";
			sql("INSERT INTO " + r[2] + " (FOID, " + r[3] + ", FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('" + h + "', " + r[4] + ", " + c + ")");
			// the plan outline's and the template's lines are a tree (their struId), a template's task has its control level
			String[] more = r[5].equals("TCOMPLANOUTLINEDETAIL") ? new String[] { "FSTRUID, ", "'0001', " } : r[5].equals("TPROJECTPLANTEMPLATELINE")
					? new String[] { "FSTRUID, FCONTROLLEVEL, ", "'0001', 2, " } : new String[] { "", "" };
			sql("INSERT INTO " + r[5] + " (FOID, FPARENT, FINDEX, " + more[0] + "FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('" + l + "', '" + h + "', 1, "
					+ more[1] + c + ")");
			open(r[0]);
			// the plan outline's page opens its form with the evaluation type (ComPlanOutlineMain.modify, getTableMUIItem)
			assertNull(r[0], error(op(r[0], "modify", "oid", h, "evaluateType", "modify")));
			List<String> posted = new ArrayList<String>();
			for (String g : r[1].split(",")) {
				String model = ProjectSite.multipart(r[0], "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"" + g
						+ "\",\"edit\":true,\"readOnly\":false,\"dataKey\":\"\",\"pageKey\":\"\"}");
				String data = ProjectSite.multipart(r[0], "getJqGridData", "isAjaxEvent", "true", "property", g);
				net.sf.json.JSONArray lines = net.sf.json.JSONObject.fromObject(data).optJSONArray("rows");
				if (lines == null) {
					// the attachments' grid of a voucher with none answers {}: the page posts no row
					lines = new net.sf.json.JSONArray();
				}
				if (g.equals(r[1].split(",")[0]) && !lines.isEmpty()) {
					lines.getJSONObject(0).put(r[6], r[8]);
				}
				// an enumeration's select column (the template's control level) shows the literal's name and posts its id, as its options pair them
				for (java.util.regex.Matcher select = java.util.regex.Pattern.compile("\"name\":\"(\\w+)\"[^{}]*\"enumerationTypeOid\"[^{}]*\"editoptions\":\\{\"value\":\"([^\"]*)\"")
						.matcher(model); select.find();) {
					for (String option : select.group(2).split(";")) {
						for (Object line : lines) {
							if (option.endsWith(":" + ((net.sf.json.JSONObject) line).optString(select.group(1), ":")) && option.length() > 1) {
								((net.sf.json.JSONObject) line).put(select.group(1), option.substring(0, option.indexOf(':')));
							}
						}
					}
				}
				posted.add("JsonDataSrc_" + g);
				posted.add(lines.toString());
			}
			String saved = error(ProjectSite.multipart(r[0], "save", posted.toArray(new String[0])));
			List<List<Object>> kept = rows("select CAST(" + r[7] + " AS VARCHAR) from " + r[5] + " where FPARENT = '" + h + "'");
			seen.add(r[0] + " " + saved + " " + kept);
		}
		assertEquals("[AbnormalWorkAlteration null [[7.0000000000]], ComPlanOutline null [[W2R4C目标]], FinancialGroupDataReport null [[7.0000000000]],"
				+ " OperationDaySummary null [[W2R4C工作]], ProjectAuditDataFill null [[7.0000000000]], ProjectDelayApply null [[W2R4C说明]],"
				+ " ProjectInvestmentIndex null [[7.0000000000]], ProjectOperationIndric null [[7.0000000000]], ProjectPlanTemplate null [[W2R4C桩基]]]", seen.toString());
	}

	/**
	 * A day summary saved under an approval process (on an activity of its own of the summary screen) with a warned person
	 * picked on its form (W7R4C提醒人): when p31 agrees, the summary reloaded by the approval sends its message to that person's user.
	 */
	@Test
	public void approvedDaySummaryWarnsItsPickedPeople() throws Throwable {
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W7R4C_S1', 'W7R4CS1', 'W7R4C提醒人', ?, 3,"
				+ " '_DefaultCompanyOId')", DEPARTMENT);
		sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF)"
				+ " VALUES ('W7R4C_U1', 'w7r4cu1', 'W7R4C提醒人', 'x', 0, 0, 0, 1, 0, 3, '_DefaultCompanyOId', 'W7R4C_S1')");
		sql("INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FORDER, FVISIBLE, FUSEONLYQS, FMCLASS, FMUIMAIN, FMQUERYSCHEME)"
				+ " VALUES ('MA_W7R4CDaySummary', 'W7R4CDaySummary', '运营日报汇总', 1, 0, 0, 1, 1, 0, 'MC_OperationDaySummary', 'MUM_OperationDaySummary',"
				+ " 'MQS_OperationDaySummary')");
		process("W7R4CDaySummary", "MC_OperationDaySummary");
		assertEquals(302, WebSupport.get(ProjectSite.signIn(), "/activity?activityCode=W7R4CDaySummary").status);
		op("OperationDaySummary", "initial", "activitycode", "W7R4CDaySummary");
		assertNull(error(op("OperationDaySummary", "create", "activitycode", "W7R4CDaySummary")));
		ProjectSite.choose("W7R4CDaySummary", "project", "Project", PROJECT);
		op("OperationDaySummary", "changeProject", "activitycode", "W7R4CDaySummary", "model.oprValueObject.voucherDate", "2071-07-14");
		op("Prompt", "findByProperty", "MClassCode", "Staff", "activitycode", "W7R4CDaySummary", "relation", "warnPeople", "property", "code", "value", "W7R4CS1");
		assertNull(error(op("Prompt", "select", "MClassCode", "Staff", "activitycode", "W7R4CDaySummary", "relation", "warnPeople", "oid", "W7R4C_S1")));
		assertNull(error(op("OperationDaySummary", "save", "activitycode", "W7R4CDaySummary", "model.oprValueObject.voucherID", "W7R4C-RH1",
				"model.oprValueObject.voucherDate", "2071-07-14", "model.oprValueObject.warnPeople", "W7R4C_S1")));
		Object summary = value("select FOID from TOPERATIONDAYSUMMARY where FVOUCHERID = 'W7R4C-RH1'");
		// the approval's WeChat notice reads the sales report of the approver's marketing projects, which needs one with a date
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FMARKETING, FFOUNDDATE, FSTATUS, FCOMPANYOID) VALUES ('W7R4C_PJ', 'W7R4CPJ', 'W7R4C营销项目', 1, '2071-01-01',"
				+ " 3, 'W7R4C_CO')");
		sql("INSERT INTO TPROJECTAUTHORIZE (FOID, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W7R4C_PA', 'W7R4C_PJ', 3, 'W7R4C_CO')");
		sql("INSERT INTO TPROJECTAUTHORIZESTAFFREL (FPROJECTAUTHORIZEOID, FSTAFFOID) VALUES ('W7R4C_PA', ?)", ProjectSite.STAFF);
		approve("W7R4CDaySummary", summary);
		String sent = "select p.FMESSAGEPARTICIPATOROID from TMESSAGEPARTICIPATOR p where p.FMESSAGEPARTICIPATOROID = 'W7R4C_U1'";
		for (long end = System.currentTimeMillis() + 15000; value(sent) == null && System.currentTimeMillis() < end;) {
			Thread.sleep(200);
		}
		assertEquals("3 [[W7R4C_U1]]", value("select FSTATUS from TOPERATIONDAYSUMMARY where FOID = ?", summary) + " " + rows(sent));
	}

	/**
	 * A company of its own's (W7R4CL_CO) outline in force given a target whose loop person (W7R4CL环评人) is picked in the
	 * target's picker, saved, with the check evaluation on in its settings: the evaluation started from the list (the outline read
	 * again) makes the loop person's check plan (type 2).
	 */
	@Test
	public void outlineTargetLoopPeoplePickedGetTheirCheckPlan() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W7R4CL");
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID) VALUES ('W7R4CL_S2', 'W7R4CLS2', 'W7R4CL环评人', 'W7R4CL_DP', 3,"
				+ " 'W7R4CL_CO')");
		weightsSaved(user, "W7R4CL_DP", "0", "100", "checkEvaluation", "true", "departmentDayKPI", "5");
		org.evlaren.system.organization.vo.CompanyVO company = new org.evlaren.system.organization.vo.CompanyVO();
		company.setOid("W7R4CL_CO");
		org.evlaren.schedulemanagement.schedulemanagement.main.ScheduleManagerSettingsUtil.getInstance().clearContractSettings(company, null);
		sql("INSERT INTO TCOMPLANOUTLINE (FOID, FNAME, FPLANYEAR, FRESPONSEDEPART, FDUTYPERSON, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('W7R4CL_PO',"
				+ " 'W7R4CL纲要', 2072, 'W7R4CL_DP', 'W7R4CL_ST', 3, 'W7R4CL_CO', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		as(user, "ComPlanOutline", "modify", "oid", "W7R4CL_PO", "evaluateType", "modify");
		as(user, "ComPlanOutline", "createDetail", "property", "comPlanOutlineDetail");
		as(user, "Prompt", "findByProperty", "activitycode", "ComPlanOutline", "MClassCode", "Staff", "property", "code", "value", "W7R4CLS2", "relation", "loopPeople",
				"oprVO", "oprDetailValueObject");
		assertNull(error(as(user, "Prompt", "select", "activitycode", "ComPlanOutline", "MClassCode", "Staff", "oid", "W7R4CL_S2", "relation", "loopPeople", "oprVO",
				"oprDetailValueObject")));
		assertNull(error(as(user, "ComPlanOutline", "saveDetail", "property", "comPlanOutlineDetail", "model.oprDetailValueObject.targetName", "W7R4CL指标",
				"model.oprDetailValueObject.struId", "0001", "model.oprDetailValueObject.weight", "100", "model.oprDetailValueObject.loopPeople", "W7R4CL_S2")));
		assertNull(error(as(user, "ComPlanOutline", "save", "model.oprValueObject.name", "W7R4CL纲要")));
		assertEquals("[[W7R4CL指标, W7R4CL_S2]]", rows("select d.FTARGETNAME, r.FSTAFFOID from TCOMPLANOUTLINEDETAILLOOPPEOPLEREL r join TCOMPLANOUTLINEDETAIL d"
				+ " on d.FOID = r.FCOMPLANOUTLINEDETAILOID where d.FPARENT = 'W7R4CL_PO'").toString());
		try {
			as(user, "ComPlanOutline", "createEvaluation", "isAjaxEvent", "true", "oid", "W7R4CL_PO", "evaluateType", "end");
			assertEquals("[[2, W7R4CL_S2]]", rows("select FCHECKTYPE, FCHECKPERSON from TCHECKPLAN where FPLANOID = 'W7R4CL_PO'").toString());
		} finally {
			// checkPlan reads the whole check plan table
			sql("DELETE FROM TCHECKPLANLINE WHERE FPARENT IN (SELECT FOID FROM TCHECKPLAN WHERE FPLANOID = 'W7R4CL_PO')");
			sql("DELETE FROM TCHECKPLAN WHERE FPLANOID = 'W7R4CL_PO'");
		}
	}

	/**
	 * A plan template's task given a co-operating department (W7R4CT配合部, of a company of its own) in the task's picker and
	 * saved: the template opened again names it as the task's co-operating department in its Gantt data.
	 */
	@Test
	public void templateTaskCoorDepartsPickedShowInItsGantt() throws Throwable {
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FGROUP) VALUES ('W7R4CT_DP', 'W7R4CTDP', 'W7R4CT配合部',"
				+ " 'W7R4CT0001', 2, 1, 3, 'W7R4CT_CO', 0)");
		open("PlanTemplate");
		op("PlanTemplate", "create");
		op("PlanTemplate", "createDetail", "property", "planTemplateLine", "model.oprValueObject.formationType", "1", "model.oprValueObject.name", "W7R4CT模板");
		op("Prompt", "findByProperty", "activitycode", "PlanTemplate", "MClassCode", "Department", "property", "code", "value", "W7R4CTDP", "relation",
				"collectCoorDeparts", "oprVO", "oprDetailValueObject");
		assertNull(error(op("Prompt", "select", "activitycode", "PlanTemplate", "MClassCode", "Department", "oid", "W7R4CT_DP", "relation", "collectCoorDeparts",
				"oprVO", "oprDetailValueObject")));
		assertNull(error(op("PlanTemplate", "saveDetail", "property", "planTemplateLine", "model.oprDetailValueObject.name", "W7R4CT桩基",
				"model.oprDetailValueObject.planBeginDate", "2073-01-01 00:00:00", "model.oprDetailValueObject.planEndDate", "2073-03-31 00:00:00",
				"model.oprDetailValueObject.collectCoorDeparts", "W7R4CT_DP")));
		assertNull(save("PlanTemplate", "name", "W7R4CT模板", "formationType", "1"));
		open("PlanTemplate");
		op("PlanTemplate", "modify", "oid", value("select FOID from TPLANTEMPLATE where FNAME = 'W7R4CT模板'"));
		String gantt = op("PlanTemplate", "initNewTreeList", "isAjaxEvent", "true");
		assertTrue(gantt, gantt.contains("'coorDepart':'W7R4CT配合部 '"));
	}

	/**
	 * A month plan's check plan (its self evaluation, company W2R5C_CO) holding the line of an assessed task and the line of an
	 * unassessed one (the check plan's modify takes each line's assess from its task), its grid asked and its rows posted back as
	 * received with the scores typed, saved: the unassessed line leaves the check plan (CheckPlanDomain.beforeSave), the assessed stays.
	 */
	@Test
	public void checkPlanLineUnassessedInItsGrid() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W2R5C");
		weightsSaved(user, "W2R5C_DP", "100", "0", "monthPlanSelfEvaluation", "true", "departmentDayKPI", "5");
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W2R5C_MP', 'W2R5C_MP', 2069, 3, 'W2R5C_DP', 'W2R5C_ST', 3, 'W2R5C_CO', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FLEAF, FASSESS, FWEIGHT, FTASKSCORE, FSTRUID, FCONTROLLEVEL, FRESPONSEDEPART, FPLANENDDATE,"
				+ " FSTATUS, FCOMPANYOID) VALUES ('W2R5C_ML1', 'W2R5C_MP', 'W2R5C_ML1', 'W2R5C巡检', 1, 1, 100, 10, '0001', 1, 'W2R5C_DP', '2069-03-20', 3, 'W2R5C_CO'),"
				+ " ('W2R5C_ML2', 'W2R5C_MP', 'W2R5C_ML2', 'W2R5C报表', 1, 0, 0, 10, '0002', 1, 'W2R5C_DP', '2069-03-20', 3, 'W2R5C_CO')");
		assertTrue(as(user, "MonthPlanAdjustInfo", "startScore", "isAjaxEvent", "true", "oid", "W2R5C_MP").contains("自评"));
		Object plan = value("select FOID from TCHECKPLAN where FPLANOID = 'W2R5C_MP'");
		// the generator leaves out the unassessed task (CheckPlanDomain.createCheckPlanVO): its check line stands in
		sql("INSERT INTO TCHECKPLANLINE (FOID, FPARENT, FPLANLINEOID, FSRCVOUCHERLINEOID, FINDEX, FSTATUS, FCOMPANYOID) VALUES ('W2R5C_CL2', ?, 'W2R5C_ML2',"
				+ " 'MonthPlanAdjustLine', 2, 1, 'W2R5C_CO')", plan);
		as(user, "CheckPlan", "modify", "oid", (String) plan);
		as(user, "CheckPlan", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"checkPlanLine\",\"edit\":true}");
		net.sf.json.JSONArray lines = net.sf.json.JSONObject.fromObject(as(user, "CheckPlan", "getJqGridData", "isAjaxEvent", "true", "property", "checkPlanLine"))
				.getJSONArray("rows");
		for (Object line : lines) {
			((net.sf.json.JSONObject) line).element("checkScore", "90").element("scheduleStatus", "1").element("realFinishDate", "2069-03-18");
		}
		assertNull(error(as(user, "CheckPlan", "save", "JsonDataSrc_checkPlanLine", lines.toString())));
		assertEquals("[[W2R5C_ML1, true]]", rows("select FPLANLINEOID, FASSESS from TCHECKPLANLINE where FPARENT = ? order by FPLANLINEOID", plan).toString());
	}

	/**
	 * The plan settings of a company of its own (W2R5B_CO), its department's company collection ticked (clickCheckbox, an
	 * event posting the org unit, the field and the ticked value, no property) and saved: the department's line of the settings.
	 */
	@Test
	public void departmentTickedInTheSettingsWithoutProperty() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W2R5B");
		as(user, "PlanManageSystemSet", "create");
		assertNull(error(as(user, "PlanManageSystemSet", "save")));
		as(user, "PlanManageSystemSet", "create");
		String ticked = as(user, "PlanManageSystemSet", "clickCheckbox", "isAjaxEvent", "true", "orgUnitOid", "W2R5B_DP", "field", "companyCollect", "result", "true");
		assertNull(ticked, error(ticked));
		assertNull(error(as(user, "PlanManageSystemSet", "save")));
		assertEquals("[[W2R5B_DP, false, true, false]]", rows("select l.FORGOID, l.FCANMAKEPLAN, l.FCOMPANYCOLLECT, l.FGRUOPCOLLECT from TPLANMANAGESYSTEMSETLINE l"
				+ " join TPLANMANAGESYSTEMSET s on l.FPARENT = s.FOID where s.FCOMPANYOID = 'W2R5B_CO'").toString());
	}

	/**
	 * Plan boards (report.RIMPlanBoardMain, HuiLongPlanBoardMain), each opened from its menu leaf (activity VirtualMain): the
	 * board's code is the leaf's node code, with the user and a web-service session, with which the fishbone service answers the
	 * released plan of project W4R5B_PRJ; the fishbone view (yugutu) of that project.
	 */
	@Test
	public void planBoardsOpenedFromTheirMenu() throws Throwable {
		String c = "3, '_DefaultCompanyOId'";
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W4R5B_PRJ', 'W4R5B', 'W4R5B花园', " + c + ")");
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPROJECT, FSTATUS, FCOMPANYOID) VALUES ('W4R5B_PP', 'W4R5B_PP', 'W4R5B总体计划', 'W4R5B_PRJ', " + c + ")");
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FNAME, FPARENT, FCONTROLLEVEL, FISMILESTONE, FWHETHERTEMPLATE, FPLANBEGINDATE, FPLANENDDATE, FSTRUID, FSTATUS,"
				+ " FCOMPANYOID) VALUES ('W4R5B_PPL', 'W4R5B桩基', 'W4R5B_PP', 1, 0, 0, DATE '2074-01-01', DATE '2074-03-31', '0001', " + c + ")");
		WebSupport.Client user = ProjectSite.signIn();
		org.evlaren.messagecenter.engine.webservice.WsHarness.start();
		for (String board : new String[] { "RIMPlanBoard", "HuiLongPlanBoard" }) {
			WebSupport.Response menu = WebSupport.get(user, "/activity?activityCode=VirtualMain&nodeCode=MENU_" + board + "%24" + board);
			assertTrue(menu.toString(), menu.location.contains("url=" + board + ".action?operation=initial"));
			String keep = "&activitycode=" + board + "&nodeCode=MENU_" + board + "%24" + board + "&virtual=true";
			String page = WebSupport.get(user, "/" + board + ".action?operation=initial" + keep).body;
			assertTrue(page, page.contains("<dd id=\"boardCode\">MENU_" + board + "</dd>") && page.contains("<dd id=\"userCode\">p31</dd>"));
			String sid = page.replaceFirst("(?s).*<dd id=\"sessionID\">([^<]*)</dd>.*", "$1");
			String fishbone = org.evlaren.messagecenter.engine.webservice.WsHarness.http("POST", "/ws/wadl/message/invoke", "application/json", "{\"serviceCode\":\"getfishboneDiagram\",\"sessionID\":\""
					+ sid + "\",\"serviceParamList\":[{\"project\":\"W4R5B_PRJ\"}]}");
			assertTrue(fishbone, fishbone.contains("\"status\":1") && fishbone.contains("\"gmgnName\":\"W4R5B桩基\"") && fishbone.contains("\"proName\":\"W4R5B花园\""));
			page = WebSupport.get(user, "/" + board + ".action?operation=yugutu&oid=W4R5B_PRJ" + keep).body;
			assertTrue(page, page.contains("<dd id=\"oid\">W4R5B_PRJ</dd>") && page.contains("data-service=\"getfishboneDiagram\"") && page.contains(sid));
		}
	}

	/**
	 * A master plan of two tasks (a parent and its child) reopened and exported for MS Project
	 * (exportGanttXML): the MSPDI file MPXJ reads back holds both tasks with their names, outline
	 * levels, dates and durations.
	 */
	@Test
	public void masterPlanExportedToMsProject() throws Throwable {
		sql("INSERT INTO TPROJECT (FOID, FCODE, FNAME, FSTATUS, FCOMPANYOID) VALUES ('W3R5C_PJ', 'W3R5CPJ', 'W3R5C花园', 3, '_DefaultCompanyOId')");
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FVOUCHERDATE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W3R5C_PP', 'W3R5C_PP', 'W3R5C导出计划', 1, 'W3R5C_PJ', CURRENT_DATE, 1, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		String[][] lines = { { "W3R5C_PL1", "W3R5C主体施工", "0001", "0", "30", "2031-03-01", "2031-03-30" },
				{ "W3R5C_PL2", "W3R5C主体封顶", "00010001", "1", "10", "2031-03-21", "2031-03-30" } };
		for (String[] l : lines) {
			sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FTASKCONTENT, FPARENT, FPROJECT, FSTRUID, FISLEAF, FLEAF, FDURATION, FPLANBEGINDATE, FPLANENDDATE,"
					+ " FPLANTYPE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES (?, ?, ?, ?, 'W3R5C_PP', ?, ?, ?, ?, ?, ?, ?, 1, 1, '_DefaultCompanyOId',"
					+ " CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", l[0], l[0], l[1], l[1], "W3R5C_PJ", l[2], Integer.valueOf(l[3]), Integer.valueOf(l[3]), Integer.valueOf(l[4]), l[5], l[6]);
		}
		open("ProjectMasterPlan");
		assertNull(error(op("ProjectMasterPlan", "modify", "oid", "W3R5C_PP")));
		byte[] xml = ProjectSite.download("ProjectMasterPlan", "exportGanttXML", "isAjaxEvent", "true");
		net.sf.mpxj.ProjectFile file = new net.sf.mpxj.mspdi.MSPDIReader().read(new java.io.ByteArrayInputStream(xml));
		List<List<Object>> tasks = new ArrayList<List<Object>>();
		java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
		for (net.sf.mpxj.Task t : file.getAllTasks()) {
			if (t.getName() != null && t.getName().startsWith("W3R5C")) {
				tasks.add(Arrays.<Object> asList(t.getName(), t.getOutlineLevel(), day.format(t.getStart()), day.format(t.getFinish()), t.getDuration().toString(),
						t.getFieldByAlias("OID")));
			}
		}
		assertEquals(Arrays.asList(Arrays.<Object> asList("W3R5C主体施工", 1, "2031-03-01", "2031-03-30", "30.0d", "W3R5C_PL1"),
				Arrays.<Object> asList("W3R5C主体封顶", 2, "2031-03-21", "2031-03-30", "10.0d", "W3R5C_PL2")), tasks);
	}

	/**
	 * A review of an execution feedback (ProjectPlanExecuteFeedBack saveReview) pushed to the app of the feedback's gestor
	 * (a staff member taking pushes, device W3R5C-DEVICE) through the JPush host (hwtweb push.jpush; its stand-in stubs.jpush).
	 */
	@Test
	public void feedBackReviewPushedToTheGestorsApp() throws Throwable {
		sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID, FPUSHABLE, FPUSH_ID) VALUES ('W3R5C_PS', 'W3R5CPS', 'W3R5C反馈人', 3, 'W3R5C_CO', 1,"
				+ " 'W3R5C-DEVICE')");
		sql("INSERT INTO TPROJECTPLANEXECUTEFEEDBACK (FOID, FTASKSINGLEOID, FCLASSCODE, FGESTOR, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME) VALUES ('W3R5C_FB',"
				+ " 'W3R5C_FB', 'ProjectPlanLine', 'W3R5C_PS', 3, 'W3R5C_CO', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		java.lang.reflect.Field f = org.evlaren.messagecenter.utils.PropertiesUtil.class.getDeclaredField("map");
		f.setAccessible(true);
		org.evlaren.messagecenter.utils.PropertiesUtil.getHwtwebParameter("push.enable");
		java.util.Properties hwtweb = (java.util.Properties) ((java.util.Map) f.get(null)).get("hwtweb.properties");
		java.util.Properties saved = new java.util.Properties();
		saved.putAll(hwtweb);
		stubs.jpush.JPushHost jpush = new stubs.jpush.JPushHost(hwtweb.getProperty("push.appKey"), hwtweb.getProperty("push.masterSecret")).start(0);
		try {
			hwtweb.setProperty("push.enable", "true");
			hwtweb.setProperty("push.jpush", jpush.url("/v3/push"));
			open("ProjectPlanExecuteFeedBack");
			op("ProjectPlanExecuteFeedBack", "saveReview", "commentRemark", "W3R5C点评请补照片", "feedBackOid", "W3R5C_FB", "isAjaxEvent", "true");
		} finally {
			hwtweb.clear();
			hwtweb.putAll(saved);
			jpush.stop();
		}
		assertEquals(1, jpush.received("W3R5C-DEVICE").size());
		com.fasterxml.jackson.databind.JsonNode android = jpush.received("W3R5C-DEVICE").get(0).path("notification").path("android");
		assertEquals("[计划反馈点评 W3R5C点评请补照片 {\"oid\":\"W3R5C_FB\",\"type\":\"FeedBack\"}]", "[" + android.path("title").asText() + " " + android.path("alert").asText()
				+ " " + android.path("extras") + "]");
		assertEquals("[[W3R5C点评请补照片, " + ProjectSite.STAFF + "]]", rows("select FCOMMENTREMARK, FCOMMENTPEOPLE from TREVIEW where FPROJECTFEEDBACKOID = 'W3R5C_FB'").toString());
	}

	/**
	 * A quarter plan chosen in the quarter summary (changeQuarterPlanAdjust, its prompt's choice, which posts the plan and no
	 * property) brings its lines, made with createNewDetailValueObject() (QuarterPlanSummaryMain.createNewDetails), and is saved.
	 */
	@Test
	public void quarterSummaryLinesMadeWithoutProperty() throws Throwable {
		sql("INSERT INTO TQUARTERPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANQUARTER, FRESPONSEDEPART, FRESPONSEPEOPLE, FVERSIONNUM, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('W2R5B_QP', 'W2R5B-JD', 2073, 2, ?, ?, 10, 3, '_DefaultCompanyOId')", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TQUARTERPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT, FPLANBEGINDATE, FPLANENDDATE)"
				+ " VALUES ('W2R5B_QL', 'W2R5B_QP', 'W2R5B_QL', 'W2R5B交付', 'W2R5B_QL', 1, 1, 70, '2073-04-01', '2073-06-30')");
		open("QuarterPlanSummary");
		op("QuarterPlanSummary", "create");
		assertNull(error(op("QuarterPlanSummary", "changeQuarterPlanAdjust", "quarterPlanAdjustOid", "W2R5B_QP")));
		assertNull(save("QuarterPlanSummary", "remark", "W2R5B总结"));
		assertEquals("[[2, W2R5B交付, 70, 2073-06-30]]", rows("select p.FPLANQUARTER, l.FTASKNAME, l.FWEIGHT, CAST(CAST(l.FREALENDDATE AS DATE) AS VARCHAR)"
				+ " from TQUARTERPLANSUMMARY p join TQUARTERPLANSUMMARYLINE l on l.FPARENT = p.FOID where p.FQUARTERPLANADJUST = 'W2R5B_QP'").toString());
	}

	/**
	 * A month plan in force chosen in the month summary (its prompt, then changeMonthPlanEdit, which posts the plan and no
	 * property) brings its lines, made with createNewDetailValueObject() (MonthPlanSummaryInfoMain.createNewDetails), and is saved.
	 */
	@Test
	public void monthSummaryLinesMadeWithoutProperty() throws Throwable {
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FWEIGHTSUM, FSTATUS, FCOMPANYOID, FCREATETIME,"
				+ " FLASTUPDTIME) VALUES ('W2R5B_MS', 'W2R5B-YD', 2073, 5, ?, ?, 100, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FTASKCONTENT, FTASKSINGLEOID, FINDEX, FOPERATIONSTATUS, FWEIGHT, FPLANBEGINDATE, FPLANENDDATE)"
				+ " VALUES ('W2R5B_ML', 'W2R5B_MS', 'W2R5B_ML', 'W2R5B巡检', 'W2R5B巡检', 'W2R5B_ML', 1, 1, 100, '2073-05-01', '2073-05-31')");
		open("MonthPlanSummaryInfo");
		op("MonthPlanSummaryInfo", "create");
		ProjectSite.choose("MonthPlanSummaryInfo", "monthPlanEdit", "MonthPlanAdjust", "W2R5B_MS");
		assertNull(error(op("MonthPlanSummaryInfo", "changeMonthPlanEdit", "monthPlanEditOid", "W2R5B_MS")));
		assertNull(save("MonthPlanSummaryInfo", "remark", "W2R5B总结"));
		assertEquals("[[5, W2R5B巡检, 100]]", rows("select p.FPLANMONTH, l.FTASKNAME, l.FWEIGHT from TMONTHPLANSUMMARY p join TMONTHPLANSUMMARYLINE l"
				+ " on l.FPARENT = p.FOID where p.FMONTHPLANEDIT = 'W2R5B_MS'").toString());
	}

	/**
	 * The plan templates' line template (exportTemplateFile, the list's link, no property posted) is the workbook of the
	 * lines' class, taken from createNewDetailValueObject() (PlanTemplateMain.exportTemplateFile).
	 */
	@Test
	public void planTemplateLineWorkbookExportedWithoutProperty() throws Throwable {
		open("PlanTemplate");
		String href = org.evlaren.web.ExcelTransferTest.match(op("PlanTemplate", "exportTemplateFile"), "class=\"file\" href=\"([^\"]+)\"");
		byte[] template = org.evlaren.web.ExcelTransferTest.download(href.replace("&amp;", "&"));
		assertEquals("PlanTemplateLine", jxl.Workbook.getWorkbook(new java.io.ByteArrayInputStream(template)).getSheet(0).getCell(1, 1).getContents());
	}

	/**
	 * A monthly plan of a company of its own (W3R5D_CO, monthly self-evaluation weight 100) with two assessed leaf tasks
	 * started for scoring (MonthPlanAdjustInfo startScore): the self-evaluation check plan it generates is stored with a line per task.
	 */
	@Test
	public void monthPlanStartScoreStoresTheCheckPlanLines() throws Throwable {
		WebSupport.Client user = companyOfItsOwn("W3R5D");
		weightsSaved(user, "W3R5D_DP", "100", "0", "monthPlanSelfEvaluation", "true", "departmentDayKPI", "5");
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FRESPONSEPEOPLE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W3R5D_MP', 'W3R5D_MP', 2070, 3, 'W3R5D_DP', 'W3R5D_ST', 3, 'W3R5D_CO', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)");
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FCODE, FNAME, FLEAF, FASSESS, FWEIGHT, FTASKSCORE, FSTRUID, FCONTROLLEVEL, FRESPONSEDEPART, FPLANENDDATE,"
				+ " FSTATUS, FCOMPANYOID) VALUES ('W3R5D_ML1', 'W3R5D_MP', 'W3R5D_ML1', 'W3R5D巡检', 1, 1, 60, 10, '0001', 1, 'W3R5D_DP', '2070-03-20', 3, 'W3R5D_CO'),"
				+ " ('W3R5D_ML2', 'W3R5D_MP', 'W3R5D_ML2', 'W3R5D报表', 1, 1, 40, 10, '0002', 1, 'W3R5D_DP', '2070-03-20', 3, 'W3R5D_CO')");
		String started = as(user, "MonthPlanAdjustInfo", "startScore", "isAjaxEvent", "true", "oid", "W3R5D_MP");
		assertTrue(started, started.contains("自评"));
		assertEquals("[[1, W3R5D_ST, W3R5D_ML1, MonthPlanAdjustLine, 1, W3R5D_CO], [1, W3R5D_ST, W3R5D_ML2, MonthPlanAdjustLine, 2, W3R5D_CO]]",
				rows("select p.FCHECKTYPE, p.FCHECKPERSON, l.FPLANLINEOID, l.FSRCVOUCHERLINEOID, l.FINDEX, l.FCOMPANYOID from TCHECKPLAN p left join TCHECKPLANLINE l"
						+ " on l.FPARENT = p.FOID where p.FPLANOID = 'W3R5D_MP' order by l.FPLANLINEOID").toString());
	}

	// the settings' first rows, the monthly summary's task grid, the task report statistics

	/**
	 * The first plan settings of a company of its own, opened from the menu (initial, W6R7A_CO) or with create (W6R7B_CO),
	 * show the feedback query rows (one per scope) and the reporting rows (one per company of the default company) and keep them when
	 * saved. Before, both were made on another object than the settings shown (initial: the object initDataForSetting registered,
	 * then replaced; create: the screen's first object): empty grids, nothing stored.
	 */
	@Test
	public void firstSettingsShowAndKeepTheirRows() throws Throwable {
		for (String[] opened : new String[][] { { "W6R7A", "initial" }, { "W6R7B", "create" } }) {
			WebSupport.Client user = companyOfItsOwn(opened[0]);
			as(user, "PlanManageSystemSet", opened[1]);
			as(user, "PlanManageSystemSet", "getJqGridModel", "isAjaxEvent", "true", "tagParams", "{\"property\":\"feedbackQueryPermissionLine\",\"edit\":true}");
			String grid = as(user, "PlanManageSystemSet", "getJqGridData", "isAjaxEvent", "true", "property", "feedbackQueryPermissionLine");
			assertTrue(grid, grid.contains("\"queryPermission\":5,"));
			assertNull(error(as(user, "PlanManageSystemSet", "save")));
			assertEquals("[[5, true]]", rows("select (select count(*) from TFEEDBACKQUERYPERMISSIONLINE l where l.FPARENT = s.FOID), (select count(*) from"
					+ " TPLANMANAGESYSTEMTUNFEEDBACKSETTING u where u.FPARENT = s.FOID and u.FSETTINGCOMPANY = '_DefaultCompanyOId') = 1 from TPLANMANAGESYSTEMSET s"
					+ " where s.FCOMPANYOID = ?", opened[0] + "_CO").toString());
		}
	}

	/**
	 * A monthly plan in force opened on the monthly summary screen lists its tasks in the grid of its lines, by their code.
	 * Before, the screen's initialDetail took the plan for a summary (ClassCastException) and the grid had no rows.
	 */
	@Test
	public void monthSummaryScreenListsThePlansTasks() throws Throwable {
		sql("INSERT INTO TMONTHPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FGESTOR, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W6R7_ME', 'W6R7_ME', 2071, 3, ?, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANEDITLINE (FOID, FPARENT, FCODE, FNAME, FINDEX, FWEIGHT, FPLANYEAR, FPLANMONTH, FPLANENDDATE) VALUES ('W6R7_MEL2', 'W6R7_ME',"
				+ " 'W6R7-2', 'W6R7报表', 1, 40, 2071, 3, '2071-03-20'), ('W6R7_MEL1', 'W6R7_ME', 'W6R7-1', 'W6R7巡检', 2, 60, 2071, 3, '2071-03-20')");
		open("MonthPlanSummary");
		assertNull(error(op("MonthPlanSummary", "modify", "oid", "W6R7_ME")));
		String grid = op("MonthPlanSummary", "initialDetail", "property", "monthPlanEditLine");
		assertTrue(grid, error(grid) == null && grid.indexOf("W6R7巡检") > 0 && grid.indexOf("W6R7巡检") < grid.indexOf("W6R7报表"));
	}

	/**
	 * The task report statistics (U_taskReQuery, findeU_taskReQuery) of a company (W6R7C_CO) for March 2071: per responsible
	 * department its task feedbacks finished (3), in approval (2) and in editing (1), and those fed back on each weekday; a cancelled
	 * one and one of April are not counted. Before, no service answered the code: an empty grid.
	 */
	@Test
	public void taskReportStatistics() throws Throwable {
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W6R7C_DP', 'W6R7C', 'W6R7运营部', 'W6R7C', 2, 1, 3, 'W6R7C_CO')");
		String[][] feedbacks = { { "A", "3", "2071-03-02" }, { "B", "3", "2071-03-09" }, { "C", "2", "2071-03-03" }, { "D", "1", "2071-03-08" },
				{ "E", "7", "2071-03-04" }, { "F", "3", "2071-04-06" } };
		for (String[] f : feedbacks) {
			sql("INSERT INTO TPROJECTPLANEXECUTEFEEDBACK (FOID, FRESPONSEDEPARTMENT, FSTATUS, FFEEDBACKDATE, FCOMPANYOID) VALUES (?, 'W6R7C_DP', ?, ?, 'W6R7C_CO')",
					"W6R7C_FB" + f[0], Integer.valueOf(f[1]), java.sql.Timestamp.valueOf(f[2] + " 10:00:00"));
		}
		String grid = ProjectSite.report("U_taskReQuery", "company=W6R7C_CO&year=2071&month=3");
		assertTrue(grid, grid.contains("\"totalNumber\":1,\"rows\":[{\"department\":\"W6R7运营部\",\"finishAudit\":2,\"inAudit\":1,\"inEdit\":1,\"monRe\":2,"
				+ "\"tueRe\":1,\"wedRe\":0,\"thuRe\":0,\"firRe\":0,\"satRe\":0,\"sunRe\":1}]"));
	}

	/**
	 * The evaluation of a monthly plan stores the score worked out from its lines' grades and weights, 80 at 60 and 90 at 40
	 * giving 84 (before: written only when it already equalled the stored one, so the plan kept no score).
	 */
	@Test
	public void monthEvaluationStoresTheLinesScore() throws Throwable {
		sql("INSERT INTO TMONTHPLANEDIT (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FGESTOR, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W82EV', 'W82EV', 2072, 3, ?, ?, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", DEPARTMENT, ProjectSite.STAFF);
		sql("INSERT INTO TMONTHPLANEDITLINE (FOID, FPARENT, FCODE, FNAME, FINDEX, FWEIGHT, FEVALUATEGRADE, FPLANYEAR, FPLANMONTH) VALUES"
				+ " ('W82EVA', 'W82EV', 'W82EV-1', 'W82巡检', 1, 60, 80, 2072, 3), ('W82EVB', 'W82EV', 'W82EV-2', 'W82报表', 2, 40, 90, 2072, 3)");
		open("MonthPlanEvaluate");
		assertNull(error(op("MonthPlanEvaluate", "modify", "oid", "W82EV")));
		op("MonthPlanEvaluate", "monthPlanEdit_save");
		assertEquals(Arrays.asList(Arrays.asList(84)), rows("select CAST(FEVALUATESCORE AS INT) from TMONTHPLANEDIT where FOID = 'W82EV'"));
	}

	/**
	 * Task query: a node of the tree closes its co-operating departments once, so the weight follows as its own field (before:
	 * "'coorDepart':'',','weight'", text the page could not read).
	 */
	@Test
	public void planTaskTreeNodeReadable() throws Throwable {
		sql("INSERT INTO TPROJECTPLAN (FOID, FCODE, FNAME, FPLANTYPE, FPROJECT, FVOUCHERDATE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W82PT', 'W82PT', '任务计划', 1, ?, CURRENT_DATE, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", PROJECT);
		sql("INSERT INTO TPROJECTPLANLINE (FOID, FCODE, FNAME, FPARENT, FPROJECT, FSTRUID, FINDEX, FPLANTYPE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES ('W82PTA', 'W82PTA', '外墙施工', 'W82PT', ?, '0902', 1, 1, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", PROJECT);
		open("PlanTaskQuery");
		op("PlanTaskQuery", "queryData", "qyindex", "MQS_ProjectPlanLine", "codeMQC_ProjectPlanLine_codeMQC_ProjectPlanLine_code", "W82PTA");
		String tree = op("PlanTaskQuery", "initNewTreeList", "isAjaxEvent", "true").trim();
		assertTrue(tree, tree.contains("OID:'W82PTA'") && tree.contains("'coorDepart':'','weight':'"));
	}

	/** A task cancelled from its project plan voids its lines in this and later months' plans; last month's plan keeps its line. */
	@Test
	public void cancellingATaskKeepsLastMonthsPlan() throws Throwable {
		Calendar last = Calendar.getInstance();
		last.add(Calendar.MONTH, -1);
		sql("INSERT INTO TMONTHPLANADJUST (FOID, FVOUCHERID, FPLANYEAR, FPLANMONTH, FRESPONSEDEPART, FVERSIONNUM, FSTATUS, FCOMPANYOID) VALUES ('W82C_MA', 'W82C_MA', ?, ?,"
				+ " 'W82C_DP', 10, 3, '_DefaultCompanyOId')", last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1);
		sql("INSERT INTO TMONTHPLANADJUSTLINE (FOID, FPARENT, FLEAF, FPROGRESSSTATUS, FTASKSINGLEOID) VALUES ('W82C_MAL', 'W82C_MA', 0, 1, 'W82C_T')");
		ServiceContext._singleton().setLogInNo((String) StartSupport.signIn("p31", "p31").attributes.get("logInNo"));
		SchedulemanagementUtils.cancelMonthPlanLineByCanceledOids("W82C_T");
		assertEquals(1, ((Number) value("select FPROGRESSSTATUS from TMONTHPLANADJUSTLINE where FOID = 'W82C_MAL'")).intValue());
	}

	/** Staff year assessment: its lines asked for with the year field left empty come as for no year instead of failing. */
	@Test
	public void staffYearAssessLinesWithTheYearLeftEmpty() throws Throwable {
		open("StaffYearAssess");
		op("StaffYearAssess", "create");
		assertNull(error(op("StaffYearAssess", "assessLineChange", "assessYear", "", "staffOids", ProjectSite.STAFF)));
	}
}
