/*
 * Plain data holder that extends GeneralVoucherVO with a project reference, a year, a month and
 * six BigDecimal figures: number and area targets, number and area values, and a Y variant of each
 * value. Each field is paired with a public string constant whose value is exactly the field's
 * name, so code that addresses properties by name can use the constant instead of a literal. The
 * accessors only read and write their fields, with no checks or derived values.
 */
package org.evlaren.operationmanagement.demolitionmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class RemoveMonthVO extends GeneralVoucherVO {

    /**
     * Renaming a field means changing its constant's value too, because the two must spell the
     * same property name.
     */
    static public final String YEAR = "year";

    /**
     * year and month are int, so an unset value reads as 0 rather than null, and nothing here
     * limits month to a calendar range.
     */
    private int year;

    static public final String PROJECT = "project";

    private ProjectVO project;

    static public final String MONTH = "month";

    private int month;

    static public final String REMOVENUMBERTARGET = "removeNumberTarget";

    /**
     * The BigDecimal figures start as null, so callers that sum or compare them must handle a
     * missing value.
     */
    private BigDecimal removeNumberTarget;

    static public final String REMOVEAREATARGET = "removeAreaTarget";

    private BigDecimal removeAreaTarget;

    static public final String REMOVENUMBER = "removeNumber";

    private BigDecimal removeNumber;

    static public final String REMOVEAREA = "removeArea";

    private BigDecimal removeArea;

    static public final String REMOVENUMBERY = "removeNumberY";

    private BigDecimal removeNumberY;

    static public final String REMOVEAREAY = "removeAreaY";

    private BigDecimal removeAreaY;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }


    public BigDecimal getRemoveNumberTarget() {
        return removeNumberTarget;
    }

    public void setRemoveNumberTarget(BigDecimal removeNumberTarget) {
        this.removeNumberTarget = removeNumberTarget;
    }


    public BigDecimal getRemoveAreaTarget() {
        return removeAreaTarget;
    }

    public void setRemoveAreaTarget(BigDecimal removeAreaTarget) {
        this.removeAreaTarget = removeAreaTarget;
    }


    public BigDecimal getRemoveNumber() {
        return removeNumber;
    }

    public void setRemoveNumber(BigDecimal removeNumber) {
        this.removeNumber = removeNumber;
    }


    public BigDecimal getRemoveArea() {
        return removeArea;
    }

    public void setRemoveArea(BigDecimal removeArea) {
        this.removeArea = removeArea;
    }


    public BigDecimal getRemoveNumberY() {
        return removeNumberY;
    }

    public void setRemoveNumberY(BigDecimal removeNumberY) {
        this.removeNumberY = removeNumberY;
    }


    public BigDecimal getRemoveAreaY() {
        return removeAreaY;
    }

    public void setRemoveAreaY(BigDecimal removeAreaY) {
        this.removeAreaY = removeAreaY;
    }

}
