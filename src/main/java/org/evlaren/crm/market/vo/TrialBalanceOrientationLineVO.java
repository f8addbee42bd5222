/*
 * Holds one orientation adjustment row of a trial balance: an OrientationVO paired with a
 * coefficient, plus a back-reference to the owning TrialBalanceVO, all kept by plain accessors.
 */
package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.OrientationVO;

/**
 * 朝向修正表
 */
public class TrialBalanceOrientationLineVO extends HdVoucherDetailVO{
	//调整系数
	public static final String COEFFICIENT = "coefficient";
	/**
	 * Null until setCoefficient is called, since a BigDecimal field has no default value.
	 */
	private BigDecimal coefficient;
	//朝向
	public static final String ORIENTATION = "orientation";
    private OrientationVO orientation;
	
	/**
	 * 父主表内部关联
	 */
	private TrialBalanceVO parent;

	public BigDecimal getCoefficient() {
		return coefficient;
	}

	public void setCoefficient(BigDecimal coefficient) {
		this.coefficient = coefficient;
	}

	public OrientationVO getOrientation() {
		return orientation;
	}

	public void setOrientation(OrientationVO orientation) {
		this.orientation = orientation;
	}

	public TrialBalanceVO getParent() {
		return parent;
	}

	public void setParent(TrialBalanceVO parent) {
		this.parent = parent;
	}

 
 
}
