/*
 * Carries one project's cost figures for one month as a plain data object on top of GeneralDataVO:
 * a project reference, a month, a subject string and a set of BigDecimal figures. Nothing is
 * computed here, and every getter returns exactly what its setter last stored. No field has an
 * initializer, so every value starts as null. Each public string constant holds the exact name of
 * the field declared right after it, so a property can be referred to by its name as a string as
 * well as through its getter.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * Adds only the month cost fields and their accessors to GeneralDataVO and overrides none of its
 * methods.
 */
public class ProjectMonthCostVO extends GeneralDataVO {
	/** 项目名称 */
	public static final String PROJECT = "project";
	/** 项目预测成本的例VO */
	private ProjectVO project;
	/** 预测月份 */
	public static final String YEARMONTH = "yearMonth";
	/**
	 * A java.sql.Date keeps a full day, not just a year and month, so two records for the same
	 * month compare equal only if the same day was stored for both.
	 */
	private Date yearMonth;
	/** 预测默认值金额 */
	public static final String FINALCOSTAMOUNT = "finalCostAmount";
	/**
	 * Like every BigDecimal here, this starts as null, so a call such as
	 * getFinalCostAmount().add(x) on a fresh object throws NullPointerException; callers must
	 * check for null or substitute zero before doing arithmetic.
	 */
	private BigDecimal finalCostAmount;
	/** 预测科目名称 */
	public static final String SUBJECT = "subject";
	/**
	 * Held as free text rather than a reference object, so matching records by subject depends on
	 * exact string equality, including case and spacing.
	 */
	private String subject;
	/** 确定版预测成本默认值 */
	public static final String FINALCOST = "finalCost";
	private BigDecimal finalCost;
	/** 调整后的预测值 */
	public static final String MODIFYFINALCOST = "modifyFinalCost";
	/**
	 * Each value and its paired amount are independent fields: setting modifyFinalCostAmount
	 * changes neither modifyFinalCost nor finalCost, so any total that combines them must be
	 * worked out by the caller.
	 */
	private BigDecimal modifyFinalCost;
	/** 本月调整金额 */
	public static final String MODIFYFINALCOSTAMOUNT = "modifyFinalCostAmount";
	private BigDecimal modifyFinalCostAmount;
	/** 合同内甲供材调整预测成本默认值 */
	public static final String CONTRACTPLAN = "contractPlan";
	private BigDecimal contractPlan;
	/** 本月调整金额 */
	public static final String CONTRACTPLANAMOUNT = "contractPlanAmount";
	private BigDecimal contractPlanAmount;
	/** 合同内甲供材预测默认值 */
	public static final String MODIFYCONTRACTPLAN = "modifyContractPlan";
	private BigDecimal modifyContractPlan;
	/** 本月调整金额 */
	public static final String MODIFYCONTRACTPLANAMOUNT = "modifyContractPlanAmount";
	private BigDecimal modifyContractPlanAmount;
	/** 合同内甲供材实际发生默认值 */
	public static final String CONTRACT = "contract";
	private BigDecimal contract;
	/** 本月调整金额 */
	public static final String CONTRACTAMOUNT = "contractAmount";
	private BigDecimal contractAmount;
	/** 合同外甲供材预测默认值 */
	public static final String CONPLAN = "conPlan";
	private BigDecimal conPlan;
	/** 本月调整金额 */
	public static final String CONPLANAMOUNT = "conPlanAmount";
	private BigDecimal conPlanAmount;
	/** 合同外甲供材设计变更引发预测默认值 */
	public static final String PREDICTCHANGE = "predictChange";
	private BigDecimal predictChange;
	/** 本月调整金额 */
	public static final String PREDICTCHANGEAMOUNT = "predictChangeAmount";
	private BigDecimal predictChangeAmount;
	/** 合同外甲供材结算 */
	public static final String SETTLE = "settle";
	private BigDecimal settle;
	/** 合同内设计变更引发甲供材成本默认值 */
	public static final String CONTRACTCHANGE = "contractChange";
	private BigDecimal contractChange;
	/** 本月调整金额 */
	public static final String CONTRACTCHANGEAMOUNT = "contractChangeAmount";
	private BigDecimal contractChangeAmount;
	/** 本月调整金额 */
	public static final String SETTLEAMOUNT = "settleAmount";
	/**
	 * SETTLEAMOUNT is declared after the contractChange pair rather than beside settle, but it
	 * still names settleAmount; the order of declaration has no effect on the property names.
	 */
	private BigDecimal settleAmount;
	/** 暂估价结算值默认值 */
	public static final String CONSETTLE = "conSettle";
	private BigDecimal conSettle;
	/** 本月调整金额 */
	public static final String CONSETTLEAMOUNT = "conSettleAmount";
	private BigDecimal conSettleAmount;
	/** 结算值调整金额 */
	public static final String CONSETTLEADJUSTAMT = "conSettleAdjustAmt";
	/**
	 * This name ends in Amt rather than Amount, so code that builds property names by appending
	 * Amount to a base name will not find it; use the CONSETTLEADJUSTAMT constant instead.
	 */
	private BigDecimal conSettleAdjustAmt;
	/** 暂估价之暂估价（已支付审计后结算费用） */
	public static final String CONPAY = "conPay";
	private BigDecimal conPay;
	/** 暂估价之暂估价（未支付） */
	public static final String NONCONPAY = "nonConPay";
	private BigDecimal nonConPay;
	/** 暂估价之结算值 */
	public static final String CONSETTLEADJUST = "conSettleAdjust";
	private BigDecimal conSettleAdjust;
	/** 动态成本默认值 */
	public static final String DYNAMICCOST = "dynamicCost";
	private BigDecimal dynamicCost;
	/** 资金节约额 */
	public static final String SAVEOVER = "saveOver";
	/**
	 * Stored exactly as given, not derived from dynamicCost or any other field here, so its sign
	 * and size are whatever the caller set.
	 */
	private BigDecimal saveOver;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		// Stores the caller's ProjectVO reference itself, so later changes to that object show
		// through getProject. The BigDecimal setters share references in the same way, which is
		// harmless because BigDecimal is immutable.
		this.project = project;
	}

	public Date getYearMonth() {
		return yearMonth;
	}

	public void setYearMonth(Date yearMonth) {
		// java.sql.Date is mutable and the reference is kept as passed, so a caller that changes
		// its Date afterwards also changes this record's month.
		this.yearMonth = yearMonth;
	}

	public BigDecimal getFinalCostAmount() {
		return finalCostAmount;
	}

	public void setFinalCostAmount(BigDecimal finalCostAmount) {
		this.finalCostAmount = finalCostAmount;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public BigDecimal getFinalCost() {
		return finalCost;
	}

	public void setFinalCost(BigDecimal finalCost) {
		this.finalCost = finalCost;
	}

	public BigDecimal getModifyFinalCost() {
		return modifyFinalCost;
	}

	public void setModifyFinalCost(BigDecimal modifyFinalCost) {
		this.modifyFinalCost = modifyFinalCost;
	}

	public BigDecimal getModifyFinalCostAmount() {
		return modifyFinalCostAmount;
	}

	public void setModifyFinalCostAmount(BigDecimal modifyFinalCostAmount) {
		this.modifyFinalCostAmount = modifyFinalCostAmount;
	}

	public BigDecimal getContractPlan() {
		return contractPlan;
	}

	public void setContractPlan(BigDecimal contractPlan) {
		this.contractPlan = contractPlan;
	}

	public BigDecimal getContractPlanAmount() {
		return contractPlanAmount;
	}

	public void setContractPlanAmount(BigDecimal contractPlanAmount) {
		this.contractPlanAmount = contractPlanAmount;
	}

	public BigDecimal getModifyContractPlan() {
		return modifyContractPlan;
	}

	public void setModifyContractPlan(BigDecimal modifyContractPlan) {
		this.modifyContractPlan = modifyContractPlan;
	}

	public BigDecimal getModifyContractPlanAmount() {
		return modifyContractPlanAmount;
	}

	public void setModifyContractPlanAmount(BigDecimal modifyContractPlanAmount) {
		this.modifyContractPlanAmount = modifyContractPlanAmount;
	}

	public BigDecimal getContract() {
		return contract;
	}

	public void setContract(BigDecimal contract) {
		this.contract = contract;
	}

	public BigDecimal getContractAmount() {
		return contractAmount;
	}

	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}

	public BigDecimal getConPlan() {
		return conPlan;
	}

	public void setConPlan(BigDecimal conPlan) {
		this.conPlan = conPlan;
	}

	public BigDecimal getConPlanAmount() {
		return conPlanAmount;
	}

	public void setConPlanAmount(BigDecimal conPlanAmount) {
		this.conPlanAmount = conPlanAmount;
	}

	public BigDecimal getPredictChange() {
		return predictChange;
	}

	public void setPredictChange(BigDecimal predictChange) {
		this.predictChange = predictChange;
	}

	public BigDecimal getPredictChangeAmount() {
		return predictChangeAmount;
	}

	public void setPredictChangeAmount(BigDecimal predictChangeAmount) {
		this.predictChangeAmount = predictChangeAmount;
	}

	public BigDecimal getSettle() {
		return settle;
	}

	public void setSettle(BigDecimal settle) {
		this.settle = settle;
	}

	public BigDecimal getContractChange() {
		return contractChange;
	}

	public void setContractChange(BigDecimal contractChange) {
		this.contractChange = contractChange;
	}

	public BigDecimal getContractChangeAmount() {
		return contractChangeAmount;
	}

	public void setContractChangeAmount(BigDecimal contractChangeAmount) {
		this.contractChangeAmount = contractChangeAmount;
	}

	public BigDecimal getSettleAmount() {
		return settleAmount;
	}

	public void setSettleAmount(BigDecimal settleAmount) {
		this.settleAmount = settleAmount;
	}

	public BigDecimal getConSettle() {
		return conSettle;
	}

	public void setConSettle(BigDecimal conSettle) {
		this.conSettle = conSettle;
	}

	public BigDecimal getConSettleAmount() {
		return conSettleAmount;
	}

	public void setConSettleAmount(BigDecimal conSettleAmount) {
		this.conSettleAmount = conSettleAmount;
	}

	public BigDecimal getConSettleAdjustAmt() {
		return conSettleAdjustAmt;
	}

	public void setConSettleAdjustAmt(BigDecimal conSettleAdjustAmt) {
		this.conSettleAdjustAmt = conSettleAdjustAmt;
	}

	public BigDecimal getConPay() {
		return conPay;
	}

	public void setConPay(BigDecimal conPay) {
		this.conPay = conPay;
	}

	public BigDecimal getNonConPay() {
		return nonConPay;
	}

	public void setNonConPay(BigDecimal nonConPay) {
		this.nonConPay = nonConPay;
	}

	public BigDecimal getConSettleAdjust() {
		return conSettleAdjust;
	}

	public void setConSettleAdjust(BigDecimal conSettleAdjust) {
		this.conSettleAdjust = conSettleAdjust;
	}

	public BigDecimal getDynamicCost() {
		return dynamicCost;
	}

	/**
	 * A plain assignment with no checks: null, negative values and any scale are accepted and kept
	 * unchanged. Because BigDecimal.equals also compares scale, a stored 1.0 does not equal 1.00.
	 */
	public void setDynamicCost(BigDecimal dynamicCost) {
		this.dynamicCost = dynamicCost;
	}

	public BigDecimal getSaveOver() {
		return saveOver;
	}

	public void setSaveOver(BigDecimal saveOver) {
		this.saveOver = saveOver;
	}

}
