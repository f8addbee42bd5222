/*
 * Describes one indicator subject row of a measure template. It holds code and name, six
 * short-coded settings, default value, coefficient and formula values, boolean flags, and a
 * reference to the owning MeasureTempletVO. It satisfies ISimpleTreeVO by answering isLeaf from
 * the leaf field and getStruId from structId, so tree code and bean code share one stored value.
 * Every accessor stores and returns its value unchanged, and nothing here evaluates the formula or
 * checks the codes.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;

/**
 * 指标科目
 */

public class MeasureSubjectVO extends  HdBasicDataDetailVO  implements ISimpleTreeVO{
	
    public static final String CODE="code";
    private String code;//科目编码
    
    public static final String NAME="name";
    private String name;//科目名称
    
    public static final String TYPE="type";
    /**
     * The six short settings, from type through coefficientType, start at -1 instead of 0, so each
     * getter returns -1 until its setter runs.
     */
    private short type=-1;//科目类型
    
    public static final String SUBJECTTYPE="subjectType";
    private short subjectType=-1;//计算方式
    
    public static final String CALCULATIONRANGE="calculationRange";
    private short calculationRange=-1;//计算范围
    
    public static final String COMPUTINGMETHOD="computingMethod";
    private short computingMethod=-1;//计算方法
    
    public static final String PRODUCTMEASURE="productMeasure";
    private short productMeasure=-1;//产品指标
    
    public static final String COEFFICIENTTYPE="coefficientType";
    private short coefficientType=-1;//取价系数
    
    public static final String DEFAULTVALUE="defaultValue";
    /**
     * defaultValue and inputTax are BigDecimal and stay null until set. defaultCoefficient is held
     * as a String while coefficientType is a short.
     */
    private BigDecimal defaultValue;//默认值
    
    public static final String DEFAULTCOEFFICIENT="defaultCoefficient";
    private String defaultCoefficient;//默认取价系数
    
    public static final String BASEFORMULA="baseFormula";
    /**
     * Kept as plain text. Nothing in this class parses or checks the formula.
     */
    private String baseFormula;//基本公式
    
    public static final String INPUTTAX="inputTax";
    private BigDecimal inputTax;//进项税默认值
    
    /**
     * The boolean flags system, notUpdate, notSum, leaf, enable and tax all default to false.
     */
    public static final String SYSTEM="system";
    private boolean system;//是否系统默认项
    
    public static final String NOTUPDATE="notUpdate";
    private boolean notUpdate;//默认值不可修改
    
    public static final String NOTSUM="notSum";
    private boolean notSum;//不参与合计
    
    public static final String LEAF="leaf";
    private boolean leaf;//叶子节点
    
    public static final String ENABLE="enable";
    private boolean enable;//状态 
    
    public static final String STRUCTID="structId";
    private String structId;//构架编号
    
    public static final String REMARK="remark";
    private String remark;//备注
    
    /**
     * Has no name constant. setParent only stores the reference and does not add this subject to
     * the template's "measureSubject" list.
     */
    private MeasureTempletVO parent;
    
    public static final String TAX="tax";
    private boolean tax;//是否应纳税

	public boolean isTax() {
		return tax;
	}

	public void setTax(boolean tax) {
		this.tax = tax;
	}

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
		// Returns the stored flag as set through setLeaf. It is not derived from whether any other
		// subject sits beneath this one.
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

	@Override
	public String getStruId() {
		// Delegates to getStructId, so the tree interface and the structId property read one
		// field. For example, after setStructId("s1"), getStruId() also returns "s1".
		return getStructId();
	}

	/**
	 * Writes through setStructId, so both setters change the same field, the one that STRUCTID
	 * names.
	 */
	public void setStruId(String struId) {
		setStructId(struId);
	}
    
	
}
