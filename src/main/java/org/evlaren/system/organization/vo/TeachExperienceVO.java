/*
 * Education-history row of an employee, built on the voucher detail base and pointing back to its
 * EmployeeVO parent. Each String constant equals the name of the field it precedes. Education and
 * degree are short codes that start at -1 until set. The creator is exposed by oid: reading
 * returns null when there is no creator, and writing creates a UserVO creator only when there is
 * an oid to store.
 */
package org.evlaren.system.organization.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 学习经历 学习经历
 */
public class TeachExperienceVO extends HdVoucherDetailVO {

    /**
     * 入学时间 入学时间
     */
    public static final String STARTDATE = "startDate";

    private Date startDate;

    /**
     * 学校或机构名称 学校或机构名称
     */
    public static final String SCHOOLNAME = "schoolName";

    private String schoolName;

    /**
     * 专业 专业
     */
    public static final String MAJORNAME = "majorName";

    private String majorName;

    /**
     * 毕业时间 毕业时间
     */
    public static final String ENDDATE = "endDate";

    private Date endDate;

    /**
     * 学历 学历
     */
    public static final String EDUCATION = "education";

    /**
     * Starts at -1; getEducation returns whatever code is stored, with no range check.
     */
    private short education = -1;

    /**
     * 是否全日制 是否全日制
     */
    public static final String FULLTIME = "fullTime";

    /**
     * Defaults to false, so a row counts as not full-time unless set.
     */
    private boolean fullTime;

    /**
     * @return the fullTime
     */
    public boolean isFullTime() {
	return fullTime;
    }

    /**
     * @param fullTime
     *            the fullTime to set
     */
    public void setFullTime(boolean fullTime) {
	this.fullTime = fullTime;
    }

    /**
     * 学位 学位
     */
    public static final String DEGREE = "degree";

    /**
     * Starts at -1 like education, and is stored and returned without validation.
     */
    private short degree = -1;

    /**
     * 备注 备注
     */
    public static final String REMARK = "remark";

    private String remark;

    public TeachExperienceVO() {
    }

    public Date getStartDate() {
	return startDate;
    }

    public void setStartDate(Date startDate) {
	this.startDate = startDate;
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

    public Date getEndDate() {
	return endDate;
    }

    public void setEndDate(Date endDate) {
	this.endDate = endDate;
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

    public String getRemark() {
	return remark;
    }

    public void setRemark(String remark) {
	this.remark = remark;
    }

    /**
     * Plain back reference; setting it does not register this row with the parent.
     */
    private EmployeeVO parent;

    public EmployeeVO getParent() {
	return parent;
    }

    /**
     * @param parent
     *            The parent to set.
     */
    public void setParent(EmployeeVO parent) {
	this.parent = parent;
    }

    public String getCreatorOid() {
	return getCreator() == null ? null : getCreator().getOid();
    }

    public void setCreatorOid(String oid) {
	// A null oid with no creator returns early, so no empty UserVO is created. Example: on a new
	// row, setCreatorOid(null) leaves both getCreator() and getCreatorOid() null.
	if (getCreator() == null && oid == null) {
	    return;
	}
	if (getCreator() == null) {
	    setCreator(new UserVO());
	}
	// When a creator already exists, a null oid clears that creator's oid.
	getCreator().setOid(oid);
    }

}
