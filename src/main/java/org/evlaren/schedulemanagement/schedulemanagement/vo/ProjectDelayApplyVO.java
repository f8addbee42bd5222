/*
 * Holds one project delay application as a voucher with attachments. Scalar and reference fields
 * describe the delay, and its detail rows are reached through the projectDelayApplyLine accessors,
 * which pass that key to the inherited line store. Each public string constant holds the name of
 * the field declared after it, so code can name a property without writing the literal. Fields
 * keep Java defaults until a setter runs: null for references and dates, and 0 for delayDays.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProjectDelayApplyVO extends VoucherWithAttachmentVO {

    public ProjectDelayApplyVO() {
    }

    /**
     * Returns whatever the inherited getLine holds under the key projectDelayApplyLine. The key
     * must stay equal to the one the setter below uses, or rows written there are not read back
     * here.
     */
    public Collection getProjectDelayApplyLine() {
        return super.getLine("projectDelayApplyLine");
    }

    public void setProjectDelayApplyLine(Collection projectDelayApplyLine) {
        super.setLine("projectDelayApplyLine",projectDelayApplyLine);
    }

    public static final String DELAYREASON="delayReason";
    private DelayReasonVO delayReason;

    public static final String DELAYDATE="delayDate";
    private java.sql.Date delayDate;

    public static final String DELAYREMARK="delayRemark";
    private String delayRemark;

    /**
     * Held as a primitive int, so an unset value reads as 0 and cannot be told apart from a delay
     * of zero days.
     */
    public static final String DELAYDAYS="delayDays";
    private int delayDays;

    public static final String APPLYPERSON="applyPerson";
    private StaffVO applyPerson;

    public static final String APPLYTIME="applyTime";
    private java.sql.Date applyTime;

    public static final String APPLYDEPT="applyDept";
    private DepartmentVO applyDept;

    public static final String PROJECT="project";
    private ProjectVO project;

    public DelayReasonVO getDelayReason() {
        return delayReason;
    }

    public void setDelayReason(DelayReasonVO delayReason) {
        this.delayReason = delayReason;
    }

    public java.sql.Date getDelayDate() {
        return delayDate;
    }

    public void setDelayDate(java.sql.Date delayDate) {
        this.delayDate = delayDate;
    }

    public String getDelayRemark() {
        return delayRemark;
    }

    public void setDelayRemark(String delayRemark) {
        this.delayRemark = delayRemark;
    }

    public int getDelayDays() {
        return delayDays;
    }

    public void setDelayDays(int delayDays) {
        this.delayDays = delayDays;
    }

    public StaffVO getApplyPerson() {
        return applyPerson;
    }

    public void setApplyPerson(StaffVO applyPerson) {
        this.applyPerson = applyPerson;
    }

    public java.sql.Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(java.sql.Date applyTime) {
        this.applyTime = applyTime;
    }

    public DepartmentVO getApplyDept() {
        return applyDept;
    }

    public void setApplyDept(DepartmentVO applyDept) {
        this.applyDept = applyDept;
    }

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

}
