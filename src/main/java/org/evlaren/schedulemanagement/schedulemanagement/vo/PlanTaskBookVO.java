package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 任务簿
 */
public class PlanTaskBookVO extends GeneralBasicDataVO{

	// 层级编码
	public static final String CLASSCODE = "classCode";
	/**
	 * Hierarchy code that sets this node's place in the task tree.
	 */
	private String classCode;
	// 任务模板oid
	public static final String TASKSINGLEOID = "taskSingleOid";
	private String taskSingleOid;
	// 节点操作
	public static final String OPERATIONSTATUS = "operationStatus";
	/**
	 * -1 means no operation has been recorded for the node.
	 */
	private short operationStatus = -1;
	// 所属企业
	public static final String COMPANY = "company";
	private CompanyVO company;
	// 所属项目
	public static final String PROJECT = "project";
	private ProjectVO project;
	// 序号
	public static final String INDEX = "index";
	private int index;
	// 权重(%)
	public static final String WEIGHT = "weight";
	/**
	 * Weight as a percentage. It starts at BigDecimal.ZERO rather than null, so sums over nodes
	 * need no null check unless a caller sets null.
	 */
	private java.math.BigDecimal weight = java.math.BigDecimal.ZERO;
	// 计划开始日期
	public static final String PLANBEGINDATE = "planBeginDate";
	private java.sql.Date planBeginDate;
	// 计划完成日期
	public static final String PLANENDDATE = "planEndDate";
	private java.sql.Date planEndDate;
	// 实际开始日期
	public static final String REALBEGINDATE = "realBeginDate";
	private java.sql.Date realBeginDate;
	// 实际完成日期
	public static final String REALENDDATE = "realEndDate";
	private java.sql.Date realEndDate;
	// 进度%
	public static final String PROGRESS = "progress";
	/**
	 * Progress percentage. It starts at zero, not null, for the same reason as weight.
	 */
	private java.math.BigDecimal progress = java.math.BigDecimal.ZERO;
	// 进度状态
	public static final String PROGRESSSTATUS = "progressStatus";
	/**
	 * -1 means the progress status has not been worked out yet.
	 */
	private short progressStatus=-1;
	// 负责部门
	public static final String RESPONSEDEPART = "responseDepart";
	private DepartmentVO responseDepart;
	// 管控级别
	public static final String CONTROLLEVEL = "controlLevel";
	private short controlLevel = -1;
	// 交付标准
	public static final String STANDARD = "standard";
	private String standard;
	// 最终备注
	public static final String FINALLYREMARK = "finallyRemark";
	private String finallyRemark;
	// 最终百分比
	public static final String FINALLYPERCENT = "finallyPercent";
	/**
	 * Starts at zero, not null, so arithmetic on it works before anything is set.
	 */
	private java.math.BigDecimal finallyPercent = java.math.BigDecimal.ZERO;
	// 是否主节点
	public static final String MASTER = "master";
	private boolean master =false;
	// 任务分类
	public static final String SPECIALCLASS = "specialClass";
	/**
	 * -1 means no task category has been assigned.
	 */
	private short specialClass=-1;
	// 关注度
	public static final String ATTENTIONTYPE = "attentionType";
	private AttentionTypeVO attentionType;
	// 责任人
	public static final String DUTYPERSON = "dutyPerson";
	/**
	 * A raw List with no stated element type. The elements are not checked when set.
	 */
	private java.util.List dutyPerson;
	// 任务内容
	public static final String TASKCONTENT = "taskContent";
	private String taskContent;
	// 预期完成日期
	public static final String EXPECTEENDDATA = "expecteEndDate";
	private java.sql.Date expecteEndDate;
	// 完成进度(天)
	public static final String COMPLETEPROGRESS = "completeProgress";
	/**
	 * Both counts are in days. They default to 0 and are stored as given, with no link to the date
	 * fields.
	 */
	private int completeProgress;
	// 落后情况(天)
	public static final String DELAY = "delay";
	private int delay;
	// 检查人
	public static final String CHECKPERSON = "checkPerson";
	/**
	 * A raw, unchecked list, like dutyPerson.
	 */
	private java.util.List checkPerson;
	// 指派人
	public static final String ASSIGNEDPERSON = "assignedPerson";
	private StaffVO assignedPerson;
	
