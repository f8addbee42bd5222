/*
 * Detail line of a supplier contract A settlement. It records one supply item with its quantity,
 * unit, type, brand, grade, unit price and total price, plus a back-reference to the settlement
 * that owns it. Every value is stored exactly as set: nothing here computes the total from the
 * count and unit price, or checks that the two agree.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.basedata.vo.BrandVO;
import org.evlaren.contractmanagement.basedata.vo.SupplyGradeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

/**
 * 供应商合同A结算从表
 */
public class SupplierContractASettlementLineVO extends HdVoucherDetailVO {
	/**
	 * 数量
	 */
	public static final String COUNT = "count";
	/**
	 * A primitive int, so the count is 0 until set and can never be null, unlike the BigDecimal
	 * prices below.
	 */
	private int count;
	/**
	 * 物资
	 */
	public static final String SUPPLY = "supply";
	private SupplyVO supply;
	/**
	 * 计量单位
	 */
	public static final String UNIT = "unit";
	private MeasureUnitVO unit;
	/**
	 * 物资种类
	 */
	public static final String SUPPLYTYPE = "supplyType";
	private SupplyTypeVO supplyType;
	/**
	 * 指定品牌
	 */
	public static final String SPECIFYBRAND = "specifyBrand";
	private BrandVO specifyBrand;
	/**
	 * 总价
	 */
	public static final String TOTALPRICE = "totalPrice";
	/**
	 * Stored on its own. For example, with a count of 3 and a unit price of 10, this still holds
	 * whatever setTotalPrice was last given, or null.
	 */
	private BigDecimal totalPrice;
	/**
	 * 单价
	 */
	public static final String UNITPRICE = "unitPrice";
	/**
	 * May be null until setUnitPrice is called.
	 */
	private BigDecimal unitPrice;
	/**
	 * 物资等级
	 */
	public static final String SUPPLYGRADE = "supplyGrade";
	private SupplyGradeVO supplyGrade;
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;
	/**
	 * 规格型号
	 */
	public static final String SPECIFICATION = "specification";
	private String specification;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public SupplyVO getSupply() {
		return supply;
	}

	public void setSupply(SupplyVO supply) {
		this.supply = supply;
	}

	public MeasureUnitVO getUnit() {
		return unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	public SupplyTypeVO getSupplyType() {
		return supplyType;
	}

	public void setSupplyType(SupplyTypeVO supplyType) {
		this.supplyType = supplyType;
	}

	public BrandVO getSpecifyBrand() {
		return specifyBrand;
	}

	public void setSpecifyBrand(BrandVO specifyBrand) {
		this.specifyBrand = specifyBrand;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public SupplyGradeVO getSupplyGrade() {
		return supplyGrade;
	}

	public void setSupplyGrade(SupplyGradeVO supplyGrade) {
		this.supplyGrade = supplyGrade;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	/**
	 * Returns the owning settlement, or null until setParent is called.
	 */
	public SupplierContractASettlementVO getParent() {
		return parent;
	}

	public void setParent(SupplierContractASettlementVO parent) {
		this.parent = parent;
	}

	/**
	 * 上层值对象
	 */
	private SupplierContractASettlementVO parent;

}
