/*
 * Holds one task row of a plan template as a plain bean: scheduling figures such as duration,
 * weight, work amount and planned and actual dates, plus links to departments, a measure unit, a
 * predecessor row and an owning PlanTemplateVO. Each method only reads or writes a field, with two
 * exceptions: getAttachmentProperty returns a fixed key, and getRemark overrides the superclass
 * with this class's own field. The key, milestone and leaf flags each have two getter/setter pairs
 * that share one field, so either spelling sees the other's writes. Many properties carry a public
 * String constant whose text equals the field name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.schedulemanagement.constant.progressStatusCon;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Attachment handling comes from VoucherDetailWithAttachmentVO; this class adds only the property
 * key returned by getAttachmentProperty.
 */
public class PlanTemplateLineVO extends VoucherDetailWithAttachmentVO{
	
	/**
	 * Primitive int, so an unset row reads 0 rather than null.
	 */
	private int id;
	
	/**
	 * Each constant like this one spells its field's name exactly, so renaming a field means
	 * changing the constant's text to match.
	 */
	public static final String CODE = "code";
	private String code;

	public static final String NAME = "name";
	private String name;
	
	public static final String DURATION = "duration";
	/**
	 * Starts at 0, so a row whose duration was never set reads as zero length rather than missing.
	 */
	private int duration = 0;
	
	public static final String WEIGHT = "weight";
	/**
	 * Starts as BigDecimal zero with scale 0, so compare it with compareTo: new
	 * BigDecimal(0).equals(new BigDecimal("0.00")) is false. It is null only after
	 * setWeight(null).
	 */
	private BigDecimal weight = new BigDecimal(0);

	public static final String ISKEY = "isKey";
	private boolean isKey;
	
	public static final String ISMILESTONE = "isMilestone";
	private boolean isMilestone;
	
	public static final String WORKMETHOD = "workMethod";
	/**
	 * Defaults to -1 rather than 0, so a row never given a work method reads -1.
	 */
	private short workMethod = -1;
	
	public static final String WORKAMOUNT = "workAmount";
	/**
	 * Starts at BigDecimal zero like weight, so getWorkAmount returns a non-null value until
	 * something sets it otherwise.
	 */
	private BigDecimal workAmount = new BigDecimal(0);
	
	public static final String UNIT = "unit";
	private MeasureUnitVO unit;
	
	public static final String MASTERWBS = "masterWbs";
	private String masterWbs;
	
	public static final String STRUID  = "struid";
    private String struid;
    
    public static final String ISLEAF = "isLeaf";
    private boolean isLeaf;
    
    public static final String REMARK = "remark";
    private String remark;
    
    public static final String REFENCENOTE = "refenceNote";
    private String refenceNote;
    
    public static final String SUBID = "subid";
    private String subid;
    
	/**
	 * Back-reference to the owning header, which keeps its rows under the line key
	 * "planTemplateLine". setParent only stores this field and does not add the row to that
	 * collection.
	 */
	private PlanTemplateVO parent;
	
	/**
	 * This field and most below it have no name constant; among them, only collectCoorDeparts,
	 * developProcess, allowSpecialModify and backFeed do.
	 */
	private short controlLevel;
    
    private SpecializedPlanTypeVO projectPlanType;
    
    private Date planBeginDate;
    
    private Date planEndDate;
    
    private Date realBeginDate;
    private Date realEndDate;
    
    /**
     * Primitive int starting at 0, so getSchedule returns 0 rather than null for a fresh row.
     */
    private int schedule=0;
    private progressStatusCon scheduleStatus;
    private DepartmentVO responseDepart;
    private String standard;
    
    private DepartmentVO coorDepart;
    public static final String COLLECTCOORDEPARTS = "collectCoorDeparts";
    /**
     * getCollectCoorDeparts returns this same Set object, so a caller that adds or removes
     * departments changes this row directly. The field is null until set.
     */
    private Set<DepartmentVO> collectCoorDeparts;
    
