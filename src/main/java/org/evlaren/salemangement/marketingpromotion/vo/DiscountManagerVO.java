/*
 * Holds one discount rule: its calculation formula and optional condition formula as expression
 * text, display names for both, validity dates, method, type and amount-type codes, a value and a
 * cap, and building and room collections. Detail rows are not a field here; they go through the
 * inherited line store under the key "discountManagerLine". getCalculFormulaStr joins the
 * condition and calculation formulas into one conditional expression with curly quotes made
 * straight, and getCalculFormulaNameStr strips markup from the display name. The short code fields
 * start at -1, except discountAmountType, which starts at 1.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.common.util.StringUtils;

public class DiscountManagerVO extends PHDVoucherVO {
    // 计算公式
    public static final String CALCULFORMULA = "calculFormula";
    /**
     * Raw expression text; getCalculFormulaStr reads it and wraps it in the condition when one is
     * set.
     */
    private String calculFormula;

    // 计算公式_name
    public static final String CALCULFORMULA_NAME = "calculFormula_name";
    /**
     * Display text that may carry HTML tags and entity references; getCalculFormulaNameStr returns
     * it with those removed.
     */
    private String calculFormula_name;
    // 优惠项目名称
    public static final String DISCOUNTNAME = "discountName";
    private String discountName;
    // 公式参数
    public static final String DISCOUNTPARAMETER = "discountParameter";
    /**
     * Starts at -1, as do discountMethod and discountType, until a setter assigns a code.
     */
    private short discountParameter = -1;
    // 有效期开始
    public static final String BEGINDATE = "beginDate";
    private Date beginDate;
    // 有效期截至
    public static final String ENDDATE = "endDate";
    private Date endDate;
    // 优惠方式
    public static final String DISCOUNTMETHOD = "discountMethod";
    private short discountMethod = -1;
    /**
     * 优惠结果/金额类型，默认 1
     */
    private short discountAmountType = 1;

    // 优惠类型
    public static final String DISCOUNTTYPE = "discountType";
    private short discountType = -1;
    // 所属楼宇
    public static final String BUILDINGS = "buildings";
    /**
     * Untyped collection stored as given, with no copy and no element check.
     */
    private Collection buildings;
    // 所属房间
    public static final String ROOMS = "rooms";
    private Collection rooms;
    // 优惠数值
    public static final String DISCOUNTVALUE = "discountValue";
    private BigDecimal discountValue;
    // 是否可用
    public static final String ENABLE = "enable";
    private boolean enable;

    // 是否优惠总价
    public static final String ENABLEDISCOUNTAMOUNT = "enableDiscountAmount";

    private boolean enableDiscountAmount;

    public boolean isEnableDiscountAmount() {
        return enableDiscountAmount;
    }

    public void setEnableDiscountAmount(boolean enableDiscountAmount) {
        this.enableDiscountAmount = enableDiscountAmount;
    }

    public String getCalculFormula() {
        return calculFormula;
    }

    public void setCalculFormula(String calculFormula) {
        this.calculFormula = calculFormula;
    }

    /**
     * Builds the expression to evaluate from two stored strings and reads no other state. When no
     * condition is applied, calculFormula must be non-null, because replaceAll is called on it
     * directly.
     */
    public String getCalculFormulaStr() {

        String calculFormulaStr = this.getCalculFormula();

        String conditionFormula = this.getConditionFormula();
        if (!StringUtils.isEmpty(conditionFormula)) {
            conditionFormula = conditionFormula.replaceAll("“", "\"").replaceAll("”", "\"");
            // Makes the condition a guard. Condition area>100 with formula price*0.9 gives
            // area>100?(price*0.9):0, so the result is 0 whenever the condition is false.
            calculFormulaStr = conditionFormula + "?(" + calculFormulaStr + "):0";
        }

        // This pass also straightens curly quotes inside the calculation part; only the condition
        // part was straightened above.
        return calculFormulaStr.replaceAll("“", "\"").replaceAll("”", "\"");
    }

    /**
     * Cleans in three ordered passes; null stays null. It first drops entity references of 1 to 10
     * letters, then whole tags, then any leftover /, < or > character, including a slash outside a
     * tag. <b>Rate&nbsp;x</b> becomes Ratex.
     */
    public String getCalculFormulaNameStr() {
        return this.getCalculFormula_name() != null ? this.getCalculFormula_name()
                .replaceAll("\\&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "").replaceAll("[/><]",
                        "") : this.getCalculFormula_name();
    }

    public String getCalculFormula_name() {
        return calculFormula_name;
    }

    public void setCalculFormula_name(String calculFormula_name) {
        this.calculFormula_name = calculFormula_name;
    }

    public String getDiscountName() {
        return discountName;
    }

    public void setDiscountName(String discountName) {
        this.discountName = discountName;
    }

    public short getDiscountParameter() {
        return discountParameter;
    }

    public void setDiscountParameter(short discountParameter) {
        this.discountParameter = discountParameter;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public short getDiscountMethod() {
        return discountMethod;
    }

    public void setDiscountMethod(short discountMethod) {
        this.discountMethod = discountMethod;
    }

    public short getDiscountType() {
        return discountType;
    }

    public void setDiscountType(short discountType) {
        this.discountType = discountType;
    }

    public Collection getBuildings() {
        return buildings;
    }

    public void setBuildings(Collection buildings) {
        this.buildings = buildings;
    }

    public Collection getRooms() {
        return rooms;
    }

    public void setRooms(Collection rooms) {
        this.rooms = rooms;
    }

    public BigDecimal getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(BigDecimal discountValue) {
        this.discountValue = discountValue;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Reads from the inherited line store, so this getter and setDiscountManagerLine must use the
     * same key string for the rows to round-trip.
     */
    public Collection getDiscountManagerLine() {
        return super.getLine("discountManagerLine");
    }

    public void setDiscountManagerLine(Collection discountManagerLine) {
        setLine("discountManagerLine", discountManagerLine);
    }

    // 最大优惠金额
    public static final String MAXDISCOUNTVALUE = "maxDiscountValue";
    private BigDecimal maxDiscountValue;

    public BigDecimal getMaxDiscountValue() {
        return maxDiscountValue;
    }

    public void setMaxDiscountValue(BigDecimal maxDiscountValue) {
        this.maxDiscountValue = maxDiscountValue;
    }

    // 适用条件
    public static final String CONDITIONFORMULA = "conditionFormula";
    /**
     * When non-empty, gates calculFormula in getCalculFormulaStr; when empty, the formula is used
     * unguarded.
     */
    private String conditionFormula;
    // 适用条件_name
    public static final String CONDITIONFORMULA_NAME = "conditionFormula_name";
    /**
     * No cleaning getter exists for this name; it is returned exactly as stored.
     */
    private String conditionFormula_name;

    public String getConditionFormula() {
        return conditionFormula;
    }

    public void setConditionFormula(String conditionFormula) {
        this.conditionFormula = conditionFormula;
    }

    public String getConditionFormula_name() {
        return conditionFormula_name;
    }

    public void setConditionFormula_name(String conditionFormula_name) {
        this.conditionFormula_name = conditionFormula_name;
    }

    public short getDiscountAmountType() {
        return discountAmountType;
    }

    public void setDiscountAmountType(short discountAmountType) {
        this.discountAmountType = discountAmountType;
    }
}
