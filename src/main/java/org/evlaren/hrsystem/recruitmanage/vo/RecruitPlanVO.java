/*
 * Header of a recruitment plan holding the planned head count, publish, start and end dates, the
 * number actually arrived, the recruiting media and one PeopleResumeVO reference. Its lines sit in
 * the inherited line store under the key recruitPlanLine. The remaining fields are plain stored
 * values.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class RecruitPlanVO extends HdVoucherVO {
	
	public static final String RECRUITNUM = "recruitNum";
    /**
     * recruitNum and realityArrive are stored as set, not totalled from the lines, so callers keep
     * them in step with the recruitPlanLine entries.
     */
    private int recruitNum;
    
    public static final String PUBLISHDATE = "publishDate";
    private Date publishDate;
    
    public static final String STARTDATE = "startDate";
    private Date startDate;
    
    public static final String ENDDATE = "endDate";
    /**
     * No check ties endDate to startDate, and either may be null.
     */
    private Date endDate;
    
    public static final String REALITYARRIVE = "realityArrive";
    private int realityArrive;
    
    public static final String RECRUITMEDIA = "recruitMedia";
    private String recruitMedia;
    
    public static final String PEOPLERESUME = "peopleResume";
    private PeopleResumeVO peopleResume;
    
	/**
	 * The getter and setter share the literal recruitPlanLine key, so a change to one must be
	 * copied to the other.
	 */
	public Collection getRecruitPlanLine() {
		return super.getLine("recruitPlanLine");
	}
	
	public void setRecruitPlanLine(Collection recruitPlanLine) {
		setLine("recruitPlanLine", recruitPlanLine);
	}

	public int getRecruitNum() {
		return recruitNum;
	}

	public void setRecruitNum(int recruitNum) {
		this.recruitNum = recruitNum;
	}

	public Date getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(Date publishDate) {
		this.publishDate = publishDate;
	}

	public Date getStartDate() {
		return startDate;
	}

	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public int getRealityArrive() {
		return realityArrive;
	}

	public void setRealityArrive(int realityArrive) {
		this.realityArrive = realityArrive;
	}

	public String getRecruitMedia() {
		return recruitMedia;
	}

	public void setRecruitMedia(String recruitMedia) {
		this.recruitMedia = recruitMedia;
	}

	public PeopleResumeVO getPeopleResume() {
		return peopleResume;
	}

	public void setPeopleResume(PeopleResumeVO peopleResume) {
		this.peopleResume = peopleResume;
	}

}
