/*
 * Carries one row of the subject-compilation detail table as a mutable bean whose fields are read
 * and written only through plain getters and setters. Beside each persisted field sits a public
 * String constant holding that field's exact name, so callers can name a property without retyping
 * the literal. Implementing ISimpleTreeVO lets rows be handled as tree nodes: isLeaf reports the
 * stored leaf flag, and getStruId/setStruId forward to structId so both names share one value.
 * Each row points back to its header through parent, and POpreationMeasureSubjectVO extends this
 * class without adding members.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;

/**
 * 科目编制 表体 
 */
public class PMeasureSubjectVO extends HdVoucherDetailVO implements ISimpleTreeVO {

    /**
     * 编码 
     */
    public static final String  CODE = "code"  ;  
    
    private String code;  

    /**
     * 类型（系统级;客户级） 
     */
    public static final String  TYPE = "type"  ;  
    
    /**
     * Like the other short code fields in this class, this starts at -1 rather than Java's default
     * 0, so a row whose type was never set reports -1.
     */
    private short type = -1;  

    /**
     * 名称 
     */
    public static final String  NAME = "name"  ;  
    
    private String name;  

    /**
     * 参与计算的待动范围 
     */
    public static final String  CALCULATIONRANGE = "calculationRange"  ;  
    
    private short calculationRange = -1;  

    /**
     * 费用类别（税项,零售费用,其他费用） 
     */
    public static final String  SUBJECTTYPE = "subjectType"  ;  
    
    private short subjectType = -1;  

    /**
     * 科目度量单位（固定值,面积,价格,比例） 
     */
    public static final String  PRODUCTMEASURE = "productMeasure"  ;  
    
    private short productMeasure = -1;  

    /**
     * 计算方法（编制图能找到） 
     */
    public static final String  COMPUTINGMETHOD = "computingMethod" ;  
    
    private short computingMethod = -1;  

    /**
     * 系数类型（面积系数,楼面地价,住宅总建面,普通住宅总建面,普通住宅总户数,别墅总户数,车位总数） 
     */
    public static final String  COEFFICIENTTYPE = "coefficientType"  ;  
    
    private short coefficientType = -1;  

    /**
     * 默认值 
     */
    public static final String  DEFAULTVALUE = "defaultValue"  ;  
    
    /**
     * Unlike the short codes, the BigDecimal and String fields have no initializer and stay null
     * until set, so arithmetic on defaultValue or inputTax has to allow for null.
     */
    private BigDecimal defaultValue;  

    /**
     * 默认系数 
     */
    public static final String  DEFAULTCOEFFICIENT = "defaultCoefficient"  ;  
    
    private String defaultCoefficient;  

    /**
     * 计算基数（编制图,房间能找到） 
     */
    public static final String  BASEFORMULA = "baseFormula"  ;  
    
    private String baseFormula;  

    /**
     * 进项税 
     */
    public static final String  INPUTTAX = "inputTax"  ;  
    
    private BigDecimal inputTax;  

    /**
     * 取值时是否更新 
     */
    public static final String  NOTUPDATE = "notUpdate"  ;  
    
    /**
     * A primitive boolean, as are tax, notSum, system, leaf, enable and whetherImport, so a
     * freshly built row reads false for each of them until a setter is called.
     */
    private boolean notUpdate;  

    /**
     * 是否可以汇总（用于其他费用-其他费用 计算） 
     */
    public static final String  TAX = "tax"  ;  

	/**
	 * Reads the tax field that is declared further down; Java lets members be used before their
	 * textual declaration, so the order of fields and accessors in this class has no effect.
	 */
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
	public short getType() {
		return type;
	}
	public void setType(short type) {
		this.type = type;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public short getCalculationRange() {
		return calculationRange;
	}
	public void setCalculationRange(short calculationRange) {
		this.calculationRange = calculationRange;
	}
	public short getSubjectType() {
		return subjectType;
	}
	public void setSubjectType(short subjectType) {
		this.subjectType = subjectType;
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
	public short getComputingMethod() {
		return computingMethod;
	}
	public void setComputingMethod(short computingMethod) {
		this.computingMethod = computingMethod;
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
	public boolean isSystem() {
		return system;
	}
	public void setSystem(boolean system) {
		this.system = system;
	}
	/**
	 * Satisfies the tree interface's leaf test by returning the stored flag unchanged; nothing
	 * here derives it from other rows, so the value is whatever setLeaf last stored, false by
	 * default.
	 */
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
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getStructId() {
		return structId;
	}
	public void setStructId(String structId) {
		this.structId = structId;
	}
	/**
	 * Returns the header object held in this row, not a copy, so changes made through it are seen
	 * by every row that holds the same header.
	 */
	public MeasureSchemeVO getParent() {
		return parent;
	}
	public void setParent(MeasureSchemeVO parent) {
		this.parent = parent;
	}
	public boolean isWhetherImport() {
		return whetherImport;
	}
	public void setWhetherImport(boolean whetherImport) {
		this.whetherImport = whetherImport;
	}
	/**
     * 是否可以汇总（用于其他费用-其他费用 计算）  
     */
    private boolean tax;  
    
    /**
     * 不可以汇总  
     */
    public static final String  NOTSUM = "notSum"  ;  
    
    private boolean notSum;  
    
    /**
     * 是否系统预定义 
     */
    public static final String  SYSTEM = "system"  ;  
    
    private boolean system;  
    /**
     * 是叶子节点  
     */
    public static final String  LEAF = "leaf"  ; 
    
    private boolean leaf;  
    /**
     * 状态  0已取消，1有效 
     */
    public static final String  ENABLE = "enable"  ;  
    
    private boolean enable;  
    /**
     * 备注 
     */
    public static final String  REMARK = "remark"  ;  
    
    private String remark;  
    /**
     * 结构ID 
     */
    public static final String  STRUCTID = "structId"  ;  
    
    private String structId;  
    /**
     * 科目制定表头关联 
     */
    private MeasureSchemeVO  parent ;  

    public static final String  WHETHERIMPORT = "whetherImport"  ;  
    
    private boolean whetherImport;  
    
	/**
	 * Satisfies the interface's struId accessor by reading structId, so getStruId and getStructId
	 * always agree; there is no separate struId field.
	 */
	@Override
	public String getStruId() {
		return this.getStructId();
	}
	/**
	 * Writes through setStructId, so either name changes the one structId field; for example
	 * setStruId("A1") makes getStructId() return "A1".
	 */
	public void setStruId(String struId) {
		this.setStructId(struId);
	}
}
