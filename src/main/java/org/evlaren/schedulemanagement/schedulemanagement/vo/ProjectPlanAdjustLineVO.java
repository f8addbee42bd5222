/*
 * Holds one line of a schedule adjustment: a task node with its code, name, WBS, duration, weight,
 * planned and actual dates, responsible department and people, work amount, progress and status
 * codes. Each public String constant repeats the name of the field it documents, so the property
 * can be addressed by name. A line points up to its ProjectPlanAdjustVO through parent, to a
 * ProjectPlanLineVO through masterTask, and to another line of its own type through beforeTask.
 * Attachments have no field: they live in the inherited line store under the key "projectRefence",
 * which getAttachmentProperty also returns.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.IPDataVO;
import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 *
 * <p>
 * Title: ProjectPlanAdjustLineVO
 * </p>
 * <p>
 * Description: <b>工程节点任务调整关联明细</b>
 * </p>
 *
 */
public class ProjectPlanAdjustLineVO extends HdVoucherDetailVO implements IPDataVO {
	/**
	 * Backs getIndex and setIndex; unlike most fields it has no name constant and no accessor of
	 * its own name.
	 */
	private int id;

	/**
	 * 工程节点任务编码
	 */
	public static final String CODE = "code";
	/**
	 * 工程节点任务编码
	 */
	private String code;
	/**
	 * 工程节点任务名称
	 */
	public static final String NAME = "name";

	/**
	 * 工程节点任务名称
	 */
	private String name;
	/**
	 * 工程节点任务WBS
	 */
	public static final String WBS = "wbs";
	/**
	 * 工程节点任务WBS
	 */
	private String wbs;
	/**
	 * 工期
	 */
	public static final String DURATION = "duration";

	/**
	 * 工期
	 */
	private int duration;
	/**
	 * 权重
	 */
	public static final String WEIGHT = "weight";

	/**
	 * 权重
	 */
	private BigDecimal weight;
	/**
	 * 计划开始日期
	 */
	public static final String PLANSTARTDATE = "planStartDate";

	/**
	 * 计划开始日期
	 */
	private Date planStartDate;
	/**
	 * 是否重点
	 */
	public static final String ISKEY = "isKey";

	/**
	 * 是否重点
	 */
	private boolean isKey;
	/**
	 * 是否里程碑
	 */
	public static final String ISMILESTONE = "isMilestone";

	/**
	 * 是否里程碑
	 */
	private boolean isMilestone;
	/**
	 * 计划完成日期
	 */
	public static final String PLANENDDATE = "planEndDate";

	/**
	 * 计划完成日期
	 */
	private Date planEndDate;
	/**
	 * 责任部门
	 */
	public static final String DUTYDEP = "dutyDep";

	/**
	 * 责任部门
	 */
	private DepartmentVO dutyDep;
	/**
	 * 责任人
	 */
	public static final String DUTYPERSON = "dutyPerson";

	/**
	 * 责任人
	 */
	private Set dutyPerson;
	/**
	 * 创建方式
	 */
	public static final String WORKMETHOD = "workMethod";

	/**
	 * 创建方式
	 */
	private short workMethod = -1;
	/**
	 * 计量单位
	 */
	public static final String UNIT = "unit";

	/**
	 * 计量单位
	 */
	private MeasureUnitVO unit;
	/**
	 * 工程量
	 */
	public static final String WORKAMOUNT = "workAmount";

	/**
	 * 工程量
	 */
	private BigDecimal workAmount;
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";

	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 计划管控节点
	 */
	public static final String MASTERTASK = "masterTask";

	/**
	 * 计划管控节点
	 */
	private ProjectPlanLineVO masterTask;
	/**
	 * 是否末端
	 */
	public static final String ISLEAF = "isLeaf";

	/**
	 * 是否末端
	 */
	private boolean isLeaf;
	/**
	 * 唯一码
	 */
	public static final String STRUID = "struid";

	/**
	 * 唯一码
	 */
	private String struid;
	/**
	 * 实际开工日期
	 */
	public static final String REALSTARTDATE = "realStartDate";

	/**
	 * 实际开工日期
	 */
	private Date realStartDate;
	/**
	 * 实际完工日期
	 */
	public static final String REALENDDATE = "realEndDate";

	/**
	 * 实际完工日期
	 */
	private Date realEndDate;

