package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.basedata.vo.OutApplyVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 公出申请表头信息</p>
 */

public class OutAppManageVO
    extends HdVoucherVO {

  /**
   * 默认构造函数
   */
  public OutAppManageVO() {
  }

  /**
   * 设置交通方式
   * @param planTransportation short
   */
  public void setPlanTransportation(short planTransportation){
    // The field is declared further down as a short; an unset value reads as 0.
    this.planTransportation = planTransportation;
  }
  public short getPlanTransportation() {
    return planTransportation;
  }
  /**
   * 返回公出申请表体记录
   * @return Collection
   */
  public Collection getOutAppManageLine() {
    // Lines are stored by the base voucher under "outAppManageLine"; the setter uses the same key.
    return super.getLine("outAppManageLine");
  }

  /**
   * 设置公出申请表体记录
   * @param outAppManageLine Collection
   */
  public void setOutAppManageLine(Collection outAppManageLine) {
    this.setLine("outAppManageLine", outAppManageLine);
  }

  /**
   * 变量：公出人
   */
  public static final String OUTMAN = "outMan";
  /**
   * Declared as a raw Set but exposed as Set<StaffVO>; anything put in through the raw field is
   * not type checked.
   */
  private Set outMan;
  /**
   * 返回公出人
   * @return Set
   */
  public Set<StaffVO> getOutMan() {
    // Returns the stored set itself, so changes by the caller change this header.
    return outMan;
  }

  /**
   * 设置公出人
   * @param outMan Set
   */
  public void setOutMan(Set<StaffVO> outMan) {
    this.outMan = outMan;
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
   * 变量：公出类型
   */
  public static final String OUTTYPE = "outType";
  private OutApplyVO outType;
  /**
   * 返回公出类型
   * @return OutApplyVO
   */
  public OutApplyVO getOutType() {
    return outType;
  }

  /**
   * 设置公出类型
   * @param outType OutApplyVO
   */
  public void setOutType(OutApplyVO outType) {
    this.outType = outType;
  }

  public static final String WRITEOFF = "writeoff";
  /**
   * A primitive, so a new application reads as not written off until set.
   */
  private boolean writeoff;
  /**
   * 返回是否核销
   * @return boolean
   */
  public boolean isWriteoff() {
    return writeoff;
  }

  /**
   * 设置是否核销
   * @param writeoff boolean
   */
  public void setWriteoff(boolean writeoff) {
    this.writeoff = writeoff;
  }

  /**
   * 变量：交通方式
   */

  public static final String PLANTRANSPORTATION = "planTransportation";
 private short planTransportation;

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
   * 变量：预计公出天数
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
   * 变量：官方公出类型
   */
  public static final String OFFICIALOUTTYPE = "officialOutType";
  /**
   * A primitive short, so an unset value reads as 0, which cannot be told apart from a chosen 0.
   */
  private short officialOutType;

  //申请日期
  public static final String APPDATE = "appDate";
  private Date appDate;
  /**
   * 返回申请日期
   * @return Date
   */
  public Date getAppDate() {
    return appDate;
  }

  /**
   * 设置申请日期
   * @param appDate Date
   */
  public void setAppDate(Date appDate) {
    this.appDate = appDate;
  }

  //受理日期
  public static final String HANDLEDATE = "handleDate";
  private Date handleDate;
  /**
   * 返回受理时间
   * @return Date
   */
  public Date getHandleDate() {
    return handleDate;
  }

  /**
   * 设置受理时间
   * @param handleDate Date
   */
  public void setHandleDate(Date handleDate) {
    this.handleDate = handleDate;
  }

  /**
   * 获取官方公出类型
   * @return short
   */
  public short getOfficialOutType() {
    return officialOutType;
  }

  /**
   * 设置官方公出类型
   * @param officialOutType short
   */
  public void setOfficialOutType(short officialOutType) {
    this.officialOutType = officialOutType;
  }

  /**
   * 变量：多个公出人
   */
  public static final String OUTMANNAMES = "outManNames";
  /**
   * Names of several people joined by ";"; nothing here keeps it in step with outMan.
   */
  private String outManNames;
  /**
   * 取得多个公出人，名字中间用“;”分隔
   * @return String
   */
  public String getOutManNames() {
    return outManNames;
  }

  /**
   * 设置多个公出人，名字中间用“;”分隔
   * @param outManNames String
   */
  public void setOutManNames(String outManNames) {
    this.outManNames = outManNames;
  }

}
