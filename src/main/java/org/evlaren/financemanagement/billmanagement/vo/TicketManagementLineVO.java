/*
 * Holds one line of a ticket management voucher: a due date, a money name and three amounts, plus
 * a reference back to the owning TicketManagementVO. Every field is read and written through plain
 * accessors with no checks or calculations. Each public string constant holds the exact name of
 * the field declared after it.
 */
package org.evlaren.financemanagement.billmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

public class TicketManagementLineVO extends HdVoucherDetailVO {

	public static final String SHOULDPAYDATE = "shouldPayDate";
	private java.sql.Date shouldPayDate;

	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;

	public static final String SHOULDPAYAMOUNT = "shouldPayAmount";
	private BigDecimal shouldPayAmount;

	public static final String HAVEMAKEAMOUNT = "haveMakeAmount";
	private BigDecimal haveMakeAmount;

	public static final String UNAMOUNT = "unAmount";
	/**
	 * Stored as given. Nothing here derives it from shouldPayAmount and haveMakeAmount, so callers
	 * must keep the three amounts consistent themselves.
	 */
	private BigDecimal unAmount;

	private TicketManagementVO parent;

	public java.sql.Date getShouldPayDate() {
		return shouldPayDate;
	}

	public void setShouldPayDate(java.sql.Date shouldPayDate) {
		this.shouldPayDate = shouldPayDate;
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public BigDecimal getShouldPayAmount() {
		return shouldPayAmount;
	}

	public void setShouldPayAmount(BigDecimal shouldPayAmount) {
		this.shouldPayAmount = shouldPayAmount;
	}

	public BigDecimal getHaveMakeAmount() {
		return haveMakeAmount;
	}

	public void setHaveMakeAmount(BigDecimal haveMakeAmount) {
		this.haveMakeAmount = haveMakeAmount;
	}

	public BigDecimal getUnAmount() {
		return unAmount;
	}

	public void setUnAmount(BigDecimal unAmount) {
		this.unAmount = unAmount;
	}

	public TicketManagementVO getParent() {
		return parent;
	}

	/**
	 * Only sets the back-reference; it does not add this line to the parent's line collection.
	 */
	public void setParent(TicketManagementVO parent) {
		this.parent = parent;
	}
}
