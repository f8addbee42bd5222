package org.evlaren.hrsystem.timemanage.vo;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.hrsystem.constant.overtimeUnitsCon;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 补休申请单表头信息 </p>
 */

public class WorkRestAppManageVO
    extends HdVoucherVO {

/**
 * Count held before this application; nothing here derives it from restCount or useCount.
 */
public static final String OLDRESTCOUNT = "oldRestCount";
private BigDecimal oldRestCount;
public BigDecimal getOldRestCount() {
  return oldRestCount;
}
public void setOldRestCount(BigDecimal oldRestCount) {
  this.oldRestCount = oldRestCount;
}
  /**
   * 补休人
   */
  public static final String RESTMAN = "restMan";
  private StaffVO restMan;
  /**
   * 返回补休人
   * @return StaffVO
   */
  public StaffVO getRestMan() {
    return restMan;
  }
  /**
   * 设置补休人
   * @param restMan StaffVO 补休人
   */
  public void setRestMan(StaffVO restMan) {
    this.restMan = restMan;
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
   * 变量：开始日期
   */
  public static final String BEGINTIME = "beginTime";
  private Timestamp beginTime;
  /**
   * 返回开始日期
   * @return Timestamp
   */
  public Timestamp getBeginTime() {
    return beginTime;
  }
  /**
   * 设置开始日期
   * @param beginTime Timestamp
   */
  public void setBeginTime(Timestamp beginTime) {
    this.beginTime = beginTime;
  }

  /**
   * 变量：补休单位
   */
  public static final String RESTUNIT = "restUnit";
  /**
   * A primitive int, so an unset unit reads as 0; getRestUnit_zh gives its Chinese text.
   */
  private int restUnit;
  /**
   * 返回补休单位
   * @return int
   */
  public int getRestUnit() {
    return restUnit;
  }
  /**
   * 设置补休单位
   * @param restUnit int
   */
  public void setRestUnit(int restUnit) {
    this.restUnit = restUnit;
  }

  /**
   * 变量：结束日期
   */
  public static final String ENDTIME = "endTime";
  private Timestamp endTime;
  /**
   * 返回结束日期
   * @return Timestamp
   */
  public Timestamp getEndTime() {
    return endTime;
  }
  /**
   * 设置结束日期
   * @param endTime Timestamp
   */
  public void setEndTime(Timestamp endTime) {
    this.endTime = endTime;
  }

  /**
   * 变量：补休的工时数
   */
  public static final String RESTCOUNT = "restCount";
  /**
   * restCount and useCount are set independently; no check keeps useCount within restCount.
   */
  private BigDecimal restCount;
  /**
   * 返回补休的工时数
   * @return BigDecimal
   */
  public BigDecimal getRestCount() {
    return restCount;
  }
  /**
   * 设置补休的工时数
   * @param restCount BigDecimal
   */
  public void setRestCount(BigDecimal restCount) {
    this.restCount = restCount;
  }

  /**
   * 变量：已经使用工时数
   */
  public static final String USECOUNT = "useCount";
  private BigDecimal useCount;
  /**
   * 返回已经使用工时数
   * @return BigDecimal
   */
  public BigDecimal getUseCount() {
    return useCount;
  }
  /**
   * 设置已经使用工时数
   * @param useCount BigDecimal
   */
  public void setUseCount(BigDecimal useCount) {
    this.useCount = useCount;
  }

  /**
   * 取得补休单位的中文文字解释
   * @return String
   */
  public String getRestUnit_zh(){
    // Narrows the int unit to a short before the lookup; values beyond the short range would wrap,
    // so units must stay within it.
    return overtimeUnitsCon.getString_zh_DK((short) restUnit);
  }
}
