/*
 * Holds one KPI row, an objective text and an integer score, inside the PlanManageSystemSetVO it
 * references as its parent.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class TemporaryPlanMonthScoreVO
    extends HdBasicDataDetailVO {
  public static final String OBJECTKPI = "objectKPI";
  private String objectKPI;

  public static final String FRACTIONKPI = "fractionKPI";
  /**
   * An int that starts at 0, so fractional scores cannot be stored.
   */
  private int fractionKPI;

  public TemporaryPlanMonthScoreVO() {
  }

  public String getObjectKPI() {
    return objectKPI;
  }

  public void setObjectKPI(String objectKPI) {
    this.objectKPI = objectKPI;
  }

  public int getFractionKPI() {
    return fractionKPI;
  }

  public void setFractionKPI(int fractionKPI) {
    this.fractionKPI = fractionKPI;
  }

  /**
   * setParent only stores this reference and does not add the row to the parent.
   */
  private PlanManageSystemSetVO parent;

  public PlanManageSystemSetVO getParent() {
    return parent;
  }

  public void setParent(PlanManageSystemSetVO parent) {
    this.parent = parent;
  }
}
