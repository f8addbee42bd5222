/*
 * Holds one line of a holiday application: the year and month it falls in, a start and end moment,
 * the day count, and write-off values (days written off, a status code and a date), plus a back
 * reference to the application. Each data property has a name constant spelled like its field, and
 * the accessors pass values through unchanged.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Title: 休假申请单表体</p> One month slice of a holiday application, kept under "holidayAppManageLine".
 */
public class HolidayAppManageLineVO extends HdVoucherDetailVO {

    /** 年份 */
    public static final String YEAR = "year";
    private int year;

    /** 月份 */
    public static final String MONTH = "month";
    private int month;

    /** 开始时间 */
    public static final String BEGINDATE = "beginDate";
    /**
     * Timestamp keeps the time of day, so a line can start or end partway through a day; year and
     * month are stored apart from it, and nothing here keeps them in step.
     */
    private Timestamp beginDate;

    /** 结束时间 */
    public static final String ENDDATE = "endDate";
    private Timestamp endDate;

    /** 天数 */
    public static final String DAYS = "days";
    /**
     * days and realDays are separate BigDecimal values, so a half day such as 0.5 stays exact;
     * both start null until set.
     */
    private BigDecimal days;

    /** 核销天数 */
    public static final String REALDAYS = "realDays";
    private BigDecimal realDays;

    /** 核销状态 */
    public static final String WRITEOFFSTATUS = "writeoffStatus";
    /**
     * Primitive short starting at 0, unlike the -1 defaults on some coded fields elsewhere, so an
     * unset status reads as code 0.
     */
    private short writeoffStatus;

    /** 核销日期 */
    public static final String WRITEOFFDATE = "writeoffDate";
    /**
     * java.sql.Date holds the day only, while beginDate and endDate keep the time as well.
     */
    private Date writeoffDate;

    /** 父VO */
    private HolidayAppManageVO parent;

    public HolidayAppManageLineVO() {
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

    public BigDecimal getDays() {
        return days;
    }

    public void setDays(BigDecimal days) {
        this.days = days;
    }

    public BigDecimal getRealDays() {
        return realDays;
    }

    public void setRealDays(BigDecimal realDays) {
        this.realDays = realDays;
    }

    public short getWriteoffStatus() {
        return writeoffStatus;
    }

    public void setWriteoffStatus(short writeoffStatus) {
        this.writeoffStatus = writeoffStatus;
    }

    public Date getWriteoffDate() {
        return writeoffDate;
    }

    public void setWriteoffDate(Date writeoffDate) {
        this.writeoffDate = writeoffDate;
    }

    public HolidayAppManageVO getParent() {
        return parent;
    }

    public void setParent(HolidayAppManageVO parent) {
        this.parent = parent;
    }
}
