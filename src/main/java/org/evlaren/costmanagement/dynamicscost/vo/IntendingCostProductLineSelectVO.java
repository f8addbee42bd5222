/*
 * Holds one product line of a selection view: a product, a cost subject, an amount and a remark,
 * each in a private field with a plain getter and setter. It also keeps a reference back to the
 * owning IntendingCostLineSelectVO. The string constants equal the field names, so code that
 * addresses properties by name can use them instead of literals.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * <b> 预计变动产品行 </b>
 */
public class IntendingCostProductLineSelectVO extends HdBasicDataDetailVO {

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
	 * Nothing here checks sign, scale or null, so an amount that was never set reads as null.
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
	private IntendingCostLineSelectVO parent;

	public IntendingCostLineSelectVO getParent() {
		return this.parent;
	}

	/**
	 * setParent only stores the reference. It does not add this line to any collection on the
	 * parent, so the caller has to link both sides.
	 */
	public void setParent(IntendingCostLineSelectVO newParent) {
		this.parent = newParent;
	}
}
