/*
 * Head of a commission payment voucher, holding the supplier and the total amount. The payment
 * lines are not a field here; they are kept in the parent voucher's line store under the key
 * "commissionPayLine".
 */
package org.evlaren.salemangement.channelmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

 public class CommissionPayVO extends PHDVoucherVO{
	 
	
	/**
	 * The getter and the setter must use the same key string, or lines set here would not be read
	 * back.
	 */
	public Collection getCommissionPayLine(){
		return super.getLine("commissionPayLine");
	}
	public void setCommissionPayLine(Collection commissionPayLine){
		super.setLine("commissionPayLine",commissionPayLine);
	}
	
	//佣金支付明细 
			
	
			public static final String SUPPLIER = "supplier";
	//	供应商
	private ProviderDirectoryVO supplier;
			
	       	
	
	/**
	 * Held as set; nothing in this class sums the line amounts into it.
	 */
	public static final String AMOUNT = "amount";
	//总金额
	private BigDecimal  amount;
			
	       	
	
	
	
	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}	
	    	
	
	
	
}
