/*
 * Holds one flat row that joins a staff member's monthly plan header values (responsible person
 * and department, plan year and month) with the values of a single planned task and how that task
 * is tracking: actual begin and end dates, accumulated progress, status codes, assessment score
 * and feedback state. Every property is a plain field with a getter and setter and no checks, so
 * any value, including null, is stored as given. Each property is paired with a public String
 * constant holding its name, for code that refers to properties by name rather than through the
 * accessors.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Adds only state and accessors on top of GeneralDataVO; no method here computes, converts or
 * validates a value.
 */
public class StaffMonthPlanBookVO extends GeneralDataVO{
	
	/**
	 * Each constant's value equals the name of the property it sits beside, letter for letter, so
	 * a lookup by string and the getter reach the same field; renaming a field without its
	 * constant would split the two.
	 */
	public static final String RESPONSEPEOPLE="responsePeople";
	/** 对应字段:responsePeople 责任人*/
	private StaffVO responsePeople;
	/**
	 * planYear has no initializer, so it reads 0 until set; unlike the short codes in this class,
	 * it has no -1 marker for an unset value.
	 */
	public static final String PLANYEAR="planYear";
	/** 对应字段:planYear 月计划年*/
	private int planYear;
	/**
	 * planMonth starts at -1 rather than 0, so a new instance reports -1 until setPlanMonth runs;
	 * a primitive short cannot be null, and -1 lies outside any month number. The same -1 start
	 * holds for controlLevel, operationStatus, progressStatus, feedbackStatus and planType.
	 */
	public static final String PLANMONTH="planMonth";
	/** 对应字段:planMonth 月计划月*/
	private short planMonth=-1;
	public static final String ASSESS="assess";
	/** 对应字段:assess 纳入考核*/
	private boolean assess;		//是否纳入绩效考核
	public static final String PROJECT="project";
	/** 对应字段:project 所属工程*/
	private ProjectVO project;
	public static final String CODE="code";
	/** 对应字段:code 序号*/
	private String code;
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
	 * weight also reads 0 until set, which looks the same as an explicit zero weight.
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
	public static final String TASKSINGLEOID="taskSingleOid";
	/** 对应字段:taskSingleOid 任务计划单oid*/
	private String taskSingleOid;
	public static final String OPERATIONSTATUS="operationStatus";
	/** 对应字段:operationStatus 作业状态*/
	private short operationStatus=-1;	//作业状态
	public static final String REALBEGINDATE="realBeginDate";
	/** 对应字段:realBeginDate 实际开始时间*/
	private Date realBeginDate;
	public static final String REALENDDATE="realEndDate";
	/** 对应字段:realEndDate 实际结束时间*/
	private Date realEndDate;
	/**
	 * progress starts as BigDecimal.ZERO, so getProgress returns a non-null value on a new
	 * instance; setProgress accepts null and will replace it, after which callers get null back.
	 */
	public static final String PROGRESS="progress";
	/** 对应字段:progress 累计进度*/
	private BigDecimal progress=BigDecimal.ZERO;	//累计进度
	public static final String PROGRESSSTATUS="progressStatus";
	/** 对应字段:progressStatus 本月进度状态*/
	private short progressStatus=-1;
	public static final String RESPONSEDEPART="responseDepart";
	/** 对应字段:responseDepart 责任部门*/
	private DepartmentVO responseDepart;	
	public static final String FINALLYREMARK="finallyRemark";
	/** 对应字段:finallyRemark 最终备注*/
    private String finallyRemark;
	public static final String SOURCE="source";
	/** 对应字段:source 来源*/
	private String source;
	public static final String PROJECTNAME="projectName";
	/** 对应字段:projectName 附属工程*/
	private String projectName;
	public static final String CONTROLNAME="controlName";
	/** 对应字段:controlName 控制单元*/
	private String controlName;	//工程部位及控制内容
	public static final String TASKTYPE="taskType";
	/** 对应字段:taskType 专业类型*/
	private SpecializedPlanTypeVO taskType;
	

	
	public StaffVO getResponsePeople() {
		return responsePeople;
	}
	public void setResponsePeople(StaffVO responsePeople) {
		this.responsePeople = responsePeople;
	}
	public int getPlanYear() {
		return planYear;
	}
	public void setPlanYear(int planYear) {
		this.planYear = planYear;
	}
	public short getPlanMonth() {
		return planMonth;
	}
	public void setPlanMonth(short planMonth) {
		this.planMonth = planMonth;
	}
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
	/**
	 * java.sql.Date is mutable and the setter keeps the caller's object itself, so changing that
	 * Date afterwards also changes what this getter returns; the same holds for every other Date
	 * field here.
	 */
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
	public String getTaskSingleOid() {
		return taskSingleOid;
	}
	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}
	public short getOperationStatus() {
		return operationStatus;
	}
	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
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
	public BigDecimal getProgress() {
		return progress;
	}
	public void setProgress(BigDecimal progress) {
		this.progress = progress;
	}
	public short getProgressStatus() {
		return progressStatus;
	}
	public void setProgressStatus(short progressStatus) {
		this.progressStatus = progressStatus;
	}
	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}
	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}
	
	
	public String getFinallyRemark() {
		return finallyRemark;
	}
	public void setFinallyRemark(String finallyRemark) {
		this.finallyRemark = finallyRemark;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public String getControlName() {
		return controlName;
	}
	public void setControlName(String controlName) {
		this.controlName = controlName;
	}
	public SpecializedPlanTypeVO getTaskType() {
		return taskType;
	}
	public void setTaskType(SpecializedPlanTypeVO taskType) {
		this.taskType = taskType;
	}
	/**
	 * assessScore begins at BigDecimal.ZERO, like progress, so a row that was never scored reads
	 * as zero rather than null.
	 */
	public static final String ASSESSSCORE="assessScore";
	/** 对应字段:assessScore 完成状况评定分*/
	private BigDecimal assessScore=BigDecimal.ZERO;
	public static final String ATTENTIONTYPE="attentionType";
	/** 对应字段:attentionType 关注度*/
	private AttentionTypeVO attentionType;
	/**
	 * The constant is spelled EXPECTEENDDATA, but its value is "expecteEndDate", which matches the
	 * field and accessor names; lookups by name must use the value, not the constant's own
	 * spelling.
	 */
	public static final String EXPECTEENDDATA="expecteEndDate";
	/** 对应字段:expecteEndDate 预计完成日期*/
	private Date expecteEndDate;
	/**
	 * checkPerson is a raw Set, so the compiler fixes no element type; the setter keeps the
	 * caller's Set instance, and changes made through either reference are shared.
	 */
	public static final String CHECKPERSON="checkPerson";
	/** 对应字段:checkPerson 检查人*/
	private Set checkPerson;
	public static final String ASSIGNEDPERSON="assignedPerson";
	/** 对应字段:assignedPerson 指派人*/
	private StaffVO assignedPerson;
	public BigDecimal getAssessScore() {
		return assessScore;
	}
	public void setAssessScore(BigDecimal assessScore) {
		this.assessScore = assessScore;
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
	
	public static final String FEEDBACKSTATUS="feedbackStatus";
	/** 对应字段:feedbackStatus 反馈状态*/
	private short feedbackStatus=-1;
	
	public short getFeedbackStatus() {
		return feedbackStatus;
	}
	public void setFeedbackStatus(short feedbackStatus) {
		this.feedbackStatus = feedbackStatus;
	}
	/**
	 * Named PLANTYPE here, while StaffMonthPlanLineVO names its constant for the same "planType"
	 * string TYPEPLAN; both hold identical values.
	 */
	public static final String PLANTYPE="planType";
	/** 对应字段:planType 计划性质*/
	private short planType=-1;

	public short getPlanType() {
		return planType;
	}
	public void setPlanType(short planType) {
		this.planType = planType;
	}
	
	/**
	 * index is the only int in this class with an explicit initializer, 0, which is also Java's
	 * default, so a row that was never indexed and a row at index 0 look the same.
	 */
	public static final String INDEX="index";
	/** 对应字段:index 月计划索引*/
	private int index=0;
	
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	
}
