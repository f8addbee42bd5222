/*
 * Sends mail through the application's mailEngine bean to a GreenMail SMTP server and inspects
 * what arrived. start boots the application, starts GreenMail on a free local port, registers the
 * mailer login and publishes the chosen port in mail.smtp.port. stop clears that property and
 * stops the server. The tests share one mailbox: one expects exactly three messages, while the
 * others compare against the count they find before sending.
 */
package org.evlaren.system.mail.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.evlaren.core.exception.BfpException;
import org.evlaren.personaldesk.dg_personaldesk.vo.MailAccountVO;
import org.evlaren.start.StartSupport;
import org.evlaren.system.mail.vo.MailVO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * E-mail sending: the mail engine signs in to the account's SMTP host (GreenMail on
 * this machine; the port is the mail session's system property mail.smtp.port, which the engine's
 * session is built from) and hands over the message for the receiver and the copies.
 */
public class MailEngineTest {

	private static GreenMail smtp;

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		// Port 0 lets the system pick a free port, so the real port can only be read after
		// smtp.start().
		smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		// Only this login matches: account("secret") is accepted and account("wrong") is refused.
		smtp.setUser("system@evlaren.test", "mailer", "secret");
		System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
	}

	@AfterClass
	public static void stop() {
		System.clearProperty("mail.smtp.port");
		smtp.stop();
	}

	/**
	 * Every test uses the same host, login and sender address; only the password varies.
	 */
	static MailAccountVO account(String password) {
		MailAccountVO account = new MailAccountVO();
		account.setSendHost("127.0.0.1");
		account.setLoginName("mailer");
		account.setLoginPassword(password);
		account.setMailUrl("system@evlaren.test");
		return account;
	}

	@Test
	public void mailReachesReceiverAndCopies() throws Exception {
		MailVO mail = new MailVO();
		mail.setReceiver("zhang@evlaren.test");
		mail.setCopyReceiver("li@evlaren.test,wang@evlaren.test");
		mail.setSubject("合同到期提醒");
		mail.setContent("合同HT-001将于下周到期");
		IMailEngine engine = (IMailEngine) StartSupport.bean("mailEngine");
		engine.sendMail(account("secret"), mail);
		MimeMessage[] received = smtp.getReceivedMessages();
		// GreenMail stores one message per delivered recipient: one receiver plus two copies gives
		// three.
		assertEquals(3, received.length);
		assertEquals("合同到期提醒", received[0].getSubject());
		assertEquals("system@evlaren.test", received[0].getFrom()[0].toString());
		assertEquals("zhang@evlaren.test", received[0].getRecipients(Message.RecipientType.TO)[0].toString());
		assertEquals(2, received[0].getRecipients(Message.RecipientType.CC).length);
		// The text is expected as the first part of a multipart, even though the mail has no
		// attachments.
		assertEquals("合同HT-001将于下周到期", ((MimeMultipart) received[0].getContent()).getBodyPart(0).getContent());
		assertTrue(mail.getSendDate() != null);
	}

	/** A receiver list joined by commas (as sendSystemMail builds it for two users) reaches each receiver. */
	@Test
	public void mailReachesEachOfCommaJoinedReceivers() throws Exception {
		MailVO mail = new MailVO();
		mail.setReceiver("zhao@evlaren.test,qian@evlaren.test");
		mail.setSubject("周报");
		int before = smtp.getReceivedMessages().length;
		try {
			((IMailEngine) StartSupport.bean("mailEngine")).sendMail(account("secret"), mail);
			MimeMessage[] received = smtp.getReceivedMessages();
			// Two receivers give two stored messages, and each message lists both addresses in TO.
			assertEquals(before + 2, received.length);
			assertEquals(2, received[before].getRecipients(Message.RecipientType.TO).length);
		} finally {
			// the other cases count the messages from an empty mailbox
			smtp.purgeEmailFromAllMailboxes();
		}
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		MailVO mail = new MailVO();
		mail.setReceiver("zhang@evlaren.test");
		int before = smtp.getReceivedMessages().length;
		try {
			((IMailEngine) StartSupport.bean("mailEngine")).sendMail(account("wrong"), mail);
			fail("the SMTP host refuses a wrong password");
		} catch (BfpException e) {
			assertEquals(before, smtp.getReceivedMessages().length);
		}
		// The mail was given no subject. The engine fills in this default on the passed object
		// even though the send then fails.
		assertEquals("<无标题>", mail.getSubject());
	}
}
