/*
 * Holds one allocation row under a NonContractShareVO: a cost subject, an amount, a product, the
 * accumulated allocated amount and the apportion type. Its NonContractProductShareLineVO rows are
 * kept by the superclass under "nonContractProductShareLine". It is the middle level of a
 * three-level tree, and NonContractProductShareLineVO's parent field is typed to this class. Each
 * accessor only stores or returns its field, so amount and alreadyAmount are never checked against
 * each other or against the child rows.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

/**
 * 无合同费用扣回明细
 */

public class NonContractShareLineVO extends HdBasicDataDetailVO {

	public NonContractShareLineVO() {
	}

	/**
	 * <b>Description of </b><br/>
	 * 费用科目
	 */
	public static final String COSTSUBJECT = "costSubject";
	private CostSubjectPVO costSubject;

	/**
	 * <b>Description of </b><br/>
	 * 金额
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	/**
	 * <b>Description of </b><br/>
	 * 产品
	 */
	public static final String PRODUCT = "product";
	private ProjectProductVO product;

	/**
	 * <b>Description of </b><br/>
	 * 累计分摊金额
	 */
	public static final String ALREADYAMOUNT = "alreadyAmount";
	/**
	 * Held apart from amount. No accessor here adds to it or compares it with amount, so updating
	 * it after an allocation is left to the caller.
	 */
	private BigDecimal alreadyAmount;
	
	/**
	 * <b>Description of </b><br/>
	 * 分摊方式
	 */
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * Starts at -1 instead of the short default 0, so an unset type can be told apart from 0.
	 */
	private short apportionType = -1;

	public Collection getNonContractProductShareLine() {
		return super.getLine("nonContractProductShareLine");
	}

	public void setNonContractProductShareLine(Collection nonContractProductShareLine) {
		this.setLine("nonContractProductShareLine", nonContractProductShareLine);
	}

	/** 费用科目 */
	public CostSubjectPVO getCostSubject() {
		return this.costSubject;
	}

	/** 费用科目 */
	public void setCostSubject(CostSubjectPVO costSubject) {
		this.costSubject = costSubject;
	}

	/** 金额 */
	public BigDecimal getAmount() {
		return this.amount;
	}

	/** 金额 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/** 产品 */
	public ProjectProductVO getProduct() {
		return this.product;
	}

	/** 产品 */
	public void setProduct(ProjectProductVO product) {
		this.product = product;
	}

	/** 累计分摊金额 */
	public BigDecimal getAlreadyAmount() {
		return this.alreadyAmount;
	}

	/** 累计分摊金额 */
	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	/** 分摊方式 */
	public short getApportionType() {
		return this.apportionType;
	}

	/** 分摊方式 */
	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}

	
	/**
	 * Back-reference to the owning header. setParent assigns only this field and does not add the
	 * row to the header's nonContractShareLine collection.
	 */
	private NonContractShareVO parent;

	/** 父亲 */
	public NonContractShareVO getParent() {
		return this.parent;
	}

	/** 父亲 */
	public void setParent(NonContractShareVO parent) {
		this.parent = parent;
	}

}
