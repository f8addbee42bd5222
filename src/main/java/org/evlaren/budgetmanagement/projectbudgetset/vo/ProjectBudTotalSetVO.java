/*
 * Header value object for a project budget total setting that holds two separate line collections
 * plus department, version, version number, begin year and a validity flag. Both collections go
 * through the inherited getLine and setLine, one under "projectBudTotalSetLine" and one under
 * "projectBudTotalYearLine". The String constants repeat their fields' names, including the
 * mixed-case vaLidate.
 */
package org.evlaren.budgetmanagement.projectbudgetset.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class ProjectBudTotalSetVO extends PHDVoucherVO {

    /**
     * This key must match the one in setProjectBudTotalSetLine, or stored lines will not be found
     * here.
     */
    public Collection getProjectBudTotalSetLine() {
        return super.getLine("projectBudTotalSetLine");
    }

    public void setProjectBudTotalSetLine(Collection projectBudTotalSetLine) {
        setLine("projectBudTotalSetLine", projectBudTotalSetLine);
    }

    public static final String DUTYDEPT = "dutyDept";
    private DepartmentVO dutyDept;

    public static final String VERSION = "version";
    private String version;

    public static final String VERSIONNUM = "versionNum";
    private int versionNum;

    public static final String BEGINYEAR = "beginYear";
    private int beginYear;

    public static final String VALIDATE = "vaLidate";
    private boolean vaLidate;

    public DepartmentVO getDutyDept() {
        return dutyDept;
    }

    public void setDutyDept(DepartmentVO dutyDept) {
        this.dutyDept = dutyDept;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public int getBeginYear() {
        return beginYear;
    }

    public void setBeginYear(int beginYear) {
        this.beginYear = beginYear;
    }

    /**
     * Year lines use their own key, so they stay apart from the set lines above;
     * ProjectBudTotalYearLineVO has a parent field of this type.
     */
    public Collection getProjectBudTotalYearLine() {
        return super.getLine("projectBudTotalYearLine");
    }

    public void setProjectBudTotalYearLine(Collection projectBudTotalYearLine) {
        setLine("projectBudTotalYearLine", projectBudTotalYearLine);
    }

    public boolean isVaLidate() {
        return vaLidate;
    }

    public void setVaLidate(boolean vaLidate) {
        this.vaLidate = vaLidate;
    }

}
