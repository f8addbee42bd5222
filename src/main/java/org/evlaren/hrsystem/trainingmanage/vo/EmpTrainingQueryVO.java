/*
 * Header of an employee training query: the employee's id, name, company, department and position,
 * three counters, and a collection of EmpTrainingQueryLineVO lines. Company, department and
 * position are organisation VO references here, whereas the lines hold plain values. The lines
 * have no field of their own; the superclass keeps them under the key empTrainingQueryLine,
 * reached through getEmpTrainingQueryLine and setEmpTrainingQueryLine.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;

/**
 * 功能描述：员工培训查询
 */
public class EmpTrainingQueryVO extends HdBasicDataVO {

    public static final String EMPID = "empId";
    private String empId;

    public static final String EMPNAME = "empName";
    private String empName;

    public static final String BELONYCOMPANY = "BelonyCompany";
    /**
     * The field and its constant value are spelled BelonyCompany with a capital B, while the
     * accessors are getBelonyCompany and setBelonyCompany.
     */
    private CompanyVO BelonyCompany;

    public static final String DEPARTMENT = "department";
    private DepartmentVO department;

    public static final String POSITION = "position";
    private FirmPositionVO position;

    public static final String PLANTIMES = "planTimes";
    /**
     * planTimes, realityTimes and extraTimes are primitive ints, so each reads 0 until set and can
     * never be null.
     */
    private int planTimes;

    public static final String REALITYTIMES = "realityTimes";
    private int realityTimes;

    public static final String EXTRATIMES = "extraTimes";
    private int extraTimes;

    /**
     * The key string empTrainingQueryLine must be the same in the getter and the setter, since the
     * superclass looks the collection up by that name.
     */
    public Collection getEmpTrainingQueryLine() {
        return super.getLine("empTrainingQueryLine");
    }

    public void setEmpTrainingQueryLine(Collection empTrainingQueryLine) {
        super.setLine("empTrainingQueryLine", empTrainingQueryLine);
    }


    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    public CompanyVO getBelonyCompany() {
        return BelonyCompany;
    }

    public void setBelonyCompany(CompanyVO belonyCompany) {
        BelonyCompany = belonyCompany;
    }

    public DepartmentVO getDepartment() {
        return department;
    }

    public void setDepartment(DepartmentVO department) {
        this.department = department;
    }

    public FirmPositionVO getPosition() {
        return position;
    }

    public void setPosition(FirmPositionVO position) {
        this.position = position;
    }

    public int getPlanTimes() {
        return planTimes;
    }

    public void setPlanTimes(int planTimes) {
        this.planTimes = planTimes;
    }

    public int getRealityTimes() {
        return realityTimes;
    }

    public void setRealityTimes(int realityTimes) {
        this.realityTimes = realityTimes;
    }

    public int getExtraTimes() {
        return extraTimes;
    }

    public void setExtraTimes(int extraTimes) {
        this.extraTimes = extraTimes;
    }
}
