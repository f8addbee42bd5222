/*
 * Tax value object that adds a BigDecimal incomeRates field to the general basic-data fields.
 */
package org.evlaren.system.systembasedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class TaxsVO extends GeneralBasicDataVO {
	
	/**
	 * 工薪所得适用范围
	 */
	public static final String INCOMERATES="incomeRates";
	
	/**
	 * 工薪所得适用范围
	 */
	private BigDecimal incomeRates;

	/**
	 * Reports a null rate as BigDecimal.ZERO, so callers never see null even though the setter
	 * accepts it.
	 */
	public BigDecimal getIncomeRates() {
		return this.incomeRates==null?BigDecimal.ZERO:incomeRates;
	}

	public void setIncomeRates(BigDecimal incomeRates) {
		this.incomeRates = incomeRates;
	}
}
