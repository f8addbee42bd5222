/*
 * Holds one detail line of a dynamic profit register: the property type it covers, the sold part's
 * area, average price and tax split, the unsold part's area, unit price and value, and the dynamic
 * value with and without tax. Each property has a public constant holding its name as a string.
 * parent points back to the owning register.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.math.BigDecimal;
import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * Sale income summary line of a dynamic profit register, one per property type. Every amount
 * starts at BigDecimal.ZERO, so the register sums lines without null checks.
 */
@SuppressWarnings("serial")
public class SaleIncomeSummaryLineVO extends HdVoucherDetailVO
{

	/**
	 * Each name constant matches its field name exactly, so code that refers to a property by name
	 * can use the constant instead of a literal.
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
	 * Unlike the amounts, propertyType has no default and stays null until it is set.
	 */
	private PropertyTypeVO propertyType;

	public static final String SOLDAREA = "soldArea";

	/**
	 * 已售部分面积
	 */
	public BigDecimal getSoldArea()
	{
		return this.soldArea;
	}

	public void setSoldArea(BigDecimal newValue)
	{
		this.soldArea = newValue;
	}

	/**
	 * Each amount starts at BigDecimal.ZERO, but the setters accept null, so passing null removes
	 * that default and a later sum over the lines would fail on it.
	 */
	private BigDecimal soldArea = BigDecimal.ZERO;

	public static final String SOLDPRICE = "soldPrice";

	/**
	 * 成交均价（含税）
	 */
	public BigDecimal getSoldPrice()
	{
		return this.soldPrice;
	}

	public void setSoldPrice(BigDecimal newValue)
	{
		this.soldPrice = newValue;
	}

	private BigDecimal soldPrice = BigDecimal.ZERO;

	public static final String SOLDAMOUNTAFTERTAX = "soldAmountAfterTax";

	/**
	 * 已售部分价税合计
	 */
	public BigDecimal getSoldAmountAfterTax()
	{
		return this.soldAmountAfterTax;
	}

	public void setSoldAmountAfterTax(BigDecimal newValue)
	{
		this.soldAmountAfterTax = newValue;
	}

	private BigDecimal soldAmountAfterTax = BigDecimal.ZERO;

	public static final String SOLDOUTPUTTAX = "soldOutputTax";

	/**
	 * 已售销项税额
	 */
	public BigDecimal getSoldOutputTax()
	{
		return this.soldOutputTax;
	}

	public void setSoldOutputTax(BigDecimal newValue)
	{
		this.soldOutputTax = newValue;
	}

	private BigDecimal soldOutputTax = BigDecimal.ZERO;

	public static final String SOLDAMOUNTBEFORETAX = "soldAmountBeforeTax";

	/**
	 * 已售部分不含税收入
	 */
	public BigDecimal getSoldAmountBeforeTax()
	{
		return this.soldAmountBeforeTax;
	}

	public void setSoldAmountBeforeTax(BigDecimal newValue)
	{
		this.soldAmountBeforeTax = newValue;
	}

	/**
	 * The sold amounts with tax, output tax and without tax are three separate stored values. This
	 * class never derives one from the others, so whoever sets them must keep them consistent.
	 */
	private BigDecimal soldAmountBeforeTax = BigDecimal.ZERO;

	public static final String REMAINVALUEAREA = "remainValueArea";

	/**
	 * 未售部分面积
	 */
	public BigDecimal getRemainValueArea()
	{
		return this.remainValueArea;
	}

	public void setRemainValueArea(BigDecimal newValue)
	{
		this.remainValueArea = newValue;
	}

	private BigDecimal remainValueArea = BigDecimal.ZERO;

	public static final String REMAINVALUEPRICE = "remainValuePrice";

	/**
	 * 未售部分单价
	 */
	public BigDecimal getRemainValuePrice()
	{
		return this.remainValuePrice;
	}

	public void setRemainValuePrice(BigDecimal newValue)
	{
		this.remainValuePrice = newValue;
	}

	private BigDecimal remainValuePrice = BigDecimal.ZERO;

	public static final String REMAINVALUE = "remainValue";

	/**
	 * 未售部分货值
	 */
	public BigDecimal getRemainValue()
	{
		return this.remainValue;
	}

	public void setRemainValue(BigDecimal newValue)
	{
		this.remainValue = newValue;
	}

	/**
	 * remainValue is stored on its own. It is not computed here from remainValueArea and
	 * remainValuePrice, so changing either of those leaves it unchanged.
	 */
	private BigDecimal remainValue = BigDecimal.ZERO;

	public static final String DYNAMICVALUEAFTERTAX = "dynamicValueAfterTax";

	/**
	 * 动态价值（含税）
	 */
	public BigDecimal getDynamicValueAfterTax()
	{
		return this.dynamicValueAfterTax;
	}

	public void setDynamicValueAfterTax(BigDecimal newValue)
	{
		this.dynamicValueAfterTax = newValue;
	}

	private BigDecimal dynamicValueAfterTax = BigDecimal.ZERO;

	public static final String DYNAMICVALUEOUTPUTTAX = "dynamicValueOutputTax";

	/**
	 * 动态价值销项税额
	 */
	public BigDecimal getDynamicValueOutputTax()
	{
		return this.dynamicValueOutputTax;
	}

	public void setDynamicValueOutputTax(BigDecimal newValue)
	{
		this.dynamicValueOutputTax = newValue;
	}

	private BigDecimal dynamicValueOutputTax = BigDecimal.ZERO;

	public static final String DYNAMICVALUEBEFORETAX = "dynamicValueBeforeTax";

	/**
	 * 动态价值（不含税）
	 */
	public BigDecimal getDynamicValueBeforeTax()
	{
		return this.dynamicValueBeforeTax;
	}

	public void setDynamicValueBeforeTax(BigDecimal newValue)
	{
		this.dynamicValueBeforeTax = newValue;
	}

	/**
	 * The three dynamic value fields are also set independently, and no check here ties the
	 * before-tax value to the after-tax value minus the output tax.
	 */
	private BigDecimal dynamicValueBeforeTax = BigDecimal.ZERO;

	/**
	 * The back reference to the owning register is never set by this class. It stays null until a
	 * caller sets it.
	 */
	private ProjectDynamicProfitRegisterVO parent;

	public ProjectDynamicProfitRegisterVO getParent()
	{
		return this.parent;
	}

	public void setParent(ProjectDynamicProfitRegisterVO newValue)
	{
		this.parent = newValue;
	}

}
