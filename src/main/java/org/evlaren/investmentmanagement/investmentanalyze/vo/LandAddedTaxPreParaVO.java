/*
 * Child row that pairs a ProductTypeVO with a BigDecimal prepayRatio and keeps a reference to the
 * owning InvestmentParaVO. The fields start as null, and the accessors store and return them
 * unchanged.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralHdDetailVO;
import org.evlaren.investmentmanagement.dg_investment.vo.ProductTypeVO;

/**
 * 经济评价-土增税预征参数(土地增值税预征比例维护)子表
 */
public class LandAddedTaxPreParaVO  extends GeneralHdDetailVO{
	
	public static final String PRODUCTTYPE="productType";
	private ProductTypeVO  productType;
	
	public static final String PREPAYRATIO="prepayRatio";
	private BigDecimal prepayRatio;
	
	/**
	 * Setting parent only records the owner. It does not insert this row into InvestmentParaVO's
	 * "landAddedTaxPrePara" list.
	 */
	private InvestmentParaVO parent;

	public ProductTypeVO getProductType() {
		return productType;
	}

	public void setProductType(ProductTypeVO productType) {
		this.productType = productType;
	}

	public BigDecimal getPrepayRatio() {
		return prepayRatio;
	}

	public void setPrepayRatio(BigDecimal prepayRatio) {
		this.prepayRatio = prepayRatio;
	}

	public InvestmentParaVO getParent() {
		return parent;
	}

	public void setParent(InvestmentParaVO parent) {
		this.parent = parent;
	}

}