	/**
	 * 完工说明
	 */
	public static final String FINALLYREMARK = "finallyRemark";

	/**
	 * 完工说明
	 */
	private String finallyRemark;
	/**
	 * 当前进度
	 */
	public static final String CURRENTPROGRESS = "currentProgress";

	/**
	 * 当前进度
	 */
	private BigDecimal currentProgress;
	/**
	 * 进度状态
	 */
	public static final String PROGRESSSTATUS = "progressStatus";

	/**
	 * 进度状态
	 */
	private short progressStatus = -1;
	/**
	 * 参考型号
	 */
	public static final String REFENCENOTE = "refenceNote";

	/**
	 * 参考型号
	 */
	private String refenceNote;

	/**
	 * 处理描述
	 */
	public static final String HANDLEDES = "handleDes";

	/**
	 * Reads the collectCoorDeparts field declared further down; there is no name constant for it.
	 */
	public Set<DepartmentVO> getCollectCoorDeparts() {
		return collectCoorDeparts;
	}

	public void setCollectCoorDeparts(Set<DepartmentVO> collectCoorDeparts) {
		this.collectCoorDeparts = collectCoorDeparts;
	}

	/**
	 * 处理描述
	 */
	private String handleDes;
	/**
	 * 工程研制节点
	 */
	public static final String DEVELOPPROCESS = "developProcess";
	/**
	 * 研制进程
	 */
	private ProjectDevelopProcessVO developProcess;
	/**
	 * 描述
	 */
	public static final String DESCRIBE = "describe";

	/**
	 * 描述
	 */
	private String describe;

	/**
	 * This field and the ones below it up to collectCoorDeparts have no name constant, so
	 * name-based access through the constants cannot reach them.
	 */
	private ProjectPlanAdjustVO parent;

	private short controlLevel;

	private SpecializedPlanTypeVO projectPlanType;

	private progressStatusCon scheduleStatus;

	private DepartmentVO responseDepart;
	private String standard;

	private DepartmentVO coorDepart;

	/**
	 * Points to another line of this same class, so lines can form a chain; nothing here checks
	 * that the chain ends or that a line does not point to itself.
	 */
	private ProjectPlanAdjustLineVO beforeTask;

	/**
	 * Starts at the short default 0, unlike the -1 start of workMethod, progressStatus, keyNodes,
	 * stage and fiveClass.
	 */
	private short beforeType;

	private short planType;

	/**
	 * A separate value from delay below: delayDay has no name constant, while delay has DELAY.
	 */
	private int delayDay;

	private Set<DepartmentVO> collectCoorDeparts;
	/**
	 * 反馈
	 */
	public static final String BACKFEED = "backFeed";
	/**
	 * 反馈
	 */
	private boolean backFeed;

	public boolean isBackFeed() {
		return backFeed;
	}

	public void setBackFeed(boolean backFeed) {
		this.backFeed = backFeed;
	}

	/**
	 * 特殊修改
	 */
	public static final String ALLOWSPECIALMODIFY = "allowSpecialModify";
	/**
	 * 特殊修改
	 */
	private boolean allowSpecialModify;

	/**
	 * 审核人
	 */
	public static final String CHECKPERSON = "checkPerson";

	/**
	 * 审核人
	 */
	private Set checkPerson;
	/**
	 * 指派责任人
	 */
	public static final String ASSIGNEDPERSON = "assignedPerson";

	/**
	 * 指派责任人
	 */
	private StaffVO assignedPerson;
	/**
	 * 是否关键节点(多选项)
	 */
	public static final String KEYNODES = "keyNodes";

	/**
	 * 是否关键节点(多选项)
	 */
	private short keyNodes = -1;
	public static final String STAGE = "stage";
	/**
	 * 阶段
	 */
	private short stage = -1;
	public static final String FIVECLASS = "fiveClass";
	/**
	 * 五分类
	 */
	private short fiveClass = -1;
	public static final String EXPECTEENDDATE = "expecteEndDate";
	/**
	 * 里程碑预计完工节点
	 */
	private Date expecteEndDate;
	public static final String ATTENTIONTYPE = "attentionType";
	/**
	 * 关注类型
	 */
	private AttentionTypeVO attentionType;

	public static final String DELAY = "delay";
	private int delay;

