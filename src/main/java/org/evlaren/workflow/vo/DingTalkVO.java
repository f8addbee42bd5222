/*
 * Carries a string mailId and a long taskId on top of GeneralDataVO; each constant holds its
 * property's name.
 */
package org.evlaren.workflow.vo;

import org.evlaren.core.template.vo.GeneralDataVO;

public class DingTalkVO extends GeneralDataVO{
	
	public static final String MAILID = "mailId";//钉钉UUID
	private String mailId;
	
	public static final String TASKID = "taskId";//对方平台Id
	/**
	 * Primitive, so an unset id reads as 0, not null.
	 */
	private long taskId;

	public String getMailId() {
		return mailId;
	}

	public void setMailId(String mailId) {
		this.mailId = mailId;
	}

	public long getTaskId() {
		return taskId;
	}

	public void setTaskId(long taskId) {
		this.taskId = taskId;
	}
	
}
