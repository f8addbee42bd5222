/*
 * Runs one polling cycle of scheduled work and also runs the jobs marked for system start. process
 * builds a time window from the previous fire time of the scheduleTrigger cron trigger up to now,
 * and picks the stored jobs whose computed execute time falls in it. Each picked job's business
 * service is run through invokeService, which sets up a per-call ServiceContext login, retries on
 * failure and, for polling runs only, mails a report to the job's user. The cycle then fires
 * onPolling, auto-submits timed-out workflow nodes and sends messages for the same window, each
 * step in its own catch so one failure does not stop the rest. Collaborating domains are fetched
 * from BeanFactoryUtil on first use.
 */
package org.evlaren.system.scheduling.controller;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.evlaren.common.expression.ExpressionDomain;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.DateTime;
import org.evlaren.common.util.MetadataUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.event.EventEngine;
import org.evlaren.messagecenter.message.domain.SendMessageDomain;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.system.mail.engine.MailEngine;
import org.evlaren.system.mail.vo.MailVO;
import org.evlaren.system.metadata.domain.IMBusinessServiceDomain;
import org.evlaren.system.scheduling.domain.IScheduleJobDomain;
import org.evlaren.system.scheduling.vo.ScheduleJobVO;
import org.evlaren.workflow.domain.WfBizDomain;
import org.springframework.scheduling.quartz.CronTriggerBean;

public class ScheduleJobController { 
	private IScheduleJobDomain scheduleJobDomain;
	
	private IMBusinessServiceDomain businessServiceDomain ;
	
	private Logger logger = Logger.getLogger(ScheduleJobController.class);
	
	private WfBizDomain wfBizDomain;
	
	private ExpressionDomain eLEngine ;
	
	/**
	 * The window (prevTime, now] is shared by job selection, the onPolling event and message
	 * sending, so all three see the same span.
	 */
	public void process(){
		logger.info("Starting Cycles the Scheduing Service.");
		//与原执行时间间隔(一个小时)
		long hourPeriod = 60 * 60 * 1000;
		//现在的系统时间
		long now = System.currentTimeMillis();
		//上一次的执行时间
		long prevTime = now - hourPeriod;
		
		//从scheduleTrigger中获取上次时间
		CronTriggerBean cronTrigger = (CronTriggerBean)BeanFactoryUtil._singleton().getBean("scheduleTrigger");
		// Without the trigger bean the window falls back to the last hour. With it, the previous
		// fire time is used, or the trigger's start time before the first firing. Example: the
		// trigger last fired at 10:00 and now is 11:00, so a daily job at 10:30 falls inside the
		// window and runs.
		if(cronTrigger != null){
			//上次执行时间为空，则取StartTime
			prevTime = cronTrigger.getPreviousFireTime() != null ? cronTrigger.getPreviousFireTime().getTime() :  cronTrigger.getStartTime().getTime();
		}
		//设置本次执行时间为上次执行时间
		if(cronTrigger != null) cronTrigger.setPreviousFireTime(new Date(now));
		
		// Overwriting the previous fire time with now makes the next cycle's window begin where
		// this one ends, so consecutive windows abut.
		List jobs = null;
		try {
			jobs = this.getScheduleDomain().getJobList();
			//需要调用的服务
			List aims = null;
			// A null job list skips invocation; an empty list reaches invokeService, which does
			// nothing with it.
			if(jobs != null){
				 aims = new ArrayList();
				 ScheduleJobVO scheduleJobVO = null;
				 for(Iterator iter = jobs.iterator();iter.hasNext();){
					 scheduleJobVO = (ScheduleJobVO)iter.next();
					 //只调用执行时间落在(上次执行时间, 现在]区间内的任务
					 long executeTime = 0;
					 // If the time cannot be computed (bad format or missing parts), executeTime
					 // stays 0, which is not above any real prevTime, so only that job is skipped
					 // and the loop goes on.
					 try {
						 executeTime = calcExecuteTime(scheduleJobVO);
					 } catch (RuntimeException re) {
						 re.printStackTrace();
						 logger.info("Error occurs when calculating execute time of scheduing Job " + scheduleJobVO.getName() + "! The Cause is " + re.getMessage());
					 }
					 // The window is half-open: a time equal to prevTime belonged to the previous
					 // cycle, and one equal to now runs here.
					 if(executeTime > prevTime && executeTime <= now){
						 aims.add(scheduleJobVO);
					 }
				 }
				 // Passing true makes polling runs mail their outcome to each job's user.
				 invokeService(aims, true);
			}
		} catch (Exception e) {
			e.printStackTrace();
			logger.info("Error occurs when get TaskList on scheduing Jobs! The Cause is " + e.getMessage());
		}
		
		//触发onPolling事件
		try {
			// Handlers receive the same window bounds, as boxed longs.
			EventEngine.global().trigger("onPolling", new Object[] {prevTime, now});
		} catch (Exception e1) {
			e1.printStackTrace();
			logger.info("Error occurs trigger onPolling event! The Cause is " + e1.getMessage());
		}
		
		//流程VO节点超时自动提交
		try {
			// getWfBizDomain registers its virtual login and activity in ServiceContext before
			// this call is made.
			this.getWfBizDomain().autoSubmitAllTimeout();
		} catch (Exception e1) {
			e1.printStackTrace();
			logger.info("Error occurs when get WfBizMailTimeoutList on scheduing Jobs! The Cause is " + e1.getMessage());
		}
		
		//发送消息任务
		try {
			// Receives the same window bounds that were used for job selection.
			this.getSendMessageDomain().sendMessageTask(prevTime,now);
		} catch (Exception e1) {
			e1.printStackTrace();
			logger.info("Error occurs when SendMessage on scheduing Jobs! The Cause is " + e1.getMessage());
		}
		
		logger.info("Finishing Cycles the Scheduing Service.");
	}
	
	
	//注意传入一组ScheduleJobVO,而且是从两个地方调用的，一个是轮询，一个是系统启动
	
