/*
 * One planned repayment row under a contract, holding a planned date and amount, an actual date
 * and amount, and a remark, with setParent linking it to its BailoutContractVO. Planned and actual
 * values sit side by side, and nothing here compares them or works out what is outstanding.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class PlanRepaymentVO extends HdVoucherDetailVO
{

    public static final String PLANREPAYDATE = "planRepayDate";
    @SuppressWarnings("unused")
	private Date planRepayDate;

    public static final String PLANREPAYAMOUNT = "planRepayAmount";
    @SuppressWarnings("unused")
	private BigDecimal planRepayAmount;

    public static final String ACTUALDATE = "actualDate";
    @SuppressWarnings("unused")
	private Date actualDate;

    /**
     * Nothing here fills actualAmount from planRepayAmount; both stay null until each is set on
     * its own.
     */
    public static final String ACTUALAMOUNT = "actualAmount";
    @SuppressWarnings("unused")
	private BigDecimal actualAmount;

    
    public static final String REMARK = "remark";
    @SuppressWarnings("unused")
	private String remark;

    public Date getPlanRepayDate() {
		return planRepayDate;
	}

	public void setPlanRepayDate(Date planRepayDate) {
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
	 * Only setParent assigns this, so a row not attached through it returns null from getParent.
	 */
	private BailoutContractVO parent;

    public BailoutContractVO getParent()
    {
        return parent;
    }

    public void setParent(BailoutContractVO parent)
    {
        this.parent = parent;
    }

	public Date getActualDate() {
		return actualDate;
	}

	public void setActualDate(Date actualDate) {
		this.actualDate = actualDate;
	}

	public BigDecimal getActualAmount() {
		return actualAmount;
	}

	public void setActualAmount(BigDecimal actualAmount) {
		this.actualAmount = actualAmount;
	}
	
	
}
