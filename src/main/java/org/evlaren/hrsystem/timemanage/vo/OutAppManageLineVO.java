/*
 * Holds one line of an official-out application: the year and month it falls in, a start and end
 * moment and the actual days, plus a back reference to the application. Unlike the holiday lines
 * it has no requested-days field and no write-off fields.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Title: 公出申请单表体</p> One month slice of an official-out application, kept under "outAppManageLine".
 */
public class OutAppManageLineVO extends HdVoucherDetailVO {

    /** 年份 */
    public static final String YEAR = "year";
    private int year;

    /** 月份 */
    public static final String MONTH = "month";
    private int month;

    /** 开始时间 */
    public static final String BEGINDATE = "beginDate";
    /**
     * Timestamp keeps the time of day, so a span can begin or end mid-day; the separately stored
     * year and month are not derived from it.
     */
    private Timestamp beginDate;

    /** 结束时间 */
    public static final String ENDDATE = "endDate";
    private Timestamp endDate;

    /** 实际天数 */
    public static final String REALDAYS = "realDays";
    /**
     * The only day count on this line; BigDecimal keeps fractions such as 0.5 exact, and it stays
     * null until set.
     */
    private BigDecimal realDays;

    /** 父VO */
    private OutAppManageVO parent;

    public OutAppManageLineVO() {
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

    public Timestamp getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Timestamp beginDate) {
        this.beginDate = beginDate;
    }

    public Timestamp getEndDate() {
        return endDate;
    }

    public void setEndDate(Timestamp endDate) {
        this.endDate = endDate;
    }

    public BigDecimal getRealDays() {
        return realDays;
    }

    public void setRealDays(BigDecimal realDays) {
        this.realDays = realDays;
    }

    public OutAppManageVO getParent() {
        return parent;
    }

    /**
     * Stores the reference only; the line is not added to the application by this call.
     */
    public void setParent(OutAppManageVO parent) {
        this.parent = parent;
    }
}
