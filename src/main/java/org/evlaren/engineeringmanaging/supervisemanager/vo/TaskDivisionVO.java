/*
 * Holds one task division record: a header extending HdBasicDataVO that keeps its detail lines in
 * the parent under the key "taskDivisionLine" and carries project, division type, source
 * references, dates, staff and status as plain fields. Receiver and copy-recipient display names
 * are built on demand from their StaffVO sets and cached in their string fields, so fill those
 * sets before reading or setting the names. The status name is looked up from the inherited status
 * on every read.
 */
package org.evlaren.engineeringmanaging.supervisemanager.vo;

import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.common.constant.StatusCon;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TaskDivisionVO extends HdBasicDataVO {
	public TaskDivisionVO(){
		super();
	}
	
	/**
	 * Both accessors pass the same literal key to the parent's line store, so renaming it in only
	 * one of them would split reads from writes.
	 */
	public Collection getTaskDivisionLine(){
		return super.getLine("taskDivisionLine");
	}
	
	public void setTaskDivisionLine(final Collection taskDivisionLine){
		super.setLine("taskDivisionLine",taskDivisionLine);
	}
	
	/**
	 * Each public constant spells the name of the field declared after it, letter for letter, so
	 * the string and the field must change together.
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	
	public static final String DIVISIONTYPE = "divisionType";
	private DivisionTypeVO divisionType;
	
	public DivisionTypeVO getDivisionType() {
		return divisionType;
	}
	public void setDivisionType(DivisionTypeVO divisionType) {
		this.divisionType = divisionType;
	}
	/**
	 * srcVoucherID, srcMClass and srcOid are stored apart from srcData further down, and nothing
	 * in this class keeps them consistent with one another.
	 */
	public static final String SRCVOUCHERID = "srcVoucherID";
	private String srcVoucherID;
	
	public String getSrcVoucherID() {
		return srcVoucherID;
	}
	public void setSrcVoucherID(String srcVoucherID) {
		this.srcVoucherID = srcVoucherID;
	}
	
	public static final String SRCMCLASS = "srcMClass";
	private String srcMClass;
	
	public String getSrcMClass() {
		return srcMClass;
	}
	public void setSrcMClass(String srcMClass) {
		this.srcMClass = srcMClass;
	}
	public static final String SRCOID = "srcOid";
	private String srcOid;
	
	public String getSrcOid() {
		return srcOid;
	}
	public void setSrcOid(String srcOid) {
		this.srcOid = srcOid;
	}
	public static final String TASKSINGLEOID = "taskSingleOid";
	private String taskSingleOid;
	
	public String getTaskSingleOid() {
		return taskSingleOid;
	}
	public void setTaskSingleOid(String taskSingleOid) {
		this.taskSingleOid = taskSingleOid;
	}
	
	public static final String DIVISIONDATE = "divisionDate";
	/**
	 * Date fields here are java.sql.Date, so a java.util.Date value has to be converted before it
	 * is passed in.
	 */
	private Date divisionDate;
	
	
	public Date getDivisionDate() {
		return divisionDate;
	}
	public void setDivisionDate(Date divisionDate) {
		this.divisionDate = divisionDate;
	}
	
	public static final String RECEIVEPERSON = "receivePerson";
	/**
	 * The accessors take and return a raw Set, but getReceivePersonName loops over it as StaffVO,
	 * so any other element type fails there with a ClassCastException.
	 */
	private Set<StaffVO> receivePerson;
	
	public Set getReceivePerson() {
		return receivePerson;
	}
	public void setReceivePerson(Set receivePerson) {
		this.receivePerson = receivePerson;
	}
	
	public static final String RECEIVEPERSONNAME = "receivePersonName";
	private String receivePersonName;
	public static final String DIVISIONPERSON = "divisionPerson";
	private StaffVO divisionPerson;
	public static final String CCPERSONNAME = "ccPersonName";
	private String ccPersonName;
	
	public static final String READED = "readed";
	private boolean readed;
	
	public StaffVO getDivisionPerson() {
		return divisionPerson;
	}
	public void setDivisionPerson(StaffVO divisionPerson) {
		this.divisionPerson = divisionPerson;
	}
	/**
	 * When StringUtils.isEmpty reports no cached name and ccPerson is set, joins the non-null
	 * staff names with commas and caches the result; staff named A, null and B give "A,B". A
	 * non-empty cached name is not rebuilt if ccPerson changes later, and with ccPerson null the
	 * stored value, possibly null, is returned unchanged.
	 */
	public String getCcPersonName() {
		if(StringUtils.isEmpty(ccPersonName) && ccPerson != null){
			ccPersonName = "";
			for(StaffVO s : ccPerson){
				if(s != null)
					ccPersonName += s.getName() + ",";
			}
			// Drops the single trailing comma; the guard stops an empty result, from an empty set
			// or only null entries, being cut to length -1.
			if(StringUtils.isNotEmpty(ccPersonName)){
				ccPersonName = ccPersonName.substring(0, ccPersonName.length() - 1);
			}
		}
		return ccPersonName;
	}
	/**
	 * Applies the same join to the argument: an empty value is replaced by names from ccPerson, so
	 * ccPerson must be set before this call, while a non-empty value is stored as given.
	 */
	public void setCcPersonName(String ccPersonName) {
		if(StringUtils.isEmpty(ccPersonName) && ccPerson != null){
			ccPersonName = "";
			for(StaffVO s : ccPerson){
				if(s != null)
					ccPersonName += s.getName() + ",";
			}
			if(StringUtils.isNotEmpty(ccPersonName)){
				ccPersonName = ccPersonName.substring(0, ccPersonName.length() - 1);
			}
		}
		this.ccPersonName = ccPersonName;
	}
	public boolean isReaded() {
		return readed;
	}
	public void setReaded(boolean readed) {
		this.readed = readed;
	}
	
	public static final String CCPERSON = "ccPerson";
	private Set<StaffVO> ccPerson;
	public Set getCcPerson() {
		return ccPerson;
	}
	public void setCcPerson(Set ccPerson) {
		this.ccPerson = ccPerson;
	}
	
	private IBfpValueObject srcData;
	public IBfpValueObject getSrcData() {
		return srcData;
	}
	public void setSrcData(IBfpValueObject srcData) {
		this.srcData = srcData;
	}
	
	
	public static final String YEAR = "year";
	/**
	 * year and month stay 0 until their setters are called.
	 */
	private int year = 0;
	
	public static final String MONTH = "month";
	private int month = 0;
	
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public int getMonth() {
		return month;
	}
	public void setMonth(int month) {
		this.month = month;
	}
	
	/**
	 * Same cached comma join as getCcPersonName, built from receivePerson instead.
	 */
	public String getReceivePersonName() {
		if(StringUtils.isEmpty(receivePersonName) && receivePerson != null){
			receivePersonName = "";
			for(StaffVO s : receivePerson){
				if(s != null)
					receivePersonName += s.getName() + ",";
			}
			if(StringUtils.isNotEmpty(receivePersonName)){
				receivePersonName = receivePersonName.substring(0, receivePersonName.length() - 1);
			}
		}
		return receivePersonName;
	}
	/**
	 * Mirrors setCcPersonName, so receivePerson must be assigned first for an empty argument to be
	 * filled from it.
	 */
	public void setReceivePersonName(String receivePersonName) {
		if(StringUtils.isEmpty(receivePersonName) && receivePerson != null){
			receivePersonName = "";
			for(StaffVO s : receivePerson){
				if(s != null)
					receivePersonName += s.getName() + ",";
			}
			if(StringUtils.isNotEmpty(receivePersonName)){
				receivePersonName = receivePersonName.substring(0, receivePersonName.length() - 1);
			}
		}
		this.receivePersonName = receivePersonName;
	}
	
	public static final String FINALLYREMARK = "finallyRemark";
	private String finallyRemark;
	
	public String getFinallyRemark() {
		return finallyRemark;
	}
	public void setFinallyRemark(String finallyRemark) {
		this.finallyRemark = finallyRemark;
	}
	
	public static final String FEEDBACKDATE = "feedBackDate";
	private Date feedBackDate;
	
	public Date getFeedBackDate() {
		return feedBackDate;
	}
	public void setFeedBackDate(Date feedBackDate) {
		this.feedBackDate = feedBackDate;
	}
	
	public static final String FEEDBACKPERSON = "feedBackPerson";
	private StaffVO feedBackPerson;
	
	public StaffVO getFeedBackPerson() {
		return feedBackPerson;
	}
	public void setFeedBackPerson(StaffVO feedBackPerson) {
		this.feedBackPerson = feedBackPerson;
	}
	
	public static final String TASKNAME = "taskName";
	private String taskName;
	
	public String getTaskName() {
		return taskName;
	}
	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
	
	public static final String REQUIREMENTREPLYTIME = "requirementReplyTime";
	private Date requirementReplyTime;
	
	public Date getRequirementReplyTime() {
		return requirementReplyTime;
	}
	public void setRequirementReplyTime(Date requirementReplyTime) {
		this.requirementReplyTime = requirementReplyTime;
	}
	
	public static final String STATUSNAME = "statusName";
	private String statusName;
	
	/**
	 * Ignores the statusName field and maps the inherited getStatus() through StatusCon on every
	 * call, so a value given to setStatusName is stored but never returned here.
	 */
	public String getStatusName() {
		return StatusCon.getName(getStatus());
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public static final String CLASSCODE = "classCode";
	private String classCode;
	
	public String getClassCode() {
		return classCode;
	}
	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}
	
	public static final String ALREADYPERSON = "alreadyPerson";
	/**
	 * Unlike receivePerson and ccPerson, this set has no element type, and no display name is
	 * derived from it in this class.
	 */
	private Set alreadyPerson;
	
	public Set getAlreadyPerson() {
		return alreadyPerson;
	}
	public void setAlreadyPerson(Set alreadyPerson) {
		this.alreadyPerson = alreadyPerson;
	}
	public static final String INFLUENCETARGET = "influenceTarget";
	private String influenceTarget;
	
	public String getInfluenceTarget() {
		return influenceTarget;
	}
	public void setInfluenceTarget(String influenceTarget) {
		this.influenceTarget = influenceTarget;
	}
}
