package org.evlaren.hrsystem.timemanage.vo;

import java.sql.Date;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.basedata.vo.ExceptionReasonVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 签到单表头</p>
 */

public class SignInManageVO
    extends HdVoucherVO {

  /**
   * 默认构造函数
   */
  public SignInManageVO() {
  }

  /**
   * 签到日期
   */
  public static final String SINGINTIME = "singInTime";
  /**
   * The field names spell "singIn"; the constants must keep that spelling to match the property
   * names.
   */
  private Date singInTime;
  /**
   * 返回签到日期
   * @return Date
   */
  public Date getSingInTime() {
    return singInTime;
  }
  /**
   * 设置签到日期
   * @param singInTime Date
   */
  public void setSingInTime(Date singInTime) {
    this.singInTime = singInTime;
  }

  /**
   * 变量：签到人
   */
  public static final String SINGINMAN = "singInMan";
  private StaffVO singInMan;
  /**
   * 返回签到人
   * @return StaffVO
   */
  public StaffVO getSingInMan() {
    return singInMan;
  }
  /**
   * 设置签到人
   * @param singInMan StaffVO
   */
  public void setSingInMan(StaffVO singInMan) {
    this.singInMan = singInMan;
  }

  /**
   * 变量：职位
   */
  public static final String POSITION = "position";
  private FirmPositionVO position;
  /**
   * 返回职位
   * @return FirmPositionVO
   */
  public FirmPositionVO getPosition() {
    return position;
  }
  /**
   * 设置职位
   * @param position FirmPositionVO
   */
  public void setPosition(FirmPositionVO position) {
    this.position = position;
  }

  /**
   * 变量：签到异常原因
   */
  public static final String SINGINREASON = "singInReason";
  /**
   * Chosen reason record; specificReason holds free text beside it.
   */
  private ExceptionReasonVO singInReason;
  /**
   * 返回签到异常原因
   * @return ExceptionReasonVO
   */
  public ExceptionReasonVO getSingInReason() {
    return singInReason;
  }
  /**
   * 设置签到异常原因
   * @param singInReason ExceptionReasonVO
   */
  public void setSingInReason(ExceptionReasonVO singInReason) {
    this.singInReason = singInReason;
  }

  /**
   * 变量：外出地点
   */
  public static final String OUTPLACE = "outplace";
  private String outplace;
  /**
   * 返回外出地点
   * @return String
   */
  public String getOutplace() {
    return outplace;
  }
  /**
   * 设置外出地点
   * @param outplace String
   */
  public void setOutplace(String outplace) {
    this.outplace = outplace;
  }

  /**
   * 变量：部门
   */
  public static final String DEPARTMENT = "department";
  private DepartmentVO department;
  /**
   * 返回部门
   * @return DepartmentVO
   */
  public DepartmentVO getDepartment() {
    return department;
  }
  /**
   * 设置部门
   * @param department DepartmentVO
   */
  public void setDepartment(DepartmentVO department) {
    this.department = department;
  }

  /**
   * 变量：开始时间
   */
  public static final String BEGINTIME = "beginTime";
  /**
   * Begin and end are Timestamps and carry a time of day, unlike the sign-in date; their order is
   * not checked.
   */
  private Timestamp beginTime;
  /**
   * 返回开始时间
   * @return Timestamp
   */
  public Timestamp getBeginTime() {
    return beginTime;
  }
  /**
   * 设置开始时间
   * @param beginTime Timestamp
   */
  public void setBeginTime(Timestamp beginTime) {
    this.beginTime = beginTime;
  }

  /**
   * 变量：结束时间
   */
  public static final String ENDTIME = "endTime";
  private Timestamp endTime;
  /**
   * 返回结束时间
   * @return Timestamp
   */
  public Timestamp getEndTime() {
    return endTime;
  }
  /**
   * 设置结束时间
   * @param endTime Timestamp
   */
  public void setEndTime(Timestamp endTime) {
    this.endTime = endTime;
  }

  /**
   * 变量：具体签到异常原因
   */
  public static final String SPECIFICREASON = "specificReason";
  private String specificReason;
  /**
   * 返回具体异常原因
   * @return String
   */
  public String getSpecificReason() {
    return specificReason;
  }
  /**
   * 设置具体异常原因
   * @param specificReason String
   */
  public void setSpecificReason(String specificReason) {
    this.specificReason = specificReason;
  }

  /**
   * 变量：经办人
   */
  public static final String APPHANDLER = "appHandler";
  private StaffVO appHandler;
  /**
   * 返回经办人
   * @return StaffVO
   */
  public StaffVO getAppHandler() {
    return appHandler;
  }
  /**
   * 设置经办人
   * @param appHandler StaffVO
   */
  public void setAppHandler(StaffVO appHandler) {
    this.appHandler = appHandler;
  }

  /**
   * 变量：经办日期
   */
  public static final String APPDATE = "appDate";
  /**
   * Handling date, kept apart from the sign-in date.
   */
  private Date appDate;
  /**
   * 返回经办日期
   * @return Date
   */
  public Date getAppDate() {
    return appDate;
  }
  /**
   * 设置经办日期
   * @param appDate Date
   */
  public void setAppDate(Date appDate) {
    this.appDate = appDate;
  }


}
