/*
 * Holds one target cost line of a ProjectTargetProfitRegisterVO: the project subject it belongs to
 * plus eight BigDecimal figures (cost amounts with and without tax, input tax, areas, unit prices
 * and a share), each with a getter, a setter and a string constant equal to its field name. The
 * class computes nothing, so the costs, the prices per area and the share are only as consistent
 * as the code that fills them. Every figure starts at zero, but each setter stores whatever it
 * receives, null included.
 */
package org.evlaren.costmanagement.basedata.vo;

import java.math.BigDecimal;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * Target cost summary line of a target profit register, one per first level project subject
 * (like DynamicOutputSummaryLineVO for the dynamic register). Every amount starts at
 * BigDecimal.ZERO, so the register sums lines without null checks.
 */
@SuppressWarnings("serial")
public class TargetOutputSummaryLineVO extends HdVoucherDetailVO
{

	/**
	 * Keep each such constant equal to its field's name; it is the string form of that property.
	 */
	public static final String PROJECTACCOUNTLINE = "projectAccountLine";

	/**
	 * 项目科目
	 */
	public ProjectAccountLineVO getProjectAccountLine()
	{
		return this.projectAccountLine;
	}

	public void setProjectAccountLine(ProjectAccountLineVO newValue)
	{
		this.projectAccountLine = newValue;
	}

	/**
	 * Null until set; no subject is assigned by default.
	 */
	private ProjectAccountLineVO projectAccountLine;

	public static final String TARGETCOSTAMOUNTAFTERTAX = "targetCostAmountAfterTax";

	/**
	 * 目标成本（含税）
	 */
	public BigDecimal getTargetCostAmountAfterTax()
	{
		return this.targetCostAmountAfterTax;
	}

	public void setTargetCostAmountAfterTax(BigDecimal newValue)
	{
		this.targetCostAmountAfterTax = newValue;
	}

	private BigDecimal targetCostAmountAfterTax = BigDecimal.ZERO;

	public static final String TARGETCOSTINPUTTAX = "targetCostInputTax";

	/**
	 * 目标成本进项税额
	 */
	public BigDecimal getTargetCostInputTax()
	{
		return this.targetCostInputTax;
	}

	public void setTargetCostInputTax(BigDecimal newValue)
	{
		this.targetCostInputTax = newValue;
	}

	private BigDecimal targetCostInputTax = BigDecimal.ZERO;

	public static final String TARGETCOSTAMOUNTBEFORETAX = "targetCostAmountBeforeTax";

	/**
	 * 目标成本（不含税）
	 */
	public BigDecimal getTargetCostAmountBeforeTax()
	{
		return this.targetCostAmountBeforeTax;
	}

	public void setTargetCostAmountBeforeTax(BigDecimal newValue)
	{
		this.targetCostAmountBeforeTax = newValue;
	}

	/**
	 * Stored separately from the tax-included cost and the input tax; nothing here checks that it
	 * equals their difference.
	 */
	private BigDecimal targetCostAmountBeforeTax = BigDecimal.ZERO;

	public static final String BUILDAREAPRICE = "buildAreaPrice";

	/**
	 * 建筑单价
	 */
	public BigDecimal getBuildAreaPrice()
	{
		return this.buildAreaPrice;
	}

	public void setBuildAreaPrice(BigDecimal newValue)
	{
		this.buildAreaPrice = newValue;
	}

	/**
	 * Stored as given rather than computed from cost and area here, so it must be refreshed by
	 * whoever changes buildArea or the cost.
	 */
	private BigDecimal buildAreaPrice = BigDecimal.ZERO;

	public static final String SALEAREAPRICE = "saleAreaPrice";

	/**
	 * 可售单价
	 */
	public BigDecimal getSaleAreaPrice()
	{
		return this.saleAreaPrice;
	}

	public void setSaleAreaPrice(BigDecimal newValue)
	{
		this.saleAreaPrice = newValue;
	}

	/**
	 * Like buildAreaPrice, held apart from saleArea and the cost and not recalculated when they
	 * change.
	 */
	private BigDecimal saleAreaPrice = BigDecimal.ZERO;

	public static final String BUILDAREA = "buildArea";

	/**
	 * 建筑面积
	 */
	public BigDecimal getBuildArea()
	{
		return this.buildArea;
	}

	public void setBuildArea(BigDecimal newValue)
	{
		this.buildArea = newValue;
	}

	private BigDecimal buildArea = BigDecimal.ZERO;

	public static final String SALEAREA = "saleArea";

	/**
	 * 可售面积
	 */
	public BigDecimal getSaleArea()
	{
		return this.saleArea;
	}

	public void setSaleArea(BigDecimal newValue)
	{
		this.saleArea = newValue;
	}

	private BigDecimal saleArea = BigDecimal.ZERO;

	public static final String PROPORTION = "proportion";

	/**
	 * 占比（%）
	 */
	public BigDecimal getProportion()
	{
		return this.proportion;
	}

	public void setProportion(BigDecimal newValue)
	{
		this.proportion = newValue;
	}

	/**
	 * Labelled as a percentage, so a quarter share would be 25 rather than 0.25; no range is
	 * enforced and the lines of a register are not forced to add up to 100.
	 */
	private BigDecimal proportion = BigDecimal.ZERO;

	/**
	 * Back reference to the owning register, null until set by the caller.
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
