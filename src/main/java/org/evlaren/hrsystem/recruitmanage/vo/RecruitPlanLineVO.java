/*
 * One line of a recruitment plan, recording a position, department, planned and arrived head
 * counts, a start date and job requirements. appId links the line to a RecruitApplyVO, and parent
 * links it to the RecruitPlanVO header that holds it. Both are plain references set by callers.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class RecruitPlanLineVO extends HdVoucherDetailVO {
	
    public static final String APPID = "appId";
    /**
     * appId holds a whole RecruitApplyVO object, not a key value, so reading it gives the full
     * application; null means no linked application.
     */
    private RecruitApplyVO appId;

    public static final String APPPOSITION = "appPosition";
    private String appPosition;
    
    public static final String DEPARTMENT = "department";
    private DepartmentVO department;
    
    public static final String NUMOFPEOPLE = "numOfPeople";
    private int numOfPeople;
    
    public static final String REALITYARRIVE = "realityArrive";
    /**
     * numOfPeople and realityArrive are independent ints that default to 0, and nothing here keeps
     * the arrived count within the planned one.
     */
    private int realityArrive;
    
    public static final String TAKEOFFICEDATE = "takeOfficeDate";
    private Date takeOfficeDate;
    
    public static final String JOBRREQUIRE = "jobRrequire";
    private String jobRrequire;
    
    /**
     * Set only through setParent, which does not register the line in the header's recruitPlanLine
     * collection.
     */
    private RecruitPlanVO parent;

    public RecruitApplyVO getAppId() {
        return appId;
    }

    public void setAppId(RecruitApplyVO appId) {
        this.appId = appId;
    }

    public String getAppPosition() {
        return appPosition;
    }

    public void setAppPosition(String appPosition) {
        this.appPosition = appPosition;
    }

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public int getNumOfPeople() {
        return numOfPeople;
    }

    public void setNumOfPeople(int numOfPeople) {
        this.numOfPeople = numOfPeople;
    }

    public int getRealityArrive() {
        return realityArrive;
    }

    public void setRealityArrive(int realityArrive) {
        this.realityArrive = realityArrive;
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

    public RecruitPlanVO getParent() {
        return parent;
    }

    public void setParent(RecruitPlanVO parent) {
        this.parent = parent;
    }
}
