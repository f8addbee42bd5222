/*
 * Represents one budget-subject line of a contract alteration estimate, with a company subject, a
 * project subject, an amount and product assignment lines. It meets the cost-subject and
 * account-line interfaces by sending their getters to its own fields. The amount, the account data
 * and the no-tax amount all read and write the single money field, while the account period
 * getters return fixed values. Display name and code depend on whether the parent estimate has a
 * project, so the parent must be set before those are called.
 */
package org.evlaren.contractmanagement.contractalteration.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ContractAlterationEstSubjectLineVO extends HdVoucherDetailVO implements ICostSubject, IAccountLineVO{
    
    public static final String COMPANYSUBJECT="companySubject";
    private CmpAndProAccountLineVO companySubject;
    
    public CmpAndProAccountLineVO getCompanySubject()
    {
      return companySubject;
    }

    public void setCompanySubject(CmpAndProAccountLineVO companySubject)
    {
      this.companySubject = companySubject;
    }
    
    /**
     * Product assignment lines are not held in a field but in the inherited line store, under the
     * key contractAlterationProductAssignLine; getProductSubjectLines reads the same collection.
     */
    public Collection getContractAlterationProductAssignLine()
    {
      return super.getLine("contractAlterationProductAssignLine");
    }

    public void setContractAlterationProductAssignLine(Collection contractAlterationProductAssignLine)
    {
      this.setLine("contractAlterationProductAssignLine", contractAlterationProductAssignLine);
    }
    
    public static final String MONEY="money";
    private BigDecimal money;
    
    public BigDecimal getMoney()
    {
      return money;
    }

    public void setMoney(BigDecimal money)
    {
      this.money = money;
    }
    
    public static final String PROJECTSUBJECT="projectSubject";
    private ProjectAccountLineVO projectSubject;
    
    /**
     * @return the projectSubject
     */
    public ProjectAccountLineVO getProjectSubject() {
        return projectSubject;
    }

    /**
     * @param projectSubject the projectSubject to set
     */
    public void setProjectSubject(ProjectAccountLineVO projectSubject) {
        this.projectSubject = projectSubject;
    }

    public static final String UNASSIANMONEY="unAssianMoney";
    private BigDecimal unAssianMoney;

    public BigDecimal getUnAssianMoney()
    {
      return unAssianMoney;
    }

    public void setUnAssianMoney(BigDecimal unAssianMoney)
    {
      this.unAssianMoney = unAssianMoney;
    }
    
    public static final String ASSIGNTYPE="assignType";
    /**
     * Starts at -1 rather than Java's default 0, so an assign type that was never chosen differs
     * from a value of 0.
     */
    private short assignType=-1;

    public short getAssignType()
    {
      return assignType;
    }

    public void setAssignType(short assignType)
    {
      this.assignType = assignType;
    }
    
    public static final String REMARK="remark";
    private String remark;
    
    public String getRemark()
    {
      return remark;
    }

    public void setRemark(String remark)
    {
      this.remark = remark;
    }
    
    public static final String UNIT="unit";
    private BigDecimal unit;
    
    public BigDecimal getUnit()
    {
      return unit;
    }

    public void setUnit(BigDecimal unit)
    {
      this.unit = unit;
    }
    
    public static final String SUM="sum";
    private BigDecimal sum;

    public BigDecimal getSum()
    {
      return sum;
    }

    public void setSum(BigDecimal sum)
    {
      this.sum = sum;
    }
    
    public static final String MEASUREUNIT="measureUnit";
    private MeasureUnitVO measureUnit;
    
    public MeasureUnitVO getMeasureUnit()
    {
      return measureUnit;
    }

    public void setMeasureUnit(MeasureUnitVO measureUnit)
    {
      this.measureUnit = measureUnit;
    }
    
    /**
     * Back-reference to the owning estimate; getSubjectName and getSubjectCode dereference it and
     * throw NullPointerException while it is null.
     */
    private ContractAlterationEstimateVO parent;

    public ContractAlterationEstimateVO getParent()
    {
      return parent;
    }

    public void setParent(ContractAlterationEstimateVO parent)
    {
      this.parent = parent;
    }

    /**
     * ICostSubject接口全范围变量声明
     */
    @Override
    public BigDecimal getAmount() {
        // The amount is the money field itself, so setAmount, setNoTaxAmount and setMoney all
        // overwrite the same value.
        return money;
    }

    /**
     * The cost subject is always the project subject, even when the parent has no project and the
     * display methods use the company subject instead.
     */
    @Override
    public ProjectAccountLineVO getCostSubject() {
        return projectSubject;
    }

    /******************************************************************
     * interface IAccountLineVO:
     *****************************************************************/
    public BigDecimal getAcctData() {
         return money;
    }
    
     public CmpAndProAccountLineVO getCmpAccount() {
         return companySubject;
     }

     /**
      * The account period getters return fixed values: month 0, year 0 and no referenced oid, and
      * the line is never unbudgeted.
      */
     public short getMonth() {
         return 0;
     }

     public ProjectAccountLineVO getProAccount() {
         return projectSubject;
     }

     public String getReferOid() {
         return null;
     }

     public int getYear() {
         return 0;
     }

     public boolean isUnbudget() {
         return false;
     }
     
    /**
     * Uses the project subject when the parent estimate has a project and the company subject
     * otherwise, and returns an empty string when the chosen subject is null. For example, with a
     * parent project set and projectSubject null, the result is an empty string even if
     * companySubject has a name.
     */
    public String getSubjectName(){
        //展示Name值，根据类型取值
        if(this.getParent().getProject()!=null){
            return this.projectSubject == null ? "" : this.projectSubject.getName();
            }else{
                return this.companySubject == null ? "" : this.companySubject.getName();
            }
        }
    /**
     * Makes the same project-or-company choice as getSubjectName, so the name and the code always
     * come from the same subject.
     */
    public String getSubjectCode(){
        //展示Code值，根据类型取值
        if(this.getParent().getProject()!=null){
            return this.projectSubject == null ? "" : this.projectSubject.getCode();
            }else{
                return this.companySubject == null ? "" : this.companySubject.getCode();
            }
        }

    /**
     * Returns the raw line collection typed as IProductSubject elements without any check, so the
     * elements are whatever was stored under the product assignment key.
     */
    public Collection<IProductSubject> getProductSubjectLines() {
        return this.getContractAlterationProductAssignLine();
    }

    public void setAmount(BigDecimal su) {
        this.setMoney(su);
    }

    /**
     * Tax is not split out here: the no-tax amount equals money, and setting it changes the amount
     * too.
     */
    public BigDecimal getNoTaxAmount() {
        return this.getMoney();
    }

    public void setNoTaxAmount(BigDecimal money) {
        this.setMoney(money);
    }
    
    public static final String COSTPROJECT="costproject";
    
    /**
     * Project recorded on the line itself, kept apart from the parent's project and not consulted
     * when choosing the display subject.
     */
    private ProjectVO costproject;
    

    public ProjectVO getCostproject() {
		return this.costproject;
	}

	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}
}
