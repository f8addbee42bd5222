/*
 * Drives the announcement, news type, news item and news publishing screens through the
 * OfficeSupport helpers, and checks each outcome by reading the tables back with value. A test
 * opens a screen, creates or saves a record, then looks up its FOID by voucher ID so it can pass
 * that FOID as the oid of later operations such as Published, DisPublish or noticeView. Rows the
 * screens do not make themselves are inserted directly with OfficeSupport.sql before the operation
 * under test. Examples are a read with no person and a news item that is already issued.
 */
package org.evlaren.officesystem;

import static org.evlaren.officesystem.OfficeSupport.error;
import static org.evlaren.officesystem.OfficeSupport.op;
import static org.evlaren.officesystem.OfficeSupport.open;
import static org.evlaren.officesystem.OfficeSupport.save;
import static org.evlaren.officesystem.OfficeSupport.saveNew;
import static org.evlaren.officesystem.OfficeSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Date;
import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;

/**
 * Announcements and news: an announcement needs a range unless it is open to all; one on top
 * stays there for the days given; published by the user's staff, withdrawn, a second withdrawal
 * refused; a news type and a news item of it.
 */
public class AnnouncementsTest {

	@Test
	public void announcementsPublishedAndWithdrawn() throws Throwable {
		open("Announcement");
		op("Announcement", "create");
		// This first save gives no range and no openIssue, so the range message is expected. The
		// next save on the same form adds openIssue true, and null (no error) is expected.
		assertEquals("必须选择发布范围！", save("Announcement", "voucherID", "GG-01", "noticeTitle", "放假通知"));
		assertNull(save("Announcement", "voucherID", "GG-01", "noticeTitle", "放假通知", "openIssue", "true"));
		op("Announcement", "create");
		// The raw op takes full request names (model.oprValueObject.*), whereas save takes bare
		// property names; model.day 3 is the number of days the announcement stays on top.
		assertNull(error(op("Announcement", "save", "model.oprValueObject.voucherID", "GG-02", "model.oprValueObject.noticeTitle", "考勤通知",
				"model.oprValueObject.openIssue", "true", "model.oprValueObject.top", "true", "model.day", "3")));
		// The expected end of top is today plus the 3 days. If today is 2030-01-10, java.sql.Date
		// prints 2030-01-13, and that is compared with the first 10 characters of FENDTOPDATE.
		Calendar top = Calendar.getInstance();
		top.add(Calendar.DATE, 3);
		assertEquals(new Date(top.getTimeInMillis()).toString(), value("select FENDTOPDATE from TANNOUNCEMENT where FVOUCHERID = 'GG-02'").toString().substring(0, 10));

		// GG-01 was saved without top and is the record used for publishing and withdrawal.
		String notice = (String) value("select FOID from TANNOUNCEMENT where FVOUCHERID = 'GG-01'");
		open("Announcement");
		assertTrue(op("Announcement", "Published", "oid", notice).contains("\"returnValue\":\"true\""));
		// Publishing should set FNOTICESTATUS to 2 and FRELEASE to the staff name the test expects
		// for the logged-in user.
		assertEquals(Arrays.asList(2, "王文员"), Arrays.asList(((Number) value("select FNOTICESTATUS from TANNOUNCEMENT where FOID = ?", notice)).intValue(),
				value("select FRELEASE from TANNOUNCEMENT where FOID = ?", notice)));
		open("Announcement");
		assertTrue(op("Announcement", "DisPublish", "oid", notice).contains("\"returnValue\":\"true\""));
		// Withdrawal brings the status back to 1.
		assertEquals(1, ((Number) value("select FNOTICESTATUS from TANNOUNCEMENT where FOID = ?", notice)).intValue());
		open("Announcement");
		// A second DisPublish on a notice already at status 1 must be refused with this message.
		assertEquals("公告已经是未发布状态", error(op("Announcement", "DisPublish", "oid", notice)));

		open("NewType");
		// saveNew is used here with no create op first, and null is expected.
		assertNull(saveNew("NewType", "code", "XW", "name", "公司新闻"));
		open("NewManager");
		assertNull(saveNew("NewManager", "code", "XW-01", "name", "年会召开", "newTitle", "年会召开"));
		assertEquals("年会召开", value("select FNEWTITLE from TNEWMANAGER where FCODE = 'XW-01'"));
	}

