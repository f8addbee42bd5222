package org.evlaren.system.scheduling.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.evlaren.start.StartSupport;
import org.evlaren.system.Screens;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.scheduling.quartz.CronTriggerBean;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Scheduled jobs: the hourly poll (scheduleTrigger) runs each job whose time fell
 * since the last poll through its business service, as the job's user, retries a failing one and
 * mails the result to the job's user (system mail: mail.properties smtp.host, here GreenMail on this
 * machine).
 */
public class ScheduleJobTest {

	private static GreenMail smtp;

	@BeforeClass
	public static void start() throws Throwable {
		StartSupport.start();
		smtp = new GreenMail(new ServerSetup(0, "localhost", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		// the account the system mail signs in with
		smtp.setUser("system@localhost", "system", "system");
		System.setProperty("mail.smtp.port", String.valueOf(smtp.getSmtp().getPort()));
	}

	@AfterClass
	public static void stop() {
		System.clearProperty("mail.smtp.port");
		smtp.stop();
	}

	@Test
	public void dueJobRunsItsServiceAndMailsTheResult() throws Exception {
		long now = System.currentTimeMillis();
		Screens.sql("insert into TROOMLOCKLINE (FOID, FLOCKVOUCHEROID, FSTATUS, FLOCKTYPE) values ('LOCK01', 'ROOM01', 3, 1), ('LOCK02', 'ROOM02', 3, 1), ('LOCK03', 'ROOM03', 3, 2)");
		job("JOB01", "清除编辑锁定", 1, time(now - 60000), "MBS_checkUnLockByTime", 1);
		job("JOB02", "稍后清除", 1, time(now + 1800000), "MBS_checkUnLockByTime", 1);
		try {
			poll(now - 120000);
			// the due job's service ran: the edit locks (type 1) are gone, the other lock stays
			assertEquals(1, count("select count(*) from TROOMLOCKLINE where FOID like 'LOCK0_'"));
			MimeMessage[] mails = smtp.getReceivedMessages();
			assertEquals(1, mails.length);
			assertEquals("admin@localhost", mails[0].getAllRecipients()[0].toString());
			assertTrue(mails[0].getSubject(), mails[0].getSubject().matches("任务清除编辑锁定于时间.+调度成功!"));
			assertTrue(body(mails[0]), body(mails[0]).matches("您所定制的时间调度服务:清除编辑锁定,于时间.+开始第1次调度.于时间.+成功完成调度！总共调度了1次！"));
		} finally {
			Screens.sql("delete from TSCHEDULEJOB where FOID in ('JOB01', 'JOB02')");
			Screens.sql("delete from TROOMLOCKLINE where FOID like 'LOCK0_'");
			smtp.purgeEmailFromAllMailboxes();
		}
	}

	@Test
	public void failingJobIsRetriedAndReported() throws Exception {
		long now = System.currentTimeMillis();
		// a service that needs arguments: the job cannot call it
		job("JOB03", "取业务活动", 1, time(now - 10000), "MBS_getActivityAllByCode", 2);
		try {
			poll(now - 20000);
			MimeMessage[] mails = smtp.getReceivedMessages();
			assertEquals(1, mails.length);
			assertTrue(mails[0].getSubject(), mails[0].getSubject().matches("任务取业务活动于时间.+调度失败!"));
			// the mail tells of the last attempt
			assertTrue(body(mails[0]), body(mails[0]).matches("您所定制的时间调度服务:取业务活动,于时间.+开始第2次调度.在调用第2次时失败，失败原因:.*findAllByCode.*调度失败！总共调度了2次"));
		} finally {
			Screens.sql("delete from TSCHEDULEJOB where FOID = 'JOB03'");
			smtp.purgeEmailFromAllMailboxes();
		}
	}

	/**
	 * A job whose time cannot be read (a one-off job given its date without a time) is passed over, and the due job of the
	 * poll runs. Before, the error left process and no job of the poll ran.
	 */
	@Test
	public void jobWithAnUnreadableTimeLeavesTheDueJobRunning() throws Exception {
		long now = System.currentTimeMillis();
		Screens.sql("insert into TROOMLOCKLINE (FOID, FLOCKVOUCHEROID, FSTATUS, FLOCKTYPE) values ('LOCK21', 'ROOM21', 3, 1)");
		job("JOB05", "只有日期", 1, new SimpleDateFormat("yyyy-MM-dd").format(new Date(now)), "MBS_checkUnLockByTime", 1);
		job("JOB06", "清除编辑锁定", 1, time(now - 60000), "MBS_checkUnLockByTime", 1);
		try {
			poll(now - 120000);
			assertEquals(0, count("select count(*) from TROOMLOCKLINE where FOID = 'LOCK21'"));
		} finally {
			Screens.sql("delete from TSCHEDULEJOB where FOID in ('JOB05', 'JOB06')");
			Screens.sql("delete from TROOMLOCKLINE where FOID = 'LOCK21'");
			smtp.purgeEmailFromAllMailboxes();
		}
	}

	/**
	 * A daily job whose time of day was reached since the last poll on the day before (as a poll just past midnight finds a
	 * job of 23:30) runs. Before, its time was taken on the poll's own day, after the poll, and the job never ran.
	 */
	@Test
	public void dailyJobDueOnTheDayBeforeRuns() throws Exception {
		long now = System.currentTimeMillis();
		Screens.sql("insert into TROOMLOCKLINE (FOID, FLOCKVOUCHEROID, FSTATUS, FLOCKTYPE) values ('LOCK31', 'ROOM31', 3, 1)");
		// its time of day two minutes after now's; the last poll a day less one minute ago
		job("JOB07", "每日清锁", 3, new SimpleDateFormat("HH:mm").format(new Date(now + 120000)), "MBS_checkUnLockByTime", 1);
		try {
			poll(now - 24 * 3600000L + 60000);
			assertEquals(0, count("select count(*) from TROOMLOCKLINE where FOID = 'LOCK31'"));
		} finally {
			Screens.sql("delete from TSCHEDULEJOB where FOID = 'JOB07'");
			Screens.sql("delete from TROOMLOCKLINE where FOID = 'LOCK31'");
			smtp.purgeEmailFromAllMailboxes();
		}
	}

	/** The hourly poll, its previous run at prev. */
	private static void poll(long prev) throws Exception {
		((CronTriggerBean) StartSupport.bean("scheduleTrigger")).setPreviousFireTime(new Date(prev));
		((ScheduleJobController) StartSupport.bean("scheduleJobController")).process();
	}

	private static String time(long t) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
	}

	private static String body(MimeMessage mail) throws Exception {
		return String.valueOf(((MimeMultipart) mail.getContent()).getBodyPart(0).getContent());
	}

	private static void job(String oid, String name, int type, String executeTime, String service, int retryTimes) throws Exception {
		Screens.sql("insert into TSCHEDULEJOB (FOID, FCODE, FNAME, FTYPE, FEXECUTETIME, FBUSINESSSERVICE, FRETRYTIMES, FUSER, FSTATUS, FCOMPANYOID, FCREATETIME)"
				+ " values (?, ?, ?, ?, ?, ?, ?, '_DefaultUserOID001', 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP)", oid, oid, name, type, executeTime, service, retryTimes);
	}

	private static int count(String sql) throws Exception {
		return ((Number) Screens.value(sql)).intValue();
	}

	/** The jobs' screen: the time of a job is put together from the form's fields by its kind; a job runs at once on request. */
	@Test
	public void jobsScreenBuildsTheTimeAndRunsAJob() throws Throwable {
		Screens.open("ScheduleJobMnt");
		Screens.post("ScheduleJobMnt", "create");
		Screens.post("ScheduleJobMnt", "save", "model.oprValueObject.code", "J-DAY", "model.oprValueObject.name", "每日清锁",
				"model.oprValueObject.type", "3", "hour", "7", "minute", "5", "model.oprValueObject.retryTimes", "1",
				"model.oprValueObject.businessService.oid", "MBS_checkUnLockByTime", "model.oprValueObject.user.oid", "_DefaultUserOID001");
		assertEquals("07:05|MBS_checkUnLockByTime|_DefaultUserOID001", Screens.value(
				"select concat(FEXECUTETIME, '|', FBUSINESSSERVICE, '|', FUSER) from TSCHEDULEJOB where FCODE = 'J-DAY'"));
		Screens.post("ScheduleJobMnt", "create");
		Screens.post("ScheduleJobMnt", "save", "model.oprValueObject.code", "J-MONTH", "model.oprValueObject.name", "月末清锁",
				"model.oprValueObject.type", "5", "day", "31", "hour", "23", "minute", "30",
				"model.oprValueObject.businessService.oid", "MBS_checkUnLockByTime", "model.oprValueObject.user.oid", "_DefaultUserOID001");
		assertEquals("31:23:30", Screens.value("select FEXECUTETIME from TSCHEDULEJOB where FCODE = 'J-MONTH'"));

		Screens.sql("insert into TROOMLOCKLINE (FOID, FLOCKVOUCHEROID, FSTATUS, FLOCKTYPE) values ('LOCK11', 'ROOM11', 3, 1)");
		// the job picked in the list
		Screens.post("ScheduleJobMnt", "execJob", "oid", Screens.value("select FOID from TSCHEDULEJOB where FCODE = 'J-DAY'"));
		assertEquals(0, count("select count(*) from TROOMLOCKLINE where FOID = 'LOCK11'"));
		Screens.sql("delete from TSCHEDULEJOB where FCODE like 'J-%'");
	}
}
