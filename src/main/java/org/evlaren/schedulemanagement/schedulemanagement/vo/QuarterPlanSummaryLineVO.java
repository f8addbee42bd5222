/*
 * Holds one detail row of a quarter plan summary: a planned task with its code, name, content,
 * result standard, planned and actual dates, weight, progress, completion rate and remarks, along
 * with assessment flags and links to a project, a task type, and sets of people and departments.
 * It extends HdVoucherDetailVO and points back to its header QuarterPlanSummaryVO through parent,
 * which the caller has to set. It stores a quarter plan edit line only as an OID string, not as an
 * object. Every field except parent has a public constant whose text equals the field name, and
 * the accessors only read and write fields.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class QuarterPlanSummaryLineVO extends HdVoucherDetailVO{
	   public static final String CONTROLLEVEL = "controlLevel";
	    /**管控级别 */
		private short controlLevel = -1;
		
		public static final String COORDEPART = "coorDepart";
		/**协调部门 */
		private Set coorDepart;
		
		public static final String TASKNAME = "taskName";
		/**计划名称 */
		private String taskName;
		
		public static final String PROGRESS = "progress";
		/**进展情况 0 */
		private int progress;
		
		public static final String TASKTYPE = "taskType";
		/**专项工作类别 */
		private SpecializedPlanTypeVO taskType;
		
		public static final String PROGRESSSTATUS = "progressStatus";
		/**状态 */
		private short progressStatus = -1;
		
		public static final String REMARK = "remark";
		/**计划事项备注 */
		private String remark;
		
		public static final String GROUPIMPORT = "groupImport";
		/**是否集团考核 */
		private boolean groupImport;
		
		public static final String DEPARTIMPORT = "departImport";
		/**是否公司考核 */
		private boolean departImport;
		
		/**
		 * The accessors are isIsHost and setIsHost, which JavaBeans introspection reads as a
		 * boolean property named isHost, matching the ISHOST constant.
		 */
		public static final String ISHOST = "isHost";
		/**是否主要工作 */
		private boolean isHost;
		
		public static final String PLANTYPE = "planType";
		/**类别 */
		private short planType = -1;
		
		public static final String ASSESS = "assess";
		/**是否考核 */
		private boolean assess;
		
		public static final String PROJECT = "project";
		private ProjectVO project;
		
		public static final String TASKCODE = "taskCode";
		/**计划编号 */
		private String taskCode;
		
		public static final String TASKCONTENT = "taskContent";
		/**计划内容 */
		private String taskContent;
		
		public static final String TASKRESULTSTANDARD = "taskResultStandard";
		/**结果指标要求 */
		private String taskResultStandard;
		
		public static final String RESPONSEPEOPLE = "responsePeople";
		/**责任人 */
		private Set responsePeople;
		
		public static final String PLANBEGINDATE = "planBeginDate";
		/**计划开始时间 */
		private Date planBeginDate;
		
		public static final String WEIGHT = "weight";
		/**权重系数 */
		private int weight;
		
		public static final String PLANENDDATE = "planEndDate";
		/**计划结束时间 */
		private Date planEndDate;
		
		public static final String REALBEGINDATE = "realBeginDate";
		/**实际开始时间 */
		private Date realBeginDate;
		
		public static final String REALENDDATE = "realEndDate";
		/**实际完成日期 */
		private Date realEndDate;
		
		public static final String PROCESS = "process";
		/**推进落实情况 */
		private String process;
		
		public static final String ISPROJECT = "isProject";
		/**是否项目 */
		private boolean isProject;
		
		public static final String FINALLYPERCENT = "finallyPercent";
		/**最终完成率 */
		private BigDecimal finallyPercent = BigDecimal.ZERO;
		
		public static final String FINALLYREMARK = "finallyRemark";
		/**最终完成情况 */
		private String finallyRemark;
		
		public static final String GRADE = "grade";
		/**层级 */
		private int grade;
		
		/**
		 * parent has no name constant and is not filled in automatically. It stays null until
		 * setParent is called, and the getter returns that same reference.
		 */
		private QuarterPlanSummaryVO parent;

		public short getControlLevel() {
			return controlLevel;
		}

		public void setControlLevel(short controlLevel) {
			this.controlLevel = controlLevel;
		}

		public Set getCoorDepart() {
			return coorDepart;
		}

		public void setCoorDepart(Set coorDepart) {
			this.coorDepart = coorDepart;
		}

		public String getTaskName() {
			return taskName;
		}

		public void setTaskName(String taskName) {
			this.taskName = taskName;
		}

		public int getProgress() {
			return progress;
		}

		public void setProgress(int progress) {
			this.progress = progress;
		}

		public SpecializedPlanTypeVO getTaskType() {
			return taskType;
		}

		public void setTaskType(SpecializedPlanTypeVO taskType) {
			this.taskType = taskType;
		}

		public short getProgressStatus() {
			return progressStatus;
		}

		public void setProgressStatus(short progressStatus) {
			this.progressStatus = progressStatus;
		}

		public String getRemark() {
			return remark;
		}

		public void setRemark(String remark) {
			this.remark = remark;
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

		public boolean isIsHost() {
			return isHost;
		}

		public void setIsHost(boolean isHost) {
			this.isHost = isHost;
		}

		public short getPlanType() {
			return planType;
		}

		public void setPlanType(short planType) {
			this.planType = planType;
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

		public String getTaskCode() {
			return taskCode;
		}

		public void setTaskCode(String taskCode) {
			this.taskCode = taskCode;
		}

		public String getTaskContent() {
			return taskContent;
		}

		public void setTaskContent(String taskContent) {
			this.taskContent = taskContent;
		}

		public String getTaskResultStandard() {
			return taskResultStandard;
		}

		public void setTaskResultStandard(String taskResultStandard) {
			this.taskResultStandard = taskResultStandard;
		}

		public Set getResponsePeople() {
			return responsePeople;
		}

		/**
		 * Stores the given Set reference itself, so later changes made through the caller's
		 * reference show up in this row.
		 */
		public void setResponsePeople(Set responsePeople) {
			this.responsePeople = responsePeople;
		}

		public Date getPlanBeginDate() {
			return planBeginDate;
		}

		public void setPlanBeginDate(Date planBeginDate) {
			this.planBeginDate = planBeginDate;
		}

		public int getWeight() {
			return weight;
		}

		public void setWeight(int weight) {
			this.weight = weight;
		}

		public Date getPlanEndDate() {
			return planEndDate;
		}

		public void setPlanEndDate(Date planEndDate) {
			this.planEndDate = planEndDate;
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
		 * Follows the same isIs naming as isIsHost, giving the bean property isProject that
		 * matches the ISPROJECT constant.
		 */
		public boolean isIsProject() {
			return isProject;
		}

		public void setIsProject(boolean isProject) {
			this.isProject = isProject;
		}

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

		public int getGrade() {
			return grade;
		}

		public void setGrade(int grade) {
			this.grade = grade;
		}

		public QuarterPlanSummaryVO getParent() {
			return parent;
		}

		public void setParent(QuarterPlanSummaryVO parent) {
			this.parent = parent;
		}

	   /**
	    * The edit line is kept as a plain OID string, so reading this row loads no edit line
	    * object. The field is null until set.
	    */
	   public static final String QUARTERPLANEDITLINEOID = "quarterPlanEditLineOID";
		/**季度重点计划编制明细OID */
		private String quarterPlanEditLineOID;
		
		public String getQuarterPlanEditLineOID() {
			return quarterPlanEditLineOID;
		}

		public void setQuarterPlanEditLineOID(String quarterPlanEditLineOID) {
			this.quarterPlanEditLineOID = quarterPlanEditLineOID;
		}


}
