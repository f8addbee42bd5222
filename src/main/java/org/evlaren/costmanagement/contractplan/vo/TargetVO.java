/*
 * Holds one node of a contract plan's target breakdown: subject code and name, contract type,
 * project, purchase method and department, and several plan and adjustment amounts, with public
 * string constants naming the properties. Nodes link into a tree through parentNode, with leaf and
 * struId describing their place, while parent points to the owning ContractPlanVO. Target-resolve
 * lines and pay-plan lines are kept in the HdVoucherDetailVO base class under string keys through
 * getLine and setLine. Each BigDecimal getter replaces null with BigDecimal.ZERO, but unlike
 * TargetResolveVO it does no rounding.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectContractTypeVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 合约规划-目标分解。
 * 
 */
public class TargetVO extends HdVoucherDetailVO implements ITargetVO {

	// 金额
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	// 合同类型
	public static final String CONTRACTTYPE = "contractType";
	private ProjectContractTypeVO contractType;

	// 工程
	public static final String PROJECT = "project";
	private ProjectVO project;

	// 科目编码 code
	public static final String CODE = "code";
	private String code;

	// 科目名称 name
	public static final String NAME = "name";
	private String name;

	// 是否是叶子节点 leaf
	public static final String LEAF = "leaf";
	private boolean leaf;

	// 结构id struId
	public static final String STRUID = "struId";
	private String struId;

	// 父节点 parentnode
	public static final String PARENTNODE = "parentNode";
	/**
	 * Points to another TargetVO in the same breakdown, unlike parent, which points to the
	 * ContractPlanVO.
	 */
	private TargetVO parentNode;

	// 采购方式 purchaseWay
	public static final String PURCHASEWAY = "purchaseWay";
	/**
	 * Starts at -1 and keeps that value until setPurchaseWay is called.
	 */
	private short purchaseWay = -1;

	// 采购部门 purchaseDept
	public static final String PURCHASEDEPT = "purchaseDept";
	private DepartmentVO purchaseDept;

	// 建议调整金额 alterationAmount
	public static final String ALTERATIONAMOUNT = "alterationAmount";
	private BigDecimal alterationAmount;

	// 合约调整值-最终目标值 contractAlterationAmount
	public static final String CONTRACTALTERATIONAMOUNT = "contractAlterationAmount";
	private BigDecimal contractAlterationAmount;

	// 可用计划 planBalance
	public static final String PLANBALANCE = "planBalance";
	private BigDecimal planBalance;

	// 合约与建议差值 contractAmount
	public static final String CONTRACTAMOUNT = "contractAmount";
	private BigDecimal contractAmount;

	// 备注说明 remark
	public static final String REMARK = "remark";
	private String remark;

	// 便不关联处理 planBookRel
	public static final String PLANBOOKREL = "planBookRel";
	private String planBookRel;

	// 执行状态 executeStatus
	public static final String EXECUTESTATUS = "executeStatus";
	/**
	 * Both status fields start at -1. setExecuteStatus never touches oldExecuteStatus, so a caller
	 * that needs the earlier status must copy it over itself before changing executeStatus.
	 */
	private short executeStatus = -1;

	// 更改前的执行状态
	public static final String OLDEXECUTESTATUS = "oldExecuteStatus";
	private short oldExecuteStatus = -1;

	public short getOldExecuteStatus() {
		return oldExecuteStatus;
	}

	public void setOldExecuteStatus(short oldExecuteStatus) {
		this.oldExecuteStatus = oldExecuteStatus;
	}

	/**
	 * Read through getOldAmount, which turns null into zero like the other amount getters.
	 */
	public static final String OLDAMOUNT = "oldAmount";
	private BigDecimal oldAmount;

	/**
	 * Null is read as zero, so sums such as getAmount().add(x) work on unset nodes. The ZERO
	 * returned has scale 0, so an unset node and one set to 0.00 compare equal with compareTo but
	 * not with equals.
	 */
	public BigDecimal getAmount() {
		return amount == null ? BigDecimal.ZERO : amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public ProjectContractTypeVO getContractType() {
		return contractType;
	}

	public void setContractType(ProjectContractTypeVO contractType) {
		this.contractType = contractType;
	}

	/**
	 * Stored by the base class under the key "targetResolve"; the getter and setter must use the
	 * same key string.
	 */
	public Collection getTargetResolve() {
		return super.getLine("targetResolve");
	}

	public void setTargetResolve(Collection targetResolve) {
		setLine("targetResolve", targetResolve);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * A plain boolean, so it reads false until setLeaf(true) is called.
	 */
	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}

	public String getStruId() {
		return struId;
	}

	public void setStruId(String struId) {
		this.struId = struId;
	}

	public TargetVO getParentNode() {
		return parentNode;
	}

	public void setParentNode(TargetVO parentNode) {
		this.parentNode = parentNode;
	}

	public short getPurchaseWay() {
		return purchaseWay;
	}

	public void setPurchaseWay(short purchaseWay) {
		this.purchaseWay = purchaseWay;
	}

	public DepartmentVO getPurchaseDept() {
		return purchaseDept;
	}

	public void setPurchaseDept(DepartmentVO purchaseDept) {
		this.purchaseDept = purchaseDept;
	}

	/**
	 * Like every amount getter in this class, returns BigDecimal.ZERO rather than null when unset.
	 */
	public BigDecimal getAlterationAmount() {
		return alterationAmount == null ? BigDecimal.ZERO : alterationAmount;
	}

	public void setAlterationAmount(BigDecimal alterationAmount) {
		this.alterationAmount = alterationAmount;
	}

	public BigDecimal getContractAlterationAmount() {
		return contractAlterationAmount == null ? BigDecimal.ZERO : contractAlterationAmount;
	}

	public void setContractAlterationAmount(BigDecimal contractAlterationAmount) {
		this.contractAlterationAmount = contractAlterationAmount;
	}

	public BigDecimal getPlanBalance() {
		return planBalance == null ? BigDecimal.ZERO : planBalance;
	}

	public void setPlanBalance(BigDecimal planBalance) {
		this.planBalance = planBalance;
	}

	public BigDecimal getContractAmount() {
		return contractAmount == null ? BigDecimal.ZERO : contractAmount;
	}

	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPlanBookRel() {
		return planBookRel;
	}

	public void setPlanBookRel(String planBookRel) {
		this.planBookRel = planBookRel;
	}

	public short getExecuteStatus() {
		return executeStatus;
	}

	public void setExecuteStatus(short executeStatus) {
		this.executeStatus = executeStatus;
	}

	/**
	 * Kept under the separate key "targetPayPlanLine", so pay-plan lines never mix with
	 * target-resolve lines.
	 */
	public Collection getTargetPayPlanLine() {
		return super.getLine("targetPayPlanLine");
	}

	public void setTargetPayPlanLine(Collection targetPayPlanLine) {
		setLine("targetPayPlanLine", targetPayPlanLine);
	}

	public BigDecimal getOldAmount() {
		return oldAmount == null ? BigDecimal.ZERO : oldAmount;
	}

	public void setOldAmount(BigDecimal oldAmount) {
		this.oldAmount = oldAmount;
	}

	/**
	 * The owning ContractPlanVO, set apart from the parentNode tree link.
	 */
	private ContractPlanVO parent;

	public ContractPlanVO getParent() {
		return parent;
	}

	public void setParent(ContractPlanVO parent) {
		this.parent = parent;
	}

}
