/*
 * Header of a monthly business target voucher: year, month, a short target-purpose code and the
 * responsible department, with two child row collections kept in the inherited PHDVoucherVO line
 * store. The row accessors have no fields of their own; they read and write through getLine and
 * setLine under fixed string keys, so the getter and setter of each pair must use the same key.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

@SuppressWarnings("serial")
public class MonthBusinessTargetVO extends PHDVoucherVO {
    /**
     * 年度
     */
    public static final String YEAR = "year";

    private int year;

    /**
     * 月份
     */
    public static final String MONTH = "month";

    /**
     * month is a short with no range check; any value, including 0 or 13, is stored as given.
     */
    private short month;

    /**
     * 目标目的
     */
    public static final String TARGETPURPOSE = "targetPurpose";

    /**
     * Starts at -1 rather than 0, so a header whose setTargetPurpose was never called reads -1.
     */
    private short targetPurpose = -1;

    public static final String GESTORDEPART = "gestorDepart";

    // 部门
    private DepartmentVO gestorDepart;

    /**
     * 月业务目标事项行
     */
    public Collection getMonthBusinessTargetLine() {
        return super.getLine("monthBusinessTargetLine");
    }

    public void setMonthBusinessTargetLine(Collection monthBusinessTargetLine) {
        setLine("monthBusinessTargetLine", monthBusinessTargetLine);
    }

    /**
     * 月度要点事项
     */
    public Collection getMonthBusinessCruxNodeLine() {
        return super.getLine("monthBusinessCruxNodeLine");
    }

    public void setMonthBusinessCruxNodeLine(Collection monthBusinessCruxNodeLine) {
        setLine("monthBusinessCruxNodeLine", monthBusinessCruxNodeLine);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public short getMonth() {
        return month;
    }

    public void setMonth(short month) {
        this.month = month;
    }

    public short getTargetPurpose() {
        return targetPurpose;
    }

    public void setTargetPurpose(short targetPurpose) {
        this.targetPurpose = targetPurpose;
    }

    public DepartmentVO getGestorDepart() {
        return gestorDepart;
    }

    public void setGestorDepart(DepartmentVO gestorDepart) {
        this.gestorDepart = gestorDepart;
    }
}
