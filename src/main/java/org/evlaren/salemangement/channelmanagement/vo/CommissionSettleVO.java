/*
 * Head of a commission settlement voucher: the supplier and contract being settled, the total
 * amount, the settlement date and the previous settlement date, plus seven BigDecimal figures
 * grouped as sub, sale and back amounts. Its lines are kept in the parent voucher's line store
 * under the key "commissionSettleLine" rather than in a field. The contract here is a ContractVO,
 * while the rule voucher refers to a SubscribeVVO. Every figure starts at zero, so a new head
 * reports zero rather than null until it is filled in. Nothing in this class derives the figures
 * or the total from the lines.
 */
package org.evlaren.salemangement.channelmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class CommissionSettleVO extends PHDVoucherVO{
	 
	
	/**
	 * Getter and setter must keep the same key string, or lines written here are not read back.
	 */
	public Collection getCommissionSettleLine(){
		return super.getLine("commissionSettleLine");
	}
	public void setCommissionSettleLine(Collection commissionSettleLine){
		super.setLine("commissionSettleLine",commissionSettleLine);
	}
	
	//佣金结算
			
	
			public static final String SUPPLIER = "supplier";
	//	供应商
	private ProviderDirectoryVO supplier;
			
	       	
	public static final String CONTRACT = "contract";
	//	合同
	private ContractVO contract;
	
	public static final String AMOUNT = "amount";
	//总金额
	private BigDecimal  amount;
			
	       	
	
	/**
	 * Two separate java.sql.Date values; the class does not check that lastSettleDate falls before
	 * settleDate.
	 */
	public static final String SETTLEDATE= "settleDate";
	//结算日期
			
	private Date settleDate;
	
	public static final String LASTSETTLEDATE= "lastSettleDate";
	//上次结算日期
			
	private Date lastSettleDate;
	
	/**
	 * The three sub figures start at BigDecimal.ZERO; a setter can still store null.
	 */
	public static final String SUBNUM = "subNum";
			
	private BigDecimal subNum = BigDecimal.ZERO;
	
	public static final String SUBAREA = "subArea";
			
	private BigDecimal subArea = BigDecimal.ZERO;
	
	public static final String SUBAMOUNT = "subAmount";
			
	private BigDecimal subAmount = BigDecimal.ZERO;
	
	/**
	 * The sale figures default to zero the same way; BigDecimal is immutable, so sharing the ZERO
	 * constant across objects has no side effects.
	 */
	public static final String SALENUM = "saleNum";
			
	private BigDecimal saleNum = BigDecimal.ZERO;
	
	public static final String SALEAREA = "saleArea";
			
	private BigDecimal saleArea = BigDecimal.ZERO;
	
	public static final String SALEAMOUNT = "saleAmount";
			
	private BigDecimal saleAmount = BigDecimal.ZERO;
	
	/**
	 * Also starts at zero, unlike amount, which starts as null.
	 */
	public static final String BACKAMOUNT = "backAmount";
			
	private BigDecimal backAmount = BigDecimal.ZERO;
	
	
	public BigDecimal getSubNum() {
		return subNum;
	}
	public void setSubNum(BigDecimal subNum) {
		this.subNum = subNum;
	}
	public BigDecimal getSubArea() {
		return subArea;
	}
	public void setSubArea(BigDecimal subArea) {
		this.subArea = subArea;
	}
	public BigDecimal getSubAmount() {
		return subAmount;
	}
	public void setSubAmount(BigDecimal subAmount) {
		this.subAmount = subAmount;
	}
	public BigDecimal getSaleNum() {
		return saleNum;
	}
	public void setSaleNum(BigDecimal saleNum) {
		this.saleNum = saleNum;
	}
	public BigDecimal getSaleArea() {
		return saleArea;
	}
	public void setSaleArea(BigDecimal saleArea) {
		this.saleArea = saleArea;
	}
	public BigDecimal getSaleAmount() {
		return saleAmount;
	}
	public void setSaleAmount(BigDecimal saleAmount) {
		this.saleAmount = saleAmount;
	}
	public BigDecimal getBackAmount() {
		return backAmount;
	}
	public void setBackAmount(BigDecimal backAmount) {
		this.backAmount = backAmount;
	}
	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public Date getSettleDate() {
		return settleDate;
	}
	public void setSettleDate(Date settleDate) {
		this.settleDate = settleDate;
	}
	public Date getLastSettleDate() {
		return lastSettleDate;
	}
	public void setLastSettleDate(Date lastSettleDate) {
		this.lastSettleDate = lastSettleDate;
	}
	
	     	
	
	
	
}
