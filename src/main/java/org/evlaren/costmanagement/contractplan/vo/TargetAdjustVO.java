/*
 * Represents one node of an adjusted target cost tree, implementing ITargetVO with private fields
 * plus afterAdjust. It has two upward links: parentNode points to a node of the same type, and
 * parent points to the owning ContractPlanAdjustVO. Its child rows, breakdown adjust lines and
 * payment plan adjust lines, are kept in the inherited line store under fixed keys rather than in
 * fields. The four adjustment and balance getters never return null, while code, name, amount and
 * afterAdjust can.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 合同分解调整目标成本VO（子）
 *
 */
public class  TargetAdjustVO extends HdVoucherDetailVO implements ITargetVO{
	/** 合同分解调整类别编码 **/
	public static final String CODE = "code";
	private String code;
	/** 合同分解调整类别名称 **/
	public static final String NAME = "name";
	private String name;
	/** 金额 **/
	public static final String AMOUNT = "amount";
	private java.math.BigDecimal amount;
	/** 分解后金额 **/
	public static final String AFTERADJUST = "afterAdjust";
	private java.math.BigDecimal afterAdjust;
	
	/** 目标成本名称拼接**/
	public static final String STRUID = "struId";
	private String struId;
	/** 是否叶子节点**/
	public static final String LEAF = "leaf";
	private boolean leaf;
	/** 采购方式 **/
	public static final String PURCHASEWAY = "purchaseWay";
	/**
	 * -1 marks that no purchase way has been chosen; a new node reports -1 until setPurchaseWay
	 * runs.
	 */
	private short purchaseWay = -1;
	/** 采购部门 **/
	public static final String PURCHASEDEPT = "purchaseDept";
	private DepartmentVO purchaseDept;
	/** 合同金额调整 **/
	public static final String CONTRACTALTERATIONAMOUNT = "contractAlterationAmount";
	private java.math.BigDecimal contractAlterationAmount;
	/** 计划余额 **/
	public static final String PLANBALANCE = "planBalance";
	private java.math.BigDecimal planBalance;
	/** 合同金额 **/
	public static final String CONTRACTAMOUNT = "contractAmount";
	private java.math.BigDecimal contractAmount;
	/** 计划预算调整金额 **/
	public static final String ALTERATIONAMOUNT = "alterationAmount";
	private java.math.BigDecimal alterationAmount;
	/** 备注 **/
	public static final String REMARK = "remark";
	private String remark;
	/** 项目目标成本预结算书行 **/
	public static final String PLANBOOKREL = "planBookRel";
	private String planBookRel;
	/** 执行情况:0 未执行 1正在执行 2 已执行完毕 **/
	public static final String EXECUTESTATUS = "executeStatus";
	/**
	 * Starts at -1, the not-set code listed in ITargetVO, so a new node counts as neither
	 * unexecuted (0) nor executing (1).
	 */
	private short executeStatus = -1;
	/** 分解目标 **/
	public static final String PARENTNODE = "parentNode";
	/**
	 * Link to another TargetAdjustVO one level up in the node tree. It is kept apart from parent,
	 * which holds the ContractPlanAdjustVO header.
	 */
	private TargetAdjustVO parentNode;
	@Override
	public String getCode() {
		return code;
	}
	@Override
	public void setCode(String code) {
		this.code = code;
	}
	@Override
	public String getName() {
		return name;
	}
	@Override
	public void setName(String name) {
		this.name = name;
	}
	@Override
	public java.math.BigDecimal getAmount() {
		return amount;
	}
	@Override
	public void setAmount(java.math.BigDecimal amount) {
		this.amount = amount;
	}
	public java.math.BigDecimal getAfterAdjust() {
		return afterAdjust;
	}
	public void setAfterAdjust(java.math.BigDecimal afterAdjust) {
		this.afterAdjust = afterAdjust;
	}
	@Override
	public String getStruId() {
		return struId;
	}
	@Override
	public void setStruId(String struId) {
		this.struId = struId;
	}
	@Override
	public boolean isLeaf() {
		return leaf;
	}
	@Override
	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
	@Override
	public short getPurchaseWay() {
		return purchaseWay;
	}
	@Override
	public void setPurchaseWay(short purchaseWay) {
		this.purchaseWay = purchaseWay;
	}
	@Override
	public DepartmentVO getPurchaseDept() {
		return purchaseDept;
	}
	@Override
	public void setPurchaseDept(DepartmentVO purchaseDept) {
		this.purchaseDept = purchaseDept;
	}
	@Override
	public java.math.BigDecimal getContractAlterationAmount() {
		// Returns BigDecimal.ZERO when the field is null so that sums need no null check. The
		// stored field stays null. ZERO has scale 0, not the two places that TargetResolveAdjustVO
		// returns.
		return contractAlterationAmount==null?BigDecimal.ZERO:contractAlterationAmount;
	}
	@Override
	public void setContractAlterationAmount(
			java.math.BigDecimal contractAlterationAmount) {
		this.contractAlterationAmount = contractAlterationAmount; 
	}
	@Override
	public java.math.BigDecimal getPlanBalance() {
		// Same null-to-zero rule as getContractAlterationAmount; the contract amount and
		// alteration amount getters below follow it as well.
		return planBalance==null?BigDecimal.ZERO:planBalance;
	}
	@Override
	public void setPlanBalance(java.math.BigDecimal planBalance) {
		this.planBalance = planBalance;
	}
	@Override
	public java.math.BigDecimal getContractAmount() {
		return contractAmount==null?BigDecimal.ZERO:contractAmount;
	}
	@Override
	public void setContractAmount(java.math.BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}
	@Override
	public java.math.BigDecimal getAlterationAmount() {
		return alterationAmount==null?BigDecimal.ZERO:alterationAmount;
	}
	@Override
	public void setAlterationAmount(java.math.BigDecimal alterationAmount) {
		this.alterationAmount = alterationAmount;
	}
	@Override
	public String getRemark() {
		return remark;
	}
	@Override
	public void setRemark(String remark) {
		this.remark = remark;
	}
	@Override
	public String getPlanBookRel() {
		return planBookRel;
	}
	@Override
	public void setPlanBookRel(String planBookRel) {
		this.planBookRel = planBookRel;
	}
	@Override
	public short getExecuteStatus() {
		return executeStatus;
	}
	@Override
	public void setExecuteStatus(short executeStatus) {
		this.executeStatus = executeStatus;
	}
	public TargetAdjustVO getParentNode() {
		return parentNode;
	}
	public void setParentNode(TargetAdjustVO parentNode) {
		this.parentNode = parentNode;
	}
	
	/**
	 * Breakdown adjust rows are read from the inherited line store under "targetResolveAdjust";
	 * the setter writes under the same key, and the two must match.
	 */
	public java.util.Collection getTargetResolveAdjust() {
		return super.getLine("targetResolveAdjust");
	}
	public void setTargetResolveAdjust(java.util.Collection targetResolveAdjust) {
		setLine("targetResolveAdjust",targetResolveAdjust);
	}
	
	/**
	 * Payment plan adjust rows are stored the same way, under the key "targetPayPlanLineAdjust".
	 */
	public java.util.Collection getTargetPayPlanLineAdjust() {
		return super.getLine("targetPayPlanLineAdjust");
	}
	public void setTargetPayPlanLineAdjust(java.util.Collection targetPayPlanLineAdjust){
		setLine("targetPayPlanLineAdjust",targetPayPlanLineAdjust);
	}
	
	/**
	 * The header voucher this node belongs to. It is set separately from parentNode, and this
	 * class does not keep the two in step.
	 */
	private ContractPlanAdjustVO parent;
	public ContractPlanAdjustVO getParent() {
		return parent;
	}
	public void setParent(ContractPlanAdjustVO parent) {
		this.parent = parent;
	}
}
