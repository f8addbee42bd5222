package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.pick;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.net.URLDecoder;
import java.sql.Date;
import java.util.Arrays;

import org.evlaren.start.WebSupport;
import org.junit.Test;

/**
 * Personal office: an address book entry needs its type (picked on the form), a name
 * already in the book is reported; a work log needs its content, is recorded by the user's staff
 * and named after him and the day, under the log rules.
 */
public class PersonalOfficeTest {

	@Test
	public void addressBookAndWorkLog() throws Throwable {
		open("AddressBookType");
		assertNull(saveNew("AddressBookType", "name", "客户通讯录"));
		String type = (String) value("select FOID from TADDRESSBOOKTYPE where FNAME = '客户通讯录'");
		open("Addressbook");
		op("Addressbook", "create");
		assertEquals("请选择类型！", save("Addressbook", "name", "张经理", "unitName", "远东公司"));
		op("Addressbook", "setQeruySchemeParam", "component", "bookType");
		pick("Addressbook", "AddressBookType", "bookType", type);
		assertNull(save("Addressbook", "name", "张经理", "unitName", "远东公司"));
		assertEquals(Arrays.asList(type, "远东公司"), Arrays.asList(value("select FBOOKTYPE from TADDRESSBOOK where FNAME = '张经理'"),
				value("select FUNITNAME from TADDRESSBOOK where FNAME = '张经理'")));
		op("Addressbook", "create");
		assertTrue(op("Addressbook", "checkName", "model.oprValueObject.name", "张经理").contains("\"returnValue\":\"true\""));
		assertTrue(op("Addressbook", "checkName", "model.oprValueObject.name", "李经理").contains("\"returnValue\":\"false\""));

		open("LogRulesSetting");
		assertNull(saveNew("LogRulesSetting", "shareScope", "3,"));
		open("WorkLog");
		op("WorkLog", "create");
		assertEquals("内容不能为空！", save("WorkLog", "code", "RZ-01"));
		op("WorkLog", "save", "model.oprValueObject.code", "RZ-01", "model.oprValueObject.content", "完成周报");
		assertEquals(Arrays.asList("王文员 - " + new Date(System.currentTimeMillis()) + " - 日志", OfficeSupport.STAFF),
				Arrays.asList(value("select FNAME from TWORKLOG where FCODE = 'RZ-01'"), value("select FRECORDER from TWORKLOG where FCODE = 'RZ-01'")));
	}

	/** A contact letter's signers, named on its form after the participator dialog, are kept as the users its sign-receive step is sent to. */
	@Test
	public void contactLetterKeepsItsSigners() throws Throwable {
		open("ContactLetter");
		op("ContactLetter", "create");
		op("ContactLetter", "selectParticipator", "participatorflag", "lordSend");
		assertNull(save("ContactLetter", "voucherID", "LXH-01", "lordSend", "李主任,办公管理员"));
		assertEquals("[[oaadmin], [oali]]", Arrays.deepToString(OfficeSupport.rows("select u.FCODE from TCONTACTLETTER l join TCONTACTLETTER_SENDTO s"
				+ " on s.FCONTACTLETTER = l.FOID join TUSER u on u.FOID = s.FUSER where l.FVOUCHERID = ? order by 1", "LXH-01").toArray()));
	}

	/** A work plan reopened and saved with its progress records that progress as a completion line. */
	@Test
	public void workPlanProgressRecorded() throws Throwable {
		open("WorkPlan");
		assertNull(saveNew("WorkPlan", "voucherID", "W8K-RW1", "taskName", "W8K任务"));
		String plan = (String) value("select FOID from TWORKPLAN where FVOUCHERID = 'W8K-RW1'");
		open("WorkPlan");
		assertNull(error(op("WorkPlan", "modify", "oid", plan)));
		assertNull(save("WorkPlan", "realStartDate", "2026-12-01", "implementStatus", "2", "process", "40", "completeRemark", "W8K进行中"));
		assertEquals("40;2;W8K进行中", value("select cast(FPROCESS as int) || ';' || FPLANCAT || ';' || FREMARK from TCOMPLETE where FPARENT = ?", plan));
	}

	/** A work log saved on its screen is removed from its list (its read and thumbs-up staff cleared with it). */
	@Test
	public void workLogRemoved() throws Throwable {
		open("WorkLog");
		op("WorkLog", "create");
		assertNull(save("WorkLog", "code", "RZ-RM14", "content", "整理档案"));
		String log = (String) value("select FOID from TWORKLOG where FCODE = 'RZ-RM14'");
		open("WorkLog");
		assertNull(error(op("WorkLog", "remove", "oid", log)));
		assertNull(value("select FOID from TWORKLOG where FOID = ?", log));
	}

