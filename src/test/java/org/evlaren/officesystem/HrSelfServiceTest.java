package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.organization.main.StaffMntMain;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.junit.Test;

/**
 * HR self-service: the attendance set screen gives the staff picked in its tree an attendance
 * type; personal attendance's clock then answers the user's type's working hours. The personal file
 * works on employee records; the personal query and the employee list show them.
 */
public class HrSelfServiceTest {

	@Test
	public void attendanceSetForStaff() throws Throwable {
		OfficeSupport.admin();
		sql("INSERT INTO TATTENDANCETYPE (FOID, FCODE, FNAME, FSTARTTIME, FENDTIME, FSTRUID, FLEAF, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, 1, ?)",
				"AT_DAY", "KQ-01", "白班", "09:00:00", "18:00:00", "0001", OfficeSupport.COMPANY);
		open("AttendanceSet");
		assertNull(error(op("AttendanceSet", "create", "type", "department")));
		assertNull(error(op("AttendanceSet", "saveAttendanceSet", "oid", OfficeSupport.STAFF + "," + OfficeSupport.STAFF_LI,
				"model.oprValueObject.attendanceType.oid", "AT_DAY")));
		assertEquals("[STAFF_OA AT_DAY, STAFF_OALI AT_DAY]", staffTypes());
		// set again for one of them: his row takes the new type
		sql("INSERT INTO TATTENDANCETYPE (FOID, FCODE, FNAME, FSTARTTIME, FENDTIME, FSTRUID, FLEAF, FCOMPANYOID) VALUES (?, ?, ?, ?, ?, ?, 1, ?)",
				"AT_LATE", "KQ-02", "晚班", "13:00:00", "22:00:00", "0002", OfficeSupport.COMPANY);
		assertNull(error(op("AttendanceSet", "saveAttendanceSet", "oid", OfficeSupport.STAFF_LI, "model.oprValueObject.attendanceType.oid", "AT_LATE")));
		assertEquals("[STAFF_OA AT_DAY, STAFF_OALI AT_LATE]", staffTypes());
		open("PersonalAttendance");
		// the clock of oaadmin: the type's start and end, not within a window (all 0 minutes), not yet clocked
		String clock = op("PersonalAttendance", "getTime");
		assertTrue(clock, clock.matches("(?s).*现在时间是:\\d{4}年\\d\\d月\\d\\d日 \\d\\d:\\d\\d:\\d\\d 09:00:00\\^18:00:00\\^0\\^0\\^notime\\^notime\\^0\\^0\\^0\\^0.*"));
	}

	/** A row of the attendance list already set carries its set's own oid: the set posted so takes the new type, no row added. */
	@Test
	public void attendanceSetPostedByItsOwnOid() throws Throwable {
		OfficeSupport.admin();
		for (String[] t : new String[][] { { "AT_G5A", "KQ-G5A", "0005" }, { "AT_G5B", "KQ-G5B", "0006" } }) {
			sql("INSERT INTO TATTENDANCETYPE (FOID, FCODE, FNAME, FSTARTTIME, FENDTIME, FSTRUID, FLEAF, FCOMPANYOID) VALUES (?, ?, ?, '08:00:00', '17:00:00', ?, 1, ?)",
					t[0], t[1], t[1], t[2], OfficeSupport.COMPANY);
		}
		open("AttendanceSet");
		assertNull(error(op("AttendanceSet", "create", "type", "department")));
		assertNull(error(op("AttendanceSet", "saveAttendanceSet", "oid", OfficeSupport.STAFF_LI, "model.oprValueObject.attendanceType.oid", "AT_G5A")));
		String set = (String) OfficeSupport.value("select FOID from TATTENDANCESET where FSTAFF = ?", OfficeSupport.STAFF_LI);
		assertNull(error(op("AttendanceSet", "saveAttendanceSet", "oid", set, "model.oprValueObject.attendanceType.oid", "AT_G5B")));
		assertEquals("1 AT_G5B", OfficeSupport.value("select count(*) || ' ' || max(FATTENDANCETYPE) from TATTENDANCESET where FSTAFF = ?", OfficeSupport.STAFF_LI));
	}

