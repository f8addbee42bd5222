/*
 * Header of a contract unfinished-settlement voucher: the related contract, development process,
 * reporting staff and department, planned handling date and the unsettled amount. It owns three
 * keyed child collections in the inherited line map: detail lines, product lines and cost-subject
 * lines. The cost-subject lines in turn own product allocation lines. Through IShareObject and
 * IAssignObject it offers unSettleMoney as both the share amount and the assign amount, and the
 * subject-line collection as both subject lines and assign-subject lines, so sharing and
 * allocation code work on the same data. Several interface flags are fixed constants rather than
 * stored state.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/** 
 * 合同未完成结算单VO
 **/
public class ContractUnProgressSettlementVO extends PVoucherWithAttachmentVO implements IShareObject, IRelatedProcessVO,
        IAssignObject {
	
	/**
	 * 开发流程属性,MANY-TO-ONE关联属性，在hibernate中配置
	 */		
	public static final String DEVELOPPROCESS = "developProcess"; 
		
	private ProjectDevelopProcessVO developProcess;
		
	/**
	 * 上报人属性,MANY-TO-ONE关联属性，在hibernate中配置
	 */		
	public static final String REPORTPERSON = "reportPerson"; 
		
	private StaffVO reportPerson;
		
	/**
	 * 关联合同属性,MANY-TO-ONE关联属性，在hibernate中配置
	 */		
	public static final String CONTRACT = "contract"; 
		
	/**
	 * When set, the contract overrides the stored supplier text in getSupplier.
	 */
	private ContractVO contract;
		
	/**
	 * 供应商属性
	 */		
	public static final String SUPPLIER = "supplier"; 
		
	private String supplier;
		
	/**
	 * 上报部门属性,MANY-TO-ONE关联属性，在hibernate中配置
	 */		
	public static final String REPORTDEPT = "reportDept"; 
	
	/**
	 * 未完工合同结算款属性
	 */		
	public static final String UNSETTLEMONEY = "unSettleMoney"; 
		
	private java.math.BigDecimal unSettleMoney;
		
	/**
	 * 计划处理日期属性
	 */		
	public static final String DEALDATE = "dealDate"; 
	/**
	 * Backing field for the REPORTDEPT property; getDutyDepartment also returns it as the duty
	 * department.
	 */
	private DepartmentVO reportDept;
		
	private java.sql.Date dealDate;
		
	
	
	/**
	 * Returns 合同未完成结算_明细行 .
	 * @return Collection
	 */
	public Collection getContractUnProgressSettlementLine(){
		return super.getLine("contractUnProgressSettlementLine");
	}
	
	/**
	 * Sets 合同未完成结算_明细行 .
	 * @param  contractUnProgressSettlementLine Collection
	 */
	public void setContractUnProgressSettlementLine(Collection contractUnProgressSettlementLine){
		setLine("contractUnProgressSettlementLine", contractUnProgressSettlementLine);
	}

	
	

	
	/**
	 * Returns 开发流程 .
	 * @return ProjectDevelopProcessVO
	 */
	public ProjectDevelopProcessVO getDevelopProcess(){
		return this.developProcess;
	}
    
	/**
	 * Sets 开发流程 .
	 * @param  developProcess ProjectDevelopProcessVO
	 */
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess){
		this.developProcess=developProcess;
	}
	
	/**
	 * Returns 上报人 .
	 * @return StaffVO
	 */
	public StaffVO getReportPerson(){
		return this.reportPerson;
	}
		
	/**
	 * Sets 上报人 .
	 * @param  reportPerson StaffVO
	 */
	public void setReportPerson(StaffVO reportPerson){
		this.reportPerson=reportPerson;
	}
		
	/**
	 * Returns 关联合同 .
	 * @return ContractVO
	 */
	public ContractVO getContract(){
		return this.contract;
	}
		
	/**
	 * Sets 关联合同 .
	 * @param  contract ContractVO
	 */
	public void setContract(ContractVO contract){
		this.contract=contract;
	}
		
	/**
	 * Returns 供应商 .
	 * @return String
	 */
	public String getSupplier(){
	    // A set contract wins: the name of its party B is returned and the supplier field is
	    // ignored, so setSupplier has no visible effect while a contract is present. The stored
	    // field is returned only when contract is null.
	    if(contract!=null)
	        return contract.getPartB().getName();
		return this.supplier;
	}
		
	/**
	 * Sets 供应商 .
	 * @param  supplier String
	 */
	public void setSupplier(String supplier){
		this.supplier=supplier;
	}
		
	/**
	 * Returns 上报部门 .
	 * @return DepartmentVO
	 */
	public DepartmentVO getReportDept(){
		return this.reportDept;
	}
		
	/**
	 * Sets 上报部门 .
	 * @param  reportDept DepartmentVO
	 */
	public void setReportDept(DepartmentVO reportDept){
		this.reportDept=reportDept;
	}
		
	/**
	 * Returns 未完工合同结算款 .
	 * @return java.math.BigDecimal
	 */
	public BigDecimal getUnSettleMoney(){
		return this.unSettleMoney;
	}
		
	/**
	 * Sets 未完工合同结算款 .
	 * @param  unSettleMoney java.math.BigDecimal
	 */
	public void setUnSettleMoney(BigDecimal unSettleMoney){
		this.unSettleMoney=unSettleMoney;
	}
		
	/**
	 * Returns 计划处理日期 .
	 * @return java.sql.Date
	 */
	public java.sql.Date getDealDate(){
		return this.dealDate;
	}
		
	/**
	 * Sets 计划处理日期 .
	 * @param  dealDate java.sql.Date
	 */
	public void setDealDate(Date dealDate){
		this.dealDate=dealDate;
	}

    /**
     * Returns 合同未完成结算_料品行 .
     * @return Collection
     */
    public Collection getContractUnProgressProductLine() {
        return super.getLine("contractUnProgressProductLine");
    }

    
    /**
     * Sets 合同未完成结算_料品行 .
     * @param contractUnProgressProductLine Collection
     */
    public void setContractUnProgressProductLine(Collection contractUnProgressProductLine) {
        setLine("contractUnProgressProductLine", contractUnProgressProductLine);
    }
    
    /**
     * Returns 合同未完成结算_成本科目行 .
     * @return Collection
     */
    public Collection getContractUnProgressSettlSubjectLine() {
        // Shared by getSubjectLines and getAssignSubjectLines, which both read this same keyed
        // entry. setAssignSubjectLines writes to it through the setter below.
        return super.getLine("contractUnProgressSettlSubjectLine");
    }


    /**
     * Sets 合同未完成结算_成本科目行 .
     * @param contractUnProgressSettlSubjectLine Collection
     */
    public void setContractUnProgressSettlSubjectLine(Collection contractUnProgressSettlSubjectLine) {
        setLine("contractUnProgressSettlSubjectLine", contractUnProgressSettlSubjectLine);
    }

	/**
	 * Names the detail-line collection key, the same string that
	 * getContractUnProgressSettlementLine and its setter use.
	 */
	public String getAttachmentProperty() {
		return "contractUnProgressSettlementLine";
	}

    /**
     * Share amount, assign amount and unSettleMoney are one value. For example, after
     * setAssignMoney(new BigDecimal("2000")), getShareAmount(), getAssignMoney() and
     * getUnSettleMoney() all return 2000.
     */
    public BigDecimal getShareAmount() {
        return getUnSettleMoney();
    }

    /**
     * These are fixed answers, not stored state: isLock and contct always return true, and
     * purchase always returns false, for every voucher of this type.
     */
    @Override
    public boolean isLock() {
        return true;
    }

    public boolean purchase() {
        return false;
    }

    public boolean contct() {
        return true;
    }

    /**
     * No related share object is linked, and getContractPlan likewise returns null, so callers
     * must handle both as absent.
     */
    @Override
    public IShareObject getRelative() {
        return null;
    }

    /**
     * Returns the raw subject-line collection typed as ICostSubject elements;
     * getAssignSubjectLines returns the same keyed entry.
     */
    @Override
    public Collection<ICostSubject> getSubjectLines() {
        return getContractUnProgressSettlSubjectLine();
    }

    @Override
    public DepartmentVO getDutyDepartment() {
        return getReportDept();
    }

    @Override
    public Collection getAssignSubjectLines() {
        return getContractUnProgressSettlSubjectLine();
    }

    @Override
    public void setAssignSubjectLines(Collection lines) {
        setContractUnProgressSettlSubjectLine(lines);
    }

    public void setAssignMoney(BigDecimal money) {
        setUnSettleMoney(money);
    }

    public BigDecimal getAssignMoney() {
        return getUnSettleMoney();
    }

    @Override
    public ContractPlanBookVO getContractPlan() {
        return null;
    }

    /**
     * The header keeps no net or input-tax amount. Both setters discard their argument.
     */
    public void setNoTaxAmount(BigDecimal noTaxAmount){
    }

    public void setInputTax(BigDecimal noTaxAmount){
    }
}
