/*
 * Header value object for a project budget setting that carries its detail lines plus responsible
 * staff, department, budget year, period, version, version number and two flags. Lines go through
 * the inherited getLine and setLine keyed by "proBudgetSetLine", while every other value lives in
 * a plain field. Each public String constant repeats the exact name of the field it precedes.
 */
package org.evlaren.budgetmanagement.projectbudgetset.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ProBudgetSetVO extends PHDVoucherVO {

    /**
     * The key string must match the one in setProBudgetSetLine, or lines stored by the setter will
     * not be found by this getter.
     */
    public Collection getProBudgetSetLine() {
        return super.getLine("proBudgetSetLine");
    }

    public void setProBudgetSetLine(Collection proBudgetSetLine) {
        setLine("proBudgetSetLine", proBudgetSetLine);
    }

    public static final String DUTYPERSON = "dutyPerson";
    private StaffVO dutyPerson;

    public static final String DUTYDEPT = "dutyDept";
    private DepartmentVO dutyDept;

    public static final String BUDGETYEAR = "budgetYear";
    private int budgetYear;

    public static final String BUDGETPERIOD = "budgetPeriod";
    private int budgetPeriod;

    public static final String VERSION = "version";
    private String version;

    public static final String VERSIONNUM = "versionNum";
    private int versionNum;

    /**
     * The value keeps the field's mixed-case spelling vaLidate, which isVaLidate and setVaLidate
     * also follow, so renaming one side breaks the match.
     */
    public static final String VALIDATE = "vaLidate";

    private boolean vaLidate;

    /**
     * Unlike the other fields, extra has no name constant.
     */
    private boolean extra;

    public StaffVO getDutyPerson() {
        return dutyPerson;
    }

    public void setDutyPerson(StaffVO dutyPerson) {
        this.dutyPerson = dutyPerson;
    }

    public DepartmentVO getDutyDept() {
        return dutyDept;
    }

    public void setDutyDept(DepartmentVO dutyDept) {
        this.dutyDept = dutyDept;
    }

    public int getBudgetYear() {
        return budgetYear;
    }

    public void setBudgetYear(int budgetYear) {
        this.budgetYear = budgetYear;
    }

    public int getBudgetPeriod() {
        return budgetPeriod;
    }

    public void setBudgetPeriod(int budgetPeriod) {
        this.budgetPeriod = budgetPeriod;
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

    public boolean isVaLidate() {
        return vaLidate;
    }

    public void setVaLidate(boolean vaLidate) {
        this.vaLidate = vaLidate;
    }

    public boolean isExtra() {
        return extra;
    }

    public void setExtra(boolean extra) {
        this.extra = extra;
    }
}
