/*
 * Holds one detail line of a monthly plan summary as a plain value object on the detail-voucher
 * base type. Most private fields are paired with a public String constant whose value is that
 * field's property name. The fields fall into two groups. The first covers plan type, the import
 * and assessment flags, weight, planned and real dates, follow-up feedback, final completion
 * percentage and grade. The second covers control level, task name and type, progress and status,
 * attention type, expected end date, assigned and checked staff and collaborating departments.
 * Every accessor only reads or writes its own field, with no validation or derived values. The
 * parent field links the line back to its summary header.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Suppresses raw-type warnings because the Set fields are declared without element types, so their
 * element types are not checked at compile time.
 */
@SuppressWarnings({  "rawtypes" })
public class MonthPlanSummaryLineVO extends HdVoucherDetailVO {

	// Each constant's value is the exact property name of the field after it, so code that
	// addresses properties by name should use these constants rather than retyping the strings.
	public static final String ISHOST = "isHost";
	private boolean isHost;
	public static final String PLANTYPE = "planType";
	// Starts at -1 rather than 0, so a line whose plan type was never set can be told apart from
	// type code 0.
	private short planType = -1; /*计划类型*/
	public static final String GROUPIMPORT = "groupImport";
	private boolean groupImport; /*集团引入*/
	public static final String DEPARTIMPORT = "departImport";
	private boolean departImport; /*公司引入*/
	public static final String ASSESS = "assess";
	private boolean assess; /*是公司职能考核项*/
	public static final String PROJECT = "project";
	private ProjectVO project; /*项目*/
	public static final String TASKCODE = "taskCode";
	private String taskCode; /*计划编号*/
	public static final String TASKCONTENT = "taskContent";
	private String taskContent; /*计划内容*/
	public static final String WEIGHT = "weight";
	// A primitive int, so it is never null, and an unset line has weight 0.
	private int weight = 0; /*权重*/
	public static final String TASKRESULTSTANDARD = "taskResultStandard";
	private String taskResultStandard; /*成果标准*/
	public static final String RESPONSEPEOPLE = "responsePeople";
	// Raw Set, so any element type is accepted; callers must cast what they read.
	private Set responsePeople; /*责任人*/
	public static final String PLANBEGINDATE = "planBeginDate";
	private Date planBeginDate; /*计划开始日期*/
	public static final String PLANENDDATE = "planEndDate";
	private Date planEndDate; /*计划结束日期*/
	public static final String REALBEGINDATE = "realBeginDate";
	private Date realBeginDate; /*实际开始日期*/
	public static final String REALENDDATE = "realEndDate";
	private Date realEndDate; /*实际结束日期*/
	public static final String PROCESS = "process";
	private String process; /*跟进反馈*/
	public static final String ISPROJECT = "isProject";
	private boolean isProject; /*是项目*/
	public static final String FINALLYPERCENT = "finallyPercent";
	// Defaults to zero, but the setter stores whatever it receives, so after
	// setFinallyPercent(null) the getter returns null.
	private BigDecimal finallyPercent = BigDecimal.ZERO; /*最终完成度*/
	public static final String FINALLYREMARK = "finallyRemark";
	private String finallyRemark; /*最终完成度描述*/
	public static final String GRADE = "grade";
	// A primitive int defaulting to 0; the setter does no range check.
	private int grade = 0; /*等级*/
	// Unlike the other fields, this one has no name constant.
	private short type;  /*类型*/
	public static final String MONTHPLANEDITLINEOID = "monthPlanEditLineOID";
	// Stored independently of editLineOid below; setting one never updates the other.
	private String monthPlanEditLineOID; /*月计划明细OID*/
	// This back reference to the header has no name constant, and setParent only assigns it
	// without adding the line to the header's line collection.
	private MonthPlanSummaryVO parent; /*月度总结表头*/

	public MonthPlanSummaryLineVO() {
		super();
	}

	// Under JavaBeans boolean naming, isIsHost and setIsHost expose a property named isHost, which
	// matches the ISHOST constant.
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

	public int getWeight() {
		return weight;
	}

	public void setWeight(int weight) {
		this.weight = weight;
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

	public void setResponsePeople(Set responsePeople) {
		this.responsePeople = responsePeople;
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

	// Same doubled naming as isIsHost, giving the property name isProject to match ISPROJECT.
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

	public MonthPlanSummaryVO getParent() {
		return parent;
	}

	public void setParent(MonthPlanSummaryVO parent) {
		this.parent = parent;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public String getMonthPlanEditLineOID() {
		return monthPlanEditLineOID;
	}

	public void setMonthPlanEditLineOID(String monthPlanEditLineOID) {
		this.monthPlanEditLineOID = monthPlanEditLineOID;
	}

	public static final String CONTROLLEVEL = "controlLevel";
	// Defaults to -1 so an unset control level differs from any real level code.
	private short controlLevel = -1; /*管控级别*/
	public static final String TASKNAME = "taskName";
	private String taskName; /*计划名称*/
	public static final String TASKTYPE = "taskType";
	// This is a reference to a plan type object, separate from the short planType code above; the
	// two are not kept in step.
	private SpecializedPlanTypeVO taskType; /*计划类型*/
	public static final String PROGRESS = "progress";
	private int progress = 0; /*进度*/
	public static final String PROGRESSSTATUS = "progressStatus";
	// Defaults to -1, marking a status that was never set.
	private short progressStatus = -1; /*进度状态*/
	public static final String REMARK = "remark";
	private String remark; /*备注*/
	public static final String ATTENTIONTYPE = "attentionType";
	private AttentionTypeVO attentionType; /*关注类型*/
	// The constant's value is expecteEndDate, which matches the field and its accessors, even
	// though the constant's own name is spelled differently.
	public static final String EXPECTEENDDATA = "expecteEndDate";
	private Date expecteEndDate; /*预计结束时间*/
	public static final String CHECKPERSON = "checkPerson";
	private Set checkPerson; /*标注对象*/
	public static final String ASSIGNEDPERSON = "assignedPerson";
	private StaffVO assignedPerson; /*负责人*/
	public static final String COMPLETEPROGRESS = "completeProgress";
	// Stored as a plain int next to progress and delay, with no relation between the three
	// enforced here.
	private int completeProgress = 0; /*完成进度*/
	public static final String DELAY = "delay";
	private int delay = 0; /*延迟进度*/
	public static final String COORDEPART = "coorDepart";
	private Set coorDepart; /*协作部门*/
	public static final String BACKFEED = "backFeed";
	// Starts as a fixed non-null label, so getBackFeed returns that text rather than null until a
	// setter changes it.
	private String backFeed = "查看"; /*反馈*/
	public static final String EDITLINEOID = "editLineOid";
	private String editLineOid; /*计划明细OID*/

	public Set getCoorDepart() {
		return coorDepart;
	}

	public void setCoorDepart(Set coorDepart) {
		this.coorDepart = coorDepart;
	}

	public short getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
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

	public int getCompleteProgress() {
		return completeProgress;
	}

	public void setCompleteProgress(int completeProgress) {
		this.completeProgress = completeProgress;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public String getBackFeed() {
		return backFeed;
	}

	public void setBackFeed(String backFeed) {
		this.backFeed = backFeed;
	}

	public String getEditLineOid() {
		return editLineOid;
	}

	public void setEditLineOid(String editLineOid) {
		this.editLineOid = editLineOid;
	}

}
