/*
 * Holds one line of a supply application: which supply item is requested, its name, unit, type,
 * specification, requested quantity, wanted arrival date and a remark. Each string constant equals
 * the name of the field that follows it, so the property can be referred to by name. The parent
 * field holds the application voucher that owns the line, and the accessors only store and return
 * values.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

/**
 * 物资申请明细表
 *
 */
public class SupplyApplicationLineVO extends HdVoucherDetailVO {
	/**编码*/
	public static final String CODE = "code";
	/**
	 * Despite its name, this field holds a SupplyVO object rather than a text code, so getCode and
	 * setCode pass the supply item itself.
	 */
	private SupplyVO code;
	
	/**名称*/
	public static final String NAME = "name";
	private String name;
	
	/**计量单位*/
	public static final String MEASUREUNITS = "measureUnits";
	private MeasureUnitVO measureUnits;
	
	/**物资类型*/
	public static final String SUPPLYTYPE = "supplytype";
	private SupplyTypeVO supplytype;
	
	
	
	/**规格*/
	public static final String SPECIFICATION = "specification";
	private String specification;
	
	/**申请数量*/
	public static final String APPLICATIONNUM = "applicationNum";
	private BigDecimal applicationNum;
	
	/**到货日期*/
	public static final String REACHDATE = "reachDate";
	/**
	 * Uses java.sql.Date, which carries a date without a time of day.
	 */
	private Date reachDate;
	

	public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * No name constant exists for parent, so it is set only through setParent.
	 */
	private SupplyApplicationVO parent;

	public SupplyVO getCode() {
		return code;
	}
	public void setCode(SupplyVO code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}


	public MeasureUnitVO getMeasureUnits() {
		return measureUnits;
	}
	public void setMeasureUnits(MeasureUnitVO measureUnits) {
		this.measureUnits = measureUnits;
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
	public BigDecimal getApplicationNum() {
		return applicationNum;
	}
	public void setApplicationNum(BigDecimal applicationNum) {
		this.applicationNum = applicationNum;
	}
	public Date getReachDate() {
		return reachDate;
	}
	public void setReachDate(Date reachDate) {
		this.reachDate = reachDate;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public SupplyApplicationVO getParent() {
		return parent;
	}
	public void setParent(SupplyApplicationVO parent) {
		this.parent = parent;
	}	
}