	/**
	 * @return 责任人
	 */
	public Set getDutyPerson() {
		// Raw Set, so the element type is not checked here; checkPerson is stored the same way.
		return dutyPerson;
	}

	/**
	 * 设置责任人
	 *
	 * @param dutyPerson
	 *            责任人
	 */
	public void setDutyPerson(Set dutyPerson) {
		this.dutyPerson = dutyPerson;
	}

	public AttentionTypeVO getAttentionType() {
		return attentionType;
	}

	public void setAttentionType(AttentionTypeVO attentionType) {
		this.attentionType = attentionType;
	}

	public Set getCheckPerson() {
		return checkPerson;
	}

	public void setCheckPerson(Set checkPerson) {
		this.checkPerson = checkPerson;
	}

	public StaffVO getAssignedPerson() {
		return assignedPerson;
	}

	public void setAssignedPerson(StaffVO assignedPerson) {
		this.assignedPerson = assignedPerson;
	}

	/**
	 * keyNodes starts at -1, so a line whose value was never set reads as -1 rather than 0.
	 */
	public short getKeyNodes() {
		return keyNodes;
	}

	public void setKeyNodes(short keyNodes) {
		this.keyNodes = keyNodes;
	}

	public short getStage() {
		return stage;
	}

	public void setStage(short stage) {
		this.stage = stage;
	}

	public short getFiveClass() {
		return fiveClass;
	}

	public void setFiveClass(short fiveClass) {
		this.fiveClass = fiveClass;
	}

	public Date getExpecteEndDate() {
		return expecteEndDate;
	}

	public void setExpecteEndDate(Date expecteEndDate) {
		this.expecteEndDate = expecteEndDate;
	}

	/**
	 * @return the finallyRemark
	 */
	public String getFinallyRemark() {
		return finallyRemark;
	}

	/**
	 * @param finallyRemark
	 *            the finallyRemark to set
	 */
	public void setFinallyRemark(String finallyRemark) {
		this.finallyRemark = finallyRemark;
	}

	public int getDelay() {
		return delay;
	}

	public void setDelay(int delay) {
		this.delay = delay;
	}

	public short getControlLevel() {
		return controlLevel;
	}

	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	public SpecializedPlanTypeVO getProjectPlanType() {
		return projectPlanType;
	}

	public void setProjectPlanType(SpecializedPlanTypeVO projectPlanType) {
		this.projectPlanType = projectPlanType;
	}

	public progressStatusCon getScheduleStatus() {
		return scheduleStatus;
	}

