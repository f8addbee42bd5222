/*
 * Holds one task line of an issued meeting plan: the project, task name, completion standard,
 * planned and actual dates, responsible department and person, sets of checkers and assisting
 * departments, and progress figures. Each line refers to its MeetingPlanIssuedVO header through
 * parent. The header keeps its line collection under the key "meetingPlanIssuedLine". Nothing in
 * this class links those two sides, so each one is set on its own. Every accessor reads or writes
 * one field with no checks, and each String constant holds its field's name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 公司会议计划
 */
public class MeetingPlanIssuedLineVO extends HdVoucherDetailVO {
    /**
    *  项目
    */
    public static final String PROJECT = "project";
    private ProjectVO project;
    /**
    *  任务名称
    */
    public static final String NAME = "name";
    private String name;
    /**
    *  完成标准
    */
    public static final String STANDARD = "standard";
    private String standard;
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
     * assess is a primitive boolean, so a new line reads false until setAssess is called.
     */
    private boolean assess;
    /**
    *  计划开始时间
    */
    public static final String PLANBEGINDATE = "planBeginDate";
    private Date planBeginDate;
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
    *  检查人员
    */
    public static final String CHECKPERSON = "checkPerson";
    /**
     * checkPerson and coorDepart are raw Sets that start as null, not empty, so iterating either
     * one on a line where it was never assigned throws NullPointerException.
     */
    private Set checkPerson;
    /**
    *  协助部门
    */
    public static final String COORDEPART = "coorDepart";
    private Set coorDepart;
    public ProjectVO getProject() {
        return project ;
        }
    public void setProject(ProjectVO project) {
        this.project = project;
        }
    public String getName() {
        return name ;
        }
    public void setName(String name) {
        this.name = name;
        }
    public String getStandard() {
        return standard ;
        }
    public void setStandard(String standard) {
        this.standard = standard;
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
    public Date getPlanBeginDate() {
        return planBeginDate ;
        }
    public void setPlanBeginDate(Date planBeginDate) {
        this.planBeginDate = planBeginDate;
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
    public Set getCheckPerson() {
        return checkPerson ;
        }
    /**
     * The Set passed in is kept by reference, not copied, so changes the caller later makes to it
     * show through getCheckPerson; setCoorDepart behaves the same way.
     */
    public void setCheckPerson(Set checkPerson) {
        this.checkPerson = checkPerson;
        }
    public Set getCoorDepart() {
        return coorDepart ;
        }
    public void setCoorDepart(Set coorDepart) {
        this.coorDepart = coorDepart;
        }
    /**
     * Returns null until setParent is called.
     */
    public MeetingPlanIssuedVO getParent() { 
    return parent; 
    }
  	public void setParent(MeetingPlanIssuedVO parent) { 
  		this.parent = parent; 
  		}
    private MeetingPlanIssuedVO parent;
    /**
    *  日历任务时间组
    */
    public static final String TASKSINGLEOID = "taskSingleOid";
    /**
     * taskSingleOid and classCode are free-form Strings stored as given; nothing checks their
     * format or ties them to the plan dates.
     */
    private String taskSingleOid;
    /**
    *  班次代码
    */
    public static final String CLASSCODE = "classCode";
    private String classCode;
    public String getTaskSingleOid() {
        return taskSingleOid ;
    }
    public void setTaskSingleOid(String taskSingleOid) {
        this.taskSingleOid = taskSingleOid;
        }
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
     * realBeginDate and realEndDate are independent of each other and of the planned dates: no
     * setter compares them or fills one in from another, so an end date earlier than a begin date
     * is stored as given.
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
     * progress is labelled as a percentage but is a plain int with no range check, so values below
     * 0 or above 100 are stored unchanged; it reads 0 until set.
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
	 * progressStatus starts at -1 rather than the default 0, so a line whose status was never set
	 * can be told apart from one set to 0; the -1 stays until setProgressStatus replaces it with
	 * any short.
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
}
