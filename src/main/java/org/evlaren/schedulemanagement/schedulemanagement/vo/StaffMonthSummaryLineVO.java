/*
 * Holds one row of a staff monthly summary as a mutable bean: the planned task fields, plus actual
 * dates, final remark, assessment score, delay and progress. Every field except parent has a
 * public String constant whose value equals the property name, so code can refer to a property by
 * that string. The row points to its summary header through parent and to the plan line it reports
 * on through staffMonthPlanLine; these two references are set independently, and no setter needs
 * to be called before another. Accessors store and return values exactly as given, with no checks.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * A detail line of a staff monthly summary. Some fields mirror the plan line but with different
 * types: project and controlLevel are plain strings here, and progress is an int rather than a
 * BigDecimal. Values copied from a plan line or plan book must be converted.
 */
public class StaffMonthSummaryLineVO extends HdVoucherDetailVO {

	/**
	 * Defaults to false, so a line is left out of assessment until setAssess(true) is called.
	 */
	public static final String ASSESS="assess";
	/** 对应字段:assess 纳入考核*/
	
	private boolean assess;			//是否纳入考核
	public static final String PROJECT="project";
	/** 对应字段:project 所属工程*/
	
	private String project;
	public static final String CODE="code";
	/** 对应字段:code 序号*/
	
	private String code;
	public static final String CONTROLLEVEL="controlLevel";
	/** 对应字段:controlLevel 控制级别*/
	
	private String controlLevel;
	public static final String NAME="name";
	/** 对应字段:name 任务/控制名称*/
	
	private String name;
	public static final String STANDARD="standard";
	/** 对应字段:standard 控制标准*/
	
	private String standard;
	public static final String PLANBEGINDATE="planBeginDate";
	/** 对应字段:planBeginDate 本月计划开始时间*/
	
	private Date planBeginDate;
	public static final String PLANENDDATE="planEndDate";
	/** 对应字段:planEndDate 本月计划结束时间*/
	
	private Date planEndDate;
	public static final String CLASSCODE="classCode";
	/** 对应字段:classCode 类别*/
	
	private String classCode;
	/**
	 * Defaults to 0 when never set; the setter accepts any int, including negatives.
	 */
	public static final String WEIGHT="weight";
	/** 对应字段:weight 权重分*/
	
	private int weight;
	public static final String TASKSINGLEOID="taskSingleOid";
	/** 对应字段:taskSingleOid 任务计划单oid*/
	private String taskSingleOid;
	/**
	 * No check ties the actual dates to each other or to the planned dates; either may be null or
	 * fall in any order.
	 */
	public static final String REALBEGINDATE="realBeginDate";
	/** 对应字段:realBeginDate 实际开始时间*/
	
	private Date realBeginDate;
	public static final String REALENDDATE="realEndDate";
	/** 对应字段:realEndDate 实际结束时间*/
	
	private Date realEndDate;
	public static final String FINALLYREMARK="finallyRemark";
	/** 对应字段:finallyRemark 7.最终完成情况
8.原因简述*/
	private String finallyRemark;
	/**
	 * Starts at BigDecimal.ZERO rather than null, so a fresh line can be summed without a null
	 * check.
	 */
	public static final String ASSESSSCORE="assessScore";
	/** 对应字段:assessScore 8.完成状况评定分*/
	
	private BigDecimal assessScore=BigDecimal.ZERO;
	/**
	 * Holds the plan line object itself, not an id string. The planned fields on this class are
	 * separate copies and are not refreshed from it.
	 */
	public static final String STAFFMONTHPLANLINE="staffMonthPlanLine";
	/** 对应字段:staffMonthPlanLine 本月计划明细oid*/
	
	private StaffMonthPlanLineVO staffMonthPlanLine;
	/**
	 * A back-reference to the owning summary header. The setter does not add this line to the
	 * header.
	 */
	private StaffMonthSummaryVO parent;
	
	public static final String REMARK="remark";
	/** 对应字段:remark 备注*/
	
