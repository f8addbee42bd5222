/*
 * Holds the header of a business-trip voucher that, by its own description, serves for both the
 * trip and its write-off. Planned values (traveller, department, position, out type,
 * transportation, dates, days, remark) sit beside actual set-out and back dates and two
 * handler/date pairs. It links to the OutAppManageVO being written off. Its detail rows are kept
 * in the line store inherited from HdVoucherVO under "outVerificationManageLine", and
 * OutVerificationManageLineVO points back to this type through its parent field. Each public
 * String constant spells the name of the field after it.
 */
package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.officesystem.basedata.vo.OutStorageTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 工作出差单表头 </p>
 * <p>Description: 出差核销两用</p>
 */

public class OutVerificationManageVO
    extends HdVoucherVO {

  /**
   * 默认构造函数
   */
  public OutVerificationManageVO() {
  }

  /**
   * 计划交通方式
   */
  public static final String PLANTRANSPORTATION = "planTransportation";
  /**
   * The transportation mode is a bare short code whose meanings are not defined here; a header
   * that was never set reads 0.
   */
  private short planTransportation;
  public void setPlanTransportation(short planTransportation){
    this.planTransportation = planTransportation;
  }
  public short getPlanTransportation() {
    return planTransportation;
  }

  /**
   * 返回工作出差单表体
   * @return Collection
   */
  public Collection getOutVerificationManageLine() {
    // Returns the collection stored under "outVerificationManageLine"; the setter below uses the
    // same key string, so the two must change together.
    return super.getLine("outVerificationManageLine");
  }

  /**
   * 设置工作出差单表体
   * @param outVerificationManageLine Collection
   */
  public void setOutVerificationManageLine(Collection outVerificationManageLine) {
    this.setLine("outVerificationManageLine", outVerificationManageLine);
  }

  /**
   * 本次核销是哪张公出申请单
   */
  public static final String OUTAPPMANAGE = "outAppManage";
  /**
   * Holds the whole application header this voucher writes off; the plan fields below are separate
   * fields that this class never fills from it.
   */
  private OutAppManageVO outAppManage;
  public OutAppManageVO getOutAppManage() {
    return outAppManage;
  }

  public void setOutAppManage(OutAppManageVO outAppManage) {
    this.outAppManage = outAppManage;
  }

  /**
   * 变量：计划外出时间
   */
  public static final String PLANSETOUTDATE = "planSetOutDate";
  private Date planSetOutDate;
  /**
   * 返回计划外出时间
   * @return Date
   */
  public Date getPlanSetOutDate() {
    return planSetOutDate;
  }

  /**
   * 设置计划外出时间
   * @param planSetOutDate Date
   */
  public void setPlanSetOutDate(Date planSetOutDate) {
    this.planSetOutDate = planSetOutDate;
  }

  /**
   * 变量：计划返回时间
   */
  public static final String PLANBACKDATE = "planBackDate";
  private Date planBackDate;
  /**
   * 返回计划返回时间
   * @return Date
   */
  public Date getPlanBackDate() {
    return planBackDate;
  }

  /**
   * 设置计划返回时间
   * @param planBackDate Date
   */
  public void setPlanBackDate(Date planBackDate) {
    this.planBackDate = planBackDate;
  }

  /**
   * 变量：公出天数
   */
  public static final String OUTDAYS = "outDays";
  private BigDecimal outDays;
  /**
   * 返回预计公出天数
   * @return BigDecimal
   */
  public BigDecimal getOutDays() {
    return outDays;
  }

  /**
   * 设置预计公出天数
   * @param outDays BigDecimal
   */
  public void setOutDays(BigDecimal outDays) {
    this.outDays = outDays;
  }

  /**
   * 变量：公出说明
   */
  public static final String APPREMARK = "appRemark";
  private String appRemark;
  /**
   * 返回公出说明
   * @return String
   */
  public String getAppRemark() {
    return appRemark;
  }

  /**
   * 设置公出说明
   * @param appRemark String
   */
  public void setAppRemark(String appRemark) {
    this.appRemark = appRemark;
  }

  /**
   * 变量：经办人
   */
  public static final String VERIFICATIONMAN = "verificationMan";
  /**
   * There are two handler/date pairs, verificationMan with verificationDate and operator with
   * operatorDate; each is set on its own, and this class does not tie one to the other.
   */
  private StaffVO verificationMan;
  /**
   * 返回经办人
   * @return StaffVO
   */
  public StaffVO getVerificationMan() {
    return verificationMan;
  }

  /**
   * 设置经办人
   * @param verificationMan StaffVO
   */
  public void setVerificationMan(StaffVO verificationMan) {
    this.verificationMan = verificationMan;
  }

  /**
   * 变量：经办日期
   */
  public static final String VERIFICATIONDATE = "verificationDate";
  private Date verificationDate;
  /**
   * 返回经办日期
   * @return Date
   */
  public Date getVerificationDate() {
    return verificationDate;
  }

  /**
   * 设置经办日期
   * @param verificationDate Date
   */
  public void setVerificationDate(Date verificationDate) {
    this.verificationDate = verificationDate;
  }

  /**
   * 变量：经办人
   */
  public static final String OPERATOR = "operator";
  private StaffVO operator;
  /**
   * 返回经办人
   * @return StaffVO
   */
  public StaffVO getOperator() {
    return operator;
  }

  /**
   * 设置经办人
   * @param operator StaffVO
   */
  public void setOperator(StaffVO operator) {
    this.operator = operator;
  }

  /**
   * 变量：经办日期
   */
  public static final String OPERATORDATE = "operatorDate";
  private Date operatorDate;
  /**
   * 返回经办日期
   * @return Date
   */
  public Date getOperatorDate() {
    return operatorDate;
  }

  /**
   * 设置经办日期
   * @param operatorDate Date
   */
  public void setOperatorDate(Date operatorDate) {
    this.operatorDate = operatorDate;
  }

  /**
   * 变量：出差人
   */
  public static final String PLANOUTMAN = "planOutMan";
  /**
   * The traveller is one StaffVO, while OutAppManageVO keeps its travellers in a Set, so picking
   * one of them for this field is left to the caller.
   */
  private StaffVO planOutMan;
  /**
   * 返回出差人
   * @return StaffVO
   */
  public StaffVO getPlanOutMan() {
    return planOutMan;
  }

  /**
   * 设置出差人
   * @param planOutMan StaffVO
   */
  public void setPlanOutMan(StaffVO planOutMan) {
    this.planOutMan = planOutMan;
  }

  /**
   * 变量：出差天数
   */
  public static final String PLANOUTDAYS = "planOutDays";
  private int planOutDays;

  /**
   * 变量：部门
   */
  public static final String PLANDEPARTMENT = "planDepartment";
  private DepartmentVO planDepartment;
  /**
   * 返回部门
   * @return DepartmentVO
   */
  public DepartmentVO getPlanDepartment() {
    return planDepartment;
  }

  /**
   * 设置部门
   * @param planDepartment DepartmentVO
   */
  public void setPlanDepartment(DepartmentVO planDepartment) {
    this.planDepartment = planDepartment;
  }

  /**
   * 变量：职位
   */
  public static final String PLANPOSITION = "planPosition";
  private FirmPositionVO planPosition;
  /**
   * 返回职位
   * @return FirmPositionVO
   */
  public FirmPositionVO getPlanPosition() {
    return planPosition;
  }

  /**
   * 设置职位
   * @param planPosition FirmPositionVO
   */
  public void setPlanPosition(FirmPositionVO planPosition) {
    this.planPosition = planPosition;
  }

  /**
   * 变量：公出类型
   */
  public static final String PLANOUTTYPE = "planOutType";
  /**
   * The out type here is an OutStorageTypeVO, while OutAppManageVO types its outType as
   * OutApplyVO, so a value cannot be passed from one header to the other unchanged.
   */
  private OutStorageTypeVO planOutType;
  /**
   * 返回公出类型
   * @return OutStorageTypeVO
   */
  public OutStorageTypeVO getPlanOutType() {
    return planOutType;
  }

  /**
   * 设置公出类型
   * @param planOutType OutStorageTypeVO
   */
  public void setPlanOutType(OutStorageTypeVO planOutType) {
    this.planOutType = planOutType;
  }

  /**
   * 变量：公出开始时间
   */
  public static final String SETOUTDATE = "setOutDate";
  /**
   * This is the actual set-out date, kept apart from planSetOutDate; both are java.sql.Date, so
   * they differ only by whole days.
   */
  private Date setOutDate;
  /**
   * 返回公出开始时间
   * @return Date
   */

  public Date getSetOutDate() {
    return setOutDate;
  }

  /**
   * 设置公出开始时间
   * @param setOutDate Date
   */
  public void setSetOutDate(Date setOutDate) {
    this.setOutDate = setOutDate;
  }

  /**
   * 变量：公出结束时间
   */
  public static final String BACKDATE = "backDate";
  /**
   * This is the actual return date, kept apart from planBackDate; nothing here checks that it
   * falls on or after setOutDate.
   */
  private Date backDate;
  /**
   * 返回公出结束时间
   * @return Date
   */

  public Date getBackDate() {
    return backDate;
  }

  /**
   * 设置公出结束时间
   * @param backDate Date
   */
  public void setBackDate(Date backDate) {
    this.backDate = backDate;
  }

  /**
   * The planned remark is held apart from appRemark, so a voucher can carry both the text planned
   * in advance and the remark given at write-off.
   */
  public static final String PLANAPPREMARK = "planAppRemark";
  private String planAppRemark;
  public String getPlanAppRemark() {
    return planAppRemark;
  }

  public void setPlanAppRemark(String planAppRemark) {
    this.planAppRemark = planAppRemark;
  }

}