	/**
	 * The department chosen on a work plan's form (departmentChanged) lists its staff in service who are users as the
	 * plan's charge men (staffDomain.findByDepartment with the department and type 0): not its staff without a user, nor those left.
	 */
	@Test
	public void workPlanDepartmentListsItsStaff() throws Throwable {
		open("WorkPlan");
		OfficeSupport.sql("INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FSTATUS, FCOMPANYOID) VALUES ('W4R7WD', 'W4R7WD', 'W4R7计划部',"
				+ " '0001W4R7', 2, 1, 3, ?)", OfficeSupport.COMPANY);
		String[][] staff = { { "W4R7WS1", "W4R7计划甲", "1", "W4R7WU1" }, { "W4R7WS2", "W4R7计划乙", "1", "W4R7WU2" }, { "W4R7WS3", "W4R7计划丙", "1", null },
				{ "W4R7WS4", "W4R7计划丁", "2", "W4R7WU4" } };
		for (String[] s : staff) {
			OfficeSupport.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TDEPARTMENTOID, TSTATUS, TCOMPANYOID, FQUIT) VALUES (?, ?, ?, 'W4R7WD', 3, ?, ?)", s[0],
					s[0], s[1], OfficeSupport.COMPANY, Integer.valueOf(s[2]));
			if (s[3] != null) {
				OfficeSupport.sql("INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FTYPE, FSTATUS, FCOMPANYOID, FSTAFF) VALUES (?, ?, ?, 'x', 0, 0, 0, 3, ?, ?)",
						s[3], s[3], s[1], OfficeSupport.COMPANY, s[0]);
			}
		}
		op("WorkPlan", "create");
		// typed into the department prompt by its code: the prompt's first page lists other tests' departments before it
		OfficeSupport.prompt("WorkPlan", "Department");
		assertNull(error(op("Prompt", "findByProperty", "activitycode", "WorkPlan", "MClassCode", "Department", "property", "code", "value", "W4R7WD",
				"relation", "chargeDept")));
		String page = op("WorkPlan", "departmentChanged");
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("\"returnValue\":\"([^\"]*)\"").matcher(page);
		assertTrue(page, m.find());
		String[] names = m.group(1).split("\\^")[0].split(",");
		Arrays.sort(names);
		assertEquals("[W4R7计划乙#W4R7WS2, W4R7计划甲#W4R7WS1]", Arrays.toString(names));
	}

	/** The seeded admin, a user without a staff record, opens the work log list: the logs he wrote this week are listed. */
	@Test
	public void workLogListOfAUserWithoutStaff() throws Throwable {
		OfficeSupport.admin();
		OfficeSupport.sql("INSERT INTO TWORKLOG (FOID, FCODE, FCONTENT, FCREATEDATE, FCREATETIME, FSTATUS, FCREATOR, FCOMPANYOID)"
				+ " VALUES ('W6WORKLOG', 'RZ-W6', '盘点', CURRENT_DATE, CURRENT_TIMESTAMP, 3, '_DefaultUserOID001', ?)", OfficeSupport.COMPANY);
		WebSupport.Client admin = WebSupport.signIn("admin", "admin");
		WebSupport.Response r = WebSupport.get(admin, "/activity?activityCode=WorkLog&nodeCode=MENU_WorkLog%24WorkLog");
		WebSupport.get(admin, "/" + URLDecoder.decode(r.location.substring(r.location.indexOf("url=") + 4), "UTF-8").replace("%26", "&"));
		r = WebSupport.post(admin, "/WorkLog.action", WebSupport.params("operation", "initialList", "activitycode", "WorkLog", "nodeCode", "MENU_WorkLog$WorkLog"));
		assertEquals(r.toString(), 200, r.status);
		assertTrue(r.body, OfficeSupport.rows(r.body).contains("W6WORKLOG"));
	}

	/** A memo from the end of one month into the next is a several-day (all-day) event of the calendar. */
	@Test
	public void memoIntoTheNextMonthIsAllDay() throws Throwable {
		OfficeSupport.admin();
		OfficeSupport.sql("INSERT INTO TMEMO (FOID, FCODE, FMEMONAME, FSTARTDATE, FENDDATE, FSTARTTIME, FENDTIME, FSTATUS, FCREATOR, FCOMPANYOID)"
				+ " VALUES ('W6MEMO', 'W6MEMO', '盘点', '2026-01-30', '2026-02-02', '09:00', '18:00', 3, ?, ?)", OfficeSupport.USER, OfficeSupport.COMPANY);
		open("Memo");
		String calendar = op("Memo", "queryAll");
		assertTrue(calendar, java.util.regex.Pattern.compile("oid:'W6MEMO'[^}]*allDay:true").matcher(calendar).find());
	}
}
