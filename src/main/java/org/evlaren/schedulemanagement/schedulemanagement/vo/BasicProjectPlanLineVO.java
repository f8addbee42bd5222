/*
 * Holds the data of one line in a project plan: planned, real and expected dates, duration and its
 * display text, progress and status codes, responsible people and departments, score and KPI
 * values, and the line's position in a tree (struid, wbs, layerSum, leaf flag). Most members are
 * plain get and set pairs over private fields. Several IBasePlanVO-style overrides are aliases
 * onto those same fields, so writing through either name changes one value. Three collections
 * (project references, front tasks and calendar events) have no field here and go through the
 * inherited getLine and setLine by name. No call order is required.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.schedulemanagement.constant.StandardPeroidCon;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * The public String constants give the property names of the fields declared beside them, so code
 * that addresses properties by name can use them instead of literals.
 */
public class BasicProjectPlanLineVO extends HdVoucherDetailVO implements IPDataVO, IBasePlanVO {
	/**
	 * 
	 * 项目信息
	 * 
	 */
	public static final String PROJECT = "project";
	private IProjectVO project;
	/**
	 * 验收人员(用于绩效考核)
	 */
	public static final String CHECKPERSON = "checkPerson";
	private java.util.Set checkPerson;
	/**
	 * 管理节点(用于绩效)
	 */
	public static final String GROUPMANAGEMENTNODE = "groupManagementNode";
	private GroupManagementNodeVO groupManagementNode;
	/**
	 * 责任人
	 */
	public static final String RESPONSEPEOPLE = "responsePeople";
	private java.util.Set responsePeople;
	/**
	 * 是否关键路径
	 */
	public static final String KEYPATH = "keyPath";
	private boolean keyPath;
	/**
	 * 项目计划作为模板的ID
	 */
	public static final String PROJECTPLANMASTEROID = "projectPlanMasterOid";
	private String projectPlanMasterOid;

	public IProjectVO getProject() {
		return project;
	}

	public void setProject(IProjectVO project) {
		this.project = project;
	}

	/**
	 * 是否叶子节点
	 */
	@Override
	public boolean isLeaf() {
		// Reads the same isLeaf field as isIsLeaf(), so the two accessor pairs always agree.
		return isLeaf;
	}

	/**
	 * 是否叶子节点
	 */
	@Override
	public void setLeaf(boolean leaf) {
		// Writes the field that setIsLeaf() also writes, so whichever of the two is called last
		// decides the value.
		isLeaf = leaf;
	}

	/**
	 * 是否验收计划
	 */
	public static final String MASTER = "master";
	private boolean master;

	public boolean isMaster() {
		return master;
	}

	public void setMaster(boolean master) {
		this.master = master;
	}

	public static final String ASSESS = "assess";
	private boolean assess;

	/**
	 * 总得分
	 */
	public static final String SUMMARYSCORE = "summaryScore";
	/**
	 * The BigDecimal score fields start at BigDecimal.ZERO, so their getters return a number
	 * rather than null until a setter is given null.
	 */
	private java.math.BigDecimal summaryScore = java.math.BigDecimal.ZERO;
	/**
	 * 考核人员
	 */
	public static final String ASSESSPEOPLE = "assessPeople";
	private org.evlaren.system.organization.vo.StaffVO assessPeople;
	/**
	 * 评价得分
	 */
	public static final String EVALUATESCORE = "evaluateScore";
	private java.math.BigDecimal evaluateScore = java.math.BigDecimal.ZERO;
	/**
	 * 验收得分
	 */
	public static final String ASSESSSCORE = "assessScore";
	private java.math.BigDecimal assessScore = java.math.BigDecimal.ZERO;

	/**
	 * 得分绩效分值
	 */
	public static final String SCORE = "score";
	private java.math.BigDecimal score = java.math.BigDecimal.ZERO;

