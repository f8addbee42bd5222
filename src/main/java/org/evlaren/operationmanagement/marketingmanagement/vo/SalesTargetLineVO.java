/*
 * Bean for one monthly sales-target line: money, area and payment goals as BigDecimal, a unit
 * count as int, a remark and the owning SalesTargetVO.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import java.math.BigDecimal;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 销售目标明细(按月)
 */
public class SalesTargetLineVO extends HdVoucherDetailVO {

	/**
	 * 月份
	 */
	public static final String MONTH = "month";
	/**
	 * A primitive int, so an unset month reads 0.
	 */
	private int month;

	/**
	 * 销售金额目标
	 */
	public static final String MONEY = "money";
	/**
	 * The money, area and payment goals start at BigDecimal.ZERO, so a fresh line reads zero
	 * rather than null until a setter runs. A setter can still store null.
	 */
	private BigDecimal money = BigDecimal.ZERO;

	/**
	 * 销售面积目标
	 */
	public static final String AREA = "area";
	private BigDecimal area = BigDecimal.ZERO;

	/**
	 * 销售套数目标
	 */
	public static final String AMOUNT = "amount";
	/**
	 * Unlike the other goals, this count is a primitive int, so it defaults to 0 and can never be
	 * null.
	 */
	private int amount;

	/**
	 * 回款目标
	 */
	public static final String PAYMENT = "payment";
	private BigDecimal payment = BigDecimal.ZERO;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 所属销售目标
	 */
	private SalesTargetVO parent;

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public BigDecimal getArea() {
		return area;
	}

	public void setArea(BigDecimal area) {
		this.area = area;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public BigDecimal getPayment() {
		return payment;
	}

	public void setPayment(BigDecimal payment) {
		this.payment = payment;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public SalesTargetVO getParent() {
		return parent;
	}

	public void setParent(SalesTargetVO parent) {
		this.parent = parent;
	}
}
