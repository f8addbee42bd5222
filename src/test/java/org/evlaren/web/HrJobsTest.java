package org.evlaren.web;

import static org.evlaren.web.JobScreens.exec;
import static org.evlaren.web.JobScreens.message;
import static org.evlaren.web.JobScreens.value;
import static org.evlaren.web.ScreenTemplatesTest.assertPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The human resources jobs (part 021), each run as a signed-in user runs it from its screens over
 * HTTP, on an organisation the test makes: a department with two pay positions and their staff,
 * the first of them the administrator's own staff record.
 */
public class HrJobsTest {

	static final String COMPANY = "_DefaultCompanyOId";

	private static JobScreens ui;

	@BeforeClass
	public static void organisation() throws Throwable {
		WebSupport.start();
		exec("UPDATE TORGUNIT SET FLEAF = 0 WHERE FOID = ?", COMPANY);
		orgUnit("HRD1", "HR-D1", "人事部", "00010005", 2);
		exec("INSERT INTO TSYSCOREDEPT (TOID, FFUNCTIONEXPLAIN) VALUES ('HRD1', '招聘与薪酬')");
		position("HRP1", "HR-P1", "薪酬专员", "000100050001");
		position("HRP2", "HR-P2", "招聘专员", "000100050002");
		staff("HRS1", "E001", "张三", "HRP1", "13800000001");
		staff("HRS2", "E002", "李四", "HRP2", "13800000002");
		staff("HRS3", "E003", "王五", "HRP2", "13800000003");
		exec("UPDATE TUSER SET FSTAFF = 'HRS1' WHERE FOID = '_DefaultUserOID001'");
		ui = new JobScreens(WebSupport.signIn("admin", "admin"));
		assertNotNull("admin signs in through logIn", ui.client);
	}

	@AfterClass
	public static void withoutStaff() throws Exception {
		exec("UPDATE TUSER SET FSTAFF = NULL WHERE FOID = '_DefaultUserOID001'");
	}

