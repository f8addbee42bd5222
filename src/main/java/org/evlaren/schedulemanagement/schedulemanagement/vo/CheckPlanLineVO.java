/*
 * Holds one line of a check plan together with the fields a monthly plan line needs, so the same
 * object can be handled through IBaseComPlanLine and IBasePlanVO. Most members are plain field
 * accessors. A few derive their result instead of reading a field: the assess name, the control
 * level name, the plan type name and the delay in days. Two setters also write a second field:
 * setRealFinishDate copies into realEndDate and setProgressStatus copies into scheduleStatus, so
 * the order of those calls decides which value remains. Each line points back to its CheckPlanVO
 * through parent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.hrsystem.timemanage.main.DateUtil;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.constant.ControlLevelCon;
import org.evlaren.schedulemanagement.constant.MonthPlanTypeCon;
import org.evlaren.system.organization.vo.DepartmentVO;

public class CheckPlanLineVO extends HdVoucherDetailVO implements IBaseComPlanLine,IBasePlanVO{
    /**
     * 计划行OID
     */
    public static final String PLANLINEOID="planLineOid";
    private String planLineOid;
    /**实际完成时间*/
    public static final String REALFINISHDATE="realFinishDate";
    private Date realFinishDate;
    /**
     * 实际完成进度
     */
    public static final String PLANSCHEDULE="planSchedule";
    /**
     * Plain int with no range check, so any value a caller passes is stored as given.
     */
    private int planSchedule;
    /**
     * 完成情况状态(计划)
     */
    public static final String SCHEDULESTATUS="scheduleStatus";
    /**
     * Starts at -1 until a setter assigns it; setProgressStatus also overwrites this value with
     * the progress status.
     */
    private short scheduleStatus=-1;
    /**
     * 完成情况说明
     */
    public static final String SCHEDULEEXPLAIN="scheduleExplain";
    private String scheduleExplain;
    /**
     * 完成情况评分
     */
    public static final String CHECKSCORE="checkScore";
    /**
     * BigDecimal keeps a fractional score exactly; the line also has a separate checkScore2 and
     * selfScore further down.
     */
    private BigDecimal checkScore;
	public static final String REMARK="remark";
    private String remark;
    /**
     * Back-reference to the owning plan header, assigned only through setParent in this class.
     */
    private CheckPlanVO parent;

    public String getPlanLineOid() {
		return planLineOid;
	}

	public void setPlanLineOid(String planLineOid) {
		this.planLineOid = planLineOid;
	}

	public Date getRealFinishDate() {
        return realFinishDate;
    }

    public void setRealFinishDate(Date realFinishDate) {
        this.realFinishDate = realFinishDate;
        // Also fills realEndDate, which getDelay reads first; a later setRealEndDate call replaces
        // that copy but leaves realFinishDate as it was.
        this.realEndDate = realFinishDate;
    }

    public int getPlanSchedule() {
        return planSchedule;
    }

    public void setPlanSchedule(int planSchedule) {
        this.planSchedule = planSchedule;
    }

    public short getScheduleStatus() {
        return scheduleStatus;
    }

    public void setScheduleStatus(short scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public String getScheduleExplain() {
        return scheduleExplain;
    }

    public void setScheduleExplain(String scheduleExplain) {
        this.scheduleExplain = scheduleExplain;
    }

    public BigDecimal getCheckScore() {
        return checkScore;
    }

    public void setCheckScore(BigDecimal checkScore) {
        this.checkScore = checkScore;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * 获取父对象
     * @return 父对象
     */
    public CheckPlanVO getParent() {
        return parent;
    }

    public void setParent(CheckPlanVO parent) {
        this.parent = parent;
    }

    //以下为月考核计划 的属性和方法
    private short planType=-1;
    private boolean assess;
    private String assessName;
    private ProjectVO project;

    private String code;
    private String standard;
    private Set responsePeople;
    /**
     * Starts at 0 until setWeight is called.
     */
    private int weight=0;
    //计划起始时间
    private Date planBeginDate;
    //计划完成时间
    private Date planEndDate;
    //实际起始时间
    private Date realBeginDate;
    //实际结束时间
    private Date realEndDate;
    private DepartmentVO responseDepart;
    private TaskClassVO taskClass;
    //配合单位
    private Set coorDepart;
    //计划等级
    private short controlLevel=-1;
    private String controlLevelName;
    private String planTypeName;
    private String name;

    
    private SpecializedPlanTypeVO taskType;
    //进展状态
    private short progressStatus=-1;
    private BigDecimal selfScore;
    private BigDecimal checkScore2;;
    private Set checkPerson;

    private Set examiner;

	private Date expecteEndDate;
    private Date targetFinishDate;
    
  //延期原因
    public static final String DELAYREASON = "delayReason";
    private String delayReason;
    //整改措施
    public static final String REMEDIALMEASURE = "remedialMeasure";
    private String remedialMeasure;
    // 月度工作计划填报时，上一月度工作计划明确的反馈本月完成日期
    public static final String ENDFEEDBACKDATE = "endFeedbackDate";
    /**
     * Kept as Timestamp, unlike the java.sql.Date fields, so a time of day can be carried along
     * with the date.
     */
    private Timestamp endFeedbackDate;
    // 延期原因分类
    public static final String DELAYREASONCLASSFIY = "delayReasonClassfiy";
    private DelayReasonVO delayReasonClassfiy;

    public void setAssessName(String assessName) {
        this.assessName = assessName;
    }

    public void setControlLevelName(String controlLevelName) {
        this.controlLevelName = controlLevelName;
    }

    /**
     * Derived from assess on every call, returning 是 when true and 否 when false; the assessName
     * field plays no part in the result.
     */
    public String getAssessName() {
		return assess?"是":"否";
	}

	public String getControlLevelName() {
        // Looked up through ControlLevelCon from controlLevel on each call, so the result follows
        // setControlLevel rather than setControlLevelName.
        return ControlLevelCon.getName(controlLevel);
    }
	
    public void setPlanTypeName(String planTypeName) {
		this.planTypeName = planTypeName;
	}

	public String getPlanTypeName() {
		// Looked up through MonthPlanTypeCon from planType on each call, so the result follows
		// setPlanType rather than setPlanTypeName.
		return MonthPlanTypeCon.getName(planType);
	}

	@Override
	public KPIVO getKpi() {
        return kpi;
    }

	@Override
    public void setKpi(KPIVO kpi) {
        this.kpi = kpi;
    }

	@Override
    public String getTargetName() {
        return targetName;
    }

	@Override
    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

	@Override
    public String getWorkContent() {
        return workContent;
    }

	@Override
    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

	@Override
    public String getWorkResult() {
        return workResult;
    }

	@Override
    public void setWorkResult(String workResult) {
        this.workResult = workResult;
    }

	@Override
    public Set getCoordinateDep() {
        return coordinateDep;
    }

	@Override
    public void setCoordinateDep(Set coordinateDep) {
        this.coordinateDep = coordinateDep;
    }

    /**
     * Fields behind the interface overrides above; Java lets methods use fields declared later in
     * the class, so their position has no effect.
     */
    private KPIVO kpi;
    private String targetName;
    private String workContent;
    private String workResult;

    //协同部门
    private Set coordinateDep;
	/**
	 * 是否为主责
	 */
	private boolean isHost;

	/**
	 * Because the accessors are named isHost and setHost, bean introspection sees this property as
	 * host, not isHost.
	 */
	public boolean isHost() {
		return isHost;
	}

	public void setHost(boolean isHost) {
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

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public void setCode(String code) {
		this.code = code;
	}

	@Override
	public String getStandard() {
		return standard;
	}

	@Override
	public void setStandard(String standard) {
		this.standard = standard;
	}

	@Override
	public Set getResponsePeople() {
		return responsePeople;
	}

	@Override
	public void setResponsePeople(Set responsePeople) {
		this.responsePeople = responsePeople;
	}

	@Override
	public int getWeight() {
		return weight;
	}

	@Override
	public void setWeight(int weight) {
		this.weight = weight;
	}

	@Override
	public Date getPlanBeginDate() {
		return planBeginDate;
	}

	@Override
	public void setPlanBeginDate(Date planBeginDate) {
		this.planBeginDate = planBeginDate;
	}

	@Override
	public Date getPlanEndDate() {
		return planEndDate;
	}

	@Override
	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}

	@Override
	public Date getRealBeginDate() {
		return realBeginDate;
	}

	@Override
	public void setRealBeginDate(Date realBeginDate) {
		this.realBeginDate = realBeginDate;
	}

	@Override
	public Date getRealEndDate() {
		return realEndDate;
	}

	@Override
	public void setRealEndDate(Date realEndDate) {
		this.realEndDate = realEndDate;
	}

	@Override
	public TaskClassVO getTaskClass() {
		return taskClass;
	}

	@Override
	public void setTaskClass(TaskClassVO taskClass) {
		this.taskClass = taskClass;
	}

	@Override
	public Set getCoorDepart() {
		return coorDepart;
	}

	@Override
	public void setCoorDepart(Set coorDepart) {
		this.coorDepart = coorDepart;
	}

	@Override
	public short getControlLevel() {
		return controlLevel;
	}

	@Override
	public void setControlLevel(short controlLevel) {
		this.controlLevel = controlLevel;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public SpecializedPlanTypeVO getTaskType() {
		return taskType;
	}

	@Override
	public void setTaskType(SpecializedPlanTypeVO taskType) {
		this.taskType = taskType;
	}

	public Date getTargetFinishDate() {
		return targetFinishDate;
	}

	public void setTargetFinishDate(Date targetFinishDate) {
		this.targetFinishDate = targetFinishDate;
	}

	@Override
	public Set getCheckPerson() {
        return checkPerson;
    }

	@Override
    public void setCheckPerson(Set checkPerson) {
        this.checkPerson = checkPerson;
    }

    public Set getExaminer() {
		return examiner;
	}

	public void setExaminer(Set examiner) {
		this.examiner = examiner;
	}

	@Override
	public Date getExpecteEndDate() {
		return expecteEndDate;
	}

	@Override
	public void setExpecteEndDate(Date expecteEndDate) {
		this.expecteEndDate = expecteEndDate;
	}


	@Override
	public String getTaskContent() {
		return null;
	}

	@Override
	public void setTaskContent(String taskContent) {
	}

	@Override
	public String getTaskSingleOid() {
		return null;
	}

	@Override
	public void setTaskSingleOid(String taskSingleOid) {
		
	}

	@Override
	public String getClassCode() {
		return null;
	}

	@Override
	public void setClassCode(String classCode) {
	}

	@Override
	public BigDecimal getTimelimit() {
		return null;
	}

	@Override
	public void setTimelimit(BigDecimal timelimit) {
	}

	@Override
	public String getStruId() {
		return null;
	}

	@Override
	public void setStruId(String struId) {
		
	}

	@Override
	public boolean isLeaf() {
		return false;
	}

	@Override
	public void setLeaf(boolean isLeaf) {
	}

	@Override
	public Collection getEvaluatePerson() {
		return null;
	}

	public BigDecimal getSelfScore() {
		return selfScore;
	}

	public void setSelfScore(BigDecimal selfScore) {
		this.selfScore = selfScore;
	}

	public BigDecimal getCheckScore2() {
		return checkScore2;
	}

	public void setCheckScore2(BigDecimal checkScore2) {
		this.checkScore2 = checkScore2;
	}

	@Override
	public int getFinishProgress() {
		return 0;
	}

	@Override
	public short getProgressStatus() {
		return progressStatus;
	}

	@Override
	public void setProgressStatus(short progressStatus) {
		this.progressStatus = progressStatus;
		// Copies the same code into scheduleStatus, so both statuses are equal after this call;
		// setScheduleStatus alone leaves progressStatus unchanged.
		this.scheduleStatus = progressStatus;
	}

	public String getDelayReason() {
		return delayReason;
	}

	public void setDelayReason(String delayReason) {
		this.delayReason = delayReason;
	}

	public String getRemedialMeasure() {
		return remedialMeasure;
	}

	public void setRemedialMeasure(String remedialMeasure) {
		this.remedialMeasure = remedialMeasure;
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
	public void setTaskContent() {
	}
	

	public Timestamp getEndFeedbackDate() {
		return endFeedbackDate;
	}

	public void setEndFeedbackDate(Timestamp endFeedbackDate) {
		this.endFeedbackDate = endFeedbackDate;
	}

	public DelayReasonVO getDelayReasonClassfiy() {
		return delayReasonClassfiy;
	}

	public void setDelayReasonClassfiy(DelayReasonVO delayReasonClassfiy) {
		this.delayReasonClassfiy = delayReasonClassfiy;
	}

	public BigDecimal delay=null;
    public String delayInfos;
    
    public static final String KEY="key";
    private String key;
    
    public static final String MILESTONE="milestone";
    private String milestone;
    

	// 延期天数：计划完成时间到实际结束时间，无实际结束时按预计结束时间，再无则按当前日期
	public BigDecimal getDelay() {
		// The result is recomputed from the dates on each call. realEndDate is also set by
		// setRealFinishDate, so a recorded finish date wins over any expected end date.
		if(this.getRealEndDate() != null){
	        return new BigDecimal(DateUtil.daysBetween(this.getPlanEndDate(), this.getRealEndDate()));
		}else if(this.getExpecteEndDate() != null){
	        // Example: with no real end and an expecteEndDate set, that date is used even when
	        // today is already later.
	        return new BigDecimal(DateUtil.daysBetween(this.getPlanEndDate(), this.getExpecteEndDate()));
		}else{
	        // Falls back to the current system time wrapped as java.sql.Date, so for a line with
	        // neither end date the result changes from one day to the next.
	        return new BigDecimal(DateUtil.daysBetween(this.getPlanEndDate(), new Date(System.currentTimeMillis())));
			
		}
	}

	public void setDelay(BigDecimal delay) {
		this.delay = delay;
	}

	public String getDelayInfos() {
		return delayInfos;
	}

	public void setDelayInfos(String delayInfos) {
		this.delayInfos = delayInfos;
	}

	public String getMilestone() {
		return milestone;
	}

	public void setMilestone(String milestone) {
		this.milestone = milestone;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}
	
}
