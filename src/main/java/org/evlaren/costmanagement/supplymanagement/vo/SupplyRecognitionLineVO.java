/*
 * Holds one detail line of a main-contract recognition voucher as plain fields with getters and
 * setters, plus a back reference to the owning SupplyRecognitionVO. It carries the material's
 * identity and description and its quantity. It also keeps two price pairs: a budget unit price
 * and total, and a unit price and subtotal reported against the main contract. No method derives
 * one value from another.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.contractmanagement.basedata.vo.BrandVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

/**
 * @描述：设备报主合认定行值对象
 *
 */
@SuppressWarnings("serial")
public class SupplyRecognitionLineVO extends HdVoucherDetailVO {
    /**
     * 物资编号
     */
    public static final String CODE = "code";
    /**
     * Holds the whole SupplyVO rather than a code string; name is stored separately and is not
     * read from it.
     */
    private SupplyVO code;
    /**
     * 物资名称
     */
    public static final String NAME = "name";
    private String  name;
   
    /**
     * 物资类别
     */
    public static final String SUPPLYTYPE = "supplytype";
    private SupplyTypeVO supplytype; 
    
    /**
     * 规格型号
     */
    public static final String SPECIFICATION= "specification";
    private String specification;
    /**
     * 品牌
     */
    public static final String BRAND = "brand";
    private BrandVO brand;
    /**
     * 计量单位
     */
    public static final String MEASUREUNITS = "measureUnits";
    private MeasureUnitVO measureUnits;
    
    /**
     * 数量
     */
    public static final String NUM = "num";
    /**
     * Quantity stored as given; nothing here multiplies it by either unit price.
     */
    private BigDecimal num;
    /**
     * 预算-单价
     */
    public static final String UNITPRICEB= "unitPriceB";
    /**
     * Budget pair: unitPriceB and totalPriceB are set independently, so the total is not checked
     * against unit price × num.
     */
    private BigDecimal unitPriceB;
    /**
     * 预算-总金额
     */
    public static final String TOTALPRICEB= "totalPriceB";
    private BigDecimal totalPriceB;
    
    /**
     * 报主合日期
     */
    public static final String JOINDATE = "joinDate";
    /**
     * java.sql.Date, so only the date part is held; joinDateRemark annotates it.
     */
    private java.sql.Date joinDate;
    /**
     * 报主合日期备注
     */
    public static final String JOINDATEREMARK = "joinDateRemark";
    private String joinDateRemark;
    /**
     * 报主合金额 小计
     */
    public static final String TOTALPRICEA= "totalPriceA";
    /**
     * Reported subtotal, stored as supplied; like the budget total, it is not derived from
     * unitPriceA and num.
     */
    private BigDecimal totalPriceA;
    
    /**
     * 报主合金额 单价
     */
    public static final String UNITPRICEA= "unitPriceA";
    private BigDecimal unitPriceA;
    /**
     * 备注
     */
    public static final String REMARK = "remark";
    private String remark;
    /**
     * 主合认定备注
     */
    public static final String REMARKA = "remarkA";
    /**
     * Separate from remark; one line can hold both notes.
     */
    private String remarkA;
    /**
     * 父VO
     */
    private SupplyRecognitionVO parent;

    public SupplyVO getCode() {
		return code;
	}
	public void setCode(SupplyVO code) {
		this.code = code;
	}
	
	
	public String getJoinDateRemark() {
		return joinDateRemark;
	}
	public void setJoinDateRemark(String joinDateRemark) {
		this.joinDateRemark = joinDateRemark;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	
	public SupplyTypeVO getSupplytype() {
		return supplytype;
	}
	public void setSupplytype(SupplyTypeVO supplytype) {
		this.supplytype = supplytype;
	}
	public String getSpecification() {
		return specification;
	}
	public void setSpecification(String specification) {
		this.specification = specification;
	}
	public BrandVO getBrand() {
		return brand;
	}
	public void setBrand(BrandVO brand) {
		this.brand = brand;
	}
	public MeasureUnitVO getMeasureUnits() {
		return measureUnits;
	}
	public void setMeasureUnits(MeasureUnitVO measureUnits) {
		this.measureUnits = measureUnits;
	}
	public BigDecimal getNum() {
		return num;
	}
	public void setNum(BigDecimal num) {
		this.num = num;
	}
	
	public BigDecimal getUnitPriceB() {
		return unitPriceB;
	}
	public void setUnitPriceB(BigDecimal unitPriceB) {
		this.unitPriceB = unitPriceB;
	}
	public BigDecimal getTotalPriceB() {
		return totalPriceB;
	}
	public void setTotalPriceB(BigDecimal totalPriceB) {
		this.totalPriceB = totalPriceB;
	}
	public java.sql.Date getJoinDate() {
		return joinDate;
	}
	public void setJoinDate(java.sql.Date joinDate) {
		this.joinDate = joinDate;
	}
	
	
	public BigDecimal getTotalPriceA() {
		return totalPriceA;
	}
	public void setTotalPriceA(BigDecimal totalPriceA) {
		this.totalPriceA = totalPriceA;
	}
	public BigDecimal getUnitPriceA() {
		return unitPriceA;
	}
	public void setUnitPriceA(BigDecimal unitPriceA) {
		this.unitPriceA = unitPriceA;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getRemarkA() {
		return remarkA;
	}
	public void setRemarkA(String remarkA) {
		this.remarkA = remarkA;
	}
	public SupplyRecognitionVO getParent() {
		return parent;
	}
	/**
	 * Back reference to the owning voucher; it has no name constant like the other fields.
	 */
	public void setParent(SupplyRecognitionVO parent) {
		this.parent = parent;
	}
	
    
}
