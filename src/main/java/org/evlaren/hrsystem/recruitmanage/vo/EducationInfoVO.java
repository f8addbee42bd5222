/*
 * One education record of a resume, kept as a line of PeopleResumeVO. It mirrors
 * ApplyEducationExperVO under other names: beginDate for startDate, profession for majorName,
 * educationalBackground for education. It has no full-time flag.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.sql.Date;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * @功能描述:简历教育信息 (PeopleResumeVO, key "educationInfo")
 */
public class EducationInfoVO extends HdVoucherDetailVO {

    /** 开始时间 */
    public static final String BEGINDATE = "beginDate";
    /**
     * No order between beginDate and endDate is set here, and either may be null.
     */
    private Date beginDate;

    /** 结束时间 */
    public static final String ENDDATE = "endDate";
    private Date endDate;

    /** 学校名称 */
    public static final String SCHOOLNAME = "schoolName";
    private String schoolName;

    /** 专业 */
    public static final String PROFESSION = "profession";
    private String profession;

    /** 学历 */
    public static final String EDUCATIONALBACKGROUND = "educationalBackground";
    /**
     * Starts at -1 rather than the short default of 0, so a record whose level was never set holds
     * -1; degree below works the same way.
     */
    private short educationalBackground = -1;

    /** 学位 */
    public static final String DEGREE = "degree";
    private short degree = -1;

    /** 备注 */
    public static final String REMARK = "remark";
    private String remark;

    /** 父VO */
    private PeopleResumeVO parent;

    public EducationInfoVO() {
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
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

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public short getEducationalBackground() {
        return educationalBackground;
    }

    public void setEducationalBackground(short educationalBackground) {
        this.educationalBackground = educationalBackground;
    }

    public short getDegree() {
        return degree;
    }

    public void setDegree(short degree) {
        this.degree = degree;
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

    /**
     * Only assigns the field and leaves the resume's line collection as it was.
     */
    public void setParent(PeopleResumeVO parent) {
        this.parent = parent;
    }
}
