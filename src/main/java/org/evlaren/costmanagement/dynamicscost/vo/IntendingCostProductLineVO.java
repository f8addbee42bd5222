/*
 * Holds one product line under an IntendingCostLineVO: product, cost subject, amount and remark,
 * each in a private field behind a plain getter and setter, plus a back reference to the owning
 * line. It mirrors IntendingCostProductLineSelectVO field for field; the two differ only in the
 * parent type.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * <b> 预计变动产品行 </b>
 */
public class IntendingCostProductLineVO extends HdBasicDataDetailVO {

	/** <b> 产品 </b> */
	public static final String PRODUCT = "product";
	private org.evlaren.costmanagement.basedata.vo.ProjectProductVO product;

	public org.evlaren.costmanagement.basedata.vo.ProjectProductVO getProduct() {
		return this.product;
	}

	public void setProduct(org.evlaren.costmanagement.basedata.vo.ProjectProductVO newProduct) {
		this.product = newProduct;
	}

	public static final String SUBJECT = "subject";
	private org.evlaren.costmanagement.basedata.vo.CostSubjectPVO subject;

	public org.evlaren.costmanagement.basedata.vo.CostSubjectPVO getSubject() {
		return this.subject;
	}

	public void setSubject(org.evlaren.costmanagement.basedata.vo.CostSubjectPVO newSubject) {
		this.subject = newSubject;
	}

	/**
	 * <b> 金额 </b>
	 */
	public static final String AMOUNT = "amount";
	/**
	 * No default or validation is applied, so the amount is null until it is set.
	 */
	private BigDecimal amount;

	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmount(BigDecimal newAmount) {
		this.amount = newAmount;
	}

	/**
	 * <b> 备注 </b>
	 */
	public static final String REMARK = "remark";
	private String remark;

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String newRemark) {
		this.remark = newRemark;
	}

	/**
	 * <b> 父表体 </b>
	 */
	private IntendingCostLineVO parent;

	public IntendingCostLineVO getParent() {
		return this.parent;
	}

	/**
	 * Only this side of the link is stored. Adding the line to its parent's collection is a
	 * separate step for the caller.
	 */
	public void setParent(IntendingCostLineVO newParent) {
		this.parent = newParent;
	}
}
