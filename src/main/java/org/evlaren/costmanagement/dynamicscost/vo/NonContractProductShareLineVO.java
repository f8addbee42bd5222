/*
 * Holds one product allocation row under a NonContractShareLineVO: a remark, a cost subject, a
 * product, an amount, and a link back to its owning line. Each accessor only reads or writes its
 * own field, so no total or check is applied here; any sum of amounts across rows is worked out by
 * whatever code fills them.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.CostSubjectPVO;
import org.evlaren.costmanagement.basedata.vo.ProjectProductVO;

/**
 * 无合同费用产品分摊信息
 */

public class NonContractProductShareLineVO extends HdBasicDataDetailVO {

	/**
	 * <b>Description of </b><br/>
	 * 描述
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * <b>Description of </b><br/>
	 * 费用科目
	 */
	public static final String SUBJECT = "subject";
	private CostSubjectPVO subject;

	/**
	 * <b>Description of </b><br/>
	 * 产品
	 */
	public static final String PRODUCT = "product";
	private ProjectProductVO product;

	/**
	 * <b>Description of </b><br/>
	 * 金额
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	/** 描述 */
	public String getRemark() {
		return this.remark;
	}

	/** 描述 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/** 费用科目 */
	public CostSubjectPVO getSubject() {
		return this.subject;
	}

	/** 费用科目 */
	public void setSubject(CostSubjectPVO subject) {
		this.subject = subject;
	}

	/** 产品 */
	public ProjectProductVO getProduct() {
		return this.product;
	}

	/** 产品 */
	public void setProduct(ProjectProductVO product) {
		this.product = product;
	}

	/** 金额 */
	public BigDecimal getAmount() {
		return this.amount;
	}

	/** 金额 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * Back-reference to the owning line. setParent only assigns it and does not add this row to
	 * that line's nonContractProductShareLine collection, so callers must keep both sides in step.
	 */
	private NonContractShareLineVO parent;

	/** 父亲 */
	public NonContractShareLineVO getParent() {
		return this.parent;
	}

	/** 父亲 */
	public void setParent(NonContractShareLineVO parent) {
		this.parent = parent;
	}

}
