/*
 * Holds one line of a recruitment application. It records the requested position both as free text
 * and as a FirmPositionVO, along with head counts, a department, dates, job requirements and a
 * salary range given as two PayLevelVO bounds. Each field is read and written only through a plain
 * getter and setter, with a public string constant naming it. parent points back to the
 * RecruitApplyVO header that carries these lines.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.hrsystem.companyorgmanage.vo.PayLevelVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;

public class RecruitApplyLineVO extends HdVoucherDetailVO {

    /**
     * Each public constant here holds exactly its field's name, which ties code that refers to a
     * property by string to that field. Renaming a field means changing the constant's value as
     * well.
     */
    public static final String APPPOSITION = "appPosition";
    private String appPosition;
    
    public static final String NUMOFPEOPLE = "numOfPeople";
    /**
     * Unset int counts read as 0, so a line with no head count cannot be told apart from one
     * explicitly set to zero.
     */
    private int numOfPeople;
    
    public static final String DEPARTMENT = "department";
    private DepartmentVO department;
    
    public static final String TAKEOFFICEDATE = "takeOfficeDate";
    /**
     * Dates on this line are java.sql.Date, while the RecruitApplyVO header's appDate is
     * java.util.Date.
     */
    private Date takeOfficeDate;
    
    public static final String RECRUDATE = "recruDate";
    private Date recruDate;
    
    public static final String JOBRREQUIRE = "jobRrequire";
    private String jobRrequire;
    
    public static final String RECRUITPOSITION = "recruitPosition";
    private FirmPositionVO recruitPosition;  //招聘岗位
    

    public static final String STAFFPLANNUM = "staffPlanNum"; 
    private int staffPlanNum;  //岗定人数
    
    
    public static final String TARGETSALBEGIN = "targetSalBegin"; 
    /**
     * The two salary bounds are separate references, and nothing here checks that the lower one
     * sits below the upper one; either may be null.
     */
    private PayLevelVO targetSalBegin;  //目标薪酬下限
    
    public static final String TARGETSALEND = "targetSalEnd"; 
    private PayLevelVO targetSalEnd;  //目标薪酬上限
    
    //实际到岗人数
    public static final String STAFFREALNUM = "staffRealNum"; 
    private int staffRealNum;  
    
    /**
     * Back-reference to the header, with no property constant. setParent only assigns it and does
     * not add this line to the header's recruitApplyLine collection.
     */
    private RecruitApplyVO parent;

    public PayLevelVO getTargetSalBegin() {
		return targetSalBegin;
	}

	public void setTargetSalBegin(PayLevelVO targetSalBegin) {
		this.targetSalBegin = targetSalBegin;
	}

	public PayLevelVO getTargetSalEnd() {
		return targetSalEnd;
	}

	public void setTargetSalEnd(PayLevelVO targetSalEnd) {
		this.targetSalEnd = targetSalEnd;
	}
	
	public Date getRecruDate() {
		return recruDate;
	}

	public void setRecruDate(Date recruDate) {
		this.recruDate = recruDate;
	}

	public String getAppPosition() {
        return appPosition;
    }

    public void setAppPosition(String appPosition) {
        this.appPosition = appPosition;
    }

    public int getNumOfPeople() {
        return numOfPeople;
    }

    public void setNumOfPeople(int numOfPeople) {
        this.numOfPeople = numOfPeople;
    }

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public Date getTakeOfficeDate() {
        return takeOfficeDate;
    }

    public void setTakeOfficeDate(Date takeOfficeDate) {
        this.takeOfficeDate = takeOfficeDate;
    }

    public String getJobRrequire() {
        return jobRrequire;
    }

    public void setJobRrequire(String jobRrequire) {
        this.jobRrequire = jobRrequire;
    }

    public RecruitApplyVO getParent() {
        return parent;
    }

    public void setParent(RecruitApplyVO parent) {
        this.parent = parent;
    }
    
    
    public FirmPositionVO getRecruitPosition() {
		return recruitPosition;
	}

	public void setRecruitPosition(FirmPositionVO recruitPosition) {
		this.recruitPosition = recruitPosition;
	}

	
	
	
	public int getStaffPlanNum() {
		return staffPlanNum;
	}

	public void setStaffPlanNum(int staffPlanNum) {
		this.staffPlanNum = staffPlanNum;
	}

	public int getStaffRealNum() {
		return staffRealNum;
	}

	public void setStaffRealNum(int staffRealNum) {
		this.staffRealNum = staffRealNum;
	}

	
}
