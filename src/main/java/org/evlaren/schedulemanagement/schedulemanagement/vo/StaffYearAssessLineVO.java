/*
 * Holds one staff member's row in a yearly assessment: staff, department and position, four
 * quarterly assessment levels, a total score, an overall level and a remark. It also keeps a back
 * reference to the owning StaffYearAssessVO. Each String constant spells its field's name.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.FirmPositionVO;
import org.evlaren.system.organization.vo.StaffVO;

public class StaffYearAssessLineVO
    extends HdVoucherDetailVO {

  public static final String ASSESSSTAFF = "assessStaff";
  private StaffVO assessStaff;

  public static final String DEPARTMENT = "department";
  private DepartmentVO department;

  public static final String ONEQUARTERLEVEL = "oneQuarterLevel";
  /**
   * The four quarter levels are separate references with no default, so any quarter not yet
   * assessed stays null.
   */
  private AssessLevelVO oneQuarterLevel;

  public static final String TWOQUARTERLEVEL = "twoQuarterLevel";
  private AssessLevelVO twoQuarterLevel;

  public static final String POSITION = "position";
  private FirmPositionVO position;

  public static final String FOURQUARTERLEVEL = "fourQuarterLevel";
  private AssessLevelVO fourQuarterLevel;

  public static final String THREEQUARTERLEVEL = "threeQuarterLevel";
  private AssessLevelVO threeQuarterLevel;

  public static final String TOTALSCORE = "totalScore";
  /**
   * The total starts at BigDecimal.ZERO and is not derived from the quarter levels in this class,
   * so changing a level leaves it unchanged.
   */
  private BigDecimal totalScore = BigDecimal.ZERO;

  public static final String ASSESSLEVEL = "assessLevel";
  /**
   * The overall level is also independent of the four quarter levels and must be set on its own.
   */
  private AssessLevelVO assessLevel;

  public static final String REMARK = "remark";
  private String remark;

  /**
   * Back reference to the owning yearly assessment. setParent only stores it and does not insert
   * this row into the parent's lines.
   */
  private StaffYearAssessVO parent;

  public StaffVO getAssessStaff() {
    return assessStaff;
  }

  public void setAssessStaff(StaffVO assessStaff) {
    this.assessStaff = assessStaff;
  }

  public DepartmentVO getDepartment() {
    return department;
  }

  public void setDepartment(DepartmentVO department) {
    this.department = department;
  }

  public AssessLevelVO getOneQuarterLevel() {
    return oneQuarterLevel;
  }

  public void setOneQuarterLevel(AssessLevelVO oneQuarterLevel) {
    this.oneQuarterLevel = oneQuarterLevel;
  }

  public AssessLevelVO getTwoQuarterLevel() {
    return twoQuarterLevel;
  }

  public void setTwoQuarterLevel(AssessLevelVO twoQuarterLevel) {
    this.twoQuarterLevel = twoQuarterLevel;
  }

  public FirmPositionVO getPosition() {
    return position;
  }

  public void setPosition(FirmPositionVO position) {
    this.position = position;
  }

  public AssessLevelVO getFourQuarterLevel() {
    return fourQuarterLevel;
  }

  public void setFourQuarterLevel(AssessLevelVO fourQuarterLevel) {
    this.fourQuarterLevel = fourQuarterLevel;
  }

  public AssessLevelVO getThreeQuarterLevel() {
    return threeQuarterLevel;
  }

  public void setThreeQuarterLevel(AssessLevelVO threeQuarterLevel) {
    this.threeQuarterLevel = threeQuarterLevel;
  }

  public BigDecimal getTotalScore() {
    return totalScore;
  }

  public void setTotalScore(BigDecimal totalScore) {
    this.totalScore = totalScore;
  }

  public AssessLevelVO getAssessLevel() {
    return assessLevel;
  }

  public void setAssessLevel(AssessLevelVO assessLevel) {
    this.assessLevel = assessLevel;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public StaffYearAssessVO getParent() {
    return parent;
  }

  public void setParent(StaffYearAssessVO parent) {
    this.parent = parent;
  }

  public StaffYearAssessLineVO() {
  }
}