	private void invokeService(List aims,boolean  isSendMail){
		Timestamp start = null;
		
		// Jobs run one after another on this thread, each starting at attempt 1 with its own start
		// timestamp.
		if(aims != null && aims.size() > 0){
			ScheduleJobVO scheduleJobVO = null;
			
			for(Iterator iter = aims.iterator();iter.hasNext();){
				scheduleJobVO = (ScheduleJobVO)iter.next();
				start = new Timestamp(System.currentTimeMillis());
				invokeService(scheduleJobVO,1,start,isSendMail);
			}
		}
	}
	
	/**
	 * Runs one attempt and, on failure, recurses with times + 1 while that stays within
	 * getRetryTimes(), so the value is the total number of attempts allowed. Example: with
	 * retryTimes 2, a job that keeps failing runs attempts 1 and 2 and reports 2; with retryTimes
	 * 0 or 1 it runs once.
	 */
	private void invokeService(ScheduleJobVO scheduleJobVO,int times,Timestamp start,boolean isSendMail){
		StringBuffer sb = new StringBuffer();
		// The report text begins with the job name, the start time and the attempt number, and is
		// then extended with either the success or the failure outcome.
		sb.append("\u60a8\u6240\u5b9a\u5236\u7684\u65f6\u95f4\u8c03\u5ea6\u670d\u52a1:" + scheduleJobVO.getName() + ",\u4e8e\u65f6\u95f4" + DateTime.format(new Date(start.getTime()),"yyyy-MM-dd HH:mm:ss") + "\u5f00\u59cb\u7b2c" + times + "\u6b21\u8c03\u5ea6.");
		Object obj = null;
		// Per-call key into ServiceContext, built from the user code plus
		// StringUtils.gennerateCode(); company, user and connection are stored under it and
		// removed in finally.
		String loginNo = scheduleJobVO.getUser().getCode() + ":"  + StringUtils.gennerateCode();
		Timestamp end = null;
		try {
			ServiceContext._singleton().setCompany(loginNo, scheduleJobVO.getCompany());
			ServiceContext._singleton().setUser(loginNo, scheduleJobVO.getUser());
			ServiceContext._singleton().getConnection(loginNo);
			// The service definition is looked up by the oid of the job's business service and
			// invoked under the login key, with null as the last argument.
			obj = MetadataUtils.invokeService(loginNo,this.getBusinessServiceDomain().findByPrimaryKey(scheduleJobVO.getBusinessService().getOid()), null);
			end = new Timestamp(System.currentTimeMillis());
			// The returned object's toString is appended only when the service returned something
			// non-null.
			sb.append("\u4e8e\u65f6\u95f4" + DateTime.format(new Date(end.getTime()),"yyyy-MM-dd HH:mm:ss") + "\u6210\u529f\u5b8c\u6210\u8c03\u5ea6\uff01\u603b\u5171\u8c03\u5ea6\u4e86" + times + "\u6b21\uff01" + ((obj == null) ? "" : "\u8fd4\u56de\u503c\u7684\u63cf\u8ff0\u4e3a:" + obj.toString()));
			// A mail failure is printed and swallowed, so it cannot send a successful run into the
			// failure branch below.
			try {
				if(isSendMail){
					String subject = new StringBuilder().append("\u4efb\u52a1").append(scheduleJobVO.getName()).append("\u4e8e\u65f6\u95f4").append(DateTime.format(new Date(end.getTime()),"yyyy-MM-dd HH:mm:ss")).append("\u8c03\u5ea6\u6210\u529f!").toString();
					MailVO mail = new MailVO();
					mail.setSubject(subject);
					mail.setContent(sb.toString());
					getMailEngine().sendSystemMail(mail, new String[] { scheduleJobVO.getUser().getCode() });
				}
			} catch (Exception me) {
				me.printStackTrace();
			}

		} catch (Exception e) {
			sb.append("\u5728\u8c03\u7528\u7b2c" + times + "\u6b21\u65f6\u5931\u8d25\uff0c\u5931\u8d25\u539f\u56e0:" + e.getMessage());
			++times;
			// times has just been incremented, so this compares the next attempt number with the
			// limit.
			if(times <= scheduleJobVO.getRetryTimes() ){
				start = new Timestamp(System.currentTimeMillis());
				// The recursive call builds its own report text and login key; the return still
				// runs this call's finally, which clears this attempt's context.
				invokeService(scheduleJobVO,times,start,isSendMail);
				return;
			}else{
				end = new Timestamp(System.currentTimeMillis());
				// times - 1 undoes the increment above, giving the number of attempts actually
				// made.
				sb.append("\u4e8e\u65f6\u95f4" + DateTime.format(new Date(end.getTime()),"yyyy-MM-dd HH:mm:ss") + "\u8c03\u5ea6\u5931\u8d25\uff01\u603b\u5171\u8c03\u5ea6\u4e86" + (times - 1) + "\u6b21");
				try {
					if(isSendMail){
						String subject = new StringBuilder().append("\u4efb\u52a1").append(scheduleJobVO.getName()).append("\u4e8e\u65f6\u95f4").append(DateTime.format(new Date(end.getTime()),"yyyy-MM-dd HH:mm:ss")).append("\u8c03\u5ea6\u5931\u8d25!").toString();
						MailVO mail = new MailVO();
						mail.setSubject(subject);
						mail.setContent(sb.toString());
						getMailEngine().sendSystemMail(mail, new String[] { scheduleJobVO.getUser().getCode() });
					}
				} catch (Exception ee) {
					ee.printStackTrace();
					return;
				}
			}
		}finally{
			// Runs after success, after final failure and after the retry return alike, so each
			// attempt's context entries do not outlive that attempt.
			ServiceContext._singleton().removeCompany(loginNo);
			ServiceContext._singleton().removeUser(loginNo);
			ServiceContext._singleton().removeConnection(loginNo);
		}
	}
	
