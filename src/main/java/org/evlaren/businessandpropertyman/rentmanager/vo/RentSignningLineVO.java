/*
 * Represents one fee row of a RentSignningVO: a fee standard; receive, begin and end dates; the
 * billed amount; and unreceived, reduced and received amounts, plus a back-reference to the
 * parent. Three derived getters read the fee name, subject oid and in-expense type through the fee
 * standard, each first checking that a standard is set.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

public class RentSignningLineVO extends HdVoucherDetailVO {

	public static final String FEESTANDARD = "feeStandard";

	private FeeStandardDefineVO feeStandard;

	/**
	 * The value recieveDate keeps the field's spelling.
	 */
	public static final String RECIEVEDATE = "recieveDate";

	private Date recieveDate;

	public static final String BEGINDATE = "beginDate";

	private Date beginDate;

	public static final String MONEY = "money";

	private BigDecimal money;

	/**
	 * This constant's value follows the field name, like the other constants in this
	 * class.
	 */
	public static final String ENDDATE = "endDate";

	private Date endDate;

	public static final String REMARK = "remark";

	private String remark;

	/**
	 * Back-reference to the owning contract, with no name constant; the caller sets it through
	 * setParent.
	 */
	private RentSignningVO parent;

	public static final String UNRECEIVEMONEY = "unReceiveMoney";

	/**
	 * No relation among money, unReceiveMoney, reduceMoney and receivedMoney is enforced here:
	 * money 1000 with reduceMoney 100 and receivedMoney 600 does not yield unReceiveMoney 300
	 * unless a caller stores it.
	 */
	private BigDecimal unReceiveMoney;
	public static final String REDUCEMONEY = "reduceMoney";

	private BigDecimal reduceMoney;
	// 实收款项
	private BigDecimal receivedMoney;

	public FeeStandardDefineVO getFeeStandard() {
		return feeStandard;
	}

	public void setFeeStandard(FeeStandardDefineVO feeStandard) {
		this.feeStandard = feeStandard;
	}

	public Date getRecieveDate() {
		return recieveDate;
	}

	public void setRecieveDate(Date recieveDate) {
		this.recieveDate = recieveDate;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public RentSignningVO getParent() {
		return parent;
	}

	public void setParent(RentSignningVO parent) {
		this.parent = parent;
	}

	public BigDecimal getReceivedMoney() {
		return receivedMoney;
	}

	public void setReceivedMoney(BigDecimal receivedMoney) {
		this.receivedMoney = receivedMoney;
	}

	/**
	 * Returns null when no fee standard is set; otherwise returns that standard's fee name, which
	 * may itself be null.
	 */
	public MoneyNameVO getFeeName() {
		if (getFeeStandard() != null) {
			return getFeeStandard().getFeeName();
		} else {
			return null;
		}
	}

	/**
	 * Needs both the fee standard and its subject; if either is null it returns null instead of
	 * throwing.
	 */
	public String getSubjectOid() {
		if (feeStandard != null && feeStandard.getSubject() != null) {
			return feeStandard.getSubject().getOid();
		} else {
			return null;
		}
	}

	/**
	 * Returns -1 when no fee standard is set. A fee standard whose fee name is null makes this
	 * throw NullPointerException, since only the standard is checked.
	 */
	public short getInExpenseTyep() {
		if (getFeeStandard() != null) {
			return getFeeStandard().getFeeName().getInExpenseType();
		} else {
			return -1;
		}
	}

	public BigDecimal getUnReceiveMoney() {
		return unReceiveMoney;
	}

	public void setUnReceiveMoney(BigDecimal unReceiveMoney) {
		this.unReceiveMoney = unReceiveMoney;
	}

	public BigDecimal getReduceMoney() {
		return reduceMoney;
	}

	public void setReduceMoney(BigDecimal reduceMoney) {
		this.reduceMoney = reduceMoney;
	}

}
