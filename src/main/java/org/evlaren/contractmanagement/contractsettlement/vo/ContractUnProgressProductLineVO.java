/*
 * Plain bean for one material or equipment line of a non-progress contract settlement, with price,
 * quantity, money and a back link to the settlement; every accessor only reads or writes its
 * field.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

/**
 * One product line of a non-progress settlement, held in the parent's
 * "contractUnProgressProductLine" collection. Each String constant holds the property name of the
 * field below it.
 */
public class ContractUnProgressProductLineVO extends HdVoucherDetailVO {

	// 来源于合同
	public static final String SOURCECONTRACT = "sourceContract";
	/**
	 * Primitive, so a new line reads as not taken from the contract until setSourceContract(true)
	 * is called, and it can never be null.
	 */
	private boolean sourceContract;

	// 设备材料
	public static final String PRODUCT = "product";
	private SupplyVO product;

	// 规格型号
	public static final String SPECIFICATION = "specification";
	private String specification;

	// 计量单位
	public static final String UNIT = "unit";
	private MeasureUnitVO unit;

	// 单价
	public static final String UNITPRICE = "unitPrice";
	private BigDecimal unitPrice;

	// 数量
	public static final String COUNT = "count";
	private BigDecimal count;

	// 金额
	public static final String MONEY = "money";
	/**
	 * Kept as set: nothing here multiplies unitPrice by count, so callers keep money in step with
	 * them.
	 */
	private BigDecimal money;

	public static final String PARENT = "parent";
	/**
	 * Owning settlement; setParent only assigns it and does not add this line to the parent's
	 * collection.
	 */
	private ContractUnProgressSettlementVO parent;

	/**
	 * Named is... as bean introspection expects for a boolean, so the property name stays
	 * sourceContract, matching SOURCECONTRACT.
	 */
	public boolean isSourceContract() {
		return sourceContract;
	}

	public void setSourceContract(boolean sourceContract) {
		this.sourceContract = sourceContract;
	}

	public SupplyVO getProduct() {
		return product;
	}

	public void setProduct(SupplyVO product) {
		this.product = product;
	}

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	public MeasureUnitVO getUnit() {
		return unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getCount() {
		return count;
	}

	public void setCount(BigDecimal count) {
		this.count = count;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public ContractUnProgressSettlementVO getParent() {
		return parent;
	}

	public void setParent(ContractUnProgressSettlementVO parent) {
		this.parent = parent;
	}
}
