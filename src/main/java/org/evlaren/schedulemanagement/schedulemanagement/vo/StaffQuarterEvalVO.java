/*
 * Holds a quarterly staff evaluation voucher: the assessed year and quarter, plus two line
 * collections the superclass keeps under "staffQuarterEvalLine" and "staffQuarterEvalLine2". The
 * second collection is also the attachment list, because getAttachmentProperty returns its key.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

public class StaffQuarterEvalVO
    extends VoucherWithAttachmentVO {
  public StaffQuarterEvalVO() {
  }

  public Collection getStaffQuarterEvalLine2() {
    return super.getLine("staffQuarterEvalLine2");
  }

  public void setStaffQuarterEvalLine2(Collection staffQuarterEvalLine2) {
    setLine("staffQuarterEvalLine2", staffQuarterEvalLine2);
  }

  public static final String ASSESSYEAR = "assessYear";
  private int assessYear;

  public static final String ASSESSQUARTER = "assessQuarter";
  /**
   * Starts at -1 rather than the default 0, so an unset quarter can be told apart from a stored 0.
   */
  private short assessQuarter = -1;

  public int getAssessYear() {
    return assessYear;
  }

  public void setAssessYear(int assessYear) {
    this.assessYear = assessYear;
  }

  public short getAssessQuarter() {
    return assessQuarter;
  }

  public void setAssessQuarter(short assessQuarter) {
    this.assessQuarter = assessQuarter;
  }

  /**
   * 员工季度考核
   * @return Collection
   */
  public Collection getStaffQuarterEvalLine() {
    return super.getLine("staffQuarterEvalLine");
  }

  public void setStaffQuarterEvalLine(Collection staffQuarterEvalLine) {
    setLine("staffQuarterEvalLine", staffQuarterEvalLine);
  }

  public String getAttachmentProperty() {
    return "staffQuarterEvalLine2";
  }
}
