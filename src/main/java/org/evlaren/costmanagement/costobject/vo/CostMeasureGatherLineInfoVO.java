/*
 * Carries one product-level detail under a cost-measure gather line: the product structure line,
 * its cost and build-unit values, and a back-reference to the owning CostMeasureGatherLineVO.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

public class CostMeasureGatherLineInfoVO extends HdVoucherDetailVO {
	public static final String PRODUCT="product";
	private ProductStructLineVO product;

	public static final String COST="cost";
	private BigDecimal cost;

	public static final String BUILDUNIT="buildUnit";
	private BigDecimal buildUnit;

	/**
	 * Has no name constant, unlike the other fields. setParent only stores the reference and does
	 * not add this object to the parent's costMeasureGatherLineInfo collection, so callers must
	 * wire both sides.
	 */
	private CostMeasureGatherLineVO parent;

	public ProductStructLineVO getProduct() {
		return product;
	}

	public void setProduct(ProductStructLineVO product) {
		this.product = product;
	}

	public BigDecimal getCost() {
		return cost;
	}

	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}

	public BigDecimal getBuildUnit() {
		return buildUnit;
	}

	public void setBuildUnit(BigDecimal buildUnit) {
		this.buildUnit = buildUnit;
	}

	public CostMeasureGatherLineVO getParent() {
		return parent;
	}

	public void setParent(CostMeasureGatherLineVO parent) {
		this.parent = parent;
	}
}