	/**
	 * 反馈状态
	 */
	public static final String BACKFEEDSTATUS = "backFeedStatus";
	/**
	 * Starts at -1 until a setter assigns a code. progressStatus, controlLevel, planType,
	 * operationStatus, oldprogressStatus and specialClass use the same -1 default.
	 */
	private short backFeedStatus = -1;
	/**
	 * 最后反馈日期
	 */
	public static final String LASTBACKFEEDDATE = "lastbackFeedDate";
	private java.sql.Date lastbackFeedDate;

	/**
	 * 管理计划分类
	 */
	public static final String PLANTYPEOID = "planTypeOid";
	private String planTypeOid;
	/**
	 * 编码
	 */
	public static final String CODE = "code";
	private String code;
	/**
	 * 任务名称
	 */
	public static final String NAME = "name";
	private String name;
	/**
	 * 计划权重
	 */
	public static final String WEIGHT = "weight";
	private java.math.BigDecimal weight = java.math.BigDecimal.ZERO;
	/**
	 * 模板标识
	 */
	public static final String WHETHERTEMPLATE = "whetherTemplate";
	private boolean whetherTemplate = false;

	/**
	 * 标准工期单位
	 */
	public static final String STANDARDPEROIDEMU = "standardPeroidEmu";
	/**
	 * Unit code read by getDurationValueStr. The default 1 selects the bare duration number, 2
	 * selects durationText plus a unit name, and any other value gives an empty string.
	 */
	private short standardPeroidEmu = 1;

	/**
	 * 持续工期(天)
	 */
	public static final String DURATION = "duration";
	/**
	 * Whole days as an int. getTimelimit and setTimelimit read and write this same value.
	 */
	private int duration = 0;
	/**
	 * 持续工期显示(天or 小时)
	 */
	public static final String DURATIONTEXT = "durationText";
	/**
	 * Free text for the duration. It is used only when standardPeroidEmu is 2, with a unit name
	 * appended.
	 */
	private String durationText;

	/**
	 * 层次顺序
	 */
	public static final String LAYERSUM = "layerSum";
	private int layerSum;

	/**
	 * 持续工期
	 */
	public static final String DURATIONVALUESTR = "durationValueStr";

	/**
	 * Builds its result from standardPeroidEmu instead of returning the durationValueStr field.
	 * With unit 1 and duration 5 it returns "5". With unit 2 and durationText "3" it returns "3"
	 * followed by StandardPeroidCon.getNameValue(2). Under unit 2, a null durationText is rendered
	 * as the word null by string concatenation.
	 */
	public String getDurationValueStr() {
		String dValueStr = "";
		if (standardPeroidEmu == 1) {
			dValueStr = duration + "";
		} else if (standardPeroidEmu == 2) {
			dValueStr = durationText + StandardPeroidCon.getNameValue(standardPeroidEmu);
		}
		return dValueStr;
	}

	/**
	 * The stored string is not read by getDurationValueStr, so setting it leaves that getter's
	 * result unchanged.
	 */
	public void setDurationValueStr(String str) {
		this.durationValueStr = str;
	}

	private String durationValueStr;

	/**
	 * 计划开始时间
	 */
	public static final String PLANBEGINDATE = "planBeginDate";
	private java.sql.Date planBeginDate;

	/**
	 * 是否关键
	 */
	public static final String ISKEY = "isKey";
	/**
	 * Separate from keyPath. setIsKey and setKeyPath change two different flags.
	 */
	private boolean isKey;
	/**
	 * 是否里程碑
	 */
	public static final String ISMILESTONE = "isMilestone";
	private boolean isMilestone;
	/**
	 * 计划结束日期
	 */
	public static final String PLANENDDATE = "planEndDate";
	private java.sql.Date planEndDate;
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;
	/**
	 * 是否叶结点
	 */
	public static final String ISLEAF = "isLeaf";
	private boolean isLeaf;
	/**
	 * 树形结构标识码
	 */
	public static final String STRUID = "struid";
	/**
	 * Tree structure code. getStruId and setStruId are aliases that read and write this field.
	 */
	private String struid;
	/**
	 * 实际开始时间
	 */
	public static final String REALBEGINDATE = "realBeginDate";
	private java.sql.Date realBeginDate;
	/**
	 * 实际完成时间
	 */
	public static final String REALENDDATE = "realEndDate";
	private java.sql.Date realEndDate;
	/**
	 * 任务进度
	 */
	public static final String PROGRESS = "progress";
	/**
	 * Starts at zero. getFinishProgress converts it to a whole number.
	 */
	private java.math.BigDecimal progress = java.math.BigDecimal.ZERO;
	/**
	 * 进展状态
	 */
	public static final String PROGRESSSTATUS = "progressStatus";
	private short progressStatus = -1;
	/**
	 * 延期
	 */
	public static final String DELAY = "delay";
	private int delay = 0;
	/**
	 * 预计结束日期(用于节点保存结束日期)
	 */
	public static final String EXPECTEENDDATE = "expecteEndDate";
	private java.sql.Date expecteEndDate;

