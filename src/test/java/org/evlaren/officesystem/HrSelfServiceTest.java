package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * 026.11 HR self-service: the attendance set screen gives the staff picked in its tree an attendance
 * type; personal attendance's clock then answers the user's type's working hours. The personal file
 * works on employee records.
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

	/** The personal file works on employee records: the employee checks run on its save; a full record is stored. */
	@Test
	public void personalFile() throws Throwable {
		OfficeSupport.admin();
		open("PersonalFile");
		assertNull(error(op("PersonalFile", "create")));
		assertEquals("编制类别不能为空,请核实!", save("PersonalFile", "code", "EMP-01", "name", "赵员工"));
		assertNull(save("PersonalFile", "code", "EMP-01", "name", "赵员工", "staffEdit", "1", "identityCard", "110101199001011234", "cellphone", "13800000000"));
		Object[] saved = OfficeSupport.rows("select TNAME, FSTAFFEDIT, FCELLPHONE from TSYSCORESTAFF where FIDENTITYCARD = ?", "110101199001011234").get(0);
		assertEquals("赵员工 1 13800000000", saved[0] + " " + saved[1] + " " + saved[2]);
		// the same identity card on a second record is refused
		assertNull(error(op("PersonalFile", "create")));
		assertEquals("身份证号不能重复！", save("PersonalFile", "code", "EMP-02", "name", "钱员工", "staffEdit", "1", "identityCard", "110101199001011234"));
	}

	private static String staffTypes() throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Object[] r : OfficeSupport.rows("select FSTAFF, FATTENDANCETYPE from TATTENDANCESET order by FSTAFF", new Object[0])) {
			sb.append(sb.length() == 0 ? "" : ", ").append(r[0]).append(' ').append(r[1]);
		}
		return "[" + sb + "]";
	}
}
