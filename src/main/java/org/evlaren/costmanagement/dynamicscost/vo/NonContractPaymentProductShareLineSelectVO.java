/*
 * Holds one product share line in the selection view of a non-contract payment share: product,
 * subject, amount and remark, each a private field with a plain getter and setter. It also links
 * to the owning NonContractPaymentShareLineSelectVO. The string constants equal the field names,
 * for code that refers to properties by name.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class NonContractPaymentProductShareLineSelectVO extends HdBasicDataDetailVO {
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
	 * The amount is stored as given; no scale, sign or null handling happens here.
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
	private NonContractPaymentShareLineSelectVO parent;

	public NonContractPaymentShareLineSelectVO getParent() {
		return this.parent;
	}

	/**
	 * Sets only the back reference. This line is not added to the parent's product share
	 * collection, which the parent keeps under its own key through setLine.
	 */
	public void setParent(NonContractPaymentShareLineSelectVO newParent) {
		this.parent = newParent;
	}
	
}
