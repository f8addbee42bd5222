/*
 * Detail line recording a discount scheme, a BigDecimal discount value and a remark for a
 * SubscribeVVO. Public constants hold each property name, and setParent links the line to its
 * header.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.market.vo.DiscountRuleVO;

public class SubscribeVDiscountLineVO extends HdVoucherDetailVO {

	//折扣方案
	public final static String DISCOUNTRULE = "discountRule";
	private DiscountRuleVO discountRule;
	//折扣政策
	public final static String DISCOUNT = "discount";
	/**
	 * No scale, sign or range is checked here; whatever BigDecimal is set is returned unchanged.
	 */
	private BigDecimal discount;
	//备注
	public final static String REMARK = "remark";
	private String remark;

	/**
	 * Back-reference to the owning header, assigned only through setParent.
	 */
	private SubscribeVVO parent;

	public DiscountRuleVO getDiscountRule() {
		return discountRule;
	}

	public void setDiscountRule(DiscountRuleVO discountRule) {
		this.discountRule = discountRule;
	}

	public BigDecimal getDiscount() {
		return discount;
	}

	public void setDiscount(BigDecimal discount) {
		this.discount = discount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public SubscribeVVO getParent() {
		return parent;
	}

	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}
	
}
