/*
 * Integration tests for the personal desk. They run against a GreenMail server that offers SMTP
 * and POP3 on free local ports, and every test shares one admin web client signed in before any
 * test runs. Most steps go through the screen helper, which posts an operation to an action URL as
 * admin and requires HTTP 200. The tests then check the outcome in the rendered page or through
 * SQL and HQL queries on the DAO bean. The start method must run before the tests so the POP3 port
 * property is in place, and the stop method clears that property and stops the server.
 */
package org.evlaren.personaldesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.engine.instant.InstantMessageEngine;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.personaldesk.dg_personaldesk.vo.ShortcutVO;
import org.evlaren.start.StartSupport;
import org.evlaren.start.WebSupport;
import org.evlaren.start.WebSupport.Client;
import org.evlaren.start.WebSupport.Response;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.servlet.ServiceInvoker;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.user.GreenMailUser;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * The personal desk over HTTP: a personal mail account entered on its screen (with
 * its inbox, outbox and trash) receives the mail waiting at its POP3 server (GreenMail on this
 * machine, port from the mail session's mail.pop3.port), a wrong password gets the server's refusal;
 * the user's shortcuts (saved as the console's menu saves them) show on the shortcut screen; the
 * Pushlet push reaches a browser that joined under its user's id, which a browser not signed in does not
 * join under.
 */
public class PersonalDeskTest {

	/**
	 * Shared by every test; started in start and stopped in stop.
	 */
	private static GreenMail mail;

	/**
	 * Signed-in admin client that screen uses for each post and the Pushlet tests use directly.
	 */
	private static Client admin;

