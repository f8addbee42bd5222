/*
 * Year-level data holder extending GeneralVoucherVO with a project reference, a year, and target
 * and actual figures for number and area, each field tied to a string constant of its name. Its
 * fields match RemoveMonthVO's without the month and the Y variants, except that removeNumber is
 * an int here.
 */
package org.evlaren.operationmanagement.demolitionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class RemoveYearVO extends GeneralVoucherVO {

    static public final String PROJECT = "project";

    private ProjectVO project;

    static public final String YEAR = "year";

    /**
     * year is an int with no range check, so it reads 0 when unset.
     */
    private int year;

    static public final String REMOVENUMBERTARGET = "removeNumberTarget";

    /**
     * The number target is a BigDecimal while removeNumber is an int, so comparing them needs a
     * conversion such as BigDecimal.valueOf(removeNumber). An unset target is null, but an unset
     * count is 0.
     */
    private BigDecimal removeNumberTarget;

    static public final String REMOVENUMBER = "removeNumber";

    private int removeNumber;

    static public final String REMOVEAREA = "removeArea";

    private BigDecimal removeArea;

    static public final String REMOVEAREATARGET = "removeAreaTarget";

    private BigDecimal removeAreaTarget;


    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }


    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


    public BigDecimal getRemoveNumberTarget() {
        return removeNumberTarget;
    }

    public void setRemoveNumberTarget(BigDecimal removeNumberTarget) {
        this.removeNumberTarget = removeNumberTarget;
    }


    public int getRemoveNumber() {
        return removeNumber;
    }

    public void setRemoveNumber(int removeNumber) {
        this.removeNumber = removeNumber;
    }


    public BigDecimal getRemoveArea() {
        return removeArea;
    }

    public void setRemoveArea(BigDecimal removeArea) {
        this.removeArea = removeArea;
    }


    public BigDecimal getRemoveAreaTarget() {
        return removeAreaTarget;
    }

    public void setRemoveAreaTarget(BigDecimal removeAreaTarget) {
        this.removeAreaTarget = removeAreaTarget;
    }

}
