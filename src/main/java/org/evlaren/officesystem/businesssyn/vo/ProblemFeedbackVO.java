/*
 * Holds the header of a problem feedback document: inspection details, responsible and copied
 * people, contact data, release and completion dates, assessment figures and a task status. Its
 * detail lines are not a field; they live in the inherited line storage under the key
 * problemFeedbackLine, and each ProblemFeedbackLineVO points back here through its parent. Two
 * accessors do more than store. setDepartment falls back to the release person's department, so
 * setReleasePerson must run first for that fallback to take effect. getTaskStatus derives a value
 * from the inherited document status while its own field is unset.
 */
package org.evlaren.officesystem.businesssyn.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Set;

import org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingPlanTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 问题反馈
 *
 */
public class ProblemFeedbackVO extends PHDVoucherVO {

	//整改类型
 	public static final String RECTIFICATIONTYPE = "rectificationType";
	/**
	 * Starts at 1, not 0, so a new document already carries that type before any setter runs.
	 */
	private short rectificationType = 1;

 	//检查类型
	public static final String MEETINGPLANTYPE = "meetingPlanType";
	private org.evlaren.schedulemanagement.schedulemanagement.vo.MeetingPlanTypeVO meetingPlanType;

	//检查开始日期
	public static final String INSPECTIONSTARTDATE = "inspectionStartDate";
	private java.sql.Date inspectionStartDate;

	//检查结束日期
	public static final String INSPECTIONENDDATE = "inspectionEndDate";
	private java.sql.Date inspectionEndDate;

// 检查人员 
	public static final String CHECKPERSON = "checkPerson";
	/**
	 * Raw Set, like responsePeople and ccPerson below: its elements are untyped, and the field
	 * stays null until a set is assigned.
	 */
	private java.util.Set checkPerson;

    /**
     * 表体-明细
     * @see org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackLineVO
     */
    public java.util.Collection getProblemFeedbackLine(){
        // Must use exactly the same key as setProblemFeedbackLine, because both sides go through
        // the inherited line storage; keys that differ would address separate entries.
        return super.getLine("problemFeedbackLine");
    }

    /**
     * 表体-明细
     * @see org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackLineVO
     */
    public void setProblemFeedbackLine(java.util.Collection problemFeedbackLine){
       this.setLine( "problemFeedbackLine",problemFeedbackLine);
    }



//责任分配
	public static final String RESPONSEPEOPLE = "responsePeople";
	private java.util.Set responsePeople;

//抄送人员
	public static final String CCPERSON = "ccPerson";
	private java.util.Set ccPerson;

// 任务名称
	public static final String TASKNAME = "taskName";
	private String taskName;



//计划完工时间
	public static final String PLANENDDATE = "planEndDate";
	private java.sql.Date planEndDate;

// 整改单位 
	public static final String RECTIFICATIONUNIT = "rectificationUnit";
	private String rectificationUnit;

// 联系电话
	public static final String CONTACTNUMBER = "contactNumber";
	private String contactNumber;

// 联系人
	public static final String CONTACTPERSON = "contactPerson";
	private String contactPerson;

// 责任部门
	public static final String DEPARTMENT = "department";
	private org.evlaren.system.organization.vo.DepartmentVO department;

// 备注
	public static final String CONTENTREMARK = "contentRemark";
	private String contentRemark;

// 附件
	public static final String PICTUREATTACHMENT = "pictureAttachment";
	private String pictureAttachment;

//完成时间
	public static final String COMPLETIONDATE = "completionDate";
	private java.sql.Date completionDate;



// 发布人 
	public static final String RELEASEPERSON = "releasePerson";
	private org.evlaren.system.organization.vo.StaffVO releasePerson;

// 发布日期
	public static final String RELEASEDATE = "releaseDate";
	/**
	 * Filled with the current time when the object is built. The detour through java.sql.Date
	 * keeps the full millisecond value, so the result equals new
	 * Timestamp(System.currentTimeMillis()).
	 */
	private java.sql.Timestamp releaseDate = new  java.sql.Timestamp ((new java.sql.Date(System.currentTimeMillis())).getTime());

// 工期偏差
	public static final String DIFFERENCE = "difference";
	/**
	 * Plain int, so it reads 0 until set; this class does no calculation of the deviation itself.
	 */
	private int difference;

// 反馈次数
	public static final String FEEDBACKNUMBER = "feedbackNumber";
	private int feedbackNumber;

// 浏览次数
	public static final String BROWSENUMBER = "browseNumber";
	private int browseNumber;

// 任务状态
	public static final String TASKSTATUS = "taskStatus";
	
