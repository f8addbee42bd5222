/*
 * Holds one row of an order change entry, pairing a cost item with an amount and linking to its
 * OrderChangeAcctVO header through parent; every accessor reads or writes a field directly.
 */
package org.evlaren.operationmanagement.costline.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * <p>　　Description:订单变更台账明细VO类
 */
public class OrderChangeAcctLineVO extends HdVoucherDetailVO{
	
	/**成本款项*/
	public static final String COSTITEM="costItem";
	private ProjectAccountLineVO costItem;
	/**金额*/
	public static final String COST="cost";
	/**
	 * Stored as given; nothing here ties it to the header's money or changeMoney.
	 */
	private BigDecimal cost;
	/**单据头*/
	public static final String PARENT="parent"; 
	private OrderChangeAcctVO parent;
	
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
	public OrderChangeAcctVO getParent() {
		return parent;
	}
	public void setParent(OrderChangeAcctVO parent) {
		this.parent = parent;
	}
	
}