	static void orgUnit(String oid, String code, String name, String struId, int type) throws Exception {
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)"
				+ " VALUES (?, ?, ?, ?, ?, 0, 3, ?, CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", oid, code, name, struId, type, COMPANY);
	}

	static void position(String oid, String code, String name, String struId) throws Exception {
		orgUnit(oid, code, name, struId, 3);
		exec("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FSUPERORGUNIT, FPAY,"
				+ " FATTENDANCE, FPERFORMANCE, FSTARTPAY, FENDPAY) VALUES (?, ?, ?, ?, 3, 1, 3, ?, 'HRD1', 1, 1, 1, 3000, 8000)",
				oid, code, name, struId, COMPANY);
	}

	static void staff(String oid, String code, String name, String position, String phone) throws Exception {
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID, TDEPARTMENTOID, FFIRMPOSITION, FQUIT,"
				+ " FPOSITIONSTATE, FCELLPHONE, FMSGABLE, TCREATETIME, TLASTUPDTIME) VALUES (?, ?, ?, 3, ?, 'HRD1', ?, 1, 1, ?, 1,"
				+ " CURRENT_TIMESTAMP, CURRENT_TIMESTAMP)", oid, code, name, COMPANY, position, phone);
	}

	/** The prompt's choice of a row of class code for the screen's property (as its prompt window makes it). */
	static void pick(String action, String property, String classCode, String oid) throws Exception {
		WebSupport.get(ui.client, "/Prompt.action?operation=initial&activitycode=" + action + "&MClassCode=" + classCode);
		WebSupport.get(ui.client, "/Prompt.action?operation=select&activitycode=" + action + "&relation=" + property + "&oid=" + oid);
	}

	/** The HR system settings (tax brackets must close), leave types and the yearly leave ledger of the paid staff. */
	@Test
	public void baseDataAndSettings() throws Exception {
		assertPage(ui.open("HRSystemSetting"), "headerlist");
		bracket(null, "1", "0", "3000", "3");
		bracket(null, "2", "3500", "12000", "10");
		Response gap = ui.post("HRSystemSetting", "save", "model.oprValueObject.probation", "3");
		assertTrue(message(gap), message(gap).contains("不是闭合区间或区间有重合！"));
		assertEquals(0, ((Number) value("select count(*) from THRSYSTEMSETTING")).intValue());
		String second = null; // the line with level 2, the last of the lines' list
		for (String oid : ScreenTemplatesTest.rows(ui.post("HRSystemSetting", "initialDetail", "property", "hrSystemSettingLine"))) {
			second = oid;
		}
		bracket(second, "2", "3000", "12000", "10");
		ui.post("HRSystemSetting", "save", "model.oprValueObject.probation", "3");
		Object setting = value("select FOID from THRSYSTEMSETTING where FPROBATION = 3");
		assertNotNull(setting);
		assertEquals(3000, ((Number) value("select FLOW from THRSYSTEMSETTINGLINE where FPARENT = ? and FLEVEL = 2", setting)).intValue());

		for (String[] type : new String[][] { { "LT-01", "年假" }, { "LT-02", "婚假" } }) {
			ui.post("LeaveType", "create");
			assertPage(ui.post("LeaveType", "save", "model.oprValueObject.code", type[0], "model.oprValueObject.name", type[1],
					"model.oprValueObject.holiday", "true"), "form");
		}
		String annual = (String) value("select FOID from TLEAVETYPE where FCODE = 'LT-01'");
		assertPage(ui.open("HolidayAppManageSetting"), "headerlist");
		assertPage(ui.post("HolidayAppManageSetting", "create"), "form");
		ui.post("HolidayAppManageSetting", "initialDetail", "property", "holidayAppManageSettingLine");
		assertPage(ui.post("HolidayAppManageSetting", "save"), "form");
		String ledger = (String) value("select FOID from THOLIDAYAPPMANAGESETTING where FCODE like '0001_%'");
		assertEquals(2, ((Number) value("select count(*) from THOLIDAYAPPMANAGESETTINGLINE where FPARENT = ? and FSTAFF in ('HRS1', 'HRS2')",
				ledger)).intValue());
		String info = (String) value("select FSETTINGINFO from THOLIDAYAPPMANAGESETTINGLINE where FPARENT = ? and FSTAFF = 'HRS2'", ledger);
		assertTrue(info, info.contains(annual));
		ui.post("HolidayAppManageSetting", "create");
		ui.post("HolidayAppManageSetting", "initialDetail", "property", "holidayAppManageSettingLine");
		Response twice = ui.post("HolidayAppManageSetting", "save");
		assertTrue(message(twice), message(twice).contains("年度员工假期管理台账已存在，请核实！"));
	}

	/** A tax bracket of the HR settings: a new line, or the line of this oid changed. */
	static void bracket(String oid, String level, String low, String top, String rate) throws Exception {
		if (oid == null) {
			ui.post("HRSystemSetting", "createDetail", "property", "hrSystemSettingLine");
		} else {
			ui.post("HRSystemSetting", "modifyDetail", "property", "hrSystemSettingLine", "oid", oid);
		}
		ui.post("HRSystemSetting", "saveDetail", "property", "hrSystemSettingLine", "model.oprDetailValueObject.level", level,
				"model.oprDetailValueObject.low", low, "model.oprDetailValueObject.top", top, "model.oprDetailValueObject.taxRate", rate);
	}

	/** Pay levels (one level once per company), the posts of the organisation and their snapshot. */
	@Test
	public void postsAndPayLevels() throws Exception {
		assertPage(ui.open("PayLevel"), "headerlist");
		for (String[] level : new String[][] { { "PL-01", "A1", "6000" }, { "PL-02", "A2", "8000" } }) {
			ui.post("PayLevel", "create");
			assertPage(ui.post("PayLevel", "save", "model.oprValueObject.voucherID", level[0], "model.oprValueObject.salaryLevel", level[1],
					"model.oprValueObject.salaryTotal", level[2]), "form");
		}
		assertEquals("8000", value("select FSALARYIMPORT from TPAYLEVEL where FSALARYLEVEL = 'A2'"));
		ui.post("PayLevel", "create");
		Response twice = ui.post("PayLevel", "save", "model.oprValueObject.voucherID", "PL-03", "model.oprValueObject.salaryLevel", "A1",
				"model.oprValueObject.salaryTotal", "6500");
		assertTrue(message(twice), message(twice).contains("薪级已存在，不能重复！"));

		String grid = ui.report("OrgUnitPostmanagement", "company", COMPANY, "type", "-1", "status", "3");
		assertTrue(grid, grid.contains("部门职能：招聘与薪酬") && grid.contains("起薪：3000，顶薪：8000，"));
		Response snapshot = ui.multipart("OrgUnitPostmanagement", "genSnapshot", "virtual", "true", "isAjaxEvent", "true");
		assertEquals(snapshot.body, 1, ((Number) value("select count(*) from TORGUNITPOSTMANAGEMENT")).intValue());
		assertEquals(3, ((Number) value("select count(*) from TORGUNITPOSTMANAGEMENTLINE where FCODE in ('HR-D1', 'HR-P1', 'HR-P2')")).intValue());
	}

	/** A post moved down on a screen whose rows were never listed (no target found) stays where it is. */
	@Test
	public void postMovedWithoutItsListStaysPut() throws Throwable {
		JobScreens fresh = new JobScreens(WebSupport.signIn("admin", "admin"));
		Response moved = fresh.multipart("OrgUnitPostmanagement", "orgUnitMoveNoe", "virtual", "true", "isAjaxEvent", "true",
				"oid", "HRP1", "moveType", "moveDown");
		assertEquals(moved.body, "000100050001", value("select FSTRUID from TORGUNIT where FOID = 'HRP1'"));
	}

	/** A probation application, then its review: the employee becomes regular in the reviewed post. */
	@Test
	public void probationAndConfirmation() throws Exception {
		assertPage(ui.open("EmployeeOfficialApply"), "headerlist");
		assertPage(ui.post("EmployeeOfficialApply", "create"), "form");
		pick("EmployeeOfficialApply", "applyMan", "Staff", "HRS2");
		assertPage(ui.post("EmployeeOfficialApply", "save", "model.oprValueObject.voucherID", "ZZ-01", "model.oprValueObject.positiveType", "1"),
				"form");
		String apply = (String) value("select FOID from TEMPLOYEEOFFICIALAPPLY where FVOUCHERID = 'ZZ-01'");
		assertEquals("HRS2", value("select FAPPLYMAN from TEMPLOYEEOFFICIALAPPLY where FOID = ?", apply));

		assertPage(ui.open("EmployeeOfficialCheck"), "headerlist");
		assertPage(ui.post("EmployeeOfficialCheck", "create"), "form");
		pick("EmployeeOfficialCheck", "applyVoucherID", "EmployeeOfficialApply", apply);
		pick("EmployeeOfficialCheck", "checkPosition", "FirmPosition", "HRP1");
		pick("EmployeeOfficialCheck", "checkDepart", "Department", "HRD1");
		assertPage(ui.post("EmployeeOfficialCheck", "save", "model.oprValueObject.voucherID", "ZP-01", "model.oprValueObject.regularDate",
				"2026-03-01"), "form");
		assertEquals(3, ((Number) value("select FPOSITIONSTATE from TSYSCORESTAFF where TOID = 'HRS2'")).intValue());
		assertEquals("HRP1", value("select FFIRMPOSITION from TSYSCORESTAFF where TOID = 'HRS2'"));
		assertEquals("2026-03-01", String.valueOf(value("select FOFFICIALDATE from TSYSCORESTAFF where TOID = 'HRS2'")).substring(0, 10));
		assertEquals("员工转正", value("select FREDPLOYREASON from TEMPLOYEEREDEPLOYREGISTER where FREDPLOYMAN = 'HRS2'"));
	}

	/** A transfer moves the employee to the new post; a leaver leaves the staff; the transfer report shows the posts by year. */
	@Test
	public void transfersAndLeavers() throws Exception {
		assertPage(ui.open("EmployeeTransfer&nodeCode=BFPID000000LX702WA%24EmployeeTransfer"), "headerlist");
		assertPage(ui.post("EmployeeTransfer", "create"), "form");
		pick("EmployeeTransfer", "redployMan", "Staff", "HRS1");
		ui.post("EmployeeTransfer", "changeRedployMan");
		pick("EmployeeTransfer", "redployPosition", "FirmPosition", "HRP2");
		ui.post("EmployeeTransfer", "changeRedployPosition");
		String today = new java.sql.Date(System.currentTimeMillis()).toString();
		assertPage(ui.post("EmployeeTransfer", "save", "model.oprValueObject.voucherID", "DD-01", "model.oprValueObject.redployType", "5",
				"model.oprValueObject.redployDate", today), "form");
		assertEquals("HRP2", value("select FFIRMPOSITION from TSYSCORESTAFF where TOID = 'HRS1'"));
		assertEquals("HRP1", value("select FFORMERPOSITION from TEMPLOYEEREDEPLOYREGISTER where FREDPLOYMAN = 'HRS1'"));

		assertPage(ui.open("EmployeeLeaveRegister"), "headerlist");
		assertPage(ui.post("EmployeeLeaveRegister", "create"), "form");
		pick("EmployeeLeaveRegister", "leaveMan", "Staff", "HRS3");
		ui.post("EmployeeLeaveRegister", "getLeave");
		assertPage(ui.post("EmployeeLeaveRegister", "save", "model.oprValueObject.voucherID", "LZ-01", "model.oprValueObject.leaveDate",
				"2026-06-30", "model.oprValueObject.leaveReason", "个人原因"), "form");
		assertEquals(2, ((Number) value("select FQUIT from TSYSCORESTAFF where TOID = 'HRS3'")).intValue());

		assertPage(ui.open("EmployeeSalaryAdjustment&nodeCode=7B1906111118139804%24EmployeeSalaryAdjustment"), "headerlist");
		assertPage(ui.post("EmployeeSalaryAdjustment", "create"), "form");
		pick("EmployeeSalaryAdjustment", "redployMan", "Staff", "HRS1");
		Response noLevel = ui.post("EmployeeSalaryAdjustment", "save", "model.oprValueObject.voucherID", "TX-01", "model.oprValueObject.redployType", "4");
		assertTrue(message(noLevel), message(noLevel).contains("调整薪酬等级不能为空，请核实！"));

		String grid = ui.report("HrTransferReport", "company", COMPANY, "year", today.substring(0, 4), "incumbencyStatus", "3");
		assertTrue(grid, grid.contains("\"orgStaff\":\"张三\",\"year1\":\"" + today + " 升职：薪酬专员→招聘专员\""));
		String leavers = ui.report("HrTransferReport", "company", COMPANY, "year", today.substring(0, 4), "incumbencyStatus", "2");
		assertTrue(leavers, leavers.contains("王五") && !leavers.contains("张三"));
	}

	/** A transfer to a post right under the company: the company is the transfer's new company, and the employee moves there. */
	@Test
	public void transferToAPostUnderTheCompany() throws Exception {
		orgUnit("TRC_P1", "TRC-P1", "总经理助理", "00010098", 3);
		exec("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FSUPERORGUNIT, FPAY, FATTENDANCE,"
				+ " FPERFORMANCE) VALUES ('TRC_P1', 'TRC-P1', '总经理助理', '00010098', 3, 1, 3, ?, ?, 0, 0, 0)", COMPANY, COMPANY);
		staff("TRC_S1", "TRC-E091", "周七", "HRP1", "13800000098");
		ui.open("EmployeeTransfer&nodeCode=BFPID000000LX702WA%24EmployeeTransfer");
		assertPage(ui.post("EmployeeTransfer", "create"), "form");
		// typed by its code, as the page's prompt field finds it (a pick by oid sees only the prompt's first page of staff)
		WebSupport.get(ui.client, "/Prompt.action?operation=findByProperty&activitycode=EmployeeTransfer&MClassCode=Staff"
				+ "&relation=redployMan&property=code&value=TRC-E091");
		ui.post("EmployeeTransfer", "changeRedployMan");
		pick("EmployeeTransfer", "redployPosition", "FirmPosition", "TRC_P1");
		ui.post("EmployeeTransfer", "changeRedployPosition");
		assertPage(ui.post("EmployeeTransfer", "save", "model.oprValueObject.voucherID", "DD-02", "model.oprValueObject.redployType", "5",
				"model.oprValueObject.redployDate", new java.sql.Date(System.currentTimeMillis()).toString()), "form");
		assertEquals(COMPANY, value("select FREDPLOYCOMPANY from TEMPLOYEEREDEPLOYREGISTER where FREDPLOYMAN = 'TRC_S1'"));
		assertEquals("TRC_P1", value("select FFIRMPOSITION from TSYSCORESTAFF where TOID = 'TRC_S1'"));
	}

	/** Resumes (an ID is required), interviews given to an interviewer, who is reminded in the system and by SMS; the hiring list. */
	@Test
	public void recruitment() throws Exception {
		assertPage(ui.open("ResumeManage"), "headerlist");
		ui.post("ResumeManage", "create");
		Response noId = ui.post("ResumeManage", "save", "model.oprValueObject.name", "赵六");
		assertTrue(message(noId), message(noId).contains("身份证号和护照号不可以同时为空"));
		String[][] people = { { "赵六", "110101199001011234" }, { "钱七", "110101199202023456" } };
		for (String[] p : people) {
			ui.post("ResumeManage", "create");
			assertPage(ui.post("ResumeManage", "save", "model.oprValueObject.name", p[0], "model.oprValueObject.identificationCardID", p[1],
					"model.oprValueObject.mobilePhone", "1390000" + p[1].substring(14)), "form");
		}
		assertTrue(String.valueOf(value("select FBIRTHDAY from TPEOPLERESUME where FNAME = '钱七'")).startsWith("1992-02-02"));
		String first = (String) value("select FOID from TPEOPLERESUME where FNAME = '赵六'");
		String second = (String) value("select FOID from TPEOPLERESUME where FNAME = '钱七'");

		assertPage(ui.open("ResumeManage"), "headerlist");
		ui.post("ResumeManage", "allotInterView");
		ui.post("ResumeManage", "dispatchInterview", "oids", first + "," + second, "interview", "_DefaultUserOID001", "interviewAddr",
				"三楼会议室", "interviewTime", "2026-05-06 10:00:00");
		assertEquals(2, ((Number) value("select count(*) from TINTERVIEWRECORD where FINTERVIEWPEOPLE = '_DefaultUserOID001'"
				+ " and FINTERVIEWADDR = '三楼会议室'")).intValue());

		assertPage(ui.open("InterviewShow"), "headerlist");
		String interview = (String) value("select FOID from TINTERVIEWRECORD where FRESUME = ?", first);
		ui.post("InterviewShow", "sendMsg", "selection", "A", "interviewOid", interview, "msgContent", "请于周三完成面试");
		assertEquals("请于周三完成面试", value("select FCONTENT from TMESSAGE where FSUBJECT = '面试  赵六  崔办信息'"));
		Response sms = ui.post("InterviewShow", "sendMsg", "selection", "B", "telNumber", "13900001234", "msgContent", "面试改到周四");
		assertTrue(sms.body, sms.body.contains("手机短信成功!"));
		Response noPhone = ui.post("InterviewShow", "sendMsg", "selection", "B", "telNumber", " ", "msgContent", "面试改到周四");
		assertTrue(noPhone.body, noPhone.body.contains("手机号码不正确！"));

		assertPage(ui.open("InterviewManage"), "headerlist");
		assertPage(ui.post("InterviewManage", "modify", "oid", interview), "form");
		assertPage(ui.post("InterviewManage", "save", "model.oprValueObject.interviewResult", "1"), "form");
		assertEquals(3, ((Number) value("select FRESUMESTATE from TPEOPLERESUME where FOID = ?", first)).intValue());
		Response hiring = ui.open("EmployManage");
		assertPage(hiring, "headerlist");
		assertEquals(ScreenTemplatesTest.listOf(interview), ScreenTemplatesTest.rows(hiring));
	}

	/** An interview given for 12:30 is stored at 12:30, not just after midnight. */
	@Test
	public void interviewAtHalfPastTwelve() throws Exception {
		assertPage(ui.open("ResumeManage"), "headerlist");
		ui.post("ResumeManage", "create");
		assertPage(ui.post("ResumeManage", "save", "model.oprValueObject.name", "孙八", "model.oprValueObject.identificationCardID", "110101199303034567"), "form");
		String resume = (String) value("select FOID from TPEOPLERESUME where FNAME = '孙八'");
		assertPage(ui.open("ResumeManage"), "headerlist");
		ui.post("ResumeManage", "allotInterView");
		ui.post("ResumeManage", "dispatchInterview", "oids", resume, "interview", "_DefaultUserOID001", "interviewAddr", "二楼会议室",
				"interviewTime", "2026-05-07 12:30:00");
		assertEquals("2026-05-07 12:30", value("select FORMATDATETIME(FINTERVIEWDATE, 'yyyy-MM-dd HH:mm') from TINTERVIEWRECORD where FRESUME = ?", resume));
	}

	/** Contract types, and the labour contract of an employee (once per employee and department). */
	@Test
	public void labourContracts() throws Exception {
		assertPage(ui.open("ContractType"), "headerlist");
		ui.post("ContractType", "create");
		assertPage(ui.post("ContractType", "save", "model.oprValueObject.voucherID", "HT-T1", "model.oprValueObject.contractName", "固定期限劳动合同"),
				"form");
		assertNotNull(value("select FOID from TCONTRACTTYPE where FCONTRACTNAME = '固定期限劳动合同'"));

		assertPage(ui.open("WorkContractRegister"), "headerlist");
		ui.post("WorkContractRegister", "create");
		pick("WorkContractRegister", "employeeName", "Staff", "HRS1");
		pick("WorkContractRegister", "belongDepart", "Department", "HRD1");
		assertPage(ui.post("WorkContractRegister", "save", "model.oprValueObject.voucherID", "HT-01", "model.oprValueObject.employeeNumber", "E001",
				"model.oprValueObject.contractStatus", "1"), "form");
		assertEquals(1, ((Number) value("select FCONTRACTSTATUS from TWORKCONTRACTREGISTER where FVOUCHERID = 'HT-01'")).intValue());
		ui.post("WorkContractRegister", "create");
		pick("WorkContractRegister", "employeeName", "Staff", "HRS1");
		pick("WorkContractRegister", "belongDepart", "Department", "HRD1");
		Response twice = ui.post("WorkContractRegister", "save", "model.oprValueObject.voucherID", "HT-02", "model.oprValueObject.employeeNumber",
				"E001", "model.oprValueObject.contractStatus", "1");
		assertTrue(message(twice), message(twice).contains("人事部部门下的张三用户的劳动合同登记已存在，不能重复！"));
		assertEquals(1, ((Number) value("select FCONTRACTSTATUS from TWORKCONTRACTREGISTER where FVOUCHERID = 'HT-01'")).intValue());
	}

	/** A clock-in, overtime adding up on the employee, compensatory rest taken from it, the month's sign-in analysis. */
	@Test
	public void timeAndAttendance() throws Exception {
		assertPage(ui.open("SignInManage"), "headerlist");
		assertPage(ui.post("SignInManage", "create"), "form");
		assertPage(ui.post("SignInManage", "save", "model.oprValueObject.voucherID", "DK-01", "model.oprValueObject.singInTime", "2026-05-06"),
				"form");
		assertEquals("HRS1", value("select FSINGINMAN from TSIGNINMANAGE"));

		assertPage(ui.open("AddWorkAppManage"), "headerlist");
		String[][] overtime = { { "JB-01", "2026-05-02 09:00", "2026-05-02 12:00", "3" }, { "JB-02", "2026-05-03 14:00", "2026-05-03 16:00", "2" } };
		for (String[] o : overtime) {
			assertPage(ui.post("AddWorkAppManage", "create"), "form");
			assertPage(ui.post("AddWorkAppManage", "save", "model.oprValueObject.voucherID", o[0], "model.oprValueObject.beginTime", o[1],
					"model.oprValueObject.endTime", o[2], "model.oprValueObject.addCount", o[3], "model.oprValueObject.restStatus", "1"), "form");
		}
		assertEquals(5, ((Number) value("select FTOTALOVERTIMECOUNT from TSYSCORESTAFF where TOID = 'HRS1'")).intValue());

		assertPage(ui.open("WorkRestAppManage"), "headerlist");
		assertPage(ui.post("WorkRestAppManage", "create"), "form");
		Response tooMuch = ui.post("WorkRestAppManage", "save", "model.oprValueObject.voucherID", "TX-01", "model.oprValueObject.restCount", "6");
		assertTrue(message(tooMuch), message(tooMuch).contains("串休天数大于可用天数,可能存在并行,请核实！"));
		assertPage(ui.post("WorkRestAppManage", "save", "model.oprValueObject.voucherID", "TX-01", "model.oprValueObject.restCount", "4"), "form");
		assertEquals(4, ((Number) value("select FTOTALRESTCOUNT from TSYSCORESTAFF where TOID = 'HRS1'")).intValue());

		// the month's attendance sheet of the attending staff, its monthly report, the month's analysis
		java.util.Calendar now = java.util.Calendar.getInstance();
		String year = String.valueOf(now.get(java.util.Calendar.YEAR));
		String month = String.valueOf(now.get(java.util.Calendar.MONTH) + 1);
		assertPage(ui.open("EmployeeSignInManage"), "headerlist");
		assertPage(ui.post("EmployeeSignInManage", "create"), "form");
		// the sheet's grid, each staff's days as the page posts them back (a day left empty is attended)
		String lines = "{\"property\":\"employeeSignInManageLine\",\"pager\":\"pager\",\"edit\":true}";
		ui.multipart("EmployeeSignInManage", "getJqGridModel", "isAjaxEvent", "true", "property", "employeeSignInManageLine", "tagParams", lines);
		JSONArray rows = JSONObject.fromObject(ui.multipart("EmployeeSignInManage", "getJqGridData", "isAjaxEvent", "true", "property",
				"employeeSignInManageLine").body).getJSONArray("rows");
		JSONArray posted = new JSONArray();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject row = new JSONObject();
			for (String cell : new String[] { "oid", "oprStatus", "signInStaff", "department", "firmPosition", "signInDays" }) {
				row.put(cell, rows.getJSONObject(i).get(cell));
			}
			for (int d = 1; d <= 31; d++) {
				row.put("day" + d, d == 2 && rows.getJSONObject(i).getString("signInStaff").endsWith("HRS2") ? "缺勤" : "");
			}
			posted.add(row);
		}
		assertPage(ui.multipart("EmployeeSignInManage", "save", "model.oprValueObject.voucherID", "KQ-01", "JsonDataSrc_employeeSignInManageLine",
				posted.toString()), "form");
		assertPage(ui.open("EmployeeSignInReport"), "headerlist");
		assertPage(ui.post("EmployeeSignInReport", "create"), "form");
		ui.post("EmployeeSignInReport", "generateSignInReport");
		assertPage(ui.post("EmployeeSignInReport", "save", "model.oprValueObject.voucherID", "KQ-R1"), "form");
		JSONObject department = JSONObject.fromObject(ui.report("MonthSignInAnalysis", "company", COMPANY, "year", year, "month", month))
				.getJSONArray("rows").getJSONObject(0);
		assertEquals("人事部", department.get("depart_1"));
		String report = "select FOID from TEMPLOYEESIGNINREPORT where FVOUCHERID = 'KQ-R1'";
		assertEquals(((Number) value("select count(*) from TEMPLOYEESIGNINREPORTLINE where FDEPARTMENT = 'HRD1' and FPARENT = (" + report + ")"))
				.toString(), department.get("employeeCount"));
		assertEquals(String.valueOf(value("select sum(FSIGNINDAYS) from TEMPLOYEESIGNINREPORTLINE where FPARENT = (" + report + ")")),
				department.get("signInDays"));
	}

	/** Compensatory rest in half days: two and a half days of overtime in force leave two and a half days to rest. */
	@Test
	public void halfDaysOfRestFromHalfDaysOfOvertime() throws Exception {
		exec("INSERT INTO TADDWORKAPPMANAGE (FOID, FVOUCHERID, FSTATUS, FRESTSTATUS, FADDWORKMAN, FADDCOUNT, FCOMPANYOID)"
				+ " VALUES ('W6_JB1', 'W6-JB1', 3, 1, 'HRS3', 2.5, ?)", COMPANY);
		newForm("WorkRestAppManage");
		pick("WorkRestAppManage", "restMan", "Staff", "HRS3");
		assertPage(ui.post("WorkRestAppManage", "save", "model.oprValueObject.voucherID", "W6-TX1", "model.oprValueObject.restCount", "2.5"), "form");
		assertEquals("HRS3;2.50", value("select FRESTMAN || ';' || CAST(FRESTCOUNT AS DECIMAL(10,2)) from TWORKRESTAPPMANAGE where FVOUCHERID like '%W6-TX1'"));
	}

	/** The pay items, a month's pay table of the paid staff (once a month), the pay query; the formula calculator. */
	@Test
	public void monthlyPay() throws Exception {
		assertPage(ui.open("PayDefine"), "headerlist");
		assertPage(ui.post("PayDefine", "create"), "form");
		for (String item : new String[] { "基本工资", "绩效工资" }) {
			ui.post("PayDefine", "createDetail", "property", "payDefineLine");
			ui.post("PayDefine", "saveDetail", "property", "payDefineLine", "model.oprDetailValueObject.name", item);
		}
		assertPage(ui.post("PayDefine", "save", "model.oprValueObject.voucherID", "GZ-D1", "model.oprValueObject.payName", "月度工资",
				"model.oprValueObject.enable", "true"), "form");
		assertEquals(2, ((Number) value("select count(*) from TPAYDEFINE d, TPAYDEFINELINE l where l.FPARENT = d.FOID and d.FVOUCHERID = 'GZ-D1'"))
				.intValue());

		assertPage(ui.open("PayCount"), "headerlist");
		assertPage(ui.post("PayCount", "create"), "form");
		ui.post("PayCount", "initialDetail", "property", "payCountLine");
		assertPage(ui.post("PayCount", "save", "model.oprValueObject.voucherID", "GZ-01", "model.oprValueObject.year", "2026",
				"model.oprValueObject.month", "5"), "form");
		String table = (String) value("select FOID from TPAYCOUNT where FVOUCHERID = 'GZ-01'");
		assertEquals(2, ((Number) value("select count(*) from TPAYCOUNTLINE where FPARENT = ? and FEMPNAME in ('HRS1', 'HRS2')", table))
				.intValue());
		assertEquals(2, ((Number) value("select count(*) from TPAYCOUNTDEFINELINE where FPARENT = ?", table)).intValue());
		assertPage(ui.post("PayCount", "create"), "form");
		ui.post("PayCount", "initialDetail", "property", "payCountLine");
		Response twice = ui.post("PayCount", "save", "model.oprValueObject.voucherID", "GZ-02", "model.oprValueObject.year", "2026",
				"model.oprValueObject.month", "5");
		assertTrue(message(twice), message(twice).contains("该公司在当前年月已有此工资表对应的信息,请核实!"));

		String grid = ui.report("PayCountQuery", "company", COMPANY, "year", "2026", "month", "5");
		assertTrue(grid, grid.contains("张三") && grid.contains("李四"));
	}

	/** On the console: the pay formula calculator reads a formula and prints its value; an open bracket is refused. */
	@Test
	public void payFormulaConsole() throws Exception {
		assertEquals("结果:6975", console("(3000+500)*2-100/4"));
		assertEquals("结果:1", console("-5+2*3"));
		try {
			console("(1+2");
			org.junit.Assert.fail("an open bracket is refused");
		} catch (org.evlaren.core.exception.BfpException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("括号不匹配:(1+2"));
		}
	}

	/** What paymanage.calculate.Test prints for one line on its input, after its prompt. */
	static String console(String formula) throws Exception {
		java.io.InputStream in = System.in;
		java.io.PrintStream out = System.out;
		java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
		try {
			System.setIn(new java.io.ByteArrayInputStream((formula + "\n").getBytes("UTF-8")));
			System.setOut(new java.io.PrintStream(printed, true, "UTF-8"));
			org.evlaren.hrsystem.paymanage.calculate.Test.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String result = null;
		for (String line : printed.toString("UTF-8").split("\\R"))
			if (line.startsWith("结果:"))
				result = line;
		assertTrue(printed.toString("UTF-8"), printed.toString("UTF-8").startsWith("请输入要计算的式子"));
		return result;
	}

	/** The month's evaluation lines of the appraised staff, its query and the department report. */
	@Test
	public void performanceEvaluation() throws Exception {
		assertPage(ui.open("EmployeeEvaluation"), "headerlist");
		assertPage(ui.post("EmployeeEvaluation", "create"), "form");
		// each appraised employee's department and own grade; one line graded B, the others A, until a department is
		// graded twice differently (the lines come in no fixed order, other tests' staff among them)
		List<String> lines = ScreenTemplatesTest.rows(ui.post("EmployeeEvaluation", "initialDetail", "property", "employeeEvaluationLine"));
		Response differs = null;
		for (int b = 0; b < lines.size() && (differs == null || !differs.body.contains("人事部的部门绩效不一致,请核实;")); b++) {
			for (int i = 0; i < lines.size(); i++) {
				ui.post("EmployeeEvaluation", "modifyDetail", "property", "employeeEvaluationLine", "oid", lines.get(i));
				ui.post("EmployeeEvaluation", "saveDetail", "property", "employeeEvaluationLine", "model.oprDetailValueObject.deptPerform",
						i == b ? "B" : "A", "model.oprDetailValueObject.personPerform", "A");
			}
			differs = ui.post("EmployeeEvaluation", "whetherEmployeeEvaluation", "isAjaxEvent", "true");
		}
		assertTrue(differs.body, differs.body.contains("人事部的部门绩效不一致,请核实;"));
		for (String line : ScreenTemplatesTest.rows(ui.post("EmployeeEvaluation", "initialDetail", "property", "employeeEvaluationLine"))) {
			ui.post("EmployeeEvaluation", "modifyDetail", "property", "employeeEvaluationLine", "oid", line);
			ui.post("EmployeeEvaluation", "saveDetail", "property", "employeeEvaluationLine", "model.oprDetailValueObject.deptPerform", "A");
		}
		assertPage(ui.post("EmployeeEvaluation", "save", "model.oprValueObject.voucherID", "KH-01", "model.oprValueObject.evaluateYear", "2026",
				"model.oprValueObject.evaluateMonth", "4"), "form");
		String evaluation = (String) value("select FOID from TEMPLOYEEEVALUATION where FVOUCHERID = 'KH-01'");
		assertEquals(2, ((Number) value("select count(*) from TEMPLOYEEEVALUATIONLINE where FPARENT = ? and FEMPLOYEE in ('HRS1', 'HRS2')",
				evaluation)).intValue());
		String grid = ui.report("HrEvaluationReport", "company", COMPANY, "year", "2026");
		assertTrue(grid, grid.contains("\"name\":\"人事部\",\"month4\":\"A\""));
		String query = ui.report("EmployeeEvaluationQuery", "company", COMPANY, "year", "2026");
		assertTrue(query, query.contains("张三") && query.contains("李四"));
	}

	/**
	 * 异动情况一览表 of a company of its own: per department the year's validated staffing plan, the staff in
	 * service, and in the year (or month) the staff entered, validated leavers and transfers by kind (an empty level shows a backslash).
	 */
	@Test
	public void transactionBrowse() throws Exception {
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('T15C', 'T15C', '调研公司', '9915', 1, 0, 3, 'T15C'),"
				+ " ('T15A', 'T15A', '调研部', '99150001', 2, 0, 3, 'T15C'), ('T15B', 'T15B', '调研一组', '991500010001', 2, 1, 3, 'T15C')");
		exec("INSERT INTO TYEARSTAFFINGPLAN (FOID, FSTATUS, FCOMPANYOID, FYEAR, FVERSIONNUM) VALUES ('T15P1', 3, 'T15C', 2024, 10), ('T15P0', 7, 'T15C', 2024, 0)");
		exec("INSERT INTO TYEARSTAFFINGPLANLINE (FOID, FPARENT, FDEPARTMENT, FNOWYEARPLANNUM) VALUES ('T15L1', 'T15P1', 'T15A', 5),"
				+ " ('T15L2', 'T15P1', 'T15A', 2), ('T15L0', 'T15P0', 'T15A', 9)");
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID, TDEPARTMENTOID, FQUIT, FINDUCTIONDATE) VALUES"
				+ " ('T15S1', 'T15S1', '甲', 3, 'T15C', 'T15A', 1, '2024-03-10'), ('T15S2', 'T15S2', '乙', 3, 'T15C', 'T15A', 1, '2023-01-01'),"
				+ " ('T15S3', 'T15S3', '丙', 3, 'T15C', 'T15A', 2, '2024-05-02'), ('T15S4', 'T15S4', '丁', 3, 'T15C', 'T15B', 1, '2024-05-20')");
		exec("INSERT INTO TEMPLOYEELEAVEREGISTER (FOID, FSTATUS, FCOMPANYOID, FBELONGDEPARTMENT, FLEAVEMAN, FLEAVEDATE) VALUES"
				+ " ('T15Q1', 3, 'T15C', 'T15A', 'T15S3', '2024-05-30'), ('T15Q2', 1, 'T15C', 'T15A', 'T15S2', '2024-06-01')");
		exec("INSERT INTO TEMPLOYEEREDEPLOYREGISTER (FOID, FSTATUS, FCOMPANYOID, FREDPLOYTYPE, FFORMERDEPARTMENT, FREDPLOYDEPARTMENT, FREDPLOYMAN, FREDPLOYDATE) VALUES"
				+ " ('T15R1', 3, 'T15C', 1, 'T15A', 'T15B', 'T15S4', '2024-04-15'), ('T15R2', 3, 'T15C', 5, 'T15A', 'T15A', 'T15S1', '2024-05-10'),"
				+ " ('T15R3', 3, 'T15C', 4, 'T15A', NULL, 'T15S1', '2024-05-12'), ('T15R4', 3, 'T15C', 6, 'T15A', 'T15A', 'T15S2', '2023-12-01')");
		String columns = "depart_1 depart_2 yearEdit nowPerson ruStaff lzStaff ydStaff dRu dChu upPost downPost tMoney";
		assertEquals("调研部 \\ 7 2 2 1 2 0 1 1 0 1|调研部 调研一组 0 1 1 0 1 1 0 0 0 0",
				transactions(ui.report("TransactionBrowse", "company", "T15C", "year", "2024", "month", "-1"), columns));
		assertEquals("调研部 \\ 7 2 1 1 1 0 0 1 0 1|调研部 调研一组 0 1 1 0 0 0 0 0 0 0",
				transactions(ui.report("TransactionBrowse", "company", "T15C", "year", "2024", "month", "5"), columns));
	}

	/** 转正人数统计 of a company of its own: validated checks of the year (or month) by department and position, by result, and the pass rate. */
	@Test
	public void employeeOfficialReport() throws Exception {
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('T16C', 'T16C', '转正公司', '9916', 1, 0, 3, 'T16C'),"
				+ " ('T16A', 'T16A', '转正部', '99160001', 2, 0, 3, 'T16C'), ('T16B', 'T16B', '转正一组', '991600010001', 2, 1, 3, 'T16C')");
		exec("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME) VALUES ('T16P1', 'T16P1', '专员'), ('T16P2', 'T16P2', '经理')");
		exec("INSERT INTO TEMPLOYEEOFFICIALCHECK (FOID, FSTATUS, FCOMPANYOID, FCHECKDEPART, FCHECKPOSITION, FASSESSRESULT, FVOUCHERDATE) VALUES"
				+ " ('T16K1', 3, 'T16C', 'T16A', 'T16P1', 1, '2024-03-05'), ('T16K2', 3, 'T16C', 'T16A', 'T16P1', 2, '2024-05-10'),"
				+ " ('T16K3', 3, 'T16C', 'T16A', 'T16P1', 1, '2024-05-12'), ('T16K4', 3, 'T16C', 'T16B', 'T16P2', 3, '2024-05-20'),"
				+ " ('T16K5', 1, 'T16C', 'T16A', 'T16P1', 3, '2024-05-01'), ('T16K6', 3, 'T16C', 'T16A', 'T16P1', 1, '2023-05-01')");
		String columns = "depart_1 depart_2 firmPositionName qualifieds extendTerm noQualifieds rateQualifieds";
		assertEquals("转正部 \\ 专员 2 1 0 66.67%|转正部 转正一组 经理 0 0 1 0.00%",
				transactions(ui.report("EmployeeOfficialReport", "company", "T16C", "year", "2024", "month", "-1"), columns));
		assertEquals("转正部 \\ 专员 1 1 0 50.00%|转正部 转正一组 经理 0 0 1 0.00%",
				transactions(ui.report("EmployeeOfficialReport", "company", "T16C", "year", "2024", "month", "5"), columns));
	}

	/** 考勤打卡记录 of a company of its own: the validated sheet's lines of the month with their day statuses by name, anomalies' remarks, and a staff chosen by code. */
	@Test
	public void signInRecords() throws Exception {
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('T17C', 'T17C', '考勤公司', '9917', 1, 0, 3, 'T17C'),"
				+ " ('T17A', 'T17A', '考勤部', '99170001', 2, 0, 3, 'T17C'), ('T17B', 'T17B', '考勤一组', '991700010001', 2, 1, 3, 'T17C')");
		exec("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME) VALUES ('T17P', 'T17P', '文员')");
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID, TDEPARTMENTOID) VALUES ('T17S1', 'T17S1', '张甲', 3, 'T17C', 'T17A'),"
				+ " ('T17S2', 'T17S2', '李乙', 3, 'T17C', 'T17B')");
		exec("INSERT INTO TEMPLOYEESIGNINMANAGE (FOID, FSTATUS, FCOMPANYOID, FYEAR, FMONTH) VALUES ('T17M1', 3, 'T17C', 2024, 2), ('T17M2', 3, 'T17C', 2024, 3)");
		exec("INSERT INTO TEMPLOYEESIGNINMANAGELINE (FOID, FPARENT, FINDEX, FDEPARTMENT, FFIRMPOSITION, FSIGNINSTAFF, FSIGNINDAYS, FDAY1, FDAY2, FDAY3, FDAY5) VALUES"
				+ " ('T17L1', 'T17M1', 1, 'T17A', 'T17P', 'T17S1', 21, '0', '1', '1,2', '7'), ('T17L2', 'T17M1', 2, 'T17B', 'T17P', 'T17S2', 20, '4', NULL, NULL, NULL),"
				+ " ('T17L3', 'T17M2', 1, 'T17A', 'T17P', 'T17S1', 22, '4', NULL, NULL, NULL)");
		exec("INSERT INTO TEMPLOYEESIGNINABNORMALMANAGE (FOID, FSTATUS, FCOMPANYOID, FSIGNINSTAFF, FYEAR, FMONTH) VALUES ('T17N1', 3, 'T17C', 'T17S1', 2024, 2),"
				+ " ('T17N2', 1, 'T17C', 'T17S1', 2024, 2)");
		exec("INSERT INTO TEMPLOYEESIGNINABNORMALMANAGELINE (FOID, FPARENT, FSIGNINDATE, FREMARK) VALUES ('T17NL1', 'T17N1', '2024-02-02', '忘带卡'),"
				+ " ('T17NL2', 'T17N1', '2024-02-03', '堵车'), ('T17NL3', 'T17N2', '2024-02-05', '草稿')");
		String columns = "companyName departmentName firmPositionName staffName signInDays day1 day2 day3 day4 day5 remark";
		String grid = ui.report("SignInRecords", "company", "T17C", "year", "2024", "month", "2");
		assertEquals(" 考勤公司 考勤部 文员 张甲 21 出勤 迟到 迟到,早退  请假 忘带卡；堵车| 考勤公司 考勤一组 文员 李乙 20 缺勤     ",
				transactions(grid, "depart_1 " + columns));
		JSONArray rows = JSONObject.fromObject(grid).getJSONArray("rows");
		String exceptions = rows.getJSONObject(0).getString("signInException");
		assertTrue(exceptions, exceptions.contains("迟到:2次; ") && exceptions.contains("早退:1次; ") && exceptions.contains("请假:1天; "));
		assertEquals("缺勤:1次; ", rows.getJSONObject(1).getString("signInException"));
		assertEquals(" 考勤公司 考勤一组 文员 李乙 20 缺勤     ",
				transactions(ui.report("SignInRecords", "company", "T17C", "year", "2024", "month", "2", "staff", "T17S2"), "depart_1 " + columns));
	}

	private static boolean staffingCompanyMade;

	/**
	 * A company of its own (W4R7公司, a department and a group below it, two posts) with the 2038 staffing plan
	 * (validated; its line of an older version left aside), the year's recruitment applications (submitted or validated), entry
	 * applications, leavers, staff in service (by staff type, post kind and duty), contracts and confirmations.
	 */
	private static synchronized void staffingCompany() throws Exception {
		if (staffingCompanyMade) {
			return;
		}
		staffingCompanyMade = true;
		exec("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W4R7C', 'W4R7C', 'W4R7公司', 'W4R7', 1, 0, 3, 'W4R7C'),"
				+ " ('W4R7A', 'W4R7A', 'W4R7招聘部', 'W4R70001', 2, 0, 3, 'W4R7C'), ('W4R7B', 'W4R7B', 'W4R7一组', 'W4R700010001', 2, 1, 3, 'W4R7C')");
		exec("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME) VALUES ('W4R7P1', 'W4R7P1', 'W4R7专员'), ('W4R7P2', 'W4R7P2', 'W4R7经理')");
		exec("INSERT INTO TPOSITION (FOID, FCODE, FNAME) VALUES ('W4R7D1', 'W4R7D1', 'W4R7主管'), ('W4R7D2', 'W4R7D2', 'W4R7职员')");
		exec("INSERT INTO TPAYLEVEL (FOID, FVOUCHERID, FSALARYLEVEL, FSTATUS, FCOMPANYOID) VALUES ('W4R7L1', 'W4R7L1', 'W4R7-3', 3, 'W4R7C'),"
				+ " ('W4R7L2', 'W4R7L2', 'W4R7-6', 3, 'W4R7C')");
		exec("INSERT INTO TYEARSTAFFINGPLAN (FOID, FSTATUS, FCOMPANYOID, FYEAR, FVERSIONNUM) VALUES ('W4R7Y1', 3, 'W4R7C', 2038, 10), ('W4R7Y0', 7, 'W4R7C', 2038, 0)");
		exec("INSERT INTO TYEARSTAFFINGPLANLINE (FOID, FPARENT, FINDEX, FDEPARTMENT, FFIRMPOSITION, FNOWYEARPLANNUM, FNOWSTAFFNUM, FLACKNUM, FREMARK,"
				+ " FPLANMONEYBEGIN, FPLANMONEYEND, FYEARRECRSTAFF) VALUES ('W4R7YL1', 'W4R7Y1', 1, 'W4R7A', 'W4R7P1', 8, 4, 4, 'W4R7增编', 'W4R7L1', 'W4R7L2', '3M2D,6M2D'),"
				+ " ('W4R7YL2', 'W4R7Y1', 2, 'W4R7B', 'W4R7P2', 4, 3, 1, NULL, NULL, NULL, NULL), ('W4R7YL0', 'W4R7Y0', 1, 'W4R7A', 'W4R7P1', 9, 1, 8, NULL, NULL, NULL, NULL)");
		exec("INSERT INTO TRECRUITAPPLY (FOID, FSTATUS, FCOMPANYOID, FAPPDEPT, FAPPDATE) VALUES ('W4R7R1', 3, 'W4R7C', 'W4R7A', '2038-03-05'),"
				+ " ('W4R7R2', 2, 'W4R7C', 'W4R7A', '2038-06-10'), ('W4R7R3', 1, 'W4R7C', 'W4R7A', '2038-03-20'), ('W4R7R4', 3, 'W4R7C', 'W4R7B', '2037-12-01')");
		exec("INSERT INTO TRECRUITAPPLYLINE (FOID, FPARENT, FRECRUITPOSITION, FNUMOFPEOPLE) VALUES ('W4R7RL1', 'W4R7R1', 'W4R7P1', 1),"
				+ " ('W4R7RL2', 'W4R7R2', 'W4R7P1', 2), ('W4R7RL3', 'W4R7R3', 'W4R7P1', 5), ('W4R7RL4', 'W4R7R4', 'W4R7P2', 1)");
		exec("INSERT INTO TAPPLYENTRYEMPLOY (FOID, FSTATUS, FCOMPANYOID, FENDEPARTMENT, FFIRMPOSITION, FENTRYDATE) VALUES ('W4R7E1', 3, 'W4R7C', 'W4R7A', 'W4R7P1', '2038-03-20'),"
				+ " ('W4R7E2', 2, 'W4R7C', 'W4R7A', 'W4R7P1', '2038-07-01'), ('W4R7E3', 1, 'W4R7C', 'W4R7A', 'W4R7P1', '2038-03-25')");
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID, TDEPARTMENTOID, FFIRMPOSITION, FQUIT, FSTAFFEDIT, FPOSITIONSTATE, FDUTIES,"
				+ " FINDUCTIONDATE, FOFFICIALDATE) VALUES ('W4R7S1', 'W4R7S1', 'W4R7甲', 3, 'W4R7C', 'W4R7A', 'W4R7P1', 1, 5, 3, 'W4R7D1', '2038-02-01', '2038-05-01'),"
				+ " ('W4R7S2', 'W4R7S2', 'W4R7乙', 3, 'W4R7C', 'W4R7A', 'W4R7P1', 1, 5, 1, 'W4R7D1', '2037-06-01', NULL),"
				+ " ('W4R7S3', 'W4R7S3', 'W4R7丙', 3, 'W4R7C', 'W4R7B', 'W4R7P2', 1, 2, 3, 'W4R7D2', '2038-04-01', NULL),"
				+ " ('W4R7S4', 'W4R7S4', 'W4R7丁', 7, 'W4R7C', 'W4R7A', 'W4R7P1', 2, 5, 4, 'W4R7D1', '2038-01-05', NULL),"
				+ " ('W4R7S5', 'W4R7S5', 'W4R7戊', 3, 'W4R7C', 'W4R7B', 'W4R7P2', 1, 5, 2, 'W4R7D2', '2036-01-01', NULL),"
				+ " ('W4R7S6', 'W4R7S6', 'W4R7己', 3, 'W4R7C', 'W4R7B', 'W4R7P2', 1, 6, 3, NULL, '2035-01-01', NULL)");
		exec("INSERT INTO TEMPLOYEELEAVEREGISTER (FOID, FSTATUS, FCOMPANYOID, FBELONGDEPARTMENT, FBELONGPOSITION, FJOINDATE, FLEAVEDATE) VALUES"
				+ " ('W4R7Q1', 3, 'W4R7C', 'W4R7A', 'W4R7P1', '2038-01-10', '2038-03-05'), ('W4R7Q2', 3, 'W4R7C', 'W4R7A', 'W4R7P1', '2037-09-01', '2038-05-15'),"
				+ " ('W4R7Q3', 3, 'W4R7C', 'W4R7B', 'W4R7P2', '2033-05-01', '2038-05-20'), ('W4R7Q4', 1, 'W4R7C', 'W4R7A', 'W4R7P1', '2038-01-01', '2038-05-01'),"
				+ " ('W4R7Q5', 3, 'W4R7C', 'W4R7A', 'W4R7P1', '2036-01-01', '2037-05-01')");
		exec("INSERT INTO TWORKCONTRACTREGISTER (FOID, FSTATUS, FCOMPANYOID, FEMPLOYEENAME, FBELONGDEPART, FSIGNDATE, FSTARTDATE, FENDDATE) VALUES"
				+ " ('W4R7K1', 3, 'W4R7C', 'W4R7S1', 'W4R7A', '2037-01-25', '2037-02-01', '2038-01-31'), ('W4R7K2', 3, 'W4R7C', 'W4R7S1', 'W4R7A', '2038-02-01', '2038-02-01', '2041-01-31'),"
				+ " ('W4R7K3', 3, 'W4R7C', 'W4R7S3', 'W4R7B', '2038-04-01', '2038-04-01', '2041-03-31')");
	}

	/**
	 * 年度招聘计划 (AnnualRecrPlan): per line of the year's validated staffing plan, its plan, staff and pay levels, the year's
	 * submitted or validated recruitment applications for its department and post by month (已申请) and what is left to
	 * recruit (待招聘: the plan's monthly breakdown, or the lack in December, less the applications); a department chosen keeps
	 * its lines and those below it.
	 */
	@Test
	public void annualRecruitmentPlan() throws Exception {
		staffingCompany();
		String columns = "depart_1 depart_2 firmName yearEdit ysq nowPerson dzp ghxj ysq_M3 dzp_M3 ysq_M6 dzp_M6 ysq_M12 dzp_M12";
		assertEquals("W4R7招聘部 \\ W4R7专员 8 3 4 1 W4R7-3~W4R7-6 1 1 2 0 0 0|W4R7招聘部 W4R7一组 W4R7经理 4 0 3 1  0 0 0 0 0 1",
				transactions(ui.report("AnnualRecrPlan", "company", "W4R7C", "year", "2038"), columns));
		assertEquals("W4R7招聘部 W4R7一组 W4R7经理 4 0 3 1  0 0 0 0 0 1",
				transactions(ui.report("AnnualRecrPlan", "company", "W4R7C", "year", "2038", "department", "W4R7B"), columns));
	}

	/** 年度编制查询 (HrBudgetReport): the same lines as planned: plan, staff, lack, remark, pay levels and the months' recruitment. */
	@Test
	public void staffingBudgetReport() throws Exception {
		staffingCompany();
		String columns = "depart_1 depart_2 firmName yearEdit nowPerson qbry remark ghxj dzp_M1 dzp_M3 dzp_M6 dzp_M12";
		assertEquals("W4R7招聘部 \\ W4R7专员 8 4 4 W4R7增编 W4R7-3~W4R7-6 0 2 2 0|W4R7招聘部 W4R7一组 W4R7经理 4 3 1   0 0 0 1",
				transactions(ui.report("HrBudgetReport", "company", "W4R7C", "year", "2038"), columns));
	}

	/** 招聘入职统计: per validated plan line its lack, the period's recruitment applications and entries, entries of those and lack of the plan. */
	@Test
	public void recruitmentAndEntryReport() throws Exception {
		staffingCompany();
		String columns = "depart_1 depart_2 firmPositionName defectApplys applys formalApplys rateFormalApplys retaDefectApplys";
		assertEquals("W4R7招聘部 \\ W4R7专员 4 3 2 66.67% 50.00%|W4R7招聘部 W4R7一组 W4R7经理 1 0 0  25.00%",
				transactions(ui.report("PeopleResumeApplyentryReport", "company", "W4R7C", "year", "2038", "month", "-1"), columns));
		assertEquals("W4R7招聘部 \\ W4R7专员 4 1 1 100.00% 50.00%|W4R7招聘部 W4R7一组 W4R7经理 1 0 0  25.00%",
				transactions(ui.report("PeopleResumeApplyentryReport", "company", "W4R7C", "year", "2038", "month", "3"), columns));
	}

	/**
	 * 离职统计: the validated leavers of the year (or month) by department and post, of those and the post's staff in service
	 * (流失率), of all leavers (占比), and by service from joining to leaving in started months.
	 */
	@Test
	public void leaversReport() throws Exception {
		staffingCompany();
		String columns = "depart_1 depart_2 firmName leaveNum dimStaffRate dimRate oneToThree fourToSix sevenToOne oneToTwo TwoToThree ThreeToAll";
		assertEquals("W4R7招聘部 \\ W4R7专员 2 50.00% 66.67% 1 0 1 0 0 0|W4R7招聘部 W4R7一组 W4R7经理 1 25.00% 33.33% 0 0 0 0 0 1",
				transactions(ui.report("StaffDimissionReport", "company", "W4R7C", "year", "2038", "month", "-1"), columns));
		assertEquals("W4R7招聘部 \\ W4R7专员 1 33.33% 50.00% 0 0 1 0 0 0|W4R7招聘部 W4R7一组 W4R7经理 1 25.00% 50.00% 0 0 0 0 0 1",
				transactions(ui.report("StaffDimissionReport", "company", "W4R7C", "year", "2038", "month", "5"), columns));
	}

	/**
	 * 人力资源统计 (HRStatistics): per department its staff in service, by duty, by staff type (columns named after the enumeration's
	 * ids as SQL Server writes a float as text, staffEdit2..6, 聘用 split into 正式员工 staffEditZS and 实习 staffEditSX) and the year's
	 * entries, confirmations, renewed contracts and validated leavers; the 公司合计 row sums every row, and the staff-type pie chart
	 * shows its figures by those columns' names.
	 */
	@Test
	public void hrStatistics() throws Throwable {
		staffingCompany();
		JSONArray rows = JSONObject.fromObject(ui.report("HRStatistics", "year", "2038")).getJSONArray("rows");
		assertEquals("|W4R7招聘部 W4R7公司 2 2  2 1 1 2|W4R7一组 W4R7公司 3  2 1 0 0 1",
				hrRows(rows, "companyName totalStaff dutyW4R7D1 dutyW4R7D2 entryCount formalCount renewCount leaveCount"));
		assertEquals("|W4R7招聘部 2  1 1 |W4R7一组 3 1 1  1", hrRows(rows, "totalStaff staffEdit2 staffEditZS staffEditSX staffEdit6"));
		int staff = 0;
		int leavers = 0;
		JSONObject total = null;
		for (int i = 0; i < rows.size(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if ("公司合计".equals(row.optString("companyName"))) {
				total = row;
			} else {
				staff += row.optInt("totalStaff");
				leavers += row.optInt("leaveCount");
			}
		}
		assertNotNull("a 公司合计 row", total);
		assertEquals(staff + ";" + leavers, total.optInt("totalStaff") + ";" + total.optInt("leaveCount"));
		JSONArray pie = JSONObject.fromObject(ui.multipart("HRStatistics", "getECharts", "type", "staffEdit", "isAjaxEvent", "true").body)
				.getJSONArray("series").getJSONObject(0).getJSONArray("data");
		String slices = "";
		for (int i = 0; i < pie.size(); i++) {
			String name = pie.getJSONObject(i).getString("name");
			slices += name.equals("正式员工") || name.equals("实习") ? name + " " + pie.getJSONObject(i).optInt("value") + ";" : "";
		}
		assertTrue(slices, total.optInt("staffEditZS") >= 2 && total.optInt("staffEditSX") >= 1);
		assertEquals("[实习 " + total.optInt("staffEditSX") + ", 正式员工 " + total.optInt("staffEditZS") + "]",
				new java.util.TreeSet<String>(java.util.Arrays.asList(slices.split(";"))).toString());
	}

	/** The test's own departments' rows of the statistics, each "|department" and its columns. */
	private static String hrRows(JSONArray rows, String columns) {
		StringBuilder mine = new StringBuilder();
		for (int i = 0; i < rows.size(); i++) {
			JSONObject row = rows.getJSONObject(i);
			if (row.optString("departName").startsWith("W4R7")) {
				mine.append("|").append(row.optString("departName"));
				for (String c : columns.split(" ")) {
					mine.append(" ").append(row.optString(c));
				}
			}
		}
		return mine.toString();
	}

	private static String transactions(String grid, String columns) {
		StringBuilder s = new StringBuilder();
		JSONArray rows = JSONObject.fromObject(grid).getJSONArray("rows");
		for (int i = 0; i < rows.size(); i++) {
			for (String c : columns.split(" ")) {
				s.append(c.equals("depart_1") ? (i > 0 ? "|" : "") : " ").append(rows.getJSONObject(i).optString(c));
			}
		}
		return s.toString();
	}

	/**
	 * Staff picked into a training application, plan and activity by their forms' staff pickers
	 * (insertTraining{App,Plan,Activity}DetailLines, which post the picked oids and no property) become their lines, kept
	 * on saving (before: NPE at HdMain.createNewDetailValueObject, no line).
	 */
	@Test
	public void trainingStaffPickedWithoutProperty() throws Exception {
		exec("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID, TDEPARTMENTOID) VALUES ('W4R4DTS1', 'W4R4DTS1', 'W4R4D学员', 3, ?, 'HRD1')", COMPANY);
		ui.post("TrainingApp", "create");
		ui.post("TrainingApp", "insertTrainingAppDetailLines", "oids", "W4R4DTS1");
		assertPage(ui.post("TrainingApp", "save", "model.oprValueObject.voucherID", "W4R4D-PXA", "model.oprValueObject.trainingContent", "W4R4D安全"), "form");
		assertEquals("W4R4DTS1", value("select l.FSTAFF from TTRAININGAPPLINE l join TTRAININGAPP a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W4R4D-PXA'"));

		ui.post("TrainingPlan", "create");
		ui.post("TrainingPlan", "insertTrainingPlanDetailLines", "oids", "W4R4DTS1");
		assertPage(ui.post("TrainingPlan", "save", "model.oprValueObject.voucherID", "W4R4D-PXP", "model.oprValueObject.trainTitle", "W4R4D安全培训",
				"model.oprValueObject.joinNum", "1"), "form");
		assertEquals("W4R4DTS1", value("select l.FSTAFF from TTRAININGPLANLINE l join TTRAININGPLAN a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W4R4D-PXP'"));

		ui.post("TrainingActivity", "create");
		ui.post("TrainingActivity", "insertTrainingActivityDetailLines", "oids", "W4R4DTS1");
		assertPage(ui.post("TrainingActivity", "save", "model.oprValueObject.voucherID", "W4R4D-PXH", "model.oprValueObject.startTime", "2026-07-01",
				"model.oprValueObject.endTime", "2026-07-02"), "form");
		assertEquals("W4R4DTS1", value("select l.FSTAFF from TTRAININGACTIVITYLINE l join TTRAININGACTIVITY a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W4R4D-PXH'"));
		// training() lists the training execution screen whole, so this activity does not stay
		exec("DELETE FROM TTRAININGACTIVITYLINE WHERE FPARENT IN (select FOID from TTRAININGACTIVITY where FVOUCHERID = 'W4R4D-PXH')");
		exec("DELETE FROM TTRAININGACTIVITY WHERE FVOUCHERID = 'W4R4D-PXH'");
	}

	/**
	 * 021: a recruitment application imported into a recruitment plan (importApp, which posts the application and no
	 * property) gives the plan a line per position applied for, kept on saving (before: NPE at
	 * HdMain.createNewDetailValueObject, no line).
	 */
	@Test
	public void recruitApplicationImportedWithoutProperty() throws Exception {
		exec("INSERT INTO TRECRUITAPPLY (FOID, FSTATUS, FCOMPANYOID) VALUES ('W4R4DRA', 3, ?)", COMPANY);
		exec("INSERT INTO TRECRUITAPPLYLINE (FOID, FSTATUS, FPARENT, FAPPPOSITION, FNUMOFPEOPLE, FTAKEOFFICEDATE, FCOMPANYOID)"
				+ " VALUES ('W4R4DRAL', 3, 'W4R4DRA', 'W4R4D测量员', 2, DATE '2026-09-01', ?)", COMPANY);
		ui.post("RecruitPlan", "create");
		ui.post("RecruitPlan", "importApp", "appOid", "W4R4DRA");
		assertPage(ui.post("RecruitPlan", "save", "model.oprValueObject.voucherID", "W4R4D-ZP1", "model.oprValueObject.endDate", "2026-08-01"), "form");
		assertEquals("W4R4D测量员", value("select l.FAPPPOSITION from TRECRUITPLANLINE l join TRECRUITPLAN p on p.FOID = l.FPARENT where p.FVOUCHERID = 'W4R4D-ZP1'"));
	}

	/** A training application of two staff, the plan and the activity with their participants, its evaluation; resources. */
	@Test
	public void training() throws Exception {
		assertPage(ui.open("TrainingApp"), "headerlist");
		assertPage(ui.post("TrainingApp", "create"), "form");
		ui.post("TrainingApp", "createDetailByHrOids", "property", "trainingAppLine", "hrOids", "HRS1,HRS2");
		assertPage(ui.post("TrainingApp", "save", "model.oprValueObject.voucherID", "PX-A1", "model.oprValueObject.trainingContent", "劳动法"),
				"form");
		String app = (String) value("select FOID from TTRAININGAPP where FVOUCHERID = 'PX-A1'");
		assertEquals(2, ((Number) value("select count(*) from TTRAININGAPPLINE where FPARENT = ?", app)).intValue());

		assertPage(ui.open("TrainingPlan"), "headerlist");
		assertPage(ui.post("TrainingPlan", "create"), "form");
		ui.post("TrainingPlan", "createDetailByHrOids", "property", "trainingPlanLine", "hrOids", "HRS1,HRS2");
		assertPage(ui.post("TrainingPlan", "save", "model.oprValueObject.voucherID", "PX-P1", "model.oprValueObject.trainTitle", "劳动法培训",
				"model.oprValueObject.joinNum", "2"), "form");
		String plan = (String) value("select FOID from TTRAININGPLAN where FVOUCHERID = 'PX-P1'");

		assertPage(ui.open("TrainingActivity"), "headerlist");
		assertPage(ui.post("TrainingActivity", "create"), "form");
		pick("TrainingActivity", "trainingPlan", "TrainingPlan", plan);
		ui.post("TrainingActivity", "getPlan", "property", "trainingActivityLine");
		assertPage(ui.post("TrainingActivity", "save", "model.oprValueObject.voucherID", "PX-H1", "model.oprValueObject.startTime", "2026-06-01",
				"model.oprValueObject.endTime", "2026-06-02"), "form");
		String activity = (String) value("select FOID from TTRAININGACTIVITY where FVOUCHERID = 'PX-H1'");
		assertEquals("劳动法培训", value("select FTRAININGTITLE from TTRAININGACTIVITY where FOID = ?", activity));
		assertEquals(2, ((Number) value("select count(*) from TTRAININGACTIVITYLINE where FPARENT = ?", activity)).intValue());
		Response executed = ui.open("TrainingExecute");
		assertPage(executed, "headerlist");
		assertEquals(ScreenTemplatesTest.listOf(activity), ScreenTemplatesTest.rows(executed));

		assertPage(ui.open("TrainingEvaluate"), "headerlist");
		assertPage(ui.post("TrainingEvaluate", "create", "oid", activity), "form");
		ui.post("TrainingEvaluate", "save", "oid", activity, "model.oprValueObject.voucherID", "PX-E1", "model.oprValueObject.sumEvaluate", "良好");
		assertEquals(activity, value("select FTRAININGACTIVITY from TTRAININGEVALUATE where FVOUCHERID = 'PX-E1'"));

		assertPage(ui.open("TrainingResource"), "headerlist");
		ui.post("TrainingResource", "create");
		Response noText = ui.post("TrainingResource", "save", "model.oprValueObject.code", "ZY-01", "model.oprValueObject.name", "劳动法讲义");
		assertTrue(message(noText), message(noText).contains("资源说明应不能为空！"));
	}

	/** A plan picked on a new training activity that has two lines already: the plan's one line replaces them (before: only the first went). */
	@Test
	public void trainingPlanPickedReplacesTheLines() throws Exception {
		newForm("TrainingPlan");
		ui.post("TrainingPlan", "insertTrainingPlanDetailLines", "oids", "HRS3");
		assertPage(ui.post("TrainingPlan", "save", "model.oprValueObject.voucherID", "W7-PXP", "model.oprValueObject.trainTitle", "W7消防培训",
				"model.oprValueObject.joinNum", "1"), "form");
		String plan = (String) value("select FOID from TTRAININGPLAN where FVOUCHERID = 'W7-PXP'");
		newForm("TrainingActivity");
		ui.post("TrainingActivity", "insertTrainingActivityDetailLines", "property", "trainingActivityLine", "oids", "HRS1,HRS2");
		pick("TrainingActivity", "trainingPlan", "TrainingPlan", plan);
		ui.post("TrainingActivity", "getPlan", "property", "trainingActivityLine");
		assertPage(ui.post("TrainingActivity", "save", "model.oprValueObject.voucherID", "W7-PXH", "model.oprValueObject.startTime", "2026-08-01",
				"model.oprValueObject.endTime", "2026-08-02"), "form");
		assertEquals("1;HRS3", value("select count(*) || ';' || max(l.FSTAFF) from TTRAININGACTIVITYLINE l join TTRAININGACTIVITY a on a.FOID = l.FPARENT where a.FVOUCHERID = 'W7-PXH'"));
		// training() lists the training execution screen whole, so this activity does not stay
		exec("DELETE FROM TTRAININGACTIVITYLINE WHERE FPARENT IN (select FOID from TTRAININGACTIVITY where FVOUCHERID = 'W7-PXH')");
		exec("DELETE FROM TTRAININGACTIVITY WHERE FVOUCHERID = 'W7-PXH'");
	}

	/** A year's training plan opened again (modify loads it from the database) and saved: the remark changed since is kept. */
	@Test
	public void yearTrainingPlanSavedAgain() throws Exception {
		assertPage(ui.open("TrainingPlanForYear"), "headerlist");
		ui.post("TrainingPlanForYear", "create");
		assertPage(ui.post("TrainingPlanForYear", "save", "model.oprValueObject.voucherID", "W3B-TPY1", "model.oprValueObject.year", "2071",
				"model.oprValueObject.remark", "初稿"), "form");
		String plan = (String) value("select FOID from TTRAININGPLANFORYEAR where FVOUCHERID = 'W3B-TPY1'");
		exec("update TTRAININGPLANFORYEAR set FREMARK = '已改W3B' where FOID = ?", plan);
		assertPage(ui.post("TrainingPlanForYear", "modify", "oid", plan), "form");
		Response again = ui.post("TrainingPlanForYear", "save");
		assertPage(again, "form");
		assertEquals("已改W3B", value("select FREMARK from TTRAININGPLANFORYEAR where FOID = ?", plan));
		assertEquals(2071, ((Number) value("select FYEAR from TTRAININGPLANFORYEAR where FOID = ?", plan)).intValue());
	}

	/** 021 (detail lines): a line added to a year staffing plan on its screen: the lines list answers the line with the remark posted. */
	@Test
	public void yearStaffingPlanLineAdded() throws Exception {
		ui.post("YearStaffingPlan", "create");
		ui.post("YearStaffingPlan", "createDetail", "property", "yearStaffingPlanLine");
		Response list = ui.post("YearStaffingPlan", "saveDetail", "property", "yearStaffingPlanLine", "model.oprDetailValueObject.remark", "增编YS21");
		assertPage(list, "detaillist");
		assertTrue(list.body, list.body.contains(">增编YS21<"));
	}

	/** An attendance sheet in force for a month, with a line of 张三 (HRS1, 人事部) whose days 3 to 5 hold these statuses. */
	static void sheet(String oid, int year, int month, String day3) throws Exception {
		exec("INSERT INTO TEMPLOYEESIGNINMANAGE (FOID, FVOUCHERID, FYEAR, FMONTH, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 3, ?)", oid, oid, year, month, COMPANY);
		exec("INSERT INTO TEMPLOYEESIGNINMANAGELINE (FOID, FPARENT, FSIGNINSTAFF, FDEPARTMENT, FFIRMPOSITION, FDAY3, FDAY4, FDAY5, FSTATUS, FCOMPANYOID)"
				+ " VALUES (?, ?, 'HRS1', 'HRD1', 'HRP1', ?, '', '', 3, ?)", oid + "L", oid, day3, COMPANY);
	}

	/** The screen's form made new from its list (create with these fields). */
	private static void newForm(String action, Object... fields) throws Exception {
		assertPage(ui.open(action), "headerlist");
		assertPage(ui.post(action, "create", fields), "form");
	}

	/** The model of the form's edit grid of a lines property, as the page asks for it. */
	private static void gridModel(String action, String property) throws Exception {
		ui.multipart(action, "getJqGridModel", "isAjaxEvent", "true", "property", property, "tagParams",
				"{\"property\":\"" + property + "\",\"pager\":\"pager\",\"edit\":true}");
	}

	/** The rows the form's edit grid of a lines property shows. */
	private static JSONArray gridRows(String action, String property) throws Exception {
		return JSONObject.fromObject(ui.multipart(action, "getJqGridData", "isAjaxEvent", "true", "property", property).body).getJSONArray("rows");
	}

	/** The form saved with these fields (its grids' rows among them): the page answered is the form. */
	private static void saveForm(String action, String... fields) throws Exception {
		assertPage(ui.multipart(action, "save", fields), "form");
	}

	/** A new form with the edit grid of a lines property, saved with these fields (the grid's rows among them). */
	private static void enteredInTheGrid(String action, String property, String... fields) throws Exception {
		newForm(action);
		gridModel(action, property);
		saveForm(action, fields);
	}

	/** The first of the grid's rows written off (status 3) with 1 real day on the date, and the write-off saved with them. */
	private static void firstRowWrittenOff(String action, String property, String voucher, JSONArray lines, String date) throws Exception {
		lines.getJSONObject(0).put("writeoffStatus", "3");
		lines.getJSONObject(0).put("realDays", "1");
		lines.getJSONObject(0).put("writeoffDate", date);
		saveForm(action, "model.oprValueObject.voucherID", voucher, "JsonDataSrc_" + property, lines.toString());
	}

	/** An out-of-office application's days entered in the grid of its form; in force, it marks them out (5) on the employee's sheet. */
	@Test
	public void outOfOfficeDaysMarkedOnTheSheet() throws Exception {
		sheet("W4J_KQ41", 2041, 3, "");
		enteredInTheGrid("OutAppManage", "outAppManageLine", "model.oprValueObject.voucherID", "W4J-GC41", "JsonDataSrc_outAppManageLine",
				"[{\"oid\":\"W4J_GC41L\",\"oprStatus\":\"-1\",\"beginDate\":\"2041-03-04 09:00:00\",\"endDate\":\"2041-03-05 18:00:00\",\"year\":\"2041\",\"month\":\"3\"}]");
		assertEquals("3;2041-03-04 09:00", value("select a.FSTATUS || ';' || FORMATDATETIME(l.FBEGINDATE, 'yyyy-MM-dd HH:mm') from TOUTAPPMANAGE a, TOUTAPPMANAGELINE l"
				+ " where l.FPARENT = a.FOID and a.FVOUCHERID = 'W4J-GC41'"));
		assertEquals(";5;5", value("select FDAY3 || ';' || FDAY4 || ';' || FDAY5 from TEMPLOYEESIGNINMANAGELINE where FOID = 'W4J_KQ41L'"));
	}

	/** A sign-in addition brings the employee's absent day of the month into the grid of its form; in force, the day is marked added (8). */
	@Test
	public void signInAdditionMarkedOnTheSheet() throws Exception {
		sheet("W4J_KQ42", 2041, 4, "4");
		newForm("EmployeeSignInAbnormalManage");
		ui.post("EmployeeSignInAbnormalManage", "setEmployssLine", "isAjaxEvent", "true", "model.oprValueObject.year", "2041", "model.oprValueObject.month", "4");
		gridModel("EmployeeSignInAbnormalManage", "employeeSignInAbnormalManageLine");
		JSONArray lines = gridRows("EmployeeSignInAbnormalManage", "employeeSignInAbnormalManageLine");
		assertEquals("2041-04-03", lines.getJSONObject(0).get("signInDate"));
		saveForm("EmployeeSignInAbnormalManage", "model.oprValueObject.voucherID", "W4J-BL42", "JsonDataSrc_employeeSignInAbnormalManageLine", lines.toString());
		assertEquals("4,8", value("select FDAY3 from TEMPLOYEESIGNINMANAGELINE where FOID = 'W4J_KQ42L'"));
	}

	/** A leave application's days entered in the grid of its form; in force, it marks them on leave (7) on the employee's sheet. */
	@Test
	public void leaveDaysMarkedOnTheSheet() throws Exception {
		sheet("W4J_KQ43", 2041, 5, "");
		enteredInTheGrid("HolidayAppManage", "holidayAppManageLine", "model.oprValueObject.voucherID", "W4J-QJ43", "JsonDataSrc_holidayAppManageLine",
				"[{\"oid\":\"W4J_QJ43L\",\"oprStatus\":\"-1\",\"beginDate\":\"2041-05-04 09:00:00\",\"endDate\":\"2041-05-05 18:00:00\",\"year\":\"2041\",\"month\":\"5\",\"days\":\"2\"}]");
		assertEquals("3;2041-05-05 18:00", value("select a.FSTATUS || ';' || FORMATDATETIME(l.FENDDATE, 'yyyy-MM-dd HH:mm') from THOLIDAYAPPMANAGE a, THOLIDAYAPPMANAGELINE l"
				+ " where l.FPARENT = a.FOID and a.FVOUCHERID = 'W4J-QJ43'"));
		assertEquals(";7;7", value("select FDAY3 || ';' || FDAY4 || ';' || FDAY5 from TEMPLOYEESIGNINMANAGELINE where FOID = 'W4J_KQ43L'"));
	}

	/** A leave written off on its lines' grid (one day of three taken): in force, the days not taken leave the sheet and the application. */
	@Test
	public void leaveWrittenOffOnItsLines() throws Exception {
		sheet("W4J_KQ44", 2041, 6, "");
		exec("UPDATE TEMPLOYEESIGNINMANAGELINE SET FDAY8 = '', FDAY9 = '', FDAY10 = '' WHERE FOID = 'W4J_KQ44L'");
		enteredInTheGrid("HolidayAppManage", "holidayAppManageLine", "model.oprValueObject.voucherID", "W4J-QJ44", "model.oprValueObject.appDays", "3",
				"JsonDataSrc_holidayAppManageLine", "[{\"oid\":\"W4J_QJ44L\",\"oprStatus\":\"-1\",\"beginDate\":\"2041-06-08 09:00:00\","
						+ "\"endDate\":\"2041-06-10 18:00:00\",\"year\":\"2041\",\"month\":\"6\",\"days\":\"3\"}]");
		String leave = (String) value("select FOID from THOLIDAYAPPMANAGE where FVOUCHERID = 'W4J-QJ44'");
		newForm("HolidayVerificationManage", "holidayOid", leave);
		gridModel("HolidayVerificationManage", "holidayVerificationManageLine");
		JSONArray lines = gridRows("HolidayVerificationManage", "holidayVerificationManageLine");
		assertEquals("2041-06-08 09:00:00", lines.getJSONObject(0).get("beginDate"));
		firstRowWrittenOff("HolidayVerificationManage", "holidayVerificationManageLine", "W4J-XJ44", lines, "2041-06-09");
		assertEquals("7;;", value("select FDAY8 || ';' || FDAY9 || ';' || FDAY10 from TEMPLOYEESIGNINMANAGELINE where FOID = 'W4J_KQ44L'"));
		assertEquals("3;1.00;TRUE;1.00", value("select l.FWRITEOFFSTATUS || ';' || CAST(l.FREALDAYS AS DECIMAL(10,2)) || ';' || a.FWRITEOFF || ';'"
				+ " || CAST(a.FAPPDAYS AS DECIMAL(10,2)) from THOLIDAYAPPMANAGE a, THOLIDAYAPPMANAGELINE l where l.FPARENT = a.FOID and a.FOID = ?", leave));
	}

	/** A business trip written off on its lines' grid (one day of three taken): in force, the days not taken leave the sheet. */
	@Test
	public void businessTripWrittenOffOnItsLines() throws Exception {
		sheet("W4J_KQ45", 2041, 7, "");
		exec("UPDATE TEMPLOYEESIGNINMANAGELINE SET FDAY11 = '', FDAY12 = '', FDAY13 = '' WHERE FOID = 'W4J_KQ45L'");
		enteredInTheGrid("OutAppManage", "outAppManageLine", "model.oprValueObject.voucherID", "W4J-CC45", "model.oprValueObject.officialOutType", "6",
				"JsonDataSrc_outAppManageLine", "[{\"oid\":\"W4J_CC45L\",\"oprStatus\":\"-1\",\"beginDate\":\"2041-07-11 09:00:00\","
						+ "\"endDate\":\"2041-07-13 18:00:00\",\"year\":\"2041\",\"month\":\"7\"}]");
		assertEquals("6;6;6", value("select FDAY11 || ';' || FDAY12 || ';' || FDAY13 from TEMPLOYEESIGNINMANAGELINE where FOID = 'W4J_KQ45L'"));
		String trip = (String) value("select FOID from TOUTAPPMANAGE where FVOUCHERID = 'W4J-CC45'");
		newForm("OutVerificationManage", "outAppOid", trip);
		gridModel("OutVerificationManage", "outVerificationManageLine");
		JSONArray lines = gridRows("OutVerificationManage", "outVerificationManageLine");
		assertEquals("2041-07-11 09:00:00", lines.getJSONObject(0).get("beginDate"));
		firstRowWrittenOff("OutVerificationManage", "outVerificationManageLine", "W4J-HX45", lines, "2041-07-12");
		assertEquals("6;;", value("select FDAY11 || ';' || FDAY12 || ';' || FDAY13 from TEMPLOYEESIGNINMANAGELINE where FOID = 'W4J_KQ45L'"));
		assertEquals("TRUE", String.valueOf(value("select FWRITEOFF from TOUTAPPMANAGE where FOID = ?", trip)).toUpperCase());
	}

	/** A staffing plan change's line entered in the grid of its form: the change in numbers is saved with it. */
	@Test
	public void staffingChangeLineEnteredInTheGrid() throws Exception {
		enteredInTheGrid("StaffingPlanChange", "staffingPlanChangeLine", "model.oprValueObject.remark", "W4L-BZ1", "JsonDataSrc_staffingPlanChangeLine",
				"[{\"oid\":\"W4L_BZ1L\",\"oprStatus\":\"-1\",\"orgnlYearNum\":\"5\",\"changeNum\":\"3\",\"newStaffPlanNum\":\"8\",\"remark\":\"W4L增编\"}]");
		assertEquals("5;3;8;W4L增编", value("select l.FORGNLYEARNUM || ';' || l.FCHANGENUM || ';' || l.FNEWSTAFFPLANNUM || ';' || l.FREMARK"
				+ " from TSTAFFINGPLANCHANGE a, TSTAFFINGPLANCHANGELINE l where l.FPARENT = a.FOID and a.FREMARK = 'W4L-BZ1'"));
	}

	/** A training application's trainees picked into the grid of its form and posted back from it: both lines are saved with their names. */
	@Test
	public void trainingTraineesPostedFromTheGrid() throws Exception {
		newForm("TrainingApp");
		ui.post("TrainingApp", "createDetailByHrOids", "property", "trainingAppLine", "hrOids", "HRS1,HRS2");
		gridModel("TrainingApp", "trainingAppLine");
		JSONArray lines = gridRows("TrainingApp", "trainingAppLine");
		assertEquals(2, lines.size());
		saveForm("TrainingApp", "model.oprValueObject.voucherID", "W4L-PX1", "JsonDataSrc_trainingAppLine", lines.toString());
		assertEquals("张三,李四", value("select GROUP_CONCAT(l.FEMPNAME ORDER BY l.FEMPNAME) from TTRAININGAPP a, TTRAININGAPPLINE l"
				+ " where l.FPARENT = a.FOID and a.FVOUCHERID = 'W4L-PX1'"));
	}

	/** A year training plan's line entered in the grid of its form: saved with its name and number of trainees. */
	@Test
	public void yearTrainingPlanLineEnteredInTheGrid() throws Exception {
		enteredInTheGrid("TrainingPlanForYear", "trainingPlanForYearLine", "model.oprValueObject.voucherID", "W4L-NP1", "model.oprValueObject.year", "2072",
				"JsonDataSrc_trainingPlanForYearLine", "[{\"oid\":\"W4L_NP1L\",\"oprStatus\":\"-1\",\"planName\":\"W4L安全培训\",\"joinNumber\":\"12\"}]");
		assertEquals("W4L安全培训;12", value("select l.FPLANNAME || ';' || l.FJOINNUMBER from TTRAININGPLANFORYEAR a, TTRAININGPLANFORYEARLINE l"
				+ " where l.FPARENT = a.FOID and a.FVOUCHERID = 'W4L-NP1'"));
	}

	/** A hiring application's family member and former job entered in the grids of its form: both are saved with it. */
	@Test
	public void hiringApplicationLinesEnteredInTheGrids() throws Exception {
		newForm("ApplyForEmploy");
		pick("ApplyForEmploy", "enDepartment", "Department", "HRD1");
		pick("ApplyForEmploy", "firmPosition", "FirmPosition", "HRP1");
		gridModel("ApplyForEmploy", "applyForEmployLine");
		gridModel("ApplyForEmploy", "applyWorkExperience");
		saveForm("ApplyForEmploy", "model.oprValueObject.voucherID", "W4L-LY1", "model.oprValueObject.staffEdit", "1",
				"JsonDataSrc_applyForEmployLine", "[{\"oid\":\"W4L_LY1F\",\"oprStatus\":\"-1\",\"name\":\"W4L父\",\"relationSelf\":\"1\"}]",
				"JsonDataSrc_applyWorkExperience", "[{\"oid\":\"W4L_LY1W\",\"oprStatus\":\"-1\",\"workUnits\":\"W4L旧厂\",\"beginDate\":\"2010-09-01\"}]");
		String app = (String) value("select FOID from TAPPLYFOREMPLOY where FVOUCHERID = 'W4L-LY1'");
		assertEquals("W4L父;1", value("select FNAME || ';' || FRELATIONSELF from TAPPLYFOREMPLOYLINE where FPARENT = ?", app));
		assertEquals("W4L旧厂;2010-09-01", value("select FWORKUNITS || ';' || FORMATDATETIME(FBEGINDATE, 'yyyy-MM-dd') from TAPPLYWORKEXPERIENCE where FPARENT = ?", app));
	}

	/** An entry application's family member entered in the grid of its form: saved with it, and the new employee is made. */
	@Test
	public void entryApplicationLineEnteredInTheGrid() throws Exception {
		exec("INSERT INTO TPAYLEVEL (FOID, FVOUCHERID, FSALARYLEVEL, FSALARYTOTAL, FSTATUS, FCOMPANYOID) VALUES ('W4L_PL1', 'W4L-PL1', 'W4L1', 5200, 3, ?)", COMPANY);
		newForm("ApplyEntryEmploy");
		pick("ApplyEntryEmploy", "enDepartment", "Department", "HRD1");
		pick("ApplyEntryEmploy", "firmPosition", "FirmPosition", "HRP1");
		pick("ApplyEntryEmploy", "payLevel", "PayLevel", "W4L_PL1");
		gridModel("ApplyEntryEmploy", "applyEntryEmployLine");
		saveForm("ApplyEntryEmploy", "model.oprValueObject.voucherID", "W4L-RZ1", "model.oprValueObject.staffEdit", "1",
				"model.oprValueObject.staffName", "W4L新人", "model.oprValueObject.cardId", "W4L110101", "JsonDataSrc_applyEntryEmployLine",
				"[{\"oid\":\"W4L_RZ1F\",\"oprStatus\":\"-1\",\"name\":\"W4L母\",\"relationSelf\":\"2\"}]");
		assertEquals("W4L母;2", value("select l.FNAME || ';' || l.FRELATIONSELF from TAPPLYENTRYEMPLOY a, TAPPLYENTRYEMPLOYLINE l"
				+ " where l.FPARENT = a.FOID and a.FVOUCHERID = 'W4L-RZ1'"));
	}

	/** A pay system's item entered in the grid of its form: saved with its formula. */
	@Test
	public void paySystemItemEnteredInTheGrid() throws Exception {
		enteredInTheGrid("PaySystem", "paySystemLine", "model.oprValueObject.voucherID", "W4L-XC1", "model.oprValueObject.systemName", "W4L薪酬",
				"JsonDataSrc_paySystemLine", "[{\"oid\":\"W4L_XC1L\",\"oprStatus\":\"-1\",\"systemName\":\"W4L绩效奖\",\"formula\":\"800+200\"}]");
		assertEquals("W4L绩效奖;800+200", value("select l.FSYSTEMNAME || ';' || l.FFORMULA from TPAYSYSTEM a, TPAYSYSTEMLINE l"
				+ " where l.FPARENT = a.FOID and a.FVOUCHERID = 'W4L-XC1'"));
	}

	/** A pay system's item left untaxed in the grid of its form (a check box column): saved untaxed, its other flag as ticked. */
	@Test
	public void paySystemItemUntaxedInTheGrid() throws Exception {
		enteredInTheGrid("PaySystem", "paySystemLine", "model.oprValueObject.voucherID", "W6R3-XC1", "model.oprValueObject.systemName", "W6R3薪酬",
				"JsonDataSrc_paySystemLine", "[{\"oid\":\"W6R3_XC1L\",\"oprStatus\":\"-1\",\"systemName\":\"W6R3绩效奖\",\"isTax\":\"false\",\"isCount\":\"true\"}]");
		assertEquals("false;true", value("select lower(cast(l.FISTAX as varchar)) || ';' || lower(cast(l.FISCOUNT as varchar)) from TPAYSYSTEM a, TPAYSYSTEMLINE l"
				+ " where l.FPARENT = a.FOID and a.FVOUCHERID = 'W6R3-XC1'"));
	}

	/** An appraisal's lines (one per employee, made by the screen) graded in the grid of its form: 张三's grades are saved. */
	@Test
	public void appraisalGradedInTheGrid() throws Exception {
		newForm("EmployeeEvaluation");
		ui.post("EmployeeEvaluation", "initialDetail", "property", "employeeEvaluationLine");
		gridModel("EmployeeEvaluation", "employeeEvaluationLine");
		JSONArray lines = gridRows("EmployeeEvaluation", "employeeEvaluationLine");
		for (int i = 0; i < lines.size(); i++) {
			lines.getJSONObject(i).put("deptPerform", "A");
			lines.getJSONObject(i).put("personPerform", "B");
		}
		saveForm("EmployeeEvaluation", "model.oprValueObject.voucherID", "W4L-KH1", "model.oprValueObject.evaluateYear", "2041",
				"model.oprValueObject.evaluateMonth", "4", "JsonDataSrc_employeeEvaluationLine", lines.toString());
		assertEquals("A;B", value("select l.FDEPTPERFORM || ';' || l.FPERSONPERFORM from TEMPLOYEEEVALUATION a, TEMPLOYEEEVALUATIONLINE l"
				+ " where l.FPARENT = a.FOID and a.FVOUCHERID = 'W4L-KH1' and l.FEMPLOYEE = 'HRS1'"));
	}

	/** A recruitment application's line entered in the grid of its form, its post and pay levels picked there: saved with them. */
	@Test
	public void recruitmentLineEnteredInTheGrid() throws Exception {
		position("W4M_P1", "W4M-P1", "W4M招聘岗", "000100050094");
		exec("INSERT INTO TPAYLEVEL (FOID, FVOUCHERID, FSALARYLEVEL, FSALARYTOTAL, FSTATUS, FCOMPANYOID) VALUES ('W4M_PL1', 'W4M-PL1', 'W4M1', 4000, 3, ?),"
				+ " ('W4M_PL2', 'W4M-PL2', 'W4M2', 6000, 3, ?)", COMPANY, COMPANY);
		newForm("RecruitApp");
		pick("RecruitApp", "appDept", "Department", "HRD1");
		gridModel("RecruitApp", "recruitApplyLine");
		saveForm("RecruitApp", "model.oprValueObject.remark", "W4M-ZP1", "JsonDataSrc_recruitApplyLine",
				"[{\"oid\":\"W4M_ZP1L\",\"oprStatus\":\"-1\",\"recruitPosition\":\"W4M招聘岗,W4M-P1,W4M_P1\",\"numOfPeople\":\"2\","
						+ "\"staffPlanNum\":\"10\",\"staffRealNum\":\"0\",\"targetSalBegin\":\"W4M-PL1,W4M1,W4M_PL1\",\"targetSalEnd\":\"W4M-PL2,W4M2,W4M_PL2\"}]");
		assertEquals("W4M_P1;2;W4M_PL1;W4M_PL2", value("select l.FRECRUITPOSITION || ';' || l.FNUMOFPEOPLE || ';' || l.FTARGETSALBEGIN || ';' || l.FTARGETSALEND"
				+ " from TRECRUITAPPLY a, TRECRUITAPPLYLINE l where l.FPARENT = a.FOID and a.FREMARK = 'W4M-ZP1'"));
	}

	/** A month sign-in report's (2043-07) exception line entered in the grid of its form, its employee picked there: saved with it. */
	@Test
	public void signInExceptionEnteredInTheGrid() throws Exception {
		newForm("EmployeeSignInReport");
		ui.post("EmployeeSignInReport", "changeMonth", "year", "2043", "month", "7");
		gridModel("EmployeeSignInReport", "signInExceptionLine");
		JSONArray lines = gridRows("EmployeeSignInReport", "signInExceptionLine");
		lines.add(JSONObject.fromObject("{\"oid\":\"W4M_YC1L\",\"oprStatus\":\"-1\",\"signInStaff\":\"王五,E003,HRS3\",\"signInDate\":\"2043-07-05\","
				+ "\"remark\":\"W4M补卡\"}"));
		saveForm("EmployeeSignInReport", "model.oprValueObject.voucherID", "W4M-KQ1", "JsonDataSrc_signInExceptionLine", lines.toString());
		assertEquals("HRS3;2043-07-05;2043-7", value("select l.FSIGNINSTAFF || ';' || FORMATDATETIME(l.FSIGNINDATE, 'yyyy-MM-dd') || ';' || r.FYEAR || '-' || r.FMONTH"
				+ " from TEMPLOYEESIGNINREPORT r, TSIGNINEXCEPTIONLINE l where l.FPARENT = r.FOID and l.FREMARK = 'W4M补卡'"));
	}

	/**
	 * A month sign-in report's (2047-03) exception lines made from the sheet of a staff member of the test's own (absent on
	 * the 3rd, late on the 4th): the grid's status column offers the statuses the report makes, each row shows its status, and a
	 * line's status changed there (early leave, the select's value) is saved.
	 */
	@Test
	public void signInExceptionStatusChangedInTheGrid() throws Exception {
		staff("W5R4C_HS1", "W5R4C-E1", "W5R4C赵六", "HRP1", "13800000091");
		exec("INSERT INTO TEMPLOYEESIGNINMANAGE (FOID, FVOUCHERID, FYEAR, FMONTH, FSTATUS, FCOMPANYOID) VALUES (?, ?, 2047, 3, 3, ?)", "W5R4C_KQS",
				"W5R4C-KQS", COMPANY);
		StringBuilder columns = new StringBuilder();
		StringBuilder values = new StringBuilder();
		for (int d = 1; d <= 31; d++) {
			columns.append(", FDAY").append(d);
			values.append(d == 3 ? ", '4'" : d == 4 ? ", '1'" : ", ''");
		}
		exec("INSERT INTO TEMPLOYEESIGNINMANAGELINE (FOID, FPARENT, FSIGNINSTAFF, FDEPARTMENT, FFIRMPOSITION, FSTATUS, FCOMPANYOID" + columns
				+ ") VALUES (?, ?, ?, 'HRD1', 'HRP1', 3, ?" + values + ")", "W5R4C_KQL", "W5R4C_KQS", "W5R4C_HS1", COMPANY);
		newForm("EmployeeSignInReport");
		ui.post("EmployeeSignInReport", "changeMonth", "year", "2047", "month", "3");
		JSONArray columnModels = JSONObject.fromObject(ui.multipart("EmployeeSignInReport", "getJqGridModel", "isAjaxEvent", "true", "property",
				"signInExceptionLine", "tagParams", "{\"property\":\"signInExceptionLine\",\"pager\":\"pager\",\"edit\":true}").body)
				.getJSONArray("colModel");
		JSONObject status = null;
		for (int i = 0; i < columnModels.size(); i++) {
			if ("signInStatus".equals(columnModels.getJSONObject(i).get("name"))) {
				status = columnModels.getJSONObject(i);
			}
		}
		assertEquals("select", status.get("edittype"));
		assertEquals(":;1:迟到;2:早退;3:上午未打卡;4:缺勤;10:下午未打卡", status.getJSONObject("editoptions").get("value"));
		JSONArray lines = gridRows("EmployeeSignInReport", "signInExceptionLine");
		assertEquals(2, lines.size());
		for (int i = 0; i < lines.size(); i++) {
			JSONObject line = lines.getJSONObject(i);
			boolean third = "2047-03-03".equals(line.get("signInDate"));
			assertEquals(third ? "缺勤" : "迟到", line.get("signInStatus"));
			line.put("signInStatus", third ? "2" : "1");
		}
		saveForm("EmployeeSignInReport", "model.oprValueObject.voucherID", "W5R4C-KQR", "JsonDataSrc_signInExceptionLine", lines.toString());
		assertEquals("W5R4C_HS1;2047-03-03;2,W5R4C_HS1;2047-03-04;1", value("select GROUP_CONCAT(l.FSIGNINSTAFF || ';' || FORMATDATETIME(l.FSIGNINDATE,"
				+ " 'yyyy-MM-dd') || ';' || l.FSIGNINSTATUS ORDER BY l.FSIGNINDATE) from TEMPLOYEESIGNINREPORT r, TSIGNINEXCEPTIONLINE l"
				+ " where l.FPARENT = r.FOID and r.FVOUCHERID = ?", "W5R4C-KQR"));
	}

	/** A tax bracket and a seniority pay entered in the grids of the HR settings (after the brackets there may be): saved with them. */
	@Test
	public void taxBracketEnteredInTheGrid() throws Exception {
		assertPage(ui.open("HRSystemSetting"), "headerlist");
		gridModel("HRSystemSetting", "hrSystemSettingLine");
		JSONArray brackets = gridRows("HRSystemSetting", "hrSystemSettingLine");
		int level = brackets.size() + 1;
		int low = 0;
		for (int i = 0; i < brackets.size(); i++) {
			low = Math.max(low, new java.math.BigDecimal(brackets.getJSONObject(i).getString("top")).intValue());
		}
		brackets.add(JSONObject.fromObject("{\"oid\":\"W5N_SL1\",\"oprStatus\":\"-1\",\"level\":\"" + level + "\",\"low\":\"" + low
				+ "\",\"top\":\"" + (low + 5000) + "\",\"taxRate\":\"37\"}"));
		gridModel("HRSystemSetting", "seniorityPay");
		saveForm("HRSystemSetting", "model.oprValueObject.probation", "3", "JsonDataSrc_hrSystemSettingLine", brackets.toString(),
				"JsonDataSrc_seniorityPay", "[{\"oid\":\"W5N_SP1\",\"oprStatus\":\"-1\",\"seniorityPay\":\"150\",\"remark\":\"W5N工龄\"}]");
		assertEquals(level + ";" + (low + 5000), value("select FLEVEL || ';' || CAST(FTOP AS INT) from THRSYSTEMSETTINGLINE where FTAXRATE = 37 and FLOW = ?", low));
		assertEquals(150, ((Number) value("select FSENIORITYPAY from TSENIORITYPAY where FREMARK = 'W5N工龄'")).intValue());
		// the settings are one per company: the brackets the other test expects stay as they were
		exec("DELETE FROM THRSYSTEMSETTINGLINE WHERE FTAXRATE = 37 AND FLOW = ?", low);
		exec("DELETE FROM TSENIORITYPAY WHERE FREMARK = 'W5N工龄'");
		if (brackets.size() == 1) {
			exec("DELETE FROM THRSYSTEMSETTING WHERE FCOMPANYOID = ?", COMPANY);
		}
	}

	/** A pay item made in the grid of a pay definition and named there: saved with its name. */
	@Test
	public void payItemEnteredInTheGrid() throws Exception {
		newForm("PayDefine");
		gridModel("PayDefine", "payDefineLine");
		ui.post("PayDefine", "createDetail", "property", "payDefineLine");
		ui.post("PayDefine", "saveDetail", "property", "payDefineLine", "model.oprDetailValueObject.name", "W5N岗位工资");
		JSONArray items = gridRows("PayDefine", "payDefineLine");
		items.getJSONObject(0).put("name", "W5N职务工资");
		saveForm("PayDefine", "model.oprValueObject.voucherID", "W5N-GZ1", "model.oprValueObject.payName", "W5N工资", "JsonDataSrc_payDefineLine",
				items.toString());
		assertEquals("W5N职务工资", value("select l.FNAME from TPAYDEFINE d, TPAYDEFINELINE l where l.FPARENT = d.FOID and d.FVOUCHERID = 'W5N-GZ1'"));
	}

	/** A resume's work, education, family and training lines entered in the grids of its form: saved with it. */
	@Test
	public void resumeLinesEnteredInTheGrids() throws Exception {
		newForm("ResumeManage");
		for (String property : new String[] { "workUndergo", "educationInfo", "familyBackground", "train" }) {
			gridModel("ResumeManage", property);
		}
		saveForm("ResumeManage", "model.oprValueObject.name", "W5N孙八", "model.oprValueObject.identificationCardID", "110101198807075678",
				"JsonDataSrc_workUndergo", "[{\"oid\":\"W5N_JL1\",\"oprStatus\":\"-1\",\"workedCompany\":\"W5N公司\",\"position\":\"会计\","
						+ "\"beginDate\":\"2010-07-01\",\"endDate\":\"2015-06-30\"}]",
				"JsonDataSrc_educationInfo", "[{\"oid\":\"W5N_JL2\",\"oprStatus\":\"-1\",\"schoolName\":\"W5N大学\",\"profession\":\"财务\"}]",
				"JsonDataSrc_familyBackground", "[{\"oid\":\"W5N_JL3\",\"oprStatus\":\"-1\",\"name\":\"W5N孙父\",\"workUnit\":\"W5N厂\"}]",
				"JsonDataSrc_train", "[{\"oid\":\"W5N_JL4\",\"oprStatus\":\"-1\",\"course\":\"W5N税务\",\"organ\":\"W5N学院\"}]");
		String resume = (String) value("select FOID from TPEOPLERESUME where FNAME = 'W5N孙八'");
		assertEquals("W5N公司;会计;2010-07-01", value("select FWORKEDCOMPANY || ';' || FPOSITION || ';' || FORMATDATETIME(FBEGINDATE, 'yyyy-MM-dd')"
				+ " from TWORKUNDERGO where FPARENT = ?", resume));
		assertEquals("W5N大学;财务", value("select FSCHOOLNAME || ';' || FPROFESSION from TEDUCATIONINFO where FPARENT = ?", resume));
		assertEquals("W5N孙父;W5N厂", value("select FNAME || ';' || FWORKUNIT from TFAMILYBACKGROUND where FPARENT = ?", resume));
		assertEquals("W5N税务;W5N学院", value("select FCOURSE || ';' || FORGAN from TTRAIN where FPARENT = ?", resume));
	}

	/** A month sign-in report's line (made from the month's sheet, 2044-05) remarked in the grid of its form: saved with it. */
	@Test
	public void signInReportLineKeptFromTheGrid() throws Exception {
		sheet("W5N_KQ51", 2044, 5, "");
		// a sheet saved on its screen holds every day of the month ('' for a day with nothing to note), as the report's month reads it
		StringBuilder days = new StringBuilder();
		for (int d = 1; d <= 31; d++) {
			days.append(d == 1 ? "" : ", ").append("FDAY").append(d).append(" = COALESCE(FDAY").append(d).append(", '')");
		}
		exec("UPDATE TEMPLOYEESIGNINMANAGELINE SET " + days + " WHERE FOID = 'W5N_KQ51L'");
		newForm("EmployeeSignInReport");
		Response month = ui.post("EmployeeSignInReport", "changeMonth", "year", "2044", "month", "5");
		assertTrue(month.body, month.body.contains("\"returnValue\":true"));
		ui.post("EmployeeSignInReport", "generateSignInReport", "isAjaxEvent", "true");
		gridModel("EmployeeSignInReport", "employeeSignInReportLine");
		JSONArray lines = gridRows("EmployeeSignInReport", "employeeSignInReportLine");
		lines.getJSONObject(0).put("remark", "W5N已核");
		saveForm("EmployeeSignInReport", "model.oprValueObject.voucherID", "W5N-KQ5", "JsonDataSrc_employeeSignInReportLine", lines.toString());
		assertEquals("HRS1;W5N已核", value("select l.FSIGNINSTAFF || ';' || l.FREMARK from TEMPLOYEESIGNINREPORT r, TEMPLOYEESIGNINREPORTLINE l"
				+ " where l.FPARENT = r.FOID and r.FVOUCHERID = 'W5N-KQ5'"));
	}

	/**
	 * 021: the entry form (RuZhiInfo, opened new) is built on the screen's UI of its class, to which RuZhiInfoMain.getCurrentEditMUI
	 * adds the resume's and the employment's items. Before, the screen had no UI of its class: the form had none and
	 * getCurrentEditMUI threw at :576 and :602.
	 */
	@Test
	public void entryFormBuiltOnItsUi() throws Throwable {
		org.evlaren.start.StartSupport.Session session = org.evlaren.start.StartSupport.signIn("admin", "admin");
		java.util.Map<String, String> params = new java.util.LinkedHashMap<String, String>();
		params.put("activitycode", "RuZhiInfo");
		params.put("operation", "create");
		org.evlaren.start.StartSupport.ActionRun run = org.evlaren.start.StartSupport.runAction("RuZhiInfo", params, session);
		assertEquals(String.valueOf(run.failure), "mntInput", run.result);
		Object form = ((java.util.Map) ((org.evlaren.web.main.BfpMain) run.action).getModel()).get("ui");
		assertEquals("RuZhiInfo", form == null ? null : ((org.evlaren.metadata.ui.core.MUI) form).getMClass().getCode());
	}
}
