/*
 * Holds the header of an issued meeting plan: meeting name and date, plan type, control level,
 * task category, attention type, and the person and department assigned. It also holds a line
 * collection, read and written through the inherited getLine and setLine under the key
 * "meetingPlanIssuedLine". The getter and the setter must use the same key string, or lines
 * written by one would not be found by the other. Each String constant holds its field's name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 公司会议计划
 */
public class MeetingPlanIssuedVO extends HdVoucherVO {
	/**
    *  会议名称
    */
    public static final String MEETINGNAME = "meetingName";
    private String meetingName;
    /**
    *  会议日期
    */
    public static final String MEETINGDATE = "meetingDate";
    private Date meetingDate;
    /**
    *  会议计划类型
    */
    public static final String MEETINGPLANTYPE = "meetingPlanType";
    private MeetingPlanTypeVO meetingPlanType;
    /**
    *  管控等级
    */
    public static final String CONTROLLEVEL = "controlLevel";
    /**
	 * 管控等级
	 */
	private short controlLevel = -1;
    /**
    *  任务分类
    */
    public static final String TASKTYPE = "taskType";
    /**
     * taskType uses SpecializedPlanTypeVO, the same type that MeetingScheduleVO uses for its task
     * category.
     */
    private SpecializedPlanTypeVO taskType ;
    /**
    *  关注类型
    */
    public static final String ATTENTIONTYPE = "attentionType";
    private AttentionTypeVO attentionType ;
    /**
    *  受理人员
    */
    public static final String ASSIGNEDPERSON = "assignedPerson";
    private StaffVO assignedPerson;
    /**
    *  受理部门
    */
    public static final String ASSIGNEDDEPART = "assignedDepart";
    private DepartmentVO assignedDepart;
	/**
	 * The lines live in the inherited line store rather than in a field of this class, so they are
	 * not among the fields declared above.
	 */
	public Collection getMeetingPlanIssuedLine(){
		return super.getLine("meetingPlanIssuedLine");
	}
	public void setMeetingPlanIssuedLine(Collection meetingPlanIssuedLine){
		setLine("meetingPlanIssuedLine", meetingPlanIssuedLine);
	}
	public String getMeetingName() {
		return meetingName ;
	}
	public void setMeetingName(String meetingName) {
		this.meetingName = meetingName;
	}
	public Date getMeetingDate() {
		return meetingDate ;
	}
	public void setMeetingDate(Date meetingDate) {
		this.meetingDate = meetingDate;
	}
	public MeetingPlanTypeVO getMeetingPlanType() {
		return meetingPlanType ;
	}
	public void setMeetingPlanType(MeetingPlanTypeVO meetingPlanType) {
		this.meetingPlanType = meetingPlanType;
	}
	 /**
	  * controlLevel starts at -1 instead of 0, so a header with no level set can be told apart
	  * from one set to level 0; any short is stored without a range check.
	  */
	 public short getControlLevel() {
		 return controlLevel;
	}
	 public void setControlLevel(short controlLevel) { 
		 this.controlLevel = controlLevel;
	 }
	public SpecializedPlanTypeVO getTaskType() {
	  return taskType;
}
	  public void setTaskType(SpecializedPlanTypeVO taskType) { 
		  this.taskType = taskType;
} 
	public AttentionTypeVO getAttentionType() {
		return attentionType;
	}
	  public void setAttentionType(AttentionTypeVO attentionType) { 
		  this.attentionType = attentionType;
} 
	public StaffVO getAssignedPerson() { 
		return assignedPerson;
	}
	public void setAssignedPerson(StaffVO assignedPerson) { 
		this.assignedPerson = assignedPerson;
}  
	public DepartmentVO getAssignedDepart() {
		return assignedDepart;
	}
	public void setAssignedDepart(DepartmentVO assignedDepart) { 
		this.assignedDepart = assignedDepart;
} 
}
