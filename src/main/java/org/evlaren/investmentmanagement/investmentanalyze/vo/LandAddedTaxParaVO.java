/*
 * Child row of the land appreciation tax parameter table. It holds three BigDecimal values,
 * addedTax, tax and quickFactor, all null until set, plus a reference to the owning
 * InvestmentParaVO. The accessors pass values through unchanged.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralHdDetailVO;

/**
 * 经济评价-土增税参数子表
 */
public class LandAddedTaxParaVO extends GeneralHdDetailVO {
	public LandAddedTaxParaVO() {
		super();
	}
	public static final String ADDEDTAX="addedTax";
	private BigDecimal addedTax;
	
	public static final String TAX="tax";
	private BigDecimal tax;
	
	public static final String QUICKFACTOR="quickFactor";
	private BigDecimal quickFactor;
	/**
	 * Unlike the three value fields, this has no name constant. setParent only records the owner
	 * and does not add this row to any list held by InvestmentParaVO.
	 */
	private InvestmentParaVO parent;
	public BigDecimal getAddedTax() {
		return addedTax;
	}
	public void setAddedTax(BigDecimal addedTax) {
		this.addedTax = addedTax;
	}
	public BigDecimal getTax() {
		return tax;
	}
	public void setTax(BigDecimal tax) {
		this.tax = tax;
	}
	public BigDecimal getQuickFactor() {
		return quickFactor;
	}
	public void setQuickFactor(BigDecimal quickFactor) {
		this.quickFactor = quickFactor;
	}
	public InvestmentParaVO getParent() {
		return parent;
	}
	public void setParent(InvestmentParaVO parent) {
		this.parent = parent;
	}
	
}
