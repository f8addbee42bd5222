/*
 * Holds one cost-subject row of a ShareDataVO ledger: a project account line as subject, an
 * amount, and an accumulated allocated amount. Its ShareDataLineInfoVO product rows are kept by
 * the superclass under "shareDataLineInfo". The amount, alreadyAmount and subject accessors carry
 * @Override, so ISubjectShareLineVO or the superclass fixes their signatures. Neither amount is
 * derived from the product rows; both are stored as set.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * 分摊台账明细
 */

public class ShareDataLineVO extends HdBasicDataDetailVO implements
		ISubjectShareLineVO {

	/**
	 * <b>Description of </b><br/>
	 * 金额
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	/**
	 * <b>Description of </b><br/>
	 * 累计分摊金额
	 */
	public static final String ALREADYAMOUNT = "alreadyAmount";
	private BigDecimal alreadyAmount;

	/**
	 * <b>Description of </b><br/>
	 * 费用科目
	 */
	public static final String COSTSUBJECT = "costSubject";
	private ProjectAccountLineVO costSubject;

	public Collection getShareDataLineInfo() {
		return super.getLine("shareDataLineInfo");
	}

	public void setShareDataLineInfo(Collection shareDataLineInfo) {
		this.setLine("shareDataLineInfo", shareDataLineInfo);
	}

	/** 金额 */
	@Override
	public BigDecimal getAmount() {
		return this.amount;
	}

	/** 金额 */
	@Override
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/** 累计分摊金额 */
	@Override
	public BigDecimal getAlreadyAmount() {
		return this.alreadyAmount;
	}

	/** 累计分摊金额 */
	@Override
	public void setAlreadyAmount(BigDecimal alreadyAmount) {
		this.alreadyAmount = alreadyAmount;
	}

	/** 费用科目 */
	@Override
	public ProjectAccountLineVO getCostSubject() {
		return this.costSubject;
	}

	/** 费用科目 */
	@Override
	public void setCostSubject(ProjectAccountLineVO costSubject) {
		this.costSubject = costSubject;
	}

	/**
	 * Back-reference to the ledger header. setParent assigns only this field and does not add the
	 * row to shareDataLine.
	 */
	private ShareDataVO parent;

	/** 父亲 */
	public ShareDataVO getParent() {
		return this.parent;
	}

	/** 父亲 */
	public void setParent(ShareDataVO parent) {
		this.parent = parent;
	}

}