	/** The personal file works on employee records: the employee checks run on its save; a full record is stored. */
	@Test
	public void personalFile() throws Throwable {
		OfficeSupport.admin();
		open("PersonalFile");
		assertNull(error(op("PersonalFile", "create")));
		assertEquals("编制类别不能为空,请核实!", save("PersonalFile", "code", "EMP-01", "name", "赵员工"));
		sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('POS_OA', 'OA0101', '文员', '000100090001', 3, 1, 3, ?)", OfficeSupport.COMPANY);
		sql("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FSUPERORGUNIT) VALUES ('POS_OA', 'OA0101', '文员', '000100090001', 3, 1, 3, ?, ?)",
				OfficeSupport.COMPANY, OfficeSupport.DEPT);
		assertNull(save("PersonalFile", "code", "EMP-01", "name", "赵员工", "staffEdit", "1", "identityCard", "110101199001011234", "cellphone", "13800000000",
				"firmPosition.oid", "POS_OA"));
		Object[] saved = OfficeSupport.rows("select TNAME, FSTAFFEDIT, FCELLPHONE from TSYSCORESTAFF where FIDENTITYCARD = ?", "110101199001011234").get(0);
		assertEquals("赵员工 1 13800000000", saved[0] + " " + saved[1] + " " + saved[2]);
		// the personal query lists the record; the employee list of the department shows it under its position
		String oid = (String) OfficeSupport.value("select TOID from TSYSCORESTAFF where FIDENTITYCARD = ?", "110101199001011234");
		open("PersonalQuery");
		assertTrue(OfficeSupport.find("PersonalQuery", "Staff", "code", "EMP-01").contains(oid));
		WebSupport.Response r = WebSupport.get(OfficeSupport.admin(), "/activity?activityCode=VirtualMain&nodeCode=MENU_EmployeeList%24EmployeeList");
		assertEquals(200, WebSupport.get(OfficeSupport.admin(), "/" + URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8")).status);
		OfficeSupport.multipart("EmployeeList", "search", "virtual", "true", "isUiEvent", "true", "company", OfficeSupport.COMPANY, "department", OfficeSupport.DEPT, "hasSub", "1");
		OfficeSupport.multipart("EmployeeList", "getJqGridModel", "virtual", "true", "isAjaxEvent", "true", "tagParams", "{\"property\":\"\",\"pager\":\"pager\",\"edit\":false}");
		JSONArray list = JSONObject.fromObject(OfficeSupport.multipart("EmployeeList", "getJqGridData", "virtual", "true", "isAjaxEvent", "true", "property", "")).getJSONArray("rows");
		assertEquals(1, list.size());
		JSONObject row = list.getJSONObject(0);
		assertEquals("集团公司 综合办公室 文员 赵员工 " + oid, row.get("org1") + " " + row.get("org2") + " " + row.get("orgFirm") + " " + row.get("orgStaff") + " " + row.get("oidStaff"));
		// the same identity card on a second record is refused
		assertNull(error(op("PersonalFile", "create")));
		assertEquals("身份证号不能重复！", save("PersonalFile", "code", "EMP-02", "name", "钱员工", "staffEdit", "1", "identityCard", "110101199001011234"));
	}

	/**
	 * A part-time position kept on the personal file is the employee's second position; the
	 * staff screen's position choice (where a workflow submit of a user with two positions is sent)
	 * lists the part-time one first, then the main one.
	 */
	@Test
	public void partTimePositionOfAnEmployee() throws Throwable {
		OfficeSupport.admin();
		for (String[] p : new String[][] { { "POS_PT28A", "OA0102", "秘书", "000100090002" }, { "POS_PT28B", "OA0103", "档案员", "000100090003" } }) {
			sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES (?, ?, ?, ?, 3, 1, 3, ?)", p[0], p[1], p[2], p[3],
					OfficeSupport.COMPANY);
			sql("INSERT INTO TFIRMPOSITION (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID, FSUPERORGUNIT) VALUES (?, ?, ?, ?, 3, 1, 3, ?, ?)",
					p[0], p[1], p[2], p[3], OfficeSupport.COMPANY, OfficeSupport.DEPT);
		}
		open("PersonalFile");
		assertNull(error(op("PersonalFile", "create")));
		assertNull(error(op("PersonalFile", "createDetail", "property", "partTimeInformation")));
		// the line's position picked as the form does, the line kept, the record saved with its main position
		OfficeSupport.prompt("PersonalFile", "FirmPosition");
		assertNull(error(op("Prompt", "select", "activitycode", "PersonalFile", "MClassCode", "FirmPosition", "oid", "POS_PT28B", "relation", "partTimePosition",
				"oprVO", "oprDetailValueObject")));
		assertNull(error(op("PersonalFile", "saveDetail", "property", "partTimeInformation")));
		assertNull(save("PersonalFile", "code", "EMP-28", "name", "孙兼职", "staffEdit", "1", "identityCard", "110101199303033456", "cellphone", "13800000028",
				"firmPosition.oid", "POS_PT28A"));
		String oid = (String) OfficeSupport.value("select TOID from TSYSCORESTAFF where FIDENTITYCARD = ?", "110101199303033456");
		assertEquals("POS_PT28B", OfficeSupport.value("select FPARTTIMEPOSITION from TPARTTIMEINFORMATION where FPARENT = ?", oid));
		// the position choice, called as UserDomain.findDirectLeader's redirect calls it
		Map<String, String> params = new HashMap<String, String>();
		params.put("operation", "selectFirmPosition");
		params.put("activitycode", "StaffMnt");
		params.put("oid", oid);
		StartSupport.ActionRun run = StartSupport.runAction("StaffMnt", params, StartSupport.signIn("admin", "admin"));
		assertEquals(run.log, "selectFirmPosition", run.result);
		StringBuilder names = new StringBuilder();
		for (Object p : (List) ((Map) ((StaffMntMain) run.action).getModel()).get("firmPositions")) {
			names.append(((FirmPositionVO) p).getName()).append(' ');
		}
		assertEquals("档案员 秘书 ", names.toString());
	}

	/**
	 * 026: an employee's education, work, family, part-time post and other information (entered in detail forms, here by SQL) kept
	 * when the personal file is reopened (modify) and saved as its page saves it: every grid asked and its rows posted back as
	 * received, a family member's name typed there.
	 */
	@Test
	public void personalFileLinesKeptWhenItsFormIsSaved() throws Throwable {
		OfficeSupport.admin();
		open("PersonalFile");
		assertNull(error(op("PersonalFile", "create")));
		assertNull(save("PersonalFile", "code", "W8R4C-E", "name", "W8R4C员工", "staffEdit", "1", "identityCard", "110101199505058841", "cellphone", "13800008841"));
		String oid = (String) OfficeSupport.value("select TOID from TSYSCORESTAFF where FIDENTITYCARD = '110101199505058841'");
		sql("INSERT INTO TTEACHEXPERIENCE (FOID, FCREATOR, FPARENT, FINDEX, FSCHOOLNAME, FSTARTDATE, FENDDATE, FFULLTIME, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_TE1', 'USER_OAADMIN', ?, 1,"
				+ " 'W8R4C大学', DATE '2013-09-01', DATE '2017-07-01', 1, 3, ?)", oid, OfficeSupport.COMPANY);
		sql("INSERT INTO TWORKEXPERIENCE (FOID, FCREATOR, FPARENT, FINDEX, FWORKUNIT, FSTARTDATE, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_WE1', 'USER_OAADMIN', ?, 1, 'W8R4C公司', DATE '2017-08-01',"
				+ " 3, ?)", oid, OfficeSupport.COMPANY);
		sql("INSERT INTO TFAMILYMEMBER (FOID, FCREATOR, FPARENT, FINDEX, FNAME, FAGE, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_FM1', 'USER_OAADMIN', ?, 1, 'W8R4C母亲', 55, 3, ?)", oid,
				OfficeSupport.COMPANY);
		sql("INSERT INTO TPARTTIMEINFORMATION (FOID, FCREATOR, FPARENT, FINDEX, FREMARK, FPARTTIMEEXISTSALARY, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_PT1', 'USER_OAADMIN', ?, 1,"
				+ " 'W8R4C兼职', 0, 3, ?)", oid, OfficeSupport.COMPANY);
		sql("INSERT INTO TOTHERINFORMATION (FOID, FCREATOR, FPARENT, FINDEX, FREMARK, FSTATUS, FCOMPANYOID) VALUES ('W8R4C_OI1', 'USER_OAADMIN', ?, 1, 'W8R4C备注', 3, ?)", oid, OfficeSupport.COMPANY);
		open("PersonalFile");
		assertNull(error(op("PersonalFile", "modify", "oid", oid)));
		assertNull(error(OfficeSupport.savedWithEveryGrid("PersonalFile", "teachExperience,workExperience,familyMember,partTimeInformation,otherInformation",
				"oid", "W8R4C_FM1", "name", "W8R4C父亲")));
		assertEquals("W8R4C大学|2013-09-01|2017-07-01|TRUE", OfficeSupport.value("select CONCAT(FSCHOOLNAME, '|', CAST(FSTARTDATE AS DATE), '|', CAST(FENDDATE AS DATE), '|',"
				+ " FFULLTIME) from TTEACHEXPERIENCE where FPARENT = ?", oid));
		assertEquals("W8R4C公司|2017-08-01", OfficeSupport.value("select CONCAT(FWORKUNIT, '|', CAST(FSTARTDATE AS DATE)) from TWORKEXPERIENCE where FPARENT = ?", oid));
		assertEquals("W8R4C父亲|55", OfficeSupport.value("select CONCAT(FNAME, '|', FAGE) from TFAMILYMEMBER where FPARENT = ?", oid));
		assertEquals("W8R4C兼职|FALSE", OfficeSupport.value("select CONCAT(FREMARK, '|', FPARTTIMEEXISTSALARY) from TPARTTIMEINFORMATION where FPARENT = ?", oid));
		assertEquals("W8R4C备注", OfficeSupport.value("select FREMARK from TOTHERINFORMATION where FPARENT = ?", oid));
	}

	/** The personal file's list of the company's employees: the employees are listed under the activity's query schemes. */
	@Test
	public void personalFileListsTheCompanysEmployees() throws Throwable {
		OfficeSupport.admin();
		open("PersonalFile");
		String page = op("PersonalFile", "initialList");
		assertNull(error(page));
		assertTrue(page, OfficeSupport.rows(page).contains(OfficeSupport.STAFF));
	}

	private static String staffTypes() throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Object[] r : OfficeSupport.rows("select FSTAFF, FATTENDANCETYPE from TATTENDANCESET order by FSTAFF", new Object[0])) {
			sb.append(sb.length() == 0 ? "" : ", ").append(r[0]).append(' ').append(r[1]);
		}
		return "[" + sb + "]";
	}
}
