/*
 * Holds one transaction row of a certificate record: a date, the staff member in transactior, a
 * stage, a remark, and department and company names. The department and company names can be
 * stored directly or, when left null, read through the staff member. Each field except parent has
 * a public String constant whose value is the field's name. The parent field points back to a
 * ConstReCertificateVO, which exposes its transaction rows through
 * getConstReCertificateTransactionline.
 */
package org.evlaren.constructionreport.dg_constremanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ConstReCertificateTransactionlineVO extends HdVoucherDetailVO {
	/**
	 *办理日期
	 */
    public static final String TRANSACTIONDATE = "transactionDate" ;
	private java.sql.Date transactionDate;
	public static final String TRANSACTIOR ="transactior";
	private StaffVO transactior; 
	public static final String TRANSACTIONSTAGE = "transactionStage";
    private String transactionStage;
    public static final String REMARK = "remark";
    private String remark ;

    public static final String TRANSACTIORDEPT = "transactiorDept";
    private String transactiorDept;
    
    public static final String TRANSACTIORCOMP = "transactiorComp";
    private String transactiorComp;
	
	public java.sql.Date getTransactionDate(){
		return this.transactionDate;
	}
	
	public void setTransactionDate(java.sql.Date transactionDate){
		this.transactionDate=transactionDate;
	}
	
	public StaffVO getTransactior(){
		return this.transactior;
	}
	
	public void setTransactior(StaffVO transactior){
		this.transactior=transactior;
	}
	
	  public String getTransactionStage () {
	        return this.transactionStage;
	    }

	    public void setTransactionStage (String transactionStage){
	            this.transactionStage = transactionStage;
	    }

	   public String getRemark () {
	        return this.remark;
	    }

	    public void setRemark (String remark){
	            this.remark = remark;
	    }

	    /**
	     * A stored name takes priority. Only when transactiorDept is null does this fall back to
	     * the name of the transactior's department. It returns null when the staff member or its
	     * department is missing. An empty string stored by the setter is not null, so it is
	     * returned as is and hides the staff member's department.
	     */
	    public String getTransactiorDept () {
	    	if(this.transactiorDept != null)
	    	{
	    		return this.transactiorDept;
	    	}
	    	else if(getTransactior() != null && getTransactior().getDepartment() != null)
	    	{
	    		return getTransactior().getDepartment().getName();
	    	}
	    	else
	    	{
	    		return null;
	    	}
	    }

	    /**
	     * Storing null here turns the fallback in getTransactiorDept back on, so the department
	     * name is again read from transactior.
	     */
	    public void setTransactiorDept (String transactiorDept){
	    	this.transactiorDept = transactiorDept;
	    }

	    /**
	     * Follows the same order as getTransactiorDept: the stored transactiorComp first, then the
	     * transactior's company name, and otherwise null. A non-null stored value, even an empty
	     * one, always wins over the staff member's company.
	     */
	    public String getTransactiorComp () {
	    	if(this.transactiorComp != null)
	    	{
	    		return this.transactiorComp;
	    	}
	    	else if(getTransactior() != null && getTransactior().getCompany() != null)
	    	{
	    		return getTransactior().getCompany().getName();
	    	}
	    	else
	    	{
	    		return null;
	    	}
	    }

	    /**
	     * Passing null re-enables the lookup through transactior's company in getTransactiorComp.
	     */
	    public void setTransactiorComp (String transactiorComp){
	    	this.transactiorComp = transactiorComp;
	    }

	/**
	 * Back-reference to the owning certificate; nothing in this class sets it automatically, so
	 * callers must set it themselves when they attach the row.
	 */
	private ConstReCertificateVO parent;
public ConstReCertificateVO getParent()
{
	return this.parent;
}
public void setParent(ConstReCertificateVO parent){
	this.parent=parent;
}

}
