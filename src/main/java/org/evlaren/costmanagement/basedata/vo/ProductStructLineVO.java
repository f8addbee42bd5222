/*
 * Represents one node of a product structure as an ISimpleTreeVO line under a ProductStructVO. It
 * holds a code, name, tree id and leaf flag, the occupy, building, usable, saleable and
 * underground areas, and a remark. Accessors store and return values unchanged. Unlike
 * ProductAreaLineVO, the areas start null and the getters do not replace null with zero.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.ISimpleTreeVO;

public class ProductStructLineVO extends HdVoucherDetailVO implements
		ISimpleTreeVO
{

	public static final String CODE = "code";

	/**
	 * 属性code的Getter方法.属性类型:String
	 */
	public String getCode()
	{
		// Backed by its own field, whereas MeasuringModelLineVO maps code to accCode.
		return this.code;
	}

	/**
	 * 属性code的Setter方法.属性类型:String
	 */
	public void setCode(String newValue)
	{
		this.code = newValue;
	}

	private String code;

	public static final String OCCUPYAREA = "occupyArea";

	/**
	 * 属性occupyArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getOccupyArea()
	{
		return this.occupyArea;
	}

	/**
	 * 属性occupyArea的Setter方法.属性类型:BigDecimal
	 */
	public void setOccupyArea(BigDecimal newValue)
	{
		this.occupyArea = newValue;
	}

	/**
	 * Null until set, and this getter returns null rather than zero. For example, adding it to a
	 * running total without a check throws NullPointerException.
	 */
	private BigDecimal occupyArea;

	public static final String NAME = "name";

	/**
	 * 属性name的Getter方法.属性类型:String
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * 属性name的Setter方法.属性类型:String
	 */
	public void setName(String newValue)
	{
		this.name = newValue;
	}

	/**
	 * Returned as stored, with no fallback to code when it is null.
	 */
	private String name;

	public static final String BUILDINGAREA = "buildingArea";

	/**
	 * 属性buildingArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getBuildingArea()
	{
		return this.buildingArea;
	}

	/**
	 * 属性buildingArea的Setter方法.属性类型:BigDecimal
	 */
	public void setBuildingArea(BigDecimal newValue)
	{
		this.buildingArea = newValue;
	}

	private BigDecimal buildingArea;

	public static final String USABLEAREA = "usableArea";

	/**
	 * 属性usableArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getUsableArea()
	{
		return this.usableArea;
	}

	/**
	 * 属性usableArea的Setter方法.属性类型:BigDecimal
	 */
	public void setUsableArea(BigDecimal newValue)
	{
		this.usableArea = newValue;
	}

	private BigDecimal usableArea;

	public static final String SALEABLEAREA = "saleableArea";

	/**
	 * 属性saleableArea的Getter方法.属性类型:BigDecimal
	 */
	public BigDecimal getSaleableArea()
	{
		return this.saleableArea;
	}

	/**
	 * 属性saleableArea的Setter方法.属性类型:BigDecimal
	 */
	public void setSaleableArea(BigDecimal newValue)
	{
		this.saleableArea = newValue;
	}

	private BigDecimal saleableArea;

	public static final String LEAF = "leaf";

	/**
	 * 属性leaf的Getter方法.属性类型:boolean
	 */
	public boolean isLeaf()
	{
		return this.leaf;
	}

	/**
	 * 属性leaf的Setter方法.属性类型:boolean
	 */
	public void setLeaf(boolean newValue)
	{
		this.leaf = newValue;
	}

	/**
	 * False until set, so a new line counts as non-leaf.
	 */
	private boolean leaf;

	public static final String STRUID = "struId";

	/**
	 * 属性struId的Getter方法.属性类型:String
	 */
	public String getStruId()
	{
		return this.struId;
	}

	/**
	 * 属性struId的Setter方法.属性类型:String
	 */
	public void setStruId(String newValue)
	{
		this.struId = newValue;
	}

	private String struId;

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

	private String remark;

	/**
	 * Back reference to the owning structure header. It is null until setParent is called and has
	 * no name constant.
	 */
	private ProductStructVO parent;

	/**
	 * 属性parent的Getter方法.属性类型:ProductStructVO
	 */
	public ProductStructVO getParent()
	{
		return this.parent;
	}

	/**
	 * 属性parent的Setter方法.属性类型:ProductStructVO
	 */
	public void setParent(ProductStructVO newValue)
	{
		this.parent = newValue;
	}

	/**
	 * 地下室(非计) 面积
	 */
	public BigDecimal getUndergroundArea() {
		// Returns null until set, and this property has no name constant.
		return undergroundArea;
	}


	public void setUndergroundArea(BigDecimal undergroundArea) {
		this.undergroundArea = undergroundArea;
	}

	/**
	 * 地库（非计）
	 */
	private BigDecimal undergroundArea;

}
