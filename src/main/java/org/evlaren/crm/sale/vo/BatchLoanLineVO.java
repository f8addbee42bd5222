/*
 * Holds one loan payment line of a batch loan voucher as plain fields. Each string constant names
 * the property its field is read and written under. No getter or setter computes or checks
 * anything, so the amounts and the tax split are stored exactly as they are set.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

/**
 * 银行放款单明细
 *
 * One loan payment of a bank batch loan voucher: the signed contract (its oid and voucher ID), the money
 * item, the amount lent, and its tax split (noTaxAmount = loanMoney * 100 / (100 + taxRate)).
 */
public class BatchLoanLineVO extends HdVoucherDetailVO {

	/**
	 * 签约合同（TSubscribeV 的 oid）
	 */
	public static final String CONTRACT = "contract";
	/**
	 * contract and contractID are separate values, and setting one leaves the other as it was, so
	 * both have to be set for the same signed contract.
	 */
	private String contract;

	/**
	 * 合同编号
	 */
	public static final String CONTRACTID = "contractID";
	private String contractID;

	/**
	 * 款项名称
	 */
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;

	/**
	 * 放款金额
	 */
	public static final String LOANMONEY = "loanMoney";
	/**
	 * By the class comment's formula, a loanMoney of 1130 at a taxRate of 13 gives a noTaxAmount
	 * of 1130 * 100 / 113 = 1000.
	 */
	private BigDecimal loanMoney;

	/**
	 * 税率（%）
	 */
	public static final String TAXRATE = "taxRate";
	/**
	 * A percentage in whole units, so 13 stands for 13% in the formula's 100 + taxRate, not 0.13.
	 */
	private BigDecimal taxRate;

	/**
	 * 不含税金额
	 */
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;

	/**
	 * 税额
	 */
	public static final String TAXAMOUNT = "taxAmount";
	private BigDecimal taxAmount;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 所属放款单
	 */
	public static final String PARENT = "parent";
	/**
	 * Back-reference to the owning batch loan voucher; setParent only assigns this field and does
	 * nothing to the parent's own lines.
	 */
	private BatchLoanVO parent;

	public String getContract() {
		return contract;
	}

	public void setContract(String contract) {
		this.contract = contract;
	}

	public String getContractID() {
		return contractID;
	}

	public void setContractID(String contractID) {
		this.contractID = contractID;
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public BigDecimal getLoanMoney() {
		return loanMoney;
	}

	public void setLoanMoney(BigDecimal loanMoney) {
		this.loanMoney = loanMoney;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BatchLoanVO getParent() {
		return parent;
	}

	public void setParent(BatchLoanVO parent) {
		this.parent = parent;
	}

}