	/** A published news item withdrawn from the news publishing list (the item read back and saved), then cancelled there. */
	@Test
	public void announcementReadIsRecorded() throws Throwable {
		open("Announcement");
		op("Announcement", "create");
		// openIssue true lets the save pass without a range, as in the first test.
		assertNull(save("Announcement", "voucherID", "W8K-GG1", "noticeTitle", "W8K通知", "openIssue", "true"));
		String notice = (String) value("select FOID from TANNOUNCEMENT where FVOUCHERID = 'W8K-GG1'");
		open("Announcement");
		assertNull(error(op("Announcement", "noticeView", "oid", notice)));
		assertEquals(OfficeSupport.STAFF, value("select FPERSON from TANNOUNCEMENTVIEW where FPARENT = ?", notice));
	}

	/** A notice already read by a user without a staff record (a read with no person) is read and recorded for the next reader. */
	@Test
	public void announcementReadAfterAReaderWithoutStaff() throws Throwable {
		open("Announcement");
		op("Announcement", "create");
		assertNull(save("Announcement", "voucherID", "W6-GG1", "noticeTitle", "W6通知", "openIssue", "true"));
		String notice = (String) value("select FOID from TANNOUNCEMENT where FVOUCHERID = 'W6-GG1'");
		// Status 3, same company as the user, FPERSON left null: a read row with no person already
		// exists for this notice.
		OfficeSupport.sql("INSERT INTO TANNOUNCEMENTVIEW (FOID, FPARENT, FFIRSTVIEWTIME, FSTATUS, FCOMPANYOID) VALUES ('W6VIEW', ?, CURRENT_TIMESTAMP, 3, ?)", notice,
				OfficeSupport.COMPANY);
		open("Announcement");
		assertNull(error(op("Announcement", "noticeView", "oid", notice)));
		// The FPERSON is not null filter skips W6VIEW, so only a row written by noticeView for the
		// staff can match.
		assertEquals(OfficeSupport.STAFF, value("select FPERSON from TANNOUNCEMENTVIEW where FPARENT = ? and FPERSON is not null", notice));
	}

	@Test
	public void newsWithdrawnAndCancelled() throws Throwable {
		OfficeSupport.admin();
		// A news row already issued (FISSUE 1, FNEWSTATUS 2) and published a day earlier, inserted
		// directly for the publishing list.
		OfficeSupport.sql("INSERT INTO TNEWMA (FOID, FCODE, FNAME, FNEWTITLE, FISSUE, FNEWSTATUS, FPUBLISHED, FSTATUS, FCOMPANYOID)"
				+ " VALUES ('NEWMA_RM15', 'XW-RM15', '新闻RM15', '食堂开业', 1, 2, DATEADD('DAY', -1, CURRENT_TIMESTAMP), 3, ?)", OfficeSupport.COMPANY);
		open("NewPublish");
		assertNull(error(op("NewPublish", "chehui", "currentOids", "NEWMA_RM15")));
		// After chehui the item should be no longer issued and its news status 1.
		assertEquals(Arrays.asList(false, 1), Arrays.asList(value("select FISSUE from TNEWMA where FOID = 'NEWMA_RM15'"),
				((Number) value("select FNEWSTATUS from TNEWMA where FOID = 'NEWMA_RM15'")).intValue()));
		open("NewPublish");
		assertNull(error(op("NewPublish", "cancel", "oid", "NEWMA_RM15")));
		// Cancel is expected to move FSTATUS from the inserted 3 to 7.
		assertEquals(7, ((Number) value("select FSTATUS from TNEWMA where FOID = 'NEWMA_RM15'")).intValue());
	}
}
