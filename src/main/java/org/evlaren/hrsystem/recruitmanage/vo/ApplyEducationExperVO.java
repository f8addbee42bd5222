/*
 * One education record of an employment application, kept as a line of ApplyForEmployVO. It holds
 * the dates, school, major, education and degree codes, a full-time flag, a remark, and a
 * back-reference to the application.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * @功能描述:申请人教育经历 (ApplyForEmployVO, key "applyEducationExper")
 */
public class ApplyEducationExperVO extends HdVoucherDetailVO {

    /** 开始时间 */
    public static final String STARTDATE = "startDate";
    /**
     * No order between startDate and endDate is set here, and either may be null.
     */
    private Date startDate;

    /** 结束时间 */
    public static final String ENDDATE = "endDate";
    private Date endDate;

    /** 学校名称 */
    public static final String SCHOOLNAME = "schoolName";
    private String schoolName;

    /** 专业 */
    public static final String MAJORNAME = "majorName";
    private String majorName;

    /** 学历 */
    public static final String EDUCATION = "education";
    /**
     * Starts at -1 rather than the short default of 0, so a record whose level was never set holds
     * -1; degree below works the same way.
     */
    private short education = -1;

    /** 学位 */
    public static final String DEGREE = "degree";
    private short degree = -1;

    /** 是否全日制 */
    public static final String FULLTIME = "fullTime";
    /**
     * Defaults to false, so a record whose flag was never set reads as not full-time.
     */
    private boolean fullTime;

    /** 备注 */
    public static final String REMARK = "remark";
    private String remark;

    /** 父VO */
    private ApplyForEmployVO parent;

    public ApplyEducationExperVO() {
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

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public short getEducation() {
        return education;
    }

    public void setEducation(short education) {
        this.education = education;
    }

    public short getDegree() {
        return degree;
    }

    public void setDegree(short degree) {
        this.degree = degree;
    }

    public boolean isFullTime() {
        return fullTime;
    }

    public void setFullTime(boolean fullTime) {
        this.fullTime = fullTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public ApplyForEmployVO getParent() {
        return parent;
    }

    /**
     * Only assigns the field and leaves the application's line collection as it was.
     */
    public void setParent(ApplyForEmployVO parent) {
        this.parent = parent;
    }
}
