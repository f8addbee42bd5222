/*
 * A value object for one detail line of a sale discount application. It records which discount
 * policy and policy line apply, as DiscountManagerVO and DiscountManagerLineVO references, along
 * with scope and method codes, a rate, an amount, a formula text, a remark, a parameter value with
 * its display text, and a back reference to the parent SaleDiscountApplyVO. Every member is a
 * plain getter or setter, and nothing is calculated here.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;

/**
 *
 * <p>Title:  SaleDiscountApplyLineVO </p>
 * <p>Description: 销售优惠费用明细申请CO</p>
 **/
public class SaleDiscountApplyLineVO extends HdVoucherDetailVO {

	/**
	 *
	 *优惠政策
	 */
	public static final String DISCOUNTSCOPE = "discountScope";
	/**
	 * Starts at -1 instead of Java's default 0, so a fresh line can be told apart from one whose
	 * scope was set to 0.
	 */
	private short discountScope = -1;


	/**
	 *字段名
	 */
	public static final String PARAMETERVALUE = "parameterValue";
	/**
	 * The raw parameter value. Its display text is held separately in parameterValueDisplayName,
	 * and nothing here keeps the two in step.
	 */
	private String parameterValue;

	/**
	 *字段名
	 */
	public static final String PARAMETERVALUEDISPALYNAME = "parameterValueDisplayName";
	private String parameterValueDisplayName;

	/**
	 * 折扣系数
	 */
	public static final String DISCOUNTRATE = "discountRate";
	/**
	 * Stored as given. This class does not apply the rate to produce discountAmount.
	 */
	private BigDecimal discountRate;



	/**
	 * 计算公式
	 */
	public static final String CALCULFORMULA = "calculFormula";

	/**
	 * Formula kept as text only. No method here parses or evaluates it.
	 */
	private String calculFormula;


	public String getCalculFormula() {
		return calculFormula;
	}

	public void setCalculFormula(String calculFormula) {
		this.calculFormula = calculFormula;
	}

	/**
	 *
	 *折扣方式
	 */
	public static final String DISCOUNTMETHOD = "discountMethod";
	/**
	 * Also defaults to -1 rather than 0 for the same reason as discountScope.
	 */
	private short discountMethod = - 1;


	/**
	 *
	 *折扣金额
	 */
	public static final String DISCOUNTAMOUNT = "discountAmount";
	private BigDecimal discountAmount;


	/**
	 *
	 *折扣备注
	 */
	public static final String DISCOUNTREMARK = "discountRemark";
	private String discountRemark;

	/**
	 *优惠政策名称
	 */
	public static final String DISCOUNTNAME = "discountName";
	/**
	 * Holds a DiscountManagerVO reference, not a String, despite the display-style key.
	 */
	private DiscountManagerVO discountName;


	/**
	 *优惠政策行
	 */
	public static final String DISCOUNTLINE = "discountLine";
	private DiscountManagerLineVO discountLine;

	/**
	 * Back reference to the owning application. It has no key constant, and setting it does not
	 * add this line to the parent's collection.
	 */
	private SaleDiscountApplyVO parent;


	public short getDiscountScope() {
		return discountScope;
	}

	public void setDiscountScope(short discountScope) {
		this.discountScope = discountScope;
	}
	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}
	public BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}
	public short getDiscountMethod() {
		return discountMethod;
	}

	public void setDiscountMethod(short discountMethod) {
		this.discountMethod = discountMethod;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getDiscountRemark() {
		return discountRemark;
	}

	public void setDiscountRemark(String discountRemark) {
		this.discountRemark = discountRemark;
	}

	public DiscountManagerVO getDiscountName() {
		return discountName;
	}

	public void setDiscountName(DiscountManagerVO discountName) {
		this.discountName = discountName;
	}


	public DiscountManagerLineVO getDiscountLine() {
		return discountLine;
	}

	public void setDiscountLine(DiscountManagerLineVO discountLine) {
		this.discountLine = discountLine;
	}


	public SaleDiscountApplyVO getParent() {
		return parent;
	}

	public void setParent(SaleDiscountApplyVO parent) {
		this.parent = parent;
	}
	public String getParameterValueDisplayName() {
		return parameterValueDisplayName;
	}

	public void setParameterValueDisplayName(String parameterValueDisplayName) {
		this.parameterValueDisplayName = parameterValueDisplayName;
	}
}
