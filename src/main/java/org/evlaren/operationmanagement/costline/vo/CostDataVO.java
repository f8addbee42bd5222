/*
 * Holds the header totals of a cost registration, with its CostDataLineVO rows kept in the
 * inherited line storage under the key "costDataLine". Most amounts are plain stored fields, and
 * only adjustment and occurredCost are computed on read; their setters discard the argument.
 * Unlike CostDataLineVO, getNewCost and getDynamicCost here return the stored field with no
 * fallback.
 */
package org.evlaren.operationmanagement.costline.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * <p>　　Description:成本数据登记VO类
 */
public class CostDataVO extends PHDVoucherVO {
	
	/**项目名称(获取项目领域的项目名称,项目主表的ID)*/
	public static final String PROJECT="project";
	/**项目费用*/
	public static final String COST="cost";
	private BigDecimal cost;
	/**调整金额*/
	public static final String ADJUSTMENT="adjustment";
	/**动态成本*/
	public static final String DYNAMICCOST="dynamicCost";
	private BigDecimal dynamicCost;
	/**合同计划*/
	public static final String CONTRACTPLAN="contractPlan";
	private BigDecimal contractPlan;
	/**最新成本*/
	public static final String NEWCOST="newCost";
	private BigDecimal newCost;
	/**订单*/
	public static final String ORDER="order";
	private BigDecimal order;
	/**费用*/
	public static final String FEE="fee";
	private BigDecimal fee;
	/**发生成本*/
	public static final String OCCURREDCOST="occurredCost";
	/**实发成本*/
	public static final String REALITYCOST="realityCost";
	private BigDecimal realityCost;
	/**实付成本*/
	public static final String PAYMENT="payment";
	private BigDecimal payment;
	/**汇总日期*/
	public static final String GATHERDATE="gatherDate";
	private Date gatherDate;
	/**处理部门*/
	public static final String HANDLEDEPT="handleDept";
	private DepartmentVO handleDept;
	
	
	public Collection getCostDataLine() {
		// The getter and setter must use the same key string, or lines written by one are not
		// found by the other.
		return super.getLine("costDataLine");
	}
	public void setCostDataLine(Collection costDataLine) {
		setLine("costDataLine", costDataLine);
	}
	
	public BigDecimal getCost() {
		return cost;
	}
	public void setCost(BigDecimal cost) {
		this.cost = cost;
	}
	public BigDecimal getAdjustment() {
		BigDecimal n = this.getNewCost()==null?BigDecimal.ZERO:this.getNewCost();
		BigDecimal c = this.getCost()==null?BigDecimal.ZERO:this.getCost();
		// Nulls count as zero and newCost has no fallback to cost here. So cost 100 with newCost
		// unset gives -100, and cost 100 with newCost 80 gives -20.
		return n.subtract(c);
	}
	/**
	 * Adjustment is derived on every read, so nothing is stored.
	 */
	public void setAdjustment(BigDecimal adjustment) {
	}
	public BigDecimal getDynamicCost() {
		return dynamicCost;
	}
	public void setDynamicCost(BigDecimal dynamicCost) {
		this.dynamicCost = dynamicCost;
	}
	public BigDecimal getContractPlan() {
		return contractPlan;
	}
	public void setContractPlan(BigDecimal contractPlan) {
		this.contractPlan = contractPlan;
	}
	public BigDecimal getNewCost() {
		return newCost;
	}
	public void setNewCost(BigDecimal newCost) {
		this.newCost = newCost;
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
	public BigDecimal getOccurredCost() {
		BigDecimal o = this.getOrder()==null?BigDecimal.ZERO:this.getOrder();
		BigDecimal f = this.getFee()==null?BigDecimal.ZERO:this.getFee();
		// Sum of order and fee with nulls counted as zero: order 300 with fee unset gives 300.
		// realityCost and payment are not included.
		return o.add(f);
	}
	/**
	 * Derived from order and fee, so the argument is ignored.
	 */
	public void setOccurredCost(BigDecimal occurredCost) {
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
	public Date getGatherDate() {
		return gatherDate;
	}
	public void setGatherDate(Date gatherDate) {
		this.gatherDate = gatherDate;
	}
	public DepartmentVO getHandleDept() {
		return handleDept;
	}
	public void setHandleDept(DepartmentVO handleDept) {
		this.handleDept = handleDept;
	}
}
