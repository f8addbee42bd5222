/*
 * Holds one row of a quarter standing book: a planned task with code, name, content, standard,
 * dates, weight, progress and completion, assessment flags, classification fields and links to a
 * project, a task type, and sets of people and departments. It extends HdVoucherDetailVO and
 * refers back to its header QuarterStandingBookVO through parent, which the caller sets. Besides
 * the Set of responsible people, it keeps a separate responsePeopleName string. It records a task
 * OID and a source OID as strings rather than object references. Every field except parent has a
 * constant equal to its name, and the accessors only read and write fields.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class QuarterStandingBookLineVO extends HdVoucherDetailVO{
	/**
	 * responsePeopleName is independent of the responsePeople Set; setting one leaves the other
	 * unchanged, so nothing here keeps the two in agreement.
	 */
	public static final String RESPONSEPEOPLENAME = "responsePeopleName";
	/**责任人 */
	private String responsePeopleName;
	
	public static final String PROGRESS = "progress";
	/**进展情况 0 */
	private int progress;
	
	public static final String PROGRESSSTATUS = "progressStatus";
	/**状态 */
	private short progressStatus = -1;
	
	public static final String PLANTYPE = "planType";
	/**类别 */
	private short planType = -1;
	
	public static final String ISHOST = "isHost";
	/**是否重点 */
	private boolean isHost;
	
	public static final String GROUPIMPORT = "groupImport";
	/**集团考核 */
	private boolean groupImport;
	
	public static final String DEPARTIMPORT = "departImport";
	/**公司考核 */
	private boolean departImport;
	
	public static final String ASSESS = "assess";
	/**是否考核 */
	private boolean assess;
	
	public static final String CODE = "code";
	/**计划编号 */
	private String code;
	
	public static final String PROJECT = "project";
	/**所属项目 */
	private ProjectVO project;
	
	public static final String STANDARD = "standard";
	/**结果指标要求 */
	private String standard;
	
	public static final String RESPONSEPEOPLE = "responsePeople";
	/**责任人 */
	private Set responsePeople;
	
	public static final String TASKCONTENT = "taskContent";
	/**计划内容 */
	private String taskContent;
	
	public static final String PLANBEGINDATE = "planBeginDate";
	/**计划开始时间 */
	private Date planBeginDate;
	
	public static final String PLANENDDATE = "planEndDate";
	/**计划结束时间 */
	private Date planEndDate;
	
	public static final String WEIGHT = "weight";
	/**权重系数 */
	private int weight;
	
	public static final String REALBEGINDATE = "realBeginDate";
	/**实际开始时间 */
	private Date realBeginDate;
	
	public static final String REALENDDATE = "realEndDate";
	/**实际完成日期 */
	private Date realEndDate;
	
	public static final String PROCESS = "process";
	/**推进落实情况 */
	private String process;
	
	public static final String FINALLYPERCENT = "finallyPercent";
	/**最终完成率 */
	private BigDecimal finallyPercent;
	
	public static final String FINALLYREMARK = "finallyRemark";
	/**最终完成情况 */
	private String finallyRemark;
	
	public static final String TTYPE = "tType";
	/**允许转入层级 */
	private short tType = -1;
	
	public static final String GRADE = "grade";
	/**层级 */
	private int grade;
	
	public static final String TASKSINGLEOID = "taskSingleOid";
	/**计划OID */
	private String taskSingleOid;
	
	public static final String SRCOID = "srcOid";
	/**来源单据 */
	private String srcOid;
	
	public static final String EVALUATEGRADE = "evaluateGrade";
	/**允许转入层级（评价使用） */
	private int evaluateGrade;
	
	public static final String PUTFORWARD = "putForward";
	/**是否提前完成 */
	private boolean putForward;
	
	public static final String COORDEPART = "coorDepart";
	/**协调部门 */
	private Set coorDepart;
	
	public static final String NAME = "name";
	/**计划名称 */
	private String name;
	
	public static final String TASKTYPE = "taskType";
	/**专项计划类型 */
	private SpecializedPlanTypeVO taskType;
	
	public static final String CONTROLLEVEL = "controlLevel";
	/**管控级别 */
	private short controlLevel = -1;
	
	public static final String CLASSCODE = "classCode";
	/**分类代码 */
	private String classCode;
	
	public static final String OPERATIONSTATUS = "operationStatus";
	/**操作状态 */
	private short operationStatus = -1;
	
	/**
	 * parent has no name constant and is not set by the row itself. It stays null until setParent
	 * is called.
	 */
	private QuarterStandingBookVO parent;

	public String getResponsePeopleName() {
		return responsePeopleName;
	}

	public void setResponsePeopleName(String responsePeopleName) {
		this.responsePeopleName = responsePeopleName;
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public short getProgressStatus() {
		return progressStatus;
	}

	public void setProgressStatus(short progressStatus) {
		this.progressStatus = progressStatus;
	}

	public short getPlanType() {
		return planType;
	}

	public void setPlanType(short planType) {
		this.planType = planType;
	}

	/**
	 * isIsHost and setIsHost give the JavaBeans property isHost, matching the ISHOST constant.
	 */
	public boolean isIsHost() {
		return isHost;
	}

	public void setIsHost(boolean isHost) {
		this.isHost = isHost;
	}

	public boolean isGroupImport() {
		return groupImport;
	}

	public void setGroupImport(boolean groupImport) {
		this.groupImport = groupImport;
	}

	public boolean isDepartImport() {
		return departImport;
	}

	public void setDepartImport(boolean departImport) {
		this.departImport = departImport;
	}

	public boolean isAssess() {
		return assess;
	}

	public void setAssess(boolean assess) {
		this.assess = assess;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public Set getResponsePeople() {
		return responsePeople;
	}

	/**
	 * Keeps the caller's Set reference rather than a copy made here, so later changes to that set
	 * are visible through this row.
	 */
	public void setResponsePeople(Set responsePeople) {
		this.responsePeople = responsePeople;
	}

	public String getTaskContent() {
		return taskContent;
	}

	public void setTaskContent(String taskContent) {
		this.taskContent = taskContent;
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

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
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

	public String getProcess() {
		return process;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	/**
	 * Can return null, because finallyPercent starts unset.
	 */
	public BigDecimal getFinallyPercent() {
		return finallyPercent;
	}

	public void setFinallyPercent(BigDecimal finallyPercent) {
		this.finallyPercent = finallyPercent;
	}

	public String getFinallyRemark() {
		return finallyRemark;
	}

	public void setFinallyRemark(String finallyRemark) {
		this.finallyRemark = finallyRemark;
	}

	public short getTType() {
		return tType;
	}

	public void setTType(short tType) {
		this.tType = tType;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public String getTaskSingleOid() {
		return taskSingleOid;
	}

	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}

	public String getSrcOid() {
		return srcOid;
	}

	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}

	public int getEvaluateGrade() {
		return evaluateGrade;
	}

	public void setEvaluateGrade(int evaluateGrade) {
		this.evaluateGrade = evaluateGrade;
	}

	public boolean isPutForward() {
		return putForward;
	}

	public void setPutForward(boolean putForward) {
		this.putForward = putForward;
	}

	/**
	 * Returns the raw coorDepart Set as stored, or null if it was never set.
	 */
	public Set getCoorDepart() {
		return coorDepart;
	}

	public void setCoorDepart(Set coorDepart) {
		this.coorDepart = coorDepart;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SpecializedPlanTypeVO getTaskType() {
		return taskType;
	}

	public void setTaskType(SpecializedPlanTypeVO taskType) {
		this.taskType = taskType;
	}

	public short getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public short getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}

	public QuarterStandingBookVO getParent() {
		return parent;
	}

	public void setParent(QuarterStandingBookVO parent) {
		this.parent = parent;
	}

}
