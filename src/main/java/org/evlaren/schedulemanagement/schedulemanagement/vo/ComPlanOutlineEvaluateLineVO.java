/*
 * Holds one line of a plan-outline evaluation voucher: the department, work content, project, date
 * range, integer weight, decimal assessment and text explanation for one item, plus a link back to
 * its header. Each string constant holds the name of the field declared after it. The accessors
 * read and write those fields directly, except the companyn pair.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ComPlanOutlineEvaluateLineVO extends HdVoucherDetailVO {
    public final static String DEPARTMENT = "department";

    private DepartmentVO department;

    public final static String WORKCONTENT = "workContent";

    private String workContent;

    public final static String PROJECT = "project";

    private ProjectVO project;

    public final static String STARTDATE = "startDate";

    private Date startDate;

    public final static String ENDDATE = "endDate";

    private Date endDate;

    public final static String WEIGHT = "weight";

    /**
     * A primitive, so a line whose weight was never set reads as 0.
     */
    private int weight;

    public final static String ASSESS = "assess";

    /**
     * getAssess returns null until a value is set, with no zero fallback.
     */
    private BigDecimal assess;

    public final static String EXPLAIN = "explain";

    private String explain;

    /**
     * Links back to the header ComPlanOutlineEvaluateVO, which keeps its lines under the line key
     * comPlanOutlineEvaluateLine; only setParent assigns it.
     */
    private ComPlanOutlineEvaluateVO parent;

    public final static String COMPANYN = "companyn";

    private CompanyVO companyn;

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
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

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public BigDecimal getAssess() {
        return assess;
    }

    public void setAssess(BigDecimal assess) {
        this.assess = assess;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public ComPlanOutlineEvaluateVO getParent() {
        return parent;
    }

    public void setParent(ComPlanOutlineEvaluateVO parent) {
        this.parent = parent;
    }

    /**
     * Reads the company value inherited from HdVoucherDetailVO instead of the companyn field, and
     * setCompanyn writes through setCompany, so the companyn and company properties share one
     * value.
     */
    public CompanyVO getCompanyn() {
        return this.getCompany();
    }

    public void setCompanyn(CompanyVO companyn) {
        this.setCompany(companyn);
    }

}
