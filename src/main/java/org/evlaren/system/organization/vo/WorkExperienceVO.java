/*
 * Prior-employment row of an employee, holding dates, employer, position, leave reason, a
 * reference contact and salary, with a back reference to its EmployeeVO parent. Each String
 * constant equals its field's name. The creator is read and written by oid. Unlike the education
 * and contract rows, setting it creates a UserVO creator whenever none exists, even for a null
 * oid.
 */
package org.evlaren.system.organization.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 员工工作经历 员工工作经历
 */
public class WorkExperienceVO extends HdVoucherDetailVO {

    /**
     * 工作单位 工作单位
     */
    public static final String WORKUNIT = "workUnit";

    private String workUnit;

    /**
     * 开始时间 开始时间
     */
    public static final String STARTDATE = "startDate";

    private Date startDate;

    /**
     * 结束时间 结束时间
     */
    public static final String ENDDATE = "endDate";

    /**
     * Stored as given; nothing here checks that endDate falls on or after startDate.
     */
    private Date endDate;

    /**
     * 岗位 岗位
     */
    public static final String POSTPOSITION = "postPosition";

    private String postPosition;

    /**
     * 离职原因 离职原因
     */
    public static final String LEAVEREASON = "leaveReason";

    private String leaveReason;

    /**
     * 证明人 证明人
     */
    public static final String CERTIFIER = "certifier";

    private String certifier;

    /**
     * 联系方式 联系方式
     */
    public static final String LINKMANNER = "linkManner";

    private String linkManner;

    /**
     * 薪资 薪资
     */
    public static final String SALARY = "salary";

    /**
     * BigDecimal keeps exact decimal amounts; the field is null until set and does not default to
     * zero.
     */
    private BigDecimal salary;

    public WorkExperienceVO() {
    }

    public String getWorkUnit() {
	return workUnit;
    }

    public void setWorkUnit(String workUnit) {
	this.workUnit = workUnit;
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

    public String getPostPosition() {
	return postPosition;
    }

    public void setPostPosition(String postPosition) {
	this.postPosition = postPosition;
    }

    public String getLeaveReason() {
	return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
	this.leaveReason = leaveReason;
    }

    public String getCertifier() {
	return certifier;
    }

    public void setCertifier(String certifier) {
	this.certifier = certifier;
    }

    public String getLinkManner() {
	return linkManner;
    }

    public void setLinkManner(String linkManner) {
	this.linkManner = linkManner;
    }

    public BigDecimal getSalary() {
	return salary;
    }

    public void setSalary(BigDecimal salary) {
	this.salary = salary;
    }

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
	// Returns null both when there is no creator and when the creator has no oid, so callers
	// cannot tell those two cases apart from the result.
	return getCreator() == null ? null : getCreator().getOid();
    }

    public void setCreatorOid(String oid) {
	// With no creator, setCreatorOid(null) still installs an empty UserVO, so afterwards
	// getCreator() is non-null while getCreatorOid() returns null.
	if (getCreator() == null) {
	    setCreator(new UserVO());
	}
	getCreator().setOid(oid);
    }

}
