/*
 * Holds one work item line of a quarter plan adjustment: its flags, codes, plan and actual dates,
 * responsible people, cooperating departments, weight and status, plus a back reference to its
 * QuarterPlanAdjustVO header. Every setter assigns its argument as given, with no checks, so null
 * or out-of-range values are stored unchanged. Most fields have a public constant holding the
 * field's property name as a string, so code can name a property by key instead of by literal. The
 * header keeps its lines in a collection of its own, and nothing in this class adds the line to it
 * or sets the parent link.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class QuarterPlanAdjustLineVO extends HdVoucherDetailVO {

	/**
	 * 是否提交到上级
	 */
	public static final String PUTFORWARD = "putForward";
	private boolean putForward;

	public boolean isPutForward() {
		return putForward;
	}

	public void setPutForward(boolean putForward) {
		this.putForward = putForward;
	}

	public static final String REMARK = "remark";
	/**
	 * 备注
	 */
	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public static final String PLANTYPE = "planType";
	/**
	 * Starts at -1 rather than short's default of 0, so a line whose plan type was never set reads
	 * -1; controlLevel and operationStatus below follow the same pattern.
	 */
	private short planType = -1;

	public short getPlanType() {
		return planType;
	}

	public void setPlanType(short planType) {
		this.planType = planType;
	}

	public static final String ISHOST = "isHost";
	// 是否主要计划
	private boolean isHost;

	/**
	 * Under JavaBeans naming, the pair isIsHost/setIsHost gives the property name isHost, which is
	 * what ISHOST holds; renaming the getter to isHost would change the property to host.
	 */
	public boolean isIsHost() {
		return isHost;
	}

	public void setIsHost(boolean isHost) {
		this.isHost = isHost;
	}

	public static final String GROUPIMPORT = "groupImport";
	// 是否集团重大计划
	private boolean groupImport;

	public boolean isGroupImport() {
		return groupImport;
	}

	public void setGroupImport(boolean groupImport) {
		this.groupImport = groupImport;
	}

	public static final String ASSESS = "assess";
	// 是否考核
	private boolean assess;

	public boolean isAssess() {
		return assess;
	}

	public void setAssess(boolean assess) {
		this.assess = assess;
	}

	public static final String DEPARTIMPORT = "departImport";
	// 是否部门重大计划
	private boolean departImport;

	public boolean isDepartImport() {
		return departImport;
	}

	public void setDepartImport(boolean departImport) {
		this.departImport = departImport;
	}

	public static final String CODE = "code";
	// 计划编号
	private String code;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public static final String TASKCONTENT = "taskContent";
	// 工作项
	private String taskContent;

	public String getTaskContent() {
		return taskContent;
	}

	public void setTaskContent(String taskContent) {
		this.taskContent = taskContent;
	}

	public static final String PROJECT = "project";
	// 项目
	private ProjectVO project;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public static final String STANDARD = "standard";
	// 工作标准
	private String standard;

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	/**
	 * Raw Set, so the element type is not fixed here and callers must cast what they read;
	 * setResponsePeople does not update responsePeopleName, so the two are set separately.
	 */
	public static final String RESPONSEPEOPLE = "responsePeople";
	/**
	 * 责任人
	 */
	private Set responsePeople;

	public Set getResponsePeople() {
		return responsePeople;
	}

	public void setResponsePeople(Set responsePeople) {
		this.responsePeople = responsePeople;
	}

	/**
	 * Starts at 0; the header's weightSum is a separate stored value, and nothing in this class
	 * adds to it.
	 */
	public static final String WEIGHT = "weight";
	/**
	 * 权重
	 */
	private int weight = 0;

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
	}

	/**
	 * The plan and actual dates are java.sql.Date, the JDBC type for SQL DATE, rather than
	 * java.util.Date.
	 */
	public static final String PLANBEGINDATE = "planBeginDate";
	// 计划开始时间
	private Date planBeginDate;

	public Date getPlanBeginDate() {
		return planBeginDate;
	}

	public void setPlanBeginDate(Date planBeginDate) {
		this.planBeginDate = planBeginDate;
	}

	public static final String PLANENDDATE = "planEndDate";
	// 计划结束时间
	private Date planEndDate;

	public Date getPlanEndDate() {
		return planEndDate;
	}

	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}

	public static final String REALBEGINDATE = "realBeginDate";
	// 实际开始时间
	private Date realBeginDate;

	public Date getRealBeginDate() {
		return realBeginDate;
	}

	public void setRealBeginDate(Date realBeginDate) {
		this.realBeginDate = realBeginDate;
	}

	/**
	 * Raw Set like responsePeople, so the element type is unchecked and callers cast on read.
	 */
	public static final String COORDEPART = "coorDepart";
	// 协同部门
	private Set coorDepart;

	public Set getCoorDepart() {
		return coorDepart;
	}

	public void setCoorDepart(Set coorDepart) {
		this.coorDepart = coorDepart;
	}

	public static final String REALENDDATE = "realEndDate";
	// 实际结束时间
	private Date realEndDate;

	public Date getRealEndDate() {
		return realEndDate;
	}

	public void setRealEndDate(Date realEndDate) {
		this.realEndDate = realEndDate;
	}

	public static final String PROCESS = "process";
	// 过程说明
	private String process;

	public String getProcess() {
		return process;
	}

	public void setProcess(String process) {
		this.process = process;
	}

	/**
	 * Holds an id as a plain String instead of an object reference, so nothing here resolves it or
	 * checks that it points at an existing line; taskSingleOid below works the same way.
	 */
	public static final String MONTHPLANEDITLINEOID = "monthPlanEditLineOid";
	// 月度计划编制工作oid
	private String monthPlanEditLineOid;

	public String getMonthPlanEditLineOid() {
		return monthPlanEditLineOid;
	}

	public void setMonthPlanEditLineOid(String monthPlanEditLineOid) {
		this.monthPlanEditLineOid = monthPlanEditLineOid;
	}

	public static final String CONTROLLEVEL = "controlLevel";
	// 是否关键控制点
	private short controlLevel = -1;

	public short getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	public static final String NAME = "name";
	// 工作名称
	private String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public static final String TASKTYPE = "taskType";
	// 任务类型
	private SpecializedPlanTypeVO taskType;

	public SpecializedPlanTypeVO getTaskType() {
		return taskType;
	}

	public void setTaskType(SpecializedPlanTypeVO taskType) {
		this.taskType = taskType;
	}

	public static final String CLASSCODE = "classCode";
	// 分类编码
	private String classCode;

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public static final String TASKSINGLEOID = "taskSingleOid";
	// 周计划的oid
	private String taskSingleOid;

	public String getTaskSingleOid() {
		return taskSingleOid;
	}

	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}
	
	public static final String OPERATIONSTATUS = "operationStatus";
	// 运行状态
	private short operationStatus = -1;

	public short getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}

	/**
	 * Back reference to the header; it has no key constant and stays null until setParent is
	 * called.
	 */
	private QuarterPlanAdjustVO parent;

	public QuarterPlanAdjustVO getParent() {
		return parent;
	}

	public void setParent(QuarterPlanAdjustVO parent) {
		this.parent = parent;
	}
	
	/**
	 * Has no key constant and no initialiser, so it reads 0 until set, unlike planType,
	 * controlLevel and operationStatus, which start at -1.
	 */
	private short type;

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}
	/**
	 * Text form of the responsible people, kept next to the responsePeople set; setting one leaves
	 * the other unchanged.
	 */
	public static final String RESPONSEPEOPLENAME = "responsePeopleName";
	
	private String responsePeopleName;

	public String getResponsePeopleName() {
		return responsePeopleName;
	}

	public void setResponsePeopleName(String responsePeopleName) {
		this.responsePeopleName = responsePeopleName;
	}
}