    /**
     * Points at another row of the same type as its predecessor; nothing here checks that it
     * differs from this row or belongs to the same template.
     */
    private PlanTemplateLineVO beforeTask;
    
    /**
     * Primitive short that reads 0 until set. It is stored apart from beforeTask, so setting one
     * leaves the other as it was.
     */
    private short beforeType;
    
    private short planType;
    
    private int delayDay;
    
    public static final String DEVELOPPROCESS = "developProcess";
    private ProjectDevelopProcessVO developProcess;
    
    public Set<DepartmentVO> getCollectCoorDeparts() {
		return collectCoorDeparts;
	}

	public void setCollectCoorDeparts(Set<DepartmentVO> collectCoorDeparts) {
		this.collectCoorDeparts = collectCoorDeparts;
	}

    
	public static final String ALLOWSPECIALMODIFY = "allowSpecialModify";
    private boolean allowSpecialModify;
    
	public boolean isAllowSpecialModify() {
		return allowSpecialModify;
	}

	public void setAllowSpecialModify(boolean allowSpecialModify) {
		this.allowSpecialModify = allowSpecialModify;
	}
	
	public static final String BACKFEED = "backFeed";
    private boolean backFeed;
    
    public boolean isBackFeed() {
		return backFeed;
	}

	public void setBackFeed(boolean backFeed) {
		this.backFeed = backFeed;
	}

	public int getDelayDay() {
		return delayDay;
	}

	public void setDelayDay(int delayDay) {
		this.delayDay = delayDay;
	}

	/**
	 * isKey/setKey and isIsKey/setIsKey below read and write the same field, so a value written
	 * through one pair is seen through the other.
	 */
	public boolean isKey() {
		return isKey;
	}

	public void setKey(boolean isKey) {
		this.isKey = isKey;
	}

	/**
	 * isMilestone/setMilestone and isIsMilestone/setIsMilestone below share this one field.
	 */
	public boolean isMilestone() {
		return isMilestone;
	}

	public void setMilestone(boolean isMilestone) {
		this.isMilestone = isMilestone;
	}

	/**
	 * isLeaf/setLeaf and isIsLeaf/setIsLeaf below share this one field.
	 */
	public boolean isLeaf() {
		return isLeaf;
	}

	public void setLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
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

	public int getSchedule() {
		return schedule;
	}

	public void setSchedule(int schedule) {
		this.schedule = schedule;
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

	public PlanTemplateLineVO getBeforeTask() {
		return beforeTask;
	}

	public void setBeforeTask(PlanTemplateLineVO beforeTask) {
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

	public short getWorkMethod() {
		return workMethod;
	}

	public void setWorkMethod(short workMethod) {
		this.workMethod = workMethod;
	}

	public BigDecimal getWorkAmount() {
		return workAmount;
	}

	public void setWorkAmount(BigDecimal workAmount) {
		this.workAmount = workAmount;
	}

	public MeasureUnitVO getUnit() {
		return unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	public String getMasterWbs() {
		return masterWbs;
	}

	public void setMasterWbs(String masterWbs) {
		this.masterWbs = masterWbs;
	}

	public String getStruid() {
		return struid;
	}

	public void setStruid(String struid) {
		this.struid = struid;
	}

	public boolean isIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(boolean isLeaf) {
		this.isLeaf = isLeaf;
	}

	/**
	 * Overrides the superclass getter to return this class's own remark field; setRemark below
	 * writes the same field.
	 */
	@Override
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getRefenceNote() {
		return refenceNote;
	}

	public void setRefenceNote(String refenceNote) {
		this.refenceNote = refenceNote;
	}

	public String getSubid() {
		return subid;
	}

	public void setSubid(String subid) {
		this.subid = subid;
	}

	public PlanTemplateVO getParent() {
		return parent;
	}

	public void setParent(PlanTemplateVO parent) {
		this.parent = parent;
	}

	/**
	 * Returns the fixed key "templateRefence" for every instance, independent of any field value.
	 */
	public String getAttachmentProperty() {
		return "templateRefence";
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}

	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}

}
