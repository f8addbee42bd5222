/*
 * Describes one row of a monthly contract funding plan: the contract and project it concerns, the
 * contract total, the cumulative paid and changed amounts, an apply ratio, a remark and a link to
 * a payment plan V voucher. The row points back to a ContractMonthFinancingVVO header, which
 * exposes a line collection under "contractMonthFinancingVLine". Public string constants carry the
 * field names for name-based property access.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ContractMonthFinancingVLineVO extends HdVoucherDetailVO
{
	public static final String TOTALPAYMENTAMOUNT = "totalPaymentAmount";
	/**
	 * 累计付款金额
	 */
	private BigDecimal totalPaymentAmount;
	
	public static final String TOTALALTERAMOUNT = "totalAlterAmount";
	/**
	 * 累计变更金额
	 */
	private BigDecimal totalAlterAmount;
	
	public static final String CONTRACT = "contract";
	private ContractVO contract;
	
	/**
	 * 分类
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;
    
	/**
	 * The constant spells the property "applyRaido", matching the field and its accessors; any
	 * name-based lookup must use this exact spelling.
	 */
	public static final String APPLYRAIDO = "applyRaido";
	/**
	 * 申请比例
	 */
	private BigDecimal applyRaido;
	
	/**
	 * 合同总价
	 */
	public static final String CONTRACTTOTALAMOUNT = "contractTotalAmount";
	private BigDecimal contractTotalAmount;
	
	
	/**
	 * 联合费用计划V
	 */
	public static final String PAYMENTPLANV = "paymentPlanV";
	/**
	 * Links this row to a ContractPaymentPlanVVO; ContractPaymentLineVO carries the same kind of
	 * link under the same property name.
	 */
	private ContractPaymentPlanVVO paymentPlanV;
	
	
	public ContractPaymentPlanVVO getPaymentPlanV() {
		return paymentPlanV;
	}

	public void setPaymentPlanV(ContractPaymentPlanVVO paymentPlanV) {
		this.paymentPlanV = paymentPlanV;
	}
	
	public BigDecimal getTotalPaymentAmount() {
		return totalPaymentAmount;
	}

	public void setTotalPaymentAmount(BigDecimal totalPaymentAmount) {
		this.totalPaymentAmount = totalPaymentAmount;
	}

	public BigDecimal getTotalAlterAmount() {
		return totalAlterAmount;
	}

	public void setTotalAlterAmount(BigDecimal totalAlterAmount) {
		this.totalAlterAmount = totalAlterAmount;
	}
    /**
     * Back-reference to the owning header, declared among the accessors; unlike the other fields
     * it has no name constant.
     */
    private ContractMonthFinancingVVO parent;
	public ContractMonthFinancingVVO getParent() {
        return parent;
    }
    public void setParent(ContractMonthFinancingVVO parent) {
        this.parent = parent;
    }
    public ContractVO getContract()
	{
		return contract;
	}
	public void setContract(ContractVO contract)
	{
		this.contract = contract;
	}
	public ProjectVO getProject()
	{
		return project;
	}
	public void setProject(ProjectVO project)
	{
		this.project = project;
	}
	public String getRemark()
	{
		return remark;
	}
	public void setRemark(String remark)
	{
		this.remark = remark;
	}
	public BigDecimal getApplyRaido()
	{
		return applyRaido;
	}
	public void setApplyRaido(BigDecimal applyRaido)
	{
		this.applyRaido = applyRaido;
	}
	public BigDecimal getContractTotalAmount()
	{
		return contractTotalAmount;
	}
	public void setContractTotalAmount(BigDecimal contractTotalAmount)
	{
		this.contractTotalAmount = contractTotalAmount;
	}
    
}