	//系统启动的时候对标记为系统启动时的调度任务进行调用
	public void invokeServiceOnSysStart(){
		// If fetching fails, jobs stays null and invokeService does nothing. Startup runs send no
		// mail.
		List jobs = null;
		try {
			jobs = this.getScheduleDomain().getSysStartedJob();
		} catch (BfpException e) {
			e.printStackTrace();
			logger.info("Error occurs when get TaskList on scheduing Jobs! The Cause is " + e.getMessage());
		}
		//注意系统启动的调度任务此参数为false
		invokeService(jobs, false);
	}
	
	/**
	 * Turns a job into its due time in epoch millis. Type 1 parses executeTime as a full JDBC
	 * timestamp (yyyy-mm-dd hh:mm:ss). Types 3, 4 and 5 derive the current day's, week's or
	 * month's occurrence. Any other type gives 0, which never falls inside the window.
	 */
	private long calcExecuteTime(ScheduleJobVO scheduleJobVO){
		if(scheduleJobVO == null) return 0;
		switch(scheduleJobVO.getType()){
			case 1:
				return Timestamp.valueOf(scheduleJobVO.getExecuteTime()).getTime();
			//每天
			case 3:
				return getEveryDayTime(scheduleJobVO.getExecuteTime());
			//每周
			case 4:
				return getEveryWeekTime(scheduleJobVO.getExecuteTime());
			//每月
			case 5:
				return getEveryMonthTime(scheduleJobVO.getExecuteTime());
			default:
				return 0;
		}
	}
	
