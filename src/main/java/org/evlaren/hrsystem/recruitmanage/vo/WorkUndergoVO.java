/*
 * Holds one prior job as a detail row: a begin and end day, the employer, the post held, the
 * salary and the reason for leaving, plus a back reference to the owning resume. Each data
 * property has a name constant spelled like its field. The accessors store and return values
 * unchanged.
 */
package org.evlaren.hrsystem.recruitmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * @功能描述:简历工作经历 (PeopleResumeVO, key "workUndergo")
 */
public class WorkUndergoVO extends HdVoucherDetailVO {

    /** 开始时间 */
    public static final String BEGINDATE = "beginDate";
    /**
     * Keyed as 'beginDate', not 'startDate' as in the education row, so code that handles both row
     * types by property name must use each class's own constant.
     */
    private Date beginDate;

    /** 结束时间 */
    public static final String ENDDATE = "endDate";
    private Date endDate;

    /** 工作单位 */
    public static final String WORKEDCOMPANY = "workedCompany";
    private String workedCompany;

    /** 职务 */
    public static final String POSITION = "position";
    private String position;

    /** 薪资 */
    public static final String SALARY = "salary";
    /**
     * BigDecimal keeps the amount exact; it starts null, so code summing salaries must allow for
     * rows where it was never set.
     */
    private BigDecimal salary;

    /** 离职原因 */
    public static final String LEAVEREASON = "leaveReason";
    private String leaveReason;

    /** 父VO */
    private PeopleResumeVO parent;

    public WorkUndergoVO() {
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

    public String getWorkedCompany() {
        return workedCompany;
    }

    public void setWorkedCompany(String workedCompany) {
        this.workedCompany = workedCompany;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public BigDecimal getSalary() {
        return salary;
    }

    public void setSalary(BigDecimal salary) {
        this.salary = salary;
    }

    public String getLeaveReason() {
        return leaveReason;
    }

    public void setLeaveReason(String leaveReason) {
        this.leaveReason = leaveReason;
    }

    public PeopleResumeVO getParent() {
        return parent;
    }

    /**
     * Stores the reference only; the row is not added to the resume's lines by this call.
     */
    public void setParent(PeopleResumeVO parent) {
        this.parent = parent;
    }
}
