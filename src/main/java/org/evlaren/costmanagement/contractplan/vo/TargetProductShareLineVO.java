package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

/**
 * Product share line of a target cost resolve line (targetProductShareLine): the part of the
 * subject cost that falls on one product. Values are stored as given, null until set.
 */
@SuppressWarnings("serial")
public class TargetProductShareLineVO extends HdVoucherDetailVO
{

	public static final String PRODUCT = "product";

	/**
	 * 引用工程结构
	 */
	public ProductStructLineVO getProduct()
	{
		return this.product;
	}

	public void setProduct(ProductStructLineVO newValue)
	{
		this.product = newValue;
	}

	private ProductStructLineVO product;

	public static final String AREA = "area";

	/**
	 * 驱动
	 */
	public BigDecimal getArea()
	{
		return this.area;
	}

	public void setArea(BigDecimal newValue)
	{
		this.area = newValue;
	}

	private BigDecimal area;

	public static final String PRICE = "price";

	/**
	 * 单价
	 */
	public BigDecimal getPrice()
	{
		return this.price;
	}

	public void setPrice(BigDecimal newValue)
	{
		this.price = newValue;
	}

	private BigDecimal price;

	public static final String COUNT = "count";

	/**
	 * 数量
	 */
	public BigDecimal getCount()
	{
		return this.count;
	}

	public void setCount(BigDecimal newValue)
	{
		this.count = newValue;
	}

	private BigDecimal count;

	public static final String AMOUNT = "amount";

	/**
	 * 金额
	 */
	public BigDecimal getAmount()
	{
		return this.amount;
	}

	public void setAmount(BigDecimal newValue)
	{
		this.amount = newValue;
	}

	private BigDecimal amount;

	private TargetResolveVO parent;

	public TargetResolveVO getParent()
	{
		return this.parent;
	}

	public void setParent(TargetResolveVO newValue)
	{
		this.parent = newValue;
	}

}
