/*
 * Represents a supplier contract payment plan header on PHDVoucherVO. Lines are kept by the
 * superclass under one string key. Header values such as the contract, project, requested and
 * cumulative payment amounts, payment ratio, bank details, applicant and date are private fields.
 * It overrides the inherited getProject, so callers of that method receive this class's own
 * project field. Nothing computes the cumulative amount or ratio from other fields; each holds
 * what its setter last stored.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.channelmanagement.vo.SupplierStaffVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class SupplierContractPaymentPlanVVO extends PHDVoucherVO {

	/**
	 * Returns the raw Collection stored by the superclass under supplierContractPaymentPlanVLine.
	 * Elements must be cast by the caller.
	 */
	public Collection getSupplierContractPaymentPlanVLine() {
		return super.getLine("supplierContractPaymentPlanVLine");
	}

	/**
	 * Writes under the same literal key the getter reads, so the two strings have to stay
	 * identical.
	 */
	public void setSupplierContractPaymentPlanVLine(
			Collection supplierContractPaymentPlanVLine) {
		super.setLine("supplierContractPaymentPlanVLine",
				supplierContractPaymentPlanVLine);
	}

	public static final String CONTRACT = "contract";
	//合同
	private ContractVO contract;
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	
	public static final String PROJECT = "project";
	//项目
	private ProjectVO project;
	/**
	 * Overrides a getProject declared higher in the PHDVoucherVO hierarchy, so even code typed to
	 * the superclass reads this field. ProjectVO must stay assignable to that method's return
	 * type, or compilation fails.
	 */
	@Override
	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	
	public static final String SUMPAYMENTPLANOAMOUNT = "sumPaymentPlanOAmount";
	//累计付款申请金额($)
	private BigDecimal sumPaymentPlanOAmount;
	public BigDecimal getSumPaymentPlanOAmount() {
		return sumPaymentPlanOAmount;
	}
	public void setSumPaymentPlanOAmount(BigDecimal sumPaymentPlanOAmount) {
		this.sumPaymentPlanOAmount = sumPaymentPlanOAmount;
	}
	
	public static final String PAYMENTPLANOAMOUNT = "paymentPlanOAmount";
	//付款申请金额($)
	private BigDecimal paymentPlanOAmount;
	public BigDecimal getPaymentPlanOAmount() {
		return paymentPlanOAmount;
	}
	public void setPaymentPlanOAmount(BigDecimal paymentPlanOAmount) {
		this.paymentPlanOAmount = paymentPlanOAmount;
	}
	
	public static final String TITLE = "title";
	//标题 
	private String  title ;
    public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	public static final String ALTERSTIONSUM = "alterstionSum";
	//变更合计($)
	private BigDecimal alterstionSum;
	public BigDecimal getAlterstionSum() {
		return alterstionSum;
	}
	public void setAlterstionSum(BigDecimal alterstionSum) {
		this.alterstionSum = alterstionSum;
	}
	
	public static final String CONTRACTMONEY = "contractMoney";
	//合同金额($)
	private BigDecimal contractMoney;
	public BigDecimal getContractMoney() {
		return contractMoney;
	}
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}
	
	public static final String SUMRATIOPAYMENT = "sumRatioPayment";
	//累计付款比例(%)
	private BigDecimal sumRatioPayment;
	public BigDecimal getSumRatioPayment() {
		return sumRatioPayment;
	}
	public void setSumRatioPayment(BigDecimal sumRatioPayment) {
		this.sumRatioPayment = sumRatioPayment;
	}
	
	public static final String PAYMENTBANK = "paymentBank";
	//付款银行
	private String paymentBank;
	public String getPaymentBank() {
		return paymentBank;
	}
	public void setPaymentBank(String paymentBank) {
		this.paymentBank = paymentBank;
	}
	
	public static final String BANKACCOUNT = "bankAccount";
	//银行账号
	private String bankAccount;
	public String getBankAccount() {
		return bankAccount;
	}
	public void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}
	
	public static final String APPLYDEPARTMENT = "applyDepartment";
	//申请部门
	private DepartmentVO applyDepartment;
	public DepartmentVO getApplyDepartment() {
		return applyDepartment;
	}
	public void setApplyDepartment(DepartmentVO applyDepartment) {
		this.applyDepartment = applyDepartment;
	}
	
	/**
	 * Unlike the other vouchers, both the constant value and the field are spelled applyman in
	 * lower case. The property name here is therefore applyman, not applyMan.
	 */
	public static final String APPLYMAN = "applyman";
	//申请人
	private SupplierStaffVO applyman;
	public SupplierStaffVO getApplyman() {
		return applyman;
	}
	public void setApplyman(SupplierStaffVO applyman) {
		this.applyman = applyman;
	}
	
	public static final String DUTYTEL = "dutyTel";
	//联系方式
	private String dutyTel;
	public String getDutyTel() {
		return dutyTel;
	}
	public void setDutyTel(String dutyTel) {
		this.dutyTel = dutyTel;
	}
    
	public static final String PRESENTER = "presenter";
	//负责人
	private String presenter;
	public String getPresenter() {
		return presenter;
	}
	public void setPresenter(String presenter) {
		this.presenter = presenter;
	}
	
	public static final String BANKNAME = "bankName";
	//银行名称
	private String bankName;
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	
	public static final String APPLYDATE = "applyDate";
	//申请日期
	private Date applyDate;
	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
}
