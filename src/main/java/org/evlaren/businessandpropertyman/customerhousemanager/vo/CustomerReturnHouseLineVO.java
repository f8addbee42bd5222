/*
 * Holds one fee row of a return-house voucher: the amounts receivable, already received, refunded,
 * collected at return and still unreceived, plus the fee name, an optional finance record and a
 * link back to the owning CustomerReturnHouseVO. Receivable, received and unreceived start at
 * zero, while refund and collected start null, and getRecMoney depends on that split to work out
 * the row's net cash.
 */
package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;

public class CustomerReturnHouseLineVO extends HdVoucherDetailVO{
 	public CustomerReturnHouseLineVO(){}
    
   	public static final String RECEIVABLEDATE = "receivableDate";
	private Date receivableDate;
	public Date getReceivableDate() { return receivableDate; }
	public void setReceivableDate(Date receivableDate) { this.receivableDate = receivableDate; } 
   	
	  
	public static final String RECEIVABLEMONEY = "receivableMoney";
	/**
	 * Starts at BigDecimal.ZERO so arithmetic on an untouched row does not meet null, though the
	 * setter can still store null.
	 */
	private BigDecimal receivableMoney = BigDecimal.ZERO;
	public BigDecimal getReceivableMoney() { return receivableMoney; }
	public void setReceivableMoney(BigDecimal receivableMoney) { this.receivableMoney = receivableMoney; } 
   	
	
   	public static final String FEENAME = "feeName";
	private MoneyNameVO feeName;
	public MoneyNameVO getFeeName(){
		return this.feeName;
	}	
	public void setFeeName(MoneyNameVO feeName){
		this.feeName = feeName;
	}
   	
	
	public static final String RECEIVEDMONEY = "receivedMoney";
	private BigDecimal receivedMoney = BigDecimal.ZERO;
	public BigDecimal getReceivedMoney() { return receivedMoney; }
	public void setReceivedMoney(BigDecimal receivedMoney) { this.receivedMoney = receivedMoney; } 
	
	
	public static final String RETURNMONEY = "returnMoney";
	/**
	 * Left null by default; getRecMoney treats any non-null value as marking this row as a refund.
	 */
	private BigDecimal returnMoney;
	
	public BigDecimal getReturnMoney() { return returnMoney; }
	public void setReturnMoney(BigDecimal returnMoney) { this.returnMoney = returnMoney; } 
	
	
	public static final String GETMONEY = "getMoney";
	private BigDecimal getMoney;
	public BigDecimal getGetMoney() { return getMoney; }
	public void setGetMoney(BigDecimal getMoney) { this.getMoney = getMoney; } 
	
	public static final String REMARK = "remark";
	private String remark;
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; } 
	
	
	public static final String UNRECEIVINGMONEY = "unreceivingMoney";
   	private BigDecimal unreceivingMoney = BigDecimal.ZERO;
	public BigDecimal getUnreceivingMoney() { return unreceivingMoney; }
	public void setUnreceivingMoney(BigDecimal unreceivingMoney) { this.unreceivingMoney = unreceivingMoney; } 
	
	/**
	 * Back-reference to the owning voucher; it has no property-name constant and is set only
	 * through setParent.
	 */
	private CustomerReturnHouseVO parent;
	
	public CustomerReturnHouseVO getParent(){
		return this.parent;
	}	
	
	public void setParent(CustomerReturnHouseVO parent){
		this.parent = parent;
	}
   	
	public static final String FINANCEBILL = "financeBill";
	private ServiceComeGoBookVO financeBill;

	public ServiceComeGoBookVO getFinanceBill() {
		return financeBill;
	}


	public void setFinanceBill(ServiceComeGoBookVO financeBill) {
		this.financeBill = financeBill;
	}

	//得到入支种类
	public short getInExpenseTyep(){
		if(this.feeName != null){
			return this.feeName.getInExpenseType();
		}
		return -1;
	}
	
	/**
	 * A set refund takes priority: returnMoney 50 gives -50 whatever the other amounts are.
	 * Otherwise the result is received plus collected, for example 30 + 20 = 50, with a null
	 * collected amount counted as zero. A receivedMoney set to null would throw here.
	 */
	public BigDecimal getRecMoney(){
		if(this.returnMoney != null){
			return this.returnMoney.negate();
		}
		return this.receivedMoney.add(this.getMoney == null ? BigDecimal.ZERO : this.getMoney);
	}
}
