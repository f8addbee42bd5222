/*
 * Plain bean for one product row under an estimate subject line: each String constant holds the
 * property name of the field below it, and every getter and setter only reads or writes its field.
 */
package org.evlaren.contractmanagement.contractalteration.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

/**
 * Product assignment row under an estimate subject line (line "contractAlterationProductAssignLine"
 * of ContractAlterationEstSubjectLineVO); same fields as ContractAlterationVProductAssignVO.
 */
public class ContractAlterationProductAssignLineVO extends HdVoucherDetailVO {
	/**
	 * The product is held as a reference to a product structure line, not as a code or a name.
	 */
	public static final String PRODUCT = "product";
	private ProductStructLineVO product;

	public ProductStructLineVO getProduct() {
		return product;
	}

	public void setProduct(ProductStructLineVO product) {
		this.product = product;
	}

	/**
	 * 单价
	 */
	public static final String UNIT = "unit";
	private BigDecimal unit;

	public BigDecimal getUnit() {
		return unit;
	}

	public void setUnit(BigDecimal unit) {
		this.unit = unit;
	}

	/**
	 * 数量
	 */
	public static final String SUM = "sum";
	private BigDecimal sum;

	public BigDecimal getSum() {
		return sum;
	}

	public void setSum(BigDecimal sum) {
		this.sum = sum;
	}

	/**
	 * Stored as set: nothing here computes money from unit and sum, so callers must keep the three
	 * consistent.
	 */
	public static final String MONEY = "money";
	private BigDecimal money;

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public static final String REMARK = "remark";
	private String remark;

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Back reference to the owning subject line; setParent only assigns it and does not add this
	 * row to the parent's collection.
	 */
	public static final String PARENT = "parent";
	private ContractAlterationEstSubjectLineVO parent;

	public ContractAlterationEstSubjectLineVO getParent() {
		return parent;
	}

	public void setParent(ContractAlterationEstSubjectLineVO parent) {
		this.parent = parent;
	}
}
