/*
 * Head of a commission rule voucher: the supplier and contract it applies to, a rule name, value
 * and node formulas with separate display names, a rate, a start and end date, and a charge node.
 * Its lines are kept in the parent voucher's line store under the key "commissionReluLine" rather
 * than in a field. Payment lines, settlement lines and report-customer charges each point back to
 * a rule through their relu field. Formulas are stored as plain strings, and nothing in this class
 * evaluates them, checks that the dates are ordered or bounds the rate.
 */
package org.evlaren.salemangement.channelmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.crm.sale.vo.SubscribeVVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class CommissionReluVO extends PHDVoucherVO{
	 
	
	/**
	 * Getter and setter share the key "commissionReluLine"; renaming it in one place only would
	 * lose the lines.
	 */
	public Collection getCommissionReluLine(){
		return super.getLine("commissionReluLine");
	}
	public void setCommissionReluLine(Collection commissionReluLine){
		super.setLine("commissionReluLine",commissionReluLine);
	}
	
	//佣金提成规则 Head
			
	
			public static final String SUPPLIER = "supplier";
	//	供应商
	private ProviderDirectoryVO supplier;
			
	       	
	
	public static final String NAME = "name";
	//	规则名称
	private String  name;
			
	       	
	
	
	public static final String CONTRACT = "contract";
	//针对合同
	private SubscribeVVO contract;
	
	/**
	 * Kept as raw text; this class neither parses nor validates the expression.
	 */
	public static final String VALUEFORMULA = "valueFormula";
	//提取值表达式 
	private String  valueFormula;
	
	
	/**
	 * The display name is stored apart from nodeFormula, so setting one never updates the other.
	 */
	public static final String  NODEFORMULA_NAME = "nodeFormula_name";
	private String nodeFormula_name;
	
	public static final String NODEFORMULA= "nodeFormula";	
 
	//结佣节点表达式 
	private String  nodeFormula;
	
	/**
	 * Paired with valueFormula the same way, and likewise updated only through its own setter.
	 */
	public static final String VALUEFORMULA_NAME = "valueFormula_name";
	private String valueFormula_name;
	public static final String RATE = "rate";
	//抽点比例
	private  BigDecimal rate;
			
	 
	
	/**
	 * Both dates use java.sql.Date, the JDBC date type, not java.util.Date.
	 */
	public static final String STARTDATE = "startDate";
	//开始日期
	private Date  startDate;
			
	       	
	public static final String ENDDATE = "endDate";
	//结束日期
	private Date  endDate;
			
	
	
	
	/**
	 * A new rule starts at charge node -1, while new payment and settlement lines start at 1.
	 */
	public static final String CHARGENODE = "chargeNode";
	
	
	private short chargeNode = -1;
	
	
	public  String getNodeFormula_name() {
		return nodeFormula_name;
	}
	
	
	public  void setNodeFormula_name(String nodeFormula_name) {
		this.nodeFormula_name = nodeFormula_name;
	}
	
	
	public  String getValueFormula_name() {
		return valueFormula_name;
	}
	
	
	public  void setValueFormula_name(String valueFormula_name) {
		this.valueFormula_name = valueFormula_name;
	}
	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public SubscribeVVO getContract() {
		return contract;
	}
	public void setContract(SubscribeVVO contract) {
		this.contract = contract;
	}
	public String getValueFormula() {
		return valueFormula;
	}
	public void setValueFormula(String valueFormula) {
		this.valueFormula = valueFormula;
	}
	public String getNodeFormula() {
		return nodeFormula;
	}
	public void setNodeFormula(String nodeFormula) {
		this.nodeFormula = nodeFormula;
	}
	public BigDecimal getRate() {
		return rate;
	}
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getEndDate() {
		return endDate;
	}
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}
	public short getChargeNode() {
		return chargeNode;
	}
	public void setChargeNode(short chargeNode) {
		this.chargeNode = chargeNode;
	}	
	    	
			
	       	
	
	
	
}
