/*
 * Holds one node line of a project plan template: scheduling flags, task name and codes, a
 * standard duration with its unit code, responsibility and approval assignments, and its place in
 * a tree through struid, level_field and leaf. Most values sit in a private field behind a plain
 * getter and setter, paired with a public String constant naming the property. The predecessor
 * task lines are the exception: they are kept in the inherited line storage under the key
 * frontTaskLine. The parent field links the line back to its ProjectPlanTemplateVO header and is
 * filled only through setParent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 项目计划节点
 *   项目计划模板细表VO
 */
public class ProjectPlanTemplateLineVO extends HdVoucherDetailVO {

    /**
     * Property-name constants like this one carry the same text as the field they precede, so code
     * that refers to a property by name can use the constant instead of a literal.
     */
    public static final String SPECIALIZEDPLANTYPE = "specializedPlanType";
    /** 专项类型 */
    private SpecializedPlanTypeVO specializedPlanType;
    
    /**
     * Starts at -1 rather than Java's default 0, so a new line reports -1 until setControlLevel is
     * called; masterORspecial and formationType further down start the same way.
     */
    public static final String CONTROLLEVEL = "controlLevel";
    //控制级次
    private short controlLevel=-1;
    
    public static final String GROUPMANAGEMENTNODE = "groupManagementNode";
    //集团管理节点
    private GroupManagementNodeVO groupManagementNode;
    
    /**
     * Raw Set with no element type, so callers must know and cast what they put in; checkDepart
     * and checkPerson are raw Sets in the same way, while the single responsible department is a
     * DepartmentVO.
     */
    public static final String RESPONSEPEOPLE = "responsePeople";
    //责任岗位人
    private Set responsePeople;
    
    public static final String RESPONSEDEPART = "responseDepart";
    //责任部门
    private DepartmentVO responseDepart;
    
    public static final String CHECKDEPART = "checkDepart";
    //审批部门
    private Set checkDepart;
    
    public static final String CHECKPERSON = "checkPerson";
    //审批岗位人
    private Set checkPerson;
    
    public Set getCheckDepart() {
		return checkDepart;
	}
	public void setCheckDepart(Set checkDepart) {
		this.checkDepart = checkDepart;
	}
	public Set getCheckPerson() {
		return checkPerson;
	}
	public void setCheckPerson(Set checkPerson) {
		this.checkPerson = checkPerson;
	}

    public static final String FEEDBACKNODE = "feedbackNode";
    //跟踪节点
    private boolean feedbackNode;
    
    /**
     * The only flag here that defaults to true, so a new line takes part unless setAutoPlan(false)
     * is called; feedbackNode, keyPath, keyNode, milestone, leaf and workResults all start false.
     */
    public static final String AUTOPLAN = "autoPlan";
    //参与自动编排
    private boolean autoPlan=true;
    
    public static final String KEYPATH = "keyPath";
    //关键路径
    private boolean keyPath;
    
    public static final String KEYNODE = "keyNode";
    //关键节点
    private boolean keyNode;
    
    public static final String MILESTONE = "milestone";
    //里程碑
    private boolean milestone;
    
    public static final String TASKNAME = "taskName";
    //任务名称
    private String taskName;
    
    public static final String TASKCODE = "taskCode";
    //任务编码
    private String taskCode;
    /**
     * Holds a predecessor code as one String, separate from the collection returned by
     * getFrontTaskLine; this class does not keep the two in step.
     */
    public static final String BEFORETAXKCODE = "beforeTaxkCode";
    //前置编码
    private String beforeTaxkCode;
    
    /**
     * standardPeroid is a plain int count and standardPeroidEmu a short unit code held apart from
     * it; nothing here converts between units, so the two must be read together.
     */
    public static final String STANDARDPEROID = "standardPeroid";
    //标准工期
    private int standardPeroid;
    
    public static final String STANDARDPEROIDEMU = "standardPeroidEmu";
    //标准工期单位
    private short standardPeroidEmu;
    
    public static final String DURATIONTEXT = "durationText";
    //工期说明
    private String durationText;
    
    public static final String WORKSTANDARD = "workStandard";
    //工作量标准
    private String workStandard;
    
    /**
     * Back reference to the header template; it has no name constant and is set only through
     * setParent.
     */
    private ProjectPlanTemplateVO parent;
    /**
     * Depth of the line in the tree, stored as given; together with struid and leaf it describes
     * the line's position, and none of the three is derived from the others here.
     */
    private int level_field;
    
    public static final String LEAF = "Leaf";
    private boolean leaf;
    
    public static final String STRUID = "struid";
    private String struid;
    
    public static final String WORKRESULTS = "workResults";
    //工作成果
    private  boolean workResults;
    
    public static final String PROJECTPLANTEMPLATELINEOID = "projectPlanTemplateLineOid";
    private  String projectPlanTemplateLineOid;
    
