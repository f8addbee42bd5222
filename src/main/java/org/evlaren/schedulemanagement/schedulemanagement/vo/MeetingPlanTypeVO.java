/*
 * Describes a meeting-plan type as basic data with two switches, sendMsg and newDeptPlan, each a
 * primitive boolean that reads false until set.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * 公司会议计划类型
 */
public class MeetingPlanTypeVO extends GeneralBasicDataVO {
	/**
	 * Holds the property name of sendMsg and matches the field name below.
	 */
	public static final String SENDMSG = "sendMsg";
	private boolean sendMsg;
	/**
    *  是否创建部门计划
    */
    public static final String NEWDEPTPLAN = "newDeptPlan";
    private boolean newDeptPlan;
	public boolean isSendMsg() {
		return sendMsg ;
	}
	public void setSendMsg(boolean sendMsg) {
		this.sendMsg = sendMsg;
	}
	public boolean isNewDeptPlan() {
		return newDeptPlan ;
	}
	public void setNewDeptPlan(boolean newDeptPlan) {
		this.newDeptPlan = newDeptPlan;
	}
}
