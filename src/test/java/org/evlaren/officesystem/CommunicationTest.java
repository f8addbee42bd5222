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

import java.util.Arrays;
import java.util.Properties;

import javax.activation.DataHandler;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Internal communication: an internal mail needs a receiver; sent, it leaves the sender's
 * copy and one copy for each receiver and each copied staff member not already a receiver; a BBS
 * posting under its topic. Office SMS go to the SMS engine's queue; an external mail account receives
 * from its POP3 host.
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

		// a reminder setting: the query whose rows remind, with its parameter
		open("SetRemind");
		assertNull(saveNew("SetRemind", "code", "RM-26", "name", "未读邮件提醒", "queryStatement", "select count(*) from TINSIDEMAIL where FMAILSTATUS = ?",
				"remindParam", "1", "returnType", "int"));
		assertEquals(Arrays.asList("未读邮件提醒", "1", "int"), Arrays.asList(value("select FNAME from TSETREMIND where FCODE = 'RM-26'"),
				value("select FREMINDPARAM from TSETREMIND where FCODE = 'RM-26'"), value("select FRETURNTYPE from TSETREMIND where FCODE = 'RM-26'")));
	}

	/**
	 * The office SMS screen queues a message for the SMS engine, its text picked from a message template;
	 * sent at once, a message needs its number.
	 */
	@Test
	public void officeSms() throws Throwable {
		open("MessageTemplate");
		assertNull(saveNew("MessageTemplate", "code", "MT-26", "name", "会议模板", "remark", "请于九点到会议室"));
		Object template = value("select FOID from TSMSTEMPLATE where FCODE = 'MT-26'");
		open("OfficeSms");
		assertNull(error(op("OfficeSms", "create")));
		assertTrue(op("OfficeSms", "templateMessage", "isAjaxEvent", "true", "templateOid", template).contains("请于九点到会议室"));
		open("OfficeSms");
		assertNull(error(op("OfficeSms", "create")));
		assertNull(save("OfficeSms", "phoneno", "13900000026", "msg", "明天九点开会"));
		assertEquals(Arrays.asList("明天九点开会", 1), Arrays.asList(value("select MSG from UNITECH_SMS_DUILIE_SEND where PHONENO = '13900000026'"),
				count("select count(*) from UNITECH_SMS_DUILIE_SEND where PHONENO = '13900000026'")));
		assertEquals("手机号必须输入！", error(op("OfficeSms", "startSend", "model.msg", "无号码")));
	}

	/**
	 * An external mail account receives the mail waiting at its POP3 host and sends over its SMTP host
	 * (GreenMail on this machine).
	 */
	@Test
	public void externalMail() throws Throwable {
		GreenMail host = mailHost();
		try {
			MimeMessage m = mail("li@evlaren.test", "用车申请");
			m.setText("明天去工地", "UTF-8");
			receivedInto(host, m, "wang@evlaren.test", "wang", "Ww-pop3", "王文员邮箱");
			assertEquals("用车申请 li@evlaren.test 明天去工地", value("select concat(FSUBJECT, ' ', FFROMUSER, ' ', FCONTENT) from TMAIL where FSUBJECT = '用车申请'"));

			// written from the account's outbox: the mail screen sends it through the account's SMTP host
			Object outbox = value("select FSTRUID from TMAILACCOUNT where FCODE = 'wangsendBox'");
			assertNull(error(op("MailMnt", "create", "struId", outbox)));
			assertEquals("收件人不能为空！", error(op("MailMnt", "save", "struId", outbox, "model.oprValueObject.subject", "回复")));
			assertNull(error(op("MailMnt", "save", "struId", outbox, "model.oprValueObject.receiver", "li@evlaren.test",
					"model.oprValueObject.subject", "同意用车", "model.oprValueObject.content", "请找司机")));
			MimeMessage sent = host.getReceivedMessages()[host.getReceivedMessages().length - 1];
			String whole = GreenMailUtil.getWholeMessage(sent);
			assertTrue(whole, whole.contains("To: li@evlaren.test") && whole.contains("From: wang@evlaren.test") && "同意用车".equals(sent.getSubject()));
			assertEquals(2, count("select FMAILSTATUS from TMAIL where FSUBJECT = '同意用车'"));
		} finally {
			stop(host);
		}
	}

	/**
	 * A mail received with an attachment keeps it: reopened from the inbox, the mail lists the
	 * attachment and downloads the received bytes.
	 */
	@Test
	public void receivedMailKeepsItsAttachment() throws Throwable {
		GreenMail host = mailHost();
		try {
			MimeMessage m = mail("W3Lfrom@evlaren.test", "W3L_SUBJ");
			MimeMultipart mp = new MimeMultipart();
			MimeBodyPart text = new MimeBodyPart();
			text.setContent("<p>W3L body</p>", "text/html; charset=UTF-8");
			mp.addBodyPart(text);
			MimeBodyPart file = new MimeBodyPart();
			file.setDataHandler(new DataHandler(new ByteArrayDataSource("W3L-bytes-17".getBytes("UTF-8"), "application/octet-stream")));
			file.setFileName("W3L_plan.txt");
			mp.addBodyPart(file);
			m.setContent(mp);
			Object inbox = receivedInto(host, m, "W3L@evlaren.test", "W3L", "W3l-pop3", "W3L邮箱");
			Object mail = value("select FOID from TMAIL where FSUBJECT = 'W3L_SUBJ'");
			Object att = value("select FOID from TMAILATTACHMENT where FMAILOID = ?", mail);
			assertNull(error(op("MailMnt", "modify", "struId", inbox, "oid", mail)));
			String list = op("MailMnt", "initialDetail", "struId", inbox, "property", "mailAttachment");
			assertTrue(list, list.contains("value=\"" + att + "\""));
			assertEquals("W3L-bytes-17", op("MailMnt", "download", "struId", inbox, "oid", att));
		} finally {
			stop(host);
		}
	}

	/** A POP3 and SMTP host on this machine (GreenMail, free ports), started; the mail ports the accounts use point at it. */
	private static GreenMail mailHost() {
		GreenMail host = new GreenMail(new ServerSetup[] { new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_POP3),
				new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP) });
		host.start();
		System.setProperty("mail.pop3.port", String.valueOf(host.getPop3().getPort()));
		System.setProperty("mail.smtp.port", String.valueOf(host.getSmtp().getPort()));
		return host;
	}

	/** A mail from the address with the subject, to be filled and delivered. */
	private static MimeMessage mail(String from, String subject) throws Exception {
		MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
		m.setFrom(new InternetAddress(from));
		m.setSubject(subject, "UTF-8");
		return m;
	}

	/**
	 * The mail delivered to the address on the host, then received by an external mail account made for it there (code and
	 * login the user, with the password and name); the account's inbox.
	 */
	private static Object receivedInto(GreenMail host, MimeMessage m, String address, String user, String password, String name) throws Throwable {
		m.setSentDate(new java.util.Date());
		m.saveChanges();
		host.setUser(address, user, password).deliver(m);
		open("ExternalMail");
		assertNull(error(op("ExternalMail", "create")));
		assertNull(save("ExternalMail", "code", user, "name", name, "mailUrl", address, "loginName", user, "loginPassword", password, "receiveHost",
				"127.0.0.1", "sendHost", "127.0.0.1"));
		Object inbox = value("select FSTRUID from TMAILACCOUNT where FCODE = ?", user + "receiveBox");
		open("ExternalMail");
		assertNull(error(op("ExternalMail", "receiveMail", "struId", inbox)));
		return inbox;
	}

	/** The mail host stopped and the mail ports back to their defaults. */
	private static void stop(GreenMail host) {
		System.clearProperty("mail.pop3.port");
		System.clearProperty("mail.smtp.port");
		host.stop();
	}

	private static int count(String sql, Object... args) throws Exception {
		return ((Number) value(sql, args)).intValue();
	}
}
