/*
 * Detail line of a commission settlement voucher: each line ties a reported customer, a sale
 * voucher and a commission rule to an amount and a charge node, with a back reference to its
 * CommissionSettleVO head. Its toString renders the line as the customer name, the charge node's
 * name from chargeNodeCon and the amount, joined by slashes.
 */
package org.evlaren.salemangement.channelmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.salemangement.constant.chargeNodeCon;

public class CommissionSettleLineVO extends HdVoucherDetailVO {
	 
			
	
	public static final String REPORTCUSTOMER = "reportCustomer";
	//报备客户
	private ReportCustomerVO  reportCustomer;
	
	public static final String SALEVOUCHER = "saleVoucher";
	//收款凭证
	private SubscribeVVO saleVoucher;
	
	public static final String RELU = "relu";
	//提成规则   获得值提成比例 ，提成方式，   
	private CommissionReluVO relu;
			
	       	
	
	public static final String AMOUNT = "amount";
	//支付提成  （客户  比例  ）
	private BigDecimal  amount;
			
	       	
	
	public static final String REMARK = "remark";
	private String remark;
			
	/**
	 * Back reference to the settlement head; it has no name constant, unlike the other fields.
	 */
	private CommissionSettleVO parent;
	
	/**
	 * Defaults to 1 for a new line, the same default as the payment line and the report-customer
	 * charge.
	 */
	public static final String CHARGENODE="chargeNode";
	private short chargeNode = 1;
	
	
	
	
	
	
	public ReportCustomerVO getReportCustomer() {
		return reportCustomer;
	}
	public void setReportCustomer(ReportCustomerVO reportCustomer) {
		this.reportCustomer = reportCustomer;
	}
	public SubscribeVVO getSaleVoucher() {
		return saleVoucher;
	}
	public void setSaleVoucher(SubscribeVVO saleVoucher) {
		this.saleVoucher = saleVoucher;
	}
	public CommissionReluVO getRelu() {
		return relu;
	}
	public void setRelu(CommissionReluVO relu) {
		this.relu = relu;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public CommissionSettleVO getParent() {
		return parent;
	}
	public void setParent(CommissionSettleVO parent) {
		this.parent = parent;
	}
	public short getChargeNode() {
		return chargeNode;
	}
	public void setChargeNode(short chargeNode) {
		this.chargeNode = chargeNode;
	}
	
	/**
	 * Requires a non-null reportCustomer, or the call throws NullPointerException; a null amount
	 * prints as "null". For example, customer "A", node 1 and amount 1500.00 give "A/<name of node
	 * 1>/1500.00".
	 */
	public String toString() {
		return getReportCustomer().getName()+"/"+chargeNodeCon.getName(chargeNode)+"/"+getAmount();
	}
			
	    	
	
	
	
}