	private String remark;
	public static final String ATTENTIONTYPE="attentionType";
	/** 对应字段:attentionType 关注度*/
	private AttentionTypeVO attentionType;
	/**
	 * The constant name ends in DATA but its value is "expecteEndDate", the real property name;
	 * match on the value, not the constant name.
	 */
	public static final String EXPECTEENDDATA="expecteEndDate";
	/** 对应字段:expecteEndDate 预计完成日期*/
	private Date expecteEndDate;
	/**
	 * A raw Set, so nothing constrains its element type. The getter returns this same set, so
	 * changes made through it alter this line.
	 */
	public static final String CHECKPERSON="checkPerson";
	/** 对应字段:checkPerson 检查人*/
	private Set checkPerson;
	public static final String ASSIGNEDPERSON="assignedPerson";
	/** 对应字段:assignedPerson 指派人*/
	private StaffVO assignedPerson;
	
	/**
	 * An int defaulting to 0, so a line whose delay was never set reads as zero days.
	 */
	public static final String DELAY="delay";
	/** 对应字段:delay 延期天数*/
	
	private int delay;
	
	public boolean isAssess() {
		return assess;
	}
	public void setAssess(boolean assess) {
		this.assess = assess;
	}
	public String getProject() {
		return project;
	}
	public void setProject(String project) {
		this.project = project;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getControlLevel() {
		return controlLevel;
	}
	public void setControlLevel(String controlLevel) {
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
	public int getWeight() {
		return weight;
	}
	public void setWeight(int weight) {
		this.weight = weight;
	}
	public String getTaskSingleOid() {
		return taskSingleOid;
	}
	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}
	public Date getRealBeginDate() {
		return realBeginDate;
	}
	public void setRealBeginDate(Date realBeginDate) {
		this.realBeginDate = realBeginDate;
	}
	public Date getRealEndDate() {
		return realEndDate;
	}
	public void setRealEndDate(Date realEndDate) {
		this.realEndDate = realEndDate;
	}
	public String getFinallyRemark() {
		return finallyRemark;
	}
	public void setFinallyRemark(String finallyRemark) {
		this.finallyRemark = finallyRemark;
	}
	public BigDecimal getAssessScore() {
		return assessScore;
	}
	/**
	 * Accepts null and replaces the ZERO default, so code doing arithmetic on getAssessScore must
	 * allow for null once this has been called.
	 */
	public void setAssessScore(BigDecimal assessScore) {
		this.assessScore = assessScore;
	}
	public StaffMonthPlanLineVO getStaffMonthPlanLine() {
		return staffMonthPlanLine;
	}
	/**
	 * Stores the reference only. It does not copy name, dates, weight or other planned values into
	 * this line, so those setters must be called separately.
	 */
	public void setStaffMonthPlanLine(StaffMonthPlanLineVO staffMonthPlanLine) {
		this.staffMonthPlanLine = staffMonthPlanLine;
	}
	public StaffMonthSummaryVO getParent() {
		return parent;
	}
	public void setParent(StaffMonthSummaryVO parent) {
		this.parent = parent;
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
	public int getDelay() {
		return delay;
	}
	public void setDelay(int delay) {
		this.delay = delay;
	}
	
	/**
	 * The value of this constant is "planType", matching the field and its accessors.
	 */
	public static final String TYPEPLAN="planType";
	/** 对应字段:planType 计划类型*/
	private short planType=-1;
	
	/**
	 * Returns -1 until setPlanType is called, the same default the plan line uses, so callers
	 * should test for -1 before treating the value as a set type.
	 */
	public short getPlanType() {
		return planType;
	}
	public void setPlanType(short planType) {
		this.planType = planType;
	}
	
	/**
	 * An int that defaults to 0; setProgress stores any value without limiting it to a range.
	 */
	public static final String PROGRESS="progress";
	/** 对应字段:progress 本月完成进度*/
	private int progress;
	
	public int getProgress() {
		return progress;
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	
	
}
