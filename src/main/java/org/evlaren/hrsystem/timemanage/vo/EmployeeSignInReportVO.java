/*
 * Holds a month's attendance report header (year and month) and reaches its two child line lists
 * by string key through the inherited getLine and setLine. Each getter and setter pair must use
 * the same key literal, or writes and reads land in different lists. Year and month are plain ints
 * stored without range checks.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.util.Collection;
import org.evlaren.core.template.vo.HdVoucherVO;

/**
 * Monthly sign-in report: per-staff summary rows under "employeeSignInReportLine" and the exception rows under "signInExceptionLine".
 */
public class EmployeeSignInReportVO extends HdVoucherVO {

    /** 年份 */
    public static final String YEAR = "year";
    private int year;

    /** 月份 */
    public static final String MONTH = "month";
    private int month;

    public EmployeeSignInReportVO() {
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Returns a raw Collection, so the element type is not checked at compile time and callers
     * must cast each element.
     */
    public Collection getEmployeeSignInReportLine() {
        return super.getLine("employeeSignInReportLine");
    }

    public void setEmployeeSignInReportLine(Collection employeeSignInReportLine) {
        setLine("employeeSignInReportLine", employeeSignInReportLine);
    }

    public Collection getSignInExceptionLine() {
        return super.getLine("signInExceptionLine");
    }

    public void setSignInExceptionLine(Collection signInExceptionLine) {
        setLine("signInExceptionLine", signInExceptionLine);
    }

}
