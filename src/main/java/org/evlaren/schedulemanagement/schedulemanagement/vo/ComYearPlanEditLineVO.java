/*
 * Value object for one task line of a yearly plan edit voucher. It holds the task's code, name,
 * standard, work content, planned dates, departments, people, classification references, flags and
 * a link back to its owning ComYearPlanEditVO. Each public String constant equals the name of the
 * field declared beneath it. The parent keeps its lines in the superclass under
 * "comYearPlanEditLine", while this class holds its own parent reference. The two links are set
 * separately, so callers must set both.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ComYearPlanEditLineVO extends HdVoucherDetailVO {

	/**
	 * Both import flags start false and are only changed through their setters.
	 */
	public static final String GROUPIMPORT = "groupImport";
    private boolean groupImport = false;
    
    public static final String DEPARTIMPORT = "departImport";
    private boolean departImport = false;
    
    public static final String PROPLAN= "proPlan";
    /**
     * Has no initializer, so it starts false by Java's default, like the two flags above.
     */
    private boolean proPlan;

    public static final String CODE = "code";
    private String code;
    
    public static final String STANDARD = "standard";
    private String standard;

    public static final String PLANBEGINDATE = "planBeginDate";
    /**
     * java.sql.Date, not java.util.Date, so the begin and end dates carry a date without a time of
     * day.
     */
    private Date planBeginDate;

    public static final String NAME = "name";
    private String name;

    public static final String COORDEPART = "coorDepart";
    /**
     * Raw Set with no element type fixed here; it stays null until a caller sets one.
     */
    private Set coorDepart;
    
    public static final String PLANENDDATE = "planEndDate";
    private Date planEndDate;
    
    public static final String RESPONSEDEPART = "responseDepart";
    private DepartmentVO responseDepart;
    
    public static final String PROGESS = "progess";
    /**
     * Starts at 0, and setProgess stores any int it is given without a range check.
     */
    private int progess = 0;
    
    public static final String PROJECT = "project";
    private ProjectVO project;

    /**
     * Unlike the other fields it has no name constant. It links to the header voucher that owns
     * this line.
     */
    private ComYearPlanEditVO parent;
    
    public static final String ATTENTIONTYPE = "attentionType";
    private AttentionTypeVO attentionType;
    
    //专项工作类型
    public static final String TASKTYPE = "taskType";
    private SpecializedPlanTypeVO taskType;
    
    public static final String CONTROLLEVEL = "controlLevel";
    /**
     * Starts at -1 rather than Java's default 0, so a level that was never set can be told apart
     * from a level of 0.
     */
    private short controlLevel = -1;
    
    public static final String REMARK = "remark";
    private String remark;
    
    public static final String CLASSCODE = "classCode";
    private String classCode;
    
    public static final String TASKSINGLEOID = "taskSingleOid";
    private String taskSingleOid;
    
    public static final String EXECUTESTATUS = "executeStatus";
    /**
     * Uses the same -1 start value as controlLevel, so "not set" differs from 0.
     */
    private short executeStatus = -1;
    
    public static final String PLANBOOKREL = "planBookRel";
    private String planBookRel;
    
	public static final String TASKCLASS = "taskClass";
	private TaskClassVO taskClass;
	
	public static final String COMPLANOUTLINEDETAILOID = "comPlanOutlineDetailOid";
	/**
	 * These two fields hold identifier strings of other records, not the records themselves.
	 */
	private String comPlanOutlineDetailOid;
	
	public static final String PLANGUIDANCELINEOID = "planGuidanceLineOid";
	private String planGuidanceLineOid;
	
	public static final String WORKCONTENT = "workContent";
	private String workContent;
	
	//是否牵头承办，落实到公司领导或部门领导
	public static final String ISHOST = "isHost";
    /**
     * The field name starts with "is", which is why its accessors are named isIsHost and
     * setIsHost.
     */
    private boolean isHost;
	
	public static final String CHECKPERSON = "checkPerson";
    private Set checkPerson;//考核人员
    
    public static final String RESPONSEPEOPLE = "responsePeople";
    private Set responsePeople;//责任人【落实到公司领导或部门领导】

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

	public boolean isProPlan() {
		return proPlan;
	}

	public void setProPlan(boolean proPlan) {
		this.proPlan = proPlan;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Returns the stored Set reference itself, so changes a caller makes to it also change this
	 * line.
	 */
	public Set getCoorDepart() {
		return coorDepart;
	}

	public void setCoorDepart(Set coorDepart) {
		this.coorDepart = coorDepart;
	}

	public Date getPlanEndDate() {
		return planEndDate;
	}

	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}

	public DepartmentVO getResponseDepart() {
		return responseDepart;
	}

	public void setResponseDepart(DepartmentVO responseDepart) {
		this.responseDepart = responseDepart;
	}

	public int getProgess() {
		return progess;
	}

	/**
	 * The field name is spelled "progess" here, in the constant PROGESS and in both accessors;
	 * renaming any one of them breaks the match with the others.
	 */
	public void setProgess(int progess) {
		this.progess = progess;
	}

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public ComYearPlanEditVO getParent() {
		return parent;
	}

	public void setParent(ComYearPlanEditVO parent) {
		this.parent = parent;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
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

	public short getExecuteStatus() {
		return executeStatus;
	}

	public void setExecuteStatus(short executeStatus) {
		this.executeStatus = executeStatus;
	}

	public String getPlanBookRel() {
		return planBookRel;
	}

	public void setPlanBookRel(String planBookRel) {
		this.planBookRel = planBookRel;
	}

	public AttentionTypeVO getAttentionType() {
		return attentionType;
	}

	public void setAttentionType(AttentionTypeVO attentionType) {
		this.attentionType = attentionType;
	}

	/**
	 * Under the JavaBeans naming rules, a boolean getter named isIsHost yields the property name
	 * "isHost", which matches the ISHOST constant.
	 */
	public boolean isIsHost() {
		return isHost;
	}

	public void setIsHost(boolean isHost) {
		this.isHost = isHost;
	}

	/**
	 * Like getCoorDepart, this returns the live Set held in the field rather than a copy.
	 */
	public Set getCheckPerson() {
		return checkPerson;
	}

	public void setCheckPerson(Set checkPerson) {
		this.checkPerson = checkPerson;
	}

	public Set getResponsePeople() {
		return responsePeople;
	}

	public void setResponsePeople(Set responsePeople) {
		this.responsePeople = responsePeople;
	}

	public TaskClassVO getTaskClass() {
		return taskClass;
	}

	public void setTaskClass(TaskClassVO taskClass) {
		this.taskClass = taskClass;
	}

	public String getComPlanOutlineDetailOid() {
		return comPlanOutlineDetailOid;
	}

	public void setComPlanOutlineDetailOid(String comPlanOutlineDetailOid) {
		this.comPlanOutlineDetailOid = comPlanOutlineDetailOid;
	}

	public String getPlanGuidanceLineOid() {
		return planGuidanceLineOid;
	}

	public void setPlanGuidanceLineOid(String planGuidanceLineOid) {
		this.planGuidanceLineOid = planGuidanceLineOid;
	}

	public String getWorkContent() {
		return workContent;
	}

	public void setWorkContent(String workContent) {
		this.workContent = workContent;
	}

}