	private short taskStatus = -1;
	
	public MeetingPlanTypeVO getMeetingPlanType() {
		return meetingPlanType;
	}
	public void setMeetingPlanType(MeetingPlanTypeVO meetingPlanType) {
		this.meetingPlanType = meetingPlanType;
	}
	public Date getInspectionStartDate() {
		return inspectionStartDate;
	}
	public void setInspectionStartDate(Date inspectionStartDate) {
		this.inspectionStartDate = inspectionStartDate;
	}
	public Date getInspectionEndDate() {
		return inspectionEndDate;
	}
	public void setInspectionEndDate(Date inspectionEndDate) {
		this.inspectionEndDate = inspectionEndDate;
	}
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
	public Set getCcPerson() {
		return ccPerson;
	}
	public void setCcPerson(Set ccPerson) {
		this.ccPerson = ccPerson;
	}
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	public Date getPlanEndDate() {
		return planEndDate;
	}
	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}
	public String getRectificationUnit() {
		return rectificationUnit;
	}
	public void setRectificationUnit(String rectificationUnit) {
		this.rectificationUnit = rectificationUnit;
	}
	public String getContactNumber() {
		return contactNumber;
	}
	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}
	public String getContactPerson() {
		return contactPerson;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	public DepartmentVO getDepartment() {
		return department;
	}
	/**
	 * Depends on call order, because the fallback only works if setReleasePerson ran earlier.
	 * Example: with the release person in department D, setDepartment(null) stores D; called in
	 * the opposite order, department stays null and is not refreshed when the release person
	 * arrives later. A non-null argument is stored as given.
	 */
	public void setDepartment(DepartmentVO department) {
		// 未指定部门时取发布人所在部门
		if (department==null && this.getReleasePerson()!=null){
			// Whatever the release person's getDepartment returns is stored, so a release person
			// without a department still leaves this field null.
			department = this.getReleasePerson().getDepartment();
		}
		this.department = department;
	}
	public String getContentRemark() {
		return contentRemark;
	}
	public void setContentRemark(String contentRemark) {
		this.contentRemark = contentRemark;
	}
	public String getPictureAttachment() {
		return pictureAttachment;
	}
	public void setPictureAttachment(String pictureAttachment) {
		this.pictureAttachment = pictureAttachment;
	}
	public Date getCompletionDate() {
		return completionDate;
	}
	public void setCompletionDate(Date completionDate) {
		this.completionDate = completionDate;
	}
	public StaffVO getReleasePerson() {
		return releasePerson;
	}
	public void setReleasePerson(StaffVO releasePerson) {
		this.releasePerson = releasePerson;
	}
	public Timestamp getReleaseDate() {
		return releaseDate;
	}
	public void setReleaseDate(Timestamp releaseDate) {
		this.releaseDate = releaseDate;
	}
	public int getDifference() {
		return difference;
	}
	public void setDifference(int difference) {
		this.difference = difference;
	}
	public int getFeedbackNumber() {
		return feedbackNumber;
	}
	public void setFeedbackNumber(int feedbackNumber) {
		this.feedbackNumber = feedbackNumber;
	}
	public int getBrowseNumber() {
		return browseNumber;
	}
	public void setBrowseNumber(int browseNumber) {
		this.browseNumber = browseNumber;
	}

	public short getRectificationType() {
		return rectificationType;
	}
	public void setRectificationType(short rectificationType) {
		this.rectificationType = rectificationType;
	}
	public short getTaskStatus() {
		// 未设置任务状态时，按单据状态推断
		if(taskStatus <=0 ){
			// Zero and the default -1 both count as unset. Example: stored -1 with status 2 gives
			// 2; stored -1 with status 5 gives -1; a stored 3 is returned unchanged.
			if ( this.getStatus()==2 
					|| this.getStatus()==3 ) {
				return 2;
			}
		}
		return taskStatus;
	}

	/**
	 * Storing zero or below does not force that value out of getTaskStatus while the document
	 * status is 2 or 3.
	 */
	public void setTaskStatus(short taskStatus) {
		this.taskStatus = taskStatus;
	}

	/** 施工单位  */
	public static final String CONSTRUCTIONUNIT = "constructionUnit";
	/**
	 * Typed as ProviderDirectoryVO, so the unit is an entry of that directory, unlike
	 * rectificationUnit, which is a plain String.
	 */
	private org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO constructionUnit;

	public org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO getConstructionUnit() {
		return constructionUnit;
	}
	public void setConstructionUnit(org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO constructionUnit) {
		this.constructionUnit = constructionUnit;
	}
	
	/** 考核数值 */
	public static final String BUCKLENUMERIC = "buckleNumeric";
	/**
	 * Starts at BigDecimal.ZERO rather than null. The setter stores whatever it gets, null
	 * included, so a non-null value is not guaranteed after a set.
	 */
	private java.math.BigDecimal buckleNumeric = java.math.BigDecimal.ZERO;

	public java.math.BigDecimal getBuckleNumeric() {
		return buckleNumeric;
	}
	public void setBuckleNumeric(java.math.BigDecimal buckleNumeric) {
		this.buckleNumeric = buckleNumeric;
	}

	/** 检查名称 */
	public static final String INSPECTIONNAME = "inspectionName";
	private String inspectionName;
	
	/** 类型 */
	public static final String INSPECTIONTYPE = "inspectionType";
	private InspectionTypeVO inspectionType;

	/** 评定内容  */
	public static final String EVALUATIONCONTENT = "evaluationContent";
	private String evaluationContent;
	/** 占比 */
	public static final String EVALUATIONRATE = "evaluationRate";
	/**
	 * Same default as buckleNumeric: ZERO until set, and the setter does no range check on what it
	 * stores.
	 */
	private java.math.BigDecimal evaluationRate = java.math.BigDecimal.ZERO;
	
	/** 责任分配显示文本 */
	public static final String RESPONSEPEOPLESTR = "responsePeopleStr";
	/**
	 * Kept apart from the responsePeople set and never rebuilt from it here, so whoever changes
	 * that set must also update this text if the two are to match.
	 */
	private String responsePeopleStr;
	
	public String getInspectionName() {
		return inspectionName;
	}
	public void setInspectionName(String inspectionName) {
		this.inspectionName = inspectionName;
	}
	public InspectionTypeVO getInspectionType() {
		return inspectionType;
	}
	public void setInspectionType(InspectionTypeVO inspectionType) {
		this.inspectionType = inspectionType;
	}
	public String getEvaluationContent() {
		return evaluationContent;
	}
	public void setEvaluationContent(String evaluationContent) {
		this.evaluationContent = evaluationContent;
	}
	public java.math.BigDecimal getEvaluationRate() {
		return evaluationRate;
	}
	public void setEvaluationRate(java.math.BigDecimal evaluationRate) {
		this.evaluationRate = evaluationRate;
	}
	public String getResponsePeopleStr() {
		return responsePeopleStr;
	}
	public void setResponsePeopleStr(String responsePeopleStr) {
		this.responsePeopleStr = responsePeopleStr;
	}
	
	

	

}
