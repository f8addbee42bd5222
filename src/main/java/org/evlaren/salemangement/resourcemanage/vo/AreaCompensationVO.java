/*
 * Header of an area compensation voucher. It holds an adjustment type, the scheme whose settings
 * apply and a department, and keeps its detail lines in the inherited line store under the key
 * "areaCompensationLine".
 */
package org.evlaren.salemangement.resourcemanage.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.util.Collection;

import org.evlaren.crm.crm_basedata.vo.AdjustTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 项目面积调整
 */
public class AreaCompensationVO extends PHDVoucherVO {
  /**
   * 区域调整类型
   */
  public static final String AREAADJUSTTYPE = "areaAdjustType";
  /**
   * Held apart from the scheme's own areaAdjustType; nothing here keeps the two equal.
   */
  private AdjustTypeVO areaAdjustType;

  public static final String AREACOMPENSATIONSCHEME = "areaCompensationScheme";
  private AreaCompensationSchemeVO areaCompensationScheme;

  /**
   * 部门
   */
  public static final String DEPARTMENT = "department";
  private DepartmentVO department;

  public AdjustTypeVO getAreaAdjustType() {
    return areaAdjustType;
  }

  public void setAreaAdjustType(AdjustTypeVO areaAdjustType) {
    this.areaAdjustType = areaAdjustType;
  }

  public Collection getAreaCompensationLine() {
    // The getter and setter must use the same key string, or lines stored through one cannot be
    // reached through the other. The collection is raw, so element types are not checked here.
    return super.getLine("areaCompensationLine");
  }

  public void setAreaCompensationLine(Collection areaCompensationLine) {
    this.setLine("areaCompensationLine", areaCompensationLine);
  }

  public AreaCompensationSchemeVO getAreaCompensationScheme() {
    return areaCompensationScheme;
  }

  public void setAreaCompensationScheme(AreaCompensationSchemeVO areaCompensationScheme) {
    this.areaCompensationScheme = areaCompensationScheme;
  }

  public DepartmentVO getDepartment() {
    return department;
  }

  public void setDepartment(DepartmentVO department) {
    this.department = department;
  }
}
