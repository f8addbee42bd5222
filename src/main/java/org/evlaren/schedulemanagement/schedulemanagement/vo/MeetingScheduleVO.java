/*
 * Holds one meeting schedule entry as a single flat record. It combines the header data of a
 * meeting plan (meeting name and date, plan type, control level) with the task data of a plan line
 * (project, task name, responsible and assisting departments, planned and actual dates, progress
 * and final remark). Unlike the issued plan, it keeps no line collection and no parent link, so
 * each entry stands on its own. Every accessor reads or writes one field with no checks, and each
 * String constant holds its field's name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 会议日程
 */
public class MeetingScheduleVO extends GeneralVoucherVO {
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
    *  任务名称
    */
    public static final String NAME = "name";
    private String name;
    /**
    *  管控等级
    */
    public static final String CONTROLLEVEL = "controlLevel";
    /**
	 * 管控等级
	 */
	private short controlLevel = -1;
    /**
    *  会议计划类型
    */
    public static final String MEETINGPLANTYPE = "meetingPlanType";
    /**
     * meetingPlanType refers to a MeetingPlanTypeVO, whose sendMsg and newDeptPlan flags come
     * along with it; this class reads neither flag.
     */
    private MeetingPlanTypeVO meetingPlanType;
    /**
    *  项目
    */
    public static final String PROJECT = "project";
    private ProjectVO project;
    /**
    *  责任部门
    */
    public static final String RESPONSEDEPART = "responseDepart";
    private DepartmentVO responseDepart;
    /**
    *  责任人员
    */
    public static final String RESPONSEPEOPLE = "responsePeople";
    private StaffVO responsePeople;
    /**
    *  协助部门
    */
    public static final String COORDEPART = "coorDepart";
    /**
     * coorDepart is a raw Set that is null until assigned, so iterating it on a new entry throws
     * NullPointerException; coorDepartNames holds a separate String that is not derived from this
     * set.
     */
    private Set coorDepart;
    /**
    *  计划开始时间
    */
    public static final String PLANBEGINDATE = "planBeginDate";
    /**
     * planBeginDate and planEndDate are java.sql.Date values with no ordering check, so an end
     * date before the begin date is stored as given.
     */
    private Date planBeginDate;
    /**
    *  计划完成时间
    */
    public static final String PLANENDDATE = "planEndDate";
    private Date planEndDate;
    /**
    *  是否考核
    */
    public static final String ASSESS = "assess";
    /**
     * assess and whetherQuarter are primitive booleans and read false on a new entry until they
     * are set.
     */
    private boolean assess;
    /**
    *  任务分类
    */
    public static final String TASKTYPE = "taskType";
    private SpecializedPlanTypeVO taskType ;
    /**
    *  完成标准
    */
    public static final String STANDARD = "standard";
    private String standard;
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
    public String getName() {
        return name ;
        }
    public void setName(String name) {
        this.name = name;
        }
    /**
     * controlLevel starts at -1, not 0, so an entry never given a level can be told apart from
     * level 0; the setter stores any short, including negative values.
     */
    public short getControlLevel() {
        return controlLevel ;
        }
    public void setControlLevel(short controlLevel) {
        this.controlLevel = controlLevel;
        }
    public MeetingPlanTypeVO getMeetingPlanType() {
        return meetingPlanType ;
        }
    public void setMeetingPlanType(MeetingPlanTypeVO meetingPlanType) {
        this.meetingPlanType = meetingPlanType;
        }
    public ProjectVO getProject() {
        return project ;
        }
    public void setProject(ProjectVO project) {
        this.project = project;
        }
    public DepartmentVO getResponseDepart() {
        return responseDepart ;
        }
    public void setResponseDepart(DepartmentVO responseDepart) {
        this.responseDepart = responseDepart;
        }
    public StaffVO getResponsePeople() {
        return responsePeople ;
        }
    public void setResponsePeople(StaffVO responsePeople) {
        this.responsePeople = responsePeople;
        }
    public Set getCoorDepart() {
        return coorDepart ;
        }
    /**
     * The Set is stored by reference, not copied, so changes the caller later makes to it are
     * visible through getCoorDepart.
     */
    public void setCoorDepart(Set coorDepart) {
        this.coorDepart = coorDepart;
        }
    public Date getPlanBeginDate() {
        return planBeginDate ;
        }
    public void setPlanBeginDate(Date planBeginDate) {
        this.planBeginDate = planBeginDate;
        }
    public Date getPlanEndDate() {
        return planEndDate ;
        }
    public void setPlanEndDate(Date planEndDate) {
        this.planEndDate = planEndDate;
        }
    public boolean isAssess() {
        return assess ;
        }
    public void setAssess(boolean assess) {
        this.assess = assess;
        }
    public SpecializedPlanTypeVO getTaskType() {
        return taskType ;
        }
    public void setTaskType(SpecializedPlanTypeVO taskType) {
        this.taskType = taskType;
        }
    public String getStandard() {
        return standard ;
        }
    public void setStandard(String standard) {
        this.standard = standard;
        }
    /**
    *  任务编号
    */
    public static final String TASKSINGLEOID = "taskSingleOid";
    /**
     * taskSingleOid and classCode are Strings stored as given with no format check;
     * MeetingPlanIssuedLineVO has both fields under the same property names.
     */
    private String taskSingleOid;
    /**
    *  协助部门字符串
    */
    public static final String COORDEPARTNAMES = "coorDepartNames";
    /**
     * coorDepartNames and coorDepart are set separately: each setter touches only its own field,
     * and nothing keeps the two in step.
     */
    private String coorDepartNames;
    public String getTaskSingleOid() {
        return taskSingleOid ;
        }
    public void setTaskSingleOid(String taskSingleOid) {
        this.taskSingleOid = taskSingleOid;
        }
    public String getCoorDepartNames() {
        return coorDepartNames ;
        }
    public void setCoorDepartNames(String coorDepartNames) {
        this.coorDepartNames = coorDepartNames;
        }
    /**
    *  班次代码
    */
    public static final String CLASSCODE = "classCode";
    private String classCode;
    public String getClassCode() {
        return classCode ;
        }
    public void setClassCode(String classCode) {
        this.classCode = classCode;
        }
    /**
    *  实际开始时间
    */
    public static final String REALBEGINDATE = "realBeginDate";
    /**
     * The actual dates are independent of the planned dates; no setter compares them or fills one
     * in from another.
     */
    private Date realBeginDate;
    /**
    *  实际完成时间
    */
    public static final String REALENDDATE = "realEndDate";
    private Date realEndDate;
    /**
    *  完成进度(%)
    */
    public static final String PROGRESS = "progress";
    /**
     * progress is a plain int labelled as a percentage, with no limit to 0 through 100; a new
     * entry reports 0.
     */
    private int progress;
    /**
    *  进度状态
    */
    public static final String PROGRESSSTATUS = "progressStatus";
    /**
	 * 进程状态
	 */
	private short progressStatus = -1;
    /**
    *  备注
    */
    public static final String FINALLYREMARK = "finallyRemark";
    private String finallyRemark;
    /**
	 * 实际开始时间
	 */
	public Date getRealBeginDate() {
		return realBeginDate;
	}
	public void setRealBeginDate(Date realBeginDate) {
		this.realBeginDate = realBeginDate;
	}
	/**
	 * 实际完成时间
	 */
	public Date getRealEndDate() {
		return realEndDate;
	}
	public void setRealEndDate(Date realEndDate) {
		this.realEndDate = realEndDate;
	}
	/**
	 * 完成进度
	 */
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	/**
	 * progressStatus starts at -1, like controlLevel, so an entry whose status was never set
	 * reports -1 rather than 0; setProgressStatus overwrites it with any short.
	 */
	public short getProgressStatus() {
		return progressStatus;
	}
	public void setProgressStatus(short progressStatus) {
		this.progressStatus = progressStatus;
	}

	/**
	 * 备注
	 */
	public String getFinallyRemark() {
		return finallyRemark;
	}
	public void setFinallyRemark(String finallyRemark) {
		this.finallyRemark = finallyRemark;
	}
    /**
    *  是否季调项目计划
    */
    public static final String WHETHERQUARTER = "whetherQuarter";
    private boolean whetherQuarter;
	public boolean isWhetherQuarter() {
		return whetherQuarter;
	}
	public void setWhetherQuarter(boolean whetherQuarter) {
		this.whetherQuarter = whetherQuarter;
	} 
}
