/*
 * Data holder extending PHDVoucherVO that carries a year, a month and an editor department,
 * together with BigDecimal counts and areas. These cover plain targets and remove targets, remove
 * values and their Y variants, remove rates and sums. Each field has a public string constant
 * holding its property name for name-based access. Unlike RemoveMonthVO and RemoveYearVO, it
 * references a department rather than a project. Getters and setters only copy values, and rates
 * and sums are stored as given rather than computed here.
 */
package org.evlaren.operationmanagement.demolitionmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;

import org.evlaren.system.organization.vo.DepartmentVO;

public class RemoveScheduleVO extends PHDVoucherVO {

    static public final String YEAR = "year";

    /**
     * year and month are int fields, so a schedule built without setting them reports 0, and no
     * range check is made.
     */
    private int year;

    static public final String AREATARGET = "areaTarget";

    /**
     * areaTarget and numberTarget are separate fields from removeAreaTarget and
     * removeNumberTarget, and setting one pair leaves the other untouched.
     */
    private BigDecimal areaTarget;

    static public final String MONTH = "month";

    private int month;

    /**
     * NUMBERTATGET is spelled as it stands, but its value is "numberTarget", matching the field
     * below; any rename must keep that value.
     */
    static public final String NUMBERTATGET = "numberTarget";

    private BigDecimal numberTarget;

    static public final String REMOVENUMBERTARGET = "removeNumberTarget";

    private BigDecimal removeNumberTarget;

    static public final String REMOVENUMBER = "removeNumber";

    private BigDecimal removeNumber;

    static public final String REMOVEAREA = "removeArea";

    private BigDecimal removeArea;

    static public final String REMOVEAREATARGET = "removeAreaTarget";

    private BigDecimal removeAreaTarget;

    static public final String REMOVEAREAY = "removeAreaY";

    private BigDecimal removeAreaY;

    static public final String REMOVENUMBERRATE = "removeNumberRate";

    /**
     * The rate fields hold whatever the caller sets. This class never divides removed values by
     * targets, so a zero target causes no error here.
     */
    private BigDecimal removeNumberRate;

    static public final String REMOVEAREARATE = "removeAreaRate";

    private BigDecimal removeAreaRate;

    static public final String REMOVENUMBERY = "removeNumberY";

    private BigDecimal removeNumberY;

    static public final String EDITORDEPARTMENT = "editorDepartment";

    /**
     * Holds the DepartmentVO reference exactly as set, and it stays null unless a caller supplies
     * one.
     */
    private DepartmentVO editorDepartment;

    static public final String SUMNUMBER = "sumNumber";

    /**
     * sumNumber and sumArea are stored independently of removeNumber and removeArea, so updating
     * one does not update the other.
     */
    private BigDecimal sumNumber;

    static public final String SUMAREA = "sumArea";

    private BigDecimal sumArea;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }


    public BigDecimal getRemoveAreaTarget() {
        return removeAreaTarget;
    }

    public void setRemoveAreaTarget(BigDecimal removeAreaTarget) {
        this.removeAreaTarget = removeAreaTarget;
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


    public BigDecimal getRemoveAreaY() {
        return removeAreaY;
    }

    public void setRemoveAreaY(BigDecimal removeAreaY) {
        this.removeAreaY = removeAreaY;
    }


    public BigDecimal getRemoveNumberRate() {
        return removeNumberRate;

    }

    public void setRemoveNumberRate(BigDecimal removeNumberRate) {
        this.removeNumberRate = removeNumberRate;
    }


    public BigDecimal getRemoveAreaRate() {
        return removeAreaRate;
    }

    public void setRemoveAreaRate(BigDecimal removeAreaRate) {
        this.removeAreaRate = removeAreaRate;
    }


    public BigDecimal getRemoveNumberY() {
        return removeNumberY;
    }

    public void setRemoveNumberY(BigDecimal removeNumberY) {
        this.removeNumberY = removeNumberY;
    }


    public DepartmentVO getEditorDepartment() {
        return editorDepartment;
    }

    public void setEditorDepartment(DepartmentVO editorDepartment) {
        this.editorDepartment = editorDepartment;
    }


    public BigDecimal getSumNumber() {
        return sumNumber;

    }

    public void setSumNumber(BigDecimal sumNumber) {
        this.sumNumber = sumNumber;
    }


    public BigDecimal getSumArea() {
        return sumArea;
    }

    public void setSumArea(BigDecimal sumArea) {
        this.sumArea = sumArea;
    }


    public BigDecimal getNumberTarget() {
        return numberTarget;
    }

    public void setNumberTarget(BigDecimal numberTarget) {
        this.numberTarget = numberTarget;
    }


    public BigDecimal getAreaTarget() {
        return areaTarget;
    }

    public void setAreaTarget(BigDecimal areaTarget) {
        this.areaTarget = areaTarget;
    }

}
