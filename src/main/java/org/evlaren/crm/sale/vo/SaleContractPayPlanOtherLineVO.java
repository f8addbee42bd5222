/*
 * Holds one scheduled payment line for other charges on a sale contract. It records the planned
 * date, the fund item owed, the amount payable, the amount already paid, a remark and a parent
 * link. Each amount is held separately, and nothing here computes what remains due.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;

public class SaleContractPayPlanOtherLineVO extends HdVoucherDetailVO {

	/**
	 *计划日期
	 */
	public final static String PLANDATE = "planDate";

	private Date planDate;

	/**
	 *应付款项
	 */
	public final static String MONEYTYPE = "moneyType";

	private SaleFundItemVO moneyType;

	/**
	 *应付款项 金额
	 */
	public final static String PAYABLEAMOUNT = "payableAmount";

	private BigDecimal payableAmount;

	/**
	 *已付金额
	 */
	public final static String PAYEDAMOUNT = "payedAmount";

	/**
	 * Kept independent of payableAmount. Callers work out the balance themselves: 1000 payable and
	 * 400 paid leaves 600. Either amount may be null.
	 */
	private BigDecimal payedAmount;

	/**
	 *备注
	 */
	public final static String REMARK = "remark";

	private String remark;

	/**
	 * Back-reference to the owning contract. Unlike the other fields it has no name constant.
	 */
	private SaleContractVO parent;

	public Date getPlanDate() {
		return planDate;
	}

	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}

	public SaleFundItemVO getMoneyType() {
		return moneyType;
	}

	public void setMoneyType(SaleFundItemVO moneyType) {
		this.moneyType = moneyType;
	}

	public BigDecimal getPayableAmount() {
		return payableAmount;
	}

	public void setPayableAmount(BigDecimal payableAmount) {
		this.payableAmount = payableAmount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getPayedAmount() {
		return payedAmount;
	}

	public void setPayedAmount(BigDecimal payedAmount) {
		this.payedAmount = payedAmount;
	}

	public SaleContractVO getParent() {
		return parent;
	}

	public void setParent(SaleContractVO parent) {
		this.parent = parent;
	}
}
