/*
 * Holds a yearly staff assessment voucher: the assessed year and two line collections the
 * superclass keeps under "staffYearAssessLine" and "staffYearAssessLine2". getAttachmentProperty
 * returns the second key, so that collection serves as the voucher's attachments.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;

public class StaffYearAssessVO
    extends VoucherWithAttachmentVO {
  public StaffYearAssessVO() {
  }

  public Collection getStaffYearAssessLine2() {
    return super.getLine("staffYearAssessLine2");
  }

  public void setStaffYearAssessLine2(Collection staffYearAssessLine2) {
    setLine("staffYearAssessLine2", staffYearAssessLine2);
  }

  public static final String ASSESSYEAR = "assessYear";
  /**
   * An int with no initialiser, so it reads 0 until set.
   */
  private int assessYear;

  public int getAssessYear() {
    return assessYear;
  }

  public void setAssessYear(int assessYear) {
    this.assessYear = assessYear;
  }

  public Collection getStaffYearAssessLine() {
    return super.getLine("staffYearAssessLine");
  }

  public void setStaffYearAssessLine(Collection staffYearAssessLine) {
    setLine("staffYearAssessLine", staffYearAssessLine);
  }

  public String getAttachmentProperty() {
    return "staffYearAssessLine2";
  }
}
