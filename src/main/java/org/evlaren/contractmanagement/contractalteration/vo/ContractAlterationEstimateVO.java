/*
 * Holds the header of a contract alteration estimate voucher: the estimate date, applicant and
 * department, the governing contract with its supplier and cost plan, and the amounts for the
 * contract, the alteration history and the plan. Two child collections live in the inherited line
 * store, one for attachments and one for budget subject lines, each under a fixed string key. The
 * attachment key is also the value getAttachmentProperty returns, so that method and the
 * attachment accessors must use the same text. No amount here is computed from another; each value
 * is kept exactly as set.
 */
package org.evlaren.contractmanagement.contractalteration.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ContractAlterationEstimateVO extends PVoucherWithAttachmentVO{
	
	/* 合同预估变更附件 */
	public Collection getContractAlterationEstimateLine(){
        return super.getLine("contractAlterationEstimateLine");
    }

    public void setContractAlterationEstimateLine(Collection htfb){
        setLine("contractAlterationEstimateLine",htfb);
    }
    
    /* 合同变更预算子目*/
	public Collection getContractAlterationEstSubjectLine(){
        return super.getLine("contractAlterationEstSubjectLine");
    }

    public void setContractAlterationEstSubjectLine(Collection contractAlterationEstSubjectLine){
        setLine("contractAlterationEstSubjectLine",contractAlterationEstSubjectLine);
    }
    
    /* 预估日期 */
    public static final String ESTIMATEDATE="estimateDate";
    /**
     * Uses the SQL date type, so the estimate date is a date-only value.
     */
    private Date estimateDate;

    
    public Date getEstimateDate(){
        return estimateDate;
    }

    
    public void setEstimateDate(Date estimateDate){
        this.estimateDate=estimateDate;
    }
    
    /* 申请人 */
    public static final String ESTIMATEMAN="estimateMan";
    private StaffVO estimateMan;
    
    public StaffVO getEstimateMan() {
        return estimateMan;
    }

    public void setEstimateMan(StaffVO estimateMan) {
        this.estimateMan = estimateMan;
    }

    public static final String ESTIMATEDEPARTMENT="estimateDepartment";
    private DepartmentVO estimateDepartment;

    public DepartmentVO getEstimateDepartment(){
        return estimateDepartment;
    }

    
    public void setEstimateDepartment(DepartmentVO estimateDepartment){
        this.estimateDepartment=estimateDepartment;
    }
    
    /* 合同依据*/
    public static final String CONTRACT="contract";
    private ContractVO contract;
    
 
    public ContractVO getContract() {
        return contract;
    }

    public void setContract(ContractVO contract) {
        this.contract = contract;
    }
    
    public static final String CONTRACTAMOUNT="contractAmount";
    private BigDecimal contractAmount;
    
    
    public BigDecimal getContractAmount() {
        return contractAmount;
    }

    public void setContractAmount(BigDecimal contractAmount) {
        this.contractAmount = contractAmount;
    }
    
    /*合同承担单位*/
    public static final String SUPPLIER="supplier";
    private ProviderDirectoryVO supplier;
 
    public ProviderDirectoryVO getSupplier() {
        return supplier;
    }

    public void setSupplier(ProviderDirectoryVO supplier) {
        this.supplier = supplier;
    }
    
    /*预估变更成本计划 */
    public static final String CONTRACTPLAN="contractPlan";
    
    private ContractPlanBookVO contractPlan;
    
    public ContractPlanBookVO getContractPlan() {
        return contractPlan;
    }

    public void setContractPlan(ContractPlanBookVO contractPlan) {
        this.contractPlan = contractPlan;
    }
    
    
    /*合同数据*/
    /* 1.合同变更金额 */
    public static final String ALTERATIONAMOUNT="alterationAmount";
    
    private BigDecimal alterationAmount;
    

    public BigDecimal getAlterationAmount() {
        return alterationAmount;
    }

    public void setAlterationAmount(BigDecimal alterationAmount) {
        this.alterationAmount = alterationAmount;
    }
    /* 2.合同及变更历史合计 */
    public static final String CONTRACTANDALTERATIONSUM="contractAndAlterationSum";
    
    
    /**
     * Stored as given; this class does not add contractAmount and alterationAmount to form this
     * total.
     */
    private BigDecimal contractAndAlterationSum;
        
    public BigDecimal getContractAndAlterationSum() {
        return contractAndAlterationSum;
    }

    public void setContractAndAlterationSum(BigDecimal contractAndAlterationSum) {
        this.contractAndAlterationSum = contractAndAlterationSum;
    }
    
    /*成本计划数据*/
    /* 1.合同本期预算调整 */
    public static final String CONTRACTPLANAMOUNT="contractPlanAmount";
    private BigDecimal contractPlanAmount;
    

    public BigDecimal getContractPlanAmount() {
        return contractPlanAmount;
    }

    public void setContractPlanAmount(BigDecimal contractPlanAmount) {
        this.contractPlanAmount = contractPlanAmount;
    }
    /* 2.合同成本计划剩余额度*/
    public static final String CONTRACTPLANSURPLUS="contractPlanSurplus";    
    
    /**
     * Also stored as given, not derived from contractPlan or contractPlanAmount.
     */
    private BigDecimal contractPlanSurplus;
    

    public BigDecimal getContractPlanSurplus() {
        return contractPlanSurplus;
    }

    public void setContractPlanSurplus(BigDecimal contractPlanSurplus) {
        this.contractPlanSurplus = contractPlanSurplus;
    }
    
    /* 预估金额*/
    public static final String ESTIMATEAMOUNT="estimateAmount";
    private BigDecimal estimateAmount;
    
    public BigDecimal getEstimateAmount() {
        return estimateAmount;
    }

    public void setEstimateAmount(BigDecimal estimateAmount) {
        this.estimateAmount = estimateAmount;
    }
    
    /**
     * 附件框实体属性
     */
    public String getAttachmentProperty() {
        return "contractAlterationEstimateLine";
    }
}
