/*
 * Holds one payment-plan line of a contract plan book: a planned date, a payment ratio, an amount,
 * a money-name reference and a remark, plus a link back to the owning book. The ratio and the
 * amount are stored separately, and neither is computed from the other here.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

public class ContractPlanBookPayPlanLineVO extends HdVoucherDetailVO {

	/**
	 * 计划日期
	 */
	public static final String PLANDATE = "planDate";
	//辅助字段计划日期
	private Date planDate;
	public Date getPlanDate(){
		return planDate;
	}
	public void setPlanDate(Date planDate){
		this.planDate = planDate;
	}
	
	/**
	 * 计划付款比例
	 */
	public static final String PLANSCALE = "planScale";
	//辅助字段计划付款比例
	private BigDecimal planScale;
	public BigDecimal getPlanScale(){
		return planScale;
	}
	public void setPlanScale(BigDecimal planScale){
		this.planScale = planScale;
	}
	
	/**
	 * 计划付款金额
	 */
	public static final String PLANAMOUNT = "planAmount";
	//辅助字段计划付款金额
	private BigDecimal planAmount;
	public BigDecimal getPlanAmount(){
		return planAmount;
	}
	public void setPlanAmount(BigDecimal planAmount){
		this.planAmount = planAmount;
	}
	
	/**
	 * 款项名称
	 */
	public static final String MONEYNAME = "moneyName";
	//辅助字段款项名称
	private MoneyNameVO moneyName;
	public MoneyNameVO getMoneyName(){
		return moneyName;
	}
	public void setMoneyName(MoneyNameVO moneyName){
		this.moneyName = moneyName;
	}
	
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	//辅助字段备注
	private String remark;
	public String getRemark(){
		return remark;
	}
	public void setRemark(String remark){
		this.remark = remark;
	}

	/**
	 * Back reference to the owning book. It is set explicitly and is not kept in step with the
	 * book's line collection by this class.
	 */
	private ContractPlanBookVO parent;
	public ContractPlanBookVO getParent() {
		return parent;
	}
	public void setParent(ContractPlanBookVO parent) {
		this.parent = parent;
	}
}
