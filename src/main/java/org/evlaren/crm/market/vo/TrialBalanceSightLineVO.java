/*
 * Holds one sight adjustment row of a trial balance, pairing a SightVO with a coefficient and
 * keeping a back-reference to the owning TrialBalanceVO through plain accessors.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SightVO;

/**
 *  景观修正表
 */
public class TrialBalanceSightLineVO  extends HdVoucherDetailVO {
	//景观
	public static final String SIGHT = "sight";
	private SightVO sight;
	//调整系数
	public static final String COEFFICIENT = "coefficient";
	/**
	 * Stored as given, with no range or scale applied, so a null or negative coefficient is kept
	 * unchanged.
	 */
	private BigDecimal coefficient;
	
	/**
	 * 父主表内部关联
	 */
	private TrialBalanceVO parent;

	public SightVO getSight() {
		return sight;
	}

	public void setSight(SightVO sight) {
		this.sight = sight;
	}

	public BigDecimal getCoefficient() {
		return coefficient;
	}

	public void setCoefficient(BigDecimal coefficient) {
		this.coefficient = coefficient;
	}

	public TrialBalanceVO getParent() {
		return parent;
	}

	public void setParent(TrialBalanceVO parent) {
		this.parent = parent;
	}
	
 
}
