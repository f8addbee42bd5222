/*
 * Holds one discount line owned by a SaleContractVO, with most of AddDiscountLineVO's discount
 * properties but without the auto-modify flag, discount value, amount sum and base row. Every
 * member is a plain field accessor, and each property name is published as a string constant
 * matching its field. Nothing here is derived from the attached plan.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerLineVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;

/**
 * 合计行
 *
 */
public class AddSaleDiscountLineVO extends HdVoucherDetailVO{
	//适用范围
	public static final String DISCOUNTSCOPE = "discountScope";
	/**
	 * Starts at -1, as does discountMethod, so an untouched line reads -1 rather than 0.
	 */
	private short discountScope  = -1;
	//公式
	public static final String CALCULFORMULA = "calculFormula";
	private String calculFormula;
	
	
	public String getCalculFormula() {

		return calculFormula;
	}

	public void setCalculFormula(String calculFormula) {
		this.calculFormula = calculFormula;
	}

	//适用邮件值
	public static final String PARAMETERVALUE = "parameterValue";
	private String parameterValue;
	//适用邮件值
	public static final String PARAMETERVALUEDISPALYNAME = "parameterValueDisplayName";
	private String parameterValueDisplayName;
	//折扣率
	public static final String DISCOUNTRATE = "discountRate";
	private BigDecimal discountRate;
	//折扣
	public static final String DISCOUNTMETHOD = "discountMethod";
	private short discountMethod = -1 ;
	//折扣金额，是当前行的总金额
	public static final String DISCOUNTAMOUNT = "discountAmount";
	private BigDecimal discountAmount;
	//定义转让费信息
	public static final String DISCOUNTREMARK = "discountRemark";
	private String discountRemark;
	//优惠方案 
	public static final String DISCOUNTNAME = "discountName";
	private DiscountManagerVO discountName;
	
	public static final String DISCOUNTLINE = "discountLine";
	private DiscountManagerLineVO discountLine;
	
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

	/**
	 * Returns the raw field, which can be null; unlike AddDiscountLineVO no zero is substituted,
	 * so callers summing amounts must check for null themselves.
	 */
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

	/**
	 * Returns only the stored text; the plan's formula name is never consulted here, unlike the
	 * AddDiscountLineVO version.
	 */
	public String getParameterValueDisplayName() {
		return parameterValueDisplayName;
	}

	public void setParameterValueDisplayName(String parameterValueDisplayName) {
		this.parameterValueDisplayName = parameterValueDisplayName;
	}
	
	public SaleContractVO getParent() {
		return parent;
	}

	public void setParent(SaleContractVO parent) {
		this.parent = parent;
	}

	/**
	 * Back-reference to the owning SaleContractVO, set through setParent.
	 */
	private SaleContractVO parent;
}
