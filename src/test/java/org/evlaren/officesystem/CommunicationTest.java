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

import java.util.Arrays;

import org.junit.Test;

/**
 * 026.6 Internal communication: an internal mail needs a receiver; sent, it leaves the sender's
 * copy and one copy for each receiver and each copied staff member not already a receiver; a BBS
 * posting under its topic. Office SMS go to the SMS engine's queue.
 */
public class CommunicationTest {

	@Test
	public void internalMailAndBbs() throws Throwable {
		open("InsideMail");
		op("InsideMail", "create");
		assertEquals("请选中收件人！", error(op("InsideMail", "save", "property", "d_Recipient", "model.oprValueObject.subject", "开会通知",
				"model.receiver_oid", "", "model.chaoSong_oid", "")));
		op("InsideMail", "save", "property", "d_Recipient", "model.oprValueObject.subject", "开会通知", "model.oprValueObject.content", "明天九点开会",
				"model.receiver_oid", OfficeSupport.STAFF_LI, "model.receiver_name", "李主任", "model.chaoSong_oid",
				OfficeSupport.STAFF + "," + OfficeSupport.STAFF_LI, "model.chaoSong_name", "王文员,李主任");
		// the sender's copy (sent, 2) and two copies received (1): Li's as receiver (1), Wang's as copied (2)
		assertEquals(Arrays.asList(3, 2), Arrays.asList(count("select count(*) from TINSIDEMAIL where FSUBJECT = '开会通知'"),
				count("select count(*) from TINSIDEMAIL where FSUBJECT = '开会通知' and FMAILSTATUS = 1")));
		String recipients = "select r.FRECIPOENTSTATUS from TD_RECIPIENT r join TINSIDEMAIL m on r.FPARENT = m.FOID where m.FSUBJECT = '开会通知'";
		assertEquals(Arrays.asList(2, 1, 2), Arrays.asList(count(recipients.replace("r.FRECIPOENTSTATUS", "count(*)")),
				count(recipients + " and r.FMESSAGEPARTICIPATOROID = ?", OfficeSupport.STAFF_LI), count(recipients + " and r.FMESSAGEPARTICIPATOROID = ?",
						OfficeSupport.STAFF)));

		open("BbsTopic");
		assertNull(saveNew("BbsTopic"));
		// the topic's author is the user's staff
		String topic = (String) value("select FOID from TBBSTOPIC where FGESTOR = ?", OfficeSupport.STAFF);
		open("BbsPosting");
		op("BbsPosting", "create");
		pick("BbsPosting", "BbsTopic", "topic", topic);
		assertNull(save("BbsPosting", "subject", "食堂建议", "content", "增加夜宵"));
		assertEquals(Arrays.asList(topic, OfficeSupport.STAFF), Arrays.asList(value("select FTOPIC from TBBSPOSTING where FSUBJECT = '食堂建议'"),
				value("select FGESTOR from TBBSPOSTING where FSUBJECT = '食堂建议'")));
	}

	/** The office SMS screen queues a message for the SMS engine; sent at once, a message needs its number. */
	@Test
	public void officeSms() throws Throwable {
		open("OfficeSms");
		assertNull(error(op("OfficeSms", "create")));
		assertNull(save("OfficeSms", "phoneno", "13900000026", "msg", "明天九点开会"));
		assertEquals(Arrays.asList("明天九点开会", 1), Arrays.asList(value("select MSG from UNITECH_SMS_DUILIE_SEND where PHONENO = '13900000026'"),
				count("select count(*) from UNITECH_SMS_DUILIE_SEND where PHONENO = '13900000026'")));
		assertEquals("手机号必须输入！", error(op("OfficeSms", "startSend", "model.msg", "无号码")));
	}

	private static int count(String sql, Object... args) throws Exception {
		return ((Number) value(sql, args)).intValue();
	}
}
