/*
 * One training entry with begin and end dates, course, credential, organ and remark. It extends
 * HdVoucherDetailVO and is attached as a detail line to a PeopleResumeVO through parent. It holds
 * only plain stored values.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class TrainVO extends HdVoucherDetailVO {
	
	public static final String BEGINDATE = "beginDate";
    /**
     * beginDate and endDate are java.sql.Date values with no ordering check, so an end before the
     * begin is stored unchanged.
     */
    private Date beginDate;
    
    public static final String COURSE = "course";
    private String course;
    
    public static final String ENDDATE = "endDate";
    private Date endDate;
    
    public static final String CREDENTIAL = "credential";
    private String credential;
    
    public static final String ORGAN = "organ";
    private String organ;
    
    public static final String REMARK = "remark";
    private String remark;

    /**
     * Back-reference to the owning PeopleResumeVO, with no property constant unlike the other
     * fields. setParent only assigns it.
     */
    private PeopleResumeVO parent;
    
    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getCredential() {
        return credential;
    }

    public void setCredential(String credential) {
        this.credential = credential;
    }

    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public PeopleResumeVO getParent() {
        return parent;
    }

    public void setParent(PeopleResumeVO parent) {
        this.parent = parent;
    }
}
