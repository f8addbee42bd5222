/*
 * One row of an interest payment. It points to a BailoutInterestVO, flags whether that interest is
 * paid in this payment, and links to its BailoutPayInterestVO parent. All its other values are
 * read live through bailoutInterest and that record's bailoutTo, so they track those objects and
 * cannot be stored on the row itself.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class BailoutPayInterestLineVO extends HdVoucherDetailVO
{

    public static final String BAILOUTINTEREST = "bailoutInterest";
    @SuppressWarnings("unused")
	private BailoutInterestVO bailoutInterest;

    public static final String THISPAY = "thisPay";
    @SuppressWarnings("unused")
	private boolean thisPay;
    
    private BailoutPayInterestVO parent;

	public BailoutInterestVO getBailoutInterest() {
		return bailoutInterest;
	}

	public void setBailoutInterest(BailoutInterestVO bailoutInterest) {
		this.bailoutInterest = bailoutInterest;
	}

	public boolean isThisPay() {
		return thisPay;
	}

	public void setThisPay(boolean thisPay) {
		this.thisPay = thisPay;
	}

	public BailoutPayInterestVO getParent() {
		return parent;
	}

	public void setParent(BailoutPayInterestVO parent) {
		this.parent = parent;
	}
	
	
    // The values below are derived from the linked interest record; their setters ignore input.
    public Date getParagraphDate()
    {
    	// The two links are checked in turn, and a missing interest record or a missing bailoutTo
    	// yields null rather than an exception.
    	if(this.getBailoutInterest()!=null){
    		if(this.getBailoutInterest().getBailoutTo()!=null){
    			return this.getBailoutInterest().getBailoutTo().getDate();
    		}
    	}
    	return null;
    }
    
    public void setParagraphDate(Date paragraphDate)
    {
    }
    
    public String getParagraphID()
    {
    	if(this.getBailoutInterest()!=null){
    		if(this.getBailoutInterest().getBailoutTo()!=null){
    			return this.getBailoutInterest().getBailoutTo().getVoucherID();
    		}
    	}
    	return null;
    }
    
    public void setParagraphID(String paragraphID)
    {
    }
    
    public BigDecimal getAmount()
    {
    	// Zero comes back only when a link is missing. If bailoutTo exists but its amount is null,
    	// that null is returned unchanged.
    	if(this.getBailoutInterest()!=null){
    		if(this.getBailoutInterest().getBailoutTo()!=null){
    			return this.getBailoutInterest().getBailoutTo().getAmount();
    		}
    	}
    	return BigDecimal.ZERO;
    }
    
    public void setAmount(BigDecimal amount)
    {
    }
    
    public BigDecimal getBalance()
    {
    	if(this.getBailoutInterest()!=null){
    		if(this.getBailoutInterest().getBailoutTo()!=null){
    			// Both operands are set to zero when null before subtracting, so a null on either
    			// side cannot throw. For example, amount 1000 and backAmount 250 give 750, while
    			// amount null and backAmount 250 give -250.
    			BigDecimal amount=this.getBailoutInterest().getBailoutTo().getAmount();
    			amount=amount==null?BigDecimal.ZERO:amount;
    			BigDecimal backamount=this.getBailoutInterest().getBailoutTo().getBackAmount();
    			backamount=backamount==null?BigDecimal.ZERO:backamount;
    			return  amount.subtract(backamount);
    		}
    	}
    	return BigDecimal.ZERO;
    }
    
    public void setBalance(BigDecimal balance)
    {
    }
    
    public Date getPlanDate()
    {
    	if(this.getBailoutInterest()!=null){
    			return this.getBailoutInterest().getPlanToDate();
    	}
    	return null;
    }
    
    public void setPlanDate(Date planDate)
    {
    }
    
    public BigDecimal getPlanAmount()
    {
    	// Like getAmount, this falls back to zero only when bailoutInterest is null. A null
    	// planToAmount on the linked record comes back as null.
    	if(this.getBailoutInterest()!=null){
    			return this.getBailoutInterest().getPlanToAmount();
    	}
    	return BigDecimal.ZERO;
    }
    
    public void setPlanAmount(BigDecimal planAmount)
    {
    }
}
