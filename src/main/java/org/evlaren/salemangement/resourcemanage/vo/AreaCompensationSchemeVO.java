/*
 * Holds the settings for an area compensation. These are an adjustment type; short codes for
 * calculation method, handling method, payment-plan recalculation, amount rounding and decimal
 * precision; and the main and side formulas with their display names. Every short code starts at
 * 1. The formula names may carry HTML markup: getCalFormulaName and getSideCalFormulaName return
 * them with entities and tags stripped, while getCalFormula_name and getSideCalFormula_name return
 * the raw text. The two method-name getters turn their short codes into names through
 * CalculateMethodCon and HandleMethodCon.
 */
package org.evlaren.salemangement.resourcemanage.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import org.evlaren.crm.crm_basedata.vo.AdjustTypeVO;
import org.evlaren.salemangement.constant.CalculateMethodCon;
import org.evlaren.salemangement.constant.HandleMethodCon;

public class AreaCompensationSchemeVO extends PGeneralVoucherVO {
  /**
   * 区域调整类型
   */
  public static final String AREAADJUSTTYPE = "areaAdjustType";
  private AdjustTypeVO areaAdjustType;

  /**
   * 计算方式
   */
  public static final String CALCULATEMETHOD = "calculateMethod";
  private short calculateMethod = 1;

  /**
   * 处理方式
   */
  public static final String HANDLEMETHOD = "handleMethod";
  private short handleMethod = 1;

  /**
   * 主房计算方式
   */
  public static final String CALFORMULA = "calFormula";
  /**
   * The formula text and its name are stored separately, and nothing here derives one from the
   * other.
   */
  private String calFormula;

  /**
   * 主房计算方式名称
   */
  public static final String CALFORMULA_NAME = "calFormula_name";
  private String calFormula_name;

  /**
   * 附房标注面积方式
   */
  public static final String SIDECALFORMULA = "sideCalFormula";
  private String sideCalFormula;

  /**
   * 附房标注面积方式名称
   */
  public static final String SIDECALFORMULA_NAME = "sideCalFormula_name";
  private String sideCalFormula_name;

  /**
   * 对付款计划重算，识别方式
   */
  public static final String PAYPLANADJUST = "payPlanAdjust";
  private short payPlanAdjust = 1;

  /**
   * 金额取舍方式
   */
  public static final String AMOUNTROUNDINGTYPE = "amountroundingType";
  /**
   * The constant spells the name amountroundingType with a lower-case r, matching the field and
   * its accessors; keep all three in step.
   */
  private short amountroundingType = 1;
  /**
   * 保留小数位数
   */
  public static final String AMOUNTPRECISION = "amountPrecision";
  /**
   * Starts at 1 like the other short codes; nothing in this class uses it to round any amount.
   */
  private short amountPrecision = 1;

  public AdjustTypeVO getAreaAdjustType() {
    return areaAdjustType;
  }

  public void setAreaAdjustType(AdjustTypeVO areaAdjustType) {
    this.areaAdjustType = areaAdjustType;
  }

  public short getCalculateMethod() {
    return calculateMethod;
  }

  public void setCalculateMethod(short calculateMethod) {
    this.calculateMethod = calculateMethod;
  }

  public short getHandleMethod() {
    return handleMethod;
  }

  public void setHandleMethod(short handleMethod) {
    this.handleMethod = handleMethod;
  }

  public String getCalFormula() {
    return calFormula;
  }

  public void setCalFormula(String calFormula) {
    this.calFormula = calFormula;
  }

  public String getCalFormula_name() {
    return calFormula_name;
  }

  public void setCalFormula_name(String calFormula_name) {
    this.calFormula_name = calFormula_name;
  }

  public String getSideCalFormula() {
    return sideCalFormula;
  }

  public void setSideCalFormula(String sideCalFormula) {
    this.sideCalFormula = sideCalFormula;
  }

  public String getSideCalFormula_name() {
    return sideCalFormula_name;
  }

  public void setSideCalFormula_name(String sideCalFormula_name) {
    this.sideCalFormula_name = sideCalFormula_name;
  }

  public short getPayPlanAdjust() {
    return payPlanAdjust;
  }

  public void setPayPlanAdjust(short payPlanAdjust) {
    this.payPlanAdjust = payPlanAdjust;
  }

  //公式名称是带html公式的java类型（如<B><I>）需要去除格式标签
  public String getCalFormulaName() {
    // A null name stays null, and an empty name comes back empty.
    if (this.getCalFormula_name() != null) {
      // Order matters: entities such as &amp; go first, then whole tags, then any stray slash or
      // angle bracket left over. For example "<B>a&nbsp;b</B>" becomes "ab". The slash pass also
      // removes slashes that are part of the formula text itself.
      return this.getCalFormula_name().replaceAll("\\&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "").replaceAll("[/><]", "");
    }
    return null;
  }

  public String getSideCalFormulaName() {
    if (this.getSideCalFormula_name() != null) {
      // Runs the same three passes as getCalFormulaName. For example, "a<b" loses nothing to the
      // first two passes because "<b" has no closing bracket, and the last pass turns it into
      // "ab". An entity such as "&lt;" is removed whole by the first pass.
      return this.getSideCalFormula_name().replaceAll("\\&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "").replaceAll("[/><]", "");
    }
    return null;
  }
  public String getCalculateMethodName() {
    // Passes the short code, which is 1 unless set, to CalculateMethodCon.getName and returns its
    // result unchanged.
    return CalculateMethodCon.getName(this.getCalculateMethod());
  }
  public String getHandleMethodName() {
    return HandleMethodCon.getName(this.getHandleMethod());
  }

  public short getAmountroundingType() {
    return amountroundingType;
  }

  public void setAmountroundingType(short amountroundingType) {
    this.amountroundingType = amountroundingType;
  }

  public short getAmountPrecision() {
    return amountPrecision;
  }

  public void setAmountPrecision(short amountPrecision) {
    this.amountPrecision = amountPrecision;
  }
}