	public boolean isAutoPlan() {
		return autoPlan;
	}
	public void setAutoPlan(boolean autoPlan) {
		this.autoPlan = autoPlan;
	}
	public boolean isKeyPath() {
		return keyPath;
	}
	public void setKeyPath(boolean keyPath) {
		this.keyPath = keyPath;
	}
	public String getBeforeTaxkCode() {
		return beforeTaxkCode;
	}
	public void setBeforeTaxkCode(String beforeTaxkCode) {
		this.beforeTaxkCode = beforeTaxkCode;
	}
	public String getDurationText() {
		return durationText;
	}
	public void setDurationText(String durationText) {
		this.durationText = durationText;
	}
	public short getStandardPeroidEmu() {
		return standardPeroidEmu;
	}
	public void setStandardPeroidEmu(short standardPeroidEmu) {
		this.standardPeroidEmu = standardPeroidEmu;
	}
	public boolean isLeaf() {
		return leaf;
	}
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
	public int getLevel_field() {
		return level_field;
	}
	public void setLevel_field(int level_field) {
		this.level_field = level_field;
	}
	public String getStruid() {
		return struid;
	}
	public void setStruid(String struid) {
		this.struid = struid;
	}
	/**
	 * Alias accessors that route through getStruid and setStruid, so the spellings struId and
	 * struid read and write the same field; any change to struid handling applies to both pairs.
	 */
	public String getStruId(){
		return getStruid();
	}
	public void setStruId(String struId) {
		setStruid(struId);
	}
	public SpecializedPlanTypeVO getSpecializedPlanType() {
		return specializedPlanType;
	}
	public void setSpecializedPlanType(SpecializedPlanTypeVO specializedPlanType) {
		this.specializedPlanType = specializedPlanType;
	}
	public short getControlLevel() {
		return controlLevel;
	}
	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}
	public GroupManagementNodeVO getGroupManagementNode() {
		return groupManagementNode;
	}
	public void setGroupManagementNode(GroupManagementNodeVO groupManagementNode) {
		this.groupManagementNode = groupManagementNode;
	}

	public Set getResponsePeople() {
		return responsePeople;
	}
	public void setResponsePeople(Set responsePeople) {
		this.responsePeople = responsePeople;
	}
	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}
	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}
	public boolean isFeedbackNode() {
		return feedbackNode;
	}
	public void setFeedbackNode(boolean feedbackNode) {
		this.feedbackNode = feedbackNode;
	}
	public boolean isKeyNode() {
		return keyNode;
	}
	public void setKeyNode(boolean keyNode) {
		this.keyNode = keyNode;
	}
	public boolean isMilestone() {
		return milestone;
	}
	public void setMilestone(boolean milestone) {
		this.milestone = milestone;
	}
	/**
	 * Predecessor lines are not a field: this reads the inherited line storage under the key
	 * frontTaskLine, and setFrontTaskLine writes under the same key, so the two literals must stay
	 * identical or the getter reads a different slot.
	 */
	public Collection getFrontTaskLine(){
		
		return super.getLine("frontTaskLine");
	}
	public void setFrontTaskLine(Collection frontTaskLine){
		
		setLine("frontTaskLine",frontTaskLine);
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public String getTaskCode() {
		return taskCode;
	}
	public void setTaskCode(String taskCode) {
		this.taskCode = taskCode;
	}

	public int getStandardPeroid() {
		return standardPeroid;
	}
	public void setStandardPeroid(int standardPeroid) {
		this.standardPeroid = standardPeroid;
	}
	public void setWorkStandard(String workStandard) {
		this.workStandard = workStandard;
	}
	public void setParent(ProjectPlanTemplateVO parent) {
		this.parent = parent;
	}
	public ProjectPlanTemplateVO getParent() {
		return parent;
	}
	public String getWorkStandard() {
		return workStandard;
	}
	public boolean isWorkResults() {
		return workResults;
	}
	public void setWorkResults(boolean workResults) {
		this.workResults = workResults;
	}
	public String getProjectPlanTemplateLineOid() {
		return projectPlanTemplateLineOid;
	}
	public void setProjectPlanTemplateLineOid(String projectPlanTemplateLineOid) {
		this.projectPlanTemplateLineOid = projectPlanTemplateLineOid;
	}
	
    public static final String MASTERORSPECIAL =  "masterORspecial";
    //主副项
    private short masterORspecial=-1;
    
    public static final String FORMATIONTYPE =  "formationType";
    //计划类型
    private short formationType=-1;
    
    /**
     * Refers to the node task by an oid String rather than by an object, unlike
     * specializedPlanType and groupManagementNode, which hold whole VOs.
     */
    public static final String TASKSINGLEOID =  "taskSingleOid";
    //节点任务
    private String taskSingleOid;
	
	public short getFormationType() {
		return formationType;
	}
	public void setFormationType(short formationType) {
		this.formationType = formationType;
	}
	public short getMasterORspecial() {
		return masterORspecial;
	}
	public void setMasterORspecial(short masterORspecial) {
		this.masterORspecial = masterORspecial;
	}
	public String getTaskSingleOid() {
		return taskSingleOid;
	}
	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}
}
