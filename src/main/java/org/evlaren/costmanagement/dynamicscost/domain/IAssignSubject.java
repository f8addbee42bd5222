/*
 * Detail-row contract for one subject line of an assignment. It holds a company subject and a
 * project subject, plus assigned and unassigned money. It also holds cost and plan amounts with
 * their surpluses, taxes, income rates, input tax, no-tax amount, measure unit, unit price, number
 * and a cost project. It owns IAssignProduct lines, which are set as a collection or added one at
 * a time. IBOOKVO extends it with subject-entity fields.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public interface IAssignSubject extends IDetailValueObject {
	
	public CmpAndProAccountLineVO getCompanySubject();
	
	public void setCompanySubject(CmpAndProAccountLineVO companySubject);
	
	public ProjectAccountLineVO getProjectSubject();
	
	public void setProjectSubject(ProjectAccountLineVO projectSubject);
	 
	public BigDecimal getAssignMoney();
	
	public void setAssignMoney(BigDecimal assignMoney);
	
	/**
	 * The assign type is a short code rather than an object or enum.
	 */
	public short getAssignType();
	
	public void setAssignType(short assignType);
	
	/**
	 * Returns a raw Collection even though the setter takes Collection<IAssignProduct>, so callers
	 * must cast the elements they read.
	 */
	public Collection getAssignProductLines();
	
	public void setAssignProductLines(Collection<IAssignProduct> assignProductLines);
	
	/**
	 * Adds one product line; the setter above instead takes a whole collection.
	 */
	public void addAssignProductLine(IAssignProduct assignProductLine);
	
	public BigDecimal getUnitPrice();
	
	public void setUnitPrice(BigDecimal unitPrice);
	
	public BigDecimal getNumber();
	
	public void setNumber(BigDecimal number);
	
	   public BigDecimal getUnAssignMoney();


	    public void setUnAssignMoney(BigDecimal unAssignMoney);
	    
	    public MeasureUnitVO getMeasureUnit();
	    
	    public void setMeasureUnit(MeasureUnitVO measureUnit);
	    
	    public BigDecimal getCostAmount();
	    
	    public void setCostAmount(BigDecimal costAmount);
	    
	    public BigDecimal getCostSurplus();
	    
	    public void setCostSurplus( BigDecimal costSurplus);
	    
	    /**
	     * The contract plan is referenced by its oid as a String, not as a plan object.
	     * Implementers must keep the mixed capitals in these method names exactly.
	     */
	    public String getContractPLanoid();
	    
	    public void setContractPLanoid(String contractPLanoid);
	    
	    /**
	     * Plan amount, unplanned amount and plan surplus form a separate group from assignMoney,
	     * unAssignMoney, costAmount and costSurplus.
	     */
	    public BigDecimal getPlanAmount();
	    
	    public void setPlanAmount(BigDecimal planAmount);
	    
	    public BigDecimal getUnPlanAmount();
	    
	    public void setUnPlanAmount(BigDecimal unPlanAmount);
	    
	    public BigDecimal getPlanSurplus();
	    
	    public void setPlanSurplus(BigDecimal planSurplus);
	    
	    /**
	     * The tax record and the income rate are held apart from the input tax and no-tax amount
	     * declared below.
	     */
	    public TaxsVO getTaxs();
	    
	    public void setTaxs(TaxsVO taxs);
	    
	    public BigDecimal getIncomeRates();
	    public void setIncomeRates(BigDecimal incomeRates);
	    
	    public BigDecimal getNoTaxAmount();
	    
	    public void setNoTaxAmount(java.math.BigDecimal noTaxAmount);
	    
	    public BigDecimal getInputTax();
	    
	    public void setInputTax(java.math.BigDecimal inputTax);
	    
	    /**
	     * Has the same signature as ICostSubject.getCostproject, so one class can implement both
	     * interfaces.
	     */
	    public ProjectVO getCostproject();
	    public void setCostproject(ProjectVO costproject);

}
