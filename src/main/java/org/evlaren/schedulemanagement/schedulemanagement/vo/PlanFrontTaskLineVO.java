/*
 * Holds one predecessor link of a plan line: the link type code, a delay and the predecessor's
 * ProjectPlanLineVO. When a predecessor line is attached through setProjectPlanLine, the getters
 * for its name, oid, plan dates and duration read those values from that line. When no line is
 * attached, they fall back to defaults: null for oid and dates, 0 for duration, and the locally
 * stored frontName for the name. Each public String constant holds the property name of a field,
 * as a key for it.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class PlanFrontTaskLineVO extends HdVoucherDetailVO{
	public static final String FRONTOID="frontOid";
	private String frontOid;
	public static final String DELAYTIME="delayTime";
	/**
	 * Starts at 0, so a link with no delay set adds no offset.
	 */
	private int delayTime=0;
	public static final String FRONTTYPE = "frontType";
	// 0FS,1FF,2SS,3SF
	private short frontType = -1;
	/**
	 * Stored as given; none of the derived getters below read it, since they all go through
	 * projectPlanLine.
	 */
	private ProjectPlanLineVO parent;
	public static final String PLANTEMPLATELINE="planTemplateLine";
	private ProjectPlanLineVO projectPlanLine;
	
	/**
	 * @return the projectPlanLine
	 */
	public ProjectPlanLineVO getProjectPlanLine() {
		return projectPlanLine;
	}
	/**
	 * @param projectPlanLine the projectPlanLine to set
	 */
	public void setProjectPlanLine(ProjectPlanLineVO projectPlanLine) {
		this.projectPlanLine = projectPlanLine;
	}

	public static final String FRONTNAME="frontName";
	
	/**
	 * Prefers the attached line's name over the stored frontName. For example, with frontName "A"
	 * and an attached line named "B", this returns "B"; with no attached line it returns "A".
	 */
	public String getFrontName() {
		if(this.projectPlanLine!=null){
			return this.projectPlanLine.getName();
		}else{
			return this.frontName;	
		}
	}
	public void setFrontName(String frontName) {
		this.frontName = frontName;
	}
	private String frontName;
	
	/**
	 * Only the attached line's oid is returned, and null when no line is attached, whatever was
	 * passed to setFrontOid.
	 */
	public String getFrontOid() {
		if(this.projectPlanLine!=null){
			return this.projectPlanLine.getOid();
		}else{
			return null;
		}
	}
	public void setFrontOid(String frontOid) {
		this.frontOid = frontOid;
	}
	public int getDelayTime() {
		return delayTime;
	}
	public void setDelayTime(int delayTime) {
		this.delayTime = delayTime;
	}
	public short getFrontType() {
		return frontType;
	}
	public void setFrontType(short frontType) {
		this.frontType = frontType;
	}
	public ProjectPlanLineVO getParent() {
		return parent;
	}
	public void setParent(ProjectPlanLineVO parent) {
		this.parent = parent;
	}
	
	public static final String PLANBEGINDATE="planBeginDate";
	private java.sql.Date planBeginDate;
	
	/**
	 * Returns null when no line is attached, even after setPlanBeginDate has been called.
	 */
	public java.sql.Date getPlanBeginDate() {
		if(this.projectPlanLine!=null){
			return this.projectPlanLine.getPlanBeginDate();
		}else{
			return null;
		}		
	}
	public void setPlanBeginDate(java.sql.Date planBeginDate) {
		this.planBeginDate = planBeginDate;
	}
	public static final String PLANENDDATE="planEndDate";
	private java.sql.Date planEndDate;
	
	/**
	 * Returns null when no line is attached, even after setPlanEndDate has been called.
	 */
	public java.sql.Date getPlanEndDate() {
		if(this.projectPlanLine!=null){
			return this.projectPlanLine.getPlanEndDate();
		}else{
			return null;
		}
	}
	public void setPlanEndDate(java.sql.Date planEndDate) {
		this.planEndDate = planEndDate;
	}
	public static final String DURATION="duration";
	
	/**
	 * Returns 0 when no line is attached, so callers get a zero duration rather than an exception.
	 */
	public int getDuration() {
		if(this.projectPlanLine!=null){
			return this.projectPlanLine.getDuration();
		}else{
			return 0;
		}
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	private int duration=0;
}
