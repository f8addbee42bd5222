/*
 * Describes one operating measure subject in a tree: code, name, short codes for type, subject
 * type, calculation range, computing method, product or property and coefficient source, a default
 * value and coefficient, a base formula, an input tax rate and a set of flags. It extends
 * HdBasicDataDetailVO with a MeasureTempletVO parent, so entries belong to a measure template
 * rather than to a voucher. The ISimpleTreeVO methods getStruId and isLeaf map onto the stored
 * structId and leaf fields, so the entry can be handled as an ISimpleTreeVO. Each public String
 * constant spells its field's name.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;

public class OpreationMeasureSubjectVO extends HdBasicDataDetailVO implements ISimpleTreeVO {

    // 编码
    public static final String CODE = "code";
    private String code;

    // 名称
    public static final String NAME = "name";
    private String name;

    // 科目类型
    public static final String TYPE = "type";
    /**
     * All six short code fields start at -1 rather than 0, so a code that was never set reads -1;
     * this class gives no meaning to the code values.
     */
    private short type=-1;

    // 科目子类型
    public static final String SUBJECTTYPE = "subjectType";
    private short subjectType=-1;

    // 计算范围
    public static final String CALCULATIONRANGE = "calculationRange";
    private short calculationRange=-1;

    // 计算方法
    public static final String COMPUTINGMETHOD = "computingMethod";
    private short computingMethod=-1;

    // 产品/物业
    public static final String PRODUCTMEASURE = "productMeasure";
    private short productMeasure=-1;

    // 系数来源
    public static final String COEFFICIENTTYPE = "coefficientType";
    private short coefficientType=-1;

    // 默认数值
    public static final String DEFAULTVALUE = "defaultValue";
    /**
     * defaultValue is a nullable BigDecimal while defaultCoefficient and baseFormula are free
     * text; nothing here parses or evaluates them.
     */
    private BigDecimal defaultValue;

    // 默认系数
    public static final String DEFAULTCOEFFICIENT = "defaultCoefficient";
    private String defaultCoefficient;

    // 计算基数
    public static final String BASEFORMULA = "baseFormula";
    private String baseFormula;

    // 进项税率
    public static final String INPUTTAX = "inputTax";
    /**
     * Starts null; unlike the OperationParaVO figures it has no zero default.
     */
    private BigDecimal inputTax;

    // 是否系统预设
    public static final String SYSTEM = "system";
    /**
     * The boolean flags all start false, so a new entry is not system preset, is editable, counts
     * in subtotals, is not a leaf and is not enabled until set.
     */
    private boolean system;

    // 不可编辑
    public static final String NOTUPDATE = "notUpdate";
    private boolean notUpdate;

    // 小计不计入
    public static final String NOTSUM = "notSum";
    private boolean notSum;

    // 是否最细节点
    public static final String LEAF = "leaf";
    private boolean leaf;

    // 启用
    public static final String ENABLE = "enable";
    private boolean enable;

    // 结构节点
    public static final String STRUCTID = "structId";
    /**
     * Links the entry to its tree node; getStruId and setStruId are a second name for this same
     * field, so writing through either changes both.
     */
    private String structId;

    // 备注
    public static final String REMARK = "remark";
    private String remark;

    // 父表
    private MeasureTempletVO parent;

    //  ISimpleTreeVO 适配
    @Override
    public String getStruId() {
        // Delegates to getStructId, so an override of getStructId in a subclass also changes what
        // getStruId returns.
        return getStructId();
    }

    public void setStruId(String stru_id) {
        setStructId(stru_id);
    }

    // 是否缴纳增值税
    public static final String TAX = "tax";
    /**
     * A flag declared apart from the others, false until set; inputTax holds the rate separately
     * and nothing here checks that the two agree.
     */
    private boolean tax;

    public boolean isTax() {
        return tax;
    }

    public void setTax(boolean tax) {
        this.tax = tax;
    }

    // *setters getters

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    public short getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(short subjectType) {
        this.subjectType = subjectType;
    }

    public short getCalculationRange() {
        return calculationRange;
    }

    public void setCalculationRange(short calculationRange) {
        this.calculationRange = calculationRange;
    }

    public short getComputingMethod() {
        return computingMethod;
    }

    public void setComputingMethod(short computingMethod) {
        this.computingMethod = computingMethod;
    }

    public short getProductMeasure() {
        return productMeasure;
    }

    public void setProductMeasure(short productMeasure) {
        this.productMeasure = productMeasure;
    }

    public short getCoefficientType() {
        return coefficientType;
    }

    public void setCoefficientType(short coefficientType) {
        this.coefficientType = coefficientType;
    }

    public BigDecimal getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(BigDecimal defaultValue) {
        this.defaultValue = defaultValue;
    }

    public String getDefaultCoefficient() {
        return defaultCoefficient;
    }

    public void setDefaultCoefficient(String defaultCoefficient) {
        this.defaultCoefficient = defaultCoefficient;
    }

    public String getBaseFormula() {
        return baseFormula;
    }

    public void setBaseFormula(String baseFormula) {
        this.baseFormula = baseFormula;
    }

    public BigDecimal getInputTax() {
        return inputTax;
    }

    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }

    public boolean isSystem() {
        return system;
    }

    public void setSystem(boolean system) {
        this.system = system;
    }

    public boolean isNotUpdate() {
        return notUpdate;
    }

    public void setNotUpdate(boolean notUpdate) {
        this.notUpdate = notUpdate;
    }

    public boolean isNotSum() {
        return notSum;
    }

    public void setNotSum(boolean notSum) {
        this.notSum = notSum;
    }

    @Override
    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getStructId() {
        return structId;
    }

    public void setStructId(String structId) {
        this.structId = structId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public MeasureTempletVO getParent() {
        return parent;
    }

    public void setParent(MeasureTempletVO parent) {
        this.parent = parent;
    }
}
