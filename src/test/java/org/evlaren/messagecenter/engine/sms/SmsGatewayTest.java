package org.evlaren.messagecenter.engine.sms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.sms.qixintong.SmsEngine;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.start.WebSupport;
import org.evlaren.system.Screens;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import stubs.qixintong.SmsGatewayHost;

/**
 * SMS through the configured gateway: with hwtweb mc.sms.proxy on, the message
 * center's SMS engine is the QiXinTong engine (bean smsEngine, the gateway's address and account
 * from hwtweb mc.sms.*; here the gateway's stand-in stubs.qixintong, which checks the account,
 * answers each submitted message and keeps what each number received). Messages are queued (by the
 * sending screen or the message center), split and sent by the engine's thread; the gateway's
 * answers go to the SMS log.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SmsGatewayTest {

	private static SmsGatewayHost gateway;

	private static Properties hwtweb;

	private static final Properties saved = new Properties();

	@BeforeClass
	public static void start() throws Throwable {
		WebSupport.start();
		gateway = new SmsGatewayHost("evlaren", "secret").start(0);
		Field f = PropertiesUtil.class.getDeclaredField("map");
		f.setAccessible(true);
		PropertiesUtil.getHwtwebParameter("mc.sms.enable");
		hwtweb = (Properties) ((Map) f.get(null)).get("hwtweb.properties");
		saved.putAll(hwtweb);
		hwtweb.setProperty("mc.sms.enable", "true");
		hwtweb.setProperty("mc.sms.proxy", "true");
		hwtweb.setProperty("mc.sms.port", String.valueOf(gateway.port()));
		hwtweb.setProperty("mc.sms.password", "secret");
		engine(null);
	}

	@AfterClass
	public static void stop() throws Exception {
		MessageEngineFactory.getSmsEngine().stop();
		hwtweb.clear();
		hwtweb.putAll(saved);
		engine(null);
		gateway.stop();
	}

	/** The message center's SMS engine, made again from the settings on its next use. */
	private static void engine(ISmsEngine engine) throws Exception {
		Field f = MessageEngineFactory.class.getDeclaredField("smsEngine");
		f.setAccessible(true);
		f.set(null, engine);
	}

	/**
	 * The engine's refill of its queue from the queue table (messageCenter findSmsQueue; run before a_ starts the engine, whose
	 * thread would take the row): the messages already queued are left out by id, one without an id among them too; a long
	 * queued text is read back in parts that keep all of it, though its text repeats.
	 */
	@Test
	public void a0_queueIsRefilledWholeFromTheQueueTable() throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 50; i++) {
			text.append("本周六停水检修请储水");
		}
		Screens.sql("insert into UNITECH_SMS_DUILIE_SEND (FOID, PHONENO, MSG, TIME1, FSTATUS) values ('W88SMSQUEUE00001', '13900008801', ?, now(), 0)", text.toString());
		try {
			ISmsEngine engine = MessageEngineFactory.getSmsEngine();
			IMessage queued = engine.createMessage("W88已在队列", "13900008802");
			queued.setSessionID("W88SMSQUEUE00000");
			List<IMessage> queue = new ArrayList<IMessage>(Arrays.asList(queued, engine.createMessage("W88未存", "13900008803")));
			List<Object> params = new ArrayList<Object>();
			params.add(new ServiceParam(queue, Collection.class));
			params.add(new ServiceParam(100, int.class));
			params.add(new ServiceParam(((DefaultSmsEngine) engine).getMaxContentLength(), int.class));
			new ServiceInvoker().invoke("messageCenter", "findSmsQueue", params);
			List<String> parts = new ArrayList<String>();
			for (IMessage m : queue) {
				if ("13900008801".equals(((ISmsMessage) m).getPhoneno())) {
					parts.add(m.getContent());
				}
			}
			assertEquals(String.valueOf(parts), 2, parts.size());
			assertEquals(text.toString(), parts.get(0) + parts.get(1));
		} finally {
			Screens.sql("delete from UNITECH_SMS_DUILIE_SEND where FOID = 'W88SMSQUEUE00001'");
		}
	}

	/**
	 * The sending screen: a message saved there waits in the queue until the engine starts and
	 * sends it; a template's text is picked; a message sent at once; the SMS log lists what went out.
	 */
	@Test
	public void a_sendingScreenQueuesPicksTemplatesAndSends() throws Throwable {
		Screens.open("SmsTemplate");
		Screens.post("SmsTemplate", "create");
		Screens.post("SmsTemplate", "save", "model.oprValueObject.code", "T01", "model.oprValueObject.name", "会议通知",
				"model.oprValueObject.remark", "今天下午三点开会");
		Object template = Screens.value("select FOID from TSMSTEMPLATE where FCODE = 'T01'");
		Screens.open("Smssend");
		Screens.post("Smssend", "create");
		Screens.post("Smssend", "save", "model.oprValueObject.phoneno", "13800000003", "model.oprValueObject.msg", "周报请于周五前提交");
		assertEquals("周报请于周五前提交", Screens.value("select MSG from UNITECH_SMS_DUILIE_SEND where PHONENO = '13800000003'"));
		assertEquals("今天下午三点开会", JSONObject.fromObject(Screens.ajax("Smssend", "templateMessage", "templateOid", template)).get("returnValue"));
		// the channels start as the program starts them: the engine sends what waits in the queue
		MessageCenter.start();
		assertEquals("[周报请于周五前提交]", String.valueOf(gateway.received("13800000003", 1)));
		assertEquals("true", JSONObject.fromObject(Screens.ajax("Smssend", "startSend", "model.oprValueObject.phoneno", "13800000004",
				"model.msg", "会议改到下午三点")).get("returnValue"));
		assertEquals("[会议改到下午三点]", String.valueOf(gateway.received("13800000004", 1)));
		// no number: the screen's own message
		assertTrue(Screens.ajax("Smssend", "startSend", "model.msg", "无号码").contains("手机号必须输入！"));
		log("13800000004", 1);
		String logPage = Screens.open("MessageLogManagement").body;
		assertTrue(logPage, logPage.contains("13800000003") && logPage.contains("会议改到下午三点"));
	}

	@Test
	public void longMessageIsSplitAndSentThroughTheGateway() throws Exception {
		assertTrue(MessageEngineFactory.getSmsEngine() instanceof SmsEngine);
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < 30; i++) {
			text.append("第").append(i).append("号楼本周六停水检修");
		}
		MessageCenter.sendSms(text.toString(), "13800000001");
		MessageCenter.sendSms("会议改到下午三点", "13800000002");
		List<String> first = gateway.received("13800000001", 2);
		// 500 units a message (a Chinese character counts two), then the rest
		assertEquals(2, first.size());
		assertTrue(StringUtils.getWordCount(first.get(0)) > 495 && StringUtils.getWordCount(first.get(0)) <= 500);
		assertEquals(text.toString(), first.get(0) + first.get(1));
		assertEquals("[会议改到下午三点]", String.valueOf(gateway.received("13800000002", 1)));
		List<Object> log = log("13800000002", 1);
		assertTrue(String.valueOf(log), String.valueOf(log.get(0)).matches("发送\\|会议改到下午三点\\|M\\d+:成功\\|0"));
		assertEquals(2, log("13800000001", 2).size());
		// sent messages leave the queue table
		assertEquals(0, ((Number) Screens.value("select count(*) from unitech_sms_duilie_send where phoneno like '1380000000_'")).intValue());
	}

	@Test
	public void gatewayRefusalsAndEmptyNumbers() throws Exception {
		// a number the gateway does not take: its answer's status goes to the log
		MessageCenter.sendSms("验证码 8812", "0755-1234");
		assertTrue(String.valueOf(log("0755-1234", 1)), String.valueOf(log("0755-1234", 1).get(0)).matches("发送\\|验证码 8812\\|M\\d+:发送号码前缀错误\\|23"));
		// no number: the engine refuses the message with its own text and sends nothing
		ISmsEngine engine = MessageEngineFactory.getSmsEngine();
		ISmsMessage empty = (ISmsMessage) engine.createMessage("无号码", "");
		MessageCenter.sendAsyn(empty);
		assertEquals("接收号码和消息内容不能为空！", empty.getStatusInfo());
		assertEquals(1, empty.getStatusNum());
	}

	/** The SMS log's rows of this number (flag|text|status|status number), waiting for count. */
	private static List<Object> log(String phone, int count) throws Exception {
		List<Object> rows = new ArrayList<Object>();
		long end = System.currentTimeMillis() + 30000;
		while ((rows = Screens.column("select concat(flag, '|', msg, '|', errorinfo, '|', fstatus) from unitech_sms_log where phoneno = ? order by fcreatetime", phone)).size() < count
				&& System.currentTimeMillis() < end) {
			Thread.sleep(200);
		}
		return rows;
	}

	/**
	 * The staff address book of the sending screen (AddressBook): a department picked lists its staff as number#name:number,
	 * an empty number for a staff member without one.
	 */
	@Test
	public void addressBookListsTheNumbersOfADepartmentsStaff() throws Throwable {
		Screens.sql("INSERT INTO TSYSCORESTAFF (TOID, TCODE, TNAME, TSTATUS, TCOMPANYOID, TDEPARTMENTOID, FCELLPHONE) VALUES"
				+ " ('W7R6_AB1', 'W7R6AB1', 'W7R6甲', 3, '_DefaultCompanyOId', 'W7R6_ABDEPT', '13900007601'),"
				+ " ('W7R6_AB2', 'W7R6AB2', 'W7R6乙', 3, '_DefaultCompanyOId', 'W7R6_ABDEPT', NULL)");
		String book = Screens.post("AddressBook", "realDeptChanged", "realDept", "W7R6_ABDEPT").body;
		assertTrue(book, book.contains("13900007601#W7R6甲:13900007601") && book.contains("#W7R6乙:"));
	}
	/**
	 * Device mode (hwtweb mc.sms.proxy not true): the message center's SMS engine is DefaultSmsEngine, which leaves each message
	 * in the queue table UNITECH_SMS_DUILIE_SEND for the SMS device's program to send; a user without a number gets none.
	 */
	@Test
	public void deviceModeLeavesTheMessageInTheDevicesQueue() throws Throwable {
		hwtweb.setProperty("mc.sms.proxy", "false");
		engine(null);
		try {
			assertTrue(String.valueOf(MessageEngineFactory.getSmsEngine()), MessageEngineFactory.getSmsEngine() instanceof DefaultSmsEngine);
			UserVO user = new UserVO();
			user.setStaff(new StaffVO());
			user.getStaff().setCellphone("13900007603");
			MessageCenter.sendAsyn(MessageEngineFactory.getSmsEngine().createMessage(Arrays.asList(user, new UserVO()), "W7R6设备短信"));
			assertEquals(Arrays.asList((Object) "13900007603"), Screens.column("select PHONENO from UNITECH_SMS_DUILIE_SEND where MSG = 'W7R6设备短信'"));
		} finally {
			MessageEngineFactory.getSmsEngine().stop();
			hwtweb.setProperty("mc.sms.proxy", "true");
			engine(null);
		}
	}
}
