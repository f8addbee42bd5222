/*
 * Holds one contract-plan line of a DecideMarkedVO: the project, the plan and surplus amounts, the
 * proposed award amount, and the contract plan given both as an oid and as a separate string. Each
 * public String constant spells the name of the field declared after it. The owning voucher is
 * reached through parent, and accessors only read or write fields, with no checks or derived
 * values.
 */
package org.evlaren.purchasemanagement.tendermanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class DecideMarkedContractPlanLineVO extends HdVoucherDetailVO {


	/** 项目 */
	public static final String PROJECT = "project";
	/**
	 * 项目
	 */
	private ProjectVO project;
	/** 涉及金额 */
	public static final String PLANAMOUNT = "planAmount";
	/**
	 * Starts at zero, as do surplusAmount and amount, so a fresh line reads 0 rather than null;
	 * the setters store whatever they receive, including null.
	 */
	private BigDecimal planAmount = BigDecimal.ZERO;

	/** 剩余金额 */
	public static final String SURPLUSAMOUNT = "surplusAmount";
	private BigDecimal surplusAmount = BigDecimal.ZERO;

	/** 拟中标金额 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount = BigDecimal.ZERO;

	/** 合同计划行oid */
	public static final String CONTRACTPLANOID = "contractPlanOid";
	/**
	 * Kept separately from contractPlan below; setting one never updates the other.
	 */
	private String contractPlanOid;

	/** 合同计划 */
	public static final String CONTRACTPLAN = "contractPlan";
	private String contractPlan;






	/**
	 * Back-reference to the owning voucher; unlike the other fields it has no name constant.
	 */
	private DecideMarkedVO parent;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public BigDecimal getPlanAmount() {
		return planAmount;
	}

	public void setPlanAmount(BigDecimal planAmount) {
		this.planAmount = planAmount;
	}

	public BigDecimal getSurplusAmount() {
		return surplusAmount;
	}

	public void setSurplusAmount(BigDecimal surplusAmount) {
		this.surplusAmount = surplusAmount;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getContractPlanOid() {
		return contractPlanOid;
	}

	public void setContractPlanOid(String contractPlanOid) {
		this.contractPlanOid = contractPlanOid;
	}

	public DecideMarkedVO getParent() {
		return parent;
	}

	public void setParent(DecideMarkedVO parent) {
		this.parent = parent;
	}

	public String getContractPlan() {
		return contractPlan;
	}

	public void setContractPlan(String contractPlan) {
		this.contractPlan = contractPlan;
	}



}
