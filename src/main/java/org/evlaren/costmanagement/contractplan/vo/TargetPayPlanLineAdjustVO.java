/*
 * Holds one payment plan row for an adjusted target node: planned date, currency, payment scale,
 * amount and remark, plus a parent link to its TargetAdjustVO. It has the same fields as
 * TargetPayPlanLineVO and differs only in the parent type. A field added to one class is therefore
 * not present in the other.
 */
package org.evlaren.costmanagement.contractplan.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

/**
 *目标成本付款计划表体（子） TargetPayPlanLineAdjustVO
 */

public class TargetPayPlanLineAdjustVO extends HdVoucherDetailVO{
	/** 付款日期 **/
	public static final String PLANDATE="planDate";
	private java.sql.Date planDate;
	/** 付款币种 **/
	public static final String MONEYNAME="moneyName";
	private MoneyNameVO moneyName;
	/** 付款比例 **/
	public static final String PLANSCALE="planScale";
	/**
	 * No link between planScale and planAmount is computed here; setting one leaves the other as
	 * it was.
	 */
	private java.math.BigDecimal planScale;
	/** 付款金额 **/
	public static final String PLANAMOUNT="planAmount";
	private java.math.BigDecimal planAmount;
	/** 备注 **/
	public static final String REMARK="remark";
	private String remark;
	
	public java.sql.Date getPlanDate(){
		return planDate;
	}
	public void setPlanDate(java.sql.Date planDate){
		this.planDate = planDate;
	}
	public MoneyNameVO getMoneyName(){
		return moneyName;
	}
	public void setMoneyName(MoneyNameVO moneyName){
		this.moneyName = moneyName;
	}
	    
	public java.math.BigDecimal getPlanScale(){
		return planScale;
	}
	public void setPlanScale(java.math.BigDecimal planScale){
		this.planScale = planScale;
	}
	public java.math.BigDecimal getPlanAmount(){
		return planAmount;
	}
	public void setPlanAmount(java.math.BigDecimal planAmount){
		this.planAmount = planAmount;
	}
	public String getRemark(){
		return remark;
	}
	public void setRemark(String remark){
		this.remark = remark;
	}
	
	/**
	 * The owning node. Nothing in this class adds the row to that node's "targetPayPlanLineAdjust"
	 * line set, so the caller sets both sides.
	 */
	private TargetAdjustVO parent;
	public TargetAdjustVO getParent() {
		return parent;
	}
	public void setParent(TargetAdjustVO parent) {
		this.parent = parent;
	}
}
