/*
 * Holds one cost item's figures within a cost registration, linked to its CostDataVO header
 * through parent. Three getters derive values instead of returning fields: getNewCost falls back
 * to cost, getAdjustment subtracts cost from that result, and getDynamicCost falls back to
 * contractPlan + order + fee. Because getAdjustment goes through getNewCost, a line whose newCost
 * is unset or zero always reports an adjustment of zero. The string constants give each property's
 * name as the getters and setters use it.
 */
package org.evlaren.operationmanagement.costline.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

/**
 * <p>　　Description:成本款项明细VO类
 */
public class CostDataLineVO extends HdVoucherDetailVO{
	/**成本款项*/
	public static final String COSTITEM="costItem"; 
	private ProjectAccountLineVO costItem;
	/**原预算*/
	public static final String COST="cost"; 
	private BigDecimal cost;
	/**调整金额*/
	public static final String ADJUSTMENT="adjustment"; 
	/**最新金额,未设置或为零时取原预算*/
	public BigDecimal getNewCost(){
		// compareTo ignores scale, so any zero, including a stored 0.00, falls back here.
		if(newCost==null || newCost.compareTo(BigDecimal.ZERO)==0){
			// May itself return null when cost is unset; getAdjustment then treats it as zero.
			return this.getCost();
		}else{
			return this.newCost;
		}
	}
	public static final String NEWCOST="newCost"; 
	/**
	 * Stored value only; read it through getNewCost, which puts cost in place of null or zero.
	 */
	private BigDecimal newCost;
	/**动态成本*/
	public static final String DYNAMICCOST="dynamicCost"; 
	private BigDecimal dynamicCost;
	/**合同计划*/
	public static final String CONTRACTPLAN="contractPlan"; 
	private BigDecimal contractPlan;
	/**订单*/
	public static final String ORDER="order"; 
	private BigDecimal order;
	/**费用*/
	public static final String FEE="fee"; 
	private BigDecimal fee;
	/**实发成本*/
	public static final String REALITYCOST="realityCost"; 
	private BigDecimal realityCost;
	/**实付成本*/
	public static final String PAYMENT="payment"; 
	private BigDecimal payment;
	/**单据头*/
	public static final String PARENT="parent"; 
	private CostDataVO parent;
	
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
	public BigDecimal getAdjustment() {
		// Example: cost 100 and newCost 120 give 20, while cost 100 and newCost 0 give 100 - 100 =
		// 0, not -100, because of the fallback in getNewCost.
		BigDecimal n = this.getNewCost()==null?BigDecimal.ZERO:this.getNewCost();
		BigDecimal c = this.getCost()==null?BigDecimal.ZERO:this.getCost();
		return n.subtract(c);
	}
	/**
	 * Adjustment is always derived from newCost and cost, so the argument is not stored.
	 */
	public void setAdjustment(BigDecimal adjustment) {
	}
	public void setNewCost(BigDecimal newCost) {
		this.newCost = newCost;
	}
	
	/**未设置或为零时按合同计划+订单+费用计算*/
	public BigDecimal getDynamicCost() {
		// The same scale rule as in getNewCost applies: a stored 0.00 is recomputed like any
		// other zero.
		if(dynamicCost==null || dynamicCost.compareTo(BigDecimal.ZERO)==0){
			// Missing parts count as zero, so contractPlan 50, order unset and fee 5 give 55.
			BigDecimal cp = this.getContractPlan()==null?BigDecimal.ZERO:this.getContractPlan();
			BigDecimal o = this.getOrder()==null?BigDecimal.ZERO:this.getOrder();
			BigDecimal f = this.getFee()==null?BigDecimal.ZERO:this.getFee();
			return cp.add(o).add(f);
		}else{
			return this.dynamicCost;
		}
	}
	public void setDynamicCost(BigDecimal dynamicCost) {
		// Setting zero here does not pin the value at zero, because the getter then recomputes it
		// from the three parts.
		this.dynamicCost = dynamicCost;
	}
	public BigDecimal getContractPlan() {
		return contractPlan;
	}
	public void setContractPlan(BigDecimal contractPlan) {
		this.contractPlan = contractPlan;
	}
	public BigDecimal getOrder() {
		return order;
	}
	public void setOrder(BigDecimal order) {
		this.order = order;
	}
	public BigDecimal getFee() {
		return fee;
	}
	public void setFee(BigDecimal fee) {
		this.fee = fee;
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
	public CostDataVO getParent() {
		return parent;
	}
	public void setParent(CostDataVO parent) {
		// Only this back reference is set; the header's line collection is not changed by this
		// call.
		this.parent = parent;
	}
}
