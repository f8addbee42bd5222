/*
 * Holds one row of an order ledger: a cost item with its budget, actual cost and payment amounts,
 * linked to its OrderAcctVO header through parent. Every accessor reads or writes a field
 * directly, with no derived values.
 */
package org.evlaren.operationmanagement.costline.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * <p>　　Description:订单台账明细VO类
 */
public class OrderAcctLineVO extends HdVoucherDetailVO {
	
	
	/**成本款项*/
	public static final String COSTITEM="costItem";
	private ProjectAccountLineVO costItem;
	/**预算*/
	public static final String COST="cost";
	private BigDecimal cost;
	/**本月实发成本*/
	public static final String REALITYCOST="realityCost";
	private BigDecimal realityCost;
	/**本月实付成本*/
	public static final String PAYMENT="payment";
	private BigDecimal payment;
	/**单据头*/
	public static final String PARENT="parent"; 
	/**
	 * Assigning the parent only sets this reference; the header's line collection, kept under its
	 * own key, is not updated here.
	 */
	private OrderAcctVO parent;
	public ProjectAccountLineVO getCostItem() {
		return costItem;
	}
	public void setCostItem(ProjectAccountLineVO costItem) {
		this.costItem = costItem;
	}
	public BigDecimal getCost() {
		return cost;
	}
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}
	public BigDecimal getRealityCost() {
		return realityCost;
	}
	public void setRealityCost(BigDecimal realityCost) {
		this.realityCost = realityCost;
	}
	public BigDecimal getPayment() {
		return payment;
	}
	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}
	public OrderAcctVO getParent() {
		return parent;
	}
	public void setParent(OrderAcctVO parent) {
		this.parent = parent;
	}
}
