/*
 * Holds one selectable allocation row of a NonContractShareSelectVO: a cost subject, an amount, a
 * product, the accumulated allocated amount and the apportion type. Its child product rows are
 * kept by the superclass under the key "nonContractProductShareLine". Fields are stored as given,
 * and nothing here compares amount with alreadyAmount or checks the child rows against either.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

public class NonContractShareLineSelectVO extends HdBasicDataDetailVO {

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
	private BigDecimal alreadyAmount;
	
	/**
	 * <b>Description of </b><br/>
	 * 分摊方式
	 */
	public static final String APPORTIONTYPE = "apportionType";
	/**
	 * Starts at -1 instead of the short default 0, so a row whose type was never set can be told
	 * apart from one set to 0.
	 */
	private short apportionType = -1;

	/**
	 * The child rows are not a field here; they are stored and fetched through the superclass line
	 * store by this string key, so the key must match wherever the same collection is read.
	 */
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
	 * Back-reference to the owning selection. setParent only assigns it and does not register this
	 * row in the parent's nonContractShareLine collection.
	 */
	private NonContractShareSelectVO parent;

	/** 父亲 */
	public NonContractShareSelectVO getParent() {
		return this.parent;
	}

	/** 父亲 */
	public void setParent(NonContractShareSelectVO parent) {
		this.parent = parent;
	}

}