	/**
	 * 管控级别
	 */
	public static final String CONTROLLEVEL = "controlLevel";
	private short controlLevel = -1;
	/**
	 * 负责单位
	 */
	public static final String RESPONSEDEPART = "responseDepart";
	private DepartmentVO responseDepart;
	/**
	 * 考核标准
	 */
	public static final String STANDARD = "standard";
	private String standard;
	/**
	 * 计划分类
	 */
	public static final String PLANTYPE = "planType";
	private short planType = -1;
	// 是否需要反馈
	public static final String BACKFEED = "backFeed";
	private boolean backFeed;

	// 计划分解分类
	public static final String CLASSCODE = "classCode";
	private String classCode;

	@Override
	public String getClassCode() {
		return classCode;
	}

	@Override
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	@Override
	public TaskClassVO getTaskClass() {
		return null;
	}

	@Override
	public void setTaskClass(TaskClassVO taskClass) {
	}

	public static final String TASKSINGLEOID = "taskSingleOid";
	private String taskSingleOid;

	/**
	 * 结果描述
	 */
	public static final String FINALLYREMARK = "finallyRemark";
	private String finallyRemark;

	public String getFinallyRemark() {
		return finallyRemark;
	}

	public void setFinallyRemark(String finallyRemark) {
		this.finallyRemark = finallyRemark;
	}

	@Override
	public String getTaskSingleOid() {
		return taskSingleOid;
	}

