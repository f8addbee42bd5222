/*
 * One detail row under a BailoutInterestVO, holding a planned repayment date, a planned amount and
 * a remark, plus a parent link set through setParent. The date is kept as a String, unlike the
 * Date that PlanRepaymentVO uses for a field of the same name.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class BailoutInterestLineVO extends HdVoucherDetailVO
{

    public static final String PLANREPAYDATE = "planRepayDate";
    @SuppressWarnings("unused")
	private String planRepayDate;

    public static final String PLANREPAYAMOUNT = "planRepayAmount";
    @SuppressWarnings("unused")
	private BigDecimal planRepayAmount;

    public static final String REMARK = "remark";
    @SuppressWarnings("unused")
	private String remark;

    public String getPlanRepayDate() {
		return planRepayDate;
	}

	public void setPlanRepayDate(String planRepayDate) {
		this.planRepayDate = planRepayDate;
	}

	public BigDecimal getPlanRepayAmount() {
		return planRepayAmount;
	}

	public void setPlanRepayAmount(BigDecimal planRepayAmount) {
		this.planRepayAmount = planRepayAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * No code in this class assigns this except setParent, so getParent returns null until the row
	 * is attached.
	 */
	private BailoutInterestVO parent;

    public BailoutInterestVO getParent()
    {
        return parent;
    }

    public void setParent(BailoutInterestVO parent)
    {
        this.parent = parent;
    }
}
