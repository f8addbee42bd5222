/*
 * Holds one target income line of a ProjectTargetProfitRegisterVO: a property type plus five
 * BigDecimal amounts, each with a getter, a setter and a public string constant equal to its field
 * name. The class only stores values and derives none of the amounts from another, so whoever
 * fills the line keeps area, price, tax and sale amounts consistent.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.math.BigDecimal;
import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * Target income summary line of a target profit register, one per property type. Every amount
 * starts at BigDecimal.ZERO, so the register sums lines without null checks.
 */
@SuppressWarnings("serial")
public class TargetIncomeSummaryLineVO extends HdVoucherDetailVO
{

	/**
	 * Keep each such constant equal to its field's name when a field is renamed, since the
	 * constant is the string form of that property.
	 */
	public static final String PROPERTYTYPE = "propertyType";

	/**
	 * 业态
	 */
	public PropertyTypeVO getPropertyType()
	{
		return this.propertyType;
	}

	public void setPropertyType(PropertyTypeVO newValue)
	{
		this.propertyType = newValue;
	}

	/**
	 * Null until set; the class gives no default property type.
	 */
	private PropertyTypeVO propertyType;

	public static final String TARGETSALEAREA = "targetSaleArea";

	/**
	 * 目标销售面积
	 */
	public BigDecimal getTargetSaleArea()
	{
		return this.targetSaleArea;
	}

	public void setTargetSaleArea(BigDecimal newValue)
	{
		// Passing null here replaces the zero default, so the no-null guarantee on these amounts
		// holds only while callers never set null.
		this.targetSaleArea = newValue;
	}

	/**
	 * BigDecimal.ZERO has scale 0, so adding a value such as 12.50 to an untouched line gives
	 * 12.50 with its scale kept.
	 */
	private BigDecimal targetSaleArea = BigDecimal.ZERO;

	public static final String TARGETSALEPRICE = "targetSalePrice";

	/**
	 * 目标销售单价（含税）
	 */
	public BigDecimal getTargetSalePrice()
	{
		return this.targetSalePrice;
	}

	public void setTargetSalePrice(BigDecimal newValue)
	{
		this.targetSalePrice = newValue;
	}

	private BigDecimal targetSalePrice = BigDecimal.ZERO;

	public static final String TARGETSALEAMOUNTAFTERTAX = "targetSaleAmountAfterTax";

	/**
	 * 目标销售额（含税）
	 */
	public BigDecimal getTargetSaleAmountAfterTax()
	{
		return this.targetSaleAmountAfterTax;
	}

	public void setTargetSaleAmountAfterTax(BigDecimal newValue)
	{
		this.targetSaleAmountAfterTax = newValue;
	}

	private BigDecimal targetSaleAmountAfterTax = BigDecimal.ZERO;

	public static final String TARGETOUTPUTTAX = "targetOutputTax";

	/**
	 * 目标销项税额
	 */
	public BigDecimal getTargetOutputTax()
	{
		return this.targetOutputTax;
	}

	public void setTargetOutputTax(BigDecimal newValue)
	{
		this.targetOutputTax = newValue;
	}

	private BigDecimal targetOutputTax = BigDecimal.ZERO;

	public static final String TARGETSALEAMOUNTBEFORETAX = "targetSaleAmountBeforeTax";

	/**
	 * 目标销售额（不含税）
	 */
	public BigDecimal getTargetSaleAmountBeforeTax()
	{
		return this.targetSaleAmountBeforeTax;
	}

	public void setTargetSaleAmountBeforeTax(BigDecimal newValue)
	{
		this.targetSaleAmountBeforeTax = newValue;
	}

	private BigDecimal targetSaleAmountBeforeTax = BigDecimal.ZERO;

	/**
	 * Back reference to the owning register, null until set; nothing in this class assigns it.
	 */
	private ProjectTargetProfitRegisterVO parent;

	public ProjectTargetProfitRegisterVO getParent()
	{
		return this.parent;
	}

	public void setParent(ProjectTargetProfitRegisterVO newValue)
	{
		this.parent = newValue;
	}

}
