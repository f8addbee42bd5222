/*
 * Holds one product-level share row under a ContractPaymentShareLineSelectVO: a ProjectProductVO
 * product, a CostSubjectPVO subject, an amount and a remark, plus a back-reference to its parent
 * line. The accessors only read or write their fields.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

public class ContractPaymentProductShareLineSelectVO extends HdBasicDataDetailVO {
	
	/**
	 * Each constant's value equals the field name below it, so renaming the field without the
	 * constant leaves the two apart.
	 */
	public static final String PRODUCT = "product";
	private ProjectProductVO product;
	
	public static final String SUBJECT = "subject";
	private CostSubjectPVO subject;
	
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	
	public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * Null until setParent is called; nothing here links it to the parent's line collection.
	 */
	private ContractPaymentShareLineSelectVO parent;

	public ProjectProductVO getProduct() {
		return product;
	}

	public void setProduct(ProjectProductVO product) {
		this.product = product;
	}

	public CostSubjectPVO getSubject() {
		return subject;
	}

	public void setSubject(CostSubjectPVO subject) {
		this.subject = subject;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ContractPaymentShareLineSelectVO getParent() {
		return parent;
	}

	public void setParent(ContractPaymentShareLineSelectVO parent) {
		this.parent = parent;
	}

}
