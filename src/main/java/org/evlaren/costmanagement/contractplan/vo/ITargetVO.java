/*
 * Declares the accessors shared by a target cost tree node: code, name, tree id, leaf flag,
 * purchasing way and department, plan and contract amounts with their adjustments, plan balance,
 * remark, a link to a target cost book line, and execution status. TargetAdjustVO implements it,
 * so code written against this interface can handle adjustment nodes without knowing their class.
 */
package org.evlaren.costmanagement.contractplan.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.IHdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 目标成本父表虚拟类(替换分解)
 *
 */
public interface ITargetVO extends IHdVoucherDetailVO{
	/**金额**/
	public static final String AMOUNT = "amount";
	public abstract BigDecimal getAmount();
	public abstract void setAmount(BigDecimal amount);
	/**编码**/
	public static final String CODE = "code";
	public abstract String getCode();
	public abstract void setCode(String code);
	/**名称**/
	public static final String NAME = "name";
	public abstract String getName();
	public abstract void setName(String name);
	/** 树编码 **/
	public static final String STRUID = "struId";
	public abstract String getStruId();
	public abstract void setStruId(String struId);
	/** 是否叶子节点 **/
	public static final String LEAF = "leaf";
	public abstract boolean isLeaf();
	public abstract void setLeaf(boolean leaf);
	/** 采购方式 **/
	public static final String PURCHASEWAY = "purchaseWay";
	/**
	 * A short code; TargetAdjustVO starts it at -1 so that an unset value stays apart from any
	 * code of 0 or above.
	 */
	public abstract short getPurchaseWay();
	public abstract void setPurchaseWay(short purchaseWay);
	/** 采购部门 **/
	public static final String PURCHASEDEPT = "purchaseDept";
	public abstract DepartmentVO getPurchaseDept();
	public abstract void setPurchaseDept(DepartmentVO purchaseDept);
	/** 计划预算调整金额 **/
	public static final String ALTERATIONAMOUNT = "alterationAmount";
	public abstract BigDecimal getAlterationAmount();
	public abstract void setAlterationAmount(BigDecimal alterationAmount);
	/** 合同金额调整 **/
	public static final String CONTRACTALTERATIONAMOUNT = "contractAlterationAmount";
	public abstract BigDecimal getContractAlterationAmount();
	/**
	 * Sets the contract adjustment amount. This is a separate value from the one behind
	 * setAlterationAmount, even though the parameter shares that name.
	 */
	public abstract void setContractAlterationAmount(BigDecimal alterationAmount);
	/** 计划余额**/
	public static final String PLANBALANCE = "planBalance";
	public abstract BigDecimal getPlanBalance();
	public abstract void setPlanBalance(BigDecimal planBalance);
	/** 合同金额 **/
	public static final String CONTRACTAMOUNT = "contractAmount";
	public abstract BigDecimal getContractAmount();
	public abstract void setContractAmount(BigDecimal contractAmount);
	/** 备注 **/
	public static final String REMARK = "remark";
	public abstract String getRemark();
	public abstract void setRemark(String remark);
	/** 项目目标成本预结算书行 **/
	public static final String PLANBOOKREL = "planBookRel";
	public abstract String getPlanBookRel();
	public abstract void setPlanBookRel(String planBookRel);
	/** 执行情况:0 未执行 1正在执行 2 已执行完毕 -1未设置 **/
	public static final String EXECUTESTATUS = "executeStatus";
	public abstract short getExecuteStatus();
	public abstract void setExecuteStatus(short executeStatus);
}
