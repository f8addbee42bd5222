/*
 * Holds a product row in a selection view: remark, subject, product and amount as private fields
 * with plain accessors, plus a link to an owning NonContractShareLineSelectVO. The string
 * constants equal the field names, for code that addresses properties by name.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class NonContractProductShareLineSelectVO extends HdBasicDataDetailVO {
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
	 * <b>项目</b>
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
	 * <b>金额</b>
	 */
	public static final String AMOUNT = "amount";
	/**
	 * Stored as given, with no default, scale or sign rule, so it is null until set.
	 */
	private BigDecimal amount;

	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmount(BigDecimal newAmount) {
		this.amount = newAmount;
	}
	/**
	 * <b>父表体</b>
	 */
	private NonContractShareLineSelectVO parent;

	public NonContractShareLineSelectVO getParent() {
		return this.parent;
	}

	/**
	 * Only the back reference is stored; this call does not add the row to any collection on the
	 * parent.
	 */
	public void setParent(NonContractShareLineSelectVO newParent) {
		this.parent = newParent;
	}
	
}
