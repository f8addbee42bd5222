package org.evlaren.hrsystem.timemanage.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>Title: 未签到人信息表体</p>
 */

public class SignInExceptionLineVO
    extends HdVoucherDetailVO {

  /**
   * 默认构造函数
   */
  public SignInExceptionLineVO() {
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
  public static final String FIRMPOSITION = "firmPosition";
  private FirmPositionVO firmPosition;
  /**
   * 返回职位
   * @return FirmPositionVO
   */
  public FirmPositionVO getFirmPosition() {
    return firmPosition;
  }
  /**
   * 设置职位
   * @param firmPosition FirmPositionVO
   */
  public void setFirmPosition(FirmPositionVO firmPosition) {
    this.firmPosition = firmPosition;
  }

  /**
   * 变量：签到人
   */
  public static final String SIGNINSTAFF = "signInStaff";
  /**
   * Person expected to sign in; this row lists someone who did not.
   */
  private StaffVO signInStaff;
  /**
   * 返回签到人
   * @return StaffVO
   */
  public StaffVO getSignInStaff() {
    return signInStaff;
  }
  /**
   * 设置签到人
   * @param signInStaff StaffVO
   */
  public void setSignInStaff(StaffVO signInStaff) {
    this.signInStaff = signInStaff;
  }

  /**
   * 变量：签到日期
   */
  public static final String SIGNINDATE = "signInDate";
  /**
   * Only a date, with no time of day, as java.sql.Date.
   */
  private Date signInDate;
  /**
   * 返回签到日期
   * @return Date
   */
  public Date getSignInDate() {
    return signInDate;
  }
  /**
   * 设置签到日期
   * @param signInDate Date
   */
  public void setSignInDate(Date signInDate) {
    this.signInDate = signInDate;
  }

  /**
   * 变量：是否签到
   */
  public static final String SIGNINSTATUS = "signInStatus";
  /**
   * Starts at -1 rather than 0 so a line whose status was never set can be told apart from any
   * value set later.
   */
  private short signInStatus = -1;
  /**
   * 返回是否签到
   * @return short
   */
  public short getSignInStatus() {
    return signInStatus;
  }
  /**
   * 设置是否签到
   * @param signInStatus short
   */
  public void setSignInStatus(short signInStatus) {
    this.signInStatus = signInStatus;
  }

  /**
   * 变量：备注
   */
  public static final String REMARK = "remark";
  private String remark;
  /**
   * 返回备注
   * @return String
   */
  public String getRemark() {
    return remark;
  }
  /**
   * 设置备注
   * @param remark String
   */
  public void setRemark(String remark) {
    this.remark = remark;
  }

  /**
   * 父VO对象
   */
  private EmployeeSignInReportVO parent;
  /**
   * 取得父VO
   * @return EmployeeSignInReportVO
   */
  public EmployeeSignInReportVO getParent() {
    // Back link to the owning report; setting it does not add this line to the report.
    return parent;
  }
  /**
   * 设置父VO
   * @param parent EmployeeSignInReportVO
   */
  public void setParent(EmployeeSignInReportVO parent) {
    this.parent = parent;
  }
}
