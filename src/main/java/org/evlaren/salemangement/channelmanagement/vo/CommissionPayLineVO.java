/*
 * Detail line of a commission payment voucher: each line links a sale voucher, a reported customer
 * and a commission rule to the amount paid, with a back reference to its CommissionPayVO head. The
 * public string constants repeat the property names of the fields beside them, so code can refer
 * to a property by constant rather than a literal.
 */
package org.evlaren.salemangement.channelmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.sale.vo.SubscribeVVO;

public class CommissionPayLineVO extends HdVoucherDetailVO {
	 
			
	/**
	 * Each constant's value equals the name of the field it precedes, and changing one breaks any
	 * lookup by that property name.
	 */
	public static final String SALEVOUCHER = "saleVoucher";
	//收款凭证
	private SubscribeVVO saleVoucher;
	
	public static final String REPORTCUSTOMER = "reportCustomer";
	//报备客户
	private ReportCustomerVO  reportCustomer;
	
	
	public static final String RELU = "relu";
	//提成规则   获得值提成比例 ，提成方式，   
	private CommissionReluVO relu;
			
	       	
	
	public static final String AMOUNT = "amount";
	//支付提成  （客户  比例  ）
	private BigDecimal  amount;
			
	       	
	
	public static final String REMARK = "remark";
	private String remark;
			
	/**
	 * Back reference to the head voucher; unlike the other fields it has no name constant.
	 */
	private CommissionPayVO parent;
	
	public SubscribeVVO getSaleVoucher() {
		return saleVoucher;
	}
	public void setSaleVoucher(SubscribeVVO saleVoucher) {
		this.saleVoucher = saleVoucher;
	}
	public ReportCustomerVO getReportCustomer() {
		return reportCustomer;
	}
	public void setReportCustomer(ReportCustomerVO reportCustomer) {
		this.reportCustomer = reportCustomer;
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
	public CommissionPayVO getParent() {
		return parent;
	}
	public void setParent(CommissionPayVO parent) {
		this.parent = parent;
	}
	/**
	 * New lines start at charge node 1, while a new CommissionReluVO starts at -1.
	 */
	public static final String CHARGENODE = "chargeNode";
	//结佣环节
	
	private short chargeNode = 1;
	public short getChargeNode() {
		return chargeNode;
	}
	public void setChargeNode(short chargeNode) {
		this.chargeNode = chargeNode;
	}
	
}
