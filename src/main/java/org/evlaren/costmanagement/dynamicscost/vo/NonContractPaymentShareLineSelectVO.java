/*
 * One share line in the selection view of a non-contract payment share, between
 * NonContractPaymentShareSelectVO above it and NonContractPaymentProductShareLineSelectVO rows
 * below it. It keeps amount, alreadyAmount, cost subject, product and apportion type in private
 * fields with plain accessors. The product rows go to the superclass under the key
 * "nonContractPaymentProductShareLine" through getLine and setLine. The parent link is a plain
 * reference that is only set and is not synchronised with the parent's line collection.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

public class NonContractPaymentShareLineSelectVO extends HdBasicDataDetailVO {
	/**
	 * <b>已分摊金额</b>
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	public BigDecimal getAmount() {
		return this.amount;
	}

	public void setAmount(BigDecimal newAmount) {
		this.amount = newAmount;
	}

	/**
	 * <b>成本科目</b>
	 */
	public static final String COSTSUBJECT = "costSubject";
	private org.evlaren.costmanagement.basedata.vo.CostSubjectPVO costSubject;

	public org.evlaren.costmanagement.basedata.vo.CostSubjectPVO getCostSubject() {
		return this.costSubject;
	}

	public void setCostSubject(org.evlaren.costmanagement.basedata.vo.CostSubjectPVO newCostSubject) {
		this.costSubject = newCostSubject;
	}
	/**
	 * <b>分摊项目</b>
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
	 * <b>累计已分摊金额</b>
	 */
	public static final String ALREADYAMOUNT = "alreadyAmount";
	private BigDecimal alreadyAmount;

	public BigDecimal getAlreadyAmount() {
		return this.alreadyAmount;
	}

	public void setAlreadyAmount(BigDecimal newAlreadyAmount) {
		this.alreadyAmount = newAlreadyAmount;
	}
	/**
	 * <b>分摊产品</b>
	 */
	public Collection getNonContractPaymentProductShareLine() {
		// This key must stay identical to the one in setNonContractPaymentProductShareLine; if
		// they differ, stored product rows cannot be reached through this getter.
		return super.getLine("nonContractPaymentProductShareLine");
	}

	public void setNonContractPaymentProductShareLine(Collection newNonContractPaymentProductShareLine) {
		setLine("nonContractPaymentProductShareLine", newNonContractPaymentProductShareLine);
	}
	/**
	 * <b>分摊方式</b>
	 */

	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * Starts at -1 rather than Java's default 0, so a line whose apportion type was never set
	 * reads -1 and can be told apart from one set to 0.
	 */
	private short apportionType=-1;

	public short getApportionType() {
		return this.apportionType;
	}

	public void setApportionType(short newApportionType) {
		this.apportionType = newApportionType;
	}


	/**
	 * <b>父表体</b>
	 */
	private NonContractPaymentShareSelectVO parent;

	public NonContractPaymentShareSelectVO getParent() {
		return this.parent;
	}

	public void setParent(NonContractPaymentShareSelectVO newParent) {
		this.parent = newParent;
	}
	
}
