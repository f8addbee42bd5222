/*
 * Describes one task line of a staff member's monthly plan: the task's project, code, control
 * level, name, standard, weight, planned begin and end dates, execution status and checkers, plus
 * a back reference to the plan header object it belongs to. The class is a plain holder: every
 * setter stores its argument as given and every getter returns the stored value, with no checks or
 * derived results. Each property except parent is paired with a public String constant carrying
 * its name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Extends HdVoucherDetailVO and adds only fields and accessors; the task properties it shares with
 * StaffMonthPlanBookVO use identical field names and constant values in both classes.
 */
public class StaffMonthPlanLineVO extends HdVoucherDetailVO{
	public static final String ASSESS="assess";
	/** 对应字段:assess 纳入考核*/
	private boolean assess;		//是否纳入绩效考核
	public static final String PROJECT="project";
	/** 对应字段:project 所属工程*/
	private ProjectVO project;
	public static final String CODE="code";
	/** 对应字段:code 序号*/
	private String code;
	/**
	 * controlLevel, executeStatus and planType start at -1, so a new line reports -1 for each
	 * until its setter runs, which keeps that apart from a real code of 0.
	 */
	public static final String CONTROLLEVEL="controlLevel";
	/** 对应字段:controlLevel 控制级别*/
	private short controlLevel=-1;
	public static final String NAME="name";
	/** 对应字段:name 任务/控制名称*/
	private String name;
	public static final String STANDARD="standard";
	/** 对应字段:standard 控制标准*/
	private String standard;
	/**
	 * weight has no initializer and reads 0 until set; nothing in this class sums weights.
	 */
	public static final String WEIGHT="weight";
	/** 对应字段:weight 权重分*/
	private int weight;
	public static final String PLANBEGINDATE="planBeginDate";
	/** 对应字段:planBeginDate 本月计划开始时间*/
	private Date planBeginDate;
	public static final String PLANENDDATE="planEndDate";
	/** 对应字段:planEndDate 本月计划结束时间*/
	private Date planEndDate;
	public static final String CLASSCODE="classCode";
	/** 对应字段:classCode 类别*/
	private String classCode;
	public static final String PLANBOOKREL="planBookRel";
	/** 对应字段:planBookRel 月计划及工程部位控制内容*/
	private String planBookRel;
	public static final String EXECUTESTATUS="executeStatus";
	/** 对应字段:executeStatus 实施状况*/
	private short executeStatus=-1;
	public static final String TASKSINGLEOID="taskSingleOid";
	/** 对应字段:taskSingleOid 任务计划单oid*/
	private String taskSingleOid;
	/**
	 * parent has no name constant, unlike every other field, and changes only through setParent;
	 * it holds the StaffMonthPlanVO header object itself, so line and header share state through
	 * that reference.
	 */
	private StaffMonthPlanVO parent;
	public static final String IMPORTPLAN="importPlan";
	/** 对应字段:importPlan 计划状态*/
	private boolean importPlan;
	public static final String TASKTYPE="taskType";
	/** 对应字段:taskType 专业类型*/
	private SpecializedPlanTypeVO taskType;
	public static final String REMARK="remark";
	/** 对应字段:remark 备注*/
	private String remark;
	public static final String ATTENTIONTYPE="attentionType";
	/** 对应字段:attentionType 关注度*/
	private AttentionTypeVO attentionType;
	/**
	 * EXPECTEENDDATA holds "expecteEndDate", the same spelling as the field and accessors, not the
	 * constant's own name.
	 */
	public static final String EXPECTEENDDATA="expecteEndDate";
	/** 对应字段:expecteEndDate 预计完成日期*/
	private Date expecteEndDate;
	/**
	 * A raw Set kept by reference: the caller's instance is stored as is, and any later change to
	 * it shows through the getter.
	 */
	public static final String CHECKPERSON="checkPerson";
	/** 对应字段:checkPerson 检查人*/
	private Set checkPerson;
	public static final String ASSIGNEDPERSON="assignedPerson";
	/** 对应字段:assignedPerson 指派人*/
	private StaffVO assignedPerson;
	public boolean isAssess() {
		return assess;
	}
	public void setAssess(boolean assess) {
		this.assess = assess;
	}
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public short getControlLevel() {
		return controlLevel;
	}
	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getStandard() {
		return standard;
	}
	public void setStandard(String standard) {
		this.standard = standard;
	}
	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	public Date getPlanBeginDate() {
		return planBeginDate;
	}
	public void setPlanBeginDate(Date planBeginDate) {
		this.planBeginDate = planBeginDate;
	}
	public Date getPlanEndDate() {
		return planEndDate;
	}
	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}
	public String getClassCode() {
		return classCode;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	public String getPlanBookRel() {
		return planBookRel;
	}
	public void setPlanBookRel(String planBookRel) {
		this.planBookRel = planBookRel;
	}
	public short getExecuteStatus() {
		return executeStatus;
	}
	public void setExecuteStatus(short executeStatus) {
		this.executeStatus = executeStatus;
	}
	public String getTaskSingleOid() {
		return taskSingleOid;
	}
	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}
	public StaffMonthPlanVO getParent() {
		return parent;
	}
	/**
	 * Stores the header as given; it does not add this line to the header's line collection, so
	 * keeping the two links in step is left to the caller.
	 */
	public void setParent(StaffMonthPlanVO parent) {
		this.parent = parent;
	}
	public boolean isImportPlan() {
		return importPlan;
	}
	public void setImportPlan(boolean importPlan) {
		this.importPlan = importPlan;
	}
	public SpecializedPlanTypeVO getTaskType() {
		return taskType;
	}
	public void setTaskType(SpecializedPlanTypeVO taskType) {
		this.taskType = taskType;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public Set getCheckPerson() {
		return checkPerson;
	}
	public void setCheckPerson(Set checkPerson) {
		this.checkPerson = checkPerson;
	}
	public AttentionTypeVO getAttentionType() {
		return attentionType;
	}
	public void setAttentionType(AttentionTypeVO attentionType) {
		this.attentionType = attentionType;
	}
	public Date getExpecteEndDate() {
		return expecteEndDate;
	}
	public void setExpecteEndDate(Date expecteEndDate) {
		this.expecteEndDate = expecteEndDate;
	}
	public StaffVO getAssignedPerson() {
		return assignedPerson;
	}
	public void setAssignedPerson(StaffVO assignedPerson) {
		this.assignedPerson = assignedPerson;
	}
	
	/**
	 * The value of this constant is "planType", matching the field and its accessors.
	 * Any lookup by name gets this exact string.
	 */
	public static final String TYPEPLAN="planType";
	/** 对应字段:planType 计划类型*/
	private short planType=-1;
	
	public short getPlanType() {
		return planType;
	}
	public void setPlanType(short planType) {
		this.planType = planType;
	}
}
