/*
 * Holds one product share line of a non-contract payment share: product, subject, amount and
 * remark in private fields with plain accessors. It also links to the owning
 * NonContractPaymentShareLineVO. It matches the Select variant except for the parent type.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class NonContractPaymentProductShareLineVO extends HdBasicDataDetailVO {
	/**
	 * <b>产品</b>
	 */
	public static final String PRODUCT = "product";
	private org.evlaren.costmanagement.basedata.vo.ProjectProductVO product;

	public org.evlaren.costmanagement.basedata.vo.ProjectProductVO getProduct() {
		return this.product;
	}

	public void setProduct(org.evlaren.costmanagement.basedata.vo.ProjectProductVO newProduct) {
		this.product = newProduct;
	}

	/**
	 * <b>科目</b>
	 */
	public static final String SUBJECT = "subject";
	private org.evlaren.costmanagement.basedata.vo.CostSubjectPVO subject;

	public org.evlaren.costmanagement.basedata.vo.CostSubjectPVO getSubject() {
		return this.subject;
	}

	public void setSubject(org.evlaren.costmanagement.basedata.vo.CostSubjectPVO newSubject) {
		this.subject = newSubject;
	}
	/**
	 * <b>金额</b>
	 */
	public static final String AMOUNT = "amount";
	/**
	 * The amount is null until set; nothing here defaults or validates it.
	 */
	private BigDecimal amount;

	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmount(BigDecimal newAmount) {
		this.amount = newAmount;
	}

	/**
	 * <b>备注</b>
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
	 * <b>父表体</b>
	 */
	private NonContractPaymentShareLineVO parent;

	public NonContractPaymentShareLineVO getParent() {
		return this.parent;
	}

	/**
	 * The parent stores its product lines under "nonContractPaymentProductShareLine" through
	 * setLine. Setting this back reference does not put the line there, so the caller has to
	 * update both sides.
	 */
	public void setParent(NonContractPaymentShareLineVO newParent) {
		this.parent = newParent;
	}
	
}
