/*
 * Plans one interest event for a contract. It links to a BailoutToParagraphVO and a
 * BailoutContractVO, records a planned date and amount, free-text conditions and a boolean flag,
 * and keeps its detail rows under the line key bailoutInterestLine. BailoutPayInterestLineVO reads
 * this object's planned date and amount and follows bailoutTo to derive its own values, so
 * changing these fields changes what payment rows show.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class BailoutInterestVO extends HdVoucherVO
{

    public static final String BAILOUTTO = "bailoutTo";
    @SuppressWarnings("unused")
	private BailoutToParagraphVO bailoutTo;

    public static final String PLANTODATE = "planToDate";
    @SuppressWarnings("unused")
	private Date planToDate;

    public static final String PLANTOAMOUNT = "planToAmount";
    @SuppressWarnings("unused")
	private BigDecimal planToAmount;

    public static final String CONDITIONS = "conditions";
    @SuppressWarnings("unused")
	private String conditions;

    /**
     * A boolean, read through isActualToDate and false until setActualToDate is called.
     */
    public static final String ACTUALTODATE = "actualToDate";
    @SuppressWarnings("unused")
	private boolean actualToDate;

	/**
	 * Unlike the fields above, this one has no property-name constant.
	 */
	private BailoutContractVO bailoutContract;

    public BailoutContractVO getBailoutContract()
    {
        return bailoutContract;
    }

    public void setBailoutContract(BailoutContractVO bailoutContract)
    {
        this.bailoutContract = bailoutContract;
    }

    /**
     * BailoutInterestLineVO rows declare this type as their parent.
     */
    public Collection getBailoutInterestLine()
    {
        return super.getLine("bailoutInterestLine");
    }
    public void setBailoutInterestLine(Collection bailoutInterestLine)
    {
        this.setLine("bailoutInterestLine", bailoutInterestLine);
    }

	public BailoutToParagraphVO getBailoutTo() {
		return bailoutTo;
	}
	public void setBailoutTo(BailoutToParagraphVO bailoutTo) {
		this.bailoutTo = bailoutTo;
	}
	public Date getPlanToDate() {
		return planToDate;
	}
	public void setPlanToDate(Date planToDate) {
		this.planToDate = planToDate;
	}
	public BigDecimal getPlanToAmount() {
		return planToAmount;
	}
	public void setPlanToAmount(BigDecimal planToAmount) {
		this.planToAmount = planToAmount;
	}
	public String getConditions() {
		return conditions;
	}
	public void setConditions(String conditions) {
		this.conditions = conditions;
	}
	public boolean isActualToDate() {
		return actualToDate;
	}
	public void setActualToDate(boolean actualToDate) {
		this.actualToDate = actualToDate;
	}




}
