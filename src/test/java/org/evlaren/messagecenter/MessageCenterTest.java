package org.evlaren.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.message.domain.SendMessageDomain;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.messagecenter.message.vo.SendMessageVO;
import org.evlaren.messagecenter.remaind.domain.RemaindSchemeDomain;
import org.evlaren.messagecenter.remaind.vo.RemaindParticipator;
import org.evlaren.messagecenter.remaind.vo.RemaindSchemeVO;
import org.evlaren.start.StartSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.user.vo.UserVO;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The message center (issue 29): a message of the sending screen goes out on the send types it
 * names (P21), at once or, when scheduled, by the scheduled job; a reminder scheme registered on
 * the event engine computes its text and delivers it through the message center (P20).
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

	/** P21: sent at once as an instant message and an inside mail; a scheduled one waits for the job. */
	@Test
	public void sendMessageGoesOutOnItsSendTypesAtOnceOrWhenDue() throws Exception {
		SendMessageDomain domain = (SendMessageDomain) StartSupport.bean("sendMessageDomain");
		SendMessageVO now = message("今天下午三点开会", null, (short) 1, (short) 2);
		domain.writeValidate(now);
		assertEquals("[1]", String.valueOf(instant("今天下午三点开会")));
		assertEquals(1, insideMail("今天下午三点开会").size());
		assertTrue(String.valueOf(insideMail("今天下午三点开会")), String.valueOf(insideMail("今天下午三点开会").get(0)).startsWith("内部消息("));
		assertTrue(now.getSendTime() != null);

		// scheduled an hour on: nothing goes out when approved; the scheduled job sends it when due
		long due = System.currentTimeMillis() + 3600000L;
		SendMessageVO later = message("周报请于周五前提交", new Timestamp(due), (short) 1);
		later.setOid("SENDMSG0000000001");
		later.setStatus((short) 3);
		BfpDao dao = (BfpDao) StartSupport.bean("bfpDao");
		later.getMessageType().setOid("MSGTYPE0000000001");
		later.getMessageType().setStruId("0001");
		dao.insert(later.getMessageType());
		dao.insert(later);
		domain.writeValidate(later);
		assertEquals("[0]", String.valueOf(instant("周报请于周五前提交")));
		domain.sendMessageTask(0, due - 1000);
		assertEquals("[0]", String.valueOf(instant("周报请于周五前提交")));
		domain.sendMessageTask(0, due + 1000);
		assertEquals("[1]", String.valueOf(instant("周报请于周五前提交")));
		assertEquals(1, Screens.column("select FSENDTIME from TSENDMESSAGE where FOID = 'SENDMSG0000000001' and FSENDTIME is not null").size());
		// sent once only
		domain.sendMessageTask(0, due + 2000);
		assertEquals("[1]", String.valueOf(instant("周报请于周五前提交")));
	}

	/** P20: a reminder on the system's start computes its text from its expression and sends it to its participant. */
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
}
