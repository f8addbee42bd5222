/*
 * Holds one detail row of a business-trip write-off voucher: year and month, days and days written
 * off, a remark, begin and end Timestamps, a write-off status and date, and a link to the owning
 * OutVerificationManageVO header. The header keeps its rows as a collection under
 * "outVerificationManageLine", and each row points back through parent. Nothing in either class
 * ties the two sides together, so code that adds a row should set both. Each public String
 * constant spells the name of the field after it.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <p>Title: 公出核销单表体</p>
 */

public class OutVerificationManageLineVO
    extends HdVoucherDetailVO {
  /**
   * 默认的构造函数
   */
  public OutVerificationManageLineVO() {
  }

  public static final String MONTH = "month";
  /**
   * The month is a plain int and nothing here checks its range, so a row that was never set reads
   * 0, which is not a month.
   */
  private int month;

  /**
   * 取得月份
   * @return int
   */
  public int getMonth() {
    return month;
  }
  /**
   * 设置月份
   * @param month int
   */
  public void setMonth(int month) {
    this.month = month;
  }

  /**
   * 核销年份
   */
  public static final String YEAR = "year";
  private int year;

  public int getYear() {
    return year;
  }

  public void setYear(int year) {
    this.year = year;
  }
  /**
   * 核销天数
   */
  public static final String REALDAYS = "realDays";
  /**
   * The days written off sit beside days below; both are BigDecimal, so a half day such as 0.5
   * keeps its exact value.
   */
  private BigDecimal realDays;
  /**
   * 取得核销天数
   * @return BigDecimal
   */
  public BigDecimal getRealDays() {
    return realDays;
  }
  /**
   * 设置核销天数
   * @param realDays BigDecimal
   */
  public void setRealDays(BigDecimal realDays) {
    this.realDays = realDays;
  }
  /**
   * 天数
   */
  public static final String DAYS = "days";
  private BigDecimal days;
  /**
   * 取得天数
   * @return BigDecimal
   */
  public BigDecimal getDays() {
    return days;
  }
  /**
   * 设置天数
   * @param days BigDecimal
   */
  public void setDays(BigDecimal days) {
    this.days = days;
  }
  /**
   * 说明
   */
  public static final String REMARK = "remark";
  private String remark;
  /**
   * 取得说明
   * @return String
   */
  public String getRemark() {
    return remark;
  }
  /**
   * 设置说明
   * @param remark String
   */
  public void setRemark(String remark) {
    this.remark = remark;
  }
  /**
   * 公出核销表头
   */
  private OutVerificationManageVO parent;
  /**
   * 取得所属的公出核销表头
   * @return OutVerificationManageVO
   */
  public OutVerificationManageVO getParent() {
    return parent;
  }
  /**
   * 设置所属的公出核销表头
   * @param parent OutVerificationManageVO
   */
  public void setParent(OutVerificationManageVO parent) {
    this.parent = parent;
  }

  /**
   * 核销开始时间
   */
  public static final String BEGINTIME = "beginDate";
  /**
   * The BEGINTIME constant above holds "beginDate", the name of this field and not the constant's
   * own name, so string lookups use beginDate; ENDTIME likewise holds "endDate".
   */
  private Timestamp beginDate;

  public Timestamp getBeginDate() {
    return beginDate;
  }

  public void setBeginDate(Timestamp beginDate) {
    this.beginDate = beginDate;
  }

  /**
   * 核销结束时间
   */
  public static final String ENDTIME = "endDate";
  private Timestamp endDate;

  public Timestamp getEndDate() {
    return endDate;
  }

  public void setEndDate(Timestamp endDate) {
    this.endDate = endDate;
  }

  /**
   * 核销状态
   */
  public static final String WRITEOFFSTATUS = "writeoffStatus";
  /**
   * The status is a bare short with no named values in this class, so a row that was never set
   * reads 0.
   */
  private short writeoffStatus;

  public short getWriteoffStatus() {
    return writeoffStatus;
  }

  public void setWriteoffStatus(short writeoffStatus) {
    this.writeoffStatus = writeoffStatus;
  }

  /**
   * 核销日期
   */
  public static final String WRITEOFFDATE = "writeoffDate";
  private Date writeoffDate;

  public Date getWriteoffDate() {
    return writeoffDate;
  }

  public void setWriteoffDate(Date writeoffDate) {
    this.writeoffDate = writeoffDate;
  }

}
