/*
 * Holds the header of a leave write-off voucher: the applicant, the linked leave application
 * header, the linked leave period, the length written off this time, the leave actually used, a
 * remark, a date, a handler and a leave type. Detail rows are not kept in a field of this class.
 * They go into the line store inherited from HdVoucherVO under the key
 * "holidayVerificationManageLine", through getLine and setLine. Each public String constant spells
 * the name of the field that follows it, so callers can name that property by string.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.basedata.vo.LeaveTypeVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 休假核销单表头 </p>
 */

public class HolidayVerificationManageVO
    extends HdVoucherVO {

  /**
   * 申请人
   */
  private StaffVO appMan;

  /**
   * The applicant is the only field here with no matching name constant, so it cannot be named by
   * string the way the other fields can.
   */
  public StaffVO getAppMan() {
    return appMan;
  }

  public void setAppMan(StaffVO appMan) {
    this.appMan = appMan;
  }

  public HolidayVerificationManageVO() {
  }

  /**
   * Returns whatever collection was last stored under "holidayVerificationManageLine" in the
   * superclass. The setter below writes under the same key string, so if one key is changed, the
   * other must change with it.
   */
  public Collection getHolidayVerificationManageLine() {
    return super.getLine("holidayVerificationManageLine");
  }

  public void setHolidayVerificationManageLine(Collection
                                               holidayVerificationManageLine) {
    this.setLine("holidayVerificationManageLine",
                 holidayVerificationManageLine);
  }

  /**
   * 关联休假申请表头
   */
  public static final String HOLIDAYAPP = "holidayApp";
  /**
   * Holds the whole linked leave application header as an object, not an id, so its own fields can
   * be read straight from here.
   */
  private HolidayAppManageVO holidayApp;
  public HolidayAppManageVO getHolidayApp() {
    return holidayApp;
  }

  /**
   * Static method that returns the same property name as the VEIFICATIONDAYS constant below, for
   * callers that take the name from a method call instead of the field.
   */
  public static String getVeificationdays(){
	  return "veificationDays";
  }
  public void setHolidayApp(HolidayAppManageVO holidayApp) {
    this.holidayApp = holidayApp;
  }

  /**
   * 关联休假开始时间
   */
  public static final String BEGINTIME = "beginTime";
  /**
   * The type is java.sql.Date, which by its contract stands for a calendar day, so the linked
   * leave start carries no time of day; the same holds for endTime below.
   */
  private Date beginTime;
  public Date getBeginTime() {
    return beginTime;
  }

  public void setBeginTime(Date beginTime) {
    this.beginTime = beginTime;
  }

  /**
   * 关联休假结束时间
   */
  public static final String ENDTIME = "endTime";
  private Date endTime;
  public Date getEndTime() {
    return endTime;
  }

  public void setEndTime(Date endTime) {
    this.endTime = endTime;
  }

  /**
   * 本次核销时长
   */
  public static final String VEIFICATIONDAYS = "veificationDays";
  /**
   * The length written off this time is kept apart from realDays, which holds the leave actually
   * used; being BigDecimal, a half day such as 0.5 keeps its exact value.
   */
  private BigDecimal veificationDays;
  public BigDecimal getVeificationDays() {
    return veificationDays;
  }

  public void setVeificationDays(BigDecimal veificationDays) {
    this.veificationDays = veificationDays;
  }

  /**
   * 核销说明
   */
  public static final String VEIFICATIONREMARK = "veificationRemark";
  private String veificationRemark;
  public String getVeificationRemark() {
    return veificationRemark;
  }

  public void setVeificationRemark(String veificationRemark) {
    this.veificationRemark = veificationRemark;
  }

  /**
   * 核销日期
   */
  public static final String VEIFICATIONDATE = "veificationDate";
  private Date veificationDate;
  public Date getVeificationDate() {
    return veificationDate;
  }

  public void setVeificationDate(Date veificationDate) {
    this.veificationDate = veificationDate;
  }

  /**
   * 核销经办人
   */
  public static final String VEIFICATIONHANDLER = "veificationHandler";
  private StaffVO veificationHandler;
  public StaffVO getVeificationHandler() {
    return veificationHandler;
  }

  public void setVeificationHandler(StaffVO veificationHandler) {
    this.veificationHandler = veificationHandler;
  }

  /**
   * 休假类型
   */
  public static final String HOLIDAYTYPE = "holidayType";
  /**
   * The leave type is a LeaveTypeVO reference, so code that reads it gets the type object itself
   * and not a code.
   */
  private LeaveTypeVO holidayType;
  public LeaveTypeVO getHolidayType() {
    return holidayType;
  }

  public void setHolidayType(LeaveTypeVO holidayType) {
    this.holidayType = holidayType;
  }

  /**
   * 实际占用假期
   */
  public static final String REALDAYS = "realDays";
  private BigDecimal realDays;
  public BigDecimal getRealDays() {
    return realDays;
  }

  public void setRealDays(BigDecimal realDays) {
    this.realDays = realDays;
  }

}
