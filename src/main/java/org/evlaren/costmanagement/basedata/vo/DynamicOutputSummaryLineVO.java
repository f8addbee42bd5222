/*
 * Carries one detail line on an HdVoucherDetailVO base. It holds a remark, a ProjectAccountLineVO,
 * before-tax, input-tax and after-tax dynamic cost amounts, build and sale areas with a price for
 * each, a proportion, and a back reference to the owning ProjectDynamicProfitRegisterVO. Accessors
 * store and return values unchanged. No method here computes one amount from another or a price
 * from an area, so each value is whatever the caller last set.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

@SuppressWarnings("serial")
public class DynamicOutputSummaryLineVO extends HdVoucherDetailVO
{

	public static final String REMARK = "remark";

	/**
	 * 属性remark的Getter方法.属性类型:String
	 */
	public String getRemark()
	{
		return this.remark;
	}

	/**
	 * 属性remark的Setter方法.属性类型:String
	 */
	public void setRemark(String newValue)
	{
		this.remark = newValue;
	}

	/**
	 * Null until set, unlike the numeric fields below, which start at zero.
	 */
	private String remark;

	public static final String PROJECTACCOUNTLINE = "projectAccountLine";

	/**
	 * 属性projectAccountLine的Getter方法.属性类型:ProjectAccountLineVO
	 */
	public ProjectAccountLineVO getProjectAccountLine()
	{
		return this.projectAccountLine;
	}

	/**
	 * 属性projectAccountLine的Setter方法.属性类型:ProjectAccountLineVO
	 */
	public void setProjectAccountLine(ProjectAccountLineVO newValue)
	{
		this.projectAccountLine = newValue;
	}

	private ProjectAccountLineVO projectAccountLine;

	public static final String DYNAMICCOSTAMOUNTAFTERTAX = "dynamicCostAmountAfterTax";

	/**
	 * 属性dynamicCostAmountAfterTax的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getDynamicCostAmountAfterTax()
	{
		// Returns the stored instance. BigDecimal is immutable, so a caller cannot change the
		// stored amount through the returned value.
		return this.dynamicCostAmountAfterTax;
	}

	/**
	 * 属性dynamicCostAmountAfterTax的Setter方法.属性类型:BigDecimal
	 */
	public void setDynamicCostAmountAfterTax(BigDecimal newValue)
	{
		this.dynamicCostAmountAfterTax = newValue;
	}

	/**
	 * Starts at BigDecimal.ZERO, so adding up fresh lines needs no null check. The setter still
	 * accepts null, and after that the getter returns null.
	 */
	private BigDecimal dynamicCostAmountAfterTax = BigDecimal.ZERO;

	public static final String DYNAMICCOSTINPUTTAX = "dynamicCostInputTax";

	/**
	 * 属性dynamicCostInputTax的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getDynamicCostInputTax()
	{
		return this.dynamicCostInputTax;
	}

	/**
	 * 属性dynamicCostInputTax的Setter方法.属性类型:BigDecimal
	 */
	public void setDynamicCostInputTax(BigDecimal newValue)
	{
		this.dynamicCostInputTax = newValue;
	}

	private BigDecimal dynamicCostInputTax = BigDecimal.ZERO;

	public static final String DYNAMICCOSTAMOUNTBEFORETAX = "dynamicCostAmountBeforeTax";

	/**
	 * 属性dynamicCostAmountBeforeTax的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getDynamicCostAmountBeforeTax()
	{
		return this.dynamicCostAmountBeforeTax;
	}

	/**
	 * 属性dynamicCostAmountBeforeTax的Setter方法.属性类型:BigDecimal
	 */
	public void setDynamicCostAmountBeforeTax(BigDecimal newValue)
	{
		this.dynamicCostAmountBeforeTax = newValue;
	}

	/**
	 * Set independently of the after-tax and input-tax amounts, because no setter in this class
	 * updates any other field.
	 */
	private BigDecimal dynamicCostAmountBeforeTax = BigDecimal.ZERO;

	public static final String BUILDAREAPRICE = "buildAreaPrice";

	/**
	 * 属性buildAreaPrice的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getBuildAreaPrice()
	{
		return this.buildAreaPrice;
	}

	/**
	 * 属性buildAreaPrice的Setter方法.属性类型:BigDecimal
	 */
	public void setBuildAreaPrice(BigDecimal newValue)
	{
		this.buildAreaPrice = newValue;
	}

	/**
	 * Not derived from buildArea. For example, setting buildArea to 200 leaves this price at its
	 * last value, zero by default.
	 */
	private BigDecimal buildAreaPrice = BigDecimal.ZERO;

	public static final String SALEAREAPRICE = "saleAreaPrice";

	/**
	 * 属性saleAreaPrice的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getSaleAreaPrice()
	{
		return this.saleAreaPrice;
	}

	/**
	 * 属性saleAreaPrice的Setter方法.属性类型:BigDecimal
	 */
	public void setSaleAreaPrice(BigDecimal newValue)
	{
		this.saleAreaPrice = newValue;
	}

	private BigDecimal saleAreaPrice = BigDecimal.ZERO;

	public static final String BUILDAREA = "buildArea";

	/**
	 * 属性buildArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getBuildArea()
	{
		return this.buildArea;
	}

	/**
	 * 属性buildArea的Setter方法.属性类型:BigDecimal
	 */
	public void setBuildArea(BigDecimal newValue)
	{
		this.buildArea = newValue;
	}

	private BigDecimal buildArea = BigDecimal.ZERO;

	public static final String SALEAREA = "saleArea";

	/**
	 * 属性saleArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getSaleArea()
	{
		return this.saleArea;
	}

	/**
	 * 属性saleArea的Setter方法.属性类型:BigDecimal
	 */
	public void setSaleArea(BigDecimal newValue)
	{
		this.saleArea = newValue;
	}

	private BigDecimal saleArea = BigDecimal.ZERO;

	public static final String PROPORTION = "proportion";

	/**
	 * 属性proportion的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getProportion()
	{
		return this.proportion;
	}

	/**
	 * 属性proportion的Setter方法.属性类型:BigDecimal
	 */
	public void setProportion(BigDecimal newValue)
	{
		this.proportion = newValue;
	}

	/**
	 * Zero by default, and no range is enforced, so any value, negatives and null included, is
	 * stored as given.
	 */
	private BigDecimal proportion = BigDecimal.ZERO;

	/**
	 * Back reference to the owning register. Unlike every other property in this class it has no
	 * name constant, and it is null until setParent is called.
	 */
	private ProjectDynamicProfitRegisterVO parent;


	/**
	 * 属性parent的Getter方法.属性类型:ProjectDynamicProfitRegisterVO
	 */
	public ProjectDynamicProfitRegisterVO getParent()
	{
		return this.parent;
	}

	/**
	 * 属性parent的Setter方法.属性类型:ProjectDynamicProfitRegisterVO
	 */
	public void setParent(ProjectDynamicProfitRegisterVO newValue)
	{
		this.parent = newValue;
	}



}
