/*
 * Contract for one planned receivable: project, opportunity, room, planned date, money kind and
 * amount, with the paid, outstanding and overpaid amounts beside it; implementers decide how each
 * value is stored.
 */
package org.evlaren.salemangement.financemanagement.vo;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.crm.customer.vo.SaleOpporunityVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 收款账款 VO
 */
public interface SalePaymentPlanVO extends IBfpValueObject
{
	/**
	 * 项目
	 */
	public ProjectVO getProject();

	public void setProject(ProjectVO project);

	public SaleOpporunityVO getSaleOpporunity();

	public void setSaleOpporunity(SaleOpporunityVO saleOpporunity);

	/**
	 * 房间
	 */
	public RoomVO getRoom();

	public void setRoom(RoomVO room);

	/**
	 * 计划日期
	 */
	public java.sql.Date getPlanDate();

	public void setPlanDate(java.sql.Date planDate);
	/**
	 * 资金类别
	 */
	public MoneyNameVO getMoneyName();

	public void setMoneyName(MoneyNameVO moneyName);

	/**
	 * 金额
	 */
	public java.math.BigDecimal getAmount();

	public void setAmount(java.math.BigDecimal amount);


	/**
	 * 已付款
	 */
	public java.math.BigDecimal getPayedAmount();

	/**
	 * Nothing here ties payedAmount, unPaymentAmount and morepayAmount to amount; each has its own
	 * setter, so keeping them consistent falls to the implementer or caller.
	 */
	public void setPayedAmount(java.math.BigDecimal payedAmount);

	/**
	 * 欠款
	 */
	public java.math.BigDecimal getUnPaymentAmount();

	public void setUnPaymentAmount(java.math.BigDecimal unPaymentAmount);

	/**
	 * 多余付款
	 */
	public java.math.BigDecimal getMorepayAmount();

	public void setMorepayAmount(java.math.BigDecimal morepayAmount);
}
