/*
 * Holds the header of a discount application, with plan name, staff, department and project, plus
 * its lines. The lines are not a field here: they live in the superclass's line storage under the
 * key discountApplyLine, which both line accessors use. The gestor and project accessors override
 * the superclass ones and read this class's own fields.
 */
package org.evlaren.salemangement.commissionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 转折申请head
 */
public class DiscountApplyVO extends PHDVoucherVO {
    
    public static final String PLANNAME = "planName";
    private String planName;//所属方案
    
    public static final String GESTOR = "gestor";
    private StaffVO gestor;//员工
    
    public static final String DEPARTMENT = "department";
    private DepartmentVO department;//部门
    
    public static final String PROJECT = "project";
    private ProjectVO project;//项目


    /**
     * Reads must use the same key string as setDiscountApplyLine, or lines stored under one name
     * are not found under the other.
     */
    public Collection getDiscountApplyLine() {
        return super.getLine("discountApplyLine");
    }

    public void setDiscountApplyLine(Collection discountApplyLine) {
        this.setLine("discountApplyLine", discountApplyLine);
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }


    @Override
    public StaffVO getGestor() {
        return gestor;
    }

    @Override
    public void setGestor(StaffVO gestor) {
        this.gestor = gestor;
    }

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    @Override
    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }
}