	public void setScheduleStatus(progressStatusCon scheduleStatus) {
		this.scheduleStatus = scheduleStatus;
	}

	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}

	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public DepartmentVO getCoorDepart() {
		return coorDepart;
	}

	public void setCoorDepart(DepartmentVO coorDepart) {
		this.coorDepart = coorDepart;
	}

	public ProjectPlanAdjustLineVO getBeforeTask() {
		return beforeTask;
	}

	public void setBeforeTask(ProjectPlanAdjustLineVO beforeTask) {
		this.beforeTask = beforeTask;
	}

	public short getBeforeType() {
		return beforeType;
	}

	public void setBeforeType(short beforeType) {
		this.beforeType = beforeType;
	}

	public short getPlanType() {
		return planType;
	}

	public void setPlanType(short planType) {
		this.planType = planType;
	}

	public int getDelayDay() {
		return delayDay;
	}

	public void setDelayDay(int delayDay) {
		this.delayDay = delayDay;
	}

	/**
	 * Reads the same isLeaf field as isIsLeaf, so the two getters always agree.
	 */
	public boolean isLeaf() {
		return isLeaf;
	}

	/**
	 * Writes the same field as setIsLeaf; a change through either setter is seen by both getters.
	 */
	public void setLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public BigDecimal getWeight() {
		return weight;
	}

	public void setWeight(BigDecimal weight) {
		this.weight = weight;
	}

	public Date getPlanStartDate() {
		return planStartDate;
	}

	public void setPlanStartDate(Date planStartDate) {
		this.planStartDate = planStartDate;
	}

	/**
	 * The field is itself named isKey, so the bean getter becomes isIsKey and the property name it
	 * yields, "isKey", matches the ISKEY constant.
	 */
	public boolean isIsKey() {
		return isKey;
	}

	public void setIsKey(boolean isKey) {
		this.isKey = isKey;
	}

	/**
	 * Same naming as isIsKey: the getter for the isMilestone field is isIsMilestone, giving the
	 * property name "isMilestone".
	 */
	public boolean isIsMilestone() {
		return isMilestone;
	}

	public void setIsMilestone(boolean isMilestone) {
		this.isMilestone = isMilestone;
	}

	public Date getPlanEndDate() {
		return planEndDate;
	}

	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}

	public DepartmentVO getDutyDep() {
		return dutyDep;
	}

	/**
	 * 设置责任部门
	 *
	 * @param dutyDep
	 *            责任部门
	 */
	public void setDutyDep(DepartmentVO dutyDep) {
		this.dutyDep = dutyDep;
	}

	/**
	 * Starts at -1 rather than 0, so an unset value can be told apart from a stored 0;
	 * progressStatus, stage and fiveClass start the same way.
	 */
	public short getWorkMethod() {
		return workMethod;
	}

	public void setWorkMethod(short workMethod) {
		this.workMethod = workMethod;
	}

	/**
	 * @return 计量单位
	 */
	public MeasureUnitVO getUnit() {
		return unit;
	}

	/**
	 * 设置计量单位
	 * 
	 * @param unit
	 *            计量单位
	 */
	public void setUnit(MeasureUnitVO unit) {

		this.unit = unit;
	}

	public BigDecimal getWorkAmount() {
		return workAmount;
	}

	public void setWorkAmount(BigDecimal workAmount) {
		this.workAmount = workAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ProjectPlanLineVO getMasterTask() {
		return masterTask;
	}

	public void setMasterTask(ProjectPlanLineVO masterTask) {
		this.masterTask = masterTask;
	}

	/**
	 * A second getter for isLeaf whose bean property name, "isLeaf", matches the ISLEAF constant.
	 */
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

	public Date getRealStartDate() {
		return realStartDate;
	}

	public void setRealStartDate(Date realStartDate) {
		this.realStartDate = realStartDate;
	}

	public Date getRealEndDate() {
		return realEndDate;
	}

	public void setRealEndDate(Date realEndDate) {
		this.realEndDate = realEndDate;
	}

	public BigDecimal getCurrentProgress() {
		return currentProgress;
	}

	public void setCurrentProgress(BigDecimal currentProgress) {
		this.currentProgress = currentProgress;
	}

	public short getProgressStatus() {
		return progressStatus;
	}

	public void setProgressStatus(short progressStatus) {
		this.progressStatus = progressStatus;
	}

	public String getRefenceNote() {
		return refenceNote;
	}

	public void setRefenceNote(String refenceNote) {
		this.refenceNote = refenceNote;
	}

	/**
	 * There is no backing field: the collection is read from the inherited line store under
	 * "projectRefence".
	 */
	public Collection getProjectRefence() {
		return super.getLine("projectRefence");
	}

	/**
	 * Replaces the collection stored under "projectRefence"; the key must stay equal to the one in
	 * getProjectRefence and getAttachmentProperty.
	 */
	public void setProjectRefence(Collection projectRefence) {
		setLine("projectRefence", projectRefence);
	}

	public String getHandleDes() {
		return handleDes;
	}

	public void setHandleDes(String handleDes) {
		this.handleDes = handleDes;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public ProjectPlanAdjustVO getParent() {
		return parent;
	}

	public void setParent(ProjectPlanAdjustVO parent) {
		this.parent = parent;
	}

	public String getWbs() {
		return wbs;
	}

	public void setWbs(String wbs) {
		this.wbs = wbs;
	}

	/**
	 * Returns the same key that getProjectRefence and setProjectRefence use, so renaming one
	 * without the others would split the attachments from this property.
	 */
	public String getAttachmentProperty() {
		return "projectRefence";
	}

	@Override
	public int getIndex() {
		// The index is the id field.
		return id;
	}

	@Override
	public void setIndex(int id) {
		this.id = id;
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

	public IProjectVO getProject() {
		return null;
	}

	public void setProject(IProjectVO project) {

	}

	public boolean isAllowSpecialModify() {
		return allowSpecialModify;
	}

	public void setAllowSpecialModify(boolean allowSpecialModify) {
		this.allowSpecialModify = allowSpecialModify;
	}

}
