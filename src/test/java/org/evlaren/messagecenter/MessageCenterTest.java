package org.evlaren.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.message.domain.SendMessageDomain;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.messagecenter.message.vo.SendMessageVO;
import org.evlaren.messagecenter.remaind.domain.RemaindSchemeDomain;
import org.evlaren.messagecenter.remaind.vo.RemaindParticipator;
import org.evlaren.messagecenter.remaind.vo.RemaindSchemeVO;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.scheduling.controller.ScheduleJobController;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.servlet.ServiceInvoker;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.scheduling.quartz.CronTriggerBean;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The message center: a message of the sending screen goes out on the send types it
 * names, at once or, when scheduled, by the scheduled job; a reminder scheme registered on
 * the event engine computes its text and delivers it through the message center.
 */
public class MessageCenterTest {

	private static UserVO admin;

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		StartSupport.Session s = StartSupport.signIn("admin", "admin");
		String logInNo = (String) s.attributes.get("logInNo");
		ServiceContext._singleton().setLogInNo(logInNo);
		admin = ServiceContext._singleton().getUser(logInNo);
	}

	static List<Object> instant(String content) throws Exception {
		return Screens.column("select count(p.FOID) from TMESSAGE m join TMESSAGEPARTICIPATOR p on p.FPARENT = m.FOID where m.FCONTENT = ?", content);
	}

	/** The count of instant messages of this text once it is no longer the count before (the interval thread sends them). */
	static String instantAfter(String content, String before) throws Exception {
		for (long end = System.currentTimeMillis() + 15000; before.equals(String.valueOf(instant(content))) && System.currentTimeMillis() < end;) {
			Thread.sleep(200);
		}
		return String.valueOf(instant(content));
	}

	/** The inside mails of this text (the engine saves them on its own thread). */
	static List<Object> insideMail(String content) throws Exception {
		List<Object> rows;
		long end = System.currentTimeMillis() + 15000;
		while ((rows = Screens.column("select FSUBJECT from TINSIDEMAIL where FCONTENT = ?", content)).isEmpty() && System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		return rows;
	}

	static SendMessageVO message(String content, Timestamp executeTime, Short... sendTypes) throws Exception {
		SendMessageVO vo = new SendMessageVO();
		vo.setContent(content);
		MessageTypeVO type = new MessageTypeVO();
		type.setCode("InsideMessage");
		vo.setMessageType(type);
		vo.setCreator(admin);
		vo.setReceiver(new LinkedHashSet<UserVO>(Arrays.asList(admin)));
		vo.setSendType(Arrays.asList(sendTypes));
		vo.setRemaindType((short) (executeTime == null ? 2 : 1));
		vo.setExecuteTime(executeTime);
		return vo;
	}

	/** Sent at once as an instant message and an inside mail; a scheduled one waits for the job. */
	@Test
	public void sendMessageGoesOutOnItsSendTypesAtOnceOrWhenDue() throws Throwable {
		SendMessageVO now = message("今天下午三点开会", null, (short) 1, (short) 2);
		((SendMessageDomain) StartSupport.bean("sendMessageDomain")).writeValidate(now);
		assertEquals("[1]", String.valueOf(instant("今天下午三点开会")));
		// the sent mail, and the receiver's own copy when the receiver has a staff record (as another test may give admin)
		assertTrue(String.valueOf(insideMail("今天下午三点开会")), insideMail("今天下午三点开会").size() >= 1);
		assertTrue(String.valueOf(insideMail("今天下午三点开会")), String.valueOf(insideMail("今天下午三点开会").get(0)).startsWith("内部消息("));
		assertTrue(now.getSendTime() != null);

		// scheduled an hour on through the sending screen, as an instant message and an inside mail to admin, picked as its
		// receiver: nothing goes out when saved; the scheduled job sends it on both its send types when due
		long due = System.currentTimeMillis() + 3600000L;
		Screens.sql("insert into TMESSAGETYPE (FOID, FCODE, FNAME, FSTATUS, FSTRUID, FLEAF) values ('WIR7MSGTYPE00001', 'InsideMessage', 'WIR7内部消息', 3, 'WIR7', 1)");
		Screens.open("SendMessage");
		Screens.post("SendMessage", "create");
		WebSupport.post(Screens.client(), "/Prompt.action", WebSupport.params("operation", "findByProperty", "activitycode", "SendMessage", "MClassCode", "User",
				"relation", "receiver", "property", "oid", "value", admin.getOid(), "promptType", "Multi"));
		WebSupport.post(Screens.client(), "/Prompt.action", WebSupport.params("operation", "select", "activitycode", "SendMessage", "MClassCode", "User",
				"relation", "receiver", "oid", admin.getOid()));
		String saved = Screens.post("SendMessage", "save", "model.oprValueObject.voucherID", "WIR7-XX01", "model.oprValueObject.content", "WIR7周报请于周五前提交",
				"model.oprValueObject.messageType.oid", "WIR7MSGTYPE00001", "model.oprValueObject.remaindType", "1", "model.oprValueObject.executeTime",
				new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(due)), "model.oprValueObject.sendType", Arrays.asList("1", "2"),
				"model.oprValueObject.receiver", admin.getOid()).body;
		assertEquals(saved, "3|[1,2]", Screens.value("select concat(FSTATUS, '|', FSENDTYPE) from TSENDMESSAGE where FVOUCHERID = 'WIR7-XX01'"));
		SendMessageDomain domain = (SendMessageDomain) StartSupport.bean("sendMessageDomain");
		domain.sendMessageTask(0, due - 1000);
		assertEquals("[0]", String.valueOf(instant("WIR7周报请于周五前提交")));
		domain.sendMessageTask(0, due + 1000);
		assertEquals("[1]", String.valueOf(instant("WIR7周报请于周五前提交")));
		assertTrue(String.valueOf(insideMail("WIR7周报请于周五前提交")), String.valueOf(insideMail("WIR7周报请于周五前提交").get(0)).startsWith("内部消息("));
		assertEquals(1, Screens.column("select FSENDTIME from TSENDMESSAGE where FVOUCHERID = 'WIR7-XX01' and FSENDTIME is not null").size());
		// sent once only
		domain.sendMessageTask(0, due + 2000);
		assertEquals("[1]", String.valueOf(instant("WIR7周报请于周五前提交")));
	}

	/** A reminder on the system's start computes its text from its expression and sends it to its participant. */
	@Test
	public void reminderSchemeSendsItsTextThroughTheMessageCenter() throws Exception {
		RemaindSchemeVO vo = new RemaindSchemeVO();
		vo.setOid("REMAIND0000000001");
		vo.setCode("R01");
		vo.setName("合同到期");
		vo.setCreator(admin);
		vo.setRemaindType((short) 1);
		vo.setTaskType((short) 2);
		vo.setValueMode((short) 1);
		vo.setResultExpression("code + '：' + name + '提醒'");
		vo.setSendType(Arrays.asList((short) 1, (short) 2));
		RemaindParticipator parti = new RemaindParticipator();
		parti.setType((short) 3);
		parti.setUser(admin);
		vo.setParticipators(Arrays.asList(parti));
		RemaindSchemeDomain domain = (RemaindSchemeDomain) StartSupport.bean("remaindSchemeDomain");
		domain.addRemaindEvent(vo);
		EventEngine.global().trigger(EventEngine.SYSTEM, "onSysStart", null);
		assertEquals("[1]", String.valueOf(instant("R01：合同到期提醒")));
		assertTrue(String.valueOf(insideMail("R01：合同到期提醒")), String.valueOf(insideMail("R01：合同到期提醒").get(0)).startsWith("合同到期("));
		// a condition that does not hold sends nothing
		vo.setCode("R02");
		vo.setConditionExpression("name == '别的'");
		EventEngine.global().trigger(EventEngine.SYSTEM, "onSysStart", null);
		assertEquals("[0]", String.valueOf(instant("R02：合同到期提醒")));
	}

	/**
	 * A scheme saved on its screen keeps its participator and send types; as a valid interval scheme it is
	 * registered on the interval engine, which runs it at once, and again after the schemes are read back at start.
	 */
	@Test
	public void reminderSchemeSavedOnItsScreenRunsOnTheIntervalEngine() throws Throwable {
		Screens.sql("insert into TMESSAGETYPE (FOID, FCODE, FNAME, FSTATUS) values ('MSGTYPE0000000002', 'InsideMessage', '内部消息', 3)");
		Screens.open("RemaindScheme");
		Screens.post("RemaindScheme", "create");
		String answer = Screens.ajax("RemaindScheme", "save", "model.oprValueObject.code", "R11", "model.oprValueObject.name", "周报催交",
				"model.oprValueObject.remaindType", "1", "model.oprValueObject.taskType", "1", "model.oprValueObject.executeTime", "01:00",
				"model.oprValueObject.valueMode", "1", "model.oprValueObject.resultExpression", "code + '：' + name",
				"model.oprValueObject.messageType.oid", "MSGTYPE0000000002", "model.oprValueObject.sendType", "1", "model.oprValueObject.sendType", "2",
				"model.oprValueObject.addInfo.participatorString", "[{\"type\":3,\"user\":{\"oid\":\"_DefaultUserOID001\"}}]");
		Object oid = Screens.value("select FOID from TREMAINDSCHEME where FCODE = 'R11'");
		assertTrue(answer, oid != null);
		assertEquals("[_DefaultUserOID001]", String.valueOf(Screens.column("select FUSER from TREMAINDPARTICIPATOR where FPARENT = ? and FTYPE = 3", oid)));
		assertEquals("[1,2]", Screens.value("select FSENDTYPE from TREMAINDSCHEME where FOID = ?", oid));
		assertEquals("[1]", instantAfter("R11：周报催交", "[0]"));
		assertTrue(String.valueOf(insideMail("R11：周报催交")), String.valueOf(insideMail("R11：周报催交").get(0)).startsWith("周报催交("));
		// read back as the start reads the valid schemes: the same participator and send types deliver it again
		((RemaindSchemeDomain) StartSupport.bean("remaindSchemeDomain")).loadAllRemaindScheme();
		assertEquals("[2]", instantAfter("R11：周报催交", "[1]"));
		// a scheme without a send type is refused with the screen's message
		Screens.post("RemaindScheme", "create");
		answer = Screens.post("RemaindScheme", "save", "model.oprValueObject.code", "R12", "model.oprValueObject.name", "月报催交",
				"model.oprValueObject.taskType", "1", "model.oprValueObject.executeTime", "01:00", "model.oprValueObject.resultExpression", "name",
				"model.oprValueObject.messageType.oid", "MSGTYPE0000000002", "model.oprValueObject.sendType", "").body;
		assertTrue(answer, answer.contains("消息类型不能为空"));
	}

	/**
	 * A message saved through its business service (SendMessage save: a transaction, so SendMessageDomain.writeValidate
	 * defers the send to a ServiceInvokerHandler) goes out once the service has committed, when BusinessServiceController fires
	 * onServiceInvoker; send type 3 is the message center's own EmailEngine, which mails the receiver's staff e-mail
	 * through the system account (code "system", MailMnt sendMails) and keeps the sent mail.
	 */
	@Test
	public void messageSavedOnItsServiceIsMailedThroughTheEmailEngineOnceCommitted() throws Throwable {
		GreenMail smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		smtp.setUser("w6r6@evlaren.test", "w6r6", "w6r6-secret");
		System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
		try {
			Screens.sql("insert into TMAILACCOUNT (FOID, FCODE, FNAME, FSENDHOST, FLOGINNAME, FLOGINPASSWORD, FMAILURL, FSTATUS) values "
					+ "('W6R6MAILACCOUNT01', 'system', 'W6R6系统邮箱', '127.0.0.1', 'w6r6', 'w6r6-secret', 'w6r6@evlaren.test', 3)");
			Screens.sql("insert into TMESSAGETYPE (FOID, FCODE, FNAME, FSTATUS, FSTRUID) values ('W6R6MSGTYPE000003', 'MessageCenter', '消息提醒', 3, 'W6R6C')");
			SendMessageVO vo = message("W6R6合同审批已超时", null, (short) 3);
			vo.getMessageType().setOid("W6R6MSGTYPE000003");
			vo.getMessageType().setCode("MessageCenter");
			StaffVO staff = new StaffVO();
			staff.setEmail("w6r6-li@evlaren.test");
			UserVO li = new UserVO();
			li.setOid("_DefaultUserOID001");
			li.setStaff(staff);
			vo.setReceiver(new LinkedHashSet<UserVO>(Arrays.asList(li)));
			vo.setSendType(new ArrayList<Short>(vo.getSendType()));
			vo.setVoucherID("W6R6-XX01");
			vo.setOprStatus((short) 1);
			List<ServiceParam> params = new ArrayList<ServiceParam>();
			params.add(new ServiceParam(vo, IBfpValueObject.class));
			((ServiceInvoker) StartSupport.signIn("admin", "admin").attributes.get("serviceInvoker")).servcieInvoker("SendMessage", "save", params);
			for (long end = System.currentTimeMillis() + 15000; smtp.getReceivedMessages().length == 0 && System.currentTimeMillis() < end;) {
				Thread.sleep(200);
			}
			MimeMessage[] mails = smtp.getReceivedMessages();
			assertEquals(1, mails.length);
			assertTrue(mails[0].getSubject(), mails[0].getSubject().startsWith("消息提醒("));
			assertEquals("w6r6@evlaren.test", mails[0].getFrom()[0].toString());
			assertEquals("w6r6-li@evlaren.test", mails[0].getRecipients(Message.RecipientType.TO)[0].toString());
			assertTrue(String.valueOf(Screens.value("select FSENDTIME from TSENDMESSAGE where FVOUCHERID = 'W6R6-XX01'")) , Screens.value("select FSENDTIME from TSENDMESSAGE where FVOUCHERID = 'W6R6-XX01'") != null);
		} finally {
			System.clearProperty("mail.smtp.port");
			smtp.stop();
		}
	}

	static RemaindSchemeVO scheme(String oid, String code, short taskType, String executeTime) {
		RemaindSchemeVO vo = new RemaindSchemeVO();
		vo.setOid(oid);
		vo.setCode(code);
		vo.setName(code);
		vo.setCreator(admin);
		vo.setRemaindType((short) 1);
		vo.setTaskType(taskType);
		vo.setExecuteTime(executeTime);
		vo.setValueMode((short) 1);
		vo.setResultExpression("code + '提醒'");
		vo.setSendType(Arrays.asList((short) 1));
		RemaindParticipator parti = new RemaindParticipator();
		parti.setType((short) 3);
		parti.setUser(admin);
		vo.setParticipators(Arrays.asList(parti));
		return vo;
	}

	/**
	 * Reminders at a time of the day, of the week (day of week:hh:mm) and of the month (day:hh:mm) run on the
	 * hourly poll (scheduleJobController.process fires onPolling) whose window (previous fire time, now] holds their
	 * time, and one an hour later does not; the daily one takes its text from a business service (value mode 2:
	 * findBySQL with the SQL its parameter expression gives).
	 */
	@Test
	public void reminderSchemesRunAtTheirDayWeekAndMonthTimeOnThePoll() throws Throwable {
		Calendar now = Calendar.getInstance();
		now.set(Calendar.SECOND, 0);
		now.set(Calendar.MILLISECOND, 0);
		String hhmm = new java.text.SimpleDateFormat("HH:mm").format(now.getTime());
		RemaindSchemeVO daily = scheme("W6R6REMAIND000001", "W6R6-D", (short) 3, hhmm);
		daily.setValueMode((short) 2);
		MBusinessService service = new MBusinessService();
		service.setOid("MBS_findBySQL");
		daily.setBusinessService(service);
		daily.setParams("\"select 'W6R6-D日报' from TUSER where FCODE = 'admin'\"");
		List<RemaindSchemeVO> schemes = Arrays.asList(daily,
				scheme("W6R6REMAIND000002", "W6R6-W", (short) 4, now.get(Calendar.DAY_OF_WEEK) + ":" + hhmm),
				scheme("W6R6REMAIND000003", "W6R6-M", (short) 5, now.get(Calendar.DAY_OF_MONTH) + ":" + hhmm),
				scheme("W6R6REMAIND000004", "W6R6-L", (short) 3, new java.text.SimpleDateFormat("HH:mm").format(new Date(now.getTimeInMillis() + 3600000L))));
		RemaindSchemeDomain domain = (RemaindSchemeDomain) StartSupport.bean("remaindSchemeDomain");
		try {
			for (RemaindSchemeVO vo : schemes) {
				domain.addRemaindEvent(vo);
			}
			((CronTriggerBean) StartSupport.bean("scheduleTrigger")).setPreviousFireTime(new Date(now.getTimeInMillis() - 1000));
			((ScheduleJobController) StartSupport.bean("scheduleJobController")).process();
			assertEquals("[1]", String.valueOf(instant("W6R6-D日报")));
			assertEquals("[1]", String.valueOf(instant("W6R6-W提醒")));
			assertEquals("[1]", String.valueOf(instant("W6R6-M提醒")));
			assertEquals("[0]", String.valueOf(instant("W6R6-L提醒")));
		} finally {
			for (RemaindSchemeVO vo : schemes) {
				vo.setRemaindType((short) 0);
				domain.addRemaindEvent(vo);
			}
		}
	}

	/**
	 * The lock message report (LockMessage, a menu's jq-grid report) lists a message sent with alert type 3 (a locking
	 * message) with its receivers, newest first; unlocking it (handleMessage "unlock") makes it a plain message (alert
	 * type 1), which leaves the report.
	 */
	@Test
	public void lockMessageIsListedUntilUnlocked() throws Throwable {
		Screens.sql("insert into TUSER (FOID, FCODE, FNAME, FSTATUS) values ('W6R6USERLK0000001', 'W6R6-lk', 'W6R6锁定人', 3)");
		UserVO user = new UserVO();
		user.setOid("W6R6USERLK0000001");
		MessageCenter.sendInstantMessage(admin, Arrays.asList(user), "W6R6请先确认本月考勤", null, PushRange.MessageCenter, (short) 3);
		Object oid = Screens.value("select FOID from TMESSAGE where FCONTENT = 'W6R6请先确认本月考勤'");
		Screens.open("VirtualMain&nodeCode=MENU_LockMessage%24LockMessage");
		Map<String, String> fields = new java.util.LinkedHashMap<String, String>();
		fields.put("operation", "getJqGridModel");
		fields.put("activitycode", "LockMessage");
		fields.put("virtual", "true");
		fields.put("isAjaxEvent", "true");
		// as the report page (viewReport.jsp) asks for its grid
		fields.put("tagParams", "{\"pager\":\"pager\",\"property\":\"\",\"edit\":false}");
		WebSupport.upload(Screens.client(), "/LockMessage.action", fields, null, null, null);
		fields.put("operation", "getJqGridData");
		String rows = WebSupport.upload(Screens.client(), "/LockMessage.action", fields, null, null, null).body;
		assertTrue(rows, rows.contains("W6R6请先确认本月考勤") && rows.contains("W6R6锁定人") && rows.contains(String.valueOf(oid)));
		assertEquals("true", Screens.ajax("LockMessage", "unlock", "oid", oid));
		assertEquals("1", String.valueOf(Screens.value("select FALERTTYPE from TMESSAGE where FOID = ?", oid)));
		rows = WebSupport.upload(Screens.client(), "/LockMessage.action", fields, null, null, null).body;
		assertTrue(rows, !rows.contains("W6R6请先确认本月考勤"));
	}

	/**
	 * Message types (MessageType, a tree of two levels): a type saved under another takes the next order of its level
	 * and a struId under its parent's; a third level is refused.
	 */
	@Test
	public void messageTypesFormATreeOfTwoLevels() throws Throwable {
		Screens.open("MessageType");
		Screens.post("MessageType", "create");
		Screens.post("MessageType", "save", "model.oprValueObject.code", "W6R6-MT", "model.oprValueObject.name", "W6R6提醒类");
		String root = (String) Screens.value("select FSTRUID from TMESSAGETYPE where FCODE = 'W6R6-MT'");
		assertEquals(String.valueOf(root), 4, root.length());
		Screens.post("MessageType", "clickNode", "struId", root);
		Screens.post("MessageType", "create");
		Screens.post("MessageType", "save", "model.oprValueObject.code", "W6R6-MT1", "model.oprValueObject.name", "W6R6合同提醒");
		assertEquals(root + "1001|10", Screens.value("select concat(FSTRUID, '|', FORDER) from TMESSAGETYPE where FCODE = 'W6R6-MT1'"));
		Screens.post("MessageType", "clickNode", "struId", root + "1001");
		String refused = Screens.post("MessageType", "create").body;
		assertTrue(refused, refused.contains("消息类别只支持两级结构!"));
	}
}