	@Override
	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}

	public boolean isBackFeed() {
		return backFeed;
	}

	public void setBackFeed(boolean backFeed) {
		this.backFeed = backFeed;
	}

	/**
	 * 运行状态
	 */
	public static final String OPERATIONSTATUS = "operationStatus";
	private short operationStatus = -1;

	public short getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}

	@Override
	public short getControlLevel() {
		return controlLevel;
	}

	@Override
	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	/**
	 * 计划类型分类
	 */
	public static final String PROJECTPLANTYPE = "projectPlanType";
	/**
	 * Also exposed as the task type through getTaskType and setTaskType.
	 */
	private SpecializedPlanTypeVO projectPlanType;

	public SpecializedPlanTypeVO getProjectPlanType() {
		return projectPlanType;
	}

	public void setProjectPlanType(SpecializedPlanTypeVO projectPlanType) {
		this.projectPlanType = projectPlanType;
	}

	@Override
	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}

	@Override
	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}

	@Override
	public String getStandard() {
		return standard;
	}

	@Override
	public void setStandard(String standard) {
		this.standard = standard;
	}

	public short getPlanType() {
		return planType;
	}

	public void setPlanType(short planType) {
		this.planType = planType;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public java.math.BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(java.math.BigDecimal weight) {
		this.weight = weight;
	}

	@Override
	public java.sql.Date getPlanBeginDate() {
		return planBeginDate;
	}

	@Override
	public void setPlanBeginDate(java.sql.Date planBeginDate) {
		this.planBeginDate = planBeginDate;
	}

	public boolean isIsKey() {
		return isKey;
	}

	public void setIsKey(boolean isKey) {
		this.isKey = isKey;
	}

	public boolean isIsMilestone() {
		return isMilestone;
	}

	public void setIsMilestone(boolean isMilestone) {
		this.isMilestone = isMilestone;
	}

	@Override
	public java.sql.Date getPlanEndDate() {
		return planEndDate;
	}

	@Override
	public void setPlanEndDate(java.sql.Date planEndDate) {
		this.planEndDate = planEndDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getStruid() {
		return struid;
	}

	public void setStruid(String struid) {
		this.struid = struid;
	}

	@Override
	public java.sql.Date getRealBeginDate() {
		return realBeginDate;
	}

	@Override
	public void setRealBeginDate(java.sql.Date realBeginDate) {
		this.realBeginDate = realBeginDate;
	}

	@Override
	public java.sql.Date getRealEndDate() {
		return realEndDate;
	}

	@Override
	public void setRealEndDate(java.sql.Date realEndDate) {
		this.realEndDate = realEndDate;
	}

	public java.math.BigDecimal getProgress() {
		return progress;
	}

	public void setProgress(java.math.BigDecimal progress) {
		this.progress = progress;
	}

	@Override
	public short getProgressStatus() {
		return progressStatus;
	}

	@Override
	public void setProgressStatus(short progressStatus) {
		this.progressStatus = progressStatus;
	}

	/**
	 * Project references have no field in this class. They are kept in the inherited line storage
	 * under the name projectRefence, the same name that getAttachmentProperty returns.
	 */
	public java.util.Collection getProjectRefence() {
		return super.getLine("projectRefence");
	}

	public void setProjectRefence(java.util.Collection projectRefence) {
		setLine("projectRefence", projectRefence);
	}

	/**
	 * The ProjectPlanVO this line points to. Unlike most fields here, it has no property-name
	 * constant.
	 */
	private ProjectPlanVO parent;

	public ProjectPlanVO getParent() {
		return parent;
	}

	public void setParent(ProjectPlanVO parent) {
		this.parent = parent;
	}

	public static final String WBS = "wbs";
	private String wbs;

	public String getWbs() {
		return wbs;
	}

	public void setWbs(String wbs) {
		this.wbs = wbs;
	}

	/**
	 * Names the line collection that holds attachments. It must stay equal to the key used by
	 * getProjectRefence and setProjectRefence, or attachment lookups will reach a different
	 * collection.
	 */
	public String getAttachmentProperty() {
		return "projectRefence";
	}

	/**
	 * 预计结束日期(用于节点保存结束日期)
	 */
	@Override
	public java.sql.Date getExpecteEndDate() {
		return expecteEndDate;
	}

	@Override
	public void setExpecteEndDate(java.sql.Date expecteEndDate) {
		this.expecteEndDate = expecteEndDate;
	}

	@Override
	public java.util.Set getCheckPerson() {
		return checkPerson;
	}

	@Override
	public void setCheckPerson(java.util.Set checkPerson) {
		this.checkPerson = checkPerson;
	}

	public GroupManagementNodeVO getGroupManagementNode() {
		return groupManagementNode;
	}

	public void setGroupManagementNode(GroupManagementNodeVO groupManagementNode) {
		this.groupManagementNode = groupManagementNode;
	}

	@Override
	public java.util.Set getResponsePeople() {
		return responsePeople;
	}

	@Override
	public void setResponsePeople(java.util.Set responsePeople) {
		this.responsePeople = responsePeople;
	}

	public boolean isKeyPath() {
		return keyPath;
	}

	public void setKeyPath(boolean keyPath) {
		this.keyPath = keyPath;
	}

	public String getProjectPlanMasterOid() {
		return projectPlanMasterOid;
	}

	public void setProjectPlanMasterOid(String projectPlanMasterOid) {
		this.projectPlanMasterOid = projectPlanMasterOid;
	}

	public boolean isAssess() {
		return assess;
	}

	public void setAssess(boolean assess) {
		this.assess = assess;
	}

	public java.math.BigDecimal getSummaryScore() {
		return summaryScore;
	}

	public void setSummaryScore(java.math.BigDecimal summaryScore) {
		this.summaryScore = summaryScore;
	}

	public org.evlaren.system.organization.vo.StaffVO getAssessPeople() {
		return assessPeople;
	}

	public void setAssessPeople(org.evlaren.system.organization.vo.StaffVO assessPeople) {
		this.assessPeople = assessPeople;
	}

	public java.math.BigDecimal getEvaluateScore() {
		return evaluateScore;
	}

	public void setEvaluateScore(java.math.BigDecimal evaluateScore) {
		this.evaluateScore = evaluateScore;
	}

	public java.math.BigDecimal getAssessScore() {
		return assessScore;
	}

	public void setAssessScore(java.math.BigDecimal assessScore) {
		this.assessScore = assessScore;
	}

	public java.math.BigDecimal getScore() {
		return score;
	}

	public void setScore(java.math.BigDecimal score) {
		this.score = score;
	}

	public short getBackFeedStatus() {
		return backFeedStatus;
	}

	public void setBackFeedStatus(short backFeedStatus) {
		this.backFeedStatus = backFeedStatus;
	}

	public java.sql.Date getLastbackFeedDate() {
		return lastbackFeedDate;
	}

	public void setLastbackFeedDate(java.sql.Date lastbackFeedDate) {
		this.lastbackFeedDate = lastbackFeedDate;
	}

	public String getPlanTypeOid() {
		return planTypeOid;
	}

	public void setPlanTypeOid(String planTypeOid) {
		this.planTypeOid = planTypeOid;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	/**
	 * 紧前关键展开码
	 * 
	 */
	public static final String BEFORETAXKCODE = "beforeTaxkCode";
	private String beforeTaxkCode;

	public String getBeforeTaxkCode() {
		return beforeTaxkCode;
	}

	public void setBeforeTaxkCode(String beforeTaxkCode) {
		this.beforeTaxkCode = beforeTaxkCode;
	}

	@Override
	public java.util.Set getCoorDepart() {
		return coorDepart;
	}

	@Override
	public void setCoorDepart(java.util.Set coorDepart) {
		this.coorDepart = coorDepart;
	}

	/**
	 * Front-task lines are kept in the inherited line storage under planFrontTaskLine, not in a
	 * field.
	 */
	public java.util.Collection getPlanFrontTaskLine() {
		return super.getLine("planFrontTaskLine");
	}

	public void setPlanFrontTaskLine(java.util.Collection planFrontTaskLine) {
		setLine("planFrontTaskLine", planFrontTaskLine);
	}

	/**
	 * 计划详细展开项
	 */
	public static final String COMPLANOUTLINEDETAILS = "comPlanOutlineDetails";
	/**
	 * Declared as a set of ComPlanOutlineDetailVO, but the getter returns a raw Set, so callers
	 * receive untyped elements.
	 */
	private java.util.Set<ComPlanOutlineDetailVO> comPlanOutlineDetails;

	public java.util.Set getComPlanOutlineDetails() {
		return comPlanOutlineDetails;
	}

	public void setComPlanOutlineDetails(java.util.Set<ComPlanOutlineDetailVO> comPlanOutlineDetails) {
		this.comPlanOutlineDetails = comPlanOutlineDetails;
	}

	/**
	 * 需要协调部门!
	 */
	public static final String COORDEPART = "coorDepart";
	private java.util.Set coorDepart;

	@Override
	public String getTaskContent() {
		// Task content is an alias for name: reading it returns getName(), and writing it through
		// setTaskContent(String) replaces the name.
		return this.getName();
	}

	@Override
	public void setTaskContent(String taskContent) {
		this.setName(taskContent);
	}

	@Override
	public void setTaskContent() {

	}

	@Override
	public SpecializedPlanTypeVO getTaskType() {
		// Task type is the projectPlanType field under another name.
		return this.getProjectPlanType();
	}

	@Override
	public void setTaskType(SpecializedPlanTypeVO taskType) {
		this.setProjectPlanType(taskType);
	}

	@Override
	public BigDecimal getTimelimit() {
		// Converts the int duration exactly, so 12 becomes a BigDecimal of 12 with no fraction.
		return new BigDecimal(this.getDuration());
	}

	@Override
	public void setTimelimit(BigDecimal timelimit) {
		// intValue drops any fraction, so 2.7 is stored as 2. A value outside the int range keeps
		// only its low 32 bits, and a null argument throws NullPointerException.
		this.setDuration(timelimit.intValue());
	}

	@Override
	public String getStruId() {
		return this.getStruid();
	}

	@Override
	public void setStruId(String struId) {
		this.setStruid(struId);
	}

	@Override
	public int getFinishProgress() {
		// A null progress counts as 0. Otherwise intValue truncates toward zero, so 45.8 becomes
		// 45.
		return this.getProgress() == null ? 0 : this.getProgress().intValue();
	}

	public short getStandardPeroidEmu() {
		return standardPeroidEmu;
	}

	public void setStandardPeroidEmu(short standardPeroidEmu) {
		this.standardPeroidEmu = standardPeroidEmu;
	}

	public String getDurationText() {
		return durationText;
	}

	public void setDurationText(String durationText) {
		this.durationText = durationText;
	}

	public int getLayerSum() {
		return layerSum;
	}

	public void setLayerSum(int layerSum) {
		this.layerSum = layerSum;
	}

	/**
	 * 模板状态，是否模板
	 */
	public boolean isWhetherTemplate() {
		return whetherTemplate;
	}

	public void setWhetherTemplate(boolean whetherTemplate) {
		this.whetherTemplate = whetherTemplate;
	}

	public static final String FORMATIONTYPE = "formationType";
	private short formationType = 1;

	/**
	 * 模板状态，自建、导入接口、以模板为基础
	 */
	public short getFormationType() {
		return formationType;
	}

	public void setFormationType(short formationType) {
		this.formationType = formationType;
	}

	/**
	 * The template duration values are ints and have no property-name constants.
	 * templateDurationText is an int, although durationText is a String.
	 */
	private int templateDuration = 0;

	/**
	 * 持续工期
	 */
	public int getTemplateDuration() {
		return templateDuration;
	}

	public void setTemplateDuration(int templateDuration) {
		this.templateDuration = templateDuration;
	}

	private int templateDurationText = 0;

	/**
	 * 持续工期
	 */
	public int getTemplateDurationText() {
		return templateDurationText;
	}

	public void setTemplateDurationText(int templateDurationText) {
		this.templateDurationText = templateDurationText;
	}
	
	public static final String WORKRESULTS = "workResults";
	private boolean workResults;
	/**
	 * This name constant is declared apart from its field allTaskStatus, which is defined further
	 * down and starts as true.
	 */
	public static final String ALLTASKSTATUS = "allTaskStatus";

	/**
	 * 是为否完成工作!
	 */
	public boolean isWorkResults() {
		return workResults;
	}

	public void setWorkResults(boolean workResults) {
		this.workResults = workResults;
	}

	/**
	 * 计划日历对象，即管理计划对应日历形态use
	 * 
	 */
	public java.util.Collection getPlanCalendarEventLine() {
		// Calendar event lines are kept in the inherited line storage under planCalendarEventLine,
		// not in a field.
		return super.getLine("planCalendarEventLine");
	}

	public void setPlanCalendarEventLine(java.util.Collection planCalendarEventLine) {
		setLine("planCalendarEventLine", planCalendarEventLine);
	}

	/**
	 * 子计划是否为一级
	 */
	private boolean allTaskStatus = true;

	public boolean isAllTaskStatus() {
		return allTaskStatus;
	}

	public void setAllTaskStatus(boolean allTaskStatus) {
		this.allTaskStatus = allTaskStatus;
	}

	/**
	 * 任务工期:暂用于给排程提供相关信息!
	 */
	public static final String TASKDURATION = "taskDuration";
	private String taskDuration;

	public String getTaskDuration() {
		return taskDuration;
	}

	public void setTaskDuration(String taskDuration) {
		this.taskDuration = taskDuration;
	}

	/**
	 * KPI配置基准分值
	 */
	public static final String KPISCOREVALUE = "kpiScoreValue";
	/**
	 * The KPI and task base values and the KPI score are ints starting at 0. Only taskGetScore is
	 * a BigDecimal, starting at zero.
	 */
	private int kpiScoreValue = 0;

	public int getKpiScoreValue() {
		return kpiScoreValue;
	}

	public void setKpiScoreValue(int kpiScoreValue) {
		this.kpiScoreValue = kpiScoreValue;
	}

	/**
	 * KPI得分值
	 */
	public static final String KPIGETSCORE = "kpiGetScore";
	private int kpiGetScore = 0;

	public int getKpiGetScore() {
		return kpiGetScore;
	}

	public void setKpiGetScore(int kpiGetScore) {
		this.kpiGetScore = kpiGetScore;
	}

	/**
	 * 任务配置基准分值
	 */
	public static final String TASKSCOREVALUE = "taskScoreValue";
	private int taskScoreValue = 0;

	public int getTaskScoreValue() {
		return taskScoreValue;
	}

	public void setTaskScoreValue(int taskScoreValue) {
		this.taskScoreValue = taskScoreValue;
	}

	/**
	 * 任务配置绩效得分值
	 */
	public static final String TASKGETSCORE = "taskGetScore";
	private BigDecimal taskGetScore = BigDecimal.ZERO;

	public BigDecimal getTaskGetScore() {
		return taskGetScore;
	}

	public void setTaskGetScore(BigDecimal taskGetScore) {
		this.taskGetScore = taskGetScore;
	}

	/**
	 * 专项计划ID
	 */
	public static final String PROJECTSPECIALPLANOID = "projectSpecialPlanOid";
	private String projectSpecialPlanOid;

	public String getProjectSpecialPlanOid() {
		return projectSpecialPlanOid;
	}

	public void setProjectSpecialPlanOid(String projectSpecialPlanOid) {
		this.projectSpecialPlanOid = projectSpecialPlanOid;
	}

	// 用于辅助保存时校验进展状态
	public static final String OLDPROGRESSSTATUS = "oldprogressStatus";
	private short oldprogressStatus = -1;

	/**
	 * 用于辅助保存时校验进展状态
	 */
	public short getOldprogressStatus() {
		return oldprogressStatus;
	}

	public void setOldprogressStatus(short oldprogressStatus) {
		this.oldprogressStatus = oldprogressStatus;
	}

	public static final String TEMPLATELEAF = "templateLeaf";
	private boolean templateLeaf;

	public boolean isTemplateLeaf() {
		return templateLeaf;
	}

	public void setTemplateLeaf(boolean templateLeaf) {
		this.templateLeaf = templateLeaf;
	}

	/**
	 * 是否自动计划
	 */
	public static final String AUTOPLAN = "autoPlan";
	/**
	 * Defaults to true, so a new line counts as auto-planned until setAutoPlan(false) is called.
	 */
	private boolean autoPlan = true;

	public boolean isAutoPlan() {
		return autoPlan;
	}

	public void setAutoPlan(boolean autoPlan) {
		this.autoPlan = autoPlan;
	}

	public static final String IMPORTADDPROGRESSSTATUS = "importAddProgressStatus";
	private boolean importAddProgressStatus = false;

	/**
	 * 用于解析时进展状态标识
	 */
	public boolean isImportAddProgressStatus() {
		return importAddProgressStatus;
	}

	public void setImportAddProgressStatus(boolean importAddProgressStatus) {
		this.importAddProgressStatus = importAddProgressStatus;
	}

	/**
	 * 计划分类
	 */
	public static final String SPECIALCLASS = "specialClass";
	private short specialClass = -1;

	public short getSpecialClass() {
		return specialClass;
	}

	public void setSpecialClass(short specialClass) {
		this.specialClass = specialClass;
	}

	public static final String BEFORETAXKCODEINFO = "beforeTaxkCodeInfo";
	private String beforeTaxkCodeInfo;

	public String getBeforeTaxkCodeInfo() {
		return beforeTaxkCodeInfo;
	}

	public void setBeforeTaxkCodeInfo(String beforeTaxkCodeInfo) {
		this.beforeTaxkCodeInfo = beforeTaxkCodeInfo;
	}
}