	/**
	 * executeTime is "day:HH:mm", and the day is clamped to the current month's length. Example:
	 * "31:08:15" in a 30-day month gives day 30 at 08:15:00.
	 */
	private long getEveryMonthTime(String executeTime){
		String[] parts = executeTime.split(":");
		Calendar cal = Calendar.getInstance();
		int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
		int day = Integer.parseInt(parts[0]);
		if(day > maxDay) day = maxDay;
		cal.set(Calendar.DAY_OF_MONTH, day);
		// Only the date part of cal is kept; the time of day comes from parts[1] and parts[2],
		// with seconds fixed at 00.
		String tmp = DateTime.format(new Date(cal.getTimeInMillis()),"yyyy-MM-dd");
		System.out.println("\u6bcf\u6708\u7684\u6267\u884c\u65f6\u95f4:" + tmp + " " + parts[1] + ":" + parts[2] + ":00");
		return Timestamp.valueOf(tmp + " " + parts[1] + ":" + parts[2] + ":00").getTime();
	}
	
	/**
	 * executeTime is "weekday:HH:mm", with the weekday as a Calendar.DAY_OF_WEEK number (1 is
	 * Sunday, 7 is Saturday). The date is that weekday in the current calendar week, so it can lie
	 * after now, and then it falls outside this cycle's window.
	 */
	private long getEveryWeekTime(String executeTime){
		String[] parts = executeTime.split(":");
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.DAY_OF_WEEK, Integer.parseInt(parts[0]));
		String tmp = DateTime.format(new Date(cal.getTimeInMillis()),"yyyy-MM-dd");
		System.out.println("\u6bcf\u5468\u7684\u6267\u884c\u65f6\u95f4:" + tmp + " " + parts[1] + ":" + parts[2] + ":00");
		return Timestamp.valueOf(tmp + " " + parts[1] + ":" + parts[2] + ":00").getTime();		
	}
	
	/**
	 * executeTime is "HH:mm"; seconds are fixed to 00 and the date is today, or yesterday if that
	 * time has not yet been reached today.
	 */
	private long getEveryDayTime(String executeTime){
		long current = System.currentTimeMillis();
		String today = DateTime.format(new Date(current),"yyyy-MM-dd");
		long time = Timestamp.valueOf(today + " " + executeTime + ":00").getTime();
		// Example: at 08:00 with "09:30", today's 09:30 is still ahead, so the time moves to
		// yesterday 09:30; at 10:00 it stays at today's 09:30.
		if(time > current){
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(time);
			cal.add(Calendar.DAY_OF_MONTH, -1);
			time = cal.getTimeInMillis();
		}
		return time;
	}
	
	/**
	 * Looked up once and then cached in the field.
	 */
	private IScheduleJobDomain getScheduleDomain(){
		if(this.scheduleJobDomain == null){
			this.scheduleJobDomain = (IScheduleJobDomain)BeanFactoryUtil._singleton().getBean("scheduleJobDomain");
		}
		return this.scheduleJobDomain;
	}
	
	/**
	 * Every call, not only the first, sets the fixed virtual login number on the domain and
	 * registers an activity coded Virtual_WfBizMail under that number in ServiceContext before
	 * returning the domain.
	 */
	private WfBizDomain getWfBizDomain(){
		if(this.wfBizDomain == null){
			this.wfBizDomain = (WfBizDomain)BeanFactoryUtil._singleton().getBean("wfBizMailDomain");
		}
		
		String logInNo = "system_schedule/Virtual_WfBizMail";
		this.wfBizDomain.setLoginNo(logInNo);
		
		MActivity mactivity = new MActivity();
		mactivity.setCode("Virtual_WfBizMail");
		ServiceContext._singleton().setActivity(logInNo, mactivity);
		return this.wfBizDomain;
	}
	
	private IMBusinessServiceDomain getBusinessServiceDomain(){
		if(this.businessServiceDomain == null){
			this.businessServiceDomain = (IMBusinessServiceDomain)BeanFactoryUtil._singleton().getBean("businessServiceDomain");
		}
		return this.businessServiceDomain;
	}
	
	public ExpressionDomain getELEngine(){
		if(this.eLEngine == null){
			this.eLEngine = (ExpressionDomain)BeanFactoryUtil._singleton().getBean("expressionDomain");
		}
		return this.eLEngine;
	}
	
	/**
	 * Looked up from the bean factory on every call rather than cached.
	 */
	public MailEngine getMailEngine(){
		return (MailEngine)BeanFactoryUtil._singleton().getBean("mailEngine");
	}
	
	/**
	 * Package-private cache, filled on first use by getSendMessageDomain.
	 */
	SendMessageDomain sendMessageDomain = null;
	
	private SendMessageDomain getSendMessageDomain(){
		if(this.sendMessageDomain == null){
			this.sendMessageDomain = (SendMessageDomain)BeanFactoryUtil._singleton().getBean("sendMessageDomain");
		}
		return this.sendMessageDomain;
	}

}