	@BeforeClass
	public static void start() throws Throwable {
		// Port 0 makes each server take a free port when it starts, so the real port is only known
		// after start().
		mail = new GreenMail(new ServerSetup[] { new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
				new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_POP3) });
		mail.start();
		// Must follow mail.start() because the POP3 port is only known once the server has
		// started.
		System.setProperty("mail.pop3.port", String.valueOf(mail.getPop3().getPort()));
		admin = WebSupport.signIn("admin", "admin");
	}

	@AfterClass
	public static void stop() {
		// Removing the property keeps later code in the same JVM from using the port of the
		// stopped server.
		System.clearProperty("mail.pop3.port");
		mail.stop();
	}

	@Test
	public void mailAccountReceivesItsMail() throws Exception {
		// The mailbox exists on the server and receives two messages before any account is created
		// on the screen.
		GreenMailUser zhang = mail.setUser("zhang@evlaren.test", "zhang", "Zs-pop3");
		zhang.deliver(message("li@evlaren.test", "周报", "本周完成了接口联调"));
		zhang.deliver(message("wang@evlaren.test", "会议通知", "周五下午三点开会"));

		screen("MailAccountMnt", "initial");
		screen("MailAccountMnt", "create");
		screen("MailAccountMnt", "save", "model.oprValueObject.code", "zhang", "model.oprValueObject.name", "张三邮箱",
				"model.oprValueObject.mailUrl", "zhang@evlaren.test", "model.oprValueObject.loginName", "zhang",
				"model.oprValueObject.loginPassword", "Zs-pop3", "model.oprValueObject.receiveHost", "127.0.0.1",
				"model.oprValueObject.sendHost", "127.0.0.1");
		// Ordering by FSTRUID makes the row positions fixed, and the test expects the second row
		// to be the receive box.
		List boxes = dao().findBySQL("select FCODE, FSTRUID from TMAILACCOUNT where FCODE like 'zhang%' order by FSTRUID", new Object[0]);
		assertEquals(4, boxes.size());
		String inbox = (String) ((List) boxes.get(1)).get(1);
		assertEquals("zhangreceiveBox", ((List) boxes.get(1)).get(0));

		screen("MailAccountMnt", "initial");
		// Receiving into the inbox's struId logs in to POP3 with the saved name and password and
		// stores the messages in TMAIL.
		screen("MailAccountMnt", "receiveMail", "struId", inbox);
		// Ordering by sender puts li before wang, which matches the two assertions below.
		List mails = dao().findBySQL("select FSUBJECT, FFROMUSER, FCONTENT from TMAIL order by FFROMUSER", new Object[0]);
		assertEquals(Arrays.asList("周报", "li@evlaren.test", "本周完成了接口联调"), mails.get(0));
		assertEquals(Arrays.asList("会议通知", "wang@evlaren.test", "周五下午三点开会"), mails.get(1));
		// clickNode selects the inbox, and fresh renders its mail list, which is the page that is
		// checked.
		Response list = screen("MailAccountMnt", "clickNode", "struId", inbox);
		list = screen("MailAccountMnt", "fresh");
		assertTrue(list.body, list.body.contains("<td>li@evlaren.test</td><td>周报</td>") && list.body.contains("<button type=\"submit\" name=\"operation\" value=\"receiveMail\">收取</button>"));

		// a wrong password: the server refuses the login
		screen("MailAccountMnt", "create");
		// This account has no mailUrl and a wrong password, and its code zhang2 gives the receive
		// box code queried below.
		screen("MailAccountMnt", "save", "model.oprValueObject.code", "zhang2", "model.oprValueObject.name", "错误口令",
				"model.oprValueObject.loginName", "zhang", "model.oprValueObject.loginPassword", "wrong",
				"model.oprValueObject.receiveHost", "127.0.0.1", "model.oprValueObject.sendHost", "127.0.0.1");
		String box = (String) ((List) dao().findBySQL("select FSTRUID from TMAILACCOUNT where FCODE = 'zhang2receiveBox'", new Object[0]).get(0)).get(0);
		screen("MailAccountMnt", "initial");
		Response refused = screen("MailAccountMnt", "receiveMail", "struId", box);
		assertTrue(refused.body, refused.body.contains("登录邮件服务器失败！请检查账号信息"));
	}

	@Test
	public void shortcutsShowOnTheDesk() throws Throwable {
		// what the console's menu (LoadMenuAction.addCustomMenu, behind the menu's licence check) saves
		UserVO user = (UserVO) ((List) dao().findByHQL("from UserVO where code = 'admin'", new Object[0])).get(0);
		// Each row is an activity oid and the menu label that the icon shows.
		List<ShortcutVO> shortcuts = new ArrayList<ShortcutVO>();
		String[][] rows = { { "MA_MessageMnt", "消息中心" }, { "MA_MailAccountMnt", "我的邮箱" } };
		for (int i = 0; i < rows.length; i++) {
			ShortcutVO s = new ShortcutVO();
			MActivity activity = new MActivity();
			activity.setOid(rows[i][0]);
			MClass mClass = new MClass();
			mClass.setCode("Shortcut");
			s.setOprStatus((short) 1);
			s.setCompany(user.getCompany());
			s.setActivity(activity);
			s.setMenuId(rows[i][1]);
			s.setUser(user);
			s.setMClass(mClass);
			// The first row (MessageMnt) gets 2 and the second (MailAccountMnt) gets 1, and the
			// assertion below expects the mailbox icon first.
			s.setDisplayOrder(rows.length - i);
			shortcuts.add(s);
		}
		List<ServiceParam> params = new ArrayList<ServiceParam>();
		// The whole list goes as a single parameter declared as List.
		params.add(new ServiceParam(shortcuts, List.class));
		// A separate sign-in gives access to the session's serviceInvoker, so the save call is
		// made directly rather than over HTTP.
		StartSupport.Session session = StartSupport.signIn("admin", "admin");
		((ServiceInvoker) session.attributes.get("serviceInvoker")).servcieInvoker("Shortcut", "save", params);

		screen("Shortcut", "initial");
		String icons = screen("Shortcut", "getIcons").body;
		// An index above 0 means the call was found past the start of the body, and messages >
		// mailbox checks the order.
		int mailbox = icons.indexOf("shortcut_handle('MailAccountMnt','MailAccountMnt','MA_MailAccountMnt')");
		int messages = icons.indexOf("shortcut_handle('MessageMnt','MessageMnt','MA_MessageMnt')");
		assertTrue(icons, mailbox > 0 && messages > mailbox);
		assertTrue(icons, icons.contains("<br>我的邮箱</a>") && icons.contains("<br>消息中心</a>"));
	}

	@Test
	public void pushReachesTheUsersBrowser() throws Exception {
		// Joining under the admin user's oid is what lets the unicast below find this browser.
		Response join = WebSupport.get(admin, "/pushlet.srv?p_event=join&p_id=_DefaultUserOID001");
		assertTrue(join.body, join.body.contains("<event p_event=\"join-ack\" p_id=\"_DefaultUserOID001\""));
		Map<String, String> attributes = new HashMap<String, String>();
		attributes.put("title", "新任务");
		// The event goes to the id joined above, and the poll that follows must return it with its
		// attributes.
		InstantMessageEngine.getInstance().unicast("/message/task", "_DefaultUserOID001", attributes);
		Response poll = WebSupport.get(admin, "/pushlet.srv?p_event=poll&p_id=_DefaultUserOID001");
		assertTrue(poll.body, poll.body.contains("p_subject=\"/message/task\"") && poll.body.contains("title=\"新任务\""));
	}

	@Test
	public void aBrowserNotSignedInJoinsUnderAnIdOfItsOwn() throws Exception {
		// a page left open after its user signed out joins again with the user's id
		Response join = WebSupport.get(new Client(), "/pushlet.srv?p_event=join&p_id=_DefaultUserOID001");
		// A client with no session gets a join-ack whose p_id is not the requested user id.
		assertTrue(join.body, join.body.contains("<event p_event=\"join-ack\" p_id=\"") && !join.body.contains("p_id=\"_DefaultUserOID001\""));
	}

	/**
	 * A message sent to the signed-in user and to another user, deleted from the signed-in user's message center (delMessage)
	 * with the other user's id as the user: taken out of the signed-in user's messages only, the other user keeps it.
	 */
	@Test
	public void aMessageDeletedStaysWithTheOtherUser() throws Exception {
		// The message is inserted directly so the test does not depend on the sending screens.
		dao().executeBySQL("INSERT INTO TMESSAGE (FOID, FSTATUS, FCOMPANYOID, FSUBJECT, FCONTENT, FSENDTIME) VALUES ('W29_M1', 3, '_DefaultCompanyOId',"
				+ " '周会', '周五下午三点开会', CURRENT_TIMESTAMP)", new Object[0]);
		// Two participator rows: the signed-in admin's oid and W29_LI.
		dao().executeBySQL("INSERT INTO TMESSAGEPARTICIPATOR (FOID, FPARENT, FMESSAGEPARTICIPATORMETAVALUE, FMESSAGEPARTICIPATOROID, FSTATUS) VALUES"
				+ " ('W29_P1', 'W29_M1', 'UserVO', '_DefaultUserOID001', 0), ('W29_P2', 'W29_M1', 'UserVO', 'W29_LI', 0)", new Object[0]);
		screen("MessageMnt", "initial");
		// The one row left afterwards shows that the row removed was the signed-in user's and not
		// the one named by user.
		screen("MessageMnt", "delMessage", "oid", "W29_M1", "user", "W29_LI", "isAjaxEvent", "true");
		assertEquals(Arrays.asList(Arrays.asList("W29_LI")),
				dao().findBySQL("select FMESSAGEPARTICIPATOROID from TMESSAGEPARTICIPATOR where FPARENT = 'W29_M1'", new Object[0]));
	}

	/**
	 * Builds a message to zhang's address, with the subject and text encoded as UTF-8 so the
	 * Chinese content reaches TMAIL unchanged.
	 */
	private static MimeMessage message(String from, String subject, String text) throws Exception {
		MimeMessage m = new MimeMessage(Session.getInstance(new Properties()));
		m.setFrom(new InternetAddress(from));
		m.setRecipient(Message.RecipientType.TO, new InternetAddress("zhang@evlaren.test"));
		m.setSubject(subject, "UTF-8");
		m.setText(text, "UTF-8");
		m.setSentDate(new Date());
		// Brings the headers up to date before GreenMail delivers the message.
		m.saveChanges();
		return m;
	}

	/**
	 * The extra arguments go to WebSupport.params and are merged over operation and activitycode,
	 * then posted as admin. Any status other than 200 fails the calling test and shows the
	 * response.
	 */
	private static Response screen(String action, String operation, Object... more) throws Exception {
		Map<String, Object> p = WebSupport.params("operation", operation, "activitycode", action);
		p.putAll(WebSupport.params(more));
		Response r = WebSupport.post(admin, "/" + action + ".action", p);
		assertEquals(r.toString(), 200, r.status);
		return r;
	}

	/**
	 * The DAO is looked up by the bean name bfpDao on every call.
	 */
	private static BfpDao dao() throws Exception {
		return (BfpDao) StartSupport.bean("bfpDao");
	}
}
