/*
 * Detail line of a building completion registration; it only adds a back reference to its header,
 * which is null until setParent is called.
 */
package org.evlaren.salemangement.resourcemanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 竣工证明单据明细VO
 */
public class BuildingCompleteRegistLineVO extends HdVoucherDetailVO {
  private BuildingCompleteRegistVO parent;

  public BuildingCompleteRegistVO getParent() {
    return parent;
  }

  public void setParent(BuildingCompleteRegistVO parent) {
    this.parent = parent;
  }
}