	/**
	 * @return the finallyPercent
	 */
	public java.math.BigDecimal getFinallyPercent() {
		return finallyPercent;
	}

	/**
	 * @param finallyPercent the finallyPercent to set
	 */
	public void setFinallyPercent(java.math.BigDecimal finallyPercent) {
		this.finallyPercent = finallyPercent;
	}

	/**
	 * 
	 * @return the classCode
	 */
	public String getClassCode() {
		return classCode;
	}

	/**
	 * @param classCode
	 *            classCode to set
	 */
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	/**
	 * 
	 * @return the taskSingleOid
	 */
	public String getTaskSingleOid() {
		return taskSingleOid;
	}

	/**
	 * @param taskSingleOid
	 *            taskSingleOid to set
	 */
	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}

	/**
	 * 
	 * @return the operationStatus
	 */
	public short getOperationStatus() {
		return operationStatus;
	}

	/**
	 * @param operationStatus
	 *            operationStatus to set
	 */
	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}

	/**
	 * 
	 * @return the company
	 */
	@Override
	public CompanyVO getCompany() {
		return company;
	}

	/**
	 * @param company
	 *            company to set
	 */
	 @Override
	 public void setCompany(CompanyVO company) {
	 this.company = company;
	 }

	/**
	 * 
	 * @return the project
	 */
	public ProjectVO getProject() {
		return project;
	}

	/**
	 * @param project
	 *            project to set
	 */
	public void setProject(ProjectVO project) {
		this.project = project;
	}

	/**
	 * 
	 * @return the index
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * @param index
	 *            index to set
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * 
	 * @return the weight
	 */
	public java.math.BigDecimal getWeight() {
		return weight;
	}

	/**
	 * @param weight
	 *            weight to set
	 */
	public void setWeight(java.math.BigDecimal weight) {
		this.weight = weight;
	}

	/**
	 * 
	 * @return the planBeginDate
	 */
	public java.sql.Date getPlanBeginDate() {
		return planBeginDate;
	}

	/**
	 * @param planBeginDate
	 *            planBeginDate to set
	 */
	public void setPlanBeginDate(java.sql.Date planBeginDate) {
		this.planBeginDate = planBeginDate;
	}

	/**
	 * 
	 * @return the planEndDate
	 */
	public java.sql.Date getPlanEndDate() {
		return planEndDate;
	}

	/**
	 * @param planEndDate
	 *            planEndDate to set
	 */
	public void setPlanEndDate(java.sql.Date planEndDate) {
		this.planEndDate = planEndDate;
	}

	/**
	 * 
	 * @return the realBeginDate
	 */
	public java.sql.Date getRealBeginDate() {
		return realBeginDate;
	}

	/**
	 * @param realBeginDate
	 *            realBeginDate to set
	 */
	public void setRealBeginDate(java.sql.Date realBeginDate) {
		this.realBeginDate = realBeginDate;
	}

	/**
	 * 
	 * @return the realEndDate
	 */
	public java.sql.Date getRealEndDate() {
		return realEndDate;
	}

	/**
	 * @param realEndDate
	 *            realEndDate to set
	 */
	public void setRealEndDate(java.sql.Date realEndDate) {
		this.realEndDate = realEndDate;
	}

	/**
	 * 
	 * @return the progress
	 */
	public java.math.BigDecimal getProgress() {
		return progress;
	}

	/**
	 * @param progress
	 *            progress to set
	 */
	public void setProgress(java.math.BigDecimal progress) {
		this.progress = progress;
	}

	/**
	 * 
	 * @return the progressStatus
	 */
	public short getProgressStatus() {
		return progressStatus;
	}

	/**
	 * @param progressStatus
	 *            progressStatus to set
	 */
	public void setProgressStatus(short progressStatus) {
		this.progressStatus = progressStatus;
	}

	/**
	 * 
	 * @return the responseDepart
	 */
	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}

	/**
	 * @param responseDepart
	 *            responseDepart to set
	 */
	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}

	/**
	 * 
	 * @return the controlLevel
	 */
	public short getControlLevel() {
		return controlLevel;
	}

	/**
	 * @param controlLevel
	 *            controlLevel to set
	 */
	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	/**
	 * 
	 * @return the standard
	 */
	public String getStandard() {
		return standard;
	}

	/**
	 * @param standard
	 *            standard to set
	 */
	public void setStandard(String standard) {
		this.standard = standard;
	}

	/**
	 * @return the master
	 */
	public boolean isMaster() {
		return master;
	}

	/**
	 * @param master the master to set
	 */
	public void setMaster(boolean master) {
		this.master = master;
	}

	/**
	 * 
	 * @return the finallyRemark
	 */
	public String getFinallyRemark() {
		return finallyRemark;
	}

	/**
	 * @param finallyRemark
	 *            finallyRemark to set
	 */
	public void setFinallyRemark(String finallyRemark) {
		this.finallyRemark = finallyRemark;
	}

	/**
	 * 
	 * @return the dutyPerson
	 */
	public java.util.List getDutyPerson() {
		return dutyPerson;
	}

	/**
	 * @param dutyPerson
	 *            dutyPerson to set
	 */
	public void setDutyPerson(java.util.List dutyPerson) {
		this.dutyPerson = dutyPerson;
	}

	/**
	 * 
	 * @return the attentionType
	 */
	public AttentionTypeVO getAttentionType() {
		return attentionType;
	}

	/**
	 * @param attentionType
	 *            attentionType to set
	 */
	public void setAttentionType(AttentionTypeVO attentionType) {
		this.attentionType = attentionType;
	}

	/**
	 * 
	 * @return the expecteEndDate
	 */
	public java.sql.Date getExpecteEndDate() {
		return expecteEndDate;
	}

	/**
	 * @param expecteEndDate
	 *            expecteEndDate to set
	 */
	public void setExpecteEndDate(java.sql.Date expecteEndDate) {
		this.expecteEndDate = expecteEndDate;
	}

	/**
	 * 
	 * @return the completeProgress
	 */
	public int getCompleteProgress() {
		return completeProgress;
	}

	/**
	 * @param completeProgress
	 *            completeProgress to set
	 */
	public void setCompleteProgress(int completeProgress) {
		this.completeProgress = completeProgress;
	}

	/**
	 * 
	 * @return the delay
	 */
	public int getDelay() {
		return delay;
	}

	/**
	 * @param delay
	 *            delay to set
	 */
	public void setDelay(int delay) {
		this.delay = delay;
	}

	/**
	 * 
	 * @return the checkPerson
	 */
	public java.util.List getCheckPerson() {
		return checkPerson;
	}

	/**
	 * @param checkPerson
	 *            checkPerson to set
	 */
	public void setCheckPerson(java.util.List checkPerson) {
		this.checkPerson = checkPerson;
	}


	/**
	 * 
	 * @return the assignedPerson
	 */
	public StaffVO getAssignedPerson() {
		return assignedPerson;
	}

	/**
	 * @param assignedPerson
	 *            assignedPerson to set
	 */
	public void setAssignedPerson(StaffVO assignedPerson) {
		this.assignedPerson = assignedPerson;
	}

	/**
	 * @return the specialClass
	 */
	public short getSpecialClass() {
		return specialClass;
	}

	/**
	 * @param specialClass the specialClass to set
	 */
	public void setSpecialClass(short specialClass) {
		this.specialClass = specialClass;
	}

	/**
	 * @return the taskContent
	 */
	public String getTaskContent() {
		return taskContent;
	}

	/**
	 * @param taskContent the taskContent to set
	 */
	public void setTaskContent(String taskContent) {
		this.taskContent = taskContent;
	}
	
	/**
	 * 获取最终备注
	 */
	public String getRemark() {
		return this.getFinallyRemark();
	}

	/**
	 * 设置最终备注
	 */
	public void setRemark(String remark) {
		this.setFinallyRemark(remark);
	}
}
