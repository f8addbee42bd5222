/*
 * Describes one detail line of a contract settlement. It holds a back-reference to its
 * SupplierContractSettlementVVO header and the item, category, grade, brand, unit, quantity,
 * prices, specification and remark, each a plain field. It extends HdVoucherDetailVO, and its
 * setters only store the values given.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.basedata.vo.BrandVO;
import org.evlaren.contractmanagement.basedata.vo.SupplyGradeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class SupplierContractSettlementVLineVO extends HdVoucherDetailVO {
	
	//父表
	private SupplierContractSettlementVVO parent; 
	public SupplierContractSettlementVVO getParent() {
		return parent;
	}

	public void setParent(SupplierContractSettlementVVO parent) {
		this.parent = parent;
	}
	
	public static final String COUNT = "count";
	//数量
	private int count;
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	
	public static final String SUPPLY = "supply";
	//供应品
	private SupplyVO supply;
	public SupplyVO getSupply() {
		return supply;
	}
	public void setSupply(SupplyVO supply) {
		this.supply = supply;
	}
	
	public static final String SUPPLYTYPE = "supplyType";
	//供应品类别
	private SupplyTypeVO supplyType;
	public SupplyTypeVO getSupplyType() {
		return supplyType;
	}
	public void setSupplyType(SupplyTypeVO supplyType) {
		this.supplyType = supplyType;
	}
	
	public static final String TOTALPRICE = "totalPrice";
	//总合计($)
	private BigDecimal totalPrice;
	public BigDecimal getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}
	
	public static final String UNITPRICE = "unitPrice";
	//单价($)
	private BigDecimal unitPrice;
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	
	public static final String UNIT = "unit";
	//单位
	private MeasureUnitVO unit;
	public MeasureUnitVO getUnit() {
		return unit;
	}
	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}
	
	public static final String SPECIFICATION = "specification";
	//规格
	private String specification;
	public String getSpecification() {
		return specification;
	}
	public void setSpecification(String specification) {
		this.specification = specification;
	}
	
	public static final String SUPPLYGRADE = "supplyGrade";
	//等级
	private SupplyGradeVO supplyGrade;
	public SupplyGradeVO getSupplyGrade() {
		return supplyGrade;
	}
	public void setSupplyGrade(SupplyGradeVO supplyGrade) {
		this.supplyGrade = supplyGrade;
	}
	
	public static final String SPECIFYBRAND = "specifyBrand";
	//品牌
	private BrandVO specifyBrand;
	public BrandVO getSpecifyBrand() {
		return specifyBrand;
	}
	public void setSpecifyBrand(BrandVO specifyBrand) {
		this.specifyBrand = specifyBrand;
	}
	
	public static final String REMARK = "remark";
	//备注
	private String remark;
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
}
